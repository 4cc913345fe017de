/*
 * Lists the phone's contacts, with a quick alphabetic bar for jumping through them. The bar is
 * given the ListView, and the adapter is given the bar, so both refer to each other. A pre-draw
 * listener on the bar is registered before the contact list is loaded synchronously through
 * ContactUtil.getContacts. The adapter that holds that list is then attached to the ListView.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.ContactBean;
import com.fenranix.shaobings.flow_control.ui.adapter.ContactAdapter;
import com.fenranix.shaobings.flow_control.utils.ContactUtil;
import com.fenranix.shaobings.flow_control.widget.QuickAlphabeticBar;

import java.util.List;

public class ChooseOneSendContactListActivity extends TitleActivity {
	private ListView contactListView;// 联系人列表
	private ContactAdapter contactAdapter;// 联系人列表适配器
	QuickAlphabeticBar alphabetBar;
	boolean listReady = false;

	@Override
	public String getTitleText() {
		return "联系人";
	}

	@Override
	public String getActionText() {
		return "返回";
	}

	public void initViews() {
		contactListView = (ListView) findViewById(R.id.contact_list);

		alphabetBar = (QuickAlphabeticBar) findViewById(R.id.fast_scroller);
		// init is called before setListView. The bar is then passed to the adapter so the list and
		// the bar are linked from both sides.
		alphabetBar.init(this);
		alphabetBar.setListView(contactListView);

		alphabetBar.getViewTreeObserver().addOnPreDrawListener(new ContactListPreDrawListener(this));
	
		alphabetBar.setVisibility(View.VISIBLE);

		// 设置列表数据(获取联系人信息)
		List<ContactBean> contactBeans = ContactUtil.getContacts(context);

		contactAdapter = new ContactAdapter(this, contactBeans, alphabetBar);
		contactListView.setAdapter(contactAdapter);
	}

    public void initListeners(){

    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.contact_list);
		super.onCreate(savedInstanceState);
		initViews();
        initListeners();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

}
