/*
 * Lists the user's own sell orders, binding id, flow amount, state label, time, price and
 * commission into each recycled row. The state decides which controls appear. State 1 shows a
 * cancel button with a listener for that row. States 5 and 6 show a detail area, and state 5 also
 * shows the atime value. cancelTuoGuan runs CancelTuoGuanCallable in the background with
 * CancelTuoGuanCallback, handing the dialog and fluxm to the callback.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;
import com.fenranix.shaobings.flow_corn_platform.R;
import com.fenranix.shaobings.flow_corn_platform.bean.MySellOrder;

import java.util.List;

public class TuoGuanListAdapter extends BaseListAdapter<MySellOrder> {

    public TuoGuanListAdapter(Context context, List<MySellOrder> items) {
        super(context, items);
    }

    /**
     * Codes 5 and 6 share the same sold label; codes 3, 4, 7, 8 and every other value fall to
     * unknown.
     */
    public String stateText(int state) {
        StringBuffer sb = new StringBuffer();
        switch (state) {
            case 0:
                sb.append("已取消托管");
                break;
            case 1:
                sb.append("待售");
                break;
            case 2:
                sb.append("买家锁定");
                break;
            case 5:
                sb.append("已售");
                break;
            case 6:
                sb.append("已售");
                break;
            case 9:
                sb.append("取消托管中");
                break;
            default:
                sb.append("未知");
        }
        return sb.toString();
    }

    /**
     * The dialog is not shown here; it is only passed on to CancelTuoGuanCallback together with
     * fluxm.
     */
    public void cancelTuoGuan(LoadingDialog dialog, int fluxm, int orderId) {
        AsyncUtil.goAsync(new CancelTuoGuanCallable(this, orderId), new CancelTuoGuanCallback(this, dialog, fluxm));
    }

    @Override
    public View getView(final int position, View view, final ViewGroup arg2) {
        TuoGuanViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.flow_corn_item_tuoguan, null);
            holder = new TuoGuanViewHolder();
            holder.fluxView = (TextView) view.findViewById(R.id.flow);
            holder.stateView = (TextView) view.findViewById(R.id.state);
            holder.priceView = (TextView) view.findViewById(R.id.price);
            holder.timeView = (TextView) view.findViewById(R.id.ordertime);
            holder.orderIdView = (TextView) view.findViewById(R.id.orderid);
            holder.cancelButton = (Button) view.findViewById(R.id.canceltuoguan);
            holder.commissionView = (TextView) view.findViewById(R.id.commission);
            holder.actionContainer = view.findViewById(R.id.action_item);
            holder.extraView = view.findViewById(R.id.daozhang_time);
            view.setTag(holder);
        } else {
            holder = (TuoGuanViewHolder) view.getTag();
        }
        // extraView is hidden on every bind and shown again only for state 5. This stops a
        // recycled row from keeping another item's time text.
        holder.extraView.setVisibility(View.GONE);
        holder.orderIdView.setText("商品编号:" + items.get(position).getId());
        holder.fluxView.setText(String.valueOf(items.get(position).getFluxm()));
        holder.stateView.setText(this.stateText(items.get(position).getState()));
        holder.timeView.setText(String.valueOf(items.get(position).getCtime()));
        // Price is in hundredths and uses float formatting, so 500 shows as ￥5.0.
        String priceText = "￥"
                + String.valueOf(((float) items.get(position).getPrice().intValue()) / 100);
        holder.priceView.setText(priceText);

        // Commission is converted the same way but gets a unit suffix instead of the currency
        // sign.
        holder.commissionView.setText(String.valueOf(((float) items.get(position).getCommision().intValue()) / 100)
                + "元");
        // Visibility and clickability are set in both branches because rows are recycled. In the
        // else branch any earlier listener stays attached, but the button is gone and not
        // clickable.
        if (items.get(position).getState() == 1) {
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.cancelButton.setClickable(true);
            holder.cancelButton.setOnClickListener(new CancelTuoGuanClickListener(this, position));
        } else {
            holder.cancelButton.setVisibility(View.GONE);
            holder.cancelButton.setClickable(false);
        }
        if (items.get(position).getState() == 5
                || items.get(position).getState() == 6) {
            holder.actionContainer.setVisibility(View.VISIBLE);
            // A fresh listener per bind ties the click to the current position.
            holder.actionContainer.setOnClickListener(new TuoGuanDetailClickListener(this, position));
            if (items.get(position).getState() == 5) {
                holder.extraView.setVisibility(View.VISIBLE);
                ((TextView) holder.extraView).setText("预计到账时间:"
                        + items.get(position).getAtime());
            }
        } else {
            // Only visibility is reset here; a listener from an earlier bind stays on the hidden
            // container.
            holder.actionContainer.setVisibility(View.GONE);
        }
        return view;
    }

}
