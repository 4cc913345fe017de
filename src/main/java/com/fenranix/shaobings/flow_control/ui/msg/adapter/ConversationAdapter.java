/*
 * Backs a conversation list view with a JSONArray of conversation objects and a map from each
 * object's _FROM_TOKEN to its array position. The constructor builds that map.
 * addOrUpdateConversation uses it to replace an entry in place or append a new one, then refreshes
 * the list. getView binds the avatar, unread badge, title, relative time and name for one row. The
 * array and the map stay in step only while entries are added through addOrUpdateConversation.
 */
package com.fenranix.shaobings.flow_control.ui.msg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.ui.msg.util.TimeUtils;
import com.fenranix.shaobings.flow_control.utils.ImageOptions;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会话列表的Adapter，每个会话为JSONObject，
 * 包含_FROM_PIC、_FROM_NAME、_FROM_TOKEN、_TITLE、_COUNT、_UPDATE_TIME字段
 */
public class ConversationAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private JSONArray conversations;
	/**
	 * Maps a token to its position in conversations; when two entries share a token, the later
	 * index wins.
	 */
	private Map<String, Integer> tokenIndex;
	

	public ConversationAdapter(Context context, JSONArray conversations) {
		tokenIndex = new HashMap<String, Integer>();
		this.conversations = conversations;
		inflater = LayoutInflater.from(context);
		try {
			for (int i = 0; i < conversations.length(); i++) {
				// If an entry has no _FROM_TOKEN, the exception ends the loop and later entries go
				// unindexed.
				tokenIndex.put(conversations.getJSONObject(i).getString("_FROM_TOKEN"), i);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public void addOrUpdateConversation(JSONObject conversation) {
		try {
			String token = conversation.getString("_FROM_TOKEN");
			Integer pos = tokenIndex.get(token);
			// For an unknown token, the entry is appended and the new last index is recorded, e.g.
			// a fifth entry gets index 4.
			if (pos == null) {
				conversations.put(conversation);
				tokenIndex.put(token, conversations.length() - 1);
			}
			else {
				// For a known token, the entry is overwritten at the same position, so row order
				// does not change.
				conversations.put(pos, conversation);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}	
		// Runs even when reading the token failed, so the list refreshes anyway.
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return conversations.length();
	}

	@Override
	public Object getItem(int position) {
		Object conversation = null;
		try {
			// An out-of-range position is caught here and yields null.
			conversation = conversations.get(position);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return conversation;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused. Each field below is set on both branches so old values do not
		// show, but an exception part way leaves the remaining fields as they were.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_msg_list_item,
					null);
		}
		try {
			JSONObject conversation = conversations.getJSONObject(position);
			ImageView iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
			ImageLoader.getInstance().displayImage(conversation.getString("_FROM_PIC"), 
					iv_head, ImageOptions.defaultOptions());

			
			TextView msgNumText = (TextView) convertView
					.findViewById(R.id.msg_tips);
			int count = conversation.getInt("_COUNT");
			if (count > 0) {
				msgNumText.setVisibility(View.VISIBLE);
				msgNumText.setText(String.valueOf(count));
			} else {
				// INVISIBLE rather than GONE keeps the badge's space in the row layout.
				msgNumText.setVisibility(View.INVISIBLE);
			}

			if (conversation.isNull("_TITLE")) {
				TextView txt_chat_msg = (TextView) convertView
						.findViewById(R.id.txt_chat_msg);
				txt_chat_msg.setText("");
			} else {
				TextView txt_chat_msg = (TextView) convertView
						.findViewById(R.id.txt_chat_msg);
				txt_chat_msg.setText(conversation.getString("_TITLE"));
			}
			if (!conversation.isNull("_UPDATE_TIME")) {
				TextView msg_time_txt = (TextView) convertView
						.findViewById(R.id.msg_time_txt);
				msg_time_txt
						.setText(TimeUtils.formatRelativeTime(conversation
								.getString("_UPDATE_TIME")));
			} else {
				TextView msg_time_txt = (TextView) convertView
						.findViewById(R.id.msg_time_txt);
				msg_time_txt.setText("");
			}
			((TextView) convertView.findViewById(R.id.txt_chat_name))
					.setText(conversation.getString("_FROM_NAME"));
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
