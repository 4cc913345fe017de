/*
 * Handles the WebSocket for the side that accepts a face-to-face PK and turns server messages into
 * changes on FlowCornGamePkAcceptActivity. Close messages are matched by code substrings, and a
 * match ends the activity with result 100. Text messages are routed by the message name they
 * contain, parsed with Gson into OpResult wrappers through the TypeToken subclasses, and applied
 * to the activity's pkInfo, which is then persisted. The activity's isRefused flag is set when a
 * PkFacePK round arrives and stops a later opponent-status update from closing the screen. A lost
 * round starts a chip deduction through DbProxyApi, with callbacks that carry the amount.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.fenranix.shaobings.flow_control.bean.PkRoundResult;
import com.fenranix.shaobings.flow_control.bean.GetOnlinePkPlayersBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.DebugLog;
import com.fenranix.shaobings.flow_control.utils.async.OpResult;

import java.lang.reflect.Type;

import de.tavendo.autobahn.WebSocketHandler;

class PkAcceptSocketListener extends WebSocketHandler
{
    final FlowCornGamePkAcceptActivity activity;

    PkAcceptSocketListener(final FlowCornGamePkAcceptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpen() {
        DebugLog.log("&&&&&&webSocket onOpent");

        // The opponent is already known from pkInfo, so it is shown as soon as the socket opens,
        // before any message arrives.
        activity.showOpponent(activity.pkInfo.getMobile());
    }

    @Override
    public void onClose(int code, String message) {
        DebugLog.log("&&&&&&webSocket onClose:" + message);

        // Codes are found by substring anywhere in the close message and tested in order, so a
        // message holding both 400 and 600 takes the 400 branch. A message with none of the listed
        // codes only logs, which leaves the activity open. Every matched branch reports result
        // code 100 with an empty intent before finishing.
        Intent intent = new Intent();
        if (message.contains("400")) {
            Toast.makeText(activity.context, "连接已失效", Toast.LENGTH_SHORT).show();
            activity.setResult(100, intent);
            activity.finish();
        } else if (message.contains("600")) {
            Toast.makeText(activity.context, "账号在其他设备登录！", Toast.LENGTH_LONG).show();
            activity.setResult(100, intent);
            activity.finish();
        } else if (message.contains("601")) {
            Toast.makeText(activity.context, "剩余可用流量币不够,不能参与游戏PK,请购买流量币.", Toast.LENGTH_LONG).show();
            activity.setResult(100, intent);
            activity.finish();
        } else if (message.contains("602")) {
            Toast.makeText(activity.context,
                            "记录已失效,不能参与游戏PK,请及时参与游戏PK.",
                            Toast.LENGTH_LONG).show();
            activity.setResult(100, intent);
            activity.finish();
        } else if (message.contains("700")) {
            Toast.makeText(activity.context, "系统错误", Toast.LENGTH_LONG).show();
            activity.setResult(100, intent);
            activity.finish();
        }
    }

    @Override
    public void onTextMessage(String payload) {
        DebugLog.log("&&&&&&onTextMessage:" + payload);
        // Order matters: PkFacePK is a substring of PkFacePKResult, so the result name is tested
        // first, and the next branch also excludes it explicitly.
        if (payload.contains("PkFacePKResult")) {
            Type type = (new PkAcceptResultType(this)).getType();
            com.fenranix.shaobings.flow_control.utils.async.OpResult<PkRoundResult> result = (com.fenranix.shaobings.flow_control.utils.async.OpResult<PkRoundResult>) (new Gson())
                            .fromJson(payload, type);
            if (result.getError() == 0) {
                if (result.getDatas() != null) {

                    PkRoundResult data = (result.getDatas());
                    // The round figures are copied into pkInfo along with the local user's mobile
                    // as pkmobile and then saved, so the stored record reflects the finished round
                    // before any UI or deduction step.
                    activity.pkInfo.setNum(data.getNum());
                    activity.pkInfo.setPknum(data.getPknum());
                    activity.pkInfo.setWinner(data.getWinner());
                    activity.pkInfo.setPkmobile(UserInfo.getDataFromPreferences
                                    (activity.context).getMobile());
                    activity.pkInfo.saveSelfAsJson(activity.context);

                    String mobile = UserInfo.getDataFromPreferences(activity.context).getMobile();
                    // There are three outcomes. A winner of "0" shows the result at once with
                    // pknum and the chip. A winner other than the local mobile means this side
                    // lost and must pay. A winner equal to the local mobile leads to no further
                    // action here.
                    if ("0".equals(data.getWinner())) {
                        activity
                                        .showResult((result.getDatas()).getWinner(),
                                                        (result.getDatas()).getPknum(),
                                                        String.valueOf(activity.pkInfo.getChip()));
                    }
                    else if (!mobile.equals(data.getWinner())) {
                        String token_flow_bank = UserInfo.getDataFromPreferences(activity.context)
                                        .getToken_flow_bank();
                        // The chip is read once into an int and handed to both callbacks, so
                        // success and failure handling work with the same figure.
                        final int para2 = activity.pkInfo.getChip().intValue();
                        DbProxyApi.getFreeBalance(null,
                                        activity,
                                        token_flow_bank,
                                        para2,
                                        "面对面PK扣币",
                                        (new ChipDeductSuccessCallback(this, para2)),
                                        (new ChipDeductFailCallback(this, para2)));
                    }
                }
            } else {
                Toast.makeText(activity.context, result.getErrormsg(), Toast.LENGTH_LONG).show();
            }
        } else if (payload.contains("PkFacePK") && !payload.contains("PkFacePKResult")) {
            Type type = (new PkFacePKResultType(this)).getType();
            com.fenranix.shaobings.flow_control.utils.async.OpResult<PkRoundResult> result = (com.fenranix.shaobings.flow_control.utils.async.OpResult<PkRoundResult>) (new Gson())
                            .fromJson(payload, type);
            if (result.getError() == 0) {

                // Marking the round as received stops a later status 2 or 5 update for the
                // opponent from closing this screen.
                activity.isRefused = true;

                // This branch passes num, not pknum, as the second showResult argument, unlike the
                // result branch above.
                activity
                                .showResult((result.getDatas()).getWinner(), (result.getDatas())
                                                .getNum(), String.valueOf(activity.pkInfo.getChip()));

            }
            else {
                Toast.makeText(activity.context, result.getErrormsg(), Toast.LENGTH_LONG).show();

                // On a failed round, the chip from pkInfo and the activity's gameId are passed to
                // DbProxyApi.runAsyncTaskIfValid together with the two label strings.
                DbProxyApi.runAsyncTaskIfValid(
                                activity.context,
                                Integer.valueOf(activity.pkInfo.getChip()).intValue(),
                                "面对面pk退币",
                                "消息PkFacePK",
                                activity.gameId);

            }
        } else if (payload.contains("PkFacePlayerStatus")) {

            Type type = (new PlayerStatusType(this)).getType();
            com.fenranix.shaobings.flow_control.utils.async.OpResult<GetOnlinePkPlayersBean>
                result = (com.fenranix.shaobings.flow_control.utils.async.OpResult<GetOnlinePkPlayersBean>) (new Gson())
                            .fromJson(payload, type);
            if (result.getError() == 0) {
                GetOnlinePkPlayersBean pkplayer = (result.getDatas());
                // Status updates about the local user are skipped. Only an update for the opponent
                // stored in pkInfo, with status 2 or 5, can end the screen, and both codes are
                // handled the same way.
                if (pkplayer != null && !pkplayer.getMobile().equals(UserInfo.getDataFromPreferences(activity.context).getMobile())) {
                    if ((pkplayer.getStatus().intValue() == 2) && pkplayer.getMobile().equals(activity.pkInfo.getMobile())) {

                        if (!activity.isRefused) {
                            Toast.makeText(activity.context, "对手退出挑战", Toast.LENGTH_LONG).show();
                            activity.finish();
                        }

                    }
                    else if ((pkplayer.getStatus().intValue() == 5) && pkplayer.getMobile().equals(activity.pkInfo.getMobile())) {

                        if (!activity.isRefused) {
                            Toast.makeText(activity.context, "对手退出挑战", Toast.LENGTH_LONG).show();
                            activity.finish();
                        }

                    }
                }
            }
            else {

                Toast.makeText(activity.context, result.getErrormsg(), Toast.LENGTH_LONG).show();

            }
        }
    }
}
