/*
 * Shows the details of one hosted order. onCreate inflates the layout and binds the text views.
 * When the launching intent carries an orderid extra, it calls loadDetail, which runs
 * TuoGuanDetailTask through AsyncUtil behind a spinner and hands the result, together with that
 * spinner, to TuoGuanDetailCallback.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;
import com.fenranix.shaobings.flow_corn_platform.R;

public class TuoGuanListDetialActivity extends TitleBarActivity {
        TextView titleView;
        TextView orderNoView;
        TextView subjectView;
        TextView sellerView;
        TextView feeView;
        TextView timeView;
        TextView amountView;
        TextView priceView;
        TextView statusView;

        /**
         * Maps a status code to display text. Codes 5 and 6 each have their own label. Every other
         * code, including the -1, 0, 1, 2 and 9 codes the list tabs use, gets the same fallback
         * label.
         */
        public String statusText(int status) {
                StringBuffer buf = new StringBuffer();
                switch (status) {
                        case 5: {
                                buf.append("\u7b49\u5f85\u6536\u6b3e");
                                break;
                        }
                        case 6: {
                                buf.append("\u4ea4\u6613\u5b8c\u6210");
                                break;
                        }
                        default: {
                                buf.append("\u672a\u77e5");
                        }
                }
                return buf.toString();
        }

        /**
         * A new spinner is created on each call, so repeated calls each show their own dialog.
         */
        public void loadDetail(String orderId) {
                LoadingDialog loadingDialog = DialogFactory.createSpinner(this.context);
                loadingDialog.show();
                AsyncUtil.goAsync(new TuoGuanDetailTask(this, orderId), new TuoGuanDetailCallback(this, loadingDialog));
        }

        @Override
        public String getPageTitle() {
                return "\u8be6\u60c5";
        }

        @Override
        public String getBackText() {
                // Returns null, where TuoGuanListActivity returns a back label.
                return null;
        }

        /**
         * The view ids do not follow the field names: for example, timeView is bound to
         * detail_state and amountView to detail_time. Go by these ids when changing what a field
         * shows.
         */
        public void initViews() {
                this.titleView = (TextView)this.findViewById(R.id.detail_buyer);
                this.sellerView = (TextView)this.findViewById(R.id.detail_buyorder);
                this.statusView = (TextView)this.findViewById(R.id.detail_fluxm);
                this.timeView = (TextView)this.findViewById(R.id.detail_state);
                this.priceView = (TextView)this.findViewById(R.id.detail_price);
                this.amountView = (TextView)this.findViewById(R.id.detail_time);
                this.subjectView = (TextView)this.findViewById(R.id.detail_income);
                this.orderNoView = (TextView)this.findViewById(R.id.detail_id);
                this.feeView = (TextView)this.findViewById(R.id.detail_rectype);
        }

        public void setupListeners() {
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                this.setContentView(R.layout.tuoguan_detail);
                super.onCreate(savedInstanceState);
                this.initViews();
                this.setupListeners();
                Bundle args = this.getIntent().getExtras();
                // Without an orderid extra nothing is loaded and the views keep their layout
                // defaults.
                if (args != null && args.containsKey("orderid")) {
                        this.loadDetail(args.getString("orderid"));
                }
        }
}
