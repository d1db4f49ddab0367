/*
 * Shows a consultation web page whose address comes from the server's client config. onCreate
 * reads the consult type from the intent and calls getUrl, which posts a config request. On the
 * first item of type 48, getUrl builds url from its vstr plus the type and calls loadWebPage.
 * loadWebPage loads the url and installs a chrome client that drives the progress bar and title
 * and shows HTML5 fullscreen views in a black overlay on the decor view. The close button either
 * leaves the screen or steps back through web history.
 */
package com.zalralio.h_doctor.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.Constant.JumpConstant;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.ui.base.SwipeWebAcitivty;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Iterator;

import okhttp3.Call;
import okhttp3.MediaType;

public class ConsultActivity extends SwipeWebAcitivty  {
    private NumberProgressBar progressBar;// 进度条
    /**
     * Read from the intent, with -1 when the extra is absent, and appended to the config URL; a
     * value of 3 is sent as 4.
     */
    private int consultType;
    private TextView titleView;
    private ImageView closeButton;
    /**
     * Stays null until a config reply supplies it; loadWebPage runs only after that.
     */
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups need the activity_consult layout set by initView to be in place already.
        closeButton = (ImageView) findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.tv_title_middle);
        // The loading text remains if no config item matches; a network error replaces it with a
        // failure text.
        titleView.setText("正在加载中...");

        progressBar = (NumberProgressBar) findViewById(R.id.progressbar);
        consultType = getIntent().getIntExtra(JumpConstant.TO_CONSULT_DETAIL, -1);
        getUrl();

    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_consult);
    }

    private void loadWebPage() {
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {// 设置WebChromeClient
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // If no custom view is showing, there is nothing to undo.
                if (customView == null)
                    return;
                // Order: leave fullscreen, remove the overlay, clear both references, then tell
                // the page through the saved callback that the view is hidden.
                setFullscreen(true);
                FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
                decorView.removeView(customViewContainer);
                customViewContainer = null;
                customView = null;
                customViewCallback.onCustomViewHidden();
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);

                // Only one custom view is shown at a time; a second request is refused at once
                // through its own callback.
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                getWindow().getDecorView();
                FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
                // The view goes into a black FullscreenHolder laid over the whole decor view, and
                // the callback is kept for onHideCustomView.
                customViewContainer = new FullscreenHolder(ConsultActivity.this);
                customViewContainer.addView(view, FULL_SCREEN_PARAMS);
                decorView.addView(customViewContainer, FULL_SCREEN_PARAMS);
                customView = view;
                setFullscreen(false);
                customViewCallback = callback;
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                openFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback,
                                        String acceptType, String capture) {
                openFileChooser(valueCallback);
            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {// 载入进度改变而触发
                super.onProgressChanged(view, newProgress);
                // Progress runs from 0 to 100. At 100 the bar hides, and any later value below
                // 100, as when a new page starts, shows it again.
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    //延迟获取标题
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (webClient == null || webClient.pageTitle == null || TextUtils.isEmpty(webClient.pageTitle)) {
                                titleView.setText("");
                                return;
                            }
                            if (!webClient.pageTitle.contains("http") && !webClient.pageTitle.contains("https"))
                                titleView.setText(webClient.pageTitle);
                            else
                                titleView.setText("");
                        }
                    }, 700);
                    // Runs again each time a load reaches 100.
                    addImageClickListner();
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }

            }


            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }


        });


    }

    //--------------------------------获取url
    public void getUrl(){
        LYHGetClientConfigRequest request=new LYHGetClientConfigRequest();
        request.head=FunctionUtil.getHead(this);
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e,int id) {
                // On a network failure the title shows a load-failed text and no page is loaded.
                titleView.setText("加载失败");
            }

            @Override
            public void onResponse(String response,int id) {
                final LYHGetClientConfigResponse resp= JSON.parseObject(response, LYHGetClientConfigResponse.class);
                // Only the first config item with type 48 is used. If there is none, no page
                // loads and the title keeps its loading text.
                if (resp!=null&&resp.responseStatus.ack==0&&resp.items.size()>0){
                    Iterator<LYHClientConfigItem> iterator = resp.items.iterator();
                    while (iterator.hasNext()){
                        LYHClientConfigItem item = iterator.next();
                        if (item.type==48){
                            // Worked cases: consultType 3 becomes 4 and the url ends in 4; a type
                            // of 2 stays 2; a missing extra appends -1.
                            if (consultType==3){
                                consultType=4;
                            }
                            url=item.vstr+consultType;
                            loadWebPage();
                            break;
                        }
                    }
                }
            }
        });
    }


    /**
     * 全屏容器界面
     */
    static class FullscreenHolder extends FrameLayout {

        /**
         * The black background hides the page behind the fullscreen view.
         */
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        /**
         * Returning true consumes every touch on the overlay, so touches never reach the views
         * beneath it.
         */
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * 设置是否全屏
     *
     * @param exitFullscreen true 时清除全屏标志，false 时设置全屏标志
     */
    private void setFullscreen(boolean exitFullscreen) {
        // setFlags changes only the bits in the 1024 mask. A value of 0 clears that bit and 1024
        // sets it, leaving all other window flags as they were.
        int flags = exitFullscreen ? 0 : 1024;
        getWindow().setFlags(flags, 1024);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first for every view; this switch adds handling only for the close
        // button.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                // With ignoreUrlHistory the close button finishes at once. Otherwise it steps back
                // through web history and finishes only from the first page.
                if (ignoreUrlHistory) {
                    finish();
                } else {
                    if (webView.canGoBack())
                        webView.goBack();
                    else
                        finish();
                }
                break;
        }
    }



}
