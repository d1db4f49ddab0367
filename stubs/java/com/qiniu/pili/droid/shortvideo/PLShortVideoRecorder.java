/*
 * Stand-in for the Qiniu short video SDK (com.qiniu.pili.droid.shortvideo), which no registry
 * serves (the vendor ships a jar and native libraries): the recorder. There is no camera or encoder here: it never becomes ready, records no section, captures no frame (null), and concatenating reports a failure.
 */
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class PLShortVideoRecorder {

    public static final int ERROR_NOT_AVAILABLE = -1;

    private PLRecordStateListener recordStateListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public void setRecordStateListener(PLRecordStateListener listener) {
        this.recordStateListener = listener;
    }

    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
    }

    public boolean beginSection() {
        return false;
    }

    public boolean endSection() {
        return false;
    }

    public void captureFrame(final PLCaptureFrameListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onFrameCaptured(null);
            }
        });
    }

    public void concatSections(final PLVideoSaveListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onSaveVideoFailed(ERROR_NOT_AVAILABLE);
            }
        });
    }

    public void cancelConcat() {
    }

    public void manualFocus(int focusBlockWidth, int focusBlockHeight, int x, int y) {
    }

    public boolean switchCamera() {
        return false;
    }

    public int getMaxExposureCompensation() {
        return 0;
    }

    public int getMinExposureCompensation() {
        return 0;
    }

    public void setExposureCompensation(int value) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
