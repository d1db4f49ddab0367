/*
 * Shows one document, chosen by an integer id from the launching intent, as a header (title, date,
 * tags, summary and counts) above a WebView that holds its HTML body. initView reads the id and
 * sends the detail request, then finds the views and sets up the WebView. bindDocumentInfo, called
 * from the reply callback, fills views that initView assigns after the request has gone out. A
 * reply with ack 1 and error code 12 starts a silent login; its callback stores the new auth and
 * requests the document again. The title-bar action opens a share dialog, the transmit button
 * opens a recommend screen or login, and the lifecycle callbacks pause, resume and destroy the
 * WebView.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.models.LYHDocumentBasicInfo;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailResponse;
import com.zalralio.h_doctor.models.LYHMasterInfo;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHShareDocRequest;
import com.zalralio.h_doctor.models.LYHSilenceLoginRequest;
import com.zalralio.h_doctor.models.LYHSilenceLoginResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class CliniicTrialEmploymentActivity extends SimpleBaseActivity {
    private Intent intent;
    /**
     * Document id taken from the intent in initView; stays 0 when neither an int extra nor a
     * non-empty string extra is given. It feeds the detail request, the share link and the
     * recommend screen.
     */
    private int docId;

    private TextView  titleView3;

    private TextView titleTextView;
    private TextView actionView2;
    private TextView emptyView = null;

    private LinearLayout   summaryContainer;
    private TextView  timeView;
    private TextView collectCountView;
    private TextView commentCountView;
    private TextView tagView1;
    private TextView tagView2;
    private TextView  summaryView;

    /**
     * Shown at the end of initView; each branch of the detail callback can dismiss it once the
     * reply is handled.
     */
    private LoadingDialog loadingDialog;


    private FrameLayout webContainer;
    private WebView webView;

    /**
     * Stays null until a reply with ack 0 arrives. showShareDialog returns early while this or its
     * basic part is null.
     */
    private LYHGetDocumentDetailResponse detailResponse;
    /**
     * Filled by string concatenation, so a null title is stored as the text "null".
     */
    String titleText;


    List<LYHMasterInfo> masterInfos;

    private Button transmitButton;

    /**
     * Field initializer, so it is built once per activity instance from AppConfig.requestUrl as it
     * stands at construction.
     */
    public String shareUrlBase = AppConfig.requestUrl+ "/doc/detail?id=";

    /**
     * Logs the request as JSON, then posts it. In the callback, code 0 means the call itself
     * succeeded, and the reply is parsed again from msg into a typed response. The screen is bound
     * and the loading dialog dismissed only when ack is 0 and basic is present. The error-code
     * path and every failure path dismiss the dialog without binding.
     */
    private void fetchDocumentDetail(LYHGetDocumentDetailRequest r) {
        LogUtils.d("json", JSON.toJSONString(r));
        HttpsRequestUtils.postJson(r, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String msg, JSONObject response) {
                if(code == 0){
                    String json = JSON.toJSONString(response);
                    // The typed response comes from the msg text, not from the JSONObject
                    // argument. The null check below guards against a reply that parses to
                    // nothing.
                    LYHGetDocumentDetailResponse response1 = JSON.parseObject(msg,LYHGetDocumentDetailResponse.class);
                    if(response1!=null && response1.responseStatus.ack==0){
                        if(loadingDialog!=null)
                        {
                            if(loadingDialog.isShowing())
                            {
                            }
                        }
                        detailResponse = response1;
                        // Vote groups are adjusted in place before any binding, so later readers
                        // of detailResponse see the adjusted hasVoted values.
                        if(detailResponse.voteGroups!=null)
                        {
                            if( detailResponse.voteGroups.size()>= 0)
                            {
                                int size = detailResponse.voteGroups.size();
                                // endTime is in seconds, and the 1000L factor makes the product a
                                // long. For example, 2,000,000,000 s becomes 2,000,000,000,000 ms
                                // without int overflow, then is compared with the current epoch
                                // milliseconds.
                                for(int i=0;i<size;i++)
                                {
                                    // expired votes that were never cast are marked with 2
                                    if(detailResponse.voteGroups.get(i).endTime*1000L < System.currentTimeMillis() &&
                                            detailResponse.voteGroups.get(i).hasVoted==0)
                                        detailResponse.voteGroups.get(i).hasVoted = 2;
                                }
                            }
                        }
                        if(null!=response1.basic)
                        {
                            bindDocumentInfo();
                            if(loadingDialog!=null && loadingDialog.isShowing())
                                loadingDialog.dismiss();
                        }
                    }
                    else if(response1!=null && response1.responseStatus.ack==1 &&
                            12==response1.responseStatus.errorcode){
                        // Task id 1 makes the login callback call loadDocument on success, so this
                        // method runs again with the refreshed auth. The other two ids are passed
                        // as 0.
                        startSilenceLogin(1,0,0);
                        if(loadingDialog!=null && loadingDialog.isShowing())
                            loadingDialog.dismiss();

                    }else{
                        if(loadingDialog!=null)
                        {
                            if(loadingDialog.isShowing())
                                loadingDialog.dismiss();
                        }
                    }
                } else{
                    if(loadingDialog!=null)
                    {
                        if(loadingDialog.isShowing())
                            loadingDialog.dismiss();
                    }
                }

            }

        });
    }

    /**
     * Builds a fresh request each time from the current docId and the header returned by
     * AppNavigator.getHead. Called from initView and again after a successful silent login.
     */
    private void loadDocument() {
        LYHGetDocumentDetailRequest request = new LYHGetDocumentDetailRequest();
        request.head = AppNavigator.getHead(this);
        request.docId = docId;
        fetchDocumentDetail(request);
    }

    /**
     * The login reply is parsed with GsonParser from json.toString(). On ack 0 both auth values
     * are stored through AppNavigator.setAuth. Task ids 1 and 3 then reload the document. Any
     * other task id, a non-zero code or a non-zero ack leaves the screen as it is.
     */
    private void silenceLoginAndRetry(final LYHSilenceLoginRequest r, final int taskId, final int firstId,final int secondId) {
        HttpsRequestUtils.postJson(r, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String msg, JSONObject json) {
                if (code == 0) {
                    GsonParser<LYHSilenceLoginResponse> p = new GsonParser<LYHSilenceLoginResponse>(LYHSilenceLoginResponse.class);
                    LYHSilenceLoginResponse response = p.parse(json.toString());
                    if (code == 0 && response.responseStatus.ack == 0){
                        AppNavigator.setAuth(response.auth,response.auth2);
                        if (1 == taskId) {
                            loadDocument();
                        }else if(3 == taskId) {
                            loadDocument();
                        }
                    }
                }
            }

        });
    }


    /**
     * Only builds the login request header; the taskId passed on decides what happens after a
     * successful login.
     */
    private void startSilenceLogin(int taskId, int firstId,int secondId) {
        LYHSilenceLoginRequest r = new LYHSilenceLoginRequest();
        r.head = AppNavigator.getHead(this);
        silenceLoginAndRetry(r, taskId, firstId,secondId);
    }


    /**
     * Sets up the WebView created in initView, so it must run after that view exists. JavaScript,
     * DOM storage and the database are enabled, along with file access, zoom support and a wide
     * viewport with overview mode.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setBlockNetworkImage(false);

        // A long press on an image, or on a link that wraps an image, opens PictureActivity with
        // the image URL in the "url" extra and records a tracking event. Returning true marks
        // every long press as handled, whether or not an image was hit.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView wv = (WebView) v;
                WebView.HitTestResult result = wv.getHitTestResult();

                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || // 如果是图片类型或者是带有图片链接的类型
                        result.getType() == WebView.HitTestResult.IMAGE_ANCHOR_TYPE ||
                        result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 获取图片的路径
                    String saveImgUrl = result.getExtra();
                    Intent intent = new Intent(CliniicTrialEmploymentActivity.this, PictureActivity.class);
                    intent.putExtra("url", saveImgUrl);
                    startActivity(intent);
                    AppNavigator.setBuriedData(CliniicTrialEmploymentActivity.this,1,18,"资讯详情点击图片",5,"CliniicTrialEmploymentActivity");

                }
                return true;
            }
        });

        webSettings.setUseWideViewPort(true);

        webView.requestFocus();

        // Every link navigation is kept inside this same WebView. The URL is first passed to the
        // Sensors Data JS hook helper and then loaded; returning true tells the WebView the app
        // has handled the navigation.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                JSHookAop.loadUrl(webView, url);
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
            {
                // Cancelling the handler stops any load whose certificate check fails instead of
                // proceeding with it.
                handler.cancel() ;
            }

        });
    }

    /**
     * Fills the header from detailResponse.basic and property, then loads the first content entry
     * into the WebView. It is called only from the detail callback, after basic has been checked
     * for null.
     */
    private void bindDocumentInfo() {
        LYHDocumentBasicInfo documentBasicInfo = detailResponse.basic;
        titleView3.setText(documentBasicInfo.title);
        titleText = ""+documentBasicInfo.title;

        // releaseTime is in seconds, hence the 1000L factor. The date is formatted in the default
        // time zone.
        Date d =  new Date(documentBasicInfo.releaseTime * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        // Parsing the month as an int drops its leading zero. For example, 5 March formats as
        // "03月05日": substring(0, 2) gives "03", which becomes 3, and substring(2) gives "月05日", so
        // the view shows "3月05日". The day keeps its zero.
        int month = Integer.parseInt(sdf.format(d).substring(0, 2));
        timeView.setText(month + sdf.format(d).substring(2));
        // Two or more labels show the first two. One label shows it and keeps the second view
        // INVISIBLE, so its space stays reserved. No labels hides both the same way.
        if(detailResponse.basic.labels.size()>=2)
        {
            tagView1.setText(""+detailResponse.basic.labels.get(0).name);
            tagView2.setText(""+detailResponse.basic.labels.get(1).name);
            tagView1.setVisibility(View.VISIBLE);
            tagView2.setVisibility(View.VISIBLE);
        }
        else if(detailResponse.basic.labels.size()==1)
        {
            tagView1.setText(""+detailResponse.basic.labels.get(0).name);
            tagView2.setText("");
            tagView1.setVisibility(View.VISIBLE);
            tagView2.setVisibility(View.INVISIBLE);
        }
        else
        {
            tagView1.setVisibility(View.INVISIBLE);
            tagView2.setVisibility(View.INVISIBLE);
        }

        // A null or empty summary removes both the text and its container with GONE, so the layout
        // closes the gap.
        if(documentBasicInfo.summary==null || documentBasicInfo.summary.length()==0){
            summaryView.setVisibility(View.GONE);
            summaryContainer.setVisibility(View.GONE);
        } else{
            summaryView.setVisibility(View.VISIBLE);
            summaryContainer.setVisibility(View.VISIBLE);
            summaryView.setText(documentBasicInfo.summary);
        }

        // A count of zero removes its view. Otherwise the count is formatted into the string
        // resource, and the view keeps whatever visibility the layout gives it.
        if(detailResponse.property.collectCount == 0){
            collectCountView.setVisibility(View.GONE);
        }else{
            collectCountView.setText(String.format(getResources().getString(R.string.collect_number),detailResponse.property.collectCount));
        }
        if(0 == detailResponse.property.commentCount){
            commentCountView.setVisibility(View.GONE);
        }else{
            commentCountView.setText(String.format(getResources().getString(R.string.comment_number),detailResponse.property.commentCount));
        }

        // Page template for String.format, with the document HTML put in at %1$s inside the body.
        // The content is passed as an argument, so any % characters within it are not read as
        // format codes.
        final String css = "<html> \n" +
                "<head> \n" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"> \n" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"> \n" +
                "<meta content=\"always\" name=\"referrer\"> \n" +
                "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=0\"> \n" +
                "<link href=\""+ AppConfig.cssLink+
                "</head> \n" +
                "<body>%1$s</body> \n" +
                "</html>";
        List<String> contentList = documentBasicInfo.contents;
        // Only the first entry of contents is shown; a null or empty list leaves the WebView
        // without a page.
        if(null != contentList && contentList.size() > 0){
            final WebView webView = this.webView;
            final String result = String.format(css,documentBasicInfo.contents.get(0));
            // The Sensors Data hook receives the same arguments first, as with the URL loads in
            // initWebView. The page is then loaded with no base URL.
            JSHookAop.loadDataWithBaseURL(webView, null, result, "text/html", "utf-8", null);
            webView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
        }
        LogUtils.d("css",""+css);
    }

    /**
     * Uses getRequestHead rather than the getHead used by the other requests. A toast is shown
     * only when the call returns code 0, and nothing is shown on failure.
     */
    private void shareDocument() {
        LYHRequest r = new LYHShareDocRequest();
        r.head = AppNavigator.getRequestHead(this);
        HttpsRequestUtils.postJson(r, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String msg, JSONObject json) {
                if (code == 0) {
                    ToastUtils2.show(CliniicTrialEmploymentActivity.this, "分享成功");
                }
            }
        });
    }


    /**
     * Needs a bound detail response. Text is set only for a non-empty summary and an image only
     * for a non-empty picurl. Title and URL are always set, with the URL built from shareUrlBase
     * and docId.
     */
    private void showShareDialog(){
        if (detailResponse == null || detailResponse.basic == null) {
            return;
        }
        ShareDialog dialog = new ShareDialog(this);
        ShareModel shareModel = new ShareModel();
        String summary = detailResponse.basic.summary;
        if(summary != null && summary.length() != 0){
            shareModel.setText(detailResponse.basic.summary);
        }
        shareModel.setTitle(detailResponse.basic.title);
        // The share link is AppConfig.requestUrl + "/doc/detail?id=" + docId.
        shareModel.setUrl(shareUrlBase+docId);
        if(!TextUtils.isEmpty(detailResponse.basic.picurl)){
            shareModel.setImageUrl(detailResponse.basic.picurl);
        }
        dialog.initShareParams(shareModel);
        dialog.show();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_clinic_trial_employment);
        intent = getIntent();

        // The id is read as an int first, and a string extra is the fallback. For example, an
        // intent carrying "docId" as the string "57" gives 0 from getIntExtra (the default on a
        // type mismatch), so parseInt gives 57. A non-numeric string throws NumberFormatException
        // here.
        docId = intent.getIntExtra("docId", 0);
        if (docId == 0 && !TextUtils.isEmpty(intent.getStringExtra("docId"))) {
            docId = Integer.parseInt(intent.getStringExtra("docId"));
        }
        // The request goes out before any view is looked up. The header views used by
        // bindDocumentInfo are assigned in the lines that follow.
        loadDocument();
        titleTextView = (TextView) findViewById(R.id.tv_title);
        actionView2 = (TextView) findViewById(R.id.tv_action);
        titleTextView.setText(R.string.clinic_volunteer_employment);
        actionView2.setText("分享");
        actionView2.setOnClickListener(this);
        titleView3 = (TextView) findViewById(R.id.article_title);
        summaryView = (TextView) findViewById(R.id.hundred_word_digest_TV);
        summaryContainer = (LinearLayout) findViewById(R.id.hundred_word_digest);
        webContainer = (FrameLayout) findViewById(R.id.web_container);
        // The WebView is built in code with the application context and placed in the container,
        // which lets onDestroy detach it before destroying it.
        webView = new WebView(getApplicationContext());
        webContainer.addView(webView);
        timeView = (TextView) findViewById(R.id.ask_time);
        collectCountView =(TextView) findViewById(R.id.collect_num);
        commentCountView = (TextView) findViewById(R.id.comment_num);
        tagView1 = (TextView) findViewById(R.id.tv_tag1);
        tagView2 = (TextView) findViewById(R.id.tv_tag2);

        transmitButton = (Button) findViewById(R.id.btn_transmit);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(true);
        loadingDialog.setText("正在加载中。。");
        // The dialog is cancelable, so the user can dismiss it before the reply arrives.
        loadingDialog.show();

        initWebView();
        masterInfos = new ArrayList<>();
        // The transmit button is made visible 500 ms later through a post on the button itself.
        transmitButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                transmitButton.setVisibility(View.VISIBLE);
            }
        }, 500);
        transmitButton.setOnClickListener(this);
    }

    /**
     * The base class handles the click first. Transmit goes to RecommendSufferActivity with docId
     * only when AppConfig.versionCode is 1, and otherwise to login; the title action opens the
     * share dialog. Every click, matched or not, is then reported to Sensors Data.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_transmit:
                if (AppConfig.versionCode ==1){
                    final Intent intent = new Intent(CliniicTrialEmploymentActivity.this, RecommendSufferActivity.class);
                    intent.putExtra("docId", docId);
                    startActivity(intent);
                }else {
                    AppNavigator.goLogin(CliniicTrialEmploymentActivity.this,0,null);
                }
                break;

            case R.id.tv_action:
                showShareDialog();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Hides the zoom buttons for the WebView, detaches the WebView from its container and then
     * destroys it, in that order.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZoomButtonsController zoom_controll
                = new ZoomButtonsController(webView);
        zoom_controll.setVisible(false);
        webContainer.removeAllViews();
        webView.destroy();
    }

    @Override
    public void onPause() {
        // pauseTimers affects every WebView in the app process, not only this one, so onResume
        // must call resumeTimers to undo it.
        super.onPause();
        webView.onPause();
        webView.pauseTimers();                                     //小心这个！！！暂停整个 WebView 所有布局、解析、JS。
        // The Umeng page name recorded here must match the one passed to onPageStart in onResume,
        // so the start and end events pair up.
        MobclickAgent.onPageEnd("PatientInfoDetailActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();  //恢复
        MobclickAgent.onPageStart("PatientInfoDetailActivity");
    }

    @Override
    public void onStart() {

        super.onStart();
    }
}
