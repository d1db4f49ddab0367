/*
 * Hosts a JS-bridge WebView inside an abstract activity that subclasses extend; onCreate calls
 * initWeb, which builds the view in web_container and installs a page client and a chrome client
 * for fullscreen video, progress, titles and file choosers. initWeb also registers bridge handlers
 * through which the page drives share buttons, analytics page sources, back-key interception,
 * fullscreen, image downloads and document subscriptions. Back navigation, from the key, the
 * toolbar button or the home menu item, first checks the URL rules in alertDialogForExit and then
 * walks the web history. Lifecycle callbacks pause and resume the WebView, replay a stored share
 * result on resume, report notification permission changes and release everything on destroy.
 * Methods named onEventMainThread, the greenrobot EventBus convention, forward app events to the
 * page, and subclasses hook in through registerCustomHandler, onShowWebCustomView and
 * onHideWebCustomView.
 */
package com.zalralio.h_doctor.ui.base;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ZoomButtonsController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.NetworkUtils;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.bean.CoinBean;
import com.zalralio.h_doctor.bean.FaceVerifyEvent;
import com.zalralio.h_doctor.bean.FindAdBuryRequest;
import com.zalralio.h_doctor.bean.JumpWebControlShareBean;
import com.zalralio.h_doctor.bean.NormalFileDownLoadedEvent;
import com.zalralio.h_doctor.bean.NumberEvent;
import com.zalralio.h_doctor.bean.NumberOnlyBean;
import com.zalralio.h_doctor.bean.Param;
import com.zalralio.h_doctor.bean.RefreshOpenClassEvent;
import com.zalralio.h_doctor.bean.ShareParams;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.UpdateUserInfoEvent;
import com.zalralio.h_doctor.bean.bp.BuriedPoint;
import com.zalralio.h_doctor.bean.bp.BuriedPointPageSource;
import com.zalralio.h_doctor.bean.bp.BuriedPointPageViewSource;
import com.zalralio.h_doctor.constant.DeviceConfig;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.ktx.sensors.content.ContentItemManager;
import com.zalralio.h_doctor.ktx.sensors.source.PageSource;
import com.zalralio.h_doctor.ktx.sensors.track.PageTrackManager;
import com.zalralio.h_doctor.models.LYHGetWechatPayResultRequest;
import com.zalralio.h_doctor.models.LYHGetWechatPayResultResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.rx.RetrofitClient;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.ui.base.channel.DocumentSubscribeRequest;
import com.zalralio.h_doctor.ui.base.channel.DocumentSubscribeResponse;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.NetworkTypeUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.CertHelper;
import com.zalralio.h_doctor.view.CustomWebViewClient;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.zalralio.h_doctor.view.extension.FunKt;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.kongqw.wechathelper.enums.Scene;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import net.milazo.app.R;

/**
 * 带有webview的activity
 */
