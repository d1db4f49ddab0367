/*
 * Shows a document's comment page inside the swipe web screen. initView reads a direct page URL,
 * the document id and a comment count from the intent; onCreate then hides the back and share
 * buttons, shows a loading title and starts loading. A passed URL is loaded as it is, and without
 * one the client config is fetched and the URL is built from its type 49 item.
 */
package com.zalralio.h_doctor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SwipeWebActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import net.milazo.app.R;

public class CommentListActivity extends SwipeWebActivity {

    /**
     * When non-empty this URL is loaded directly and the client config request is skipped.
     */
    private String conferenceDetailUrl;
    /**
     * Appended to the config item's vstr to form the page URL; defaults to 0 when the extra is
     * missing.
     */
    private int docId;
    private int commentCount;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_commmentlist);
        Intent intent = getIntent();
        conferenceDetailUrl = intent.getStringExtra("conferenceDetailUrl");
        docId = intent.getIntExtra("docId", 0);
        commentCount = intent.getIntExtra("commentCount", 0);
    }

    /**
     * Loads into the inherited webView through AppNavigator.
     */
    public void loadUrl(String url) {
        AppNavigator.doWebLoadUrl(webView, url);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //显示遮罩，加载中
        showLoading();
        //异步获取地址并加载
        loadPageUrl();
    }

    /**
     * The FLAG_FULLSCREEN mask limits the change to that one flag: passing true clears it and
     * passing false sets it.
     */
    private void setFullScreenFlag(boolean isFullScreen) {
        int flag = isFullScreen ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void showLoading() {
        goBackButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        // Rebinds the inherited progressBar to this layout's progress view.
        progressBar = (NumberProgressBar) findViewById(R.id.progressbar);
        titleView.setText("加载中...");
    }

    private void loadPageUrl(){

        if(!TextUtils.isEmpty(this.conferenceDetailUrl)){
            loadUrl(conferenceDetailUrl);
            return;
        }
        LYHRequest lyhRequest = new LYHGetClientConfigRequest();
        lyhRequest.head = AppNavigator.getHead(this);

        HttpsRequestUtils.postJson(lyhRequest, (statusCode, response, responseJson) -> {
            if(statusCode == 0){
                LYHGetClientConfigResponse lyhResponse = JSON.parseObject(response, LYHGetClientConfigResponse.class);
                // Only the first item of type 49 is used; if none matches, nothing loads and the
                // loading title stays. For example, docId 42 is appended to that item's vstr as
                // the text 42.
                if(lyhResponse.responseStatus.ack == 0 && lyhResponse.items.size() > 0){
                    for (LYHClientConfigItem item : lyhResponse.items) {
                        if (item.type == 49) {
                            String url = item.vstr + docId;
                            loadUrl(url);
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Black container that returns true from onTouchEvent, so it consumes every touch it receives.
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

}
