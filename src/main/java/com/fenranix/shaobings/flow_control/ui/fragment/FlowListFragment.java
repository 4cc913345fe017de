/*
 * Shows three fixed flux packages in a ListView through FluxPackageAdapter. onCreate stores the
 * host activity and an inflater made from it. onCreateView then inflates flow_list with that
 * stored inflater and fills the list, so it depends on onCreate having run first, which the
 * fragment lifecycle ensures.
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
import com.fenranix.shaobings.flow_control.bean.FluxPackageItem;
import com.fenranix.shaobings.flow_control.ui.adapter.FluxPackageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 流量选择页面
 */

public class FlowListFragment extends Fragment {

    private Activity activity;
    private LayoutInflater inflater;


    private void initList(View cv) {
        ListView lst = (ListView) cv.findViewById(R.id.lstParent);

        // The packages are hard-coded; each FluxPackageItem is built from two string values.
        List<FluxPackageItem> items = new ArrayList<FluxPackageItem>();
        items.add(new FluxPackageItem("50", "50"));
        items.add(new FluxPackageItem("100", "60"));
        items.add(new FluxPackageItem("200", "80"));


        FluxPackageAdapter adapter = new FluxPackageAdapter(this.activity, items);
        lst.setAdapter(adapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The inflater stored in onCreate is used rather than the parameter, and with a null root
        // no container layout params are applied.
        View view = this.inflater.inflate(R.layout.flow_list, null);
        initList(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this.getActivity();
        this.inflater = LayoutInflater.from(this.activity);

    }
}
