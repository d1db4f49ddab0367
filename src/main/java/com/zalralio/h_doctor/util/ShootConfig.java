package com.zalralio.h_doctor.util;

/**
 * Settings of the short-video recorder.
 */
public class ShootConfig {
    /**
     * Recording speeds from slow to fast; index 2 is normal speed.
     */
    public static final double[] RECORD_SPEED_ARRAY = {0.5, 0.75, 1.0, 1.5, 2.0};
}
