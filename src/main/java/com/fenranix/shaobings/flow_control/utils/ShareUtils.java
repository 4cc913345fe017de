/*
 * Opens the ShareSDK one-key share dialog with the app's fixed title, text and links. shareDefault
 * uses the launcher image under ImageFileWriter.dir. shareCustom takes an image path and falls
 * back to the fixed title and text when the given ones are blank.
 */
package com.fenranix.shaobings.flow_control.utils;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.utils.file.ImageFileWriter;

public class ShareUtils {

	public static void shareDefault(Context context) {
		// initSDK runs on every call before OnekeyShare is built, so neither method depends on
		// setup done elsewhere.
		ShareSDK.initSDK(context);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权  
		oks.disableSSOWhenAuthorize();
		// 设置分享通知栏中图标
		oks.setNotification(R.drawable.ic_launcher, context.getString(R.string.app_name));
		// title标题，微信、QQ和QQ空间等平台使用
		oks.setTitle("流量哨兵，免费拿流量神器");
		// titleUrl QQ和QQ空间跳转链接
		oks.setTitleUrl("http://www.flowapp.example/share.html");
		// text是分享文本，所有平台都需要这个字段
		oks.setText("玩游戏，邀好友，下载应用可免费拿流量，廉价流量包尽在流量哨兵，点击加入！http://short.example/share");
		// imagePath是图片的本地路径，Linked-In以外的平台都支持此参数
		oks.setImagePath(ImageFileWriter.dir+"ic_launcher.png");
		// url在微信、微博，Facebook等平台中使用
		oks.setUrl("http://www.flowapp.example/share.html"); 
		// site是分享此内容的网站名称，仅在QQ空间使用
		oks.setSite(context.getString(R.string.app_name));
		oks.setSiteUrl("http://www.flowapp.example/share.html");
		// 启动分享GUI
		oks.show(context);
	}

	/**
	 * imagePath is not checked; a null path reaches setImagePath as it is.
	 */
	public static void shareCustom(Context context,String imagePath,String title,String text){
		ShareSDK.initSDK(context);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权  
		oks.disableSSOWhenAuthorize();
		// 设置分享通知栏中图标
		oks.setNotification(R.drawable.ic_launcher, context.getString(R.string.app_name));
		// title标题，微信、QQ和QQ空间等平台使用

		if (StringUtils.isBlank(title)){
			// isBlank treats null, empty and whitespace-only titles alike, so "  " also gets the
			// default title.
			oks.setTitle("流量哨兵，免费拿流量神器");
		}else {
			oks.setTitle(title);
		}

		// titleUrl QQ和QQ空间跳转链接
		oks.setTitleUrl("http://www.flowapp.example/share.html");
		// text是分享文本，所有平台都需要这个字段

		if (StringUtils.isBlank(text)){
			// The same blank rule applies to text; the default text carries its own link.
			oks.setText("玩游戏，邀好友，下载应用可免费拿流量，廉价流量包尽在流量哨兵，点击加入！http://short.example/share");
		}else{
			oks.setText(text);
		}

		// imagePath是图片的本地路径，Linked-In以外的平台都支持此参数
		oks.setImagePath(imagePath);
		
		// url在微信、微博，Facebook等平台中使用
		oks.setUrl("http://www.flowapp.example/share.html"); 
		// site是分享此内容的网站名称，仅在QQ空间使用
		oks.setSite(context.getString(R.string.app_name));
		oks.setSiteUrl("http://www.flowapp.example/share.html");
		// 启动分享GUI
		oks.show(context);
	}
}
