/*
 * Shows a public-class detail page in the base class's web view and adds a native bottom bar for
 * favorites, likes, comments and sharing. onCreate reads docId and an optional page URL from the
 * intent; when no URL is given, it fetches client config and builds one from the type-30 item plus
 * docId. The page talks back through bridge handlers registered in onCreate: "Detail" fills
 * documentDetail and the bar counters, and the others start search, hongbao handling, likes,
 * comment actions and navigation to other documents. The counters collectCount, upCount and
 * commentCount are seeded from the page data and then changed locally after each successful
 * request. onResume and onPause each queue an analytics item for the document.
 */
package com.zalralio.h_doctor.ui.newui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import cn.bingoogolapple.badgeview.BGABadgeFrameLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.CollectClassSucceedEvent;
import com.zalralio.h_doctor.bean.IntegrationEvent;
import com.zalralio.h_doctor.bean.Param;
import com.zalralio.h_doctor.bean.RecordBean;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.VerifyEvent;
import com.zalralio.h_doctor.constant.PageSourceHelper2;
import com.zalralio.h_doctor.customWeb.VideoEnableWebActivity;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.dialog.HBDialog;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHCollectDocumentRequest;
import com.zalralio.h_doctor.models.LYHCollectDocumentResponse;
import com.zalralio.h_doctor.models.LYHCommentDocumentRequest;
import com.zalralio.h_doctor.models.LYHCommentDocumentResponse;
import com.zalralio.h_doctor.models.LYHEditCommentRequest;
import com.zalralio.h_doctor.models.LYHEditCommentResponse;
import com.zalralio.h_doctor.models.LYHExtensionType;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailResponse;
import com.zalralio.h_doctor.models.LYHHongbaoStatus;
import com.zalralio.h_doctor.models.LYHNewComment;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHShareDocRequest;
import com.zalralio.h_doctor.models.LYHSignHongbaoRequest;
import com.zalralio.h_doctor.models.LYHSignHongbaoResponse;
import com.zalralio.h_doctor.models.LYHUserIdeaRequest;
import com.zalralio.h_doctor.models.LYHUserIdeaResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.rx.RetrofitClient;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.CommentDetailActivity;
import com.zalralio.h_doctor.ui.NewsCorrectionActivity;
import com.zalralio.h_doctor.ui.NewsSearchActivity;
import com.zalralio.h_doctor.ui.base.SwipeWebAudioActivity;
import com.zalralio.h_doctor.ui.newui.wallet.HBDetailActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.HandleUrl;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.PatchChecker;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.RevealBackgroundView;
import com.zalralio.h_doctor.view.extension.FunKt;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import kotlin.Unit;

import com.zalralio.h_doctor.rx.netWork.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 公开课详情
 */
public class LiveDetailActivity extends SwipeWebAudioActivity implements RevealBackgroundView.OnStateChangeListener{
    public static final String SPACE_TAG = "space";
    /**
     * Filled by the "Detail" bridge handler, so it stays null until the page sends it. The
     * favorite tap, the correction button and ShareClickHandler all read it.
     */
    public LYHGetDocumentDetailResponse documentDetail;
    /**
     * Document id used in every request and analytics item. It may arrive as an int extra or as a
     * numeric string extra, and both forms are handled.
     */
    public int docId;
    /**
     * Rebuilt from client config when the intent brings none, and set to null in onNewIntent when
     * the new intent has no URL extra.
     */
    public String documentDetailUrl; //课详情的url
    private RevealBackgroundView revealBackground;
    private View edgeView;
    private View spaceView;
    private RelativeLayout headLayout;
    private ImageView closeIcon, moreIcon,extraIcon;
    private int unusedIndex;
    private PopupWindow pendingPopup;
    private PopupWindow commentPopup;
    private EditText commentEditText;
    private Button publishButton;
    private String commentText;
    /**
     * Set to true the first time showHb runs; nothing in this class sets it back.
     */
    private boolean hbShown;
    /**
     * Created on the first showHb call and reused by every later call.
     */
    private HBDialog hbDialog;
    /**
     * Parsed from the "recommendType" extra. When it is not zero, it is attached as an extension
     * to the resume and pause analytics items.
     */
    private int recommendType;
    private String shareImageUrl;
    private FrameLayout bottomView;
    private FrameLayout favoriteLayout;
    private ImageView favoriteIcon;
    private TextSwitcher favoriteNumSwitcher;
    private FrameLayout likeLayout;
    private TextSwitcher likeNumSwitcher;
    private TextView likeLabel;
    private TextView likeHintLabel;
    private ImageView likeIcon;
    private BGABadgeFrameLayout commentBadgeLayout;
    private TextView commentLabel;
    private ImageView commentIcon;
    private BGABadgeFrameLayout shareBadgeLayout;
    private Button actionButton;
    /**
     * Favorite count shown in the bar. bindDocumentDetail seeds it, and each successful collect or
     * uncollect moves it by one.
     */
    public int collectCount;
    /**
     * Like count. Seeded from the page data and increased by one after a successful like of type
     * "1".
     */
    private int upCount;

    private FrameLayout commentNumLayout;
    private TextSwitcher commentNumSwitcher;
    private ImageView commentNumBg;

    /**
     * Set to 1 once the user has liked the document; while it is 1, like taps do nothing.
     */
    private int hasUpDocument;
    /**
     * Comment count. Set from the page data only when comments are allowed and the count is above
     * zero; each posted comment adds one.
     */
    private int commentCount;
    /**
     * Starts at 0. The first favorite tap sets it from collectId. After that, collectDocument's
     * replies keep it at 1 (next tap collects) or 2 (next tap uncollects). It is passed straight
     * through as the request action type.
     */
    public int collectStatus;

    /**
     * True while the web page shows a custom full-screen view. The keyboard layout listener skips
     * its resize work during that time.
     */
    private boolean webFullscreen;


    boolean initialized = false;
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = null;
    private View rootContentView;    ///activity的根视图
    /**
     * Bottom of the visible frame at the last resize, so the resize logic runs only when that
     * bottom moves.
     */
    private int lastVisibleBottom;
    private FrameLayout.LayoutParams rootLayoutParams;

