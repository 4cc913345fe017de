package com.fenranix.shaobings.flow_control.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pribetro.payment.lib.WalletUsers;
import stubs.dbproxy.DbProxyServer;

/** The football bets, reached from the game menu, against the local dbProxy server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class FootballTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theGameMenuOpensTheFootballScreenWithTodaysMatches() throws Exception {
        DbProxyServer.start();
        String[] account = WalletUsers.create(app, 0);
        UserInfo user = new UserInfo();
        user.setMobile(account[0]);
        user.setToken_flow_bank(account[1]);
        assertEquals(0, DbProxyApi.regist2(user).getError());
        user.saveSelfAsJson(app);

        Robolectric.buildActivity(FlowCornGameMenuActivity.class).setup().get()
                .findViewById(R.id.imageButton_game_footballgame).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FlowCornGameFootBallMainActivity.class.getName(), intent.getComponent().getClassName());
        FlowCornGameFootBallMainActivity football = Robolectric.buildActivity(
                FlowCornGameFootBallMainActivity.class, intent).setup().get();

        // Robolectric's ShadowTabHost does not select the first tab on addTab as Android does: select it
        ((TabHost) football.findViewById(android.R.id.tabhost)).setCurrentTab(0);
        GamesTest.waitFor(() -> football.findViewById(R.id.content_list) != null
                && ((ListView) football.findViewById(R.id.content_list)).getAdapter() != null);
        ListView matches = (ListView) football.findViewById(R.id.content_list);
        ListAdapter adapter = matches.getAdapter();
        assertEquals(2, adapter.getCount());
        View row = adapter.getView(0, null, matches);
        assertEquals("广州恒大", ((TextView) row.findViewById(R.id.mainTeamText)).getText().toString());
        assertEquals("上海上港", ((TextView) row.findViewById(R.id.guestTeamText)).getText().toString());
        assertEquals("-0.5球", ((TextView) row.findViewById(R.id.handicap_home)).getText().toString());
    }
}
