/*
 * Main flow-coin menu: a header showing the user's stored mobile number and unlock-money value,
 * and a grid of four entries, each with an icon and a label. Taps on the header or a grid item are
 * handled by listener objects built with this activity. The unlock-money text is set in initViews
 * and again in every onStart, so it reflects stored user info each time the screen becomes
 * visible.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.MyBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.ui.adapter.MyBeanAdapter;

import java.util.ArrayList;
import java.util.List;

public class FlowCornMenuActivity extends TitleActivity {
	private View headerView;
	private GridView menuGrid;
	private TextView balanceView;
	private TextView unlockMoneyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_flowcorn_menu_content);
		super.onCreate(savedInstanceState);
		initViews();
		initListeners();
	}

	@Override
	public String getTitleText() {
		return "流量币";
	}

	@Override
	public String getActionText() {
		return "首页";
	}

	public void initViews() {
		balanceView = (TextView) findViewById(R.id.flowcorn_menu_price_txt);
		unlockMoneyView = (TextView) findViewById(R.id.flowcorn_menu_unlock_money);
		headerView = findViewById(R.id.flowcorn_menu_header);
		UserInfo info = UserInfo.getDataFromPreferences(context);
		// Despite the field name, this shows the stored mobile number, not a coin amount.
		balanceView.setText(info.getMobile());
		unlockMoneyView.setText(String.valueOf(info.getUnlockMoney())); // 流量币的值
		
		menuGrid = (GridView)findViewById(R.id.menu_grid);
        // Grid entries in display order: exchange traffic, flow-coin game, get flow coins,
        // transfer flow coins. Item-click positions follow the adapter's order, so reordering this
        // list changes which entry each position means.
        List<MyBean> beanList = new ArrayList<MyBean>();
        MyBean  bean = new MyBean(R.drawable.flow_corn_ic_menu_exchangef,"兑换流量");
        beanList.add(bean);
        bean = new MyBean(R.drawable.flow_corn_ic_menu_flowmake,"流量币游戏");
        beanList.add(bean);
        bean = new MyBean(R.drawable.flow_corn_btn_watchad,"获取流量币");
        beanList.add(bean);

        bean = new MyBean(R.drawable.flow_corn_ic_menu_money_gave,"转赠流量币");
        beanList.add(bean);       
        MyBeanAdapter adapter = new MyBeanAdapter(context, beanList);
        menuGrid.setAdapter(adapter);
	}

	public void initListeners() {
		headerView.setOnClickListener(new MenuExchangeListener(FlowCornMenuActivity.this));
		menuGrid.setOnItemClickListener(new MenuItemClickListener(FlowCornMenuActivity.this));
	}

	@Override
	protected void onStart() {
		super.onStart();
		UserInfo info = UserInfo.getDataFromPreferences(context);
		String money = String.valueOf(info.getUnlockMoney());
		unlockMoneyView.setText(money);
	}
}
