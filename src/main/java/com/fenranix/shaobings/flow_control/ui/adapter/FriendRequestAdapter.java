/*
 * Turns a list of friend-request beans into list rows. Each new row inflates item_friend_request
 * once and keeps its two text views in a FriendViewHolder stored as the row's tag. Recycled rows
 * take the holder from that tag. setRequests swaps the backing list without telling the list view,
 * so callers must call notifyDataSetChanged themselves.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GetRequestFriendsBean;

import java.util.List;

public class FriendRequestAdapter extends BaseAdapter {


    private LayoutInflater inflater;
    private Context context;
    /**
     * getCount and getView read this list directly, so it must not be null.
     */
    private List<GetRequestFriendsBean> requests;

    public FriendRequestAdapter(Context context, List<GetRequestFriendsBean> requests) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.requests = requests;
    }

    public void setRequests(List<GetRequestFriendsBean> requests) {
        this.requests = requests;
    }

    @Override
    public int getCount() {
        return this.requests.size();
    }

    @Override
    public Object getItem(int position) {
        return this.requests.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendViewHolder holder = null;

        // convertView is null only when a row is built for the first time; otherwise an old row is
        // reused and its holder comes back from the tag.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_friend_request, null);

            holder = new FriendViewHolder();
            holder.descText = (TextView) convertView.findViewById(R.id.viewTitle);
            // timeText is bound to the view with id viewUsername, and that view receives the
            // request time.
            holder.timeText = (TextView) convertView.findViewById(R.id.viewUsername);

            convertView.setTag(holder);

        } else {
            holder = (FriendViewHolder) convertView.getTag();
        }
        holder.descText.setText(this.requests.get(position).getDescp());
        holder.timeText.setText(this.requests.get(position).getRequesttime());
        return convertView;
    }
}
