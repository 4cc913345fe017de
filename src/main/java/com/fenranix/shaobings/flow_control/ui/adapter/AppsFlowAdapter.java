/*
 * List adapter for per-app usage rows. Each row shows the app's label, its mobile-network upload
 * bytes in KB, and that amount as a percent of the total given to the constructor.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.old.AppsFlowBean;

import java.util.List;

/**
 * 本月各应用的 3G 流量：应用名称、用量和占总量的比例
 */
public class AppsFlowAdapter extends ObjectListAdapter<AppsFlowBean> {
    private final long total;

    public AppsFlowAdapter(Context context, long total, List<AppsFlowBean> items) {
        super(context, items);
        this.total = total;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.apps_flow_item, null);
        }
        AppsFlowBean bean = items.get(position);
        PackageManager pm = context.getPackageManager();
        // Starts as the package name and stays so if the package is not installed, since the
        // lookup exception is ignored.
        String name = bean.get_APP_PKG();
        try {
            name = String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(name, 0)));
        } catch (PackageManager.NameNotFoundException e) {
        }
        long used = bean.get_UP_3G_FLUX();
        ((TextView) convertView.findViewById(R.id.app_name)).setText(name);
        ((TextView) convertView.findViewById(R.id.app_flow)).setText(used / 1024 + "KB");
        ((ProgressBar) convertView.findViewById(R.id.app_percent)).setProgress(total > 0 ? (int) (used * 100 / total) : 0);
        return convertView;
    }
}
