/*
 * Decodes rotated thumbnails of the picker's imagePaths on a background thread and feeds them one
 * at a time to thumbAdapter through publishProgress. Paths containing ".thumbnails" are skipped.
 * Each kept path gets one WallpaperItem, with a bitmap only for the first maxItems, and is added
 * to cachedPaths. The result is true if any item was published or memory ran out, and false if
 * nothing was published or the screen was paused.
 */
package com.renlafen.clock;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;

final class ThumbnailLoadTask extends AsyncTask {
	private ClockSetChoseWallPaper paper;

	ThumbnailLoadTask(ClockSetChoseWallPaper paper) {
		this.paper = paper;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		Boolean processed = Boolean.valueOf(loadThumbnails());
		return processed;
	}

	private Boolean loadThumbnails() {
		WallpaperItem[] items;
		boolean success = false;
		// Each side is subsampled by this factor, and pixels are decoded as RGB_565 at 2 bytes
		// each, to keep the thumbnails small.
		int tnSize = 5;
		int i = 0;
		for (String thumbPath : this.paper.imagePaths) {
			if (!thumbPath.contains(".thumbnails")) {
				// Returns false as soon as the screen is paused, in which case thumbsLoaded and
				// the final thumbAdapter.clear() are skipped.
				if (!this.paper.paused) {
					int angle = ClockSetChoseWallPaper.readExifRotation(thumbPath);
					Bitmap bitmap = null;
					try {
						// Past maxItems, a path is still published and cached, but with a null
						// bitmap. For example, with maxItems 3 the fourth path arrives without an
						// image.
						if (i < this.paper.maxItems) {
							BitmapFactory.Options bounds = new BitmapFactory.Options();
							bounds.inSampleSize = tnSize;
							bounds.inPreferredConfig = Bitmap.Config.RGB_565;
							bounds.inPurgeable = true;
							bounds.inInputShareable = true;
							Bitmap src = BitmapFactory.decodeFile(thumbPath, bounds);
							int width = src.getWidth();
							int height = src.getHeight();
							Matrix matrix = new Matrix();
							// Rotates by the angle from readExifRotation; createBitmap applies the
							// matrix with filtering.
							matrix.postRotate((float) angle);
							bitmap = Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
						}
						items = new WallpaperItem[] { new WallpaperItem(thumbPath, bitmap) };
						publishProgress(items);
						this.paper.cachedPaths.add(thumbPath);
						success = true;
						i++;
					} catch (OutOfMemoryError error) {
						return true;
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					return false;
				}
			}
		}
		this.paper.thumbsLoaded = true;
		this.paper.thumbAdapter.clear();
		return success;
	}

	@Override
	public final void onProgressUpdate(Object... values) {
		// Runs on the UI thread; each call carries the single item published for one path.
		WallpaperItem[] items = (WallpaperItem[]) values;
		int i = items.length;
		for (int i2 = 0; i2 < i; i2++) {
			this.paper.thumbAdapter.addPhoto(items[i2]);
		}
	}
}
