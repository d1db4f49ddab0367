/*
 * Bottom-sheet share dialog that sends a web page, a mini-program card or a generated poster image
 * to a chat Session or Timeline scene, toggles collection of the host news or live page, and opens
 * feedback. Every share tap goes through onClick, which records analytics and then asks
 * checkArticleShareable whether sharing is allowed; approval leads either to handleShareUrl, which
 * lets the hosting web page rewrite the URL before sharing, or to sharing the captured poster
 * bitmap. The shareMode passed at construction (1 for news, 2 for live, -1 by default) decides
 * which host activity's fields are read and which bottom buttons appear. Poster generation loads a
 * portrait and a blurred background asynchronously, and an Rx poll waits for the two flags those
 * loaders raise before capturing the poster view. The share paths read shareParams, which only
 * initShareParams fills.
 */
package com.zalralio.h_doctor.share;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.CollectClassSucceedEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.ShareParams;
import com.zalralio.h_doctor.bean.bp.PassageButtonPageContent;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.models.LYHCanArticleShareWxRequest;
import com.zalralio.h_doctor.models.LYHCanArticleShareWxResponse;
import com.zalralio.h_doctor.models.LYHCollectDocumentRequest;
import com.zalralio.h_doctor.models.LYHCollectDocumentResponse;
import com.zalralio.h_doctor.models.LYHMasterInfo;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.base.SwipeWeb2Activity;
import com.zalralio.h_doctor.ui.base.SwipeWebActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.ImageBlur;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.QrCodeUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.SpUtil;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.UpPopBottomDialog;
import app.feedback.FeedBackLauncher;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.kongqw.wechathelper.enums.Scene;
import cn.sharesdk.framework.PlatformActionListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.sentry.Sentry;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import net.milazo.app.R;

import org.json.JSONObject;

public class ShareDialog extends UpPopBottomDialog implements View.OnClickListener {
    private static final String TAG = "ShareDialog";
    /**
     * Hidden once a poster is requested, so only the Session and Timeline buttons remain for
     * sharing the image.
     */
    private LinearLayout miniProgramLayout;
    /**
     * Receives a string key such as "sharedialog_click_cancel" for each tap that reports to the
     * caller.
     */
    private ShareClickListener clickListener;
    /**
     * Used only by the cancel button, which reports a cancel with a null platform and action 0.
     */
    private PlatformActionListener platformActionListener;
    private LinearLayout sectionLayout;
    /**
     * Stays -1 for the one-argument and boolean constructors; -1 hides the bottom buttons, 1 reads
     * a NewsActivity host and 2 a LiveDetailActivity host.
     */
    private int shareMode = -1;
    /**
     * Controls whether the circle row is visible; the shareMode constructor turns it on.
     */
    private boolean showCollect = false;
    private LinearLayout bottomButtons;
    private View posterLayout;
    private RelativeLayout posterUpSection;
    private ImageView posterPortrait;
    private TextView posterName;
    private TextView posterDepartment;
    private TextView posterDesc;
    private TextView posterTime;
    private ImageView qrImage;
    /**
     * Raised by loadPortrait or setDefaultBackground; the poster poll captures only when this and
     * backgroundReady are both true.
     */
    private boolean portraitLoaded; // 照片是否加载完成
    /**
     * Raised 200 ms after a blurred background is applied, by applyBlurBackground or
     * setDefaultBackground.
     */
    private boolean backgroundReady; // 背景模糊是否完成
    /**
     * The poster poll subscription; it is disposed and nulled once the poster is captured or when
     * the dialog leaves the window.
     */
    private Disposable timerDisposable;
    /**
     * Stays null until the poll captures the poster; sharePoster shows a retry toast while it is
     * null.
     */
    private Bitmap posterBitmap;
    /**
     * Once true, the Session and Timeline buttons share the poster image instead of the web page.
     */
    private boolean posterRequested; // 是否请求了海报图
    /**
     * Holds 1 for collect or 2 for cancel, kept in a field so the asynchronous response handler
     * knows which action it answers.
     */
    private int collectActionType;
    private LinearLayout collectLayout;
    private TextView collectText;

    private ShareParams shareParams;

    public ShareDialog(Context context) {
        super(context);
    }

    /**
     * Choosing a share mode also shows the circle row.
     */
    public ShareDialog(Context context, int shareMode) {
        super(context);
        this.shareMode = shareMode;
        this.showCollect = true;
    }

    public ShareDialog(Context context, boolean showCollect) {
        this(context);
        this.showCollect = showCollect;
    }