    public static int sharedCounter;

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Binds the bottom-bar views and sends their clicks to this activity's onClick. It needs the
     * layout that initView sets. bindDocumentDetail later replaces the favorite listener.
     */
    private void initViews()
    {
        bottomView = (FrameLayout) findViewById(R.id.fl_bottom_view);
        favoriteLayout = (FrameLayout) findViewById(R.id.fl_favorite);
        favoriteIcon = (ImageView) findViewById(R.id.im_favorite);
        favoriteNumSwitcher = (TextSwitcher) findViewById(R.id.tw_favorite_num);
        likeLayout = (FrameLayout) findViewById(R.id.fl_like);
        likeNumSwitcher = (TextSwitcher) findViewById(R.id.tw_like_num);
        likeLabel = (TextView) findViewById(R.id.textView5);
        likeHintLabel = (TextView) findViewById(R.id.textView4);
        likeIcon = (ImageView) findViewById(R.id.im_like);
        commentNumLayout = (FrameLayout) findViewById(R.id.fl_comment_num);
        commentNumSwitcher = (TextSwitcher) findViewById(R.id.tw_comment_num);
        commentBadgeLayout = (BGABadgeFrameLayout) findViewById(R.id.fl_comments);
        commentLabel = (TextView) findViewById(R.id.tv_comment);
        commentIcon = (ImageView) findViewById(R.id.im_comment);
        commentNumBg = (ImageView) findViewById(R.id.im_num_bg);
        shareBadgeLayout = (BGABadgeFrameLayout) findViewById(R.id.fl_share);
        commentBadgeLayout.setOnClickListener(this);
        favoriteLayout.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        commentNumLayout.setOnClickListener(this);
        shareBadgeLayout.setOnClickListener(this);
        // Fills fields that the base class declares.
        progressBar = (NumberProgressBar) findViewById(R.id.progressbar);
        loadingIndicator=findViewById(R.id.loadingview);
    }

    /**
     * The first tap picks the action from the document's collectId: a positive id means the
     * document is already collected, so status becomes 2 (uncollect); otherwise it becomes 1
     * (collect). Later taps reuse whatever collectDocument left in collectStatus. Example:
     * collectId 57 with status 0 calls collectDocument(2, 57).
     */
    private void onFavoriteClicked() {
        // A versionCode of 0 sends the user to login, and no request is made.
        if (AppConfig.versionCode == 0) {
            AppNavigator.goLogin(this, 0, null);
        } else {
            // A null collectId counts as 0.
            int collectId = documentDetail.userInfo.collectId == null ? 0 : documentDetail.userInfo.collectId.intValue();
            if (collectStatus == 0) {
                if (collectId > 0) {
                    collectStatus = 2;
                } else {
                    collectStatus = 1;
                }
            }
            collectDocument(collectStatus, collectId);
        }
    }


    /**
     * 获取底部虚拟按键的高度
     *
     * @param context
     * @return
     */
    private int getNavigationBarHeight(Context context) {
        int navigationBarHeight = 0;
        Resources rs = context.getResources();
        // Only the presence of the config_showNavigationBar resource id is checked here; its
        // boolean value is not read. When the id is 0, the method returns 0.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            navigationBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return navigationBarHeight;
    }

