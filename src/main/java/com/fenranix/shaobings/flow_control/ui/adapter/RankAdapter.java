/*
 * Shows a ranking list, with one row per GetRankBean. getView reuses rows through RankViewHolder
 * and colors the rank number from a repeating palette. It loads the avatar with ImageLoader, fills
 * win, fail, win-rate and match-count text, and attaches a RankItemClickListener for the row's
 * bean.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GetRankBean;
import com.fenranix.shaobings.flow_control.utils.ImageOptions;

import java.util.List;

public class RankAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater inflater;
    private List<GetRankBean> ranks;

    /**
     * The six colors repeat down the list, chosen by position modulo the array length.
     */
    private int[] rankColors = {R.color.rank1, R.color.rank2, R.color.rank3,
            R.color.rank4, R.color.rank5, R.color.rank6,};

    public RankAdapter(Context context, List<GetRankBean> ranks){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.ranks = ranks;
    }

    /**
     * Replacing the list does not redraw the view; notifyDataSetChanged must be called after this.
     */
    public void setRanks(List<GetRankBean> ranks){
        this.ranks = ranks;
    }

    @Override
    public int getCount() {
        return ranks.size();
    }

    @Override
    public Object getItem(int position) {
        return ranks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        RankViewHolder holder;
        if (convertView == null){
            View item_view = inflater.inflate(R.layout.flow_corn_game_football_rank_item, null);
            convertView = item_view;
            holder = new RankViewHolder(this);
            holder.rankNumberText = (TextView)convertView.findViewById(R.id.numberText);
            holder.avatarView = (ImageView)convertView.findViewById(R.id.headImage);
            holder.nameText = (TextView)convertView.findViewById(R.id.titleText);
            holder.winText = (TextView)convertView.findViewById(R.id.winText);
            holder.failText = (TextView)convertView.findViewById(R.id.failText);
            holder.winRateText = (TextView)convertView.findViewById(R.id.winRateText);
            holder.extraText = (TextView)convertView.findViewById(R.id.buyInfoText);
            holder.matchCountText = (TextView) convertView.findViewById(R.id.matchCountText);
            convertView.setTag(holder);
        }else {
            holder = (RankViewHolder)convertView.getTag();
        }

        // Example: position 7 gives 7 % 6 = 1, so the row uses rank2.
        holder.rankNumberText.setTextColor(context.getResources().getColor(rankColors[position % rankColors.length]));
        // Ranks below 10 are zero-padded: position 0 shows "01", and position 9 shows "10" with no
        // padding.
        if (position + 1 < 10)
            holder.rankNumberText.setText(Html.fromHtml("<i>0"+ String.valueOf(position + 1) +"</i>"));
        else
            holder.rankNumberText.setText(Html.fromHtml("<i>"+ String.valueOf(position + 1) +"</i>"));

        GetRankBean bean = ranks.get(position);
        ImageLoader.getInstance().displayImage(bean.getPicurl(), holder.avatarView, ImageOptions.getOptions(R.drawable.moren));
        holder.nameText.setText(String.valueOf(bean.getName()));
        holder.winText.setText(Html.fromHtml("胜" + "<font color=#fa5856>" + bean.getWin() + "</font>"));
        holder.failText.setText(Html.fromHtml("负" + "<font color=#fa5856>" + bean.getFail() + "</font>"));
        // The stored win rate is divided by 100f, so 5234 shows as "52.34%".
        holder.winRateText.setText(String.valueOf(bean.getWinrate() / 100f) + "%");
        // The match count is win plus draw plus fail, even though only wins and fails are shown.
        holder.matchCountText.setText("竞猜" + String.valueOf(bean.getWin() + bean.getDraw() + bean.getFail()));

        // The listener is rebound on every call so a recycled row opens its current bean, not the
        // one it showed before.
        convertView.setOnClickListener(new RankItemClickListener(this, bean));
        return convertView;
    }
}
