/*
 * Permission name strings as constants: the platform camera permission and two app-defined
 * permissions that share one prefix.
 */
package com.zalralio.h_doctor;

public final class Manifest {
    public static final class permission {
        public static final String CAMERA = "android.permission.CAMERA";
        public static final String JPUSH_MESSAGE = "net.doctorapp.app.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "net.doctorapp.app.permission.MIPUSH_RECEIVE";
    }
}
