/*
 * Base screen for a rock-scissors-paper PK game. It sets up the title bar, looks up the idle and
 * opponent-search views in onCreate, and gives subclasses methods that move the screen between
 * states. showIdle and showSearching swap the two layouts, and showOpponent stops the pulse, shows
 * the masked opponent number and starts a frame animation. showResult stops the spinner, picks
 * win, draw or loss by comparing the winner's mobile with the stored user, and opens the result
 * animation screen. These methods use fields assigned in onCreate, so they only work after it has
 * run; subclasses supply the title texts.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.ui.service.FlowMonitor;
import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.utils.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class GamePkBaseActivity extends BaseActivity {
    private ImageView frameView;
    private View idleLayout;
    boolean isBusy = false;
    protected ImageView loadingIcon;
    private TextView maskedMobileText;
    private TextView mobileText;
    private ImageView opponentAvatar;
    protected RadioGroup optionGroup;
    public View headerView;
    private ImageView pulseView;
    protected ImageView resultIcon;
    /**
     * Message for the finished round, set by showResult; it starts empty and keeps the last
     * round's text until the next result.
     */
    protected String resultText = "";
    private View searchLayout;

    /**
     * Adds the current coordinates from FlowMonitor to the game id and status. On JSONException it
     * prints the trace and returns an empty string, so "" means building failed.
     */
    public static String buildStatusJson(String aString, int aStatus) {
        String str = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("op", "PkFacePlayerStatusChange");
            jsonObject.put("gameid", aString);
            jsonObject.put("lng", FlowMonitor.getLongitude());
            jsonObject.put("lat", FlowMonitor.getLatitude());
            jsonObject.put("status", aStatus);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return str;
        }
    }

    private void initTitleBar() {
        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
        ((TextView) findViewById(R.id.right_text)).setText("PK记录");
        findViewById(R.id.right_text).setOnClickListener(new OpenGamePkHistoryClickListener(this));
        // A blank label from getBackText falls back to the default back text.
        if (StringUtils.isBlank(getBackText())) {
            ((TextView) findViewById(R.id.back)).setText("返回");
        } else {
            ((TextView) findViewById(R.id.back)).setText(getBackText());
        }
        ((TextView) findViewById(R.id.top_title)).setText(getSubtitle());
    }

    /**
     * Maps 1, 2 and 3 to the rock, scissors and paper icons and any other level to null. The
     * switch unboxes the Integer, so it must not be null; showResult checks for null before
     * calling.
     */
    public Drawable getIconForLevel(Integer aLevel) {
        Drawable drawable = null;
        switch (aLevel) {
            case 1:
                return getResources().getDrawable(R.drawable.icon_rock);
            case 2:
                return getResources().getDrawable(R.drawable.icon_scissors);
            case 3:
                return getResources().getDrawable(R.drawable.icon_paper);
            default:
                return drawable;
        }
    }

    public void retryDelay(int aCount) {
        // Only a count of 2 starts the pulse, and every other count, including 1, does nothing.
        // The linear interpolator keeps the pulse at a steady speed.
        if (aCount != 1 && aCount == 2) {
            Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.pulse_scale);
            animation.setInterpolator(new LinearInterpolator());
            this.pulseView.startAnimation(animation);
        }
    }

    public void startLoading(ImageView image) {
        image.setVisibility(0);
        // The frame gets the loading background, and the animation-list drawable is started only
        // after it is set on the image, so its frames play in that view.
        this.frameView.setBackgroundDrawable(getResources().getDrawable(R.drawable.pk_loading_bg));
        AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.animation_list1);
        image.setImageDrawable(animationDrawable);
        animationDrawable.start();
    }

    public void showResult(String aMobile, Integer aFlowType, String aFlux) {
        if (aFlowType != null) {
            this.resultIcon.setVisibility(0);
            this.resultIcon.setImageDrawable(getIconForLevel(aFlowType));
        }
        // The spinner started by showSearching is stopped and made INVISIBLE, which keeps its
        // space, before any outcome is handled.
        this.loadingIcon.clearAnimation();
        this.loadingIcon.setVisibility(4);
        Intent intent = new Intent(this.context, FlowCornGamePkResultAnimationActivity.class);
        // The outcome comes from the winner's mobile. A blank value only shows a toast and opens
        // no result screen. The stored user's own number is a win (_RESULT 1), the literal "0" is
        // a draw (0), and any other number is a loss (-1). Each known outcome opens the result
        // screen with request code 101.
        if (StringUtils.isBlank(aMobile)) {
            Toast.makeText(this.context, "结果未知", 0).show();
            this.resultText = "结果未知";
        } else if (UserInfo.getDataFromPreferences(this.context).getMobile().equals(aMobile)) {
            intent.putExtra("_RESULT", 1);
            this.resultText = "恭喜您赢得" + aFlux + "流量币,再接再厉";
            startActivityForResult(intent, 101);
        } else if ("0".equals(aMobile)) {
            intent.putExtra("_RESULT", 0);
            this.resultText = "您与对手势均力敌 ,难分秋色!";
            startActivityForResult(intent, 101);
        } else {
            intent.putExtra("_RESULT", -1);
            this.resultText = "很遗憾您输掉" + aFlux + "流量币,多试试手气!";
            startActivityForResult(intent, 101);
        }
        // Posted for every outcome, including an unknown one, so "refresh_flow" subscribers are
        // notified even when no result screen opens.
        EventBus.getInstance().post("refresh_flow");
    }

    public void showOpponent(String aMobile) {
        this.pulseView.clearAnimation();
        this.pulseView.setVisibility(4);
        String maskedMobile = aMobile;
        // Keeps the first three and last four characters, so "12345678901" becomes "123****8901";
        // a blank value is shown as given.
        if (!StringUtils.isBlank(aMobile)) {
            maskedMobile = String.valueOf(aMobile.substring(0, 3)) + "****" + aMobile.substring(aMobile.length() - 4, aMobile.length());
        }
        this.maskedMobileText.setText(maskedMobile);
        // The result icon plays the loading animation until showResult replaces it with the icon
        // for the reported type.
        startLoading(this.resultIcon);
    }

    public void showSearching() {
        // GONE removes the idle layout from the layout pass, and the result icon stays hidden
        // until showOpponent animates it.
        this.idleLayout.setVisibility(8);
        this.searchLayout.setVisibility(0);
        this.pulseView.setVisibility(0);
        this.resultIcon.setVisibility(4);
        this.frameView.setBackgroundDrawable(getResources().getDrawable(R.drawable.pk_loading_bg));
        this.maskedMobileText.setText("寻找玩家");
        Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.rotate_anim);
        this.loadingIcon.setVisibility(0);
        this.loadingIcon.startAnimation(animation);
        // The avatar shows the player's chosen gesture. With nothing checked, getSelectedType
        // returns -1, the icon is null and the avatar keeps its previous image.
        Drawable selected = getSelectedIcon();
        if (selected != null) {
            this.opponentAvatar.setImageDrawable(selected);
        }
    }

    public abstract String getSubtitle();

    public abstract String getBackText();

    public void finishSelf(View view) {
        finish();
    }

    /**
     * Uses the same 1, 2, 3 mapping as getIconForLevel, applied to the checked option.
     */
    public Drawable getSelectedIcon() {
        Drawable drawable = null;
        switch (getSelectedType()) {
            case 1:
                return getResources().getDrawable(R.drawable.icon_rock);
            case 2:
                return getResources().getDrawable(R.drawable.icon_scissors);
            case 3:
                return getResources().getDrawable(R.drawable.icon_paper);
            default:
                return drawable;
        }
    }

    /**
     * Checks rock, then scissors, then paper, and parses the checked button's string tag as the
     * type; it returns -1 when none is checked. A tag that is not an integer string makes
     * Integer.valueOf throw.
     */
    public int getSelectedType() {
        if (((RadioButton) findViewById(R.id.rock)).isChecked()) {
            return Integer.valueOf((String) findViewById(R.id.rock).getTag()).intValue();
        }
        if (((RadioButton) findViewById(R.id.scissors)).isChecked()) {
            return Integer.valueOf((String) findViewById(R.id.scissors).getTag()).intValue();
        }
        return ((RadioButton) findViewById(R.id.paper)).isChecked() ? Integer.valueOf((String) findViewById(R.id.paper).getTag()).intValue() : -1;
    }

    /**
     * Returns to the idle layout and stops the spinner rotation.
     */
    public void showIdle() {
        this.searchLayout.setVisibility(8);
        this.idleLayout.setVisibility(0);
        this.loadingIcon.clearAnimation();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initTitleBar();
        // The search-state views are looked up inside searchLayout, so their ids only need to
        // resolve within that container.
        this.idleLayout = findViewById(R.id.game_pk_idle_layout);
        this.searchLayout = findViewById(R.id.select_opponent);
        this.opponentAvatar = (ImageView) this.searchLayout.findViewById(R.id.avatar);
        this.resultIcon = (ImageView) this.searchLayout.findViewById(R.id.icon);
        this.frameView = (ImageView) this.searchLayout.findViewById(R.id.frame);
        this.pulseView = (ImageView) this.searchLayout.findViewById(R.id.pulse);
        this.maskedMobileText = (TextView) this.searchLayout.findViewById(R.id.masked_mobile);
        this.mobileText = (TextView) this.searchLayout.findViewById(R.id.link_mobile);
        this.loadingIcon = (ImageView) this.searchLayout.findViewById(R.id.loading_icon);
        this.headerView = findViewById(R.id.head_header);
        this.optionGroup = (RadioGroup) findViewById(R.id.bidding_options);
        // Shows the logged-in user's number from preferences in the search layout.
        this.mobileText.setText(UserInfo.getDataFromPreferences(this.context).getMobile());
    }

    @Override
    protected void onDestroy() {
        // Animations are cleared before super.onDestroy, so none keeps running on the views of a
        // finished screen.
        this.resultIcon.clearAnimation();
        this.pulseView.clearAnimation();
        this.loadingIcon.clearAnimation();
        this.pulseView.clearAnimation();
        super.onDestroy();
    }
}
