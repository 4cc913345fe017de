/*
 * Applies the result of a player rank request to the activity's rank labels, or reports its error.
 * onHandle receives the result as an Object and casts it to Result<GetPlayerRankBean> before
 * passing it to showRank, so it must only be given that type.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.widget.TextView;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GetPlayerRankBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;

class PlayerRankCallback extends Callback {
    final PlayerMatchFragment fragment;

    PlayerRankCallback(PlayerMatchFragment fragment) {
        this.fragment = fragment;
    }

    public void showRank(final Result<GetPlayerRankBean> rank) {
        // Error 0 means success; a success that carries null data leaves the labels unchanged.
        if (rank.getError() == 0) {
            GetPlayerRankBean playerRankBean = rank.getDatas();
            // The win rate arrives scaled by 100 and is divided by 100F for display, so 5234 is
            // shown as 52.34%.
            if (playerRankBean != null) {
                ((TextView)fragment.activity.findViewById(R.id.rankWinCountLabel)).setText(String.valueOf(playerRankBean.getWin()));
                ((TextView)fragment.activity.findViewById(R.id.rankWinRateLabel)).setText("胜率: " + String.valueOf(playerRankBean.getWinrate() / 100F) + "%");
                ((TextView)fragment.activity.findViewById(R.id.rankFailCountLabel)).setText(String.valueOf(playerRankBean.getFail()));
                ((TextView)fragment.activity.findViewById(R.id.rankDrawCountLabel)).setText(String.valueOf(playerRankBean.getDraw()));
            }
        } else if (rank.getError() == 9) {
            // Error 9 clears the stored login through UserInfo.loginOut and then shows the login
            // error string; any other code shows the server's message.
            UserInfo.loginOut(fragment.activity);
            Toast.makeText(
                    fragment.activity,
                    fragment.activity.getResources().getString(R.string.error_login_message),
                    Toast.LENGTH_LONG
            ).show();
        } else {
            Toast.makeText(fragment.activity, rank.getErrormsg(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onHandle(Object arg) {
        showRank((Result<GetPlayerRankBean>) arg);
    }
}
