/*
 * Stand-in for the Tencent TRTC SDK's beauty filter (com.tencent.liteav.beauty), part of the video-call AAR that
 * runs native code no JVM off a device can load. Plain, written from the app's callers.
 * There is no camera picture to filter: the settings are accepted and not applied.
 */
package com.tencent.liteav.beauty;

public class TXBeautyManager {

    public static final int TXBeautyStyleNature = 1;

    public void setBeautyStyle(int style) {
    }

    public void setBeautyLevel(float level) {
    }

    public void setWhitenessLevel(float level) {
    }
}
