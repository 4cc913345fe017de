/*
 * Shows a fixed list of two ad entries in a ListView. onCreate must run before onCreateView,
 * because it sets the activity and inflater fields that onCreateView and initAdList use.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.WatchAdFragmentBean;
import com.fenranix.shaobings.flow_control.ui.adapter.WatchAdAdapter;

import java.util.ArrayList;
import java.util.List;

public class WatchAdFragment
        extends Fragment
{
    private Activity activity;
    private LayoutInflater inflater;

    private void initAdList(View view)
    {
        ListView listView = (ListView) view.findViewById(R.id.listView);
        List<WatchAdFragmentBean> list = new ArrayList<>();
        // The entries are built in place rather than loaded, and each one shows the same +10 text.
        list.add(new WatchAdFragmentBean("", "叶问3", "年度最强3D格斗3", "+10"));
        list.add(new WatchAdFragmentBean("", "李小龙传奇", "年度最强3D格斗", "+10"));
        listView.setAdapter(new WatchAdAdapter(this.activity, list));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Uses the inflater made in onCreate, not the parameter, and passes no parent, so layout
        // params on the layout's root are not applied against the container.
        View view = this.inflater.inflate(R.layout.tab_layout3, null);
        initAdList(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = getActivity();
        this.inflater = LayoutInflater.from(this.activity);
    }
}
