/*
 * Process-wide singleton that records microphone audio to AAC files and plays audio files,
 * reporting results through callbacks. The path field is shared by both paths: it holds the last
 * file recorded or played, and getDuration and getPath read it. A recording stops either through
 * stopRecord or automatically after its maximum length, which is scheduled on a Handler. An
 * optional CountDownTimer reports the remaining time once per second. Registered as a lifecycle
 * observer, it releases the recorder and cancels the timer when the owner is destroyed.
 */
package com.zalralio.h_doctor.ui.chat.component;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ToastUtils;
import com.zalralio.h_doctor.constant.MediaPathConfig;

public class AudioPlayer implements LifecycleEventObserver {

    /**
     * Created eagerly when the class is first loaded. Its Handler binds to that thread's Looper,
     * so the first use must happen on a thread that has one, such as the main thread.
     */
    private static AudioPlayer instance = new AudioPlayer();

    private static final String TAG = "AudioPlayer";

    private static String recordPathPrefix = MediaPathConfig.audioDir;

    /**
     * getDuration adds this padding to any duration that reaches MIN_DURATION_MS. For example,
     * 3200 ms is reported as 3700.
     */
    private static int DURATION_PADDING_MS = 500;

    /**
     * Clips shorter than this are reported by getDuration as 0 ms.
     */
    private static int MIN_DURATION_MS = 1 * 1000;

    private Handler handler;

    private MediaRecorder mediaRecorder;
    private MediaPlayer mediaPlayer;

    private AudioPlayerCallback playCallback;
    private AudioPlayerCallback recordCallback;

    private String path;
    /**
     * Holds the timer that was last started. cancelCountDownTimer stops it and sets the field to
     * null so it is not cancelled twice.
     */
    CountDownTimer countDownTimer;

    private AudioPlayer() {
        handler = new Handler();
    }

    public static AudioPlayer getInstance() {
        return instance;
    }

    private void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Only notifies the callback and drops the reference. Callers call releasePlayer first, so the
     * native player is already freed here.
     */
    private void finishPlayback(boolean isSuccess) {
        if (playCallback != null) {
            playCallback.onCompletion(isSuccess);
        }
        mediaPlayer = null;
    }

    private void finishRecording(boolean isSuccess) {
        if (recordCallback != null) {
            recordCallback.onCompletion(isSuccess);
        }
        mediaRecorder = null;
    }

    private void releasePlayer() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.release();
        mediaPlayer = null;
    }

    private void releaseRecorder() {
        // Removing every pending callback also cancels the scheduled auto-stop, so a manual stop
        // cannot be followed later by a second completion from the timeout.
        handler.removeCallbacksAndMessages(null);
        if (mediaRecorder == null) {
            return;
        }
        mediaRecorder.release();
        mediaRecorder = null;
    }

    /**
     * Prepares a temporary player on the current path to read its length. Under 1000 ms gives 0,
     * otherwise 500 ms is added. If preparation throws, it shows a short-recording toast and
     * returns 0. The temporary player is always released in the finally block.
     */
    public int getDuration() {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        int duration = 0;
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.prepare();
            duration = mp.getDuration();
            if (duration < MIN_DURATION_MS) {
                duration = 0;
            } else {
                duration = duration + DURATION_PADDING_MS;
            }
        } catch (Exception e) {
            ToastUtils.showShort("录音时长过短");
        } finally {
            mp.release();
        }
        if (duration < 0) {
            duration = 0;
        }
        return duration;
    }

    public String getPath() {
        return path;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Reacts only to ON_DESTROY. Playback is not stopped here.
        if (event.equals(Lifecycle.Event.ON_DESTROY)) {
            if (mediaRecorder != null) {
                releaseRecorder();
            }
            if (countDownTimer != null) {
                cancelCountDownTimer();
            }
        }
    }

    public void startCountDownTimer(long durationMillis) {
        // Ticks once per second with the milliseconds left. onFinish does nothing because the
        // Handler's auto-stop ends the recording.
        countDownTimer = new CountDownTimer(durationMillis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (recordCallback != null) {
                    recordCallback.onLeftCountDownTime(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    /**
     * Prepares synchronously, so this call blocks until the file is ready. On natural completion
     * the listener releases the player and reports success, while playCallback stays set. On an
     * error the caller gets onFailure and then onCompletion(false).
     */
    public void startPlay(String startPath, AudioPlayerCallback callback) {
        path = startPath;
        playCallback = callback;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(startPath);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    releasePlayer();
                    finishPlayback(true);
                }
            });
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            ToastUtils.showShort("播放失败:" + e.toString());
            if (playCallback != null) {
                playCallback.onFailure(e);
            }
            releasePlayer();
            finishPlayback(false);
        }
    }

    /**
     * 开始录音
     *
     * @param duration  录音时长（秒）
     * @param isCountDownTask 是否显示录音倒计时
     * @param callback  录音回调
     */
    public void startRecord(long duration, boolean isCountDownTask, AudioPlayerCallback callback) {
        // Duration is in seconds, and 0 selects the default of 120. The value is multiplied by
        // 1000 for the timer and the auto-stop, so 60 becomes 60000 ms.
        if (duration == 0) {
            duration = 120;
        }

        // The timer starts before the recorder is set up, so the catch block must cancel it if
        // setup fails.
        if (isCountDownTask) {
            startCountDownTimer(duration * 1000);
        }

        recordCallback = callback;
        try {
            path = recordPathPrefix + System.currentTimeMillis() + ".m4a";
            mediaRecorder = new MediaRecorder();
            // MediaRecorder requires this call order: source, then output format, then output file
            // and encoder, all before prepare and start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setOutputFile(path);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.prepare();
            mediaRecorder.start();

            // Clears any earlier pending auto-stop before scheduling this recording's own.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The timeout path does the same cleanup as stopRecord: it reports success,
                    // clears the callback, cancels the timer and shows a max-length toast.
                    releaseRecorder();
                    finishRecording(true);
                    recordCallback = null;
                    cancelCountDownTimer();
                    ToastUtils.showShort("已达到最大语音长度");
                }
            }, duration * 1000);
        } catch (Exception e) {
            // On a setup failure it frees the recorder, reports onCompletion(false), forgets the
            // callback and stops the countdown.
            ToastUtils.showShort("录音失败："+e.toString());
            releaseRecorder();
            finishRecording(false);
            recordCallback = null;
            cancelCountDownTimer();
        }
    }

    /**
     * If a callback is registered, it receives onCompletion(false) even when nothing is playing.
     * The callback is then forgotten.
     */
    public void stopPlay() {
        releasePlayer();
        finishPlayback(false);
        playCallback = null;
    }

    /**
     * Always reports success. The path still points to the new file, so getPath and getDuration
     * can be used afterwards.
     */
    public void stopRecord() {
        releaseRecorder();
        finishRecording(true);
        recordCallback = null;
        cancelCountDownTimer();
    }

    /**
     * onCompletion fires when playback or recording ends. Only startPlay calls onFailure.
     * onLeftCountDownTime comes from the recording countdown ticks.
     */
    public interface AudioPlayerCallback {
        void onCompletion(Boolean success);

        void onFailure(Exception e);

        void onLeftCountDownTime(long leftCountDownTime);
    }
}
