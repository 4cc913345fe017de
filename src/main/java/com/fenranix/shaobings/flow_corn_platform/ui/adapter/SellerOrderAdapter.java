/*
 * Lists sell offers and starts a purchase from a row. getView binds each SellOffer into a recycled
 * row: it masks the seller string, divides the price by 100 and maps the state code to a label. It
 * then attaches a PurchaseClickListener to the row's container. purchaseItem shows a spinner and
 * runs PurchaseCallable in the background, with PurchaseCallback closing the spinner and acting on
 * the result.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenranix.shaobings.flow_control.utils.ImageOptions;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;
import com.fenranix.shaobings.flow_corn_platform.R;
import com.fenranix.shaobings.flow_corn_platform.bean.SellOffer;
import com.fenranix.shaobings.flow_control.utils.StringUtils;

import java.util.List;

public class SellerOrderAdapter extends BaseListAdapter<SellOffer> {

    public SellerOrderAdapter(Context context, List<SellOffer> items) {
        super(context, items);
    }

    /**
     * States 0 to 3 map to fixed labels; any other value, negative ones included, gets the unknown
     * label.
     */
    public String stateText(int state) {
        StringBuffer sb = new StringBuffer();
        switch (state) {
            case 0:
                sb.append("失效");
                break;
            case 1:
                sb.append("待售");
                break;
            case 2:
                sb.append("买家锁定");
                break;
            case 3:
                sb.append("交易完成");
                break;
            default:
                sb.append("未知");
        }
        return sb.toString();
    }

    /**
     * id is sent to the server as the offer id. position is kept for PurchaseCallback, which reads
     * the seller id and name from items at that index.
     */
    public void purchaseItem(int id, final int position) {
        final LoadingDialog loadingDialog = DialogFactory
                .createSpinner(context);
        loadingDialog.show();
        AsyncUtil.goAsync(new PurchaseCallable(this,id),
                new PurchaseCallback(this,loadingDialog,position));
    }

    @Override
    public View getView(final int position, View view, final ViewGroup arg2) {
        SellerViewHolder holder;
        // Child views are looked up once per inflated row and cached in a SellerViewHolder tag;
        // recycled rows reuse those references.
        if (view == null) {
            holder = new SellerViewHolder();
            view = inflater.inflate(R.layout.flow_corn_item_listview, null);
            holder.sellerView = (TextView) view.findViewById(R.id.sellername);
            holder.fluxView = (TextView) view.findViewById(R.id.item_fluxm);
            holder.stateView = (TextView) view.findViewById(R.id.state);
            holder.priceView = (TextView) view.findViewById(R.id.item_price);
            holder.iconView = (ImageView) view.findViewById(R.id.phone_logo);
            holder.containerView = view.findViewById(R.id.join_in_purchase);
            view.setTag(holder);
        } else {
            holder = (SellerViewHolder) view.getTag();
        }
        String seller = items.get(position).getSeller();
        // Strings of 11 or more characters keep the first three and everything from index 7, so
        // "abcdefghijk" shows as "abc****hijk". Empty or shorter values are displayed unchanged.
        if (!StringUtils.isEmpty(seller) && seller.length() >= 11) {
            // 如果长度异常则不作处理，原封不动显示
            try {
                seller = seller.substring(0, 3) + "****"
                        + seller.substring(7, seller.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        holder.sellerView.setText(seller);
        holder.fluxView.setText(String
                .valueOf(items.get(position).getFluxm()));
        // Price is an integer in hundredths shown through float formatting, so 1250 displays as
        // 12.5 and 1200 as 12.0, not with two fixed decimals.
        float price = ((float) items.get(position).getPrice().intValue()) / 100;
        holder.priceView.setText("￥" + String.valueOf(price) + "元");
        holder.stateView.setText(this.stateText(items.get(position).getState()
                .intValue()));
        // The default logo is set before the async load, so a recycled row does not keep the
        // previous seller's picture while the new one loads.
        holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.logo_moren));
        ImageLoader.getInstance()
                .displayImage(
                        items.get(position).getSellerpicurl(),
                        holder.iconView,
                        ImageOptions
                                .getOptions(R.drawable.logo_moren));
        // A new listener is attached on every bind so it carries this row's current position
        // rather than the one from the view's earlier use.
        holder.containerView.setOnClickListener(new PurchaseClickListener(this,position));
        return view;
    }

}
