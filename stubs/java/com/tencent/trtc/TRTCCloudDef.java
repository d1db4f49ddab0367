/*
 * Stand-in for the Tencent TRTC SDK (com.tencent.trtc), a cloud video-call service whose AAR runs native code
 * that no JVM off a device can load. Plain and in memory, written from the app's callers.
 * The room, encoder and render parameters the app sets, and the constants it passes; the values are the
 * stand-in's own (the app passes 0 for the big stream).
 */
package com.tencent.trtc;

public class TRTCCloudDef {

    public static final int TRTCRoleAnchor = 1;
    public static final int TRTC_AUDIO_QUALITY_SPEECH = 1;
    public static final int TRTC_VIDEO_STREAM_TYPE_BIG = 0;
    public static final int TRTC_VIDEO_RENDER_MODE_FIT = 1;
    public static final int TRTC_VIDEO_RESOLUTION_640_360 = 1;
    public static final int TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT = 1;

    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public int roomId;
        public String userSig;
        public String privateMapKey;
        public int role;
    }

    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoFps;
        public int videoBitrate;
        public int videoResolutionMode;
    }

    public static class TRTCRenderParams {
        public int fillMode;
    }
}
