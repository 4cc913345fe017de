/*
 * Runs the face-to-face PK lobby. onCreate opens the shared WebSocketManager connection with a
 * PkFacePlayerOnline login payload and sets up an initially empty player list. It also registers a
 * receiver for screen on and off. The static onlinePlayer is shared with the other PK screens:
 * notifyStatusChange takes its game id, and the other PK screens report 3 and 4 while this one
 * reports 5. onDestroy clears onlinePlayer, removes the listener, disconnects the shared socket
 * and unregisters the receiver, so later status reports from any screen do nothing.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.ServerConfig;
import com.fenranix.shaobings.flow_control.bean.PkFaceLaunchInfo;
import com.fenranix.shaobings.flow_control.bean.GetOnlinePkPlayersBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.ui.adapter.PkPlayerAdapter;
import com.fenranix.shaobings.flow_control.ui.service.FlowMonitor;
import com.fenranix.shaobings.flow_control.utils.DebugLog;
import com.fenranix.shaobings.flow_control.utils.WebSocketManager;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FlowCornGamePkSearchActivity extends TitleActivity {

	/**
	 * When true, the next onStart skips the status report and resets the flag.
	 */
	boolean resumeSkip = false;
	boolean paused = false;
	boolean isVisible = true;
	Context context2;
	private View searchButton;
	EditText searchInput;
	ListView playerList;
	de.tavendo.autobahn.WebSocketHandler connectionListener = new PkSocketHandler(this);
	private final BroadcastReceiver screenReceiver = new ScreenReceiver(this);
	/**
	 * It is static so the static notifyStatusChange can be called from other activities; it is
	 * null until set elsewhere and is reset in onDestroy.
	 */
	static GetOnlinePkPlayersBean onlinePlayer;

	/**
	 * 向服务器上报当前玩家状态
	 */
	public static void notifyStatusChange(int status){
		// The status message is built by GamePkBaseActivity.buildStatusJson, and the call does
		// nothing when the socket is down or onlinePlayer is null.
		WebSocketManager.getClient();
		if (WebSocketManager.isConnected()
				&& onlinePlayer != null) {

			String msg = GamePkBaseActivity.buildStatusJson(onlinePlayer.getGameid(), status);

			DebugLog.log("******PkFacePlayerStatusChange:"
					+ msg);

			WebSocketManager.getClient().sendTextMessage(msg);
		}
	}
	
	/**
	 * The accept message sets pkgameid from the launch info's gameid; nothing is sent when
	 * disconnected, and the screen stays open.
	 */
	void acceptPk(PkFaceLaunchInfo info) {
		WebSocketManager.getClient();
		if (WebSocketManager.isConnected()) {

			try {
				JSONObject obj = new JSONObject();
				obj.put("op", "PkFaceAccept");
				obj.put("pkgameid", info.getGameid());
				obj.put("launchid", info.getLaunchid());
				DebugLog.log("******PkFaceAccept:"
						+ obj.toString());

				WebSocketManager.getClient().sendTextMessage(obj.toString());
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
	}
	
	/**
	 * The login payload is built and handed to connect only when the shared socket is not already
	 * connected. dver is the version code concatenated with "", so 12 becomes "12".
	 */
	private void sendOnlineStatus() {
		WebSocketManager.getClient();
		if (!WebSocketManager.isConnected()) {
			try {
				JSONObject obj = new JSONObject();
				obj.put("op", "PkFacePlayerOnline");
				obj.put("dtype", 1);
				obj.put("dver", App.getInstance().getAppInfo()
						.getVersionCode() + "");
				UserInfo info = UserInfo.getDataFromPreferences(context2);
				obj.put("mobile", info.getMobile());
				obj.put("pwd", UserInfo.getTokenFLowBlank(context2));
				obj.put("lng", FlowMonitor.getLongitude());
				obj.put("lat", FlowMonitor.getLatitude());
				// 日志中不输出登录凭证
				JSONObject logObj = new JSONObject(obj.toString());
				logObj.put("pwd", "***");
				DebugLog.log("******PkFacePlayerOnline:"
						+ logObj.toString());

				WebSocketManager.connect(ServerConfig.wsUrl,
						obj.toString(), connectionListener);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
	}
	
	/**
	 * Both screen actions go to one receiver, which onDestroy unregisters.
	 */
	private void registerScreenReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		registerReceiver(screenReceiver, filter);
	}

	public void loadData(final Context context, final String mobile) {
		// The spinner is shown before the async search starts and is handed to the callback along
		// with the context.
		final LoadingDialog loadingDialog = DialogFactory.createSpinner(context);
		loadingDialog.show();
		
		AsyncUtil.goAsync(new SearchOnlinePkPlayersTask(this,context,mobile),new SearchOnlinePkPlayersCallback(this,loadingDialog,context));
	}

	public void backBtnClick(View view) {
		finish();
	}

	@Override
	public String getTitleText() {
		return "面对面PK";
	}

	@Override
	public String getActionText() {
		return "";
	}
	
	
	
	public void gotoHistoryActivity(View view){
		launch(context2, FlowCornGamePkHistoryActivity.class);
	}

	public void initViews() {
		searchButton = findViewById(R.id.search_input_btn);
		searchInput = (EditText) findViewById(R.id.search_input);
		playerList = (ListView) findViewById(R.id.list);
		PkPlayerAdapter adapter = new PkPlayerAdapter(this,
				new ArrayList<>());
		playerList.setAdapter(adapter);

		((TextView) findViewById(R.id.right_action)).setText("分享");

		Animation operatingAnim = AnimationUtils.loadAnimation(context2,
				R.anim.rotate);
		// 匀速
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		findViewById(R.id.loading_icon).startAnimation(operatingAnim);
	}

	public void bindListeners() {
		searchButton.setOnClickListener(new SearchClickListener(this));
		findViewById(R.id.right_action).setOnClickListener(new ShareFileClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.flow_corn_game_pk_search);		
		super.onCreate(savedInstanceState);
		// context2 must be set before sendOnlineStatus, which reads the stored user and token
		// through it.
		context2 = this;
		sendOnlineStatus();
		initViews();
		bindListeners();
		registerScreenReceiver();
	}

	@Override
	protected void onDestroy() {
		// onlinePlayer is cleared first, so status calls from other screens stop sending while the
		// socket shuts down.
		onlinePlayer = null;
		WebSocketManager.removeListener(connectionListener);
		WebSocketManager.disconnect();
		if (screenReceiver != null) {
			unregisterReceiver(screenReceiver);
		}
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		isVisible = true;
		// resumeSkip 为真时跳过一次状态上报
		if (resumeSkip) {
			resumeSkip = false;
		} else {
			notifyStatusChange(5);
		}
		super.onStart();
	}

	public void rightTxtClick(View view) {
		Toast.makeText(this, "dd", Toast.LENGTH_SHORT).show();
	}

}
