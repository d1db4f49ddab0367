/*
 * Keeps a copy of the play list, the current index and a playing flag, and from that flag drives
 * an endless 20-second linear rotation of the speaker picture. playOrPause, next, last and stop
 * change the local state and then tell the listener which command happened. doRemotePlay, doPause
 * and doSetPauseState change only the animation and flag, for the player to call once its own
 * state has changed. destroy cancels the animation and drops the listener, so no callbacks follow.
 */
package com.zalralio.h_doctor.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.models.MusicData;

import java.util.ArrayList;
import java.util.List;

/**
 * The turning record of the radio player: shows the current item's speaker picture and keeps the
 * play list position. User commands (playOrPause, next, last, stop) are reported to the
 * PlayInfoListener; the do* methods only follow a state the player already reached.
 */
public class DiscView extends FrameLayout {

    /**
     * Commands reported through onMusicChanged.
     */
    public enum MusicChangedStatus {
        PLAY, PAUSE, NEXT, LAST, STOP
    }

    public interface PlayInfoListener {
        void onMusicPicChanged(String url);

        void onMusicInfoChanged(String musicName, String musicAuthor);

        void onMusicChanged(MusicChangedStatus musicChangedStatus);
    }

    private final ImageView discImage;
    /**
     * One full turn every 20000 ms, repeating forever; pause and resume keep the angle, while
     * cancel leaves it where it stopped.
     */
    private final ObjectAnimator rotation;
    private final List<MusicData> musicDataList = new ArrayList<>();
    private PlayInfoListener playInfoListener;
    /**
     * Position in musicDataList, kept in range by setMusicDataList and move.
     */
    private int index;
    private boolean playing;

    public DiscView(Context context) {
        this(context, null);
    }

    public DiscView(Context context, AttributeSet attrs) {
        super(context, attrs);
        discImage = new ImageView(context);
        discImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(discImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rotation = ObjectAnimator.ofFloat(discImage, "rotation", 0f, 360f);
        rotation.setDuration(20000);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void setPlayInfoListener(PlayInfoListener listener) {
        this.playInfoListener = listener;
    }

    /**
     * The list is copied, and an index that no longer fits the new list falls back to the first
     * item. The listener is told about the shown item only if it is already set.
     */
    public void setMusicDataList(List<MusicData> list) {
        musicDataList.clear();
        if (list != null) {
            musicDataList.addAll(list);
        }
        if (index >= musicDataList.size()) {
            index = 0;
        }
        showCurrent();
    }

    public void playOrPause() {
        // Decided by the local flag, so the listener hears the command opposite to the current
        // state.
        if (playing) {
            doPause();
            notifyChanged(MusicChangedStatus.PAUSE);
        } else {
            doRemotePlay();
            notifyChanged(MusicChangedStatus.PLAY);
        }
    }

    public void next() {
        move(1, MusicChangedStatus.NEXT);
    }

    public void last() {
        move(-1, MusicChangedStatus.LAST);
    }

    public void stop() {
        // Cancel plus setRotation(0) puts the disc back upright, unlike pause, which keeps the
        // angle.
        doPause();
        rotation.cancel();
        discImage.setRotation(0f);
        notifyChanged(MusicChangedStatus.STOP);
    }

    public void doSetPauseState() {
        doPause();
    }

    public void doRemotePlay() {
        playing = true;
        // Resumes a paused rotation from its angle, starts one if none is running, and does
        // nothing while it is already turning.
        if (rotation.isPaused()) {
            rotation.resume();
        } else if (!rotation.isStarted()) {
            rotation.start();
        }
    }

    public void doPause() {
        playing = false;
        // Before the first play the animator has not started, so only the flag changes.
        if (rotation.isStarted()) {
            rotation.pause();
        }
    }

    public void destroy() {
        playing = false;
        rotation.cancel();
        playInfoListener = null;
    }

    private void move(int step, MusicChangedStatus status) {
        if (musicDataList.isEmpty()) {
            return;
        }
        int size = musicDataList.size();
        // Adding size before the second modulo keeps the index non-negative: index 0, step -1,
        // size 3 gives ((-1 % 3) + 3) % 3 = 2, the last item.
        index = ((index + step) % size + size) % size;
        showCurrent();
        discImage.setRotation(0f);
        // After cancel the animator is neither started nor paused, so doRemotePlay starts a fresh
        // turn from 0 for the new item.
        rotation.cancel();
        doRemotePlay();
        notifyChanged(status);
    }

    private void showCurrent() {
        if (musicDataList.isEmpty()) {
            return;
        }
        MusicData data = musicDataList.get(index);
        // Glide.with(view) ties the load to the view, so a new item's picture replaces any load
        // still in flight.
        Glide.with(discImage).load(data.getSpeakerPicURLString()).into(discImage);
        if (playInfoListener != null) {
            playInfoListener.onMusicPicChanged(data.getSpeakerPicURLString());
            playInfoListener.onMusicInfoChanged(data.getAudioTitle(), data.getSpeakerName());
        }
    }

    private void notifyChanged(MusicChangedStatus status) {
        if (playInfoListener != null) {
            playInfoListener.onMusicChanged(status);
        }
    }
}
