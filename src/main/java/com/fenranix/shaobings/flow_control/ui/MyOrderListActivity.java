/*
 * Lists the user's orders under six tabs, with a separate cached list per tab. A tab index picks
 * the title and the server type code from two parallel arrays. lastOrderId, getOrders and
 * ensureOrders map the same index to the same cached list, so the three switches must stay in
 * step. Loading sends the type and the id of the last cached order as a paging cursor to
 * OrderLoadTask. Switching tabs shows the cached list when there is one and otherwise fetches the
 * first page.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.OrderItem;
import com.fenranix.shaobings.flow_control.ui.adapter.OrderAdapter;
import com.fenranix.shaobings.flow_control.ui.adapter.StringListAdapter;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyOrderListActivity extends TitleActivity {
	/**
	 * Parallel to tabTypes: index i gives the title and the type sent to the server for tab i.
	 */
	String[] tabTitles = new String[] { "", "", "", "", "",
			"" };
	int[] tabTypes = new int[] { 0, 1, 2, 3, 7, 9 };

	int currentTab = 0;

	/**
	 * Initialised from tab 0 when the object is built. Later changes must go through selectTab so
	 * the three fields stay in step.
	 */
	int currentType = tabTypes[currentTab];

	String currentTitle = tabTitles[currentTab];

	TextView filterText;
	ListView tabListView;
	PullToRefreshListView refreshList;
	View emptyView;
	OrderAdapter orderAdapter;

	List<OrderItem> allOrders;
	List<OrderItem> pendingOrders;
	List<OrderItem> paidOrders;
	List<OrderItem> cancelledOrders;
	List<OrderItem> refundOrders;
	List<OrderItem> finishedOrders;

	/**
	 * The spinner and the cursor go to OrderLoadCallback, which handles the loaded page.
	 */
	public void loadOrders(final int type, final int lastId,
			final LoadingDialog dialog) {

		AsyncUtil.goAsync(new OrderLoadTask(this, type, lastId),
				new OrderLoadCallback(this, dialog, lastId));

	}

	/**
	 * Returns the id of the last cached order in that tab's list as the paging cursor. With no
	 * list, an empty list or an unknown index, it returns Integer.MAX_VALUE for the first page.
	 * For example, cached ids 50, 42 and 37 give 37.
	 */
	public int lastOrderId(int type) {
		int lastOrderId = Integer.MAX_VALUE;

		switch (type) {
		case 0:
			if (allOrders != null && allOrders.size() > 0) {
				lastOrderId = allOrders.get(allOrders.size() - 1).getId();
			}
			break;
		case 1:
			if (pendingOrders != null && pendingOrders.size() > 0) {
				lastOrderId = pendingOrders.get(pendingOrders.size() - 1)
						.getId();
			}
			break;
		case 2:
			if (paidOrders != null && paidOrders.size() > 0) {
				lastOrderId = paidOrders.get(paidOrders.size() - 1).getId();
			}
			break;
		case 3:
			if (refundOrders != null && refundOrders.size() > 0) {
				lastOrderId = refundOrders.get(refundOrders.size() - 1).getId();
			}
			// Index 3 maps to refundOrders and index 4 to cancelledOrders; getOrders and
			// ensureOrders use the same mapping.
			break;
		case 4:
			if (cancelledOrders != null && cancelledOrders.size() > 0) {
				lastOrderId = cancelledOrders.get(cancelledOrders.size() - 1)
						.getId();
			}
			break;
		case 5:
			if (finishedOrders != null && finishedOrders.size() > 0) {
				lastOrderId = finishedOrders.get(finishedOrders.size() - 1)
						.getId();
			}
			break;
		default:
			break;
		}
		return lastOrderId;
	}

	/**
	 * Returns null for a tab not loaded yet, which loadCurrentOrders treats as a cue to fetch.
	 * Unknown indices fall back to allOrders.
	 */
	public List<OrderItem> getOrders(int type) {

		List<OrderItem> listData = null;
		switch (type) {
		case 0:
			listData = allOrders;
			break;
		case 1:
			listData = pendingOrders;
			break;
		case 2:
			listData = paidOrders;
			break;
		case 3:
			listData = refundOrders;
			break;
		case 4:
			listData = cancelledOrders;
			break;
		case 5:
			listData = finishedOrders;
			break;
		default:
			listData = allOrders;
			break;
		}

		return listData;
	}

	/**
	 * Creates the tab's list only if it is missing, so orders already cached are never replaced.
	 * Unknown indices use allOrders, as getOrders does.
	 */
	public void ensureOrders(int type) {
		switch (type) {
		case 0:
			if (allOrders == null)
				allOrders = new ArrayList<OrderItem>();
			break;
		case 1:
			if (pendingOrders == null)
				pendingOrders = new ArrayList<OrderItem>();
			break;
		case 2:
			if (paidOrders == null)
				paidOrders = new ArrayList<OrderItem>();
			break;
		case 3:
			if (refundOrders == null)
				refundOrders = new ArrayList<OrderItem>();
			break;
		case 4:
			if (cancelledOrders == null)
				cancelledOrders = new ArrayList<OrderItem>();
			break;
		case 5:
			if (finishedOrders == null)
				finishedOrders = new ArrayList<OrderItem>();
			break;
		default:
			if (allOrders == null)
				allOrders = new ArrayList<OrderItem>();
			break;
		}
	}

	@Override
	public String getTitleText() {
		return currentTitle;
	}

	@Override
	public String getActionText() {
		return "";
	}

	public void initViews() {
		Drawable drawable = getResources().getDrawable(
				R.drawable.cycle_corn_arrow_out_normal);
		// setCompoundDrawables draws nothing without bounds, so the bounds are set to the
		// drawable's minimum size first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		filterText = (TextView) findViewById(R.id.header_title);
		filterText.setCompoundDrawables(null, null, drawable, null);
		// The tag records the arrow state: 0 for the out arrow, 1 for the in arrow.
		filterText.setTag(0);

		tabListView = (ListView) findViewById(R.id.list_content_activity_pullable_list);
		tabListView.setAdapter(new StringListAdapter(context, Arrays
				.asList(tabTitles)));

		emptyView = findViewById(R.id.ico_content_empty_view);
		refreshList = (PullToRefreshListView) findViewById(R.id.order_list);
		// BOTH enables pull from the top and from the bottom.
		refreshList.setMode(Mode.BOTH);
		refreshList.setOnRefreshListener(new OrderRefreshListener(this));
		orderAdapter = new OrderAdapter(context, new ArrayList<OrderItem>());
		refreshList.setAdapter(orderAdapter);
		refreshList.setEmptyView(findViewById(R.id.stub_empty_view));
	}

	public void initListeners() {
		tabListView.setOnItemClickListener(new OrderTabItemClickListener(this));
		emptyView.setOnClickListener(new EmptyViewClickListener(this));
		filterText.setOnClickListener(new FilterClickListener(this));
	}

	/**
	 * Index passed is currentTab, not the type code. A cached list is shown at once and scrolled
	 * to the top; otherwise the first page is fetched with a new spinner.
	 */
	public void loadCurrentOrders() {
		hideLoadingState();
		final List<OrderItem> listData = getOrders(currentTab);

		if (listData == null) {
			loadOrders(currentType, lastOrderId(currentTab),
					DialogFactory.createSpinner(context));
		} else {
			orderAdapter.setItems(listData);
			orderAdapter.notifyDataSetChanged();
			// Any exception from resetting the scroll is swallowed, so the list still shows.
			try {
				refreshList.getRefreshableView().setSelection(0);
			} catch (Exception e) {
				// Do nothing
			}
		}

	}

	/**
	 * Switches the arrow to the in icon, sets the tag to 1 and reveals the overlay view.
	 * hideLoadingState undoes all three.
	 */
	public void showLoadingState() {
		filterText.setTag(1);
		Drawable drawable = getResources().getDrawable(
				R.drawable.cycle_corn_arrow_in_normal);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		filterText.setCompoundDrawables(null, null, drawable, null);

		showEmptyView();
	}

	public void hideLoadingState() {
		filterText.setTag(0);
		Drawable drawable = getResources().getDrawable(
				R.drawable.cycle_corn_arrow_out_normal);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		filterText.setCompoundDrawables(null, null, drawable, null);

		hideEmptyView();
	}

	public void hideEmptyView() {
		emptyView.setVisibility(View.GONE);
	}

	public void showEmptyView() {
		emptyView.setVisibility(View.VISIBLE);
	}

	/**
	 * The index must lie in 0 to 5, the bounds of both arrays.
	 */
	public void selectTab(int index) {
		currentTab = index;
		currentType = tabTypes[currentTab];
		currentTitle = tabTitles[currentTab];
		filterText.setText(currentTitle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_orders);
		super.onCreate(savedInstanceState);
		initViews();
		initListeners();
		// An optional choosedTypeIndex extra picks the starting tab, which defaults to 0.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.containsKey("choosedTypeIndex")) {
				currentTab = bundle.getInt("choosedTypeIndex");
			}
		}
		// Syncs the type and title to the chosen tab before the first fetch uses them.
		selectTab(currentTab);
		loadOrders(currentType, lastOrderId(currentTab),
				DialogFactory.createSpinner(context));
	}
}
