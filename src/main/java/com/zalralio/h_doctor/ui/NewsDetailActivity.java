/*
 * Shows one document fetched by its id. On start it posts a detail request and stores a successful
 * response in detailResponse. It then fills the favorite, like and comment counters and loads the
 * first content entry, wrapped in an HTML shell, into an X5 WebView. When that first page finishes
 * loading, bindDocument fills the title, date, tags, summary, votes, attachments, columnist and
 * meeting or sign-up views, fetches hot comments, schedules related reading, and injects a script
 * that sends image taps to a picture screen. Favorite, like, comment, vote, share, forward and
 * attachment actions each post a JSON request and update local state when the server's ack is 0.
 * Many handlers read detailResponse, so they rely on the detail request having already succeeded.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.util.FunctionUtil;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;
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
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.data.user.User;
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
import com.zalralio.h_doctor.models.LYHCommentFilter;
import com.zalralio.h_doctor.models.LYHCommentInfo;
import com.zalralio.h_doctor.models.LYHCommentListRequest;
import com.zalralio.h_doctor.models.LYHCommentListResponse;
import com.zalralio.h_doctor.models.LYHCommitVoteGroup;
import com.zalralio.h_doctor.models.LYHCommitVoteRequest;
import com.zalralio.h_doctor.models.LYHCommitVoteResponse;
import com.zalralio.h_doctor.models.LYHDocumentBasicInfo;
import com.zalralio.h_doctor.models.LYHEditCommentRequest;
import com.zalralio.h_doctor.models.LYHEditCommentResponse;
import com.zalralio.h_doctor.models.LYHEditDocumentRequest;
import com.zalralio.h_doctor.models.LYHEditDocumentResponse;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailResponse;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHMasterInfo;
import com.zalralio.h_doctor.models.LYHNewComment;
import com.zalralio.h_doctor.models.LYHRelatedReadingItem;
import com.zalralio.h_doctor.models.LYHRelatedReadingRequest;
import com.zalralio.h_doctor.models.LYHRelatedReadingResponse;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHShareDocRequest;
import com.zalralio.h_doctor.models.LYHSignUPOpenClassRequest;
import com.zalralio.h_doctor.models.LYHSignUPOpenClassResponse;
import com.zalralio.h_doctor.models.LYHSilenceLoginRequest;
import com.zalralio.h_doctor.models.LYHSilenceLoginResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.SwipeBaseAcitivty;
import com.zalralio.h_doctor.util.HtmlUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.NewsDetailPopup;
import com.zalralio.h_doctor.view.CircleImageView;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.zalralio.h_doctor.view.LoginDialog;
import com.zalralio.h_doctor.view.SearchListView;
import com.zalralio.h_doctor.view.TitleView;
import com.zalralio.h_doctor.view.VoteResultview;
import com.zalralio.h_doctor.view.animateLike.SmallBang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * 资讯详情
 */
public class NewsDetailActivity extends SwipeBaseAcitivty implements VoteResultview.VoteClickListener, AttachmentAdapter3.OnConfirmClickListener {
    /**
     * 显示内容的WebView
     */
    private WebView webView;
    /**
     * Holds the full page built in loadHtmlContent: the shell with the document's first content
     * entry substituted in. This is the exact string handed to loadDataWithBaseURL.
     */
    private String htmlContent;//与webView配套使用
    /**
     * Read from the launching intent in initViews, where it may arrive as an int or a numeric
     * string; stays 0 when absent or unparseable. It is copied into nearly every request this
     * screen sends.
     */
    private int docId;

    /**
     * 输入评论文字的弹窗
     */
    private PopupWindow commentPopup;
    /**
     * Null until the first detail response with ack 0 arrives, then replaced on each later
     * successful reload. Counters, menus, sharing and attachments all read it, and a successful
     * comment or favorite changes fields inside it.
     */
    private LYHGetDocumentDetailResponse detailResponse;
    /**
     * Last vote response with ack 0. Its first vote group is redrawn in voteResultView.
     */
    private LYHCommitVoteResponse voteResponse;
    /**
     * The value is also the actionType that requestCollect sends: 1 adds the favorite and 2
     * removes it. onFavoriteClick seeds it from the server's collectId on the first tap, and the
     * success callback flips it afterwards.
     */
    private int favoriteState = 0; // 收藏操作类型，0表示尚未操作过
    /**
     * Attached to the window in initViews. It plays a burst animation on the favorite or like icon
     * after a request succeeds.
     */
    private SmallBang smallBang;
    /**
     * Comments of the first group in the hot-comment response, or left as before when that group
     * is missing.
     */
    private List<LYHCommentInfo> hotComments;
    /**
     * Raw "docType" string extra from the intent. Only the value "otherDocs" is tested, to show
     * the forward layout for server document type 9.
     */
    private String docType;
    private TextView titleView;
    private TextView askTimeView;
    private TextView collectNumView;
    private TextView commentNumView;
    private FrameLayout rootLayout;
    private FrameLayout webContainer;   //含有webview的容器
    private FrameLayout commentNumLayout;
    private FrameLayout favoriteLayout;
    private FrameLayout likeLayout;
    /**
     * 病历代写、点评、偏方调用
     */
    private TextView caseTitleView;
    private ListView caseSupplyList;
    private ItemCaseSupplyAdapter caseSupplyAdapter;
    List<LYHMasterInfo> masters;
    private EditText commentEdit;
    private TextView tagView1;
    private TextView tagView2;
    private FrameLayout sendToLayout;
    private TextView digestView;
    private LinearLayout digestLayout;
    private AttachmentAdapter3 attachmentAdapter;
    /**
     * Local favorite count, first set from property.collectCount (null counts as 0). Each
     * successful favorite request moves it by one.
     */
    private int collectCount;
    private ImageView favoriteIcon;
    private ImageView likeIcon;
    private TextSwitcher favoriteNumSwitcher;
    private TextSwitcher likeNumSwitcher;
    private TextSwitcher commentNumSwitcher;
    private BGABadgeFrameLayout commentsBadge;
    private BGABadgeFrameLayout shareBadge;
    /**
     * Set from userInfo.hasUpDocument (null counts as 0) and set to 1 after a successful like.
     * While it is 1, taps on the like button do nothing.
     */
    private int hasUp;//是否点赞过的标识
    //相关阅读
    private ListView relatedNewsList;
    private ItemRelativeNewsAdapter relatedNewsAdapter;
    /**
     * Raw list shared by reference with relatedNewsAdapter. loadRelatedReading only appends to it,
     * so the adapter sees new items after notifyDataSetChanged.
     */
    private ArrayList relatedItems;

    private FrameLayout specialLayout;
    private CircleImageView columnHeadView;
    private TextView columnNameView;
    private TextView columnCountView;
    private TextView columnSummaryView;
    /**
     * Id of the first columnist in the detail response. While it is 0, tapping the column area
     * opens nothing.
     */
    private int columnId;
    private LinearLayout meetingLayout;
    private LoginDialog loginPopup;
    private Button signUpButton;
    /**
     * Taken from userInfo.signupOpenClassId in bindDocument. A value above 0 makes the next
     * sign-up request count as a cancellation, and a successful cancellation resets it to 0.
     */
    private int signUpId;
    private Button publishButton;
    private ListView docList;
    /**
     * Backing list of attachmentAdapter, filled from detailResponse.attachment and rebuilt in
     * onConfirmClick.
     */
    private List<LYHAttachmentItem> attachments;

    private Button meetingButton;
    private LinearLayout normalHeader;
    private LinearLayout caseSupplyLayout;

    private View hotFooterView;
    private View hotHeaderView;

    private SearchListView hotCommentList;
    private FrameLayout openClassLayout;
    private Intent intent;
    private VoteResultview voteResultView;
    private LoadingDialog loadingDialog;
    /**
     * Guards the WebView's onPageFinished so that binding, hot comments and image hooks run only
     * for the first page. Later pages load in the same WebView when links are followed.
     */
    private boolean firstLoad = true;
    private TitleView titleBar;
    private String titleText;
    private String commentText;
    /**
     * Share link prefix; showShareDialog appends docId. For docId 42 the shared URL ends in
     * "/doc/detail?id=42".
     */
    private String detailUrl = AppConfig.requestUrl + "/doc/detail?id=";
    /**
     * Built on the first showMoreMenu call and reused for every later one.
     */
    private NewsDetailPopup moreMenu;
    /**
     * Screen height and width in pixels, recorded in getContentView.
     */
    private int screenHeight;
    private int screenWidth;

