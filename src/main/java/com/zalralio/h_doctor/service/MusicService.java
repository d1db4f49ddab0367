/*
 * Plays a list of audio tracks in the background and is driven by local broadcasts. onStartCommand
 * loads the track list, and onCreate enters foreground mode and registers ActionReceiver.
 * ActionReceiver turns play, pause, next, previous and seek commands into calls on one MediaPlayer
 * and answers with status broadcasts. playTrack either resumes a paused player or replaces the
 * player and prepares the new track asynchronously; currentIndex and duration change only when
 * preparation finishes. Bound clients reach the instance through LocalBinder to read position,
 * pause state and the list. The service also sets loginRequired, extraInfo and showSplash on the
 * application object as playback changes.
 */
package com.zalralio.h_doctor.service;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.bean.MusicPlayStartEvent;
import com.zalralio.h_doctor.models.MusicData;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.notification.NotificationChannels;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MusicService extends Service implements MediaPlayer.OnCompletionListener {

    /**
     * Replaced only by loadMusicList, and only when the incoming list is non-empty.
     */
    private List<MusicData> musicList = new ArrayList<>();
    /**
     * Updated in onPrepared rather than when a track is requested. While a new track is preparing,
     * next and previous still count from the old index.
     */
    private int currentIndex = 0;
    private ActionReceiver actionReceiver = new ActionReceiver();
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private LocalBinder localBinder = new LocalBinder();
    /**
     * True only after pausePlayback. playTrack uses it together with the index to decide whether
     * to resume or rebuild the player.
     */
    private boolean paused = false;
    /**
     * Milliseconds from getDuration, taken when a track is prepared. Seek scaling and
     * getMediaPlayerState use it.
     */
    private int duration;

    /**
     * Cleared when playTrack starts a track and set by onCompletion.
     */
    private boolean completed;
    /**
     * Guards the one-time audio focus setup in ActionReceiver.
     */
    private boolean firstPlay = true;

    // 采用LocalBroadCast来传递信息

    // 传递参数
    // 歌曲播放结束标识
    public static final String EXTRA_MUSIC_IS_OVER = "PARAM_MUSIC_IS_OVER";
    // 歌曲播放时长
    public static final String EXTRA_MUSIC_DURATION = "PARAM_MUSIC_DURATION";
    // 歌曲拖动位置
    public static final String EXTRA_MUSIC_SEEK_TO = "PARAM_MUSIC_SEEK_TO";
    // 当前播放歌曲所处位置
    public static final String EXTRA_MUSIC_CURRENT_POSITION = "PARAM_MUSIC_CURRENT_POSITION";
    // 拖动完成后，设置当前音乐位置的长度
    public static final String EXTRA_MUSIC_SEEKTO = "PARAM_MUSIC_SEEKTO";

    // 操作
    // 播放
    public static final String ACTION_OPT_MUSIC_PLAY = "ACTION_OPT_MUSIC_PLAY";
    /**
     * A play command with this action is answered with
     * ACTION_STATUS_MUSIC_PLAY_NOT_FROM_RADIOPLAYER instead of ACTION_STATUS_MUSIC_PLAY.
     */
    public static final String ACTION_OPT_MUSIC_PLAY_NOT_FROM_RADIOPLAYER = "ACTION_OPT_MUSIC_PLAY_NOT_FROM_RADIOPLAYER";
    // 暂停播放
    public static final String ACTION_OPT_MUSIC_PAUSE = "ACTION_OPT_MUSIC_PAUSE";
    /**
     * Routed to pausePlayback(false), which replies with
     * ACTION_STATUS_MUSIC_PAUSE_NOT_FROM_RADIOPLAYER. AudioFocusListener also sends this action
     * when focus is lost.
     */
    public static final String ACTION_OPT_MUSIC_PAUSE_NOT_FROM_RADIOPLAYER = "ACTION_OPT_MUSIC_PAUSE_NOT_FROM_RADIOPLAYER";
    // 下一首
    public static final String ACTION_OPT_MUSIC_NEXT = "ACTION_OPT_MUSIC_NEXT";
    // 前一首
    public static final String ACTION_OPT_MUSIC_LAST = "ACTION_OPT_MUSIC_LAST";
    // 拖动
    public static final String ACTION_OPT_MUSIC_SEEK_TO = "ACTION_OPT_MUSIC_SEEK_TO";

    // 状态
    // 播放
    public static final String ACTION_STATUS_MUSIC_PLAY = "ACTION_STATUS_MUSIC_PLAY";
    public static final String ACTION_STATUS_MUSIC_PLAY_NOT_FROM_RADIOPLAYER = "ACTION_STATUS_MUSIC_PLAY_NOT_FROM_RADIOPLAYER";
    // 暂停
    public static final String ACTION_STATUS_MUSIC_PAUSE = "ACTION_STATUS_MUSIC_PAUSE";
    public static final String ACTION_STATUS_MUSIC_PAUSE_NOT_FROM_RADIOPLAYER = "ACTION_STATUS_MUSIC_PAUSE_NOT_FROM_RADIOPLAYER";
    // 播放完成
    public static final String ACTION_STATUS_MUSIC_COMPLETE = "ACTION_STATUS_MUSIC_COMPLETE";
    // 准备完毕
    public static final String ACTION_STATUS_MUSIC_DURATION = "ACTION_STATUS_MUSIC_DURATION";
    // seek to完成
    public static final String ACTION_STATUS_MUSIC_SEEKTOCOMPLETE = "ACTION_STATUS_MUSIC_SEEKTOCOMPLETE";

    private AudioFocusListener audioFocusListener;

    private AudioManager audioManager = null;
    /**
     * Built only on Android O and above, and only on the first play. Before O it stays null.
     */
    private AudioFocusRequest audioFocusRequest = null;

    /**
     * Registered with LocalBroadcastManager in onCreate, so only broadcasts from this process
     * reach it. Actions that match no branch are ignored.
     */
    class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (action.equals(ACTION_OPT_MUSIC_PLAY) || action.equals(ACTION_OPT_MUSIC_PLAY_NOT_FROM_RADIOPLAYER)) {
                // Audio focus is set up only on the first play. Until then audioManager and
                // audioFocusRequest are null, and requestAudioFocus does nothing.
                if (firstPlay) {
                    firstPlay = false;
                    audioManager = (AudioManager)getApplicationContext().getSystemService(AUDIO_SERVICE);
                    audioFocusListener = new AudioFocusListener();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        AudioAttributes playbackAttributes = new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build();
                        // 注意此处的AUDIOFOCUS_GAIN要传Manager的属性
                        audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                                .setAudioAttributes(playbackAttributes)
                                .setAcceptsDelayedFocusGain(true)
                                .setOnAudioFocusChangeListener(audioFocusListener)
                                .build();
                        audioManager.requestAudioFocus(audioFocusRequest);
                    } else {
                        // Before O and from O on the request is for full AUDIOFOCUS_GAIN.
                        audioManager.requestAudioFocus(audioFocusListener,
                                // Use the music stream.
                                AudioManager.STREAM_MUSIC,
                                // Request full focus.
                                AudioManager.AUDIOFOCUS_GAIN);
                    }
                }
                MusicPlayStartEvent event = new MusicPlayStartEvent();
                // The event always carries the first track's title, whatever currentIndex is. With
                // three tracks and currentIndex at 2, it still names track 0.
                event.content = musicList.get(0).getAudioTitle();
                EventBus.getDefault().post(event);
                // Replays currentIndex, so a paused track resumes where it stopped and any other
                // state restarts that track from the beginning.
                playTrack(currentIndex, action);
            }else if (action.equals(ACTION_OPT_MUSIC_PAUSE)) {
                pausePlayback(true);
            }else if (action.equals(ACTION_OPT_MUSIC_PAUSE_NOT_FROM_RADIOPLAYER)) {
                pausePlayback(false);
            }else if (action.equals(ACTION_OPT_MUSIC_LAST)){
                playPrevious();
            }else if (action.equals(ACTION_OPT_MUSIC_NEXT)){
                playNext();
            }else if (action.equals(ACTION_OPT_MUSIC_SEEK_TO)){
                seekFromIntent(intent);
            }
        }
    }

    /**
     * Sets the application's loginRequired flag and marks the player paused. The flag only chooses
     * which pause status goes out.
     */
    private void pausePlayback(boolean fromRPlayer) {
        ((HDoctorApplication) getApplicationContext()).loginRequired = true;
        mediaPlayer.pause();
        paused = true;
        if (fromRPlayer) {
            broadcastStatus(ACTION_STATUS_MUSIC_PAUSE);
        } else {
            broadcastStatus(ACTION_STATUS_MUSIC_PAUSE_NOT_FROM_RADIOPLAYER);
        }
    }

    /**
     * An index at or past the end of the list returns without any broadcast. Below that, the track
     * either resumes or a new player is built for it.
     */
    private void playTrack(int idx, String action) {
        if (idx >= musicList.size()) return;

        requestAudioFocus();
        completed = false;

        String audioUrl;
        // Resume is taken only when the same index is requested while paused. After stopPlayer
        // clears paused, the same index goes through a full rebuild.
        if (currentIndex == idx && paused) {
            mediaPlayer.start();
            paused = false;
            ((HDoctorApplication) getApplicationContext()).loginRequired = false;
        } else {
            // The old player is stopped and released before a fresh one is made. The listeners and
            // duration from the previous track go with it.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            ((HDoctorApplication) getApplicationContext()).loginRequired = false;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                audioUrl = musicList.get(idx).getAudioURLString();
                mediaPlayer.setDataSource(audioUrl);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        ((HDoctorApplication) getApplicationContext()).extraInfo = musicList.get(idx).getAudioURLString();
                        mediaPlayer.start();
                        mediaPlayer.setOnCompletionListener(MusicService.this);
                        currentIndex = idx;
                        paused = false;
                        duration = mediaPlayer.getDuration();
                        // Listeners receive the length in milliseconds through
                        // ACTION_STATUS_MUSIC_DURATION once the track is ready.
                        broadcastDuration(duration);
                    }
                });
            } catch (Exception e) {
                // a track that cannot be prepared is skipped and no play status is sent
                return;
            }
        }

        // On the rebuild path this status goes out while preparation is still pending. The actual
        // start and the duration broadcast follow later in onPrepared.
        if (action.equals(ACTION_OPT_MUSIC_PLAY)) {
            broadcastStatus(ACTION_STATUS_MUSIC_PLAY);
        } else if (action.equals(ACTION_OPT_MUSIC_PLAY_NOT_FROM_RADIOPLAYER)) {
            broadcastStatus(ACTION_STATUS_MUSIC_PLAY_NOT_FROM_RADIOPLAYER);
        } else {
            broadcastStatus(ACTION_STATUS_MUSIC_PLAY);
        }
    }

    private void seekFromIntent(Intent intent){
        float seektoProgress = intent.getFloatExtra(MusicService.EXTRA_MUSIC_SEEK_TO, 0);
        // The extra is a fraction of the track. For example, 0.25 times a duration of 240000 ms
        // rounds to a seek position of 60000 ms. A missing extra gives 0, the start.
        int seekPos = Math.round(seektoProgress*duration);
        seekTo(seekPos);
    }

    /**
     * The completion broadcast is sent right after the seek is requested. It carries the target
     * position, not a position read back from the player.
     */
    private void seekTo(int seekToPos) {
        mediaPlayer.seekTo(seekToPos);
        Intent intent = new Intent(ACTION_STATUS_MUSIC_SEEKTOCOMPLETE);
        intent.putExtra(EXTRA_MUSIC_SEEKTO, seekToPos);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void notifyCompletion(){
        Intent intent = new Intent(ACTION_STATUS_MUSIC_COMPLETE);
        intent.putExtra(EXTRA_MUSIC_IS_OVER, true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastDuration(int duration){
        Intent intent = new Intent(ACTION_STATUS_MUSIC_DURATION);
        intent.putExtra(EXTRA_MUSIC_DURATION, duration);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Only ACTION_STATUS_MUSIC_PLAY carries the current position. Every other status is sent as a
     * bare action.
     */
    private void broadcastStatus(String action) {
        Intent intent = new Intent(action);
        if (action.equals(ACTION_STATUS_MUSIC_PLAY)) {
            intent.putExtra(EXTRA_MUSIC_CURRENT_POSITION, mediaPlayer.getCurrentPosition());
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Clears paused so that a later play rebuilds the player instead of calling start on a stopped
     * one.
     */
    private void stopPlayer() {
        mediaPlayer.stop();
        paused = false;
    }

    /**
     * Does nothing until the first play has set audioManager. Before O it asks again only while
     * music is active, and from O on it always reuses the stored request.
     */
    private void requestAudioFocus(){
        // Request audio focus for playback
        if (audioManager == null) return;
        boolean isPlaying = audioManager.isMusicActive();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            if (isPlaying) {
                audioManager.requestAudioFocus(audioFocusListener,
                        // Use the music stream.
                        AudioManager.STREAM_MUSIC,
                        // Request full focus.
                        AudioManager.AUDIOFOCUS_GAIN);
            }
        } else {
            audioManager.requestAudioFocus(audioFocusRequest);
        }
    }

    /**
     * Subscribes to the seven command actions that ActionReceiver handles.
     */
    private void registerActionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_OPT_MUSIC_PLAY);
        intentFilter.addAction(ACTION_OPT_MUSIC_PLAY_NOT_FROM_RADIOPLAYER);
        intentFilter.addAction(ACTION_OPT_MUSIC_PAUSE);
        intentFilter.addAction(ACTION_OPT_MUSIC_PAUSE_NOT_FROM_RADIOPLAYER);
        intentFilter.addAction(ACTION_OPT_MUSIC_NEXT);
        intentFilter.addAction(ACTION_OPT_MUSIC_LAST);
        intentFilter.addAction(ACTION_OPT_MUSIC_SEEK_TO);
        LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, intentFilter);
    }

    private void loadMusicList(Intent intent) {
        if (intent == null) return;

        // Expects a Serializable List of MusicData under PARAM_MUSIC_LIST.
        List<MusicData> musicBaseData = (List<MusicData>) intent.getSerializableExtra("PARAM_MUSIC_LIST");
        if (musicBaseData != null && musicBaseData.size() > 0) {
            musicList.clear();
            musicList.addAll(musicBaseData);
            paused = false;
            currentIndex = 0;
        }
    }

    /**
     * At the first track this is a no-op. Otherwise the previous track is rebuilt and started.
     */
    private void playPrevious() {
        if (currentIndex == 0) return;
        playTrack(currentIndex - 1, ACTION_OPT_MUSIC_PLAY);
    }

    private void playNext() {
        // With three tracks and currentIndex at 2, 3 is not below 3, so playback stops instead of
        // wrapping around.
        if (currentIndex + 1 < musicList.size()) {
            playTrack(currentIndex + 1, ACTION_OPT_MUSIC_PLAY);
        } else {
            stopPlayer();
        }
    }

    /**
     * onBind returns it, giving bound clients the running service instance itself.
     */
    public class LocalBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    /**
     * Reacts only to permanent focus loss. It pauses by broadcasting a command, so the pause goes
     * through ActionReceiver like any other. Transient losses are ignored.
     */
    public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                LocalBroadcastManager.getInstance(MusicService.this).sendBroadcast(new Intent(
                        ACTION_OPT_MUSIC_PAUSE_NOT_FROM_RADIOPLAYER));
            }
        }
    }

    /**
     * Public so that a bound client can end the service. Exceptions from stopSelf are printed and
     * swallowed.
     */
    public void destroySelf() {
        try {
            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns {current ms, duration ms}. After onDestroy has nulled the player it returns {0, 0}.
     * The duration is the one stored when the last track was prepared.
     */
    public int[] getMediaPlayerState() {
        if (mediaPlayer == null) {
            return new int[]{0, 0};
        }
        int curPos = 0;
        int totPos = 0;
        curPos = mediaPlayer.getCurrentPosition();
        totPos = duration;
        return new int[]{curPos, totPos};
    }

    public List<MusicData> getMusicBaseData(){
        return musicList;
    }

    public boolean isMediaPlayerPaused(){
        return paused;
    }

    /**
     * True whenever the player is not playing, so a paused track also counts as stopped.
     */
    public boolean isMediaPlayerStoped(){
        return !mediaPlayer.isPlaying();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return localBinder;
    }

    /**
     * Registered only in onPrepared. It reports the end of the track but does not advance to the
     * next one.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        notifyCompletion();
        completed = true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Notification notification = NotificationChannels.getServiceNotification(HDoctorApplication.getContext());
        if (notification != null) {
            startForeground(1, notification);
        }
        // The receiver is registered after the foreground start, and onDestroy unregisters it.
        registerActionReceiver();
    }

    @Override
    public void onDestroy() {
        // Resets the application's showSplash and extraInfo, frees the player and abandons focus
        // only if the first play set it up.
        super.onDestroy();

        ((HDoctorApplication) getApplicationContext()).showSplash = false;
        ((HDoctorApplication) getApplicationContext()).extraInfo = "";

        mediaPlayer.release();
        mediaPlayer = null;
        paused = false;
        if (audioManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioManager.abandonAudioFocusRequest(audioFocusRequest);
            } else {
                audioManager.abandonAudioFocus(audioFocusListener);
            }
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // A missing or empty list keeps the current one. A new list resets paused and starts
        // again from its first track.
        loadMusicList(intent);
        return super.onStartCommand(intent, flags, startId);
    }
}
