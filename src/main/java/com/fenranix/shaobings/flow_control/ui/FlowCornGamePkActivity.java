/*
 * Shows the betting screen for a PK game in one of two modes, chosen by whether the intent carries
 * a "pkmobile" extra: face-to-face when it does, online when it does not. onCreate reads that
 * extra and "gameid", saving the game id into the stored BeanFaceToFacePkInfo, and then builds a
 * ChipPager for choosing the bet. PK requests travel over the shared WebSocketManager client, with
 * pkListener added before each send. User info and robot results are fetched through AsyncUtil
 * callables and callbacks built with this activity. onStart reports status 3 to the lobby, and
 * cleanup in onDestroy depends on the mode.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.PkRobotInfo;
import com.fenranix.shaobings.flow_control.bean.BeanFaceToFacePkInfo;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.DebugLog;
import com.fenranix.shaobings.flow_control.utils.FlowUtils;
import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.utils.WebSocketManager;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.ChipPager;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class FlowCornGamePkActivity extends GamePkBaseActivity {
	public LoadingDialog loadingDialog;
	ChipPager betSlider;

	boolean isSearching = false;
	/**
	 * In this file it is only checked and disconnected, in stopSearch and in onDestroy for online
	 * mode; it is separate from the shared WebSocketManager client.
	 */
	public de.tavendo.autobahn.WebSocketConnection connection = new de.tavendo.autobahn.WebSocketConnection();
	String pkMobile;
	private String gameId;
	private de.tavendo.autobahn.WebSocketHandler pkListener = new PkSocketListener(this);
	String robotId;
	PkRobotInfo robotInfo;

	/**
	 * 扣除本局押注的金额
	 */
	final void deductMoney(int bet) {
		// Reads the stored user, subtracts the bet and saves the result; e.g. a balance of 100
		// with a bet of 20 becomes 80. Nothing here stops the balance going below zero.
		UserInfo info = UserInfo.getDataFromPreferences(context);
		info.setMoney(info.getMoney() - bet);
		info.saveSelfAsJson(context);// 本地持久化
	}

	/**
	 * 通过websocket向服务器发起PK
	 */
	final void startFakePkConnect(int position) {
		// pkListener is added even when the socket is down. chip comes from the slider, num from
		// the selected type, pkgameid from the "gameid" extra, and each call generates a fresh
		// sdkid token.
		WebSocketManager.getClient();
		WebSocketManager.addListener(pkListener);
		if (WebSocketManager.isConnected()) {

			try {
				JSONObject obj = new JSONObject();
				obj.put("op", "PkFaceLaunch");
				obj.put("chip", betSlider.getChip());
				obj.put("num", getSelectedType());
				obj.put("pkgameid", gameId);
				obj.put("sdkid", FlowUtils.generateToken());
				DebugLog.log("&&&&&&startFackPkConnect request data:"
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
		// This sends the same fields as the accept screen's version, except launchid, and uses
		// pkListener.
		showSearching();
		retryDelay(2);
		showOpponent(info.getMobile());

		WebSocketManager.addListener(pkListener);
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

				DebugLog.log("&&&&&&PkFacePK request data:" + obj.toString());

				WebSocketManager.getClient().sendTextMessage(obj.toString());
			} catch (JSONException e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * 一秒后继续处理
	 */
	public void retryAfterDelay(int position) {
		retryDelay(2);
		// The runnable is posted on the main looper and runs after 1000 ms.
		Handler h = new Handler(getMainLooper());
		h.postDelayed(new ScrollToPositionRunnable(this,position), 1000L);
	}

	public void requestCheck(int position) {
		// User info is fetched off the main thread, and the callback receives the same position.
		AsyncUtil.goAsync(new FetchUserInfoCallable(this),
				new UserInfoResultCallback(this, position));
	}

	/**
	 * 和机器人比赛
	 */
	public void matchRobot(final int position) {
		// Without robot info, a toast is shown and position is passed as the amount both to
		// deductMoney and to the async PkWithRobot call.
		if (robotInfo == null) {
			Toast.makeText(context, "没有机器人信息", Toast.LENGTH_LONG).show();
			deductMoney(position);
			DbProxyApi
					.runAsyncTask(context, position, "参与人机大战游戏失败，退还流量币", "PkWithRobot");
		} else {
			AsyncUtil.goAsync(new FetchPkResultCallable(this),
					new PkResultCallback(this));
		}
	}

	@Override
	public String getSubtitle() {
		// A non-empty pkMobile selects the face-to-face subtitle.
		return !StringUtils.isEmpty(pkMobile) ? "面对面PK"
				: "在线PK";
	}

	@Override
	public String getBackText() {
		return "玩流量";
	}

	public void initTitleBar() {
		final ViewPager vp = (ViewPager) findViewById(R.id.pager);
		// The ChipPager wraps the ViewPager and its tip text, and startFakePkConnect reads the bet
		// from it.
		betSlider = new ChipPager(context, vp, (TextView) findViewById(R.id.chip_tip));
		Animation operatingAnim = AnimationUtils.loadAnimation(context,
				R.anim.rotate);

		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		findViewById(R.id.loading_icon).startAnimation(operatingAnim);
	}

	public void bindListeners() {
		headerView
				.setOnClickListener(new PkButtonClickListener(this));
	}

	public void dismissDialog() {
		// Any exception from dismiss is caught and logged, so closing the dialog cannot crash the
		// screen.
		try {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	public void stopSearch() {
		showIdle();
		if (connection.isConnected()) {
			connection.disconnect();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		loadingIcon.setVisibility(View.VISIBLE);
		if (200 == resultCode) {
			// Online mode stops searching and shows a dialog with no callbacks, while face-to-face
			// mode passes close and exit callbacks.
			if (pkMobile == null) {
				stopSearch();
				DialogFactory.showConfirmDialog(context, resultText, null,
						null);
			} else {
				DialogFactory.showConfirmDialog(context, resultText,
						new CloseActivityCallback(this),
						new ExitActivityCallback(this));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.flow_corn_game_pk_main);
		Bundle b = getIntent().getExtras();
		if (b != null && b.containsKey("pkmobile")) {
			pkMobile = b.getString("pkmobile");
		}

		// The game id is also written into the stored face-to-face info, so later reads of that
		// record carry it.
		if (b != null && b.containsKey("gameid")) {
			gameId = b.getString("gameid");
			BeanFaceToFacePkInfo info = BeanFaceToFacePkInfo
					.getDataFromPreferences(this);
			info.setPkgameid(gameId);
			info.saveSelfAsJson(this);// 本地持久化
		}

		super.onCreate(savedInstanceState);
		initTitleBar();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		// Online mode disconnects this activity's own connection; face-to-face mode only removes
		// its listener and leaves the shared connection open.
		if (StringUtils.isEmpty(pkMobile)) {
			if (connection.isConnected()) {
				connection.disconnect();
			}
		} else {
			WebSocketManager.removeListener(pkListener);
		}
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		// Status 3 is reported before super.onStart.
		FlowCornGamePkSearchActivity
				.notifyStatusChange(3);
		super.onStart();
	}

}
