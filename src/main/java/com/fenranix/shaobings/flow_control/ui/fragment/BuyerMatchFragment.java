/*
 * Shows one buyer's profile header above two tabs, today's matches and history matches, which
 * share a single pull-to-refresh list. MatchTabChangeListener swaps that list's adapter and mode.
 * onCreate must run first: it sets activity and inflater, and takes mobile from the "bean"
 * argument. The two load methods each show a spinner and run a task and callback pair. The
 * callbacks write back into the package-visible listView, adapter and emptyView fields.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GetMatchBuyersBean;
import com.fenranix.shaobings.flow_control.ui.adapter.BuyerTodayMatchAdapter;
import com.fenranix.shaobings.flow_control.ui.adapter.HistoryPlayerAdapter;
import com.fenranix.shaobings.flow_control.utils.ImageOptions;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.ArrayList;

public class BuyerMatchFragment
        extends Fragment
{
    public Activity activity;
    public LayoutInflater inflater;
    private View rootView;
    private TabHost tabHost;
    /**
     * The buyer identifier passed to both fetches. It stays null when the fragment has no
     * arguments.
     */
    String mobile;
    PullToRefreshListView listView;
    BuyerTodayMatchAdapter todayAdapter;
    /**
     * Created on the first switch to tab "s2" and null before that. HistoryRefreshListener and the
     * history callback use it only after that switch.
     */
    HistoryPlayerAdapter historyAdapter;
    View emptyView;
    private GetMatchBuyersBean buyerBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The inflated view is cached, so recreating the view does not reinflate it or reload
        // today's matches.
        if (this.rootView == null)
        {
            this.rootView = inflater.inflate(R.layout.tab_layout2, null);

            View tabIndicator1 = LayoutInflater.from(this.activity).inflate(R.layout.my_tab_indicator, null);
            TextView textView1 = (TextView) tabIndicator1.findViewById(R.id.title);
            textView1.setText("今日竞猜");

            View tabIndicator2 = LayoutInflater.from(this.activity).inflate(R.layout.my_tab_indicator, null);
            TextView textView2 = (TextView) tabIndicator2.findViewById(R.id.title);
            textView2.setText("历史竞猜");

            this.rootView.findViewById(R.id.player_avatar_view).setVisibility(View.INVISIBLE);

            this.tabHost = ((TabHost) this.rootView.findViewById(android.R.id.tabhost));
            // setup() must come before addTab when the TabHost is not hosted by a TabActivity.
            this.tabHost.setup();

            // The ids "s1" and "s2" are the strings MatchTabChangeListener compares. Renaming one
            // means changing it there too.
            TabHost.TabSpec tabSpec = this.tabHost.newTabSpec("s1");

            tabSpec.setContent(new TabContentFactory(activity));
            tabSpec.setIndicator(tabIndicator1);
            this.tabHost.addTab(tabSpec);

            tabSpec = this.tabHost.newTabSpec("s2");


            tabSpec.setContent(new TabContentFactory(activity));
            tabSpec.setIndicator(tabIndicator2);
            this.tabHost.addTab(tabSpec);

            // From here on, tab switches set the list's adapter and refresh mode.
            this.tabHost.setOnTabChangedListener(new MatchTabChangeListener(this));

            this.listView = ((PullToRefreshListView) this.rootView.findViewById(R.id.listView));
            // Today's tab has no pull gestures, the same mode MatchTabChangeListener sets for
            // "s1".
            this.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            this.emptyView = rootView.findViewById(R.id.emptyView);
            // Guards the first today load. MatchTabChangeListener makes the same null check, so
            // the load is not repeated on a switch back.
            if (todayAdapter == null) {
                todayAdapter = new BuyerTodayMatchAdapter(this.activity, new ArrayList<>());
                this.listView.setAdapter(todayAdapter);
                loadTodayMatches(mobile);
            }

            // Without a bean, the header keeps the layout's defaults.
            if (buyerBean != null) {
                ((TextView)rootView.findViewById(R.id.rankPlayerNameLabel)).setText(buyerBean.getName());
                ImageLoader.getInstance().displayImage(buyerBean.getPicurl(), (ImageView)rootView.findViewById(R.id.rankPlayerHeaderIV), ImageOptions.getOptions(R.drawable.avatar_empty));
                ((TextView)rootView.findViewById(R.id.rankWinRateLabel)).setText("胜率: " + String.valueOf(buyerBean.getWinrate() / 100F) + "%");
                ((TextView)rootView.findViewById(R.id.rankFailCountLabel)).setText(String.valueOf(buyerBean.getFail()));
                ((TextView)rootView.findViewById(R.id.rankDrawCountLabel)).setText(String.valueOf(buyerBean.getDraw()));
                ((TextView)rootView.findViewById(R.id.rankWinCountLabel)).setText(String.valueOf(buyerBean.getWin()));
            }
        } else {
            // A View can have only one parent, so the cached view is detached from its old
            // container before it is returned.
            ViewGroup parent = (ViewGroup) this.rootView.getParent();
            if (parent != null) {
                parent.removeView(this.rootView);
            }
        }

        return this.rootView;
    }

    /**
     * Each load makes its own spinner, and the callback dismisses it.
     */
    public void loadTodayMatches(String mobile) {
        LoadingDialog loadingDialog = DialogFactory.createSpinner(activity);
        loadingDialog.show();
        AsyncUtil.goAsync(new BuyerTodayMatchesTask(this, mobile), new BuyerTodayMatchesCallback(this, loadingDialog));
    }

    /**
     * An empty mtime loads from the start, and the callback then clears the adapter. A non-empty
     * mtime appends the next page.
     */
    public void loadHistoryMatches(String mobile, String mtime) {
        LoadingDialog loadingDialog = DialogFactory.createSpinner(activity);
        loadingDialog.show();
        AsyncUtil.goAsync(new BuyerHistoryMatchesTask(this, mobile, mtime), new BuyerHistoryMatchesCallback(this, loadingDialog, mtime));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = getActivity();
        this.inflater = LayoutInflater.from(this.activity);
        Bundle args = getArguments();
        if(args!=null) {
            buyerBean = (GetMatchBuyersBean)args.getSerializable("bean");
            // mobile is taken from the bean, so it is set only when arguments are present.
            mobile = buyerBean.getMobile();
        }
    }
}
