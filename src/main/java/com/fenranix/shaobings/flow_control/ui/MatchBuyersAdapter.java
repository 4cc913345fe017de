/*
 * Binds a list of match buyers to rows of a list view, showing each buyer's avatar, name, weekly
 * win and loss counts, win rate, and a follow button. The button's label and click action depend
 * on the buyer's buytype and on two maps in the owning activity, userNames and rankNames, which
 * are keyed by row position. Listeners and dialogs are given this adapter and use its public
 * methods; purchaseBuyer and loadBuyInfo run a task through AsyncUtil and pass the row position to
 * a callback.
 */
package com.fenranix.shaobings.flow_control.ui;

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
import com.fenranix.shaobings.flow_control.bean.GetMatchBuyersBean;
import com.fenranix.shaobings.flow_control.utils.ImageOptions;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.List;

/**
 * 赛事买手adapter
 */
class MatchBuyersAdapter extends BaseAdapter {
    /**
     * Held by reference and read directly by getCount and getItem, so a null list makes getCount
     * throw.
     */
    private List<GetMatchBuyersBean> buyers;
    private LayoutInflater inflater;
    final FlowCornGameFootballChakanGaoShouListActivity activity;
    Context context;

    /**
     * The raw List is assigned without a check. The context is also used for resource lookups and
     * for building dialogs.
     */
    public MatchBuyersAdapter(FlowCornGameFootballChakanGaoShouListActivity activity, Context context, List list) {
        this.activity = activity;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        buyers = list;
    }

    @Override
    public int getCount() {
        return buyers.size();
    }

    @Override
    public Object getItem(int position) {
        return buyers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, not any buyer identifier.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BuyerViewHolder holder;
        // New rows inflate the layout and cache their child views in a holder stored as the tag.
        // Recycled rows reuse that holder and skip the findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.player_list_item, null);
            holder = new BuyerViewHolder(this);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.title);
            holder.winText = (TextView) convertView.findViewById(R.id.description0);
            holder.loseText = (TextView) convertView.findViewById(R.id.description1);
            holder.winRateText = (TextView) convertView.findViewById(R.id.description);
            holder.followButton = (TextView) convertView.findViewById(R.id.follow);
            holder.statusText = (TextView) convertView.findViewById(R.id.status);
            convertView.setTag(holder);
        } else {
            holder = (BuyerViewHolder) convertView.getTag();
        }
        ImageLoader.getInstance().displayImage(
                buyers.get(position).getPicurl(),
                holder.avatar,
                ImageOptions.getOptions(R.drawable.home_default_head_img));
        holder.nameText.setText(String.valueOf(buyers.get(position).getName()));
        holder.winText.setText(Html.fromHtml("周:胜<font color=#fa5856>" + buyers.get(position)
                .getWin() + "</font>"));
        holder.loseText.setText(Html.fromHtml("负<font color=#fa5856>" + buyers.get(position)
                .getFail() + "</font>"));
        // The stored rate is divided by 100, so a value of 6550 displays as "胜率:65.5%".
        holder.winRateText.setText("胜率:" + String.valueOf((buyers.get(position)
                .getWinrate() / 100f)) + "%");
        final GetMatchBuyersBean bean = buyers.get(position);
        // Clickability and background are reset on every bind because a recycled row may still
        // carry the gray, unclickable state set by the "已买" branch below.
        holder.followButton.setClickable(true);
        holder.followButton.setBackgroundResource(R.drawable.yellow_btn_selector);
        // An entry in userNames for this position takes precedence, and its string value is parsed
        // as the side. Otherwise a buytype of 0 gets a view button, and any other buytype is shown
        // as a side with a follow button.
        if (activity.userNames.containsKey(position)) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(getSideLabel(Integer.valueOf(activity.userNames.get(position))));
            holder.followButton.setText("我要跟风");
            holder.followButton.setOnClickListener(new ResumeFollowClickListener(this, position));
        } else if (bean.getBuytype().intValue() == 0) {
            holder.statusText.setVisibility(View.GONE);
            holder.followButton.setText("查看");
            holder.followButton.setOnClickListener(new ViewBuyerClickListener(this, position, bean));
        } else {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(getSideLabel(bean.getBuytype().intValue()));
            holder.followButton.setText("我要跟风");
            holder.followButton.setOnClickListener(new FollowBuyerClickListener(this, position, bean));
        }
        // This check runs after a listener has been attached. It overrides the button's label and
        // makes the button unclickable.
        if (activity.rankNames.containsKey(position)) {
            holder.followButton.setText("已买");
            holder.followButton.setClickable(false);
            holder.followButton.setBackgroundColor(context.getResources().getColor(
                    R.color.gray));
        }
        return convertView;
    }

    /**
     * Side 1 maps to a home win plus the activity's mainOdds, side 2 to an away win plus
     * guestOdds, and any other value to the unknown label.
     */
    public String getSideLabel(int side) {
        String label;
        switch (side) {
            case 1:
                label = "主胜" + activity.mainOdds;
                break;
            case 2:
                label = "客胜" + activity.guestOdds;
                break;
            default:
                label = "未知";
                break;
        }
        return label;
    }

    public void showConfirmDialog(int position, final int buyerId) {
        PurchaseConfirmDialog dialog = new PurchaseConfirmDialog(
                this,
                context,
                R.layout.random_players_description_dialog, R.style.DialogTheme, position, buyerId);
        dialog.show();
    }

    /**
     * The spinner is shown before the task starts and is handed to the callback along with the
     * position.
     */
    public void purchaseBuyer(int position, int userId, int buyerId) {
        LoadingDialog dialog = DialogFactory.createSpinner(context);
        dialog.show();
        AsyncUtil.goAsync(
                new PurchaseTask(this, userId, buyerId),
                new PurchaseCallback(this, dialog, position));
    }

    /**
     * Unlike purchaseBuyer, the caller supplies an already-created dialog, and the price is passed
     * through to the callback.
     */
    public void loadBuyInfo(final int position,
                            final int buyerId,
                            final LoadingDialog dialog,
                            final int price) {
        AsyncUtil.goAsync(
                new BuyInfoTask(this, buyerId),
                new BuyInfoCallback(this, dialog, position, price));
    }

    /**
     * 更新的buyers列表
     *
     * @param bean [List]
     */
    public void setBuyers(List<GetMatchBuyersBean> bean) {
        // Only the reference is replaced. Nothing here refreshes the list view, so the caller must
        // notify the adapter that the data changed.
        buyers = bean;
    }

}
