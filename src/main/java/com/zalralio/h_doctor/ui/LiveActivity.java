/*
 * Shows the detail screen for a live or recorded lecture document. onCreate reads the document id
 * from the intent, binds the views and starts a detail request. The response decides which tabs
 * exist, whether the sign-up bar shows, and whether the video appears as a preview image, in the
 * embedded player or in a WebView. Clicks on the bottom bar, the popup menu and the options menu
 * send collect, like, comment, share and sign-up actions, and all of them read the shared
 * detailResponse. Collect, like, comment and sign-up send the user to login first when
 * AppConfig.versionCode says so. onResume and onPause record paired tracking items for the
 * document.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.util.FunctionUtil;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.badgeview.BGABadgeFrameLayout;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.VideoPagerAdapter;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.VideoDiscussionEvent;
import com.zalralio.h_doctor.constant.TrackingEvents;
import com.zalralio.h_doctor.customWeb.VideoEnableWebActivity;
import com.zalralio.h_doctor.models.LYHCollectDocumentRequest;
import com.zalralio.h_doctor.models.LYHCollectDocumentResponse;
import com.zalralio.h_doctor.models.LYHCommentDocumentRequest;
import com.zalralio.h_doctor.models.LYHCommentDocumentResponse;
import com.zalralio.h_doctor.models.LYHDocumentUserInfo;
import com.zalralio.h_doctor.models.LYHExtensionType;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailResponse;
import com.zalralio.h_doctor.models.LYHLiveInfo;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHShareDocRequest;
import com.zalralio.h_doctor.models.LYHSignUPOpenClassRequest;
import com.zalralio.h_doctor.models.LYHSignUPOpenClassResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.fragment.VideoDescriptionFragment;
import com.zalralio.h_doctor.ui.fragment.VideoDiscussionFragment;
import com.zalralio.h_doctor.ui.fragment.VideoHostMsgsFragment;
import com.zalralio.h_doctor.ui.fragment.VideoLiveVoteFragment;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.LivePopup;
import com.flyco.tablayout.OldSlidingTabLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

public class LiveActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to the number of fragments in fragmentList right after the discussion fragment is added,
     * so tabStatus 0x05 (description plus discussion) makes it 2; it stays -1 when the response
     * has no discussion tab, and getDiscussPosition returns it unchanged.
     */
    private int discussPosition = -1;


    private ViewPager viewPager;
    private OldSlidingTabLayout tabLayout;
    /**
     * Raw list that loadDocumentDetail fills in the bit order of liveInfo.tabStatus and hands to
     * VideoPagerAdapter; onCreate creates it, so it must exist before the detail response is
     * handled.
     */
    private ArrayList fragmentList;
    private VideoPagerAdapter pagerAdapter;
    private WebView webView;
    private ImageView previewImage, fullScreenImage;
    private ImageView backImage, moreImage;
    private FrameLayout bottomLayout;
    private FrameLayout favoriteLayout;
    private ImageView favoriteIcon;
    private TextSwitcher favoriteNumSwitcher;
    private FrameLayout likeLayout;
    private ImageView likeIcon;
    private TextSwitcher likeNumSwitcher;
    private FrameLayout commentNumLayout;
    private TextSwitcher commentNumSwitcher;
    private BGABadgeFrameLayout commentBadgeLayout;
    private TextView commentText;
    private ImageView commentIcon;
    private ImageView numBgImage;
    private BGABadgeFrameLayout shareBadgeLayout;
    private EditText commentEdit;
    private VideoDiscussionFragment discussFragment;
    private TextView favoriteLabel, likeLabel;
    /**
     * docId is taken from the intent and sent with every request here; recommendType is attached
     * to tracking items only when non-zero; readCount feeds the online and viewer text;
     * entryStatus is parsed from the "status" extra.
     */
    private int docId, recommendType, readCount, entryStatus;//文档id
    private Dialog loadingDialog;
    private TextView statusText, watchNumText;
    /**
     * Set only when a replay URL containing "qq" is loaded into the WebView; the full-screen
     * button does nothing while it is null.
     */
    private String playBackUrl;
    JCVideoPlayerStandard videoPlayer;
    private PopupWindow popupWindow;

    private Button signButton;
    private FrameLayout signUpLayout;
    private TextView timeText, signUpText;
    /**
     * Set after a successful sign-up response, so a second tap sends no new request even though
     * detailResponse.userInfo.signupId still holds the value from before the sign-up.
     */
    private boolean signedUp;

    private LivePopup morePopup;
    /**
     * collectState 0 means not yet decided, 1 means the next favorite tap collects and 2 means it
     * cancels; collectCount is a local counter that each successful collect or cancel adjusts.
     */
    private int collectState, collectCount;
    /**
     * Null until the detail request succeeds; click handlers check it before reading userInfo or
     * basic.
     */
    private LYHGetDocumentDetailResponse detailResponse;

    /**
     * Looks up the sign-up bar and status views that loadDocumentDetail fills; onCreate calls it
     * after bindBottomViews and before any response is handled.
     */
    private void bindTopViews() {
        statusText = (TextView) findViewById(R.id.tv_status);
        watchNumText = (TextView) findViewById(R.id.tv_watch_num);
        signUpLayout = (FrameLayout) findViewById(R.id.fl_sign_up);
        timeText = (TextView) findViewById(R.id.tv_time);
        signUpText = (TextView) findViewById(R.id.tv_sign_up);
    }

    /**
     * 收藏或者取消收藏
     */
    private void toggleCollect() {
        if (AppConfig.versionCode == 0) {
            AppNavigator.goLogin(this, 0, null);
        } else {
            // A null collectId counts as 0, which means the document is not in the user's
            // collection.
            int collectId = detailResponse.userInfo.collectId == null ? 0 : detailResponse.userInfo.collectId;
            // Only the first tap derives the action from the server state: collectId 7 gives 2
            // (cancel) and 0 gives 1 (collect); later taps use the state that collectDocument
            // leaves after each success.
            if (collectState == 0) {
                if (collectId > 0) {
                    collectState = 2;
                } else {
                    collectState = 1;
                }
            }
            // The id matters only for action 2; it stays current because a successful collect
            // writes the new id back into userInfo.
            collectDocument(collectState, collectId);
        }
    }

    //加载直播动态数据
    private void loadDocumentDetail() {
        // Posts the detail request for docId; on ack 0 the callback stores detailResponse and
        // builds the screen from it in this order: sign-up bar, tabs, favorite icon, then player
        // mode.
        LYHGetDocumentDetailRequest request = new LYHGetDocumentDetailRequest();
        request.head = AppNavigator.getHead(this);
        request.docId = docId;
        LogUtils.d("json", JSON.toJSONString(request));
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String dataJson, JSONObject data) {
                if (code == 0) {
                    detailResponse = JSON.parseObject(dataJson, LYHGetDocumentDetailResponse.class);
                    LogUtils.d("LYHGetDocumentDetailResponse", JSON.toJSONString(detailResponse));
                    if (detailResponse != null && detailResponse.responseStatus.ack == 0) {
                        // The loading dialog is closed on success here and on a transport failure
                        // further down, but not in the error-status branch.
                        if (loadingDialog != null) {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                        final LYHLiveInfo liveInfo = detailResponse.liveInfo;

                        //如果直播未开始则显示报名按钮
                        if (liveInfo.videoStatus == 1) {
                            signUpLayout.setVisibility(View.VISIBLE);
                            //时间格式化
                            long startTime = liveInfo.startTime * 1000L;
                            long endTime = liveInfo.endTime * 1000L;
                            Date startData = new Date(startTime);
                            Date endData = new Date(endTime);
                            // calendar and startCalendar both hold the start time; calendar
                            // supplies the weekday and startCalendar the same-day comparison.
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(startData);
                            Calendar startCalendar = Calendar.getInstance();
                            startCalendar.setTime(startData);
                            Calendar endCalendar = Calendar.getInstance();
                            endCalendar.setTime(endData);
                            // sameDay needs year, month and day of month all equal, because
                            // comparing only DATE would treat the 5th of two different months as
                            // the same day.
                            boolean sameYear = startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR);
                            boolean sameMonth = sameYear && startCalendar.get(Calendar.MONTH) == endCalendar.get(Calendar.MONTH);
                            boolean sameDay = sameMonth && startCalendar.get(Calendar.DATE) == endCalendar.get(Calendar.DATE);
                            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and
                            // the chain below maps that number, turned into a string, to its
                            // Chinese weekday name; 4 becomes 星期三.
                            String week = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
                            if ("1".equals(week)) {
                                week = "星期日";
                            } else if ("2".equals(week)) {
                                week = "星期一";
                            } else if ("3".equals(week)) {
                                week = "星期二";
                            } else if ("4".equals(week)) {
                                week = "星期三";
                            } else if ("5".equals(week)) {
                                week = "星期四";
                            } else if ("6".equals(week)) {
                                week = "星期五";
                            } else if ("7".equals(week)) {
                                week = "星期六";
                            }
                            // Same-day sessions show "MM-dd  weekday  HH:mm-HH:mm"; otherwise the
                            // end time keeps its own month and day, as "MM-dd  weekday
                            // HH:mm-MM-dd HH:mm", so a session running past midnight shows both
                            // dates.
                            if (sameDay) {
                                String timeStrTime = DateUtils.getTime(liveInfo.startTime * 1000L, new SimpleDateFormat("MM-dd")) + "  " + week
                                        + "  " + DateUtils.getTime(liveInfo.startTime * 1000L, new SimpleDateFormat("HH:mm")) + "-"
                                        + DateUtils.getTime(liveInfo.endTime * 1000L, new SimpleDateFormat("HH:mm"));
                                timeText.setText("" + timeStrTime);
                            } else {
                                String timeStrTime = DateUtils.getTime(liveInfo.startTime * 1000L, new SimpleDateFormat("MM-dd")) + "  " + week
                                        + "  " + DateUtils.getTime(liveInfo.startTime * 1000L, new SimpleDateFormat("HH:mm")) + "-"
                                        + DateUtils.getTime(liveInfo.endTime * 1000L, new SimpleDateFormat("MM-dd HH:mm"));
                                timeText.setText("" + timeStrTime);
                            }
                            //设置相关文字颜色
                            if (detailResponse.userInfo.signupId > 0) {
                                signUpText.setText("已报名");
                                signUpText.setTextColor(Color.parseColor("#cd0070"));
                                signUpText.setBackgroundResource(R.drawable.bg_live_on);
                            } else if (detailResponse.property.signupCount > 0) {
                                signUpText.setText(detailResponse.property.signupCount + "人报名");
                                signUpText.setBackgroundResource(R.drawable.bg_desc_tag);
                            } else {
                                signUpText.setText("立即报名");
                                signUpText.setBackgroundResource(R.drawable.bg_desc_tag);
                            }

                            signUpText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // When versionCode isn't 1, the tap is saved as a tracking
                                    // item with docId and the user is sent to login instead of
                                    // signing up.
                                    if (AppConfig.versionCode != 1) {
                                        LYHSetBuriedItem item = new LYHSetBuriedItem();
                                        item.actionType = 3;
                                        item.currentTime = System.currentTimeMillis();
                                        item.targetObject = "openClassSignUp";
                                        item.contentType = 5;
                                        List<String> params = new ArrayList<>();
                                        params.add(docId + "");
                                        item.params = params;
                                        AppNavigator.addItem(item);

                                        AppNavigator.goLogin(LiveActivity.this, 0, null);
                                    } else {
                                        // Either the server's signupId or the local signedUp flag
                                        // stops a repeat request; the empty branch makes such a
                                        // tap do nothing.
                                        if (detailResponse.userInfo.signupId > 0 || signedUp) {

                                        } else {
                                            SignUPOpenClassRequest();
                                        }
                                    }
                                }
                            });
                        } else {
                            signUpLayout.setVisibility(View.GONE);
                        }

                        //动态将需要展示到viewpager中的fragment添加到集合中
                        if ((liveInfo.tabStatus & 0x01) != 0) {
                            LogUtils.d("tabStatus", (liveInfo.tabStatus & 0x01) + "");
                            fragmentList.add(VideoDescriptionFragment.newInstance(detailResponse));
                        }
                        if ((liveInfo.tabStatus & 0x02) != 0) {
                            LogUtils.d("tabStatus", (liveInfo.tabStatus >> 1) + "");
                            fragmentList.add(VideoHostMsgsFragment.newInstance(detailResponse));
                        }
                        if ((liveInfo.tabStatus & 0x04) != 0) {
                            // discussFragment is kept so that comment clicks and reply events can
                            // reach it; without the 0x04 bit it stays null, and the comment button
                            // then shows a toast.
                            discussFragment = VideoDiscussionFragment.newInstance(docId);
                            fragmentList.add(discussFragment);
                            discussPosition = fragmentList.size();
                        }
                        if ((liveInfo.tabStatus & 0x08) != 0) {
                            fragmentList.add(VideoLiveVoteFragment.newInstance(detailResponse));
                        }

                        // Adapter and tab strip are attached only after fragmentList is complete,
                        // so the tabs read the final page set.
                        pagerAdapter = new VideoPagerAdapter(getSupportFragmentManager(), fragmentList);
                        viewPager.setAdapter(pagerAdapter);
                        tabLayout.setViewPager(viewPager);
                        // The offscreen limit equals the page count, so every tab stays created
                        // while the user swipes.
                        viewPager.setOffscreenPageLimit(fragmentList.size());

                        //设置预览图和直播标志

                        int videoStatus = liveInfo.videoStatus;

                        watchNumText.setVisibility(View.GONE);
                        // The favorite icon follows collectId: null or 0 shows the outline icon,
                        // and any positive id shows the filled one.
                        if (detailResponse.userInfo != null) {
                            int collectId = 0;
                            if (detailResponse.userInfo.collectId == null) {
                                collectId = 0;
                                LogUtils.d("collectId", collectId + "");
                            } else {
                                collectId = detailResponse.userInfo.collectId;
                                LogUtils.d("collectId", collectId + "");
                            }
                            LogUtils.d("collectId", (collectId > 0 ? true : false) + "");
                            setBtnFavoriteRes(collectId > 0 ? true : false);
                        }

                        try {
                            // videoStatus 1 is a session that hasn't started and shows the
                            // background image, 2 is a live stream played from hlsPlayUrl, and 3
                            // is a replay; other values leave the views as laid out.
                            switch (videoStatus) {
                                case 1:
                                    LogUtils.d("status", videoStatus + "");
                                    webView.setVisibility(View.GONE);
                                    previewImage.setVisibility(View.VISIBLE);
                                    fullScreenImage.setVisibility(View.GONE);
                                    videoPlayer.setVisibility(View.GONE);
                                    // The player is set up with the stream URL even while it is
                                    // hidden; appending "" turns a null URL into the text "null"
                                    // instead of passing null.
                                    videoPlayer.setUp(liveInfo.hlsPlayUrl + "", 1, "");
                                    GlideImageUtils.loadPicUrlNoScale(LiveActivity.this, liveInfo.backgroundImg, previewImage);
                                    statusText.setVisibility(View.GONE);
                                    watchNumText.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    // The inner catch takes UnsatisfiedLinkError from the player's
                                    // native code, so the break and the watch-count check after
                                    // the switch still run.
                                    try {
                                        LogUtils.d("status", videoStatus + "");
                                        webView.setVisibility(View.GONE);
                                        previewImage.setVisibility(View.GONE);
                                        fullScreenImage.setVisibility(View.GONE);
                                        videoPlayer.setVisibility(View.VISIBLE);
                                        videoPlayer.setUp(liveInfo.hlsPlayUrl + "", 0, "");
                                        GlideImageUtils.loadPicUrlNoScale(LiveActivity.this, liveInfo.backgroundImg + "", videoPlayer.thumbImageView);
                                        statusText.setVisibility(View.GONE);
                                        watchNumText.setVisibility(View.VISIBLE);
                                        // statusText gets the live label but stays hidden;
                                        // watchNumText shows readCount as online viewers, so 35
                                        // gives "35人在线".
                                        statusText.setText("直播中");
                                        String str = readCount + "人在线";
                                        watchNumText.setText("" + str);
                                    } catch (UnsatisfiedLinkError e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case 3:
                                    LogUtils.d("status", videoStatus + "");
                                    String playBackUrl = liveInfo.playBackUrl;
                                    // A null replay URL returns from the whole callback, so the
                                    // watch-count lines after the switch are skipped for this
                                    // response.
                                    if (playBackUrl == null) return;
                                    // URLs containing "qq" open as a page in the WebView and are
                                    // kept in the field for the full-screen button; any other URL
                                    // plays in the video player with the background image as its
                                    // thumbnail.
                                    if (playBackUrl.contains("qq")) {
                                        LogUtils.d("status", "" + 31);
                                        try {
                                            videoPlayer.setVisibility(View.GONE);
                                            LogUtils.d("playBackUrl", playBackUrl + "");
                                            // The local variable shadows the field, so the field
                                            // is assigned through LiveActivity.this.
                                            LiveActivity.this.playBackUrl = playBackUrl;
                                            webView.setVisibility(View.VISIBLE);
                                            fullScreenImage.setVisibility(View.VISIBLE);
                                            statusText.setVisibility(View.GONE);
                                            previewImage.setVisibility(View.GONE);
                                            webView.loadUrl(playBackUrl);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        LogUtils.d("status", "" + 32);
                                        webView.setVisibility(View.GONE);
                                        fullScreenImage.setVisibility(View.GONE);
                                        statusText.setText("");
                                        statusText.setVisibility(View.GONE);
                                        previewImage.setVisibility(View.GONE);
                                        videoPlayer.setVisibility(View.VISIBLE);
                                        statusText.setVisibility(View.GONE);
                                        videoPlayer.setUp(liveInfo.playBackUrl + "", 0, "");
                                        GlideImageUtils.loadPicUrlNoScale(LiveActivity.this, liveInfo.backgroundImg + "", videoPlayer.thumbImageView);
                                    }
                                    watchNumText.setVisibility(View.VISIBLE);
                                    String urlStr = readCount + "人观看";
                                    watchNumText.setText("" + urlStr);
                                    break;
                            }
                            // Covers status 1 and unknown statuses, which never show a viewer
                            // count.
                            if (videoStatus != 2 && videoStatus != 3) {
                                watchNumText.setVisibility(View.GONE);
                            }
                        } catch (Error e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (detailResponse != null && (1 != detailResponse.responseStatus.ack
                            || 12 != detailResponse.responseStatus.errorcode)) {
                        if (detailResponse.responseStatus.errorcode == 70) {
                            LYHSetBuriedItem item = new LYHSetBuriedItem();
                            item.actionType = 3;
                            item.currentTime = System.currentTimeMillis();
                            item.targetObject = "docDetail";
                            List<String> params = new ArrayList<>();
                            params.add(docId + "");
                            item.contentType = 5;
                            item.params = params;
                            AppNavigator.addItem(item);

                        } else if (detailResponse.responseStatus.errorcode == 71) {
                            LYHSetBuriedItem item = new LYHSetBuriedItem();
                            item.actionType = 3;
                            item.currentTime = System.currentTimeMillis();
                            item.targetObject = "docDetail";
                            List<String> params = new ArrayList<>();
                            params.add(docId + "");
                            item.contentType = 5;
                            item.params = params;
                            AppNavigator.addItem(item);

                        }


                        // Appending "" turns a null error message into the text "null".
                        AppNavigator.handleStatus(detailResponse.responseStatus.errorcode, LiveActivity.this, detailResponse.responseStatus.errormessage + "");
                    }

                } else {
                    // A non-zero transport code only closes the loading dialog, and this is
                    // skipped when the activity is finishing.
                    if (LiveActivity.this == null || LiveActivity.this.isFinishing()) {
                        return;
                    }
                    if (loadingDialog != null) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                }
            }
        });
    }


    /**
     * 绑定底部相关views
     */
    private void bindBottomViews() {
        // The five bottom containers send clicks to this activity's onClick, which switches on the
        // view id; icons and switchers are kept for later updates from collectDocument.
        bottomLayout = (FrameLayout) findViewById(R.id.fl_bottom_view);
        favoriteLayout = (FrameLayout) findViewById(R.id.fl_favorite);
        favoriteIcon = (ImageView) findViewById(R.id.im_favorite);
        favoriteNumSwitcher = (TextSwitcher) findViewById(R.id.tw_favorite_num);
        likeLayout = (FrameLayout) findViewById(R.id.fl_like);
        likeNumSwitcher = (TextSwitcher) findViewById(R.id.tw_like_num);
        favoriteLabel = (TextView) findViewById(R.id.textView5);
        likeLabel = (TextView) findViewById(R.id.textView4);
        likeIcon = (ImageView) findViewById(R.id.im_like);
        commentNumLayout = (FrameLayout) findViewById(R.id.fl_comment_num);
        commentNumSwitcher = (TextSwitcher) findViewById(R.id.tw_comment_num);
        commentBadgeLayout = (BGABadgeFrameLayout) findViewById(R.id.fl_comments);
        commentText = (TextView) findViewById(R.id.tv_comment);
        commentIcon = (ImageView) findViewById(R.id.im_comment);
        numBgImage = (ImageView) findViewById(R.id.im_num_bg);
        shareBadgeLayout = (BGABadgeFrameLayout) findViewById(R.id.fl_share);
        commentBadgeLayout.setOnClickListener(this);
        favoriteLayout.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        commentNumLayout.setOnClickListener(this);
        shareBadgeLayout.setOnClickListener(this);
    }

    /**
     * 请求收藏文档
     */
    private void collectDocument(final int actionType, final int collectId) {
        // Sends collect (actionType 1) or cancel (2) for docId; on ack 0 it updates the count
        // text, icon, tracking and collectState, so the next tap does the opposite.
        LYHCollectDocumentRequest request = new LYHCollectDocumentRequest();
        request.head = AppNavigator.getHead(this);
        request.actionType = actionType;
        request.docId = docId;
        if (2 == actionType) {
            request.collectId = collectId;
        }
        LogUtils.e("CollectDocumentRequest", JSON.toJSONString(request));
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String dataJson, JSONObject data) {
                LogUtils.e("getArticleCollectCancel", data + "");
                if (code == 0) {
                    LYHCollectDocumentResponse documentResponse = JSON.parseObject(dataJson, LYHCollectDocumentResponse.class);
                    if (documentResponse != null && documentResponse.responseStatus.ack == 0) {

                        // On cancel the local counter drops by one and the text changes without
                        // animation; on collect it rises by one and setText animates the switcher.
                        if (2 == actionType) {
                            //取消收藏成功
                            collectCount -= 1;
                            String countStr = "" + collectCount;
                            favoriteNumSwitcher.setCurrentText("" + countStr);
                        } else {
                            collectCount += 1;
                            String countStr = "" + collectCount;
                            favoriteNumSwitcher.setText("" + countStr);
                        }

                        if (2 == actionType) {
                            AppNavigator.showToast(LiveActivity.this, getResources().getString(R.string.collection_cancel));
                            //收藏资讯取消收藏成功
                            setBtnFavoriteRes(false);
                            AppNavigator.setBuriedData(LiveActivity.this, 4, 8, "资讯详情收藏或者取消收藏成功", 8, "NewsDetailActivity");
                            // collectState becomes 1, so the next tap sends a collect again.
                            collectState = 1;
                        } else if (1 == actionType) {
                            AppNavigator.showToast(LiveActivity.this, getResources().getString(R.string.collection_success));
                            //收藏资讯请求收藏资讯
                            AppNavigator.setBuriedData(LiveActivity.this, 1, 7, "资讯详情请求收藏资讯", 7, "NewsDetailActivity");
                            setBtnFavoriteRes(true);
                            // After a collect, the count returned by the server replaces the
                            // locally incremented text, and the new collectId is saved so a later
                            // cancel can name it.
                            favoriteNumSwitcher.setCurrentText("" + documentResponse.collectCount.intValue());
                            detailResponse.userInfo.collectId = documentResponse.collectId;
                            collectState = 2;
                        }
                    } else {
                        // Only ack 1 with errorcode 12 saves a failure tracking item; other
                        // failures show nothing.
                        if (documentResponse != null && 1 == documentResponse.responseStatus.ack) {
                            if (12 == documentResponse.responseStatus.errorcode) {
                                //请求收藏资讯失败
                                AppNavigator.setBuriedData(LiveActivity.this, 1, 7, "资讯详情请求收藏失败", 9, "NewsDetailActivity");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 点赞
     */
    private void praiseDocument() {
        // Sends actionType 1 in an LYHCommentDocumentRequest for docId; success produces only a
        // toast, with no local count or icon change.
        LYHCommentDocumentRequest request = new LYHCommentDocumentRequest();
        request.head = AppNavigator.getHead(this);
        request.actionType = 1;
        request.docId = docId;
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String dataJson, JSONObject data) {
                if (code == 0) {
                    LYHCommentDocumentResponse response = JSON.parseObject(dataJson, LYHCommentDocumentResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        AppNavigator.showToast(LiveActivity.this, getString(R.string.news_star_success));
                    }
                }
            }
        });
    }

    //分享统计
    private void requestShareDoc() {
        // Posts a share record straight through OkHttpUtils to AppConfig.requestUrl plus the
        // request's path; the response body is ignored, and only a network error shows a toast.
        LYHShareDocRequest request = new LYHShareDocRequest();
        request.head = AppNavigator.getRequestHead(this);
        // With docId 0 the request keeps its own default for the field.
        if (docId != 0) {
            request.docId = docId;
        }
        LogUtils.e("shareDocRequest", JSON.toJSON(request));
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String json, int id) {

                    }
                });
    }

    /**
     * 展示更多菜单popup
     */
    private void showMorePopup() {
        // The popup is built once with a size of 100 by 75 dp and reused afterwards; its content
        // view dismisses it when it loses focus.
        if (morePopup == null) {
            MoreMenuClickListener listener = new MoreMenuClickListener();
            morePopup = new LivePopup(this, listener, DisplayUtils.dip2px(this, 100.0F),
                    DisplayUtils.dip2px(this, 75.0F));
            morePopup.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        morePopup.dismiss();
                    }
                }
            });
        }
        // Making it focusable before showing lets it take focus, which the listener above needs in
        // order to dismiss it; it appears 55 dp to the left of and 10 dp below the more icon.
        morePopup.setFocusable(true);
        morePopup.showAsDropDown(moreImage, DisplayUtils.dpToPx(-55), DisplayUtils.dpToPx(10));
        morePopup.update();
    }

    /**
     * Handles the popup's share and correction entries; after either one is tapped, the popup is
     * dismissed if it is showing.
     */
    private class MoreMenuClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fl_share:
                    AppNavigator.setBuriedData(LiveActivity.this, 1, 1, "资讯详情点击右上角分享", 10, "LiveActivity");
                    showShareDialog();
                    break;

                case R.id.fl_correction:
                    AppNavigator.setBuriedData(LiveActivity.this, 1, 1, "资讯详情点击右上角药品纠错", 13, "LiveActivity");
                    // The correction screen gets the document title and docId; reading
                    // detailResponse.basic here needs the detail response to be loaded.
                    Intent intent = new Intent(LiveActivity.this, NewsCorrectionActivity.class);
                    intent.putExtra("title", "" + detailResponse.basic.title);
                    intent.putExtra("docId", docId);
                    startActivity(intent);
                    break;
            }
            if (morePopup != null && morePopup.isShowing()) {
                morePopup.dismiss();
            }
        }
    }

    /**
     * 展示分享菜单
     */
    private void showShareDialog() {
        //分享统计
        requestShareDoc();
        // The share record from requestShareDoc is sent before the null check below, so it goes
        // out even when the dialog is never shown.
        final ShareDialog dialog = new ShareDialog(this);
        dialog.setPlatformActionListener(new PlatformActionListener() {
            //回调信息，可执行UI操作
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> stringObjectHashMap) {
            }

            //失败的回调
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                // The error callback builds a string from the action and the message but shows
                // nothing.
                String arg = action + throwable.getMessage();
            }

            @Override
            public void onCancel(Platform platform, int action) {
                AppNavigator.showToast(LiveActivity.this, "分享取消");
            }
        });

        ShareModel model = new ShareModel();
        // Without detail data the dialog is created but not shown, and a toast reports the
        // problem.
        if (detailResponse == null) {
            AppNavigator.showToast(LiveActivity.this, "数据异常");
            return;
        }

        String summary = detailResponse.basic.summary;
        if (summary == null || summary.length() == 0) {
            model.setText(detailResponse.basic.summary);
        }
        // The title and link come from basic, the text is a fixed slogan, and the image is set
        // only when picurl is non-empty.
        model.setTitle(detailResponse.basic.title);
        model.setText("与全世界的肿瘤医生一起工作,学习,交流.");
        model.setUrl(detailResponse.basic.shareLiveUrl);
        if (!TextUtils.isEmpty(detailResponse.basic.picurl)) {
            model.setImageUrl(detailResponse.basic.picurl);
        }
        dialog.initShareParams(model);
        dialog.show();
        //分享的统计事件
        dialog.setClickPlatform(new ShareDialog.ShareClickListener() {
            @Override
            public void clickWhat(String str) {
                switch (str) {
                    case "sharedialog_click_sharewechatmoment":
                        FunctionUtil.doMission(LiveActivity.this, 1);
                        if (detailResponse != null && detailResponse.basic != null && detailResponse.basic.docId != null) {
                            BuryUtils.aliBury(TrackingEvents.SHARE_EVENT_PREFIX + "朋友圈_" + detailResponse.basic.docId);
                        }
                        break;
                    case "sharedialog_click_sharewechat":
                        FunctionUtil.doMission(LiveActivity.this, 1);
                        if (detailResponse != null && detailResponse.basic != null && detailResponse.basic.docId != null) {
                            BuryUtils.aliBury(TrackingEvents.SHARE_EVENT_PREFIX + "微信_" + detailResponse.basic.docId);
                        }
                        break;
                }
            }
        });

    }

    /**
     * 设置收藏按钮图标
     */
    private void setBtnFavoriteRes(boolean isCollect) {
        // Loads the filled icon when collected and the outline icon otherwise, through Glide
        // without scaling.
        if (isCollect) {//已收藏
            GlideImageUtils.loadPicResNoScale(this, R.drawable.ic_foot_clloct_clicked, favoriteIcon);
        } else {
            GlideImageUtils.loadPicResNoScale(this, R.drawable.ic_foot_collect, favoriteIcon);
        }
    }

    /**
     * Builds the intent that onCreate reads; status is inverted into a string, 1 becoming "2" and
     * anything else "1", which onCreate parses into entryStatus.
     */
    public static void start(Context context, String title, int docId, int status) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("title", title + "");
        intent.putExtra("docId", docId);
        intent.putExtra("status", (status == 1 ? "2" : "1") + "");
        context.startActivity(intent);
    }

    /**
     * 直播报名请求
     */
    public void SignUPOpenClassRequest() {
        // Posts the sign-up for docId straight through OkHttpUtils; ack 0 marks the button as
        // signed up and sets signedUp so the click handler stops sending, and ack 1 with errorcode
        // 12 posts a SilenceLoginEvent on the default EventBus.
        LYHSignUPOpenClassRequest request = new LYHSignUPOpenClassRequest();
        request.head = AppNavigator.getRequestHead(getApplicationContext());
        request.docId = docId;
        request.actionType = 1;
        LogUtils.e("SignUPOpenClassRequest", JSON.toJSONString(request));
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        LYHSignUPOpenClassResponse response = JSON.parseObject(json, LYHSignUPOpenClassResponse.class);
                        if (response.responseStatus.ack == 0) {
                            Toast.makeText(getApplicationContext(), "报名成功", Toast.LENGTH_SHORT).show();
                            //报名成功
                            AppNavigator.setBuriedData(getApplicationContext(), 1, 6, "评论详情报名成功", 4, "LiveActivity");
                            signUpText.setText("已报名");
                            signUpText.setTextColor(Color.parseColor("#cd0070"));
                            signUpText.setBackgroundColor(Color.parseColor("#d0cece"));
                            signedUp = true;
                        } else if (response.responseStatus.ack == 1) {
                            if (response.responseStatus.errorcode == 12) {
                                EventBus.getDefault().post(new SilenceLoginEvent());
                            }
                        }
                    }
                });
    }

    /**
     * Returns the value loadDocumentDetail set, or -1 when there is no discussion tab or no
     * response yet.
     */
    public int getDiscussPosition() {
        return discussPosition;
    }

    public ViewPager getVp_container() {
        return viewPager;
    }

    public void setVp_container(ViewPager vp_container) {
        this.viewPager = vp_container;
    }

    @Override
    public void onBackPressed() {
        // JCVideoPlayer.backPress reports whether the player took the press, for example to leave
        // full screen; only when it didn't does the activity handle back normally.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.fl_favorite: //收藏
                // A favorite tap before the detail response arrives, or without userInfo, does
                // nothing.
                if (detailResponse == null) {

                    break;
                }
                LYHDocumentUserInfo userInfo = detailResponse.userInfo;
                if (userInfo == null) {
                    break;
                }
                // hasUpDocument equal to 1 blocks favorite taps here, and like taps below,
                // entirely.
                if (userInfo.hasUpDocument != null && userInfo.hasUpDocument == 1) {
                    break;
                }
                // The login check happens here and again inside toggleCollect.
                if (AppConfig.versionCode == 0) {
                    AppNavigator.goLogin(this, 0, null);
                } else {
                    toggleCollect();
                }

                break;

            case R.id.fl_like://点赞
                if (detailResponse == null || detailResponse.userInfo == null) {
                    break;
                }
                if (detailResponse.userInfo.hasUpDocument != null && detailResponse.userInfo.hasUpDocument == 1) {
                    break;
                }
                if (AppConfig.versionCode == 0) {
                    AppNavigator.goLogin(this, 0, null);
                } else {
                    praiseDocument();
                }

                break;
            case R.id.fl_comment_num: //评论
                // The comment-count area only records tracking.
                AppNavigator.setBuriedData(LiveActivity.this, 1, 3, "资讯详情点击进入评论详情", 4, "LiveActivity");
                break;
            case R.id.fl_comments: //评论
                AppNavigator.setBuriedData(LiveActivity.this, 1, 1, "资讯详情点击右上角添加答案", 12, "NewsDetailActivity");
                // Unless versionCode is 1 the user goes to login; otherwise the discussion
                // fragment opens its input, passing 3 for experts (isExpert 1) and 1 for everyone
                // else.
                if (AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(this, 0, null);
                } else {
                    if (discussFragment == null) {
                        ToastUtils2.show(getApplicationContext(), "不可以评论");
                        // Returns from onClick directly, which has the same effect as break here.
                        return;
                    }
                    if (detailResponse != null) {
                        LYHDocumentUserInfo info = detailResponse.userInfo;
                        if (info != null) {
                            if (1 == info.isExpert) {
                                discussFragment.showPop(0, 3, true);
                            } else {
                                discussFragment.showPop(0, 1, true);
                            }
                        }
                    }
                }
                break;
            case R.id.fl_share: //分享
                // fl_share and im_share both lead to the same dialog, without a login check.
                showShareDialog();
                break;
            case R.id.im_share:
                showShareDialog();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // Any exception from the superclass call is caught and printed.
            super.onConfigurationChanged(newConfig);
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                int orientation = getResources().getConfiguration().orientation;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These static player flags are set before setContentView, so the player built from the
        // layout sees them.
        JCVideoPlayer.ACTION_BAR_EXIST = false;
        JCVideoPlayer.TOOL_BAR_EXIST = false;
        setContentView(R.layout.activity_video_detail);
        // Registration is paired with unregister in onDestroy and is what delivers
        // VideoDiscussionEvent to onEventMainThread.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent.hasExtra("recommendType")) {
            // recommendType arrives as a string extra; Integer.parseInt throws on non-numeric
            // text.
            recommendType = Integer.parseInt(intent.getStringExtra("recommendType"));
        }
        // entryStatus is still 0 on a new instance, so a non-empty "status" extra such as the "2"
        // from start is always parsed.
        if (entryStatus == 0 && !TextUtils.isEmpty(intent.getStringExtra("status"))) {
            entryStatus = Integer.parseInt(intent.getStringExtra("status"));
        }
        try {
            docId = intent.getIntExtra("docId", 0);
        } catch (Exception e) {
            docId = 0;
            e.printStackTrace();
        }
        // A docId given as a String extra is parsed here, and any non-zero docId starts the detail
        // request. Integer.parseInt throws on non-numeric text.
        if (docId == 0 && !TextUtils.isEmpty(intent.getStringExtra("docId"))) {
            docId = Integer.parseInt(intent.getStringExtra("docId"));
        }
        if (docId != 0) {
            // The request starts before the views and fragmentList below are assigned; its
            // callback uses them, so it relies on the result being delivered after onCreate
            // returns.
            loadDocumentDetail();
        }
        if (readCount == 0 && !TextUtils.isEmpty(intent.getStringExtra("readCount"))) {
            // readCount appears only in the live and replay viewer counts.
            readCount = Integer.parseInt(intent.getStringExtra("readCount"));
        }

        videoPlayer = (JCVideoPlayerStandard) findViewById(R.id.custom_videoplayer_standard_show_title_after_fullscreen);
        viewPager = (ViewPager) findViewById(R.id.vp_container);
        tabLayout = (OldSlidingTabLayout) findViewById(R.id.tl_video);
        // The tab width is a quarter of the screen width in dp: a 1080 px screen at density 3
        // gives 1080 / 12 = 90.
        tabLayout.setTabWidth(DisplayUtils.getScreenWidth(this) / (DisplayUtils.getScreenDensity(this) * 4));
        tabLayout.setIndicatorWidthEqualTitle(true);
        // fragmentList must exist before the detail callback appends to it.
        fragmentList = new ArrayList<>();
        previewImage = (ImageView) findViewById(R.id.im_preview);
        backImage = (ImageView) findViewById(R.id.im_back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        moreImage = (ImageView) findViewById(R.id.im_more);
        moreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMorePopup();
            }
        });
        fullScreenImage = (ImageView) findViewById(R.id.im_full_screen);
        webView = (WebView) findViewById(R.id.web_view);
        // Bottom views are bound before the top ones, and both before any response arrives.
        bindBottomViews();
        bindTopViews();


        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on for the replay page loaded in the status 3 branch;
        // zoom works by gesture with the on-screen controls hidden.
        settings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setSavePassword(true);
        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webView.requestFocus();
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Turns automatic image loading back on after a page finishes, if it was off.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
            }

            // 页面内的链接交给外部应用打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the link itself, even when no app
                // handles the intent and the exception is only printed.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });


        fullScreenImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // playBackUrl is set only by the "qq" replay branch, so for any other status the
                // tap does nothing.
                if (playBackUrl != null) {
                    Intent intent = new Intent(LiveActivity.this, VideoEnableWebActivity.class);
                    intent.putExtra("url", playBackUrl);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = new MenuInflater(this);
        // Inflates menu_live into the bar; the superclass return decides whether the menu is
        // shown.
        menuInflater.inflate(R.menu.menu_live, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register in onCreate, so the bus stops delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each VideoDiscussionEvent; action 0 sends the
     * feed item and distinction to the discussion fragment's input with false, where the comment
     * button passes true; other actions are ignored, as is every event when there is no discussion
     * tab.
     */
    public void onEventMainThread(VideoDiscussionEvent event) {
        switch (event.action) {
            case 0://回复评论
                if (discussFragment != null) {
                    discussFragment.showPop(event.feedItem, event.distinction, false);
                }
                break;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home finishes the activity; both cases still go on to the superclass.
            case android.R.id.home:
                finish();
                break;
            case R.id.action_share:
                showShareDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Releasing all players stops playback when the activity leaves the foreground;
            // pauseTimers pauses JavaScript timers for every WebView in the process, and onResume
            // resumes them.
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }

        webView.onPause();
        webView.pauseTimers();

        // Saves a docDetail tracking item with actionType 2 and docId, plus recommendType as an
        // extension when non-zero; onResume saves the same item with actionType 1, so each visible
        // period is bracketed by a pair.
        LYHSetBuriedItem item = new LYHSetBuriedItem();
        item.actionType = 2;
        item.currentTime = System.currentTimeMillis();
        item.targetObject = "docDetail";
        List<String> params = new ArrayList<>();
        params.add(docId + "");
        if (recommendType != 0) {
            List<LYHExtensionType> extensionTypes = new ArrayList<>();
            LYHExtensionType extensionType = new LYHExtensionType();
            extensionType.name = "recommendType";
            extensionType.value = recommendType + "";
            extensionTypes.add(extensionType);
            item.extensions = extensionTypes;
        }
        item.params = params;
        AppNavigator.addItem(item);

    }

    @Override
    public void onResume() {
        super.onResume();

        webView.onResume();
        webView.resumeTimers();

        // The entry item mirrors the one onPause builds, differing only in actionType 1 and its
        // own timestamp.
        LYHSetBuriedItem item = new LYHSetBuriedItem();
        item.actionType = 1;
        item.currentTime = System.currentTimeMillis();
        item.targetObject = "docDetail";
        List<String> params = new ArrayList<>();
        params.add(docId + "");
        if (recommendType != 0) {
            List<LYHExtensionType> extensionTypes = new ArrayList<>();
            LYHExtensionType extensionType = new LYHExtensionType();
            extensionType.name = "recommendType";
            extensionType.value = recommendType + "";
            extensionTypes.add(extensionType);
            item.extensions = extensionTypes;
        }
        item.params = params;
        AppNavigator.addItem(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppNavigator.check();
    }


}
