/*
 * Caches downloaded content on disk in per-type directories and turns cached image files into
 * bitmaps ready for display. A URL is hashed with MD5 and spread over two directory levels, so
 * getCachePath, isCached, getCachedFileSize and loadCachedBitmap resolve the same URL and type to
 * the same file through getCacheDir and buildHashPath. Image decoding goes through decodeFile,
 * which shrinks large images with scaleBitmap. applyRoundCorners can first center-crop a bitmap or
 * shrink it to a thumbnail, then masks it with rounded corners. The members are static and keep no
 * state, and the storage root depends on whether external storage is mounted when a call is made.
 */
package wo.pribetro.wo.lib.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;

import wo.pribetro.wo.lib.tools.CacheConsts.CacheFileType;

/**
 * 文件缓存工具类
 * 
 */
public class FileCacheUtils {
	
	
	/**
	 * 调试日志输出(空实现)
	 */
	protected static void logDebug(String tag, String message){
	}
	/**
	 * 错误日志输出(空实现)
	 */
	protected static void logError(String tag, Throwable error){
	}
	
	/**
	 * 获取缓存中的图片字节数(bytes)
	 * @param bitmap
	 * @return
	 */
	protected static long getBitmapByteSize(Bitmap bitmap){
		
		// A null bitmap gives 0. Otherwise the result is the size of the pixel buffer:
		// getByteCount on API 12 and later, and row bytes times height on older releases.
		long size = 0;
		
		if(null != bitmap){
			
			if(Build.VERSION.SDK_INT >= 12){
				size = bitmap.getByteCount();
			} else {
				size = bitmap.getRowBytes() * bitmap.getHeight(); 
			}
			
			//小于4字节，即1X1像素的图片占内存4个字节
			if(size <= 4){
				logDebug("FileCacheUtils", "size-----------------------------------:" + size);
				// A 4-byte bitmap is a single ARGB_8888 pixel, such as the 1x1 placeholder that
				// applyRoundCorners returns for a null input, so it is counted as taking no
				// memory.
				size = 0;
			}
		}
		
		return size;
	}
	
	/**
	 * 加载raw目录下的静态图片
	 * @param context
	 * @param resId 图片资源ID
	 * @return
	 */
	protected static Bitmap loadRawBitmap(Context context, int resId){
		
		Bitmap bitmap = null;
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, which halves memory but
		// drops alpha. The purgeable flags let older releases reclaim the pixel data.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		
		bitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(resId),
				null, options);
		
