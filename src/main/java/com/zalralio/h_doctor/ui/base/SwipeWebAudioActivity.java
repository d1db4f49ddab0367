/*
 * Web page activity that plays audio for its embedded page through MusicService and feeds the
 * playback position back to the page. Page calls to playAudio, changeAudioPlayStatus and
 * goAudioDetail arrive through JS bridge handlers registered in initWeb. Playback commands leave
 * as a service start or as local broadcasts, and binding happens at once when the application's
 * showSplash flag is set, or later through a BindMusicServiceEvent. Once bound, a Handler polls
 * the service and pushes the position to the page's audioPlayProgress handler. Application fields
 * carry shared state: extraInfo holds the current audio URL, and loginRequired decides the
 * reported play state.
 */
package com.zalralio.h_doctor.ui.base;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.bean.BindMusicServiceEvent;
import com.zalralio.h_doctor.bean.MusicStopedEvent;
import com.zalralio.h_doctor.bean.MessageBean;
import com.zalralio.h_doctor.bean.Param;
import com.zalralio.h_doctor.bean.RadioPlayerPauseOrPlayBean;
import com.zalralio.h_doctor.bean.ReportBean;
import com.zalralio.h_doctor.bean.ResultBean2;
import com.zalralio.h_doctor.models.MusicData;
import com.zalralio.h_doctor.models.StringQuad;
import com.zalralio.h_doctor.service.MusicService;
import com.zalralio.h_doctor.ui.AudioListActivity;
import com.zalralio.h_doctor.util.StringUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class SwipeWebAudioActivity extends SwipeWeb2Activity {

    /**
     * This is the only message code the progress handler acts on. Each time it is handled, a
     * report is sent and another copy is scheduled 1000 ms later, which forms the poll loop.
     */
    private static final int PLAY_MUSIC_RETRY_MSG_WHAT = 0;

    /**
     * Rebuilt on every playAudio call to hold only the requested track.
     */
    private List<MusicData> musicList = new ArrayList<>();

    private MusicService musicService;

    private String audioUrl,cachedAudioUrl;
    private boolean autoPlay;

    /**
     * Becomes true after the first playAudio call, so every later call tears down the current
     * playback first.
     */
    private boolean playRequested;
    private boolean radioPlaying;

    /**
     * Set when the connection reports connected and cleared only by onServiceDisconnected; it
     * gates both unbind paths.
     */
    private boolean serviceBound;
    /**
     * Last position divided by duration, forwarded to the detail screen; it stays 0.0 until the
     * first report.
     */
    private float progress;

    private Handler progressHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == PLAY_MUSIC_RETRY_MSG_WHAT) {
                reportPlaybackProgress();
                progressHandler.sendEmptyMessageDelayed(PLAY_MUSIC_RETRY_MSG_WHAT, 1000);
            }
            return false;
        }
    });

    private ServiceConnection musicConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceBound = true;
            // Read from the application at connect time, so it holds the URL stored by the latest
            // playAudio call, even one made by another instance.
            audioUrl = ((HDoctorApplication) getApplicationContext()).extraInfo;
            MusicService.LocalBinder binder = (MusicService.LocalBinder) service;
            //get service
            musicService = binder.getService();
            progressHandler.sendEmptyMessage(PLAY_MUSIC_RETRY_MSG_WHAT);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBound = false;
        }
    };

    private void bindMusicService() {
        Intent startIntent = new Intent(this, MusicService.class);
        bindService(startIntent, musicConnection, BIND_AUTO_CREATE);
    }

    /**
     * The page's reply to this call is ignored.
     */
    private void sendProgressToWeb(String data) {
        webView.callHandler("audioPlayProgress", data, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    /**
     * Reads a two-value array from the service, using the first value as position and the second
     * as duration, and sends the page hand-built JSON. For example, values {45000, 180000} give
     * progress "0.25" and duration "180.0". A true loginRequired is reported as isPlaying "no",
     * and false as "yes".
     */
    private void reportPlaybackProgress() {
        if(musicService == null){
            return;
        }
        final int[] vals = musicService.getMediaPlayerState();
        // A zero second value returns here, which keeps progress from becoming NaN or infinite.
        if(vals[1] == 0){
            return;
        }
        // stop polling once playback has reached the end
        if (vals[0] / 1000 == vals[1] / 1000) {
            progressHandler.removeCallbacksAndMessages(null);
        }
        progress= vals[0]*1.f/vals[1];
        String audioURLString = audioUrl;
        boolean loginRequired = ((HDoctorApplication)getApplicationContext()).loginRequired;
        String isPlaying = loginRequired ? "no" : "yes";
        String dur = (vals[1] * 1.f / 1000) + "";
        sendProgressToWeb("{\"param\":{\"progress\":\"" +
                progress +
                "\",\"isPlaying\":\"" + isPlaying + "\",\"duration\":\"" + dur + "\",\"audioURLString\":\"" +
                audioURLString + "\"}}");
    }

    /**
     * Binding right away when showSplash is set lets an instance created after an earlier
     * playAudio resume reporting without a new request.
     */
    @Override
    public void initWeb() {
        super.initWeb();

        autoPlay=((HDoctorApplication)getApplicationContext()).showSplash;
        cachedAudioUrl=((HDoctorApplication)getApplicationContext()).extraInfo;
        radioPlaying = ((HDoctorApplication)getApplicationContext()).loginRequired;

        if(autoPlay) {
            bindMusicService();
        }

        webView.registerHandler("playAudio", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page sends an envelope whose param field is a JSON string, so the payload is
                // parsed twice.
                Param param = JSON.parseObject(data, Param.class);
                final MusicData musicData = JSON.parseObject(param.param, MusicData.class);

                // Earlier playback is stopped first: polling is cleared, ResultBean2 makes this
                // class unbind if bound, and the service is told to destroy itself.
                if (playRequested || autoPlay) {
                    progressHandler.removeCallbacksAndMessages(null);

                    // 停止现在的播放器
                    EventBus.getDefault().post(new MusicStopedEvent());
                    EventBus.getDefault().post(new ResultBean2());
                    if(musicService!=null){
                        musicService.destroySelf();
                    }
                }

                playRequested = true;
                // The steps are staggered. The service starts 600 ms after the request, the play
                // broadcast and showSplash follow 700 ms after that start, and the bind event
                // comes at 800 ms. That makes play about 1300 ms and bind about 1400 ms after the
                // request, so the service is already playing when this activity binds.
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        musicList.clear();
                        musicList.add(musicData);

                    /*
                     * 启动服务
                     * */
                        Intent serviceIntent = new Intent(SwipeWebAudioActivity.this, MusicService.class);
                        //pass list
                        serviceIntent.putExtra("PARAM_MUSIC_LIST", (Serializable) musicList);//将list也传到服务
                        // From Android O on, a service started this way must be started as a
                        // foreground service.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startForegroundService(serviceIntent);
                        } else {
                            startService(serviceIntent);
                        }

                        // The URL is stored here and in the application's extraInfo, so
                        // onServiceConnected and later instances report the same URL.
                        audioUrl = musicList.get(0).getAudioURLString();
                        ((HDoctorApplication) getApplicationContext()).extraInfo=audioUrl;

                        webView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent("ACTION_OPT_MUSIC_PLAY_NOT_FROM_RADIOPLAYER");
                                LocalBroadcastManager.getInstance(SwipeWebAudioActivity.this).sendBroadcast(intent);

                                ((HDoctorApplication) getApplicationContext()).showSplash = true;
                            }
                        }, 700);
                        webView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new BindMusicServiceEvent());
                            }
                        }, 800);
                    }
                }, 600);

            }
        });

        webView.registerHandler("changeAudioPlayStatus", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Param param = JSON.parseObject(data, Param.class);

                final RadioPlayerPauseOrPlayBean musicData = JSON.parseObject(param.param, RadioPlayerPauseOrPlayBean.class);

                // An empty status counts as 0. A non-numeric status throws NumberFormatException,
                // which is not caught here.
                final int isPlaying = StringUtils.isEmpty(musicData.getStatus()) ? 0 : Integer.parseInt(musicData.getStatus());

                // Status 0 pauses, status 1 plays or seeks, and any other value is ignored.
                if (isPlaying == 0) {
                    //不需要根据progress.0.0-1.0，进行处理
                    Intent intent = new Intent("ACTION_OPT_MUSIC_PAUSE_NOT_FROM_RADIOPLAYER");
                    LocalBroadcastManager.getInstance(SwipeWebAudioActivity.this).sendBroadcast(intent);
                } else if (isPlaying == 1) {
                    float fProgress = musicData.getProgress();
                    // The negated range test also rejects NaN. A value of 0.5 is sent as the seek
                    // fraction, while 1.5 or NaN skips the seek and sends a plain play only when
                    // loginRequired is set.
                    if (!(fProgress >= .0f && fProgress <= 1.f)) {
                        if (((HDoctorApplication)getApplicationContext()).loginRequired) {
                            Intent intent = new Intent("ACTION_OPT_MUSIC_PLAY_NOT_FROM_RADIOPLAYER");
                            LocalBroadcastManager.getInstance(SwipeWebAudioActivity.this).sendBroadcast(intent);
                        }
                        return;
                    }
                    Intent intent = new Intent("ACTION_OPT_MUSIC_SEEK_TO");
                    intent.putExtra("PARAM_MUSIC_SEEK_TO", fProgress);
                    LocalBroadcastManager.getInstance(SwipeWebAudioActivity.this).sendBroadcast(intent);
                }


            }
        });

        webView.registerHandler("goAudioDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                Param param = JSON.parseObject(data, Param.class);

                final StringQuad strQuad = JSON.parseObject(param.param, StringQuad.class);

                boolean loginRequired = ((HDoctorApplication) getApplicationContext()).loginRequired;
                // Empty ids become 0, and non-numeric text throws from parseInt.
                int docId = StringUtils.isEmpty(strQuad.first) ? (0) :
                        Integer.parseInt(strQuad.first);
                int audioId = StringUtils.isEmpty(strQuad.second)?(0):
                Integer.parseInt(strQuad.second);
                Intent intent = new Intent(SwipeWebAudioActivity.this, AudioListActivity.class);
                intent.putExtra("docId", docId);
                intent.putExtra("audioId", audioId);
                // Uses the same loginRequired mapping as the progress report; the last progress
                // fraction goes as a string such as "0.25".
                intent.putExtra("isPlaying", loginRequired ? ("no") : ("yes"));
                intent.putExtra("curProgress", progress + "");

                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
            /*
             * 关闭绑定的服务
             * */
        if (serviceBound) {
            // The try keeps an unbind failure from stopping destruction; the failure is only
            // printed.
            try {
                unbindService(musicConnection);
            } catch(Exception ex){
                ex.printStackTrace();
            }
        }
        // Clearing pending messages ends the poll loop, so no report reaches the web view after
        // destruction.
        progressHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Posted by playAudio when replacing playback; it stops polling and drops the connection
     * before the next bind.
     */
    public void onEventMainThread(ResultBean2 rb) {
        if (serviceBound) {
            progressHandler.removeCallbacksAndMessages(null);
            unbindService(musicConnection);
        }
    }

    /**
     * Posted by playAudio after the service start. Binding leads to onServiceConnected, which
     * restarts polling.
     */
    public void onEventMainThread(BindMusicServiceEvent evt) {
        bindMusicService();
    }

    /**
     * Restarts polling with an immediate report.
     */
    public void onEventMainThread(ReportBean rb) {
        progressHandler.sendEmptyMessage(PLAY_MUSIC_RETRY_MSG_WHAT);
    }

    /**
     * Stops polling without unbinding.
     */
    public void onEventMainThread(MessageBean messageBean) {
        progressHandler.removeCallbacksAndMessages(null);
    }
}
