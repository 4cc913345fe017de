/*
 * Sends two pushes through the stub push server to a running MainService and follows the first
 * from storage to screen: a notification and unread count, one stored message for its sender, a
 * conversation row, the chat screen and the web page its link opens. The second push, a
 * lucky-number result, is checked only for the value it leaves in preferences. Clearing a
 * conversation is checked to empty its messages but keep its row.
 */
package com.fenranix.shaobings.flow_control.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.MsgUnreadUtil;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.ui.msg.cache.MsgDao;
import com.fenranix.shaobings.flow_control.ui.service.MainService;
import com.fenranix.shaobings.flow_control.utils.PreferenceUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.push.PushServer;

/** A message pushed to the logged-in phone: stored, notified and badged, listed by sender, read in the chat, its link opened. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MessagePushTest {

    @Test
    public void pushedMessageIsStoredBadgedListedAndOpened() throws Exception {
        App app = App.getInstance();
        UserInfo user = new UserInfo();
        user.setMobile("13800000001");
        user.setToken_flow_bank("wallet-token");
        // The saved user gives the service a logged-in phone to receive pushes for.
        user.saveSelfAsJson(app);
        PushServer.start();
        MainService service = Robolectric.buildService(MainService.class).create().get();
        // The app's token is the address the stub server delivers the pushes to.
        String token = app.getAppInfo().getToken();
        PushServer.send(token, Map.of("_FROM_TOKEN", "sys", "_FROM_NAME", "流量哨兵", "_FROM_PIC", "", "_TITLE", "流量到账",
                "_TYPE", "IMAGE", "_ACTION", "com.fenranix.shaobings.msg",
                "_CONTENT", "{\"_TYPE\":2,\"_MSG\":\"您的流量已到账\",\"_TITLE\":\"到账\",\"_PIC\":\"\",\"_URL\":\"http://www.flowapp.example/a.html\"}"));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls for up to 100 rounds of 100 ms, about ten seconds, idling the main looper each
        // round so work posted to it runs.
        for (int i = 0; i < 100 && shadowOf(notifications).getNotification(20150329) == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(shadowOf(notifications).getNotification(20150329));
        assertEquals(1, MsgUnreadUtil.getInstance().getUnreadMsgCount(app));
        MsgDao store = new MsgDao(app);
        // The message is filed under its sender's _FROM_TOKEN.
        assertEquals(1, store.listMsgsByToken("sys").length());
        // a lucky-number draw result (_CONTENT._TYPE 3) is kept for the game screen
        PushServer.send(token, Map.of("_FROM_TOKEN", "luck", "_FROM_NAME", "幸运数字", "_FROM_PIC", "", "_TITLE", "开奖",
                "_TYPE", "TEXT", "_ACTION", "com.fenranix.shaobings.msg", "_CONTENT", "{\"_TYPE\":3,\"_RESULT\":7,\"_MSG\":\"本轮幸运数字7\"}"));
        for (int i = 0; i < 100 && PreferenceUtils.getInstance(app).getInt("luck_num_result") != 7; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(7, PreferenceUtils.getInstance(app).getInt("luck_num_result"));
        // A broadcast on the message action whose _ID matches no stored message must be handled
        // without failing the test.
        app.sendBroadcast(new Intent("com.fenranix.shaobings.msg").putExtra("_ID", -1L)); // not in the store
        ShadowLooper.idleMainLooper();
        service.onDestroy();

        ShortcutActivity shortcuts = Robolectric.buildActivity(ShortcutActivity.class).setup().get();
        // Opening the conversation list takes the unread count from 1 to 0.
        assertEquals(0, MsgUnreadUtil.getInstance().getUnreadMsgCount(app));
        ListView list = shortcuts.findViewById(R.id.listView);
        // One conversation per sender: sys and luck.
        assertEquals(2, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        // The row shows the push's outer _TITLE, not the _TITLE inside _CONTENT.
        assertEquals("流量到账", ((TextView) row.findViewById(R.id.txt_chat_msg)).getText().toString());
        list.performItemClick(row, 0, 0);
        Intent chatIntent = shadowOf(shortcuts).getNextStartedActivity();
        // The chat is opened for the sender token of the clicked row.
        assertEquals("sys", chatIntent.getStringExtra("_FROM_TOKEN"));

        ChatListActivity chat = Robolectric.buildActivity(ChatListActivity.class, chatIntent).setup().get();
        // The chat title is the sender's _FROM_NAME.
        assertEquals("流量哨兵", ((TextView) chat.findViewById(R.id.title_tv)).getText().toString());
        ListView messages = ((PullToRefreshListView) chat.findViewById(R.id.listView)).getRefreshableView();
        android.view.View item = messages.getAdapter().getView(0, null, messages);
        // The bubble shows _MSG from the content JSON.
        assertEquals("您的流量已到账", ((TextView) item.findViewById(R.id.txt_msg_msg)).getText().toString());
        item.findViewById(R.id.chatting_image_s).performClick();
        Intent page = shadowOf(chat).getNextStartedActivity();
        // Clicking the image opens the content's _URL.
        assertEquals("http://www.flowapp.example/a.html", page.getStringExtra("url"));

        // 清空: the messages go, the conversation stays without its title and count
        shortcuts.findViewById(R.id.titleActionView).performClick();
        assertEquals(0, store.listMsgsByToken("sys").length());
        // A fresh row view is fetched, since the earlier one was built before the clear.
        row = list.getAdapter().getView(0, null, list);
        assertEquals("", ((TextView) row.findViewById(R.id.txt_chat_msg)).getText().toString());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // The web screen loads the URL passed in its intent.
        assertEquals("http://www.flowapp.example/a.html", shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // Closes the DAO the test opened.
        store.close();
    }
}
