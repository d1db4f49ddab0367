/*
 * Creates and tears down BridgeWebView instances. Both factories apply the same setup: no
 * overscroll, alpha 0.99, process-wide web-content debugging when DeviceConfig.isLyhTest() is
 * true, and settings applied through AppNavigator.doWebviewSetting. init1PixelWebView also fixes
 * the view at 1×1 pixels. destroyWebView is the counterpart of both, and once it has run the view
 * must not be used again.
 */
package app.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.zalralio.h_doctor.constant.DeviceConfig;
import com.zalralio.h_doctor.util.AppNavigator;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

/**
 * 处理WebView相关的类：创建与销毁 WebView
 *
 */
public class WebViewUtils {

    /**
     * 销毁 WebView：清空页面、从父布局移除并释放资源
     *
     * @param webView 要销毁的 WebView，为 null 时不做处理
     */
    public static void destroyWebView(BridgeWebView webView) {
        if (webView != null) {
            // A blank page replaces the current content before teardown begins.
            JSHookAop.loadUrl(webView,"about:blank");
            webView.loadUrl("about:blank");

            // The view is detached from its parent before destroy(), because a WebView still
            // attached to a view hierarchy should not be destroyed.
            ViewGroup parentViewGroup = (ViewGroup) webView.getParent();
            if (null != parentViewGroup) {
                parentViewGroup.removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            // destroy() comes last because no WebView method may be called after it.
            webView.destroy();
        }
    }

    /**
     * 初始化 1*1 的 webview
     *
     * @return 1*1 大小的 BridgeWebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static BridgeWebView init1PixelWebView(Context context) {
        BridgeWebView WebView = new BridgeWebView(context);
        WebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebView.setAlpha(0.99f);
        if(DeviceConfig.isLyhTest()){
            // setWebContentsDebuggingEnabled is static, so this turns debugging on for every
            // WebView in the process, not just this one.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(1, 1);
        WebView.setLayoutParams(layoutParams);
        WebSettings webSetting = WebView.getSettings();
        AppNavigator.doWebviewSetting(webSetting);
        return WebView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static BridgeWebView initBaseWebView(Context context) {
        BridgeWebView baseWebView = new BridgeWebView(context);
        baseWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        baseWebView.setAlpha(0.99f);
        if(DeviceConfig.isLyhTest()){
            WebView.setWebContentsDebuggingEnabled(true);
        }
        WebSettings webSetting = baseWebView.getSettings();
        AppNavigator.doWebviewSetting(webSetting);
        return baseWebView;
    }

}