public abstract class SwipeWebActivity extends SimpleBaseActivity implements
        View.OnClickListener, View.OnTouchListener {

    /**
     * Created in code by initWeb rather than inflated, so it is null until onCreate has run;
     * onPause, onResume and onDestroy use it without a null check and depend on that order.
     */
    public BridgeWebView webView;
    public FrameLayout webContainer;
    public NumberProgressBar progressBar;
    /**
     * Built in initWeb around webView and this activity; it receives the title view only when
     * titles are enabled, so that it can update the title itself.
     */
    public CustomWebViewClient webViewClient;
    public View articleBottomBar;
    public View articleExtraBar;
    public ImageView collectionButton;
    public ImageView shareButton;
    public ImageView goBackButton;
    public ImageView closeAllButton;
    /**
     * Non-null exactly while a fullscreen video view is attached to the window decor;
     * onShowCustomView uses it to refuse a second fullscreen view, and onHideCustomView removes it
     * and sets it back to null.
     */
    public View customView;
    public FrameLayout customViewContainer;
    /**
     * Kept from onShowCustomView alongside customView for the video currently shown fullscreen.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    public LoadingDialog loadingDialog;
    /**
     * Set only by the page's "ignoreURLHistory" bridge call and never reset here; once true, back
     * from the key or the toolbar button finishes the activity instead of stepping back through
     * web history.
     */
    public boolean finishOnBack;
    /** Read by onResume: pendingFlag asks it to check notifications, notifyStatus says they were on (1) or off (2) before. */
    public boolean pendingFlag;
    public int notifyStatus;
    /**
     * Shown while a load is in progress and hidden at 100 percent, but only until the first load
     * completes, because of pageFinished.
     */
    public View loadingView;
    /**
     * Latched to true the first time progress reaches 100 and never cleared, so after the first
     * page finishes onProgressChanged no longer touches the progress bar or loadingView for later
     * navigations.
     */
    private boolean pageFinished;
    /**
     * Set by the page's "forceAnswerQExit" call; it suppresses the confirmation that
     * alertDialogForExit shows on daily-answer pages for the rest of this activity's life.
     */
    private boolean answerForceExit;
    /**
     * Collects each Rx subscription that subscribeDocument starts, so that onDestroy can dispose
     * every one still running.
     */
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * Debounce flag for BaseItemBean events: it is true for 1500 ms after a refresh has been
     * handled, and events that arrive in that window are dropped.
     */
    private boolean resumeGuard = false;
    /**
     * Turned on by the page's "interceptKeyBackEvent" call with the exact value "1"; while true,
     * the first press of the hardware back key is handed to the page.
     */
    private boolean interceptBackEnabled = false;
    /**
     * The data and type passed to handleShareEvent(type, data), held until the next onResume
     * replays the result to the page and clears both.
     */
    private String pendingShareParam;
    private String pendingShareResult;

    /**
     * Created in initWeb before any handler is registered and set to null in onDestroy; showShare
     * checks it, so a share request that arrives after destroy does nothing.
     */
    public JsBridgeHandler bridgeHelper;

    @Override
    public void initView() {
        super.initView();

    }

    /**
     * Builds the whole web area in a fixed order: the optional bottom buttons, the WebView added
     * to web_container, the page client, settings, the chrome client, long-press handling, the
     * bridge setup, the built-in handlers, the subclass handlers, and finally the touch listener.
     * web_container must exist in the current layout, because addView is called on it without a
     * check.
     */
    @SuppressLint("JavascriptInterface")
    public void initWeb() {
        goBackButton = (ImageView) findViewById(R.id.im_go_back);
        collectionButton = (ImageView) findViewById(R.id.im_collection);
        shareButton = (ImageView) findViewById(R.id.im_share);
        // The bottom bar buttons are optional in a subclass layout; each one is wired to onClick
        // only when its id is present.
        if (goBackButton != null) goBackButton.setOnClickListener(this);
        if (collectionButton != null) collectionButton.setOnClickListener(this);
        if (shareButton != null) shareButton.setOnClickListener(this);
        webContainer = findViewById(R.id.web_container);
        // Because the view is created here and not inflated, onDestroy has to remove it from
        // webContainer and destroy it explicitly.
        webView = new BridgeWebView(this);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setAlpha(0.99f);
        // Remote debugging through Chrome DevTools is enabled only when DeviceConfig reports the
        // test configuration.
        if (DeviceConfig.isLyhTest())
            WebView.setWebContentsDebuggingEnabled(true);
        this.webViewClient = new CustomWebViewClient(webView, this);
        // The title view is passed to the client only when titles are enabled for this activity
        // and the view was found.
        if (titleEnabled && titleView != null)
            webViewClient.titleView = titleView;

        webView.setWebViewClient(webViewClient);
        webContainer.addView(webView);
        AppNavigator.doWebviewSetting(webView.getSettings());

        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient() {
            // Returns a fresh 1x1 ARGB_8888 bitmap, whose pixels start out fully transparent, in
            // place of WebView's default poster, so a video element shows nothing before playback
            // starts.
            @Override
            @Nullable
            public Bitmap getDefaultVideoPoster() {
                Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                return bitmap;
            }

            //视频播放全屏
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                String hiddenUrl = webView.getUrl();
                if (StringUtils.isEmpty(hiddenUrl)) {
                    return;
                }
                onShowWebCustomView(view, callback);
                //设置全屏
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // Pages on the BloodColumn hash route keep the current orientation, and every
                // other page is forced to landscape.
                if (hiddenUrl.contains("/#/BloodColumn/")) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                } else {
                    //设置横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                // The callback is told the view is hidden at once, so the page does not wait on a
                // second view that was never attached.
                if (customView != null) {//已经全屏显示
                    callback.onCustomViewHidden();
                    return;
                }
                view.setBackgroundColor(getResources().getColor(R.color.black));
                FrameLayout decor = (FrameLayout) getWindow().getDecorView();
                // This reads back the orientation requested a few lines above, so for example a
                // URL without "/#/BloodColumn/" gives LANDSCAPE and the view fills the decor with
                // MATCH_PARENT_PARAMS, while a BloodColumn URL gives UNSPECIFIED and the default
                // layout params.
                int orientation = getRequestedOrientation();
                if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    decor.addView(view, MATCH_PARENT_PARAMS);
                } else {
                    decor.addView(view);
                }
                customView = view;
                // Passing false makes setFullScreenFlag set FLAG_FULLSCREEN, which is the same
                // flag already set a few lines above.
                setFullScreenFlag(false);
                customViewCallback = callback;
            }

            //视频播放退出全屏会调用的方法
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                onHideWebCustomView();
                //竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(attrs);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                if (customView == null) {
                    return;
                }
                FrameLayout decor = (FrameLayout) getWindow().getDecorView();
                decor.removeView(customView);
                customView = null;
                // Passing true makes setFullScreenFlag clear FLAG_FULLSCREEN under its mask,
                // undoing the fullscreen setting from onShowCustomView.
                setFullScreenFlag(true);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if ("临床试验招募".equals(title) && shareButton != null) {
                    shareButton.setVisibility(View.GONE);
                }
                WebHistoryItem historyItem = view.copyBackForwardList().getCurrentItem();
                if (historyItem != null && titleView != null && !TextUtils.isEmpty(historyItem.getTitle())) {
                    titleView.setText(historyItem.getTitle());
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (pageFinished) {
                    return;
                }
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        pageFinished = true;
                        progressBar.setVisibility(View.GONE);
                        addImageClickListner();
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
                if (loadingView != null) {
                    if (newProgress == 100) {
                        loadingView.setVisibility(View.GONE);
                    } else {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            // These overloads carry no @Override. The shorter ones funnel into the two-argument
            // form, which stores the single-file callback only while uploadCallback is null and
            // ignores later calls until it is cleared.
            public void openFileChooser(ValueCallback<Uri> callback,
                                        String acceptType, String capture) {
                openFileChooser(callback, acceptType);
            }

            public void openFileChooser(ValueCallback<Uri> callback,
                                        String acceptType) {
                if (uploadCallback != null) {
                    return;
                }
                uploadCallback = callback;
            }

            public void openFileChooser(ValueCallback<Uri> callback) {
                openFileChooser(callback, "");
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                uploadCallbacks = filePathCallback;
                if (fileChooserParams != null) {
                    int modeLevel = fileChooserParams.getMode();
                    multiSelect = modeLevel == 1;

                    uploadMimeTypes = fileChooserParams.getAcceptTypes();
                    if (uploadMimeTypes != null) {
                        for (String ss : uploadMimeTypes) {
                            // An empty accept type also lacks "image/", so a page input without an
                            // accept attribute counts as allowing non-image files.
                            if (!ss.contains("image/")) {
                                hideFileOption = Boolean.FALSE;
                                break;
                            }
                        }
                    }
                } else {
                    hideFileOption = Boolean.TRUE;
                    multiSelect = false;
                    uploadMimeTypes = null;
                }
                checkCanUpload();
                return true;
            }

        });
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = ((WebView) v).getHitTestResult();
                if (null == result)
                    return false;
                int type = result.getType();
                if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
                    return false;
                }
                if (type == WebView.HitTestResult.EDIT_TEXT_TYPE) {
                    return false;
                }
                if (type == WebView.HitTestResult.IMAGE_TYPE) {

                    String representImg = result.getExtra();
                    int imgType = GlideImageUtils.getImgType(representImg);
                    if (imgType == 1) {
                        GlideImageUtils.checkCanSaveHttpImg(SwipeWebActivity.this, representImg);
                    } else if (imgType == 2) {
                        try {
                            bitmap = GlideImageUtils.base64ToBitmap(representImg);
                            checkCanSaveBase64Img();
                        } catch (Exception e) {
                            // A failed base64 decode shows the exception text in a toast instead
                            // of crashing the long-press handler.
                            ToastUtils2.show(v.getContext(), e.toString());
                        }
                    }
                    return true;
                }
                return true;
            }

        });
        // The bridge helper applies its own setup to webView before the handlers below are
        // registered on the same view.
        bridgeHelper=new JsBridgeHandler();
        bridgeHelper.doInitBridgeSetting(webView,this);

        // The payload is a JSON envelope whose param field is itself a JSON string, so it is
        // parsed twice. After the login check, the subscription runs only through the notification
        // permission step, and the page gets a reply only when the subscription succeeds.
        webView.registerHandler("hasOpenSystemNotice", (data, function) -> {
            Param param = JSON.parseObject(data, Param.class);
            JSONObject jsonObject = JSON.parseObject(param.param);
            FunKt.checkLogin(() -> checkNotifyThenSubscribe(jsonObject, function));
        });
        // A missing URL in the share model is filled from the current page. The page always
        // receives "{}", even when the payload or the model could not be parsed.
        webView.registerHandler("toShareMini", (data, function) -> {
            Param param = JSON.parseObject(data,Param.class);
            if (param != null) {
                ShareModel model = JSON.parseObject(param.param,ShareModel.class);
                if (model != null) {
                    if (TextUtils.isEmpty(model.getUrl())) {
                        if (webView != null) {
                            model.setUrl(webView.getUrl());
                        }
                    }

                    AppNavigator.toShareMini(model,Scene.Session);
                }
            }
            function.onCallBack("{}");
        });
        webView.registerHandler("updateUserInfo", (data, function) -> {
            UpdateUserInfoEvent.handleUpdateUserInfo(data, SwipeWebActivity.this);
        });
        //h5埋点
        webView.registerHandler("BuriedPoint", (data, function) -> {
            BuriedPoint key = JSON.parseObject(data, BuriedPoint.class);

            if ("SignIn".equals(key.key)) {
                //签到入口埋点
                if ("setPageSource".equals(key.method)) {
                    try {
                        // Parsed again with a TypeReference so that the generic data field is
                        // built as the right bean; a malformed payload is only logged, and the
                        // page gets no reply.
                        BuriedPoint<BuriedPointPageSource> bean = JSON.parseObject(data, new TypeReference<BuriedPoint<BuriedPointPageSource>>() {
                        });
                        PageSource.getInstance().setPageSource("SignIn", bean.data.source);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("getPageSource".equals(key.method)) {
                    BuriedPointPageSource dataBean = new BuriedPointPageSource();
                    dataBean.source = PageSource.getInstance().getPageSource("SignIn");
                    function.onCallBack(new Gson().toJson(dataBean));
                }
            } else if ("DrawPageview".equals(key.key)) {
                //抽奖页浏览
                if ("setPageSource".equals(key.method)) {
                    try {
                        BuriedPoint<BuriedPointPageSource> bean = JSON.parseObject(data, new TypeReference<BuriedPoint<BuriedPointPageSource>>() {
                        });
                        PageSource.getInstance().setPageSource("DrawPageview", bean.data.source);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("getPageSource".equals(key.method)) {
                    BuriedPointPageSource dataBean = new BuriedPointPageSource();
                    dataBean.source = PageSource.getInstance().getPageSource("DrawPageview");
                    function.onCallBack(new Gson().toJson(dataBean));
                }
            } else if ("ContentDetail".equals(key.key)) {
                //内容详情页
                if ("setPageSource".equals(key.method)) {
                    try {
                        BuriedPoint<BuriedPointPageSource> bean = JSON.parseObject(data, new TypeReference<BuriedPoint<BuriedPointPageSource>>() {
                        });
                        ContentItemManager.getInstance().setContentItem(bean.data.source);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("setPageContent".equals(key.method)) {

                }
            } else if ("PageViewResearch".equals(key.key)) {
                // PageViewResearch has only setPageContent here, so the source pair it reads must
                // have been stored under that key by some other caller of setPageViewSource.
                if ("setPageContent".equals(key.method)) {
                    try {
                        BuriedPoint<BuriedPointPageViewSource> bean = JSON.parseObject(data, new TypeReference<BuriedPoint<BuriedPointPageViewSource>>() {
                        });
                        //来源页面类型和入口位置
                        PageSource.PageViewPageSource pageSource = PageSource.getInstance().getPageViewSource("PageViewResearch");
                        SensorsTrackFacade.getInstance().doTrackPageView(pageSource.source, bean.data.pageName, pageSource.entranceSource);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if ("PageViewCreditMall".equals(key.key)) {
                //积分商城
                if ("setPageSource".equals(key.method)) {
                    try {
                        BuriedPoint<PageSource.PageViewPageSource> bean = JSON.parseObject(data, new TypeReference<BuriedPoint<PageSource.PageViewPageSource>>() {
                        });
                        PageSource.getInstance().setPageViewSource("PageViewCreditMall", bean.data.source, bean.data.entranceSource);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("setPageContent".equals(key.method)) {
                    try {
                        BuriedPoint<BuriedPointPageViewSource> bean = JSON.parseObject(data, new TypeReference<BuriedPoint<BuriedPointPageViewSource>>() {
                        });
                        PageSource.PageViewPageSource pageSource = PageSource.getInstance().getPageViewSource("PageViewCreditMall");
                        SensorsTrackFacade.getInstance().doTrackPageView(pageSource.source, bean.data.pageName, pageSource.entranceSource);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if ("PageViewMyTask".equals(key.key)) {
                if ("setPageSource".equals(key.method)) {
                    try {
                        BuriedPoint<PageSource.PageViewPageSource> bean = JSON.parseObject(data, new TypeReference<BuriedPoint<PageSource.PageViewPageSource>>() {
                        });
                        PageSource.getInstance().setPageViewSource("PageViewMyTask", bean.data.source, bean.data.entranceSource);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("setPageContent".equals(key.method)) {
                    try {
                        BuriedPoint<BuriedPointPageViewSource> bean = JSON.parseObject(data, new TypeReference<BuriedPoint<BuriedPointPageViewSource>>() {
                        });
                        PageSource.PageViewPageSource pageSource = PageSource.getInstance().getPageViewSource("PageViewMyTask");
                        SensorsTrackFacade.getInstance().doTrackPageView(pageSource.source, bean.data.pageName, pageSource.entranceSource);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if ("PageViewLuckyDraw".equals(key.key)) {
                //抽奖首页
                if ("setPageSource".equals(key.method)) {
                    try {
                        BuriedPoint<PageSource.PageViewPageSource> bean = JSON.parseObject(data, new TypeReference<BuriedPoint<PageSource.PageViewPageSource>>() {
                        });
                        PageSource.getInstance().setPageViewSource("PageViewLuckyDraw", bean.data.source, bean.data.entranceSource);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("setPageContent".equals(key.method)) {
                    try {
                        BuriedPoint<BuriedPointPageViewSource> bean = JSON.parseObject(data, new TypeReference<BuriedPoint<BuriedPointPageViewSource>>() {
                        });
                        PageSource.PageViewPageSource pageSource = PageSource.getInstance().getPageViewSource("PageViewLuckyDraw");
                        SensorsTrackFacade.getInstance().doTrackPageView(pageSource.source, bean.data.pageName, pageSource.entranceSource);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Has no reply and cannot be undone; after it, the daily-answer exit rule in
        // alertDialogForExit no longer applies.
        webView.registerHandler("forceAnswerQExit", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                answerForceExit = true;
            }
        });
        // Prefers the text share view when the layout has one: the icon is hidden, and the text
        // defaults to the share label only when the view has neither text nor a background. When
        // there is no text view, the icon button is shown instead.
        webView.registerHandler("showRightNavigationBarButton", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                if (shareView != null) {
                    if (shareButton != null) {
                        shareButton.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(shareView.getText()) && shareView.getBackground() == null) {
                        shareView.setText("分享");
                    }
                    shareView.setVisibility(View.VISIBLE);
                } else if (shareButton != null) {
                    shareButton.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.registerHandler("hideRightNavigationBarButton", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (shareButton != null) {
                    shareButton.setVisibility(View.GONE);
                }
                if (shareView != null) {
                    shareView.setVisibility(View.GONE);
                }
            }
        });
        webView.registerHandler("showFocusShareRightNavBarBtns", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });
        webView.registerHandler("hideFocusShareRightNavBarBtns", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });
        webView.registerHandler("changeFocusStatusSuccess", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //转换数据
                int optType = JSON.parseObject(data, NumberOnlyBean.class).param;
            }
        });
        // Opens the page in NoBottomBarWebActivity. Only needNotShowShareBtn == 1 hides sharing
        // there; any other value, 0 included, passes the top-right share label.
        webView.registerHandler("goToCommonWebPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Param param = JSON.parseObject(data,Param.class);
                JumpWebControlShareBean jumpWebControlShareBean = JSON.parseObject(param.param,JumpWebControlShareBean.class);
                Intent intent = new Intent(SwipeWebActivity.this, NoBottomBarWebActivity.class);
                intent.putExtra("url", jumpWebControlShareBean.url);
                if (jumpWebControlShareBean.needNotShowShareBtn != 1) {
                    intent.putExtra("noBottomBarRightTopTip", "分享");
                } else {
                    intent.putExtra("newweb_hidesharebt", true);
                }
                startActivity(intent);
            }
        });

        // Makes every later back action finish this activity instead of stepping back through the
        // page history.
        webView.registerHandler("ignoreURLHistory", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finishOnBack = true;
            }
        });
        webView.registerHandler("webReload", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                webView.reload();
            }
        });
        // The image arrives as the "img" field inside the JSON string in param, and is decoded and
        // saved by doDownLoadBase64Pic.
        webView.registerHandler("downLoadBase64Pic", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Param param = JSON.parseObject(data,Param.class);
                JSONObject jsonObject = JSON.parseObject(param.param);
                String img = jsonObject.getString("img");
                doDownLoadBase64Pic(img);
            }
        });
        // Same payload shape as the download handler, but the decoded image is shared to a WeChat
        // session instead of being saved.
        webView.registerHandler("shareBase64Pic", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Param param = JSON.parseObject(data,Param.class);
                JSONObject jsonObject = JSON.parseObject(param.param);
                String img = jsonObject.getString("img");
                shareBase64Image(img);

            }
        });
        webView.registerHandler("enterFullScreen", (data, function) -> {
            enterFullScreen();
        });
        webView.registerHandler("exitFullScreen", (data, function) -> {
            exitFullScreen();
        });
        // Only the exact string "1" enables interception; "0", any other text or a null param
        // turns it off.
        webView.registerHandler("interceptKeyBackEvent", (data, function) -> {
            Param param = JSON.parseObject(data,Param.class);
            interceptBackEnabled = "1".equals(param.param);
        });
        // Subclass handlers are registered after every built-in handler above.
        registerCustomHandler(webView);
        // onTouch always returns false, so touches still reach the WebView's own handling.
        webView.setOnTouchListener(this);
    }

    /**
     * Passes the share data to the page's "HandleShareEvent" handler and ignores its reply;
     * nothing is sent when the WebView is null.
     */
    private void handleShareEvent(String data) {
        if(webView != null) {
            webView.callHandler("HandleShareEvent", data, result -> onShareEventResult(result));
        }
    }

    /**
     * Subclass hook, called once from initWeb with the same view as the webView field; the base
     * version registers nothing.
     */
    public void registerCustomHandler(BridgeWebView webView) {

    }

    /**
     * Runs once, when progress first reaches 100, and injects a script that gives every img
     * element on the page an empty click handler.
     */
    public void addImageClickListner() {
        JSHookAop.loadUrl(webView, "javascript:(function(){" + "var objs = document.getElementsByTagName(\"img\"); " + "for(var i=0;i<objs.length;i++)  " + "{" + "    objs[i].onclick=function()  " + "     {   "
                + "     }  " + "}" + "})()");
        webView.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName(\"img\"); " + "for(var i=0;i<objs.length;i++)  " + "{" + "    objs[i].onclick=function()  " + "     {   "
                + "     }  " + "}" + "})()");
    }

    public void goToLogin() {
        AppNavigator.goLogin(this, 0, null);
    }

    /**
     * Opens the profile screen only when AppConfig.versionCode is 1; for every other value it
     * sends the user to login instead.
     */
    private void goToPersonalInfo(int doctorId) {
        if (AppConfig.versionCode != 1) {
            AppNavigator.goLogin(this, 0, null);
            return;
        }
        Intent intent = new Intent(this, PersonalInfoActivity.class);
        intent.putExtra("doctorId", doctorId);
        startActivity(intent);
    }

    /**
     * Decodes the base64 image and shares it to a WeChat session at its own width and height,
     * since rounding an int returns the same int. When decoding gives null, only a retry toast is
     * shown.
     */
    private void shareBase64Image(String base64) {
        Bitmap image = GlideImageUtils.base64ToBitmap(base64);
        ShareParams shareParams = new ShareParams();
        if (image != null) {
            shareParams.setImageData(Bitmap.createScaledBitmap(image, Math.round(image.getWidth()),
                    Math.round(image.getHeight()), false));
            AppNavigator.shareImage(shareParams.getImageData(), Scene.Session);
            return;
        }
        ToastUtils2.show(this, "请您稍后重试");
    }


    /**
     * Applies URL rules in order and returns true when it has taken over the back action. Both
     * "/Consultation/" and "/EditConsultation/" are checked, because "/EditConsultation/" does not
     * contain "/Consultation/". Example: ".../#/AnswerQDailyAnswerPage/7/1/2/0" asks for
     * confirmation unless answerForceExit is set, while ".../1/2/1" matches no rule and returns
     * false, so the caller goes on to history navigation.
     */
    public boolean alertDialogForExit() {
        String curUrl = webView.getUrl();
        if (curUrl != null && (curUrl.contains("/Consultation/") || curUrl.contains("/EditConsultation/"))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("退出此次编辑?")
                    .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int id) {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                }
            }).show();
            return true;
        } else if (curUrl != null && curUrl.contains("/PatientsPay/")) {
            // On payment pages the back action goes to the page's "patientPayBackPressed" handler;
            // the activity stays open and the page decides what happens next.
            webView.callHandler("patientPayBackPressed", "11", new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
            return true;
        } else if (curUrl != null && curUrl.contains("/#/AnswerQDailyAnswerPage/")
                && (curUrl.endsWith("/1/0/0") || curUrl.endsWith("/1/1/0") || curUrl.endsWith("/1/2/0")) && !answerForceExit) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("退出将丢失本次答题记录，确定退出?")
                    .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int id) {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                }
            }).show();
            return true;
        } else if (curUrl != null && (curUrl.contains("/#/AnswerQDailyReslutPage/") || curUrl.contains("/#/AnswerQWeekReslutPage/") || curUrl.contains("/#/AnswerQSpecialReslutPage/"))) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (alertDialogForExit()){
            return;
        }
        if (finishOnBack){
            finish();
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_go_back: {
                if (alertDialogForExit()){
                    break;
                }
                if (finishOnBack){
                    finish();
                    break;
                }

                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            }
            case R.id.tv_whole_share:
            case R.id.im_share:
                hShare();
                break;
            default: {
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Asks the page's "shareDoc" handler for share data. A null reply does nothing. A non-empty
     * error builds a default model from the page title and URL. Otherwise each missing field is
     * filled in turn: the image is used only if it contains "http", the title falls back to the
     * page title and then to a fixed name, and the URL and text fall back the same way.
     */
    public void hShare() {

        webView.callHandler("shareDoc", "11", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Param param = JSON.parseObject(data,Param.class);
                if (param == null) return;
                if (!TextUtils.isEmpty(param.error)) {
                    PageTrackManager.getInstance().offerH5Page(SwipeWebActivity.this,webView.getUrl());
                    ShareModel model = new ShareModel();
                    // Appending "" turns a null page title or URL into a non-null string before it
                    // goes into the model.
                    model.setTitle(webView.getTitle() + "");
                    model.setUrl(webView.getUrl() + "");
                    model.setImageUrl("http://static.example/Icon-40@3x.png");
                    model.setText("与全世界的肿瘤医生一起工作、学习、交流。");
                    showShare(model);
                } else {
                    ShareModel model = JSON.parseObject(param.param, ShareModel.class);
                    if (model == null) {
                        model = new ShareModel();
                        model.setTitle(webView.getTitle() + "");
                        model.setUrl(webView.getUrl() + "");
                        model.setText("与全世界的肿瘤医生一起工作、学习、交流。");
                    }
                    if (model.getImage() != null && model.getImage().contains("http")) {
                        model.setImageUrl(model.getImage());
                    } else {
                        model.setImageUrl("http://static.example/Icon-40@3x.png");
                    }
                    if (StringUtils.isEmpty(model.getTitle())) {
                        model.setTitle(webView.getTitle() + "");
                        if (StringUtils.isEmpty(model.getTitle())) {
                            model.setTitle("肿瘤医生");
                        }
                    }
                    if (StringUtils.isEmpty(model.getUrl())) {
                        model.setUrl(webView.getUrl() + "");
                    }
                    if (StringUtils.isEmpty(model.getText())) {
                        model.setText("与全世界的肿瘤医生一起工作、学习、交流。");
                    }
                    showShare(model);
                }
            }
        });
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initWeb();
        NetworkUtils.registerNetworkStatusChangedListener(networkListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Disposable item : disposables) {
            if (!item.isDisposed()) {
                item.dispose();
            }
        }
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener);
        new ZoomButtonsController(webView).setVisible(false);
        webContainer.removeAllViews();
        webView.destroy();
        bridgeHelper=null;
    }


    /**
     * Each accepted event resends the request head, reloads the page and pushes both auth values
     * to the page's "setAuth" handler. Example: events at 0 ms and 400 ms lead to a single reload,
     * and an event after 1500 ms is handled again.
     */
    public void onEventMainThread(BaseItemBean banner) {
        if (resumeGuard) {
            return;
        }
        resumeGuard = true;
        webView.send(JSON.toJSONString(AppNavigator.getHead()));
        webView.reload();
        String setAuth = "{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}";
        webView.callHandler("setAuth", setAuth, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
        webView.postDelayed(new Runnable() {
         @Override
         public void run() {
             resumeGuard = false;
         }
     }, 1500);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (interceptBackEvent()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When enabled, the back press is handed to the page's "sendBackEvent" handler and its reply
     * is ignored; returning false lets normal key handling go on.
     */
    protected boolean interceptBackEvent() {
        if (!interceptBackEnabled || webView == null) {
            return false;
        }
        webView.callHandler("sendBackEvent", "11", data -> onSendBackEventResult(data));
        return true;
    }

    private static void onSendBackEventResult(String res) {
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (alertDialogForExit()) {
                SensorsDataAutoTrackHelper.trackMenuItem(this, item);
                return true;
            }
            if (webView.canGoBack()) {
                webView.goBack();
                SensorsDataAutoTrackHelper.trackMenuItem(this, item);
                return true;
            } else {
                finish();
            }
        }
        boolean handled = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return handled;
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.getSettings().setBuiltInZoomControls(false);
        webView.onPause();
        webView.pauseTimers();
        MobclickAgent.onPageEnd("SwipeWebAcitivty");
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.resumeTimers();
        webView.onResume();
        flushPendingShareEvent();
        if (!pendingFlag) {
        } else {
            pendingFlag = false;
            if (AppNavigator.checkCanAcceptNotity()) {
                if (notifyStatus == 1) {
                } else if (notifyStatus == 2) {
                    FindAdBuryRequest adRequest = new FindAdBuryRequest();
                    adRequest.funname = "NotificationIsOpened";
                    adRequest.groupname = "推送被打开";
                    adRequest.uuid = AppNavigator.getMyUUID();
                    adRequest.path = "/mdlog/md";
                    HttpsRequestUtils.postJsonWithBaseUrl(AppConfig.videoDir, adRequest, new OnHttpResultListener() {
                        @Override
                        public void onResult(int code, String data, org.json.JSONObject headerJson) {
                        }
                    });
                }
                notifyStatus = 0;
            } else {
                if (notifyStatus == 1) {
                    FindAdBuryRequest adRequest = new FindAdBuryRequest();
                    adRequest.funname = "NotificationIsClosed";
                    adRequest.groupname = "推送被关闭";
                    adRequest.uuid = AppNavigator.getMyUUID();
                    adRequest.path = "/mdlog/md";
                    HttpsRequestUtils.postJsonWithBaseUrl(AppConfig.videoDir, adRequest, new OnHttpResultListener() {
                        @Override
                        public void onResult(int code, String data, org.json.JSONObject headerJson) {
                        }
                    });
                }
                notifyStatus = 0;
            }
        }
        MobclickAgent.onPageStart("SwipeWebAcitivty");
        webView.callHandler("willAppear", "11", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    /**
     * Subclass hook called from onHideCustomView before the orientation and window flags are
     * restored.
     */
    public void onHideWebCustomView() {

    }

    /**
     * Subclass hook called before the video view is attached, and only when the page URL is
     * non-empty.
     */
    public void onShowWebCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    }


    /**
     * The extra bar is hidden whatever the argument is; only the main bottom bar follows visible.
     */
    public void setArticleBottomBarVisibility(boolean visible) {
        if (articleBottomBar != null)
            articleBottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (articleExtraBar != null)
            articleExtraBar.setVisibility(View.GONE);
    }


    /**
     * Records the page for tracking before delegating; after onDestroy has cleared bridgeHelper,
     * the call only records the page.
     */
    public void showShare(ShareModel model) {
        PageTrackManager.getInstance().offerH5Page(this,webView.getUrl());
        if (bridgeHelper !=null){
            bridgeHelper.showShare(model);
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }


    /**
     * Same decode-then-check path as a long press on a base64 image: the decoded image goes into
     * the shared bitmap field before checkCanSaveBase64Img reads it. Empty input and decode
     * failures end in a toast.
     */
    public void doDownLoadBase64Pic(final String result) {
        if (TextUtils.isEmpty(result)) {
            ToastUtils2.show(SwipeWebActivity.this, "图片null");
            return;
        }
        try {
            bitmap = GlideImageUtils.base64ToBitmap(result);
            checkCanSaveBase64Img();

        } catch (Exception e) {
            ToastUtils2.show(SwipeWebActivity.this, e.toString());
        }
    }

    public void doShowCloseAllWebPage() {
        if (closeAllButton != null) {
            closeAllButton.setVisibility(View.VISIBLE);
        }
    }

    public void doHideCloseAllWebPage() {
        if (closeAllButton != null) {
            closeAllButton.setVisibility(View.GONE);
        }
    }


    /**
     * Applies only below Android 15 (VANILLA_ICE_CREAM). The second setSystemUiVisibility replaces
     * the first and adds a light status bar; with a transparent status bar the page draws
     * underneath it.
     */
    public void enterFullScreen(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            View _decorView = getWindow().getDecorView();
            _decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            _decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(0x00000000);
        }
    }

    /**
     * Also limited to versions below Android 15; it drops LAYOUT_FULLSCREEN, keeps light status
     * bar icons and paints the status bar opaque white.
     */
    public void exitFullScreen(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            View _decorView = getWindow().getDecorView();
            getWindow().setStatusBarColor(0XFFFFFFFF);
            _decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Only FLAG_FULLSCREEN is changed, through the mask: true gives flag 0 and clears it, false
     * sets it.
     */
    private void setFullScreenFlag(boolean isfull) {
        int flag = isfull ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public interface ResultCallback {
        public void callback(String shareUrl);
    }

    /**
     * The data is stored as pendingShareParam and the type as pendingShareResult, and the type is
     * sent to the page at once. The type must be a JSON object string, because
     * flushPendingShareEvent later parses it: for example '{"channel":"wx"}' is sent again on
     * resume with a type field set to "result".
     */
    public void handleShareEvent(String type, String data) {
        pendingShareParam = data;
        pendingShareResult = type;
        handleShareEvent(type);
    }

    /**
     * Replays only when both stored values are non-empty. A type that is not valid JSON is
     * reported to Sentry instead of being sent. Both values are cleared on every path, so a stored
     * share result is replayed at most once.
     */
    private void flushPendingShareEvent() {
        if (!TextUtils.isEmpty(pendingShareParam) && !TextUtils.isEmpty(pendingShareResult)) {
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(pendingShareResult);
                jsonObject.put("type", "result");
                handleShareEvent(jsonObject.toString());
            } catch (Exception e) {
                Sentry.captureMessage("JSONException:handleBackShareEvent:" + pendingShareParam + "," + pendingShareResult);
            }
        }
        pendingShareParam = null;
        pendingShareResult = null;
    }

    /**
     * Sends {"param":{"shareUrl":...,"shareType":...}} to the page's "shareUrlAppendStid" handler.
     * The page's param is used only when its error is empty and its param is non-empty. A null
     * WebView, an unparseable reply, a page error or a JSON exception all give the callback the
     * original URL.
     */
    public void handleShareUrlAppendStid(final String shareUrl, String contentType, final SwipeWeb2Activity.ShareUrlCallback callback) {
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            org.json.JSONObject param = new org.json.JSONObject();
            param.put("shareUrl", shareUrl);
            param.put("shareType", contentType);
            jsonObject.put("param", param);
            if(webView == null) {
                callback.callback(shareUrl);
                return;
            }
            webView.callHandler("shareUrlAppendStid", jsonObject.toString(), result -> {
                Param param1 = JSON.parseObject(result, Param.class);
                if (param1 == null) {
                    callback.callback(shareUrl);
                } else {
                    if (TextUtils.isEmpty(param1.error) && !TextUtils.isEmpty(param1.param)) {
                        callback.callback(param1.param);
                    } else {
                        callback.callback(shareUrl);
                    }
                }
            });
        } catch (Exception e) {
            callback.callback(shareUrl);
            Sentry.captureMessage("JSONException:shareUrlAppendStid:" + shareUrl + "," + contentType);

        }
    }

    private static void onShareEventResult(String res) {
    }

    /**
     * Registered in onCreate and removed in onDestroy; on each change it sends the page
     * {"param":{"type":name}} with the name from NetworkTypeUtils, and a disconnect is reported as
     * NETWORK_NO.
     */
    private final NetworkUtils.OnNetworkStatusChangedListener networkListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            if (webView != null) {
                webView.callHandler("nativeNetworkType", "{\"param\": {\"type\":\"" + NetworkTypeUtils.getNetworkTypeName(networkType) + "\"}}", result -> ignoreNetworkConnected(result));
            }
        }

        @Override
        public void onDisconnected() {
            if (webView != null) {
                webView.callHandler("nativeNetworkType", "{\"param\": {\"type\":\"" + NetworkTypeUtils.getNetworkTypeName(NetworkUtils.NetworkType.NETWORK_NO) + "\"}}", result -> ignoreNetworkDisconnected(result));
            }
        }

        private void ignoreNetworkConnected(String data) {
        }

        private void ignoreNetworkDisconnected(String data) {
        }
    };

    /**
     * Returns "" only when webView is null or getUrl throws; WebView.getUrl itself can still
     * return null, and callers such as the FaceVerifyEvent handler call contains on the result.
     */
    public String getCurrentUrl() {
        try {
            return webView == null ? "" : webView.getUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getCurrentTitle() {
        try {
            return webView == null ? "" : webView.getTitle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns Unit as null so that it can serve as a Kotlin lambda body. The lambda given to
     * FunKt.checkNotifyPermission, with the dialog title taken from the page's param, is the only
     * place subscribeDocument is called from.
     */
    private Unit checkNotifyThenSubscribe(JSONObject param, CallBackFunction function) {
        FunKt.checkNotifyPermission(webView.getContext(), param.getString("title"),"好的","放弃", false, () -> {
            subscribeDocument(param, function);
            return null;

        });
        return null;
    }

    /**
     * actionType, docId and docType come from the page JSON through fastjson, and missing keys
     * read as 0. The request runs on the IO scheduler and its result on the main thread, with the
     * Disposable kept for onDestroy. Only status 1 replies success to the page and posts a
     * NumberEvent with the docId; any other status or an error shows a toast and leaves the page
     * without a reply.
     */
    private Unit subscribeDocument(JSONObject param, CallBackFunction function) {
        DocumentSubscribeRequest request = new DocumentSubscribeRequest();
        request.head = AppNavigator.getHead();
        request.actionType = param.getIntValue("actionType");
        request.docId = param.getLongValue("docId");
        request.docType = param.getIntValue("docType");
        RetrofitClient.getApiService().postDocumentSub(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DocumentSubscribeResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull DocumentSubscribeResponse documentSubscribeResponse) {
                        if (documentSubscribeResponse.status == 1) {
                            function.onCallBack("{\"status\": \"success\"}");
                            NumberEvent.post(param.getLongValue("docId"));
                        } else {
                            ToastUtils2.show(getApplication(), "预约失败,请稍后再试");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils2.show(getApplication(), "预约失败,请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return null;
    }

    /**
     * Tells the page through "releaseDongTaiFinished" and ignores its reply.
     */
    public void onEventMainThread(CoinBean event) {
        webView.callHandler("releaseDongTaiFinished", "11", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    /**
     * Downloads flagged as pictures get no toast here; every other completed download shows a
     * success toast.
     */
    public void onEventMainThread(NormalFileDownLoadedEvent event) {
        if (!event.isPic) {
            ToastUtils2.show(SwipeWebActivity.this, "已经下载成功!");
        }
    }


    /**
     * Type 3 needs the payment to be confirmed first, using AppConfig.deviceModel as the trade
     * number. When that value is empty, the page is told after a 1000 ms delay without a server
     * check. Otherwise the page is told only when code is 0, ack is 0 and status is "1". A status
     * other than "1" shows a failure toast, and ack 1 with errorcode 12 posts a SilenceLoginEvent.
     * Every other event type tells the page at once.
     */
    public void onEventMainThread(RefreshOpenClassEvent event) {
        if (event.type == 3) {
            if (StringUtils.isEmpty(AppConfig.deviceModel)) {
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendBuyOpenClassSucceed(event.classType);
                    }
                }, 1000);
                return;
            }
            LYHGetWechatPayResultRequest request = new LYHGetWechatPayResultRequest();
            request.head = AppNavigator.getHead();
            request.outTradeNo = AppConfig.deviceModel;
            HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
                @Override
                public void onResult(int code, String data, org.json.JSONObject headerJson) {
                    if (code != 0) {
                    } else {
                        LYHGetWechatPayResultResponse response = JSON.parseObject(data, LYHGetWechatPayResultResponse.class);
                        if (response != null && response.responseStatus.ack == 0) {
                            if (TextUtils.equals(response.status, "1")) {
                                sendBuyOpenClassSucceed(event.classType);
                            } else {
                                ToastUtils2.show(SwipeWebActivity.this, "支付失败");
                            }
                        } else {
                            if (response != null && 1 == response.responseStatus.ack && 12 == response.responseStatus.errorcode) {
                                EventBus.getDefault().post(new SilenceLoginEvent());
                            }
                        }
                    }
                }
            });
        } else {
            sendBuyOpenClassSucceed(event.classType);
        }
    }

    /**
     * The class type is sent as a string value, for example type 2 gives {"param":
     * {"isSeries":"2"}}.
     */
    private void sendBuyOpenClassSucceed(int type) {
        webView.callHandler("buyOpenClassSucceed", "{\"param\": {\"isSeries\":\"" + type + "\"}}",
                new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {

                    }
                });
    }

    /**
     * Builds the same envelope the page sends to the native "BuriedPoint" handler, with method
     * setPageContent and type "SA", serializes it with Gson and calls the page's handler of the
     * same name; the reply is ignored. Example: key "PageViewMyTask" with a bean carrying
     * pageName.
     */
    public <T> void trackH5BuriedPointSetPageContent(String key, T data) {
        BuriedPoint<T> dataBean = new BuriedPoint<>();
        dataBean.data = data;
        dataBean.key = key;
        dataBean.method = "setPageContent";
        dataBean.type = "SA";
        String js = new Gson().toJson(dataBean);
        webView.callHandler("BuriedPoint", js, result -> onSetPageContentResult(result));
    }

    private static void onSetPageContentResult(String res) {
    }

    /**
     * Acts only when the event's URL equals the page now shown: a recipeInfo page needs event type
     * 3 and an IHPatCaseInfo page needs type 4. In both cases the signing step runs only when
     * CertHelper.defaultValue is non-empty.
     */
    public void onEventMainThread(FaceVerifyEvent event) {
        if (event != null) {
            if (!StringUtils.isEmpty(event.webUrl) && event.webUrl.equals(getCurrentUrl())) {
                if (getCurrentUrl().contains("/recipeInfo/") && event.type == 3) {
                    if (!StringUtils.isEmpty(CertHelper.defaultValue)) {
                        AppNavigator.doYwxSign(SwipeWebActivity.this, CertHelper.defaultValue, webView);
                    }
                } else if (getCurrentUrl().contains("/IHPatCaseInfo/") && event.type == 4) {
                    if (!StringUtils.isEmpty(CertHelper.defaultValue)) {
                        AppNavigator.doYwxSign(SwipeWebActivity.this, CertHelper.defaultValue, webView);
                    }
                }
            }
        }
    }

    /**
     * One static instance shared by every activity of this type; it is used only when a fullscreen
     * video view is added to the decor in landscape.
     */
    public static final FrameLayout.LayoutParams MATCH_PARENT_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
}
