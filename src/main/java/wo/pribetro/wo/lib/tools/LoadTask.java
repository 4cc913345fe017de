package wo.pribetro.wo.lib.tools;

import android.widget.ImageView;

import wo.pribetro.wo.lib.tools.CacheConsts.ImageShowType;

class LoadTask extends Thread {
	
	final ImageLoader2 loader;
	private final String url;
	private final ImageView imageView;
	final LoadImageListener listener;
	final int roundPx;
	final boolean background;
	final ImageShowType showType;
	final int maxWidth;
	final int maxHeight;
	private final String cacheKey;

	LoadTask(final ImageLoader2 loader,
			String url, 
			ImageView imageView,
			LoadImageListener listener,
			int roundPx,
			boolean background,
			ImageShowType type,
			int maxWidth,
			int maxHeight,
			String cacheKey) {
		super();
		this.loader = loader;
		this.url = url;
		this.imageView = imageView;
		this.listener = listener;
		this.roundPx = roundPx;
		this.background = background;
		this.showType = type;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		this.cacheKey = cacheKey;
	}

	@Override
	public void run() {
		// The prefix check is case-sensitive.
		if (url.startsWith("file://")) { // 本地文件
			loader.loadLocalImage(imageView, 
					url, 
					listener, 
					roundPx, 
					background, 
					showType, 
					maxWidth, 
					maxHeight);
		} else {
			String key = url;
			// A false result is the only path that leads to a network download.
			if (!loader.loadLocalImageSync(key, 
					listener, 
					roundPx, 
					background, 
					showType, 
					maxWidth,
					maxHeight)) {
				FileCacheUtils.logDebug("LoadUtils", "开始加载：" +  key);
				RequestConfig req = new RequestConfig(key);
				// The value passed in as cacheKey becomes the download's save directory.
				req.setSaveDir(cacheKey);
				HttpDownloader dl = HttpDownloader.getInstance();
				// The callback gets this task, so its listener and display settings stay
				// available.
				req.setListener(new ImageRequestCallback(this));
				dl.download(loader.context, req, true);
			}
		}
	}
}
