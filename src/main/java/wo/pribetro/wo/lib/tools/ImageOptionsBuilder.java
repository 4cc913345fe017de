/*
 * Collects image-loading settings through chained setters, each of which returns this. build()
 * passes the builder to the ImageOptions constructor, which copies the current values, so one
 * builder can produce several instances.
 */
package wo.pribetro.wo.lib.tools;

public class ImageOptionsBuilder {

  /**
   * Width, height and roundPx have no setter here and stay 0 unless same-package code assigns
   * them. Resource ids default to -1, loading is enabled, and the display mode is center-crop.
   */
  int maxWidth;
  int maxHeight;
  int emptyResId = -1;// 空图片ID
  boolean loadEnabled = true;
  int failedResId = -1;// 失败显示图片ID
  int beforeResId = -1;// 加载前显示图标
  int roundPx;// 圆角的像素
  boolean isBackGround;// 是否作为背景加载
  boolean keepOriginal = false; // 保持原图
  CacheConsts.ImageShowType showType = CacheConsts.ImageShowType.IMAGE_CORNER_CENTERCROP;// 显示模式

  public ImageOptions build() {
    return new ImageOptions(this);
  }

  public ImageOptionsBuilder setShowType(CacheConsts.ImageShowType showType) {
    this.showType = showType;
    return this;
  }

  public ImageOptionsBuilder setBackGround(boolean isBackGround) {
    this.isBackGround = isBackGround;
    return this;
  }

  public ImageOptionsBuilder setEmptyResId(int emptyResId) {
    this.emptyResId = emptyResId;
    return this;
  }

  public ImageOptionsBuilder setFailedResId(int failedResId) {
    this.failedResId = failedResId;
    return this;
  }

  public ImageOptionsBuilder setBeforeResId(int beforeResId) {
    this.beforeResId = beforeResId;
    return this;
  }

}
