/*
 * Named wallpaper entry holding an icon and a description. It is compared and hashed by name
 * alone, so two entries with the same name count as one in sets and maps whatever their icons.
 */
package com.renlafen.clock;

import android.graphics.Bitmap;

public final class WallpaperItem {
    private Bitmap icon;
    private String name;
    private String description;
   
    
    public WallpaperItem(){}
    
    //set value for param
    public WallpaperItem(String str, Bitmap bitmap)
    {
        name = str;        
        icon = bitmap;
    }
    //get name
    public final String getName()
    {
        return name;
    }
    //set bitmap
    public final void setIcon(Bitmap bitmap)
    {
        icon = bitmap;
    }
    
    //set description
    public final void setDescription(String str)
    {
        description = str;
    }
    
    //get bitmap
    public final Bitmap getIcon()
    {
        return icon;
    }
    
    //get Description
    public final String getDescription()
    {
        return description;
    }
    
    @Override
    public final boolean equals(Object obj)
    {
        // The argument is cast without a type check, so a non-WallpaperItem throws
        // ClassCastException; a null name throws NullPointerException here and in hashCode.
        return name.equals(((WallpaperItem)obj).name);
    }
    
    @Override
    public final int hashCode()
    {
        return name.hashCode();
    }
}
