/*
 * Shows sold-order match entries in rows of three text views: the masked seller, the price divided
 * by 100 with a currency sign, and fluxm. Child views are cached in a TextViewHolder tag on first
 * inflate and reused when the row is recycled.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_corn_platform.R;
import com.fenranix.shaobings.flow_corn_platform.bean.ZngOrderMatch;

import java.util.List;

public class SoldItemAdapter extends BaseListAdapter<ZngOrderMatch.sell> {
    public SoldItemAdapter(Context context, List<ZngOrderMatch.sell> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        TextViewHolder textViewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.topup_item_listview, null);
            textViewHolder = new TextViewHolder();
            textViewHolder.firstText = (TextView) view.findViewById(R.id.time_100m);
            textViewHolder.secondText = (TextView) view.findViewById(R.id.price);
            textViewHolder.thirdText = (TextView) view.findViewById(R.id.money);
            view.setTag(textViewHolder);
        } else {
            textViewHolder = (TextViewHolder) view.getTag();
        }

        // Masking works as in the seller list: 11 or more characters keep the first three and
        // everything from index 7 on. Shorter or empty values pass through untouched.
        String seller = items.get(position).getSeller();
        if (!StringUtils.isEmpty
                (seller) && seller.length() >= 11) {
            // 如果长度异常则不作处理，原封不动显示
            try {
                seller = seller.substring(0, 3) + "****"
                        + seller.substring(7, seller.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        textViewHolder.firstText.setText(seller);
        int payprice = items.get(position).getPrice();
        // Dividing by 100.0f keeps the fraction, so 999 shows as ￥9.99; integer division would
        // have given 9.
        textViewHolder.secondText.setText("￥" + payprice / 100.0f);
        // Concatenating with an empty string turns fluxm into text for setText.
        textViewHolder.thirdText.setText("" + items.get(position).getFluxm());
        return view;
    }
}
