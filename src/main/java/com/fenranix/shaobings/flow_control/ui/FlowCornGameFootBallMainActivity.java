/*
 * Builds a screen with three bottom tabs, each showing its own fragment, plus a title-bar action
 * that gets a how-to-play label and click handler. onCreate sets the layout, calls the parent,
 * builds the tabs from one shared item template, then sets the action's text and listener. Both
 * action steps look up the same action-bar TextView by id.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.ui.fragment.PlayerMatchFragment;
import com.fenranix.shaobings.flow_control.ui.fragment.RankFragment;
import com.fenranix.shaobings.flow_control.ui.fragment.TodayMatchFragment;

public class FlowCornGameFootBallMainActivity extends TitleActivity {

    private FragmentTabHost tabHost;

    private void setupTabs() {
        // Each tab inflates its own copy of the same item template with no parent, so the three
        // indicators are separate views that differ only in icon and title.
        View tab1 = LayoutInflater.from(this).inflate(R.layout.template_footballtab_item, null);
        ImageView image1 = (ImageView) tab1.findViewById(R.id.image_footballtab_icon);
        image1.setImageResource(R.drawable.mall_tab_home);
        TextView text1 = (TextView) tab1.findViewById(R.id.text_footballtab_title);
        text1.setText("今日赛事");
        View tab2 = LayoutInflater.from(this).inflate(R.layout.template_footballtab_item, null);
        ImageView image2 = (ImageView) tab2.findViewById(R.id.image_footballtab_icon);
        image2.setImageResource(R.drawable.mall_tab_area);
        TextView text2 = (TextView) tab2.findViewById(R.id.text_footballtab_title);
        text2.setText("排行榜");
        View tab3 = LayoutInflater.from(this).inflate(R.layout.template_footballtab_item, null);
        ImageView image3 = (ImageView) tab3.findViewById(R.id.image_footballtab_icon);
        image3.setImageResource(R.drawable.mall_tab_contact);
        TextView text3 = (TextView) tab3.findViewById(R.id.text_footballtab_title);
        text3.setText("历史成绩");

        // The tab host is found in the layout set in onCreate, so setupTabs must run after
        // setContentView.
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must come before addTab; the tab fragments are shown inside the
        // R.id.realtabcontent container.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        // Tabs appear in the order added, keyed by the tags tab1 to tab3; a null bundle means each
        // fragment gets no arguments.
        tabHost.addTab(tabHost.newTabSpec("tab1")
                .setIndicator(tab1), TodayMatchFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("tab2")
                .setIndicator(tab2), RankFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("tab3")
                .setIndicator(tab3), PlayerMatchFragment.class, null);
        tabHost.getTabWidget().setDividerDrawable(R.color.transparent);
    }

    @Override
    public String getTitleText() {
        return "足球竞猜";
    }

    @Override
    public String getActionText() {
        // The empty string leaves the action label to setupHowToPlayText, which writes it
        // directly.
        return "";
    }

    public void setupHowToPlayText()
    {
        TextView action = (TextView) findViewById(R.id.txt_actionbar_action);
        action.setText("怎么玩?");
    }

    public void setupHowToPlayClick()
    {
        TextView action = (TextView) findViewById(R.id.txt_actionbar_action);
        action.setOnClickListener(new HowToPlayClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so its views already exist while the parent's
        // onCreate runs.
        setContentView(R.layout.activity_flowcorn_gamefootball);
        super.onCreate(savedInstanceState);

        setupTabs();
        setupHowToPlayText();
        setupHowToPlayClick();
    }
}
