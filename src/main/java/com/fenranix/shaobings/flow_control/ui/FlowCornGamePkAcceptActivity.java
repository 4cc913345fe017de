/*
 * Shows the screen for a player who has received a face-to-face PK challenge. onCreate copies the
 * incoming PkFaceLaunchInfo extra into pkInfo and saves it, then builds the masked challenger
 * message. It registers wsListener on the shared WebSocketManager connection only if that
 * connection is already open. refusePk sends PkFaceRefuse and closes the screen, and
 * requestPkResult sends PkFacePKResult with the selected type. Click, socket and dialog handlers
 * are separate classes built with this activity. onStart reports status 4 through
 * FlowCornGamePkSearchActivity, and onDestroy removes the listener.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.PkFaceLaunchInfo;
import com.fenranix.shaobings.flow_control.bean.BeanFaceToFacePkInfo;
import com.fenranix.shaobings.flow_control.utils.DebugLog;
import com.fenranix.shaobings.flow_control.utils.WebSocketManager;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class FlowCornGamePkAcceptActivity extends GamePkBaseActivity {
	private TextView messageView;
	private View refuseButton;
	String gameId;
	boolean isRefused = false;

	BeanFaceToFacePkInfo pkInfo = new BeanFaceToFacePkInfo();

	/**
	 * One instance serves the whole activity lifetime, so the object given to addListener is the
	 * same one removeListener gets in onDestroy.
	 */
	private de.tavendo.autobahn.WebSocketHandler wsListener = new PkAcceptSocketListener(this);

	/**
	 * The refusal is sent only while the shared socket is connected, but finish() runs in every
	 * case, so the screen closes even when nothing was sent. The pkgameid key is filled from
	 * getGameid().
	 */
	void refusePk(BeanFaceToFacePkInfo info) {
		WebSocketManager.getClient();
		if (WebSocketManager.isConnected()) {

			try {
				JSONObject obj = new JSONObject();
				obj.put("op", "PkFaceRefuse");
				obj.put("pkgameid", info.getGameid());
				obj.put("launchid", info.getLaunchid());

				DebugLog.log("******PkFaceRefuse:" + obj.toString());

				WebSocketManager.getClient().sendTextMessage(obj.toString());
			} catch (JSONException e2) {
				e2.printStackTrace();
			}
		}
		finish();
	}

	/**
	 * 接收PK请求后，请求pk结果
	 */
	final void requestPkResult() {
		// The searching state and opponent are shown before the connection check, so the waiting
		// UI appears even when no request goes out. launchid comes from pkInfo as filled in
		// onCreate.
		showSearching();
		retryDelay(2);
		showOpponent(pkInfo.getMobile());
		if (WebSocketManager.isConnected()) {

			try {
				JSONObject obj = new JSONObject();
				obj.put("op", "PkFacePKResult");
				obj.put("launchid", pkInfo.getLaunchid());
				obj.put("pknum", getSelectedType());
				DebugLog.log("&&&&&&PkFacePKResult request data:"
						+ obj.toString());
				WebSocketManager.getClient().sendTextMessage(obj.toString());
			} catch (JSONException e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * 发起面对面PK请求
	 */
	public void startFacePk(String sdkid, BeanFaceToFacePkInfo info) {
		showSearching();
		retryDelay(2);
		showOpponent(info.getMobile());
		// The listener is added before sending so the reply can reach this screen; onCreate may
		// already have added it when the socket was open.
		WebSocketManager.addListener(wsListener);
		if (WebSocketManager.isConnected()) {

			try {
				JSONObject obj = new JSONObject();
				obj.put("op", "PkFacePK");
				obj.put("pkgameid", info.getPkgameid());
				obj.put("gameid", info.getGameid());
				obj.put("mobile", info.getMobile());
				obj.put("pkmobile", info.getPkmobile());
				obj.put("chip", info.getChip());
				obj.put("num", info.getNum());
				obj.put("pknum", info.getPknum());
				obj.put("sdkid", sdkid);
				obj.put("launchid", info.getLaunchid());

				DebugLog.log("&&&&&&PkFacePK request data:" + obj.toString());

				WebSocketManager.getClient().sendTextMessage(obj.toString());
			} catch (JSONException e2) {
				e2.printStackTrace();
			}
		}
	}

	@Override
	public String getSubtitle() {
		return "接受PK";
	}

	@Override
	public String getBackText() {
		return "";
	}

	/**
	 * The challenger number is masked to its first and last three characters, e.g. "12345678901"
	 * gives "123****901". A number shorter than three characters throws in the first substring;
	 * that is caught, so only "玩家" precedes the rest of the text.
	 */
	public void initTitleBar() {
		refuseButton = findViewById(R.id.refuse);
		messageView = (TextView) findViewById(R.id.message);

		StringBuffer sb = new StringBuffer();
		sb.append("玩家");
		if (pkInfo.getMobile() != null) {
			try {
				sb.append(pkInfo.getMobile().substring(0, 3));
				sb.append("****");
				sb.append(pkInfo.getMobile().substring(
						pkInfo.getMobile().length() - 3,
						pkInfo.getMobile().length()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The line break is written as <br /> because the text is rendered through Html.fromHtml.
		sb.append("向你发起挑战<br />").append(
				"下注" + pkInfo.getChip() + "流量币");

		messageView.setText(Html.fromHtml(sb.toString()));

		Animation operatingAnim = AnimationUtils.loadAnimation(context,
				R.anim.rotate);

		LinearInterpolator lin = new LinearInterpolator();
		// The linear interpolator keeps the rotation speed constant instead of easing at each
		// cycle.
		operatingAnim.setInterpolator(lin);
		findViewById(R.id.loading_icon).startAnimation(operatingAnim);
	}

	public void bindListeners() {
		refuseButton
				.setOnClickListener(new PkAcceptShowClickListener(this));

		headerView
				.setOnClickListener(new PkAcceptConfirmClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The loading icon is made visible for any result; the confirm dialog appears only for
		// result code 200.
		loadingIcon.setVisibility(View.VISIBLE);
		if (200 == resultCode) {
			DialogFactory.showConfirmDialog(context, resultText,
					new PkAcceptExitCallback(this),
					new PkAcceptCloseCallback(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.flow_corn_game_pk_accept);
		super.onCreate(savedInstanceState);
		Bundle b = getIntent().getExtras();
		// Without the extra, pkInfo keeps its defaults and nothing is saved, so the message has no
		// number.
		if (b != null && b.containsKey("beanFaceToFacePkInfo")) {
			PkFaceLaunchInfo bean3 = (PkFaceLaunchInfo) b
					.getSerializable("beanFaceToFacePkInfo");
			pkInfo.setChip(bean3.getChip());
			pkInfo.setGameid(bean3.getGameid());
			pkInfo.setPkgameid(bean3.getPkgameid());
			pkInfo.setLaunchid(bean3.getLaunchid());
			pkInfo.setMobile(bean3.getMobile());
			pkInfo.setMoney(bean3.getMoney());

			pkInfo.saveSelfAsJson(context);// 本地持久化
		}
		// This runs after pkInfo is filled, because initTitleBar reads the mobile and chip from
		// it.
		initTitleBar();
		bindListeners();

		// When the socket is not yet connected, no listener is registered here, and socket
		// messages do not reach this screen.
		if (WebSocketManager.isConnected()) {
			WebSocketManager.addListener(wsListener);
		}
	}

	@Override
	protected void onDestroy() {
		WebSocketManager.removeListener(wsListener);
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		// Status 4 is reported before super.onStart; the call does nothing when the socket is down
		// or the lobby has no online player.
		FlowCornGamePkSearchActivity
				.notifyStatusChange(4);
		super.onStart();
	}

}
