/*
 * Shows one document, picked by an id from the launching intent, and lets the user act on it.
 * initViews reads the id, builds the views, creates the WebView in code and shows a loading
 * dialog. initData then requests the detail, and the reply is kept in detailResponse for the
 * binders and click handlers to read. loadHtmlContent binds the bottom bar and loads the body into
 * the WebView; only when that page finishes does renderDetail fill the header, tags, votes,
 * attachments, column card and meeting button. Collect, like, comment, vote, attachment collect,
 * forward, share and sign-up each post a JSON request and update the views from the reply, and
 * several of them answer ack 1 with errorcode 12 with a silent login followed by a retry.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomButtonsController;

import cn.bingoogolapple.badgeview.BGABadgeFrameLayout;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.AttachmentAdapter3;
import com.zalralio.h_doctor.adapter.ItemCaseSupplyAdapter;
import com.zalralio.h_doctor.adapter.ItemRelativeNewsAdapter;
import com.zalralio.h_doctor.bean.FirstEvent;
import com.zalralio.h_doctor.bean.IntegrationEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHAttachmentItem;
import com.zalralio.h_doctor.models.LYHCollectAttachmentRequest;
import com.zalralio.h_doctor.models.LYHCollectAttachmentResponse;
import com.zalralio.h_doctor.models.LYHCollectDocumentRequest;
import com.zalralio.h_doctor.models.LYHCollectDocumentResponse;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.models.LYHCommentDocumentRequest;
import com.zalralio.h_doctor.models.LYHCommentDocumentResponse;
import com.zalralio.h_doctor.models.LYHCommentInfo;
import com.zalralio.h_doctor.models.LYHCommitVoteGroup;
import com.zalralio.h_doctor.models.LYHCommitVoteRequest;
import com.zalralio.h_doctor.models.LYHCommitVoteResponse;
import com.zalralio.h_doctor.models.LYHDocumentBasicInfo;
import com.zalralio.h_doctor.models.LYHDocumentUserInfo;
import com.zalralio.h_doctor.models.LYHEditCommentRequest;
import com.zalralio.h_doctor.models.LYHEditCommentResponse;
import com.zalralio.h_doctor.models.LYHEditDocumentRequest;
import com.zalralio.h_doctor.models.LYHEditDocumentResponse;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailResponse;
import com.zalralio.h_doctor.models.LYHMasterInfo;
import com.zalralio.h_doctor.models.LYHNewComment;
import com.zalralio.h_doctor.models.LYHRelatedReadingRequest;
import com.zalralio.h_doctor.models.LYHRelatedReadingResponse;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHShareDocRequest;
import com.zalralio.h_doctor.models.LYHSignUPOpenClassRequest;
import com.zalralio.h_doctor.models.LYHSignUPOpenClassResponse;
import com.zalralio.h_doctor.models.LYHSilenceLoginRequest;
import com.zalralio.h_doctor.models.LYHSilenceLoginResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.NewsDetailPopup;
import com.zalralio.h_doctor.view.CircleImageView;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.zalralio.h_doctor.view.LoginDialog;
import com.zalralio.h_doctor.view.TitleView;
import com.zalralio.h_doctor.view.VoteResultview;
import com.zalralio.h_doctor.view.animateLike.SmallBang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * Document detail screen. The body goes into a WebView built in code, while the favorite, like,
 * comment, vote, attachment, column and meeting views are bound from one
 * LYHGetDocumentDetailResponse. Receives vote clicks from VoteResultview and collect confirmations
 * from AttachmentAdapter3.
 */
public class ChemoIntroductionActivity extends BaseAcitivty implements VoteResultview.VoteClickListener, AttachmentAdapter3.OnConfirmClickListener {
    InputMethodManager inputMethodManager;

    /**
     * Null until the first detail reply with ack 0 arrives, and set only by requestDocumentDetail.
     * Readers other than showShareDialog and renderDetail dereference it directly, so they must
     * run only after a successful load.
     */
    private LYHGetDocumentDetailResponse detailResponse;

    /**
     * Taken from the intent in initViews and 0 when no usable id was passed. It is sent with the
     * document requests and appended to detailUrl for sharing.
     */
    private int docId;


    /**
     * Holds the next collect action to send: 1 means collect and 2 means cancel. 0 means it is not
     * decided yet, so onFavoriteClick derives it from the loaded collectId. Each successful reply
     * then flips it: a collect leaves 2 and a cancel leaves 1.
     */
    private int favoriteState = 0;
    private Intent intent;

    private BGABadgeFrameLayout shareBadgeLayout;
    private View bottomView;
    private FrameLayout favoriteLayout;
    private ImageView favoriteIcon;
    private FrameLayout likeLayout;
    private ImageView likeIcon;
    private TextSwitcher likeNumSwitcher;
    private TextSwitcher favoriteNumSwitcher;
    private TextSwitcher commentNumSwitcher;
    private BGABadgeFrameLayout commentsBadgeLayout;
    private ImageView commentIcon;
    private TextView commentLabel;
    private FrameLayout commentLayout;

    private LYHCommitVoteResponse voteResponse;
    /**
     * Raw "docType" string extra from the intent, separate from the numeric docType in the detail.
     * renderDetail shows the send-to button for a type 9 document only when this equals
     * "otherDocs".
     */
    private String docType;
    private TitleView titleBar;
    private WebView webView;
    private FrameLayout webContainer;
    private LinearLayout normalHeader;
    private TextView titleView;
    private TextView timeView;
    private TextView collectNumView;
    private TextView commentNumView;

    private LinearLayout digestLayout;
    private TextView digestView;
    private View unusedView1;
    private ListView relatedList;
    private ItemRelativeNewsAdapter relatedAdapter;
    /**
     * Backing list for relatedAdapter. The adapter holds this same list object, so it is filled in
     * place and followed by notifyDataSetChanged rather than replaced.
     */
    private ArrayList relatedItems;
    private String htmlContent;

    private View unusedView2;
    private List<LYHCommentInfo> commentInfos;

    /**
     * Trimmed text of the comment field, read again on each publish click.
     */
    private String commentText;

    /**
     * Sign-up id for the open class. Above 0 means the user is signed up, so the next sign-up
     * reply is treated as a cancel. renderDetail sets it only when the detail carries a non-null
     * voteGroups list.
     */
    private int signUpId;
    private Button signUpButton;
    private FrameLayout openClassLayout;

    private LinearLayout caseSupplyLayout;
    private TextView caseTitleView;
    private ListView caseSupplyList;
    private ItemCaseSupplyAdapter caseSupplyAdapter;
    private TextView tagView1;
    private TextView tagView2;
    private FrameLayout sendToLayout;
    private Button sendToButton;
    private FrameLayout columnLayout;
    private CircleImageView columnHead;
    private TextView columnNameView;
    private TextView columnCountView;
    private TextView columnSummaryView;
    private NewsDetailPopup sharePopup;


    /**
     * 1 when the detail says the user already recommended this document; the like button then
     * ignores clicks. It is set only in bindDetailViews.
     */
    private int upState;
    private LYHDocumentUserInfo userInfo;
    private int unusedState;
    /**
     * Collect count shown in favoriteNumSwitcher. It is seeded from the detail and then moved by
     * one on each successful collect or cancel.
     */
    private int collectCount;
    /**
     * Id of the first columnist. 0 means none, and a click on the column card then opens nothing.
     */
    private int columnId;
    private View unusedView3;
    private ListView attachmentList;
    private AttachmentAdapter3 attachmentAdapter;
    /**
     * Backing list for attachmentAdapter, filled from detailResponse.attachment. onConfirmClick
     * clears and refills this same object so the adapter keeps its reference.
     */
    private List<LYHAttachmentItem> attachments;
    private EditText commentEdit;
    private Button publishButton;

    private SmallBang smallBang;
    private FrameLayout rootLayout;
    private LoadingDialog loadingDialog;

    /**
     * Comment input popup. showPop builds a new one on each call, and onPause dismisses the
     * current one.
     */
    private PopupWindow commentPopup;

    private LoginDialog loginDialog;
    List<LYHMasterInfo> masters;

    /**
     * Share link prefix with docId appended. For example, docId 42 gives AppConfig.requestUrl
     * followed by "/doc/detail?id=42".
     */
    public String detailUrl = AppConfig.requestUrl + "/doc/detail?id=";
    private ImageView unusedImage = null;

    /**
     * Title passed to CommentDetailActivity. It is built with + "", so a null title becomes the
     * text "null".
     */
    String docTitle;
    private LinearLayout meetingLayout;
    private Button meetingButton;
    private VoteResultview voteResult;


