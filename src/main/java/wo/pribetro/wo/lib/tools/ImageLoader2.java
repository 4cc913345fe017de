/*
 * Loads images into ImageViews through a process-wide singleton that checks a bitmap cache first,
 * then registers the view and submits a LoadTask to a five-thread pool. Requests are grouped by
 * key in listenersByUrl: the first view for a key triggers the task, and later views only join its
 * list. Results return through notifyLoaded, notifyFailed and notifyProgress, which post
 * ViewListenerEntity messages to ImageHandler. Each view's tag under tagKeyId holds its latest
 * request key, and both the notifiers and the handler compare it with the result URL, so a view
 * whose tag has changed does not show an older result. Bitmaps are cached under
 * url+radius@width#height keys, in an LRU memory cache for important loads and in soft references
 * otherwise.
 */
package wo.pribetro.wo.lib.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import wo.pribetro.wo.lib.tools.CacheConsts.CacheFileType;
import wo.pribetro.wo.lib.tools.CacheConsts.ImageShowType;

/**
 * 
 * 图片加载库类，提供了内存缓存和磁盘缓存，线程池下载等机制
 */
public class ImageLoader2 {

	/** 线程池 */
	private static ExecutorService threadPool = null;
	/** 等待任务队列 */
	private static HashMap pendingTasks = null;
	/** 内存缓存 */
	private static LruCache<String, Bitmap> memoryCache = null;
	/** 文件缓存 */
	private static LruCache<String, File> fileCache = null;
	/** 软引用内存缓存 */
	private static HashMap softCache = null;
	/** 图片加载工具类对象 */
	private static volatile ImageLoader2 instance;
	/**
	 * Set only on the first getInstance call; contexts passed to later calls are ignored.
	 */
	Context context;
	/** 监听 */
	private static HashMap listenersByUrl;
	/**
	 * Per-URL download listeners, read and removed by ImageHandler for codes 1 to 3.
	 */
	static HashMap<String, List<DownloadListener>> taskListeners;
	/**
	 * View tag key that holds the current request key; resolved once in getInstance from the id
	 * resource named imageview_tag_first.
	 */
	static int tagKeyId;
	/** 主线程消息处理 */
	private Handler handler = new ImageHandler(this);

	/**
	 * Both LRU caches get an eighth of the VM's maximum heap, e.g. 268435456 / 8 = 33554432; what
	 * that number counts depends on each cache's own sizing.
	 */
	private ImageLoader2() {
		// At most five loads run at once; further tasks wait in the pool's queue.
		threadPool = Executors.newFixedThreadPool(5);
		pendingTasks = new HashMap();
		softCache = new HashMap();

		int maxMemory = (int)Runtime.getRuntime().maxMemory();
		int cacheSize = maxMemory/8;
		memoryCache = new BitmapLruCache(this, cacheSize);

		fileCache = new FileLruCache(this, cacheSize);
		listenersByUrl = new HashMap();
		taskListeners = new HashMap<String,List<DownloadListener>>();
	}

	/**
	 * 获取ImageLoader实例 单例模式, 双重锁模式 获取ImageLoader对象
	 * 
	 * @param context
	 *            上下文对象
	 * @return ImageLoader对象
	 */
	public static ImageLoader2 getInstance(Context context) {
		// The unlocked check skips locking once the singleton exists; the second check inside the
		// lock stops two threads from both creating it.
		if (instance == null) {
			synchronized (ImageLoader2.class) {
				if (instance == null) {
					instance = new ImageLoader2();
					ImageLoader2 tmp = instance;
					// Only the first caller's context is stored.
					tmp.context = context;
					tagKeyId = ResourceUtil.getResId(context, "id",
							"imageview_tag_first");
				}
			}
		}
		return instance;
	}


	/**
	 * 始化imageview
	 * 
	 * @param imageView
	 * @param url
	 */
	private void setDefaultImage(ImageView imageView, String url, int defaultResId, int errorResId,
			int emptyResId, LoadImageListener loadImageListener) {
		// Fallback order for an empty URL: empty image, else failure image, else loading image.
		if (emptyResId != 0)
			imageView.setImageResource(emptyResId);
		else if (errorResId != 0)
			imageView.setImageResource(errorResId);
		else if (defaultResId != 0)
			imageView.setImageResource(defaultResId);
		// Clearing the tag makes any later result for an earlier request on this view fail the tag
		// check.
		imageView.setTag(tagKeyId, null);

		if (loadImageListener != null) {
			loadImageListener.onLoadComplete(imageView, url, false, null);
		}
		FileCacheUtils.logDebug("LoadUtils", "url:" + url + "       |"
				+ "url==null");
	}

