/*
 * Caches the host Activity and a LayoutInflater built from it in onCreate, for subclasses and
 * their listeners to share.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

public class BaseFragment extends Fragment {
    //所属的Activity
    public Activity activity;

    //布局填充器
    public LayoutInflater inflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields stay null until onCreate has run, so code reading them must run after it.
        activity = getActivity();
        inflater = LayoutInflater.from(activity);

    }
}