    /**
     * 发送收藏或取消收藏的请求
     */
    private void sendCollectRequest(LYHCollectDocumentRequest collectDocumentRequest, final int actionType, final int collectId) {
        // Transport state 0 means a reply arrived, and ack 0 inside it means the server accepted.
        // For actionType 2 a local count of 5 becomes 4. For any other actionType it becomes 6.
        HttpsRequestUtils.postJson(this, collectDocumentRequest, new OnHttpResultListener() {
            @Override
            public void onResult(final int state, final String dataJson, JSONObject data) {
                //收藏或者取消收藏，若返回状态码为0，则为成功
                if (state == 0) {
                    LYHCollectDocumentResponse collectDocumentResponse = JSON.parseObject(dataJson, LYHCollectDocumentResponse.class);
                    if (collectDocumentResponse != null && collectDocumentResponse.responseStatus.ack.intValue() == 0) {
                        smallBang.bang(favoriteIcon);
                        // On a TextSwitcher, setCurrentText replaces the text without animating
                        // and setText animates to the next child. So only the add path animates
                        // the number.
                        if (2 == actionType) {
                            collectCount--;
                            favoriteNumSwitcher.setCurrentText("" + collectCount);
                        } else {
                            collectCount++;
                            favoriteNumSwitcher.setText("" + collectCount);
                        }
                        if (2 == actionType) {
                            AppNavigator.showToast(NewsDetailActivity.this, getResources().getString(R.string.collection_cancel));
                            setBtnFavoriteRes(false);
                            AppNavigator.setBuriedData(NewsDetailActivity.this, 4, 8, "资讯详情收藏或者取消收藏成功", 8, "NewsDetailActivity");
                            // Visibility and the summary text of collectNumView follow the
                            // server's returned collectCount, not the local collectCount.
                            if (collectDocumentResponse.collectCount.intValue() == 0) {
                                collectNumView.setVisibility(View.GONE);
                            }
                            collectNumView.setText(String.format(getResources().getString(R.string.collect_number), collectDocumentResponse.collectCount));
                            favoriteState = 1; // 已取消收藏，下次操作为收藏
                        } else if (1 == actionType) {
                            AppNavigator.showToast(NewsDetailActivity.this, getResources().getString(R.string.collection_success));
                            AppNavigator.setBuriedData(NewsDetailActivity.this, 1, 7, "资讯详情请求收藏资讯", 7, "NewsDetailActivity");
                            setBtnFavoriteRes(true);

                            collectNumView.setVisibility(View.VISIBLE);
                            // The switcher is then overwritten with the server's count, which
                            // replaces the incremented local value on screen.
                            favoriteNumSwitcher.setCurrentText("" + collectDocumentResponse.collectCount.intValue());
                            collectNumView.setText(String.format(getResources().getString(R.string.collect_number), collectDocumentResponse.collectCount));
                            // Keeps the new collectId in detailResponse, because a later cancel
                            // request reads its collectId from there.
                            detailResponse.userInfo.collectId = collectDocumentResponse.collectId;
                            favoriteState = 2; // 已收藏，下次操作为取消收藏
                        }
                    } else if (collectDocumentResponse != null && 1 == collectDocumentResponse.responseStatus.ack.intValue() && 12 == collectDocumentResponse.responseStatus.errorcode.intValue()) {
                        silentLoginThen(2, actionType, collectId);
                        AppNavigator.setBuriedData(NewsDetailActivity.this, 1, 7, "资讯详情请求收藏失败", 9, "NewsDetailActivity");
                    }
                }
            }
        });
    }

    // 组装收藏或取消收藏的请求
    private void requestCollect(int actionType, int collectId) {
        // Only the cancel action (2) carries a collectId, and it comes from
        // detailResponse.userInfo with null sent as 0. The collectId parameter is passed along
        // only so a silent-login retry can reuse it.
        LYHCollectDocumentRequest collectDocumentRequest = new LYHCollectDocumentRequest();
        collectDocumentRequest.head = AppNavigator.getHead(this);
        collectDocumentRequest.actionType = actionType;
        collectDocumentRequest.docId = docId;
        if (2 == actionType) {
            collectDocumentRequest.collectId = detailResponse.userInfo.collectId == null ? 0
                    : detailResponse.userInfo.collectId.intValue();
        }
        sendCollectRequest(collectDocumentRequest, actionType, collectId);
    }

    //加载资讯的详情（请求成功后，加载html内容）
    private void loadDocumentDetail() {
        // Used on start and as the retry after a silent login or an empty vote response. Each
        // successful call replaces detailResponse and reloads the page content.
        LYHGetDocumentDetailRequest getDocumentDetailRequest = new LYHGetDocumentDetailRequest();
        getDocumentDetailRequest.head = AppNavigator.getHead(this);
        getDocumentDetailRequest.docId = docId;

        JSON.toJSONString(getDocumentDetailRequest);
        HttpsRequestUtils.postJson(this, getDocumentDetailRequest, new OnHttpResultListener() {
            @Override
            public void onResult(final int state, final String dataJson, JSONObject data) {
                if (state == 0) {
                    LYHGetDocumentDetailResponse getDocumentDetailResponse = JSON.parseObject(dataJson, LYHGetDocumentDetailResponse.class);
                    if (getDocumentDetailResponse != null && getDocumentDetailResponse.responseStatus.ack.intValue() == 0) {
                        // The loading dialog is dismissed on every outcome: success, silent-login
                        // retry, other ack values, and transport failure.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        detailResponse = getDocumentDetailResponse;
                        if (detailResponse != null && detailResponse.basic != null) {
                            // loadHtmlContent runs before collectCount is set. bindCounters, which
                            // it calls, reads its counts straight from detailResponse.
                            loadHtmlContent();
                            collectCount = detailResponse.property.collectCount == null ? 0
                                    : detailResponse.property.collectCount.intValue();
                        }
                    } else if (getDocumentDetailResponse != null && 1 == getDocumentDetailResponse.responseStatus.ack.intValue() && 12 == getDocumentDetailResponse.responseStatus.errorcode.intValue()) {
                        // Type 1 means that, once the silent login succeeds, this detail request
                        // is issued again with the refreshed auth.
                        silentLoginThen(1, 0, 0);
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    } else {
                        if (NewsDetailActivity.this != null && !(NewsDetailActivity.this).isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                } else {
                    if (NewsDetailActivity.this != null && !NewsDetailActivity.this.isFinishing()) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    /*
     * 功能: 热门评论的获取
     */
    private void loadHotComments() {
        // Bypasses HttpsRequestUtils and posts the JSON itself through OkHttpUtils with a 5-second
        // connect timeout. The head comes from getRequestHead rather than getHead.
        LYHCommentListRequest commentListRequest = new LYHCommentListRequest();
        commentListRequest.head = AppNavigator.getRequestHead(this);
        commentListRequest.docId = docId;
        commentListRequest.listType = 1;
        LYHCommentFilter commentFilter = new LYHCommentFilter();
        // A chained assignment that sets both pageSize and pageIdx to 0.
        commentFilter.pageSize = commentFilter.pageIdx = 0;
        commentFilter.queryTime = System.currentTimeMillis() / 1000; //当前时间，单位秒
        commentFilter.queryType = 2;
        commentListRequest.commentFilter = commentFilter;

        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + commentListRequest.path)
                .content(JSON.toJSONString(commentListRequest))
                .build().connTimeOut(5000).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // The reply is parsed straight into LYHCommentListResponse. Any ack other than 0
                // leaves the list untouched.
                LYHCommentListResponse rsp = JSON.parseObject(response, LYHCommentListResponse.class);
                if (rsp.responseStatus.ack.intValue() == 0) {
                    // Removing the previous header first, then adding one only when the list has
                    // no headers, keeps repeated loads from stacking hot-comment headers.
                    hotCommentList.removeHeaderView(hotHeaderView);
                    hotFooterView = getLayoutInflater().inflate(R.layout.footer_news_hot, null);
                    hotCommentList.removeFooterView(hotFooterView);
                    if (rsp.commentGroups != null && rsp.commentGroups.size() > 0 && rsp.commentGroups.get(0) != null) {
                        // Only the first comment group is used. A group with no comments gets no
                        // header, but the item click tracker is still installed.
                        hotComments = rsp.commentGroups.get(0).comments;
                        if (hotComments != null && hotComments.size() > 0) {
                            hotHeaderView = LayoutInflater.from(NewsDetailActivity.this).inflate(R.layout.header_news_hotcomment, null);
                            if (hotCommentList.getHeaderViewsCount() == 0) {
                                hotCommentList.addHeaderView(hotHeaderView, null, false);
                            }
                        }
                        hotCommentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                            }
                        });
                    }
                }
            }
        });
    }

