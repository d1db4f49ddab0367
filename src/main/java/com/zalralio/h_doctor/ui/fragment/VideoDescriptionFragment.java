/*
 * Shows the text side of a document or lecture video: title, keyword tags, the related series,
 * release time, the first columnist with a subscribe button, the first speaker's profile, the
 * summary and the HTML body in a WebView. The response travels as a Serializable in the arguments
 * bundle. newInstance stores it, onCreate reads it back, and onViewCreated binds it through
 * initData and then bindDocument once the views and the WebView exist. The WebView is built in
 * code, added to fl_container and paused, resumed and destroyed with the fragment. Tapping
 * subscribe flips the columnist's flag and sends it through updateSubscribe.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.flowLayout.FlowLayout;
import com.zalralio.h_doctor.flowLayout.TagFlowLayout;
import com.zalralio.h_doctor.flowLayout.TagAdapter;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.models.LYHDocumentBasicInfo;
import com.zalralio.h_doctor.models.LYHEventSummary;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailResponse;
import com.zalralio.h_doctor.models.LYHLabelInfo;
import com.zalralio.h_doctor.models.LYHSetUserConfigRequest;
import com.zalralio.h_doctor.models.LYHSetUserConfigResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.LogUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * 资料，讲课视频的文字简介
 */
public class VideoDescriptionFragment extends BaseFragment {

    private LYHGetDocumentDetailResponse document;
    /**
     * Full HTML page last built by bindDocument, with the first body string inserted.
     */
    private String htmlContent;

    private TextView titleView;
    private TextView tag1View;
    private TextView tag2View;
    private FrameLayout seriesLayout;
    private TextView seriesNameView;
    private TextView authorNameView;
    private TextView educationView;
    private TextView departmentView;
    private TextView hospitalView;
    private ImageView authorImage;
    private TextView descriptionView;
    private TextView classDescriptionView;
    private TextView infoView;
    private FrameLayout columnLayout;
    private TextView columnNameView;
    private TextView subscribeView;
    private TextView releaseTimeView;
    private boolean visible;
    /**
     * Looks up view3 from the fragment's current root view on each call, so it only finds a view
     * while that root exists.
     */
    private View getDividerView() {
        return getView().findViewById(R.id.view3);
    }

    private TagFlowLayout tagLayout;
    private WebView webView;
    private FrameLayout webContainer;
    /**
     * Copied from the document's basic info in onCreate.
     */
    private int docId;


    /**
     * Wraps the first body string in a fixed page with a charset, a viewport and a stylesheet link
     * from AppConfig.cssLink, then loads it into the WebView. String.format puts the content where
     * the %1$s placeholder sits inside the body tag.
     */
    private void bindDocument(LYHGetDocumentDetailResponse content) {
        LYHDocumentBasicInfo basic = content.basic;
        String html = "<html> \n" +
                "<head> \n" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"> \n" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"> \n" +
                "<meta content=\"always\" name=\"referrer\"> \n" +
                "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=0\"> \n" +
                "<link href=\"" + AppConfig.cssLink + "" +
                "</head> \n" +
                "<body>%1$s</body> \n" +
                "</html>";

        // Only the first entry of contents is shown. A null or empty list skips the WebView load,
        // but the log and the tracking call below still run.
        List<String> bodyList = basic.contents;
        if (bodyList != null && bodyList.size() > 0) {
            htmlContent = String.format(html, basic.contents.get(0));
            LogUtils.d("doc", htmlContent);

            // The length counts the whole formatted page, template included. Past 400 characters
            // the WebView gets a minimum height of 80% of the screen height, for example 1600
            // pixels on a 2000-pixel screen.
            if (htmlContent.length() > 400) {
                webView.setMinimumHeight((int) (DisplayUtils.getScreenHeight(getContext().getApplicationContext()) * 0.8));
            }
            // JSHookAop receives the same arguments as the WebView load that follows: no base URL,
            // the page text, and the text/html type in UTF-8.
            JSHookAop.loadDataWithBaseURL(webView,null, htmlContent, "text/html", "utf-8", null);
            webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
        }

        LogUtils.d("css","" +html);
        // Records the document id with AppNavigator.setBuriedData on every bind, whether or not a
        // body was loaded.
        AppNavigator.setBuriedData(getActivity(), 1, 3,"" + basic.docId, 19,"NewsDetail");
    }

