/*
 * Hosts a BridgeWebView for web pages and wires the page to native code through named JS bridge
 * handlers. onCreate calls initWeb, which builds and configures the WebView, its chrome client and
 * its long-press handling, then registers handlers the page can call. Those handlers toggle the
 * share buttons, open other pages, save or share base64 images and record tracking data. The back
 * key, the toolbar home item and the go-back button all consult alertDialogForExit before using
 * ignoreUrlHistory or the WebView history. The onEventMainThread methods and the lifecycle
 * callbacks push auth, completion and payment results into the page through callHandler, and
 * pause, resume or destroy the WebView.
 */
package com.zalralio.h_doctor.ui.base;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ZoomButtonsController;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.DongTaiReleasedEvent;
import com.zalralio.h_doctor.bean.FindAdBuryRequest;
import com.zalralio.h_doctor.bean.JumpWebControlShareBean;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.bean.NormalFileDownLoadedEvent;
import com.zalralio.h_doctor.bean.NumberOnlyBean;
import com.zalralio.h_doctor.bean.Param;
import com.zalralio.h_doctor.bean.RefreshOpenClassEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.UpdateUserInfoEvent;
import com.zalralio.h_doctor.bean.bp.BuriedPoint;
import com.zalralio.h_doctor.bean.bp.BuriedPointPageSource;
import com.zalralio.h_doctor.bean.bp.BuriedPointPageViewSource;
import com.zalralio.h_doctor.constant.DeviceConfig;
import com.zalralio.h_doctor.ktx.sensors.content.ContentItem;
import com.zalralio.h_doctor.ktx.sensors.content.ContentItemManager;
import com.zalralio.h_doctor.ktx.sensors.source.PageSource;
import com.zalralio.h_doctor.models.LYHGetWechatPayResultRequest;
import com.zalralio.h_doctor.models.LYHGetWechatPayResultResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.ktx.sensors.track.PageTrackManager;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.CustomWebViewClient;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Abstract base for web screens. initWeb looks up im_go_back, im_collection, im_share and
 * web_container, so the layout in place when onCreate calls initWeb must contain those ids, or the
 * setOnClickListener and addView calls throw a NullPointerException. Subclasses extend it through
 * registerCustomHandler, onShowWebCustomView and onHideWebCustomView, and they may set the view
 * fields that are only null-checked here, such as progressBar and loadingIndicator.
 */