    // 发投票的请求
    private void sendVote(LYHCommitVoteRequest commitVoteRequest) {
        // On ack 0 the vote view is cleared and redrawn from the response's first vote group. A
        // response with no groups triggers a full detail reload instead.
        HttpsRequestUtils.postJson(this, commitVoteRequest, new OnHttpResultListener() {
            @Override
            public void onResult(final int state, final String dataJson, JSONObject data) {
                if (state == 0) {
                    LYHCommitVoteResponse response = JSON.parseObject(dataJson, LYHCommitVoteResponse.class);
                    if (response != null && response.responseStatus.ack.intValue() == 0) {
                        voteResponse = response;
                        voteResultView.removeAllViews();
                        if (voteResponse.voteGroups == null || voteResponse.voteGroups.size() == 0) {
                            loadDocumentDetail();
                            return;
                        }
                        int hasVoted; // 投票已结束为2，否则为1
                        // endTime is in seconds and the clock is in milliseconds, so the value is
                        // scaled by 1000 before comparing. For example, endTime 100 becomes 100000
                        // ms; a group whose end time has passed gets state 2, otherwise 1.
                        if (voteResponse.voteGroups.get(0).endTime * 1000L < System.currentTimeMillis()) {
                            hasVoted = 2;
                        } else {
                            hasVoted = 1;
                        }
                        boolean isShowResult = false;
                        // Results are shown only when isShow is exactly 1.
                        if (voteResponse.voteGroups.get(0).isShow.intValue() == 1) {
                            isShowResult = true;
                        }
                        voteResultView.setData(voteResponse.voteGroups.get(0), isShowResult, hasVoted);
                    } else if (response != null && 1 == response.responseStatus.ack.intValue() && 12 == response.responseStatus.errorcode.intValue()) {
                        //返回12时静默登录，然后重新请求资讯详情
                        silentLoginThen(1, 0, 0);
                    }
                }
            }
        });
    }

