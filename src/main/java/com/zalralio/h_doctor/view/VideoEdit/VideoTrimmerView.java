/*
 * Plays a video above a horizontal strip of its frames and turns the strip's scroll offset into a
 * play window [startMs, endMs] of windowMs = min(duration, 180 s). initVideoByURI must run first:
 * once the player is prepared it sets the duration and window, seeks to the window start and
 * starts a one-off thread that extracts one frame per msPerFrame. That thread hands each bitmap to
 * the main-thread handler, so the frame list and adapter only change on the UI thread. While
 * playing, loopInWindow keeps sending playback back to the window start, and the finish button
 * passes the window to the listener.
 */
package com.zalralio.h_doctor.view.VideoEdit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

/**
 * The trimmer of the video edit screen (video_trimmer_view): the video above a strip of its frames.
 * The visible strip is one window of the video, at most MAX_WINDOW_MS long (the longest the app
 * records); scrolling the strip moves the window. The window plays in a loop, and "finish" hands
 * its start and end to the TrimStartListener; "cancel" closes the screen.
 */
public class VideoTrimmerView extends FrameLayout {
    /**
     * 180 s as milliseconds; the int product (180000) is widened to long on assignment.
     */
    private static final long MAX_WINDOW_MS = 180 * 1000;
    /**
     * Ten frame cells fill the strip's width, so each cell stands for a tenth of the window.
     */
    private static final int FRAMES_PER_WINDOW = 10;

    private final ZVideoView videoLoader;
    private final ImageView iconVideoPlay;
    private final RecyclerView framesView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Bitmap> frames = new ArrayList<>();
    private final FrameAdapter frameAdapter = new FrameAdapter();
    private TrimCallbacks.TrimStartListener startTrimListener;
    private Thread frameLoader;
    /**
     * All four stay 0 until the player is prepared; the finish button checks duration > 0 to
     * ignore taps before that.
     */
    private long duration, windowMs, startMs, endMs;
    /**
     * Running sum of the strip's horizontal scroll deltas, which is its absolute offset in pixels.
     */
    private int scrolledPx;
    private boolean restoreState;

    /**
     * Polls every 100 ms while playing, so playback can pass endMs by up to one poll before it
     * jumps back. It reschedules itself until onVideoPause or onDestroy removes it.
     */
    private final Runnable loopInWindow = new Runnable() {
        @Override
        public void run() {
            if (videoLoader.getCurrentPosition() >= endMs) {
                videoLoader.seekTo((int) startMs);
            }
            handler.postDelayed(this, 100);
        }
    };