	/**
	 * 加载单一网络图片
	 * 
	 * @param imageView
	 * @param url
	 * @param defaultResId
	 * @param errorResId
	 * @param loadImageListener
	 * @param roundPx
	 * @param isLoadComplete
	 * @param maxWidth
	 * @param maxHeight
	 */
	private void submitLoadTask(ImageView imageView, String url, String savePath,
			LoadImageListener loadImageListener, int roundPx,
			boolean isLoadComplete, ImageShowType showtype, int maxWidth,
			int maxHeight, boolean isoriginalXY,
			LoadImageListener lastloadImageListener) {
		// An empty save path falls back to the general cache directory.
		if (TextUtils.isEmpty(savePath)) {
			savePath = FileCacheUtils.getCacheDir(context, null);
		}
		// The task is given lastloadImageListener; displayImageInternal passes the same listener
		// for both listener arguments.
		LoadTask loadTask = new LoadTask(this, url, imageView,
				lastloadImageListener, roundPx, isLoadComplete, showtype,
				maxWidth, maxHeight, savePath);
		threadPool.execute(loadTask);
	}

	/**
	 * Synchronized with registerRequest and the other notifiers, so the key's list is not changed
	 * while it is walked. Each registered view gets a code 6 message; the same entity object is
	 * updated and posted, so the handler reads whatever total and current it holds when the
	 * message runs.
	 */
	synchronized void notifyProgress(String url, long total, long current) {
			// 通知监听器
		ArrayList<ViewListenerEntity> list = (ArrayList<ViewListenerEntity>)listenersByUrl.get(url);
		for (ViewListenerEntity viewListenerEntity : list) {
			viewListenerEntity.getImageView();
			viewListenerEntity.getLoadImageListener();
			viewListenerEntity.setTotal(total);
			viewListenerEntity.setCurrent(current);
			Message msg = new Message();
			msg.what = 6;
			msg.obj = viewListenerEntity;
			handler.sendMessage(msg);
		}
	}

	/**
	 * 设置bitmap到缓存中
	 * 
	 * @param url
	 * @param bitmap
	 */
	private void putMemoryCache(String url, Bitmap bitmap) {
		// The first bitmap stored under a key wins: a valid existing entry is not replaced, and a
		// null bitmap is never stored.
		Bitmap b = getFromMemory(url);
		if (b == null && bitmap != null)
			memoryCache.put(url, bitmap);
	}

