/*
 * Shows a question or case detail page inside a bridged WebView and wraps it with native follow,
 * share, invite-to-answer and answer controls. The page comes from one of two sources: an intent
 * URL loaded directly, or an id whose detail is fetched from the server and whose in-app URL is
 * then loaded. Once load progress passes 90, the activity asks the page for its detail JSON and
 * falls back to the server request if nothing usable comes back. Either path fills questionInfo,
 * the share model and the follow state that the click handlers read. The page calls back into
 * native code through named bridge handlers, and the pause and resume callbacks record entry and
 * exit tracking items keyed by questionId.
 */
package com.zalralio.h_doctor.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomButtonsController;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import cn.bingoogolapple.badgeview.BGABadgeFrameLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.bean.Param;
import com.zalralio.h_doctor.bean.VideoBean;
import com.zalralio.h_doctor.constant.PageSourceHelper2;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.models.LYHAnswerBasicInfo;
import com.zalralio.h_doctor.models.LYHAnswerInfo;
import com.zalralio.h_doctor.models.LYHEditAnswerRequest;
import com.zalralio.h_doctor.models.LYHEditQaRequest;
import com.zalralio.h_doctor.models.LYHEditQaResponse;
import com.zalralio.h_doctor.models.LYHFollowQuestionRequest;
import com.zalralio.h_doctor.models.LYHFollowQuestionResponse;
import com.zalralio.h_doctor.models.LYHQaDetailRequest;
import com.zalralio.h_doctor.models.LYHQaDetailResponse;
import com.zalralio.h_doctor.models.LYHQaItem;
import com.zalralio.h_doctor.models.LYHQuestionBasicInfo;
import com.zalralio.h_doctor.models.LYHQuestionInfo;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHUserInfo;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.newui.InvitePeoplesActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.zalralio.h_doctor.view.QuestionDetailPopup;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class CaseDetailActivity extends SimpleBaseActivity {

    /**
     * Set only when the intent carries a "url" extra; the id-only path never fills it.
     */
    private String pageUrl;
    /**
     * Created and shown in onCreate, then dismissed from onProgressChanged once progress passes
     * 90.
     */
    private LoadingDialog loadingDialog;
    private FrameLayout rootLayout;
    private FrameLayout likeLayout;
    private ImageView likeIcon;
    private TextSwitcher likeCountSwitcher;
    private BGABadgeFrameLayout shareLayout;
    private ImageView shareIcon;
    private TextView shareText;
    private FrameLayout inviteAnswerLayout;
    private FrameLayout answerLayout;
    private ImageView answerIcon;
    private TextView answerText;
    private FrameLayout webContainer;
    private CardView cardView;

    // 弹框
    private PopupWindow commentPopup;
    private EditText commentEdit;
    private Button publishButton;
    private String commentText;
    /**
     * Sent to the page as the string "11" with the getDetail and comment bridge calls.
     */
    private static final int MSG_UPDATE_STATUS = 11;
    /**
     * Local follow state, set from the detail's isFollow (1 means followed). It is flipped as soon
     * as the user taps, before the server answers.
     */
    private boolean followed;
    private TextView headerText;
    private FrameLayout contentLayout;
    private Intent inviteIntent;
    private ShareModel shareModel;
    public BridgeWebView webView;
    private String answerCountText;
    /**
     * Count shown in likeCountSwitcher, seeded from questionInfo.followCount and then moved by one
     * on each local toggle.
     */
    private int followCount;
    /**
     * Built lazily by showMenu and rebuilt when a delete row must appear on a menu created without
     * one.
     */
    private QuestionDetailPopup menuPopup;
    /**
     * Latest detail from either the server response or the page's getDetail reply. showMenu reads
     * its canEdit flag.
     */
    private LYHQaDetailResponse qaDetail;
    private int pendingCount;
    /**
     * Comes from the intent "id" or from the server detail. Follow, delete, comment and the
     * tracking items all use it; it stays 0 when neither source sets it.
     */
    private int questionId;
    /**
     * onProgressChanged fires many times above 90, so this flag keeps the getDetail request to one
     * per activity.
     */
    private boolean detailRequested;
    /**
     * Null until a detail arrives. Invite and openAnswerComment check it before reading basicInfo.
     */
    public LYHQuestionInfo questionInfo;

    /**
     * Inflates the layout, binds the bottom bar, builds and configures the WebView and picks how
     * the page is loaded from the intent. It then registers the JS bridge handlers and ends by
     * pushing the request header to the page.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_case_detail);

        rootLayout = (FrameLayout) findViewById(R.id.layout);
        likeLayout = (FrameLayout) findViewById(R.id.fl_like);
        likeIcon = (ImageView) findViewById(R.id.im_like);
        likeCountSwitcher = (TextSwitcher) findViewById(R.id.tw_like_num);
        shareLayout = (BGABadgeFrameLayout) findViewById(R.id.fl_share);
        shareIcon = (ImageView) findViewById(R.id.im_share);
        shareText = (TextView) findViewById(R.id.tv_share);
        inviteAnswerLayout = (FrameLayout) findViewById(R.id.fl_invite_answer);
        answerLayout = (FrameLayout) findViewById(R.id.fl_answer);
        answerIcon = (ImageView) findViewById(R.id.im_answer);
        answerText = (TextView) findViewById(R.id.tv_answer);

        likeLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        inviteAnswerLayout.setOnClickListener(this);
        answerLayout.setOnClickListener(this);

        webContainer = (FrameLayout) findViewById(R.id.web_container);

        // The WebView is created in code and added to webContainer, so onDestroy can detach it
        // from the container before destroying it.
        webView = new BridgeWebView(getApplicationContext());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setSavePassword(true);
        settings.setSupportZoom(true);
        //设置 UA
        AppNavigator.setCustomWebViewUserAgent(settings);

        // SINGLE_COLUMN asks the WebView to fit content into the screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 混合内容只加载图片等被动内容，不加载脚本
        webView.getSettings()
                .setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        settings.setAllowFileAccess(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden; onDestroy hides
        // the zoom controller as well.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        webContainer.addView(webView);

        // DefaultHandler receives messages the page sends without naming a registered handler.
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress above 90 is treated as "page nearly loaded". The first time this
                // happens the page is asked for its detail, and the loading dialog is closed
                // whenever it is still showing.
                if (newProgress > 90) {
                    if (!detailRequested) {
                        detailRequested = true;
                        fetchDetailFromWeb();
                    }
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }


            public void openFileChooser(ValueCallback<Uri> uploadMsg){

            }

            // The two- and three-argument overloads only forward to the one-argument form.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType){
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,String capture){
                openFileChooser(uploadMsg);
            }
        });

        Intent intent = getIntent();


        // With "id" and no "url", the detail is fetched first and onQaDetailResponse loads its
        // in-app URL; for example id "42" leads to getQaDetail(42). With "url", the page loads
        // straight away and "id" is optional. A non-numeric id makes Integer.parseInt throw, and
        // with neither extra nothing is loaded.
        if (intent.hasExtra("id") && !intent.hasExtra("url")) {
            questionId = Integer.parseInt(intent.getStringExtra("id"));

            getQaDetail(questionId);
        } else if (intent.hasExtra("url")) {
            pageUrl = intent.getStringExtra("url");
            if (intent.hasExtra("id")) {
                questionId = Integer.parseInt(intent.getStringExtra("id"));
            }
            LogUtils.d("url", "" + pageUrl);
            AppNavigator.doWebLoadUrl(webView, pageUrl + "");
        }


        // When AppConfig.versionCode is not 1 this opens login instead of replying. Otherwise the
        // auth values are returned as JSON, but only while the WebView's current URL passes
        // isAppWebUrl; other pages get no callback at all.
        webView.registerHandler("getAuth", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                if (AppConfig.versionCode != 1) {
                    goToLogin();
                } else {
                    if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                        function.onCallBack("{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}");
                    }
                }
            }

        });
        // Same gating as getAuth, but the reply is the request header object serialized by
        // fastjson.
        webView.registerHandler("getHead", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                if (AppConfig.versionCode != 1) {
                    goToLogin();
                } else {
                    if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                        function.onCallBack("" + JSON.toJSONString(AppNavigator.getHead()));
                    }
                }

            }

        });
        // Replies with the auth values before the versionCode check, then either opens login or
        // shows the comment popup.
        webView.registerHandler("showPop", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    function.onCallBack("{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}");
                }

                if (AppConfig.versionCode != 1) {
                    goToLogin();
                } else {
                    showPop();
                }
            }

        });
        // The page sends {"param": ...} where param is itself an LYHAnswerInfo JSON string, so it
        // is parsed twice. If doVerify returns true the handler stops there, and any parse error
        // is caught and printed, so a bad payload opens nothing.
        webView.registerHandler("goToAnwser", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                if (AppConfig.versionCode != 1) {
                    goToLogin();
                } else {
                    try {
                        LogUtils.d("goToAnwser", "" + data);
                        if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                            function.onCallBack("{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}");
                        }
                        Param param = JSON.parseObject(data, Param.class);
                        LogUtils.d("param", "" + param.param);

                        if (AppNavigator.doVerify(CaseDetailActivity.this)) {
                            return;
                        }

                        LYHAnswerInfo answerInfo = JSON.parseObject(param.param, LYHAnswerInfo.class);
                        openAnswerComment(answerInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        });

        // param carries the doctor id as a numeric string. A non-numeric value is caught by the
        // surrounding try and nothing opens.
        webView.registerHandler("clickPortrait", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                        function.onCallBack("{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}");
                    }
                    LogUtils.d("clickPortrait", "" + data);
                    Param param = JSON.parseObject(data, Param.class);
                    openDoctorProfile(Integer.parseInt(param.param));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        // Opens login first, then replies with the auth values if the current URL passes
        // isAppWebUrl.
        webView.registerHandler("goToLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                goToLogin();
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    function.onCallBack("{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}");
                }
            }
        });
        // param is used as the search tag; searchNews ignores an empty one.
        webView.registerHandler("goToSearch", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Param param = JSON.parseObject(data, Param.class);
                searchNews(param.param);
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    function.onCallBack("{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}");
                }
            }
        });
        //主动推送
        webView.send(JSON.toJSONString(AppNavigator.getHead()));
    }

    /**
     * Opens NewsSearchActivity with the tag and the destination-page list from getDestPage(4). An
     * empty tag does nothing.
     */
    private void searchNews(String param) {
        if (StringUtils.isEmpty(param)) {
            return;
        }
        Intent intent = new Intent(this, NewsSearchActivity.class);
        intent.putExtra("tag", param);
        intent.putExtra(PageSourceHelper2.DEST_PAGE_LIST_KEY, PageSourceHelper2.getDestPage(4));
        startActivity(intent);
    }

    public void goToLogin() {
        AppNavigator.goLogin(CaseDetailActivity.this, 0, null);
    }

    /**
     * Gated on versionCode like the other actions; with versionCode 1 it opens the profile screen
     * with the numeric doctorId extra.
     */
    private void openDoctorProfile(int doctorId) {
        if (AppConfig.versionCode != 1) {
            goToLogin();
        } else {
            Intent intent = new Intent(this, PersonalInfoActivity.class);
            intent.putExtra("doctorId", doctorId);
            startActivity(intent);
        }
    }

    /**
     * Asks the page through "closePb" whether to close. The activity finishes on any reply other
     * than "1"; a null reply becomes "null" and also finishes.
     */
    private void requestClosePage() {
        webView.callHandler("closePb", "11", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (!"1".equals("" + data)) {
                    finish();
                }
            }
        });
    }

    /**
     * Posts the detail request asynchronously, and onQaDetailResponse receives the result.
     */
    public void getQaDetail(int qaId) {
        LYHQaDetailRequest lyhQaDetailRequest = new LYHQaDetailRequest();
        lyhQaDetailRequest.head = AppNavigator.getRequestHead(CaseDetailActivity.this);
        lyhQaDetailRequest.qaId = qaId;
        HttpsRequestUtils.postJson(lyhQaDetailRequest, this::onQaDetailResponse);
    }

    /**
     * Sends an edit request with actionType 2, carrying a question with only questionId set. In
     * the shown code it is reached only from the menu's delete row.
     */
    private void deleteQuestion() {
        LYHEditQaRequest lyhEditQaRequest = new LYHEditQaRequest();
        lyhEditQaRequest.head = AppNavigator.getRequestHead(this);
        //问题信息

        LYHQuestionInfo questionInfo = new LYHQuestionInfo();
        LYHQuestionBasicInfo basicInfo = new LYHQuestionBasicInfo();
        basicInfo.questionId = questionId;
        questionInfo.basicInfo = basicInfo;
        lyhEditQaRequest.questionInfo = questionInfo;
        lyhEditQaRequest.actionType = 2;
        HttpsRequestUtils.postJson(lyhEditQaRequest, this::onDeleteQuestionResponse);
    }

    /**
     * Acts only when both the transport code and the response ack are 0: it shows a toast, posts a
     * VideoBean with level 1 on EventBus for other subscribers, then finishes. Every other outcome
     * is silent.
     */
    private void onDeleteQuestionResponse(int code, String body, JSONObject jsonObject) {
        if (code == 0) {
            LYHEditQaResponse lyhQaDetailResponse = JSON.parseObject(body, LYHEditQaResponse.class);
            if (lyhQaDetailResponse.responseStatus.ack == 0) {
                ToastUtils2.show(getApplicationContext(), "删除成功");
                VideoBean videoBean = new VideoBean();
                videoBean.level = 1;
                EventBus.getDefault().post(videoBean);
                {
                    finish();
                }
            }
        }
    }

    /**
     * Click handler for the rows of the drop-down menu built by showMenu. Its follow row repeats
     * the fl_like toggle found in onClick.
     */
    class PopupMenuClickListener implements View.OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fl_star:
                    if (AppConfig.versionCode != 1) {
                        AppNavigator.goLogin(CaseDetailActivity.this, 0, null);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    // Already followed means unfollow: actionType 2 and count minus one, with the
                    // icon popping in from zero width (scaleX 0 to 1, scaleY fixed at 1).
                    // Otherwise it follows with actionType 1 and count plus one. Icon, count and
                    // flag change at once, whatever the server later returns.
                    if (followed) {
                        Glide.with(getApplicationContext()).load(R.drawable.ic_unfollowed).into(likeIcon);
                        ObjectAnimator scalseXAnimation = ObjectAnimator.ofFloat(likeIcon, "scaleX", 0.0f, 1f);
                        ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(likeIcon, "scaleY", 1f, 1f);


                        AnimatorSet animatorSet = new AnimatorSet();  //组合动画
                        animatorSet.setDuration(200);  //设置动画时间
                        animatorSet.setInterpolator(new AnticipateOvershootInterpolator()); //设置插入器
                        animatorSet.playTogether(scalseXAnimation, scaleYAnimation);
                        animatorSet.start();  //启动

                        followQuestion(2);
                        followCount--;
                        likeCountSwitcher.setText(followCount + "");
                        followed = false;

                    } else {
                        Glide.with(getApplicationContext()).load(R.drawable.ic_followed).into(likeIcon);

                        followQuestion(1);
                        followCount++;
                        likeCountSwitcher.setText(followCount + "");
                        followed = true;
                    }
                    break;
                case R.id.fl_share:
                    showShare(shareModel);
                    break;
                case R.id.fl_answer:
                    if (AppConfig.versionCode != 1) {
                        AppNavigator.goLogin(CaseDetailActivity.this, 0, null);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    } else {
                        showPop();
                    }
                    break;
                case R.id.ll_delete:
                    //执行删除操作
                    deleteQuestion();
                    break;
            }
            // After any row is handled, the menu is dismissed.
            if (menuPopup != null && menuPopup.isShowing()) {
                menuPopup.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Reuses the existing menu unless none exists, or the existing one hides its delete row while
     * the detail now has canEdit 1. Example: opened before the detail arrives, it is built 120dp
     * tall without delete; reopened after canEdit 1 arrives, it is rebuilt 150dp tall with delete
     * showing.
     */
    private void showMenu() {
        if (menuPopup == null || (menuPopup.getLl_delete().getVisibility() != View.VISIBLE
                && qaDetail != null && qaDetail.detail != null && qaDetail.detail.canEdit == 1)) {
            int width;
            int height;
            PopupMenuClickListener pop = new PopupMenuClickListener();
            if (qaDetail == null || qaDetail.detail == null) {
                height = DisplayUtils.dip2px(CaseDetailActivity.this, 120);
                width = DisplayUtils.dip2px(CaseDetailActivity.this, 100);
                menuPopup = new QuestionDetailPopup(this, pop, width, height);
                menuPopup.getLl_delete().setVisibility(View.GONE);
            } else {
                if (qaDetail.detail.canEdit == 1) {
                    height = DisplayUtils.dip2px(CaseDetailActivity.this, 150);
                    width = DisplayUtils.dip2px(CaseDetailActivity.this, 100);
                    menuPopup = new QuestionDetailPopup(this, pop, width, height);
                    menuPopup.getLl_delete().setVisibility(View.VISIBLE);
                } else {
                    height = DisplayUtils.dip2px(CaseDetailActivity.this, 120);
                    width = DisplayUtils.dip2px(CaseDetailActivity.this, 100);
                    menuPopup = new QuestionDetailPopup(this, pop, width, height);
                    menuPopup.getLl_delete().setVisibility(View.GONE);

                }
            }

            // Closes the menu when its content view loses focus.
            menuPopup.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    //lose focus
                    if (!hasFocus) {
                        menuPopup.dismiss();
                    }
                }
            });
        }
        // Show your popup
        menuPopup.getTv_star().setText((followed ? "已关注" : "关注"));
        menuPopup.setFocusable(true);
        // Drops below actionView, shifted 70dp left and 10dp down.
        menuPopup.showAsDropDown(actionView, DisplayUtils.dpToPx(-70), DisplayUtils.dpToPx(10));
        menuPopup.update();
    }

    /**
     * qaDetail is stored even when ack is non-zero, but the fields below are filled only on ack 0.
     * Loading inAppQaDetailUrl here then drives onProgressChanged, which asks the page for its
     * detail unless that was already done.
     */
    private void onQaDetailResponse(int code, String body, JSONObject jsonObject) {
        if (code == 0) {
            LYHQaDetailResponse lyhQaDetailResponse = JSON.parseObject(body, LYHQaDetailResponse.class);
            qaDetail = lyhQaDetailResponse;
            if (lyhQaDetailResponse.responseStatus.ack == 0) {
                questionInfo = lyhQaDetailResponse.detail.questionInfo;
                questionId = questionInfo.basicInfo.questionId;
                answerCountText = qaDetail.detail.questionInfo.answerCount.intValue() + "";


                shareModel.setTitle(questionInfo.basicInfo.questionTitle + "");
                // Share text joins the answer and follow counts; 3 answers and 5 follows give
                // "3个回答,5个关注".
                shareModel.setText(questionInfo.answerCount.intValue() + "个回答," + questionInfo.followCount.intValue() + "个关注");
                shareModel.setUrl(qaDetail.detail.shareQaDetailUrl + "");
                //loadUrl

                LogUtils.d("inAppQaDetailUrl", qaDetail.detail.inAppQaDetailUrl + "");

                AppNavigator.doWebLoadUrl(webView, qaDetail.detail.inAppQaDetailUrl);

                LogUtils.d("content", "" + qaDetail.detail.questionInfo.basicInfo.questionContent);


                followCount = questionInfo.followCount;
                // setCurrentText changes the TextSwitcher without its animation, unlike the
                // animated setText used when toggling.
                likeCountSwitcher.setCurrentText(followCount + "");

                if (questionInfo.isFollow != 1) {
                    followed = false;
                    Glide.with(getApplicationContext()).load(R.drawable.ic_unfollowed).into(likeIcon);
                } else {
                    followed = true;
                    Glide.with(getApplicationContext()).load(R.drawable.ic_followed).into(likeIcon);
                }
            }
        }
    }

    /**
     * Asks the page for its detail JSON. An empty or unparseable reply leaves qaDetail null only
     * if no earlier detail existed, and then the server request is used instead. That fallback
     * loads the page again, but detailRequested is already true, so getDetail is not repeated.
     */
    private void fetchDetailFromWeb() {
        webView.callHandler("getDetail", MSG_UPDATE_STATUS + "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d("response", data);
                try {
                    qaDetail = JSON.parseObject(data, LYHQaDetailResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (qaDetail == null) {
                    getQaDetail(questionId);
                } else {
                    questionInfo = qaDetail.detail.questionInfo;
                    shareModel.setTitle(questionInfo.basicInfo.questionTitle + "");
                    shareModel.setText(questionInfo.answerCount.intValue() + "个回答," + questionInfo.followCount.intValue() + "个关注");
                    shareModel.setUrl(qaDetail.detail.shareQaDetailUrl + "");

                    followCount = questionInfo.followCount;
                    likeCountSwitcher.setCurrentText(followCount + "");

                    if (questionInfo.isFollow != 1) {
                        followed = false;
                        Glide.with(getApplicationContext()).load(R.drawable.ic_unfollowed).into(likeIcon);
                    } else {
                        followed = true;
                        Glide.with(getApplicationContext()).load(R.drawable.ic_followed).into(likeIcon);
                    }
                    LogUtils.d("response", JSON.toJSONString(qaDetail));
                }
            }
        });
    }

    /**
     * Tells the page a comment was posted so it can refresh; the page's reply is ignored.
     */
    private void notifyCommentRefresh() {
        webView.callHandler("comment", MSG_UPDATE_STATUS + "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    /**
     * 回复评论
     */
    private void postComment(String comment) {
        // Builds an answer request with actionType 1. answerTime is in whole seconds (5,500 ms
        // becomes 5), and the answerer comes from the stored user data.
        LYHEditAnswerRequest commentRequest = new LYHEditAnswerRequest();
        commentRequest.head = AppNavigator.getRequestHead(CaseDetailActivity.this);
        LYHAnswerInfo answerInfo1 = new LYHAnswerInfo();
        com.zalralio.h_doctor.models.LYHAnswerBasicInfo lyhCommentBasicInfo = new com.zalralio.h_doctor.models.LYHAnswerBasicInfo();
        lyhCommentBasicInfo.answerContent = comment;
        lyhCommentBasicInfo.questionId = questionId;
        lyhCommentBasicInfo.answerTime = System.currentTimeMillis() / 1000l;
        lyhCommentBasicInfo.isUpAction = 0;
        //设置回复者
        {
            User user = PreferenceStore.getUserData();
            LYHUserInfo userInfo = new LYHUserInfo();
            userInfo.userBasicInfo = user.convertUserBasicInfo();
            userInfo.professionInfo = user.convertUserProInfo();
            lyhCommentBasicInfo.answerer = userInfo;
        }

        answerInfo1.upCount = 0;
        answerInfo1.answerBasicInfo = lyhCommentBasicInfo;
        commentRequest.answerInfo = answerInfo1;
        commentRequest.actionType = 1;
        HttpsRequestUtils.postJson(commentRequest, this::onCommentResponse);
    }

    /**
     * The body is parsed with the follow response type and only responseStatus.ack is read. On
     * success it shows a toast and tells the page to refresh.
     */
    private void onCommentResponse(int code, String body, JSONObject jsonObject) {
        if (code == 0) {
            LYHFollowQuestionResponse response = JSON.parseObject(body, LYHFollowQuestionResponse.class);
            if (response.responseStatus.ack == 0) {
                ToastUtils2.show(getApplicationContext(), "评论成功");
                notifyCommentRefresh();
            }
        }
    }


    /**
     * Opens a new ShareDialog filled from the given model, which is shareModel in every shown
     * caller.
     */
    public void showShare(final ShareModel model) {
        ShareDialog dialog = new ShareDialog(this);
        dialog.initShareParams(model);
        dialog.show();

    }

    /**
     * Callers pass 1 to follow and 2 to unfollow. The response handler does nothing, so a failed
     * request leaves the local toggle as it is.
     */
    private void followQuestion(int atcionType) {
        LYHFollowQuestionRequest lyhFollowQuestionRequest = new LYHFollowQuestionRequest();
        lyhFollowQuestionRequest.head = AppNavigator.getRequestHead(this);
        lyhFollowQuestionRequest.questionId = questionId;
        lyhFollowQuestionRequest.actionType = atcionType;

        HttpsRequestUtils.postJson(lyhFollowQuestionRequest, CaseDetailActivity::onFollowQuestionResponse);
    }

    /**
     * Passes the answer object plus its id as a string. The title is empty when questionInfo or
     * its basicInfo is not loaded yet.
     */
    private void openAnswerComment(LYHAnswerInfo answerInfo) {
        Intent intent = new Intent(this, AnswerCommentActivity.class);
        intent.putExtra("answerInfo", answerInfo);
        intent.putExtra("id", answerInfo.answerBasicInfo.answerId.intValue() + "");
        intent.putExtra("title", (questionInfo == null || questionInfo.basicInfo == null ? "" : questionInfo.basicInfo.questionTitle) + "");
        startActivity(intent);
    }

    private static void onFollowQuestionResponse(int code, String body, JSONObject jsonObject) {
    }

    /**
     * Dispatches taps on the action view and the bottom bar. Every early return calls
     * trackViewOnClick first, so each tap is tracked exactly once.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        super.onClick(v);

        switch (v.getId()) {
            // Records a tracking item, then opens the drop-down menu.
            case R.id.tv_action:
                AppNavigator.setBuriedData(this, 1, 1, "问答详情点击右上角菜单", 1, "CaseDetailActivity");

                showMenu();
                break;
            // Two gates run before the toggle: versionCode must be 1, and doVerify must return
            // false.
            case R.id.fl_like:

                if (AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(CaseDetailActivity.this, 0, null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                if (AppNavigator.doVerify(this)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                if (followed) {
                    Glide.with(getApplicationContext()).load(R.drawable.ic_unfollowed).into(likeIcon);
                    ObjectAnimator scalseXAnimation = ObjectAnimator.ofFloat(likeIcon, "scaleX", 0.0f, 1f);
                    ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(likeIcon, "scaleY", 1f, 1f);


                    AnimatorSet animatorSet = new AnimatorSet();  //组合动画
                    animatorSet.setDuration(200);  //设置动画时间
                    animatorSet.setInterpolator(new AnticipateOvershootInterpolator()); //设置插入器
                    animatorSet.playTogether(scalseXAnimation, scaleYAnimation);
                    animatorSet.start();  //启动

                    followQuestion(2);
                    followCount--;
                    likeCountSwitcher.setText(followCount + "");
                    followed = false;
                } else {
                    Glide.with(getApplicationContext()).load(R.drawable.ic_followed).into(likeIcon);

                    followQuestion(1);
                    followCount++;
                    likeCountSwitcher.setText(followCount + "");
                    followed = true;
                }
                break;
            case R.id.fl_share:
                showShare(shareModel);
                AppNavigator.setBuriedData(this, 1, 1, "问题详情页面点击分享", 11, "CaseDetailActivity");

                break;
            // Does nothing until questionInfo is loaded. After that it opens the invite screen
            // with the question id, the share model and the title.
            case R.id.fl_invite_answer:
                //邀请回答
                if (AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(CaseDetailActivity.this, 0, null);
                } else {
                    if (questionInfo == null || questionInfo.basicInfo == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    inviteIntent = new Intent(this, InvitePeoplesActivity.class);
                    inviteIntent.putExtra("id", "" + questionId);
                    inviteIntent.putExtra("model", shareModel);
                    inviteIntent.putExtra("title", "" + questionInfo.basicInfo.questionTitle);
                    startActivity(inviteIntent);
                }
                break;
            // Gated by versionCode and doVerify like fl_like, then opens the comment popup.
            case R.id.fl_answer:
                //回答
                if (AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(CaseDetailActivity.this, 0, null);
                } else {
                    if (AppNavigator.doVerify(this)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    showPop();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds a new 65dp-tall popup at the bottom of the root layout on each call. Its background
     * drawable lets outside touches dismiss it, and ADJUST_RESIZE keeps it above the soft
     * keyboard.
     */
    public void showPop() {
        AppNavigator.setBuriedData(this, 1, 1, "问答详情弹出评论框", 8, "CaseDetailActivity");

        View view = getLayoutInflater().inflate(R.layout.pop_reply_topic, null);
        commentEdit = (EditText) view.findViewById(R.id.et_comment);
        publishButton = (Button) view.findViewById(R.id.btn_publish);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        commentPopup = new PopupWindow(view, lp.MATCH_PARENT, DisplayUtils.dpToPx(65));
        commentPopup.setOutsideTouchable(true);
        commentPopup.setFocusable(true);
        commentPopup.setBackgroundDrawable(new BitmapDrawable());
        commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commentPopup.showAtLocation((View) findViewById(R.id.layout), Gravity.BOTTOM, 0, 0);
        commentText = commentEdit.getText().toString().trim();
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                AppNavigator.setBuriedData(CaseDetailActivity.this, 1, 1, "问答详情评论", 10, "CaseDetailActivity");
                // The trimmed text is read at tap time. Empty text shakes the button and stops,
                // fewer than 15 chars or more than 300 show a toast and stop; for example 14 chars
                // are refused and 20 are posted, after which the popup closes.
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
                if (commentText.length() < 15) {
                    Toast.makeText(getApplicationContext(), "请写出15字以上的评论", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (commentText.length() > 300) {
                    Toast.makeText(getApplicationContext(), "评论字数超出上限", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                postComment(commentText);
                commentPopup.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * shareModel must exist before any detail arrives, because both detail paths write into it.
     * The loading dialog shown here stays up until load progress passes 90.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("病例详情");
        shareModel = new ShareModel();
        actionView.setBackgroundResource(R.drawable.ic_action_more);
        actionView.setOnClickListener(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the WebView's zoom controller before the view is torn down.
        ZoomButtonsController mZoomController = new ZoomButtonsController(webView);
        mZoomController.setVisible(false);

        // Detaches the WebView from its container before destroying it.
        webContainer.removeAllViews();
        webView.destroy();
    }

    /**
     * EventBus calls this on the main thread for each BaseItemBean it delivers, and the page then
     * receives the current header again.
     */
    public void onEventMainThread(BaseItemBean baseItemBean) {
        LogUtils.d("webView", "" + JSON.toJSONString(AppNavigator.getHead()));
        webView.send(JSON.toJSONString(AppNavigator.getHead()));
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean rtn = super.onOptionsItemSelected(item);
        // Reports the menu item to analytics while keeping the base result.
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return rtn;
    }


    @Override
    public void onPause() {
        // pauseTimers pauses JavaScript timers for every WebView in the process, and onResume
        // restarts them.
        webView.onPause();
        webView.pauseTimers();
        super.onPause();
        // Records an exit item (actionType 2) for questionId; onResume records the matching entry
        // with actionType 1.
        LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
        buriedItem.actionType = 2;
        buriedItem.currentTime = System.currentTimeMillis();
        buriedItem.targetObject = "qaCaseDetail";

        List<String> list = new ArrayList<>();
        list.add(questionId + "");

        buriedItem.params = list;
        buriedItem.contentType = 1;
        //保存

        AppNavigator.addItem(buriedItem);
        // Dismisses the drop-down menu so it does not remain showing when the activity is paused.
        if (menuPopup != null && menuPopup.isShowing()) {
            menuPopup.dismiss();
        }

    }

    @Override
    public void onResume() {
        // Resumes the WebView and its global timers before recording an entry item (actionType 1)
        // for questionId.
        webView.onResume();
        webView.resumeTimers();
        super.onResume();
        LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
        buriedItem.actionType = 1;
        buriedItem.currentTime = System.currentTimeMillis();
        buriedItem.targetObject = "qaCaseDetail";

        List<String> list = new ArrayList<>();
        list.add(questionId + "");

        buriedItem.params = list;
        buriedItem.contentType = 1;
        //保存

        AppNavigator.addItem(buriedItem);

    }

    @Override
    protected void onStop() {
        super.onStop();
    }


}
