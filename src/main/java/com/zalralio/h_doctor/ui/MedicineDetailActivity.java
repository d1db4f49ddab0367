/*
 * Shows one document by id and lets the user like, collect, share, vote on and comment on it.
 * initViews builds the views and shows a loading dialog, then initData calls fetchDetail; the
 * detail callback stores the response in docDetail, fills the vote view, calls renderDocument and
 * schedules the related-reading request. Most handlers read docDetail without a null check, so
 * they expect the detail to have loaded. A response with ack 1 and errorcode 12 leads to
 * silentLoginThenRetry, which posts a login request and, on success, repeats the detail fetch or
 * the collect request. Counts are updated locally from responses, EventBus events and activity
 * results.
 */
package com.zalralio.h_doctor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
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

import androidx.annotation.Nullable;

import cn.bingoogolapple.badgeview.BGABadgeFrameLayout;

import com.alibaba.fastjson.JSON;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.adapter.ItemCaseSupplyAdapter;
import com.zalralio.h_doctor.adapter.ItemMedicineDetailRelativeNewsAdapter;
import com.zalralio.h_doctor.bean.FirstEvent;
import com.zalralio.h_doctor.bean.IntegrationEvent;
import com.zalralio.h_doctor.bean.ShareParams;
import com.zalralio.h_doctor.customWeb.VideoEnableWebActivity;
import com.zalralio.h_doctor.models.LYHCollectDocumentRequest;
import com.zalralio.h_doctor.models.LYHCollectDocumentResponse;
import com.zalralio.h_doctor.models.LYHCommentDocumentRequest;
import com.zalralio.h_doctor.models.LYHCommentDocumentResponse;
import com.zalralio.h_doctor.models.LYHCommitVoteGroup;
import com.zalralio.h_doctor.models.LYHCommitVoteRequest;
import com.zalralio.h_doctor.models.LYHCommitVoteResponse;
import com.zalralio.h_doctor.models.LYHDocumentBasicInfo;
import com.zalralio.h_doctor.models.LYHDocumentProperty;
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
import com.zalralio.h_doctor.models.LYHSilenceLoginRequest;
import com.zalralio.h_doctor.models.LYHSilenceLoginResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.zalralio.h_doctor.view.LoginDialog;
import com.zalralio.h_doctor.view.MedicineMenuPopup;
import com.zalralio.h_doctor.view.TitleView;
import com.zalralio.h_doctor.view.VoteResultview;
import com.zalralio.h_doctor.view.animateLike.AnimationListener;
import com.zalralio.h_doctor.view.animateLike.SmallBang;
import com.kongqw.wechathelper.enums.Scene;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * Receives vote taps through VoteResultview.VoteClickListener; initViews registers the activity
 * with voteResult.setListner(this).
 */
public class MedicineDetailActivity extends BaseAcitivty implements VoteResultview.VoteClickListener{
    private LoginDialog progressHelper;
    private int openClassId;
    private LYHDocumentUserInfo userInfo;

    private LinearLayout shareLayout;
    private LinearLayout caseSupplyLayout;
    private TextView caseTitle;
    private ListView caseSupplyList;
    private ItemCaseSupplyAdapter caseSupplyAdapter;
    List<LYHMasterInfo> masters;
    private long startTime;
    private FrameLayout smsButton;
    private TextView tag1View;
    private TextView tag2View;

    /** 全屏视频：将自定义视图替换 WebView 显示 **/
    private WebChromeClient fullscreenChromeClient = new WebChromeClient() {
        // Non-null only while a custom view is shown in place of the WebView.
        private View customView = null;
        private WebChromeClient.CustomViewCallback customViewCallback = null;

        @Override
        public void onHideCustomView() {
            Thread.currentThread().getId();
            // Does nothing when no custom view is showing. Otherwise it tells the page the view is
            // hidden, then puts webView back into the parent that held the custom view.
            if (customView != null) {
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                ViewGroup parent = (ViewGroup) customView.getParent();
                parent.removeView(customView);
                parent.addView(webView);
                customView = null;
            }
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // A show request that arrives while a callback is still pending only hides the earlier
            // view for the page and returns. No views are swapped on that call, and customView
            // stays as it was.
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
                return;
            }
            Thread.currentThread().getId();
            // Takes the WebView's current parent, which is webContainer, so the custom view takes
            // the WebView's place in the layout.
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
            parent.addView(view);
            customView = view;
            customViewCallback = callback;
            fullscreenChromeClient = this;
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initViews, which lets onEventMainThread receive
        // FirstEvent.
        EventBus.getDefault().unregister(this);
        ZoomButtonsController localZoomButtonsController = new ZoomButtonsController(
                this.webView);
        localZoomButtonsController.setVisible(false);
        // Removes the WebView from its container before destroy(), so a destroyed view is not left
        // in the layout.
        this.webContainer.removeAllViews();
        EventBus.getDefault().unregister(this);
        webView.destroy();

        if (isFinishing()==false&&(loadingDialog!=null&&loadingDialog.isShowing())){
            loadingDialog.dismiss();
        }
        if (isFinishing()==false&&(replyPopup!=null&&replyPopup.isShowing())){
            replyPopup.dismiss();
        }
    }
    private FrameLayout bottomBar;
    private FrameLayout favoriteButton;
    private ImageView favoriteIcon;
    private BGABadgeFrameLayout commentsBadge;
    private ImageView commentIcon;
    private TextView commentText;
    private FrameLayout likeButton;
    private ImageView likeIcon;

    /**
     * 0 means not liked and 1 means liked. bindUserState sets it from userInfo.hasUpDocument, and
     * onLikeResult sets it to 1. The like button ignores taps while it is 1.
     */
    private int likeState;

    private ListView relatedList;

    private ItemMedicineDetailRelativeNewsAdapter relatedAdapter;
    /**
     * The same list instance is given to relatedAdapter, so onRelatedReadingResult changes it in
     * place and then notifies the adapter.
     */
    private ArrayList relatedItems;
    private TextView titleText;
    /**
     * setText on a TextSwitcher switches to its next view and animates the change. setCurrentText
     * changes the text without animating.
     */
    private TextSwitcher favoriteNum;
    private TextView moreButton;
    private TextSwitcher likeNum;
    private TextView askTime;
    private FrameLayout wechatFriendButton;
    private FrameLayout wechatMomentButton;
    private FrameLayout sinaWeiboButton;
    /**
     * Created on the first call to showCollectionPopup and reused after that.
     */
    private MedicineMenuPopup collectionPopup;
    private TitleView titleBar;
    /**
     * Holds the WebView that initViews creates in code; onDestroy empties it.
     */
    private FrameLayout webContainer;
    private TextView collectNum;

