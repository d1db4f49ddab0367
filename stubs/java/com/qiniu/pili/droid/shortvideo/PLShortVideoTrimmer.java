/*
 * Stand-in for the Qiniu short video SDK (com.qiniu.pili.droid.shortvideo), which no registry
 * serves (the vendor ships a jar and native libraries): the trimmer. There is no video processing here: a trim reports a failure.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PLShortVideoTrimmer {

    public enum TRIM_MODE { FAST, ACCURATE }

    public PLShortVideoTrimmer(Context context, String srcFilePath, String dstFilePath) {
    }

    public void trim(long beginMs, long endMs, TRIM_MODE mode, final PLVideoSaveListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSaveVideoFailed(PLShortVideoRecorder.ERROR_NOT_AVAILABLE);
            }
        });
    }

    public void cancelTrim() {
    }

    public void destroy() {
    }
}