    /**
     * 处理收藏资讯
     */
    private void toggleNewsCollect() {
        // Does nothing unless the dialog's context resolves to a NewsActivity.
        Activity activity = ActivityUtils.getActivityByContext(getContext());
        if (!(activity instanceof NewsActivity)) {
            return;
        }
        NewsActivity context = (NewsActivity) activity;

        if (context != null && context.documentDetail != null && context.documentDetail.userInfo != null) {
            // A null collectId counts as 0, meaning the article is not collected yet.
            int collectId = context.documentDetail.userInfo.collectId == null ? 0 : context.documentDetail.userInfo.collectId.intValue();
            // The host's collectStatus carries the next action: 0 means derive it from collectId,
            // while 1 or 2 come from the previous successful toggle.
            collectActionType = context.collectStatus;
            //未登录去登陆
            if (AppConfig.versionCode == 0) {
                // Before going to login, a buried item with action 3 and the document id as its
                // only parameter is queued through AppNavigator.
                LYHSetBuriedItem item = new LYHSetBuriedItem();
                item.actionType = 3;
                item.currentTime = System.currentTimeMillis();
                item.targetObject = "documentCollect";
                item.contentType = 5;
                ArrayList<String> params = new ArrayList<>();
                params.add(context.docId + "");
                item.params = params;
                AppNavigator.addItem(item);
                AppNavigator.goLogin(context, 0, null);
            } else {
                // Example: collectStatus 0 with collectId 37 gives action 2 (cancel); with
                // collectId 0 it gives action 1 (collect); the choice is written back to the host.
                if (collectActionType == 0) {
                    if (collectId > 0) {
                        collectActionType = 2;//取消收藏
                    } else {
                        collectActionType = 1;//请求收藏
                    }
                    context.collectStatus = collectActionType;
                }
                LYHCollectDocumentRequest request = new LYHCollectDocumentRequest();
                request.head = AppNavigator.getHead(context);
                request.actionType = collectActionType;
                request.docId = context.docId;
                // Only a cancel sends the existing collectId; a collect request leaves it unset.
                if (2 == collectActionType) {
                    request.collectId = collectId;
                }
                HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
                    @Override
                    public void onResult(int code, String response, JSONObject jsonObject) {
                        // A non-zero transport code is ignored, so the UI keeps its previous state
                        // and no toast appears.
                        if (code == 0) {
                            LYHCollectDocumentResponse result = JSON.parseObject(
                                    response,
                                    LYHCollectDocumentResponse.class
                            );
                            // ack 0 means success; the host's collectCount is adjusted first, down
                            // for a cancel and up for a collect.
                            if (result != null && result.responseStatus.ack.intValue() == 0) {
                                if (2 == collectActionType) {
                                    context.collectCount--;
                                } else {
                                    context.collectCount++;
                                }
                                if (2 == collectActionType) {
                                    //取消收藏
                                    AppNavigator.showToast(
                                            context,
                                            context.getResources()
                                                            .getString(R.string.collection_cancel)
                                    );
                                    updateCollectState(false);
                                    AppNavigator.setBuriedData(
                                            context,
                                            4,
                                            8,
                                            "资讯详情收藏或者取消收藏成功",
                                            8,
                                            "NewsDetailActivity"
                                    );
                                    // After a cancel the status becomes 1, so the next tap
                                    // collects again without reading collectId.
                                    context.collectStatus = 1;
                                    context.documentDetail.userInfo.collectId = 0;
                                    context.setBtnFavoriteRes(false);
                                } else if (1 == collectActionType) {
                                    //收藏
                                    AppNavigator.showToast(
                                            context,
                                            context.getResources()
                                                            .getString(R.string.collection_success)
                                    );
                                    AppNavigator.setBuriedData(
                                            context,
                                            1,
                                            7,
                                            "资讯详情请求收藏资讯",
                                            7,
                                            "NewsDetailActivity"
                                    );
                                    updateCollectState(true);
                                    // After a collect the status becomes 2, so the next tap
                                    // cancels.
                                    context.collectStatus = 2;
                                    // The id the server returned is kept, so a later cancel sends it.
                                    context.documentDetail.userInfo.collectId = result.collectId;
                                    context.setBtnFavoriteRes(true);
                                }
                            } else if (result != null && 1 == result.responseStatus.ack.intValue() && 12 == result.responseStatus.errorcode.intValue()) {
                                EventBus.getDefault().post(new SilenceLoginEvent());
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions at or above the request,
     * or 1 when the image is not larger than the request. Example: 4000x3000 with a 1000x750
     * request: halves 2000x1500 give 2, then 1000x750 still fits and gives 4, then 500x375 fails,
     * so the result is 4.
     */
    private int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Told whether the server allowed the share; it is not called at all when a precondition
     * fails.
     */
    interface ShareCheckCallback {
        void callback(boolean isCanShare);
    }

    /**
     * Run once the share URL is final, whether or not it was rewritten.
     */
    interface ShareCompleteCallback {
        void callback();
    }

    /**
     * 检验分享内容是否允许被分享
     */
    private void checkArticleShareable(ShareCheckCallback callback) {

        // Only news (1) and live (2) are checked with the server; every other mode is approved at
        // once.
        if (shareMode == 1 || shareMode == 2) {

            int docId = 0; //资讯id
            Activity activity = null;
            if (shareMode == 2) { //直播
                // A wrong host type or a missing detail or basic section returns without calling
                // back, so nothing is shared and the confirm handler's dismiss does not run.
                activity = ActivityUtils.getActivityByContext(getContext());
                if (!(activity instanceof LiveDetailActivity)) {
                    return;
                }
                LiveDetailActivity context = (LiveDetailActivity) activity;
                if (context.documentDetail == null) {
                    return; //详情未拿到不给分享
                }
                if (context.documentDetail.basic == null) {
                    return; //basic为空不给分享
                }
                docId = context.docId;
            } else if (shareMode == 1) { //资讯
                activity = ActivityUtils.getActivityByContext(getContext());
                if (!(activity instanceof NewsActivity)) {
                    return;
                }
                NewsActivity context = (NewsActivity) activity;
                if (context.documentDetail == null) {
                    return; //详情未拿到不给分享
                }
                if (context.documentDetail.basic == null) {
                    return; //basic为空不给分享
                }
                docId = context.docId;
            }


            // When the host has no docId, the id is taken from the share URL; Integer.parseInt
            // throws NumberFormatException if that text is not a decimal integer.
            if (docId == 0 && shareParams != null && !StringUtils.isEmpty(shareParams.getUrl())) {
                String articleDocId = AppNavigator.getArticleUrlDocId(shareParams.getUrl());
                docId = Integer.parseInt(articleDocId);
            }


            // An id that is still 0 shows a toast and stops here without calling back.
            if (docId == 0) {
                ToastUtils.showShort("文章id未获取到");
                return;
            }
            LYHCanArticleShareWxRequest request = new LYHCanArticleShareWxRequest();
            request.head = AppNavigator.getHead();
            request.targetId = docId;
            // Target type 1 is sent for both news and live documents.
            request.targetType = 1;

            // The host activity is copied into an effectively final local so the response lambda
            // can build the forbid dialog on it.
            Context finalActivity = activity;
            HttpsRequestUtils.postJson(request, (code, response, jsonObject) ->
                    onShareAllowedResult(finalActivity, callback, code, response, jsonObject));

        } else {

            callback.callback(true);

        }
    }

    /**
     * 生成海报
     */
    private void showPoster() {
        // Posters are built only for LiveDetailActivity hosts.
        Activity activity;
        activity = ActivityUtils.getActivityByContext(getContext());
        if (!(activity instanceof LiveDetailActivity)) {
            return;
        }
        LiveDetailActivity context = (LiveDetailActivity) activity;
        if (context.documentDetail == null) {
            return; //请求未拿到不给分享
        }
        // The image source goes in this order: the first master's portrait, then basic.picurl,
        // then the bundled logo. A chosen URL is loaded twice, into the portrait view through
        // Glide and as a blurred background on a worker thread.
        if (context.documentDetail.basic != null) {
            if (context.documentDetail.basic.masters != null && context.documentDetail.basic.masters.size() > 0) {
                LYHMasterInfo master = context.documentDetail.basic.masters.get(0);
                if (master.portraitUrl != null && !TextUtils.isEmpty(master.portraitUrl)) {
                    loadPortrait(getContext(), master.portraitUrl, posterPortrait);
                    loadPosterBackground(master.portraitUrl);
                } else {
                    if (context.documentDetail.basic.picurl != null && !TextUtils.isEmpty(context.documentDetail.basic.picurl)) {
                        loadPortrait(getContext(), context.documentDetail.basic.picurl, posterPortrait);
                        loadPosterBackground(context.documentDetail.basic.picurl);
                    } else {
                        setDefaultBackground();
                    }
                }
                // Null text fields become empty strings, so a missing title leaves "Name " rather
                // than "null".
                String name = master.name == null ? "" : master.name;
                String title = master.title == null ? "" : master.title;
                posterName.setText(name + " " + title);
                String hospital = master.hospital == null ? "" : master.hospital;
                String department = master.department == null ? "" : master.department;
                posterDepartment.setText(hospital + " " + department);
            } else {
                if (context.documentDetail.basic.picurl != null && !TextUtils.isEmpty(context.documentDetail.basic.picurl)) {
                    loadPortrait(getContext(), context.documentDetail.basic.picurl, posterPortrait);
                    loadPosterBackground(context.documentDetail.basic.picurl);
                } else {
                    setDefaultBackground();
                }
            }
            if (context.documentDetail.basic.title != null) {
                posterDesc.setText(context.documentDetail.basic.title);
            }
            if (context.documentDetail.liveInfo != null) {
                // Equal start and end times hide the time row; otherwise both are treated as
                // seconds and multiplied by 1000, so 1200 becomes 1,200,000 ms.
                if (context.documentDetail.liveInfo.startTime == context.documentDetail.liveInfo.endTime) {
                    posterTime.setVisibility(View.GONE);
                } else {
                    posterTime.setText(
                            DateUtil.getMMddHHmmData(context.documentDetail.liveInfo.startTime * 1000L)
                                    + " - " + DateUtil.getMMddHHmmData(context.documentDetail.liveInfo.endTime * 1000L)
                    );
                }
            }
        } else {
            setDefaultBackground();
        }
        // The QR code encodes the host's detail URL at 50 dp square, converted to pixels for the
        // current screen.
        if (context.documentDetailUrl != null) {
            qrImage.setImageBitmap(
                    QrCodeUtils.createQRImage(
                            context.documentDetailUrl,
                            DisplayUtils.dip2px(getContext(), 50.0f),
                            DisplayUtils.dip2px(getContext(), 50.0f)
                    )
            );
        }
        // Dismissing and showing again re-presents the dialog in poster form: bottom buttons
        // hidden, share section pinned to the bottom and the poster layout visible.
        dismiss();
        bottomButtons.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sectionLayout.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        sectionLayout.setLayoutParams(params);
        posterLayout.setVisibility(View.VISIBLE);

        //开始轮询，背景照片加载完成后生成截图
        show();
        // Polls every 500 ms on the main thread. Example: the portrait is flagged at 500 ms and
        // the background at 1100 ms, so the ticks at 500 and 1000 ms do nothing and the tick at
        // 1500 ms captures.
        timerDisposable = Observable.interval(500, 500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        if (portraitLoaded && backgroundReady) {
                            // Disposing inside the subscriber stops further ticks, so the poster
                            // is captured once.
                            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                                timerDisposable.dispose();
                                timerDisposable = null;
                            }
                            posterBitmap = convertViewToBitmap(posterLayout);
                        }
                    }
                });
    }

    /**
     * 分享链接的域名属于 share_path_domain 时，由网页页面为链接追加 stid 后再回调，否则直接回调
     *
     * @param channel  渠道号
     * @param listener 处理结果
     */
    private void handleShareUrl(String channel, ShareCompleteCallback listener) {
        // The host test is a substring check on the stored domain string. An exception, such as
        // contains receiving a null host from a URL without one, falls to the catch, and the share
        // goes ahead with the URL unchanged.
        try {
            Uri uri = Uri.parse(shareParams.getUrl());
            String host = uri.getHost();
            if (SpUtil.getString("share_path_domain").contains(host)) {
                Activity context = ActivityUtils.getActivityByContext(getContext());
                // The web host appends the channel's stid asynchronously; the returned URL
                // replaces shareParams' URL before the listener runs.
                if (context instanceof SwipeWeb2Activity) {
                    ((SwipeWeb2Activity) context).handleShareUrlAppendStid(shareParams.getUrl(), channel,
                            url -> onSwipeWeb2UrlAppended(listener, url));
                } else if (context instanceof SwipeWebActivity) {
                    ((SwipeWebActivity) context).handleShareUrlAppendStid(shareParams.getUrl(), channel,
                            url -> onSwipeWebUrlAppended(listener, url));
                } else {
                    listener.callback();
                }
            } else {
                listener.callback();
            }
        } catch (Exception e) {
            listener.callback();
        }

    }

    private void initViews() {
        sectionLayout = findViewById(R.id.ll_share_section);
        TextView cancel = findViewById(R.id.share_cancel);
        miniProgramLayout = findViewById(R.id.ll_share_mini_program);
        // Labelled circle in the layout; this row is the one showCollect toggles.
        LinearLayout circleLayout = findViewById(R.id.ll_sharecircle);
        ImageView circle = findViewById(R.id.share_circle);
        ImageView wechat = findViewById(R.id.wechat);
        ImageView wechatmoments = findViewById(R.id.wechat_moments);
        ImageView miniProgram = findViewById(R.id.share_mini_program);
        // Every clickable view funnels into onClick, which tells them apart by view id.
        cancel.setOnClickListener(this);
        circle.setOnClickListener(this);
        wechat.setOnClickListener(this);
        wechatmoments.setOnClickListener(this);
        miniProgram.setOnClickListener(this);

        if (showCollect) {
            circleLayout.setVisibility(View.VISIBLE);
        } else {
            circleLayout.setVisibility(View.GONE);
        }
        bottomButtons = findViewById(R.id.share_bottom_buttons);
        FrameLayout generatePoster = findViewById(R.id.fr_share_generate_poster);
        generatePoster.setOnClickListener(this);
        collectLayout = findViewById(R.id.ll_share_collect_ornot);
        collectLayout.setOnClickListener(this);
        LinearLayout errReminder = findViewById(R.id.ll_share_err_remind);
        errReminder.setOnClickListener(this);
        collectText = findViewById(R.id.tv_collect_ornot);
        posterLayout = findViewById(R.id.layout_share_poster);
        posterUpSection = findViewById(R.id.rl_share_poster_upsection);
        posterPortrait = findViewById(R.id.iv_poster_portrait);
        posterName = findViewById(R.id.tv_poster_name);
        posterDepartment = findViewById(R.id.tv_poster_department);
        posterDesc = findViewById(R.id.tv_poster_desc);
        posterTime = findViewById(R.id.tv_poster_time);
        qrImage = findViewById(R.id.iv_qr);
        TextView videoType = findViewById(R.id.tv_poster_videotype);

        // With the default mode -1 the whole bottom button row is hidden.
        if (shareMode != -1) {
            if (shareMode == 1) {
                bottomButtons.setVisibility(View.VISIBLE);
                generatePoster.setVisibility(View.GONE);
                // Posted so the row already has layout params when its width is set to half the
                // screen; news pages also hide the poster button.
                bottomButtons.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams params = bottomButtons.getLayoutParams();
                        params.width = DisplayUtils.getScreenWidth(getContext()) / 2;
                        bottomButtons.setLayoutParams(params);
                    }
                });
                // A host that is not a NewsActivity returns early, leaving the collect label as
                // the layout defines it.
                Activity activity = ActivityUtils.getActivityByContext(getContext());
                if (!(activity instanceof NewsActivity)) {
                    return;
                }
                NewsActivity context = (NewsActivity) activity;

                if (context != null && context.documentDetail != null && context.documentDetail.userInfo != null) {
                    int collectId = context.documentDetail.userInfo.collectId == null ? 0 : context.documentDetail.userInfo.collectId.intValue();
                    if (collectId > 0) {
                        //已收藏
                        updateCollectState(true);
                    } else {
                        updateCollectState(false);
                    }
                }
                // News setup ends here and skips the live-only label and visibility logic below.
                return;
            } else if (shareMode == 2) {
                Activity activity = ActivityUtils.getActivityByContext(getContext());
                if (!(activity instanceof LiveDetailActivity)) {
                    return;
                }
                LiveDetailActivity context = (LiveDetailActivity) activity;

                // For live, the collect state and the bottom buttons are set only when the detail
                // and userInfo have loaded.
                if (context != null && context.documentDetail != null && context.documentDetail.userInfo != null) {
                    int collectId = context.documentDetail.userInfo.collectId == null ? 0 : context.documentDetail.userInfo.collectId.intValue();
                    if (collectId > 0) {
                        //已收藏
                        updateCollectState(true);
                    } else {
                        updateCollectState(false);
                    }
                    bottomButtons.setVisibility(View.VISIBLE);
                    // The live label is used only when both times are non-zero and differ;
                    // otherwise the video label is shown.
                    if (context.documentDetail.liveInfo != null && context.documentDetail.liveInfo.startTime != 0 &&
                            context.documentDetail.liveInfo.endTime != 0 &&
                            context.documentDetail.liveInfo.startTime != context.documentDetail.liveInfo.endTime) {
                        videoType.setText("扫码看直播");
                    } else {
                        videoType.setText("扫码看视频");
                    }
                }
            }
        } else {
            bottomButtons.setVisibility(View.GONE);
        }

    }