    /**
     * Sets up the title bar's right text view as a 30dp "more" button. The activity's onClick
     * (case title_right) and the listener on getRight_text both open the menu popup.
     */
    private void initTitleBar() {
        moreButton = (TextView) findViewById(R.id.title_right);
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setBackgroundResource( R.drawable.ic_action_more);
        moreButton.setOnClickListener(this);
        titleBar.setTitle(getResources().getString(R.string.new_detail));
        titleBar.showBackImageView(true);
        titleBar.showRightImage(false);
        titleBar.showShareImage(false);
        titleBar.showRightText(true);
        moreButton.setHeight(DisplayUtils.dpToPx(30));
        moreButton.setWidth(DisplayUtils.dpToPx(30));
        titleBar.getRight_text().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                showCollectionPopup();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Must run after initViews has created webView. It turns on JavaScript, DOM and database
     * storage and file access, bypasses the cache, and uses a wide viewport with overview mode so
     * the document fits the screen width.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // 让WebView能够执行javaScript
        webSettings.setJavaScriptEnabled(true);
        // The full-screen chrome client lets HTML5 video in the document replace the WebView with
        // its custom view.
        webView.setWebChromeClient(fullscreenChromeClient);
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);

        // 开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);

        // 允许加载本地文件html  file协议
        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(true);
        // 设置支持缩放
        webSettings.setSupportZoom(true);

        // 设置webview推荐使用的窗口
        webSettings.setUseWideViewPort(true);

        // 设置webview加载的页面的模式
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        /*** 长按图片 ***/
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Only image hit types open PictureActivity, with the image address from getExtra.
                // The listener returns true in every case, so WebView's own long-press handling
                // never runs.
                WebView.HitTestResult result = ((WebView) v).getHitTestResult();
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.IMAGE_ANCHOR_TYPE
                        || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 打开图片查看页
                    String imgUrl = result.getExtra();
                    Intent intent=new Intent(MedicineDetailActivity.this, PictureActivity.class);
                    intent.putExtra("url",imgUrl);
                    startActivity(intent);

