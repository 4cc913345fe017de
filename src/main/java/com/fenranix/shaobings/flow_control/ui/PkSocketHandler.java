/*
 * WebSocket handler for the pk search screen that routes each text message by the event name found
 * in its raw payload. Online-player lists and player status changes update the PkPlayerAdapter. A
 * launch from another user opens the accept screen, and a refuse message is parsed. Every branch
 * parses with a fresh Gson and its own type token and compares mobiles with the current user read
 * from preferences. A close passes its reason to ErrorChecker.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.fenranix.shaobings.flow_control.bean.PkFaceLaunchInfo;
import com.fenranix.shaobings.flow_control.bean.GetOnlinePkPlayersBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.ui.adapter.PkPlayerAdapter;
import com.fenranix.shaobings.flow_control.utils.ErrorChecker;
import com.fenranix.shaobings.flow_control.utils.async.OpResult;

import java.io.Serializable;
import java.util.List;

class PkSocketHandler extends de.tavendo.autobahn.WebSocketHandler {
    final FlowCornGamePkSearchActivity activity;

    PkSocketHandler(FlowCornGamePkSearchActivity flowCornGamePkSearchActivity) {
        this.activity = flowCornGamePkSearchActivity;
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onClose(int code, String reason) {
        // The close reason goes to ErrorChecker with context2; no state on the activity is changed
        // here.
        ErrorChecker.check(this.activity.context2, reason);
    }

    @Override
    public void onTextMessage(String payload) {
        // Names are matched as substrings in this order, so a payload containing more than one
        // name takes the first branch; a status message that also holds the text PkFaceLaunch is
        // handled only as a status.
        if (payload.contains("PkFacePlayerOnline")) {
            OpResult<List<GetOnlinePkPlayersBean>> result = (OpResult) new Gson().fromJson(payload, new OnlinePlayersTypeToken(this).getType());
            // In each branch a non-zero error shows the server's errormsg in a long toast and
            // leaves the list untouched.
            if (result.getError() == 0) {
                List<GetOnlinePkPlayersBean> onlineUserList = (List) result.getDatas();
                if (onlineUserList != null) {
                    // The current user's own entry is stored in the static onlinePlayer and
                    // removed, so the adapter gets only other players; for example, [A, me, B]
                    // stores me and adds [A, B]. The break right after remove stops the for-each
                    // before it iterates the changed list, which would otherwise throw
                    // ConcurrentModificationException.
                    String myMobile = UserInfo.getDataFromPreferences(this.activity.context2).getMobile();
                    for (GetOnlinePkPlayersBean player : onlineUserList) {
                        if (player.getMobile().equals(myMobile)) {
                            FlowCornGamePkSearchActivity.onlinePlayer = player;
                            onlineUserList.remove(player);
                            break;
                        }
                    }
                    ((PkPlayerAdapter) this.activity.playerList.getAdapter()).addItem(onlineUserList);
                    ((PkPlayerAdapter) this.activity.playerList.getAdapter()).notifyDataSetChanged();
                } else {
                    // A null data list shows a fixed toast instead of touching the adapter.
                    Toast.makeText(this.activity.context2, "\u6682\u65e0\u5728\u7ebf\u73a9\u5bb6", 1).show();
                }
            } else {
                Toast.makeText(this.activity.context2, result.getErrormsg(), 1).show();
            }
        } else if (payload.contains("PkFacePlayerStatus")) {
            OpResult<GetOnlinePkPlayersBean> result = (OpResult) new Gson().fromJson(payload, new PlayerStatusTypeToken(this).getType());
            if (result.getError() == 0) {
                GetOnlinePkPlayersBean player = result.getDatas();
                // Status updates about the current user are skipped by comparing mobiles.
                if (player != null && !player.getMobile().equals(UserInfo.getDataFromPreferences(this.activity.context2).getMobile())) {
                    // Status 1 or 5 adds the player through addPlayerWithLimit with a limit of 10;
                    // status 2 and any other value remove the player; each case notifies the
                    // adapter afterwards.
                    if (player.getStatus().intValue() == 1 || player.getStatus().intValue() == 5) {
                        ((PkPlayerAdapter) this.activity.playerList.getAdapter()).addPlayerWithLimit(player, 10);
                        ((PkPlayerAdapter) this.activity.playerList.getAdapter()).notifyDataSetChanged();
                    } else if (player.getStatus().intValue() == 2) {
                        ((PkPlayerAdapter) this.activity.playerList.getAdapter()).removePlayer(player);
                        ((PkPlayerAdapter) this.activity.playerList.getAdapter()).notifyDataSetChanged();
                    } else {
                        ((PkPlayerAdapter) this.activity.playerList.getAdapter()).removePlayer(player);
                        ((PkPlayerAdapter) this.activity.playerList.getAdapter()).notifyDataSetChanged();
                    }
                }
            } else {
                Toast.makeText(this.activity.context2, result.getErrormsg(), 1).show();
            }
        } else if (payload.contains("PkFaceLaunch")) {
            OpResult<PkFaceLaunchInfo> result = (OpResult) new Gson().fromJson(payload, new PkLaunchTypeToken(this).getType());
            if (result.getError() == 0) {
                String myMobile = UserInfo.getDataFromPreferences(this.activity.context2).getMobile();
                String sender = result.getDatas().getMobile();
                // A launch sent by this same user is ignored. Otherwise the activity is marked not
                // visible, acceptPk gets the launch info, and FlowCornGamePkAcceptActivity starts
                // with that info under beanFaceToFacePkInfo.
                if (!myMobile.equals(sender)) {
                    this.activity.isVisible = false;
                    this.activity.acceptPk(result.getDatas());
                    Intent intent = new Intent(this.activity.context2, FlowCornGamePkAcceptActivity.class);
                    intent.putExtra("", true);
                    // The cast to Serializable throws ClassCastException unless PkFaceLaunchInfo
                    // implements it.
                    intent.putExtra("beanFaceToFacePkInfo", (Serializable) result.getDatas());
                    this.activity.startActivity(intent);
                }
            } else {
                Toast.makeText(this.activity.context2, result.getErrormsg(), 1).show();
            }
        } else if (payload.contains("PkFaceRefuse")) {
            OpResult<PkFaceLaunchInfo> result = (OpResult) new Gson().fromJson(payload, new PkRefuseTypeToken(this).getType());
            if (result.getError() == 0) {
                UserInfo.getDataFromPreferences(this.activity.context2).getMobile().equals(result.getDatas().getMobile());
            }
        }
    }
}
