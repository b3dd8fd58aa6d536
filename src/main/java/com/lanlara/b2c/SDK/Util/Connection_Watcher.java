package com.lanlara.b2c.SDK.Util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the device's network connection while resumed and tells the listener, on the main
 * thread, when it is lost or comes back. Only changes from the state found at resume are reported.
 */
public class Connection_Watcher extends BroadcastReceiver {

    public interface Connection_Change_Listener {
        void connectionLost();
        void connected();
    }

    private final Connection_Change_Listener mListener;
    private boolean mConnected;
    private boolean mRegistered;

    public Connection_Watcher(Connection_Change_Listener listener) {
        mListener = listener;
    }

    public void resume(Context context) {
        if (mRegistered)
            return;
        mConnected = isConnected(context);
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        mRegistered = true;
    }

    public void pause(Context context) {
        if (!mRegistered)
            return;
        context.unregisterReceiver(this);
        mRegistered = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = isConnected(context);
        if (connected == mConnected)
            return;
        mConnected = connected;
        if (connected)
            mListener.connected();
        else
            mListener.connectionLost();
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
