package com.fenranix.shaobings.flow_control.utils.image;

import wo.pribetro.wo.lib.tools.IUtil;

// drawableToBitmap 用 IUtil 的（头像是 BitmapDrawable）
public class ImageUtils extends IUtil {
}
