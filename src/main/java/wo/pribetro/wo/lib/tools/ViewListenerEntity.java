/*
 * Carries the view and state for one image load: the target view and URL, display settings, the
 * loaded and original bitmaps, progress counters, failure details and a listener. Each instance
 * field except serialVersionUID has exactly one getter and one setter, and the class does no work
 * itself. It is package-private, so only code in this package can use it.
 */
package wo.pribetro.wo.lib.tools;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * 图片加载时的视图与状态信息
 */
class ViewListenerEntity implements Serializable {

	/**
	 * Fixes the serialization version, so serialized forms stay compatible while the fields keep
	 * their shape.
	 */
	private static final long serialVersionUID = 1896707760073440685L;
	private String exMsg;
	private ImageView imageView;
	private String url;
	/**
	 * The two bitmaps are stored independently, and setting one leaves the other unchanged.
	 */
	private Bitmap bitmap, originalBitmap;
	/**
	 * No relation between current and total is enforced here, and both start at 0.
	 */
	private long current, total;

	/**
	 * exception and exMsg are set separately, so either may be present without the other.
	 */
	private Exception exception;
	private LoadImageListener loadImageListener;
	/**
	 * These resource ids start at 0 here, unlike the -1 defaults in ImageOptionsBuilder, until a
	 * setter assigns them.
	 */
	private int emptyResId;// 空图片ID
	private int failedResId;// 失败显示图片ID
	private int beforeResId;// 加载前显示图标
	private int maxWidth;
	private int maxHeight;
	private int roundPx;
	/**
	 * Both flags default to false.
	 */
	private boolean isImportant,isBackGround;

	private CacheConsts.ImageShowType showType;

	public int getBeforeResId() {
		return beforeResId;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public long getCurrent() {
		return current;
	}

	public int getEmptyResId() {
		return emptyResId;
	}

	public String getExMsg() {
		return exMsg;
	}

	public Exception getException() {
		return exception;
	}

	public int getFailedResId() {
		return failedResId;
	}

	public ImageView getImageView() {
		return imageView;
	}

	public LoadImageListener getLoadImageListener() {
		return loadImageListener;
	}

	public int getMaxHeight() {
		return maxHeight;
	}

	public int getMaxWidth() {
		return maxWidth;
	}

	public Bitmap getOriginalBitmap() {
		return originalBitmap;
	}

	public int getRoundPx() {
		return roundPx;
	}

	public CacheConsts.ImageShowType getShowType() {
		return showType;
	}

	public long getTotal() {
		return total;
	}

	public String getUrl() {
		return url;
	}

	public boolean isBackGround() {
		return isBackGround;
	}

	public boolean isImportant() {
		return isImportant;
	}

	public void setBackGround(boolean isBackGround) {
		this.isBackGround = isBackGround;
	}

	public void setBeforeResId(int beforeResId) {
		this.beforeResId = beforeResId;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setCurrent(long current) {
		this.current = current;
	}

	public void setEmptyResId(int emptyResId) {
		this.emptyResId = emptyResId;
	}

	public void setExMsg(String exMsg) {
		this.exMsg = exMsg;
	}

	public void setException(Exception exception) {
		this.exception = exception;
	}

	public void setFailedResId(int failedResId) {
		this.failedResId = failedResId;
	}

	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}

	public void setImportant(boolean isImportant) {
		this.isImportant = isImportant;
	}

	public void setLoadImageListener(LoadImageListener loadImageListener) {
		this.loadImageListener = loadImageListener;
	}

	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}

	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}

	public void setOriginalBitmap(Bitmap originalBitmap) {
		this.originalBitmap = originalBitmap;
	}

	public void setRoundPx(int roundPx) {
		this.roundPx = roundPx;
	}

	public void setShowType(CacheConsts.ImageShowType showType) {
		this.showType = showType;
	}

	public void setTotal(long total) {
		this.total = total;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
