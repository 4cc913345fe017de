/*
 * Holds image-loading settings that cannot be changed after construction. Instances are made only
 * from an ImageOptionsBuilder, whose values are copied once into final fields.
 */
package wo.pribetro.wo.lib.tools;

/****
 * 图片加载选项类
 *
 */
public final class ImageOptions {
  private final int maxWidth;//最大宽度
  private final int maxHeight;//最大高度
  private final int roundPx;//圆角的像素
  private final int emptyResId;//空图片ID
  private final boolean loadEnabled;//是否允许加载
  private final int failedResId;//失败显示图片ID
  private final int beforeResId;//加载前显示图标
  private final boolean isBackGround;//是否作为背景加载
  private final boolean keepOriginal;//保持原图
  private final CacheConsts.ImageShowType showType;//显示模式

  /**
   * Copies all ten values from the builder at this moment, so later setter calls on the same
   * builder leave this instance unchanged. A null builder throws NullPointerException.
   */
  public ImageOptions(ImageOptionsBuilder builder) {

    this.maxWidth = builder.maxWidth;
    this.maxHeight = builder.maxHeight;
    this.roundPx = builder.roundPx;
    this.emptyResId = builder.emptyResId;
    this.loadEnabled = builder.loadEnabled;
    this.failedResId = builder.failedResId;
    this.beforeResId = builder.beforeResId;
    this.isBackGround = builder.isBackGround;
    this.showType = builder.showType;
    this.keepOriginal = builder.keepOriginal;
  }

  public int getEmptyResId() {
    return emptyResId;
  }

  public boolean isLoadEnabled() {
    return loadEnabled;
  }

  public int getFailedResId() {
    return failedResId;
  }

  public int getBeforeResId() {
    return beforeResId;
  }

  public CacheConsts.ImageShowType getShowType() {
    return showType;
  }

}