		return bitmap;
	}
	
	
	/**
	 * 缩放图片
	 * @param bitmap
	 * @param maxWidth
	 * @param maxHeight
	 * @return
	 */
	protected static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight){
		
		// A bound of -1 means that side is unbounded, and when both bounds are -1 the bitmap comes
		// back untouched. The aspect ratio is kept: 1600x1200 with bounds of 800x800 is limited by
		// width first, giving 800x600, which already fits the height.
		if(maxWidth != -1 || maxHeight != -1){
			int width = bitmap.getWidth(), height = bitmap.getHeight(),
			thumbW = 0, thumbH = 0;
			
			//如果图片的宽或者高大于所规定图片显示的宽或者高，则按比例缩放
			if(width > maxWidth || height > maxHeight){
				
				// A zero dimension can't be scaled in proportion, so null is returned instead of a
				// bitmap.
				if(width == 0 || height == 0){
					return null;
				}
				
				if(maxWidth != -1 && width > maxWidth){
					
					thumbW = maxWidth;
					
					thumbH = (int) ((thumbW / ((double)width)) * height);
					
					// After the width is fitted, the height may still be over its bound. For
					// example, 1000x2000 into 800x800 first gives 800x1600, which is scaled again
					// to 400x800.
					if (maxHeight != -1 && thumbH > maxHeight) {
						
						thumbW = (int) (thumbW * (maxHeight / ((double)thumbH)));
						
						thumbH = maxHeight;
					}

				} else if (maxHeight != -1 && height > maxHeight){
					
					thumbH = maxHeight;
					
					thumbW = (int) (width * (thumbH / ((double)height)));
					
					if(maxWidth != -1 && thumbW > maxWidth){
						
						thumbH = (int) (thumbH * (maxWidth / ((double)thumbW)));
						thumbW = maxWidth;
					}

				} else {
					// This branch is reached when the outer test passed only because a bound is
					// -1, so the scaled copy keeps the original size.
					thumbH = height;
					thumbW = width;
				}
				 
				bitmap = Bitmap.createScaledBitmap(bitmap, thumbW, thumbH, true);
			}

		}
		return bitmap;
    }
	
	
	/**
	 * 处理图片圆角
	 * 
	 * @param roundPx
	 *            圆角值
	 * @param showType 显示方式
	 * @return
	 */
	protected static Bitmap applyRoundCorners(ImageView imageView, Bitmap bmp, int roundPx, CacheConsts.ImageShowType showType){
		
		// A null input gives a 1x1 transparent placeholder rather than null, and a zero radius
		// returns the bitmap unchanged. Show types other than the two corner types skip rounding
		// entirely.
		if(null != bmp && roundPx != 0){
			
			if(showType == CacheConsts.ImageShowType.IMAGE_CORNER_CENTERCROP){
				Bitmap centerBmap = null; 
				
				if(null == imageView){
					// With no view, the target size is 0x0, which makes cropCenter cut a centred
					// square. A view that hasn't been laid out yet reports 0 and gets the same
					// square crop, while a laid-out view's size sets the crop's aspect ratio.
					centerBmap = cropCenter(bmp, 0, 0);
				} else {
					centerBmap = cropCenter(bmp, imageView.getWidth(), imageView.getHeight());	
				}
				
				// After cropping, roundPx is treated as a percentage of the cropped width, using
				// integer division. For example, 10 gives div 10, so a crop 200 pixels wide gets a
				// radius of 20.
				bmp = (null == centerBmap ? bmp : centerBmap);
				
				//1/round * width
				int div = 100 / roundPx ;
				
				//按剪切之后图片的实际宽度换算圆角
				roundPx = (int) ((float)bmp.getWidth() / div);
				
			} else if(showType == CacheConsts.ImageShowType.IMAGE_CORNER_EQUALITY){
				
				// Equality mode rescales to a thumbnail whose long side is 300 and keeps the
				// radius as given. If scaleToThumb returns null, the original bitmap is used
				// instead.
				Bitmap scaleBmap = scaleToThumb(bmp);
				
				bmp = (null == scaleBmap ? bmp : scaleBmap);
				
			} else {
				return bmp;
			}
			
			// The output has to be ARGB_8888 so the area outside the rounded rectangle can stay
			// transparent.
			Bitmap output = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(output);

			final int color = 0xff424242;
			final Paint paint = new Paint();
			final Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
			final RectF rectF = new RectF(rect);

			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(color);
			canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

			// SRC_IN keeps the source pixels only where the rounded rectangle has already been
			// drawn. The grey fill therefore acts only as a mask and its colour never shows.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(bmp, rect, rect, paint);
			
			return output;
			
		} else if (null == bmp){
			return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		}
		
		return bmp;
	}
	
	/**
	 * 文件读取并对其进行压缩
	 * @param path
	 * @return
	 */
	protected final static Bitmap decodeFile(String path){
		
		Bitmap bitmap = null;
		File f = null;
		FileInputStream inputStream = null;
		
		// These are the same decode options as loadRawBitmap, so the result uses 2 bytes per
		// pixel.
		BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inDither = false;
	    options.inJustDecodeBounds = false;
	    options.inPreferredConfig = Bitmap.Config.RGB_565;
	    options.inInputShareable = true;
	    options.inPurgeable = true;

	    f = new File(path);
	    
	    try {
	    	// A missing file is only logged. inputStream stays null, so the method returns null.
	    	inputStream = new FileInputStream(f);
		} catch (FileNotFoundException e) {
			logDebug("FileCacheUtils", Log.getStackTraceString(e));
		}
	    
	    if (inputStream != null) {
	        try {
	            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
	            
	            // Anything over 1 MiB is limited to 800x800. At 2 bytes per pixel, a 1024x768
	            // image is 1,572,864 bytes and becomes 800x600, while a 640x480 image at 614,400
	            // bytes is kept as it is.
	            if(getBitmapByteSize(bitmap) > 1048576L){
	            	bitmap = scaleBitmap(bitmap, 800, 800);
	            }
	            
	        } catch (OutOfMemoryError e) {
	        	// An OutOfMemoryError while decoding is swallowed and the bitmap stays null. One
	        	// raised while scaling leaves the unscaled bitmap in place.
	        	logDebug("FileCacheUtils", Log.getStackTraceString(e));
	        } finally {
	            try {
	                // Once the stream has been opened, it is closed on every path, including after
	                // an OutOfMemoryError.
	                inputStream.close();
	            } catch (IOException e) {
	                logDebug("FileCacheUtils", Log.getStackTraceString(e));
	            }
	        }
	    }
	    
	    if(bitmap == null){
	    	// A failed decode asks for a garbage collection, which is only a hint to the VM, to
	    	// free memory before the next attempt.
	    	System.gc();
	    }
	    
	    return bitmap;
	}
	
	
	/**
	 * 获取缓存根目录
	 * @param context
	 * @return
	 */
	private static String getCacheRoot(Context context)
    {
		String cacheRoot = "";
		
		// When external storage is mounted at call time, the root is the app's external cache
		// directory with a trailing separator. Otherwise it is the relative path below, which
		// java.io.File resolves against the process working directory.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED))
		{
			cacheRoot = context.getExternalCacheDir().getPath() + File.separator;
		} else {
			cacheRoot = "demoapp/cache/";
		}
		
        return cacheRoot;
    }
	
	/**
	 * 获取保存缓存文件的目录
	 * @param context
	 * @param type
	 * @return
	 */
	protected static String getCacheDir(Context context, CacheFileType type){
		
		String dir = "";
		
		// Each listed type gets its own subdirectory, named by the 32-character MD5 hex of the
		// type's name. Any other value, which falls to default, uses the root itself.
		switch(type){
			case IMAGE_IMPORTANCE:
				dir = getCacheRoot(context) + md5("IMAGE_IMPORTANCE") + File.separator;
				break;
			case IMAGE_UNIMPORTANCE:
				dir = getCacheRoot(context) + md5("IMAGE_UNIMPORTANCE") + File.separator;
				break;
			case IMAGE_GIF:
				dir = getCacheRoot(context) + md5("IMAGE_GIF") + File.separator;
				break;
			case VOICE:
				dir = getCacheRoot(context) + md5("VOICE") + File.separator;
				break;
			case VIDEO:
				dir = getCacheRoot(context) + md5("VIDEO") + File.separator;
				break;
			case FILE:
				dir = getCacheRoot(context) + md5("FILE") + File.separator;
				break;
			default:
				dir = getCacheRoot(context);
				break;
		}
		
		return dir;
	}
	
	/**
	 * 文件是否已缓存
	 * @param context
	 * @param url
	 * @param cacheFileType
	 * @return
	 */
	protected static boolean isCached(Context context, String url, CacheFileType cacheFileType){
		
		// The path is built the same way as in getCachePath. A directory at that path does not
		// count as cached.
		File file = new File(getCacheDir(context, cacheFileType) + buildHashPath(url));
		
		if(file.exists() && file.isFile()){
			return true;
		}
		
		return false;
	}
	
	protected static long getCachedFileSize(Context context, String url, CacheFileType cacheFileType){
		
		// File.length returns 0 when the file doesn't exist, so a missing entry reads as size 0.
		File file = new File(getCacheDir(context, cacheFileType) + buildHashPath(url));
		
		return file.length();
	}
	
	/**
	 * 缩放成长边为300的缩略图
	 * @param srcBitmap
	 * @return
	 */
	private static Bitmap scaleToThumb(Bitmap srcBitmap){
		
		// The bitmap is fitted to a long side of 300 pixels, and a short side of at least 120 is
		// forced even when that changes the aspect ratio.
		int width = srcBitmap.getWidth();
		int height = srcBitmap.getHeight();
		
		if(width == 0 || height == 0){
			return null;
		}

		int newWidth = 300, newHeight = 120;
		float scaleWidth = 0, scaleHeigth = 0;
		Bitmap bitmap = null;
		
		//如果是长图
		if(width > height){
			
			// A wide image that is already 300 wide is kept if it is at least 120 tall. A shorter
			// one is stretched to 300x120.
			if(width == 300){
				
				if(height >= 120){
					return srcBitmap;
				}
				
				newWidth = width;
			} else {

				// For example, 600x100 scales to 300x50 and the height is then raised to 120,
				// giving 300x120, while 600x400 gives 300x200.
				newWidth = 300;
				
				scaleWidth = (float)newWidth / width;
				
				newHeight = (int)(height * scaleWidth);
				
				if(newHeight >= 120){
					
				} else {
					newHeight = 120;
				}
			}
			
		} else if(width == height){
			
			if(width == 300){
				return srcBitmap;
			} else {
				// Any square other than 300x300 becomes 300x300, because newWidth keeps its
				// starting value of 300.
				newHeight = 300;
			}
		} else {
			//如果是高图
			if(height == 300){
				if(width >= 120){
					return srcBitmap;
				}
				
				newHeight = height;
				newWidth = 120;
			} else {

				newHeight = 300;
				
				scaleHeigth = (float)newHeight / height;
				
				// For example, 200x600 scales to 100x300 and the width is then raised to 120,
				// while 400x600 gives 200x300.
				newWidth = (int) (width * scaleHeigth);
				
				if(newWidth < 120){
					newWidth = 120;
					newHeight = 300;
				}
			
			}
		}
		
		bitmap = Bitmap.createScaledBitmap(srcBitmap, newWidth, newHeight, true);
		
		return bitmap;
	}
	
	/**
	 * 裁剪出图片的中间部分
	 * @param srcBitmap
	 * @param thumbWidth
	 * @param thumbHeihgt
	 * @return
	 */
	private static Bitmap cropCenter(Bitmap srcBitmap, int thumbWidth, int thumbHeihgt){
		
		if(null == srcBitmap){
			return null;
		}
		
		// A zero target width or height means a centred square whose side is the shorter edge. A
		// square source is returned as it is.
		int originalWidth = srcBitmap.getWidth();
		int originalHeight = srcBitmap.getHeight();
		
		if (thumbWidth == 0 || thumbHeihgt== 0)
		{
			if(originalWidth == originalHeight){
				return srcBitmap;
			}
			
			if(originalWidth > originalHeight){
				thumbWidth = originalHeight;
				thumbHeihgt= originalHeight;
			} else {
				thumbWidth = originalWidth;
				thumbHeihgt= originalWidth;
			}
		}

		//中间裁剪后的图片
		Bitmap croppedImage = null;

		//计算缩放图片时的比例值	
		float scale = ((float) thumbHeihgt)/((float) thumbWidth);
		float scale2 = ((float) originalHeight)/((float) originalWidth);

		// If the target is taller for its width than the source, the width is cut; otherwise the
		// height is cut. For example, 400x300 with a 0x0 target gives a target ratio of 1.0, which
		// is above 0.75, so cropWidth is 300*300/300 = 300 and x is 50, keeping the middle
		// 300x300.
		if (scale - scale2 > 0)
		{	//按照缩略图比例对宽度进行裁剪,并裁剪中间区域
			int cropWidth = originalHeight*thumbWidth/thumbHeihgt;
			int x = (originalWidth-cropWidth)/2;
			
			croppedImage = Bitmap.createBitmap(srcBitmap, x, 0, cropWidth, originalHeight);
		} else {

			//按照缩略图比例对高度进行裁剪,并裁剪中间区域
			int cropHeight = thumbHeihgt*originalWidth/thumbWidth;
			// The crop height applies the target ratio to the full source width and is centred
			// vertically. For example, 300x400 with a 0x0 target gives a 300x300 crop starting at
			// y = 50.
			int y = (originalHeight-cropHeight)/2;
			croppedImage = Bitmap.createBitmap(
					srcBitmap, 0, y, originalWidth, cropHeight);
		}

		return croppedImage;
	}
	
	
	/**
	 * 字符串转换为MD5
	 * @param string
	 * @return
	 */
	protected static String md5(String string) {
		byte[] hash;
		try {
			// getBytes uses the platform default charset, so non-ASCII input is hashed in that
			// encoding. Any exception, such as one from a null input, is printed and null is
			// returned.
			hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
			StringBuffer hex = new StringBuffer();
			for (int i = 0; i < hash.length; i++) {
				int a = hash[i];
				// Java bytes are signed, so negative values are shifted into 0..255: -1 becomes
				// 255, written as ff. Values below 16 get a leading zero, so 10 becomes 0a, and
				// the result is always 32 hex characters.
				if (a < 0)
				{
					a = 256 + a;
				}
				
	            if (a < 16)
	            {
	                hex.append("0");
	            }
	            
	            hex.append(Integer.toHexString(a));
	        }
	        return hex.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
	
	
	/**
	 *  加载本地绝对路径下的图片文件
	 * @param context
	 * @param url
	 * @param cacheFileType
	 * @return
	 */
	protected static Bitmap loadCachedBitmap(Context context, String url, CacheFileType cacheFileType){
		
		// This reads the same hashed path that getCachePath hands out, and a missing file gives
		// null through decodeFile.
		return decodeFile(getCacheDir(context, cacheFileType) + buildHashPath(url));
	}
	
	/**
	 * 把字符串中的空格转换为“%20”
	 * @param src
	 * @return
	 */
	protected static String encodeSpaces(String src)
	{
		try {
			// replaceAll takes a regular expression, but a single space has no special meaning in
			// one. A null source throws inside the try, and an empty string is returned.
			return src.replaceAll(" ", "%20");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * 获取url对应的缓存文件路径
	 * @param context
	 * @param url
	 * @param cacheFileType
	 * @return
	 */
	public static String getCachePath(Context context, String url, CacheFileType cacheFileType){
		
		// A null or empty URL has no cache path, so null is returned before any directory is
		// touched.
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		
		String dir = getCacheDir(context, cacheFileType);
		
		// Only the per-type directory is created here, not the two hash-prefix directories in the
		// returned path.
		ensureDirectory(dir);
		
		return dir + buildHashPath(url);
	}
	
	/**
	 * 去除本地文件路径前面的“file://”
	 * @param pathNoScheme
	 * @return
	 */
	protected static String stripFileScheme(String pathNoScheme)
	{
		// Every occurrence of the scheme text is removed, not only a leading one, and the argument
		// must not be null.
		return pathNoScheme.replaceAll("file://", "");
	}
	
	/**
	 * 确保文件夹存在
	 * @param dirPath
	 */
	protected static boolean ensureDirectory(String dirPath)
	{
		if (!TextUtils.isEmpty(dirPath))
		{
			File dirFile = new File(dirPath);
			
			// An existing directory gives true, and an empty path gives false. Otherwise the
			// result comes from mkdirs, which is false if a plain file already takes up the path.
			if(dirFile.exists() && dirFile.isDirectory()){
				
				return true;
			}

			if (dirFile != null)
			{
				return dirFile.mkdirs();
			}
		}
		
		return false;
	}
	
	
	/**
	 * 拼接字符串做散列的路径
	 * @param url 字符串
	 * @return
	 */
	private static String buildHashPath(String url){
		
		String md5Str = md5(url);
		
		// The first two hex characters of the digest and the next two become two directory levels.
		// A digest beginning c1c2c3c4 is stored under c1c2/c3c4/ and then the full digest, which
		// spreads files over up to 65,536 directories.
		String path1 = md5Str.substring(0,2);
		String path2 = md5Str.substring(2,4);
		
		return new StringBuilder(path1).append(File.separator)
				.append(path2).append(File.separator)
				.append(md5Str).toString();
	}
	
	
}