                    AppNavigator.setBuriedData(MedicineDetailActivity.this, 1, 18,
                            "资讯详情点击图片", 18, "MedicineDetailActivity");
                }
                return true;
            }
        });
        webView.requestFocus();
        webView.setWebViewClient(new WebViewClient(){
            // 设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中

            @Override
            public void onPageFinished(WebView webView, String str) {
                refreshCommentNum();
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels that load, so the affected page or resource is not
                // shown.
                sslErrorHandler.cancel();
            }



            @Override
            public boolean shouldOverrideUrlLoading(WebView mwebView, String url) {
                if (url.contains("http://e-way.cc/webcast/") || url.contains("https://v.qq.com")) {

                    Intent intent = new Intent(MedicineDetailActivity.this, VideoEnableWebActivity.class);
                    intent.putExtra("url", "" + url);
                    startActivity(intent);
                    return true;
                } else {
                    // This is the analytics SDK's JS-bridge hook; the real load is on the next
                    // line.
                    JSHookAop.loadUrl(mwebView, url);
                    mwebView.loadUrl(url);
                    return true;
                }
            }
        });

    }
    private WebView webView;
    /**
     * Requires docDetail and docDetail.basic to be set. The detail callback calls it only when
     * basic is non-null. It fills the header, tags, summary, counts and type-specific sections,
     * then loads the first content entry as HTML.
     */
    private void renderDocument(){
        LYHDocumentBasicInfo doc = docDetail.basic;
        titleText.setText(doc.title);
        docTitle=""+doc.title;

        // releaseTime is in seconds, so it is scaled to milliseconds. It is formatted in the
        // device's default time zone.
        Date date = new Date(doc.releaseTime * 1000L);
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");

        String time = format.format(date);
        // Parsing the two-digit month as an int drops its leading zero. For example, "03月07日"
        // gives month 3, and the label reads "3月07日".
        int month = Integer.parseInt(time.substring(0, 2));

        askTime.setText(month +
                time.substring(2));
        // labels must be non-null. With two or more labels, the first two are shown. With one
        // label, the second tag is made INVISIBLE, which keeps its layout space. With none, both
        // tags are hidden.
        if (docDetail.basic.labels.size() >= 2) {
            tag1View.setText(""+docDetail.basic.labels.get(0).name);
            tag2View.setText(""+docDetail.basic.labels.get(1).name);
            tag1View.setVisibility(View.VISIBLE);
            tag2View.setVisibility(View.VISIBLE);

        }else if (docDetail.basic.labels.size()==1){
            tag1View.setText(""+docDetail.basic.labels.get(0).name);
            tag2View.setText("");
            tag1View.setVisibility(View.VISIBLE);
            tag2View.setVisibility(View.INVISIBLE);

        }else{
            tag1View.setVisibility(View.INVISIBLE);
            tag2View.setVisibility(View.INVISIBLE);

        }
        // Opens NewsSearchActivity with label 0's name as "tag". The name is read from docDetail
        // when the tag is tapped.
        tag1View.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent=new Intent(MedicineDetailActivity.this,NewsSearchActivity.class);
                intent.putExtra("tag",docDetail.basic.labels.get(0).name);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tag2View.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent=new Intent(MedicineDetailActivity.this,NewsSearchActivity.class);
                intent.putExtra("tag",docDetail.basic.labels.get(1).name);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Hides the whole digest block when the summary is null or empty.
        if (doc.summary == null || doc.summary.length() == 0) {
            digestText.setVisibility(View.GONE);
            digestLayout.setVisibility(View.GONE);
        } else {
            digestText.setVisibility(View.VISIBLE);
            digestLayout.setVisibility(View.VISIBLE);
            digestText.setText(doc.summary);
        }
        bindUserState();
        /** 收藏状态 **/
        if (docDetail.property.collectCount == null || docDetail.property.collectCount == 0) {
            // A null or zero collect count hides the label. Otherwise the count is inserted into
            // the collect_number string resource.
            collectNum.setVisibility(View.GONE);
        }else {
            collectNum.setText(
                    String.format(getResources().getString(R.string.
                            collect_number), "" + docDetail.property.collectCount)
            );
        }

        /** 点评数 **/
        if (docDetail.property.commentCount == 0) {
            commentNum.setVisibility(View.GONE);
        }else {
            commentNum.setText(String.format(getResources().getString(R.string.
                    comment_number), "" + docDetail.property.commentCount));
        }
        // Type 6 hides the normal header. Type 9 sets isEventOver unless eventInfo.status is 1.
        // Type 7 hides the header and shows the case-supply block built from basic.masters.
        if (docDetail.basic.docType==6){
            headerLayout.setVisibility(View.GONE);

        }else if (docDetail.basic.docType==9){
            isEventOver= docDetail.eventInfo.status!=1;
            //1.进行中
        }else if (docDetail.basic.docType==7){
            headerLayout.setVisibility(View.GONE);
            caseSupplyLayout.setVisibility(View.VISIBLE);
            caseTitle.setText(docDetail.basic.title);
            if (docDetail.basic!=null) {
                caseSupplyAdapter = new ItemCaseSupplyAdapter(this, docDetail.basic.masters);
                caseSupplyList.setAdapter(
                        caseSupplyAdapter
                );
                // Called after the adapter is set so that it works with the rows the adapter now
                // supplies.
                AppNavigator.setListViewHeightBasedOnChildren(caseSupplyList);
            }
        }
        //load web view here

        String doc_template="<html> \n" +
                "<head> \n" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"> \n" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"> \n" +
                "<meta content=\"always\" name=\"referrer\"> \n" +
                "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=0\"> \n" +
                "<link href=\""+AppConfig.cssLink+ "</head> \n" +
                "<body>%1$s</body> \n" +
                "</html>";

        // Only contents.get(0) is rendered, and only when the list is non-null and non-empty.
        // Otherwise the WebView stays blank.
        if (doc.contents != null && doc.contents.size() > 0) {
            String htmlEncode= String.format(doc_template,doc.contents.get(0));
            LogUtils.d("doc",htmlEncode);

            JSHookAop.loadDataWithBaseURL(webView,null, htmlEncode, "text/html", "utf-8", null);
            webView.loadDataWithBaseURL(null,htmlEncode, "text/html", "utf-8", null);
        }

        LogUtils.d("css", "" + doc_template);
        // The vote view becomes visible 500 ms after rendering, after voteResult.setData has run
        // in the detail callback.
        voteResult.postDelayed(new Runnable() {
            @Override
            public void run() {
                voteResult.setVisibility(View.VISIBLE);
            }
        }, 500);
        AppNavigator.setBuriedData(this, 1, 3, "" + doc.docId, 19, "NewsDetail");
    }

    /**
     * Acts only on a transport success (respCode 0) whose parsed result has ack 0. A null result
     * or null status is ignored without any message.
     */
    private void onRelatedReadingResult(int respCode, String respText, JSONObject respJson) {
        if (respCode == 0) {
            LYHRelatedReadingResponse result = JSON.parseObject(respText, LYHRelatedReadingResponse.class);
            if (result != null && result.responseStatus != null && result.responseStatus.ack == 0) {
                AppNavigator.setBuriedData(MedicineDetailActivity.this, 1, 3,
                        "咨询详情点击先关阅读", 6, "MedicineDetailActivity");

                if (result.items != null && result.items.size() > 0) {
                    relatedList.setVisibility(View.VISIBLE);
                    // Items replace the adapter's list. The list stays hidden unless the
                    // response has at least one item.
                    relatedItems.clear();
                    relatedItems.addAll(result.items);
                    relatedAdapter.notifyDataSetChanged();
                    // Re-measures the list after its rows change, so its height matches the new
                    // item count.
                    AppNavigator.setListViewHeightBasedOnChildren(relatedList);
                }
            }
        }
    }
    /**
     * On ack 0 it marks the document liked, plays the burst on the like icon, swaps in the liked
     * icon and shows the loaded upCount plus one. For example, a loaded count of 4 shows 5;
     * docDetail's upCount itself is not changed. A non-zero ack shows nothing, and a transport
     * failure shows a network-error toast.
     */
    private void onLikeResult(int respCode, String respText, JSONObject respJson) {
        if (respCode == 0) {
            LYHCommentDocumentResponse result = JSON.parseObject(respText, LYHCommentDocumentResponse.class);
            if (result.responseStatus.ack == 0) {
                AppNavigator.setBuriedData(MedicineDetailActivity.this, 1, 3,
                        "资讯详情点赞成功", 5, "MedicineDetailActivity");
                ToastUtils2.show(MedicineDetailActivity.this, getString(R.string.news_star_success), 500);
                likeState = 1;
                smallBang.bang(likeIcon);
                smallBang.setmListener(new AnimationListener() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationEnd() {

                    }
                });
                GlideImageUtils.loadPicResNoScale(this, R.drawable.ic_like_news, likeIcon);
                likeNum.setText("" + (docDetail.property.upCount + 1));
            }

        } else {
            Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
        }
    }
    private void onForwardResult(int respCode, String respText, JSONObject respJson){
        if (respCode == 0){
            LYHEditDocumentResponse result = JSON.parseObject(respText, LYHEditDocumentResponse.class);
            if (result.responseStatus.ack == 0) {
                ToastUtils2.show(getApplicationContext(),"转发成功");
            }
        }else{
            Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Used for the share report. It ignores the response body and shows a toast only when the
     * transport fails.
     */
    private void onRequestError(int respCode, String respText, JSONObject respJson){
        if (respCode != 0){
            Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
        }
    }
    private void openComments(){
      openCommentDetail();
    }
    /**
     * Reports a share of this document to the server. When docId is 0, the field is left at its
     * default.
     */
    private void sendShareRequest(){
        LYHShareDocRequest request=new LYHShareDocRequest();
        request.head= AppNavigator.getRequestHead(this);
         if (docId!=0){
            request.docId=docId;
        }
        HttpsRequestUtils.postJson(request, (respCode, respText, respJson) -> {
            onRequestError(respCode, respText, respJson);
        });

    }
    /**
     * Builds the 120x135 dp menu once. Its content view dismisses the popup when it loses focus.
     */
    private void showCollectionPopup(){
        if (collectionPopup==null){
            PopupItemClickListener listener=new PopupItemClickListener();
            collectionPopup=new MedicineMenuPopup(this,listener,
                    DisplayUtils.dip2px(this,120),DisplayUtils.dip2px(this,135));
            collectionPopup.setCollectionVisible();
            collectionPopup.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus){
                        collectionPopup.dismiss();
                    }
                }
            });
        }
        // Focus is set before showAsDropDown so the popup can take focus. It is shown 60dp to the
        // left of and 10dp below moreButton, and update() applies the current settings to the
        // showing popup.
        collectionPopup.setFocusable(true);
        collectionPopup.showAsDropDown(moreButton, DisplayUtils.dpToPx(-60),DisplayUtils.dpToPx(10));
        collectionPopup.update();
    }
    /**
     * buildShareModel returns null, after a toast, until the detail has loaded, so the dialog is
     * never shown without data.
     */
    private void showShareDialog(){
        ShareDialog dialog = new ShareDialog(MedicineDetailActivity.this);
        ShareModel model = buildShareModel();
        if (model == null) {
            return;
        }
        // The share is reported once the dialog has handed it to WeChat, not when it opens.
        dialog.setClickPlatform(what -> {
            // Any platform value other than the cancel and share-circle strings sends the share
            // report.
            if (!"sharedialog_click_cancel".equals(what) && !"sharedialog_click_sharecircle".equals(what)) {
                sendShareRequest();
            }
        });
        dialog.initShareParams(model);

        dialog.show();
    }
    /**
     * Request code 1 matches the check in onActivityResult. docId is put as an int here, while
     * sendComment puts it as a String, so CommentDetailActivity receives either type under the
     * same key.
     */
    private void openCommentDetail(){
        Intent intent = new Intent(this,CommentDetailActivity.class);
        intent.putExtra("docId",docId);
        intent.putExtra("document",docDetail);
        intent.putExtra("title",docTitle);
        startActivityForResult(intent,1);
        AppNavigator.setBuriedData(this, 1, 3, "资讯详情点击进入评论详情", 4, "MedicineDetailActivity");
    }
    /**
     * Must run before initListeners2 and bindUserState, which use these views. The share row and
     * the end image appear 1.5 s after setup.
     */
    private void initBottomBar(){
        bottomBar= (FrameLayout) findViewById(R.id.fl_bottom_view);
        favoriteButton=(FrameLayout)findViewById(R.id.fl_favorite);
        favoriteIcon=(ImageView)findViewById(R.id.im_favorite);
        commentsBadge=(BGABadgeFrameLayout) findViewById(R.id.fl_comments);
        commentIcon=(ImageView)findViewById(R.id.im_comment);
        commentText=(TextView) findViewById(R.id.tv_comment);
        likeButton= (FrameLayout) findViewById(R.id.fl_like);
        likeIcon=(ImageView)findViewById(R.id.im_like);
        favoriteNum=(TextSwitcher)findViewById(R.id.tw_favorite_num);
        likeNum=(TextSwitcher)findViewById(R.id.tw_like_num);
        favoriteNum=(TextSwitcher)findViewById(R.id.tw_favorite_num);
        wechatFriendButton=(FrameLayout) findViewById(R.id.fl_wechat_friend);
        wechatMomentButton=(FrameLayout)findViewById(R.id.fl_wechat_moment);
        sinaWeiboButton=(FrameLayout) findViewById(R.id.fl_sina_weibo);
        smsButton=(FrameLayout) findViewById(R.id.fl_sms);
        wechatFriendButton.setOnClickListener(this);
        wechatMomentButton.setOnClickListener(this);
        sinaWeiboButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);
        shareLayout=(LinearLayout)findViewById(R.id.ll_share);
        viewEnd=(ImageView) findViewById(R.id.view_end);
        shareLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                shareLayout.setVisibility(View.VISIBLE);
            }
        }, 1500);
        viewEnd.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewEnd.setVisibility(View.VISIBLE);
            }
        }, 1500);

    }
     /**
      * Posts a like (actionType 1) for this docId. onLikeResult handles the response.
      */
     private void likeDocument(){
         LYHCommentDocumentRequest commentDocumentRequest = new LYHCommentDocumentRequest();
         commentDocumentRequest.head = AppNavigator.getRequestHead(this);
         commentDocumentRequest.actionType = 1;
         commentDocumentRequest.docId = docId;
         LogUtils.d("commentDocumentRequest",JSON.toJSONString(commentDocumentRequest));
         HttpsRequestUtils.postJson(commentDocumentRequest, (respCode, respText, respJson) -> {
             onLikeResult(respCode, respText, respJson);
         });
     }

    private void forwardDocument(){
        LYHEditDocumentRequest forwardDocRequest = new LYHEditDocumentRequest();
        forwardDocRequest.head = AppNavigator.getRequestHead(this);
        forwardDocRequest.documentInfo=docDetail.basic;
        forwardDocRequest.referenceDocId=docId;
        forwardDocRequest.actionType=1;
        HttpsRequestUtils.postJson(forwardDocRequest, (respCode, respText, respJson) -> {
            onForwardResult(respCode, respText, respJson);
        });
    }

    public String detailUrl = AppConfig.requestUrl + "/doc/detail?id=";

    private int docId;
    private LYHCommitVoteResponse voteResponse;
    private LYHGetDocumentDetailResponse docDetail;
    private VoteResultview voteResult;
    private TextView commentNum;
    private int collectState = 0;
    private LoadingDialog loadingDialog;
    /**
     * When AppConfig.versionCode is 0, the user is sent to login instead of the request being
     * made. collectState 0 means undecided. On the first tap it is derived from the loaded
     * collectId: a positive id gives 2 (cancel), anything else gives 1 (collect). Later taps use
     * the state that sendCollectRequest leaves behind.
     */
    private void toggleCollect(){
        if (AppConfig.versionCode==0){
            AppNavigator.goLogin(this,0,null);
        }else {
            if (docDetail == null) {
                AppNavigator.showToast(this, "数据异常");
                return;
            }
            if (collectState == 0) {
                if (docDetail.userInfo.collectId != null && docDetail.userInfo.collectId > 0) {
                    collectState = 2;
                } else {
                    collectState = 1;
                }
            }
            // The second argument is not sent to the server. It is only passed on so that a
            // silent-login retry can repeat the same call.
            collectDocument(collectState, docDetail.userInfo.collectId == null ? 0 : docDetail.userInfo.collectId);
        }
    }
    private  String encodeSpecialChars(String content)
    {
        StringBuilder result =
                new StringBuilder(content.length());

        for (char ch : content.toCharArray())
        {
            switch (ch)
            {
                case '%':
                    result.append("%");
                    break;
                case '?':
                    result.append("?");
                    break;
                case '#':
                    result.append("#");
                    break;
                case '\'':
                    result.append("'");
                    break;
                default:
                    result.append(ch);
                    break;
            }
        }
        return result.toString();
    }

    /**
     * On ack 0 it plays the burst on the favourite icon and updates the counter from the
     * response's collectCount. A cancel (type 2) unstars the icon, hides the label when the count
     * reaches 0 and sets collectState to 1. A collect (type 1) stars the icon, stores the new
     * collectId for a later cancel and sets collectState to 2. For example, a loaded collectId of
     * 57 makes the first tap cancel, and the next tap collects.
     */
    private void sendCollectRequest(LYHCollectDocumentRequest collectDocumentRequest, int type, int actionType) {
        LogUtils.d("CollectDocumentRequest",JSON.toJSONString(collectDocumentRequest));
        HttpsRequestUtils.postJson(collectDocumentRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int respCode, String respText, JSONObject respJson) {
                LogUtils.d("getArticleCollectCancel", "" + respJson);
                if (respCode == 0) {
                    LYHCollectDocumentResponse result = JSON.parseObject(respText, LYHCollectDocumentResponse.class);
                if (result != null && result.responseStatus.ack == 0) {
                    smallBang.bang(favoriteIcon);
                    smallBang.setmListener(new AnimationListener() {
                        @Override
                        public void onAnimationStart() {

                        }

                        @Override
                        public void onAnimationEnd() {

                        }
                    });
                    if (2 == type) {
                        favoriteNum.setCurrentText(""+result.collectCount);
                    }else {
                        favoriteNum.setText(""+result.collectCount);
                    }
                    if (2 == type) {
                        AppNavigator.showToast(MedicineDetailActivity.this, getResources().getString(R.string.collection_cancel));
                        setBtnFavoriteRes(false);
                        AppNavigator.setBuriedData(MedicineDetailActivity.this, 4, 8, "资讯详情收藏或者取消收藏成功", 8, "MedicineDetailActivity");
                        if (result.collectCount==0){
                            collectNum.setVisibility(View.GONE);
                        }
                        collectNum.setText(String.format(getResources()
                                .getString(R.string.collect_number), result.collectCount));
                        collectState = 1;
                    } else if (1 == type) {
                        AppNavigator.showToast(MedicineDetailActivity.this, getResources().getString(R.string.collection_success));
                        AppNavigator.setBuriedData(MedicineDetailActivity.this, 1, 7, "资讯详情请求收藏资讯", 7, "MedicineDetailActivity");
                        setBtnFavoriteRes(true);
                        collectNum.setVisibility(View.VISIBLE);
                        favoriteNum.setCurrentText(""+result.collectCount);
                        collectNum.setText(String.format(getResources()
                                .getString(R.string.collect_number), result.collectCount));
                        docDetail.userInfo.collectId = result.collectId;
                        collectState = 2;
                    }
                }else if (result!=null&& 1==result.responseStatus.ack&& 12 == result.responseStatus.errorcode) {
                    silentLoginThenRetry(2, type, actionType);
                    AppNavigator.setBuriedData(MedicineDetailActivity.this, 1, 7, "资讯详情请求收藏失败", 9, "MedicineDetailActivity");
                }
                }

            }
        });
    }


    /**
     * collectId is copied only for a cancel; sendCollectRequest then posts the request.
     */
    private void collectDocument(int type, int actionType) {
        LYHCollectDocumentRequest collectDocumentRequest = new LYHCollectDocumentRequest();
        collectDocumentRequest.head = AppNavigator.getHead(this);
        collectDocumentRequest.actionType = type;
        collectDocumentRequest.docId = docId;
        // collectId is sent only when cancelling. It comes from the loaded userInfo, which a
        // collect response updates.
        if (2==type) {
            collectDocumentRequest.collectId = docDetail.userInfo.collectId;
        }
        sendCollectRequest(collectDocumentRequest, type, actionType);

    }

    /**
     * Handles the detail response and runs on every fetch, including the retries after silent
     * login and after an empty vote response. The loading dialog is dismissed on every path except
     * an ack 0 response with a null basic.
     */
    private void requestDocumentDetail(LYHGetDocumentDetailRequest documentDetailRequest){
        LogUtils.d("json",JSON.toJSONString(documentDetailRequest));
        HttpsRequestUtils.postJson(documentDetailRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int respCode, String respText, JSONObject respJson) {
                if (respCode==0) {
                    // Related reading is requested 500 ms after any transport success, whatever
                    // the ack turns out to be.
                    relatedList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestRelatedReading();
                        }
                    }, 500);
                    LYHGetDocumentDetailResponse result = JSON.parseObject(respText, LYHGetDocumentDetailResponse.class);
                    if (result != null && result.responseStatus.ack == 0) {
                        if (loadingDialog!=null) {
                            loadingDialog.isShowing();
                        }
                        docDetail = result;
                        if (docDetail.voteGroups != null && docDetail.voteGroups.size() >= 0) {
                            // Marks every group that has ended without a vote (hasVoted 0) as 2
                            // before it is displayed. endTime is in seconds, so it is scaled to
                            // compare with currentTimeMillis. For example, endTime 1000 gives
                            // 1,000,000 ms, which is already past.
                            for (int j = 0, size = docDetail.voteGroups.size(); j < size; j++) {
                                if (docDetail.voteGroups.get(j).endTime * 1000L < System.currentTimeMillis() && docDetail.voteGroups.get(j).hasVoted == 0) {
                                    docDetail.voteGroups.get(j).hasVoted = 2;
                                }
                            }
                            openClassId =docDetail.userInfo.signupOpenClassId;
                            int state = 0;
                            // Only the first vote group is shown. Its state is 2 when its end time
                            // has passed and 1 otherwise, and isShow is true only when the field
                            // is 1.
                            if (docDetail.voteGroups.size() > 0) {
                                if (docDetail.voteGroups.get(0).endTime * 1000L < System.currentTimeMillis()) {
                                    state = 2;
                                } else if (docDetail.voteGroups.get(0).endTime * 1000L >= System.currentTimeMillis()) {
                                    state = 1;
                                } else {
                                    state = 2;
                                }
                                boolean isShow = docDetail.voteGroups.get(0).isShow == 1;
                                voteResult.setData(docDetail.voteGroups.get(0), isShow, state);
                            }

                        }

                        // renderDocument needs basic, so a response without it leaves the screen
                        // unrendered but still dismisses the dialog.
                        if (result.basic != null) {
                            renderDocument();

                            if (this != null && !isFinishing()) {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }
                        }
                    } else if (result != null && 1 == result.responseStatus.ack && 12 == result.responseStatus.errorcode) {
                        silentLoginThenRetry(1,0,0);
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }else {
                        if (this != null && !isFinishing()) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                }else{
                    if (this!=null&&!isFinishing()) {
                        if (loadingDialog!=null&&loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                }
            }
        });
    }
    /**
     * Builds the detail request for the current docId. It is used at startup, by silent-login
     * retries and by commitVote when the vote response has no groups.
     */
    private void fetchDetail(){
        LYHGetDocumentDetailRequest documentDetailRequest = new LYHGetDocumentDetailRequest();
        documentDetailRequest.head = AppNavigator.getHead(this);
        documentDetailRequest.docId = docId;
        requestDocumentDetail(documentDetailRequest);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_medicine_detail;
    }
    @Override
    public void OnVoteClick(LYHCommitVoteGroup group) {
        getCommitVoteHead(group);
    }

    /**
     * docId comes from an int extra. If that is 0, it falls back to a String extra of the same
     * name parsed as an int, so "123" gives 123; a non-numeric string makes parseInt throw.
     */
    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        launchIntent = getIntent();
        docId = launchIntent.getIntExtra("docId", 0);
        if (docId==0&& TextUtils.isEmpty(launchIntent.getStringExtra("docId"))==false){
            docId=Integer.parseInt(launchIntent.getStringExtra("docId"));
        }
        smallBang = SmallBang.attach2Window(this);
        docType = launchIntent.getStringExtra("docType");
        headerLayout=(LinearLayout)findViewById(R.id.ll_normal_header);
        relatedList=(ListView)findViewById(R.id.list_relative_news);
        relatedItems=new ArrayList();
        relatedAdapter=new ItemMedicineDetailRelativeNewsAdapter(relatedItems,this);
        relatedAdapter.setDocId(docId);
        // The header is added before setAdapter, which ListView requires on older platform
        // versions.
        View headView = getLayoutInflater().inflate(R.layout.header_medicine_detail_relative_news, null);
        relatedList.addHeaderView(headView);
        relatedList.setAdapter(relatedAdapter);
        AppNavigator.setListViewHeightBasedOnChildren(relatedList);
        titleText=(TextView)findViewById(R.id.article_title);
        digestText=(TextView)findViewById(R.id.hundred_word_digest_TV);
        digestLayout=(LinearLayout)findViewById(R.id.hundred_word_digest);
        webContainer=(FrameLayout)findViewById(R.id.web_container);
        // The WebView is created in code and put into webContainer before initWebView configures
        // it.
        webView=new WebView(getApplicationContext());
        webContainer.addView(webView);
        titleBar=(TitleView)findViewById(R.id.article_title_head);
        askTime=(TextView) findViewById(R.id.ask_time);
        collectNum=(TextView) findViewById(R.id.collect_num);
        commentNum=(TextView)findViewById(R.id.comment_num);
        caseSupplyLayout=(LinearLayout)findViewById(R.id.ll_case_supply);
        caseTitle=(TextView)findViewById(R.id.tv_case_title);
        caseSupplyList=(ListView)findViewById(R.id.list_case_supply);
        tag1View=(TextView)findViewById(R.id.tv_tag1);
        tag2View=(TextView)findViewById(R.id.tv_tag2);
        // Cancelable, so the user can dismiss it by going back. Otherwise it stays up until the
        // detail callback dismisses it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(true);
        loadingDialog.setText("正在加载中。。");
        loadingDialog.show();
        initWebView();
        initTitleBar();
        initBottomBar();
        initListeners2();
        masters=new ArrayList<>();
        voteResult = (VoteResultview) findViewById(R.id.vote_result);
        voteResult.setListner(this);

    }

    /**
     * Starts the only network load at startup. Its callback writes into the views that initViews
     * set up.
     */
    @Override
    protected void initData() {
  fetchDetail();
    }

    /**
     * Handles the result of openCommentDetail (request code 1) by adding the returned "msg" count
     * to the stored comment count, for example 10 + 2 = 12. The label is not redrawn here, and
     * docDetail must already be loaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            int msg = data.getIntExtra("msg", 0);
            LYHDocumentProperty property = docDetail.property;
            property.commentCount = property.commentCount + msg;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        // The share model is built before the switch, whichever button was tapped.
        ShareModel model = buildShareModel();
        switch (v.getId()) {
            // The friend and moment buttons share through AppNavigator.shareWebPage with
            // Scene.Session and Scene.Timeline, then report the share. fl_sina_weibo and fl_sms
            // reach default and are only tracked.
            case R.id.fl_wechat_friend:
                AppNavigator.setBuriedData(this, 1, 1, "分享浮窗分享微信好友", 2, "share");
                if (model == null) {
                    // Tracking is called before each early return, so every path tracks the click
                    // exactly once.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                AppNavigator.shareWebPage(initShareParams(model), Scene.Session);
                sendShareRequest();
                break;
            case R.id.fl_wechat_moment:
                AppNavigator.setBuriedData(this, 1, 1, "分享浮窗分享微信朋友圈", 1, "share");
                if (model == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                AppNavigator.shareWebPage(initShareParams(model), Scene.Timeline);
                sendShareRequest();
                break;
            case R.id.title_right:
                showCollectionPopup();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initListeners(){
    }
    /**
     * Called from initViews after initBottomBar, because it uses commentsBadge and likeButton. A
     * like is ignored once likeState is 1, and the same login check as toggleCollect is applied.
     */
    private void initListeners2(){
        commentsBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                openComments();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (likeState == 1) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (AppConfig.versionCode==0){
                    AppNavigator.goLogin(MedicineDetailActivity.this,0,null);
                }else {
                    likeDocument();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }



    private ImageView viewEnd;

    @Override
    public void onPause() {
        // WebView.pauseTimers pauses JavaScript timers for every WebView in the process, and
        // onResume resumes them.
        webView.onPause();
        webView.pauseTimers();
        super.onPause();
        if (this.collectionPopup!=null&&this.collectionPopup.isShowing()){
            this.collectionPopup.dismiss();
        }
        MobclickAgent.onPageEnd("MedicineDetailActivity");
        // Together with the record added in onResume (actionType 1), this pause record (actionType
        // 2) marks when the document with this docId was on screen.
        LYHSetBuriedItem item = new LYHSetBuriedItem();
        item.actionType = 2;
        item.currentTime = System.currentTimeMillis();
        item.targetObject = "docDetail";
        List<String> targets = new ArrayList<>();
        targets.add("" + docId);
        item.params = targets;
        AppNavigator.addItem(item);

    }

    @Override
    public void onResume() {
        webView.onResume();
        webView.resumeTimers();
        MobclickAgent.onPageStart("MedicineDetailActivity");
        super.onResume();
        LYHSetBuriedItem item = new LYHSetBuriedItem();
        item.actionType = 1;
        item.currentTime = System.currentTimeMillis();
        item.targetObject = "docDetail";
        List<String> targets = new ArrayList<>();
        targets.add(docId+"");
        item.params = targets;
        AppNavigator.addItem(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    private void setBtnFavoriteRes(boolean isStar){
        if (isStar){
            GlideImageUtils.loadPicResNoScale(this, R.drawable.ic_star_news, favoriteIcon);
        }else{
            GlideImageUtils.loadPicResNoScale(this, R.drawable.ic_unstar_news, favoriteIcon);
        }
    }
    /**
     * Uses the summary as the text when it is non-empty and the title otherwise. The URL is
     * detailUrl plus docId, so docId 42 gives requestUrl + "/doc/detail?id=42", and the image is
     * set only for a non-empty picurl. If docDetail or basic is missing, it shows a toast and
     * returns null.
     */
    @Nullable
    private ShareModel buildShareModel() {
        ShareModel model = new ShareModel();
        if (docDetail != null) {
            if (docDetail.basic != null) {
                if (!TextUtils.isEmpty(docDetail.basic.summary)) {
                    model.setText(docDetail.basic.summary);
                } else {
                    model.setText(docDetail.basic.title);
                }
                model.setTitle(docDetail.basic.title);
                model.setUrl(detailUrl + docId);
                if (!TextUtils.isEmpty(docDetail.basic.picurl)) {
                    model.setImageUrl(docDetail.basic.picurl);
                }
            } else {
                AppNavigator.showToast(this, "数据异常");
                return null;
            }
        } else {
            AppNavigator.showToast(this, "数据异常");
            return null;
        }

        return model;
    }
    /**
     * EventBus calls this on the main thread for each FirstEvent. It shows the stored count plus
     * the event's number but does not store the sum.
     */
    public void onEventMainThread(FirstEvent event) {
        commentNum.setText(String.format(docDetail.property.commentCount+event.getNum()+"点评"));
    }
    /**
     * When the model has no image URL, the app icon is decoded from resources and used as the
     * image data. A null model gives null.
     */
    public ShareParams initShareParams(ShareModel model) {
        if (model != null) {
            ShareParams shareParams = new ShareParams();
            shareParams.setTitle(model.getTitle());
            shareParams.setText(model.getText());
            shareParams.setUrl(model.getUrl());
            if (TextUtils.isEmpty(model.getImageUrl())) {
                shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.lyh_app));

            } else {
                shareParams.setImageUrl(model.getImageUrl());
            }
            return shareParams;

        } else {
            return null;

        }
    }
    /**
     * Handles the menu popup items: collect toggles the collection and copy opens the share
     * dialog. The popup is dismissed after every tap, including unknown ids.
     */
    class PopupItemClickListener implements View.OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fl_collection:
                    toggleCollect();
                    break;
                case R.id.layout_copy:
                    showShareDialog();
                    break;
                default:
                    break;
            }
            if (collectionPopup != null && collectionPopup.isShowing()) {
                collectionPopup.dismiss();
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    }
    /**
     * Sets the favourite icon from collectId, wires the favourite button and loads likeState, with
     * a null hasUpDocument treated as 0. A canComment of 0 hides the whole comments entry;
     * otherwise it shows the count, or the word when the count is 0. Null counts are shown as 0,
     * without animation.
     */
    private void bindUserState(){
        setBtnFavoriteRes(docDetail.userInfo.collectId != null && docDetail.userInfo.collectId > 0);
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                toggleCollect();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if (docDetail.userInfo.hasUpDocument == null) {
            likeState = 0;
        } else {
            likeState = docDetail.userInfo.hasUpDocument;
        }
        if (likeState == 0) {
            GlideImageUtils.loadPicResNoScale(this, R.drawable.ic_unlike_news, likeIcon);
        } else {
            GlideImageUtils.loadPicResNoScale(this, R.drawable.ic_like_news, likeIcon);
        }
        if (docDetail.property.canComment==0){
            commentsBadge.setVisibility(View.GONE);
        }else if (docDetail.property.commentCount>0){
            commentText.setText(""+docDetail.property.commentCount);
        }else{
            commentText.setText("评论");
        }

        int collectCount = docDetail.property.collectCount==null ? 0 : docDetail.property.collectCount;
        int upCount = docDetail.property.upCount==null ? 0 : docDetail.property.upCount;
        favoriteNum.setCurrentText(""+collectCount);
        likeNum.setCurrentText(""+upCount);

    }
    private TextView digestText;
    private LinearLayout digestLayout;
    private LinearLayout headerLayout;
    /**
     * Posts the related-reading request for this docId. The request field is named docID. Called
     * from the detail callback after a 500 ms delay.
     */
    private void requestRelatedReading() {
        LYHRelatedReadingRequest okRequest = new LYHRelatedReadingRequest();
        okRequest.head = AppNavigator.getRequestHead(this);
        okRequest.docID = docId;
        HttpsRequestUtils.postJson(okRequest, (respCode, respText, respJson) -> {
            onRelatedReadingResult(respCode, respText, respJson);
        });

    }
    InputMethodManager inputMethodManager;
    String docTitle;
    /**
     * Builds a new reply popup on each call and shows it at the bottom of R.id.layout. The
     * background drawable and outside-touch setting let taps outside close it, and ADJUST_RESIZE
     * makes room for the keyboard.
     */
    public void showPop(int position) {
        View popupWindowView = getLayoutInflater().inflate(R.layout.pop_reply_topic, null);
        commentInput = (EditText) popupWindowView.findViewById(R.id.et_comment);
        publishButton = (Button) popupWindowView.findViewById(R.id.btn_publish);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        replyPopup = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        replyPopup.setOutsideTouchable(true);
        replyPopup.setFocusable(true);
        replyPopup.setBackgroundDrawable(new BitmapDrawable());
        replyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        replyPopup.showAtLocation((View) findViewById(R.id.layout), Gravity.BOTTOM, 0, 0);
        replyText = commentInput.getText().toString().trim();
        publishButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                replyText = commentInput.getText().toString().trim();

                // Empty input shakes the publish button for 700 ms and returns. Input over 300
                // characters is rejected with a toast, so 300 is accepted and 301 is not. Valid
                // text is posted and the popup is dismissed.
                if (StringUtils.isEmpty(replyText)) {
                    YoYo.with(Techniques.Shake).duration(700).withListener(new android.animation.Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(android.animation.Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(android.animation.Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(android.animation.Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(android.animation.Animator animator) {

                        }
                    }).playOn(publishButton);
                }
                if (StringUtils.isEmpty(replyText)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                } else {
                    if (replyText.length() > 300) {
                        Toast.makeText(getApplicationContext(), "评论字数超出上限", Toast.LENGTH_SHORT).show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                }

                postComment(replyText);
                replyPopup.dismiss();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    /**
     * Builds a new-comment request with actionType 1 and commentId 0 for this docId, then sends
     * it.
     */
    private void postComment(String text){
        LYHNewComment newComment = new LYHNewComment();
        newComment.content=text;
        newComment.docId=docId;
        newComment.originId=0;
        LYHEditCommentRequest editCommentRequest = new LYHEditCommentRequest();
        editCommentRequest.actionType = 1;
        editCommentRequest.commentId = 0;
        editCommentRequest.comment = newComment;
        editCommentRequest.head = AppNavigator.getHead(this);
        JSON.toJSONString(editCommentRequest);
        sendComment(editCommentRequest);
    }

    /**
     * 发表点评
     */
    private void sendComment(LYHEditCommentRequest editCommentRequest) {
        JSON.toJSONString(editCommentRequest);
        HttpsRequestUtils.postJson(editCommentRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int respCode, String respText, JSONObject respJson) {
                if (respCode == 0) {
                    GsonParser<LYHEditCommentResponse> replyParser = new GsonParser<>(LYHEditCommentResponse.class);
                    LYHEditCommentResponse response = replyParser.parse(respJson.toString());

                    if (response != null && response.responseStatus.ack == 0) {
                        // 刷新
                        int num = docDetail.property.commentCount;
                        docDetail.property.commentCount = num + 1;
                        commentNum.setText(String.format(getResources().getString(R.string.comment_number), docDetail.property.commentCount));
                        commentNum.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new IntegrationEvent());
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(MedicineDetailActivity.this, CommentDetailActivity.class);
                                intent.putExtra("docId", "" + docId);
                                intent.putExtra("document", docDetail);
                                intent.putExtra("title", docTitle);
                                startActivity(intent);
                                AppNavigator.setBuriedData(MedicineDetailActivity.this, 1, 3, "资讯详情里面发布评论", 17, "MedicineDetailActivity");
                            }
                        }, 1000);

                    }else if (response != null&& 1==response.responseStatus.ack&& 12 == response.responseStatus.errorcode) {
                        silentLoginThenRetry(1,0,0);
                    }

                }
            }
        });

    }
    private EditText commentInput;
    private Button publishButton;
    private PopupWindow replyPopup;
    private String replyText;

    private Intent launchIntent;
    private String docType;
    /**
     * On a successful login it stores both auth values through AppNavigator.setAuth, then acts on
     * type: 1 and 3 refetch the detail, and 2 repeats collectDocument(actionType, typeId). A
     * failed login does nothing further.
     */
    private void silentLogin(LYHSilenceLoginRequest request, int type, int actionType,int typeId){
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int respCode, String respText, JSONObject respJson) {
                if (respCode==0) {
                    GsonParser<LYHSilenceLoginResponse> loginParser = new GsonParser<>(LYHSilenceLoginResponse.class);
                    LYHSilenceLoginResponse silenceLoginResponse = loginParser.parse(respJson.toString());

                    if (respCode == 0 && silenceLoginResponse.responseStatus.ack == 0) {
                        AppNavigator.setAuth(silenceLoginResponse.auth, silenceLoginResponse.auth2);
                        if (1 == type) {
                            fetchDetail();
                        } else if (2 == type) {
                            collectDocument(actionType,typeId);
                        } else if (3 == type) {
                            fetchDetail();
                        }
                    }
                }
            }
        });

    }
    private void silentLoginThenRetry(int type, int actionType,int typeId){
        LYHSilenceLoginRequest request = new LYHSilenceLoginRequest();
        request.head = AppNavigator.getHead(this);
        silentLogin(request, type, actionType,typeId);

    }
    /**
     * Runs when each page finishes loading and hides the comment count label in either branch.
     */
    private void refreshCommentNum(){
        if (docDetail.property.commentCount > 0) {
            commentNum.setVisibility(View.GONE);
        }else{
            commentNum.setVisibility(View.GONE);
        }
    }

    /**
     * Set only for docType 9, and true unless eventInfo.status is 1.
     */
    private boolean isEventOver;

    private SmallBang smallBang;

    /**
     * Wraps the single tapped group in a list, because the request carries a list of groups.
     */
    public void getCommitVoteHead(LYHCommitVoteGroup group){
        List<LYHCommitVoteGroup> voteGroups = new ArrayList<LYHCommitVoteGroup>();
        voteGroups.add(group);
        LYHCommitVoteRequest commitVoteRequest = new LYHCommitVoteRequest();
        commitVoteRequest.voteGroups = voteGroups;
        commitVoteRequest.docId=docId;
        commitVoteRequest.head = AppNavigator.getRequestHead(this);
        commitVote(commitVoteRequest);
        LogUtils.d("LYHCommitVoteRequest",JSON.toJSONString(commitVoteRequest));
    }
    /**
     * On ack 0 the vote view is cleared and redrawn from the first returned group. Its state is 2
     * if that group's end time (in seconds) has passed and 1 otherwise. If the response has no
     * groups, the whole detail is fetched again instead.
     */
    private void commitVote(LYHCommitVoteRequest commitVoteRequest) {
        HttpsRequestUtils.postJson(commitVoteRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int respCode, String respText, JSONObject respJson) {

                if (respCode == 0) {

                    LYHCommitVoteResponse response = JSON.parseObject(respText, LYHCommitVoteResponse.class);

                    LogUtils.d("LYHCommitVoteResponse", JSON.toJSONString(response));
                    if (response != null && response.responseStatus.ack == 0) {
                        voteResponse = response;
                        voteResult.removeAllViews();
                        if (voteResponse.voteGroups == null || voteResponse.voteGroups.size() == 0) {
                            fetchDetail();
                            return;
                        }
                        int state = 0;
                        if (voteResponse.voteGroups.get(0).endTime * 1000L <System.currentTimeMillis()) {
                            state = 2;
                        } else {
                            state = 1;
                        }
                        boolean isShow = false;
                        if (voteResponse.voteGroups.get(0).isShow == 1) {
                            isShow = true;

                        }
                        voteResult.setData(voteResponse.voteGroups.get(0), isShow, state);
                    }else if (response != null&& 1==response.responseStatus.ack&& 12 == response.responseStatus.errorcode) {
                        silentLoginThenRetry(1,0,0);
                    }
                    }


            }
        });


    }
    /**
     * For the update-message-count action with a "msg" extra, it shows the stored comment count
     * plus msg, then stores that sum, for example 5 + 2 shows and stores 7. Broadcasts without the
     * extra are ignored.
     */
    private class MsgCountReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent.getAction().equals("net.milazo.net.updateMsgCount")) {
                if (intent.hasExtra("msg")) {
                    int msg = intent.getIntExtra("msg", 0);
                    commentNum.setText(String.format(getResources().getString(R.string.comment_number), "" + (docDetail.property.commentCount + msg)));
                    docDetail.property.commentCount += msg;
                }
            }
        }
    }
}
