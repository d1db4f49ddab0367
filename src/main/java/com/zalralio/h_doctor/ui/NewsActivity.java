/*
 * Shows an article page in a bridge-enabled WebView and wraps it in a native bottom bar for
 * favorite, like, comment and share. onCreate reads the document id and URL from the Intent. It
 * loads a supplied URL at once, or, when none came in, asks the client-config service for a base
 * address. It then registers JavaScript bridge handlers; the page's Detail call delivers the
 * document detail that bindDocumentDetail turns into icons and counters. Fields such as docId,
 * isLiked, collectStatus, collectCount, commentCount and documentDetail are written by bridge
 * handlers and HTTP callbacks and read by the click paths. Posting a comment runs in order: popup,
 * local length checks, server text check, then the comment request plus an optional forward to the
 * social feed.
 */
package com.zalralio.h_doctor.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import cn.bingoogolapple.badgeview.BGABadgeFrameLayout;

import com.alibaba.fastjson.JSON;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.bean.CircleShareBean;
import com.zalralio.h_doctor.bean.FindAdBuryRequest;
import com.zalralio.h_doctor.bean.H5CommentListItemClickedBean;
import com.zalralio.h_doctor.bean.IntegrationEvent;
import com.zalralio.h_doctor.bean.NewsLikeBean;
import com.zalralio.h_doctor.bean.Param;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.bp.PassageButtonPageContent;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.constant.PageSourceHelper2;
import com.zalralio.h_doctor.dialog.HBDialog;
import com.zalralio.h_doctor.models.CheckTextContentRequest;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHCollectDocumentRequest;
import com.zalralio.h_doctor.models.LYHCollectDocumentResponse;
import com.zalralio.h_doctor.models.LYHCommentDocumentRequest;
import com.zalralio.h_doctor.models.LYHCommentDocumentResponse;
import com.zalralio.h_doctor.models.LYHEditCommentRequest;
import com.zalralio.h_doctor.models.LYHEditCommentResponse;
import com.zalralio.h_doctor.models.LYHEditSocialextRequest;
import com.zalralio.h_doctor.models.LYHEditSocialextResponse;
import com.zalralio.h_doctor.models.LYHExtensionType;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailResponse;
import com.zalralio.h_doctor.models.LYHGetUserAuthorityRequest;
import com.zalralio.h_doctor.models.LYHGetUserAuthorityResponse;
import com.zalralio.h_doctor.models.LYHHongbaoStatus;
import com.zalralio.h_doctor.models.LYHNewComment;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHShareDocRequest;
import com.zalralio.h_doctor.models.LYHShareItem;
import com.zalralio.h_doctor.models.LYHSignHongbaoRequest;
import com.zalralio.h_doctor.models.LYHSignHongbaoResponse;
import com.zalralio.h_doctor.models.LYHSocialextInfo;
import com.zalralio.h_doctor.models.LYHUserIdeaRequest;
import com.zalralio.h_doctor.models.LYHUserIdeaResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.rx.RetrofitClient;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.SwipeWebAudioActivity;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.ui.newui.wallet.HBDetailActivity;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.DocJumpStrategy;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.HandleUrl;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.RevealBackgroundView;
import com.zalralio.h_doctor.view.extension.ViewExtKt;
import com.zalralio.h_doctor.view.guide.GuideView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.rx.netWork.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * desc 文章内容详细（访问h5）
 */

public class NewsActivity extends SwipeWebAudioActivity implements RevealBackgroundView.OnStateChangeListener {
    private FrameLayout favoriteLayout;
    private ImageView favoriteIcon;
    private TextSwitcher favoriteNum;
    private FrameLayout likeLayout;
    private TextSwitcher likeNum;
    private ImageView likeIcon;
    private FrameLayout commentNumLayout;
    private TextSwitcher commentNum;
    private TextView commentText;
    private ImageView commentNumBg;//标记是否有评论数字气泡
    private ImageView shareIcon;
    private BGABadgeFrameLayout shareLayout;
    /**
     * Starts from the Intent extra and is replaced by basic.docId whenever the page's Detail
     * payload carries one, so later like, collect, comment and tracking requests use that id.
     */
    public int docId; // 稿件 id
    private String documentUrl;
    private View layoutView;
    private View spaceView;
    /**
     * Set only when the detail allows comments and reports a positive count; otherwise it stays 0,
     * and each successful comment adds one to whatever value it holds.
     */
    private int commentCount;
    /**
     * Created on the first showHb call and reused for every later red-packet display.
     */
    private HBDialog hbDialog;
    private boolean hbShown;
    private boolean isLiked;//是否点赞
    private boolean canComment = false;//是否有评论权限
    private boolean forwardAllowed = false;//是否拥有转发权限
    private String replyToName;//评论人昵称
    private int recommendType = 0;//推荐来源

    /**
     * Null until the page calls the Detail bridge handler; favorite toggling, circle sharing and
     * the share dialog mode all depend on it having arrived.
     */
    public LYHGetDocumentDetailResponse documentDetail;
    /**
     * Holds the action the next favorite tap sends: 0 means not yet decided, 1 collect, 2 cancel.
     * toggleFavorite resolves 0 from collectId, and each successful request switches it to the
     * opposite action; a failed request leaves it unchanged, so a retry sends the same action.
     */
    public int collectStatus;
    /**
     * Seeded from property.collectCount in bindDocumentDetail and moved by one on each successful
     * collect or cancel.
     */
    public int collectCount;
    private int upCount;//点赞数量

