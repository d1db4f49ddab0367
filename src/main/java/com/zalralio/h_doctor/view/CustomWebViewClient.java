/*
 * Handles page events and link clicks for a bridged WebView. When a page finishes, it updates a
 * title view after a short delay. For the two swipe web activities, it also keeps a list of
 * visited decoded URLs, which decides whether a close-all control is shown and whether the article
 * bottom bar is visible. Link clicks are checked in a fixed order: payment apps, a payment page
 * needing a Referer header, native app routes, phone numbers, videos on one device maker, office
 * and PDF files, then a custom deep link; anything left reaches the bridge only for its accepted
 * schemes. SSL errors are reported to Sentry, then either put to the user in a dialog or
 * cancelled.
 */
package com.zalralio.h_doctor.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.RegexUtils;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.ui.base.SwipeWeb2Activity;
import com.zalralio.h_doctor.ui.base.SwipeWebActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import io.sentry.Sentry;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CustomWebViewClient extends BridgeWebViewClient {
    private Activity activity;
    /**
     * Holds the most recent SSL warning dialog built in onReceivedSslError.
     */
    private AlertDialog dialog;
    private Context context;
    /**
     * Written by the delayed task in onPageFinished, so it lags the page load by about 600 ms and
     * can still hold the previous page's title until then.
     */
    public String pageTitle;
    public boolean pageFinished;

    /**
     * Optional; when null, the title is still stored in pageTitle but never shown.
     */
    public TextView titleView;

    /**
     * Decoded URLs in visit order, shared by both activity branches of onPageFinished; its size
     * decides whether the close-all control is shown.
     */
    private List<String> visitedUrls = new ArrayList<>();

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Reads the title 600 ms after the finish callback, on the view's thread; a non-empty
        // title containing http leaves the view's old text in place, and an empty title clears it.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {

                pageTitle = view.getTitle();
                if (!TextUtils.isEmpty(pageTitle)) {
                    // titles that are just URLs are not shown
                    if (pageTitle.contains("http") || pageTitle.contains("https")) {

                    } else {
                        if (titleView != null) {
                            new StringBuilder().append("设置了标题：").append(pageTitle);
                            titleView.setText(pageTitle);
                        }
                    }

                } else {
                    if (titleView != null) {
                        titleView.setText("");
                    }
                }

            }
        }, 600);


        // Worked example: loading A then B gives [A, B], size 2, so close-all is shown; going back
        // to A finds A listed but not last, so B is removed, leaving [A] and hiding close-all;
        // reloading A matches the last entry and changes nothing.
        if (activity instanceof SwipeWeb2Activity) {

            // a revisited URL other than the last entry pops the last history entry
            if (!visitedUrls.contains(URLDecoder.decode(url))) {
                visitedUrls.add(URLDecoder.decode(url));

            } else if (!URLDecoder.decode(url).equals(visitedUrls.get(visitedUrls.size() - 1))) {
                visitedUrls.remove(visitedUrls.size() - 1);
            }
            if (visitedUrls.size() > 1) {
                ((SwipeWeb2Activity) activity).doShowCloseAllWebPage();

            } else {
                ((SwipeWeb2Activity) activity).doHideCloseAllWebPage();

            }
            ((SwipeWeb2Activity) activity).setArticleBottomBarVisibility(
                    RegexUtils
                            .isMatch("https?:.+medapp.example.+/doc/\\d+.+?", url));

        }

        // Same history and bottom-bar logic as above for SwipeWebActivity, using the same
        // visitedUrls list.
        if (activity instanceof SwipeWebActivity) {
            if (!visitedUrls.contains(URLDecoder.decode(url))) {
                visitedUrls.add(URLDecoder.decode(url));

            } else if (!URLDecoder.decode(url).equals(visitedUrls.get(visitedUrls.size() - 1))) {
                visitedUrls.remove(visitedUrls.size() - 1);
            }

            if (visitedUrls.size() > 1) {
                ((SwipeWebActivity) activity).doShowCloseAllWebPage();
            } else {
                ((SwipeWebActivity) activity).doHideCloseAllWebPage();
            }
            ((SwipeWebActivity) activity).setArticleBottomBarVisibility(     RegexUtils
                    .isMatch("https?:.+medapp.example.+/doc/\\d+.+?", url));

        }
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String desc, String url) {
        super.onReceivedError(view, errorCode, desc, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The error is reported before any decision is made; a failure to report is ignored and
        // does not stop the handler from being answered below.
        if (error != null) {
            try {
                Sentry.captureMessage(error.toString());
            } catch (Exception e) {
            }
        }

        // With the pop-up enabled, the five listed certificate errors ask the user and any other
        // primary error is cancelled at once; with it disabled, every error is cancelled.
        if (AppConfig.isSslPopEnabled) {
            switch (error.getPrimaryError()) {
                case SslError.SSL_INVALID:
                case SslError.SSL_UNTRUSTED:
                case SslError.SSL_EXPIRED:
                case SslError.SSL_DATE_INVALID:
                case SslError.SSL_IDMISMATCH:
                    try {
                        // The dialog is built from the context of the WebView's parent; if
                        // building or showing it throws, the load is cancelled so the handler is
                        // still answered, and cancelling the dialog also cancels the load.
                        dialog = new AlertDialog.Builder(((View) view.getParent()).getContext()).
                                setTitle("您正在使用的网络不安全").
                                setMessage("攻击者可能试图窃取您信息")
                                // 设置确定按钮,忽略错误
                                .setPositiveButton("继续访问", new DialogInterface.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(DialogInterface dialog, int which) {
                                        handler.proceed();
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                    }
                                })
                                .setNegativeButton("取消访问", new DialogInterface.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(DialogInterface dialog, int which) {
                                        handler.cancel();
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                    }
                                })
                                .setOnCancelListener(d -> handler.cancel()).create();
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.cancel();
                    }
                    break;
                default:
                    handler.cancel();
                    break;
            }
        } else {
            if (handler != null) {
                handler.cancel();
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {
        try {

            // Payment app schemes are handed to an external app; if no app can take the intent,
            // startActivity throws and returning false lets the WebView handle the URL itself.
            if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);

                return true;
            }

        } catch (Exception e) {
            //没安装weixin app 则不处理
            return false;
        }

        // Tenpay pages are loaded again with a Referer header naming the doctor site; the
        // analytics hook gets the same URL and headers before the real load, and true stops the
        // original navigation.
        if (url.contains("https://wx.tenpay.com")) {
            Map<String, String> extraHeaders = new HashMap();
            extraHeaders.put("Referer", "https://doctor.medapp.example");
            JSHookAop.loadUrl(webview, url, extraHeaders);
            webview.loadUrl(url, extraHeaders);
            return true;
        }

          // Native app routes go to AppNavigator and are never loaded in the page.
          if (url.contains("app://native.medapp.example/")){
                AppNavigator.handleUrl(url,webview.getContext());
            return true;
        }

        if (url.contains("tel:")) {

            if (TextUtils.isEmpty(url.substring(0, url.indexOf("tel:")))) {

                final String cellPhone = url.substring(4).replace("//", "");
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("电话权限使用说明");
                builder.setMessage("用于联系客服、反馈问题等场景\n" +
                        "电话:" + cellPhone).
                        setPositiveButton("确定", (dialog, which) -> dialTelephone(
                                cellPhone, dialog, which)).
                        setNegativeButton("取消", (dialog, which) -> trackDialogClick(dialog, which));
                builder.setCancelable(false).show();

                return true;
            }
        }


        // Only on devices whose manufacturer is exactly Meizu do .mp4 links open in an external
        // video player; if that fails, the exception text is toasted and the page still does not
        // load the link.
        if (url.endsWith(".mp4") && TextUtils.equals(Build.MANUFACTURER, "Meizu")) {
            try {
                Uri uri = Uri.parse(url);
                Intent it = new Intent(Intent.ACTION_VIEW);
                it.setDataAndType(uri, "video/mp4");
                context.startActivity(it);

            } catch (Exception e) {

                ToastUtils2.show(context, e.toString());
            }

            return true;

        }


        if ((        url.startsWith("http://") ||
                url.startsWith("https://")

        ) && (        url.endsWith(".docx") ||
                url.endsWith(".doc") ||
                url.endsWith(".ppt") ||
                url.endsWith(".pptx") ||


                url.endsWith(".pdf") ||
                url.endsWith(".xls") ||
                url.endsWith(".xlsx") ||



                url.contains(".docx?") ||
                url.contains(".doc?") ||
                url.contains(".ppt?") ||
                url.contains(".pptx?") ||


                url.contains(".pdf?") ||
                url.contains(".xls?") ||
                url.contains(".xlsx?")
        )
        ) {
            AppNavigator.previewFileUseSystemApp(       context, url  );
            return true;

        }


        // The app's own deep-link scheme is dispatched again as an intent; unlike the payment
        // case, a failure to start it is not caught here.
        if (url.startsWith("lyhzlys://app.medapp.example/")) {
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(it);
            return true;

        }

        Uri uri = Uri.parse(url);

        // only supported schemes are passed on to the bridge; all others are swallowed
        if ("lyh".equals(uri.getScheme()) ||
                "http".equals(uri.getScheme()) ||
                "https".equals(uri.getScheme())  ||
               "yy".equals(uri.getScheme()) ) {
            return super.shouldOverrideUrlLoading(webview, url);
        }


        return true;
    }


    /**
     * Uses ACTION_VIEW with a tel: URI, which opens the dialer with the number filled in rather
     * than placing the call, then records the click.
     */
    @SensorsDataInstrumented
    private void dialTelephone(String cellPhone, DialogInterface dialog, int which) {
        activity.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + cellPhone)));
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Records the cancel click of the phone dialog for analytics and takes no other action.
     */
    @SensorsDataInstrumented
    private static void trackDialogClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Context comes from the web view and is used for intents and toasts; the activity is used for
     * the phone dialog and dialing, and the history callbacks run only when it is one of the two
     * swipe web activities.
     */
    public CustomWebViewClient(BridgeWebView webvView, Activity ac) {
        super(webvView);
        context = webvView.getContext();
        activity = ac;
    }


    private OkHttpClient.Builder addRootCertificate(OkHttpClient.Builder builder, InputStream... certificates) {

        return builder;
    }


    private void verifyCertificate(final android.webkit.SslErrorHandler handler,
                                   String url) {
        OkHttpClient.Builder builder;
        try {
            builder = addRootCertificate(new OkHttpClient.Builder(), context.getAssets().open("root.cer"));
        } catch (IOException e) {
            builder = new OkHttpClient.Builder();

        }
        final Request request = new Request.Builder().url(url).build();
        builder.build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                handler.proceed();
            }
        });
    }


}
