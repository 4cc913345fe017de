/*
 * Supplies a list view with chat messages held as JSON objects, copied out of a JSONArray into a
 * list at construction. getView inflates or reuses one row layout that holds three alternative
 * blocks. It reads each message's _FROM_TOKEN and _TYPE, and bindItem shows just one block: a text
 * sent by the user, a text from someone else, or an image card. Pictures load asynchronously
 * through HttpUtils callbacks or ImageLoader. onActivityResult deletes the entry at
 * selectedPosition through MsgDao and reloads the list for userToken, while addMessage inserts at
 * a given index; both then call notifyDataSetChanged.
 */
package com.fenranix.shaobings.flow_control.ui.msg.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.ui.msg.cache.MsgDao;
import com.fenranix.shaobings.flow_control.ui.msg.util.HttpUtils;
import com.fenranix.shaobings.flow_control.ui.msg.util.TimeUtils;
import com.fenranix.shaobings.flow_control.utils.ImageOptions;
import com.fenranix.shaobings.flow_control.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	private int selectedPosition; 
	Context context;
	private String userToken;

	/**
	 * 聊天消息列表，每条消息为JSONObject，包含_TYPE、_FROM_TOKEN、_CONTENT、_FROM_PIC、_TO_PIC等字段
	 */
	private List<JSONObject> messages;

	/**
	 * A null or malformed array is caught by the Throwable handler. Any elements copied before the
	 * failure stay in the list, so the adapter can start empty or partly filled.
	 */
	public MessageAdapter(Context context, JSONArray messages,
			String userToken) {
		this.userToken = userToken;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.messages = new ArrayList<JSONObject>();
		try {
			for (int i = 0; i < messages.length(); i++) {
				this.messages.add(messages.getJSONObject(i));
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * All three blocks are hidden first because the view may be a recycled row still showing
	 * another type. A type other than TEXT or IMAGE leaves the row with no visible block.
	 */
	private void bindItem(View view, String type, boolean owner, JSONObject item, final int position)
			throws JSONException {
		View[] viewArr = new View[3];
		viewArr[0] = view.findViewById(R.id.chatting_text_r);
		viewArr[1] = view.findViewById(R.id.chatting_text_s);
		viewArr[2] = view.findViewById(R.id.chatting_image_s);
		for (int i = 0; i < viewArr.length; i++) {
			viewArr[i].setVisibility(View.GONE);
		}
		if (type.equals("TEXT")) {
			if (owner) {
				viewArr[0].setVisibility(View.VISIBLE);
				bindReceivedText(view, item, position);
			}
			else {
				viewArr[1].setVisibility(View.VISIBLE);
				bindSentText(view, item);
			}
		}
		else if (type.equals("IMAGE")) {
			viewArr[2].setVisibility(View.VISIBLE);
			bindImageItem(view, item);
		}
	}
	
	private void bindSentText(View view, JSONObject item) throws JSONException {
		// _CONTENT holds a JSON string of its own, so it is parsed a second time to reach _MSG.
		JSONObject content = new JSONObject(item.getString("_CONTENT"));
		
		ImageView fromHead = view.findViewById(R.id.iv_sent_head);
		HttpUtils.fetchBitmapAsync(item.getString("_TO_PIC"), 
				new ViewBitmapHandler(this, fromHead));
		
		TextView msg = view.findViewById(R.id.txt_chat_msg_from);
		msg.setText(content.getString("_MSG"));
	}

	private void bindReceivedText(View view,
			JSONObject item, final int position) throws JSONException {
		JSONObject content = new JSONObject(item.getString("_CONTENT"));
		
		ImageView headView = view.findViewById(R.id.iv_received_head);
		ImageLoader.getInstance().displayImage(item.getString("_FROM_PIC"), headView, 
				ImageOptions.getOptions(R.drawable.tx_msg));
		TextView msg = view.findViewById(R.id.txt_chat_msg_to);
		msg.setText(content.getString("_MSG"));
		// Only content whose _TYPE equals 1 gets a click listener. Content with no _TYPE, or any
		// other value, makes the row unclickable.
		if (!content.has("_TYPE") || content.getInt("_TYPE") != 1) {
			view.setClickable(false);
			return;
		}
		final String courseId = content.getString("_ID");
		final String money = content.getString("_MONEY");
		view.setOnClickListener(new MessageClickListener(this));
	}

	private void bindImageItem(final View view, JSONObject item)
			throws JSONException {
		JSONObject content = new JSONObject(item.getString("_CONTENT"));
		
		ImageView imageView = view.findViewById(R.id.iv_msg_picture);
		HttpUtils.fetchBitmapAsync(content.getString("_PIC"),
				new PictureBitmapHandler(this, imageView));
		
		TextView timeText = view.findViewById(R.id.txt_msg_time);
		timeText.setText(TimeUtils.formatRelativeTime(item.getString("_CREATE_TIME")));
		
		TextView txt_msg_title = view.findViewById(R.id.txt_msg_title);
		txt_msg_title.setText(content.getString("_TITLE"));
		
		TextView txt_msg_msg = view.findViewById(R.id.txt_msg_msg);
		txt_msg_msg.setText(content.getString("_MSG"));
		
		String url = "";
		// getString throws JSONException when _URL is missing. url then stays empty, which selects
		// the hidden-link branch below.
		try {
			url = content.getString("_URL");
		} catch (Exception e) {
			// _URL 可以不存在
		}
		
		if (!StringUtils.isEmpty(url)) {
			view.findViewById(R.id.li_life).setVisibility(View.VISIBLE);
			view.findViewById(R.id.chatting_image_s).setOnClickListener(new UrlClickListener(this, url));
		}
		else {
			view.findViewById(R.id.li_life).setVisibility(View.GONE);
			// The listener is cleared so that a recycled row does not keep the URL of the message
			// it showed before.
			view.findViewById(R.id.chatting_image_s).setOnClickListener(null);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data, MsgDao msgDao) {
		// The delete and reload run only when both codes equal 100 and an Intent came back.
		if (requestCode == 100 && resultCode == 100) {
			if(data != null) {
				// getItemId gives the message's _ID, or 0 when it cannot be read.
				msgDao.deleteMsg(getItemId(selectedPosition));
				JSONArray result = msgDao.listMsgsByToken(userToken);
				messages = new ArrayList<JSONObject>();
				try {
					for (int i = 0; i < result.length(); i++) {
						messages.add(result.getJSONObject(i));
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
				this.notifyDataSetChanged();
			}
		}
	}	
	
	public void addMessage(JSONObject message, int to) {
		// List.add accepts 0 through size, where to equal to size appends. Any other index throws
		// IndexOutOfBoundsException before the refresh.
		messages.add(to, message);
		
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.messages.size();
	}

	@Override
	public Object getItem(int position) {
		return this.messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Stays 0 when _ID is missing or not numeric, so callers cannot tell that case from a real
		// id of 0.
		long msgId = 0;
		try {
			msgId = this.messages.get(position).getLong("_ID");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return msgId;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View convertView = view;
		if (convertView == null) {
			// Inflation happens only when there is no recycled view to reuse.
			convertView = inflater.inflate(R.layout.activity_chat_list_item,
					null);
		}
		try {
			JSONObject message = this.messages.get(position);
			// A missing _FROM_TOKEN or _TYPE throws inside the try block. The row is then returned
			// without being bound.
			boolean owner = message.getString("_FROM_TOKEN").equals(userToken);
			String type = message.getString("_TYPE");
			bindItem(convertView, type, owner, message, position);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