    /**
     * Sends a set-config request whose Columnists list holds only the given item, carrying the
     * isSubscribe value that the click handler has just flipped. On ack 0 a UserInfoEvent is
     * posted so other listeners can refresh.
     */
    private void updateSubscribe(LYHColumnistItem columnItem) {

        final LYHSetUserConfigRequest setUserConfigRequest = new LYHSetUserConfigRequest();
        setUserConfigRequest.head = AppNavigator.getHead();
        ArrayList<LYHColumnistItem> items = new ArrayList<>();
        items.add(columnItem);
        setUserConfigRequest.Columnists = items;

        ArrayList deleteList = new ArrayList<>();

        String s = JSON.toJSONString(setUserConfigRequest);
        LogUtils.d("LYHSetUserConfigRequest", s);
        HttpsRequestUtils.postJson(setUserConfigRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String s, JSONObject jsonResult) {
                if (code == 0) {
                    final GsonParser<LYHSetUserConfigResponse> responseGsonParser = new GsonParser<>(LYHSetUserConfigResponse.class);
                    LYHSetUserConfigResponse LYHUserConfigResponse = responseGsonParser.parse(jsonResult.toString());

                    if (LYHUserConfigResponse != null && LYHUserConfigResponse.responseStatus.ack == 0) {
                        EventBus.getDefault().post(new UserInfoEvent());
                    } else if (LYHUserConfigResponse != null && 1 == LYHUserConfigResponse.responseStatus.ack) {
                        LYHUserConfigResponse.responseStatus.errorcode.intValue();
                    }
                }
            }
        });
    }

    /**
     * Stores the response under the key "response", the same key onCreate reads back; the response
     * goes through the bundle as a Serializable.
     */
    public static VideoDescriptionFragment newInstance(LYHGetDocumentDetailResponse content) {
        // 传递参数列表
        VideoDescriptionFragment videoDescriptionFragment = new VideoDescriptionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("response", content);
        videoDescriptionFragment.setArguments(bundle);
        return videoDescriptionFragment;
    }

    /**
     * Needs document set and every view found, so it runs at the end of onViewCreated. It finishes
     * by loading the body through bindDocument.
     */
    public void initData() {
        titleView.setText(document.basic.title);

        // Both fixed tag views are hidden; the keywords are shown in the tag flow below instead.
        tag1View.setVisibility(View.GONE);
        tag2View.setVisibility(View.GONE);
        //关键字
        tagLayout.setAdapter(new TagAdapter<LYHLabelInfo>(document.basic.labels) {
            @Override
            public boolean setSelected(int position, LYHLabelInfo labelInfo) {
                return false;
            }

            @Override
            public View getView(FlowLayout parent, int position, LYHLabelInfo labelInfo) {
                TextView tv = (TextView) getActivity().getLayoutInflater().inflate(R.layout.tv, tagLayout, false);
                tv.setText(labelInfo.name);
                return tv;
            }
        });

        LYHEventSummary eventInfo = document.eventInfo;
        // The series row only appears when event info exists and its eventId is above zero.
        // Tapping it opens SubjectDetailActivity with the id as a string plus the series name.
        if (eventInfo != null && eventInfo.eventId > 0) {
            seriesLayout.setVisibility(View.VISIBLE);
            seriesNameView.setText(document.eventInfo.name);
            seriesLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SubjectDetailActivity.class);
                    intent.putExtra("eventId", "" + document.eventInfo.eventId.intValue());
                    intent.putExtra("title", document.eventInfo.name);
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
        } else {
            seriesLayout.setVisibility(View.GONE);
        }

        // Multiplying by 1000L does the arithmetic in long, so a value of 3,000,000 becomes
        // 3,000,000,000 without overflowing int.
        releaseTimeView.setText("" + DateUtil.translateDate(document.basic.releaseTime * 1000L));


        List<LYHColumnistItem> columnists = document.columnists;
        // Only the first columnist is shown. The row is hidden when the list is null or empty, or
        // when its first entry is null.
        if (columnists != null && columnists.size() > 0 && document.columnists.get(0) != null) {
            columnLayout.setVisibility(View.VISIBLE);
            columnNameView.setText("" + document.columnists.get(0).name);
            // Shows the article and subscriber counts; for example, 12 and 300 give "12篇文章
            // 300人订阅".
            infoView.setText(document.columnists.get(0).documentCount + "篇文章    " + document.columnists.get(0).followCount + "人订阅");
            // A value of 1 means subscribed. The comparison unboxes the field, so a null isSubscribe
            // throws here.
            if (1 == document.columnists.get(0).isSubscribe) {
                subscribeView.setBackgroundResource(R.drawable.bg_live_on);
                subscribeView.setText("已订阅");
                subscribeView.setTextColor(Color.parseColor("#9898a2"));
            } else {
                subscribeView.setBackgroundResource(R.drawable.bg_column_subsribe_off);
                subscribeView.setText("订阅");
                subscribeView.setTextColor(Color.parseColor("#ffffff"));
            }

            // Tapping the row opens ColumnDetailActivity with the columnist ID passed as a string
            // under columnId.
            columnLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ColumnDetailActivity.class);
                    intent.putExtra("columnId", "" + document.columnists.get(0).ID.intValue());
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            subscribeView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The flag is changed on the document's own columnist object before the
                    // request. That way the request carries the new state, and the button changes
                    // without waiting for a reply.
                    LYHColumnistItem columnItem = document.columnists.get(0);
                    // Toggling only happens when AppConfig.versionCode equals 1; any other value
                    // sends the user to AppNavigator.goLogin instead.
                    if (AppConfig.versionCode == 1) {
                        if (1 == columnItem.isSubscribe) {
                            columnItem.isSubscribe = 0;
                            subscribeView.setBackgroundResource(R.drawable.bg_column_subsribe_off);
                            subscribeView.setText("订阅");
                            subscribeView.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            columnItem.isSubscribe = 1;
                            subscribeView.setBackgroundResource(R.drawable.bg_live_on);
                            subscribeView.setText("已订阅");
                            subscribeView.setTextColor(Color.parseColor("#9898a2"));
                        }

                        updateSubscribe(columnItem);
                    } else {
                        AppNavigator.goLogin(getActivity(), 0, null);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            columnLayout.setVisibility(View.GONE);
        }

        // Glide is given the application context, so this load follows the application's lifecycle
        // rather than the fragment's.
        Glide.with(getActivity().getApplicationContext()).load(document.basic.picurl).into(authorImage);
        // Only the first entry of masters fills the author fields; if there are none, those fields
        // are left unchanged.
        if (document.basic != null && document.basic.masters.size() > 0 && document.basic.masters.get(0) != null) {
            authorNameView.setText(document.basic.masters.get(0).name);
            educationView.setText(document.basic.masters.get(0).title);
            //部门
            departmentView.setText(document.basic.masters.get(0).department);
            //医院
            hospitalView.setText(document.basic.masters.get(0).hospital);
            //简介
            descriptionView.setText(document.basic.masters.get(0).introduction);
        }

        classDescriptionView.setText(document.basic.summary);

        bindDocument(document);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            document = (LYHGetDocumentDetailResponse) getArguments().getSerializable("response");
            docId = document.basic.docId;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_description, null);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A ZoomButtonsController is created on the WebView and hidden. The WebView is then
        // removed from its container before destroy(), so it is out of the view hierarchy when
        // released.
        ZoomButtonsController controller = new ZoomButtonsController(webView);
        controller.setVisible(false);
        webContainer.removeAllViews();
        webView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        // pauseTimers pauses layout, parsing and JavaScript timers for every WebView in the
        // process, not just this one; onResume restores them with resumeTimers.
        webView.pauseTimers();
        webView.stopLoading();
    }

    @Override
    public void onResume() {
        webView.onResume();
        webView.resumeTimers();
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = (TextView) view.findViewById(R.id.tv_class_name);
        tag1View = (TextView) view.findViewById(R.id.tv_tag1);
        tag2View = (TextView) view.findViewById(R.id.tv_tag2);
        seriesLayout = (FrameLayout) view.findViewById(R.id.fl_series);
        seriesNameView = (TextView) view.findViewById(R.id.tv_series_name);
        authorNameView = (TextView) view.findViewById(R.id.tv_name);
        educationView = (TextView) view.findViewById(R.id.tv_education);
        departmentView = (TextView) view.findViewById(R.id.tv_department);
        hospitalView = (TextView) view.findViewById(R.id.tv_hospital);
        authorImage = (ImageView) view.findViewById(R.id.im_author);
        descriptionView = (TextView) view.findViewById(R.id.tv_doc_description);
        classDescriptionView = (TextView) view.findViewById(R.id.tv_class_description);
        infoView = (TextView) view.findViewById(R.id.tv_info);
        columnLayout = (FrameLayout) view.findViewById(R.id.fl_column);
        columnNameView = (TextView) view.findViewById(R.id.tv_column_name);
        subscribeView = (TextView) view.findViewById(R.id.tv_column_subscribe);
        releaseTimeView = (TextView) view.findViewById(R.id.tv_release_time);
        tagLayout = (TagFlowLayout) view.findViewById(R.id.tag_flow);
        // A WebView from an earlier view of this same fragment instance is removed and destroyed
        // before a new one is made, so only one is kept at a time.
        if (webView != null) {
            webContainer.removeAllViews();
            webView.destroy();
        }
        webContainer = (FrameLayout) view.findViewById(R.id.fl_container);
        // Built in code with the application context rather than taken from the layout, then added
        // to fl_container.
        webView = new WebView(getActivity().getApplicationContext());
        webContainer.addView(webView);
        WebSettings webSettings = webView.getSettings();

        //支持Javascript交互
        webSettings.setJavaScriptEnabled(true);
        // The chrome client only passes progress on to the base class.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
            }
        });
        //数据缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setLoadWithOverviewMode(true);//将图片调整到适合webview的大小
        webSettings.setLoadsImagesAutomatically(true); // 图片可以显示了
        webSettings.setBuiltInZoomControls(true);//设置webview放大缩小的工具条是否在屏幕上显示

        // Binding comes last because bindDocument loads into the WebView configured above.
        initData();
    }
}
