/*
 * Shows the cached launch advertisement, then hands off to NaviActivity. onCreate records an entry
 * event and calls loadStartUpAd. That method picks video, GIF or still-image display from the
 * suffix of the ad's picurl. It navigates at once when there is no ad or its cached file is
 * absent. Each display path calls startCountdown once its media is ready, and the timer ends in
 * launchNavi. A tap on the ad goes to finishWithAd instead, and a skip tap calls launchNavi
 * directly. The navigated, adClicked and adCancelled flags are shared across these callbacks, so a
 * late timer finish or a repeated tap does not start NaviActivity again.
 */
package com.zalralio.h_doctor.ui.newui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.constant.PageSourceHelper;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.ktx.sensors.ad.SAAdItem;
import com.zalralio.h_doctor.models.LYHAdvertisement;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.player.JZMediaExo;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.base.EdgeBaseActivity;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.DisplayMetricsUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.transform.SplashTransform;
import com.zalralio.h_doctor.view.SplashVideoView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

/**
 * 开屏页
 *
 * 流程：
 *   1. 取本地缓存的开屏广告
 *   2. 有广告 且 缓存文件存在 → 显示图片/GIF/视频，并开始倒计时
 *   3. 缓存文件缺失 / 加载失败 → 直接跳转 NaviActivity
 *   4. 倒计时结束自动跳转；点击跳过立即跳转；点击广告带上广告链接跳转
 */
public class SplashActivity extends EdgeBaseActivity {

    private ImageView splashImage;
    private SplashVideoView splashVideo;
    private TextView skipView;
    private ImageView logoView;
    private View splashBackground;
    private LYHAdvertisement advertisement;
    /**
     * Seconds shown on the skip button and used to size the timer. It starts at 3 and is replaced
     * by the video duration, or reset to 3 for still images. For GIFs it is used as the
     * accumulator for frame delays in milliseconds before being turned back into seconds.
     */
    private int countdownSeconds = 3;
    private CountDownTimer countDownTimer;
    /**
     * Copied from the ad's actionurl in each display branch and sent as the intro extra when the
     * ad is tapped.
     */
    private String actionUrl;
    /**
     * Raised by both navigation paths. Once it is true, launchNavi returns early, so a timer
     * finish after a skip or tap does nothing.
     */
    boolean navigated;
    /**
     * Set when video playback reports an error, so a progress callback arriving afterwards does
     * not start a countdown.
     */
    private boolean adCancelled;
    /**
     * Guards finishWithAd against a second tap and stops further updates to the skip label.
     */
    private boolean adClicked;
    /**
     * Makes the video progress listener act only on its first callback.
     */
    private boolean videoProgressStarted = false;

