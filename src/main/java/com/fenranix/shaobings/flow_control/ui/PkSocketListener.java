/*
 * Drives the WebSocket for FlowCornGamePkActivity, from launching a PK through the opponent's
 * reply to the round result. Every close and every text message first dismisses the activity's
 * dialog. Close messages go to ErrorChecker. Text messages are routed by the message name they
 * contain, parsed with Gson through the TypeToken subclasses, and applied either to the activity
 * or to the BeanFaceToFacePkInfo record, which is read from preferences and saved back. The
 * activity's isSearching flag is set after a refusal or a PkFacePK round and decides whether an
 * opponent-status update may close the screen. Losing a round starts a chip deduction through
 * DbProxyApi.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.google.gson.Gson;
import com.fenranix.shaobings.flow_control.bean.PkLaunchAccount;
import com.fenranix.shaobings.flow_control.bean.PkRobotResult;
import com.fenranix.shaobings.flow_control.bean.PkFaceLaunchInfo;
import com.fenranix.shaobings.flow_control.bean.PkFaceAcceptInfo;
import com.fenranix.shaobings.flow_control.bean.PkRoundResult;
import com.fenranix.shaobings.flow_control.bean.BeanFaceToFacePkInfo;
import com.fenranix.shaobings.flow_control.bean.GetOnlinePkPlayersBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.DebugLog;
import com.fenranix.shaobings.flow_control.utils.ErrorChecker;
import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.utils.async.OpResult;

import java.lang.reflect.Type;

import de.tavendo.autobahn.WebSocketHandler;

class PkSocketListener extends WebSocketHandler
{
    final FlowCornGamePkActivity activity;

    PkSocketListener(final FlowCornGamePkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpen()
    {
        DebugLog.log("&&&&&&webSocket onOpent");

    }

    @Override
    public void onClose(int code, String message)
    {
        DebugLog.log("&&&&&&webSocket onClose:" + message);
        // The dialog is closed before ErrorChecker inspects the close message, so a waiting dialog
        // does not outlive the connection.
        activity.dismissDialog();

        ErrorChecker.check(activity.context, message);
    }

    /**
     * 接收消息
     */
    @Override
    public void onTextMessage(String payload)
    {
        DebugLog.log("&&&&&&onTextMessage:" + payload);
        // Any incoming message closes the dialog, whatever its type. The try block turns a parse
        // error or a missing field into a toast with the exception message instead of letting it
        // escape the socket callback.
        activity.dismissDialog();
        try {
            // This if is separate from the else-if chain below, so after a successful launch reply
            // the payload is still tested against the later names; only the failure path returns
            // early.
            if (payload.contains("PkLaunch")) {
                Type type = (new PkLaunchType(this)).getType();
                OpResult<PkLaunchAccount> result = (OpResult<PkLaunchAccount>) (new Gson()).fromJson(payload, type);
                if (result.getError() == 0) {
                    // Success needs a non-empty errormsg that is not the text "null" and a
                    // non-null datas. If any of these is missing, the launch is treated as failed
                    // even though error is 0.
                    if ((result.getErrormsg() == null) || (StringUtils.isEmpty(result.getErrormsg())) || ("null".equals(result
                                    .getErrormsg())) || (result.getDatas() == null)) {
                        Toast.makeText(activity.context, "发起挑战失败,请重试", Toast.LENGTH_LONG).show();
                        return;
                    }
                    else {
                        activity.showSearching();
                    }
                }
                else {
                    Toast.makeText(activity.context, result.getErrormsg(), Toast.LENGTH_LONG).show();
                }
            }
            if (payload.contains("PkConnect")) {
                Type type = (new PkConnectType(this)).getType();
                OpResult<PkRobotResult> result = (OpResult<PkRobotResult>) (new Gson()).fromJson(payload, type);
                if (result.getError() == 0) {
                    // PkConnect carries the opponent in pkmobile, which is shown directly without
                    // being saved.
                    activity.showOpponent(result.getDatas().getPkmobile());
                }
                else {
                    Toast.makeText(activity.context, result.getErrormsg(), Toast.LENGTH_LONG).show();

                }
            } else if (payload.contains("PkFaceLaunch")) {
                Type type = (new PkFaceLaunchTypeToken(this)).getType();
                OpResult<PkFaceLaunchInfo> result = (OpResult<PkFaceLaunchInfo>) (new Gson()).fromJson(payload, type);
                if (result.getError() == 0) {
                    // Only the echo of the local user's own launch is stored: chip, game id,
                    // launch id, mobile and money are copied into the saved PK record for later
                    // rounds.
                    if (UserInfo.getDataFromPreferences(activity.context).getMobile()
                                    .equals(result.getDatas().getMobile())
                                    && result.getDatas() != null) {
                        PkFaceLaunchInfo data = (result.getDatas());
                        BeanFaceToFacePkInfo pk = BeanFaceToFacePkInfo
                                        .getDataFromPreferences(activity.context);
                        pk.setChip(data.getChip());
                        pk.setGameid(data.getGameid());
                        pk.setLaunchid(data.getLaunchid());
                        pk.setMobile(data.getMobile());
                        pk.setMoney(data.getMoney());
                        pk.saveSelfAsJson(activity.context);

                    }
                }
                else {
                    Toast.makeText(activity.context, result.getErrormsg(), Toast.LENGTH_LONG).show();
                }
            } else if (payload.contains("PkFaceRefuse")) {
                Type type = (new PkFaceRefuseTypeToken(this)).getType();
                OpResult<PkFaceLaunchInfo> result = (OpResult<PkFaceLaunchInfo>) (new Gson()).fromJson(payload, type);
                if (result.getError() == 0) {
                    // A refusal echoed back for the local user is ignored; a refusal from the
                    // other side ends the screen.
                    if (!UserInfo.getDataFromPreferences(activity.context).getMobile()
                                    .equals(result.getDatas().getMobile())) {
                        Toast.makeText(activity.context, "对手拒绝了您的挑战", Toast.LENGTH_LONG).show();
                        activity.finish();

                    }
                }
                else {
                    Toast.makeText(activity.context, result.getErrormsg(), Toast.LENGTH_LONG).show();

                }
                // This is set after every PkFaceRefuse message, whether or not it parsed as an
                // error, so later opponent-status updates no longer close the activity.
                activity.isSearching = true;
            } else if (payload.contains("PkFaceAccept")) {
                Type type = (new PkFaceAcceptInfoResultTypeToken(this)).getType();
                OpResult<PkFaceAcceptInfo> result = (OpResult<PkFaceAcceptInfo>) (new Gson()).fromJson(payload, type);
                if (result.getError() == 0) {
                    if (result.getDatas() != null) {
                        PkFaceAcceptInfo data = (result.getDatas());
                        BeanFaceToFacePkInfo pk = BeanFaceToFacePkInfo
                                        .getDataFromPreferences(activity.context);
                        // The accepting opponent's mobile is saved into the stored PK record and
                        // then shown.
                        pk.setPkmobile(data.getPkmobile());
                        pk.saveSelfAsJson(activity.context);
                        activity.showOpponent((result.getDatas()).getPkmobile());
                    }
                }
                else {
                    Toast.makeText(activity.context, result.getErrormsg(), Toast.LENGTH_LONG).show();


                }
            } else if (payload.contains("PkFacePKResult")) {
                Type type = (new PkFacePKResultTypeToken(this)).getType();
                OpResult<PkRoundResult> result = (OpResult<PkRoundResult>) (new Gson()).fromJson(payload, type);
                if (result.getError() == 0) {
                    if (result.getDatas() != null) {
                        PkRoundResult data = (result.getDatas());
                        BeanFaceToFacePkInfo pk = BeanFaceToFacePkInfo
                                        .getDataFromPreferences(activity.context);
                        // Unlike the accept side, pkmobile is not rewritten here; only num, pknum
                        // and winner are updated before saving.
                        pk.setNum(data.getNum());
                        pk.setPknum(data.getPknum());
                        pk.setWinner(data.getWinner());
                        pk.saveSelfAsJson(activity.context);

                        String mobile = UserInfo.getDataFromPreferences(activity.context).getMobile();
                        // A winner of "0" shows the result straight away, using the chip from the
                        // stored record. A winner other than the local mobile means this side
                        // lost, so the chip is deducted. A local win takes no action in this
                        // branch.
                        if ("0".equals(data.getWinner())) {
                            activity
                                            .showResult((result.getDatas()).getWinner(),
                                                            (result.getDatas()).getPknum(),
                                                            String.valueOf(pk.getChip()));
                        }
                        else if (!mobile.equals(data.getWinner())) {
                            String token_flow_bank = UserInfo.getDataFromPreferences(activity.context)
                                            .getToken_flow_bank();
                            // The stored chip is read once and passed to both callbacks, so
                            // success and failure handling use the same amount.
                            final int para2 = pk.getChip();
                            DbProxyApi.getFreeBalance
                                            (null,
                                                            activity,
                                                            token_flow_bank,
                                                            para2,
                                                            "面对面PK扣币",
                                                            (new PayDeductCallback(this, para2)),
                                                            (new RechargeCallback(this, para2)));
                        }
                    }
                }
                else {
                    Toast.makeText(activity.context, result.getErrormsg(), Toast.LENGTH_LONG).show();


                }
            } else if (payload.contains("PkFacePK")) {
                Type type = (new PkFacePKTypeToken(this)).getType();
                OpResult<PkRoundResult> result = (OpResult<PkRoundResult>) (new Gson()).fromJson(payload, type);
                if (result.getError() == 0) {
                    // Receiving a round sets isSearching, which stops a later status 2 or 5 update
                    // for the opponent from finishing the screen.
                    activity.isSearching = true;
                    // The result icon is replaced only when num is present. showResult runs either
                    // way, with the chip taken from betSlider rather than the stored record.
                    if ((result.getDatas().getNum()) != null) {
                        activity.resultIcon.setImageDrawable(activity
                                        .getIconForLevel((result.getDatas()).getNum()));
                    }
                    activity
                                    .showResult(
                                                    result.getDatas().getWinner(),
                                                    result.getDatas().getPknum(),
                                                    String.valueOf(activity.betSlider.getChip()));
                }
                else {
                    Toast.makeText(activity.context, result.getErrormsg(), Toast.LENGTH_LONG).show();

                    // On a failed round, the betSlider chip and robotId go to
                    // DbProxyApi.runAsyncTaskIfValid with the two label strings.
                    DbProxyApi.runAsyncTaskIfValid(
                                    activity.context,
                                    activity.betSlider.getChip().intValue(),
                                    "面对面pk退币",
                                    "消息PkFacePK",
                                    activity.robotId);
                }
            } else if (payload.contains("PkFacePlayerStatus")) {

                Type type = (new PkPlayerStatusType(this)).getType();
                OpResult<GetOnlinePkPlayersBean> result = (OpResult<GetOnlinePkPlayersBean>) (new Gson()).fromJson(payload, type);
                if (result.getError() == 0) {
                    GetOnlinePkPlayersBean pkplayer = (result.getDatas());
                    // Updates about the local user are ignored, and the opponent is matched
                    // against activity.pkMobile. Status 2 and status 5 lead to the same toast and
                    // finish unless isSearching is set.
                    if (pkplayer != null && !pkplayer.getMobile().equals(UserInfo.getDataFromPreferences(activity.context).getMobile())) {
                        if ((pkplayer.getStatus().intValue() == 2) && pkplayer.getMobile().equals(activity.pkMobile)) {

                            if (!activity.isSearching) {
                                Toast.makeText(activity.context, "对手退出挑战", Toast.LENGTH_LONG).show();
                                activity.finish();
                            }

                        } else if ((pkplayer.getStatus().intValue() == 5) && pkplayer.getMobile().equals(activity.pkMobile)) {

                            if (!activity.isSearching) {
                                Toast.makeText(activity.context, "对手退出挑战", Toast.LENGTH_LONG).show();
                                activity.finish();
                            }
                        }
                    }
                } else {

                    Toast.makeText(activity.context, result.getErrormsg(), Toast.LENGTH_LONG).show();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.context, e.getMessage(), Toast.LENGTH_LONG).show();

        }
    }
}
