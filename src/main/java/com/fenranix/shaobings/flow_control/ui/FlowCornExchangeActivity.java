/*
 * Lets the user exchange flow coins for a data package delivered to an 11-character phone number.
 * onCreate sets the layout before super.onCreate, then initViews finds the views and pre-fills the
 * phone from stored UserInfo, and initListeners attaches helper listener classes that each receive
 * this activity. Network work goes through AsyncUtil.goAsync with a task/callback pair:
 * loadProducts fetches products, queryProduct sends a query for a flux amount, and exchangeProduct
 * submits an order. The handlers, selectedProduct and productList are package-visible so those
 * helper classes can read and update them. onResume reloads the coin balance from preferences
 * every time the screen returns.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.ContactBean;
import com.fenranix.shaobings.flow_control.bean.GetFluxProductBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FlowCornExchangeActivity extends TitleActivity {
    private TextView titleText;
    View confirmView;
    private View contactPickerView;
    TextView balanceText;
    private View areaView;
    TextView areaText;
    EditText phoneInput;
    private View submitView;
    private View productView;
    TextView priceText;

    /**
     * Both handlers are constructed with this activity when the activity object is created, before
     * onCreate.
     */
    Handler mainHandler = new ExchangeMessageHandler(this);
    Handler queryHandler = new ProductSelectHandler(this);

    GetFluxProductBean selectedProduct;
    /**
     * Read by showAreaPicker without a null check, so it has to be populated before the area
     * picker is opened.
     */
    List<GetFluxProductBean> productList;

    /**
     * Empty hook that onCreate calls between super.onCreate and initViews.
     */
    private void onPreCreate() {

    }

    /**
     * Copies the map's values in its iteration order; a null or empty map gives an empty list,
     * never null.
     */
    public List<String> extractValues(Map<String, String> data) {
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
     * Submits the order for product id and fluxs; the spinner goes to the callback.
     */
    public void exchangeProduct(String id, String fluxs, LoadingDialog dialog) {
        AsyncUtil.goAsync(new OrderSubmitTask(this, id, fluxs), new OrderSubmitCallback(this, dialog));
    }

    /**
     * Unlike loadProducts and exchangeProduct, this request shows no dialog.
     */
    public void queryProduct(String fluxs) {
        AsyncUtil.goAsync(new ExchangeRequestTask(this, fluxs), new ExchangeRequestCallback(this));
    }

    @Override
    public String getTitleText() {
        return "兑换流量包";
    }

    @Override
    public String getActionText() {
        return "返回";
    }

    public void initViews() {
        titleText = (TextView)findViewById(R.id.action_title);
        titleText.setText(getResources().getString(R.string.flow_exchange_title));
        areaText = (TextView)findViewById(R.id.editText1_area);
        confirmView = findViewById(R.id.layout_show_phone);
        balanceText = (TextView)findViewById(R.id.exchange_flow_corn_num);
        areaView = findViewById(R.id.rl_select_addview);
        phoneInput = (EditText)findViewById(R.id.exchange_phone);
        contactPickerView = findViewById(R.id.ll_area);
        submitView = findViewById(R.id.view_area);
        productView = findViewById(R.id.ll_become);
        priceText = (TextView)findViewById(R.id.charge_amount_text);

        // Pre-fills the exchange number with the mobile number stored in preferences.
        UserInfo user = UserInfo.getDataFromPreferences(context);
        phoneInput.setText(user.getMobile());
    }

    public void initListeners(){
        titleText.setOnClickListener(new OrderListClickListener(this));

        phoneInput.addTextChangedListener(new ExchangePhoneTextWatcher(this));

        confirmView.setOnClickListener(new ExchangeContactClickListener(this));
        areaView.setOnClickListener(new ExchangeAreaClickListener(this));
        contactPickerView.setOnClickListener(new ExchangeProductClickListener(this));
        submitView.setOnClickListener(new ExchangePriceClickListener(this));
        productView.setOnClickListener(new ExchangeConfirmClickListener(this));
        findViewById(R.id.layout_corn_instruction).setOnClickListener(new FlowCornMenuClickListener(this));
    }

    /**
     * Checks only that the input is non-empty and exactly 11 characters long, with no digit check,
     * so "1381234abcd" passes. On failure it shows a long toast and returns false.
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
        AsyncUtil.goAsync(new ProductQueryTask(this), new ProductListCallback(this, dialog));
    }

    /**
     * Keeps only products whose area string exactly equals the area text shown, then lists them in
     * FlowTypeDialog. If nothing matches, the dialog receives an empty list.
     */
    public void showAreaPicker() {
        List<GetFluxProductBean> items = new ArrayList<GetFluxProductBean>();
        for (GetFluxProductBean p : productList) {
            if (p.getArea().equals(areaText.getText().toString())) {
                items.add(p);
            }
        }

        LoadingDialog dialog = new FlowTypeDialog(this, context, R.layout.alert_dialog_layout, R.style.DialogTheme, items);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Only resultCode 1 is acted on, whatever the requestCode. The returned extras must carry a
     * ContactBean under "ContactBean", whose number replaces the phone input; the "" + turns it
     * into a string.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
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
        setContentView(R.layout.flow_buy);

        super.onCreate(savedInstanceState);
        onPreCreate();
        initViews();
        initListeners();
    }

    @Override
    protected void onResume() {
        // Reads the balance on every resume so that a value changed while this screen was hidden
        // shows on return.
        UserInfo user = UserInfo.getDataFromPreferences(context);
        balanceText.setText(String.valueOf(user.getUnlockMoney()));
        super.onResume();
    }
}