    /**
     * A non-zero code never calls back, so no share runs and the dialog stays open; a forbidden
     * document shows the alert and reports false.
     */
    private void onShareAllowedResult(Context context, ShareCheckCallback callback, int code, String response, JSONObject jsonObject) {
        if (code == 0) {
            LYHCanArticleShareWxResponse result = JSON.parseObject(response, LYHCanArticleShareWxResponse.class);
            if (result.isForbid) {
                showForbidDialog(context);
                callback.callback(false);
            } else {
                callback.callback(true);
            }
        }
    }

    /**
     * Called from the SwipeWeb2Activity URL append; it stores the rewritten URL and continues the
     * share.
     */
    private void onSwipeWeb2UrlAppended(ShareCompleteCallback listener, String url) {
        shareParams.setUrl(url);
        listener.callback();
    }

    /**
     * The SwipeWebActivity variant of the same step.
     */
    private void onSwipeWebUrlAppended(ShareCompleteCallback listener, String url) {
        shareParams.setUrl(url);
        listener.callback();
    }

    /**
     * The mini-program share always targets the Session scene.
     */
    private void shareMiniProgram() {
        AppNavigator.share2MiniProgram(shareParams, Scene.Session);
        if (clickListener != null) {
            clickListener.clickWhat("sharedialog_click_shareminiprogram");
        }
    }

