package com.zalralio.h_doctor.rx.netWork;

/**
 * WiFi signal strength in five steps, as ReactiveNetwork.observeWifiSignalLevel reports it;
 * level 0 means no usable signal.
 */
public enum WifiSignalLevel {
    NO_SIGNAL(0), POOR(1), FAIR(2), GOOD(3), EXCELLENT(4);

    public static final int LEVELS = 5;

    public final int level;

    WifiSignalLevel(int level) {
        this.level = level;
    }

    static WifiSignalLevel fromLevel(int level) {
        for (WifiSignalLevel value : values()) {
            if (value.level == level) {
                return value;
            }
        }
        return level > EXCELLENT.level ? EXCELLENT : NO_SIGNAL;
    }
}
