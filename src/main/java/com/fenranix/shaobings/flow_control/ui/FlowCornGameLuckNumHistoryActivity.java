/*
 * Shows the guessing history in a pull-to-refresh list. onCreate builds an empty adapter, shows a
 * spinner and loads from start Integer.MAX_VALUE. loadHistory passes the start value to both the
 * task and its callback, and pulls in either direction go to a HistoryRefreshListener holding this
 * activity.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.ui.adapter.LuckNumHistoryAdapter;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.ArrayList;

public class FlowCornGameLuckNumHistoryActivity extends TitleActivity {

    PullToRefreshListView listView;
    LuckNumHistoryAdapter adapter;
    /**
     * Kept as a field, not passed to the callback, since the callback gets only the activity and
     * the start value.
     */
    LoadingDialog loadingDialog;

    public void loadHistory(int start)
    {
        AsyncUtil.goAsync(new LuckNumHistoryTask(this, start), new LuckNumHistoryCallback(this, start));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_flowcorn_gameluckynumhistory);
        super.onCreate(savedInstanceState);

        initList();
        setupListeners();

        loadingDialog = DialogFactory.createSpinner(this.context);
        loadingDialog.show();

        loadHistory(Integer.MAX_VALUE);
    }

    @Override
    public String getTitleText() {
        return "竞猜记录";
    }

    @Override
    public String getActionText() {
        return "返回";
    }

    public void initList()
    {
        listView = (PullToRefreshListView) findViewById(R.id.list);
        // BOTH turns on pulling from the top and from the bottom; both ends call the same refresh
        // listener.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new HistoryRefreshListener(this));
        adapter = new LuckNumHistoryAdapter(this.context, new ArrayList<>());
        listView.setAdapter(adapter);
    }

    public void setupListeners()
    {

    }
}