    public VideoTrimmerView(Context context) {
        this(context, null);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.video_trimmer_view, this, true);
        videoLoader = (ZVideoView) findViewById(R.id.video_loader);
        iconVideoPlay = (ImageView) findViewById(R.id.icon_video_play);
        framesView = (RecyclerView) findViewById(R.id.video_frames_recyclerView);
        framesView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        framesView.setAdapter(frameAdapter);
        framesView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // onScrolled reports only the change since the last call, so it is summed before
                // the window is recomputed.
                scrolledPx += dx;
                updateWindow();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Seeks once the fling settles rather than on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    videoLoader.seekTo((int) startMs);
                }
            }
        });
        iconVideoPlay.setOnClickListener(v -> togglePlay());
        videoLoader.setOnClickListener(v -> togglePlay());
        findViewById(R.id.cancelBtn).setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        findViewById(R.id.finishBtn).setOnClickListener(v -> {
            // Pausing first stops the loop runnable before the listener takes over.
            onVideoPause();
            if (startTrimListener != null && duration > 0) {
                startTrimListener.onTrimStarted(startMs, endMs);
            }
        });
    }

    public void initVideoByURI(final Uri uri) {
        videoLoader.setVideoURI(uri);
        // The frameLoader check keeps frames from being extracted twice if the player reports
        // prepared again.
        videoLoader.setOnPreparedListener(mp -> {
            duration = mp.getDuration();
            // Example: a 60 s video gives a 60 000 ms window, so startMs is always clamped to 0; a
            // 400 s video gives 180 000 ms.
            windowMs = Math.min(duration, MAX_WINDOW_MS);
            updateWindow();
            videoLoader.seekTo((int) startMs);
            if (frameLoader == null) {
                loadFrames(uri);
            }
        });
        videoLoader.setOnCompletionListener(mp -> onVideoPause());
    }

    public void setStartTrimListener(TrimCallbacks.TrimStartListener listener) {
        startTrimListener = listener;
    }

    public void onVideoPause() {
        handler.removeCallbacks(loopInWindow);
        if (videoLoader.isPlaying()) {
            videoLoader.pause();
        }
        iconVideoPlay.setVisibility(View.VISIBLE);
    }

    /** When set, the video goes back to the window's start once the view is shown again. */
    public void setRestoreState(boolean restoreState) {
        this.restoreState = restoreState;
    }

    public void onDestroy() {
        // A null token removes loopInWindow and also any frame posts still queued by the loader
        // thread.
        handler.removeCallbacksAndMessages(null);
        if (frameLoader != null) {
            // The loader checks the interrupt flag only between frames, so a frame already being
            // decoded still finishes.
            frameLoader.interrupt();
        }
        videoLoader.stopPlayback();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE && restoreState) {
            restoreState = false;
            videoLoader.seekTo((int) startMs);
        }
    }

    private void togglePlay() {
        if (videoLoader.isPlaying()) {
            onVideoPause();
            return;
        }
        int position = videoLoader.getCurrentPosition();
        // A position outside the window restarts play from its start; one inside it resumes where
        // it was.
        if (position < startMs || position >= endMs) {
            videoLoader.seekTo((int) startMs);
        }
        videoLoader.start();
        iconVideoPlay.setVisibility(View.GONE);
        handler.post(loopInWindow);
    }

    private long msPerFrame() {
        // At least 1 ms, so the loader's step and the window maths never use zero (windowMs is 0
        // before prepare). Example: 180 000 / 10 = 18 000 ms per frame.
        return Math.max(1, windowMs / FRAMES_PER_WINDOW);
    }

    private int frameWidth() {
        int width = framesView.getWidth();
        // Before layout the strip's width is 0, so the screen width is used instead.
        if (width == 0) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        return Math.max(1, width / FRAMES_PER_WINDOW);
    }

    /** The window starts where the strip is scrolled to: one frame's width is msPerFrame. */
    private void updateWindow() {
        // Pixels become milliseconds at msPerFrame per frameWidth. Example: 1080 px width gives
        // 108 px cells; scrolled 216 px × 18 000 / 108 = 36 000 ms. The upper clamp stops the
        // window running past the end; for videos up to 180 s it is 0.
        startMs = Math.max(0, Math.min(scrolledPx * msPerFrame() / frameWidth(), duration - windowMs));
        endMs = startMs + windowMs;
    }

    private void loadFrames(final Uri uri) {
        final Context context = getContext().getApplicationContext();
        final long step = msPerFrame();
        // Ceiling division. Example: duration 400 000, step 18 000 gives 23 frames, the last taken
        // at 396 000 ms.
        final int count = (int) ((duration + step - 1) / step);
        frameLoader = new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, uri);
                for (int i = 0; i < count && !Thread.currentThread().isInterrupted(); i++) {
                    // getFrameAtTime takes microseconds, hence × 1000; OPTION_CLOSEST_SYNC returns
                    // the nearest sync frame rather than the exact time.
                    final Bitmap frame = retriever.getFrameAtTime(i * step * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    // The list and adapter are touched only on the main thread, so no locking is
                    // needed.
                    handler.post(() -> {
                        frames.add(frame);
                        frameAdapter.notifyItemInserted(frames.size() - 1);
                    });
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        });
        frameLoader.start();
    }

    private class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Square cells of frameWidth, the same width updateWindow uses to map pixels to time.
            image.setLayoutParams(new RecyclerView.LayoutParams(frameWidth(), frameWidth()));
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageBitmap(frames.get(position));
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }
    }
}
