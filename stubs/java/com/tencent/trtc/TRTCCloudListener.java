/*
 * Stand-in for the Tencent TRTC SDK (com.tencent.trtc), a cloud video-call service whose AAR runs native code
 * that no JVM off a device can load. Plain and in memory, written from the app's callers.
 * Told of the room's events on the main thread; each does nothing unless overridden.
 */
package com.tencent.trtc;

import android.os.Bundle;

public abstract class TRTCCloudListener {

    /** result: milliseconds taken when positive, an error code when negative. */
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onUserAudioAvailable(String userId, boolean available) {
    }
}
