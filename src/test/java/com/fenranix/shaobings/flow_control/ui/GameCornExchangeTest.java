/*
 * Exercises the game-coin exchange screen against the local stub servers: invalid amounts are
 * refused with a toast, a valid amount converts flow coins to game coins and debits the wallet,
 * and the header and game buttons open the history and the game page.
 */
package com.fenranix.shaobings.flow_control.ui;

import static com.fenranix.shaobings.flow_corn_platform.ui.PlatformUsers.text;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.dbproxy.DbProxyServer;
import stubs.pribetro.PayServer;

/** The third-party game-coin exchange (it sets HomeMainActivity.pendingRefresh, so it waits for the home page to compile). */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GameCornExchangeTest {
    private final GamesTest games = new GamesTest();

    @Test
    public void flowCoinsPayForGameCoinsAndOpenTheGame() throws Exception {
        DbProxyServer.start();
        UserInfo user = games.login(100);
        GameCornExchangeActivity exchange = Robolectric.buildActivity(GameCornExchangeActivity.class).setup().get();
        // The rate text loads asynchronously, so the test waits for it before reading the balance.
        GamesTest.waitFor(() -> "1流量币可兑换10游戏币".equals(text(exchange, R.id.tv_tips)));
        assertEquals("游戏币余额:0", text(exchange, R.id.txt_info));
        ((TextView) exchange.findViewById(R.id.input_amount)).setText("0");
        exchange.findViewById(R.id.exchange_btn).performClick();
        assertEquals("流量币数量不正确", ShadowToast.getTextOfLatestToast());
        // Clearing the toast makes the next assertion prove a new toast was shown rather than
        // reading the old one.
        ShadowToast.reset();
        ((TextView) exchange.findViewById(R.id.input_amount)).setText("99999999999");
        exchange.findViewById(R.id.exchange_btn).performClick();
        assertEquals("流量币数量不正确", ShadowToast.getTextOfLatestToast());

        ((TextView) exchange.findViewById(R.id.input_amount)).setText("5");
        exchange.findViewById(R.id.exchange_btn).performClick();
        // At 1 flow coin to 10 game coins, 5 flow coins give a game-coin balance of 50, and the
        // wallet falls by 5 to 95.
        GamesTest.waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("游戏币余额:50", text(exchange, R.id.txt_info));
        assertEquals(95, PayServer.balance(user.getMobile()));

        exchange.findViewById(R.id.headerRight).performClick();
        games.started(GameCornExchangeHistoryActivity.class);
        exchange.findViewById(R.id.game_url_btn).performClick();
        WebViewGameActivity game = games.next(WebViewGameActivity.class);
        // The game URL carries the logged-in user's mobile number.
        assertEquals("http://www.vendor.example/game?accessuser=fzyx&user=" + user.getMobile(),
                game.getIntent().getStringExtra("url"));
    }

}
