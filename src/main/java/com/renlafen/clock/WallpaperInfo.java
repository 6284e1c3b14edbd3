/*
 * Plain data record with public fields and no behavior of its own.
 */
package com.renlafen.clock;

import android.graphics.Bitmap;

import java.util.List;

public final class WallpaperInfo {
    public Bitmap icon;
    public String path;
    public String title;
    public String url;
    public List entries;
    
}
