/*
 * Runs the user center screen. onCreate binds the views and their click listeners, then fills the
 * name, mobile and avatar from stored UserInfo, and onResume shows or hides the unread message
 * badge. The ImagePickerActivity overrides give a 480 by 480 limit and name the avatar view. A
 * drawn avatar is processed and saved through AsyncUtil, and uploadAvatar shows a spinner while
 * the upload runs.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.MsgUnreadUtil;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.ImageOptions;
import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.utils.file.ImageFileWriter;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * 用户中心
 */
public class UserCenterActivity extends ImagePickerActivity {

    private ImageView avatarView;
    TextView nameView;
    private TextView mobileView;
    private View myOrderView, uploadAvatarView, logoutView;
    /**
     * saveAvatarBitmap also writes this name literally when it creates the file, so the two must
     * stay the same.
     */
    private final String avatarFileName = "head_icon_name.png";
    /**
     * The external storage root is read once, when the activity object is built, and is the folder
     * the avatar PNG is written to.
     */
    final String cachePath = Environment.getExternalStorageDirectory().getAbsolutePath();

    Handler handler = new UserCenterHandler(this);

    @Override
    public String getTitleText() {
        return "用户中心";
    }

    @Override
    public String getActionText() {
        return "返回";
    }

    public void bindViews() {
        avatarView = (ImageView) findViewById(R.id.avatarId);
        nameView = (TextView) findViewById(R.id.nameId);
        mobileView = (TextView) findViewById(R.id.mobileId);
        myOrderView = findViewById(R.id.myOrderItemId);
        uploadAvatarView = findViewById(R.id.uploadAvatarId);
        logoutView = findViewById(R.id.logoutActionId);
    }

    public void bindListeners() {
        findViewById(R.id.shortcutActionId).setOnClickListener(new OpenShortcutClickListener(this));
        nameView.setOnClickListener(new ShowNameDialogClickListener(this));
        myOrderView.setOnClickListener(new MyOrderClickListener(this));
        uploadAvatarView.setOnClickListener(new AvatarDialogClickListener(this));
        logoutView.setOnClickListener(new LogoutClickListener(this));
    }

    private void refreshUserInfo() {
        UserInfo userInfo = UserInfo.getDataFromPreferences(context);
        // A blank name shows a prompt instead of an empty label; this view is also the tap target
        // for ShowNameDialogClickListener.
        if (StringUtils.isBlank(userInfo.getName())) {
            nameView.setText("点此设置用户名");
        } else {
            nameView.setText(userInfo.getName());
        }
        mobileView.setText(userInfo.getMobile());
        // A picture is loaded only when the URL is not blank; otherwise the avatar view keeps what
        // the layout gives it.
        if (!StringUtils.isBlank(userInfo.getPicUrl())) {
            ImageLoader.getInstance().displayImage(userInfo.getPicUrl(), avatarView, ImageOptions.getOptions(R.drawable.icon_default_left_avatar_fg));
        }
    }

    @Override
    public void onAvatarDrawn(Drawable drawable) {
        // AvatarProcessCallable does the work on the picked drawable through goAsync, and
        // AvatarSaveCallback receives its result.
        AsyncUtil.goAsync(new AvatarProcessCallable(this, drawable), new AvatarSaveCallback(this));
    }

    final void uploadAvatar() {
        // The spinner is shown before the upload starts and is handed to UploadHeaderCallback
        // along with this activity.
        LoadingDialog progressDialog = DialogFactory.createSpinner(UserCenterActivity.this.context);
        progressDialog.show();
        AsyncUtil.goAsync(new AvatarUploadCallable(this), new UploadHeaderCallback(this, progressDialog));
    }

    public boolean saveAvatarBitmap(Bitmap avatarBitmap) {
        boolean result = false;
        File file = new File(cachePath + "/" + "head_icon_name.png");
        try {
            // Any old file is deleted and an empty one created first; an IOException here or in
            // the write leaves result false.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The bitmap is compressed to PNG in memory, and the quality value 50 has no effect
            // because PNG is lossless. ImageFileWriter then writes the bytes to the same folder
            // and name.
            avatarBitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
            new ImageFileWriter().write(cachePath, "/" + avatarFileName, out.toByteArray());
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Picked images are limited to 480 in each dimension, and isRefreshable returns false.
     */
    @Override
    public int getMaxWidth() {
        return 480;
    }

    @Override
    public int getMaxHeight() {
        return 480;
    }

    @Override
    public int[] getIconIds() {
        return new int[]{R.id.avatarId};
    }

    @Override
    public boolean isRefreshable() {
        return false;
    }

    public void setPlaceholderAvatar() {
        // The default avatar is set as the view's background, not its image content.
        avatarView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_default_left_avatar_fg));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.user_center);
        super.onCreate(savedInstanceState);

        bindViews();
        bindListeners();
        // refreshUserInfo runs after bindViews because it writes to nameView, mobileView and
        // avatarView, which are null until bound.
        refreshUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge is rechecked on every resume, so it updates after returning from another
        // screen: a count above 0 shows it, and otherwise it is hidden with GONE.
        if (MsgUnreadUtil.getInstance().getUnreadMsgCount(context) > 0) {
            findViewById(R.id.homeMsgAlertId).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.homeMsgAlertId).setVisibility(View.GONE);
        }
    }
}
