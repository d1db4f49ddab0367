/*
 * Stand-in for Alibaba Cloud's TigerTally anti-bot SDK (com.aliyun.TigerTally.TigerTallyAPI), which
 * no registry serves and whose work is done in a native library. Nothing is collected, and vmpSign
 * signs nothing: it returns an empty token, so requests carry no signature.
 */
package com.aliyun.TigerTally;

import android.content.Context;

public class TigerTallyAPI {

    public enum CollectType {
        DEFAULT, NOT_GRANTED
    }

    public static int init(Context context, String appKey, CollectType collectType) {
        return 0;
    }

    public static String vmpSign(int type, byte[] input) {
        return "";
    }
}
