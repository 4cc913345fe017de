/*
 * Converts the avatar Drawable to a Bitmap and hands it to the activity to save. The Drawable is
 * captured at construction, so both steps wait until call() runs.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.fenranix.shaobings.flow_control.utils.image.ImageUtils;

import java.util.concurrent.Callable;

/**
 * 头像处理调用
 */
class AvatarProcessCallable implements Callable<Boolean> {
    final UserCenterActivity activity;
    private final Drawable avatar;

    AvatarProcessCallable(UserCenterActivity paramUserCenterActivity, Drawable paramDrawable) {
        this.activity = paramUserCenterActivity;
        this.avatar = paramDrawable;
    }

    public Boolean call() {
        Bitmap localBitmap = ImageUtils.drawableToBitmap(this.avatar);
        // The Boolean comes straight from saveAvatarBitmap; this class adds no check of its own.
        return this.activity.saveAvatarBitmap(localBitmap);
    }
}