	/**
	 *
	 * @param url
	 *            加载图片的url
	 * @param bitmap
	 *            加载得到的图片
	 * @param originalButNeed
	 *            是否需要重新对图片进行裁剪以及圆角处理
	 */
	synchronized void notifyLoaded(String url, Bitmap bitmap,
			final boolean originalButNeed) {

		// Walks every view that registered for this key through registerRequest and hands each its
		// bitmap through a code 4 message.
		ArrayList<ViewListenerEntity> list = (ArrayList<ViewListenerEntity>) listenersByUrl
				.get(url);
		for (final ViewListenerEntity viewListenerEntity : list) {
			final ImageView imageView = viewListenerEntity.getImageView();
			final String asyUrl = viewListenerEntity.getUrl();
			// 判断是否是imageview上最后一次设置的转为要设置的url.保证不会出现错乱
			String lastAsyncUrl = "" + imageView.getTag(tagKeyId);
			if (lastAsyncUrl != null && lastAsyncUrl.startsWith(asyUrl + "+")) {
				// 保证当前的控件是显示状态
				if (imageView.getVisibility() == View.VISIBLE) {

					viewListenerEntity.setOriginalBitmap(bitmap);
					if (originalButNeed) {
						// The tag is parsed rather than the entity, so processing follows the
						// view's latest request options. parseKey passes the radius, width and
						// height segments to setEmptyResId, setFailedResId and setBeforeResId, so
						// those getters read radius, width and height here; inMemory, read back
						// through isLoadEnabled, chooses the LRU memory cache over soft
						// references.
						ImageOptions currentImageOptions = parseKey(lastAsyncUrl);
						int roundPx = currentImageOptions.getEmptyResId();
						boolean inMemory = currentImageOptions.isLoadEnabled();
						// Radius wins over size: with radius 8 and width 100 the image is only
						// rounded, not scaled.
						if (roundPx > 0) { // 如果roundPx<=0的话,认为不处理
							Bitmap newBitmap = FileCacheUtils.applyRoundCorners(imageView,
									bitmap, roundPx,
									currentImageOptions.getShowType());
							viewListenerEntity.setBitmap(newBitmap);
							if (inMemory) {
								// Stored under the same url+radius@width#height key that
								// tryLoadFromCache looks up, so the next request with these
								// options is served from the cache.
								putMemoryCache(
										buildKey(
												asyUrl,
												roundPx,
												currentImageOptions
														.getFailedResId(),
												currentImageOptions
														.getBeforeResId()),
										newBitmap);
							} else {
								putSoftCache(
										buildKey(
												asyUrl,
												roundPx,
												currentImageOptions
														.getFailedResId(),
												currentImageOptions
														.getBeforeResId()),
										newBitmap);
							}

						} else if (currentImageOptions.getFailedResId() == -1
								&& currentImageOptions.getBeforeResId() == -1) {
							// Width and height both -1 mean no size limit, so the original bitmap
							// is shown and cached.
							viewListenerEntity.setBitmap(bitmap);
							if (inMemory) {
								putMemoryCache(
										buildKey(
												asyUrl,
												roundPx,
												currentImageOptions
														.getFailedResId(),
												currentImageOptions
														.getBeforeResId()),
										bitmap);
							} else {
								putSoftCache(
										buildKey(
												asyUrl,
												roundPx,
												currentImageOptions
														.getFailedResId(),
												currentImageOptions
														.getBeforeResId()),
										bitmap);
							}
						} else {
							// Any other width and height pair scales the bitmap to the bounds
							// taken from the tag.
							Bitmap newBitmap = FileCacheUtils.scaleBitmap(bitmap,
									currentImageOptions.getFailedResId(),
									currentImageOptions.getBeforeResId());
							viewListenerEntity.setBitmap(newBitmap);
							if (inMemory) {
								putMemoryCache(
										buildKey(
												asyUrl,
												roundPx,
												currentImageOptions
														.getFailedResId(),
												currentImageOptions
														.getBeforeResId()),
										newBitmap);
							} else {
								putSoftCache(
										buildKey(
												asyUrl,
												roundPx,
												currentImageOptions
														.getFailedResId(),
												currentImageOptions
														.getBeforeResId()),
										newBitmap);
							}
						}
					} else {
						// Callers pass false when the bitmap was already processed and cached, as
						// loadLocalImage and loadLocalImageSync do.
						viewListenerEntity.setBitmap(bitmap);
					}

					// Code 4 makes ImageHandler show the bitmap, repeating the tag check on the
					// handler's thread in case the view was rebound in between.
					Message msg = new Message();
					msg.what = 4;
					msg.obj = viewListenerEntity;
					handler.sendMessage(msg);
				}
			}
		}
		// The whole list is dropped, including views that failed the tag or visibility check, so a
		// later request for this key finds no list and starts a new load.
		listenersByUrl.remove(url);
	}

	/**
	 * 加载失败的时候调用
	 * 
	 * @param url
	 */
	synchronized void notifyFailed(String url, Exception e, String exMsg, int what) {
		// what selects the handler case: 5 shows the failure image, and 7, which loadLocalImage
		// uses, prefers the empty image.
		ArrayList<ViewListenerEntity> list = (ArrayList<ViewListenerEntity>) listenersByUrl
				.get(url);
		for (ViewListenerEntity viewListenerEntity : list) {
			ImageView imageView = viewListenerEntity.getImageView();
			String lastAsyncUrl = "" + imageView.getTag(tagKeyId);
			// Compares against the request key, which is the URL each entity was registered under.
			if (lastAsyncUrl != null && lastAsyncUrl.startsWith(url + "+")) {
				if (imageView.getVisibility() == View.VISIBLE) {
					viewListenerEntity.setException(e);
					viewListenerEntity.setExMsg(exMsg);
					Message msg = new Message();
					msg.what = what;
					msg.obj = viewListenerEntity;
					handler.sendMessage(msg);
				}
			}
		}
		// Removing the list lets the next request for this key start a new load.
		listenersByUrl.remove(url);
	}

