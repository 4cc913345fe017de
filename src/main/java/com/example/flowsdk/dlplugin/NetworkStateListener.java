/*
 * Passes connectivity changes on to the owning DownloadManager. It records availability in the
 * owner's networkAvailable flag, reports wifi or mobile to the owner's optional type listener and
 * shows a short message. It then calls the owner's connected or disconnected handler.
 */
package com.example.flowsdk.dlplugin;

import com.example.flowsdk.dlplugin.util.netstate.NetworkStateCallback;
import com.example.flowsdk.dlplugin.util.netstate.NetworkType;
import com.example.flowsdk.dlplugin.util.netstate.NetworkUtils;

class NetworkStateListener extends NetworkStateCallback {

    @Override
    public void onNetworkConnected(NetworkType networkType) {
        owner.networkAvailable = true;
        // The networkType argument is not used; the type is queried again here, and an unknown
        // (null) type is reported as wifi.
        if (NetworkUtils.getNetworkType(owner.context) == null
                || NetworkUtils.getNetworkType(owner.context) == NetworkType.wifi) {
            if (owner.networkTypeListener != null) {
                owner.networkTypeListener.onNetworkTypeChanged(DownloadConstants.NETWORK_WIFI);
            }
        } else {
            if (owner.networkTypeListener != null) {
                owner.networkTypeListener.onNetworkTypeChanged(DownloadConstants.NETWORK_MOBILE);
            }
        }
        owner.showMessage("网络已连接");
        owner.handleNetworkConnected();
    }

    @Override
    public void onNetworkDisconnected() {
        owner.networkAvailable = false;
        owner.showMessage("网络已断开");
        owner.handleNetworkDisconnected();
    }

    final DownloadManager owner;

    NetworkStateListener(DownloadManager manager) {
        super();
        owner = manager;
    }
}
