/*
 * Renders order rows from OrderItem entries and picks one of two layouts by btype. Types 3 and 9
 * get a group row that lists each sub-order; all other types get a single order row. Both paths
 * build a status line from paystate, bankmstate and dtypestr through the status-text helpers. Both
 * also show an icon from getStatusIcon and hide it when that returns null. Amounts are divided by
 * 100 for display, except btype 7, which shows the raw total beside icon_gold.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.OrderItem;
import com.fenranix.shaobings.flow_control.bean.Suborder;
import com.fenranix.shaobings.flow_control.utils.StringUtils;

import java.util.List;

public class OrderAdapter extends ObjectListAdapter<OrderItem> {

    /**
     * Constructor
     */
    public OrderAdapter(Context context, List<OrderItem> items) {
        super(context, items);
    }

    /**
     * Returns the icon for the given pay state, or null if there is none.
     */
    public Drawable getStatusIcon(Context context, int paystate, int bankmstate) {
        // Checks one combined case first: paystate 2 with bankmstate 2 gives icon_statas022, while
        // paystate 2 with any other bankmstate falls through to icon_statas02. Paystate values
        // other than 1 to 5 and 9 leave iconId at 0, which means no drawable is loaded and null is
        // returned.
        Drawable icon = null;
        int iconId = 0;
        if(paystate == 2 && bankmstate == 2){
            iconId = R.drawable.icon_statas022;
        } else {
            switch (paystate) {
                case 1:
                    iconId = R.drawable.icon_statas01;
                    break;
                case 2:
                    iconId = R.drawable.icon_statas02;
                    break;
                case 3:
                    iconId = R.drawable.icon_statas03;
                    break;
                case 4:
                    iconId = R.drawable.icon_statas04;
                    break;
                case 5:
                    iconId = R.drawable.icon_statas05;
                    break;
                case 9:
                    iconId = R.drawable.icon_statas09;
                    break;
            }
        }
        if(iconId != 0) {
            icon = context.getResources().getDrawable(iconId);
        }
        return icon;
    }

    /**
     * Maps btype to a verb for the status line. Types 1 and 2 give purchase (购买), 7 gives exchange
     * (兑换), and every other value, including 3, 8 and 9, gives recharge (充值).
     */
    public String getTypeName(int btype) {
        StringBuffer buffer = new StringBuffer();
        switch (btype) {
            case 1:
                buffer.append("购买");
                break;
            case 2:
                buffer.append("购买");
                break;
            case 7:
                buffer.append("兑换");
                break;
            default:
                buffer.append("充值");
                break;
        }
        return buffer.toString();
    }


    /**
     * Used by group rows. The prefix is dtypestr unless it is empty or the literal text "null" or
     * "NULL", in which case it is 充值. Only paystate 2 produces text: bankmstate 2 appends success,
     * 9 appends failure, 3 appends the in-progress suffix 中, and anything else appends status
     * unknown. For example, an empty dtypestr with paystate 2 and bankmstate 3 gives 充值中.
     */
    public String getStatusText(int paystate, int bankmstate, String dtypestr) {
        StringBuffer buffer = new StringBuffer(); // 综合状态
        if (!StringUtils.isEmpty(dtypestr) && !"null".equals(dtypestr) && !"NULL".equals(dtypestr)) {
            buffer.append(dtypestr);
        } else {
            buffer.append("充值");
        }
        if (paystate == 2) {
            switch (bankmstate) {
                case 2:
                    buffer.append("成功");
                    break;
                case 9:
                    buffer.append("失败");
                    break;
                case 3:
                    buffer.append("中");
                    break;
                default:
                    buffer.append("状态未知");
                    break;
            }
        } else {
            // A fresh buffer discards the prefix, so any paystate other than 2 shows an empty
            // status.
            buffer = new StringBuffer();
            buffer.append("");
        }
        return buffer.toString();
    }

    /**
     * Status text that falls back to the type name when dtypestr is empty.
     */
    public String getStatusTextByType(int paystate, int bankmstate, String dtypestr, int btype) {
        // Differs from getStatusText in two ways. An empty dtypestr falls back to
        // getTypeName(btype), and bankmstate 3 replaces the whole text instead of appending to it.
        // For example, an empty dtypestr with btype 7, paystate 2 and bankmstate 9 gives 兑换失败.
        StringBuffer buffer = new StringBuffer(); // 综合状态
        if (!StringUtils.isEmpty(dtypestr) && !"null".equals(dtypestr) && !"NULL".equals(dtypestr)) {
            buffer.append(dtypestr);
        } else {
            buffer.append(getTypeName(btype));
        }
        if (paystate == 2) {
            switch (bankmstate) {
                case 2:
                    buffer.append("成功");
                    break;
                case 9:
                    buffer.append("失败");
                    break;
                case 3:
                    // Resetting the buffer drops the type prefix, so processing (处理中) reads the
                    // same for every type.
                    buffer = new StringBuffer();
                    buffer.append("处理中");
                    break;
                default:
                    buffer.append("状态未知");
                    break;
            }
        } else {
            buffer = new StringBuffer();
            buffer.append("");
        }
        return buffer.toString();
    }

    /**
     * Removes all four compound drawables, undoing setLeftIcon on the amount view.
     */
    public void clearDrawable(TextView textview) {
        textview.setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void clear() {
        // Empties the backing list in place rather than replacing it.
        items.clear();
    }

    /**
     * set left icon
     *
     * @param textView
     */
    public void setLeftIcon(TextView textView) {
        // setCompoundDrawables draws within the drawable's bounds, so the bounds are set to the
        // intrinsic size first; without this the icon would have zero size.
        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_gold);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView subject;
        // Both branches inflate a fresh row and ignore convertView, so views from an earlier bind,
        // such as added sub-order rows, never carry over.
        OrderItem bindedWithBcno = items.get(position);
        if (bindedWithBcno.getBtype() != 3 // 购买、兑换、充值类订单
                && bindedWithBcno.getBtype() != 9) {
            convertView = inflater.inflate(R.layout.item_order, null);
            ((TextView) convertView.findViewById(R.id.tv_order_number)).setText(bindedWithBcno.getOrdered());
            ((TextView) convertView.findViewById(R.id.tv_subject)).setText(bindedWithBcno.getSubject());
            ((TextView) convertView.findViewById(R.id.tv_order_time)).setText(bindedWithBcno.getCtime());
            // Paytype 0 or below clears the label, 1 shows Alipay (支付宝) and 2 shows WeChat (微信);
            // any other positive value keeps the layout's text.
            if (bindedWithBcno.getPaytype() <= 0) {
                ((TextView) convertView.findViewById(R.id.tv_pay_method)).setText(""); //支付方式
            } else if (1 == bindedWithBcno.getPaytype()) {
                ((TextView) convertView.findViewById(R.id.tv_pay_method)).setText("支付方式:支付宝");
            } else if (2 == bindedWithBcno.getPaytype()) {
                ((TextView) convertView.findViewById(R.id.tv_pay_method)).setText("支付方式:微信");
            }
            subject = (TextView) convertView.findViewById(R.id.tv_amount);
            // For btypes 1, 2 and 8, totalfee is divided by 100 as a float: 1250 shows ￥12.5, and
            // 1000 shows ￥10.0 because String.valueOf on a float prints at least one decimal.
            // Btype 7 shows the raw total beside icon_gold, and other btypes leave the amount view
            // as inflated.
            switch (bindedWithBcno.getBtype()) {

                case 2:
                    subject.setText("￥" + String.valueOf(bindedWithBcno.getTotalfee() / 100f));
                    clearDrawable(subject);
                    break;
                case 1:
                    subject.setText("￥" + String.valueOf(bindedWithBcno.getTotalfee() / 100f));
                    clearDrawable(subject);
                    break;
                case 7:
                    subject.setText(String.valueOf(bindedWithBcno.getTotalfee()));
                    setLeftIcon(subject);
                    break;
                case 8:
                    subject.setText("￥" + String.valueOf(bindedWithBcno.getTotalfee() / 100f));
                    clearDrawable(subject);
                    break;
                default:
                    break;
            }
            ((TextView) convertView.findViewById(R.id.tv_pay_state_text)).setText(getStatusTextByType(bindedWithBcno.getPaystate(), bindedWithBcno.getBankmstate(), bindedWithBcno.getDtypestr(), bindedWithBcno.getBtype()));
            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without an icon
            // line up.
            Drawable drawable = getStatusIcon(context, bindedWithBcno.getPaystate(), bindedWithBcno.getBankmstate());
            if (drawable != null) {
                ((ImageView) convertView.findViewById(R.id.iv_pay_state)).setVisibility(View.VISIBLE);
                ((ImageView) convertView.findViewById(R.id.iv_pay_state)).setBackgroundDrawable(drawable);
            } else {
                ((ImageView) convertView.findViewById(R.id.iv_pay_state)).setVisibility(View.INVISIBLE);
            }
        } else if (bindedWithBcno.getBtype() == 3 // 含子订单的订单
                || bindedWithBcno.getBtype() == 9) {
            // Group rows use getStatusText, whose fallback prefix is fixed at 充值 rather than the
            // btype name.
            convertView = inflater.inflate(R.layout.item_group_order, null);
            LinearLayout llayoutSuborders;
            TextView orderidText = (TextView) convertView.findViewById(R.id.tv_order_number);
            TextView timeText = (TextView) convertView.findViewById(R.id.tv_order_time);
            TextView subjectText = (TextView) convertView.findViewById(R.id.tv_order_mode);
            TextView payTypeText = (TextView) convertView.findViewById(R.id.tv_order_paytype);
            TextView amountText = (TextView) convertView.findViewById(R.id.tv_order_fee);
            TextView payStateText = (TextView) convertView.findViewById(R.id.tv_pay_state_text);
            orderidText.setText(String.valueOf(bindedWithBcno.getOrdered()));
            timeText.setText(String.valueOf(bindedWithBcno.getCtime()));
            subjectText.setText(String.valueOf(bindedWithBcno.getBdesc()));
            // Both the fee and the commission are divided by 100: totalfee 2000 and commision 50
            // show ￥20.0(手续费￥0.5).
            amountText.setText("￥" + String.valueOf(bindedWithBcno.getTotalfee() / 100f) + "(手续费￥" + String.valueOf(bindedWithBcno.getCommision() / 100f) + ")"); // 支付金额+手续费
            payStateText.setText(getStatusText(bindedWithBcno.getPaystate(), bindedWithBcno.getBankmstate(), bindedWithBcno.getDtypestr()));
            // Only paytypes 1 and 2 set this label; other values keep the layout's text.
            if(1 ==  bindedWithBcno.getPaytype()) {
                payTypeText.setText("支付宝");
            } else if(2 == bindedWithBcno.getPaytype()) {
                payTypeText.setText("微信");
            }
            List<Suborder> subOrders = bindedWithBcno.getSuborder();
            // A null or empty sub-order list leaves ll_sub_orders empty.
            if (subOrders != null && subOrders.size() > 0) {
                View orderItem = null;
                llayoutSuborders = (LinearLayout) convertView.findViewById(R.id.ll_sub_orders);
                for (int i = 0; i < subOrders.size(); i++) {
                    orderItem = inflater.inflate(R.layout.item_group_order_suborder, null);
                    // The row is inflated without a parent, so its root layout attributes are not
                    // applied; explicit params make each sub-row fill the container's width.
                    orderItem.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                    TextView flowText = (TextView) orderItem.findViewById(R.id.tv_order_flow);
                    TextView moneyText = (TextView) orderItem.findViewById(R.id.tv_order_money);
                    TextView sellerText = (TextView) orderItem.findViewById(R.id.tv_order_seller);
                    flowText.setText(String.valueOf(subOrders.get(i).getFluxm()));
                    moneyText.setText("￥" + String.valueOf(subOrders.get(i).getTotalfee() / 100f));
                    sellerText.setText(subOrders.get(i).getSeller());
                    llayoutSuborders.addView(orderItem);
                }
            }
            Drawable drawable = getStatusIcon(context, bindedWithBcno.getPaystate(), bindedWithBcno.getBankmstate());
            if (drawable != null) {
                ((ImageView) convertView.findViewById(R.id.iv_pay_state)).setVisibility(View.VISIBLE);
                ((ImageView) convertView.findViewById(R.id.iv_pay_state)).setBackgroundDrawable(drawable);
            } else {
                ((ImageView) convertView.findViewById(R.id.iv_pay_state)).setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

}
