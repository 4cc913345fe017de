/*
 * Lists conversations, one row per sender, from the message store and keeps the list current.
 * ShortcutMessageReceiver updates the adapter when a message broadcast arrives,
 * ShortcutItemClickListener opens ChatListActivity for the tapped sender, and ClearButtonListener
 * wipes the store. The store and adapter are package fields so these helpers can reach them.
 * Opening the screen resets the unread count to zero.
 */
package com.fenranix.shaobings.flow_control.ui.msg;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.MsgUnreadUtil;
import com.fenranix.shaobings.flow_control.ui.TitleActivity;
import com.fenranix.shaobings.flow_control.ui.msg.adapter.ConversationAdapter;
import com.fenranix.shaobings.flow_control.ui.msg.cache.MsgDao;

public class ShortcutActivity extends TitleActivity {

    private ShortcutMessageReceiver receiver;
    private TextView clearButton;
    MsgDao store;
    ConversationAdapter adapter;
    private ListView listView;

    @Override
    public String getTitleText() {
        return "我的消息";
    }

    @Override
    public String getActionText() {
        return "返回";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shortcut);

        super.onCreate(savedInstanceState);

        // The title bar's action view is relabelled and shown so that it works as the clear
        // button.
        clearButton = (TextView)findViewById(R.id.titleActionView);
        clearButton.setText("清空");
        clearButton.setVisibility(View.VISIBLE);

        store = new MsgDao(this);

        listView = (ListView)findViewById(R.id.listView);
        listView.setOnItemClickListener(new ShortcutItemClickListener(this));
        receiver = new ShortcutMessageReceiver(this);
        registerReceiver(receiver, new IntentFilter("com.fenranix.shaobings.msg"));
        clearButton.setOnClickListener(new ClearButtonListener(this));

        MsgUnreadUtil.getInstance().setUnreadMsgCount(context,0);//把消息未读设置为0
    }

    @Override
    protected void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (store != null) {
            store.close();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        // The adapter is rebuilt on every start, so conversations saved while the screen was
        // hidden appear when it returns.
        adapter = new ConversationAdapter(this, store.listFroms());
        listView.setAdapter(adapter);
        super.onStart();
    }
}
