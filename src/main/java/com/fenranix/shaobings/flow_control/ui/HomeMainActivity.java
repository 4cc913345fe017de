/*
 * Runs the home screen, which shows a gauge and text for the total, used and remaining flow read
 * from stored user info. Data flows from UserInfo preferences into the totalFlow, usedFlow and
 * remainingFlow fields, and from there into the text views and the gauge sweep. Background tasks
 * refresh the account, measure speed and report flow usage. An event bus signals login, flow
 * refresh and registration. The static pendingRefresh flag lets other screens ask for an account
 * refresh that onStart performs. Listeners and worker threads are started in onCreate and released
 * in onDestroy.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.MsgUnreadUtil;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.ui.service.FailHttpRequestService;
import com.fenranix.shaobings.flow_control.utils.DensityUtil;
import wo.pribetro.wo.lib.tools.NetworkUtils;
import com.fenranix.shaobings.flow_control.utils.PreferenceUtils;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.netspeed.DownloadSpeedTester;
import com.fenranix.shaobings.flow_control.utils.netspeed.UploadRequest;
import com.fenranix.shaobings.flow_control.utils.event.ActionCallback;
import com.fenranix.shaobings.flow_control.utils.event.EventBus;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.GaugeView;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.math.BigDecimal;

/**
 * 首页Activity
 */
public class HomeMainActivity extends BaseActivity {

	private TextView accountText;
	private TextView remainText;

	private TextView totalText;

	private TextView usedText;

	LoadingDialog loadingDialog;

	private GaugeView flowGauge;

	Handler uiHandler = new HomeMessageHandler(this);

	/**
	 * Static counter, reset to 0 each time startFlowQuery begins a new query.
	 */
	public static long queryStamp;

	/**
	 * Stopped in onDestroy whenever it has been set.
	 */
	UploadRequest fluxTimer;

	int unlockMoney;

	/**
	 * Static counter, reset to 0 each time startTimer starts an upload run.
	 */
	public static long flowRefreshStamp;

	private ImageButton helpIcon;

	private ImageButton settingsIcon;

	private ImageButton menuButton;

	private Button exchangeButton;

	private Button packageButton;

	private Button fluxButton;

	private Button recordButton;

	DownloadSpeedTester fluxQueryTask;

	TextView unlockMoneyText;

	private View bannerView;
	TextView bannerText;
	TextView titleText;
	TextView subtitleText;

	/**
	 * Gauge angle and labels use these three values after they are rounded to one decimal.
	 */
	private float totalFlow;
	private float usedFlow;
	private float remainingFlow;

	private TextView headerText;

	boolean warned = false;

	/**
	 * Time of the last back press that showed the exit toast; 0 means none yet.
	 */
	private long lastBackPress = 0;

	PullToRefreshScrollView scrollRefresh;

	private ActionCallback loginCallback;

	private ActionCallback refreshCallback;
	private ActionCallback registerCallback;

	/**
	 * Static, so other activities can set it. GameCornExchangeActivity.get3GameUrl sets it, and
	 * onStart clears it and refreshes the account once.
	 */
	public static boolean pendingRefresh = false;
	String[] marqueeLines = new String[] { "", "", "", "",
			"" };
	int marqueeIndex = 0;

	/**
	 * Byte-counter baselines read from TrafficStats just before the query or upload threads start.
	 */
	long tickStart;
	long tickEnd;

	void fetchUserInfo(UserInfo userInfo) {
		AsyncUtil.goAsync(new UserRefreshCallable(this, userInfo),
				new UserInfoSaveCallback(this));
	}

	/**
	 * Unlike fetchUserInfo, this hands the caller's callback to LoginCallback so the caller learns
	 * the result.
	 */
	void fetchUserInfoWithCallback(final UserInfo userInfo,
			final Callback<UserInfo> callback) {
		AsyncUtil
				.goAsync(new LoginCallable(this, userInfo),
						new LoginCallback(this, callback, userInfo));
	}

	/**
	 * Converts the stored raw counts by dividing by 1024 and rounding half-up to one decimal. For
	 * example, tflux 1536 and uflux 500 give total 1.5 and used 0.5. Remaining is (1536 - 500) /
	 * 1024 = 1.0117, which rounds to 1.0.
	 */
	final void loadFlowStats() {
		UserInfo userInfo = UserInfo.getDataFromPreferences(context);
		totalFlow = new BigDecimal(userInfo.getTflux() / 1024f).setScale(1,
				BigDecimal.ROUND_HALF_UP).floatValue();
		usedFlow = new BigDecimal(userInfo.getUflux() / 1024f).setScale(1,
				BigDecimal.ROUND_HALF_UP).floatValue();
		// Remaining is rounded from the raw difference, not from the rounded total and used
		// values.
		remainingFlow = new BigDecimal((userInfo.getTflux() - userInfo
				.getUflux()) / 1024f).setScale(1, BigDecimal.ROUND_HALF_UP)
				.floatValue();

		unlockMoney = userInfo.getUnlockMoney();
	}

