/*
 * Stand-in for the Tencent TRTC SDK (com.tencent.trtc), a cloud video-call service whose AAR runs native code
 * that no JVM off a device can load. Plain and in memory, written from the app's callers.
 * One room at a time, entered alone: no camera, microphone or other user reaches this process, so capture,
 * preview, mute, encoder, beauty and remote views have nothing to act on. Entering and leaving the room are
 * reported to the listener on the main thread.
 */
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud {

    private static TRTCCloud instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private TRTCCloudListener listener;
    /** The room entered; null outside a room. */
    private TRTCCloudDef.TRTCParams room;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /** Reports onEnterRoom with the milliseconds entering took (at least 1: a positive result is success). */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        room = params;
        TRTCCloudListener told = listener;
        main.post(() -> {
            if (told != null) {
                told.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
            }
        });
    }

    /** Leaves the room entered, reporting onExitRoom (reason 0: left by the user) to the listener set now. */
    public void exitRoom() {
        if (room == null) {
            return;
        }
        room = null;
        TRTCCloudListener told = listener;
        main.post(() -> {
            if (told != null) {
                told.onExitRoom(0);
            }
        });
    }

    public void startLocalAudio(int quality) {
    }

    public void stopLocalAudio() {
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
    }

    public void stopLocalPreview() {
    }

    public void muteLocalVideo(int streamType, boolean mute) {
    }

    public void switchCamera() {
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId) {
    }

    public void stopRemoteView(String userId, int streamType) {
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }
}
