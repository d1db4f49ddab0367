/*
 * Stand-in for the exposure statistics SDK (com.wh.stat), which no registry serves: the app asks it to
 * report the exposures it collected; this stand-in collects nothing and reports nothing.
 */
package com.wh.stat;

public class StatManager {

    private static final StatManager INSTANCE = new StatManager();

    public static StatManager getInstance() {
        return INSTANCE;
    }

    public void reportDelayed() {
    }
}