    /**
     * Posts a top-level comment for the current docId with action type 1. When ack is 0, it posts
     * an IntegrationEvent, then a second later raises the local comment count and calls the page's
     * "goChat" handler. When ack is 1, it shows a failure toast.
     */
    private void postComment(String comment) {
        final LYHNewComment newComment = new LYHNewComment();
        newComment.content = comment;
        newComment.docId = docId;
        newComment.originId = 0;    //顶级评论
        LYHEditCommentRequest commentRequest = new LYHEditCommentRequest();
        commentRequest.actionType = 1;
        commentRequest.head = AppNavigator.getHead(this);
        commentRequest.commentId=newComment.originId;
        commentRequest.comment = newComment;
        HttpsRequestUtils.postJson(commentRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int i, String s, JSONObject jsonObject) {
                if (i == 0) {
                    LYHEditCommentResponse resp = JSON.parseObject(s, LYHEditCommentResponse.class);
                    if (null != resp && resp.responseStatus.ack.intValue() == 0) {
                        EventBus.getDefault().post(new IntegrationEvent());

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                commentCount++;
                                // commentCount starts from the page data in bindDocumentDetail, so
                                // a document that showed 4 comments shows 5 after one post.
                                commentNumSwitcher.setCurrentText("" + commentCount);

                                webView.callHandler("goChat", "11", new CallBackFunction() {
                                    @Override
                                    public void onCallBack(String data) {


                                    }

                                });
                                // Queues an analytics record for the posted comment.
                                AppNavigator.setBuriedData(LiveDetailActivity.this, 1, 3, "资讯详情里面发布评论", 17, "NewsDetailActivity");

                            }
                        }, 1000);
                    } else if (null != resp && 1 == resp.responseStatus.ack.intValue()) {
                        resp.responseStatus.errorcode.intValue();
                        ToastUtils2.show(getApplicationContext(), "评论发布失败");
                    }
                }
            }
        });
    }

    /**
     * Starts this screen. The status extra is turned into a string: status 1 becomes "2" and any
     * other value becomes "1". docId goes in as an int extra, which onCreate reads first. A null
     * title is stored as the text "null".
     */
    public static void start(Context context, String title, int docId, int status, String documentDetailUrl) {
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra("title", "" + title);
        intent.putExtra("docId", docId);
        intent.putExtra("status", "" + (status == 1 ? 2 : 1));
        intent.putExtra("documentDetailUrl", documentDetailUrl);
        context.startActivity(intent);
    }

    /**
     * Opens search with the key as the "tag" extra and the page-source marker that
     * PageSourceHelper2 returns for index 2.
     */
    private void openNewsSearch(String searchKey) {
        Intent intent = new Intent(this, NewsSearchActivity.class);
        intent.putExtra("tag", searchKey);
        intent.putExtra(PageSourceHelper2.DEST_PAGE_LIST_KEY, PageSourceHelper2.getDestPage(2));
        startActivity(intent);
    }

    /**
     * Copies the page-supplied detail into the bottom bar: like state, favorite icon, comment
     * visibility and count, and the like and favorite counts. It runs on every "Detail" call, so
     * the local counters are reset to the page's values each time.
     */
    private void bindDocumentDetail(LYHGetDocumentDetailResponse data) {
        hasUpDocument = data.userInfo.hasUpDocument == null ? 0 : data.userInfo.hasUpDocument.intValue();
        int collectId = data.userInfo.collectId == null ? 0 : data.userInfo.collectId.intValue();
        setBtnFavoriteRes(collectId > 0);

        // Replaces the listener set in initViews, so from here on favorite taps go to
        // onFavoriteClicked instead of onClick.
        favoriteLayout.setOnClickListener(v -> {
            this.onFavoriteClicked();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // When canComment is 0, the comment button is hidden and commentCount keeps its previous
        // value.
        if (data.property.canComment.intValue() == 0) {
            commentBadgeLayout.setVisibility(View.GONE);

        } else {
            // A zero count hides the badge background and clears the number.
            if (data.property.commentCount.intValue() > 0) {
                commentNumBg.setVisibility(View.VISIBLE);
                commentCount = data.property.commentCount.intValue();
                commentNumSwitcher.setText(data.property.commentCount.intValue() + "");
            } else {
                commentNumSwitcher.setText("");
                commentNumBg.setVisibility(View.GONE);
            }
        }
        // A null count is treated as 0.
        collectCount = data.property.collectCount == null ? 0 : data.property.collectCount.intValue();
        upCount = data.property.upCount == null ? 0 : data.property.upCount.intValue();
        // A like count of zero shows a text label instead of "0".
        if (upCount > 0) {
            likeNumSwitcher.setCurrentText(upCount + "");
        } else {
            likeNumSwitcher.setCurrentText("推荐");
        }
        favoriteNumSwitcher.setCurrentText("" + collectCount);

    }

    /**
     * Bridge callback that discards the page's reply.
     */
    private static void ignoreResult(String s) {
    }


    /**
     * Handles the sign reply that getHb requested. Success with error code 0 opens the dialog with
     * the result. Any other reply that has a body also opens the dialog, unless its error code is
     * 90, which opens the detail screen for that hongbao instead. A reply with no body only gets
     * logged.
     */
    private void onHongbaoSigned(LYHHongbaoStatus hb, ApiResponse<LYHSignHongbaoResponse> response) {
        if (response.isSuccessful() && response.body.responseStatus.errorcode.intValue() == 0) {
            showHb(hb, response.body);
        } else if (response.body != null) {
            if (response.body.responseStatus.errorcode.intValue() != 90) {
                showHb(hb, response.body);
            } else {
                Intent intent = new Intent(this, HBDetailActivity.class);
                // The id and type are passed to the detail screen as strings.
                intent.putExtra("id", "" + hb.id);
                intent.putExtra("type", "" + hb.type);
                startActivity(intent);
            }
        }


        LogUtils.d("getStaticDataRequest1", "1" + JSON.toJSONString(response.body));
    }

    /**
     * Queues an analytics item with action type 2 for this docId, stamped with the current time.
     * onResume queues the matching type 1 item.
     */
    @Override
    public void onPause() {
        super.onPause();
        LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
        buriedItem.actionType = 2;
        buriedItem.currentTime = System.currentTimeMillis();
        buriedItem.targetObject = "docDetail";
        List<String> params = new ArrayList<>();
        params.add("" + docId);
        buriedItem.params = params;
        // Only a non-zero recommendType adds the extension.
        if (recommendType != 0) {
            List<LYHExtensionType> list = new ArrayList<>();
            LYHExtensionType lyhExtensionType = new LYHExtensionType();
            lyhExtensionType.name = "recommendType";
            lyhExtensionType.value = "" + recommendType;
            list.add(lyhExtensionType);
            buriedItem.extensions = list;
        }
        AppNavigator.addItem(buriedItem);
    }

    /**
     * Gives the Kotlin callback passed to checkNotifyPermission its Unit return value, here null.
     */
    private static Unit getNullResult() {
        return null;
    }

    /**
     * setFlags writes the given value only into the FLAG_FULLSCREEN bit. So passing true clears
     * that flag and passing false sets it.
     */
    private void setWindowFullscreen(boolean enable) {
        int flag = enable ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * checkNotifyPermission
     * 点击设置公开课提醒
     *
     * @param data
     * @param callback
     */
    private void onSetPublicClassNotice(String data, CallBackFunction callback) {
        // The page sends a Param whose param field is itself a JSON string. Its "title" is shown
        // in the notification-permission prompt, which offers two buttons and is non-cancelable.
        Param param = JSON.parseObject(data, Param.class);
        com.alibaba.fastjson.JSONObject json = JSON.parseObject(param.param);
        Context parent = webView.getContext();
        String title = json.getString("title");
        FunKt.checkNotifyPermission(parent, title, "好的", "放弃", false, LiveDetailActivity::getNullResult);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the base-class clickable flag every time the screen comes back.
        resetLoadingFlag();
        LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
        // Action type 1 marks the resume; onPause sends type 2 for the same docId.
        buriedItem.actionType = 1;
        buriedItem.currentTime = System.currentTimeMillis();
        buriedItem.targetObject = "docDetail";

        List<String> params = new ArrayList<>();
        params.add("" + docId);
        if (recommendType != 0) {
            List<LYHExtensionType> list = new ArrayList<>();
            LYHExtensionType lyhExtensionType = new LYHExtensionType();
            lyhExtensionType.name = "recommendType";
            lyhExtensionType.value = "" + recommendType;
            list.add(lyhExtensionType);
            buriedItem.extensions = list;
        }

        buriedItem.params = params;

        AppNavigator.addItem(buriedItem);
    }

    /**
     * Stretches the space view vertically from 1x to 12x over 400 ms, then hides it and its parent
     * when the animation ends. initView has already hidden spaceView before calling this, so the
     * result that matters is the parent being hidden.
     */
    private void animateSpaceOut() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(spaceView, "scaleY", new float[]{1f, 12});
        animator.setDuration(400);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                spaceView.setVisibility(View.GONE);
                ((View) spaceView.getParent()).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }





    /**
     * 收藏或取消收藏
     * @param actionType 1：收藏，2：取消收藏
     * @param collectId
     */
    private void collectDocument(final int actionType, final int collectId) {
        // Builds the request from the current docId and the given action type.
        LYHCollectDocumentRequest lyhCollectClassRequest = new LYHCollectDocumentRequest();
        lyhCollectClassRequest.head = AppNavigator.getHead(this);
        lyhCollectClassRequest.actionType = actionType;
        lyhCollectClassRequest.docId = docId;
        // collectId is sent only for an uncollect; a collect request leaves the field at its
        // default.
        if (2 == actionType) {
            lyhCollectClassRequest.collectId = collectId;
        }

        LogUtils.e("CollectDocumentRequest", JSON.toJSONString(lyhCollectClassRequest));
        HttpsRequestUtils.postJson(lyhCollectClassRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int ackCode, String responseBody, JSONObject originalJson) {
                LogUtils.e("getArticleCollectCancel", originalJson + "");
                if (ackCode == 0) {
                    LYHCollectDocumentResponse resp = JSON.parseObject(responseBody, LYHCollectDocumentResponse.class);

                    // On success the local count moves first. Action 2 then resets the icon and
                    // sets status 1, so the next tap collects. Action 1 marks the document
                    // collected, stores the new collectId on documentDetail, sets status 2 and
                    // tells the page. Example: with collectCount 10, a successful collect makes it
                    // 11, and the switcher then shows the server's collectCount.
                    if (null != resp && resp.responseStatus.ack.intValue() == 0) {
                        if (2 == actionType) {
                            collectCount--;
                            favoriteNumSwitcher.setCurrentText("" + collectCount);
                        } else {
                            collectCount++;
                            // setText animates to the new value; the uncollect branch uses
                            // setCurrentText, which changes the value without animating.
                            favoriteNumSwitcher.setText("" + collectCount);
                        }
                        if (2 == actionType) {
                            AppNavigator.showToast(getApplicationContext(), getResources().getString(R.string.collection_cancel));
                            setBtnFavoriteRes(false);
                            AppNavigator.setBuriedData(LiveDetailActivity.this, 4, 8, "资讯详情收藏或者取消收藏成功", 8, "NewsDetailActivity");
                            collectStatus = 1;

                        } else if (1 == actionType) {
                            AppNavigator.showToast(getApplicationContext(), getResources().getString(R.string.collection_success));
                            AppNavigator.setBuriedData(LiveDetailActivity.this, 1, 7, "资讯详情请求收藏资讯", 7, "NewsDetailActivity");
                            setBtnFavoriteRes(true);
                            // The number shown is replaced by the server's count, while the
                            // collectCount field keeps its local value.
                            favoriteNumSwitcher.setCurrentText("" + resp.collectCount.intValue());
                            // onFavoriteClicked reads this id for the next uncollect.
                            documentDetail.userInfo.collectId = resp.collectId;
                            collectStatus = 2;
                            collectClassSucceed(collectId);

                        }
                    } else if (null != resp && 1 == resp.responseStatus.ack.intValue()) {
                        // Error code 12 on ack 1 only queues an analytics item.
                        if (12 == resp.responseStatus.errorcode.intValue()) {
                            AppNavigator.setBuriedData(LiveDetailActivity.this, 1, 7, "资讯详情请求收藏失败", 9, "NewsDetailActivity");
                        }
                    }
                }

            }
        });

    }




    @Override
    public void onStateChange(int state) {
        // The edge view is visible only in reveal state 2 and stays invisible in every other
        // state.
        if (2 == state) {
            edgeView.setVisibility(View.VISIBLE);
        } else {
            edgeView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Watches global layout on the first child of the content frame so the root can be resized
     * around the soft keyboard. rootLayoutParams is captured right after the listener is added;
     * the listener fires on a later layout pass, so by then the params are set.
     */
    private void addLayoutListener() {
        rootContentView = ((FrameLayout) findViewById(Window.ID_ANDROID_CONTENT)).getChildAt(0);
        rootContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Resizing is skipped while the web page shows full-screen video.
                if (!webFullscreen) {
                    onGlobalLayoutChanged();
                }
            }
        });
        rootLayoutParams = (FrameLayout.LayoutParams) rootContentView.getLayoutParams();
    }

    /**
     * Reports the share to the server as soon as the dialog opens, before any target is chosen. It
     * then attaches a ShareClickHandler bound to this activity and the model.
     */
    private void showShareDialog(ShareModel shareModel) {
        final ShareDialog shareDialog = new ShareDialog(this, 2);
        reportShare();
        shareDialog.initShareParams(shareModel);
        shareDialog.show();

        shareDialog.setClickPlatform(new ShareClickHandler(this,shareModel));
    }


    /**
     * Detects the keyboard by comparing the bottom of the visible frame with the root height,
     * minus the navigation bar when one shows. Example: root 2000 px and visible bottom 1200 give
     * a keyboard of 800, which is above 2000/4 = 500, so the root height becomes 1200. A gap of
     * 100 stays below 500, so the height goes back to 2000.
     */
    private void onGlobalLayoutChanged() {
        final Rect r = new Rect();
        rootContentView.getWindowVisibleDisplayFrame(r);
        int bottom = r.bottom;
        // Acts only when the visible bottom has moved. The layout pass started by requestLayout
        // sees the same bottom, so it does not resize again.
        if (bottom != lastVisibleBottom) {
            int rootHeight = 0;
            // The navigation bar height is taken off only when checkNavigationBarShow reports a
            // bar.
            if (LiveDetailActivity.checkNavigationBarShow(this, getWindow())) {
                rootHeight = rootContentView.getRootView().getHeight() - getNavigationBarHeight(this);
            } else {
                rootHeight = rootContentView.getRootView().getHeight();
            }
            int keyboardHeight = rootHeight - bottom;
            // 键盘弹出时缩小根视图高度
            if (keyboardHeight > rootHeight / 4) {
                rootLayoutParams.height = rootHeight - keyboardHeight;
            } else {
                rootLayoutParams.height = rootHeight;
            }
            rootContentView.requestLayout();
            // Clears the base-class clickable flag after each resize.
            resetLoadingFlag();
            lastVisibleBottom = bottom;

        }

    }

    private void resetLoadingFlag() {
        clickable = false;
    }


    /**
     * Tells the server the document was shared. docId is set only when it is not zero, and the
     * reply is ignored.
     */
    private void reportShare() {
        LYHShareDocRequest request = new LYHShareDocRequest();
        request.head = AppNavigator.getRequestHead(LiveDetailActivity.this);
        if (docId != 0) {
            request.docId = docId;
        }
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int i, String s, JSONObject jsonObject) {
            }
        });
    }





    /**
     * Asks the page's "shareDoc" handler for share data and fills any gaps from the web view. A
     * missing or unparsable model is rebuilt from the page title and URL with a default text. An
     * image that does not contain "http" is replaced by the fallback icon. An empty title falls
     * back to the page title and then to a fixed app title. The finished model opens the share
     * dialog.
     */
    private void onShareClicked() {
        // Records the tap in analytics, tagged with the docId.
        BuryUtils.aliBury("公开课详情_更多_Click_" + docId);
        webView.callHandler("shareDoc", "11", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d("clickPortrait", "" + data);
                Param param = JSON.parseObject(data, Param.class);
                LogUtils.d("hShare", "" + (param == null ? null : param.param));
                ShareModel shareModel = param == null ? null : JSON.parseObject(param.param, ShareModel.class);
                if (shareModel == null) {
                    shareModel = new ShareModel();
                    shareModel.setTitle("" + webView.getTitle());
                    shareModel.setUrl("" + webView.getUrl());
                    shareModel.setText("与全世界的肿瘤医生一起工作、学习、交流。");
                }
                shareImageUrl = shareModel.getImage();
                // Any string that contains "http" is accepted as the image URL.
                if (null != shareImageUrl && shareImageUrl.contains("http")) {
                    shareModel.setImageUrl(shareImageUrl);
                } else {
                    shareModel.setImageUrl("http://cdn.example/Icon-40@3x.png");
                }
                if (StringUtils.isEmpty(shareModel.getTitle())) {
                    shareModel.setTitle("" + webView.getTitle());

                    if (StringUtils.isEmpty(shareModel.getTitle())) {
                        shareModel.setTitle("肿瘤医生");
                    }
                }
                // An empty URL or text is filled in the same way as a missing model.
                if (StringUtils.isEmpty(shareModel.getUrl())) {
                    shareModel.setUrl("" + webView.getUrl());
                }
                if (StringUtils.isEmpty(shareModel.getText())) {
                    shareModel.setText("与全世界的肿瘤医生一起工作、学习、交流。");
                }
                showShareDialog(shareModel);
            }
        });
    }

    /**
     * 点赞
     */
    private void praiseDocument(String type) {
        LYHCommentDocumentRequest lyhShareDocRequest = new LYHCommentDocumentRequest();
        lyhShareDocRequest.head = AppNavigator.getRequestHead(this);
        lyhShareDocRequest.actionType = Integer.parseInt(type);
        lyhShareDocRequest.docId = docId;
        HttpsRequestUtils.postJson(lyhShareDocRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int ackCode, String responseBody, JSONObject originalJson) {
                if (ackCode == 0) {
                    LYHCommentDocumentResponse resp = JSON.parseObject(responseBody, LYHCommentDocumentResponse.class);
                    if (resp.responseStatus.ack.intValue() == 0) {
                        AppNavigator.setBuriedData(LiveDetailActivity.this, 1, 3, "资讯详情点赞成功", 5, "NewsDetailActivity");
                        ToastUtils2.show(getApplicationContext(), getString(R.string.news_star_success), 500);
                        // Only type "1" marks the like locally and raises upCount. Other types
                        // show the same success toast and leave the counters alone.
                        if ("1".equals(type)) {
                            hasUpDocument = 1;
                            upCount++;
                            likeNumSwitcher.setCurrentText(upCount + "");
                        }
                    }
                }
            }
        });
    }










    /**
     * Decides whether a navigation bar takes screen space by comparing the real display size with
     * the space the app gets. In landscape it compares the content width with the real width; in
     * portrait it compares the visible frame bottom with the real height. Example: in portrait, a
     * real height of 2340 with a visible bottom of 2214 returns true. getRealSize needs API 17.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean checkNavigationBarShow(@NonNull Context context, @NonNull Window window) {

        Display display = window.getWindowManager().getDefaultDisplay();
        Point realSize = new Point();
        display.getRealSize(realSize);
        View decorView = window.getDecorView();
        int orientation = context.getResources().getConfiguration().orientation;
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            // 横屏时内容宽度小于屏幕实际宽度则认为有虚拟导航
            View contentView = decorView.findViewById(android.R.id.content);
            if (realSize.x != contentView.getWidth()) {
                return true;
            }
        } else {
            Rect frame = new Rect();
            decorView.getWindowVisibleDisplayFrame(frame);
            int bottomDiff = frame.bottom;
            if (bottomDiff != realSize.y) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads the filled or outline favorite drawable; the same drawable is used as the error
     * fallback.
     */
    private void setBtnFavoriteRes(boolean hasCollect) {
        if (hasCollect) {
            Glide.with(getApplicationContext()).load(R.drawable.ic_foot_clloct_clicked).error(R.drawable.ic_foot_clloct_clicked).into(favoriteIcon);

        } else {
            Glide.with(getApplicationContext()).load(R.drawable.ic_foot_collect).error(R.drawable.ic_foot_collect).into(favoriteIcon);
        }

    }


    /**
     * Only an intent carrying FLAG_ACTIVITY_CLEAR_TOP reloads the page; any other new intent is
     * ignored. With a URL extra, the page loads directly. Without one, a non-empty string docId
     * triggers the config request that builds the URL.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            try {
                // getIntExtra returns the default 0 when the extra is a string instead of
                // throwing, so string ids are handled by the branches below.
                docId = intent.getIntExtra("docId", 0);

            } catch (Exception e) {
                docId = Integer.parseInt(intent.getStringExtra("docId").trim());
            }
            if (intent.hasExtra("documentDetailUrl")) {
                documentDetailUrl = intent.getStringExtra("documentDetailUrl");
                // getIntent() here still returns the intent that first started the activity,
                // because this method does not call setIntent.
                documentDetailUrl = HandleUrl.refactorUrl(documentDetailUrl, getIntent());
                AppNavigator.doWebLoadUrl(webView, documentDetailUrl);
            } else {
                documentDetailUrl = null;
            }
            if (intent.hasExtra("docId") && StringUtils.isEmpty(documentDetailUrl)) {
                if (!TextUtils.isEmpty(intent.getStringExtra("docId"))) {

                    try {
                        docId = Integer.parseInt(intent.getStringExtra("docId").trim());
                    } catch (Exception e) {
                        docId = intent.getIntExtra("docId", 0);
                    }
                    LogUtils.e("param", docId + "");
                    getClientConfigRequest();
                }
            } else if (intent.hasExtra("docId") && !TextUtils.isEmpty(intent.getStringExtra("docId"))) {
                try {
                    docId = Integer.parseInt(intent.getStringExtra("docId"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils.e("param", docId + "");
            }
        }
    }

    /**
     * Builds a new comment popup on every call and anchors it at the bottom of the root layout.
     * The resize input mode lets the keyboard push it up. The background drawable lets an outside
     * tap dismiss it.
     */
    private void showPop() {
        View view = getLayoutInflater().inflate(R.layout.pop_reply_topic, null);
        commentEditText = (EditText) view.findViewById(R.id.et_comment);
        publishButton = (Button) view.findViewById(R.id.btn_publish);

        commentPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commentPopup.setOutsideTouchable(true);
        commentPopup.setFocusable(true);
        commentPopup.setBackgroundDrawable(new BitmapDrawable());
        commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commentPopup.showAtLocation((View) findViewById(R.id.layout), Gravity.BOTTOM, 0, 0);
        commentText = commentEditText.getText().toString().trim();
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                commentText = commentEditText.getText().toString().trim();
                // After trimming, empty text shakes the button, and text over 300 characters shows
                // a limit toast. Otherwise the comment is posted and the popup closes.
                if (StringUtils.isEmpty(commentText)) {
                    YoYo.with(Techniques.Shake).duration(700).playOn(publishButton);
                }
                if (!StringUtils.isEmpty(commentText)) {
                    if (commentText.length() > 300) {
                        Toast.makeText(getApplicationContext(), "评论字数超出上限", Toast.LENGTH_SHORT).show();
                    } else {
                        postComment(commentText);
                        commentPopup.dismiss();

                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
    }


    public String getDocumentDetailUrl() {
        return documentDetailUrl;
    }

    /**
     * collectClassSucceed
     *
     * @param collectId
     */
    public void collectClassSucceed(long collectId) {

        // Sends {"param":{"collectId":id}} to the page's "collectClassSucceed" handler and ignores
        // the reply. It is called after a local collect and for each CollectClassSucceedEvent.
        try {
            JSONObject collectJson = new JSONObject();
            JSONObject param = new JSONObject();
            param.put("collectId", collectId);
            collectJson.put("param", param);
            webView.callHandler("collectClassSucceed", collectJson.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    ignoreResult(data);
                }

            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches client config and loads the first item of type 30 as the page URL, formed from its
     * vstr followed by docId. Example: a vstr ending in "?id=" with docId 42 gives "...?id=42"
     * before refactorUrl runs. If no item has type 30, nothing loads. Error code 12 on ack 1 posts
     * a SilenceLoginEvent.
     */
    public void getClientConfigRequest() {
        LYHRequest request = new LYHGetClientConfigRequest();
        request.head = AppNavigator.getRequestHead(this);
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int i, String s, JSONObject jsonObject) {
                if (i == 0) {
                    LYHGetClientConfigResponse response = JSON.parseObject(s, LYHGetClientConfigResponse.class);
                    if (response.responseStatus.ack.intValue() == 0) {
                        if (null != response.items) {
                            for (int m = 0; m < response.items.size(); m++) {
                                LYHClientConfigItem configItem = response.items.get(m);
                                if (30 == configItem.type.intValue()) {
                                    documentDetailUrl = configItem.vstr+docId;
                                    documentDetailUrl = HandleUrl.refactorUrl(documentDetailUrl, getIntent());
                                    AppNavigator.doWebLoadUrl(webView, documentDetailUrl);
                                    break;
                                }
                            }
                        }

                    } else if (1 == response.responseStatus.ack.intValue()) {
                        if (12 == response.responseStatus.errorcode.intValue()) {
                            EventBus.getDefault().post(new SilenceLoginEvent());


                        }

                    }

                }
            }
        });
    }

    @Override
    public View getEdgeView() {
        // Returns the same view that initView stores in edgeView.
        return findViewById(R.id.layout);
    }




    /**
     * Sends the sign request for this hongbao's id and type. The result is observed with this
     * activity as its lifecycle owner and passed to onHongbaoSigned.
     */
    public void getHb(final LYHHongbaoStatus item) {
        LYHSignHongbaoRequest getStaticDataRequest = new LYHSignHongbaoRequest();
        getStaticDataRequest.hongbaoId = item.id;
        getStaticDataRequest.type = item.type;
        getStaticDataRequest.head = AppNavigator.getHead();
        RetrofitClient.getApiService().signHongbaoResponse(getStaticDataRequest).observe(this, re -> this.onHongbaoSigned(item, re));

    }


    @Override
    public void hShare() {
        super.hShare();
    }

    @Override
    public void initView() {
        super.initView();
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        resetLoadingFlag();
        setContentView(R.layout.activity_live);
        if (!PatchChecker.isNotPatch(getApplicationContext())) {
            addLayoutListener();
        }

        edgeView = findViewById(R.id.layout);
        spaceView = findViewById(R.id.space);
        spaceView.setVisibility(View.GONE);

        headLayout = (RelativeLayout) findViewById(R.id.rl_articledetail_head);
        closeIcon = (ImageView) findViewById(R.id.iv_close);
        closeIcon.setOnClickListener(this);
        moreIcon = (ImageView) findViewById(R.id.iv_more);
        moreIcon.setOnClickListener(this);


        // Runs the stretch-and-hide animation once the header views are bound.
        animateSpaceOut();

    }

    @Override
    public void initWeb() {
        super.initWeb();

    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        User user = PreferenceStore.getUserData();
        switch (view.getId()) {
            case R.id.fl_like: {
                //点赞
                if (hasUpDocument == 1) {//已经点过赞
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else if (AppConfig.versionCode == 0) {
                    AppNavigator.goLogin(this, 0, null);
                } else if (user.getType() == 2 || user.getType() == 3 || user.getType() == 4 ) {
                    ToastUtils2.show(getApplicationContext(),"您的身份不能进行评论");
                } else {
                    praiseDocument("1");
                }
                break;
            }
            case R.id.fl_comments: {
                //评论

                if (AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(this, 0, null);
                } else if (user == null || user.getType() == 2 || user.getType() == 3 || user.getType() == 4 ) {
                    ToastUtils2.show(getApplicationContext(),"暂未开放评论");
                } else {
                    showPop();
                }


                break;
            }

            case R.id.fl_comment_num: {
                Intent intent = new Intent(this, CommentDetailActivity.class);
                intent.putExtra("docId", docId);
                // Opens the comment list with request code 1.
                startActivityForResult(intent, 1);

                AppNavigator.setBuriedData(LiveDetailActivity.this, 1, 3, "资讯详情点击进入评论详情", 4, "NewsActivity");
                break;
            }
            case R.id.iv_close: {
                // When the base-class flag ignoreUrlHistory is set, close finishes the screen
                // straight away. Otherwise it first walks back through the web history.
                if (ignoreUrlHistory) {
                    finish();
                } else {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }


                break;
            }


            // The share button, the share icon and the more icon all open the same share flow.
            case R.id.fl_share: {
                //分享
                onShareClicked();

                break;
            }
            case R.id.im_share: {
                //分享
                onShareClicked();

                break;
            }
            case R.id.iv_more: {
                //分享
                onShareClicked();
                break;
            }


            case R.id.tv_action: {
                //纠错
                AppNavigator.setBuriedData(LiveDetailActivity.this, 1, 1, "资讯详情点击右上角药品纠错", 13, "NewsActivity");

                // A correction needs the page-supplied detail with its basic block; without it the
                // tap does nothing further.
                if (documentDetail == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (documentDetail.basic == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intent intent = new Intent(this, NewsCorrectionActivity.class);
                intent.putExtra("title", "" + documentDetail.basic.title);
                intent.putExtra("docId", docId);
                startActivity(intent);
                break;
            }


        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }


    @Override
    public void onHideWebCustomView() {
        super.onHideWebCustomView();
        // Lets the keyboard layout listener work again once full-screen video closes.
        webFullscreen = false;
    }




    @Override
    public void onShowWebCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowWebCustomView(view, callback);
        // Marks full-screen web video so the keyboard listener stays idle meanwhile.
        webFullscreen = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
       // Reads the extras and decides how the page loads: a URL extra loads at once; otherwise a
       // non-empty string docId leads to the config request that builds the URL. It then binds the
       // bar views and registers the bridge handlers the page calls.
       super.onCreate(savedInstanceState);
        actionView.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
         if (intent.hasExtra("recommendType")) {
            // recommendType must be a numeric string, because parseInt throws on anything else.
            recommendType = Integer.parseInt(intent.getStringExtra("recommendType"));
        }
        if (intent.hasExtra("text")) {
            // A "text" extra equal to the clinical-trial recruitment label turns the action button
            // into a share button. Any other value, or no extra at all, makes it the correction
            // button handled by onClick.
            if ("临床试验招募".equals("" + intent.getStringExtra("text"))) {
                actionView.setText("分享");
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        onShareClicked();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                actionView.setText("纠错");
                actionView.setOnClickListener(this);
            }
        } else {
            actionView.setText("纠错");
            actionView.setOnClickListener(this);
        }
        // Closes a loading dialog left showing by the base class.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        titleView.setText("公开课详情");
        try {
            // An int docId is read first; a string id reads as 0 here and is parsed in the
            // branches below.
            docId = intent.getIntExtra("docId", 0);
        } catch (Exception e) {
            docId = Integer.parseInt(intent.getStringExtra("docId").trim());
        }
        if (intent.hasExtra("documentDetailUrl")) {
            documentDetailUrl = intent.getStringExtra("documentDetailUrl");
            // An empty URL extra is not loaded, so the config path below can still run.
            if (!StringUtils.isEmpty(documentDetailUrl)) {
                documentDetailUrl = HandleUrl.refactorUrl(documentDetailUrl, getIntent());
                AppNavigator.doWebLoadUrl(webView, documentDetailUrl);
            }
        }
        if (intent.hasExtra("docId") && StringUtils.isEmpty(documentDetailUrl)) {
            if (!TextUtils.isEmpty(intent.getStringExtra("docId"))) {
                try {
                    docId = Integer.parseInt(intent.getStringExtra("docId").trim());
                } catch (Exception e) {
                    docId = intent.getIntExtra("docId", 0);
                }
                getClientConfigRequest();
            }
        } else if (intent.hasExtra("docId") && !TextUtils.isEmpty(intent.getStringExtra("docId"))) {
            try {
                docId = Integer.parseInt(intent.getStringExtra("docId"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.e("param", docId + "");
            if (StringUtils.isEmpty(documentDetailUrl)) {
                getClientConfigRequest();
            }
        }


        // Must run before any "Detail" call reaches bindDocumentDetail, which uses these views.
        initViews();
        webView.registerHandler("gotoSearch", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // This handler and the four after it send the auth values back only to pages
                    // whose URL passes isAppWebUrl. Each wraps its work in try/catch, so a bad
                    // payload is only logged.
                    if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                        function.onCallBack("{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}");
                    }
                    Param param = JSON.parseObject(data, Param.class);
                    openNewsSearch(param.param);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        //kaihongbao
        webView.registerHandler("kaihongbao", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                        function.onCallBack("{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}");
                    }

                    LogUtils.d("kaihongbao", data + "");
                    Param param = JSON.parseObject(data, Param.class);
                    LYHHongbaoStatus lyhHongbaoStatus = JSON.parseObject(param.param, LYHHongbaoStatus.class);
                    LogUtils.d("kaihongbao", JSON.toJSONString(lyhHongbaoStatus));

                    // The login check runs after parsing; any versionCode other than 1 goes to
                    // login without showing a dialog.
                    if (AppConfig.versionCode != 1) {
                        AppNavigator.goLogin(LiveDetailActivity.this, 0, null);
                        return;
                    }
                    // A hongbao the user has not received, that has not expired or run out, and
                    // whose signed amount is still below the total is shown without a request. Any
                    // other state asks the server through getHb. Example: myAmount 0, expired 0,
                    // over 0 and 30 signed of 50 opens the dialog directly.
                    if (lyhHongbaoStatus.myAmount.intValue() == 0 && lyhHongbaoStatus.expired.intValue() == 0 && lyhHongbaoStatus.over.intValue() == 0 && lyhHongbaoStatus.signedAmount.floatValue() < lyhHongbaoStatus.amount.floatValue()) {
                        showHb(lyhHongbaoStatus, null);

                    } else {
                        getHb(lyhHongbaoStatus);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        //gotoFullScreen
        webView.registerHandler("gotoFullScreen", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                        function.onCallBack("{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}");
                    }
                    Param param = JSON.parseObject(data, Param.class);
                    Intent intent = new Intent(LiveDetailActivity.this, VideoEnableWebActivity.class);
                    // The page's param is used as the URL for the full-screen video screen.
                    intent.putExtra("url", param.param);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        //starNews
        webView.registerHandler("starNews", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                        function.onCallBack("{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}");
                    }

                    Param param = JSON.parseObject(data, Param.class);
                    // param is the like type string that praiseDocument parses.
                    praiseDocument(param.param);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        //starComment
        webView.registerHandler("starComment", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                        function.onCallBack("{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}");
                    }

                    Param param = JSON.parseObject(data, Param.class);
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(param.param);
                    // Missing keys read as 0 through getIntValue.
                    starComment(jsonObject.getIntValue("commentId"), jsonObject.getIntValue("actionType"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });


        webView.registerHandler("Detail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                        function.onCallBack("{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}");
                    }
                    Param param = JSON.parseObject(data, Param.class);
                    // Replaces documentDetail and rebinds the bar on every call.
                    documentDetail = JSON.parseObject(param.param, LYHGetDocumentDetailResponse.class);
                    bindDocumentDetail(documentDetail);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        //SetunPublicClassNotice
        webView.registerHandler("SetunPublicClassNotice", (data, function) -> {
            LiveDetailActivity.this.onSetPublicClassNotice(data, function);

        });

        // Opens a new instance of this activity for a referenced document. A plain numeric param
        // is taken as a docId; anything else is parsed as JSON holding docId, docType and
        // documentDetailUrl. An analytics item with action 3 is queued, then the new screen gets
        // either the URL or the docId as a string extra.
        webView.registerHandler("goToDocument", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {


                // These locals hide the fields of the same names, so the current screen's docId
                // and URL stay unchanged.
                int docId = 0;
                int docType=0;
                Intent intent;
                String documentDetailUrl="";
                Param param = JSON.parseObject(data, Param.class);
                try {
                    docId = Integer.parseInt(param.param);

                    intent = new Intent(LiveDetailActivity.this, LiveDetailActivity.class);


                }

                catch (NumberFormatException e) {

                    // Only NumberFormatException is caught. A param that is neither a number nor
                    // JSON makes parseObject throw out of this handler.
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(param.param);
                    docId = jsonObject.getIntValue("docId");
                    docType = jsonObject.getIntValue("docType");
                    documentDetailUrl= jsonObject.getString("documentDetailUrl");

                    if (StringUtils.isEmpty(documentDetailUrl)) {
                        intent = new Intent(LiveDetailActivity.this, LiveDetailActivity.class);
                    } else {

                        intent = new Intent(LiveDetailActivity.this, LiveDetailActivity.class);
                        intent.putExtra("documentDetailUrl", "" + documentDetailUrl);
                        // The title extra is set only when a URL was supplied.
                        intent.putExtra("title","直播");

                    }



                }
                //传递参考资料的action
                LYHSetBuriedItem item = new LYHSetBuriedItem();
                item.actionType = 3;
                item.currentTime = System.currentTimeMillis();
                item.targetObject ="referenceDoc";
                List<String> argList = new ArrayList<>();
                argList.add(""+docId);
                item.params=argList;
                AppNavigator.addItem(item);
                // docId is passed as a string extra, so onCreate's string-parsing path picks it
                // up.
                if (TextUtils.isEmpty(documentDetailUrl)) {
                   intent.putExtra("docId", "" + docId);
                } else {
                    intent.putExtra("documentDetailUrl", "" + documentDetailUrl);
                }


                startActivity(intent);

                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    // The page gets the request head back only when its URL passes isAppWebUrl.
                    function.onCallBack(JSON.toJSONString(AppNavigator.getHead()));
                }
            }
        });

    }


    public void onEventMainThread(RecordBean messageEvent) {
        // Called on the main thread by EventBus for each posted RecordBean while this activity is
        // registered, and reloads the page.
        webView.reload();
    }

    public void onEventMainThread(VerifyEvent messageEvent) {
        // Reloads the page on each VerifyEvent, in the same way.
        webView.reload();
    }

    public void onEventMainThread(CollectClassSucceedEvent messageEvent) throws Exception {
        // Forwards the event's collectId to the page.
        collectClassSucceed(messageEvent.getCollectId());
    }



    public void showHb(LYHHongbaoStatus lyhHongbaoStatus, LYHSignHongbaoResponse lyhSignHongbaoResponse) {
        // The dialog is built once and tied to the activity lifecycle. setResponse runs after
        // show, with a null response when the page's status alone was enough.
        if (hbDialog == null) {
            hbDialog = new HBDialog(this, R.style.TipDialog1, getLifecycle());

            hbDialog.setCancelable(true);
            hbDialog.setCanceledOnTouchOutside(true);

        }
        hbDialog.show();
        hbDialog.setResponse(lyhHongbaoStatus, lyhSignHongbaoResponse);
        if (!hbShown) {
            hbShown = true;
        }
    }

    @Override
    public void showShare(ShareModel shareModel) {
        super.showShare(shareModel);
    }

    public void starComment(int commentId, int actionType) {
        // Sends an action on one comment of this document. The reply is parsed with GsonParser
        // from the raw JSONObject, not from the body string. Only error code 12 on ack 1 has an
        // effect, which is to post a SilenceLoginEvent.
        LYHUserIdeaRequest lyhUserIdeaRequest = new LYHUserIdeaRequest();
        lyhUserIdeaRequest.head = AppNavigator.getHead(this);
        lyhUserIdeaRequest.actionType = actionType;
        lyhUserIdeaRequest.commentId = commentId;
        // reportId is always 0 from this path.
        lyhUserIdeaRequest.reportId = 0;
        lyhUserIdeaRequest.docId = docId;
        JSON.toJSONString(lyhUserIdeaRequest);
        HttpsRequestUtils.postJson(lyhUserIdeaRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int ackCode, String responseBody, JSONObject jsonObject) {
                if (ackCode == 0) {
                    LYHUserIdeaResponse starCommentResponse = new GsonParser<>(LYHUserIdeaResponse.class).parse(jsonObject.toString());
                    if (null != starCommentResponse && 0 == starCommentResponse.responseStatus.ack.intValue()) {

                    } else if (null != starCommentResponse && 1 == starCommentResponse.responseStatus.ack.intValue()) {
                        if (12 == starCommentResponse.responseStatus.errorcode.intValue()) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }

                    }

                }
            }
        });
    }

    @Override
    public void statusBarDark(boolean b) {
        // Always passes false to the base class, whatever value is asked for.
        super.statusBarDark(false);
    }


    /**
     * Black frame that consumes every touch, so views beneath it receive none.
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

}
