/*
 * Uploads the avatar file kept in the activity's cache folder through DbProxyApi.synCustomerPic2
 * and returns that Result unchanged.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.UploadHeaderReturnBean;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * 头像上传异步调用
 */
class AvatarUploadCallable implements Callable<Result<UploadHeaderReturnBean>> {
    final UserCenterActivity activity;

    AvatarUploadCallable(UserCenterActivity paramUserCenterActivity) {
        this.activity = paramUserCenterActivity;
    }

    public Result<UploadHeaderReturnBean> call() {
        // The path is always cachePath plus the fixed name head_icon_name.png, so only whatever
        // was last written there is sent; the file's existence isn't checked before the call.
        File localFile = new File(this.activity.cachePath + "/" + "head_icon_name.png");
        return DbProxyApi.synCustomerPic2(this.activity.context, localFile);
    }
}
