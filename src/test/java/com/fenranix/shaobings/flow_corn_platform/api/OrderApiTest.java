package com.fenranix.shaobings.flow_corn_platform.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_corn_platform.bean.SellOffer;
import com.fenranix.shaobings.flow_corn_platform.bean.TradeOrder;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import pribetro.payment.lib.WalletUsers;
import stubs.dbproxy.DbProxyServer;
import stubs.pribetro.PayServer;

/** The coin market (OrderApi) against the local dbProxy server: a seller consigns coins, a buyer takes them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OrderApiTest {
    private final Context context = App.getInstance();

    @Before
    public void server() throws Exception {
        // Each test needs the local dbProxy server running before it calls OrderApi.
        DbProxyServer.start();
    }

    /** Logs this phone in as the app's user, registering it with the app server. */
    private void become(String mobile) {
        UserInfo user = new UserInfo();
        user.setMobile(mobile);
        user.setToken_flow_bank("token-" + mobile);
        user.saveSelfAsJson(context);
        // A phone is registered only once. Switching back to a known user reuses its server
        // record.
        if (DbProxyServer.name(mobile) == null) {
            assertEquals(0, DbProxyApi.regist2(user).getError());
        }
    }

    @Test
    public void consignedCoinsAreOfferedLockedAndReleased() throws Exception {
        String seller = WalletUsers.create(context, 50)[0], buyer = WalletUsers.create(context, 0)[0];
        become(seller);
        assertEquals(0, OrderApi.modiAlipay2(context, "seller@alipay.example", "卖家").getError());
        // the fee rule: 0.5% a deal, at least 1 yuan, at most 25 (in fen)
        assertEquals(100, OrderApi.getSellCommission2(context, 20, 300).getDatas().getCommission());
        // 0.5% of 40000 fen is 200. 0.5% of 300 fen is 1.5, which the floor raises to 100. 0.5% of
        // 1000000 fen is 5000, which the cap lowers to 2500.
        assertEquals(200, OrderApi.getSellCommission2(context, 20, 40000).getDatas().getCommission());
        assertEquals(2500, OrderApi.getSellCommission2(context, 20, 1000000).getDatas().getCommission());
        PayServer.credit(seller, -20); // paid to the vendor through the SDK first, as TuoguanFragment does
        assertEquals(0, OrderApi.sellOrder(context, 20, 300).getError());

        become(buyer);
        List<SellOffer> offers = OrderApi.getBuyOrders2(context, "price/fluxm", 0).getDatas();
        // In "price/fluxm" order the lot just consigned is expected last, and the seller check
        // below confirms it.
        SellOffer offer = offers.get(offers.size() - 1);
        assertEquals(seller, offer.getSeller());
        assertEquals(20, offer.getFluxm().intValue());
        Result<TradeOrder> order = OrderApi.buyOrder2(context, offer.getId());
        assertEquals(0, order.getError());
        // The lot was consigned at 300 fen, so the order costs 3.0 yuan.
        assertEquals(3.0f, order.getDatas().getMoney(), 0.001f);
        // taken by this buyer: no longer offered, and no one else can buy it
        assertEquals(1, OrderApi.buyOrder2(context, offer.getId()).getError());
        assertEquals(0, OrderApi.buyOrderCancel2(context, order.getDatas().getOrderid()).getError());
        // released: offered again
        assertTrue(OrderApi.getBuyOrders2(context, "price/fluxm", 0).getDatas().contains(offer));

        become(seller);
        assertEquals(0, OrderApi.cancelOrder(context, offer.getId()).getError());
        // The balance is 50 again: 20 left the wallet before consigning and come back on cancel.
        assertEquals(50, PayServer.balance(seller));
    }
}