	/**
	 * Builds the gauge from the current flow fields, so loadFlowStats must run first; onCreate
	 * keeps this order.
	 */
	private void initGauge() {
		flowGauge = new GaugeView(context, getGaugeAngle(),
				DensityUtil.dip2px(context, 39f));
		((ViewGroup) findViewById(R.id.gauge_flows)).addView(flowGauge,
				DensityUtil.dip2px(context, 200f), DensityUtil.dip2px(context, 201f));
	}

	final void updateFlowText() {
		remainText.setText(remainingFlow + "");
		totalText.setText(totalFlow + "");
		usedText.setText(usedFlow + "");
	}

	/**
	 * Only changes the sweep and step speed and then requests a redraw, which also works from a
	 * non-UI thread through postInvalidate.
	 */
	final void animateGauge() {
		flowGauge.setmSweep(getGaugeAngle());
		flowGauge.setStepSpeed(2f);
		flowGauge.postInvalidate();
	}

	public void promptLogin(final Activity activity) {

		// Does nothing when no one is logged in; otherwise it asks the server to refresh the
		// account.
		if (UserInfo.isLogined(context)) {
			DbProxyApi.refreshAccount(activity, new RefreshCallback(this));
		}

	}

	public void loadHomeData(final Context context) {
		loadingDialog = DialogFactory.showSpinner(context); // 测速结束(或失败)时关闭
		AsyncUtil.goAsync(new NetSpeedCallable(this, context),
				new NetSpeedCallback(this, context));

	}

	public void submitFlowUsage(final Context context, final long tstart,
			final long tend, final String mobile) {
		AsyncUtil.goAsync(new FlowUsageCallable(this, context, tstart, tend,
				mobile), new FlowUsageCallback(this, context));
	}

	/**
	 * The baseline of received bytes is taken before the two download threads start.
	 */
	public void startFlowQuery(final Context context, String mobile) {
		queryStamp = 0;
		tickStart = TrafficStats.getTotalRxBytes();
		fluxQueryTask = new DownloadSpeedTester(2, mobile, new DownloadSpeedHandler(
				this));
		fluxQueryTask.startThreads();
	}

	/**
	 * Shows the warning at most once: the WARN_LIANTONG flag is set after the first check, whether
	 * or not the dialog was shown.
	 */
	public void warnNonUnicomUser() {
		if (UserInfo.isLogined(context)) {
			if (!PreferenceUtils.getInstance(context).getBoolean("WARN_LIANTONG")) {
				String phone = UserInfo.getDataFromPreferences(context)
						.getMobile();

				// Matches on the first three digits of the stored mobile number only.
				if (phone.startsWith("130") || phone.startsWith("131")
						|| phone.startsWith("132") || phone.startsWith("152")
						|| phone.startsWith("155") || phone.startsWith("156")
						|| phone.startsWith("185") || phone.startsWith("186")) {
					// do nothing, is unicom user.
				} else {
					DialogFactory
							.showMessage(0, context, "", "对不起，暂无法查询非联通用户套餐信息.");
				}
				PreferenceUtils.getInstance(context).putBoolean("WARN_LIANTONG", true);
			}
		}
	}

	/**
	 * Used divided by total, scaled to 360 degrees. For example, 0.5 of 1.5 gives 120 degrees.
	 */
	public float getGaugeAngle() {
		return usedFlow / totalFlow * 360;
	}

	public void initViews() {
		bannerView = findViewById(R.id.layout_banner);
		accountText = (TextView) findViewById(R.id.txt_account_nu);
		helpIcon = (ImageButton) findViewById(R.id.view_ico1);
		headerText = (TextView) findViewById(R.id.header_title);
		settingsIcon = (ImageButton) findViewById(R.id.view_ico2);

		bannerText = (TextView) findViewById(R.id.txt_banner);
		titleText = (TextView) findViewById(R.id.txt_banner_title);
		subtitleText = (TextView) findViewById(R.id.txt_banner_subtitle);
		menuButton = (ImageButton) findViewById(R.id.view_ico3);
		unlockMoneyText = (TextView) findViewById(R.id.tv_corn_number);
		fluxButton = (Button) findViewById(R.id.btn_flow_corn);
		recordButton = (Button) findViewById(R.id.btn_flux2flow_corn);
		exchangeButton = (Button) findViewById(R.id.btn_flux2charge_corn);
		packageButton = (Button) findViewById(R.id.btn_flux2comsume_corn);
		remainText = (TextView) findViewById(R.id.txt_remain);
		totalText = (TextView) findViewById(R.id.txt_speed);
		usedText = (TextView) findViewById(R.id.txt_used);

		// Fills the flow labels from the values that loadFlowStats has already set.
		updateFlowText();
		unlockMoneyText.setText(unlockMoney + "");
		scrollRefresh = (PullToRefreshScrollView) findViewById(R.id.scroll_view);
		// Only pulling down from the top triggers a refresh.
		scrollRefresh.setMode(Mode.PULL_FROM_START);
		scrollRefresh.setOnRefreshListener(new ScrollRefreshListener(this));
	}