	/**
	 * @param imageView
	 *            imageview用于显示的imgeview
	 * @param url
	 *            String 图片URL
	 * @param defaultResId
	 *            int 加载过程中显示的默认图片 (=0的时候默认显示imagview背景的图片)
	 * @param errorResId
	 *            int 加载失败时显示的图片(=0的时候默认显示加载前的图片)
	 * @param emptyResId
	 *            int 图片URL为null 时,设置的默认图片(=0的时候默认显示加载失败的图片,如果设置了加载失败的图片=0的话
	 *            默认显示加载前的图片,还没=0的话显示imagview背景的图片)
	 * @param loadImageListener
	 *            监听外面可以控制监听事件
	 * @param roundPx
	 *            (当<=0的时候,加载下来的图片不进行圆角处理)
	 */
	private boolean displayImageInternal(ImageView imageView, String url,
			int defaultResId, int errorResId, int emptyResId,
			LoadImageListener loadImageListener, int roundPx,
			boolean isLoadComplete, ImageShowType showtype, int maxWidth,
			int maxHeight, boolean isoriginalXY, boolean isLocal,
			View downloadView) {

		// Empty or null URL: shows the fallback image, reports failure to the listener and returns
		// false, the only false return.
		if (TextUtils.isEmpty(url)) {
			setDefaultImage(imageView, url, defaultResId, errorResId,
					emptyResId, loadImageListener);
			return false;
		}

		if (loadImageListener != null)
			loadImageListener.onLoadStart(imageView, url);

		if (defaultResId != 0)
			imageView.setImageResource(defaultResId);

		// 非本地文件时对url进行编码转换
		String encodeUrl = url;
		if (!url.startsWith("file://")) {
			encodeUrl = FileCacheUtils.encodeSpaces(url);
		}

		// On a hit, tryLoadFromCache has already set the bitmap, cleared the tag and notified the
		// listener.
		boolean b = tryLoadFromCache(imageView, encodeUrl, defaultResId,
				errorResId, loadImageListener, roundPx, isLoadComplete,
				maxWidth, maxHeight, isoriginalXY);
		if (b) // 如果本地缓存取出显示了,就不进行以下的逻辑
			return true;
		// Local mode never submits a task; after a cache miss it only clears the tag.
		if (isLocal) {
			imageView.setTag(tagKeyId, null);
			return true;
		}
		boolean registed = registerRequest(imageView, loadImageListener,
				defaultResId, errorResId, emptyResId, roundPx, showtype,
				maxWidth, maxHeight, isLoadComplete, encodeUrl, isoriginalXY);
		// false means another view already started a load for this key, so this view only waits
		// for that result.
		if (!registed) {
			return true;
		}

		// 提交加载
		submitLoadTask(imageView, encodeUrl, FileCacheUtils.getCachePath(context, encodeUrl,
				isLoadComplete ? CacheFileType.IMAGE_IMPORTANCE
						: CacheFileType.IMAGE_UNIMPORTANCE),
				loadImageListener, roundPx, isLoadComplete, showtype, maxWidth,
				maxHeight, isoriginalXY, loadImageListener);
		// true covers a cache hit, a local miss, joining an existing load and submitting a new
		// one.
		return true;
	}