    /**
     * Channel "5" marks mini-program shares. dismiss runs as soon as handleShareUrl returns, which
     * may be before an asynchronous URL rewrite finishes.
     */
    private void onMiniProgramConfirmed(boolean isCanShare) {
        if (isCanShare) {
            handleShareUrl("5", this::shareMiniProgram);
        }
        dismiss();
    }

    /**
     * Poster shares skip the URL rewrite because they send only the captured image.
     */
    private void onSessionConfirmed(boolean isCanShare) {
        if (isCanShare) {
            sharePoster(Scene.Session);
        }
        dismiss();
    }

    private void shareWechatPage() {
        AppNavigator.shareWebPage(shareParams, Scene.Session);
        if (clickListener != null) {
            clickListener.clickWhat("sharedialog_click_sharewechat");
        }
    }

    /**
     * Channel "1" marks page shares to a Session.
     */
    private void onWechatConfirmed(boolean isCanShare) {
        if (isCanShare) {
            handleShareUrl("1", this::shareWechatPage);
        }
        dismiss();
    }

    /**
     * Poster to the Timeline scene; the dialog closes even when sharing was refused.
     */
    private void onTimelineConfirmed(boolean isCanShare) {
        if (isCanShare) {
            sharePoster(Scene.Timeline);
        }
        dismiss();
    }

