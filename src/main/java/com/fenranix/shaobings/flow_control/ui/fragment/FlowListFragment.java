package com.fenranix.shaobings.flow_control.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.FlowGetFragmentBean1;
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

        List<FlowGetFragmentBean1> items = new ArrayList<FlowGetFragmentBean1>();
        items.add(new FlowGetFragmentBean1("50", "50"));
        items.add(new FlowGetFragmentBean1("100", "60"));
        items.add(new FlowGetFragmentBean1("200", "80"));


        FluxPackageAdapter adapter = new FluxPackageAdapter(this.activity, items);
        lst.setAdapter(adapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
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
