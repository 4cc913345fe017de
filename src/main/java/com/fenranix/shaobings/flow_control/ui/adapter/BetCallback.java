/*
 * Handles the result of a purchase started by FootballMatchAdapter.buyTeam. It closes the spinner,
 * then either records the bet in the adapter's match list and redraws it, or reports the error
 * with a toast.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class BetCallback extends Callback {

    private final int matchId;
    private final int teamSide;
    private final LoadingDialog dialog;

    final FootballMatchAdapter adapter;
    BetCallback(FootballMatchAdapter adapter, LoadingDialog loading, int matchId ,int teamSide) {
        this.adapter = adapter;
        dialog = loading;
        this.matchId = matchId;
        this.teamSide = teamSide;
    }

    public void onResult(Result<String> result) {
        // The spinner is dismissed before any branch, so it closes on success and on every error
        // code.
        dialog.dismiss();
        if (result.getError() == 0) {
            // 购买 成功
            if(null != adapter.items3){
                // Only the first row whose id equals matchId is updated; if none matches, the list
                // is left as it was but is still redrawn.
                for(int i=0, size=adapter.items3.size();i<size;i++){ // 此处  配合 id去判断，看看是那个item
                    if(adapter.items3.get(i).getId() == matchId){
                        // Storing teamSide as buytype makes getView lock both bet areas of this
                        // row; for example, teamSide 2 with Gbuy 4 becomes buytype 2 and Gbuy 5.
                        adapter.items3.get(i).setBuytype(teamSide);
                        if(teamSide == 1){ // 主队  +1
                            adapter.items3.get(i).setMbuy(adapter.items3.get(i).getMbuy()+1);
                        }else if(teamSide == 2){
                            adapter.items3.get(i).setGbuy(adapter.items3.get(i).getGbuy()+1);
                        }
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } else if(result.getError() == 9){
            // Error 9 logs the user out and shows login_other_location_error instead of the
            // server's message.
            UserInfo.loginOut(adapter.context);
            Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.login_other_location_error), Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(adapter.context, result.getErrormsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onHandle(Object o) {
        onResult((Result<String>) o);
    }

}
