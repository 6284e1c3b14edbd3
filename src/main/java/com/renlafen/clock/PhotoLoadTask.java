/*
 * Background task that decodes the image files in the owning ClockSetWallpaper's fileNames into
 * downsampled bitmaps, rotated by the angle readExifRotation returns, and hands each one to the UI
 * thread. doInBackground runs the loop off the main thread and sends each bitmap through
 * publishProgress. onProgressUpdate then runs on the UI thread, marks the item selected when its
 * path is in selectedNames, and appends it to itemAdapter. The activity's stopped flag is read
 * once per file, so the activity can end the loop early.
 */
package com.renlafen.clock;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;

import java.io.File;
import java.util.Iterator;

final class PhotoLoadTask extends AsyncTask{
	private ClockSetWallpaper wallpaper;
	
	PhotoLoadTask(ClockSetWallpaper wallpaper)
	{
		super();
		this.wallpaper = wallpaper;
	}
	
	private Boolean loadPhotos()
	{
		// The sample size grows with the file count: integer division by 16, then times 4. For
		// example, 10 files give 0 (replaced by 4 below), 40 files give 8 and 70 files give 16,
		// and every file in the run uses that one value.
		int sampleSize = this.wallpaper.fileNames.size() / 16 * 4;
		sampleSize = sampleSize == 0 ? 4 : sampleSize;
		boolean hasFiles = false;
		
		// Counts published items only, so missing or failed files do not advance it; it becomes
		// the key passed to selectItem.
		int i = 0;
		Iterator iterator = this.wallpaper.fileNames.iterator();
		while(true)
			if(iterator.hasNext())
			{
				String path = (String)iterator.next();
				File file = new File(path);
				// A path whose file no longer exists is skipped without ending the loop.
				if(file.exists() == false)
					continue;
				
				int rotation = this.wallpaper.readExifRotation(path);
				
				// Checked before the costly decode; returning here yields true even if nothing was
				// loaded.
				if(this.wallpaper.stopped == true)
					return true;

				try 
				{
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inSampleSize = sampleSize;
					// RGB_565 uses two bytes per pixel, half of ARGB_8888.
					options.inPreferredConfig = Bitmap.Config.RGB_565;
					options.inPurgeable = true;
					options.inInputShareable = true;
					
					Bitmap tempBitmap = BitmapFactory.decodeFile(path, options);
					// decodeFile returns null for an unreadable image; getWidth then throws, and
					// the generic catch below ends the loop.
					int width = tempBitmap.getWidth();
					int height = tempBitmap.getHeight();
					Matrix matrix = new Matrix();
					matrix.postRotate(rotation);
					Bitmap rotateBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, width, height, matrix, true);
					if(rotateBitmap != null)
					{
						WallpaperItem item = new WallpaperItem(path, rotateBitmap);
						
						String selectedKey = null;
						if(this.wallpaper.selectedNames.contains(path) == true)
							selectedKey = String.valueOf(i);
						
						// The selection key travels with the item so onProgressUpdate can mark it
						// before the item is added.
						publishProgress(new Object[] { item, selectedKey });
						i++;
						hasFiles = true;
						
						this.wallpaper.loadedBitmaps.add(rotateBitmap);
						hasFiles = true;
					}
				} 
				catch (OutOfMemoryError e)
				{
					// Running out of memory ends loading; bitmaps already published stay in the
					// adapter.
					break;
				}
				catch (Exception e) 
				{
					e.printStackTrace();
					// loading stops at the first failure
					break;
				}
			}
			else
				break;
		// True once any bitmap was published; false for an empty list or when every file was
		// missing or failed.
		return hasFiles;
	}
	
	@Override
	protected final Object doInBackground(Object... params) 
	{
		return loadPhotos();
	}
	
	@Override
	public final void onProgressUpdate(Object... progress)
	{
		WallpaperItem item = (WallpaperItem)progress[0];
		// selectItem runs before addItem, so the item is already selected when the adapter
		// receives it.
		if(progress[1] != null)
			this.wallpaper.itemAdapter.selectItem((String)progress[1]);
		this.wallpaper.itemAdapter.addItem(item);
	}
}
