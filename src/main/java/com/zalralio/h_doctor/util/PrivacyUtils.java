package com.zalralio.h_doctor.util;

/**
 * Whether the user has agreed to the service terms and privacy policy (the flag that the intro
 * screen's privacy dialog stores).
 */
public class PrivacyUtils {

    public static boolean isAgreeService() {
        return SpUtil.getBoolean("hasAgreeServiceTip");
    }
}
