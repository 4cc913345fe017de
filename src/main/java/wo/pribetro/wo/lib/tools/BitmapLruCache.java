/*
 * Caches decoded bitmaps by string key, weighing each entry by its byte size rather than counting
 * entries.
 */
package wo.pribetro.wo.lib.tools;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {
	final ImageLoader2 loader;

	BitmapLruCache(final ImageLoader2 loader, int size) {
		super(size);
		this.loader = loader;
	}

	protected int sizeOfBitmap(String key, Bitmap bitmap) {
		// The long byte size is narrowed to int, which is the weight LruCache uses.
		return (int)FileCacheUtils.getBitmapByteSize(bitmap);
	}

	@Override
	protected int sizeOf(String key, Bitmap bitmap) {
		return sizeOfBitmap(key, bitmap);
	};
}