    /**
     * Collects (type 1) or un-collects (type 2) one attachment, as chosen by onConfirmClick from
     * the item's hasCollection. A reply with ack 0 shows a toast chosen by type, other acks show
     * nothing, and a network failure shows a generic error toast. The attachment list itself is
     * updated by onConfirmClick, not here.
     */
    private void collectAttachment(int attachmentId, final int type) {
        LYHCollectAttachmentRequest msg = new LYHCollectAttachmentRequest();
        msg.head = AppNavigator.getRequestHead(this);
        msg.attachmentId = attachmentId;
        msg.actionType = type;
        LogUtils.d("collectAttachmentRequest", JSON.toJSON(msg));
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + msg.path)
                .content(JSON.toJSONString(msg))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getApplicationContext(), "\u7f51\u7edc\u9519\u8bef", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHCollectAttachmentResponse msg = JSON.parseObject(response,
                                LYHCollectAttachmentResponse.class);
                        if (msg.responseStatus.ack.intValue() == 0) {
                            if (type == 1) {
                                ToastUtils2.show(getApplicationContext(), "\u6536\u85cf\u6210\u529f");
                            } else {
                                ToastUtils2.show(getApplicationContext(), "\u53d6\u6d88\u6536\u85cf\u6210\u529f");
                            }
                        }
                    }
                });
    }

    /**
     * Sends the document action with actionType 1 for docId. The like button calls this once the
     * user is logged in and has not liked yet. On ack 0 it records the event, plays the burst on
     * likeIcon, swaps in the liked icon and shows the count plus one.
     */
    private void commentDocument() {
        LYHCommentDocumentRequest msg = new LYHCommentDocumentRequest();
        msg.head = AppNavigator.getRequestHead(this);
        msg.actionType = 1;
        msg.docId = docId;
        LogUtils.d("commentDocumentRequest", JSON.toJSONString(msg));
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + msg.path)
                .content(JSON.toJSONString(msg))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getApplicationContext(), "\u7f51\u7edc\u9519\u8bef", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHCommentDocumentResponse msg = JSON.parseObject(response, LYHCommentDocumentResponse.class);
                        if (msg.responseStatus.ack.intValue() == 0) {

                            AppNavigator.setBuriedData(ChemoIntroductionActivity.this, 1, 3, "\u8d44\u8baf\u8be6\u60c5\u70b9\u8d5e\u6210\u529f", 5, "NewsDetailActivity");
                            ToastUtils2.show(ChemoIntroductionActivity.this, getString(R.string.news_star_success), 500);
                            smallBang.bang(likeIcon);
                            Glide.with(getApplicationContext()).load(R.drawable.ic_news_liked).into(likeIcon);
                            // The shown number is upCount + 1 from the loaded detail. A missing
                            // property or count, or a sum of 0 or less, shows the fixed label
                            // instead. For example, upCount 7 shows "8", while upCount -1 gives 0
                            // and shows the label.
                            if (detailResponse.property == null || detailResponse.property.upCount == null) {
                                likeNumSwitcher.setCurrentText("\u63a8\u8350");
                            } else if (detailResponse.property.upCount.intValue() + 1 > 0) {
                                likeNumSwitcher.setCurrentText((detailResponse.property.upCount.intValue() + 1) + "");
                            } else {
                                likeNumSwitcher.setCurrentText("\u63a8\u8350");
                            }

                        }
                    }
                });
    }

    /**
     * Posts the loaded document as a new one that references docId (actionType 1), sending
     * detailResponse.basic as its content. It is reached from the send-to button, which
     * renderDetail makes visible only for a type 9 document opened with "otherDocs". Only a
     * success toast is shown.
     */
    private void forwardDocument() {
        LYHEditDocumentRequest msg = new LYHEditDocumentRequest();
        msg.head = AppNavigator.getRequestHead(this);
        msg.documentInfo = detailResponse.basic;
        msg.referenceDocId = docId;
        msg.actionType = 1;
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + msg.path)
                .content(JSON.toJSONString(msg))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getApplicationContext(), "\u7f51\u7edc\u9519\u8bef", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHEditDocumentResponse msg = JSON.parseObject(response, LYHEditDocumentResponse.class);
                        if (msg.responseStatus.ack.intValue() == 0) {
                            ToastUtils2.show(getApplicationContext(), "\u8f6c\u53d1\u6210\u529f");
                        }
                    }
                });
    }


    /**
     * Precondition: detailResponse with userInfo must be loaded. When logged out, only
     * the login dialog is built and no request is sent.
     */
    private void onFavoriteClick() {
        if (AppConfig.versionCode == 0) {
            loginDialog = new LoginDialog(ChemoIntroductionActivity.this, rootLayout, 2);
        } else {
            int collectId = detailResponse.userInfo.collectId == null ? 0 : detailResponse.userInfo.collectId.intValue();
            // Deriving the action only from state 0 means later clicks use the state left by the
            // last successful reply rather than reading collectId again. For example, collectId 15
            // gives 2 (cancel), and a null or 0 id gives 1 (collect).
            if (favoriteState == 0) {
                if (collectId > 0) {
                    favoriteState = 2;
                } else {
                    favoriteState = 1;
                }
            }
            collectDocumentAction(favoriteState, collectId);
        }
    }

    private String escapeUrl(String url) {
        StringBuilder builder = new StringBuilder(url.length());

        for (char c : url.toCharArray()) {
            if (c == '\'') {
                builder.append("\'");
            } else if (c == '?') {
                builder.append("\u003F");
            } else if (c == '#') {
                builder.append("\u0023");
            } else if (c == '%') {
                builder.append("\u0025");
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Posts a collect or cancel and applies the reply to the star icon, the switcher count,
     * collectNumView and favoriteState. A transport failure (code other than 0) or an error ack
     * other than session expiry leaves everything unchanged. action and colloctId are passed
     * through only so that a session-expired reply can replay the same call.
     */
    private void postCollectDocument(LYHCollectDocumentRequest msg, final int action, final int colloctId) {
        LogUtils.d("CollectDocumentRequest", JSON.toJSONString(msg));
        HttpsRequestUtils.postJson(this, msg, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String data, JSONObject json) {
                LogUtils.d("getArticleCollectCancel", "" + json);
                if (code == 0) {
                    LYHCollectDocumentResponse msg = JSON.parseObject(data, LYHCollectDocumentResponse.class);
                    if (msg != null && msg.responseStatus.ack.intValue() == 0) {
                        smallBang.bang(favoriteIcon);

                        if (2 == action) {
                            // The count is adjusted locally from the field before the server's
                            // figure is used. For example, with collectCount 5 a cancel shows 4. A
                            // collect animates to 6, then the collect branch below overwrites the
                            // switcher with msg.collectCount.
                            collectCount--;
                            favoriteNumSwitcher.setCurrentText(collectCount + "");
                        } else {
                            collectCount++;
                            favoriteNumSwitcher.setText("" + collectCount);
                        }
                        if (2 == action) {
                            AppNavigator.showToast(ChemoIntroductionActivity.this, getResources().getString(R.string.collection_cancel));
                            setBtnFavoriteRes(false);
                            AppNavigator.setBuriedData(ChemoIntroductionActivity.this
                                    , 4, 8, "\u8d44\u8baf\u8be6\u60c5\u6536\u85cf\u6216\u8005\u53d6\u6d88\u6536\u85cf\u6210\u529f", 8,
                                    "NewsDetailActivity");
                            // collectNumView is hidden when the server count reaches 0, but its
                            // text is still refreshed; a later collect makes it visible again.
                            if (msg.collectCount.intValue() == 0) {
                                collectNumView.setVisibility(View.GONE);
                            }
                            collectNumView.setText(String.format(getResources().getString(R.string.collect_number), msg.collectCount));
                            favoriteState = 1;
                        } else if (1 == action) {
                            AppNavigator.showToast(ChemoIntroductionActivity.this, getResources().getString(R.string.collection_success));
                            AppNavigator.setBuriedData(ChemoIntroductionActivity.this
                                    , 1, 7, "\u8d44\u8baf\u8be6\u60c5\u8bf7\u6c42\u6536\u85cf\u8d44\u8baf", 7,
                                    "NewsDetailActivity");
                            setBtnFavoriteRes(true);
                            collectNumView.setVisibility(View.VISIBLE);
                            favoriteNumSwitcher.setCurrentText(msg.collectCount.intValue() + "");
                            collectNumView.setText(String.format(getResources().getString(R.string.collect_number), msg.collectCount));
                            // Stores the new collectId so that a following cancel in
                            // collectDocumentAction has an id to send.
                            detailResponse.userInfo.collectId = msg.collectId;
                            favoriteState = 2;

                        }
                    } else {
                        // Session expired: log in silently, then retry the collect action
                        if (msg != null && 1 == msg.responseStatus.ack.intValue() && 12 == msg.responseStatus.errorcode.intValue()) {
                            // Replay type 2 sends this same action again after the login. The
                            // analytics event is recorded whether or not the login succeeds.
                            silentLoginThenRetry(2, action, colloctId);
                            AppNavigator.setBuriedData(ChemoIntroductionActivity.this
                                    , 1, 7, "\u8d44\u8baf\u8be6\u60c5\u8bf7\u6c42\u6536\u85cf\u5931\u8d25",
                                    9, "NewsDetailActivity");
                        }
                    }
                }
            }
        });
    }

    private void loadRelatedReading() {
        LYHRelatedReadingRequest msg = new LYHRelatedReadingRequest();
        msg.head = AppNavigator.getRequestHead(this);
        msg.docID = docId;
        LogUtils.d("RelatedReadingRequest", JSON.toJSONString(msg));
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + msg.path)
                .content(JSON.toJSONString(msg))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHRelatedReadingResponse msg = JSON.parseObject(response, LYHRelatedReadingResponse.class);
                        if (msg.responseStatus.ack.intValue() == 0) {
                            AppNavigator.setBuriedData(ChemoIntroductionActivity.this
                                    , 1, 3, "\u54a8\u8be2\u8be6\u60c5\u70b9\u51fb\u76f8\u5173\u9605\u8bfb",
                                    6, "NewsDetailActivity");
                            if (msg.items != null && msg.items.size() > 0) {
                                relatedList.setVisibility(View.VISIBLE);
                                relatedItems.addAll(msg.items);
                                relatedAdapter.notifyDataSetChanged();
                                AppNavigator.setListViewHeightBasedOnChildren(relatedList);
                            }
                        }
                    }
                });
    }

    /**
     * collectId is sent only for a cancel and is read from the loaded detail, which a collect's
     * reply updates, not from colloctId.
     * colloctId is only carried along for the retry after a silent login.
     */
    private void collectDocumentAction(int action, int colloctId) {
        LYHCollectDocumentRequest msg = new LYHCollectDocumentRequest();
        msg.head = AppNavigator.getHead(this);
        msg.actionType = action;
        msg.docId = docId;
        // A cancel needs detailResponse.userInfo.collectId to be non-null. onFavoriteClick chooses
        // 2 only when that id was above 0 or a collect reply has set it.
        if (2 == action) {
            msg.collectId = detailResponse.userInfo.collectId.intValue();
        }
        postCollectDocument(msg, action, colloctId);
    }

    /**
     * Sends the detail request and routes the reply. Ack 0 stores it and starts rendering. Ack 1
     * with errorcode 12 starts a silent login that reloads the detail. Anything else, including a
     * transport failure, only dismisses the loading dialog. On the success path the dialog is
     * dismissed later by renderDetail.
     */
    private void requestDocumentDetail(LYHGetDocumentDetailRequest msg) {
        LogUtils.d("json", JSON.toJSONString(msg));
        HttpsRequestUtils.postJson(this, msg, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String data, JSONObject json) {
                if (code == 0) {
                    LYHGetDocumentDetailResponse detailMsg = JSON.parseObject(data, LYHGetDocumentDetailResponse.class);
                    LogUtils.d("LYHGetDocumentDetailResponse", JSON.toJSONString(detailMsg));
                    relatedList.postDelayed(new Runnable() {
                        public void run() {
                        }
                    }, 500);

                    if (detailMsg != null && detailMsg.responseStatus.ack.intValue() == 0) {

                        if (loadingDialog != null) {
                            loadingDialog.isShowing();
                        }
                        // Stored before loadHtmlContent runs, because that method, bindDetailViews
                        // and the later renderDetail all read the field rather than taking the
                        // reply as an argument.
                        detailResponse = detailMsg;
                        if (detailResponse != null && detailResponse.basic != null) {
                            loadHtmlContent();
                            // The field is seeded after bindDetailViews has drawn the switcher
                            // from its own local copy of the same count. property.collectCount
                            // must be non-null here.
                            collectCount = detailResponse.property.collectCount.intValue();
                        }
                    } else if (detailMsg != null && 1 == detailMsg.responseStatus.ack.intValue()
                            && 12 == detailMsg.responseStatus.errorcode.intValue()) {
                        // The dialog is dismissed now because the reload after login does not show
                        // it again.
                        silentLoginThenRetry(1, 0, 0);
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    } else {
                        if (ChemoIntroductionActivity.this != null && !ChemoIntroductionActivity.this.isFinishing()) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                } else {
                    // The isFinishing check keeps the dialog from being touched while the activity
                    // is closing.
                    if (ChemoIntroductionActivity.this != null && !ChemoIntroductionActivity.this.isFinishing()) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the detail request from docId with the getHead header. It is called from initData,
     * after a vote reply with no groups, and after a silent login of type 1 or 3.
     */
    private void loadDocumentDetail() {
        LYHGetDocumentDetailRequest msg = new LYHGetDocumentDetailRequest();
        msg.head = AppNavigator.getHead(this);
        msg.docId = docId;
        requestDocumentDetail(msg);
    }


    /**
     * Posts a vote and redraws voteResult from the first group in the reply. An ack-0 reply with
     * no groups triggers a full detail reload instead, which redraws through renderDetail once the
     * page loads again. On session expiry the detail is reloaded after login; the vote is not
     * resent.
     */
    private void submitVote(LYHCommitVoteRequest msg) {
        HttpsRequestUtils.postJson(this, msg, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String data, JSONObject json) {
                if (code == 0) {
                    LYHCommitVoteResponse msg = JSON.parseObject(data, LYHCommitVoteResponse.class);
                    LogUtils.d("LYHCommitVoteResponse", JSON.toJSONString(msg));
                    if (msg != null && msg.responseStatus.ack.intValue() == 0) {
                        voteResponse = msg;
                        voteResult.removeAllViews();
                        if (voteResponse.voteGroups == null || voteResponse.voteGroups.size() == 0) {
                            loadDocumentDetail();
                            return;
                        }
                        int state;
                        // endTime is in seconds and is compared in milliseconds. The L suffix
                        // makes the product a long, so values above 2,147,483 seconds do not wrap.
                        // A passed end gives state 2, otherwise 1. For example, endTime 100
                        // becomes 100000 ms, which is long past, so the state is 2.
                        if (voteResponse.voteGroups.get(0).endTime * 1000L < System.currentTimeMillis()) {
                            state = 2;
                        } else {
                            state = 1;
                        }
                        boolean isShow = voteResponse.voteGroups.get(0).isShow.intValue() == 1 ? true : false;
                        voteResult.setData(voteResponse.voteGroups.get(0), isShow, state);

                    } else {
                        if (msg != null && 1 == msg.responseStatus.ack.intValue()
                                && 12 == msg.responseStatus.errorcode.intValue()) {
                            silentLoginThenRetry(1, 0, 0);
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts the comment. On ack 0 it adds one to the local commentCount, shows it, posts an
     * IntegrationEvent and, one second later, opens CommentDetailActivity with the updated detail.
     * The reply is parsed from the JSONObject through GsonParser rather than from data. On session
     * expiry the detail is reloaded after login; the comment is not resent.
     */
    private void submitComment(LYHEditCommentRequest msg) {
        String json = JSON.toJSONString(msg);
        HttpsRequestUtils.postJson(this, msg, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String data, JSONObject json) {
                if (code == 0) {
                    LYHEditCommentResponse msg = new GsonParser<>(LYHEditCommentResponse.class).parse(json.toString());
                    if (msg != null && msg.responseStatus.ack.intValue() == 0) {
                        // For example, commentCount 4 becomes 5 and comment_number is formatted
                        // with 5. The sum is stored back into the property, so detailResponse
                        // carries it to CommentDetailActivity.
                        detailResponse.property.commentCount = detailResponse.property.commentCount.intValue() + 1;
                        commentNumView.setText(String.format(getResources().getString(R.string.comment_number), detailResponse.property.commentCount));
                        commentNumView.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new IntegrationEvent());
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // Launched with startActivity rather than for a result, so
                                // onActivityResult is not involved when the user comes back from
                                // this screen.
                                Intent intent = new Intent(ChemoIntroductionActivity.this, CommentDetailActivity.class);
                                intent.putExtra("docId", docId + "");
                                intent.putExtra("document", detailResponse);
                                intent.putExtra("title", docTitle);
                                startActivity(intent);
                                AppNavigator.setBuriedData(ChemoIntroductionActivity.this, 1, 3, "\u8d44\u8baf\u8be6\u60c5\u91cc\u9762\u53d1\u5e03\u8bc4\u8bba", 17, "NewsDetailActivity");
                            }
                        }, 1000);

                    } else {
                        if (msg != null && 1 == msg.responseStatus.ack.intValue()
                                && 12 == msg.responseStatus.errorcode.intValue()) {
                            silentLoginThenRetry(1, 0, 0);
                        }
                    }
                }
            }
        });
    }

    /**
     * Wraps the text as a new top-level comment on docId, with originId 0, commentId 0 and
     * actionType 1. Emptiness and length are checked earlier in showPop.
     */
    private void sendComment(String commentText) {
        LYHNewComment newComment = new LYHNewComment();

        newComment.content = commentText;
        newComment.docId = docId;
        newComment.originId = 0;

        LYHEditCommentRequest msg = new LYHEditCommentRequest();
        msg.actionType = 1;
        msg.commentId = 0;
        msg.comment = newComment;
        msg.head = AppNavigator.getHead(this);

        String json = JSON.toJSONString(msg);

        submitComment(msg);
    }


    /**
     * reuqestType 1 and 3 reload the document detail; 2 replays the collect action with the same
     * action and colloctId. The new auth values are persisted and copied into AppConfig before any
     * retry is issued. If the silent login fails, nothing is retried and nothing is shown.
     */
    private void requestSilenceLogin(LYHSilenceLoginRequest msg, final int reuqestType, final int action, final int colloctId) {
        HttpsRequestUtils.postJson(this, msg, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String data, JSONObject json) {
                if (code == 0) {
                    LYHSilenceLoginResponse msg = new GsonParser<>(LYHSilenceLoginResponse.class).parse(json.toString());
                    if (code == 0 && msg.responseStatus.ack.intValue() == 0) {
                        AppNavigator.setAuth(ChemoIntroductionActivity.this, msg.auth, msg.auth2);
                        AppConfig.auth = msg.auth;
                        AppConfig.auth2 = msg.auth2;
                        if (1 == reuqestType) {
                            loadDocumentDetail();
                        } else if (2 == reuqestType) {
                            collectDocumentAction(action, colloctId);
                        } else if (3 == reuqestType) {
                            loadDocumentDetail();
                        }
                    }
                }
            }
        });
    }


    /**
     * Builds a login request that carries only the current header and passes the retry parameters
     * through unchanged. The detail, vote and comment paths use type 1, and the collect path uses
     * type 2.
     */
    private void silentLoginThenRetry(final int reuqestType, int action, int colloctId) {
        LYHSilenceLoginRequest silenceLoginRequest = new LYHSilenceLoginRequest();
        silenceLoginRequest.head = AppNavigator.getHead(this);
        requestSilenceLogin(silenceLoginRequest, reuqestType, action, colloctId);
    }


    /**
     * Binds the bottom bar from detailResponse: the star icon, the favorite click handler, the
     * like icon and upState, the comment switcher, and the like and collect counts. It runs from
     * loadHtmlContent, so these are set as soon as the detail arrives, before the page finishes
     * loading. property.canComment and commentCount must be non-null, while a null collectId,
     * hasUpDocument, collectCount or upCount counts as 0.
     */
    private void bindDetailViews() {

        setBtnFavoriteRes((detailResponse.userInfo.collectId == null ? 0 : detailResponse.userInfo.collectId.intValue()) > 0);
        // The favorite handler is attached only here, so the star does nothing until a detail has
        // been bound.
        favoriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onFavoriteClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        upState = detailResponse.userInfo.hasUpDocument == null ? 0 : detailResponse.userInfo.hasUpDocument.intValue();
        if (upState == 0) {
            Glide.with(getApplicationContext())
                    .load(R.drawable.ic_news_unliked).into(likeIcon);
        } else {

            Glide.with(getApplicationContext())
                    .load(R.drawable.ic_news_liked).into(likeIcon);

        }
        // canComment 0 hides the whole comments badge. Otherwise a positive count is shown as a
        // number, and 0 shows a fixed label.
        if (detailResponse.property.canComment.intValue() == 0) {
            commentsBadgeLayout.setVisibility(View.GONE);
        } else {
            if (detailResponse.property.commentCount.intValue() > 0) {
                commentNumSwitcher.setText(detailResponse.property.commentCount.intValue() + "");
            } else {
                commentNumSwitcher.setText("\u8bc4\u8bba");
            }
        }
        // This local variable shadows the field of the same name, which requestDocumentDetail sets
        // right after this method returns.
        int collectCount = detailResponse.property.collectCount == null ? 0 : detailResponse.property.collectCount.intValue();
        int favoriteCount = detailResponse.property.upCount == null ? 0 : detailResponse.property.upCount.intValue();
        // TextSwitcher.setCurrentText changes the text without the switch animation, while
        // setText, used for the comment count above, animates.
        if (favoriteCount > 0) {
            likeNumSwitcher.setCurrentText(favoriteCount + "");
        } else {
            likeNumSwitcher.setCurrentText("\u63a8\u8350");
        }
        favoriteNumSwitcher.setCurrentText(collectCount + "");

    }

    /**
     * Attaches the comment-badge and like handlers at startup, before any detail exists. The
     * comment badge opens the input popup only when AppConfig.versionCode is 1 and otherwise goes
     * to login. The like button ignores clicks while upState is 1, builds a LoginDialog when
     * versionCode is 0, and otherwise sends the recommend request.
     */
    private void bindClickListeners() {

        commentsBadgeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (AppConfig.versionCode == 1) {
                    showPop();
                } else {
                    AppNavigator.goLogin(ChemoIntroductionActivity.this, 0, null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(final View v) {
                // The instrumented onClick calls trackViewOnClick exactly once on every exit,
                // including this early return.
                if (upState == 1) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                } else {
                    if (AppConfig.versionCode == 0) {
                        loginDialog = new LoginDialog(ChemoIntroductionActivity.this, rootLayout, 2);
                    } else {

                        commentDocument();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Fills everything that depends on the full detail: counts, the type-specific header, date,
     * tags, votes, attachments, the column card and the meeting button. It runs from the WebView's
     * onPageFinished, so it waits for the body to render, and it dismisses the loading dialog on
     * the way. property, basic, docType, labels and userInfo are dereferenced without null checks,
     * except in the final meeting block.
     */
    private void renderDetail() {
        if (detailResponse == null) {
            return;
        }
        // A count of 0 hides the line; otherwise the count is formatted as a string into
        // collect_number. The comment line below follows the same rule.
        if (detailResponse.property.collectCount.intValue() == 0) {
            collectNumView.setVisibility(View.GONE);
        } else {
            collectNumView.setText(String.format(getResources().getString(R.string.collect_number), detailResponse.property.collectCount.intValue() + ""));

        }
        if (detailResponse.property.commentCount.intValue() == 0) {
            commentNumView.setVisibility(View.GONE);
        } else {
            commentNumView.setText(String.format(getResources().getString(R.string.comment_number), detailResponse.property.commentCount.intValue() + ""));
        }
        // docType 6 hides the open-class block. For 9 the block is shown only for an existing
        // sign-up whose signStatus is not 2; otherwise the normal header is hidden as well. For 7
        // the normal header is swapped for the case block listing basic.masters. Other types leave
        // these views as the layout has them.
        if (detailResponse.basic.docType.intValue() == 6) {
            openClassLayout.setVisibility(View.GONE);

        } else if (detailResponse.basic.docType.intValue() == 9) {
            if (detailResponse.userInfo.signupId.intValue() > 0 && detailResponse.userInfo.signStatus.intValue() != 2) {
                openClassLayout.setVisibility(View.VISIBLE);
                signUpButton.setText("\u67e5\u770b\u62a5\u540d");
            } else {
                normalHeader.setVisibility(View.GONE);
                openClassLayout.setVisibility(View.GONE);
                signUpButton.setText("\u62a5\u540d");
            }
            if (docType != null && docType.equals("otherDocs")) {
                sendToLayout.setVisibility(View.VISIBLE);
            } else {
                sendToLayout.setVisibility(View.GONE);
            }
        } else if (detailResponse.basic.docType.intValue() == 7) {

            normalHeader.setVisibility(View.GONE);
            caseSupplyLayout.setVisibility(View.VISIBLE);
            caseTitleView.setText(detailResponse.basic.title);

            if (detailResponse.basic != null) {
                caseSupplyAdapter = new ItemCaseSupplyAdapter(this, detailResponse.basic.masters);
                caseSupplyList.setAdapter(caseSupplyAdapter);
                AppNavigator.setListViewHeightBasedOnChildren(caseSupplyList);
            }

        }
        LYHDocumentBasicInfo basicinStrings = detailResponse.basic;
        if (basicinStrings != null) {
            titleView.setText(basicinStrings.title);
            docTitle = basicinStrings.title + "";
            // releaseTime is in seconds, and the date is formatted in the device's default time
            // zone. The pattern gives a two-digit month, one literal character, a two-digit day
            // and another literal. Parsing the first two characters drops the month's leading
            // zero: "03" plus the rest becomes "3" plus the same rest, while the day keeps its
            // zero.
            Date date = new Date(basicinStrings.releaseTime * 1000L);
            SimpleDateFormat format = new SimpleDateFormat("MM\u6708dd\u65e5");
            int timeMonth = Integer.parseInt(format.format(date).substring(0, 2));
            timeView.setText(timeMonth + format.format(date).substring(2));
            // Two or more labels fill both tags, one label fills the first and hides the second,
            // and none hides both; INVISIBLE keeps their layout space. Each tag click opens
            // NewsSearchActivity with that label's name.
            if (detailResponse.basic.labels.size() >= 2) {
                tagView1.setText(detailResponse.basic.labels.get(0).name + "");
                tagView2.setText(detailResponse.basic.labels.get(1).name + "");
                tagView1.setVisibility(View.VISIBLE);
                tagView2.setVisibility(View.VISIBLE);

            } else if (detailResponse.basic.labels.size() == 1) {
                tagView1.setText(detailResponse.basic.labels.get(0).name + "");
                tagView2.setText("");
                tagView1.setVisibility(View.VISIBLE);
                tagView2.setVisibility(View.INVISIBLE);
            } else {
                tagView1.setVisibility(View.INVISIBLE);
                tagView2.setVisibility(View.INVISIBLE);
            }
            tagView1.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(ChemoIntroductionActivity.this, NewsSearchActivity.class);
                    intent.putExtra("tag", detailResponse.basic.labels.get(0).name);
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            tagView2.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(ChemoIntroductionActivity.this, NewsSearchActivity.class);
                    intent.putExtra("tag", detailResponse.basic.labels.get(1).name);
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            if (basicinStrings.summary == null || basicinStrings.summary.length() == 0) {

                digestView.setVisibility(View.GONE);
                digestLayout.setVisibility(View.GONE);
            } else {

                digestView.setVisibility(View.GONE);
                digestLayout.setVisibility(View.GONE);
            }

            // The isFinishing check keeps the dialog from being touched while the activity is
            // closing.
            if (!isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        if (detailResponse.voteGroups == null || detailResponse.voteGroups.size() < 0) {

        } else {
            // Votes whose end time has passed without a vote are marked as expired
            int size = detailResponse.voteGroups.size();
            for (int i = 0; i < size; i++) {
                // For example, a group with endTime 100 s and hasVoted 0 becomes hasVoted 2, while
                // a group the user voted in keeps its value. The change is made in detailResponse
                // itself, so later readers see 2.
                if (detailResponse.voteGroups.get(i).endTime * 1000L < System.currentTimeMillis()
                        && detailResponse.voteGroups.get(i).hasVoted.intValue() == 0) {
                    detailResponse.voteGroups.get(i).hasVoted = 2;

                }
            }
            // Read here, inside the voteGroups branch, so signUpId keeps its previous value when
            // the detail has no vote list.
            signUpId = detailResponse.userInfo.signupOpenClassId.intValue();
            if (detailResponse.voteGroups.size() > 0) {
                int state;
                // Only the first group is drawn: state 2 once its end has passed, otherwise 1.
                if (detailResponse.voteGroups.get(0).endTime * 1000L < System.currentTimeMillis()) {
                    state = 2;
                } else if (detailResponse.voteGroups.get(0).endTime * 1000L >= System.currentTimeMillis()) {
                    state = 1;
                } else {
                    state = 0;
                }
                boolean isShow = detailResponse.voteGroups.get(0).isShow.intValue() == 1 ? true : false;
                voteResult.setData(detailResponse.voteGroups.get(0), isShow, state);

            }
        }
        // Appends the attachments, registers this activity for confirm clicks, and then
        // recalculates the list height after the data change.
        if (detailResponse.attachment != null && detailResponse.attachment.size() > 0) {
            attachments.addAll(detailResponse.attachment);
            attachmentAdapter.notifyDataSetChanged();
            attachmentAdapter.setListner(this);
            AppNavigator.setListViewHeightBasedOnChildren(attachmentList);
        }
        // Only the first columnist is shown, and its ID becomes columnId for the card click in
        // onClick. A null url loads the default image directly, and a url that fails to load falls
        // back to it through error().
        if (detailResponse.columnists != null && detailResponse.columnists.size() > 0) {
            LYHColumnistItem item = detailResponse.columnists.get(0);
            if (item != null) {
                columnLayout.setVisibility(View.VISIBLE);
                columnId = item.ID.intValue();
                columnLayout.setOnClickListener(this);
                if (item.url != null) {
                    Glide.with(this).load(item.url).error(R.drawable.ic_column_default).into(columnHead);
                } else {
                    Glide.with(this).load(R.drawable.ic_column_default).into(columnHead);
                }
                columnNameView.setText(item.name);
                // documentCount is followed by one fixed suffix character, and desc + "" turns a
                // null description into "null".
                columnCountView.setText(item.documentCount + "\u7bc7");
                columnSummaryView.setText(item.desc + "");
            }
        }
        // Shown only for docType 2 when eventInfo.status and userInfo.signupId are present. With
        // status 1, no sign-up, or a sign-up with signStatus 2, the button opens
        // MeetingEditActivity. A sign-up with signStatus 0, and every other case, opens
        // MeetingDetailActivity. signStatus is read only when signupId is above 0 and must then be
        // non-null.
        if (detailResponse != null && detailResponse.basic != null
                && detailResponse.basic.docType != null
                && detailResponse.basic.docType.intValue() == 2
                && detailResponse.eventInfo != null && detailResponse.eventInfo.status != null
                && detailResponse.userInfo != null && detailResponse.userInfo.signupId != null) {
            if (detailResponse.eventInfo.status.intValue() == 1 && detailResponse.userInfo.signupId.intValue() == 0) {
                meetingButton.setText(getResources().getString(R.string.article_meeting_hint));
                meetingButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Each meeting button builds a LoginDialog when versionCode is 0.
                        // Otherwise it passes docId, eventId, signupId, userInfo and the whole
                        // detail as extras, which the putExtra overloads accept only as
                        // Serializable or Parcelable objects.
                        if (AppConfig.versionCode == 0) {
                            loginDialog = new LoginDialog(ChemoIntroductionActivity.this, rootLayout, 2);
                        } else {
                            Intent intent = new Intent(ChemoIntroductionActivity.this, MeetingEditActivity.class);
                            intent.putExtra("docId", docId);
                            intent.putExtra("eventId", detailResponse.eventInfo.eventId.intValue());
                            intent.putExtra("signupId", detailResponse.userInfo.signupId.intValue());
                            intent.putExtra("userInfo", detailResponse.userInfo);
                            intent.putExtra("articleDetailResponse", detailResponse);
                            startActivity(intent);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }

                });
            }
            else if (detailResponse.eventInfo.status.intValue() == 1 && detailResponse.userInfo.signupId.intValue() > 0 && detailResponse.userInfo.signStatus.intValue() == 0) {
                meetingButton.setText(getResources().getString(R.string.article_meeting_signup_succ));
                meetingButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (AppConfig.versionCode == 0) {
                            loginDialog = new LoginDialog(ChemoIntroductionActivity.this, rootLayout, 2);
                        } else {
                            Intent intent = new Intent(ChemoIntroductionActivity.this, MeetingDetailActivity.class);
                            intent.putExtra("docId", docId);
                            intent.putExtra("eventId", detailResponse.eventInfo.eventId.intValue());
                            intent.putExtra("signupId", detailResponse.userInfo.signupId.intValue());
                            intent.putExtra("userInfo", detailResponse.userInfo);
                            intent.putExtra("articleDetailResponse", detailResponse);
                            startActivity(intent);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    }

                });
            } else if (detailResponse.eventInfo.status.intValue() == 1 && detailResponse.userInfo.signupId.intValue() > 0 && detailResponse.userInfo.signStatus.intValue() == 2) {
                meetingButton.setText(getResources().getString(R.string.article_meeting_hint));
                meetingButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (AppConfig.versionCode == 0) {
                            loginDialog = new LoginDialog(ChemoIntroductionActivity.this, rootLayout, 2);
                        } else {
                            Intent intent = new Intent(ChemoIntroductionActivity.this, MeetingEditActivity.class);
                            intent.putExtra("docId", docId);
                            intent.putExtra("eventId", detailResponse.eventInfo.eventId.intValue());
                            intent.putExtra("signupId", detailResponse.userInfo.signupId.intValue());
                            intent.putExtra("userInfo", detailResponse.userInfo);
                            intent.putExtra("articleDetailResponse", detailResponse);
                            startActivity(intent);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    }

                });
            } else {
                meetingButton.setText(getResources().getString(R.string.article_meeting_detail));
                meetingButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (AppConfig.versionCode == 0) {
                            loginDialog = new LoginDialog(ChemoIntroductionActivity.this, rootLayout, 2);
                        } else {
                            Intent intent = new Intent(ChemoIntroductionActivity.this, MeetingDetailActivity.class);
                            intent.putExtra("docId", docId);
                            intent.putExtra("eventId", detailResponse.eventInfo.eventId.intValue());
                            intent.putExtra("signupId", detailResponse.userInfo.signupId.intValue());
                            intent.putExtra("userInfo", detailResponse.userInfo);
                            intent.putExtra("articleDetailResponse", detailResponse);
                            startActivity(intent);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    }
                });
            }
            meetingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets a fixed title and turns the right text view into the more-menu button, using
     * ic_action_more as its background; the bar's own share and right images are hidden.
     */
    private void initTitleBar() {
        titleBar.setTitle("\u836f\u54c1\u8bf4\u660e\u4e66");
        titleBar.showBackImageView(true);
        titleBar.showRightImage(false);
        titleBar.showShareImage(false);
        titleBar.showRightText(true);
        titleBar.getRight_text().setBackgroundResource(R.drawable.ic_action_more);
        titleBar.getRight_text().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                showMoreMenu();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Configures the code-built WebView: JavaScript and DOM storage on, zoom allowed, and handlers
     * for image long-presses, page completion, certificate errors and link clicks. It must run
     * after initViews creates webView and before loadHtmlContent loads data, because this
     * onPageFinished is what triggers renderDetail.
     */
    private void initWebView() {
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

        });
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setSavePassword(true);
        webSetting.setSupportZoom(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setBuiltInZoomControls(true);
        // A long press on an image opens it in the picture viewer
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView mWebView = (WebView) v;
                WebView.HitTestResult mWebViewHit = mWebView.getHitTestResult();
                if (mWebViewHit.getType() == WebView.HitTestResult.IMAGE_TYPE
                        || mWebViewHit.getType() == WebView.HitTestResult.IMAGE_ANCHOR_TYPE
                        || mWebViewHit.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    String url = mWebViewHit.getExtra();
                    Intent intent = new Intent(ChemoIntroductionActivity.this, PictureActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    AppNavigator.setBuriedData(ChemoIntroductionActivity.this, 1, 18, "\u8d44\u8baf\u8be6\u60c5\u70b9\u51fb\u56fe\u7247", 18, "NewsDetailActivity");
                }
                // Returning true consumes every long press, whether or not it hit an image.
                return true;
            }
        });
        webView.requestFocus();
        webView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // renderDetail runs on each finished page load, after the body has been laid out.
                renderDetail();
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Refuse content whose certificate cannot be verified
                handler.cancel();
            }

            // Every navigation the page starts is handed to an ACTION_VIEW intent, and returning
            // true keeps the WebView on its current content. If no app can open the URL, the
            // exception is printed and nothing else happens.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri
                            .parse(url));
                    ChemoIntroductionActivity.this.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

        });
    }

    private void setBtnFavoriteRes(boolean isFavourited) {
        if (isFavourited) {
            Glide.with(getApplicationContext())
                    .load(R.drawable.ic_news_star).into(favoriteIcon);
        } else {
            Glide.with(getApplicationContext())
                    .load(R.drawable.ic_news_unstar).into(favoriteIcon);
        }
    }

    /**
     * Called only when basic is non-null. It binds the bottom bar first, then wraps the first body
     * entry in the HTML template and loads it. The vote view is made visible half a second later,
     * and a view event with basic.docId is recorded whether or not a body was loaded.
     */
    private void loadHtmlContent() {
        LYHDocumentBasicInfo basic = detailResponse.basic;
        bindDetailViews();
        // %1$s is replaced with the document body
        String htmlTemplate = "" +
                "<html> \n" +
                "<head> \n" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"> \n" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"> \n" +
                "<meta content=\"always\" name=\"referrer\"> \n" +
                "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=0\"> \n" +
                "<link href=\"" + AppConfig.cssLink + "</head> \n" +
                "<body>%1$s</body> \n" +
                "</html>";
        // The template above is a String.format pattern, so any '%' inside AppConfig.cssLink must
        // be written as "%%" or the format call throws. The body is passed as an argument and is
        // inserted verbatim. cssLink comes straight after the opening href quote and is followed
        // directly by "</head>", so it must carry the closing quote and the end of the link tag
        // itself. Only the first entry of contents is shown. With null or empty contents nothing
        // is loaded into the WebView.
        if (basic.contents != null && basic.contents.size() > 0) {
            htmlContent = String.format(htmlTemplate, basic.contents.get(0));
            LogUtils.d("doc", htmlContent);
            // The length counts the whole wrapped page, template included. Above 400 characters
            // the WebView gets a minimum height of 80% of the screen height reported by
            // DisplayUtils; for example, a 2000 px screen gives 1600.
            if (htmlContent.length() > 400) {
                webView.setMinimumHeight((int) (DisplayUtils.getScreenHeight(getApplicationContext()) * 0.8));
            }
            try {
                WebView wv = webView;
                String data = htmlContent;
                String mimeType = "text/html";
                String encoding = "utf-8";
                // With a null base URL and null history URL the string is loaded as data, so
                // relative references in the body are not resolved against any server path. The
                // page is then registered with the analytics SDK.
                wv.loadDataWithBaseURL(null, data, mimeType, encoding, null);
                SensorsDataAPI.sharedInstance().showUpWebView(wv, false);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        LogUtils.d("css", htmlTemplate + "");

        // The delay shows voteResult 500 ms after the load starts, whether or not the page has
        // finished.
        voteResult.postDelayed(new Runnable() {
            @Override
            public void run() {
                voteResult.setVisibility(View.VISIBLE);
            }
        }, 500);
        AppNavigator.setBuriedData(ChemoIntroductionActivity.this, 1, 3, basic.docId + "", 19, "NewsDetail");
    }

    private void onLikeClick() {
        if (AppConfig.versionCode == 0) {
            loginDialog = new LoginDialog(ChemoIntroductionActivity.this, rootLayout, 2);

        } else {
            showPop();
        }
    }

    private void openComments() {
        openCommentDetail();
    }

    /**
     * Reports a share of docId to the server. The reply body is ignored and only a network failure
     * is shown. With docId 0 the request's docId keeps its default.
     */
    private void requestShareDoc() {
        LYHShareDocRequest msg = new LYHShareDocRequest();
        msg.head = AppNavigator.getRequestHead(this);
        if (docId != 0) {
            msg.docId = docId;
        }
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + msg.path)
                .content(JSON.toJSONString(msg))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getApplicationContext(), "\u7f51\u7edc\u9519\u8bef", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }

    /**
     * The menu popup is created once, sized from 100 and 120 through dip2px, with its comment
     * entry hidden, and is reused afterwards. It drops down from the title bar's right text with
     * offsets of -70 and 10, and closes when its content view loses focus.
     */
    private void showMoreMenu() {
        if (sharePopup == null) {
            ClickListener listener = new ClickListener();
            sharePopup = new NewsDetailPopup(this, listener, DisplayUtils.dip2px(this, 100f),
                    DisplayUtils.dip2px(this, 120f));
            sharePopup.setCommentVisible(false);
            sharePopup.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (!b) {
                        sharePopup.dismiss();
                    }
                }
            });
        }
        sharePopup.setFocusable(true);
        sharePopup.showAsDropDown(titleBar.getRight_text(), DisplayUtils.dpToPx(-70), DisplayUtils.dpToPx(10));
        sharePopup.update();
    }

    /**
     * Builds the share dialog and calls requestShareDoc before the null check on detailResponse,
     * so that report is sent even when the dialog is not shown. The share carries the title and
     * link, plus the summary text and picture URL when they are present.
     */
    private void showShareDialog() {

        ShareDialog shareDialog = new ShareDialog(ChemoIntroductionActivity.this);
        requestShareDoc();
        shareDialog.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                AppNavigator.setBuriedData(ChemoIntroductionActivity.this, 1, 1, "\u8d44\u8baf\u8be6\u60c5\u70b9\u51fb\u5206\u4eab", 1, "NewsDetailActivity");

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

                String eo = i + throwable.getMessage();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                AppNavigator.showToast(ChemoIntroductionActivity.this, "\u5206\u4eab\u53d6\u6d88");
            }
        });
        ShareModel model = new ShareModel();
        if (detailResponse == null) {
            AppNavigator.showToast(this, "\u6570\u636e\u5f02\u5e38");
            return;
        }
        if (detailResponse.basic.summary != null && detailResponse.basic.summary.length() > 0) {
            model.setText(detailResponse.basic.summary);
        }
        model.setTitle(detailResponse.basic.title);
        model.setUrl(detailUrl + docId);
        if (!TextUtils.isEmpty(detailResponse.basic.picurl)) {
            model.setImageUrl(detailResponse.basic.picurl);
        }
        String path = detailUrl + docId;
        shareDialog.initShareParams(model);
        shareDialog.show();
    }

    /**
     * Handles the more-menu entries. Every path except the logged-out comment path dismisses the
     * popup afterwards; that path goes to login and returns with the popup still open.
     */
    class ClickListener implements View.OnClickListener {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fl_comment:
                    if (AppConfig.versionCode == 1) {
                        showPop();
                    } else {
                        AppNavigator.goLogin(ChemoIntroductionActivity.this, 0, null);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    break;
                case R.id.fl_share:
                    showShareDialog();
                    break;
                case R.id.fl_collect:
                    onFavoriteClick();
                    break;
                default:
                    break;
            }
            if (sharePopup != null && sharePopup.isShowing()) {
                sharePopup.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Opens the comment list for this document with request code 1, under which onActivityResult
     * adds the returned count.
     */
    private void openCommentDetail() {
        Intent intent = new Intent(ChemoIntroductionActivity.this, CommentDetailActivity.class);
        intent.putExtra("docId", docId + "");
        intent.putExtra("document", detailResponse);
        intent.putExtra("title", docTitle);
        startActivityForResult(intent, 1);
        AppNavigator.setBuriedData(ChemoIntroductionActivity.this, 1, 3, "\u8d44\u8baf\u8be6\u60c5\u70b9\u51fb\u8fdb\u5165\u8bc4\u8bba\u8be6\u60c5", 4, "NewsDetailActivity");
    }


    /**
     * Called by VoteResultview when the user submits a choice; the group is forwarded as a
     * one-element vote request.
     */
    @Override
    public void OnVoteClick(LYHCommitVoteGroup voteGroup) {
        getCommitVoteHead(voteGroup);
    }

    /**
     * Signs up for or cancels the open class depending on signUpId. When signUpId is above 0, a
     * success reply is treated as a cancel and resets it to 0; otherwise it stores the reply's
     * signupId. The button label changes one second after the toast. Session expiry is reported
     * through a SilenceLoginEvent on EventBus rather than by a local retry.
     */
    public void SignUPOpenClassRequest(int actionType) {
        LYHSignUPOpenClassRequest msg = new LYHSignUPOpenClassRequest();
        msg.head = AppNavigator.getRequestHead(this);
        msg.docId = docId;
        msg.signUpId = signUpId;
        msg.actionType = actionType;
        String json = JSON.toJSONString(msg);
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + msg.path)
                .content(JSON.toJSONString(msg))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getApplicationContext(), "\u7f51\u7edc\u9519\u8bef", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHSignUPOpenClassResponse result = JSON.parseObject(response, LYHSignUPOpenClassResponse.class);
                        if (result.responseStatus.ack.intValue() == 0) {
                            if (signUpId > 0) {
                                AppNavigator.setBuriedData(ChemoIntroductionActivity.this, 1, 7, "\u8bc4\u8bba\u8be6\u60c5\u70b9\u51fb\u62a5\u540d\u6309\u94ae", 1, "NewsDetailActivity");
                                Toast.makeText(getApplicationContext(), "\u53d6\u6d88\u6210\u529f", Toast.LENGTH_SHORT).show();
                                signUpButton.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        signUpButton.setText("\u62a5\u540d");
                                    }
                                }, 1000);
                                signUpId = 0;
                            } else {
                                AppNavigator.setBuriedData(ChemoIntroductionActivity.this, 1, 6, "\u8bc4\u8bba\u8be6\u60c5\u62a5\u540d\u6210\u529f", 4, "NewsDetailActivity");
                                Toast.makeText(getApplicationContext(), "\u8bc4\u8bba\u8be6\u60c5\u62a5\u540d\u6210\u529f", Toast.LENGTH_SHORT).show();
                                signUpButton.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        signUpButton.setText("\u53d6\u6d88\u62a5\u540d");
                                    }
                                }, 1000);
                                signUpId = result.signupId.intValue();
                            }
                        } else if (result.responseStatus.ack.intValue() == 1 && result.responseStatus.errorcode.intValue() == 12) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                });
    }

    /**
     * Wraps the single group in a list because the request carries a list of groups. The request
     * is logged after it is handed to submitVote.
     */
    public void getCommitVoteHead(LYHCommitVoteGroup voteGroup) {
        List<LYHCommitVoteGroup> voteGroups = new ArrayList<>();
        voteGroups.add(voteGroup);
        LYHCommitVoteRequest msg = new LYHCommitVoteRequest();
        msg.voteGroups = voteGroups;
        msg.docId = docId;
        msg.head = AppNavigator.getRequestHead(this);
        submitVote(msg);
        LogUtils.d("LYHCommitVoteRequest", JSON.toJSONString(msg));
    }

    @Override
    public int getContentView() {
        toString();
        return R.layout.activity_chemo_introcution;
    }


    @Override
    protected void initData() {
        // Starts the detail load; the rest of the screen waits for its reply.
        loadDocumentDetail();
    }

    @Override
    protected void initViews() {
        // Finds the views, builds the WebView and shows the loading dialog, which stays up until
        // renderDetail or a failure path dismisses it. This EventBus registration is matched by
        // unregister in onDestroy. bindBottomViews must run before bindClickListeners, which sets
        // listeners on the views it finds.
        EventBus.getDefault().register(ChemoIntroductionActivity.this);
        // The document id may arrive as an int extra or as a string extra
        intent = getIntent();
        docId = intent.getIntExtra("docId", 0);
        // A string extra is parsed only when the int extra is missing or 0, and Integer.parseInt
        // throws on a non-numeric value. For example, "123" gives 123.
        if (docId == 0 && !TextUtils.isEmpty(intent.getStringExtra("docId"))) {
            docId = Integer.parseInt(intent.getStringExtra("docId"));
        }
        AppNavigator.setBuriedData(ChemoIntroductionActivity.this
                , 1, 1, docId + "", 21
                , "NewsDetailActivity");

        smallBang = SmallBang.attach2Window(ChemoIntroductionActivity.this);
        docType = intent.getStringExtra("docType");
        normalHeader = (LinearLayout) findViewById(R.id.ll_normal_header);
        openClassLayout = (FrameLayout) findViewById(R.id.fl_open_class);
        relatedList = (ListView) findViewById(R.id.list_relative_news);
        relatedItems = new ArrayList<>();
        relatedAdapter = new ItemRelativeNewsAdapter(relatedItems, this);
        relatedAdapter.setDocId(docId);

        View view = getLayoutInflater().inflate(R.layout.header_relative_news, null);
        relatedList.addHeaderView(view);
        relatedList.setAdapter(relatedAdapter);
        attachmentList = (ListView) findViewById(R.id.list_doc);
        attachments = new ArrayList<>();
        attachmentAdapter = new AttachmentAdapter3(this, attachments);
        attachmentList.setAdapter(attachmentAdapter);

        AppNavigator.setListViewHeightBasedOnChildren(relatedList);
        AppNavigator.setListViewHeightBasedOnChildren(attachmentList);
        signUpButton = (Button) findViewById(R.id.btn_class_sing);
        // The sign-up button, like the bar's share and comment-count views, routes clicks to this
        // activity's onClick.
        signUpButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.article_title);
        digestView = (TextView) findViewById(R.id.hundred_word_digest_TV);
        digestLayout = (LinearLayout) findViewById(R.id.hundred_word_digest);
        webContainer = (FrameLayout) findViewById(R.id.web_container);
        // Built with the application context and added to webContainer; onDestroy removes it from
        // the container before destroying it.
        webView = new WebView(getApplicationContext());
        webContainer.addView(webView);


        titleBar = (TitleView) findViewById(R.id.article_title_head);

        timeView = (TextView) findViewById(R.id.ask_time);
        collectNumView = (TextView) findViewById(R.id.collect_num);
        commentNumView = (TextView) findViewById(R.id.comment_num);

        rootLayout = (FrameLayout) findViewById(R.id.layout);

        caseSupplyLayout = (LinearLayout) findViewById(R.id.ll_case_supply);
        caseTitleView = (TextView) findViewById(R.id.tv_case_title);
        caseSupplyList = (ListView) findViewById(R.id.list_case_supply);
        tagView1 = (TextView) findViewById(R.id.tv_tag1);
        tagView2 = (TextView) findViewById(R.id.tv_tag2);
        sendToLayout = (FrameLayout) findViewById(R.id.fl_send_to);
        sendToButton = (Button) findViewById(R.id.btn_send_to);
        columnLayout = (FrameLayout) findViewById(R.id.rl_special);
        columnHead = (CircleImageView) findViewById(R.id.iv_column_head);
        columnNameView = (TextView) findViewById(R.id.tv_column_name);
        columnCountView = (TextView) findViewById(R.id.tv_count);
        columnSummaryView = (TextView) findViewById(R.id.tv_column_summary);


        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(true);
        loadingDialog.show();

        initWebView();
        initTitleBar();
        bindBottomViews();
        bindClickListeners();
        masters = new ArrayList<>();
        meetingLayout = (LinearLayout) findViewById(R.id.article_layout_meeting);
        meetingButton = (Button) findViewById(R.id.article_btn_meeting);
        voteResult = (VoteResultview) findViewById(R.id.vote_result);
        // voteResult reports vote clicks back through OnVoteClick.
        voteResult.setListner(this);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 is the comment list opened by openCommentDetail, and the returned "msg"
        // count is added to commentCount; for example, 3 plus 2 gives 5. Only the model changes,
        // and the visible count views are not redrawn here.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            int commentNewCount = intent.getIntExtra("msg", 0);
            detailResponse.property.commentCount = detailResponse.property.commentCount.intValue() + commentNewCount;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // BaseAcitivty.onClick runs before the cases for send-to, the share badge, the comment
        // count, the column card and the sign-up button.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btn_send_to:
                forwardDocument();
                break;
            case R.id.fl_share:
                showShareDialog();
                break;
            case R.id.fl_comment_num:
                openComments();
                break;
            case R.id.rl_special:
                Intent intent = new Intent(ChemoIntroductionActivity.this, ColumnistDetailActivity.class);
                // columnId 0 means no column was bound, and the early return still records the
                // click once.
                if (columnId != 0) {
                    intent.putExtra("columnId", columnId);
                    startActivity(intent);
                } else {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                break;
            case R.id.btn_class_sing:
                // The sign-up button needs detailResponse.eventInfo to open MeetingEditActivity;
                // logged-out users are sent to login instead.
                if (AppConfig.versionCode == 1) {
                    Intent intent1 = new Intent(ChemoIntroductionActivity.this, MeetingEditActivity.class);
                    intent1.putExtra("eventId", detailResponse.eventInfo.eventId.intValue());
                    intent1.putExtra("docId", docId);
                    intent1.putExtra("userInfo", detailResponse.userInfo);
                    intent1.putExtra("articleDetailResponse", detailResponse);
                    startActivity(intent1);
                } else {
                    AppNavigator.goLogin(ChemoIntroductionActivity.this, 0, null);
                }
                break;

            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Finds the bottom-bar views. The share badge and the comment count route clicks to onClick,
     * while the favorite, like and comments-badge views get their own listeners elsewhere.
     */
    private void bindBottomViews() {
        bottomView = findViewById(R.id.fl_bottom_view);
        favoriteLayout = (FrameLayout) findViewById(R.id.fl_favorite);
        favoriteIcon = (ImageView) findViewById(R.id.im_favorite);
        favoriteNumSwitcher = (TextSwitcher) findViewById(R.id.tw_favorite_num);
        likeLayout = (FrameLayout) findViewById(R.id.fl_like);
        likeIcon = (ImageView) findViewById(R.id.im_like);
        likeNumSwitcher = (TextSwitcher) findViewById(R.id.tw_like_num);
        commentLayout = (FrameLayout) findViewById(R.id.fl_comment_num);
        commentNumSwitcher = (TextSwitcher) findViewById(R.id.tw_comment_num);
        commentsBadgeLayout = (BGABadgeFrameLayout) findViewById(R.id.fl_comments);
        commentIcon = (ImageView) findViewById(R.id.im_comment);
        commentLabel = (TextView) findViewById(R.id.tv_comment);
        shareBadgeLayout = (BGABadgeFrameLayout) findViewById(R.id.fl_share);
        shareBadgeLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
    }

    /**
     * Toggles one attachment's collect state. It sends type 2 when the item is collected and 1
     * otherwise, flips hasCollection on the matching entry of detailResponse.attachment without
     * waiting for the reply, and refills the adapter's list from that array in its order. For
     * example, hasCollection 1 sends type 2 and the entry becomes 0.
     */
    @Override
    public void onConfirmClick(LYHAttachmentItem atta) {
        List<LYHAttachmentItem> attas = new ArrayList<>();
        // Cleared first, then the same list object is refilled at the end so the adapter keeps its
        // reference.
        attachments.clear();
        if (atta.hasCollection.intValue() == 1) {
            collectAttachment(atta.attachmentId.intValue(), 2);
        } else {
            collectAttachment(atta.attachmentId.intValue(), 1);
        }
        for (LYHAttachmentItem item : detailResponse.attachment) {
            if (atta.attachmentId.intValue() == item.attachmentId.intValue()) {
                if (item.hasCollection.intValue() == 1) {
                    item.hasCollection = 0;
                } else {
                    item.hasCollection = 1;
                }
            }
            attas.add(item);
        }
        attachments.addAll(attas);
        attachmentAdapter.notifyDataSetChanged();
        AppNavigator.setListViewHeightBasedOnChildren(attachmentList);
    }



    @Override
    protected void initListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // Removes the WebView from its container before destroying it, and unregisters from
        // EventBus to match initViews.
        super.onDestroy();
        ZoomButtonsController zoomButtonsController = new ZoomButtonsController(webView);
        zoomButtonsController.setVisible(false);
        webContainer.removeAllViews();
        EventBus.getDefault().unregister(ChemoIntroductionActivity.this);
        webView.destroy();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("tab")) {
            String tag = intent.getStringExtra("tab");
            if (tag.equals("im")) {
            }


        }
    }

    public void onEventMainThread(FirstEvent event) {
    }


    @Override
    public void onPause() {
        // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
        // one, and onResume resumes them. The loading dialog and comment popup are dismissed here,
        // so neither is shown again on return. An analytics item with actionType 2, the time and
        // docId is queued, matching the actionType 1 item from onResume.
        webView.onPause();
        webView.pauseTimers();
        webView.stopLoading();
        super.onPause();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (commentPopup != null && commentPopup.isShowing()) {
            commentPopup.dismiss();
        }
        // The page name must match the one given to onPageStart in onResume.
        MobclickAgent.onPageEnd("NesDetailActivity");
        LYHSetBuriedItem item = new LYHSetBuriedItem();
        item.actionType = 2;
        item.currentTime = System.currentTimeMillis();
        item.targetObject = "docDetail";
        List<String> params1 = new ArrayList<>();
        params1.add(docId + "");
        item.params = params1;
        AppNavigator.addItem(item);

    }

    @Override
    public void onResume() {
        // The WebView and its timers are resumed before the base class resumes, in the reverse
        // order of onPause.
        webView.onResume();
        webView.resumeTimers();
        super.onResume();

        MobclickAgent.onPageStart("NesDetailActivity");
        LYHSetBuriedItem item = new LYHSetBuriedItem();
        item.actionType = 1;
        item.currentTime = System.currentTimeMillis();
        item.targetObject = "docDetail";
        List<String> params = new ArrayList<>();
        params.add(docId + "");
        item.params = params;
        AppNavigator.addItem(item);

    }


    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Builds a new comment popup on each call and shows it at the bottom of the root layout. Width
     * -1 and height -2 are MATCH_PARENT and WRAP_CONTENT. The empty BitmapDrawable background
     * together with outside-touchable lets a tap outside close it, and ADJUST_RESIZE resizes the
     * window for the keyboard.
     */
    public void showPop() {
        View PopView = ChemoIntroductionActivity.this.getLayoutInflater().inflate(R.layout.pop_reply_topic, null);
        commentEdit = (EditText) PopView.findViewById(R.id.et_comment);
        publishButton = (Button) PopView.findViewById(R.id.btn_publish);
        ViewGroup.LayoutParams wl = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        commentPopup = new PopupWindow(PopView, -1, -2);
        commentPopup.setOutsideTouchable(true);
        commentPopup.setFocusable(true);
        commentPopup.setBackgroundDrawable(new BitmapDrawable());
        commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commentPopup.showAtLocation((View) ChemoIntroductionActivity.this.findViewById(R.id.layout), Gravity.BOTTOM, 0, 0);
        commentText = commentEdit.getText().toString().trim();
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                // The text is trimmed first, so surrounding spaces do not count. Empty text shakes
                // the button and stops, and more than 300 characters shows a toast and keeps the
                // popup open; for example, 301 characters are rejected and 300 are sent.
                commentText = commentEdit.getText().toString().trim();
                if (StringUtils.isEmpty(commentText)) {
                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(publishButton);

                }
                if (StringUtils.isEmpty(commentText)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Comments are limited to 300 characters
                if (commentText.length() > 300) {
                    Toast.makeText(getApplicationContext(), "\u8bc4\u8bba\u5b57\u6570\u8d85\u51fa\u4e0a\u9650", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                sendComment(commentText);
                // The popup is dismissed right after the request is queued, before the reply
                // arrives.
                commentPopup.dismiss();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
}
