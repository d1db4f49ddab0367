/*
 * Stand-in for the Tencent TRTC SDK's video view (com.tencent.rtmp.ui), part of the video-call AAR that runs
 * native code no JVM off a device can load. Plain, written from the app's callers.
 * A plain view group; its video surface is the TextureView the app moves into it, if any.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureView getVideoView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextureView) {
                return (TextureView) getChildAt(i);
            }
        }
        return null;
    }

    public void addVideoView(TextureView view) {
        addView(view);
    }
}