	/**
	 * 尝试从缓存中加载图片
	 * 
	 * @param imageView
	 * @param encodeUrl
	 * @param defaultResId
	 * @param errorResId
	 * @param listener
	 * @param roundPx
	 * @param isLoadComplete
	 * @param maxwidth
	 * @param maxheight
	 * @param isOriginalxy
	 * @return
	 */
	private boolean tryLoadFromCache(ImageView imageView, String encodeUrl,
			int defaultResId, int errorResId, LoadImageListener listener,
			int roundPx, boolean isLoadComplete, int maxwidth, int maxheight,
			boolean isOriginalxy) {
		// 先从缓存中取
		String lasturl = encodeUrl;
		if (!encodeUrl.startsWith("file://")) {
			lasturl = FileCacheUtils.encodeSpaces(encodeUrl);
		} else {
			lasturl = FileCacheUtils.stripFileScheme(encodeUrl);
		}
		Bitmap b = null;
		// Important loads are looked up in the LRU memory cache and others in soft references, the
		// same split used when storing.
		if (isLoadComplete) {
			// Example: a.png with radius 0 and no size limits is looked up as "a.png+0@-1#-1".
			b = getFromMemory(buildKey(lasturl, roundPx, maxwidth, maxheight));
		} else {
			b = getFromSoftCache(buildKey(lasturl, roundPx, maxwidth, maxheight));
		}

		// A bitmap that reports a byte size of zero counts as a miss.
		if (b != null && FileCacheUtils.getBitmapByteSize(b) > 0) {
			imageView.setImageBitmap(b);
			imageView.setTag(tagKeyId, null);
			if (listener != null) 
				listener.onLoadComplete(imageView, lasturl, true, b);
			return true;
		} else {
			// On a miss the loading image is shown, else the failure image.
			if (defaultResId != 0)
				imageView.setImageResource(defaultResId);
			else if (errorResId != 0)
				imageView.setImageResource(errorResId);
		}
		return false;
	}

	/**
	 * 注册图片请求，如果已经存在同样的请求，则将请求信息添加到请求队列中
	 * 
	 * @param imageView
	 * @param loadImageListener
	 * @param defaultResId
	 * @param errorResId
	 * @param emptyResId
	 * @param roundPx
	 * @param showtype
	 * @param maxWidth
	 * @param maxHeight
	 * @param isLoadComplete
	 * @param url
	 */
	private synchronized boolean registerRequest(ImageView imageView,
			LoadImageListener loadImageListener, int defaultResId,
			int errorResId, int emptyResId, int roundPx,
			ImageShowType showtype, int maxWidth, int maxHeight,
			boolean isLoadComplete, String url, boolean isoriginalXY) {
		String key = null; // 去掉file://前缀作为key
		if (url.startsWith("file://")) {
			key = url.replaceAll("file://", "");
		} else {
			key = url;
		}
		// The tag is set before the join-or-new decision, so the view always tracks its newest
		// request. Example: key a.png, radius 0, no limits, important, center crop gives
		// "a.png+0@-1#-1*1&0".
		imageView.setTag(tagKeyId,
				buildKeyWithType(key, roundPx, maxWidth, maxHeight,
						isLoadComplete, showtype));
		// 将从外面传递进来的view和监听器包装成ViewListenerEntity对象
		if (listenersByUrl.containsKey(key)) {
			ArrayList<ViewListenerEntity> l = (ArrayList<ViewListenerEntity>) listenersByUrl
					.get(key);
			if (l != null) {
				boolean ctl = false;
				for (ViewListenerEntity vle : l) {
					// A view already waiting on this key is not added twice; its entity keeps its
					// first options, while the tag just set carries the new ones.
					if (vle.getImageView().equals(imageView)) {
						ctl = true;
						break;
					}
				}
				if (!ctl) {
					ViewListenerEntity vle = new ViewListenerEntity();
					vle.setImageView(imageView);
					vle.setUrl(key);
					vle.setLoadImageListener(loadImageListener);
					vle.setEmptyResId(emptyResId);
					vle.setBeforeResId(defaultResId);
					vle.setFailedResId(errorResId);
					vle.setBackGround(isLoadComplete);
					vle.setMaxHeight(maxHeight);
					vle.setMaxWidth(maxWidth);
					vle.setRoundPx(roundPx);
					vle.setShowType(showtype);
					vle.setImportant(isoriginalXY);
					l.add(vle);
					listenersByUrl.put(key, l);
				}
				// Joining never submits another task.
				return false;
			}
		}
		// 如果没有监听队列，则建立图片请求，并将请求添加到请求队列中
		ArrayList<ViewListenerEntity> l = new ArrayList<ViewListenerEntity>();
		// First request for this key: the caller must submit the load.
		ViewListenerEntity vle = new ViewListenerEntity();
		vle.setImageView(imageView);
		vle.setUrl(key);
		vle.setLoadImageListener(loadImageListener);
		vle.setEmptyResId(emptyResId);
		vle.setBeforeResId(defaultResId);
		vle.setFailedResId(errorResId);
		vle.setBackGround(isLoadComplete);
		vle.setMaxHeight(maxHeight);
		vle.setMaxWidth(maxWidth);
		vle.setRoundPx(roundPx);
		vle.setShowType(showtype);
		vle.setImportant(isoriginalXY);
		l.add(vle);
		listenersByUrl.put(key, l);
		return true;
	}


