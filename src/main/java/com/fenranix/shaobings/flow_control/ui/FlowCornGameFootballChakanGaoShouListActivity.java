/*
 * Lists the expert picks for one match. onCreate reads the id and two odds from the launching
 * intent, builds an empty list adapter, then starts a background load with that id. The task and
 * callback both receive this activity, so they can reach its package-private fields such as the
 * adapter and the two name maps.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class FlowCornGameFootballChakanGaoShouListActivity extends TitleActivity {

    int userId;
    float mainOdds;
    float guestOdds;
    ListView listView;
    MatchBuyersAdapter adapter;
    HashMap<Integer, String> userNames = new HashMap<Integer, String>();
    HashMap<Integer, String> rankNames = new HashMap<Integer, String>();

    /**
     * Shows a spinner before starting the request and hands it to the callback, so closing it is
     * left to the callback's code.
     */
    public void loadExpertRecord(int matchId)
    {
        LoadingDialog ldialog = DialogFactory.createSpinner(this.context);
        ldialog.show();
        AsyncUtil.goAsync(new MatchBuyersTask(this, matchId), new MatchBuyersCallback(this, ldialog));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_flowcorn_footballchakangaoshoulist);
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // All three extras are read only when "id" is present; without it userId stays 0 and
        // loadExpertRecord(0) still runs.
        if (bundle != null && bundle.containsKey("id"))
        {
            userId = bundle.getInt("id");
            mainOdds = bundle.getFloat("modds");
            guestOdds = bundle.getFloat("godds");
        }

        // initList must come before the load so the adapter exists before the background request
        // is started.
        initList();
        setupListeners();
        loadExpertRecord(userId);
    }

    @Override
    public String getTitleText() {
        return "高手";
    }

    @Override
    public String getActionText() {
        return "返回";
    }

    public void initList()
    {
        listView = (ListView) findViewById(R.id.list);
        adapter = new MatchBuyersAdapter(this, this.context, new ArrayList<>());
        listView.setAdapter(adapter);
    }

    public void setupListeners()
    {

    }
}
