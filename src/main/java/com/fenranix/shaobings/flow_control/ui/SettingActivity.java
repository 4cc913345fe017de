/*
 * Builds the settings screen. onCreate sets the layout, then bindItems fills each row's title, its
 * checkbox state and the monthly flow label, and bindListeners gives each row a click listener.
 * The rows share child ids, so each row is found by its own id and then searched for its titleId
 * or checkBoxId child. The static start does not open this screen; it runs a system version query
 * asynchronously.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.PreferenceUtils;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;

/**
 * 设置
 */
public class SettingActivity extends TitleActivity{

    /**
     * Pairs GetSysVersionCallable with VersionUpdateCallback through AsyncUtil.goAsync.
     * disMissAble is passed on to the callback unchanged.
     */
    public static void start(final Context context, boolean disMissAble) {
        AsyncUtil.goAsync(new GetSysVersionCallable(context), new VersionUpdateCallback(disMissAble, context));
    }

    @Override
    public String getTitleText() {
        return "设置";
    }

    @Override
    public String getActionText() {
        return "首页";
    }

    /**
     * 绑定表项
     */
    public void bindItems() {
        // Every row contains a titleId child, so the lookup is scoped to the row first. A plain
        // findViewById(R.id.titleId) would return only the first match in the layout.
        TextView flowDescTextView = (TextView) findViewById(R.id.flowDescTextViewId).findViewById(R.id.titleId);
        flowDescTextView.setText("每月流量套餐");

        TextView leftFlowTipTextView = (TextView) findViewById(R.id.leftFlowTipId).findViewById(R.id.titleId);
        leftFlowTipTextView.setText("剩余流量提醒");

        TextView dayFlowTextView = (TextView) findViewById(R.id.dayOutFlowId).findViewById(R.id.titleId);
        dayFlowTextView.setText("每日超量提醒");

        TextView friendShareTextView = (TextView) findViewById(R.id.friendShareId).findViewById(R.id.titleId);
        friendShareTextView.setText("分享哨兵");

        TextView unlockLimitTextView = (TextView) findViewById(R.id.unlockLimitId).findViewById(R.id.titleId);
        unlockLimitTextView.setText("免密支付额度设置");

        TextView changePwdTextView = (TextView) findViewById(R.id.changePwdId).findViewById(R.id.titleId);
        changePwdTextView.setText("修改密码");

        TextView submitSuggestTextView = (TextView) findViewById(R.id.submitSuggestId).findViewById(R.id.titleId);
        submitSuggestTextView.setText("意见反馈");

        TextView legalTextView = (TextView) findViewById(R.id.legalId).findViewById(R.id.titleId);
        legalTextView.setText("法律条款");

        TextView updateTextView = (TextView) findViewById(R.id.updateId).findViewById(R.id.titleId);
        updateTextView.setText("检查更新");

        TextView aboutUsTextView = (TextView) findViewById(R.id.aboutUsId).findViewById(R.id.titleId);
        aboutUsTextView.setText("关于我们");

        // This box belongs to the leftFlowTipId row and reflects the saved setting_show_day_flow
        // flag.
        CheckBox dayFlowCheckBox = (CheckBox) findViewById(R.id.leftFlowTipId).findViewById(R.id.checkBoxId);
        dayFlowCheckBox.setChecked(PreferenceUtils.getInstance(context).getBoolean("setting_show_day_flow"));

        // This box belongs to the dayOutFlowId row and reflects the saved
        // setting_show_flow_over_each_day flag.
        CheckBox flowOutOfEachDayCheckBox = (CheckBox) findViewById(R.id.dayOutFlowId).findViewById(R.id.checkBoxId);
        flowOutOfEachDayCheckBox.setChecked(PreferenceUtils.getInstance(context).getBoolean("setting_show_flow_over_each_day"));

        UserInfo info = UserInfo.getDataFromPreferences(context);
        TextView descTextView = (TextView) findViewById(R.id.flowDescTextViewId).findViewById(R.id.flowNumText);
        // The stored monthly total is divided by 1024 before MB is appended, so a total of 153600
        // is shown as 150.
        descTextView.setText(info.getTflux() / 1024 + "MB");
    }

    /**
     * 绑定表项点击事件的监听器
     */
    public void bindListeners() {
        // Listeners are attached to the row views found by the same ids used in bindItems, and
        // each listener is built with this activity.
        findViewById(R.id.flowDescTextViewId).setOnClickListener(new SettingEmptyClickListener(this));
        findViewById(R.id.leftFlowTipId).setOnClickListener(new DayFlowToggleClickListener(this));
        findViewById(R.id.dayOutFlowId).setOnClickListener(new FlowOverEachDayToggleClickListener(this));
        findViewById(R.id.friendShareId).setOnClickListener(new SettingUtilClickListener(this));
        findViewById(R.id.unlockLimitId).setOnClickListener(new SettingActionClickListener(this));
        findViewById(R.id.changePwdId).setOnClickListener(new SettingDialogClickListener(this));
        findViewById(R.id.submitSuggestId).setOnClickListener(new OpenFeedbackClickListener(this));
        findViewById(R.id.legalId).setOnClickListener(new OpenLegalClickListener(this));
        findViewById(R.id.updateId).setOnClickListener(new ToggleSettingClickListener(this));
        findViewById(R.id.aboutUsId).setOnClickListener(new OpenAboutClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both binding steps run only after the layout is set, because every findViewById they
        // call would return null without it.
        setContentView(R.layout.setting);
        super.onCreate(savedInstanceState);

        bindItems();
        bindListeners();
    }
}