	/**
	 * @param url
	 * @return Bitmap 从缓存中获取bitmap
	 */
	private Bitmap getFromMemory(String url) {
		Bitmap b = memoryCache.get(url);
		if (b != null && FileCacheUtils.getBitmapByteSize(b) <= 0) { // 大小为0的图片视为无效并移除
			memoryCache.remove(url); 
			return null;
		}
		return b;
	}

	/**
	 * @param url
	 * @return Bitmap 从软引用缓存中获取bitmap
	 */
	private Bitmap getFromSoftCache(String url) {
		Bitmap b = null;
		SoftReference<Bitmap> sr = (SoftReference<Bitmap>) softCache.get(url);
		if (sr != null) {
			b = sr.get();
			// The referent was collected, so the dead entry is dropped and a miss returned.
			if (b == null) {
				softCache.remove(url);
			}
		}
		return b;
	}

	/**
	 * @param url
	 * @return Bitmap 从文件路径获取bitmap
	 */
	private Bitmap loadFromFile(String url, boolean isLoadComplete,
			int roundPx, ImageShowType showtype, int maxWidth, int maxHeight) {
		Bitmap b = null;
		File f = new File(url);
		// Only a non-empty regular file at this path is decoded; otherwise null is returned.
		if (f.isFile() && f.exists() && f.length() > 0) {
			// 如果文件存在,从文件中解码
			Bitmap decoded = FileCacheUtils.decodeFile(url);
			if (decoded != null && FileCacheUtils.getBitmapByteSize(decoded) > 0) {
				// 再对得到的缩略图进行圆角处理和缩小处理
				if (roundPx > 0) { // 如果roundPx<=0的话,认为不处理
					b = FileCacheUtils.applyRoundCorners(null, decoded, roundPx, showtype);
				} else if (maxWidth != -1 || maxHeight != -1) {
					b = FileCacheUtils.scaleBitmap(decoded, maxWidth, maxHeight);
				} else {
					b = decoded;
				}

				if (isLoadComplete) {
					// 将得到的Bitmap缓存到内存中去
					putMemoryCache(
							buildKey(url, roundPx, maxWidth, maxHeight), b);
				} else {
					// 将得到的Bitmap缓存到软引用中去
					putSoftCache(
							buildKey(url, roundPx, maxWidth, maxHeight), b);
				}
			}
		}
		return b;
	}

	private void putSoftCache(String url, Bitmap bitmap) {
		// Same first-wins rule as putMemoryCache; a cleared reference counts as absent and is
		// replaced.
		Bitmap b = getFromSoftCache(url);
		if (b == null && bitmap != null) {
			SoftReference<Bitmap> sf = new SoftReference<Bitmap>(bitmap);
			softCache.put(url, sf);
		}
	}

	/**
	 * 加载完成Key格式为 url + "+" + roundPx + "@" + maxWidth + "#" + maxHeight
	 * 
	 * @param url
	 * @param roundPx
	 * @param maxWidth
	 * @param maxHeight
	 * @return
	 */
	private String buildKey(String url, int roundPx, int maxWidth, int maxHeight) {
		// Example: buildKey("a.png", 8, 100, -1) gives "a.png+8@100#-1", a prefix of the view tag
		// that buildKeyWithType builds for the same options.
		return new StringBuilder().append(url).append("+").append(roundPx)
				.append("@").append(maxWidth).append("#").append(maxHeight)
				.toString();
	}

