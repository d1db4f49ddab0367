package com.zalralio.h_doctor.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands a message to a Handler.Callback on the main thread.
 */
public class HandlerUtils {

    public static void sendMessage(Message msg, Handler.Callback callback) {
        new Handler(Looper.getMainLooper(), callback).sendMessage(msg);
    }

    public static void sendEmptyMessage(int what, Handler.Callback callback) {
        new Handler(Looper.getMainLooper(), callback).sendEmptyMessage(what);
    }
}
