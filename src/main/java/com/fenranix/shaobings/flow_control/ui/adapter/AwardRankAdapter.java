/*
 * Fills a list with ranking rows. Each row shows a rank number tinted by a repeating colour cycle,
 * an avatar loaded through ImageLoader, a name, red win, draw and loss counts, and a reward. Rows
 * are recycled through an AwardRankViewHolder stored as the view tag. Each row also gets an
 * AwardRankItemClickListener that opens the detail screen for its entry, using this adapter's
 * context.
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

/**
 * Adapter for rank data in football
 */
public class AwardRankAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<GetRankBean> rankList;
    /**
     * Six colours indexed by position % 6, so the cycle repeats down the list: position 7 uses
     * index 1, R.color.second.
     */
    private int[] rankColors = new int[]{R.color.first, R.color.second, R.color.third, R.color.forth, R.color.fifth, R.color.sixth};

    /**
     * Package-private so AwardRankItemClickListener can start its activity from it; it is also
     * used here to resolve colour resources.
     */
    Context context;


    public AwardRankAdapter(Context context, List<GetRankBean> rankList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.rankList = rankList;
    }

    /**
     * Only swaps the list reference; the list view redraws only when the adapter is notified of
     * the change.
     */
    public void setRankList(List<GetRankBean> rankList) {
        this.rankList = rankList;
    }

    @Override
    public int getCount() {
        return rankList.size();
    }

    @Override
    public Object getItem(int position) {
        return rankList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AwardRankViewHolder holder = null;
        // A null convertView means there is no recycled row, so the layout is inflated once and
        // its child views are cached in the holder; recycled rows reuse the cached views.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_rank, null);
            holder = new AwardRankViewHolder(this);
            holder.rankText = (TextView) convertView.findViewById(R.id.text);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar_imageview);
            holder.nameText = (TextView) convertView.findViewById(R.id.label);
            holder.drawText = (TextView) convertView.findViewById(R.id.draw);
            holder.failText = (TextView) convertView.findViewById(R.id.fail);
            holder.rewardText = (TextView) convertView.findViewById(R.id.reward);
            holder.spareText = (TextView) convertView.findViewById(R.id.spare);
            holder.winText = (TextView) convertView.findViewById(R.id.win);
            convertView.setTag(holder);
        } else {
            holder = (AwardRankViewHolder) convertView.getTag();
        }
        GetRankBean rankBean = rankList.get(position);
        // 设置不同的排名数字设置不同的颜色
        holder.rankText.setTextColor(context.getResources().getColor(rankColors[position % 6]));
        // 因为排名列表的第一个数字是从1开始的，所以这里加1
        if (position + 1 < 10) {
            // Ranks below 10 get a leading zero, so position 0 shows 01, while position 9 shows 10
            // through the else branch; both are wrapped in <i> for italics.
            holder.rankText.setText(Html.fromHtml("<i>0" + String.valueOf(position + 1) + "</i>"));
        } else {
            holder.rankText.setText(Html.fromHtml("<i>" + String.valueOf(position + 1) + "</i>"));
        }
        // Loads the avatar asynchronously, with display options built around ic_default_avatar.
        ImageLoader.getInstance().displayImage(rankBean.getPicurl(), holder.avatar, ImageOptions.getOptions(R.drawable.ic_default_avatar));
        holder.nameText.setText(String.valueOf(rankBean.getName()));
        // 显示红色的胜数
        holder.winText.setText(Html.fromHtml("胜<font color=#fa5856>" + rankBean.getWin() + "</font>"));
        // 显示红色的走数
        holder.drawText.setText(Html.fromHtml("走<font color=#fa5856>" + rankBean.getDraw() + "</font>"));
        // 显示红色的负数
        holder.failText.setText(Html.fromHtml("负<font color=#fa5856>" + rankBean.getFail() + "</font>"));
        holder.rewardText.setText("+" + rankBean.getReward());
        // A new listener is attached on every bind, so a recycled row opens the entry now at this
        // position, not the one it showed before.
        convertView.setOnClickListener(new AwardRankItemClickListener(this, rankBean));
        return convertView;
    }

}
