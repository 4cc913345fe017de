/*
 * Lets the user buy a data package for a phone number, choosing a payment method from a two-item
 * list. onCreate sets the layout before super.onCreate, then initViews finds the views, pre-fills
 * the phone from stored UserInfo and fills the payment list, and initListeners attaches helper
 * listener classes that each receive this activity. loadProducts and buyPackage each show a
 * spinner and run a task/callback pair through AsyncUtil.goAsync, passing the spinner to the
 * callback. selectedProduct, productList and the two handlers are package-visible so those helper
 * classes can read and update them. onResume reloads the balance from preferences each time the
 * screen returns.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.ContactBean;
import com.fenranix.shaobings.flow_control.bean.PayMethodItem;
import com.fenranix.shaobings.flow_control.bean.GetFluxProductBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.ui.adapter.FlowProductAdapter;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FlowCornExchangeActivity1 extends TitleActivity  {
    private TextView titleText;
    View confirmView;
    private View contactPickerView;
    private TextView balanceText;
    private View areaView;
    TextView areaText;
    EditText phoneInput;
    TextView priceText;
    private View productView;

    /**
     * Adapter over the payment-method entries built in initViews, not over products.
     */
    com.fenranix.shaobings.flow_control.ui.adapter.FlowProductAdapter productAdapter;

    //记录当前选中的商品
    GetFluxProductBean selectedProduct;
    //存储可以兑换的信息
    List<GetFluxProductBean> productList;

    /**
     * Both handlers are constructed with this activity when the activity object is created, before
     * onCreate.
     */
    Handler mainHandler = new BuyMainHandler(this);
    Handler queryHandler = new BuyQueryHandler(this);

    /**
     * Empty hook that onCreate calls between super.onCreate and initViews.
     */
    private void onPreCreate() {
    }

    //从Map中获取值到List中
    public List<String> extractValues(Map<String, String> data) {
        // A null or empty map yields an empty list; otherwise the values are copied in the map's
        // iteration order.
        List<String> values = new ArrayList<String>();
        if (data != null && data.size() > 0) {

            for (Map.Entry<String, String> entry : data.entrySet()) {
                values.add(entry.getValue());
            }

            return values;
        } else {
            return values;
        }
    }

    /**
     * Shows a spinner and hands phone, fluxs and payway to BuyTask; BuyCallback receives the
     * spinner.
     */
    public void buyPackage(String phone, String fluxs, int payway) {
        LoadingDialog dialog = DialogFactory.createSpinner(context);
        dialog.show();
        AsyncUtil.goAsync(new BuyTask(this, phone, fluxs, payway), new BuyCallback(this, dialog));
    }

    @Override
    public String getTitleText() {
        return "购买流量包";
    }

    @Override
    public String getActionText() {
        return "返回";
    }

    public void initViews() {
        titleText = (TextView)findViewById(R.id.action_title);
        titleText.setText(getResources().getString(R.string.flow_exchange_title));
        areaText = (TextView)findViewById(R.id.editText1_area);
        confirmView = findViewById(R.id.flow_install_button);
        balanceText = (TextView)findViewById(R.id.exchange_flow_corn_num);
        areaView = findViewById(R.id.rl_select_addview);
        phoneInput = (EditText)findViewById(R.id.exchange_phone);
        contactPickerView = findViewById(R.id.view_area);
        productView = findViewById(R.id.ll_become);
        priceText = (TextView)findViewById(R.id.charge_amount_text);

        //用户信息
        UserInfo user = UserInfo.getDataFromPreferences(context);
        phoneInput.setText(user.getMobile());

        // siteListView holds the payment choices here: two entries, each with an icon, a label and
        // the shared method_selector drawable.
        ListView listView = (ListView)findViewById(R.id.siteListView);
        List<PayMethodItem> list = new ArrayList<PayMethodItem>();
        list.add(new PayMethodItem(R.drawable.zhifubao, "支付宝", R.drawable.method_selector));
        list.add(new PayMethodItem(R.drawable.wechat_payment, "微信支付", R.drawable.method_selector));

        // The adapter receives the two-entry list built just above.
        productAdapter = new FlowProductAdapter(context, list);
        listView.setAdapter(productAdapter);

    }

    public void initListeners(){
        titleText.setOnClickListener(new BuyTitleClickListener(this));

        phoneInput.addTextChangedListener(new BuyPhoneTextWatcher(this));

        confirmView.setOnClickListener(new BuyContactClickListener(this));
        areaView.setOnClickListener(new BuyAreaClickListener(this));
        contactPickerView.setOnClickListener(new BuyProductClickListener(this));
        productView.setOnClickListener(new BuyPriceClickListener(this));
        findViewById(R.id.layout_corn_instruction).setOnClickListener(new BuyConfirmClickListener(this));

    }

    /**
     * Accepts any non-empty input exactly 11 characters long, without checking for digits; each
     * failure shows a long toast and returns false.
     */
    public boolean validatePhone() {
        String phone = phoneInput.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            Toast.makeText(context, "请先填写兑换号码", Toast.LENGTH_LONG).show();
            return false;
        }

        if (phone.length() != 11) {
            Toast.makeText(context, "请填写正确的兑换号码", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public void loadProducts() {
        LoadingDialog dialog = DialogFactory.createSpinner(context);
        dialog.show();
        AsyncUtil.goAsync(new BuyLoadTask(this), new BuyLoadCallback(this, dialog));
    }
    //展示可选的流量类型内容列表
    public void showAreaPicker() {
        // Exact string match between each product's area and the area text; no match means the
        // dialog opens with an empty list.
        List<GetFluxProductBean> items = new ArrayList<GetFluxProductBean>();
        for (GetFluxProductBean p : productList) {
            if (p.getArea().equals(areaText.getText().toString())) {
                items.add(p);
            }
        }

        LoadingDialog dialog = new BuyAreaPickerDialog(this, context, R.layout.alert_dialog_layout, R.style.DialogTheme, items);
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 is handled, whatever the requestCode. data must carry a ContactBean
        // under "ContactBean", and its number replaces the phone input.
        if (resultCode == 1) {
            Bundle bundle = data.getExtras();
            ContactBean bean = (ContactBean) bundle.getSerializable("ContactBean");
            phoneInput.setText("" + bean.getPhoneNum());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it exists while TitleActivity's onCreate
        // runs.
        setContentView(R.layout.flow_buy_1);

        super.onCreate(savedInstanceState);
        onPreCreate();
        initViews();
        initListeners();

    }

    @Override
    protected void onResume() {
        // The balance is reread on every resume so that a value changed while this screen was
        // hidden shows on return.
        UserInfo user = UserInfo.getDataFromPreferences(context);
        balanceText.setText(String.valueOf(user.getUnlockMoney()));
        super.onResume();
    }
}
