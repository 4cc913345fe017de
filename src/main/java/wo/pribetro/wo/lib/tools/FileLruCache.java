/*
 * Caches files by string key, weighing each entry by its length in bytes.
 */
package wo.pribetro.wo.lib.tools;

import android.support.v4.util.LruCache;

import java.io.File;

class FileLruCache extends LruCache<String, File> {
	final ImageLoader2 loader;

	FileLruCache(final ImageLoader2 loader, int size) {
		super(size);
		this.loader = loader;
	}

	protected int sizeOfFile(String key, File file) {
		// A file that does not exist has length 0, so it adds no weight.
		return (int)file.length();
	}

	@Override
	protected int sizeOf(String key, File file) {
		return sizeOfFile(key, file);
	};
}
