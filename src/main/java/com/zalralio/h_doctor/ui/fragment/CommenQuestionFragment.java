/*
 * Shows a help page in a WebView whose address comes from the server's static data. onCreate posts
 * a static-data request with OkHttp, and the reply loads the first item's vstr URL into the
 * webView field that onViewCreated assigns and configures. onPause and onResume pause and resume
 * the WebView timers. The lifecycle and visibility callbacks report to the Sensors analytics
 * helper.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.models.LYHDataForItem;
import com.zalralio.h_doctor.models.LYHGetStaticDataRequest;
import com.zalralio.h_doctor.models.LYHGetStaticDataResponse;
import com.zalralio.h_doctor.models.LYHStaticData;
import com.zalralio.h_doctor.models.LYHStaticDataItem;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class CommenQuestionFragment extends Fragment {

    private SuperRecyclerView recyclerView;

    private WebView webView;

    //网络请求数据
    public void getStaticDataRequest() {
        // Static data id 16 is requested with the app's AppConfig.version. Only the first item of
        // the first data block is used.
        LYHDataForItem item = new LYHDataForItem();
        item.dataforId = 16;
        item.version = AppConfig.version;
        List<LYHDataForItem> items = new ArrayList<>();
        items.add(item);
        LYHGetStaticDataRequest r = new LYHGetStaticDataRequest();
        r.head = AppNavigator.getHead(getActivity());
        r.dataforItems = items;
        // Posts the request as a JSON body to the request URL followed by the request's own path.
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + r.path)
                .content(JSON.toJSONString(r))
                .build()
                .execute(new StringCallback() {
                    // A failed request is dropped, and the WebView is left without a page.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Nothing is loaded when the ack is non-zero, when the first block has no
                        // items, when that first item is null, or when its vstr is empty.
                        LYHGetStaticDataResponse d = JSON.parseObject(response, LYHGetStaticDataResponse.class);
                        if (d.responseStatus.ack == 0) {
                            List<LYHStaticData> datas = d.datas;
                            if (datas != null && datas.size() > 0) {
                                if (d.datas.get(0).items == null || d.datas.get(0).items.isEmpty()) {
                                    return;
                                }
                                LYHStaticDataItem item = d.datas.get(0).items.get(0);
                                if (item == null) {
                                    return;
                                }
                                if (!StringUtils.isEmpty(item.vstr)) {
                                    // Loads into the webView field assigned in onViewCreated.
                                    AppNavigator.doWebLoadUrl(webView, item.vstr);
                                }
                            }
                        }
                    }
                });

    }


    public CommenQuestionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The request is sent before the view is inflated.
        getStaticDataRequest();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_commen_question, container, false);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        // pauseTimers acts on every WebView in the process, not only this one, and onResume undoes
        // it with resumeTimers.
        super.onPause();
        webView.pauseTimers(); //小心这个！！！暂停整个 WebView 所有布局、解析、JS。
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        webView.resumeTimers();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        webView =  view.findViewById(R.id.web_view);
        // All settings share one try block, so an exception from any setter skips the settings
        // after it while the WebViewClient below is still installed.
        try {
            WebSettings settings = webView.getSettings();
            // JavaScript is turned on for the loaded pages, along with the DOM storage and
            // database support set below.
            settings.setJavaScriptEnabled(true);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                }
            });
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存
         /* 设置缓存模式
          LOAD_CACHE_ONLY: 不使用网络，只从本地缓存数据
          LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
          LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
          LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。*/
            settings.setDomStorageEnabled(true);//将数据保存在内存当中,WebViews使用HTML5 LocalStorage API
            settings.setDatabaseEnabled(true);//设置可以使用本地DB,也许已经被废弃
            settings.setAppCacheEnabled(true);   //开启App Cache
            settings.setSavePassword(true);//H5存储密码
            settings.setSupportZoom(true);   //支持缩放
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setAllowFileAccess(true); //设置可以访问文件
            settings.setBuiltInZoomControls(true); //设置支持缩放
            settings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        } catch (Exception e) {
            e.printStackTrace();
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();    //证书无效时不继续加载
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);   //在当前的webview中跳转到新的url
                SensorsDataAPI.sharedInstance().showUpWebView(view, false);
                // Returning true tells the WebView the link was handled here, after it has been
                // loaded in this same view and the view has been registered with the Sensors SDK.
                return true;
            }
        });
        // Reports the created view to the analytics helper, and onHiddenChanged and
        // setUserVisibleHint below report visibility changes the same way.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
