/*
 * Plays the coin games through their screens against the local dbProxy, flow-bank and PK lobby
 * servers. waitFor polls a condition while running the main looper, so network answers posted to
 * the UI thread are handled. started and next take started-activity intents off the application's
 * queue in order and build the activity asked for. login switches the device to a fresh wallet
 * user with a given balance, and PayServer.balance reads that user's coins back. Player is a
 * websocket client standing in for a second phone in the face-to-face lobby.
 */
package com.fenranix.shaobings.flow_control.ui;

import static com.fenranix.shaobings.flow_corn_platform.ui.PlatformUsers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_corn_platform.ui.PlatformUsers;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import pribetro.payment.lib.WalletUsers;
import stubs.dbproxy.DbProxyServer;
import stubs.games.PkLobbyServer;
import stubs.pribetro.PayServer;

/** The coin games, played through their screens against the local dbProxy, flow-bank and PK lobby servers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GamesTest {
    /**
     * Robolectric's application, the context used for logins and direct API calls.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void servers() throws Exception {
        // Every test in this class needs the dbProxy server; only the lobby test also starts the
        // PK lobby.
        DbProxyServer.start();
    }

    /**
     * Checks done, then idles the main looper for up to 100 ms and sleeps 10 ms, until done holds
     * or about 10 seconds pass. A condition that is already true returns at once without idling,
     * because the sleep is the loop's update step.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** A user of the flow bank with these coins, known to the app's server, logged in on this device. */
    UserInfo login(int coins) throws Exception {
        return PlatformUsers.login(app, coins, null);
    }

    /**
     * Waits until any activity has been started, then takes that intent off the queue and requires
     * it to target type. A start for some other activity fails the test instead of being skipped,
     * so callers must consume starts in the order the app makes them.
     */
    Intent started(Class<? extends Activity> type) throws InterruptedException {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the activity that the last click asked for, as Android would. */
    <T extends Activity> T next(Class<T> type) throws InterruptedException {
        // Building with the started intent hands its extras to the new activity, as a real launch
        // would.
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    @Test
    public void robotPkPaysPlaysShowsTheResultAndItsRecord() throws Exception {
        UserInfo user = login(100);
        // The menu's PK button starts the robot PK screen, read back by next below.
        Robolectric.buildActivity(FlowCornGamePkMenuActivity.class).setup().get().findViewById(R.id.pk_btn).performClick();
        FlowCornGamePkActivity pk = next(FlowCornGamePkActivity.class);
        assertEquals("在线PK", text(pk, R.id.top_title));
        assertEquals("下注5流量币", text(pk, R.id.chip_tip));

        ((RadioButton) pk.findViewById(R.id.rock)).setChecked(true);
        // With a move chosen, this click pays the 5-coin stake, plays against a robot and starts
        // the result animation.
        pk.headerView.performClick();
        Intent shown = started(FlowCornGamePkResultAnimationActivity.class);
        // The expectations below read 1 as a win, 0 as a draw and anything else as a loss; 9 is
        // only the value if the extra is absent.
        int result = shown.getIntExtra("_RESULT", 9);
        String robot = text(pk, R.id.masked_mobile);
        assertTrue(robot, robot.startsWith("138****"));
        // the stake was paid before the game: a win brings it back doubled, a draw brings it back
        assertEquals(result == 1 ? 105 : result == 0 ? 100 : 95, PayServer.balance(user.getMobile()));

        // The animation is built from the same intent and finishes by itself; waitFor idles the
        // looper until it does.
        FlowCornGamePkResultAnimationActivity animation = Robolectric.buildActivity(
                FlowCornGamePkResultAnimationActivity.class, shown).setup().get();
        waitFor(animation::isFinishing);
        // Robolectric does not pass results between activities by itself, so the animation's
        // result code is handed back to the PK screen, which then shows the outcome dialog.
        shadowOf(pk).receiveResult(shown, shadowOf(animation).getResultCode(), null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String said = ((TextView) dialog.findViewById(R.id.dialog_common_message)).getText().toString();
        assertEquals(result == 1 ? "恭喜您赢得5流量币,再接再厉" : result == 0 ? "您与对手势均力敌 ,难分秋色!"
                : "很遗憾您输掉5流量币,多试试手气!", said);

        pk.findViewById(R.id.right_text).performClick();
        FlowCornGamePkHistoryActivity history = next(FlowCornGamePkHistoryActivity.class);
        ListView list = ((PullToRefreshListView) history.findViewById(R.id.list)).getRefreshableView();
        // The first data row sits after the list's header views, so the wait is for a count beyond
        // them and the row is read at that position.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("挑战" + robot + (result == 1 ? "成功" : result == 0 ? "平局" : "失败"),
                ((TextView) row.findViewById(R.id.label)).getText().toString());
        // The balance the app shows after a refresh must equal the one the flow bank holds.
        PlatformUsers.showsAfterRefresh(app, PayServer.balance(user.getMobile()));
    }

    @Test
    public void pkNeedsAChoiceAndCoinsInTheWallet() throws Exception {
        UserInfo user = login(3);
        FlowCornGamePkActivity pk = Robolectric.buildActivity(FlowCornGamePkActivity.class).setup().get();
        // No move is chosen yet, so this click pays nothing: the balance stays 3.
        pk.headerView.performClick();
        assertEquals(3, PayServer.balance(user.getMobile()));

        ((RadioButton) pk.findViewById(R.id.paper)).setChecked(true);
        pk.headerView.performClick();
        // With a move chosen, the 5-coin stake is more than the 3 coins in the wallet, so payment
        // fails.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, PayServer.balance(user.getMobile()));
        assertNotNull(pk.findViewById(R.id.game_pk_idle_layout));
        // After the failed payment the screen is still in its idle state, ready for another try.
        assertEquals(View.VISIBLE, pk.findViewById(R.id.game_pk_idle_layout).getVisibility());
    }

    @Test
    public void luckyNumberPickedByShakeOrTapIsSubmittedAndRecorded() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer must be added before the activity is built, so that the activity finds
        // it when it registers its listener.
        shadowOf(sensors).addSensor(accelerometer);
        UserInfo user = login(20);
        FlowCornGameLuckNumActivity game = Robolectric.buildActivity(FlowCornGameLuckNumActivity.class).setup().get();
        // The round's details load from the server; the text is kept so that a change after the
        // guess can be detected.
        waitFor(() -> text(game, R.id.text_luckynum_countdown).startsWith("此轮共"));
        String before = text(game, R.id.text_luckynum_countdown);
        game.findViewById(R.id.button_luckynum_submit).performClick();
        assertEquals("请选择幸运号", ShadowToast.getTextOfLatestToast());

        // shaking picks a number
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, 0}).build());
        // A resting reading and then, 100 ms later, a strong one on every axis; the test expects
        // this pair to count as a shake and pick a digit.
        Thread.sleep(100);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {40, 40, 40}).build());
        int shaken = game.selectedNumber;
        assertTrue(shaken >= 0 && shaken <= 9);
        game.findViewById(R.id.button_luckynum_submit).performClick();
        waitFor(() -> "竞猜成功,等待开奖".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, PayServer.balance(user.getMobile())); // a guess costs 20 coins
        // The countdown text changes once the server has taken the guess.
        waitFor(() -> !before.equals(text(game, R.id.text_luckynum_countdown)));

        // a tap picks the number shown
        game.findViewById(getNumberId((shaken + 1) % 10)).performClick();
        assertEquals(String.valueOf((shaken + 1) % 10), text(game, R.id.text_luckynum_result));

        game.findViewById(R.id.txt_actionbar_action).performClick();
        FlowCornGameLuckNumHistoryActivity history = next(FlowCornGameLuckNumHistoryActivity.class);
        ListView list = ((PullToRefreshListView) history.findViewById(R.id.list)).getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // The history holds the shaken number, not the tapped one, because the tap was never
        // submitted.
        assertEquals("竞猜数字 " + shaken, ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        // nine more players fill the round: the number drawn wins the round's 200 coins
        List<String> players = new ArrayList<>(List.of(user.getMobile()));
        for (int n = 1; n < 10; n++) {
            players.add(login(20).getMobile());
            // The guess is sent straight through the API as the user just logged in, not through
            // the screen.
            assertEquals(0, DbProxyApi.chooseLuckeyNum(app, String.valueOf((shaken + n) % 10)).getError());
        }
        // Sorting the balances makes the check independent of which player won.
        assertEquals("[0, 0, 0, 0, 0, 0, 0, 0, 0, 200]",
                Arrays.toString(players.stream().mapToInt(PayServer::balance).sorted().toArray()));
    }

    @Test
    public void gameCoinExchangesAreListed() throws Exception {
        login(0);
        // The API answers with the 50 game coins recorded for 5 flow coins; the list below must
        // show that entry.
        assertEquals(Integer.valueOf(50), DbProxyApi.put3GameExchange(app, 5, 50, "兑换游戏币").getDatas());
        GameCornExchangeHistoryActivity history = Robolectric.buildActivity(GameCornExchangeHistoryActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) history.findViewById(R.id.list_view)).getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("+50", ((TextView) row.findViewById(R.id.titleText)).getText().toString());
        assertEquals("花费5流量币", ((TextView) row.findViewById(R.id.moneyText)).getText().toString());
    }

    /**
     * Maps a digit to its number button; a value outside 0..9 throws
     * ArrayIndexOutOfBoundsException.
     */
    static int getNumberId(int n) {
        return new int[] {R.id.number_0, R.id.number_1, R.id.number_2, R.id.number_3, R.id.number_4,
            R.id.number_5, R.id.number_6, R.id.number_7, R.id.number_8, R.id.number_9}[n];
    }

    /** Another player's phone in the lobby: it sends what the app sends and keeps what it hears. */
    static final class Player extends WebSocketClient {
        /**
         * Filled on the websocket's own thread and drained on the test thread; the blocking queue
         * hands messages safely between the two.
         */
        final BlockingQueue<String> heard = new LinkedBlockingQueue<>();

        Player(String mobile) throws Exception {
            // The query parameter carries a URL-encoded PkFacePlayerOnline request with the mobile
            // number and fixed coordinates, so the lobby marks this player online on connect.
            super(new URI("ws://api.example/dbProxy/wsproxy?params=" + URLEncoder.encode(
                    "{\"op\":\"PkFacePlayerOnline\",\"mobile\":\"" + mobile + "\",\"lng\":1,\"lat\":1}", StandardCharsets.UTF_8)));
            // Blocks up to 5 seconds for the handshake and fails the test if it does not complete.
            assertTrue(connectBlocking(5, TimeUnit.SECONDS));
        }

        /** The next message of the given op, with the lobby's answer checked. */
        JSONObject next(String op) throws Exception {
            // Messages of other ops are taken off the queue and dropped. A caller must therefore
            // ask for messages in the order they arrive, or the one it wants may already be gone.
            for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
                // Runs the main looper between polls, so the app keeps answering while the test
                // waits.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                String text = heard.poll(50, TimeUnit.MILLISECONDS);
                JSONObject message = text == null ? null : new JSONObject(text);
                if (message != null && message.getString("op").equals(op)) {
                    // A non-zero error fails the test and shows the whole message.
                    assertEquals(message.toString(), 0, message.getInt("error"));
                    return message.optJSONObject("datas");
                }
            }
            throw new AssertionError("no " + op);
        }

        /**
         * Treats the arguments as key, value pairs and sends every value as a string; an odd count
         * throws on the last key.
         */
        void send(String... kv) throws Exception {
            JSONObject message = new JSONObject();
            for (int i = 0; i < kv.length; i += 2) {
                message.put(kv[i], kv[i + 1]);
            }
            // A single String argument matches the inherited send(String) before this varargs
            // overload, so this sends the text and does not recurse.
            send(message.toString());
        }

        /**
         * The callbacks are empty: connection is checked by connectBlocking, and a failure shows
         * up as a message that next never finds.
         */
        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            heard.add(message);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }

    @Test
    public void faceToFacePkInTheLobby() throws Exception {
        // Only this test needs the lobby, so it starts the lobby here and not in @Before.
        PkLobbyServer.serve();
        // The rival is a wallet user with 0 coins. Its masked form keeps the first three digits,
        // four stars, then everything from index 7.
        String rival = WalletUsers.create(app, 0)[0], masked = rival.substring(0, 3) + "****" + rival.substring(7);
        UserInfo user = login(100);
        // The rival connects before the lobby screen opens, so it is already listed there.
        Player other = new Player(rival);
        Robolectric.buildActivity(FlowCornGamePkMenuActivity.class).setup().get().findViewById(R.id.rule_btn).performClick();
        FlowCornGamePkSearchActivity lobby = next(FlowCornGamePkSearchActivity.class);
        ListView players = lobby.findViewById(R.id.list);
        waitFor(() -> players.getAdapter().getCount() == 1);
        View row = players.getAdapter().getView(0, null, players);
        assertEquals(masked, ((TextView) row.findViewById(R.id.pkresult_time)).getText().toString());
        // The status message the lobby sends the rival carries a gameid, sent back below as
        // pkgameid when accepting and launching.
        String myGame = other.next("PkFacePlayerStatus").getString("gameid");
        // the search answers the lobby's players whose phone holds the typed digits
        ((TextView) lobby.findViewById(R.id.search_input)).setText("99999999");
        lobby.findViewById(R.id.search_input_btn).performClick();
        waitFor(() -> players.getAdapter().getCount() == 0);
        ((TextView) lobby.findViewById(R.id.search_input)).setText(rival.substring(3, 8));
        lobby.findViewById(R.id.search_input_btn).performClick();
        waitFor(() -> players.getAdapter().getCount() == 1);
        row = players.getAdapter().getView(0, null, players);

        // the app challenges: rock against the other's paper loses, and the loser pays its chip
        row.findViewById(R.id.detail).performClick();
        FlowCornGamePkActivity pk = next(FlowCornGamePkActivity.class);
        assertEquals("面对面PK", text(pk, R.id.top_title));
        ((RadioButton) pk.findViewById(R.id.rock)).setChecked(true);
        pk.headerView.performClick();
        // The rival is told who challenged and the 5-coin chip the robot game also uses.
        JSONObject launch = other.next("PkFaceLaunch");
        assertEquals(user.getMobile(), launch.getString("mobile"));
        assertEquals(5, launch.getInt("chip"));
        other.send("op", "PkFaceAccept", "pkgameid", myGame, "launchid", launch.getString("launchid"));
        // Once the rival has accepted, the PK screen shows its masked number.
        waitFor(() -> masked.equals(text(pk, R.id.masked_mobile)));
        other.send("op", "PkFacePKResult", "launchid", launch.getString("launchid"), "pknum", "3");
        // The lobby answers the rival with PkFacePKResult and then PkFacePK, in that order, since
        // next drops whatever comes between.
        assertEquals(rival, other.next("PkFacePKResult").getString("winner"));
        assertEquals(rival, other.next("PkFacePK").getString("winner"));
        Intent shown = started(FlowCornGamePkResultAnimationActivity.class);
        // -1 is the loss case of the result extra.
        assertEquals(-1, shown.getIntExtra("_RESULT", 9));
        assertEquals(95, PayServer.balance(user.getMobile()));
        assertEquals(5, PayServer.balance(rival)); // the winner gets the loser's stake

        // the other challenges the app, which refuses
        other.send("op", "PkFaceLaunch", "pkgameid", myGame, "chip", "10", "num", "1", "sdkid", "s1");
        // The rival first hears its own launch, then the PkFaceAccept naming the app's user.
        other.next("PkFaceLaunch");
        assertEquals(user.getMobile(), other.next("PkFaceAccept").getString("pkmobile"));
        FlowCornGamePkAcceptActivity accept = next(FlowCornGamePkAcceptActivity.class);
        // The challenge prompt masks the rival's number from index 8, not index 7 as in the lobby
        // row.
        assertEquals("玩家" + rival.substring(0, 3) + "****" + rival.substring(8) + "向你发起挑战\n下注10流量币", text(accept, R.id.message));
        accept.findViewById(R.id.refuse).performClick();
        assertEquals(user.getMobile(), other.next("PkFaceRefuse").getString("mobile"));
        // Refusing sends PkFaceRefuse with the app's mobile and closes the accept screen.
        assertTrue(accept.isFinishing());
        other.close();
    }
}
