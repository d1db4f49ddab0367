/*
 * Hosts a BridgeWebView that initWeb builds and onCreate installs, and connects it to native
 * features through named bridge handlers in both directions. Page calls come in through the
 * handlers registered in initWeb: sharing, fullscreen, back interception, analytics page sources,
 * and document subscription behind a notification check. Native code calls page handlers through
 * callHandler to send share results, back events, auth refreshes, network type and purchase
 * notices. Back navigation first passes through alertDialogForExit, then ignoreUrlHistory, then
 * the web history. onResume sends pending share and notification state, and onDestroy disposes
 * requests, clears handlers and destroys webView, which stays null afterwards.
 */
package com.zalralio.h_doctor.ui.base;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.zalralio.h_doctor.ui.base.channel.DocumentSubscribeRequest;
import com.zalralio.h_doctor.ui.base.channel.DocumentSubscribeResponse;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.CertHelper;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.NetworkTypeUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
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

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.sentry.Sentry;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import net.milazo.app.R;

/**
 * Subclasses supply a layout that must contain R.id.web_container, because initWeb adds the web
 * view to it without a null check. The activity itself is the click listener for the toolbar
 * buttons and the touch listener for the web view.
 */
public abstract class SwipeWeb2Activity extends SimpleBaseActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Filled only in initWeb with the BridgeWebView created in code; onDestroy removes all of its
     * children before the view is destroyed.
     */
    public FrameLayout webContainer;        //webview外层容器
    /**
     * Null before initWeb and after onDestroy. onPause, onResume, onBackPressed and the event
     * handlers dereference it directly, so they depend on being called between those two points.
     */
    public BridgeWebView webView;

    /**
     * Set by the page handler forceAnswerQExit and never reset here. Once it is true,
     * alertDialogForExit stops asking for confirmation on daily answer pages for the rest of this
     * activity.
     */
    private boolean answerQForceExit;
    /**
     * Assigned by subclasses if they have one. onProgressChanged shows it below 100 percent and
     * hides it at 100, until progressCompleted stops all further updates.
     */
    public View loadingIndicator;

    /**
     * Optional. The chrome client feeds it the page progress and hides it when the page first
     * reaches 100.
     */
    public NumberProgressBar progressBar;

    /**
     * Latched true the first time progress reaches 100 and never cleared in this class. After that
     * onProgressChanged returns at once, so later loads in the same activity show no progress and
     * do not run addImageClickListner again.
     */
    private boolean progressCompleted;
    /**
     * Built in initWeb with the web view and this activity; it receives titleView only when titles
     * are enabled.
     */
    public CustomWebViewClient webViewClient;
    /**
     * The full-screen view the page handed to onShowCustomView, attached to the window decor.
     * While it is non-null, a second show request is refused through its callback.
     * onHideCustomView removes it and sets it back to null.
     */
    public View customView;
    public FrameLayout fullscreenContainer;
    /**
     * Callback of the custom view that is currently shown, saved at the end of onShowCustomView.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Optional bar toggled by setArticleBottomBarVisibility, which ignores the call when the bar
     * is null.
     */
    public View articleBottomBar;


    /**
     * Dismissed in onPause if it is showing, so it does not stay on screen while the activity is
     * in the background.
     */
    public LoadingDialog loadingDialog;

    /**
     * Created in initWeb and set to null in onDestroy. showShare silently does nothing while it is
     * null.
     */
    public JsBridgeHandler shareBridgeHelper;
    /** Read by onResume: pendingFlag asks it to check notifications, notifyCheckType says they were on (1) or off (2) before. */
    public boolean pendingFlag;
    /**
     * Read and reset to 0 by onResume when pendingFlag is set. Only the values 1 and 2 cause a
     * report there.
     */
    public int notifyCheckType;


    /**
     * Each subscription made by subscribeDocument is added in onSubscribe. onDestroy disposes any
     * that are still active, so late responses do not reach a destroyed activity.
     */
    private List<Disposable> disposables = new ArrayList<>();
    @Override
    protected void closeActivity() {
        // Routes the base-class close action through onBackPressed, so the exit confirmations and
        // the web history apply just as they do for the back key.
        onBackPressed();
    }


    /**
     * Optional button. Its click finishes the activity whatever the web history holds.
     */
    public ImageView closeAllWebPagesButton;
    /**
     * Set by the page handler ignoreURLHistory and never reset. While it is true, onBackPressed
     * and the toolbar back button finish the activity instead of stepping back through web
     * history; goBackOrFinish does not read it.
     */
    public boolean ignoreUrlHistory;

    /**
     * Shared MATCH_PARENT parameters used to fill the decor with a custom view in landscape.
     */
    public static final FrameLayout.LayoutParams fullScreenLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public String getCurrentTitle() {
        try {
            // Returns the web view's title as it is, which can itself be null. Returns "" only
            // when webView is null or the call throws.
            if (webView != null) return webView.getTitle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getCurrentUrl() {
        try {
            // Same fallback as getCurrentTitle: "" when webView is null or throws, otherwise the
            // raw URL, which may be null.
            if (webView != null) return webView.getUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public void goToLogin() {
        AppNavigator.goLogin(this, 0, null);
    }

    /**
     * h5 导航栏分享图标逻辑
     */
    public void hShare() {

        // Asks the page handler shareDoc for share data and builds a ShareModel from the reply. A
        // reply that does not parse to a Param ends the action with no share shown.
        webView.callHandler("shareDoc", "11", new CallBackFunction() {
            @Override
            public void onCallBack(String result) {


                Param object = JSON.parseObject(result, Param.class);
                if (object == null) {
                    return;
                }
                // If the page reports an error, the share falls back to the current page: its
                // title and URL, a fixed icon and the fixed tagline.
                if (!TextUtils.isEmpty(object.error)) {
                    PageTrackManager.getInstance().offerH5Page(SwipeWeb2Activity.this, webView.getUrl());
                    ShareModel shareModel = new ShareModel();
                    // Concatenating with an empty string turns a null title into the text "null"
                    // instead of passing null on.
                    shareModel.setTitle(webView.getTitle() + "");
                    shareModel.setUrl(webView.getUrl() + "");
                    shareModel.setImageUrl("http://cdn.example/Icon-40@3x.png");
                    shareModel.setText("与全世界的肿瘤医生一起工作、学习、交流。");
                    showShare(shareModel);
                } else {
                    ShareModel shareModel = null;
                    // The page's param string is parsed as a ShareModel. If that gives null, a
                    // model is built from the page title, URL and tagline, and the checks below
                    // still fill in the image.
                    shareModel = JSON.parseObject(object.param, ShareModel.class);
                    if (shareModel == null) {
                        shareModel = new ShareModel();
                        shareModel.setTitle(webView.getTitle() + "");
                        shareModel.setUrl(webView.getUrl() + "");
                        shareModel.setText("与全世界的肿瘤医生一起工作、学习、交流。");
                    }
                    if (shareModel.getImage() == null || !shareModel.getImage().contains("http")) {
                        shareModel.setImageUrl("http://cdn.example/Icon-40@3x.png");
                    } else {
                        shareModel.setImageUrl(shareModel.getImage());
                    }
                    // The title falls back in two steps: the page's title, then the web view's
                    // title, then a fixed name. A web view title of "" reaches the fixed name, but
                    // a null title becomes "null" and stops there.
                    if (StringUtils.isEmpty(shareModel.getTitle())) {
                        shareModel.setTitle(webView.getTitle() + "");
                        if (StringUtils.isEmpty(shareModel.getTitle())) {
                            shareModel.setTitle("肿瘤医生");
                        }
                    }
                    // An empty URL or text is filled from the current page URL and the fixed
                    // tagline, so showShare always gets a URL and a text.
                    if (StringUtils.isEmpty(shareModel.getUrl())) {
                        shareModel.setUrl(webView.getUrl() + "");
                    }
                    if (StringUtils.isEmpty(shareModel.getText())) {
                        shareModel.setText("与全世界的肿瘤医生一起工作、学习、交流。");
                    }
                    showShare(shareModel);
                }
            }
        });


    }

    public void showShare(ShareModel shareModel) {
        // Offers the current URL to PageTrackManager before handing the model to the share helper.
        // This requires webView to be non-null.
        PageTrackManager.getInstance().offerH5Page(this, webView.getUrl());
        if (shareBridgeHelper != null) {
            shareBridgeHelper.showShare(shareModel);
        }
    }

    /**
     * Name and JSON of the last share event sent to the page. handleShareEvent sets both, and
     * sendPendingShareResult clears both on the next onResume.
     */
    private String pendingShareEventName;

    private String pendingShareEventJson;

    /**
     * 记录待回传的分享事件,并通知h5;页面恢复时由sendPendingShareResult回传结果
     */
    public void handleShareEvent(String json, String eventName) {
        // The event is stored before it is sent, so that when the activity resumes after the share
        // flow, sendPendingShareResult can return a result for this same event.
        pendingShareEventName = eventName;
        pendingShareEventJson = json;
        this.sendHandleShareEvent(json);
    }

    private void sendPendingShareResult() {
        // If either field is empty, both are cleared and nothing is sent. A half-set pair never
        // produces a result.
        if (TextUtils.isEmpty(pendingShareEventName) || TextUtils.isEmpty(pendingShareEventJson)) {
            pendingShareEventName = null;
            pendingShareEventJson = null;
            return;
        }
        try {
            // The result reuses the original event JSON with its type set to "result". For
            // example, {"id":5} becomes {"id":5,"type":"result"}, and an existing type key is
            // overwritten.
            org.json.JSONObject json = new org.json.JSONObject(pendingShareEventJson);
            json.put("type", "result");
            this.sendHandleShareEvent(json.toString());
        } catch (Exception e) {
            // If the stored JSON does not parse, it is reported to Sentry with the event name. The
            // fields are still cleared below, so the same event is not tried again on the next
            // resume.
            Sentry.captureMessage("JSONException:handleBackShareEvent:" + pendingShareEventName + "," + pendingShareEventJson);
        }
        pendingShareEventName = null;
        pendingShareEventJson = null;
    }

    private void sendHandleShareEvent(String json) {
        // Sending is skipped when there is no web view, for example after onDestroy. The page
        // reply is ignored by onHandleShareEventCallback.
        if (webView == null) return;

        webView.callHandler("HandleShareEvent", json, SwipeWeb2Activity::onHandleShareEventCallback);
    }

    /**
     * 处理计算分享链接
     *
     * @param destShareUrl 目标分享链接
     * @param shareType    分享类型
     */
    public void handleShareUrlAppendStid(String destShareUrl, String shareType, ShareUrlCallback callback) {
        try {
            // Builds {"param":{"shareUrl":...,"shareType":...}} for the page handler
            // shareUrlAppendStid. The callback runs once the page replies, or at once with the
            // unchanged URL when there is no web view.
            org.json.JSONObject object = new org.json.JSONObject();
            org.json.JSONObject param = new org.json.JSONObject();
            param.put("shareUrl", destShareUrl);
            param.put("shareType", shareType);
            object.put("param", param);

            if (webView != null) {
                // resolveShareUrl chooses between the page's URL and destShareUrl once the page
                // replies.
                webView.callHandler("shareUrlAppendStid", object.toString(), result -> SwipeWeb2Activity.resolveShareUrl(callback, destShareUrl, result));
            } else {
                callback.callback(destShareUrl);
            }
        } catch (Exception e) {
            // If building the JSON fails, the caller still gets the original URL, and the failure
            // goes to Sentry.
            callback.callback(destShareUrl);
            Sentry.captureMessage("JSONException:shareUrlAppendStid:" + destShareUrl + "," + shareType);
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * 初始化webView
     */
    @SuppressLint("JavascriptInterface")
    public void initWeb() {
        // The close-all button exists only in some layouts, so the listener is attached only when
        // it is found.
        closeAllWebPagesButton = findViewById(R.id.iv_close_all_web_pages);
        if (closeAllWebPagesButton != null) {
            closeAllWebPagesButton.setOnClickListener(this);
        }

        webContainer = findViewById(R.id.web_container);
        // The web view is created in code instead of being inflated, and is added to webContainer
        // further down. Everything below configures this instance.
        webView = new BridgeWebView(this);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setAlpha(0.99f);


        // Remote debugging of web contents is turned on only when DeviceConfig reports a test
        // build.
        boolean isTest = DeviceConfig.isLyhTest();
        if (isTest) {
            WebView.setWebContentsDebuggingEnabled(true);      //开启
        }


        webViewClient = new CustomWebViewClient(webView, this);
        // The client receives the title view only when the activity shows a title, so it never
        // gets a reference to a title view that is not shown.
        if (titleEnabled && titleView != null) {
            webViewClient.titleView = titleView;
        }

        webView.setWebViewClient(webViewClient);

        webContainer.addView(webView);


        AppNavigator.doWebviewSetting(webView.getSettings());
        // Messages the page sends without a handler name go to this fallback instead of a
        // registered handler.
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient() {

            @Nullable
            @Override
            public Bitmap getDefaultVideoPoster() {
                // Returns a 1x1 ARGB bitmap, which is created transparent, in place of the
                // platform's default poster before a video starts.
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onHideCustomView() {
                // The window is restored to portrait, non-fullscreen and normal layout limits
                // before customView is checked, so it is reset even if no custom view is attached.
                super.onHideCustomView();
                onHideWebCustomView();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(attrs);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                if (customView == null) {
                    return;
                }
                FrameLayout decor = (FrameLayout) getWindow().getDecorView();
                decor.removeView(customView);
                customView = null;
                // setWindowFullscreen(true) passes 0 as the flag value and so clears
                // FLAG_FULLSCREEN. This leaves the window in normal mode after the video closes.
                setWindowFullscreen(true);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) { // 网页加载进度
                super.onProgressChanged(view, newProgress);
                // After the first complete load, neither indicator is touched again.
                if (progressCompleted) return;

                if (progressBar != null) {
                    progressBar.setProgress(newProgress);

                    // For example, progress 40 shows the bar at 40. Progress 100 hides it, sets
                    // the latch and injects the empty image click handlers once.
                    if (newProgress == 100) {
                        progressCompleted = true;
                        progressBar.setVisibility(View.GONE);
                        addImageClickListner();
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
                if (loadingIndicator != null) {
                    if (newProgress == 100) {
                        loadingIndicator.setVisibility(View.GONE);
                    } else {
                        loadingIndicator.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // The title shown is taken from the current history item, not from the title
                // parameter. When there is no current item or its title is empty, the header keeps
                // its current text.
                WebHistoryItem currentItem = view.copyBackForwardList().getCurrentItem();
                if (currentItem == null) {
                    return;
                }
                if (SwipeWeb2Activity.this.titleView != null && !TextUtils.isEmpty(currentItem.getTitle())) {
                    SwipeWeb2Activity.this.titleView.setText(currentItem.getTitle());
                }
            }


            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // Without a current URL the request is dropped after the call to super. Neither
                // the hook nor any window change runs.
                String url = webView.getUrl();
                if (StringUtils.isEmpty(url)) {
                    return;
                }
                // The subclass hook, the fullscreen flag and the orientation change all run before
                // the duplicate check below. So even a refused second request has already changed
                // these.
                onShowWebCustomView(view, callback);
                SwipeWeb2Activity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // Pages whose URL contains "/#/BloodColumn/" keep the orientation unspecified. All
                // other pages force landscape.
                if (url.contains("/#/BloodColumn/")) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

                // Only one custom view can be shown at a time. A second one is hidden at once
                // through its own callback, and the first stays attached.
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                view.setBackgroundColor(getResources().getColor(R.color.black));
                FrameLayout decor = (FrameLayout) getWindow().getDecorView();
                // In landscape the view fills the decor through fullScreenLayoutParams. Otherwise
                // it is added with the decor's default parameters.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    decor.addView(view, fullScreenLayoutParams);
                } else {
                    decor.addView(view);
                }
                customView = view;
                // Passing false makes setWindowFullscreen set FLAG_FULLSCREEN, the opposite of
                // what the argument name suggests.
                setWindowFullscreen(false);
                customViewCallback = callback;
            }

            // These openFileChooser forms are plain methods, not overrides. All of them lead to
            // the two-argument form.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                openFileChooser(valueCallback, "");
            }


            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg, acceptType);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                // Only the first pending single-file callback is kept. Later requests are ignored
                // while uploadCallback is still set.
                if (uploadCallback != null) {
                    return;
                }
                uploadCallback = uploadMsg;

            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Saves the multi-file callback together with the chooser mode and accept types,
                // then passes control to checkCanUpload. Returning true tells the WebView that the
                // app will deliver the result through filePathCallback.
                uploadCallbacks = filePathCallback;
                if (fileChooserParams != null) {
                    multiSelect = (fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE);
                    uploadMimeTypes = fileChooserParams.getAcceptTypes();
                    if (uploadMimeTypes != null) {
                        for (String uploadMimeType : uploadMimeTypes) {
                            if (!uploadMimeType.contains("image/")) {
                                hideFileOption = false;
                                break;
                            }
                        }
                    }
                } else {
                    hideFileOption = true;
                    multiSelect = false;
                    uploadMimeTypes = null;
                }
                checkCanUpload();
                return true;
            }
        });
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Unknown targets and editable text return false, so the WebView handles these
                // long presses itself. Every other hit type is consumed here.
                WebView.HitTestResult hitTestResult = ((WebView) view).getHitTestResult();
                if (hitTestResult == null) {
                    return false;
                }
                int hitType = hitTestResult.getType();
                if (hitType == WebView.HitTestResult.UNKNOWN_TYPE) {
                    return false;
                }
                if (hitType == WebView.HitTestResult.EDIT_TEXT_TYPE) {
                    return false;
                }
                if (hitType == WebView.HitTestResult.IMAGE_TYPE) {
                    //点击的是图片
                    String imgUrl = hitTestResult.getExtra();

                    // The inline comments name the cases: type 1 images go to the network save
                    // check, and type 2 images are decoded from base64 first.
                    int imgType = GlideImageUtils.getImgType(imgUrl);
                    if (imgType == 1) { //http
                        GlideImageUtils.checkCanSaveHttpImg(SwipeWeb2Activity.this, imgUrl);
                    } else if (imgType == 2) {  //base64;
                        try {
                            // The decoded image is stored in the inherited bitmap field before
                            // checkCanSaveBase64Img runs, and that method works from this field.
                            // Decoding errors are shown as a toast.
                            bitmap = GlideImageUtils.base64ToBitmap(imgUrl);
                            checkCanSaveBase64Img();
                        } catch (Exception e) {
                            ToastUtils2.show(getApplicationContext(), e.toString());
                        }
                    }
                    return true;
                }

                return true;
            }
        });
        // The share helper sets up its own bridge handlers on this web view before this class
        // registers its own names below.
        shareBridgeHelper = new JsBridgeHandler();
        shareBridgeHelper.doInitBridgeSetting(webView, this);
        // These handler names are what the page calls. Each one is delivered to the matching
        // private method with the raw JSON data and a reply function.
        webView.registerHandler("hasOpenSystemNotice", this::handleHasOpenSystemNotice);
        webView.registerHandler("toShareMini", this::handleToShareMini);
        webView.registerHandler("updateUserInfo", this::handleUpdateUserInfo);
        webView.registerHandler("BuriedPoint", this::handleBuriedPoint);
        webView.registerHandler("forceAnswerQExit", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                answerQForceExit = true;
            }
        });

        webView.registerHandler("showRightNavigationBarButton", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (shareView != null) {
                    // An empty share button with no background image is given the text label
                    // before it is shown. A button that already has text or an image keeps it.
                    if (TextUtils.isEmpty(shareView.getText()) && shareView.getBackground() == null) {
                        shareView.setText("分享");
                    }
                    shareView.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.registerHandler("hideRightNavigationBarButton", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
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
                int param = JSON.parseObject(data, NumberOnlyBean.class).param;

            }
        });

        //跳转到详情页,不显示底部tabbar
        webView.registerHandler("goToCommonWebPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The data carries a JSON string param with url and needNotShowShareBtn. The
                // target page is opened in NoBottomBarWebActivity.
                Param object = JSON.parseObject(data, Param.class);
                JumpWebControlShareBean controlShareBean = JSON.parseObject(object.param, JumpWebControlShareBean.class);
                Intent intent = new Intent(SwipeWeb2Activity.this, NoBottomBarWebActivity.class);
                intent.putExtra("url", controlShareBean.url);
                // A needNotShowShareBtn of 1 asks the new page to hide its share button. Any other
                // value passes the share label text instead.
                if (controlShareBean.needNotShowShareBtn != 1) {
                    intent.putExtra("noBottomBarRightTopTip", "分享");
                } else {
                    intent.putExtra("newweb_hidesharebt", true);
                }
                startActivity(intent);
            }
        });

        webView.registerHandler("ignoreURLHistory", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ignoreUrlHistory = true;
            }
        });

        webView.registerHandler("webReload", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                webView.reload();
            }
        });

        // The param is itself a JSON string, as in {"param":"{\"img\":\"<base64>\"}"}. Its img
        // field is saved through doDownLoadBase64Pic.
        webView.registerHandler("downLoadBase64Pic", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Param object = JSON.parseObject(data, Param.class);
                JSONObject parse = JSON.parseObject(object.param);
                String img64 = parse.getString("img");
                doDownLoadBase64Pic(img64);
            }
        });
        webView.registerHandler("shareBase64Pic", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Same nested param format as downLoadBase64Pic, but the image is shared instead
                // of saved.
                String img64 = JSONObject.parseObject(JSONObject.parseObject(data, Param.class).param).getString("img");
                shareBase64Image(img64);
            }
        });

        webView.registerHandler("enterFullScreen", this::handleEnterFullScreen);
        webView.registerHandler("exitFullScreen", this::handleExitFullScreen);
        webView.registerHandler("interceptKeyBackEvent", this::handleInterceptKeyBack);
        // Called after every base handler has been registered, so subclasses add their own names
        // last.
        registerCustomHandler(webView);

        // onTouch always returns false, so the web view still receives and handles every touch.
        webView.setOnTouchListener(this);
    }

    /**
     * 页面加载完成后给图片挂上空的点击事件
     */
    public void addImageClickListner() {
        WebView view = webView;
        // Sets an empty onclick on each img element present when the script runs. Images added to
        // the page later are not covered.
        JSHookAop.loadUrl(view, "javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {      }  }})()");
        view.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {      }  }})()");
    }

    /**
     * Switched by the page handler interceptKeyBackEvent. While it is true, the hardware back key
     * is handed to the page instead of the native back handling.
     */
    private boolean backInterceptEnabled = false;

    private void handleInterceptKeyBack(String data, CallBackFunction function) {
        Param object = JSON.parseObject(data, Param.class);
        // Only the exact string "1" turns interception on. Any other param, including none, turns
        // it off.
        backInterceptEnabled = "1".equals(object.param);
    }

    private static void onSendBackEventCallback(String data) {

    }

    protected boolean interceptBackEvent() {
        // When enabled, the back key goes to the page as sendBackEvent, and the page's reply is
        // ignored. Returning true stops onKeyDown before onBackPressed runs. The toolbar back
        // button and the home item do not consult this.
        if (backInterceptEnabled) {
            if (webView != null) {
                webView.callHandler("sendBackEvent", "11", SwipeWeb2Activity::onSendBackEventCallback);
                return true;
            }
        }

        return false;
    }

    private void handleEnterFullScreen(String data, CallBackFunction function) {
        enterFullScreen();
    }

    private void handleExitFullScreen(String data, CallBackFunction function) {
        exitFullScreen();
    }

    public void registerCustomHandler(BridgeWebView webView) {
    }

    public void doDownLoadBase64Pic(String img64) {
        // An empty image string gives a toast and saves nothing.
        if (TextUtils.isEmpty(img64)) {
            ToastUtils2.show(getApplicationContext(), "图片null");
            return;
        }
        try {
            // The decoded bitmap goes into the inherited field first, because
            // checkCanSaveBase64Img works from that field.
            bitmap = GlideImageUtils.base64ToBitmap(img64);
            checkCanSaveBase64Img();
        } catch (Exception e) {
            ToastUtils2.show(getApplicationContext(), e.toString());
        }
    }

    public void doHideCloseAllWebPage() {
        if (closeAllWebPagesButton != null) {
            closeAllWebPagesButton.setVisibility(View.GONE);
        }
    }

    public void doShowCloseAllWebPage() {
        if (closeAllWebPagesButton != null) {
            closeAllWebPagesButton.setVisibility(View.VISIBLE);
        }
    }

    private void handleHasOpenSystemNotice(String data, CallBackFunction function) {
        Param object = JSON.parseObject(data, Param.class);
        // The param JSON must parse. After the login check, the notification prompt runs, and it
        // can go on to subscribeDocument. The page's reply function is only called there, and only
        // on success.
        JSONObject param = JSON.parseObject(object.param);
        FunKt.checkLogin(() -> SwipeWeb2Activity.this.showNotifyPermissionDialog(param, function));
    }

    /**
     * toShareMini 分享到小程序
     * 参数格式  json 字符串
     */

    private void handleToShareMini(String data, CallBackFunction function) {
        // The page always gets "{}" back once parsing is done, even when the data gives no Param
        // or ShareModel and nothing is shared.
        Param object = JSON.parseObject(data, Param.class);
        if (object != null) {
            ShareModel shareParam = JSON.parseObject(object.param, ShareModel.class);
            if (shareParam != null) {
                // A share without a URL uses the page currently shown.
                if (TextUtils.isEmpty(shareParam.getUrl()) && this.webView != null) {
                    shareParam.setUrl(this.webView.getUrl());
                }
                AppNavigator.toShareMini(shareParam, Scene.Session);
            }
        }
        function.onCallBack("{}");
    }

    private void handleUpdateUserInfo(String data, CallBackFunction function) {
        UpdateUserInfoEvent.handleUpdateUserInfo(data, this);
    }

    private void handleBuriedPoint(String data, CallBackFunction function) {
        // The data is parsed twice. First it is parsed untyped to read key and method, then again
        // with a TypeReference to get typed data. Unknown keys or methods do nothing, and only
        // getPageSource replies to the page.
        BuriedPoint object = JSON.parseObject(data, BuriedPoint.class);
        if ("SignIn".equals(object.key)) {
            if ("setPageSource".equals(object.method)) {
                try {
                    // setPageSource keeps the source under the key "SignIn". Any exception while
                    // parsing the data is printed and dropped.
                    BuriedPoint object2 = JSON.parseObject(data, new TypeReference<BuriedPoint<BuriedPointPageSource>>() {
                    });
                    PageSource.getInstance().setPageSource("SignIn", ((BuriedPointPageSource) object2.data).source);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if ("getPageSource".equals(object.method)) {

                // getPageSource replies with the stored source serialized by Gson as
                // {"source":...}.
                BuriedPointPageSource source = new BuriedPointPageSource();
                source.source = PageSource.getInstance().getPageSource("SignIn");
                function.onCallBack(new Gson().toJson(source));

            }

        } else if ("DrawPageview".equals(object.key)) {
            //抽奖页来源记录
            if ("setPageSource".equals(object.method)) {
                try {
                    BuriedPoint object2 = JSON.parseObject(data, new TypeReference<BuriedPoint<BuriedPointPageSource>>() {
                    });
                    PageSource.getInstance().setPageSource("DrawPageview", ((BuriedPointPageSource) object2.data).source);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if ("getPageSource".equals(object.method)) {
                BuriedPointPageSource source = new BuriedPointPageSource();
                source.source = PageSource.getInstance().getPageSource("DrawPageview");
                function.onCallBack(new Gson().toJson(source));
            }


        } else if ("ContentDetail".equals(object.key)) {
            //内容中心内容页
            if ("setPageSource".equals(object.method)) {
                try {
                    BuriedPoint object2 = JSON.parseObject(data, new TypeReference<BuriedPoint<BuriedPointPageSource>>() {
                    });
                    // For content detail pages the source is stored with ContentItemManager
                    // instead of PageSource.
                    ContentItemManager.getInstance().setContentItem(((BuriedPointPageSource) object2.data).source);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if ("setPageContent".equals(object.method)) {

            }


        } else if ("PageViewResearch".equals(object.key)) {
            //调研公共埋点
            if ("setPageContent".equals(object.method)) {
                try {
                    BuriedPoint<BuriedPointPageViewSource> buriedPont = JSON.parseObject(data, new TypeReference<BuriedPoint<BuriedPointPageViewSource>>() {
                    });
                    // setPageContent combines the source and entrance source stored earlier under
                    // this key with the page name from the data, and sends one page-view event.
                    // Failures such as missing data are printed and dropped.
                    PageSource.PageViewPageSource pageViewPageSource = PageSource.getInstance().getPageViewSource("PageViewResearch");

                    SensorsTrackFacade.getInstance().doTrackPageView(pageViewPageSource.source, buriedPont.data.pageName, pageViewPageSource.entranceSource);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if ("PageViewCreditMall".equals(object.key)) {
            //会员商城积分商城页面埋点
            if ("setPageSource".equals(object.method)) {
                try {
                    BuriedPoint object2 = JSON.parseObject(data, new TypeReference<BuriedPoint<PageSource.PageViewPageSource>>() {
                    });
                    // For the page-view keys, setPageSource stores both the source and the
                    // entrance source, which a later setPageContent for the same key reads back.
                    PageSource.getInstance().setPageViewSource("PageViewCreditMall", ((PageSource.PageViewPageSource) object2.data).source, ((PageSource.PageViewPageSource) object2.data).entranceSource);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if ("setPageContent".equals(object.method)) {
                try {
                    BuriedPoint<BuriedPointPageViewSource> buriedPont = JSON.parseObject(data, new TypeReference<BuriedPoint<BuriedPointPageViewSource>>() {
                    });
                    PageSource.PageViewPageSource pageViewPageSource = PageSource.getInstance().getPageViewSource("PageViewCreditMall");
                    SensorsTrackFacade.getInstance().doTrackPageView(pageViewPageSource.source, buriedPont.data.pageName, pageViewPageSource.entranceSource);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ("PageViewMyTask".equals(object.key)) {
            //我的任务页面页面埋点
            if ("setPageSource".equals(object.method)) {
                try {
                    BuriedPoint object2 = JSON.parseObject(data, new TypeReference<BuriedPoint<PageSource.PageViewPageSource>>() {
                    });
                    PageSource.getInstance().setPageViewSource("PageViewMyTask", ((PageSource.PageViewPageSource) object2.data).source, ((PageSource.PageViewPageSource) object2.data).entranceSource);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if ("setPageContent".equals(object.method)) {
                try {
                    BuriedPoint<BuriedPointPageViewSource> buriedPont = JSON.parseObject(data, new TypeReference<BuriedPoint<BuriedPointPageViewSource>>() {
                    });
                    PageSource.PageViewPageSource pageViewPageSource = PageSource.getInstance().getPageViewSource("PageViewMyTask");
                    SensorsTrackFacade.getInstance().doTrackPageView(pageViewPageSource.source, buriedPont.data.pageName, pageViewPageSource.entranceSource);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ("PageViewLuckyDraw".equals(object.key)) {
            //抽奖活动页面埋点
            if ("setPageSource".equals(object.method)) {
                try {
                    BuriedPoint object2 = JSON.parseObject(data, new TypeReference<BuriedPoint<PageSource.PageViewPageSource>>() {
                    });
                    PageSource.getInstance().setPageViewSource("PageViewLuckyDraw", ((PageSource.PageViewPageSource) object2.data).source, ((PageSource.PageViewPageSource) object2.data).entranceSource);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if ("setPageContent".equals(object.method)) {
                try {
                    BuriedPoint<BuriedPointPageViewSource> buriedPont = JSON.parseObject(data, new TypeReference<BuriedPoint<BuriedPointPageViewSource>>() {
                    });
                    PageSource.PageViewPageSource pageViewPageSource = PageSource.getInstance().getPageViewSource("PageViewLuckyDraw");
                    SensorsTrackFacade.getInstance().doTrackPageView(pageViewPageSource.source, buriedPont.data.pageName, pageViewPageSource.entranceSource);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void onBuriedPointCallback(String data) {

    }

    public <T> void trackH5BuriedPointSetPageContent(String key, T data) {
        // Builds a BuriedPoint with method setPageContent and type "SA", and sends it to the
        // page-side handler BuriedPoint. The page's reply is ignored. webView must not be null.
        BuriedPoint buriedPont = new BuriedPoint<T>();
        buriedPont.data = data;
        buriedPont.key = key;
        buriedPont.method = "setPageContent";
        buriedPont.type = "SA";
        this.webView.callHandler("BuriedPoint", new Gson().toJson(buriedPont), SwipeWeb2Activity::onBuriedPointCallback);
    }


    /**
     * alertDialog for exit
     */
    public boolean alertDialogForExit() {
        // Checks the current URL against fixed rules in order. Returning true means this method
        // handled the back action, so callers stop. Returning false, including for a null URL,
        // lets them step back through history or finish.
        String url = webView.getUrl();
        // Consultation editing pages ask for confirmation. Exit finishes the activity; cancel only
        // records the click and leaves the page open.
        if (url != null && (url.contains("/Consultation/") || url.contains("/EditConsultation/"))) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage("退出此次编辑?")
                    .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialogInterface, int i) {
                            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                        }
                    }).show();
            return true;
        } else if (url != null && url.contains("/PatientsPay/")) {
            // On patient payment pages the back action is passed to the page through
            // patientPayBackPressed, and the native side does nothing more.
            webView.callHandler("patientPayBackPressed", "11", new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
            return true;
        } else if (url != null && url.contains("/#/AnswerQDailyAnswerPage/") && (url.endsWith("/1/0/0") || url.endsWith("/1/1/0") || url.endsWith("/1/2/0")) && !answerQForceExit) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage("退出将丢失本次答题记录，确定退出?")
                    .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialogInterface, int i) {
                            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                        }
                    }).show();
            return true;
        } else if (url != null && (url.contains("/#/AnswerQDailyReslutPage/") || url.contains("/#/AnswerQWeekReslutPage/") || url.contains("/#/AnswerQSpecialReslutPage/"))) {
            // Answer result pages close directly and do not step back into the answer pages in
            // history.
            finish();
            return true;
        }

        return false;

    }

    /**
     * 默认没 手势需要
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onBackPressed() {
        // The order is exit rules first, then the ignore-history flag, then the web history. So a
        // confirmation dialog applies even when history is ignored.
        if (alertDialogForExit()) {
            return;
        }
        if (ignoreUrlHistory) {
            finish();
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    public void onHideWebCustomView() {

    }

    public void onShowWebCustomView(View view, WebChromeClient.CustomViewCallback callback) {

    }

    /**
     * 设置 全屏
     */

    private void setWindowFullscreen(boolean isFullscreen) {
        final Window window = getWindow();
        // The argument works inversely: true passes 0 and clears FLAG_FULLSCREEN, false passes the
        // flag and sets it. The mask limits the change to that one flag.
        int newUiOptions = isFullscreen ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.setFlags(newUiOptions, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * 进入全屏
     */
    public void enterFullScreen() {
        // The second call replaces the first and adds a light status bar. Together with the
        // transparent color, the page draws under the status bar and the icons are dark.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

    }

    /**
     * 退出全屏
     */
    public void exitFullScreen() {
        View decorView = getWindow().getDecorView();
        // Drops the full-screen layout flag, so content sits below a white status bar again, and
        // the icons stay dark.
        getWindow().setStatusBarColor(Color.WHITE);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void setArticleBottomBarVisibility(boolean visible) {
        if (articleBottomBar != null) {
            articleBottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void shareBase64Image(String img64) {
        // A null decode gives a retry toast. Otherwise the image is scaled to its own width and
        // height and shared as an image to Scene.Session.
        Bitmap image = GlideImageUtils.base64ToBitmap(img64);
        ShareParams shareParams = new ShareParams();
        if (image != null) {
            int width;
            width = Math.round(image.getWidth());
            int height = Math.round(image.getHeight());
            image = Bitmap.createScaledBitmap(image, width, height, false);
            shareParams.setImageData(image);
            AppNavigator.shareImage(shareParams.getImageData(), Scene.Session);
        } else {
            ToastUtils2.show(getApplicationContext(), "请您稍后重试");
        }
    }

    private boolean goBackOrFinish() {
        // Returns true when the back action was handled or the web view stepped back. It returns
        // false only after finishing. Unlike onBackPressed, it ignores ignoreUrlHistory.
        if (alertDialogForExit()) {
            return true;
        }

        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            finish();
            return false;
        }
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item navigates back first. super.onOptionsItemSelected and the click tracking
        // still run for every item, including home.
        if (item.getItemId() == android.R.id.home) {

            goBackOrFinish();
        }
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of the back key is offered to the page. Auto-repeat events and
        // all other keys go straight to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (interceptBackEvent()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_go_back:
                // Toolbar back follows the same order as onBackPressed: exit rules, then the
                // ignore-history flag, then the web history.
                if (alertDialogForExit()) {
                    break;
                }
                if (ignoreUrlHistory) {
                    finish();
                    break;
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                    break;
                } else {
                    finish();
                    break;
                }
            case R.id.im_share:
            case R.id.tv_whole_share:
                hShare();
                break;
            case R.id.iv_close_all_web_pages:
                finish();
                break;

            default:
                break;
        }
        // Tracking runs for every click, after the action, including clicks that finish the
        // activity.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void onEventMainThread(BaseItemBean baseItemBean) {
        // authRefreshing lets only one refresh run per 1500 ms. For example, events at 0 ms and
        // 500 ms cause one refresh, and another at 1600 ms causes a second.
        if (authRefreshing) return;
        authRefreshing = true;
        // The request head is sent as JSON, the page reloads, and the current auth values are
        // passed to the page handler setAuth, whose reply is ignored.
        webView.send(JSON.toJSONString(AppNavigator.getHead()));
        webView.reload();
        webView.callHandler("setAuth", "{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}", new CallBackFunction() {
            @Override
            public void onCallBack(String response) {

            }
        });
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                authRefreshing = false;
            }
        }, 1500);
    }

    /**
     * Set by the BaseItemBean handler and cleared by a delayed runnable posted on the web view
     * 1500 ms later.
     */
    private boolean authRefreshing = false;

    public void onEventMainThread(CoinBean coinBean) {
        // A CoinBean event only tells the page through releaseDongTaiFinished. It sends a fixed
        // payload, and the reply is ignored.
        webView.callHandler("releaseDongTaiFinished", "11", new CallBackFunction() {
            @Override
            public void onCallBack(String response) {

            }
        });
    }

    public void onEventMainThread(NormalFileDownLoadedEvent event) {
        // Picture downloads get no toast here; every other finished download shows a success
        // toast.
        if (!event.isPic) {
            ToastUtils2.show(getApplicationContext(), "已经下载成功!");
        }
    }

    public void onEventMainThread(RefreshOpenClassEvent event) {
        // Type 3 events check a payment result before telling the page. Every other type tells the
        // page at once.
        if (event.type == 3) {

            // With no stored trade number, there is no query: the page is told after 1000 ms
            // without a payment check.
            if (StringUtils.isEmpty(AppConfig.deviceModel)) {
                webView.postDelayed(() -> SwipeWeb2Activity.this.notifyOpenClassPurchased(event.classType), 1000);
                return;
            }

            LYHGetWechatPayResultRequest req = new LYHGetWechatPayResultRequest();
            req.head = AppNavigator.getHead();
            req.outTradeNo = AppConfig.deviceModel;

            HttpsRequestUtils.postJson(req, new OnHttpResultListener() {
                @Override
                public void onResult(int code, String data, org.json.JSONObject headers) {
                    // A non-zero request code does nothing. With code 0, ack 0 and status "1", the
                    // page is told. With ack 0 and any other status, a failure toast is shown.
                    // With ack 1 and errorcode 12, a SilenceLoginEvent is posted and nothing else
                    // happens.
                    if (code == 0) {
                        LYHGetWechatPayResultResponse response = JSON.parseObject(data, LYHGetWechatPayResultResponse.class);
                        if (response == null || response.responseStatus.ack != 0) {
                            if (response != null && 1 == response.responseStatus.ack && 12 == response.responseStatus.errorcode) {
                                EventBus.getDefault().post(new SilenceLoginEvent());
                            }
                            return;
                        }
                        if (TextUtils.equals(response.status, "1")) {
                            SwipeWeb2Activity.this.notifyOpenClassPurchased(event.classType);
                        } else {
                            ToastUtils2.show(SwipeWeb2Activity.this.getApplicationContext(), "支付失败");
                        }
                    }
                }
            });
        } else {
            notifyOpenClassPurchased(event.classType);
        }
    }

    public void onEventMainThread(FaceVerifyEvent event) {
        /* 人脸认证回调统一处理 */
        if (event != null && !StringUtils.isEmpty(event.webUrl) && event.webUrl.equals(getCurrentUrl())) {
            if (getCurrentUrl().contains("/recipeInfo/") && event.type == 3) {
                if (!StringUtils.isEmpty(CertHelper.defaultValue)) {
                    AppNavigator.doYwxSign(this, CertHelper.defaultValue, webView);
                }
            } else if (getCurrentUrl().contains("/IHPatCaseInfo/") && event.type == 4) {
                if (!StringUtils.isEmpty(CertHelper.defaultValue)) {
                    AppNavigator.doYwxSign(this, CertHelper.defaultValue, webView);
                }
            }
        }
    }


    private static void resolveShareUrl(ShareUrlCallback callback, String destShareUrl, String result) {
        // Any failure returns the original URL. For example, a null or unparsable reply, a
        // non-empty error, or an empty param all give destShareUrl. Only a clean reply with a
        // param uses that param as the share URL.
        Param object = JSON.parseObject(result, Param.class);
        if (object == null) {
            callback.callback(destShareUrl);
            return;
        }
        if (!TextUtils.isEmpty(object.error) || TextUtils.isEmpty(object.param)) {
            callback.callback(destShareUrl);
            return;
        }
        callback.callback(object.param);
    }

    private void notifyOpenClassPurchased(int classType) {
        // 买取课程后回调h5页面
        webView.callHandler("buyOpenClassSucceed", "{\"param\": {\"isSeries\":\"" + classType + "\"}}", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    private static void onHandleShareEventCallback(String data) {
        //不需要处理h5接收结果
    }

    private void clearWebMessageHandlers() {
        try {
            // Uses reflection to replace the messageHandlers field of the web view's runtime class
            // with an empty map. This drops the registered handlers, which hold references to this
            // activity. getDeclaredField looks only at that exact class, and any failure is
            // ignored, leaving the handlers as they were.
            Field addHandler = this.webView.getClass().getDeclaredField("messageHandlers");
            addHandler.setAccessible(true);
            addHandler.set(this.webView, new HashMap<>());
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The web view is built after super.onCreate and before the network listener is
        // registered. So the listener's first callback can already reach the page.
        initWeb();
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusListener);
    }

    @Override
    protected void onDestroy() {
        // Active subscriptions are disposed first, so subscribeDocument responses arriving later
        // do not show toasts or call page replies.
        for (Disposable disposable : disposables) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        // The web view is detached from its container and its parent, and the network listener is
        // removed, before the view itself is cleared.
        this.webContainer.removeAllViews();

        ViewGroup parent = (ViewGroup) this.webView.getParent();
        if (parent != null) {
            parent.removeView(this.webView);
        }


        NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusListener);

        (new ZoomButtonsController(this.webView)).setVisible(false);
        this.clearWebMessageHandlers();
        this.webView.setOnTouchListener(null);
        this.webView.setOnLongClickListener(null);
        // Blank page, stop loading, JavaScript off, cleared history and views, clients removed,
        // then destroy. Setting the field to null afterwards makes the null checks elsewhere see
        // the destroyed state.
        JSHookAop.loadUrl(this.webView, "about:blank");
        this.webView.loadUrl("about:blank");
        this.webView.stopLoading();
        this.webView.getSettings().setJavaScriptEnabled(false);
        this.webView.clearHistory();
        this.webView.clearView();
        this.webView.removeAllViewsInLayout();
        this.webView.removeAllViews();
        this.webView.setWebViewClient(null);
        this.webView.setWebChromeClient(null);
        this.webView.destroy();
        this.webView = null;
        this.shareBridgeHelper = null;

        // super.onDestroy runs last, after all web view cleanup.
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers pauses layout, parsing and JavaScript timers for every WebView in the
        // process, not only this one. onResume restores them with resumeTimers.
        webView.getSettings().setBuiltInZoomControls(false);
        webView.onPause();
        webView.pauseTimers();
        MobclickAgent.onPageEnd("SwipeWebAcitivty");
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Timers resume before the view, then any pending share result is sent, so the page gets
        // the result as it becomes visible again.
        webView.resumeTimers();
        webView.onResume();
        sendPendingShareResult();
        // pendingFlag is consumed once, and notifyCheckType goes back to 0 on both branches, so
        // each request is reported at most once.
        if (pendingFlag) {
            pendingFlag = false;
            if (AppNavigator.checkCanAcceptNotity()) {
                // With notifications now allowed, an opened report is sent only when
                // notifyCheckType is 2. Every other value sends nothing.
                if (notifyCheckType == 1 || notifyCheckType != 2) {

                } else {
                    FindAdBuryRequest request = new FindAdBuryRequest();
                    request.funname = "NotificationIsOpened";
                    request.groupname = "推送被打开";
                    request.uuid = AppNavigator.getMyUUID();
                    request.path = "/mdlog/md";
                    HttpsRequestUtils.postJsonWithBaseUrl(AppConfig.videoDir, request, new OnHttpResultListener() {
                        @Override
                        public void onResult(int code, String data, org.json.JSONObject headers) {

                        }
                    });
                }
                notifyCheckType = 0;
            } else {
                //通知已关闭埋点
                if (notifyCheckType == 1) {
                    FindAdBuryRequest request = new FindAdBuryRequest();
                    request.funname = "NotificationIsClosed";
                    request.groupname = "推送被关闭";
                    request.uuid = AppNavigator.getMyUUID();
                    request.path = "/mdlog/md";
                    HttpsRequestUtils.postJsonWithBaseUrl(AppConfig.videoDir, request, new OnHttpResultListener() {
                        @Override
                        public void onResult(int code, String data, org.json.JSONObject headers) {

                        }
                    });
                }
                notifyCheckType = 0;
            }
        }
        MobclickAgent.onPageStart("SwipeWebAcitivty");
        // The page is told through willAppear every time the activity resumes, with a fixed
        // payload and an ignored reply.
        webView.callHandler("willAppear", "11", new CallBackFunction() {
            @Override
            public void onCallBack(String response) {

            }
        });
    }

    /**
     * Gets the final share URL. This is either the URL returned by the page or the original URL
     * when the page gives none.
     */
    public interface ShareUrlCallback {
        void callback(String shareUrl);
    }

    /**
     * Registered in onCreate and removed in onDestroy. Each change in connectivity is sent to the
     * page handler nativeNetworkType as {"param": {"type":"<name>"}}. When disconnected, the name
     * for NETWORK_NO is sent.
     */
    private final NetworkUtils.OnNetworkStatusChangedListener networkStatusListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            if (webView != null) {
                String eventJson = "{\"param\": {\"type\":\"" + NetworkTypeUtils.getNetworkTypeName(networkType) + "\"}}";
                webView.callHandler("nativeNetworkType", eventJson, data -> logNetworkTypeSent(data));
            }
        }

        @Override
        public void onDisconnected() {
            if (webView != null) {
                String eventJson = "{\"param\": {\"type\":\"" + NetworkTypeUtils.getNetworkTypeName(NetworkUtils.NetworkType.NETWORK_NO) + "\"}}";
                webView.callHandler("nativeNetworkType", eventJson, data -> logNetworkDisconnectSent(data));
            }
        }

        private static void logNetworkTypeSent(String data) {

        }

        private static void logNetworkDisconnectSent(String data) {

        }
    };

    private Unit subscribeDocument(JSONObject param, CallBackFunction callback) {
        DocumentSubscribeRequest request = new DocumentSubscribeRequest();
        request.head = AppNavigator.getHead();
        // fastjson's getIntValue and getLongValue give 0 for missing fields, so an incomplete
        // param still builds a request with zero values.
        request.actionType = param.getIntValue("actionType");
        request.docId = param.getLongValue("docId");
        request.docType = param.getIntValue("docType");
        // The request runs on the IO scheduler and its result is handled on the main thread, where
        // the toasts and the page reply must run.
        RetrofitClient.getApiService()
                .postDocumentSub(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DocumentSubscribeResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull DocumentSubscribeResponse response) {
                        // Status 1 replies {"status": "success"} to the page and posts the docId
                        // through NumberEvent. Any other status, or an error, only shows a toast,
                        // and the page gets no reply.
                        if (response.status == 1) {
                            callback.onCallBack("{\"status\": \"success\"}");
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
        // Returns null to match the Unit return type, so this method can be used as a Kotlin
        // lambda body.
        return null;
    }

    private Unit showNotifyPermissionDialog(JSONObject param, CallBackFunction callback) {
        // Passes subscribeDocument as the action FunKt.checkNotifyPermission runs, using the
        // param's title and fixed button texts. The page's reply function is handed through
        // unchanged.
        FunKt.checkNotifyPermission(webView.getContext(), param.getString("title"), "好的", "放弃", false, () -> SwipeWeb2Activity.this.subscribeDocument(param, callback));
        return null;
    }

}
