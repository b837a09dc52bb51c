/*
 * Handles every broadcast the same way: it only logs the action without checking it, then asks the
 * AppStateManager singleton to refresh.
 */
package com.drarirex.cloudmusicedit.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarirex.cloudmusicedit.AppStateManager;
import com.drarirex.cloudmusicedit.Logger;

/**
 * On a wifi or connectivity change, refreshes the app's state.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("network change", intent.getAction());
        AppStateManager.getInstance().refresh();
    }
}
