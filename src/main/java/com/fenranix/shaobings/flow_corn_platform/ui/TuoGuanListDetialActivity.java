package com.fenranix.shaobings.flow_corn_platform.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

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
                return null;
        }

        public void initViews() {
                this.titleView = (TextView)this.findViewById(2131362153);
                this.sellerView = (TextView)this.findViewById(2131362151);
                this.statusView = (TextView)this.findViewById(2131362156);
                this.timeView = (TextView)this.findViewById(2131362146);
                this.priceView = (TextView)this.findViewById(2131362154);
                this.amountView = (TextView)this.findViewById(2131362155);
                this.subjectView = (TextView)this.findViewById(2131362150);
                this.orderNoView = (TextView)this.findViewById(2131362145);
                this.feeView = (TextView)this.findViewById(2131362148);
        }

        public void setupListeners() {
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                this.setContentView(2130903257);
                super.onCreate(savedInstanceState);
                this.initViews();
                this.setupListeners();
                Bundle args = this.getIntent().getExtras();
                if (args != null && args.containsKey("orderid")) {
                        this.loadDetail(args.getString("orderid"));
                }
        }
}