    @Override
    public Resources getResources() {
        // Every resource lookup on this activity is passed through DisplayMetricsUtil.reset before
        // it is returned.
        return DisplayMetricsUtil.reset(super.getResources());
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_splash);
        skipView = (TextView) findViewById(R.id.tv_skip);
        splashImage = (ImageView) findViewById(R.id.iv_splash);
        splashVideo = findViewById(R.id.video_splash);
        logoView = findViewById(R.id.iv_logo);
        splashBackground = findViewById(R.id.splash_bg);
        // Image taps go to finishWithAd with introType 2, and the skip button navigates without ad
        // extras.
        splashImage.setOnClickListener(this::onImageClick);
        skipView.setOnClickListener(this::onSkipClick);
    }

    @Override
    public void onBackPressed() {
        // The video player gets the back press first; the activity handles it only when
        // Jzvd.backPress reports it did not consume it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSystemBars(); // 全屏沉浸

        // 上报 : 进入开屏广告页
        if (PreferenceStore.getStartUp() != null && PreferenceStore.getStartUp().id != null) {
            // Recorded only when a cached ad with an id exists. The stored ad is fetched from
            // PreferenceStore again on each access rather than held in a local.
            LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
            buriedItem.actionType = 5;
            buriedItem.currentTime = System.currentTimeMillis();
            buriedItem.contentType = 4;
            buriedItem.targetObject = "adStartPage";
            List<String> params = new ArrayList<>();
            params.add("" +  PreferenceStore.getStartUp().id);
            buriedItem.params = params;
            AppNavigator.addItem(buriedItem);
        }

        // 正常流程：读取本地缓存广告并展示
        loadStartUpAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy. The timer is then cancelled so its
        // onFinish cannot run launchNavi after the activity is gone.
        Jzvd.releaseAllVideos();
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @SensorsDataInstrumented
    private void onImageClick(View view) {
        finishWithAd(2);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSkipClick(View view) {
        // The timer keeps running after a skip, but navigated makes its onFinish a no-op until
        // onDestroy cancels it.
        launchNavi();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 跳转到 NaviActivity
     * 不带广告 intro，纯跳过场景
     */
    private void launchNavi() {
        if (navigated) return;
        navigated = true;
        Intent intent = new Intent(SplashActivity.this, NaviActivity.class);
        // Extras from the intent that opened the splash are copied across, so data handed to the
        // app at launch still reaches NaviActivity.
        if (getIntent() != null) {
            intent.putExtras(getIntent());
        }
        // 非广告场景不附加 intro，不计入 PageSource
        startActivity(intent);
        finish();
    }

    private void updateSkipText() {
        // After an ad tap the label freezes at its last value while the timer keeps ticking.
        if (!adClicked) {
            // With countdownSeconds at 3, this shows the skip label, a line break, then "3 s".
            skipView.setText(String.format("跳过\n%d s", countdownSeconds));
        }
    }

    /** 显示跳过按钮并开始倒计时 */
    private void startCountdown() {
        // 显示跳过按钮
        skipView.setVisibility(View.VISIBLE);
        // This show event needs a non-zero id, while the show event in loadStartUpAd is sent
        // whatever the id.
        if (advertisement != null && advertisement.id != null && advertisement.id.intValue() != 0) {
            BuryUtils.aliBury(AnalyticsEvents.bannerLaunchShow + advertisement.id.intValue());
        }

        // The total length is countdownSeconds seconds with one tick per second; for example, 5
        // gives a 5000 ms timer.
        countDownTimer = new CountDownTimer(1000L * countdownSeconds, 1000L) {
            @Override
            public void onTick(long t) {
                // t is the remaining time in milliseconds, and the quotient is truncated, so 1 is
                // added to count 3, 2, 1 instead of 2, 1, 0. For example, t = 2950 gives 2950 /
                // 1000 = 2, plus 1, which shows 3.
                countdownSeconds = (int) (t / 1000) + 1;
                updateSkipText();
            }

            @Override
            public void onFinish() {
                // On expiry the label shows 0 and navigation follows, unless a skip, tap or error
                // has already navigated.
                countdownSeconds = 0;
                updateSkipText();
                launchNavi();
            }
        };
        countDownTimer.start();
    }

    /**
     * 读取本地缓存广告并展示
     */
    private void loadStartUpAd() {
        // Only the ad's metadata comes from preferences. The media itself must already sit under
        // AppConstants.SPLASH_CACHE_PATH, with a fixed file name for each kind.
        advertisement = PreferenceStore.getStartUp();

        // With no ad or an empty picurl, the splash moves on without any show event.
        if (advertisement == null || TextUtils.isEmpty(advertisement.picurl)) {
            // 无缓存广告
            launchNavi();
            return;
        }

        // 上报展示
        {
            // The show event is sent before the cached file is checked, so it is also recorded
            // when the file is missing and the splash leaves at once.
            SAAdItem item = new SAAdItem();
            item.rank = 1;
            item.adTitle = advertisement.pictitle;
            item.adLocation = "开机页";
            item.contentId = advertisement.id == null ? null : advertisement.id.toString();
            item.adType = "闪屏页";
            item.contentType = advertisement.picurl;
            item.operationPlanId = advertisement.operationPlanId;
            item.operationStrategyId = advertisement.operationStrategyId;
            SensorsTrackFacade.getInstance().trackAdShow(item);
        }

        // The suffix of the ad's picurl only chooses the kind; the file actually displayed is the
        // fixed-name cached copy.
        if (advertisement.picurl.endsWith(".mp4")) {
            // ── 视频广告：使用内嵌播放器 ──
            File videoFile = new File(AppConstants.SPLASH_CACHE_PATH + "/" + AppConstants.SPLASH_VIDEO_NAME);
            if (!videoFile.exists()) {
                launchNavi();
                return;
            }
            splashImage.setVisibility(View.GONE);
            // Video ads play on a black background with the logo and image view hidden.
            splashBackground.setBackgroundColor(0xFF000000);
            logoView.setVisibility(View.GONE);
            splashVideo.setVisibility(View.VISIBLE);
            splashVideo.setUp(
                    AppConstants.SPLASH_CACHE_PATH + "/" + AppConstants.SPLASH_VIDEO_NAME,
                    "", 0, JZMediaExo.class
            );
            // 首次进度回调时按视频时长设置倒计时，最少 3 秒
            splashVideo.setOnProgressListener(new SplashVideoView.OnVideoProgressListener() {
                @Override
                public void onProgress(int state, long position, long duration) {
                    // Only the first progress callback sizes the countdown from the video
                    // duration. For example, 7450 ms gives 7 seconds, while 2500 ms gives 2, which
                    // is raised to the 3-second minimum.
                    if (!videoProgressStarted) {
                        videoProgressStarted = true;
                        countdownSeconds = (int) (duration / 1000);
                        if (countdownSeconds <= 3) {
                            countdownSeconds = 3;
                        }
                        // If the player has already reported an error, navigation has happened and
                        // no timer is built.
                        if (!adCancelled) {
                            startCountdown();
                        }
                    }
                }
            });
            // Playback state changes go to onVideoStateChanged, which handles the error state.
            splashVideo.setOnStateChangedListener(this::onVideoStateChanged);
            actionUrl = advertisement.actionurl;

            splashVideo.startVideo();
            splashVideo.setOnClickListener(new SplashVideoView.OnVideoClickListener() {
                @Override
                public void onClick() {
                    // Taps on the video report introType 1, against 2 for the image.
                    finishWithAd(1);
                }
            });
        } else if (advertisement.picurl.endsWith(".gif")) {
            // ── GIF 广告：Glide 加载 GIF，按总帧时长计算倒计时 ──
            File gifFile = new File(AppConstants.SPLASH_CACHE_PATH + "/" + AppConstants.SPLASH_GIF_NAME);
            if (!gifFile.exists()) {
                launchNavi();
                return;
            }
            // Memory and disk caching are both off, so each launch decodes whatever file currently
            // sits at that fixed path instead of a cached copy keyed by the same path.
            Glide.with(this)
                 .load(AppConstants.SPLASH_CACHE_PATH + "/" + AppConstants.SPLASH_GIF_NAME)
                 .transform(new SplashTransform())
                 .skipMemoryCache(true)
                 .diskCacheStrategy(DiskCacheStrategy.NONE)
                 .listener(new RequestListener<Drawable>() {
                     @Override
                     public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                         // When the GIF cannot be loaded there is nothing to show, so the splash
                         // moves on.
                         launchNavi();
                         return false;
                     }

                     @Override
                     public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                         // 获取gif总时长
                         try {
                             //获取状态变量
                             Field state = GifDrawable.class.getDeclaredField("state");
                             // The per-frame delays are reached by reflection along a chain of
                             // private members: GifDrawable.state, its frameLoader, that loader's
                             // gifDecoder, and GifDecoder.getDelay(int). A missing field or method
                             // throws into the catch below.
                             state.setAccessible(true);
                             //获取frameLoader
                             Class stateClz = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                             Field frameLoaderFiled = stateClz.getDeclaredField("frameLoader");
                             frameLoaderFiled.setAccessible(true);
                             //获取gifDecoder
                             Class frameClz = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                             Field gifDecoderField = frameClz.getDeclaredField("gifDecoder");
                             gifDecoderField.setAccessible(true);
                             //获取gifDecoder
                             Object gifDecoder = gifDecoderField.get(frameLoaderFiled.get(state.get(resource)));
                             Method getDelay = GifDecoder.class.getDeclaredMethod("getDelay", int.class);
                             getDelay.setAccessible(true);

                             //设置只播放一次
                             ((GifDrawable) resource).setLoopCount(1);
                             //获取帧数
                             int count = ((GifDrawable) resource).getFrameCount();
                             //计算总时长
                             for (int i = 0; i < count; i++) {
                                 // getDelay gives each frame's delay in milliseconds. It is added
                                 // onto countdownSeconds, which still holds its earlier value (3
                                 // on a first load), so the sum starts from that value.
                                 int delay = (int) getDelay.invoke(gifDecoder, i);
                                 countdownSeconds += delay;
                             }

                             // The sum is truncated to whole seconds. For example, 10 frames of
                             // 400 ms give 3 + 4000 = 4003, then 4; anything under 4 seconds
                             // becomes 3.
                             countdownSeconds = countdownSeconds / 1000;
                             if (countdownSeconds <= 3) {
                                 countdownSeconds = 3;
                             }
                             startCountdown();
                         } catch (Exception e) {
                             // Any reflection or invocation failure resets the count and navigates
                             // on without showing the countdown.
                             countdownSeconds = 3;
                             e.printStackTrace();
                             launchNavi();
                         }
                         // Returning false lets Glide still place the drawable into splashImage.
                         return false;
                     }
                 })
                 .into(splashImage);
            actionUrl = advertisement.actionurl;
        } else {
            // ── 静态图广告 ──
            countdownSeconds = 3;
            // Still images always count down 3 seconds, and the countdown starts only when Glide
            // reports the image ready.
            File pngFile = new File(AppConstants.SPLASH_CACHE_PATH + "/" + AppConstants.SPLASH_PNG_NAME);
            if (!pngFile.exists()) {
                launchNavi();
                return;
            }
            Glide.with(this).
                    load(AppConstants.SPLASH_CACHE_PATH + "/" + AppConstants.SPLASH_PNG_NAME)
                    .transform(new SplashTransform())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // A failed load of the still image moves straight on to NaviActivity.
                    launchNavi();
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    startCountdown();
                    return false;
                }
            }).into(splashImage);
            actionUrl = advertisement.actionurl;
        }
    }

    /** 广告点击后跳转 NaviActivity */
    private void finishWithAd(int introType) {
        // Only the first tap is handled; later taps return here.
        if (adClicked) return;
        adClicked = true;

        // 上报：点击广告
        if (advertisement != null && advertisement.id != null && advertisement.id.intValue() != 0) {
            // Click events need a non-zero id, whereas the reading record below only needs the
            // stored ad to have an id.
            SAAdItem item = new SAAdItem();
            item.rank = 1;
            item.adTitle = advertisement.pictitle;
            item.adLocation = "开机页";
            item.contentId = advertisement.id.toString();
            item.adType = "闪屏页";
            item.contentType = advertisement.picurl;
            item.operationPlanId = advertisement.operationPlanId;
            item.operationStrategyId = advertisement.operationStrategyId;
            SensorsTrackFacade.getInstance().trackAdClick(item);

            BuryUtils.aliBury(AnalyticsEvents.bannerLaunchClick + advertisement.id.intValue());
        }

        // 上报 : 开机广告页阅读
        if (PreferenceStore.getStartUp() != null && PreferenceStore.getStartUp().id != null) {
            // This reading record reuses the entry record's shape from onCreate with a different
            // action type.
            LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
            buriedItem.actionType = 3;
            buriedItem.currentTime = System.currentTimeMillis();
            buriedItem.contentType = 4;
            buriedItem.targetObject = "adStartPage";
            List<String> params = new ArrayList<>();
            params.add("" + PreferenceStore.getStartUp().id);
            buriedItem.params = params;
            AppNavigator.addItem(buriedItem);
        }

        // An ad tap carries actionUrl as intro and the tap source as introType. When the id is
        // non-zero, the prefix plus that id forms PageSource.
        Intent intent = new Intent(SplashActivity.this, NaviActivity.class);
        intent.putExtra("intro", actionUrl);
        intent.putExtra("introType", introType);
        // 开屏页广告：附加 PageSource
        if (advertisement != null && advertisement.id != null && advertisement.id.intValue() != 0) {
            intent.putExtra("PageSource", PageSourceHelper.createPageSource(
                    "app_ad_splash_screen_",
                    advertisement.id.toString()));
        }
        if (getIntent() != null) {
            // The launching intent's extras are merged after the ad extras, so an incoming intro,
            // introType or PageSource key replaces the value set above.
            intent.putExtras(getIntent());
        }
        startActivity(intent);
        finish();
        // Raising navigated turns any pending timer finish into a no-op inside launchNavi.
        navigated = true;
    }

    /** 视频播放出错时取消倒计时并直接跳转 */
    private void onVideoStateChanged(int state) {
        // The listener treats state -1 as a playback error. It marks the ad cancelled so no
        // countdown can start, stops any running timer and navigates on.
        if (state == -1) {
            adCancelled = true;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            launchNavi();
        }
    }
}
