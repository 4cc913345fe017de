/*
 * Lists sell offers in six sort orders, each with its own cached list, page number and ORDER BY
 * string, all indexed by selectedTab. The four tabs map onto indices 0 to 5: time and unit cost
 * take one each, while price and capacity each toggle between an ascending and a descending index.
 * Switching tabs shows the cached list, or, if it is empty, loads that tab's stored page through
 * FetchOrdersCallable and OrdersCallback. A pay-success receiver is registered in onCreate and
 * removed in onDestroyView, and onResume refreshes either the whole account or only the balance.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.ui.HomeMainActivity;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;
import com.fenranix.shaobings.flow_corn_platform.bean.SellOffer;
import com.fenranix.shaobings.flow_corn_platform.ui.adapter.SellerOrderAdapter;

import java.util.ArrayList;
import java.util.List;

public class FlowListFragment extends BaseFragment implements View.OnClickListener {
    View rootView;
    PullToRefreshListView listView;
    BroadcastReceiver paySuccessReceiver;

    boolean loaded = false;

    /**
     * One list per sort index; get(selectedTab) only works after onCreateView has added the six
     * empty lists.
     */
    List<List<SellOffer>> itemLists;
    SellerOrderAdapter adapter;

    //过滤用的选项卡
    View tabTime;
    View tabUnit;
    View tabPrice;
    View tabFluxm;

    //当前所选的选项卡
    int selectedTab = 0;

    //分页用
    int[] pageNums;
    /**
     * Kept in step with pageNums and itemLists by index, e.g. selectedTab 3 loads with "price
     * desc" and pageNums[3].
     */
    String[] sortOrders;

    private TextView balanceView;
    private TextView moneyView;

    public FlowListFragment() {
        // Six page counters, one per sort order, each starting at page 0.
        pageNums = new int[6];
        sortOrders = new String[]{"ctime desc", "price/fluxm", "price", "price desc", "fluxm", "fluxm desc"};
        // PageList is a plain ArrayList and stays empty until onCreateView fills it.
        itemLists = new PageList(this);
    }

    //绑定选项卡切换事件
    public void bindTabs() {
        tabTime.setOnClickListener(this);
        tabUnit.setOnClickListener(this);
        tabPrice.setOnClickListener(this);
        tabFluxm.setOnClickListener(this);
    }

    //更新余额
    public void refreshBalance() {
        UserInfo userInfo = UserInfo.getDataFromPreferences(activity);
        int money = userInfo.getMoney();
        balanceView.setText(String.valueOf(money));
        // The displayed amount is money divided by 10 as a float, e.g. money 25 shows as ￥2.5元.
        moneyView.setText("￥" + (money / 10.0f) + "元");
    }

    //展示当前选项卡对应的数据
    public void showCurrentList() {
        // A missing or empty list triggers a load of that tab's stored page behind a spinner; a
        // non-empty list is shown straight from the cache with no request.
        if (itemLists.get(selectedTab) == null || itemLists.get(selectedTab).size() <= 0) {
            LoadingDialog loadingDialog = DialogFactory.createSpinner(activity);
            loadingDialog.show();
            loadPage(sortOrders[selectedTab], pageNums[selectedTab], loadingDialog);
        } else {
            adapter.setItems(itemLists.get(selectedTab));
            adapter.notifyDataSetChanged();
        }
    }

    //还原选项卡状态
    public void resetTabs() {
        // Puts every tab back to its neutral look: plain down arrows on the two toggle tabs and
        // the unselected background on all four, so onClick can then mark just one.
        Drawable downArrow = getResources().getDrawable(R.drawable.ic_arrow_downward);
        // setCompoundDrawables draws with the bounds already set on the drawable, so without
        // setBounds the arrow would have empty bounds and not appear.
        downArrow.setBounds(0, 0, downArrow.getMinimumWidth(), downArrow.getMinimumHeight());
        ((TextView) tabPrice).setCompoundDrawables(null, null, downArrow, null);
        ((TextView) tabFluxm).setCompoundDrawables(null, null, downArrow, null);
        tabTime.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_card));
        tabUnit.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_card));
        tabPrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_card));
        tabFluxm.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_card));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_flow, container, false);

            //下拉刷新列表
            listView = (PullToRefreshListView) rootView.findViewById(R.id.flowListView);
            // BOTH enables pulling from the top and from the bottom, so both gestures reach
            // PullRefreshListener.
            listView.setMode(PullToRefreshBase.Mode.BOTH);
            listView.setOnRefreshListener(new PullRefreshListener(this));

            //首次加载，显示所有售卖订单
            if (!loaded) {
                // The six lists are added in index order so that index i lines up with
                // sortOrders[i].
                itemLists.add(0, new ArrayList<SellOffer>());   //按时间
                itemLists.add(1, new ArrayList<SellOffer>());   //按单位成本
                itemLists.add(2, new ArrayList<SellOffer>());   //按单价升序
                itemLists.add(3, new ArrayList<SellOffer>());   //按单价降序
                itemLists.add(4, new ArrayList<SellOffer>());   //按容量升序
                itemLists.add(5, new ArrayList<SellOffer>());   //按容量降序

                // The adapter starts on the selected tab's list; later switches go through
                // setItems in showCurrentList.
                adapter = new SellerOrderAdapter(activity, itemLists.get(selectedTab));
                listView.setAdapter(adapter);

                LoadingDialog loadingDialog = DialogFactory.createSpinner(activity);
                loadingDialog.show();
                // First load for the default tab 0, i.e. "ctime desc" at page 0.
                loadPage(sortOrders[selectedTab], pageNums[selectedTab], loadingDialog);
            }

            //没有数据时的占位视图
            listView.setEmptyView(rootView.findViewById(R.id.empty_layout));

            //取得切换选项卡
            tabTime = rootView.findViewById(R.id.sortByTime);
            tabUnit = rootView.findViewById(R.id.sortByUnit);
            tabPrice = rootView.findViewById(R.id.sortByPrice);
            tabFluxm = rootView.findViewById(R.id.sortByFluxm);

            //默认选中时间倒序
            tabTime.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_card_selected));

            //显示余额
            UserInfo userInfo = UserInfo.getDataFromPreferences(activity);
            int money = userInfo.getMoney();
            balanceView = (TextView) rootView.findViewById(R.id.balanceValue);
            moneyView = (TextView) rootView.findViewById(R.id.rmbValue);
            balanceView.setText(String.valueOf(money));
            moneyView.setText("￥" + (money / 10.0f) + "元");

            //绑定选项卡切换事件
            bindTabs();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /*
    * 分页获取订单
    * */
    public void loadPage(String orderBy, int pageNum, LoadingDialog loadingDialog) {
        // PaySuccessReceiver passes null here, so the dialog argument can be null.
        AsyncUtil.goAsync(new FetchOrdersCallable(this, orderBy, pageNum), new OrdersCallback(this, loadingDialog));
    }

    public void loadOrders(Activity activity) {
        // Without a login, no account refresh is made.
        if (!UserInfo.isLogined(activity)) {
            return;
        }
        DbProxyApi.refreshAccount(activity, new FlowRefreshCallback(this));
    }

    //监听支付成功消息
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        paySuccessReceiver = new PaySuccessReceiver(this);

        // The action string must match the one the payment flow broadcasts; the receiver is
        // registered on the host activity.
        IntentFilter intentFilter = new IntentFilter("FLOW_CONTROL.PAY_SUCCESS");
        activity.registerReceiver(paySuccessReceiver, intentFilter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (HomeMainActivity.pendingRefresh) {
            // The flag is cleared before the refresh, so one set flag produces exactly one full
            // account refresh.
            HomeMainActivity.pendingRefresh = false;

            //刷新账户信息
            loadOrders(activity);
        } else {
            //刷新余额
            refreshBalance();
        }

        //购买流量币页面设置
        TextView listLink = (TextView) activity.findViewById(R.id.headerRight);
        listLink.setText("购买记录");
        listLink.setOnClickListener(new OpenOrdersClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        //注销接收支付成功消息
        if (null != paySuccessReceiver) {
            // Unregistered from the same activity it was registered on; the field is nulled so a
            // later call skips this step.
            activity.unregisterReceiver(paySuccessReceiver);
            paySuccessReceiver = null;
        }

        super.onDestroyView();
    }

    /*
    * 点击选项卡时，切换
    *
    * */
    @Override
    public void onClick(View view) {
        // Resetting first ensures only the tab chosen below looks selected afterwards.
        resetTabs();

        switch (view.getId()) {
            //根据发布时间排序
            case R.id.sortByTime:
                selectedTab = 0;
                tabTime.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_card_selected));
                break;
            //根据单位价格排序
            case R.id.sortByUnit:
                selectedTab = 1;
                tabUnit.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_card_selected));
                break;
            //根据价格排序
            case R.id.sortByPrice:
                Drawable downArrow = getResources().getDrawable(R.drawable.ic_arrow_downward);
                Drawable upArrow;
                // Tapping price while on index 2 flips to 3 with an up arrow; from any other
                // index, including 3, it goes to 2, so repeated taps alternate 2, 3, 2.
                if (selectedTab == 2) {
                    selectedTab = 3;
                    upArrow = getResources().getDrawable(R.drawable.ic_arrow_upward);
                } else {
                    selectedTab = 2;
                    upArrow = getResources().getDrawable(R.drawable.ic_arrow_downward_color_primary);
                }
                // Bounds are required for setCompoundDrawables to draw the arrow.
                upArrow.setBounds(0, 0, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());
                ((TextView) tabPrice).setCompoundDrawables(null, null, upArrow, null);
                tabPrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_card_selected));
                break;
            //根据容量排序
            case R.id.sortByFluxm:
                downArrow = getResources().getDrawable(R.drawable.ic_arrow_downward);
                // Same toggle as price: 4 flips to 5, and any other index goes to 4.
                if (selectedTab == 4) {
                    selectedTab = 5;
                    upArrow = getResources().getDrawable(R.drawable.ic_arrow_upward);
                } else {
                    selectedTab = 4;
                    upArrow = getResources().getDrawable(R.drawable.ic_arrow_downward_color_primary);
                }
                upArrow.setBounds(0, 0, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());
                ((TextView) tabFluxm).setCompoundDrawables(null, null, upArrow, null);
                tabFluxm.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_card_selected));
                break;
            default:
                break;
        }

        //展示当前选项卡数据
        showCurrentList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