	/**
	 * 加载外来key，格式为 url + "+" + roundPx + "@" + maxWidth + "#" + maxHeight + "*" +
	 * (isLoadComplete ? 1 : 0) + "&" + 类型，类型包括0到2，对应ImageShowType
	 * 
	 * @param url
	 * @param roundPX
	 * @param maxWidth
	 * @param maxHeight
	 * @param isLoadComplete
	 * @param showType
	 * @return
	 */
	private String buildKeyWithType(String url, int roundPx, int maxWidth,
			int maxHeight, boolean isLoadComplete, ImageShowType showType) {
		// 注意parseKey的解析顺序要与这里保持一致
		String keyType = "0";
		// Maps the show type to the digit parseKey reads back: 0, 1 or 2.
		switch (showType) {
		case IMAGE_CORNER_CENTERCROP:
			keyType = "0";
			break;
		case IMAGE_CORNER_EQUALITY:
			keyType = "1";
			break;
		case IMAGE_SCALE_ZOOM:
			keyType = "2";
			break;
		}

		return new StringBuilder().append(url).append("+").append(roundPx)
				.append("@").append(maxWidth).append("#").append(maxHeight)
				.append("*").append(isLoadComplete ? 1 : 0).append("&")
				.append(keyType).toString();
	}

	private ImageOptions parseKey(String key) {
		try {
			// lastIndexOf finds the separators appended after the URL, so the same characters
			// inside the URL do not break parsing.
			int emptyResId = Integer.parseInt(key.substring(
					key.lastIndexOf("+") + 1, key.lastIndexOf("@")));
			int failedResId = Integer.parseInt(key.substring(
					key.lastIndexOf("@") + 1, key.lastIndexOf("#")));
			int beforeResId = Integer.parseInt(key.substring(
					key.lastIndexOf("#") + 1, key.lastIndexOf("*")));
			boolean loadEnabled = (Integer.parseInt(key.substring(
					key.lastIndexOf("*") + 1, key.lastIndexOf("&"))) == 1) ? true
					: false;
			ImageShowType showType = ImageShowType.IMAGE_CORNER_CENTERCROP;
			// An unknown type digit leaves center crop.
			switch (Integer.parseInt(key.substring(key.lastIndexOf("&") + 1))) {
			case 0:
				showType = ImageShowType.IMAGE_CORNER_CENTERCROP;
				break;
			case 1:
				showType = ImageShowType.IMAGE_CORNER_EQUALITY;
				break;
			case 2:
				showType = ImageShowType.IMAGE_SCALE_ZOOM;
				break;
			}
			// Radius, width and height go into the emptyResId, failedResId and beforeResId slots;
			// notifyLoaded reads them back through the matching getters.
			return new ImageOptionsBuilder().setEmptyResId(emptyResId)
					.setFailedResId(failedResId).setBeforeResId(beforeResId)
					.setBackGround(loadEnabled).setShowType(showType).build();
		} catch (NumberFormatException e) {
			// A non-numeric segment is logged and null is returned.
			FileCacheUtils.logError("LoadUtils", e);
		}
		return null;

	}

	/**
	 * 加载raw图片
	 * 
	 * @param imageView
	 * @param resId
	 */
	public void displayResource(ImageView imageView, int resId) {
		// Clearing the tag first stops a pending network result from overwriting the resource
		// image.
		imageView.setTag(tagKeyId, null);
		// Raw resources are cached in the LRU memory cache under the id's decimal string, e.g.
		// "42".
		Bitmap b = getFromMemory(resId + "");
		if (b != null) {
			imageView.setImageBitmap(b);
		} else {
			b = FileCacheUtils.loadRawBitmap(context, resId);
			// A null decode is not cached but is still set on the view.
			putMemoryCache(resId + "", b);
			imageView.setImageBitmap(b);
		}
	}

	/**
	 * 加载网络图片，不设置监听
	 * 
	 * @param imageView
	 * @param url
	 * @param showLoadingResId
	 * @return 已显示或已提交加载返回true
	 */
	public boolean displayImage(ImageView imageView, String url,
			int showLoadingResId) {
		// Delegates with no listener.
		return displayImage(imageView, url, showLoadingResId, null);
	}

	/**
	 * 加载网络图片，加载中、加载失败及url为空时均显示showLoadingResId
	 * 
	 * @param imageView
	 *            imageview用于显示的imgeview
	 * @param url
	 *            String 图片URL
	 * @param showLoadingResId
	 *            int 加载过程中显示的默认图片 (=0的时候默认显示imagview背景的图片)
	 * @param listener
	 * @return 已显示或已提交加载返回true
	 */
	public boolean displayImage(ImageView imageView, String url,
			int showLoadingResId, LoadImageListener listener) {
		// One resource serves as loading, failure and empty image; radius 0 and width and height
		// -1 mean no rounding or scaling, and true makes it an important load, cached in memory
		// and in the IMAGE_IMPORTANCE disk area.
		return displayImageInternal(imageView, url,
				showLoadingResId, showLoadingResId,
				showLoadingResId, listener,
				0, true,
				ImageShowType.IMAGE_CORNER_CENTERCROP, -1,
				-1, false,
				false, null);
	}

