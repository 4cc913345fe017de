/*
 * Player screen with two tabs, a pull-to-refresh list, the saved name and avatar, and a tap area
 * that opens ConfirmDialog. Each load method pairs a Callable task with a callback through
 * AsyncUtil.goAsync. Those task and callback classes reach back into this fragment's package-level
 * fields, such as listView, emptyView and the adapters. onCreate sets the activity, inflater and
 * saved mobile number used later. The root view is built once and reused when the fragment's view
 * is recreated.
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
import com.fenranix.shaobings.flow_control.bean.GetPlayerTodayMatchBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.ui.adapter.HistoryPlayerAdapter;
import com.fenranix.shaobings.flow_control.ui.adapter.TodayPlayerAdapter;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.utils.ImageOptions;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.ArrayList;

public class PlayerMatchFragment extends Fragment {

    private View rootView;
    public Activity activity;
    public LayoutInflater inflater;

    private TabHost tabHost;


    /**
     * Holds today's match rows; it is created on the first view build and filled by
     * TodayMatchesCallback.
     */
    TodayPlayerAdapter weekRankAdapter;
    /**
     * HistoryMatchesCallback clears and appends to this adapter.
     */
    HistoryPlayerAdapter historyAdapter;

    /**
     * Phone number read from the saved UserInfo in onCreate and passed to the loaders as phone.
     */
    String mobile;
    PullToRefreshListView listView;
    /**
     * View the list shows when its adapter is empty; the callbacks attach it after each load.
     */
    View emptyView;

    public void showConfirmDialog() {
        new ConfirmDialog(this, activity, R.layout.dialog_reset_record, R.style.DialogTheme).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Building only while rootView is null keeps the tabs, adapters and loaded rows when the
        // view is recreated, and avoids repeating the network loads.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_player_match, null);

            View viewa = LayoutInflater.from(this.activity).inflate(R.layout.player_tab_item, null);
            ((TextView) viewa.findViewById(R.id.viewContent)).setText("");

            View viewb = LayoutInflater.from(this.activity).inflate(R.layout.player_tab_item, null);
            ((TextView) viewb.findViewById(R.id.viewContent)).setText("");

            this.tabHost = (TabHost) this.rootView
                    .findViewById(android.R.id.tabhost);
            this.tabHost.setup();
            // Both tabs get their content from TabContentFactory; s1 and s2 are the ids the change
            // listener receives.
            this.tabHost.addTab(this.tabHost.newTabSpec("s1").setContent(
                    new TabContentFactory(this.activity)).setIndicator(viewa));
            this.tabHost.addTab(this.tabHost.newTabSpec("s2").setContent(
                    new TabContentFactory(activity)).setIndicator(viewb));
            this.tabHost.setOnTabChangedListener(new TabSwitchListener(this));

            listView = (PullToRefreshListView) this.rootView
                    .findViewById(R.id.lstParent);

            listView.setMode(PullToRefreshBase.Mode.DISABLED);
            emptyView = this.rootView.findViewById(R.id.viewGone);

            // The adapter is set on the list before loadTodayMatches runs, so TodayMatchesCallback
            // has something to fill.
            if (weekRankAdapter == null) {
                weekRankAdapter = new TodayPlayerAdapter(activity,
                        new ArrayList<GetPlayerTodayMatchBean>());
                listView.setAdapter(weekRankAdapter);

                loadTodayMatches(mobile);
            }

            loadRanking(mobile);


            UserInfo info = UserInfo.getDataFromPreferences(this.activity);
            ((TextView) this.rootView.findViewById(R.id.name))
                    .setText(info.getName());

            ImageLoader.getInstance().displayImage(info.getPicUrl(),
                    (ImageView) this.rootView.findViewById(R.id.viewUserPort),
                    ImageOptions.getOptions(R.drawable.empty_photo));

            this.rootView.findViewById(R.id.viewTopIntegral).setOnClickListener(new ShowDialogListener(this));
        } else {
            // A reused root may still be attached to its old container. It is detached first,
            // because adding a view that already has a parent throws.
            ViewGroup parent = (ViewGroup) this.rootView.getParent();
            if (parent != null) {
                parent.removeView(this.rootView);
            }
        }

        return rootView;
    }

    /**
     * Reloads user data with UserKeyTask. The given spinner is closed by RefreshCallback, which
     * also accepts null.
     */
    public void refreshWithDialog(LoadingDialog dialog) {
        AsyncUtil.goAsync(new UserKeyTask(this), new RefreshCallback(this, dialog));

    }

    public void loadTodayMatches(final String phone) {
        final LoadingDialog dialog = DialogFactory
                .createSpinner(this.activity);
        dialog.show();

        AsyncUtil.goAsync(new TodayMatchesTask(this, phone),
                new TodayMatchesCallback(this, dialog));
    }

    /**
     * startDate goes to both the task and the callback; the callback uses it to choose between
     * replacing and appending rows.
     */
    public void loadHistoryMatches(final String phone, final String startDate) {
        final LoadingDialog dialog = DialogFactory
                .createSpinner(this.activity);
        dialog.show();

        AsyncUtil.goAsync(new HistoryMatchesTask(this, phone, startDate),
                new HistoryMatchesCallback(this, dialog, startDate));
    }

    public void loadRanking(final String phone) {
        AsyncUtil.goAsync(new PlayerRankTask(this, phone), new PlayerRankCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = getActivity();
        this.inflater = LayoutInflater.from(this.activity);

        // Read only once, so a later change to the saved mobile is not seen by this fragment
        // instance.
        mobile = UserInfo
                .getDataFromPreferences(this.activity).getMobile();
    }
}