public abstract class SwipeWebAcitivty extends SimpleBaseActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Becomes true only when progress reaches 100 while progressBar is non-null, and goes back to
     * false on any lower value. Repeated 100 reports are therefore skipped and the image script is
     * injected once per load. Without a progress bar the flag stays false and addImageClickListner
     * is never reached.
     */
    private boolean pageLoaded;//页面加载完成
    public BridgeWebView webView;
    public CustomWebViewClient webClient;
    public View articleBottomBar;
    public View articleBottomBarSecondary;
    /**
     * Set up at the start of the bridge setup in initWeb and set to null in onDestroy. showShare
     * checks it for null before use.
     */
    public JsBridgeHandler bridgeHelper;
    /**
     * Set by the page through the forceAnswerQExit handler. Once true, alertDialogForExit no
     * longer shows the quit prompt on daily answer pages and lets the normal back handling run.
     */
    private boolean forceAnswerExit;//强制答题退出
    /** Read by onResume: needCheckNotifyOnResume asks it to check notifications, notifySettingAction says they were on (1) or off (2) before. */
    public boolean needCheckNotifyOnResume;
    /**
     * Reset to 0 after each check in onResume, so a change is reported at most once per return
     * from the settings screen.
     */
    public int notifySettingAction;
    /**
     * Set by the page through the ignoreURLHistory handler. Once true, back navigation finishes
     * the activity instead of stepping back through WebView history. Nothing in this class resets
     * it.
     */
    public boolean ignoreUrlHistory;//忽略历史
    public FrameLayout webContainer;
    public ImageView goBackButton;
    public ImageView collectionButton;
    public ImageView shareButton;
    public ImageView closeAllButton;
    /**
     * Both this view and progressBar are null-checked in onProgressChanged, so a screen may leave
     * either one unset.
     */
    public View loadingIndicator;
    public LoadingDialog loadingDialog;
    public NumberProgressBar progressBar;
    /**
     * The full-screen view the WebView hands over for video. It is non-null while attached to the
     * decor view, and onShowCustomView uses that to reject a second view.
     */
    public View customView;
    public FrameLayout customViewContainer;
    public WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    public void initView() {
        super.initView();
    }

    @SuppressLint("JavascriptInterface")
    public void initWeb() {
        // These three buttons send their clicks to onClick. collectionButton is given the
        // listener, but onClick has no branch for its id.
        goBackButton = (ImageView) findViewById(R.id.im_go_back);
        collectionButton = (ImageView) findViewById(R.id.im_collection);
        shareButton = (ImageView) findViewById(R.id.im_share);
        goBackButton.setOnClickListener(this);
        collectionButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        webContainer = (FrameLayout) findViewById(R.id.web_container);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            webView = new BridgeWebView(getApplicationContext());
        } else {
            webView = new BridgeWebView(this);
        }
        // setWebContentsDebuggingEnabled is static, so enabling it here turns on remote debugging
        // for every WebView in the process, and only in the test configuration.
        if (DeviceConfig.isLyhTest()) {
            webView.setWebContentsDebuggingEnabled(true);
        }

        webClient = new CustomWebViewClient(webView, this);
        // The client only receives the title view when titles are enabled and the view exists.
        // Otherwise it keeps whatever titleView value it already had.
        if (titleEnabled) {
            if (titleView != null) {
                webClient.titleView = titleView;
            }
        }
        webView.setWebViewClient(webClient);
        // The WebView is created in code and added to web_container. onDestroy removes it from the
        // container before destroying it.
        webContainer.addView(webView);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);// 开启数据库存储
        settings.setAppCacheEnabled(true);
        settings.setSavePassword(true);
        settings.setSupportZoom(true);
        String userAgent = settings.getUserAgentString();
        // The page sees the system user agent with "; LYHAPP /" appended. Page or server code can
        // match on that suffix to tell this WebView's requests apart.
        settings.setUserAgentString(userAgent + "; LYHAPP /");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // setMixedContentMode exists only from Lollipop, so older devices keep their platform
        // default for http content on https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setAllowFileAccess(true);
        // Pinch zoom works while the on-screen zoom buttons stay hidden. onPause turns built-in
        // zoom off and onResume turns it back on.
        settings.setBuiltInZoomControls(true);// 设定支持缩放
        settings.setDisplayZoomControls(false);
        // Answers bridge messages that the page sends without naming a registered handler.
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            @Nullable
            public Bitmap getDefaultVideoPoster() {
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onHideCustomView() {
                // Runs the subclass hook, forces portrait and clears the fullscreen and no-limits
                // window flags. It does this even when no custom view is attached, and only after
                // that removes the stored view from the decor.
                super.onHideCustomView();
                onHideWebCustomView();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                android.view.WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(attrs);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                if (customView == null) {
                    return;
                }

                FrameLayout decor = (FrameLayout)getWindow().getDecorView();
                decor.removeView(customView);
                customView = null;

                // true clears FLAG_FULLSCREEN here, which ends the fullscreen mode that
                // onShowCustomView started with setWindowFullscreen(false).
                setWindowFullscreen(true);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Worked trace: progress 30 sets pageLoaded false and shows the bar at 30.
                // Progress 100 sets pageLoaded true, hides the bar and injects the image script. A
                // second 100 returns here, which also leaves the loading indicator untouched
                // because it is already hidden.
                if (newProgress < 100) {
                    pageLoaded = false;
                } else if (pageLoaded) {
                    return;
                }
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        pageLoaded = true;
                        progressBar.setVisibility(View.GONE);
                        // 监听图片的点击事件
                        addImageClickListner();
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
                View loadingIndicator1 = loadingIndicator;
                if (loadingIndicator1 != null) {
                    if (newProgress == 100) {
                        loadingIndicator1.setVisibility(View.GONE);
                    } else {
                        loadingIndicator1.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page with exactly this title hides the share icon. Other titles leave the
                // icon's visibility as it is.
                if ("临床试验招募".equals(title)) {
                    if (shareButton != null) {
                        shareButton.setVisibility(View.GONE);
                    }
                }
                if (!TextUtils.isEmpty(title)) {
                    // Titles that look like a URL are ignored, so the title bar keeps its previous
                    // text. An empty or null title clears it.
                    if (title.contains("http") || title.contains("https")) {
                        return;
                    }
                    if (titleView != null) {
                        titleView.setText(title);
                    }
                } else {
                    if (titleView != null) {
                        titleView.setText("");
                    }
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onShowCustomView(View view,
                                         CustomViewCallback callback) {
                super.onShowCustomView(view, callback);


                // Without a current URL the method stops right after super, so no hook runs and no
                // window or orientation change happens.
                String webUrl = webView.getUrl();
                if (StringUtils.isEmpty(webUrl)) {
                    return;
                }
                // The hook, the fullscreen flag and the orientation request all run before the
                // duplicate check below. A rejected second view still leaves the window in
                // fullscreen and with the new orientation.
                onShowWebCustomView(view, callback);

                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

                // Pages whose URL contains /#/BloodColumn/ let the orientation follow the sensor.
                // Every other page is forced to landscape.
                if (webUrl.contains("/#/BloodColumn/")) {
                    //旋转屏幕
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                } else {
                    //旋转屏幕
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

                if (customView != null) {
                    // A custom view is already showing, so the WebView is told to discard the new
                    // one and the stored view and callback stay as they are.
                    callback.onCustomViewHidden();
                    return;
                }

                view.setBackgroundColor(getResources().getColor(R.color.black));

                FrameLayout decor = (FrameLayout)getWindow().getDecorView();
                // getRequestedOrientation returns the value requested just above. Only the
                // landscape case attaches the view with the shared MATCH_PARENT params, and the
                // BloodColumn case uses the decor's default layout params.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    decor.addView(view, FULL_SCREEN_PARAMS);
                } else {
                    decor.addView(view);
                }

                customView = view;
                // false sets FLAG_FULLSCREEN (see setWindowFullscreen), which completes the switch
                // into fullscreen.
                setWindowFullscreen(false);
                customViewCallback = callback;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the app will deliver the result. The stored
                // uploadCallbacks must be answered later, even with null, or the page cannot open
                // another chooser.
                uploadCallbacks = valueCallback;
                checkCanUpload();
                return true;
            }

            // Not an override. Older WebView builds look these openFileChooser variants up by
            // signature. The early return drops any new request while uploadCallback from an
            // earlier one is still set.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                if (uploadCallback != null) {
                    return;
                }
                uploadCallback = uploadMsg;
                selectImage(9001);
            }

            // Both shorter signatures funnel into the two-argument variant. The accept type and
            // capture values are not used past it.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, "");
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg, acceptType);
            }
        });

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final WebView ww = (WebView) v;
                WebView.HitTestResult result = ww.getHitTestResult();
                // Returning false for null, unknown and text-field hits lets the WebView do its
                // default long-press handling, such as text selection. Every other hit type
                // returns true and is consumed, even when nothing is done with it.
                if (result == null) {
                    return false;
                }
                int type = result.getType();
                if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
                    return false;
                }
                if (type == WebView.HitTestResult.EDIT_TEXT_TYPE) {
                    return false;
                }
                if (type == WebView.HitTestResult.IMAGE_TYPE) {
                    // 获取图片的url。
                    String url = result.getExtra();
                    if (!TextUtils.isEmpty(url) && (url.contains("http://") || url.contains("https://"))) {
                        GlideImageUtils.checkCanSaveHttpImg(SwipeWebAcitivty.this, url);
                    } else {
                        if (!TextUtils.isEmpty(url) && url.contains("image/png;base64")) {
                            try {
                                url = url.replace("data:image/png;base64,", "");
                                // Base64.decode throws IllegalArgumentException on malformed
                                // input, and the catch shows it as a toast. BitmapFactory returns
                                // null for bytes it cannot decode, and that null bitmap still
                                // reaches checkCanSaveBase64Img.
                                byte[] decodeString = Base64.decode(url.getBytes(), Base64.DEFAULT);
                                bitmap = BitmapFactory
                                        .decodeByteArray(
                                                decodeString, 0,
                                                decodeString.length);
                                checkCanSaveBase64Img();
                            } catch (Exception e) {
                                ToastUtils2.show(v.getContext(), e.toString());
                            }
                        }
                    }
                }
                return true;
            }
        });

        bridgeHelper = new JsBridgeHandler();
        // The helper's bridge setup runs before the handlers below are registered on the same
        // WebView.
        bridgeHelper.doInitBridgeSetting(webView, this);
        // Page-side updates to user info are passed to UpdateUserInfoEvent together with this
        // activity. The callback function is not used.
        webView.registerHandler("updateUserInfo", (data, function) -> {
            SwipeWebAcitivty.this.handleUpdateUserInfo(data, function);
        });
        // The page's tracking calls are dispatched by key and method in handleBuriedPointCall,
        // which may reply through function.
        webView.registerHandler("BuriedPoint", (data, function) -> {
            SwipeWebAcitivty.this.handleBuriedPointCall(data, function);
        });
        webView.registerHandler("forceAnswerQExit", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                SwipeWebAcitivty.this.forceAnswerExit = true;
            }
        });
        /**显示分享*/
        webView.registerHandler("showRightNavigationBarButton", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // When the text share view holds text, it is shown instead of the share icon.
                // Otherwise the icon is shown and the text view's visibility is left unchanged.
                if (shareView != null && !TextUtils.isEmpty(shareView.getText())) {
                    if (shareButton != null) {
                        shareButton.setVisibility(View.GONE);
                    }
                    shareView.setVisibility(View.VISIBLE);
                } else {
                    if (shareButton != null) {
                        shareButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        /**隐藏分享*/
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
        // Registered with empty bodies, so the page can call these names without effect.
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
                NumberOnlyBean bean = JSON.parseObject(data, NumberOnlyBean.class);
                int isFocus = bean.param;
            }
        });
        /**跳转到公用的一部分H5页面*/
        webView.registerHandler("goToCommonWebPage", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The bridge data is JSON whose param field is itself a JSON string, so it is
                // parsed twice. A payload without param, or with a param that does not parse,
                // throws here.
                Param param = JSON.parseObject(data, Param.class);
                JumpWebControlShareBean bean = JSON.parseObject(param.param, JumpWebControlShareBean.class);
                Intent intent = new Intent(SwipeWebAcitivty.this, NoBottomBarWebActivity.class);
                intent.putExtra("url", bean.url);
                // needNotShowShareBtn equal to 1 hides sharing on the new page. Any other value,
                // including an absent field read as 0, passes a share tip text instead.
                if (bean.needNotShowShareBtn != 1) {
                    intent.putExtra("noBottomBarRightTopTip", "分享");
                } else {
                    intent.putExtra("newweb_hidesharebt", true);
                }
                startActivity(intent);
            }
        });
        /**忽略URL历史*/
        webView.registerHandler("ignoreURLHistory", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                SwipeWebAcitivty.this.ignoreUrlHistory = true;
            }
        });
        /**刷新网页*/
        webView.registerHandler("webReload", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                webView.reload();
            }
        });

        /**h5下载base64图片*/
        webView.registerHandler("downLoadBase64Pic", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Param param = JSON.parseObject(data, Param.class);
                // Same nested layout as goToCommonWebPage: the img field is read from the JSON
                // held in the param string.
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(param.param);
                String img = jsonObject.getString("img");
                doDownLoadBase64Pic(img);
            }
        });

        /**h5直接分享base64码*/
        webView.registerHandler("shareBase64Pic", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Param param = JSON.parseObject(data, Param.class);
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(param.param);
                String imgStr = jsonObject.getString("img");
                shareBase64Image(imgStr);
            }
        });

        // Runs after every built-in handler is registered, so subclass handlers are added last.
        registerCustomHandler(webView);
        // onTouch returns false, so every touch still reaches the WebView's own handling.
        webView.setOnTouchListener(this);
    }

    /**
     * Empty hook for subclasses to register more bridge handlers on the WebView passed in.
     */
    public void registerCustomHandler(BridgeWebView webview) {

    }

    /**
     * 分享base64图片到微信
     *
     * @param base64image
     */
    private void shareBase64Image(String base64image) {
        // A null bitmap from GlideImageUtils.base64ToBitmap leads only to the retry toast below.
        // The listener callbacks ignore every outcome.
        Bitmap bitmap = GlideImageUtils.base64ToBitmap(base64image);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                String str = "i:" + i + " ,ERR:" + throwable.toString();
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);
        if (bitmap != null) {
            // Math.round on the int sizes changes nothing, so the copy has the original width and
            // height.
            Bitmap weChatShareBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth()), Math.round(bitmap
                    .getHeight()), false);
            sp.setImageData(weChatShareBitmap);
            wechat.share(sp);
        } else {
            ToastUtils2.show(SwipeWebAcitivty.this, "请您稍后重试");
        }
    }

    /**
     * 用户信息更改
     *
     * @param data
     */
    private void handleUpdateUserInfo(String data, CallBackFunction function) {
        UpdateUserInfoEvent.handleUpdateUserInfo(data, this);
    }

    /**
     * 处理H5的埋点调用
     *
     * @param data
     * @param function
     */
    private void handleBuriedPointCall(String data, CallBackFunction function) {
        BuriedPoint bp = JSON.parseObject(data, BuriedPoint.class);
        String key = bp.key;
        if ("SignIn".equals(key)) {//签到
            if ("setPageSource".equals(bp.method)) {
                try {
                    BuriedPoint<BuriedPointPageSource> point = JSON.parseObject(data, new TypeReference<BuriedPoint<BuriedPointPageSource>>() {
                    });
                    // SignIn and DrawPageview keep one source string each in PageSource under
                    // their own key. getPageSource returns it as Gson JSON through function.
                    PageSource.getInstance().setPageSource("SignIn", point.data.source);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("getPageSource".equals(bp.method)) {
                BuriedPointPageSource source = new BuriedPointPageSource();
                source.source = PageSource.getInstance().getPageSource("SignIn");
                Gson gson = new Gson();
                String setPageContent = gson.toJson(source);
                function.onCallBack(setPageContent);
            }
        } else if ("DrawPageview".equals(key)) {//抽奖
            if ("setPageSource".equals(bp.method)) {
                try {
                    BuriedPoint<BuriedPointPageSource> point = JSON.parseObject(data, new TypeReference<BuriedPoint<BuriedPointPageSource>>() {
                    });
                    PageSource.getInstance().setPageSource("DrawPageview", point.data.source);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("getPageSource".equals(bp.method)) {
                BuriedPointPageSource source = new BuriedPointPageSource();
                source.source = PageSource.getInstance().getPageSource("DrawPageview");
                Gson gson = new Gson();
                String setPageContent = gson.toJson(source);
                function.onCallBack(setPageContent);
            }
        } else if ("ContentDetail".equals(key)) {//内容详情
            if ("setPageSource".equals(bp.method)) {
                try {
                    BuriedPoint<BuriedPointPageSource> point = JSON.parseObject(data, new TypeReference<BuriedPoint<BuriedPointPageSource>>() {
                    });
                    // For content details the source goes to ContentItemManager, and
                    // setPageContent below updates that same stored item.
                    ContentItemManager.getInstance().setContentItem(point.data.source);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("setPageContent".equals(bp.method)) {
                try {
                    BuriedPoint<ContentItem> point = JSON.parseObject(data, new TypeReference<BuriedPoint<ContentItem>>() {
                    });
                    // Seven fields from the page are copied onto the stored item, and the item is
                    // stored back. If getContentItem returns null, the NullPointerException is
                    // caught and printed and nothing is stored.
                    ContentItem mContentItem = ContentItemManager.getInstance().getContentItem();
                    //填充
                    mContentItem.setDataType(point.data.getDataType());
                    mContentItem.setContentName(point.data.getContentName());
                    mContentItem.setContentTime(point.data.getContentTime());
                    mContentItem.setContentLabel(point.data.getContentLabel());
                    mContentItem.setContentId(point.data.getContentId());
                    mContentItem.setContentCollection(point.data.getContentCollection());
                    mContentItem.setContentTopic(point.data.getContentTopic());
                    ContentItemManager.getInstance().setContentItem(mContentItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ("PageViewResearch".equals(key)) {
            if ("setPageContent".equals(bp.method)) {
                try {
                    BuriedPoint<BuriedPointPageViewSource> point = JSON.parseObject(data, new TypeReference<BuriedPoint<BuriedPointPageViewSource>>() {
                    });
                    // This method never stores a source under PageViewResearch, so the page-view
                    // track uses whatever PageSource already holds for that key. If
                    // getPageViewSource returns null, the exception is printed and nothing is
                    // tracked.
                    PageSource.PageViewPageSource source = PageSource.getInstance().getPageViewSource("PageViewResearch");
                    SensorsTrackFacade.getInstance().doTrackPageView(source.source, point.data.pageName, source.entranceSource);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ("PageViewCreditMall".equals(key)) {//积分商城
            if ("setPageSource".equals(bp.method)) {
                try {
                    BuriedPoint<PageSource.PageViewPageSource> point = JSON.parseObject(data, new TypeReference<BuriedPoint<PageSource.PageViewPageSource>>() {
                    });
                    // setPageSource stores both source and entranceSource under the key.
                    // setPageContent for the same key reads them back and sends a page-view track
                    // with the page name from this call. The same pattern repeats for
                    // PageViewMyTask and PageViewLuckyDraw.
                    PageSource.getInstance().setPageViewSource("PageViewCreditMall", point.data.source, point.data.entranceSource);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("setPageContent".equals(bp.method)) {
                try {
                    BuriedPoint<BuriedPointPageViewSource> point = JSON.parseObject(data, new TypeReference<BuriedPoint<BuriedPointPageViewSource>>() {
                    });
                    PageSource.PageViewPageSource source = PageSource.getInstance().getPageViewSource("PageViewCreditMall");
                    SensorsTrackFacade.getInstance().doTrackPageView(source.source, point.data.pageName, source.entranceSource);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ("PageViewMyTask".equals(key)) {//我的任务
            if ("setPageSource".equals(bp.method)) {
                try {
                    BuriedPoint<PageSource.PageViewPageSource> point = JSON.parseObject(data, new TypeReference<BuriedPoint<PageSource.PageViewPageSource>>() {
                    });
                    PageSource.getInstance().setPageViewSource("PageViewMyTask", point.data.source, point.data.entranceSource);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("setPageContent".equals(bp.method)) {
                try {
                    BuriedPoint<BuriedPointPageViewSource> point = JSON.parseObject(data, new TypeReference<BuriedPoint<BuriedPointPageViewSource>>() {
                    });
                    PageSource.PageViewPageSource source = PageSource.getInstance().getPageViewSource("PageViewMyTask");
                    SensorsTrackFacade.getInstance().doTrackPageView(source.source, point.data.pageName, source.entranceSource);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ("PageViewLuckyDraw".equals(key)) {//幸运抽奖
            if ("setPageSource".equals(bp.method)) {
                try {
                    BuriedPoint<PageSource.PageViewPageSource> point = JSON.parseObject(data, new TypeReference<BuriedPoint<PageSource.PageViewPageSource>>() {
                    });
                    PageSource.getInstance().setPageViewSource("PageViewLuckyDraw", point.data.source, point.data.entranceSource);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("setPageContent".equals(bp.method)) {
                try {
                    BuriedPoint<BuriedPointPageViewSource> point = JSON.parseObject(data, new TypeReference<BuriedPoint<BuriedPointPageViewSource>>() {
                    });
                    PageSource.PageViewPageSource source = PageSource.getInstance().getPageViewSource("PageViewLuckyDraw");
                    SensorsTrackFacade.getInstance().doTrackPageView(source.source, point.data.pageName, source.entranceSource);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shared MATCH_PARENT params, used only when a custom view is attached in landscape.
     */
    public static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    /**
     * 切换全屏：enable为true时退出全屏，为false时进入全屏
     *
     * @param enable
     */
    private void setWindowFullscreen(boolean enable) {
        int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(enable ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN,
                bits);
    }

    /**
     * Called after super.onShowCustomView and before the window, orientation and duplicate-view
     * handling. It is not called when the page has no URL.
     */
    public void onShowWebCustomView(View view, WebChromeClient.CustomViewCallback callback) {

    }

    /**
     * Called at the start of onHideCustomView even when no custom view is attached.
     */
    public void onHideWebCustomView() {

    }

    /**
     * 向H5同步请求头与认证信息并刷新页面
     *
     * @param event
     */
    public void onEventMainThread(BaseItemBean event) {
        // Events within 1500 ms of a handled one are dropped. Example: events at 0 s and 1.0 s run
        // once, and another at 1.6 s runs again. The reset is posted on the WebView, so it runs on
        // the main thread.
        if (eventDebounce) {
            return;
        }
        eventDebounce = true;
        // The request head goes out as an unnamed bridge message, the page reloads, and then the
        // two auth values are pushed through the page's setAuth handler.
        webView.send(JSON.toJSONString(AppNavigator.getHead()));
        webView.reload();
        String auth = "{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}";
        webView.callHandler("setAuth", auth, (data) -> {

        });
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                eventDebounce = false;
            }
        }, 1500);
    }

    private boolean eventDebounce = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initWeb runs right after super.onCreate, so webView and the buttons are ready before
        // subclass code that follows its own super.onCreate call.
        initWeb();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //缩放控制器disable
        ZoomButtonsController mZoom = new ZoomButtonsController(webView);
        mZoom.setVisible(false);
        // The WebView is removed from its container before destroy, and bridgeHelper is cleared
        // afterwards so showShare skips sharing.
        webContainer.removeAllViews();
        webView.destroy();
        bridgeHelper = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.getSettings().setBuiltInZoomControls(false);
        webView.onPause();
        // pauseTimers stops JavaScript timers for all WebViews in the process, not just this one.
        // onResume must call resumeTimers to undo it.
        webView.pauseTimers();
        MobclickAgent.onPageEnd("SwipeWebAcitivty");
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Undoes onPause in reverse order: timers, then the WebView, then zoom controls.
        webView.resumeTimers();
        webView.onResume();
        webView.getSettings().setBuiltInZoomControls(true);
        // 从通知设置返回后上报通知开关的变化
        if (needCheckNotifyOnResume) {
            needCheckNotifyOnResume = false;
            // Worked cases: action 2 with notifications now allowed posts the opened report, and
            // action 1 with them now blocked posts the closed report. Action 1 with them allowed,
            // or 2 with them blocked, posts nothing. Each path resets the action to 0, and the
            // report responses are ignored.
            if (AppNavigator.checkCanAcceptNotity()) {
                if (notifySettingAction == 2) {
                    FindAdBuryRequest request = new FindAdBuryRequest();
                    request.funname = "NotificationIsOpened";
                    request.groupname = "推送被打开";
                    request.uuid = AppNavigator.getMyUUID();
                    request.path = "/mdlog/md";
                    HttpsRequestUtils.postJsonWithBaseUrl(AppConfig.videoDir, request, new OnHttpResultListener() {
                        @Override
                        public void onResult(int code, String msg, JSONObject obj) {
                        }
                    });
                }
                notifySettingAction = 0;
            } else {
                if (notifySettingAction == 1) {
                    FindAdBuryRequest request = new FindAdBuryRequest();
                    request.funname = "NotificationIsClosed";
                    request.groupname = "推送被关闭";
                    request.uuid = AppNavigator.getMyUUID();
                    request.path = "/mdlog/md";
                    HttpsRequestUtils.postJsonWithBaseUrl(AppConfig.videoDir, request, new OnHttpResultListener() {
                        @Override
                        public void onResult(int code, String msg, JSONObject obj) {
                        }
                    });
                }
                notifySettingAction = 0;
            }
        }
        MobclickAgent.onPageStart("SwipeWebAcitivty");
        // The page's willAppear handler is called on every resume with the payload "11", and its
        // reply is ignored.
        webView.callHandler("willAppear", "11", (data) -> {

        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Returns true when it has taken over the back action, through a dialog, a page handler or
     * finish. Callers then stop. false lets them go back or finish normally. A null URL always
     * gives false.
     */
    public boolean alertDialogForExit() {
        String url = webView.getUrl();
        if (url != null && (url.contains("/Consultation/") || url.contains("/EditConsultation/"))) {
            new AlertDialog.Builder(SwipeWebAcitivty.this).setMessage("退出此次编辑?").setPositiveButton("退出",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setNegativeButton("取消", null).show();
            return true;
        } else if (url != null && url.contains("/PatientsPay/")) {
            // On patient payment pages the back action is handed to the page's
            // patientPayBackPressed handler and the activity stays open.
            webView.callHandler("patientPayBackPressed", "11", (data) -> {

            });
            return true;
        } else if (url != null && url.contains("/#/AnswerQDailyAnswerPage/") && (url.endsWith("/1/0/0") ||
                url.endsWith("/1/1/0") || url.endsWith("/1/2/0"))) {
            // With forceAnswerExit set, this branch falls through to return false, so the caller
            // goes back or finishes with no prompt.
            if (forceAnswerExit) {//前端发送指令后忽略退出提示
            } else {
                new AlertDialog.Builder(SwipeWebAcitivty.this).setMessage("退出将丢失本次答题记录，确定退出?").setPositiveButton("退出",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).setNegativeButton("取消", null).show();
                return true;
            }
        } else if (url != null && (url.contains("/#/AnswerQDailyReslutPage/") || url.contains("/#/AnswerQWeekReslutPage/") ||
                url.contains("/#/AnswerQSpecialReslutPage/"))) {
            // Answer result pages finish at once, skipping both WebView history and
            // ignoreUrlHistory.
            finish();
            return true;
        }
        return false;
    }

    public void goToLogin() {
        AppNavigator.goLogin(this, 0, null);
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(View v) {
        // Same order as onBackPressed: exit check, then ignoreUrlHistory, then WebView history,
        // and finish when there is none.
        int id = v.getId();
        if (id == R.id.im_go_back) {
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
        } else if (id == R.id.im_share || id == R.id.tv_whole_share) {
            hShare();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unlike onBackPressed and the go-back button, this path does not check ignoreUrlHistory.
        // After finish it falls through to super.
        if (item.getItemId() == android.R.id.home) {
            if (alertDialogForExit()) {
                return true;
            }
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void hShare() {
        // Pages under AppConfig.mainUrl are asked for their share data through the shareDoc
        // handler. The reply is nested JSON whose param string holds the ShareModel, and missing
        // fields get fallbacks before sharing.
        if (!StringUtils.isEmpty(webView.getUrl()) && webView.getUrl().contains(AppConfig.mainUrl)) {
            webView.callHandler("shareDoc", "11", (data) -> {
                Param param = JSON.parseObject(data, Param.class);
                ShareModel shareModel = JSON.parseObject(param.param, ShareModel.class);
                // An image counts only if it contains "http". Anything else, including null, gets
                // the default icon URL.
                if (shareModel.getImage() != null && shareModel.getImage().contains("http")) {
                    shareModel.setImageUrl(shareModel.getImage());
                } else {
                    shareModel.setImageUrl("http://cdn.example/Icon-40@3x.png");
                }
                if (StringUtils.isEmpty(shareModel.getTitle())) {
                    // Appending "" turns a null page title into the text "null", so the fixed name
                    // below is used only for an empty title, not a null one.
                    shareModel.setTitle(webView.getTitle() + "");
                    if (StringUtils.isEmpty(shareModel.getTitle())) {
                        shareModel.setTitle("肿瘤医生");
                    }
                }
                if (StringUtils.isEmpty(shareModel.getUrl())) {
                    shareModel.setUrl(webView.getUrl() + "");
                }
                if (StringUtils.isEmpty(shareModel.getText())) {
                    shareModel.setText("与全世界的肿瘤医生一起工作、学习、交流。");
                }
                showShare(shareModel);
            });
        } else {
            // Pages outside mainUrl are not asked. Title and URL come from the WebView, and the
            // image and text are fixed defaults.
            PageTrackManager.getInstance().offerH5Page(SwipeWebAcitivty.this, webView.getUrl());
            ShareModel shareModel = new ShareModel();
            shareModel.setTitle(webView.getTitle() + "");
            shareModel.setUrl(webView.getUrl() + "");
            shareModel.setImageUrl("http://cdn.example/Icon-40@3x.png");
            shareModel.setText("与全世界的肿瘤医生一起工作、学习、交流。");
            showShare(shareModel);
        }
    }

    public void showShare(final ShareModel shareModel) {
        // The current URL is handed to PageTrackManager before sharing. Nothing is shared once
        // bridgeHelper is null after onDestroy.
        PageTrackManager.getInstance().offerH5Page(SwipeWebAcitivty.this, webView.getUrl());
        if (bridgeHelper != null) {
            bridgeHelper.showShare(shareModel);
        }
    }

    public void addImageClickListner() {
        // 遍历所有的img节点，并为其设置空的onclick函数
        WebView ww = webView;
        // Gives every img element an empty onclick handler, then attaches the Sensors Data SDK to
        // this WebView. It is called from onProgressChanged when a load reaches 100.
        String jsUrl = "javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {      }  }})()";
        ww.loadUrl(jsUrl);
        SensorsDataAPI.sharedInstance().showUpWebView(ww, false);
    }

    public void doShowCloseAllWebPage() {
        if (closeAllButton != null) {
            closeAllButton.setVisibility(View.VISIBLE);
        }
    }

    //跳转到个人中心
    private void openDoctorProfile(int mDoctorId) {
        // Any versionCode other than 1 sends the user to login instead of the profile.
        if (AppConfig.versionCode != 1) {
            AppNavigator.goLogin(this, 0, null);
            return;
        }
        int doctorId = 0;
        try {
            // A missing or non-numeric stored userId leaves doctorId at 0.
            doctorId = Integer.parseInt(PreferenceStore.getString("userId"));
        } catch (NumberFormatException e) {

        }
        Intent intent = new Intent(this, PersonalInfoActivity.class);
        // When the ids match, the stored user's id is passed. Otherwise the given id is passed.
        if (doctorId == mDoctorId) {
            intent.putExtra("doctorId", Integer.parseInt(PreferenceStore.getString("userId")));
        } else {
            intent.putExtra("doctorId", mDoctorId);
        }

        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The exit check runs first, so a prompt or a page-side handler takes priority over
        // ignoreUrlHistory and history navigation.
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

    /**
     * 保存ImageBase64
     *
     * @param imgStr
     */
    public void doDownLoadBase64Pic(String imgStr) {
        // A null or empty string only shows a toast and returns.
        if (TextUtils.isEmpty(imgStr)) {
            ToastUtils2.show(this, "图片null");
            return;
        }
        // Only the first matching prefix among png, jpeg and jpg is stripped. Any other string is
        // decoded as is, so raw base64 without a data-URL prefix also works.
        if (imgStr.contains("image/png;base64")) {
            imgStr = imgStr.replace("data:image/png;base64,", "");
        } else if (imgStr.contains("image/jpeg;base64")) {
            imgStr = imgStr.replace("data:image/jpeg;base64,", "");
        } else if (imgStr.contains("image/jpg;base64")) {
            imgStr = imgStr.replace("data:image/jpg;base64,", "");
        }
        try {
            // Malformed base64 makes decode throw, and the catch shows it as a toast. Bytes that
            // are not an image leave bitmap null before checkCanSaveBase64Img runs.
            byte[] data = Base64.decode(imgStr.getBytes(), Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            checkCanSaveBase64Img();
        } catch (Exception e) {
            ToastUtils2.show(this, e.toString());

        }
    }

    public void setArticleBottomBarVisibility(boolean visible) {
        if (articleBottomBar != null) {
            // The secondary bar is hidden whatever the argument, so only the main bar follows
            // visible.
            articleBottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (articleBottomBarSecondary != null) {
            articleBottomBarSecondary.setVisibility(View.GONE);
        }
    }

    //埋点事件
    public <T> void trackH5BuriedPointSetPageContent(String dataKey, T data) {
        // Builds the same shape the page sends to the BuriedPoint handler, with method
        // setPageContent and type SA, and sends it through the page's BuriedPoint handler.
        // Example: key "X" with data d becomes Gson JSON holding key, method, type and data. The
        // page's reply is ignored.
        BuriedPoint object = new BuriedPoint<T>();
        object.data = data;
        object.key = dataKey;
        object.method = "setPageContent";
        object.type = "SA";
        Gson gson = new Gson();
        String setPageContent = gson.toJson(object);
        webView.callHandler("BuriedPoint", setPageContent, (function) -> {
        });
    }

    //通知H5动态发布完成
    public void onEventMainThread(DongTaiReleasedEvent event) {
        // Tells the page that a post finished publishing, with the fixed payload "11", and ignores
        // the reply.
        webView.callHandler("releaseDongTaiFinished", "11", (data) -> {

        });
    }

    public void onEventMainThread(NormalFileDownLoadedEvent event) {
        // Only non-picture downloads show the success toast. Picture downloads are silent here.
        if (!event.isPic) {
            ToastUtils2.show(SwipeWebAcitivty.this, "已经下载成功!");
        }
    }

    public void onEventMainThread(RefreshOpenClassEvent event) {
        // Type 3 checks payment before notifying the page, and any other type notifies at once.
        if (event.type == 3) {
            // With no stored trade number, the page is notified after 1000 ms without asking the
            // server.
            if (StringUtils.isEmpty(AppConfig.deviceModel)) {
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyBuyOpenClassSucceed(event.classType);
                    }
                }, 1000);
                return;
            }
            LYHGetWechatPayResultRequest lyhGetWechatPayResultRequest = new LYHGetWechatPayResultRequest();
            lyhGetWechatPayResultRequest.head = AppNavigator.getHead();
            // The stored AppConfig.deviceModel value is sent as outTradeNo.
            lyhGetWechatPayResultRequest.outTradeNo = AppConfig.deviceModel;
            HttpsRequestUtils.postJson(this, lyhGetWechatPayResultRequest, new OnHttpResultListener() {
                @Override
                public void onResult(int code, String msg, JSONObject obj) {
                    if (code == 0) {
                        LYHGetWechatPayResultResponse respo = JSON.parseObject(msg, LYHGetWechatPayResultResponse.class);
                        // ack 0 with status "1" notifies the page, and ack 0 with any other status
                        // shows a failure toast. ack 1 with errorcode 12 posts SilenceLoginEvent.
                        // Non-zero codes, a null response and other ack values do nothing.
                        if (respo != null && respo.responseStatus.ack == 0) {
                            if (TextUtils.equals(respo.status, "1")) {
                                notifyBuyOpenClassSucceed(event.classType);
                            } else {
                                ToastUtils2.show(SwipeWebAcitivty.this, "支付失败");
                            }
                        } else if (respo != null && 1 == respo.responseStatus.ack && 12 == respo.responseStatus.errorcode) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            });
        } else {
            notifyBuyOpenClassSucceed(event.classType);
        }
    }

    private void notifyBuyOpenClassSucceed(int classType) {
        // The payload is built by concatenation, and the number becomes a string. Example:
        // classType 2 sends {"param": {"isSeries":"2"}}, and the page's reply is ignored.
        webView.callHandler("buyOpenClassSucceed", "{\"param\": {\"isSeries\":\"" + classType + "\"}}", (data) -> {
        });
    }
}
