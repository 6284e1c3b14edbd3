/*
 * Backs a grid of photo thumbnails in which only a window of positions holds decoded bitmaps.
 * decodeRange records that window and decodes each file at one-eighth scale, turned by its EXIF
 * orientation, storing the result on the item. releaseRange recycles bitmaps in a range and puts
 * the placeholder on any cell still showing one of those positions. getView shows a stored bitmap
 * only for a position inside the window whose bitmap is not recycled, otherwise the placeholder,
 * plus a check mark for positions whose decimal string is in the checked list. stopDecoding clears
 * a flag that the decode loop tests before each item.
 */
package com.renlafen.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renlafen.clock.WallpaperItem;
import com.renlafen.clock.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PhotoAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<WallpaperItem> photos;
    private List<String> checkedTags;
    /**
     * Every holder ever created by getView, so releaseRange can reach cells currently on screen.
     */
    private ArrayList holders;
    private boolean decoding;
    /**
     * Window of decoded positions, starting at 0 with 12 until decodeRange or releaseRange resets
     * it.
     */
    private int visibleStart;
    private int visibleCount;

    public PhotoAdapter(Context paramContext) {
        this.photos = new ArrayList();
        this.checkedTags = new ArrayList();
        this.holders = new ArrayList();
        this.visibleStart = 0;
        this.visibleCount = 12;

        this.decoding = false;

        this.inflater = LayoutInflater.from(paramContext);
    }

    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        ItemHolder localItemHolder;
        if (paramView == null) {
            localItemHolder = new ItemHolder(this);
            paramView = this.inflater.inflate(R.layout.chose_image_item, null);
            localItemHolder.image = ((ImageView) paramView.findViewById(R.id.choseimage_image));
            localItemHolder.checkMark = ((ImageView) paramView.findViewById(R.id.chooseimage_select));
            paramView.setTag(localItemHolder);
            // Only grows, once per newly inflated cell; recycled cells keep their existing entry.
            this.holders.add(localItemHolder);
        } else {
            localItemHolder = (ItemHolder) paramView.getTag();
        }
        // Records which position this cell now shows; releaseRange reads it back to blank cells.
        localItemHolder.image.setTag(Integer.valueOf(paramInt));
        // The upper bound is inclusive, so with start 0 and count 12 positions 0 through 12 may
        // show their bitmap.
        if ((paramInt >= this.visibleStart) && (paramInt <= this.visibleStart + this.visibleCount)) {
            Bitmap localBitmap = this.photos.get(paramInt).getIcon();
            if ((localBitmap != null) && (!localBitmap.isRecycled()))
                localItemHolder.image.setImageBitmap(this.photos.get(paramInt).getIcon());
            else
                localItemHolder.image.setImageResource(R.drawable.camera_background);
        } else {
            localItemHolder.image.setImageResource(R.drawable.camera_background);
        }
        // Checked positions are stored as strings, so position 3 is checked when "3" is in the
        // list.
        if (this.checkedTags.contains("" + paramInt))
            localItemHolder.checkMark.setVisibility(View.VISIBLE);
        else
            localItemHolder.checkMark.setVisibility(View.GONE);
        return paramView;
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees for 90, 180 and 270; other values,
     * including mirrored ones, and a read failure give 0.
     */
    private static int getExifRotation(String path) {
        int rotation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int attribute = exifInterface.getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
            switch (attribute) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotation;
    }

    public final void decodeRange(int paramInt1, int paramInt2) {
        this.visibleStart = paramInt1;
        this.visibleCount = paramInt2;
        this.decoding = true;
        int i = paramInt1;
        // The flag is tested before each item, so clearing it stops the loop before the next
        // decode without undoing earlier ones.
        while ((i < paramInt1 + paramInt2) && (this.decoding)
                ) {
            Bitmap localBitmap = this.photos.get(i).getIcon();
            int rotation = getExifRotation(this.photos.get(i).getName());
            try {
                BitmapFactory.Options localOptions = new BitmapFactory.Options();
                // Each side is cut to an eighth, so a 4000×3000 photo decodes to 500×375, and
                // RGB_565 uses two bytes per pixel.
                localOptions.inSampleSize = 8;
                localOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                localOptions.inPurgeable = true;
                localOptions.inInputShareable = true;
                Bitmap resource = BitmapFactory.decodeFile(this.photos.get(i).getName(), localOptions);
                if (resource != null) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    // The rotation matrix swaps sides for 90 or 270: a 500×375 decode at 90
                    // degrees becomes 375×500.
                    localBitmap = Bitmap.createBitmap(resource, 0, 0, width, height, matrix, true);

                    this.photos.get(i).setIcon(localBitmap);
                }

                // A file that fails to decode keeps its old icon and the loop still advances.
                i++;
            } catch (OutOfMemoryError localOutOfMemoryError)
            {
                // Running out of memory ends the whole range at this item, but observers are still
                // notified below so already decoded items appear.
                break;
            }
        }
        notifyDataSetChanged();
    }

    public final int getCount() {
        return this.photos.size();
    }

    public final Object getItem(int paramInt) {
        return this.photos.get(paramInt);
    }

    public final long getItemId(int paramInt) {
        return paramInt;
    }

    public final void clear() {
    }

    public final void addChecked(String paramString) {
        // Duplicates are kept, and removeChecked drops only the first match, so a tag added twice
        // stays checked after one removal.
        this.checkedTags.add(paramString);
    }

    public final void addPhoto(WallpaperItem paramChooseImgEnity) {
        this.photos.add(paramChooseImgEnity);

        notifyDataSetChanged();
    }

    /**
     * Clearing the flag makes a running decodeRange stop before its next item.
     */
    public final void stopDecoding(boolean paramBoolean) {
        this.decoding = false;
    }

    /**
     * Positions from paramInt1 up to, not including, paramInt2 are released.
     */
    public final void releaseRange(int paramInt1, int paramInt2) {
        // The window becomes the released range; getView still shows the placeholder there because
        // those bitmaps are recycled.
        this.visibleStart = paramInt1;
        this.visibleCount = paramInt2 - paramInt1;
        int i = paramInt1;
        int j = paramInt2;
        // Each holder's image carries the position it currently shows, set in getView.
        for (int k = 0; k < this.holders.size(); k++) {
            ItemHolder localItemHolder = (ItemHolder) this.holders.get(k);
            // Skips a holder whose image has no position tag yet.
            if ((localItemHolder != null) && (localItemHolder.image.getTag() instanceof Integer)) {
                int position = ((Integer) localItemHolder.image.getTag()).intValue();
                if ((position >= i) && (position < j))
                    localItemHolder.image.setImageResource(R.drawable.camera_background);
            }
        }
        i = paramInt1;
        j = paramInt2;
        // Bounded by the list size, so releasing 10 to 20 with 15 photos recycles positions 10 to
        // 14.
        while ((i < j) && (i <= this.photos.size() - 1)
                ) {
            Bitmap bitmapBmp = this.photos.get(i).getIcon();
            if (bitmapBmp != null) {
                Log.d("choseimage", "release position:" + i);
                bitmapBmp.recycle();
            }
            i++;
        }
        notifyDataSetChanged();
    }

    public final void removeChecked(String paramString) {
        this.checkedTags.remove(paramString);
    }
}
