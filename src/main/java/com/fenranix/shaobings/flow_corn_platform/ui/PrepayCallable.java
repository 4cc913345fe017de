/*
 * Wraps the prepay order request so AsyncUtil.goAsync can run it. PayZfbActivity2.requestPay
 * builds it with the order details and pairs it with PrepayCallback, which receives the
 * Result<TradeOrder> that call() returns.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.content.Context;

import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.api.OrderApi;
import com.fenranix.shaobings.flow_corn_platform.bean.TradeOrder;

import java.util.concurrent.Callable;

class PrepayCallable implements Callable {
        final PayZfbActivity2 activity;
        private final Context context;
        private final int sellerId;
        private final String orderNo;
        private final int amount;
        private final int quantity;
        private final int price;
        private final int fee;

        /**
         * All values are stored unchanged and later forwarded in the same order to
         * OrderApi.buyOrderSuccess2.
         */
        PrepayCallable(PayZfbActivity2 activity, Context context, int sellerId, String orderNo, int amount, int quantity, int price, int fee) {
                super();
                this.activity = activity;
                this.context = context;
                this.sellerId = sellerId;
                this.orderNo = orderNo;
                this.amount = amount;
                this.quantity = quantity;
                this.price = price;
                this.fee = fee;
        }

        public Result<TradeOrder> callPrepay() {
                // The Result is returned as-is, whether it reports success or an error code;
                // PrepayCallback reads its error field to choose what to do next.
                return OrderApi.buyOrderSuccess2(this.context, this.sellerId, this.orderNo, this.amount, this.quantity, this.price, this.fee);
        }

        @Override
        public Object call() {
                return this.callPrepay();
        }
}
