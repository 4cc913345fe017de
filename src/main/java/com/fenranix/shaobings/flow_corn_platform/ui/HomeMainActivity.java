/*
 * Home screen that hosts four tab fragments in home_container. onCreate sets the layout, then
 * initViews gets the support FragmentManager and registers one EventBus callback for two events,
 * and a RadioGroup listener is bound for tab changes. Finally FlowListFragment is added as the
 * default. Each show method adds its fragment lazily under a fixed tag on first use and shows the
 * existing one after that, and hideAllFragments hides whichever fragments exist, so a tab switch
 * can hide all fragments and show one within a single transaction. onDestroy unregisters the
 * EventBus callback.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.fenranix.shaobings.flow_corn_platform.R;
import com.fenranix.shaobings.flow_corn_platform.ui.trade.BuyFragment;
import com.fenranix.shaobings.flow_corn_platform.ui.trade.FlowListFragment;
import com.fenranix.shaobings.flow_corn_platform.ui.trade.PlaceholderFragment;
import com.fenranix.shaobings.flow_corn_platform.ui.trade.TuoguanFragment;
import com.fenranix.shaobings.flow_control.utils.event.ActionCallback;
import com.fenranix.shaobings.flow_control.utils.event.EventBus;

public class HomeMainActivity extends TitleBarActivity {

    private FrameLayout fragmentContainer;
    private RadioGroup tabGroup;

    FragmentManager fragmentManager;
    private FlowListFragment mainFragment;
    private BuyFragment zhinenggouFragment;
    private TuoguanFragment sellFragment;
    private PlaceholderFragment warnInfoFragment;
    /**
     * Starts at 0; nothing in this class changes it, and the handler and tab listener receive the
     * activity itself.
     */
    int selectedTab = 0;
    Handler handler = new HomeTabHandler(this);

    /**
     * Created at field initialization with this, before onCreate runs; bindListeners attaches it
     * later.
     */
    RadioGroup.OnCheckedChangeListener checkedListener = new HomeTabChangeListener(this);

    private ActionCallback loginListener;

    /**
     * The null check is needed because fragments are created lazily, so tabs not yet opened have
     * no instance to hide.
     */
    public void hideFragment(Fragment fragment, FragmentTransaction transaction) {
        if (fragment != null)
            transaction.hide(fragment);
    }

    public void hideAllFragments(FragmentTransaction transaction) {
        hideFragment(mainFragment, transaction);
        hideFragment(sellFragment, transaction);
        hideFragment(zhinenggouFragment, transaction);
        hideFragment(warnInfoFragment, transaction);
    }

    /**
     * The tag lookup decides between adding and showing. Because showDefaultFragment already added
     * mainFragment under this tag, this branch normally shows that instance, which was created
     * without the intent extras the add branch would set.
     */
    final void showMainFragment(FragmentTransaction transaction) {
        if (fragmentManager.findFragmentByTag("mainFragment") == null) {
            mainFragment = new FlowListFragment();
            mainFragment.setArguments(getIntent().getExtras());
            transaction.add(R.id.home_container, mainFragment, "mainFragment");
        } else {
            transaction.show(mainFragment);
        }
    }

    /**
     * Same lazy pattern as showMainFragment. On first use the new fragment gets the launching
     * Intent's extras, and later calls show the instance cached in the field.
     */
    final void showSellFragment(FragmentTransaction transaction) {
        if (fragmentManager.findFragmentByTag("sellFragment") == null) {
            sellFragment = new TuoguanFragment();
            sellFragment.setArguments(getIntent().getExtras());
            transaction.add(R.id.home_container, sellFragment, "sellFragment");
        } else {
            transaction.show(sellFragment);
        }
    }

    final void showZhinenggouFragment(FragmentTransaction transaction) {
        if (fragmentManager.findFragmentByTag("zhinenggouFragment") == null) {
            zhinenggouFragment = new BuyFragment();
            zhinenggouFragment.setArguments(getIntent().getExtras());
            transaction.add(R.id.home_container, zhinenggouFragment, "zhinenggouFragment");
        } else {
            transaction.show(zhinenggouFragment);
        }
    }

    final void showWarnInfoFragment(FragmentTransaction transaction) {
        if (fragmentManager.findFragmentByTag("warnInfoFragment") == null) {
            warnInfoFragment = new PlaceholderFragment();
            warnInfoFragment.setArguments(getIntent().getExtras());
            transaction.add(R.id.home_container, warnInfoFragment, "warnInfoFragment");
        } else {
            transaction.show(warnInfoFragment);
        }
    }

    @Override
    public String getPageTitle() {
        return "流量币平台";
    }

    @Override
    public String getBackText() {
        return "";
    }

    public void initViews() {
        // context is replaced with the base context rather than the activity itself.
        this.context = getBaseContext();
        this.fragmentContainer = (FrameLayout) findViewById(R.id.home_container);
        this.tabGroup = (RadioGroup) findViewById(R.id.home_tabs);
        fragmentManager = getSupportFragmentManager();
        loginListener = new HomeSwitchCallback(this);
        // Both events share one callback object, so a single unregister in onDestroy removes it
        // from both.
        EventBus.getInstance().register("login_success", loginListener);
        EventBus.getInstance().register("zhuce_success", loginListener);
    }

    public void initData() {
    }

    public void bindListeners() {
        this.tabGroup.setOnCheckedChangeListener(this.checkedListener);
    }

    /**
     * Adds the default fragment directly without hiding others, which relies on it running once
     * while the container is still empty.
     */
    public void showDefaultFragment() {
        this.mainFragment = new FlowListFragment();
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        transaction.add(R.id.home_container, this.mainFragment, "mainFragment");
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        // The layout is set before super.onCreate so the base class finds its views. The calls
        // that follow must keep this order because bindListeners needs tabGroup and
        // showDefaultFragment needs the fragmentManager from initViews.
        setContentView(R.layout.platform_home);
        super.onCreate(paramBundle);
        initViews();
        initData();
        bindListeners();
        showDefaultFragment();
    }

    @Override
    protected void onDestroy() {
        // Removes the callback registered for both events, so EventBus no longer references this
        // activity after it is destroyed.
        if (loginListener != null)
            EventBus.getInstance().unregister(loginListener);
        super.onDestroy();
    }
}