    /**
     * Page share to the Timeline scene, reported with its own click key.
     */
    private void shareWechatMoments() {
        AppNavigator.shareWebPage(shareParams, Scene.Timeline);
        if (clickListener != null) {
            clickListener.clickWhat("sharedialog_click_sharewechatmoment");
        }
    }

    /**
     * Channel "2" marks page shares to the Timeline.
     */
    private void onMomentsConfirmed(boolean isCanShare) {
        if (isCanShare) {
            handleShareUrl("2", this::shareWechatMoments);
        }
        dismiss();
    }

    /**
     * Blurs with radius 25 and raises backgroundReady 200 ms after the background is set, so the
     * poster capture comes at least that long after it.
     */
    private void applyBlurBackground(Bitmap backBitmap) {
        //高斯模糊效果
        Bitmap bitmapBlur = ImageBlur.doBlur(backBitmap, 25, false);
        posterUpSection.setBackground(new BitmapDrawable(bitmapBlur));
        posterName.postDelayed(new Runnable() {
            @Override
            public void run() {
                backgroundReady = true;
            }
        }, 200);
    }

    /**
     * 下载背景图片，并在主线程做模糊处理
     */
    private void loadPosterPortrait(String portraitStr) {
        // Runs on the worker thread from loadPosterBackground and blocks on the HTTP download;
        // BitmapFactory.decodeStream returns null for data it cannot decode.
        try {
            URL portrait = new URL(portraitStr);
            HttpURLConnection conn = (HttpURLConnection) portrait.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream inputStream = conn.getInputStream();
            final Bitmap backBitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            Activity activity;
            activity = ActivityUtils.getActivityByContext(getContext());
            // When no activity is found the method returns without raising backgroundReady, so the
            // poll keeps ticking until the dialog detaches.
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> applyBlurBackground(backBitmap));
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the bundled logo background is applied on the main thread, and that
            // also raises both flags.
            posterName.post(() -> setDefaultBackground());
        }
    }

    /**
     * 加载用户头像
     */
    private void loadPortrait(Context context, String path, final ImageView imageView) {
        // A load error raises portraitLoaded at once; a success sets the drawable and raises it
        // 200 ms later.
        GlideImageUtils.loadPicUrlWithListener(context, path, imageView, 1, new GlideImageUtils.ImageLoadListener() {
            @Override
            public void onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                imageView.setImageDrawable(resource);
                posterName.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        portraitLoaded = true;
                    }
                }, 200);
            }

            @Override
            public void onException(Exception e, Object model, Target<Drawable> target, boolean isFirstResource) {
                portraitLoaded = true;
            }
        });
    }

    /**
     * 视图转位图
     */
    public Bitmap convertViewToBitmap(View view) {
        // Returns the view's drawing cache, built from the view's current drawn state, so the
        // poster must be laid out and shown first.
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Every path records the click with the analytics helper exactly once; the early returns
        // in the feedback case record it before leaving.
        switch (view.getId()) {

            case R.id.share_cancel:
                if (clickListener != null) {
                    clickListener.clickWhat("sharedialog_click_cancel");
                }
                // The caller's share listener is told of the cancel with a null platform and
                // action 0.
                if (platformActionListener != null) {
                    platformActionListener.onCancel(null, 0);
                }
                dismiss();
                break;
            case R.id.wechat://点击微信分享
                trackShareClick("微信");
                SensorsTrackFacade.getInstance().trackShareButtonClick(shareParams, "微信");//神策分析平台打点
                trackH5ButtonClick("微信");//直播，资讯内点击分享按钮统计
                // Any exception thrown during the server check is shown in a toast with its text
                // instead of propagating.
                try {
                    // After a poster was requested, this button shares the captured image to the
                    // Session scene instead of the page link.
                    if (posterRequested) {
                        checkArticleShareable(this::onSessionConfirmed);
                    } else {
                        AppNavigator.setBuriedData(getContext(), 1, 1, "分享浮窗分享微信好友", 2, "share");
                        checkArticleShareable(this::onWechatConfirmed);
                    }
                } catch (Exception e) {
                    ToastUtils2.show(getContext(), "Exception: " + e.toString());
                    e.printStackTrace();
                }
                break;
            case R.id.wechat_moments:
                trackShareClick("朋友圈");
                SensorsTrackFacade.getInstance().trackShareButtonClick(shareParams, "朋友圈");
                trackH5ButtonClick("朋友圈");
                if (posterRequested) {
                    checkArticleShareable(this::onTimelineConfirmed);
                } else {
                    checkArticleShareable(this::onMomentsConfirmed);
                }
                break;
            case R.id.share_circle:
                //发现页动态
                trackShareClick("发现页动态");
                SensorsTrackFacade.getInstance().trackShareButtonClick(shareParams, "发现页动态");
                trackH5ButtonClick("发现页动态");
                if (clickListener != null) {
                    clickListener.clickWhat("sharedialog_click_sharecircle");
                }
                dismiss();
                break;
            case R.id.fr_share_generate_poster:
                // Set before showPoster so that later Session and Timeline taps share the poster
                // image.
                posterRequested = true;
                if (miniProgramLayout != null) {
                    miniProgramLayout.setVisibility(View.GONE);
                }
                showPoster();
                break;
            case R.id.ll_share_collect_ornot:
                // The dialog is dismissed right away; the collect response later updates the
                // collect view and the host page.
                if (shareMode == 2) {
                    collectLive();
                } else if (shareMode == 1) {
                    toggleNewsCollect();
                }
                dismiss();
                break;
            case R.id.ll_share_err_remind:
                // Feedback needs the host's detail with a basic section, because the launcher is
                // given its title, docId and detail URL.
                if (shareMode == 2) {
                    Activity activity = ActivityUtils.getActivityByContext(getContext());
                    if (!(activity instanceof LiveDetailActivity)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    LiveDetailActivity context = (LiveDetailActivity) activity;
                    if (context.documentDetail == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return; //请求未拿到，仍旧不允许报错
                    }
                    if (context.documentDetail.basic == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return; //basic为空仍旧不允许报错
                    }
                    FeedBackLauncher.startLiveFeedBack(getContext(), context.documentDetail.basic.title, context.docId, context.getDocumentDetailUrl());
                } else if (shareMode == 1) {
                    Activity activity = ActivityUtils.getActivityByContext(getContext());
                    if (!(activity instanceof NewsActivity)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    NewsActivity context = (NewsActivity) activity;
                    if (context.documentDetail == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return; //请求未拿到，仍旧不允许报错
                    }
                    if (context.documentDetail.basic == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return; //basic为空仍旧不允许报错
                    }
                    FeedBackLauncher.startNewsFeedBack(getContext(), context.documentDetail.basic.title, context.docId, context.getDocumentDetailUrl());
                }
                dismiss();
                break;
            case R.id.share_mini_program:
                trackShareClick("微信小程序");
                SensorsTrackFacade.getInstance().trackShareButtonClick(shareParams, "微信小程序");
                trackH5ButtonClick("微信小程序");
                // The mini-program button does not check posterRequested, so it always shares the
                // card.
                checkArticleShareable(this::onMiniProgramConfirmed);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 收藏直播
     */
    private void collectLive() {
        // Follows the same toggle rules as the news version, but queues no buried item before
        // login and posts a CollectClassSucceedEvent after each success.
        Activity activity = ActivityUtils.getActivityByContext(getContext());
        if (!(activity instanceof LiveDetailActivity)) {
            return;
        }
        LiveDetailActivity context = (LiveDetailActivity) activity;
        // ActivityUtils' result has already passed instanceof, so this check never returns here.
        if (context == null) {
            return;
        }
        // The click is recorded with the docId before the login check, so logged-out taps are
        // counted too.
        BuryUtils.aliBury("公开课详情_收藏_Click_" + context.docId);

        if (context.documentDetail != null && context.documentDetail.userInfo != null) {
            int collectId = context.documentDetail.userInfo.collectId == null ? 0 : context.documentDetail.userInfo.collectId.intValue();
            collectActionType = context.collectStatus;
            //未登录去登陆
            if (AppConfig.versionCode == 0) {
                AppNavigator.goLogin(context, 0, null);
            } else {
                // Example: collectStatus 0 with collectId 12 sends cancel (2) along with that id;
                // with collectId 0 it sends collect (1).
                if (collectActionType == 0) {
                    if (collectId > 0) {
                        collectActionType = 2;//取消收藏
                    } else {
                        collectActionType = 1;//请求收藏
                    }
                    context.collectStatus = collectActionType;
                }
                LYHCollectDocumentRequest request = new LYHCollectDocumentRequest();
                request.head = AppNavigator.getHead(context);
                request.actionType = collectActionType;
                request.docId = context.docId;
                if (2 == collectActionType) {
                    request.collectId = collectId;
                }
                HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
                    @Override
                    public void onResult(int code, String response, JSONObject jsonObject) {
                        // Failures other than ack 1 with error code 12 leave the state as it was.
                        if (code == 0) {
                            LYHCollectDocumentResponse result = JSON.parseObject(response, LYHCollectDocumentResponse.class);
                            if (result != null && result.responseStatus.ack.intValue() == 0) {
                                if (2 == collectActionType) {
                                    context.collectCount--;
                                } else {
                                    context.collectCount++;
                                }
                                if (2 == collectActionType) {
                                    //取消收藏
                                    AppNavigator.showToast(context, context.getResources().getString(R.string.collection_cancel));
                                    updateCollectState(false);
                                    AppNavigator.setBuriedData(context, 4, 8, "资讯详情收藏或者取消收藏成功", 8, "NewsDetailActivity");
                                    // After a cancel the status becomes 1 and collectId is
                                    // cleared, so the next tap collects.
                                    context.collectStatus = 1;
                                    context.documentDetail.userInfo.collectId = 0;
                                    EventBus.getDefault().post(new CollectClassSucceedEvent(0L));
                                } else if (1 == collectActionType) {
                                    //收藏
                                    BuryUtils.aliBury("公开课详情_收藏_已收藏_" + context.docId);
                                    AppNavigator.showToast(context, context.getResources().getString(R.string.collection_success));
                                    AppNavigator.setBuriedData(context, 1, 7, "资讯详情请求收藏资讯", 7, "NewsDetailActivity");
                                    updateCollectState(true);
                                    context.collectStatus = 2;
                                    // As on the news page, the live page keeps the collectId
                                    // returned by the server; it also passes it on in
                                    // CollectClassSucceedEvent. A cancel posts the event with 0.
                                    context.documentDetail.userInfo.collectId = result.collectId;
                                    EventBus.getDefault().post(new CollectClassSucceedEvent(result.collectId.longValue()));
                                }
                            } else if (result != null && 1 == result.responseStatus.ack.intValue() && 12 == result.responseStatus.errorcode.intValue()) {
                                EventBus.getDefault().post(new SilenceLoginEvent());
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 更新收藏状态
     */
    private void updateCollectState(boolean isCollected) {
        // The selected state changes how the collect row looks, and the label switches between its
        // collected and uncollected text.
        collectLayout.setSelected(isCollected);
        collectText.setText(isCollected ? "已收藏" : "收藏");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run after setContentView, because its findViewById calls look up views in
        // this content.
        setContentView(R.layout.share_layout);
        Window window = getWindow();
        // Bottom gravity with full width and wrapped height makes the window sit as a sheet along
        // the screen's bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels pending requests tagged "ShareDialog" and stops the poster poll, so no capture
        // runs after detach.
        HttpsRequestUtils.cancelRequestWithTag(TAG);
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * 默认头像背景
     */
    private void setDefaultBackground() {
        // Used when there is no remote image; because no portrait load is pending, both flags are
        // raised here 200 ms after the blurred logo is set.
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.icon_logo);
        //高斯模糊效果
        Bitmap bitmapBlur = ImageBlur.doBlur(bitmap, 25, false);
        posterUpSection.setBackground(new BitmapDrawable(bitmapBlur));
        posterName.postDelayed(new Runnable() {
            @Override
            public void run() {
                portraitLoaded = true;
                backgroundReady = true;
            }
        }, 200);
    }

    /**
     * 在子线程中加载头像背景
     */
    private void loadPosterBackground(String portraitStr) {
        // Starts one new thread per call; the download and decode stay off the main thread.
        new Thread(() -> loadPosterPortrait(portraitStr)).start();
    }

    /**
     * Registers the listener that receives the click keys.
     */
    public void setClickPlatform(ShareClickListener listener) {
        clickListener = listener;
    }

    /** The caller's share listener; the cancel button reports to it. */
    public void setPlatformActionListener(PlatformActionListener listener) {
        platformActionListener = listener;
    }

    /**
     * The local ShareParams shadows the field and carries only the poster image.
     */
    private void sharePoster(Scene scene) {
        ShareParams shareParams = new ShareParams();
        if (posterBitmap != null) {
            // Width and height equal the poster's own, so the scaled bitmap has the same size as
            // the capture.
            int width = Math.round(posterBitmap.getWidth());
            int height = Math.round(posterBitmap.getHeight());
            shareParams.setImageData(Bitmap.createScaledBitmap(posterBitmap, width, height, false));
            AppNavigator.shareImage(shareParams.getImageData(), scene);
            dismiss();
        } else {
            ToastUtils2.show(getContext(), "请您稍后重试");
        }
    }

    @SensorsDataInstrumented
    private static void onDialogPositiveClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * 弹出禁止分享提醒
     */
    private void showForbidDialog(Context context) {
        // The alert is shown only on an Activity that AppNavigator reports as still present; it
        // cannot be cancelled, so the user must press the confirm button.
        if (context instanceof Activity && AppNavigator.isActivityExist((Activity) context)    ) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle("该资讯禁止分享")
                    .setCancelable(false)
                    .setPositiveButton("确定", (dialog, which) -> onDialogPositiveClick(dialog, which));
            builder.show();
        }
    }

    @Override
    public void show() {
        // Any exception from showing the window, such as a window-token failure after the activity
        // has gone, is swallowed, and the dialog just does not appear.
        try {
            super.show();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * 向 H5 页面传递点击分享的事件数据
     * { "name": "微信", "type": "click" }
     *
     * @param type 分享的种类 ！！！朋友圈 发现页动态 微信 微信小程序
     **/
    private void trackShareClick(String type) {
        // Only web hosts receive the event; other hosts get nothing, and a JSON failure is
        // reported to Sentry with the button type.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", type);
            jsonObject.put("type", "click");
            String eventData = jsonObject.toString();
            Activity context = ActivityUtils.getActivityByContext(getContext());
            if (context instanceof SwipeWeb2Activity) {
                ((SwipeWeb2Activity) context).handleShareEvent(eventData, type);
            } else if (context instanceof SwipeWebActivity) {
                ((SwipeWebActivity) context).handleShareEvent(eventData, type);
            }
        } catch (Exception e) {
            Sentry.captureMessage("JSONException:trackCallH5HandleShareEvent:" + type);
        }
    }

    /**
     * 资讯页上报 PassageButtonClick，直播页上报 LiveButtonClick，
     * 事件中 buttonName 为按钮名称，channelName：null
     *
     * @param type 按钮名称：微信、朋友圈、发现页动态、微信小程序
     **/
    private void trackH5ButtonClick(String type) {
        // Both pages receive the same content object with a null channel; news hosts log
        // PassageButtonClick and live hosts log LiveButtonClick.
        Activity context = ActivityUtils.getActivityByContext(getContext());
        if (context instanceof NewsActivity) {
            NewsActivity context1 = (NewsActivity) context;
            PassageButtonPageContent pageContent = new PassageButtonPageContent();
            pageContent.buttonName = type;
            pageContent.channelName = null;
            context1.trackH5BuriedPointSetPageContent("PassageButtonClick", pageContent);
        } else if (context instanceof LiveDetailActivity) {
            LiveDetailActivity context1 = (LiveDetailActivity) context;
            PassageButtonPageContent pageContent = new PassageButtonPageContent();
            pageContent.buttonName = type;
            pageContent.channelName = null;
            context1.trackH5BuriedPointSetPageContent("LiveButtonClick", pageContent);
        }
    }

    /**
     * Receives the string key of the tap, for example "sharedialog_click_sharewechat".
     */
    public interface ShareClickListener {
        void clickWhat(String what);
    }

    /**
     * A null model leaves the previous shareParams in place. A null URL becomes the text "null"
     * through the string concatenation. An empty image URL puts the bundled app logo in as image
     * data instead.
     */
    public void initShareParams(ShareModel shareModel) {
        if (shareModel != null) {
            ShareParams shareParams = new ShareParams();
            shareParams.setTitle(shareModel.getTitle());
            shareParams.setText(shareModel.getText());
            shareParams.setPath(shareModel.getPath());
            shareParams.setMiniProgramImageUrl(shareModel.getMiniProgramImageUrl());
            shareParams.setUserName(shareModel.getUserName());
            shareParams.setBp(shareModel.getBp());
            shareParams.setShareCode(shareModel.getShareCode());
            shareParams.setUrl(shareModel.getUrl() + "");
            if (TextUtils.isEmpty(shareModel.getImageUrl())) {
                shareParams.setImageData(BitmapFactory.decodeResource(getContext().getResources(),
                        R.drawable.ic_logo_app));
            } else {
                shareParams.setImageUrl(shareModel.getImageUrl());
            }
            this.shareParams = shareParams;
        }

    }
}
