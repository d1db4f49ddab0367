/*
 * Shows an exam web page inside a swipeable web screen, loading the address that initView reads
 * from the "loadUrl" extra. Both the hardware back key and the toolbar home button go through
 * confirmExit. confirmExit checks whether the page currently open is a question-bank page on one
 * of the three configured hosts, and asks for confirmation before leaving such a page. The share
 * button asks the page for share data over the JS bridge. Any missing fields are filled from the
 * web view or from fixed defaults, and the result is handed to ShareDialog.
 */
package com.zalralio.h_doctor.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.Param;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.SwipeWebActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

public class ExamListItemDetailActivity extends SwipeWebActivity {

    /**
     * Address taken from the launching intent's "loadUrl" extra. It is null when the extra is
     * absent, and onCreate passes it to the loader unchanged.
     */
    private String loadUrl;

    /**
     * 退出时三种情况确认
     */
    private void confirmExit() {
        // With no URL loaded yet, the inherited back behaviour applies.
        String url = webView.getUrl();
        if (url == null) {
            super.onBackPressed();
            return;
        }
        // A page counts as an exam in progress only when both the host prefix and the
        // "#/QuestionBank" fragment appear. For example, mainUrl + "#/QuestionBank/2" triggers the
        // dialog, while mainUrl + "#/Home" falls through to the default back behaviour.
        boolean is_ready_exam_demo = url.contains(AppConfig.demoMainUrl) && url.contains("#/QuestionBank");
        boolean is_ready_exam_pre = url.contains(AppConfig.preMainUrl) && url.contains("#/QuestionBank");
        boolean is_ready_exam = url.contains(AppConfig.mainUrl) && url.contains("#/QuestionBank");
        if (is_ready_exam || is_ready_exam_pre || is_ready_exam_demo) {
            // With finishOnBack set, the dialog is skipped and the page closes at once.
            if(finishOnBack){
                finish();
                return;
            }
            // The dialog cannot be cancelled, so tapping outside it or pressing back does not
            // close it. Confirming steps back through the web history while there is any, and
            // finishes the screen otherwise.
            new AlertDialog.Builder(this).setTitle("现在离开将失去挑战资格")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (finishOnBack) {
                                finish();
                            } else {
                                if (webView.canGoBack()) {
                                    webView.goBack();
                                } else {
                                    finish();
                                }
                            }
                            SensorsDataAutoTrackHelper.trackDialog(dialog, whichButton);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    })
                    .setCancelable(false)
                    .create().show();
            // Returning here keeps super.onBackPressed from also running, which would leave the
            // screen while the dialog is still open.
            return;
        }
        super.onBackPressed();
    }

    /**
     * 分享对话框
     *
     * @param shareModel
     */
    private void showShareDialog(ShareModel shareModel) {
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.initShareParams(shareModel);
        shareDialog.show();
    }

    private void shareDocument() {
        // The page's reply arrives as a JSON string holding a Param. Param's param field is itself
        // a JSON string, which is parsed a second time into a ShareModel.
        webView.callHandler("shareDoc", "11", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Param param = JSON.parseObject(data, Param.class);
                ShareModel shareModel = param == null ? null : JSON.parseObject(param.param, ShareModel.class);
                if (shareModel == null) {
                    shareModel = new ShareModel();
                    shareModel.setTitle(webView.getTitle());           //标题
                    // Concatenating with "" turns a null URL into the text "null" rather than a
                    // null value.
                    shareModel.setUrl("" + webView.getUrl());               //url
                    shareModel.setText("与全世界的肿瘤医生一起工作、学习、交流。");
                }
                // An image is used only when its value contains "http"; anything else falls back
                // to the fixed icon address.
                if (shareModel.getImage() != null && shareModel.getImage().contains("http"))
                    shareModel.setImageUrl(shareModel.getImage());
                else
                    shareModel.setImageUrl("http://static.example/Icon-40@3x.png");

                // A null page title stays empty here, so the default title applies.
                if (StringUtils.isEmpty(shareModel.getTitle())) {            //防止没有拿到网页的title，设置默认值
                    shareModel.setTitle(webView.getTitle());
                    if (StringUtils.isEmpty(shareModel.getTitle())) {
                        shareModel.setTitle("肿瘤医生");
                    }
                }

                // These checks also cover a page that returned a model with only some fields set.
                if (StringUtils.isEmpty(shareModel.getUrl())) {         //防止没有拿到网页的url
                    shareModel.setUrl("" + webView.getUrl());
                }
                if (StringUtils.isEmpty(shareModel.getText())) {         //防止没有拿到描述
                    shareModel.setText("与全世界的肿瘤医生一起工作、学习、交流。");
                }
                showShareDialog(shareModel);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // The layout is set after super.initView, so it replaces whatever content the base class
        // set.
        setContentView(R.layout.activity_exam_list);
        loadUrl = getIntent().getStringExtra("loadUrl");
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the toolbar action text and hides the extra back icon, leaving the share button
        // as the only toolbar action handled here.
        actionView.setText("");
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        progressBar = (NumberProgressBar) findViewById(R.id.progressbar);
        AppNavigator.doWebLoadUrl(webView, loadUrl);

        shareButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                shareDocument();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is routed through the same exit check as the back key. The method
        // returns true for every item, so all menu selections count as consumed.
        if (item.getItemId() == android.R.id.home) {//左上角返回事件
            confirmExit();
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return true;
    }
}
