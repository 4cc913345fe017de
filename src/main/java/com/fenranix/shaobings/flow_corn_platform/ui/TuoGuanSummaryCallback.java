/*
 * Writes the first SellSummary of a Result into the activity's countText as one line of totals.
 * Any nonzero error code, 9 included, only shows the server message.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.bean.SellSummary;
import com.fenranix.shaobings.flow_corn_platform.utils.FormatUtils;

import java.util.List;

class TuoGuanSummaryCallback extends Callback<Result<List<SellSummary>>> {

	final TuoGuanListActivity activity;

	TuoGuanSummaryCallback(TuoGuanListActivity activity)  {
		this.activity = activity;
	}

    @Override
    public void onHandle(Result<List<SellSummary>> result) {
        showSummary(result);
    }

    public void showSummary(Result<List<SellSummary>> result) {
        if (result.getError() == 0) {
            List<SellSummary> datas = result.getDatas();
            // A null or empty list leaves countText unchanged.
            if (datas != null && datas.size() > 0) {
                SellSummary bean7 = datas.get(0);
                // Net income is smoney minus scommision before formatting; smoney 1000 and
                // scommision 100 pass "900" to formatAmount.
                activity.countText.setText("累计托管 " + bean7.getFluxm() + "个,卖出" + bean7.getSfluxm() + "个,金额"
                        + FormatUtils.formatAmount(String.valueOf(bean7.getSmoney())) + "元,手续费"
                        + FormatUtils.formatAmount(String.valueOf(bean7.getScommision())) + "元,实际收入"
                        + FormatUtils.formatAmount(String.valueOf((bean7.getSmoney() - bean7.getScommision()))) + "元");
            }
        } else {
            Toast.makeText(activity.context, result.getErrormsg(), Toast.LENGTH_LONG).show();
        }
    }

}
