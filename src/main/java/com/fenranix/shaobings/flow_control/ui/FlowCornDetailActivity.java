/*
 * Shows flow-coin deal records in a pull-to-refresh list split across three tabs. Each tab has its
 * own in-memory list, and pages accumulate in it. onCreate inflates the layout before calling
 * super.onCreate, wires the views and listeners, then starts two async loads: the summary via
 * loadFirstPage and the first page of records for the current tab. loadRecords hands a paging
 * cursor to FlowDealsCallable, and the result callback feeds onRecordsLoaded, which appends the
 * page and rebinds the adapter. getLastRecordId supplies the next cursor, with Integer.MAX_VALUE
 * meaning start from the top.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GetFluxMDealsBean;
import com.fenranix.shaobings.flow_control.ui.adapter.FluxDealsAdapter;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class FlowCornDetailActivity extends TitleActivity {
    PullToRefreshListView recordListView;
    private FluxDealsAdapter recordAdapter;

    ViewGroup tabFirst;
    ViewGroup tabSecond;
    ViewGroup tabThird;

    TextView firstTotalText;
    TextView secondTotalText;
    TextView yearTotalText;

    /**
     * Tab index (0–2) that loadCurrentTab and onCreate pass to getRecords; it starts at 0,
     * matching the adapter's initial list.
     */
    int currentTab = 0;

    /**
     * One list per tab, kept for the activity's lifetime, so returning to a tab can reuse already
     * loaded pages instead of fetching again.
     */
    private List<GetFluxMDealsBean> recordsType0 = new ArrayList<GetFluxMDealsBean>();
    private List<GetFluxMDealsBean> recordsType1 = new ArrayList<GetFluxMDealsBean>();
    private List<GetFluxMDealsBean> recordsType2 = new ArrayList<GetFluxMDealsBean>();

    /**
     * Appends the page rather than replacing, so pages accumulate: for example, 20 cached records
     * plus 10 returned shows 30. The adapter is rebound to the list for type even if another tab
     * is on screen. A null or empty page only shows a "no records" toast and leaves the list as it
     * was.
     */
    void onRecordsLoaded(int type, Result<List<GetFluxMDealsBean>> v) {
        List<GetFluxMDealsBean> records = v.getDatas();
        if (records != null && records.size() > 0) {
            List<GetFluxMDealsBean> allRecords = getRecords(type);

            for (GetFluxMDealsBean record : records) {
                allRecords.add(record);
            }
            recordAdapter.setItems(allRecords);

            recordAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(context, "没有记录", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps a type to its backing list; any value other than 1 or 2 falls back to type 0's list, so
     * the result is never null.
     */
    public List<GetFluxMDealsBean> getRecords(int type) {
        List<GetFluxMDealsBean> records = null;
        switch (type) {
            case 0:
                records = recordsType0;
                break;

            case 1:
                records = recordsType1;
                break;

            case 2:
                records = recordsType2;
                break;
            default:
                records = recordsType0;
        }
        return records;
    }

    /**
     * from is the paging cursor given to the callable; the dialog goes to the result callback
     * along with the same type, so the page lands in the matching list.
     */
    public void loadRecords(int type, LoadingDialog dialog, int from) {
        AsyncUtil.goAsync(new FlowDealsCallable(this, from, type), new FlowDealsResultCallback(this, dialog, from, type));
    }

    /**
     * Uses the id of the list's final element as the cursor for the next page; an empty list
     * yields Integer.MAX_VALUE, the same value used for a first load.
     */
    public int getLastRecordId(int type) {
        List<GetFluxMDealsBean> records = getRecords(type);
        if (records == null || records.size() == 0) {
            return Integer.MAX_VALUE;
        }
        return records.get(records.size() - 1).getId();
    }

    /**
     * Empties the tab's list and points the adapter at it; an unknown type clears nothing but
     * still notifies the adapter.
     */
    public void clearRecords(int type) {
        switch (type) {
            case 0:
                recordsType0.clear();
                recordAdapter.setItems(recordsType0);
                break;

            case 1:
                recordsType1.clear();
                recordAdapter.setItems(recordsType1);
                break;
            case 2:
                recordsType2.clear();
                recordAdapter.setItems(recordsType2);
                break;
        }

        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public String getTitleText() {
        return "流量币明细";
    }

    @Override
    public String getActionText() {
        return "首页";
    }

    public void initViews() {
        tabFirst = (ViewGroup)findViewById(R.id.tab_flow_in);
        tabSecond = (ViewGroup)findViewById(R.id.tab_flow_out);
        tabThird = (ViewGroup)findViewById(R.id.tab_flow_month);

        firstTotalText = (TextView)findViewById(R.id.tab_flow_in_total);
        secondTotalText = (TextView)findViewById(R.id.tab_flow_out_total);
        yearTotalText = (TextView)findViewById(R.id.tab_flow_month_total);

        recordListView = (PullToRefreshListView)findViewById(R.id.siteListView);
        // 设置PullToRefresh的模式
        recordListView.setMode(Mode.BOTH);
        recordListView.setOnRefreshListener(new FlowCornDetailRefreshListener(this));
        // The adapter starts bound to type 0's list, consistent with currentTab starting at 0.
        recordAdapter = new FluxDealsAdapter(context, recordsType0);
        recordListView.setAdapter(recordAdapter);
    }

    public void initListeners(){
        tabFirst.setOnClickListener(new FirstTabClickListener(this));
        tabSecond.setOnClickListener(new SecondTabClickListener(this));
        tabThird.setOnClickListener(new ThirdTabClickListener(this));
    }

    /**
     * Resets all three tabs to a transparent background.
     */
    public void setTabBackgrounds() {
        tabFirst.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        tabSecond.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        tabThird.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
    }

    /**
     * Goes to the network only when the current tab has nothing cached, with a spinner and a
     * top-of-list cursor; otherwise it rebinds the cached list with no request.
     */
    public void loadCurrentTab() {
        List<GetFluxMDealsBean> records = getRecords(currentTab);
        if (records == null || records.size() == 0) {
            LoadingDialog dialog = DialogFactory.createSpinner(context);
            dialog.show();
            loadRecords(currentTab, dialog, Integer.MAX_VALUE);
        } else {
            recordAdapter.setItems(records);
            recordAdapter.notifyDataSetChanged();
        }
    }

    public void loadFirstPage() {
        AsyncUtil.goAsync(new FlowInfoCallable(this), new FlowInfoResultCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it exists while TitleActivity's onCreate
        // runs.
        setContentView(R.layout.flow_detail);
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();

        // The spinner is handed only to the records load; loadFirstPage takes no dialog.
        LoadingDialog dialog = DialogFactory.createSpinner(context);
        dialog.show();
        loadFirstPage();
        loadRecords(currentTab, dialog, Integer.MAX_VALUE);

    }

}
