/*
 * Passes each connectivity broadcast to the callback held by the Share_utils singleton, as a
 * single network-type number.
 */
package com.qj.keystoretest.broadcast_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qj.keystoretest.call_back.NetEvevt_CallBack;
import com.qj.keystoretest.call_back.Share_utils;

/**
 * 网络变化:把网络类型交给主页(-1 无网络)
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        NetEvevt_CallBack back = Share_utils.getInstance().getNetEvevt_callBack();
        // With no callback registered, the broadcast is dropped.
        if (back != null) {
            // Sends ConnectivityManager's type constant for the active network, such as TYPE_WIFI
            // for a connected Wi-Fi network, or -1 when there is no active network or it is not
            // connected.
            back.onNetChange(info != null && info.isConnected() ? info.getType() : -1);
        }
    }
}
