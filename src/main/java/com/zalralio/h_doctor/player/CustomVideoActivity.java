/*
 * Full-screen player that takes a video URL and type from the launching intent and finishes at
 * once when the URL is empty. Otherwise it sets up a JzvdStd backed by JZMediaExo and loads the
 * URL through Glide as the poster. Playback starts 500 ms after onCreate, every video is released
 * on pause, and an AddressBean event closes the screen.
 */
package com.zalralio.h_doctor.player;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.bean.AddressBean;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.StringUtils;

import net.milazo.app.R;

public class CustomVideoActivity extends SimpleBaseActivity {

    private JzvdStd videoPlayer;
    private String  videoUrl;
    private int    videoType;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void initView() {
        super.initView();
        // Window features must be requested before setContentView adds content, which Android
        // otherwise rejects with an exception, so these two calls stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_customvideo);
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself, for example by leaving its fullscreen mode, the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        videoPlayer = findViewById(R.id.videoplayer);
        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("videoUrl");
        videoType = intent.getIntExtra("videoType", 0);
        if (StringUtils.isEmpty(videoUrl)) {
            finish();
            return;
        }
        // Stops any other player first so that only this one plays.
        Jzvd.releaseAllVideos();

        // A missing extra defaults to 0, so types 0 and 1 play in portrait and 2 or above in
        // landscape; setup is identical either way.
        if(videoType >= 2){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            videoPlayer.setUp(videoUrl, "",  0, JZMediaExo.class);
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            videoPlayer.setUp(videoUrl, "", 0, JZMediaExo.class);
        }
        Glide.with(this).load(videoUrl).into(videoPlayer.posterImageView);
        handler.postDelayed(new Runnable() {
            public void run() {
                videoPlayer.startVideo();
            }
        }, 500);
    }

    public void onEventMainThread(AddressBean bean) {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A start still pending from onCreate would play for a closed activity and keep it.
        handler.removeCallbacksAndMessages(null);
    }
}
