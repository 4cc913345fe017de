/*
 * Shows the detail page for a single coin transaction record. onCreate sets the layout and reads
 * an integer "id" extra. If the extra is present, it starts an asynchronous load behind a spinner
 * dialog, then binds contentLayout. showDetail receives a JSON object whose "datatype" picks one
 * of twenty record layouts, sets the page heading, and appends label rows separated by dividers
 * into contentLayout, reading values from the nested "dataitem" object. The other helpers build
 * text rows, dividers and centred status-icon rows, and map numeric status codes to Chinese
 * labels. Rows are only ever appended, so a second showDetail call would add a second set below
 * the first.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.utils.DensityUtil;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlowCornUseItemDetailActivity extends TitleActivity {

	/**
	 * Vertical container that receives every row built by showDetail; it stays null until
	 * bindViews runs, so showDetail must not run before that.
	 */
	LinearLayout contentLayout;

	/**
	 * Picks a status icon from a type code and a state code; the pair (2, 2) gets its own icon,
	 * codes 1 to 5 and 9 map one-to-one, and any other code yields null.
	 */
	public Drawable getIconDrawable(Context context, int nDataType, int nState) {

		int drawable = 0;
		// This check comes before the switch so that type 2 with state 2 gets icon_statas022
		// rather than icon_statas02; type 2 with state 3 falls through to icon_statas02.
		if (nDataType == 2 && nState == 2)
			drawable = R.drawable.icon_statas022;
		else
			switch (nDataType) {
			case 1:
				drawable = R.drawable.icon_statas01;
				break;
			case 2:
				drawable = R.drawable.icon_statas02;
				break;
			case 3:
				drawable = R.drawable.icon_statas03;
				break;
			case 4:
				drawable = R.drawable.icon_statas04;
				break;
			case 5:
				drawable = R.drawable.icon_statas05;
				break;
			case 9:
				drawable = R.drawable.icon_statas09;
				break;
			}
		// A drawable id of 0 means no case matched, so callers receive null, for example for type
		// 7.
		if (drawable != 0)
			return context.getResources().getDrawable(drawable);
		else
			return null;
	}

	/**
	 * Wraps the icon from getIconDrawable in a full-width row with centred gravity. When the
	 * drawable is null, the ImageView is added empty, so the row still appears but shows nothing.
	 */
	public View createIconView(int nDataType, int nState) {

		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout
				.setLayoutParams(new LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT));
		linearLayout.setGravity(Gravity.CENTER);
		ImageView imageView = new ImageView(context);
		imageView.setLayoutParams(new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		Drawable dd = getIconDrawable(context, nDataType, nState);
		imageView.setImageDrawable(dd);
		linearLayout.addView(imageView);
		return linearLayout;
	}

	/**
	 * 获取订单状态信息
	 */
	public String getOrderStateText(int nState) {

		String msg = "";
		// Codes 5 and 6 both read as sold, and any code not listed returns an empty string, so the
		// status row then shows only its label.
		switch (nState) {
		case 0: // 取消托管
			msg = "取消托管";
			break;
		case 1: // 在售
			msg = "在售";
			break;
		case 5: // 已售
			msg = "已售";
			break;
		case 6: // 已售
			msg = "已售";
			break;
		case 9: // 取消中
			msg = "取消中";
			break;
		default:
			break;
		}

		return msg;
	}

	/**
	 * 通过id来请求数据
	 */
	public void loadDetail(Context mContext, int nID) {

		// Creates a spinner for the given context and hands it to the callback, while the task
		// gets the record id. Both objects also receive this activity. This method itself adds no
		// rows.
		final LoadingDialog loadingDialog = DialogFactory.createSpinner(mContext);
		AsyncUtil.goAsync(new DetailLoadTask(this, mContext, nID),
				new DetailLoadCallback(this, loadingDialog, mContext));
	}

	/**
	 * Requires contentLayout to be bound. Each datatype case sets the heading through setTitle and
	 * then appends rows in a fixed order, with a divider after most rows.
	 */
	public void showDetail(JSONObject jsonObj) {
		try {
			// A response without "datatype" is ignored entirely, leaving the page with no rows and
			// the heading unchanged.
			if (jsonObj.has("datatype")) {
				int nDataType = jsonObj.getInt("datatype");
				// getJSONObject throws if "dataitem" is missing. Any missing key inside a case
				// likewise throws part way through, and the rows already added stay on screen.
				JSONObject itemObj = jsonObj.getJSONObject("dataitem");
				switch (nDataType) {
				case 1: {// 兑换
					setTitle("兑换明细");
					contentLayout.addView(createTextView("订单编号:"
							+ itemObj.getString("orderid")));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("产品名称:"
							+ itemObj.getString("product")));
					contentLayout.addView(createDivider());
					// Math.abs shows stored amounts without sign, so a money value of -50 is
					// displayed as 50.
					contentLayout.addView(createTextView("实际支出:"
							+ Math.abs(itemObj.getInt("money")) + "币"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("交易时间:"
							+ itemObj.getString("ctime")));
					contentLayout.addView(createDivider());
					// The recharge text depends on both paystate and bankmstate; see
					// getRechargeStateText for the mapping.
					contentLayout.addView(createTextView("充值状态:"
							+ getRechargeStateText(itemObj.getInt("paystate"),
									itemObj.getInt("bankmstate"))));
					contentLayout.addView(createDivider());
					// paystate is passed as the type code and bankmstate as the state code, so (2,
					// 2) shows icon_statas022 and a paystate of 7 shows no icon.
					contentLayout
							.addView(createIconView(itemObj.getInt("paystate"),
									itemObj.getInt("bankmstate")));
				}
					break;
				case 2: {// 托管流量币
					setTitle("托管流量币明细");
					contentLayout.addView(createTextView("托管数量:"
							+ Math.abs(itemObj.getInt("money")) + "流量币"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("托管币编号:"
							+ itemObj.getInt("id")));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("托管价格:"
							+ "￥" + itemObj.getString("price")));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("手续费:"
							+ "￥" + itemObj.getString("commission")));
					contentLayout.addView(createDivider());
					// Only paytype 1 shows Alipay; every other value, including 0, shows WeChat.
					if(itemObj.getInt("paytype")==1)
						contentLayout.addView(createTextView("收款方式:支付宝"));
					else
						contentLayout.addView(createTextView("收款方式:微信"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("托管时间:"
							+ itemObj.getString("ctime")));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("托管币状态:"
							+ getOrderStateText(itemObj.getInt("state"))));
					contentLayout.addView(createDivider());
					// The buyer, income and sale-time rows appear only for state 5 or 6, the two
					// codes getOrderStateText labels as sold.
					if (itemObj.getInt("state") == 5 || itemObj.getInt("state") == 6) {
						contentLayout.addView(createTextView("买家:"
								+ itemObj.getString("buyer")));
						contentLayout.addView(createDivider());
						contentLayout.addView(createTextView("实际收入:"
								+ "￥" + (Float.valueOf(itemObj.getString("price")).floatValue()-Float.valueOf(itemObj.getString("commission")).floatValue())));
						contentLayout.addView(createDivider());
						contentLayout.addView(createTextView("交易时间:"
								+ itemObj.getString("buytime")));
						contentLayout.addView(createDivider());
					}
				}
				break;
				// Uses the same rows as case 2 up to the status row, but ends with the cancel time
				// instead of buyer details.
				case 3: {// 取消托管
					setTitle("取消托管明细");
					contentLayout.addView(createTextView("托管数量:"
							+ Math.abs(itemObj.getInt("money")) + "流量币"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("托管币编号:"
							+ itemObj.getInt("id")));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("托管价格:"
							+ "￥" + itemObj.getString("price")));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("手续费:"
							+ "￥" + itemObj.getString("commission")));
					contentLayout.addView(createDivider());
					if(itemObj.getInt("paytype")==1)
						contentLayout.addView(createTextView("收款方式:支付宝"));
					else
						contentLayout.addView(createTextView("收款方式:微信"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("托管时间:"
							+ itemObj.getString("ctime")));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("托管币状态:"
							+ getOrderStateText(itemObj.getInt("state"))));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("取消时间:"
							+ itemObj.getString("cancelltime")));
					contentLayout.addView(createDivider());
				}
					break;
				case 4: {// 购买流量币
					setTitle("购买流量币明细");
					contentLayout.addView(createTextView("订单编号:"
							+ itemObj.getString("orderid")));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("产品名称:"
							+ itemObj.getInt("money") + "流量币"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("实际支付:"
							+ "￥" + itemObj.getString("price")));
					contentLayout.addView(createDivider());
					if(itemObj.getInt("paytype")==1)
						contentLayout.addView(createTextView("支付方式:支付宝"));
					else
						contentLayout.addView(createTextView("支付方式:微信"));
					contentLayout.addView(createDivider());
					// The status text here is fixed and not read from the record; the same applies
					// in cases 6 and 7.
					contentLayout.addView(createTextView("充值状态:充值成功"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("交易时间:"
							+ itemObj.getString("ctime")));
					contentLayout.addView(createDivider());
					// The icon row always shows icon_statas022, whatever the record holds.
					contentLayout.addView(createRechargeIconRow());
				}
					break;
				case 5: {// 邀请收到好友奖励
					setTitle("邀请好友奖励明细");
					contentLayout.addView(createTextView("受邀账号:"
							+ itemObj.getString("rmobile")));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("获奖额度:"
							+ Math.abs(itemObj.getInt("money")) + "币"));
					contentLayout.addView(createDivider());
					if (itemObj.getInt("state") == 1) {// 邀请成功
						contentLayout.addView(createTextView("状态:"
								+ "邀请成功"));
					} else {
						contentLayout.addView(createTextView("状态:邀请失败"));
					}
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("邀请时间:"
							+ itemObj.getString("ctime")));
					contentLayout.addView(createDivider());
				}
					break;
				case 6: {// 购买托管币
					setTitle("购买托管流量币明细");
					contentLayout.addView(createTextView("订单编号:"
							+ itemObj.getString("orderid")));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("产品名称:"
							+ itemObj.getInt("money") + "流量币"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("卖家:"
							+ itemObj.getString("seller")));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("产品价格:"
							+ "￥" + itemObj.getString("price")));
					contentLayout.addView(createDivider());
					// Price and buycommission are rounded to two places half-up before the float
					// sum, for example "12.345" becomes 12.35 and "0.5" stays 0.5, giving about
					// 12.85. Non-numeric text throws NumberFormatException.
					float fPrice = new BigDecimal(itemObj.getString("price"))
					.setScale(2, BigDecimal.ROUND_HALF_UP)
					.floatValue();
					float fCommission = new BigDecimal(itemObj.getString("buycommission"))
					.setScale(2, BigDecimal.ROUND_HALF_UP)
					.floatValue();
					contentLayout.addView(createTextView("实际支付:"
							+ "￥" + (fPrice+fCommission)+ "(手续费￥"+fCommission+")"));
					contentLayout.addView(createDivider());
					if(itemObj.getInt("paytype")==1)
						contentLayout.addView(createTextView("支付方式:支付宝"));
					else
						contentLayout.addView(createTextView("支付方式:微信"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("充值状态:充值成功"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("交易时间:"
							+ itemObj.getString("buytime")));
					contentLayout.addView(createDivider());
					contentLayout.addView(createRechargeIconRow());
				}
					break;
				case 7: {// 智能购
					setTitle("智能购流量币明细");
					contentLayout.addView(createTextView("订单编号:"
							+ itemObj.getString("orderid")));
					contentLayout.addView(createDivider());
					// 产品信息
					JSONArray dataitems = itemObj.getJSONArray("sellitem");
					// Each element of "sellitem" becomes one inflated row showing money, price and
					// seller. An empty array adds no block at all, and getJSONArray throws if the
					// key is absent.
					if (dataitems != null && dataitems.length() > 0) {
						LinearLayout mainLayout = new LinearLayout(context);
						mainLayout.setLayoutParams(new LinearLayout.LayoutParams(
								LayoutParams.MATCH_PARENT,
								LayoutParams.WRAP_CONTENT));
						mainLayout.setOrientation(LinearLayout.VERTICAL);
						for (int i = 0; i < dataitems.length(); i++) {
							// The layout is inflated with no parent, so explicit full-width params
							// are set on each row afterwards.
							View flowlistView = LayoutInflater.from(context)
									.inflate(
											R.layout.flow_detail_sell_item,
											null);
							flowlistView
									.setLayoutParams(new LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT));
							((TextView) flowlistView
									.findViewById(R.id.flow_detail_item_product))
									.setText("产品名称:"
											+ dataitems.getJSONObject(i).getInt(
													"money") + "流量币");
							((TextView) flowlistView
									.findViewById(R.id.flow_detail_item_price))
									.setText("产品价格:"
											+ "￥"
											+ dataitems.getJSONObject(i)
													.getString("price"));
							((TextView) flowlistView
									.findViewById(R.id.flow_detail_item_seller))
									.setText("卖家:"
											+ dataitems.getJSONObject(i)
													.getString("seller"));
							mainLayout.addView(flowlistView);
						}
						contentLayout.addView(mainLayout);
					}
					// 产品信息结束
					View infoView = LayoutInflater.from(context).inflate(
							R.layout.flow_detail_info_item, null);
					((TextView) infoView.findViewById(R.id.flow_info_money))
							.setText("累计币:" + itemObj.getInt("money") + "币");
					((TextView) infoView.findViewById(R.id.flow_info_price))
							.setText("价格合计:"
									+ "￥" + itemObj.getString("price"));
					// The totals block is added straight after the seller rows, with no divider in
					// between.
					contentLayout.addView(infoView);
					contentLayout.addView(createDivider());
					// Same two-place rounding and float sum as case 6, applied to the combined
					// price.
					float fPrice = new BigDecimal(itemObj.getString("price"))
					.setScale(2, BigDecimal.ROUND_HALF_UP)
					.floatValue();
					float fCommission = new BigDecimal(itemObj.getString("buycommission"))
					.setScale(2, BigDecimal.ROUND_HALF_UP)
					.floatValue();
					contentLayout.addView(createTextView("实际支付:"
							+ "￥" + (fPrice+fCommission)+ "(手续费￥"+fCommission+")"));
					contentLayout.addView(createDivider());
					if(itemObj.getInt("paytype")==1)
						contentLayout.addView(createTextView("支付方式:支付宝"));
					else
						contentLayout.addView(createTextView("支付方式:微信"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("充值状态:充值成功"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("交易时间:"
							+ itemObj.getString("buytime")));
					contentLayout.addView(createDivider());
					contentLayout.addView(createRechargeIconRow());
				}
					break;
				case 8: {// 幸运大转盘-扣币
					setTitle("幸运大转盘游戏支付明细");
					contentLayout.addView(createTextView("支付数量:"
							+ Math.abs(itemObj.getInt("money")) + "币"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("支付时间:"
							+ itemObj.getString("ctime")));
					contentLayout.addView(createDivider());
				}
					break;
				case 9: {// 幸运大转盘赠送 -币
					setTitle("幸运大转盘游戏奖励明细");
					// Both the reward item row and the reward amount row come from the same money
					// field.
					contentLayout.addView(createTextView("奖励项目:"
							+ Math.abs(itemObj.getInt("money")) + "流量币"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("奖励额度:"
							+ Math.abs(itemObj.getInt("money")) + "币"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("奖励时间:"
							+ itemObj.getString("bankmtime")));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("参与游戏时间:"
							+ itemObj.getString("ctime")));
					contentLayout.addView(createDivider());
				}
					break;
				case 10: {// 人机大战-扣币
					setTitle("人机大战支付明细");
					contentLayout.addView(createTextView("支付数量:"
							+ Math.abs(itemObj.getInt("money")) + "币"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("支付时间:"
							+ itemObj.getString("ctime")));
					contentLayout.addView(createDivider());
				}
					break;
				case 11: {// 人机大战-奖励
					setTitle("人机大战奖励明细");
					// num 1 and 2 map to two named moves, and every other value, including 0,
					// shows the third move; pknum is mapped the same way.
					if (itemObj.getInt("num") == 1) {
						contentLayout.addView(createTextView("出招:将军"));
					} else {
						if (itemObj.getInt("num") == 2) {
							contentLayout.addView(createTextView("出招:工兵"));
						} else {
							contentLayout.addView(createTextView("出招:地雷"));
						}
					}

					contentLayout.addView(createDivider());
					if (itemObj.getInt("pknum") == 1) {
						contentLayout.addView(createTextView("对方出招:将军"));
					} else {
						if (itemObj.getInt("pknum") == 2) {
							contentLayout.addView(createTextView("对方出招:工兵"));
						} else {
							contentLayout.addView(createTextView("对方出招:地雷"));
						}
					}
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("下注额度:"
							+ Math.abs(itemObj.getInt("gmoney")) + "币"));
					contentLayout.addView(createDivider());
					// Only -1 counts as a loss and only 1 as a win; every other value, such as 0
					// or 2, is shown as a draw.
					if (itemObj.getInt("result") == -1) {
						contentLayout.addView(createTextView("游戏结果:" + "输"));
					} else if (itemObj.getInt("result") == 1) {
						contentLayout.addView(createTextView("游戏结果:" + "赢"));
					} else {
						contentLayout.addView(createTextView("游戏结果:" + "平"));
					}
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("奖励额度:"
							+ Math.abs(itemObj.getInt("money")) + "币"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("奖励时间:"
							+ itemObj.getString("bankmtime")));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("参与游戏时间:"
							+ itemObj.getString("ctime")));
					contentLayout.addView(createDivider());
				}
					break;
				case 12: {// 转赠流量币
					setTitle("转赠流量币明细");
					contentLayout.addView(createTextView("转赠数目:"
							+ Math.abs(itemObj.getInt("money")) + "币"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("受赠账号:"
							+ itemObj.getString("lmobile")));
					contentLayout.addView(createDivider());
					// Only state 1 counts as success; any other value shows a placeholder status.
					if (itemObj.getInt("state") == 1) {// 成功
						contentLayout.addView(createTextView("状态:" + "转赠成功"));
					} else {
						contentLayout.addView(createTextView("状态:" + "暂无"));
					}
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("转赠时间:"
							+ itemObj.getString("ctime")));
					contentLayout.addView(createDivider());
				}
					break;
				case 13: {// 受赠流量币
					setTitle("受赠流量币明细");
					contentLayout.addView(createTextView("获赠数目:"
							+ Math.abs(itemObj.getInt("money")) + "币"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("对方账号:"
							+ itemObj.getString("lmobile")));
					contentLayout.addView(createDivider());
					if (itemObj.getInt("state") == 1) {// 成功
						contentLayout.addView(createTextView("状态:" + "成功获赠"));
					} else {
						contentLayout.addView(createTextView("状态:" + "暂无"));
					}
					contentLayout.addView(createDivider());

					contentLayout.addView(createTextView("转赠时间:"
							+ itemObj.getString("ctime")));
					contentLayout.addView(createDivider());
				}
					break;
				case 14: {// 面对面-扣币
					setTitle("面对面游戏支付明细");
					contentLayout.addView(createTextView("支付数量:"
							+ Math.abs(itemObj.getInt("money")) + "币"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("支付时间:"
							+ itemObj.getString("ctime")));
					contentLayout.addView(createDivider());
				}
					break;
				case 15: {// 面对面-赠送 -币
					setTitle("面对面游戏奖励明细");
					if (itemObj.getInt("num") == 1) {
						contentLayout.addView(createTextView("出招:将军"));
					} else {
						if (itemObj.getInt("num") == 2) {
							contentLayout.addView(createTextView("出招:工兵"));
						} else {
							contentLayout.addView(createTextView("出招:地雷"));
						}
					}
					contentLayout.addView(createDivider());
					// This case differs from case 11 only by this opponent-account row.
					contentLayout.addView(createTextView("对方账号:"
							+ itemObj.getString("pkmobile")));
					contentLayout.addView(createDivider());
					if (itemObj.getInt("pknum") == 1) {
						contentLayout.addView(createTextView("对方出招:将军"));
					} else {
						if (itemObj.getInt("pknum") == 2) {
							contentLayout.addView(createTextView("对方出招:工兵"));
						} else {
							contentLayout.addView(createTextView("对方出招:地雷"));
						}
					}
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("下注额度:"
							+ Math.abs(itemObj.getInt("gmoney")) + "币"));
					contentLayout.addView(createDivider());
					if (itemObj.getInt("result") == -1) {
						contentLayout.addView(createTextView("游戏结果:" + "输"));
					} else if (itemObj.getInt("result") == 1) {
						contentLayout.addView(createTextView("游戏结果:" + "赢"));
					} else {
						contentLayout.addView(createTextView("游戏结果:" + "平"));
					}
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("奖励额度:"
							+ Math.abs(itemObj.getInt("money")) + "币"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("奖励时间:"
							+ itemObj.getString("bankmtime")));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("参与游戏时间:"
							+ itemObj.getString("ctime")));
					contentLayout.addView(createDivider());
				}
					break;
				case 16: {// 足球预言者
					setTitle("足球竞猜查看高手明细");
					contentLayout.addView(createTextView("高手账号:"
							+ itemObj.getString("mobile")));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("比赛球队:"
							+ itemObj.getString("matchinfo")));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("支付数目:"
							+ Math.abs(itemObj.getInt("money")) + "币"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("查看时间:"
							+ itemObj.getString("ctime")));
					contentLayout.addView(createDivider());
				}
					break;
				case 17: {// 足球预言者玩家重置历史猜球
					setTitle("足球竞猜重置历史竞猜明细");
					contentLayout.addView(createTextView("支付数目:"
							+ Math.abs(itemObj.getInt("money")) + "币"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("重置时间:"
							+ itemObj.getString("ctime")));
					contentLayout.addView(createDivider());
				}
					break;
				case 18: {// 玩家退币
					setTitle("退币明细");
					contentLayout.addView(createTextView("退币额度:"
							+ Math.abs(itemObj.getInt("money")) + "币"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("退币业务描述:"
							+ itemObj.getString("descp")));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("退币时间:"
							+ itemObj.getString("ctime")));
					contentLayout.addView(createDivider());
				}
					break;
				case 19: {// 玩家幸运足球
					setTitle("足球竞猜奖励明细");
					contentLayout.addView(createTextView("奖励额度:"
							+ Math.abs(itemObj.getInt("money")) + "币"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("奖励业务描述:"
							+ itemObj.getString("descp")));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("奖励时间:"
							+ itemObj.getString("ctime")));
					contentLayout.addView(createDivider());
				}
					break;
				case 20: {// 任意
					setTitle("明细");
					contentLayout.addView(createTextView("币数:"
							+ Math.abs(itemObj.getInt("money")) + "币"));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("描述:"
							+ itemObj.getString("descp")));
					contentLayout.addView(createDivider());
					contentLayout.addView(createTextView("时间:"
							+ itemObj.getString("ctime")));
					contentLayout.addView(createDivider());
				}
					break;
				// Unknown datatype values add no rows and leave the heading unchanged.
				default:
					break;
				}

			}
		} catch (JSONException e) {
			// Only JSON errors are caught; the stack trace is printed and the partly built page
			// stays as it is.
			e.printStackTrace();
		}
	}

	/**
	 * Builds one full-width gray label row. Text size 18 is in scaled pixels, and padding comes
	 * from DensityUtil.dip2px with 5 on the sides and 10 above and below.
	 */
	public TextView createTextView(String message) {

		TextView tView = new TextView(context);
		tView.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		tView.setTextColor(getResources().getColor(
				R.color.gray1));
		tView.setText(message);
		tView.setTextSize(18);
		tView.setPadding(DensityUtil.dip2px(context, 5),
				DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 5),
				DensityUtil.dip2px(context, 10));
		return tView;
	}
	
	/**
	 * Returns an empty string unless nPayState is 2. With 2, bankmstate 2 gives success, 3 in
	 * progress, 9 failure and any other value unknown; for example (2, 3) gives "充值中" and (1, 2)
	 * gives "".
	 */
	public String getRechargeStateText(int nPayState,int nRechageState){
		/*
		 *nPayState 商户订单 支付状态   
        *nRechageState 网银已入账状态  做具体判断条件
		 */
		StringBuffer sp=new StringBuffer();
		if(nPayState==2){//商户订单已支付         
			// 网银记录状态 2已入账,3转账中,9转账失败
			switch(nRechageState)
			{
			case 2:
				sp.append("充值成功");
			   break;
			case 3:
				sp=new StringBuffer();
				sp.append("充值中");
				break;
			case 9:
				sp.append("充值失败");
				break;		
		    default:
		    	sp.append("状态未知");
		    	break;			  
			}
		}else{
            sp=new StringBuffer();
            sp.append("");
        }		
		return sp.toString();
	}

	/**
	 * Returns null here; the visible heading is written by showDetail through setTitle instead.
	 */
	@Override
	public String getTitleText() {
		return null;
	}

	@Override
	public String getActionText() {
		return null;
	}

	/**
	 * Must run before showDetail adds rows, because every case writes into contentLayout.
	 */
	public void bindViews() {
		contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
	}

	/**
	 * This overloads Activity.setTitle(CharSequence) rather than overriding it, so calls with a
	 * String argument land here. It writes into the R.id.y_auto_key view and throws if that view
	 * is missing from the layout.
	 */
	public void setTitle(String title) {
		TextView titleView = (TextView) findViewById(R.id.y_auto_key);
		titleView.setText(title);
	}

	public void initData() {

	}

	/**
	 * A full-width separator whose height is DensityUtil.dip2px of 1, filled with line_color.
	 */
	public View createDivider() {
		ImageView imageView = new ImageView(context);
		imageView
				.setLayoutParams(new LayoutParams(
						LayoutParams.MATCH_PARENT,
						DensityUtil.dip2px(context, 1)));
		imageView.setBackgroundColor(context.getResources().getColor(
				R.color.line_color));
		return imageView;
	}
	
	/**
	 * Builds the same centred row as createIconView but with a fixed icon_statas022, matching
	 * getIconDrawable(2, 2).
	 */
	public View createRechargeIconRow(){
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout
				.setLayoutParams(new LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT));
		linearLayout.setGravity(Gravity.CENTER);
		ImageView imageView = new ImageView(context);
		imageView.setLayoutParams(new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		Drawable dd = context.getResources().getDrawable(R.drawable.icon_statas022);
		imageView.setImageDrawable(dd);
		linearLayout.addView(imageView);
		return linearLayout;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so it is already in place while TitleActivity's
		// onCreate runs.
		setContentView(R.layout.flow_corn_use_item_detail);
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		// Without an "id" extra, no load starts and the page stays empty.
		if (bundle != null && bundle.containsKey("id"))
			loadDetail(context, bundle.getInt("id"));
		// contentLayout is bound only after the load has been started, within this same onCreate
		// call.
		bindViews();
		initData();
	}
}
