/*
 * Shows a web page in the inherited web-view screen and adapts the toolbar to what loads. onCreate
 * reads the title, url and tool extras, starts the load, and registers a Detail bridge handler
 * that stores the article detail used by the correction button. The WebChromeClient set in initWeb
 * drives the number progress bar, switches the share and action buttons by page url and title, and
 * hosts full-screen video in a FullscreenHolder laid over the decor view. Page file pickers go to
 * selectImage, and onActivityResult hands the picked image Uri to whichever upload callback is
 * pending, then clears it.
 */
package com.zalralio.h_doctor.ui.newui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.bean.Param;
import com.zalralio.h_doctor.ktx.sensors.track.PageTrackManager;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailResponse;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.NewsCorrectionActivity;
import com.zalralio.h_doctor.ui.base.SwipeWeb2Activity;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import net.milazo.app.R;

import java.io.File;

public class FindWebActivity extends SwipeWeb2Activity {

    /**
     * Article detail parsed from the page's Detail bridge call. It stays null until the page sends
     * it, and the correction button does nothing while it or its basic part is null.
     */
    private LYHGetDocumentDetailResponse documentDetail;
    private ProgressBar loadingBar;
    private String url;
    /**
     * Pending upload callbacks: the single-Uri form is set by openFileChooser and the array form
     * by onShowFileChooser. onActivityResult answers one and resets it to null.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * selectImage sets this to a fresh timestamped png path under the app's external files folder.
     */
    String tempImagePath = "";
    /**
     * Request codes given to startActivityForResult. onActivityResult switches on them to choose
     * which upload callback to answer.
     */
    private final int requestCodeChooserLegacy = 1;
    private final int requestCodeChooser = 2;
    private NumberProgressBar progressBar5;
    /**
     * Set to "tool" when the intent has a tool extra. In that case onCreate gives the share button
     * no click listener.
     */
    private String toolMode;

