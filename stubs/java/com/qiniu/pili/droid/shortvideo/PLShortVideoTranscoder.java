/*
 * Stand-in for the Qiniu short video SDK (com.qiniu.pili.droid.shortvideo), which no registry
 * serves (the vendor ships a jar and native libraries): the transcoder. There is no video processing here: the source size is unknown (0) and a transcode reports a failure.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PLShortVideoTranscoder {

    public PLShortVideoTranscoder(Context context, String srcFilePath, String dstFilePath) {
    }

    public int getSrcWidth() {
        return 0;
    }

    public int getSrcHeight() {
        return 0;
    }

    public boolean transcode(int width, int height, int bitrate, final PLVideoSaveListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSaveVideoFailed(PLShortVideoRecorder.ERROR_NOT_AVAILABLE);
            }
        });
        return true;
    }
}
