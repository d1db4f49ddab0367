package com.zalralio.h_doctor.rx.netWork;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Watches the WiFi signal: observeWifiSignalLevel emits the current level at once and again on
 * every RSSI change, until the subscriber disposes or stopWifiStateReceiver is called (either
 * unregisters the receiver, once).
 */
public class ReactiveNetwork {

    private final List<BroadcastReceiver> receivers = new ArrayList<>();

    public Observable<WifiSignalLevel> observeWifiSignalLevel(final Context context) {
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
            appContext.registerReceiver(receiver, new IntentFilter(WifiManager.RSSI_CHANGED_ACTION));
            synchronized (receivers) {
                receivers.add(receiver);
            }
            emitter.setCancellable(() -> {
                synchronized (receivers) {
                    if (receivers.remove(receiver)) appContext.unregisterReceiver(receiver);
                }
            });
        });
    }

    public void stopWifiStateReceiver(Context context) {
        synchronized (receivers) {
            for (BroadcastReceiver receiver : receivers) {
                context.getApplicationContext().unregisterReceiver(receiver);
            }
            receivers.clear();
        }
    }

    private static WifiSignalLevel currentLevel(WifiManager wifiManager) {
        if (wifiManager == null || !wifiManager.isWifiEnabled() || wifiManager.getConnectionInfo() == null) {
            return WifiSignalLevel.NO_SIGNAL;
        }
        int rssi = wifiManager.getConnectionInfo().getRssi();
        return WifiSignalLevel.fromLevel(WifiManager.calculateSignalLevel(rssi, WifiSignalLevel.LEVELS));
    }
}