    private PopupWindow commentPopup;//评论的弹出窗口
    private EditText commentEdit;
    /**
     * Null until the first comment popup is inflated; requestUserAuthority checks for null before
     * showing it.
     */
    private AppCompatCheckBox forwardCheckBox;
    private Button publishButton;
    /**
     * Overwritten from the edit box in onPublishClick before it is checked or sent.
     */
    private String commentContent;
    private GuideView guideView;//引导动画层
    /**
     * Set together with replyToName by the commentClick bridge handler and sent as originId when a
     * reply is submitted.
     */
    private int replyCommentId; // 被回复评论的 id

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_articledetail);
        layoutView = findViewById(R.id.layout);
        spaceView = findViewById(R.id.space);
        // spaceView is set GONE before the scale animation below starts; the animation's end
        // listener then hides its parent as well.
        spaceView.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressbar);
        hideSpaceAnimation();

    }


    /**
     * 绑定控件
     */
    private void bindViews() {
        // Needs the layout from initView to be in place; onCreate calls this after parsing the
        // Intent. The favorite tap uses its own listener, while like, comment count, comment text
        // and share all route to this activity's onClick switch.
        articleBottomBar = findViewById(R.id.fl_bottom_view);
        favoriteLayout = findViewById(R.id.fl_favorite);
        favoriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                toggleFavorite();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        //收藏图标
        favoriteIcon = findViewById(R.id.im_favorite);
        //收藏数量
        favoriteNum = findViewById(R.id.tw_favorite_num);

        likeLayout = findViewById(R.id.fl_like);
        likeNum = findViewById(R.id.tw_like_num);
        likeIcon = findViewById(R.id.im_like);

        commentNumLayout = findViewById(R.id.fl_comment_num);
        commentNum = findViewById(R.id.tw_comment_num);

        commentText = findViewById(R.id.tv_comment);
        commentText.setOnClickListener(this);
        //评论红点
        commentNumBg = findViewById(R.id.im_num_bg);
        //分享图标
        shareIcon = findViewById(R.id.im_news_share);
        //分享按钮
        shareLayout = findViewById(R.id.fl_share);
        //设置监听
        likeLayout.setOnClickListener(this);
        commentNumLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);

    }

    /**
     * Asks the server whether the user may forward comments to the social feed. resultCode 0
     * enables forwarding; codes 1, 2 and any other code disable it, as does a transport error. A
     * response that is null or has ack other than 0 leaves the previous value unchanged.
     */
    private void requestUserAuthority() {
        LYHRequest request = new LYHGetUserAuthorityRequest();
        request.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int errorNo, String strRet, JSONObject jsonRoot) {
                if (errorNo == 0) {
                    LYHGetUserAuthorityResponse response = JSON.parseObject(strRet, LYHGetUserAuthorityResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        switch (response.resultCode) {
                            case 0://允许转发
                                forwardAllowed = true;
                                if (forwardCheckBox != null) {
                                    // The exposure event fires here only when a popup's checkbox
                                    // already exists; showCommentPopup sends the same event when
                                    // it inflates a new popup with forwarding allowed.
                                    BuryUtils.aliBury("文章详情_评论转发至动态_Show_" + docId);
                                    forwardCheckBox.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 1:
                                forwardAllowed = false;
                                break;
                            case 2:
                                forwardAllowed = false;
                                break;
                            default:
                                forwardAllowed = false;
                                break;
                        }
                    }
                } else {
                    forwardAllowed = false;
                }
            }
        });
    }

    /**
     * Picks the filled or outline favorite icon; callers pass collectId > 0 from the detail, or
     * the outcome of a successful collect or cancel request.
     */
    public void setBtnFavoriteRes(boolean isSelected) {
        if (isSelected) {
            GlideImageUtils.loadPicResNoScale(this, R.drawable.ic_foot_clloct_clicked, favoriteIcon);
        } else {
            GlideImageUtils.loadPicResNoScale(this, R.drawable.ic_foot_collect, favoriteIcon);
        }
    }

    /**
     * 接受 h5 的 回调
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // actionView and shareView come from the base class and may be null. When actionView is
        // present its text is cleared and it becomes a 20dp search icon with a 15dp right margin.
        // Tapping it opens the search page, records a button click and an analytics event, and
        // posts a search tracking request whose result is ignored.
        if (actionView != null) {
            actionView.setText("");
            actionView.setWidth(DisplayUtils.dpToPx(20));
            actionView.setHeight(DisplayUtils.dpToPx(20));
            actionView.setBackgroundResource(R.drawable.ic_new_class_search);
            // The cast requires actionView to sit inside a LinearLayout; any other parent type
            // throws ClassCastException here.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) actionView.getLayoutParams();
            params.setMargins(0, 0, DisplayUtils.dip2px(this, 15), 0);
            actionView.setLayoutParams(params);
            actionView.setTextColor(getResources().getColor(R.color.text_color_gray));
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(NewsActivity.this, NewsSearchActivity.class);
                    intent.putExtra(PageSourceHelper2.DEST_PAGE_LIST_KEY, PageSourceHelper2.getDestPage(1));
                    startActivity(intent);
                    trackPassageButtonClick("搜索");
                    BuryUtils.aliBury(AnalyticsEvents.searchArticleDetailEntryClick);
                    FindAdBuryRequest buryRequest = new FindAdBuryRequest();
                    buryRequest.funname = "ArticleToSearch";
                    buryRequest.groupname = "文章详情点击搜索";
                    buryRequest.uuid = AppNavigator.getMyUUID();
                    buryRequest.path = "/mdlog/md";
                    HttpsRequestUtils.postJsonWithBaseUrl(AppConfig.videoDir, buryRequest, new OnHttpResultListener() {
                        @Override
                        public void onResult(int errorNo, String strRet, JSONObject obj) {

                        }
                    });
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (shareView != null) {
            shareView.setText("");
            shareView.setBackgroundResource(R.drawable.share_more);
        }

        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();

        titleView.setText("文章详情");
        // Hands the title view to the WebView client so page titles can be written into it.
        webViewClient.titleView = titleView;//设置标题
        //跳转解析
        try {
            // getIntExtra returns the default 0 instead of throwing when the extra was stored as a
            // String, so string ids normally reach the parsing branches further down rather than
            // this catch.
            docId = intent.getIntExtra("docId", 0);
        } catch (Exception e) {
            docId = Integer.parseInt(intent.getStringExtra("docId").trim());
        }
        // A supplied URL takes priority: HandleUrl rewrites it with Intent data and it loads
        // immediately, and the client-config lookup below is skipped because documentUrl is no
        // longer empty.
        if (intent.hasExtra("documentDetailUrl")) {//有没有传 url 过来
            documentUrl = intent.getStringExtra("documentDetailUrl");
            if (!StringUtils.isEmpty(documentUrl)) {
                documentUrl = HandleUrl.refactorUrl(documentUrl, getIntent());
                AppNavigator.doWebLoadUrl(webView, documentUrl);
            }
        }

        // Without a URL, a non-empty string docId is trimmed and parsed, then
        // getClientConfigRequest builds the page address. Example: the extra " 123 " becomes 123
        // before the request. An int-typed extra makes getStringExtra return null, so
        // getClientConfigRequest is not called on this path.
        if (intent.hasExtra("docId") && StringUtils.isEmpty(documentUrl)) {
            if (!TextUtils.isEmpty(intent.getStringExtra("docId"))) {
                try {
                    docId = Integer.parseInt(intent.getStringExtra("docId").trim());
                } catch (Exception e) {
                    docId = intent.getIntExtra("docId", 0);
                }
                getClientConfigRequest();
            }
        } else if (intent.hasExtra("docId")) {

            // With a URL already loaded, the string id is still parsed so docId matches the page,
            // but without trimming; a padded value such as "123 " fails to parse and leaves docId
            // at its earlier value.
            if (!TextUtils.isEmpty(intent.getStringExtra("docId"))) {
                try {
                    docId = Integer.parseInt(intent.getStringExtra("docId"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (intent.hasExtra("recommendType")) {
            // Feeds the recommendType extension of the resume and pause tracking items; a
            // non-numeric value throws NumberFormatException out of onCreate.
            recommendType = Integer.parseInt(intent.getStringExtra("recommendType"));
        }


        // Views are bound before handlers are registered, because handlers such as dianzan and
        // Detail write to likeIcon and the counters.
        bindViews();
        requestUserAuthority();
        //跳转搜索页面
        webView.registerHandler("gotoSearch", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    Param param = JSON.parseObject(data, Param.class);
                    String tag = param.param;
                    openSearch(tag);

                    // A brace-wrapped text carrying the values of AppConfig.auth and
                    // AppConfig.auth2, sent back by several handlers below under the same URL
                    // check.
                    String callData = "{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}";
                    if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                        function.onCallBack(callData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
        //点赞
        webView.registerHandler("dianzan", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    String callData = "{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}";
                    if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                        function.onCallBack(callData);
                    }

                    Param param = JSON.parseObject(data, Param.class);
                    NewsLikeBean bean = JSON.parseObject(param.param, NewsLikeBean.class);
                    // The like state and icon are flipped locally with no server request; a
                    // payload that fails to parse throws before this line, the exception is
                    // caught, and the state stays as it was.
                    isLiked = !isLiked;
                    likeIcon.setSelected(isLiked);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
        //星评
        webView.registerHandler("starComment", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    String callData = "{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}";
                    if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                        function.onCallBack(callData);
                    }

                    Param param = JSON.parseObject(data, Param.class);
                    // Expects param to be a JSON object string; getIntValue yields 0 for a missing
                    // commentId or actionType, and both values go straight to starComment.
                    com.alibaba.fastjson.JSONObject bean = JSON.parseObject(param.param);
                    starComment(bean.getIntValue("commentId"), bean.getIntValue("actionType"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //打开红包
        webView.registerHandler("kaihongbao", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    String callData = "{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}";
                    if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                        function.onCallBack(callData);
                    }
                    Param param = JSON.parseObject(data, Param.class);
                    LYHHongbaoStatus status = JSON.parseObject(param.param, LYHHongbaoStatus.class);

                    // Any versionCode other than 1 diverts to login before the status is examined.
                    if (AppConfig.versionCode != 1) {
                        AppNavigator.goLogin(NewsActivity.this, 0, null);
                        return;
                    }
                    // Only a packet the user has not received yet (myAmount 0), that is neither
                    // expired nor over and still has room (signedAmount below amount), opens the
                    // dialog directly with no sign response. Example: amount 10, signedAmount 4,
                    // myAmount 0 shows the dialog; myAmount 2 or signedAmount 10 sends the sign
                    // request through getHb.
                    if (status.myAmount == 0 && status.expired == 0 && status.over == 0
                            && status.signedAmount.floatValue() < status.amount.floatValue()) {
                        showHb(status, null);
                    } else {
                        getHb(status);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //h5 回传文章详情
        webView.registerHandler("Detail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    String callData = "{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}";
                    if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                        function.onCallBack(callData);
                    }
                    //返回 docDetail
                    Param param = JSON.parseObject(data, Param.class);
                    // A null parse result returns before binding, leaving any earlier detail in
                    // place on the page but not in this field.
                    documentDetail = JSON.parseObject(param.param, LYHGetDocumentDetailResponse.class);
                    if (documentDetail == null) {
                        return;
                    }
                    if (documentDetail.basic != null && documentDetail.basic.docId != null) {
                        docId = documentDetail.basic.docId;
                    }
                    // Refreshes like state, favorite icon, comment permission and all three
                    // counters from the new detail.
                    bindDocumentDetail(documentDetail);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //相关文章
        webView.registerHandler("goToDocument", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // param is either a plain number or a JSON object string.
                Param param = JSON.parseObject(data, Param.class);
                int docId = 0;
                try {
                    // A numeric string opens another NewsActivity with the id passed as a string
                    // extra, which that instance resolves through client config; a non-numeric
                    // value throws NumberFormatException and takes the JSON branch.
                    docId = Integer.parseInt(param.param);
                    Intent intent = new Intent(NewsActivity.this, NewsActivity.class);
                    intent.putExtra("docId", docId + "");
                    startActivity(intent);
                } catch (NumberFormatException e) {
                    //解析JSON
                    com.alibaba.fastjson.JSONObject object = JSON.parseObject(param.param);
                    docId = object.getIntValue("docId");
                    int docType = object.getIntValue("docType");
                    String documentDetailUrl = object.getString("documentDetailUrl");
                    // DocJumpStrategy picks the target screen from docId, docType and
                    // documentDetailUrl; missing keys give 0 or null.
                    DocJumpStrategy.Companion.createJumpWithDocItem(NewsActivity.this, docId, docType, documentDetailUrl);
                }
                //埋点记录相关文章点击
                LYHSetBuriedItem trackBean = new LYHSetBuriedItem();
                trackBean.actionType = 3;
                trackBean.currentTime = System.currentTimeMillis();
                trackBean.targetObject = "referenceDoc";
                List<String> ll = new ArrayList();
                ll.add(docId + "");
                trackBean.params = ll;
                AppNavigator.addItem(trackBean);

                // This handler replies with the serialized request head, not the auth text the
                // other handlers send.
                String ss = JSON.toJSONString(AppNavigator.getHead());
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    function.onCallBack(ss);
                }
            }
        });
    }

    /**
     * 收到事件后重新请求转发权限
     */
    @Override
    public void onEventMainThread(BaseItemBean event) {
        // After the base class handles any BaseItemBean event, forward permission is queried again
        // so forwardAllowed reflects the latest server answer before the next popup.
        super.onEventMainThread(event);
        requestUserAuthority();
    }

    /**
     * 检测内容合法性
     */
    private void checkCommentContent(final String content, final boolean topLevel) {
        // First server-side stage of posting: the text goes to a content check and
        // onCheckTextResult decides whether to submit it. topLevel true comments on the article,
        // false replies to the comment chosen through commentClick.
        CheckTextContentRequest checkRequest = new CheckTextContentRequest();
        checkRequest.head = AppNavigator.getHead(this);
        checkRequest.textContent = content;
        HttpsRequestUtils.postJson(checkRequest, (code, msg, json) -> {
            onCheckTextResult(content, topLevel, code, msg, json);
        });
    }

    /**
     * 收藏/取消收藏
     */
    private void toggleFavorite() {
        // Only versionCode 0 diverts to login here, after queuing a documentCollect click item;
        // the like button uses the same test, while the comment and red-packet paths divert for
        // any value other than 1.
        if (AppConfig.versionCode == 0) {//未登录
            LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
            buriedItem.actionType = 3;
            buriedItem.currentTime = System.currentTimeMillis();
            buriedItem.targetObject = "documentCollect";
            buriedItem.contentType = 5;
            List<String> docids = new ArrayList<String>();
            docids.add(docId + "");
            buriedItem.params = docids;
            AppNavigator.addItem(buriedItem);
            AppNavigator.goLogin(NewsActivity.this, 0, null);
        } else {
            // Stops when the page has not yet sent its detail, since collectIdOrZero reads
            // documentDetail.userInfo.
            if (documentDetail == null) {
                ToastUtils2.show(NewsActivity.this, "此内容不能收藏");
                return;
            }
            //当前docDetail 中 collectId > 0 则取消收藏，否则收藏
            if (collectStatus == 0) {
                if (collectIdOrZero() > 0) {
                    collectStatus = 2;
                } else {
                    collectStatus = 1;
                }
            }
            requestCollect(collectStatus, collectIdOrZero());
        }
    }

    private int collectIdOrZero() {
        // Null collectId counts as not collected; documentDetail and its userInfo must be non-null
        // or this throws NullPointerException.
        Integer collectId = documentDetail.userInfo.collectId;
        return collectId == null ? 0 : collectId.intValue();
    }

    /**
     * 评论并发布动态
     */
    private void postCommentToSocial(final String content) {
        // Runs after the text check passes, and only when the forward checkbox exists and is
        // ticked. The share item is type 1, points at documentUrl, and takes title and picture
        // from documentDetail.basic, falling back to an empty title and a fixed icon address when
        // they are missing.
        if (forwardCheckBox != null && forwardCheckBox.isChecked()) {
            LYHEditSocialextRequest socialextRequest = new LYHEditSocialextRequest();
            socialextRequest.head = AppNavigator.getHead();
            socialextRequest.actionType = 1;

            LYHShareItem item = new LYHShareItem();
            item.id = docId;
            item.targetUrl = documentUrl;
            item.type = 1;
            if (documentDetail != null && documentDetail.basic != null) {
                item.title = StringUtils.isEmpty(documentDetail.basic.title) ? "" : documentDetail.basic.title;
                item.pic = StringUtils.isEmpty(documentDetail.basic.picurl) ? "http://static.example/Icon-40@3x.png" : documentDetail.basic.picurl;
            } else {
                item.title = "";
                item.pic = "http://static.example/Icon-40@3x.png";
            }

            LYHSocialextInfo info = new LYHSocialextInfo();
            info.content = content;//发送的内容
            info.shareItem = item;
            socialextRequest.socialextInfo = info;

            // The outcome only drives a tracking event or a failure toast in onForwardResult; the
            // comment itself is sent separately by submitComment.
            HttpsRequestUtils.postJson(socialextRequest, (responseCode, strResult, jsonResult) -> {
                onForwardResult(responseCode, strResult, jsonResult);
            });
        }
    }

    /**
     * 提交评论，回复评论时带上被回复评论的 id
     */
    private void submitComment(final String content, final boolean isDocComment) {
        LYHNewComment comment = new LYHNewComment();
        comment.content = content;
        comment.docId = docId;
        // Replies carry the id captured by the commentClick handler as originId; article comments
        // send 0.
        if (!isDocComment) {
            comment.originId = replyCommentId;
        } else {
            comment.originId = 0;
        }
        LYHEditCommentRequest commentRequest = new LYHEditCommentRequest();
        // Every request uses actionType 1, commentId 0 and commentType 1; the original text is
        // kept for onCommentResult, which passes it to the task-center call.
        commentRequest.actionType = 1;
        commentRequest.commentId = 0;
        commentRequest.comment = comment;
        commentRequest.commentType = 1;
        commentRequest.head = AppNavigator.getHead(this);
        HttpsRequestUtils.postJson(commentRequest, (code, msg, json) -> {
            onCommentResult(content, code, msg, json);
        });
    }

    /**
     * 点击写评论有 弹窗
     */

    private void showCommentPopup(final boolean isDocComment) {
        // Each call inflates a fresh popup and replaces the forwardCheckBox, commentEdit and
        // publishButton fields, so later callbacks act on the most recent popup only.
        View customView = getLayoutInflater().inflate(R.layout.pop_reply_topic, null);
        forwardCheckBox = customView.findViewById(R.id.cb_forward);
        forwardCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onForwardCheckedChanged(buttonView, isChecked));
        commentEdit = customView.findViewById(R.id.et_comment);
        // Visibility is fixed from forwardAllowed at inflation time; a later authority answer can
        // still show the box through requestUserAuthority.
        forwardCheckBox.setVisibility(forwardAllowed ? View.VISIBLE : View.GONE);
        if (forwardAllowed) {
            BuryUtils.aliBury("文章详情_评论转发至动态_Show_" + docId);
        }
        if (isDocComment) {//评论文章
            commentEdit.setHint("优质评论额外奖励积分");
        } else {//回复评论
            // replyToName comes from the commentClick bridge payload; a null name is printed as
            // the text null in the hint.
            commentEdit.setHint("回复 " + replyToName + ":");
        }

        publishButton = customView.findViewById(R.id.btn_publish);

        AppNavigator.showOrHideKeyboard(commentEdit, 1);

        commentPopup = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commentPopup.setOutsideTouchable(true);
        commentPopup.setFocusable(true);
        // Setting a background drawable lets outside touches dismiss the PopupWindow on older
        // Android versions, where setOutsideTouchable alone has no effect.
        commentPopup.setBackgroundDrawable(new BitmapDrawable());
        commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //展示popWindow(根布局，位置，x, y)
        if (AppNavigator.isActivityExist(NewsActivity.this)) {
            commentPopup.showAtLocation((View) findViewById(R.id.layout), Gravity.BOTTOM, 0, 0);
        }
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //使用长度判断是否能发送评论
                publishButton.setEnabled(s.length() > 0);
            }
        });

        // Read once at popup time; onPublishClick reads the edit box again before any check.
        commentContent = ViewExtKt.getTextWithOutNull(commentEdit);
        //发布评论
        publishButton.setOnClickListener(v -> onPublishClick(isDocComment, v));

    }

    /**
     * 点击分享按钮
     */
    private void onShareClick() {
        // Asks the page for share data through the shareDoc bridge, then fills every gap from the
        // WebView before showing the dialog.
        webView.callHandler("shareDoc", "11", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Param param = JSON.parseObject(data, Param.class);
                // A null Param or unparsable inner object leaves model null and takes the fallback
                // branch.
                ShareModel model = param == null ? null : JSON.parseObject(param.param, ShareModel.class);
                if (model == null) {
                    model = new ShareModel();
                    // Concatenating with "" turns a null title or URL into the text null instead
                    // of throwing.
                    model.setTitle(webView.getTitle() + "");
                    model.setUrl(webView.getUrl() + "");
                    model.setText("与全世界的肿瘤医生一起工作、学习、交流。");
                } else {
                    String image = model.getImage();
                    // An image value without http in it is replaced by a fixed icon address;
                    // otherwise it is copied into imageUrl.
                    if (image == null || !image.contains("http"))
                        model.setImageUrl("http://static.example/Icon-40@3x.png");
                    else model.setImageUrl(image);
                    if (StringUtils.isEmpty(model.getTitle())) {
                        model.setTitle(webView.getTitle() + "");
                        // An empty share title falls back to the page title, and if that is empty
                        // too, to a fixed app name.
                        if (StringUtils.isEmpty(model.getTitle())) model.setTitle("肿瘤医生");
                    }
                    if (StringUtils.isEmpty(model.getUrl())) {
                        model.setUrl(webView.getUrl() + "");
                    }
                    if (StringUtils.isEmpty(model.getText())) {
                        model.setText("与全世界的肿瘤医生一起工作、学习、交流。");
                    }
                }
                showShareDialog(model);
            }
        });
    }


    /**
     * 点赞 或者 取消点赞
     */
    private void requestLike(final int actionType) {
        // actionType 1 likes and 2 unlikes, chosen in onClick from isLiked. On ack 0 the state
        // flips, a tracking event and toast follow, and the new state is pushed to the page; any
        // other ack shows the server message. A transport error produces no visible feedback.
        LYHCommentDocumentRequest request = new LYHCommentDocumentRequest();
        request.head = AppNavigator.getRequestHead(this);
        request.actionType = actionType;
        request.docId = docId;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int errorNo, String strRet, JSONObject jsonRoot) {
                if (errorNo == 0) {
                    LYHCommentDocumentResponse response = JSON.parseObject(strRet, LYHCommentDocumentResponse.class);
                    if (response.responseStatus.ack == 0) {
                        isLiked = !isLiked;
                        likeIcon.setSelected(isLiked);
                        trackPassageButtonClick(isLiked ? "点赞" : "取消点赞");
                        ToastUtils2.show(NewsActivity.this, isLiked ? "已点赞" : "已取消点赞");
                        //通知 h5 点赞状态
                        if (AppNavigator.isActivityExist(NewsActivity.this)) {
                            // Example: after a like the page receives {"param": {"isUp":"1"}};
                            // after an unlike, isUp is "0".
                            String callData = "{\"param\": {\"isUp\":\"" + (isLiked ? 1 : 0) + "\"}}";
                            webView.callHandler("dianzan", callData, new CallBackFunction() {
                                @Override
                                public void onCallBack(String data) {

                                }
                            });
                        }
                    } else {
                        ToastUtils2.show(NewsActivity.this, response.responseStatus.errormessage + "", 500);
                    }
                }
            }
        });
    }

    /**
     * 获取客户端配置，拼出文章详情地址并加载
     */
    public void getClientConfigRequest() {
        // Looks up the detail page base address in the client config and loads it. Example: an
        // item with type 25 and vstr "A" plus docId 123 gives "A123" before HandleUrl rewrites it.
        LYHRequest request = new LYHGetClientConfigRequest();
        request.head = AppNavigator.getRequestHead(this);
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int errorNo, String strRet, JSONObject jsonRoot) {
                if (errorNo == 0) {
                    LYHGetClientConfigResponse response = JSON.parseObject(strRet, LYHGetClientConfigResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        List<LYHClientConfigItem> items = response.items;
                        if (items != null) {
                            for (int i = 0; i < items.size(); i++) {
                                // Only the first item with type 25 is used; without one, nothing
                                // loads.
                                if (items.get(i).type == 25) {
                                    String url = items.get(i).vstr + docId;
                                    documentUrl = HandleUrl.refactorUrl(url, getIntent());
                                    AppNavigator.doWebLoadUrl(webView, documentUrl);
                                    break;
                                }
                            }
                        }

                    }
                    // An ack of 1 with errorcode 12 posts SilenceLoginEvent; this method does not
                    // retry the config request itself.
                    if ((response != null)
                            && (response.responseStatus.ack == 1)
                            && (response.responseStatus.errorcode == 12)) {
                        //发起静默登录事件
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }


    /**
     * 调用 h5 方法
     */
    @Override
    public void hShare() {
        // Base-class share hook routed to the same path as the bottom share button.
        onShareClick();
    }

    /**
     * 显示分享弹窗
     *
     * @param model
     */
    private void showShareDialog(ShareModel model) {
        // Dialog mode is 1 once the document detail has arrived and -1 before that.
        ShareDialog dialog = new ShareDialog(this, documentDetail != null ? 1 : -1);
        // The share report is sent as soon as the dialog is built, before the user picks any
        // platform.
        shareDocument();
        dialog.initShareParams(model);
        // A failure while showing the dialog is caught so the page keeps running; the listener
        // below is still attached.
        try {
            dialog.show();
        } catch (Exception e) {
            new StringBuilder().append("NewsActicity--分享弹窗出错:").append(e.toString());
        }
        dialog.setClickPlatform(new ShareDialog.ShareClickListener() {
            @Override
            public void clickWhat(String event) {
                switch (event) {
                    case "sharedialog_click_sharecircle":
                        // Circle sharing needs versionCode 1 and a detail with basic data, and
                        // queries authority again because the result code also chooses the
                        // response: 0 opens the circle publish page, 1 explains the restriction
                        // using typeDesc, 2 reports no permission, others do nothing.
                        if (AppConfig.versionCode != 1) {
                            AppNavigator.goLogin(NewsActivity.this, 0, null);
                            return;
                        }
                        if (documentDetail == null || documentDetail.basic == null) {
                            ToastUtils2.show(NewsActivity.this, "暂不支持");
                            return;
                        }
                        LYHRequest authorityRequest = new LYHGetUserAuthorityRequest();
                        authorityRequest.head = AppNavigator.getHead();
                        HttpsRequestUtils.postJson(authorityRequest, new OnHttpResultListener() {
                            private void startCirclePublish(CircleShareBean shareBean, String url) {
                                shareBean.shareUrl = url;
                                Intent intent = new Intent(NewsActivity.this, CirclePublishActivity.class);
                                intent.putExtra("shareBean", shareBean);
                                startActivity(intent);
                            }

                            @Override
                            public void onResult(int errorNo, String strRet, JSONObject jsonRoot) {
                                if (errorNo == 0) {
                                    LYHGetUserAuthorityResponse authorityResponse = JSON.parseObject(strRet, LYHGetUserAuthorityResponse.class);
                                    if (authorityResponse != null && authorityResponse.responseStatus.ack == 0) {
                                        switch (authorityResponse.resultCode) {
                                            case 0:
                                                CircleShareBean shareBean = new CircleShareBean();
                                                shareBean.shareId = docId;
                                                shareBean.shareType = 1;
                                                shareBean.sharePic = (StringUtils.isEmpty(documentDetail.basic.picurl) ? "http://static.example/Icon-40@3x.png" : documentDetail.basic.picurl);
                                                shareBean.shareTitle = documentDetail.basic.title;
                                                // The timeline-method URL is tagged with stid 6 by
                                                // handleShareUrlAppendStid, which delivers the final
                                                // URL to startCirclePublish for the bean and Intent.
                                                String targetUrl = HandleUrl.refactorUrlWithShareMethod(documentUrl, "app_timeline");
                                                handleShareUrlAppendStid(targetUrl, "6", url -> startCirclePublish(shareBean, url));
                                                break;
                                            case 1:
                                                new AlertDialog.Builder(NewsActivity.this).setMessage(authorityResponse.typeDesc + "暂不支持发动态").setNegativeButton("好的", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    @SensorsDataInstrumented
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                                    }
                                                }).show();
                                                break;
                                            case 2:
                                                new AlertDialog.Builder(NewsActivity.this).setMessage("您暂无发动态权限").setNegativeButton("好的", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    @SensorsDataInstrumented
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                                    }
                                                }).show();
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                            }
                        });
                        break;
                    // The WeChat moment, mini-program and chat choices only record an analytics
                    // event carrying basic.docId, and only when the detail has one.
                    case "sharedialog_click_sharewechatmoment":
                        if (documentDetail != null && documentDetail.basic != null && documentDetail.basic.docId != null) {
                            BuryUtils.aliBury(AnalyticsEvents.forwardArticle + "朋友圈_" + documentDetail.basic.docId);
                        }
                        break;
                    case "sharedialog_click_shareminiprogram":
                        if (documentDetail != null && documentDetail.basic != null && documentDetail.basic.docId != null) {
                            BuryUtils.aliBury(AnalyticsEvents.forwardArticle + "微信小程序_" + documentDetail.basic.docId);
                        }
                        break;
                    case "sharedialog_click_sharewechat":
                        if (documentDetail != null && documentDetail.basic != null && documentDetail.basic.docId != null) {
                            BuryUtils.aliBury(AnalyticsEvents.forwardArticle + "微信_" + documentDetail.basic.docId);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * 上报文章分享
     */
    private void shareDocument() {
        LYHShareDocRequest request = new LYHShareDocRequest();
        request.head = AppNavigator.getRequestHead(this);
        // With docId 0 the request keeps its default docId; the response is ignored.
        if (docId != 0) {
            request.docId = docId;
        }

        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int errorNo, String strRet, JSONObject jsonRoot) {

            }
        });
    }

    @Override
    public void showShare(ShareModel model) {
        super.showShare(model);
    }

    /**
     * 签收红包
     *
     * @param hongbaoStatus
     */
    public void getHb(LYHHongbaoStatus hongbaoStatus) {
        // Signs the red packet through the Retrofit API and observes the result with this activity
        // as lifecycle owner, so delivery happens only while the activity is started;
        // onHbStatusResult picks the next screen.
        LYHSignHongbaoRequest request = new LYHSignHongbaoRequest();
        request.hongbaoId = hongbaoStatus.id;
        request.type = hongbaoStatus.type;
        request.head = AppNavigator.getHead();
        RetrofitClient.getApiService().signHongbaoResponse(request).observe(this, result -> onHbStatusResult(hongbaoStatus, result));
    }


    /**
     * 对评论星评
     */
    public void starComment(final int commentId, final int action) {
        // reportId is always 0; the comment id and action come from the starComment bridge
        // payload.
        LYHUserIdeaRequest request = new LYHUserIdeaRequest();
        request.head = AppNavigator.getHead(this);
        request.actionType = action;
        request.commentId = commentId;
        request.reportId = 0;
        request.docId = docId;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int errorNo, String strRet, JSONObject jsonRoot) {
                if (errorNo == 0) {
                    // Unlike the other callbacks, this one parses jsonRoot with GsonParser instead
                    // of strRet with fastjson.
                    LYHUserIdeaResponse response = new GsonParser<LYHUserIdeaResponse>(LYHUserIdeaResponse.class).parse(jsonRoot.toString());
                    if (response != null && response.responseStatus.ack == 0) {
                        Toast.makeText(NewsActivity.this, "star success", Toast.LENGTH_SHORT).show();
                    }
                    // Success shows a short toast; ack 1 with errorcode 12 posts
                    // SilenceLoginEvent.
                    if ((response != null)
                            && (response.responseStatus.ack == 1)
                            && (response.responseStatus.errorcode == 12)) {
                        //发起静默登录事件
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }


    /**
     * 点击 HB 逻辑处理
     *
     * @param hongbaoStatus
     * @param response
     */
    public void showHb(LYHHongbaoStatus hongbaoStatus, LYHSignHongbaoResponse response) {
        // One dialog instance, cancelable by back or outside touch, is created once and reused; it
        // receives the activity lifecycle.
        if (hbDialog == null) {
            hbDialog = new HBDialog(this, R.style.TipDialog1, getLifecycle());
            hbDialog.setCancelable(true);
            hbDialog.setCanceledOnTouchOutside(true);
        }
        hbDialog.show();
        // response is null when the packet opens straight from its status, and the sign result
        // when it came through getHb.
        hbDialog.setResponse(hongbaoStatus, response);
        if (!hbShown) {
            hbShown = true;
        }
    }

    /**
     * 结束加载占位动画
     */
    private void hideSpaceAnimation() {
        // Stretches spaceView vertically from 1x to 12x over 400 ms.
        ObjectAnimator mPointLightningAnim = ObjectAnimator.ofFloat(spaceView, "scaleY", 1, 12);
        mPointLightningAnim.setDuration(400);
        mPointLightningAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                spaceView.setVisibility(View.GONE);
                ((View) (spaceView.getParent())).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        mPointLightningAnim.start();
    }

    @Override
    public void initWeb() {
        super.initWeb();
        webView.setVerticalScrollBarEnabled(true);
        // commentClick is registered in initWeb; the handler requires versionCode 1, stores the
        // reply target's name and id, and opens the popup in reply mode.
        webView.registerHandler("commentClick", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                if (AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(NewsActivity.this, 0, null);
                    return;
                }
                Param param = JSON.parseObject(data, Param.class);
                // A payload that fails to parse throws out of this handler, since nothing here
                // catches it.
                H5CommentListItemClickedBean bean = JSON.parseObject(param.param, H5CommentListItemClickedBean.class);
                replyToName = bean.getName();
                replyCommentId = bean.getCommentId();
                showCommentPopup(false);
            }
        });
    }

    /**
     * RevealBackgroundView 状态变化
     *
     * @param i
     */
    @Override
    public void onStateChange(int i) {
        // Only state 2 shows the content layout; every other state keeps it invisible while it
        // still takes up space.
        if (2 == i) {
            layoutView.setVisibility(View.VISIBLE);
        } else {
            layoutView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 文章详情地址
     */
    public String getDocumentDetailUrl() {
        // Null until a URL arrives in the Intent or from the client config lookup.
        return documentUrl;
    }

    /**
     * 点击发布评论
     */
    @SensorsDataInstrumented
    private void onPublishClick(boolean isDocComment, View v) {
        // Local checks run before the server check: empty text shakes the publish button and
        // stops, and more than 300 characters shows a toast and stops. Example: 300 characters
        // pass, 301 are rejected. Each exit records the click itself because it returns early.
        commentContent = ViewExtKt.getTextWithOutNull(commentEdit);
        if (StringUtils.isEmpty(commentContent)) {
            YoYo.with(Techniques.Shake).duration(700).playOn(publishButton);
        }
        if (StringUtils.isEmpty(commentContent)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (commentContent.length() > 300) {
            Toast.makeText(getApplicationContext(), "评论字数超出上限", Toast.LENGTH_SHORT).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        checkCommentContent(commentContent, isDocComment);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setStatusBarVisible(boolean visible) {
        // Uses the mask form of setFlags, so only FLAG_FULLSCREEN is set or cleared and other
        // window flags stay untouched.
        int flags = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flags, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 按标签直接搜索
     *
     * @param data
     */
    private void openSearch(String data) {
        Intent intent = new Intent(NewsActivity.this, NewsSearchActivity.class);
        // directSearch true makes the search page start with the tag from the gotoSearch bridge
        // call.
        intent.putExtra("tag", data);
        intent.putExtra("directSearch", true);
        intent.putExtra(PageSourceHelper2.DEST_PAGE_LIST_KEY, PageSourceHelper2.getDestPage(1));
        startActivity(intent);
    }

    /**
     * 绑定稿件详情，
     * 1、根据点赞状态显示或隐藏
     * 2、根据收藏状态显示或隐藏
     * 3、根据评论状态显示与隐藏
     * 4、更新 评论数量，收藏数量，点赞数量
     *
     * @param documentDetail
     */
    private void bindDocumentDetail(LYHGetDocumentDetailResponse documentDetail) {
        // Expects userInfo and property to be non-null whenever the detail is. hasUpDocument 1
        // means liked; null or any other value leaves isLiked false.
        if (documentDetail == null) return;
        //是否已经点赞
        isLiked = false;
        if (documentDetail.userInfo.hasUpDocument != null) {
            isLiked = documentDetail.userInfo.hasUpDocument == 1;
        }
        likeIcon.setSelected(isLiked);
        int collectId = documentDetail.userInfo.collectId == null ? 0 : documentDetail.userInfo.collectId.intValue();
        setBtnFavoriteRes(collectId > 0);
        //点击收藏
        favoriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                toggleFavorite();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //是否能评论
        if (documentDetail.property.canComment == 0) {
            canComment = false;
        } else {
            canComment = true;
            //是否显示右上角小红点
            if (documentDetail.property.commentCount > 0) {
                commentNumBg.setVisibility(View.VISIBLE);
                commentCount = documentDetail.property.commentCount;
                commentNum.setText(documentDetail.property.commentCount + "");
            } else {
                commentNum.setText("");
                commentNumBg.setVisibility(View.GONE);
            }

        }
        //收藏数量
        collectCount = (documentDetail.property.collectCount == null) ? 0 : documentDetail.property.collectCount.intValue();
        upCount = (documentDetail.property.upCount == null) ? 0 : documentDetail.property.upCount.intValue();
        // A zero like count shows a text label instead of the number 0; the favorite count is
        // shown even when it is 0.
        if (upCount > 0) {
            // setCurrentText changes the TextSwitcher's visible text without playing its in and
            // out animations.
            likeNum.setCurrentText(upCount + "");
        } else {
            likeNum.setCurrentText("推荐");
        }
        favoriteNum.setCurrentText(collectCount + "");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Queues a leave item (actionType 2) for docDetail with the current docId, plus a
        // recommendType extension when one was supplied; onResume queues the matching actionType 1
        // item. The first onResume can run before the Detail bridge call replaces docId, so the
        // pair may carry different ids.
        LYHSetBuriedItem item = new LYHSetBuriedItem();
        item.actionType = 2;
        item.currentTime = System.currentTimeMillis();
        item.targetObject = "docDetail";
        List<String> ll = new ArrayList<>();
        ll.add(docId + "");
        item.params = ll;
        if (recommendType != 0) {
            List<LYHExtensionType> extensions = new ArrayList<>();
            LYHExtensionType type = new LYHExtensionType();
            type.name = "recommendType";
            type.value = "" + recommendType;
            extensions.add(type);
            item.extensions = extensions;
        }
        AppNavigator.addItem(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        LYHSetBuriedItem item = new LYHSetBuriedItem();
        item.actionType = 1;
        item.currentTime = System.currentTimeMillis();
        item.targetObject = "docDetail";
        List<String> ll = new ArrayList<>();
        ll.add(docId + "");
        if (recommendType != 0) {
            List<LYHExtensionType> extensions = new ArrayList<>();
            LYHExtensionType type = new LYHExtensionType();
            type.name = "recommendType";
            type.value = "" + recommendType;
            extensions.add(type);
            item.extensions = extensions;
        }
        item.params = ll;
        AppNavigator.addItem(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppNavigator.check();
    }

    private void onCheckTextResult(final String content, final boolean topLevel, int errorNo, String strRet, JSONObject jsonRoot) {
        if (errorNo == 0) {
            // A missing status counts as -1 and rejects the text; only status 0 passes.
            if (jsonRoot.optInt("status", -1) == 0) {
                // Submitting, forwarding and dismissing all start here without waiting for each
                // other, so the popup closes before the server answers the comment.
                submitComment(content, topLevel);
                postCommentToSocial(content);
                commentPopup.dismiss();
            } else {
                Toast.makeText(getApplicationContext(), "您提交的内容含不合法信息", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "提交失败，请稍后再试!", Toast.LENGTH_SHORT).show();
        }
    }

    private void onForwardResult(int errorNo, String strRet, JSONObject jsonRoot) {
        if (errorNo == 0) {
            LYHEditSocialextResponse response = JSON.parseObject(strRet, LYHEditSocialextResponse.class);
            // Success only records a forwarded event; a null parse, a non-zero ack or a transport
            // error all show the same failure toast.
            if (response != null && response.responseStatus.ack == 0) {
                BuryUtils.aliBury("文章详情_评论转发至动态_已转发_" + docId);
            } else {
                ToastUtils2.show(NewsActivity.this, "评论转发失败");
            }
        } else {
            ToastUtils2.show(NewsActivity.this, "评论转发失败");
        }
    }

    private void onCommentResult(final String text, int errorNo, String strRet, JSONObject jsonRoot) {
        if (errorNo == 0) {
            LYHEditCommentResponse response = JSON.parseObject(strRet, LYHEditCommentResponse.class);
            if (response != null && response.responseStatus.ack == 0) {
                // Completes a task-center mission using the mcode Intent extra, the comment text
                // and docId, then tracks, toasts and posts IntegrationEvent.
                AppNavigator.doneMissionTaskCenter("mdoc", getIntent().getStringExtra("mcode"), text, String.valueOf(docId), true, null);
                trackPassageButtonClick("评论");
                ToastUtils2.show(NewsActivity.this, "评论稍后显示");
                EventBus.getDefault().post(new IntegrationEvent());
                // After one second the count is raised locally and the page is asked to reload its
                // comments. Example: commentCount 4 shows 5 even before the page refreshes. The
                // delayed task can run after the activity has finished, so the page call is
                // guarded by isActivityExist.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commentCount++;
                        commentNum.setCurrentText(commentCount + "");
                        if (AppNavigator.isActivityExist(NewsActivity.this)) {
                            webView.callHandler("refreshCommentsList", "11", new CallBackFunction() {
                                @Override
                                public void onCallBack(String data) {

                                }
                            });
                        }
                    }
                }, 1000);
            } else if ((response != null) && (1 == response.responseStatus.ack)) {
                // An ack of 1 shows the server message; other failures and transport errors are
                // silent.
                int errorCode = response.responseStatus.errorcode;
                ToastUtils2.show(NewsActivity.this, response.responseStatus.errormessage + "", 500);
            }

        }
    }

    private void onHbStatusResult(LYHHongbaoStatus hongbaoStatus, ApiResponse<LYHSignHongbaoResponse> result) {
        // Success with errorcode 0 shows the dialog with the sign result; errorcode 90 opens the
        // packet detail page with id and type as strings; any other body also reaches showHb. A
        // null body does nothing.
        if (result.isSuccessful() && result.body.responseStatus.errorcode == 0) {
            showHb(hongbaoStatus, result.body);
        } else if (result.body != null) {
            if (result.body.responseStatus.errorcode == 90) {
                Intent intent = new Intent(NewsActivity.this, HBDetailActivity.class);
                intent.putExtra("id", "" + hongbaoStatus.id);
                intent.putExtra("type", "" + hongbaoStatus.type);
                startActivity(intent);
            } else {
                showHb(hongbaoStatus, result.body);
            }
        }
    }

    @SensorsDataInstrumented
    private void onForwardCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only ticking the box is logged; unticking records just the generic click.
        if (isChecked) {
            BuryUtils.aliBury("文章详情_评论转发至动态_Click_已选_" + docId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    private void trackPassageButtonClick(String btn) {
        PassageButtonPageContent content = new PassageButtonPageContent();
        content.buttonName = btn;
        // Sends a PassageButtonClick page content with the button label and no channel name
        // through trackH5BuriedPointSetPageContent.
        content.channelName = null;
        trackH5BuriedPointSetPageContent("PassageButtonClick", content);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // super.onClick runs first so views handled by the base class still get their behavior
        // before this switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.civ:
            case R.id.tv_person_info:
            case R.id.tv_subscribe_count: {
                Intent intent = new Intent(this, ColumnDetailActivity.class);
                // Opens the first columnist's page; documentDetail must be loaded with at least
                // one columnist whose ID is set, or this throws.
                intent.putExtra("columnistId", "" + documentDetail.columnists.get(0).ID.intValue());
                startActivity(intent);
                break;
            }
            case R.id.tv_comment:
                // The comment box requires versionCode 1 and queues a documentComment item before
                // login; it then needs canComment, which only bindDocumentDetail sets.
                if (AppConfig.versionCode != 1) {
                    LYHSetBuriedItem item = new LYHSetBuriedItem();
                    item.actionType = 3;
                    item.currentTime = System.currentTimeMillis();
                    item.targetObject = "documentComment";
                    item.contentType = 5;
                    List<String> ll = new ArrayList();
                    ll.add(docId + "");
                    item.params = ll;
                    AppNavigator.addItem(item);
                    AppNavigator.goLogin(NewsActivity.this, 0, null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (!canComment) {
                    ToastUtils2.show(NewsActivity.this, "暂未开通评论权限!");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                showCommentPopup(true);
                break;
            case R.id.fl_comment_num:
                if (!canComment) {
                    ToastUtils2.show(NewsActivity.this, "暂未开通评论权限!");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The comment counter asks the page to scroll to its comments block instead of
                // opening the popup.
                webView.callHandler("scrollToCommentsBlock", "11", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {

                    }
                });
                break;
            case R.id.fl_share:
                onShareClick();
                break;
            case R.id.fl_like:
                // Only versionCode 0 diverts to login, and the queued item is labeled
                // documentCollect even though this is the like button; otherwise the next action
                // is the opposite of isLiked.
                if (AppConfig.versionCode == 0) {
                    LYHSetBuriedItem item = new LYHSetBuriedItem();
                    item.actionType = 3;
                    item.currentTime = System.currentTimeMillis();
                    item.targetObject = "documentCollect";
                    item.contentType = 5;
                    List<String> ll = new ArrayList();
                    ll.add(docId + "");
                    item.params = ll;
                    AppNavigator.addItem(item);
                    AppNavigator.goLogin(NewsActivity.this, 0, null);
                } else {
                    requestLike(isLiked ? 2 : 1);
                }
                break;
            default:
                break;
        }
        // Shared click record for branches that break out of the switch; the early returns above
        // record it themselves.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 底部请求收藏或者取消收藏
     *
     * @param action       收藏或取消收藏  1:收藏，2：取消收藏
     * @param collectState 收藏 id，取消收藏时使用
     */
    private void requestCollect(final int action, final int collectState) {
        // collectState is sent only for a cancel (action 2) as the collect id. On ack 0 the
        // counter and icon update and collectStatus switches to the opposite action; ack 1 with
        // errorcode 12 only records a failure item, and other failures are silent.
        LYHCollectDocumentRequest request = new LYHCollectDocumentRequest();
        request.head = AppNavigator.getHead(this);
        request.actionType = action;
        request.docId = docId;
        if (2 == action) {//取消收藏
            request.collectId = collectState;
        }

        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int errorNo, String strRet, JSONObject jsonRoot) {
                if (errorNo == 0) {
                    LYHCollectDocumentResponse response = JSON.parseObject(strRet, LYHCollectDocumentResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        if (2 == action) {//取消收藏
                            collectCount--;
                            // Cancel decrements the local count and updates it without animation.
                            favoriteNum.setCurrentText(collectCount + "");
                        } else {//收藏
                            collectCount++;
                            // setText on a TextSwitcher plays the switch animation, unlike
                            // setCurrentText on the cancel path.
                            favoriteNum.setText(collectCount + "");
                        }
                        if (2 == action) {//取消收藏
                            AppNavigator.showToast(NewsActivity.this, getResources().getString(R.string.collection_cancel));
                            trackPassageButtonClick("取消收藏");
                            setBtnFavoriteRes(false);
                            AppNavigator.setBuriedData(NewsActivity.this, 4, 8, "资讯详情收藏或者取消收藏成功", 8, "NewsDetailActivity");
                            collectStatus = 1;
                            if (documentDetail != null && documentDetail.userInfo != null && documentDetail.userInfo.collectId != null) {
                                // Zeroing collectId makes collectIdOrZero report not collected,
                                // should collectStatus ever be reset to 0.
                                documentDetail.userInfo.collectId = 0;
                            }
                        } else if (1 == action) {
                            AppNavigator.showToast(NewsActivity.this, getResources().getString(R.string.collection_success));
                            trackPassageButtonClick("收藏");
                            AppNavigator.setBuriedData(NewsActivity.this, 1, 7, "资讯详情请求收藏资讯", 7, "NewsDetailActivity");
                            setBtnFavoriteRes(true);
                            // The displayed count is then replaced by the server's collectCount,
                            // while the field keeps the local value. Example: local 5 becomes 6
                            // and the view shows whatever count the server returned.
                            favoriteNum.setCurrentText(+response.collectCount + "");
                            collectStatus = 2;
                            if (documentDetail != null && documentDetail.userInfo != null) {
                                // Stores the server's new collectId, so a later cancel sends the
                                // right id.
                                documentDetail.userInfo.collectId = response.collectId;
                            }
                        }
                    } else if ((response != null) && (1 == response.responseStatus.ack) && (12 == response.responseStatus.errorcode)) {
                        AppNavigator.setBuriedData(NewsActivity.this, 1, 7, "资讯详情请求收藏失败", 9, "NewsDetailActivity");
                    }
                }
            }
        });
    }
}
