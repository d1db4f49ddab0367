/*
 * Displays a web page in a bridge-enabled WebView, with a title bar, a share button and a brief
 * loading indicator. onCreate takes the URL from a VIEW intent's data or from a "url" extra,
 * decoding the extra when isFromMLink is 1. It then sets share visibility from the title and
 * extras and loads the page. A "Detail" bridge handler gives the page auth values and stores the
 * document detail payload the page sends back.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.bean.Param;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailResponse;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.SwipeWeb2Activity;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.net.URLDecoder;

import net.milazo.app.R;

@Deprecated
public class WebActivity extends SwipeWeb2Activity {


    private NumberProgressBar numberProgressBar;
    private String url;

    private String type;
    private String title;
    private LYHGetDocumentDetailResponse documentDetail;
    private ProgressBar progressBar3;

    private void showShare2(ShareModel shareModel) {
        if (shareBridgeHelper != null) {
            shareBridgeHelper.showShare(shareModel);
        }
    }

    /**
     * Explicit extras win here: "showShare" is checked first, then "showShareBt". With neither
     * present, the visibility set earlier in onCreate is kept.
     */
    private void updateShareVisibility() {
        boolean showShare = shareView.getVisibility() == View.VISIBLE;
        if (getIntent().hasExtra("showShare")) {
            showShare = getIntent().getBooleanExtra("showShare", true);
        } else if (getIntent().hasExtra("showShareBt")) {
            showShare = getIntent().getBooleanExtra("showShareBt", true);
        }
        if (showShare) {
            shareView.setVisibility(View.VISIBLE);
        } else {
            shareView.setVisibility(View.GONE);
        }

    }

    private void onShareClicked() {
        hShare();
    }

    /**
     * Decodes only when the isFromMLink extra parses to 1: the text is URL-decoded, then
     * Base64-decoded into the URL. Any other number returns the input unchanged, while a
     * non-numeric extra makes parseInt throw NumberFormatException.
     */
    private String decodeUrl(String url) {
        if (getIntent() != null &&
                !TextUtils.isEmpty(getIntent().getStringExtra("isFromMLink"))) {
            int isFromMLink = Integer.parseInt(getIntent().getStringExtra("isFromMLink"));
            if (isFromMLink == 1) {
                //url解码及进行base64解码
                String temp = URLDecoder.decode(url);
                byte[] data = Base64.decode(temp.getBytes(), Base64.DEFAULT);
                url = new String(data);
            }
        }
        return url;
    }

    @Override
    public void hShare() {
        super.hShare();

    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_web);
        progressBar = (NumberProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    public void initWeb() {
        title = getIntent().getStringExtra("title");
        if (!StringUtils.isEmpty(title)) {
            // The flag is set before super.initWeb so the base initialisation already sees it when
            // it runs.
            titleEnabled = false;
        }
        super.initWeb();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("肿瘤医生");
        actionView.setVisibility(View.GONE);
        actionView.setText("在浏览器中打开");
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                hShare();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if ("临床试验招募".equals(webView.getTitle())) {
            shareView.setVisibility(View.GONE);
        }
        Intent urlIntent = getIntent();
        // A VIEW intent supplies the URL from its data. If a "url" extra is also present, it is
        // read again further down and replaces that URL.
        if (urlIntent.getAction() != null && urlIntent.getAction().equals(Intent.ACTION_VIEW)) {
            Uri uri = urlIntent.getData();
            url = uri.toString();
        } else if (urlIntent.hasExtra("url")) {
            url = getIntent().getStringExtra("url");
            url = decodeUrl(url);
        }
        if (!StringUtils.isEmpty(title)) {
            titleView.setText(title + "");
            if ("临床试验招募".equals(title)) {
                shareView.setVisibility(View.GONE);
            }
        }
        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
            url = decodeUrl(url);
        }
        // For tool pages only the type is recorded, and the share view gets no click handler.
        if (getIntent().hasExtra("tool")) {
            type = "tool";
        } else {
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    onShareClicked();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        if (getIntent().hasExtra("from")) {
            if ("member".equals(getIntent().getStringExtra("from"))) {
                shareView.setVisibility(View.GONE);
            }
        }

        // Runs after the title and "from" checks, so the showShare extras can override their
        // hiding.
        updateShareVisibility();

        AppNavigator.doWebLoadUrl(webView, url);
        View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touch handling to the WebView itself.
                return false;
            }
        };
        webView.setOnTouchListener(mOnTouchListener);
        progressBar3 = (ProgressBar) findViewById(R.id.progress_bar);
        // This second progress bar is hidden 200 ms later, whatever the page's load progress.
        progressBar3.postDelayed(new Runnable() {

            @Override
            public void run() {
                progressBar3.setVisibility(View.GONE);
            }
        }, 200);

        webView.registerHandler("Detail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                try {
                    // Auth values are returned only while the current page URL passes
                    // AppNavigator.isAppWebUrl, but the incoming data is parsed either way. That
                    // data is JSON whose param field holds the detail JSON; parse errors are
                    // printed and otherwise ignored.
                    if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                        callback.onCallBack("{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}");
                    }
                    Param param = JSON.parseObject(data, Param.class);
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
    public void onEventMainThread(BaseItemBean bean) {
        super.onEventMainThread(bean);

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

}
