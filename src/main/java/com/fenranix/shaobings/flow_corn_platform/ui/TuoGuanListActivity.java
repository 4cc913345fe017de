/*
 * Lists the user's hosted sell orders behind a six-entry tab filter, caching each tab's orders in
 * its own list. Tapping the header title toggles a bottom tab bar. selectTab stores the chosen
 * index, status code and name, and refreshCurrentTab shows that tab's cached list or loads one if
 * none exists yet. Loading runs LoadListCallable through AsyncUtil and passes the page to
 * TuoGuanListLoadCallback together with the paging cursor. A listener registered in onCreate
 * reloads the current tab on a tuoguan_success event and is unregistered in onDestroy.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenranix.shaobings.flow_control.ui.adapter.StringListAdapter;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;
import com.fenranix.shaobings.flow_corn_platform.R;
import com.fenranix.shaobings.flow_corn_platform.bean.MySellOrder;
import com.fenranix.shaobings.flow_corn_platform.ui.adapter.TuoGuanListAdapter;
import com.fenranix.shaobings.flow_control.utils.event.ActionCallback;
import com.fenranix.shaobings.flow_control.utils.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TuoGuanListActivity extends TitleBarActivity {
        LoadingDialog loadingDialog;
        ActionCallback successListener;
        PullToRefreshListView refreshList;
        TuoGuanListAdapter listAdapter;
        ListView listView;
        TextView countText;
        TextView filterView;
        View bottomBar;
        /**
         * tabNames and tabStatuses are parallel arrays indexed by tabIndex; listForTab,
         * lastOrderId and ensureList follow the same index order.
         */
        String[] tabNames = new String[] { "全部", "已取消托管", "待售", "买家锁定", "已售", "取消托管中" };
        // server status code for each tab in tabNames
        int[] tabStatuses = new int[] { -1, 0, 1, 2, 5, 9 };
        /**
         * Starts at 0, so the page opens on the first tab, whose status code is -1.
         */
        int tabIndex = 0;
        int tabStatus;
        String tabName;
        /**
         * Per-tab caches. Null means the tab has never been loaded, which refreshCurrentTab treats
         * as the cue to fetch.
         */
        List<MySellOrder> forSaleList;
        List<MySellOrder> cancelledList;
        List<MySellOrder> cancellingList;
        List<MySellOrder> lockedList;
        List<MySellOrder> soldList;
        List<MySellOrder> allList;

        /**
         * Runs after the field initializers, so the arrays and tabIndex already exist. It seeds
         * tabStatus and tabName, which selectTab later keeps in step with tabIndex.
         */
        public TuoGuanListActivity() {
                this.tabStatus = this.tabStatuses[this.tabIndex];
                this.tabName = this.tabNames[this.tabIndex];
        }

        /**
         * Index 0 maps to allList, 1 to cancelledList, 2 to forSaleList, 3 to lockedList, 4 to
         * soldList and 5 to cancellingList. Any other index falls back to allList. The returned
         * list is null for a tab that has not been loaded.
         */
        public List<MySellOrder> listForTab(int index) {
                List<MySellOrder> targetList = null;
                switch (index) {
                        case 0: {
                                targetList = this.allList;
                                break;
                        }
                        case 1: {
                                targetList = this.cancelledList;
                                break;
                        }
                        case 2: {
                                targetList = this.forSaleList;
                                break;
                        }
                        case 3: {
                                targetList = this.lockedList;
                                break;
                        }
                        case 4: {
                                targetList = this.soldList;
                                break;
                        }
                        case 5: {
                                targetList = this.cancellingList;
                                break;
                        }
                        default: {
                                targetList = this.allList;
                        }
                }
                return targetList;
        }

        /**
         * The dialog is optional; passing null loads without a spinner, as TuoGuanSuccessListener
         * does. lastOrderId goes to both the request and the callback.
         */
        public void loadList(int status, int lastOrderId, LoadingDialog dialog) {
                if (dialog != null) {
                        dialog.show();
                }
                AsyncUtil.goAsync(new LoadListCallable(this, lastOrderId, status), new TuoGuanListLoadCallback(this, dialog, lastOrderId));
        }

        /**
         * Paging cursor: the id of the last cached order for the tab, or Integer.MAX_VALUE when
         * that cache is null or empty. Example: if forSaleList holds ids 30, 22 and 17, index 2
         * returns 17. Unlike listForTab, an unknown index has no fallback and returns
         * Integer.MAX_VALUE.
         */
        public int lastOrderId(int index) {
                int lastId = Integer.MAX_VALUE;
                switch (index) {
                        case 0: {
                                if (this.allList != null && this.allList.size() > 0) {
                                        lastId = this.allList.get(this.allList.size() - 1).getId();
                                        break;
                                }
                                break;
                        }
                        case 1: {
                                if (this.cancelledList != null && this.cancelledList.size() > 0) {
                                        lastId = this.cancelledList.get(this.cancelledList.size() - 1).getId();
                                        break;
                                }
                                break;
                        }
                        case 2: {
                                if (this.forSaleList != null && this.forSaleList.size() > 0) {
                                        lastId = this.forSaleList.get(this.forSaleList.size() - 1).getId();
                                        break;
                                }
                                break;
                        }
                        case 3: {
                                if (this.lockedList != null && this.lockedList.size() > 0) {
                                        lastId = this.lockedList.get(this.lockedList.size() - 1).getId();
                                        break;
                                }
                                break;
                        }
                        case 4: {
                                if (this.soldList != null && this.soldList.size() > 0) {
                                        lastId = this.soldList.get(this.soldList.size() - 1).getId();
                                        break;
                                }
                                break;
                        }
                        case 5: {
                                if (this.cancellingList != null && this.cancellingList.size() > 0) {
                                        lastId = this.cancellingList.get(this.cancellingList.size() - 1).getId();
                                        break;
                                }
                                break;
                        }
                }
                return lastId;
        }

        /**
         * Creates the tab's cache only while it is still null, so cached orders are never
         * discarded. Unknown indexes create allList, as listForTab reads it for them.
         */
        public void ensureList(int index) {
                switch (index) {
                        case 0: {
                                if (this.allList != null) break;
                                this.allList = new ArrayList<MySellOrder>();
                                break;
                        }
                        case 1: {
                                if (this.cancelledList != null) break;
                                this.cancelledList = new ArrayList<MySellOrder>();
                                break;
                        }
                        case 2: {
                                if (this.forSaleList != null) break;
                                this.forSaleList = new ArrayList<MySellOrder>();
                                break;
                        }
                        case 3: {
                                if (this.lockedList != null) break;
                                this.lockedList = new ArrayList<MySellOrder>();
                                break;
                        }
                        case 4: {
                                if (this.soldList != null) break;
                                this.soldList = new ArrayList<MySellOrder>();
                                break;
                        }
                        case 5: {
                                if (this.cancellingList != null) break;
                                this.cancellingList = new ArrayList<MySellOrder>();
                                break;
                        }
                        default: {
                                if (this.allList != null) break;
                                this.allList = new ArrayList<MySellOrder>();
                        }
                }
        }

        /**
         * Expects 0 to 5. tabIndex is written before the array reads, so an out-of-range index
         * throws ArrayIndexOutOfBoundsException with tabStatus and tabName still on the old tab.
         */
        public void selectTab(int index) {
                this.tabIndex = index;
                this.tabStatus = this.tabStatuses[this.tabIndex];
                this.tabName = this.tabNames[this.tabIndex];
                // Only the header text changes here; the list contents are not reloaded.
                this.filterView.setText(this.tabName);
        }

        @Override
        public String getPageTitle() {
                // The page title follows the selected tab's name.
                return this.tabName;
        }

        @Override
        public String getBackText() {
                return "\u8fd4\u56de";
        }

        /**
         * filterView's tag records the bar state: 0 means collapsed with a down arrow, 1 means
         * expanded with an up arrow. collapseBar and expandBar keep the tag and icon in step.
         */
        public void initViews() {
                Drawable down = this.getResources().getDrawable(R.drawable.arrow_white_down);
                // setCompoundDrawables draws nothing without bounds, so each arrow is sized to its
                // minimum width and height first.
                down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
                this.filterView = (TextView)this.findViewById(R.id.header_title);
                this.filterView.setCompoundDrawables(null, null, down, null);
                this.filterView.setTag(0);
                this.listView = (ListView)this.findViewById(R.id.tab_list);
                // The tab list shows tabNames in array order, so row positions line up with the
                // tab indexes used elsewhere.
                this.listView.setAdapter(new StringListAdapter(this.context, Arrays.asList(this.tabNames)));
                this.bottomBar = this.findViewById(R.id.tab_bar);
                this.countText = (TextView)this.findViewById(R.id.summary_text);
                this.refreshList = (PullToRefreshListView)this.findViewById(R.id.list_view);
                // Mode BOTH allows refreshing from both the top and the bottom edge of the list.
                this.refreshList.setMode(PullToRefreshBase.Mode.BOTH);
                this.refreshList.setOnRefreshListener(new PullRefreshListener(this));
                // The adapter starts empty; cached lists are swapped in later with setItems.
                this.listAdapter = new TuoGuanListAdapter(this.context, new ArrayList<MySellOrder>());
                this.refreshList.setAdapter(this.listAdapter);
                this.refreshList.setEmptyView(this.findViewById(R.id.empty_view));
        }

        public void bindListeners() {
                this.filterView.setOnClickListener(new ToggleClickListener(this));
                this.bottomBar.setOnClickListener(new HideClickListener(this));
                this.listView.setOnItemClickListener(new TabItemClickListener(this));
        }

        /**
         * Always collapses the tab bar first. A null cache triggers a load with a new spinner and
         * a cursor of Integer.MAX_VALUE, since nothing is cached. Otherwise the cached list is
         * shown at once without a request.
         */
        public void refreshCurrentTab() {
                this.collapseBar();
                List<MySellOrder> data = this.listForTab(this.tabIndex);
                if (data == null) {
                        this.loadList(this.tabStatus, this.lastOrderId(this.tabIndex), DialogFactory.createSpinner(this.context));
                        return;
                }
                this.listAdapter.setItems(data);
                this.listAdapter.notifyDataSetChanged();
                // Scrolling back to the top is best effort; any exception from the inner list is
                // ignored.
                try {
                        ListView innerList = this.refreshList.getRefreshableView();
                        innerList.setSelection(0);
                }
                catch (Exception e) {
                }
        }

        public void loadSummary() {
                AsyncUtil.goAsync(new TuoGuanListTask(this), new TuoGuanSummaryCallback(this));
        }

        public void hideBottomBar() {
                // 8 is View.GONE, so the hidden bar takes no layout space; showBottomBar uses 0,
                // View.VISIBLE.
                this.bottomBar.setVisibility(8);
        }

        public void showBottomBar() {
                this.bottomBar.setVisibility(0);
        }

        public void collapseBar() {
                this.filterView.setTag(0);
                Drawable down = this.getResources().getDrawable(R.drawable.arrow_white_down);
                down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
                this.filterView.setCompoundDrawables(null, null, down, null);
                this.hideBottomBar();
        }

        public void expandBar() {
                this.filterView.setTag(1);
                Drawable up = this.getResources().getDrawable(R.drawable.arrow_white_up);
                up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
                this.filterView.setCompoundDrawables(null, null, up, null);
                this.showBottomBar();
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                this.setContentView(R.layout.tuoguan_list);
                super.onCreate(savedInstanceState);
                this.loadingDialog = DialogFactory.createSpinner(this.context);
                this.successListener = new TuoGuanSuccessListener(this);
                // The listener reference is kept in successListener so onDestroy can unregister
                // the same object.
                EventBus.getInstance().register("tuoguan_success", this.successListener);
                this.initViews();
                this.bindListeners();
                // The initial load uses Integer.MAX_VALUE as the cursor and shows the shared
                // loadingDialog.
                this.loadList(this.tabStatus, Integer.MAX_VALUE, this.loadingDialog);
        }

        @Override
        protected void onDestroy() {
                if (this.successListener != null) {
                        EventBus.getInstance().unregister(this.successListener);
                }
                super.onDestroy();
        }
}
