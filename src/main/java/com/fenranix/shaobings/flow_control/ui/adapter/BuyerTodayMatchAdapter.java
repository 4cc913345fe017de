/*
 * Binds today's matches to football list rows and starts buying from them. Each row shows the team
 * names, the start time and a mirrored handicap. Its one button gets a listener that depends on
 * the item's buy type: with none, BuyClickListener opens ConfirmDialog; with one,
 * FollowClickListener calls purchaseMatch. purchaseMatch and queryBuyType pass a Callable and a
 * Callback to AsyncUtil, and the callbacks update items or boughtPositions and then call
 * notifyDataSetChanged so getView redraws.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GetPlayerTodayMatchBean;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.utils.date.DateFormatUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.HashMap;
import java.util.List;

public class BuyerTodayMatchAdapter extends ObjectListAdapter<GetPlayerTodayMatchBean> {

    /**
     * Holds the positions whose purchase succeeded. PurchaseCallback adds them, and getView checks
     * only the key.
     */
    HashMap<Integer, String> boughtPositions = new HashMap<Integer, String>();

    public BuyerTodayMatchAdapter(Context context, List<GetPlayerTodayMatchBean> items) {
        super(context, items);
        this.items = items;
    }

    private void bindViewButton(int position, FootballMatchViewHolder holder, GetPlayerTodayMatchBean match) {
        holder.buyInfoText.setVisibility(View.INVISIBLE);
        holder.followButton.setText("查看");
        holder.followButton.setOnClickListener(new BuyClickListener(this, position, match));
    }

    private void bindBuyButton(int position, FootballMatchViewHolder holder, GetPlayerTodayMatchBean match) {
        holder.buyInfoText.setVisibility(View.VISIBLE);
        holder.buyInfoText.setText(buildBuyTypeText(match.getBuytype(), match));
        holder.followButton.setText("我要跟风");
        holder.followButton.setOnClickListener(new FollowClickListener(this, position, match));
    }

    /**
     * Type 1 gives the home-win text followed by getModds, and type 2 the away-win text followed
     * by getGodds; any other value gives the unknown text. For example, type 2 with godds 3 yields
     * "客胜3".
     */
    public String buildBuyTypeText(int buyType, GetPlayerTodayMatchBean match) {
        switch (buyType) {
            case 1:
                return "主胜" + match.getModds();
            case 2:
                return "客胜" + match.getGodds();
            default:
                return "未知";
        }
    }

    public void showConfirmDialog(int position, int matchId) {
        new ConfirmDialog(this, context,
                R.layout.dialog_confirm, R.style.loading_dialog_transparent, position, matchId).show();
    }

    public void purchaseMatch(int position, int matchId, int buyType) {
        // The spinner is shown here and dismissed by PurchaseCallback when the result arrives,
        // whatever the outcome.
        LoadingDialog dialog = DialogFactory.createSpinner(context);
        dialog.show();

        AsyncUtil.goAsync(new PurchaseCall(this, matchId, buyType), new PurchaseCallback(this, dialog, position));
    }

    /**
     * Unlike purchaseMatch, the caller supplies the loading dialog. BuyTypeCallback dismisses it
     * and, on success, stores the type into the item at position.
     */
    public void queryBuyType(int position, int matchId, LoadingDialog dialog) {
        AsyncUtil.goAsync(new QueryBuyTypeCall(this, matchId), new BuyTypeCallback(this, dialog, position));
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view has its children looked up once and cached in its tag; a recycled view
        // reuses the cached holder.
        FootballMatchViewHolder holder = null;
        if (convertView == null){
            View item_view = inflater.inflate(R.layout.flow_corn_game_football_list_item, null);
            convertView = item_view;
            holder = new FootballMatchViewHolder();
            holder.homeNameText = (TextView)convertView.findViewById(R.id.homeNameText);
            holder.awayNameText = (TextView)convertView.findViewById(R.id.awayNameText);
            holder.handicapLeftText = (TextView)convertView.findViewById(R.id.handicapLeftText);
            holder.handicapRightText = (TextView)convertView.findViewById(R.id.handicapRightText);
            holder.leftPanel = convertView.findViewById(R.id.left_panel);
            holder.rightPanel = convertView.findViewById(R.id.right_panel);
            holder.followButton = (TextView)convertView.findViewById(R.id.followButton);
            holder.buyInfoText = (TextView)convertView.findViewById(R.id.buyInfoText);
            holder.startTimeText = (TextView)convertView.findViewById(R.id.timeText);
            convertView.setTag(holder);
        }else {
            holder = (FootballMatchViewHolder)convertView.getTag();
        }

        GetPlayerTodayMatchBean bean = items.get(position);
        holder.homeNameText.setText(bean.getMtname());
        holder.awayNameText.setText(bean.getGtname());
        holder.startTimeText.setText("开赛时间:" + DateFormatUtil.format(bean.getMtime()));

        // The handicap is mirrored: a spread of 2 shows minus 2 on the left and plus 2 on the
        // right, and a spread of -2 the reverse. Zero takes the first branch.
        if (bean.getSpreads() >= 0) {
            holder.handicapLeftText.setText("-" + bean.getSpreads() + "球");
            holder.handicapRightText.setText("+" + bean.getSpreads() + "球");
        } else {
            holder.handicapLeftText.setText("+" + Math.abs(bean.getSpreads()) + "球");
            holder.handicapRightText.setText("-" + Math.abs(bean.getSpreads()) + "球");
        }

        // Reset on every bind because a recycled view may still carry the gray, unclickable state
        // of a bought row.
        holder.followButton.setClickable(true);
        holder.followButton.setBackgroundResource(R.drawable.selector_btn_red);

        if (bean.getBuytype() > 0)
            bindBuyButton(position, holder, bean);
        else
            bindViewButton(position, holder, bean);

        // Runs after the button is bound, so a bought row keeps its listener but becomes
        // unclickable, gray and relabelled.
        if (boughtPositions.containsKey(position)) {
            holder.followButton.setText("已买");
            holder.followButton.setClickable(false);
            holder.followButton.setBackgroundColor(context.getResources().getColor(R.color.gray));
        }

        return convertView;
    }
}