    /**
     * A null result intent yields a null Uri instead of throwing, so callers only need to check
     * the Uri.
     */
    private Uri getDataFromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        return intent.getData();
    }

    /**
     * Passing true clears FLAG_FULLSCREEN, because the value under that mask is 0, and passing
     * false sets it. onShowCustomView passes false while video covers the screen, and
     * onHideCustomView passes true when it ends.
     */
    private void setWindowFullscreen(boolean isFullscreen) {

        int i = isFullscreen ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;

        getWindow().setFlags(i, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void exitFullscreen() {
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();

        // Only the full-screen bit is cleared; the other window flags keep their values.
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attributes);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private void enterFullscreen() {

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public String getRealFilePath(Uri contentUri) {

        if (null == contentUri) return null;
        String res = null;
        String scheme = contentUri.getScheme();
        if (scheme == null) {
            res = contentUri.getPath();
        } else if ("file".equals(scheme)) {
            res = contentUri.getPath();
        } else if ("content".equals(scheme)) {

            Cursor cursor = getContentResolver().query(contentUri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int columnIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                    if (columnIdx > -1) {
                        res = cursor.getString(columnIdx);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return res;
    }

    @Override
    public void hShare() {
        super.hShare();
    }

    @Override
    public void initView() {
        super.initView();
        // Set after super.initView, so the findViewById calls in onCreate for progress_bar and
        // progressbar resolve against activity_web.
        setContentView(R.layout.activity_web);
    }

    @Override
    public void initWeb() {

        super.initWeb();
        // This replaces any chrome client the base initWeb installed, so the WebView uses the
        // callbacks below.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // When no video view is showing there is nothing to undo.
                if (customView == null) {
                    return;
                }
                // Restores the normal window, removes the holder from the decor view and tells
                // WebView the custom view is gone. customView must be nulled, or the next
                // onShowCustomView would be refused.
                setWindowFullscreen(true);
                FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
                decorView.removeView(fullscreenContainer);
                fullscreenContainer = null;
                customView = null;
                customViewCallback.onCustomViewHidden();
                webView.setVisibility(View.VISIBLE);

            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                // The alert text is shown as a toast, and the default handler still runs
                // afterwards.
                ToastUtils2.show(getApplicationContext(), "" + message);
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar5.setProgress(newProgress);
                // At 100 the page counts as loaded: the bar hides and the buttons are set from the
                // url and title. Any lower value shows the bar again.
                if (newProgress == 100) {
                    progressBar5.setVisibility(View.GONE);
                    // Share is shown only for urls containing examplemed. The title checks that
                    // follow can hide it again.
                    if (view.getUrl().toString().contains("examplemed")) {
                        shareView.setVisibility(View.VISIBLE);
                    } else {
                        shareView.setVisibility(View.GONE);
                    }
                    if ("临床试验招募".equals(webView.getTitle())) {
                        shareView.setVisibility(View.GONE);
                    }
                    // For the article-detail title, the share button gives way to a correction
                    // button. onReceivedTitle does the same setup, so whichever of the two
                    // callbacks runs last leaves the button configured.
                    if ("文章详情".equals(webView.getTitle())) {
                        shareView.setVisibility(View.GONE);
                        actionView.setVisibility(View.VISIBLE);
                        actionView.setText("纠错");
                        actionView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (documentDetail == null) {
                                    return;
                                }
                                if (documentDetail.basic == null) {
                                    return;
                                }
                                Intent in = new Intent(com.zalralio.h_doctor.ui.newui.FindWebActivity.this, NewsCorrectionActivity.class);
                                in.putExtra("title", "" + documentDetail.basic.title);
                                // docId is unboxed with intValue, so the correction screen
                                // receives an int extra.
                                in.putExtra("docId", documentDetail.basic.docId.intValue());
                                startActivity(in);
                            }
                        });
                    }
                } else {
                    progressBar5.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title is read from the current history item rather than the title argument.
                // The toolbar keeps its old text when that title is empty.
                WebBackForwardList mWebBackForwardList = view.copyBackForwardList();
                WebHistoryItem mCurrentWebHistoryItem = mWebBackForwardList.getCurrentItem();
                if (mCurrentWebHistoryItem != null && titleView != null && !TextUtils.isEmpty(mCurrentWebHistoryItem.getTitle())) {
                    titleView.setText(mCurrentWebHistoryItem.getTitle());
                }
                if ("临床试验招募".equals(webView.getTitle())) {
                    shareView.setVisibility(View.GONE);
                }
                if ("文章详情".equals(webView.getTitle())) {
                    shareView.setVisibility(View.GONE);
                    actionView.setVisibility(View.VISIBLE);
                    actionView.setText("纠错");
                    actionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (documentDetail == null) {
                                return;
                            }
                            if (documentDetail.basic == null) {
                                return;
                            }
                            Intent in = new Intent(com.zalralio.h_doctor.ui.newui.FindWebActivity.this, NewsCorrectionActivity.class);
                            in.putExtra("title", "" + documentDetail.basic.title);
                            in.putExtra("docId", documentDetail.basic.docId.intValue());
                            startActivity(in);
                        }
                    });
                } else {
                    // Any other title hides the action button, including the browser-open action
                    // set up in onCreate.
                    actionView.setVisibility(View.GONE);
                }
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // Only one custom view is shown at a time. A second request is refused at once
                // through its own callback.
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }

                FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
                // The holder paints black and consumes touches, so the page underneath cannot be
                // tapped while the video covers it.
                fullscreenContainer = new FullscreenHolder(com.zalralio.h_doctor.ui.newui.FindWebActivity.this);
                fullscreenContainer.addView(view, fullScreenLayoutParams);
                decorView.addView(fullscreenContainer, fullScreenLayoutParams);
                customView = view;
                setWindowFullscreen(false);
                customViewCallback = callback;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Stores the callback and returns true, which tells WebView the app will deliver
                // the result. The result arrives later in onActivityResult under
                // requestCodeChooser.
                uploadMessageAboveL = filePathCallback;
                selectImage(requestCodeChooser);
                return true;
            }

            // A new request is ignored while a legacy callback is still pending. The one- and
            // three-argument forms below funnel into this one.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                if (uploadMessage != null) {
                    return;
                }
                uploadMessage = valueCallback;
                selectImage(requestCodeChooserLegacy);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                openFileChooser(valueCallback, "");
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                openFileChooser(valueCallback, acceptType);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing is answered when no upload callback is pending.
        if (uploadMessage == null && uploadMessageAboveL == null) {
            return;
        }
        switch (requestCode) {
            // The legacy path passes the Uri on as is, null included, then clears the callback so
            // a new chooser request can be accepted.
            case requestCodeChooserLegacy: {
                Uri uri = getDataFromIntent(data);
                if (uploadMessage == null) {
                    return;
                }
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
            }
            break;
            case requestCodeChooser: {
                try {
                    Uri uri = getDataFromIntent(data);


                    // A null Uri, as from a null result intent, is answered with an empty array,
                    // so the page's chooser ends with no file.
                    if (uri == null) {
                        uploadMessageAboveL.onReceiveValue(new Uri[]{});
                        uploadMessageAboveL = null;

                    } else if (uploadMessageAboveL != null) {
                        uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
                        uploadMessageAboveL = null;
                    }
                } catch (Exception e) {
                    // Any failure drops the callback without answering it.
                    uploadMessageAboveL = null;
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Placeholder text until onReceivedTitle or the title extra replaces it. The action button
        // starts hidden with a browser-open label, and clicking it runs hShare.
        titleView.setText("正在加载中...");
        actionView.setVisibility(View.GONE);
        actionView.setText("在浏览器中打开");

        actionView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hShare();
            }
        });
        closeAllWebPagesButton.setVisibility(View.GONE);
        shareView.setText("分享");
        if ("临床试验招募".equals(webView.getTitle())) {
            shareView.setVisibility(View.GONE);
        }
        // An intent title overrides the placeholder. Share stays hidden only for the recruitment
        // title, and the page's own title can change both later.
        if ( getIntent().hasExtra("title")) {
            String title = getIntent().getStringExtra("title");
            titleView.setText(""+title);
            if ("临床试验招募".equals(title)) {
                shareView.setVisibility(View.GONE);
            } else {
                shareView.setVisibility(View.VISIBLE);
            }
        } else {
            shareView.setVisibility(View.VISIBLE);
        }
        // url stays null without the extra and is still passed to doWebLoadUrl.
        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
        }
        if (getIntent().hasExtra("tool")) {
            toolMode = "tool";
        } else {
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showShare(null);
                }
            });
        }
        AppNavigator.doWebLoadUrl(webView, url);
        loadingBar = (ProgressBar) findViewById(R.id.progress_bar);
        // The spinner is hidden after 200 ms regardless of load state. After that, progress shows
        // on the NumberProgressBar that onProgressChanged updates.
        loadingBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingBar.setVisibility(View.GONE);
            }
        }, 200);
        progressBar5 = (NumberProgressBar) findViewById(R.id.progressbar);
        // The page hands over the article detail and, when on one of the app's own sites, gets the auth values back
        webView.registerHandler("Detail", new BridgeHandler() {

            // data is JSON whose param field holds the article detail as a JSON string, so it is
            // parsed twice. The auth reply is sent before parsing, and a parse failure leaves
            // documentDetail as it was.
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // The current url must pass isAppWebUrl; pages on other urls get no callback.
                    if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                        function.onCallBack("{auth1:"+AppConfig.auth+",auth2:"+AppConfig.auth2+"}");
                    }
                    final Param param = JSON.parseObject(data, Param.class);
                    documentDetail = JSON.parseObject(param.param, LYHGetDocumentDetailResponse.class);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(BaseItemBean event) {
        super.onEventMainThread(event);
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Black container for full-screen video. onTouchEvent returns true, so every touch that
     * reaches it is consumed.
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

    /**
     * Builds a unique temp path such as .../QWB/temp/<elapsedRealtime>.png, creating the folder if
     * needed and deleting any old file with that name. It then opens the gallery picker, and the
     * requestCode decides which callback onActivityResult answers.
     */
    @Override
    public void selectImage(int requestCode) {
        tempImagePath = getExternalFilesDir("QWB/temp").getPath();
        File f = new File(tempImagePath);
        if (!f.exists()) {
            f.mkdirs();
        }
        tempImagePath = tempImagePath + File.separator + SystemClock.elapsedRealtime() + ".png";
        f = new File(tempImagePath);
        if (f.exists()) {
            f.delete();
        }
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, requestCode);
    }

    @Override
    public void showShare(final ShareModel shareJson) {
        // Records the current page url for tracking before the dialog opens.
        PageTrackManager.getInstance().offerH5Page(this, webView.getUrl());
        ShareModel shareModel = null;
        // With no model, one is built from the page title, the url and fixed text. An empty title
        // falls back to a default name.
        if (shareJson == null) {
            String title = webView.getTitle();
            shareModel = new ShareModel();
            shareModel.setTitle("" + (StringUtils.isEmpty(title) ? "肿瘤医生" : title));
            shareModel.setUrl("" + webView.getUrl());
            shareModel.setText("我正在使用肿瘤资讯了解最新资讯..");
        } else {
            shareModel = shareJson;
        }
        // The event name is the template with TOOL replaced by the share title, so a title X gives
        // 发现_X_分享_Click.
        BuryUtils.aliBury(("发现_TOOL_分享_Click").replace("TOOL", shareModel.getTitle()));
        ShareDialog dialog = new ShareDialog(this);
        dialog.initShareParams(shareModel);
        dialog.show();
    }
}
