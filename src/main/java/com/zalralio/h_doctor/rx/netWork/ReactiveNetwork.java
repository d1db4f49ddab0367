/*
 * The Observable does nothing until it is subscribed. Each subscription sends a level, registers
 * its own receiver and records it in wifiReceiver, which stopWifiStateReceiver unregisters. Only
 * the latest subscription's receiver is in that field, so cancellation checks whether it still
 * owns it.
 */
package com.zalralio.h_doctor.rx.netWork;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import io.reactivex.Observable;

/**
 * Watches the WiFi signal: observeWifiSignalLevel emits the current level at once and again on
 * every RSSI change, until the subscriber disposes (which unregisters the receiver).
 */
public class ReactiveNetwork {

    private BroadcastReceiver wifiReceiver;

    public Observable<WifiSignalLevel> observeWifiSignalLevel(final Context context) {
        // The receiver is registered on the application context, so it does not hold the caller's
        // activity.
        final Context appContext = context.getApplicationContext();
        final WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
        return Observable.create(emitter -> {
            emitter.onNext(currentLevel(wifiManager));
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    emitter.onNext(currentLevel(wifiManager));
                }
            };
            // A later subscription overwrites this field, so older receivers are reached only
            // through their own cancel action.
            wifiReceiver = receiver;
            appContext.registerReceiver(receiver, new IntentFilter(WifiManager.RSSI_CHANGED_ACTION));
            emitter.setCancellable(() -> {
                // If this receiver is still the recorded one, stopWifiStateReceiver unregisters it
                // and clears the field. Otherwise it is unregistered directly, and the
                // IllegalArgumentException for one already unregistered is ignored.
                if (wifiReceiver == receiver) {
                    stopWifiStateReceiver(appContext);
                } else {
                    try {
                        appContext.unregisterReceiver(receiver);
                    } catch (IllegalArgumentException ignored) {
                        // already unregistered
                    }
                }
            });
        });
    }

    /**
     * Stops watching: unregisters the receiver if it is still registered.
     */
    public void stopWifiStateReceiver(Context context) {
        if (wifiReceiver != null) {
            context.getApplicationContext().unregisterReceiver(wifiReceiver);
            wifiReceiver = null;
        }
    }

    private static WifiSignalLevel currentLevel(WifiManager wifiManager) {
        if (wifiManager == null || !wifiManager.isWifiEnabled() || wifiManager.getConnectionInfo() == null) {
            return WifiSignalLevel.NO_SIGNAL;
        }
        int rssi = wifiManager.getConnectionInfo().getRssi();
        // calculateSignalLevel maps the RSSI onto 0 to LEVELS - 1, that is 0 to 4, the same range
        // as the enum levels.
        return WifiSignalLevel.fromLevel(WifiManager.calculateSignalLevel(rssi, WifiSignalLevel.LEVELS));
    }
}
