/*
 * Holds the row views that AmountAdapter looks up once per inflated row, so recycled rows skip the
 * lookups.
 */
package pribetro.payment.lib;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import wo.pribetro.wo.lib.widget.FreeImageView;

class AmountViewHolder
{
	RelativeLayout tipsLayout;
	TextView tipsText;
	FreeImageView customView;
	ImageView checkImage;
	/**
	 * 流量币名称
	 */
	TextView nameText;
	/**
	 * 线条样式
	 */
	FreeImageView lineView;
}