	public void initListeners() {
		menuButton.setOnClickListener(new MenuClickListener(this));
		helpIcon.setOnClickListener(new HelpClickListener(this));
		settingsIcon.setOnClickListener(new SettingsClickListener(this));
		bannerView.setOnClickListener(new BannerClickListener(this));
		accountText.setOnClickListener(new OpenFlowUseDetailListener(this));
		fluxButton.setOnClickListener(new OpenFlowCornExchangeListener(this));
		recordButton.setOnClickListener(new OpenFlowCornGetMenuListener(this));
		exchangeButton.setOnClickListener(new OpenFlowCornPlatformListener(this));
		packageButton.setOnClickListener(new OpenFlowCornGameMenuListener(this));
	}

	/**
	 * The baseline of sent bytes is taken before the upload thread starts.
	 */
	public void startTimer() {
		flowRefreshStamp = 0L;
		tickEnd = TrafficStats.getTotalTxBytes();
		new Thread(new UploadRunnable(this)).start();
	}

	@Override
	public void onBackPressed() {
		long current = System.currentTimeMillis();
		// Exits only on a second press within 2000 ms. For example, a press at 10000 ms shows the
		// toast, and a press at 11500 ms finishes the activity.
		if (current - lastBackPress < 2000) {
			finish();
		} else {
			Toast.makeText(this, "再按一次退出流量哨兵", Toast.LENGTH_SHORT).show();
			lastBackPress = current;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_main);
		// Flow values must be loaded before initGauge and initViews, which both read them.
		loadFlowStats();
		initGauge();
		initViews();
		initListeners();

		// The callbacks are kept in fields so that onDestroy can unregister these same instances.
		loginCallback = new PostLoginListener(this);
		registerCallback = new RegisterEventCallback(this);
		refreshCallback = new RefreshEventCallback(this);
		EventBus.getInstance().register("login_success", loginCallback);
		EventBus.getInstance().register("refresh_flow", refreshCallback);
		EventBus.getInstance().register("zhuce_success", registerCallback);

		promptLogin(this);

		// SettingActivity.start is called only when a network is available.
		if (NetworkUtils.isNetworkAvailable(context)) {
			SettingActivity.start(context, false);
		}

		Intent intent = new Intent(this, FailHttpRequestService.class);
		startService(intent);

		if (!UserInfo.isLogined(context)) {
			// Starts a login when none is stored.
			DbProxyApi.loginPribeTro(this);
		}

	}

	@Override
	protected void onDestroy() {
		// Unregisters each event callback and stops the worker threads that were started, so no
		// callback reaches this activity after it is gone.
		if (loginCallback != null) {
			EventBus.getInstance().unregister(loginCallback);
		}
		if (refreshCallback != null) {
			EventBus.getInstance().unregister(refreshCallback);
		}
		if (registerCallback != null) {
			EventBus.getInstance().unregister(registerCallback);
		}
		if (fluxQueryTask != null) {
			fluxQueryTask.stopThreads();
		}
		if (fluxTimer != null) {
			fluxTimer.stopThreads();
		}
		// Calls UserInfo.loginOut each time the home screen is destroyed.
		UserInfo.loginOut(context);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("首页-HomeMainActivity");
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onPageStart("首页-HomeMainActivity");
		MobclickAgent.onResume(this);
		super.onResume();

		// Shows the unread badge on the settings icon only when the unread count is above zero.
		if (MsgUnreadUtil.getInstance().getUnreadMsgCount(context) > 0) {
			findViewById(R.id.view_ico2_read).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.view_ico2_read).setVisibility(View.GONE);
		}
		warnNonUnicomUser();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Reloads the flow figures on every start, but only the coin label is redrawn here; the
		// flow labels and gauge are not.
		loadFlowStats();
		unlockMoneyText.setText(unlockMoney + "");

		if (pendingRefresh) {
			pendingRefresh = false;
			promptLogin(this);
		}
	}
}