	/**
	 * 将加载到的本地图片转换,缓存与显示
	 * 
	 * @param filePath
	 * @param listener
	 * @param roundPx
	 * @param isLoadComplete
	 * @param showtype
	 * @param maxWidth
	 * @param maxHeight
	 * @return
	 */
	final boolean loadLocalImage(ImageView imageView, String filePath,
			LoadImageListener listener, int roundPx, boolean isLoadComplete,
			ImageShowType showtype, int maxWidth, int maxHeight) {
		// 当文件存在时
		// 去文件中找并显示
		FileCacheUtils.logDebug("LoadUtils", "加载本地Image|url:" + filePath);
		filePath = FileCacheUtils.stripFileScheme(filePath);
		Bitmap b = loadFromFile(filePath, isLoadComplete, roundPx, showtype,
				maxWidth, maxHeight);
		// false is passed on because loadFromFile has already rounded or scaled and cached the
		// bitmap.
		if (b != null) {
			// 通知所有的View
			notifyLoaded(filePath, b, false);
			return true;
		} else {
			// Code 7 makes ImageHandler prefer the empty image over the failure image.
			notifyFailed(filePath, null, null, 7);
			return false;
		}
	}

	/**
	 * 从磁盘缓存同步加载已下载的网络图片（在子线程中调用）
	 *
	 * @param url
	 * @param listener
	 * @param roundPx
	 * @param isLoadComplete
	 * @param showtype
	 * @param maxWidth
	 * @param maxHeight
	 * @return
	 */
	final boolean loadLocalImageSync(String url, LoadImageListener listener,
									 int roundPx,
									 boolean isLoadComplete, ImageShowType showtype, int maxWidth, int maxHeight) {
		// 当文件存在时
		// 去文件中找并显示
		Bitmap b = loadFromDisk(url, isLoadComplete, roundPx, showtype, maxWidth, maxHeight);
		// On a miss nothing is notified and the registered views stay in listenersByUrl, so a
		// later notify call for the URL still reaches them.
		if (b != null) {
			// 通知所有的View
			notifyLoaded(url, b, false);
			return true;
		} else {
			return false;
		}
	}

	private Bitmap loadFromDisk(String url, boolean isLoadComplete, int roundPx,
											ImageShowType showtype, int maxWidth, int maxHeight) {
		// Requires a cached file of non-zero size in the cache area chosen by isLoadComplete.
		if (FileCacheUtils.isCached(context, url, isLoadComplete ? CacheFileType.IMAGE_IMPORTANCE : CacheFileType.IMAGE_UNIMPORTANCE) &&
				FileCacheUtils.getCachedFileSize(context, url, isLoadComplete ? CacheFileType.IMAGE_IMPORTANCE : CacheFileType.IMAGE_UNIMPORTANCE) > 0) {
			Bitmap b = FileCacheUtils.loadCachedBitmap(context, url, isLoadComplete ? CacheFileType.IMAGE_IMPORTANCE : CacheFileType.IMAGE_UNIMPORTANCE);
			if (b != null && FileCacheUtils.getBitmapByteSize(b) > 0) {
				// 再对得到的缩略图进行圆角处理和缩小处理
				if (roundPx > 0) { // 如果roundPx<=0的话,认为不处理
					b = FileCacheUtils.applyRoundCorners(null, b, roundPx, showtype);
				} else if (maxWidth != -1 || maxHeight != -1) {
					b = FileCacheUtils.scaleBitmap(b, maxWidth, maxHeight);
				}
				// When no processing applies, the loaded bitmap itself is cached and returned.
				if (isLoadComplete) {
					// 将得到的Bitmap缓存到内存中去
					putMemoryCache(
							buildKey(url, roundPx, maxWidth, maxHeight), b);
				} else {
					// 将得到的Bitmap缓存到软引用中去
					putSoftCache(
							buildKey(url, roundPx, maxWidth, maxHeight), b);
				}
				return b;
			}
		}
		return null;
	}

}