    //发送评论，成功后评论数加一
    private void sendCommentRequest(LYHEditCommentRequest requestCommend) {
        // On ack 0 the comment count inside detailResponse rises by one and is shown. An
        // integration event is then posted, and a buried-data record is written one second later.
        HttpsRequestUtils.postJson(this, requestCommend, new OnHttpResultListener() {
            @Override
            public void onResult(final int state, final String dataJson, JSONObject data) {
                if (state == 0) {
                    LYHEditCommentResponse commendReviseResponse = JSON.parseObject(dataJson, LYHEditCommentResponse.class);
                    if (commendReviseResponse != null && commendReviseResponse.responseStatus.ack.intValue() == 0) {
                        //发评论成功后，显示评论数加一
                        detailResponse.property.commentCount = detailResponse.property.commentCount.intValue() + 1;
                        commentNumView.setText(String.format(getResources().getString(R.string.comment_number), detailResponse.property.commentCount));
                        commentNumView.setVisibility(View.VISIBLE);
                        // Broadcast on the default EventBus so subscribers elsewhere can react to
                        // the new comment.
                        EventBus.getDefault().post(new IntegrationEvent()); //积分跟踪
                        // The Handler is created on the thread running this callback, and the
                        // buried-data call is posted to it with a 1000 ms delay.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppNavigator.setBuriedData(NewsDetailActivity.this, 1, 3, "资讯详情里面发布评论", 17, "NewsDetailActivity");
                            }
                        }, 1000);

                    } else if (commendReviseResponse != null && 1 == commendReviseResponse.responseStatus.ack.intValue() && 12 == commendReviseResponse.responseStatus.errorcode.intValue()) {
                        silentLoginThen(1, 0, 0);
                    }
                }
            }
        });
    }

    /**
     * 发评论的请求
     */
    private void postComment(String commentText) {
        // Builds a top-level comment: originId 0, also used as commentId, with actionType 1. The
        // text has already been trimmed and length-checked by showPop.
        LYHNewComment lyhNewComment = new LYHNewComment();
        lyhNewComment.content = commentText;
        lyhNewComment.docId = docId;  //资讯id
        lyhNewComment.originId = 0;
        LYHEditCommentRequest editCommentRequest = new LYHEditCommentRequest();
        editCommentRequest.actionType = 1;
        editCommentRequest.commentId = (Integer) lyhNewComment.originId;
        editCommentRequest.comment = lyhNewComment;
        editCommentRequest.head = AppNavigator.getHead(this);
        sendCommentRequest(editCommentRequest);
    }

    /**
     * Posts the silent login and, only when ack is 0, saves the new auth and auth2 and then
     * retries. Type 1 or 3 reloads the detail and type 2 repeats the favorite request. Any other
     * outcome drops the retry without notice.
     */
    private void requestWithSilentLogin(LYHSilenceLoginRequest silenceLoginRequest, final int type,
                                        final int actionType, final int collectId) {

        HttpsRequestUtils.postJson(this, silenceLoginRequest, new OnHttpResultListener() {
            @Override
            public void onResult(final int state, final String dataJson, JSONObject data) {
                if (state == 0) {
                    LYHSilenceLoginResponse silenceLoginResponse = JSON.parseObject(dataJson, LYHSilenceLoginResponse.class);

                    if (state == 0 && silenceLoginResponse.responseStatus.ack.intValue() == 0) {//静默登录成功，更新auth和auth2

                        // auth and auth2 are stored here and in AppConfig before the retry below
                        // is issued, so the retry is built after the new values are in place.
                        AppNavigator.setAuth(NewsDetailActivity.this, silenceLoginResponse.auth, silenceLoginResponse.auth2);
                        AppConfig.auth = silenceLoginResponse.auth;
                        AppConfig.auth2 = silenceLoginResponse.auth2;

                        // The type chosen by the caller picks which request repeats. Types 1 and 3
                        // lead to the same reload.
                        if (1 == type) {//type==1，表示请求资讯详情失败,要重新请求
                            loadDocumentDetail();
                        } else if (2 == type) {
                            requestCollect(actionType, collectId);
                        } else if (3 == type) {
                            loadDocumentDetail();
                        }
                    }
                }
            }
        });
    }

    /**
     * Entry point for the silent-login recovery used when a response carries ack 1 and error code
     * 12. The request head is taken fresh from AppNavigator.getHead.
     */
    private void silentLoginThen(int type, int actionType, int collectId) {
        LYHSilenceLoginRequest silenceLoginRequest = new LYHSilenceLoginRequest();
        silenceLoginRequest.head = AppNavigator.getHead(this);
        requestWithSilentLogin(silenceLoginRequest, type, actionType, collectId);
    }

    /**
     * Opens NewsSearchActivity with the tapped label name in the "tag" extra.
     */
    private void searchTag(String tagName) {
        Intent intent = new Intent(this, NewsSearchActivity.class);
        intent.putExtra("tag", tagName);
        startActivity(intent);
    }

    /**
     * 显示点赞、收藏、评论的图标和数字
     */
    private void bindCounters() {
        // A collectId above 0 means the user has already saved this document; null is treated as
        // 0.
        int collectId = detailResponse.userInfo.collectId == null ? 0 : detailResponse.userInfo.collectId.intValue();
        if (collectId > 0) {
            // 如果已收藏
            setBtnFavoriteRes(true);
        } else {
            setBtnFavoriteRes(false);
        }
        // The favorite button only gets a listener here, after the detail has loaded, so taps
        // before that do nothing.
        favoriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onFavoriteClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // hasUpDocument of 0 or null shows the unliked icon; any other value shows the liked one.
        hasUp = detailResponse.userInfo.hasUpDocument == null ? 0
                : detailResponse.userInfo.hasUpDocument.intValue();
        if (hasUp == 0) {
            // 如果未点赞
            Glide.with(getApplicationContext()).load(R.drawable.ic_news_unliked).into(likeIcon);
        } else {
            Glide.with(getApplicationContext()).load(R.drawable.ic_news_liked).into(likeIcon);
        }

        // canComment 0 hides the comment badge entirely. Otherwise a count of 0 shows the word
        // "评论" in place of a number.
        if (0 == detailResponse.property.canComment.intValue()) {
            commentsBadge.setVisibility(View.GONE);
        } else {
            if (detailResponse.property.commentCount.intValue() > 0) {
                commentNumSwitcher.setText("" + detailResponse.property.commentCount.intValue());
            } else {
                commentNumSwitcher.setText("评论");
            }
        }

        int favoriteCount = detailResponse.property.collectCount == null ? 0
                : detailResponse.property.collectCount.intValue();
        int likeCount = detailResponse.property.upCount == null ? 0 : detailResponse.property.upCount.intValue();
        // A like count of 0 or null shows "推荐" instead of a number.
        if (likeCount > 0) {
            likeNumSwitcher.setCurrentText("" + likeCount);
        } else {
            likeNumSwitcher.setCurrentText("推荐");
        }
        favoriteNumSwitcher.setCurrentText("" + favoriteCount);
    }

    private void setClickListeners() {
        // An AppConfig.versionCode other than 1 sends the user to login. User types 2, 3 and 4 get
        // a "comments not open" toast. Everyone else gets the comment popup.
        commentsBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(NewsDetailActivity.this, 0, null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                LYHGetUserInfoResponse userData = User.toUserInfo(PreferenceStore.getUserData());
                if (userData.userType.intValue() == 2 || userData.userType.intValue() == 3 || userData.userType.intValue() == 4) {
                    ToastUtils2.show(getApplicationContext(), "暂未开放评论");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                showPop();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Once a like has succeeded or the server reports one, further taps are ignored.
                if (hasUp == 1) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // A versionCode of 0 shows a LoginDialog over rootLayout; any other value posts
                // the like.
                if (AppConfig.versionCode == 0) {
                    loginPopup = new LoginDialog(NewsDetailActivity.this, rootLayout, 2);
                } else {
                    praiseDocument();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void bindListeners() {

    }

    /**
     * The right-hand text view of the title bar is reused as the "more" icon that opens the popup
     * menu.
     */
    private void setupTitleBar() {
        titleBar.setTitle(getResources().getString(R.string.new_detail));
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

    private void setupWebView() {
        WebSettings wSet = webView.getSettings();
        // JavaScript must be on, because both registered interfaces and the injected image-tap
        // script run as page script.
        wSet.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onHideCustomView() {// 退出全屏
                super.onHideCustomView();
                NewsDetailActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                webView.getSettings().setBuiltInZoomControls(true);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        // The name "imageListener" must match the script injected by setImageClickListner, which
        // calls window.imageListener.startShowImageActivity.
        webView.addJavascriptInterface(new ImageJsInterface(this), "imageListener");

        // Page script reaches this object as window.Android. Only its @JavascriptInterface methods
        // are callable from the page, and each forwards to a handler on this activity.
        JsFunctionListener jsListener = new JsFunctionListener() {
            @Override
            public void onJsFunctionCalled(String tag) {
            }

            @JavascriptInterface
            public void onCustomButtonClicked() {
                onCustomAction();
            }

            @JavascriptInterface
            public void onPageVideoClicked() {
                onPageVideoAction();
            }

            @JavascriptInterface
            public void onLiteWndButtonClicked() {
                onLiteWindowAction();
            }

            @JavascriptInterface
            public void onX5ButtonClicked() {
                onX5Action();
            }
        };
        webView.addJavascriptInterface(jsListener, "Android");

        wSet.setCacheMode(WebSettings.LOAD_DEFAULT);
        wSet.setDomStorageEnabled(true);
        wSet.setDatabaseEnabled(true);
        wSet.setAppCacheEnabled(true);
        wSet.setAllowFileAccess(true);
        wSet.setSupportZoom(true);
        wSet.setLoadWithOverviewMode(true);
        wSet.setLoadsImagesAutomatically(true);
        // Built-in zoom controls are enabled here and re-enabled when a fullscreen video view is
        // hidden.
        wSet.setBuiltInZoomControls(true);// 设置显示缩放按钮

        webView.requestFocus();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (firstLoad) {//只在第一次加载完成时执行
                    firstLoad = false;
                    // The header, counters, votes and attachments are bound only after the content
                    // page finishes, so they appear after the body. Hot comments are requested at
                    // the same moment.
                    bindDocument();
                    loadHotComments();
                    if (!webView.getSettings().getLoadsImagesAutomatically()) {
                        webView.getSettings().setLoadsImagesAutomatically(true);
                    }
                    setImageClickListner(view);
                }
            }

            // 链接在当前WebView中打开，离开正文后不再向页面提供本地接口
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Once any link is followed, neither interface is registered again, because the
                // first-load block that sets up image taps never runs twice.
                view.removeJavascriptInterface("imageListener");
                view.removeJavascriptInterface("Android");
                view.loadUrl(url);
                return true;
            }
        });
    }

    private void loadHtmlContent() {
        // Called only when detailResponse.basic is non-null. bindCounters runs first so the action
        // bar reflects the response even if there are no contents.
        final LYHDocumentBasicInfo basicInfo = detailResponse.basic;
        bindCounters();

        // The %1$s slot receives the document body when String.format is applied below. The
        // viewport meta tag fixes the scale at 1.0.
        final String BASE_CSS_DOC = "<html> \n" +
                "<head> \n" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"> \n" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"> \n" +
                "<meta content=\"always\" name=\"referrer\"> \n" +
                "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=0\"> \n" +
                "<link href=\"" + AppConfig.cssLink +
                "</head> \n" +
                "<body>%1$s</body> \n" +
                "</html>";

        //正文内容取contents的第一项
        final List<String> url2webview = basicInfo.contents;
        // Only the first entry of contents is shown. With a null or empty list the WebView keeps
        // its previous page, and onPageFinished is not triggered by this call.
        if (url2webview != null && url2webview.size() > 0) {
            htmlContent = String.format(BASE_CSS_DOC, basicInfo.contents.get(0));
            // The length counts the whole page, shell included. Past 400 characters the WebView
            // gets a minimum height of 80% of the screen; on a 2000 px tall screen that is 1600
            // px.
            if (htmlContent.length() > 400) {
                webView.setMinimumHeight((int) (DisplayUtils.getScreenHeight(getApplicationContext()) * 0.8));
            }
            WebView webView = this.webView;
            String htmlContent = this.htmlContent;
            // A null base URL means the content loads with no origin, and relative links in it
            // have nothing to resolve against.
            webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
            SensorsDataAPI.sharedInstance().showUpX5WebView(webView, false);
        }

        // The vote view becomes visible 500 ms after loading starts, whether or not any vote data
        // has been set.
        voteResultView.postDelayed(new Runnable() {
            @Override
            public void run() {
                voteResultView.setVisibility(View.VISIBLE);
            }
        }, 500);
        //埋点数据添加
        AppNavigator.setBuriedData(this, 1, 3, basicInfo.docId + "", 19, "NewsDetail");
    }

    private void fetchHtmlSource(WebView webView) {
        webView.loadUrl("javascript:window.local_obj.showSource('<head>'+" +
                "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
        SensorsDataAPI.sharedInstance().showUpX5WebView(webView, false);
    }

    /**
     * 点赞的请求
     */
    private void praiseDocument() {
        // actionType 1 marks a like on this document. The request goes out through OkHttpUtils
        // with the request head.
        LYHCommentDocumentRequest commentDocumentRequest = new LYHCommentDocumentRequest();
        commentDocumentRequest.head = AppNavigator.getRequestHead(this);
        commentDocumentRequest.actionType = 1;
        commentDocumentRequest.docId = docId;
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + commentDocumentRequest.path)
                .content(JSON.toJSONString(commentDocumentRequest))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(NewsDetailActivity.this.getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                LYHCommentDocumentResponse rsp = JSON.parseObject(response, LYHCommentDocumentResponse.class);
                // On ack 0 the like is fixed locally: hasUp becomes 1, the icon turns liked, and
                // the count is recomputed without asking the server again.
                if (rsp.responseStatus.ack.intValue() == 0) {
                    AppNavigator.setBuriedData(NewsDetailActivity.this, 1, 3, "资讯详情点赞成功", 5, "NewsDetailActivity");

                    ToastUtils2.show(NewsDetailActivity.this, getString(R.string.news_star_success), 500);
                    hasUp = 1;

                    smallBang.bang(likeIcon);
                    Glide.with(getApplicationContext()).load(R.drawable.ic_news_liked).into(likeIcon);
                    if (detailResponse.property != null && detailResponse.property.upCount != null) {
                        // Shows the count from the detail response plus one. An upCount of 4
                        // displays 5, and a missing count displays "推荐".
                        if (detailResponse.property.upCount.intValue() + 1 > 0) {
                            likeNumSwitcher.setCurrentText("" + (detailResponse.property.upCount.intValue() + 1));
                        } else {
                            likeNumSwitcher.setCurrentText("推荐");
                        }
                    } else {
                        likeNumSwitcher.setCurrentText("推荐");
                    }
                }
            }
        });
    }

    /**
     * Only swaps the favorite icon through Glide. favoriteState and the counts are left unchanged.
     */
    private void setBtnFavoriteRes(boolean isFavorite) {
        if (isFavorite) {
            Glide.with(getApplicationContext()).load(R.drawable.ic_news_star).into(favoriteIcon);
        } else {
            Glide.with(getApplicationContext()).load(R.drawable.ic_news_unstar).into(favoriteIcon);
        }
    }

    // 弹出输入评论的窗口
    private void showPop() {
        // A new popup and new input views are created on every call, replacing the previous
        // fields.
        View view = getLayoutInflater().inflate(R.layout.pop_reply_topic, null);
        commentEdit = (EditText) view.findViewById(R.id.et_comment);
        publishButton = (Button) view.findViewById(R.id.btn_publish);
        commentPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Giving the popup a background drawable together with outside-touch enabled lets a tap
        // outside dismiss it.
        commentPopup.setOutsideTouchable(true);
        commentPopup.setFocusable(true);
        commentPopup.setBackgroundDrawable(new BitmapDrawable());
        // ADJUST_RESIZE lets the popup move above the soft keyboard instead of being covered by
        // it.
        commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commentPopup.showAtLocation((View) findViewById(R.id.layout), Gravity.BOTTOM, 0, 0);
        commentText = commentEdit.getText().toString().trim();
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                commentText = commentEdit.getText().toString().trim();
                // Empty text after trimming shakes the publish button for 700 ms and leaves the
                // popup open.
                if (StringUtils.isEmpty(commentText)) {
                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(publishButton);
                }
                if (StringUtils.isEmpty(commentText)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Text longer than 300 characters after trimming shows a toast and also keeps the
                // popup open. At exactly 300 the comment is sent.
                if (commentText.length() > 300) {
                    Toast.makeText(getApplicationContext(), "评论字数超出上限", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The popup closes as soon as the request is posted, without waiting for the
                // server's answer.
                postComment(commentText);
                commentPopup.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Shared click handler for the sign-up button, share badge, comment-count area and column
        // area. Every path records exactly one Sensors click.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_class_sing:
                // Only versionCode 1 opens MeetingEditActivity with the event id and the full
                // detail response. Any other value goes to login.
                if (AppConfig.versionCode == 1) {
                    Intent meetingIntent = new Intent(this, MeetingEditActivity.class);
                    meetingIntent.putExtra("eventId", detailResponse.eventInfo.eventId.intValue());
                    meetingIntent.putExtra("docId", docId);
                    meetingIntent.putExtra("userInfo", detailResponse.userInfo);
                    meetingIntent.putExtra("articleDetailResponse", detailResponse);
                    startActivity(meetingIntent);
                    break;
                }
                AppNavigator.goLogin(this, 0, null);
                break;
            case R.id.btn_send_to:
                forwardDocument();
                break;
            case R.id.fl_comment_num:
                // Tapping the comment count only records a buried-data event; it does not
                // navigate.
                trackCommentClick();
                break;
            case R.id.fl_share:
                showShareDialog();
                break;
            case R.id.rl_special: {
                // User types 2, 3 and 4 get a toast instead. Other users open the column page only
                // when columnId is not 0. The early returns record their own click, so the shared
                // record at the end is not repeated.
                LYHGetUserInfoResponse userData = User.toUserInfo(PreferenceStore.getUserData());
                if (userData.userType.intValue() != 2 && userData.userType.intValue() != 3
                        && userData.userType.intValue() != 4) {
                    Intent columnIntent = new Intent(this, ColumnistDetailActivity.class);
                    if (columnId != 0) {
                        columnIntent.putExtra("columnId", columnId);
                        startActivity(columnIntent);
                        break;
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                ToastUtils2.show(getApplicationContext(), "暂未开放评论");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void loadData() {
        loadDocumentDetail();
    }

    @Override
    public int getContentView() {
        // Records the screen size as a side effect before returning the layout id.
        screenHeight = DisplayUtils.getScreenHeight(this);
        screenWidth = DisplayUtils.getScreenWidth(this);
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initViews() {
        // The brand is lower-cased, so "HUAWEI" and "Honor" both lock the screen to portrait.
        String deviceName = Build.BRAND;
        if (deviceName.toLowerCase().equals("huawei") || deviceName.toLowerCase().equals("honor")) {
            //华为、荣耀机型锁定为竖屏显示
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        intent = getIntent();
        /*
         * docId表示文档的id，可能以int或String传入
         */
        try {
            // Bundle's typed getters return the default instead of throwing on a type mismatch. So
            // a String extra usually yields 0 here, and the string case is picked up by the check
            // below.
            docId = intent.getIntExtra("docId", 0);
        } catch (Exception e) {
            try {
                docId = Integer.parseInt(intent.getStringExtra("docId").trim());
            } catch (NumberFormatException e1) {
                e1.printStackTrace();
            }
        }
        // A docId of 0 with a non-empty string extra is parsed after trimming, so " 123 " becomes
        // 123. A value that is not a number logs the error and docId stays 0.
        if (docId == 0 && !TextUtils.isEmpty(intent.getStringExtra("docId"))) {
            try {
                docId = Integer.parseInt(intent.getStringExtra("docId").trim());
            } catch (NumberFormatException e2) {
                e2.printStackTrace();
            }
        }
        AppNavigator.setBuriedData(this, 1, 1, "" + docId, 21, "NewsDetailActivity");

        // 点击动画效果
        smallBang = SmallBang.attach2Window(this);
        // 文档类型
        docType = intent.getStringExtra("docType");

        normalHeader = (LinearLayout) findViewById(R.id.ll_normal_header);
        openClassLayout = (FrameLayout) findViewById(R.id.fl_open_class);

        relatedNewsList = (ListView) findViewById(R.id.list_relative_news);
        /**
         * 相关阅读
         */
        relatedItems = new ArrayList<>();
        // The adapter receives docId; its header is added before setAdapter so that it appears
        // above the related items.
        relatedNewsAdapter = new ItemRelativeNewsAdapter(relatedItems, this);
        relatedNewsAdapter.setDocId(docId);
        View headerView = getLayoutInflater().inflate(R.layout.header_relative_news, null);
        relatedNewsList.addHeaderView(headerView);
        relatedNewsList.setAdapter(relatedNewsAdapter);

        docList = (ListView) findViewById(R.id.list_doc);
        attachments = new ArrayList<>();
        attachmentAdapter = new AttachmentAdapter3(this, attachments);
        docList.setAdapter(attachmentAdapter);
        AppNavigator.setListViewHeightBasedOnChildren(relatedNewsList);
        AppNavigator.setListViewHeightBasedOnChildren(docList);
        signUpButton = (Button) findViewById(R.id.btn_class_sing);
        signUpButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.article_title);
        digestView = (TextView) findViewById(R.id.hundred_word_digest_TV);//摘要内容
        digestLayout = (LinearLayout) findViewById(R.id.hundred_word_digest);
        hotCommentList = (SearchListView) findViewById(R.id.slv_hot);//热门评论
        webContainer = (FrameLayout) findViewById(R.id.web_container);
        webView = (WebView) findViewById(R.id.web_view);
        titleBar = (TitleView) findViewById(R.id.article_title_head);
        askTimeView = (TextView) findViewById(R.id.ask_time);
        collectNumView = (TextView) findViewById(R.id.collect_num);
        commentNumView = (TextView) findViewById(R.id.comment_num);
        rootLayout = (FrameLayout) findViewById(R.id.layout);

        caseSupplyLayout = (LinearLayout) findViewById(R.id.ll_case_supply);
        caseTitleView = (TextView) findViewById(R.id.tv_case_title);

        caseSupplyList = (ListView) findViewById(R.id.list_case_supply);

        tagView1 = (TextView) findViewById(R.id.tv_tag1);
        tagView2 = (TextView) findViewById(R.id.tv_tag2);
        sendToLayout = (FrameLayout) findViewById(R.id.fl_send_to);
        specialLayout = (FrameLayout) findViewById(R.id.rl_special);
        columnHeadView = (CircleImageView) findViewById(R.id.iv_column_head);
        columnNameView = (TextView) findViewById(R.id.tv_column_name);
        columnCountView = (TextView) findViewById(R.id.tv_count);
        columnSummaryView = (TextView) findViewById(R.id.tv_column_summary);
        // The loading dialog is shown before any request goes out. It is closed by the detail
        // callback, by bindDocument, by a hot-comment error, or in onPause.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(true);
        loadingDialog.show();
        // setupWebView must run before loadData loads content. bindViews must run before
        // setClickListeners, which attaches listeners to the badge and like views that bindViews
        // looks up.
        setupWebView();
        setupTitleBar();
        bindViews();
        setClickListeners();
        masters = new ArrayList<>();
        meetingLayout = (LinearLayout) findViewById(R.id.article_layout_meeting);
        meetingButton = (Button) findViewById(R.id.article_btn_meeting);
        voteResultView = (VoteResultview) findViewById(R.id.vote_result);
        // Vote taps in the result view come back through OnVoteClick on this activity.
        voteResultView.setListner(this);
    }

    // 更多菜单中各项的点击处理
    private class ButtonClickListener implements View.OnClickListener {

        /**
         * Handles the items of the "more" popup. The menu is dismissed after each handled item,
         * except on the comment item's login and blocked-user paths, which return first.
         */
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.fl_collect:
                    onFavoriteClick();
                    break;
                case R.id.fl_correction:
                    // The title is appended to "", so a null title is sent as the text "null".
                    Intent correctionIntent = new Intent(NewsDetailActivity.this, NewsCorrectionActivity.class);
                    correctionIntent.putExtra("title", detailResponse.basic.title + "");
                    correctionIntent.putExtra("docId", docId);
                    startActivity(correctionIntent);
                    break;
                case R.id.fl_comment:
                    if (AppConfig.versionCode != 1) {
                        AppNavigator.goLogin(NewsDetailActivity.this, 0, null);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    LYHGetUserInfoResponse userData = User.toUserInfo(PreferenceStore.getUserData());
                    if (userData.userType.intValue() == 2 || userData.userType.intValue() == 3 || userData.userType.intValue() == 4) {
                        ToastUtils2.show(getApplicationContext(), "暂未开放评论");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    showPop();
                    break;
                case R.id.fl_share:
                    showShareDialog();
                    break;
                default:
                    break;
            }
            if (moreMenu != null && moreMenu.isShowing()) {
                moreMenu.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    private void onFavoriteClick() {
        if (AppConfig.versionCode == 0) {
            loginPopup = new LoginDialog(this, rootLayout, 2);
        } else {
            int collectId = detailResponse.userInfo.collectId == null ? 0 : detailResponse.userInfo.collectId.intValue();
            // The first tap decides the action from the server state: collectId 57 gives 2
            // (remove), and 0 or null gives 1 (add). Later taps use whatever the last successful
            // request left.
            if (favoriteState == 0) {
                if (collectId > 0) {
                    favoriteState = 2;
                } else {
                    favoriteState = 1;
                }
            }
            requestCollect(favoriteState, collectId);
        }
    }

    private void showMoreMenu() {
        if (moreMenu == null) {
            ButtonClickListener buttonListener = new ButtonClickListener();
            // The popup is built at 100 by 150 dp. Losing focus on its content view closes it.
            moreMenu = new NewsDetailPopup(this, buttonListener, DisplayUtils.dip2px(this, 100),
                    DisplayUtils.dip2px(this, 150));
            moreMenu.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus) {
                        moreMenu.dismiss();
                    }
                }
            });
        }
        moreMenu.setFocusable(true);
        // The x offset evaluates to -60 dp, moving the popup left of the anchor's left edge, and
        // it drops 10 dp below the anchor.
        moreMenu.showAsDropDown(titleBar.getRight_text(), DisplayUtils.dpToPx(-(100 - 40)), DisplayUtils.dpToPx(10));
        moreMenu.update();
    }

    private void showShareDialog() {
        final ShareDialog shareDialog = new ShareDialog(NewsDetailActivity.this);
        // The share report is posted before the null check below, so it is sent even when the
        // detail never loaded.
        requestShareDoc();
        shareDialog.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
                AppNavigator.showToast(NewsDetailActivity.this, "分享取消");
            }
        });
        ShareModel model = new ShareModel();
        if (detailResponse == null) {
            AppNavigator.showToast(this, "数据异常");
            return;
        }
        // The summary becomes the share text only when it is non-empty; the title and URL are
        // always set.
        if (detailResponse.basic.summary != null && detailResponse.basic.summary.length() != 0) {
            model.setText(detailResponse.basic.summary);
        }
        model.setTitle(detailResponse.basic.title);
        model.setUrl(detailUrl + docId);
        if (!TextUtils.isEmpty(detailResponse.basic.picurl)) {
            model.setImageUrl(detailResponse.basic.picurl);
        }
        shareDialog.initShareParams(model);
        shareDialog.show();
        shareDialog.setClickPlatform(new ShareDialog.ShareClickListener() {
            @Override
            public void clickWhat(String what) {
                switch (what) {
                    // Both WeChat targets run the same mission call with id 1; other targets
                    // trigger nothing here.
                    case "sharedialog_click_sharewechatmoment":
                    case "sharedialog_click_sharewechat":
                        FunctionUtil.doMission(NewsDetailActivity.this, 1);
                        break;
                }
            }
        });
    }

    private void trackCommentEnter() {
        AppNavigator.setBuriedData(this, 1, 3, "资讯详情点击进入评论详情", 4, "NewsDetailActivity");
    }

    private void trackCommentClick() {
        trackCommentEnter();
    }

    //请求相关阅读
    private void loadRelatedReading() {
        // Started 500 ms after the first page load. A successful response appends its items, shows
        // the list, and resizes it to fit every row.
        LYHRelatedReadingRequest relatedReadingRequest = new LYHRelatedReadingRequest();
        relatedReadingRequest.head = AppNavigator.getRequestHead(this);
        relatedReadingRequest.docID = docId;
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + relatedReadingRequest.path)
                .content(JSON.toJSONString(relatedReadingRequest)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                LYHRelatedReadingResponse graphicResultRequest = JSON.parseObject(response, LYHRelatedReadingResponse.class);
                // Every reply with ack 0 records a buried-data event, even when it has no items.
                if (graphicResultRequest != null && graphicResultRequest.responseStatus != null &&
                        graphicResultRequest.responseStatus.ack.intValue() == 0) {

                    AppNavigator.setBuriedData(NewsDetailActivity.this, 1, 3, "咨询详情点击相关阅读", 6, "NewsDetailActivity");

                    List<LYHRelatedReadingItem> items = graphicResultRequest.items;
                    if (items != null && items.size() > 0) {
                        relatedNewsList.setVisibility(View.VISIBLE);
                        relatedItems.addAll(graphicResultRequest.items);
                        relatedNewsAdapter.notifyDataSetChanged();
                        AppNavigator.setListViewHeightBasedOnChildren(relatedNewsList);
                    }
                }
            }
        });
    }

    /**
     * Wraps the single tapped vote group in a list, which is the shape the vote request carries,
     * and sends it for this docId.
     */
    private void getCommitVoteHead(LYHCommitVoteGroup commitVoteGroup) {
        List<LYHCommitVoteGroup> voteGroups = new ArrayList<>();
        voteGroups.add(commitVoteGroup);
        LYHCommitVoteRequest voteRequest = new LYHCommitVoteRequest();
        voteRequest.voteGroups = voteGroups;
        voteRequest.docId = docId;
        voteRequest.head = AppNavigator.getRequestHead(this);
        sendVote(voteRequest);
    }

    @Override
    public void OnVoteClick(LYHCommitVoteGroup commitVoteGroup) {
        getCommitVoteHead(commitVoteGroup);
    }

    private void bindViews() {
        // Looks up the action-bar views. The share badge and comment-count area are routed to the
        // activity's shared onClick.
        favoriteLayout = (FrameLayout) findViewById(R.id.fl_favorite);
        favoriteIcon = (ImageView) findViewById(R.id.im_favorite);
        favoriteNumSwitcher = (TextSwitcher) findViewById(R.id.tw_favorite_num);
        likeLayout = (FrameLayout) findViewById(R.id.fl_like);
        likeIcon = (ImageView) findViewById(R.id.im_like);
        likeNumSwitcher = (TextSwitcher) findViewById(R.id.tw_like_num);
        commentNumLayout = (FrameLayout) findViewById(R.id.fl_comment_num);
        commentNumSwitcher = (TextSwitcher) findViewById(R.id.tw_comment_num);
        commentsBadge = (BGABadgeFrameLayout) findViewById(R.id.fl_comments);
        shareBadge = (BGABadgeFrameLayout) findViewById(R.id.fl_share);
        shareBadge.setOnClickListener(this);
        commentNumLayout.setOnClickListener(this);
    }

    // 收藏附件
    private void collectAttachment(int attachmentId, final int actionType) {

        // Always called with actionType 1 from onConfirmClick. Only an ack of 0 gives the
        // "已加入我的文件" toast, and other acks are silent.
        LYHCollectAttachmentRequest collectAttachmentRequest = new LYHCollectAttachmentRequest();
        collectAttachmentRequest.head = AppNavigator.getRequestHead(this);
        collectAttachmentRequest.attachmentId = attachmentId;
        collectAttachmentRequest.actionType = actionType;
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + collectAttachmentRequest.path).content(JSON.toJSONString
                        (collectAttachmentRequest)).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(NewsDetailActivity.this.getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if (JSON.parseObject(response, LYHCollectAttachmentResponse.class).responseStatus.ack.intValue() == 0) { // 表示成功
                    ToastUtils2.show(getApplicationContext(), "已加入我的文件");
                }
            }
        });
    }

    @Override
    public void onConfirmClick(LYHAttachmentItem item) {
        ArrayList<LYHAttachmentItem> items = new ArrayList<>();
        if (1 == item.hasCollection.intValue()) {
            return;
        }
        // The adapter list is rebuilt from detailResponse.attachment with the tapped item's flag
        // flipped before the server answers. For example, attachment 12 with hasCollection 0 shows
        // as collected even if the request later fails.
        attachments.clear();
        collectAttachment(item.attachmentId.intValue(), 1);
        List<LYHAttachmentItem> attachments = detailResponse.attachment;
        for (LYHAttachmentItem attachment : attachments) {
            if (item.attachmentId.intValue() == attachment.attachmentId.intValue()) {
                if (1 == attachment.hasCollection.intValue()) {
                    attachment.hasCollection = 0;
                } else {
                    attachment.hasCollection = 1;
                }
            }
            items.add(attachment);
        }
        this.attachments.addAll(items);
        attachmentAdapter.notifyDataSetChanged();
        AppNavigator.setListViewHeightBasedOnChildren(docList);
    }

    private void requestShareDoc() {
        // A docId of 0 leaves the request's docId at its default. The reply body is ignored and
        // only a network error shows a toast.
        LYHShareDocRequest shareDocRequest = new LYHShareDocRequest();
        shareDocRequest.head = AppNavigator.getRequestHead(this);
        if (docId != 0) {
            shareDocRequest.docId = docId;
        }
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + shareDocRequest.path).content(JSON.toJSONString(shareDocRequest))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(NewsDetailActivity.this.getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {

            }
        });
    }

    /**
     * Sends a sign-up or cancellation for the open class. When signUpId is above 0 a success
     * counts as a cancellation: the button reads "报名" after one second and signUpId returns to 0.
     * Otherwise the returned signupId is stored and the button reads "取消报名". Error code 12 posts a
     * SilenceLoginEvent on EventBus instead of logging in here.
     */
    public void SignUPOpenClassRequest(int actionType) {
        LYHSignUPOpenClassRequest voteRequest = new LYHSignUPOpenClassRequest();
        voteRequest.head = AppNavigator.getRequestHead(this);
        voteRequest.docId = docId;
        voteRequest.signUpId = signUpId;
        voteRequest.actionType = actionType;
        OkHttpUtils.postString().mediaType(MediaType.parse(
                "application/json"))
                .url(AppConfig.requestUrl + voteRequest.path)
                .content(JSON.toJSONString(voteRequest))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(NewsDetailActivity.this.getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                LYHSignUPOpenClassResponse rsp = JSON.parseObject(response,
                        LYHSignUPOpenClassResponse.class);
                if (rsp.responseStatus.ack.intValue() == 0) {
                    if (signUpId > 0) {
                        AppNavigator.setBuriedData(NewsDetailActivity.this, 1, 7, "评论详情点击报名按钮", 1, "NewsDetailActivity");
                        Toast.makeText(NewsDetailActivity.this.getApplicationContext(), "取消成功", Toast.LENGTH_SHORT)
                                .show();
                        signUpButton.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                signUpButton.setText("报名");
                            }
                        }, 1000);
                        signUpId = 0;
                    } else {
                        AppNavigator.setBuriedData(NewsDetailActivity.this, 1, 6, "评论详情报名成功", 4, "NewsDetailActivity");
                        Toast.makeText(NewsDetailActivity.this.getApplicationContext(), "评论详情报名成功", Toast.LENGTH_SHORT).show();
                        signUpButton.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                signUpButton.setText("取消报名");
                            }
                        }, 1000);
                        signUpId = rsp.signupId.intValue();
                    }
                } else if (rsp.responseStatus.ack.intValue() == 1 && rsp.responseStatus.errorcode.intValue() == 12) {
                    EventBus.getDefault().post(new SilenceLoginEvent());
                }
            }
        });
    }

    /*
     * 功能: 转发事件
     */
    private void forwardDocument() {
        // Sends the loaded basic document info as documentInfo with referenceDocId set to this
        // document and actionType 1. Only an ack of 0 gives a toast.
        LYHEditDocumentRequest editDocumentRequest = new LYHEditDocumentRequest();
        editDocumentRequest.head = AppNavigator.getRequestHead(this);
        editDocumentRequest.documentInfo = detailResponse.basic;
        editDocumentRequest.referenceDocId = docId;
        editDocumentRequest.actionType = 1;
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + editDocumentRequest.path)
                .content(JSON.toJSONString(editDocumentRequest))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(NewsDetailActivity.this.getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                LYHEditDocumentResponse rsp = JSON.parseObject(response, LYHEditDocumentResponse.class);
                if (rsp.responseStatus.ack.intValue() == 0) {
                    ToastUtils2.show(getApplicationContext(), "转发成功");
                }
            }
        });
    }

    // 逐字符复制字符串，对 # % ' ? 单独处理
    private String replaceSpecialChars(String str) {
        StringBuilder builder = new StringBuilder(str.length());
        for (char c : str.toCharArray()) {
            switch (c) {
                case '#':
                    builder.append("#");
                    break;
                case '%':
                    builder.append("%");
                    break;
                case '\'':
                    builder.append("'");
                    break;
                case '?':
                    builder.append("?");
                    break;
                default:
                    builder.append(c);
                    break;
            }
        }
        return builder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //累加返回的评论数
        if (resultCode == Activity.RESULT_OK) {
            // Adds the "msg" count from the result, defaulting to 0, to the stored comment count.
            // The visible counters are not redrawn here.
            int result = data.getIntExtra("msg", 0);
            detailResponse.property.commentCount = detailResponse.property.commentCount.intValue() + result;
        }
    }

    /**
     * 后退键：WebView能后退时返回上一页
     */
    @Override
    public void onBackPressed() {
        // Because links open inside the same WebView, back first steps through that history before
        // leaving the screen.
        if (webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any zoom controls and detaches the WebView from its container before destroy()
        // releases it.
        new ZoomButtonsController(webView).setVisible(false);
        webContainer.removeAllViews();
        // Pairs with register in onCreate, so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
        webView.destroy();
    }

    /**
     * js交互接口
     */
    public interface JsFunctionListener {
        void onJsFunctionCalled(String tag);
    }

    /**
     * 供js调用，接收页面html源码
     */
    private class JsInterface {

        @JavascriptInterface
        public void showSource(final String html) {
            HtmlUtils.getAllImageUrlFromHtml(html);
        }
    }

    /*图片点击放大*/
    private class ImageJsInterface {
        /**
         * Holds the activity passed in setupWebView and uses it to start the picture screen.
         */
        private Context context;

        public ImageJsInterface(Context context) {
            this.context = context;
        }

        /**
         * Called from page script with an image's src. The same URL goes into both the "image" and
         * "url" extras for PictureActivity.
         */
        @JavascriptInterface
        public void startShowImageActivity(String url) {
            Intent intent = new Intent();
            intent.putExtra("image", url);
            intent.putExtra("url", url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(context, PictureActivity.class);
            context.startActivity(intent);
        }

    }

    private void onCustomAction() {
    }

    private void onLiteWindowAction() {
    }

    private void onPageVideoAction() {
    }

    private void onX5Action() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus 2 register scans for onEvent* methods and fails if there are none;
        // onEventMainThread below is the subscriber found.
        EventBus.getDefault().register(this);
    }

    /**
     * Receives FirstEvent on the main thread and does nothing with it.
     */
    public void onEventMainThread(FirstEvent event) {
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        // pauseTimers pauses layout, parsing and JavaScript timers for every WebView in the
        // process, not only this one. onResume resumes them.
        webView.pauseTimers();
        webView.stopLoading();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (commentPopup != null && commentPopup.isShowing()) {
            commentPopup.dismiss();
        }
        // Each pause queues a buried item with actionType 2 for this docId, and onResume queues
        // the matching actionType 1. Together they bracket the time the page was visible.
        MobclickAgent.onPageEnd("NesDetailActivity");
        LYHSetBuriedItem friendDetail = new LYHSetBuriedItem();
        friendDetail.actionType = 2;
        friendDetail.currentTime = System.currentTimeMillis();
        friendDetail.targetObject = "docDetail";
        List<String> userIds = new ArrayList<String>();
        userIds.add("" + docId);
        friendDetail.params = userIds;
        AppNavigator.addItem(friendDetail);
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
        MobclickAgent.onPageStart("NesDetailActivity");
        LYHSetBuriedItem friendDetail = new LYHSetBuriedItem();
        friendDetail.actionType = 1;
        friendDetail.currentTime = System.currentTimeMillis();
        friendDetail.targetObject = "docDetail";
        List<String> userIds = new ArrayList<String>();
        userIds.add("" + docId);
        friendDetail.params = userIds;
        AppNavigator.addItem(friendDetail);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void setImageClickListner(WebView view) {
        // Assigns an onclick to each img present when the script runs, forwarding its src to
        // window.imageListener. Images added to the page later get no handler. The method uses the
        // webView field, not its parameter.
        webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {          window.imageListener.startShowImageActivity(this.src);      }  }})()");
        SensorsDataAPI.sharedInstance().showUpX5WebView(webView, false);
    }

    private void bindDocument() {
        /*
         * 相关阅读的逻辑
         */
        relatedNewsList.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadRelatedReading();
            }
        }, 500);
        // Related reading is already scheduled before this null check, so it is requested even
        // when no detail has loaded.
        if (detailResponse == null) {
            return;
        }
        // A count of 0 hides the summary line; otherwise the count fills the format string. A null
        // commentCount is not checked here.
        if (detailResponse.property.collectCount == null || detailResponse.property.collectCount.intValue() == 0) {
            collectNumView.setVisibility(View.GONE);
        } else {
            collectNumView.setText(String.format(getResources().getString(R.string.collect_number), detailResponse.property.collectCount.intValue() + ""));
        }
        if (detailResponse.property.commentCount.intValue() == 0) {
            commentNumView.setVisibility(View.GONE);
        } else {
            commentNumView.setText(String.format(getResources().getString(R.string.comment_number), detailResponse.property.commentCount.intValue() + ""));
        }
        // Server document type 6 hides the open-class block, 9 shows the sign-up block, and 7
        // replaces the normal header with the case-supply list. Other types leave the layout
        // unchanged.
        if (detailResponse.basic.docType.intValue() == 6) {
            openClassLayout.setVisibility(View.GONE);
            /**
             * 报名
             */
        } else if (detailResponse.basic.docType.intValue() == 9) {
            // An existing sign-up whose signStatus is not 2 shows "查看报名". For example, signupId 5
            // with signStatus 1 gives that label, while signupId 0 hides the normal header and
            // shows "报名".
            if (detailResponse.userInfo.signupId.intValue() > 0 && (detailResponse.userInfo.signStatus.intValue() != 2)) {
                openClassLayout.setVisibility(View.VISIBLE);
                signUpButton.setText("查看报名");
            } else {
                normalHeader.setVisibility(View.GONE);
                openClassLayout.setVisibility(View.VISIBLE);
                signUpButton.setText("报名");
            }
            // The forward button appears only when the screen was opened with docType "otherDocs".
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
        final LYHDocumentBasicInfo basic = detailResponse.basic;
        if (null != basic) {
            titleView.setText(basic.title);
            titleText = "" + basic.title;
            // releaseTime is in seconds. Parsing the two-digit month drops its leading zero, so
            // "03月15日" is shown as "3月15日".
            Date d = new Date(basic.releaseTime * 1000L);
            SimpleDateFormat sf = new SimpleDateFormat("MM月dd日", Locale.CHINA);
            String str = sf.format(d);
            int month = Integer.parseInt(str.substring(0, 2));
            askTimeView.setText(month + sf.format(d).substring(2));
            // Two or more labels fill both tags, one label fills only the first, and none hides
            // both. Any label after the second is ignored.
            if (detailResponse.basic.labels.size() >= 2) {
                tagView1.setText("" + detailResponse.basic.labels.get(0).name);
                tagView2.setText("" + detailResponse.basic.labels.get(1).name);
                tagView1.setVisibility(View.VISIBLE);
                tagView2.setVisibility(View.VISIBLE);
            } else if (detailResponse.basic.labels.size() == 1) {
                tagView1.setText("" + detailResponse.basic.labels.get(0).name);
                tagView2.setText("");
                tagView1.setVisibility(View.VISIBLE);
                tagView2.setVisibility(View.INVISIBLE);
            } else {
                tagView1.setVisibility(View.INVISIBLE);
                tagView2.setVisibility(View.INVISIBLE);
            }
            // Each tag opens a search for the label at its own position. The listeners are
            // attached even when the tags are hidden.
            tagView1.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    searchTag(detailResponse.basic.labels.get(0).name);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            tagView2.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    searchTag(detailResponse.basic.labels.get(1).name);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            if (null != basic.summary && basic.summary.length() != 0) {
                digestView.setVisibility(View.VISIBLE);
                digestLayout.setVisibility(View.VISIBLE);
                digestView.setText(basic.summary);
            } else {
                digestView.setVisibility(View.GONE);
                digestLayout.setVisibility(View.GONE);
            }
            if (!NewsDetailActivity.this.isFinishing()) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        }
        if (null != detailResponse.voteGroups && detailResponse.voteGroups.size() >= 0) {
            int hasVoted = 0; // 投票已结束为2，未结束为1
            for (int i = 0, j = detailResponse.voteGroups.size(); i < j; i++) {
                // Any group whose end time has passed and that the user never voted in gets
                // hasVoted 2 in the stored response.
                if (detailResponse.voteGroups.get(i).endTime * 1000L < System.currentTimeMillis() &&
                        detailResponse.voteGroups.get(i).hasVoted.intValue() == 0) {
                    detailResponse.voteGroups.get(i).hasVoted = 2;
                }
            }
            // The open-class sign-up id is read inside the vote block, so it is set only when
            // voteGroups is non-null.
            signUpId = detailResponse.userInfo.signupOpenClassId.intValue();
            if (detailResponse.voteGroups.size() > 0) {
                // Only the first group is drawn: 2 when it has ended, 1 while it is open, and
                // results shown only when isShow is 1.
                if (detailResponse.voteGroups.get(0).endTime * 1000L < System.currentTimeMillis()) {
                    hasVoted = 2;
                } else if (detailResponse.voteGroups.get(0).endTime * 1000L >= System.currentTimeMillis()) {
                    hasVoted = 1;
                }
                boolean isShowResult = true;
                if (detailResponse.voteGroups.get(0).isShow.intValue() != 1) {
                    isShowResult = false;
                }
                voteResultView.setData(detailResponse.voteGroups.get(0), isShowResult, hasVoted);
            }
        }

        //附件的实现
        if (detailResponse.attachment != null && detailResponse.attachment.size() > 0) {
            attachments.addAll(detailResponse.attachment);
            attachmentAdapter.notifyDataSetChanged();
            attachmentAdapter.setListner(this);
            AppNavigator.setListViewHeightBasedOnChildren(docList);
        }
        if (null != detailResponse.columnists && detailResponse.columnists.size() > 0 && detailResponse.columnists.get(0) != null) {
            // Only the first columnist is shown. A null avatar URL loads the default image, and a
            // failed URL load falls back to it.
            LYHColumnistItem columnistItem = detailResponse.columnists.get(0);
            specialLayout.setVisibility(View.VISIBLE);
            columnId = columnistItem.ID.intValue();
            specialLayout.setOnClickListener(this);
            if (null != columnistItem.url) {
                Glide.with(this).load(columnistItem.url).error(R.drawable.ic_column_default).into(columnHeadView);
            } else {
                Glide.with(this).load(R.drawable.ic_column_default).into(columnHeadView);
            }
            columnNameView.setText(columnistItem.name);
            columnCountView.setText(columnistItem.documentCount + "篇");
            columnSummaryView.setText("" + columnistItem.desc);
        }
        if (detailResponse != null) {
            // The meeting block appears only for document type 2 when eventInfo.status, userInfo
            // and signupId are all present. signStatus itself is read in two branches without a
            // null check.
            if (detailResponse.basic != null && detailResponse.basic.docType != null && detailResponse.basic.docType.intValue() == 2 && detailResponse.eventInfo != null && detailResponse.eventInfo.status != null && detailResponse.userInfo != null && detailResponse.userInfo.signupId != null) {
                // With status 1 and no sign-up yet, the button shows the sign-up hint and opens
                // MeetingEditActivity. Users with versionCode 0 get the login dialog on all four
                // buttons.
                if (detailResponse.eventInfo.status.intValue() == 1 && detailResponse.userInfo.signupId.intValue() == 0) {
                    meetingButton.setText(getResources().getString(R.string.article_meeting_hint));
                    meetingButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if (AppConfig.versionCode == 0) {
                                loginPopup = new LoginDialog(NewsDetailActivity.this, rootLayout, 2);
                            } else {
                                Intent intent = new Intent(NewsDetailActivity.this, MeetingEditActivity.class);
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
                } else if (detailResponse.eventInfo.status.intValue() == 1 && detailResponse.userInfo.signupId.intValue() > 0 && detailResponse.userInfo.signStatus.intValue() == 0) {
                    meetingButton.setText(getResources().getString(R.string.article_meeting_signup_succ));
                    meetingButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if (AppConfig.versionCode == 0) {
                                loginPopup = new LoginDialog(NewsDetailActivity.this, rootLayout, 2);
                            } else {
                                Intent intent = new Intent(NewsDetailActivity.this, MeetingDetailActivity.class);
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
                                loginPopup = new LoginDialog(NewsDetailActivity.this, rootLayout, 2);
                            } else {
                                Intent intent = new Intent(NewsDetailActivity.this, MeetingEditActivity.class);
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
                    // Any other status or sign-up state shows the details label and opens
                    // MeetingDetailActivity.
                    meetingButton.setText(getResources().getString(R.string.article_meeting_detail));
                    meetingButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if (AppConfig.versionCode == 0) {
                                loginPopup = new LoginDialog(NewsDetailActivity.this, rootLayout, 2);
                            } else {
                                Intent intent = new Intent(NewsDetailActivity.this, MeetingDetailActivity.class);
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
                // The meeting layout becomes visible in all four cases above, once the required
                // fields are present.
                meetingLayout.setVisibility(View.VISIBLE);
            }
        }
    }

}
