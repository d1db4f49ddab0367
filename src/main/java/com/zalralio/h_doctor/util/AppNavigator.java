/*
 * Static helpers for the app's screens and background work: opening native and web pages, building
 * the common request head, holding sign-in state, queueing and uploading buried analytics items,
 * reporting task-center missions, sharing to WeChat with score feedback, and formatting prices,
 * sizes and dates. Almost every request takes its head from getHead(), which sends the stored
 * tokens only when one exists and adds device and channel extensions cached in AppConfig. Sign-in
 * state lives in AppConfig.versionCode (1 signed in, 0 not); getAuth, setAuth and logout set it,
 * and navigation, URL and task helpers read it. Buried items are added one at a time to a list
 * kept in PreferenceStore by addItem and sent in one batch by postData, which check and checkLimit
 * trigger by queue size and background state. Share-score toasts wait for a delay and then for the
 * app to be back in the foreground, through postDelayedCallback, startForegroundPolling and the
 * shared foregroundDisposable.
 */
package com.zalralio.h_doctor.util;

import app.util.DisplayUtils;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JNotifyActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.aliyun.TigerTally.TigerTallyAPI;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.adapter.RejectReasonAdapter;
import com.zalralio.h_doctor.bean.CloseLoginRelatePageEvent;
import com.zalralio.h_doctor.bean.IhRejectBean;
import com.zalralio.h_doctor.bean.MessageEvent;
import com.zalralio.h_doctor.bean.OrderBean;
import com.zalralio.h_doctor.bean.Param;
import com.zalralio.h_doctor.bean.ShareParams;
import com.zalralio.h_doctor.bean.SufferEducationEvent;
import com.zalralio.h_doctor.bean.SufferEvent;
import com.zalralio.h_doctor.bean.SufferListEvent;
import com.zalralio.h_doctor.bean.UpdataSubscribeEvent;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.constant.DeviceConfig;
import com.zalralio.h_doctor.constant.MediaPathConfig;
import com.zalralio.h_doctor.constant.PageSource;
import com.zalralio.h_doctor.constant.PreferenceKeys;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.data.user.UserMessenger;
import com.zalralio.h_doctor.db.GenericDataDao;
import com.zalralio.h_doctor.db.GenericData;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHExtensionType;
import com.zalralio.h_doctor.models.LYHGetAppStatusRequest;
import com.zalralio.h_doctor.models.LYHGetAppStatusResponse;
import com.zalralio.h_doctor.models.LYHLogoutUserRequest;
import com.zalralio.h_doctor.models.LYHLogoutUserResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHRequestHead;
import com.zalralio.h_doctor.models.LYHResponse;
import com.zalralio.h_doctor.models.LYHSearchBuryRequest;
import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.models.LYHSetBuriedDataRequest;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHShareDocRequest;
import com.zalralio.h_doctor.models.LYHStaticDataItem;
import com.zalralio.h_doctor.models.LYHUploadPushTokenRequest;
import com.zalralio.h_doctor.net.HttpsHostnameVerifier;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.models.LYHGetConfigDataRequest;
import com.zalralio.h_doctor.models.LYHGetConfigDataResponse;
import com.zalralio.h_doctor.rx.RetrofitClient;
import com.zalralio.h_doctor.service.FileDownloadService;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.taskcenter.bean.TaskConditionByCodeRequest;
import com.zalralio.h_doctor.taskcenter.bean.TaskConditionByCodeResponse;
import com.zalralio.h_doctor.taskcenter.bean.TaskDoneMissionRequest;
import com.zalralio.h_doctor.taskcenter.bean.TaskDoneMissionResponse;
import com.zalralio.h_doctor.ui.HuaWeiPushActivity;
import com.zalralio.h_doctor.ui.JPushLoadActivity;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.OppoPushActivity;
import com.zalralio.h_doctor.ui.PPTSynopsisActivity;
import com.zalralio.h_doctor.ui.UserFaceVerifyActivity;
import com.zalralio.h_doctor.ui.base.SwipeWebActivity;
import com.zalralio.h_doctor.ui.chat.ImSessionManager;
import com.zalralio.h_doctor.ui.fragment.worktab.network.LambGenerateShareRequest;
import com.zalralio.h_doctor.ui.fragment.worktab.network.LambGenerateShareResponse;
import com.zalralio.h_doctor.ui.mine.MyOutPatientServiceActivity;
import com.zalralio.h_doctor.ui.newui.CertificationHintActivity;
import com.zalralio.h_doctor.ui.newui.IntroSubscribeActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.kongqw.wechathelper.enums.Scene;
import com.kongqw.wechathelper.enums.SceneMiniProgramType;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.sentry.Sentry;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.milazo.android.share.sdk.ShareListener;
import net.milazo.android.share.sdk.ShareSDK;
import net.milazo.app.R;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import com.zalralio.h_doctor.listener.OnHttpResultListener;
import app.callback.FinishCallback;
import app.cache.WebDestPages;
import app.callback.ResultCallback;

public class AppNavigator {
    /**
     * Holds the cache file path most recently chosen by getAndSaveNetWorkBitmap, set before its
     * download thread starts.
     */
    private static String bitmapCachePath;
    public static SimpleDateFormat dateFormat;
    /**
     * Text of the last nonzero price formatted by setOpenclassPrice, e.g. 12 or 12.5; a call with
     * a zero price leaves the previous text in place, but that call does not read it either.
     */
    public static String priceText = "";
    /**
     * Interval subscription started by startForegroundPolling and disposed and cleared by
     * onForegroundTick once the app is in the foreground; starting a second poll replaces the
     * reference held here.
     */
    private static Disposable foregroundDisposable;


    /**
     * Runs after the delay and foreground wait; the toast is shown only if the activity captured
     * when the share result arrived is still alive. The tick value passed through is ignored.
     */
    private static void showScoreFailed(Activity activity, Object it) {
        if (isActivityExist(activity)) {
            ToastUtils.showShort("积分获得失败！");
        }
    }

    /**
     * Shows the custom toast with the granted amount and a done icon, e.g. getScore 5 shows 积分+5;
     * nothing is shown when the activity has finished meanwhile.
     */
    private static void showScoreGained(
            Activity activity,
            LambGenerateShareResponse lambGenerateShareResponse,
            Object it
    ) {
        if (isActivityExist(activity)) {
            ToastUtils2.showHb(
                    activity,
                    "积分+" + lambGenerateShareResponse.scoreGrant.getScore,
                    R.drawable.ic_toast_done
            ).show();
        }
    }

    /**
     * 分享成功后，如果返回的响应里带有加积分的信息，展示加积分信息
     */
    private static void handleShareScoreResponse(LambGenerateShareResponse lambGenerateShareResponse) throws Exception {
        // A null response, missing status, nonzero ack, missing scoreGrant or isOpenScore other
        // than 1 all end here without any toast.
        if (lambGenerateShareResponse == null || lambGenerateShareResponse.responseStatus == null || lambGenerateShareResponse.responseStatus.ack == null || lambGenerateShareResponse.responseStatus.ack.intValue() != 0 || lambGenerateShareResponse.scoreGrant == null || lambGenerateShareResponse.scoreGrant.isOpenScore != 1) {
            return;
        }
        // The top activity is captured now, on the main thread where the result arrives, and the
        // delayed toast callbacks reuse that same instance.
        Activity activity = ActivityUtils.getTopActivity();
        if (!isActivityExist(activity)) {
            return;
        }
        // scoreIsEnough 0 leads to the failure toast; 1 leads to the gain toast only for a
        // positive getScore; any other value shows nothing. Both wait 1500 ms and then poll until
        // the app is in the foreground, so a share that took the user to another app gets its
        // toast after they return.
        if (lambGenerateShareResponse.scoreGrant.scoreIsEnough == 0) {
            postDelayedCallback(1500, it -> showScoreFailed(activity, it));
        } else if (lambGenerateShareResponse.scoreGrant.scoreIsEnough == 1) {
            if (lambGenerateShareResponse.scoreGrant.getScore > 0) {
                postDelayedCallback(1500, it -> showScoreGained(activity, lambGenerateShareResponse, it));
            }
        }
    }

    /**
     * Negative button of the update dialog: closes it and reports the click to the Sensors
     * auto-track helper.
     */
    @SensorsDataInstrumented
    private static void onUpdateCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Positive button: passes the response's downloadLink to MarketLauncher.startMarket with a
     * callback that returns nothing, then closes the dialog and reports the click.
     */
    @SensorsDataInstrumented
    private static void onUpdateConfirmed(
            Activity activity,
            LYHGetAppStatusResponse appStatusResponse,
            DialogInterface dialog,
            int which
    ) {
        MarketLauncher.Companion.getInstance().startMarket(activity, appStatusResponse.downloadLink, () -> {
            return null;
        });
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }


    /**
     * Reply handler for doPopUpdateDialog; only the body string is used. A dialog appears only
     * when the body parses, ack is 0, downloadLink is non-empty and the chosen activity is still
     * alive; setCancelable(false) means back or an outside tap can't close it, so the user must
     * pick a button.
     */
    private static void handleAppStatusResponse(Activity activity, int i, String s, JSONObject jsonObject) {
        LYHGetAppStatusResponse appStatusResponse = JSON.parseObject(s, LYHGetAppStatusResponse.class);


        if (appStatusResponse == null) {
            return;
        }
        if (appStatusResponse.responseStatus.ack.intValue() == 0) {
            if (StringUtils.isEmpty(appStatusResponse.downloadLink)) {
                return;
            }
            if (!isActivityExist(activity)) {
                return;
            }
            new AlertDialog.Builder(activity)
                    .setTitle("更新APP")
                    .setMessage("本功能需下载并更新到最新的APP")
                    .setNegativeButton("取消", (dialog, which) -> onUpdateCancelled(dialog, which))
                    .setPositiveButton("确定", (dialog, which) -> onUpdateConfirmed(activity, appStatusResponse, dialog, which)).setCancelable(false).show();
        }
    }

    /**
     * Runs on the main thread for each tick. While the app is in the background it returns without
     * disposing, so polling goes on; on the first foreground tick the subscription is disposed
     * before the callback gets 1, so later ticks stop and the callback runs once per polling run.
     */
    private static void onForegroundTick(ResultCallback callback, Long tick) throws Exception {
        if (com.blankj.utilcode.util.AppUtils.isAppForeground()) {
            Disposable disposable = foregroundDisposable;
            if (disposable != null && !disposable.isDisposed()) {
                foregroundDisposable.dispose();
                foregroundDisposable = null;
            }
            if (callback != null) {
                callback.onCall(1);
            }
        }
    }

    // 每秒检查一次应用是否回到前台，回到前台后回调并停止检查
    private static void startForegroundPolling(ResultCallback callback) {
        // Ticks are produced on the io scheduler and delivered on the main thread so the callback
        // can show UI; the first tick comes one second after subscribing, not at once.
        foregroundDisposable = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> onForegroundTick(callback, tick));
    }

    /**
     * Writes the bitmap as JPEG at quality 80, replacing any file at path, then records path in
     * PreferenceStore under key; getAndSaveNetWorkBitmap passes the image URL as key, so the
     * cached file can be looked up by URL. An IOException propagates before the preference is
     * written.
     */
    private static void saveBitmapToFile(Bitmap bitmap, String path, String key) throws IOException {
        File file = new File(path);
        BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(file));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.flush();
        stream.close();
        PreferenceStore.setString(key, path);
    }

    /**
     * Waits delay ms, or 1500 ms when delay is zero or negative, then starts foreground polling.
     * new Handler() binds to the calling thread's Looper, so the caller must be on a looper
     * thread; handleShareScoreResponse runs on the main thread through requestShareScore's
     * observeOn.
     */
    private static void postDelayedCallback(int delay, ResultCallback callback) {
        new Handler().postDelayed(() -> startForegroundPolling(callback), delay > 0 ? delay : 1500L);
    }


    /**
     * Invoked by judgeIsCertifyedToNextStep only when the refreshed user passes every
     * certification check.
     */
    public interface SuccessCallback {
        void success();
    }

    /**
     * Uploads nothing until the user has accepted the service terms. The current sessionId is
     * saved to preferences first, then checkLimit decides whether to send now.
     */
    public static void check() {
        if (AppNavigator.isAgreeService()) {
            ArrayList<LYHSetBuriedItem> arrayList = PreferenceStore.getBuriedItems();
            PreferenceStore.setString("sessionId", AppActivityLifecycle.sessionId);
            checkLimit(arrayList);

        }

    }

    /**
     * Sends at once when 20 or more items are queued, under the current session. With fewer, or a
     * null list, it sends only after the app has gone to the background and then draws a new
     * random session id so later items start a new session. Example: 5 items in the foreground
     * send nothing; 5 after backgrounding are sent and the id changes; 20 are sent and the id
     * stays.
     */
    public static void checkLimit(ArrayList<LYHSetBuriedItem> arrayList) {
        if (arrayList == null || arrayList.size() < 20) {
            if (AppActivityLifecycle.sentToBackground) {
                AppNavigator.postData(AppActivityLifecycle.sessionId);
                AppActivityLifecycle.sessionId = UUID.randomUUID().toString();
            }

        } else {
            AppNavigator.postData(AppActivityLifecycle.sessionId);
        }
    }


    /**
     * Closes the one-key login authorization page through OneKeyLoginManager.
     */
    public static void closeJGVerifyPage() {
        OneKeyLoginManager.getInstance().logoutJGVerifyPage();
    }

    /**
     * Closes the one-key page directly, then posts CloseLoginRelatePageEvent on the default
     * EventBus for the other login screens that listen for it.
     */
    public static void closeLoginRelatePage() {
        closeJGVerifyPage();
        EventBus.getDefault().post(new CloseLoginRelatePageEvent());
    }

    /**
     * Compares dotted versions segment by segment and returns the first nonzero difference.
     * Example: 1.2 against 1.10 gives 2 - 10 = -8. When the shared segments are equal the segment
     * counts decide, so 1.2 against 1.2.0 gives 2 - 3 = -1, not 0. A segment that isn't a number
     * makes Integer.parseInt throw NumberFormatException.
     */
    public static int compareAppVersion(String version1, String version2) {

        // The limit -1 keeps trailing empty parts, so 1.2. splits into three parts and the empty
        // last one is read as 0, as is the middle of 1..3.
        String[] arr1 = version1.split("\\.", -1);
        String[] arr2 = version2.split("\\.", -1);

        int len1 = arr1.length;
        int len2 = arr2.length;

        int lim = Math.min(len1, len2);

        for (int i = 0; i < lim; i++) {


            int num1 = "".equals(arr1[i]) ? 0 : Integer.parseInt(arr1[i]);

            int num2 = "".equals(arr2[i]) ? 0 : Integer.parseInt(arr2[i]);

            if (num1 != num2) {

                return num1 - num2;

            }

        }

        return len1 - len2;

    }

    /**
     * setOnLongClickListener makes the view long-clickable again, so it is the listener, which
     * returns true to consume every long press, that stops the view's default long-press handling.
     */
    public static void consumeLongClickEvent(View view) {
        view.setLongClickable(false);
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                return true;
            }
        });
    }

    /**
     * Multiplies by screen density and adds 0.5 before truncating, which rounds positive values to
     * the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Picks the first activity in ActivityUtils' list that is not one of the four push landing
     * activities, so the dialog opens on a regular screen; with none, or a finished one, no
     * request is sent. The status reply is then handled by handleAppStatusResponse on that
     * activity.
     */
    public static void doPopUpdateDialog() {
        List<Activity> activityList = ActivityUtils.getActivityList();
        Activity curActivity = null;

        if (activityList != null && activityList.size() > 0) {
            for (int index = 0; index < activityList.size(); index++) {
                if (activityList.get(index) instanceof JNotifyActivity) {
                    continue;
                } else if (activityList.get(index) instanceof JPushLoadActivity) {
                    continue;
                } else if (activityList.get(index) instanceof HuaWeiPushActivity) {
                    continue;
                } else if (activityList.get(index) instanceof OppoPushActivity) {
                    continue;
                } else {
                    curActivity = activityList.get(index);
                    break;
                }
            }
        }
        if (!isActivityExist(curActivity)) {
            return;
        }

        LYHRequest appStatusRequest = new LYHGetAppStatusRequest();
        appStatusRequest.head = getHead();
        Activity finalCurActivity = curActivity;
        HttpsRequestUtils.postJson(appStatusRequest, (i, s, jsonObject) -> handleAppStatusResponse(finalCurActivity, i, s, jsonObject));
    }

    /**
     * ACTION_CALL dials straight away and needs the CALL_PHONE permission; the lint warning is
     * suppressed, so a missing grant surfaces as a SecurityException that is caught here and only
     * printed.
     */
    @SuppressLint("MissingPermission")
    public static void doTelNum(final Context context, final String num) {
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + num);
            intent.setData(data);
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            new StringBuilder().append("拨打电话Err:").append(e.toString());
        }
    }

    /**
     * Forwards the event and its properties to SensorsTrackFacade without changes.
     */
    public static void doTrackCustomData(String event, org.json.JSONObject properties) {
        SensorsTrackFacade.getInstance().doTrackCustomData(event, properties);
    }

    /**
     * Returns true when the caller must stop because a hint screen or toast was shown instead, and
     * false only for a signed-in user at level 2. No stored user returns true without any UI; a
     * signed-out session opens the certification hint with its default texts; level 1 and 3 open
     * it with not-yet-certified and not-approved texts; level 4 toasts that review is pending; any
     * other level returns true silently.
     */
    public static boolean doVerify(Activity activity) {
        User user = PreferenceStore.getUserData();

        if (user == null) {
            return true;
        }
        if (AppConfig.versionCode != 1) {

            Intent mIntent = new Intent(activity, CertificationHintActivity.class);
            activity.startActivity(mIntent);


            return true;

        } else {
            int level = user.getLevel();
            if (level == 1) {

                Intent mIntent = new Intent(activity, CertificationHintActivity.class);
                mIntent.putExtra("hint1", "认证后浏览更多专属内容");
                mIntent.putExtra("hint2", "问答操作功能仅限认证用户使用，请点击下方进行认证。");
                mIntent.putExtra("hint3", "请点击下方进行认证。");
                activity.startActivity(mIntent);

                return true;
            } else if (level == 2) {

                return false;

            } else if (level == 3) {

                Intent mIntent = new Intent(activity, CertificationHintActivity.class);
                mIntent.putExtra("hint1", "您的认证未通过");
                mIntent.putExtra("hint2", "本内容仅限通过认证的医务工作者用户使用.");
                mIntent.putExtra("hint3", "您的认证未通过审核，请核对修改资料,重新提交申请。");
                activity.startActivity(mIntent);
                return true;

            } else if (level == 4) {
                ToastUtils2.show(activity.getApplicationContext(), "正在审核中");
                return true;
            }
            return true;

        }
    }

    /**
     * A null view or empty URL loads nothing.
     */
    public static void doWebLoadUrl(WebView webView, String url) {
        if (webView == null || StringUtils.isEmpty(url)) {
            return;
        }

        // With logLevel 2 every occurrence of the main site URL is replaced by the pre-release
        // one, so the page loads from that environment.
        if (AppConfig.logLevel == 2) {
            if (url.contains(AppConfig.mainUrl)) {
                url = url.replace(AppConfig.mainUrl, AppConfig.preMainUrl);
            }
        }

        // Signed-in sessions (versionCode not 0) append the Sensors user id and the sign-in token
        // as query parameters, but only when the URL's host exactly matches one of the three tools
        // hosts. A URL already carrying ?a=1 gets &sensordestid=…&auth=… added; one with no query
        // gets ?sensordestid=…&auth=….
        if (!(AppConfig.versionCode == 0)) {

            if (isUrlOnHost(url, AppConfig.demoToolsUrl) || isUrlOnHost(url, AppConfig.toolsUrl) || isUrlOnHost(url, AppConfig.preToolsUrl)) {

                String authToken = PreferenceStore.getString("auth");


                String sensorDestId = PreferenceStore.getUserId2Str();


                if (url.contains("?")) {
                    url += "&";
                } else {
                    url += "?";
                }
                url += "sensordestid=" + sensorDestId + "&auth=" + authToken;

            }
        }

        // Gives the Sensors SDK its hook on this WebView and URL; the page itself is loaded by
        // webView.loadUrl on the next line.
        JSHookAop.loadUrl(webView, url);


        webView.loadUrl(url);
    }

    private static boolean isUrlOnHost(String url, String base) {
        if (StringUtils.isEmpty(url) || StringUtils.isEmpty(base)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String baseHost = Uri.parse(base.contains("://") ? base : "https://" + base).getHost();
        return host != null && baseHost != null && host.equalsIgnoreCase(baseHost);
    }

    /**
     * Whether a page is on one of the app's own web sites, the domain of the doctor web site
     * (AppConfig.cacheDir, e.g. doctor.medportal.example -> medportal.example) or of
     * AppConfig.mainUrl, or a subdomain of it; only such a page is handed the sign-in tokens. A
     * numeric or single-label site host (127.0.0.1, localhost) must match exactly.
     */
    public static boolean isAppWebUrl(String url) {
        // An empty URL or one without a host, such as a relative path, never counts as an app
        // page.
        String host = StringUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String base : new String[]{AppConfig.cacheDir, AppConfig.mainUrl}) {
            String baseHost = StringUtils.isEmpty(base) ? null : Uri.parse(base).getHost();
            if (baseHost == null) {
                continue;
            }
            // Dotted numeric, bracketed IPv6 and single-label hosts have no parent domain to
            // strip, so they must equal the page host.
            if (baseHost.matches("[0-9.]+|\\[.*\\]|[^.]+")) {
                if (host.equalsIgnoreCase(baseHost)) {
                    return true;
                }
                continue;
            }
            // A base host with one dot is used whole; otherwise its first label is dropped.
            // Example: a.b.c gives b.c and b.c stays b.c, so both b.c itself and any host ending
            // in .b.c match.
            String domain = baseHost.indexOf('.') == baseHost.lastIndexOf('.') ? baseHost : baseHost.substring(baseHost.indexOf('.') + 1);
            // The dot in the suffix test stops a host such as xb.c from matching the domain b.c
            // just by ending in the same letters.
            if (host.equalsIgnoreCase(domain) || host.toLowerCase().endsWith("." + domain.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shared WebView setup: JavaScript, DOM storage and database on, default cache, file access
     * on, wide viewport fitted to the overview, single-column layout, pinch zoom without on-screen
     * buttons, text zoom from DisplayMetricsUtil and mixed content in compatibility mode.
     */
    public static void doWebviewSetting(final WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSavePassword(true);
        webSettings.setSupportZoom(true);
        webSettings.setTextZoom(DisplayMetricsUtil.getTextZoom());
        // setCustomWebViewUserAgent caches the first string it builds, so every later WebView gets
        // that same agent.
        setCustomWebViewUserAgent(webSettings);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
    }

    /**
     * The bridge payload's param field is itself a JSON string and is parsed a second time. A
     * positive prescriptionId wins and gives list type 1; otherwise a positive recordId gives type
     * 2; otherwise id and type stay 0. platform is 0 when absent, and the single uniqueId is
     * wrapped in a list for CertHelper.sign.
     */
    public static void doYwxSign(Activity activity, String dataStr, BridgeWebView webView) {
        Param param = JSON.parseObject(dataStr, Param.class);
        com.alibaba.fastjson.JSONObject data = JSON.parseObject(param.param);
        String uniqueID = data.getString("uniqueId");
        int certListType = 0;
        long certListId = 0;
        if (data.containsKey("prescriptionId") && data.getLong("prescriptionId") > 0) {
            certListId = data.getLong("prescriptionId");
            certListType = 1;
        } else if (data.containsKey("recordId") && data.getLong("recordId") > 0) {
            certListId = data.getLong("recordId");
            certListType = 2;
        }

        int yywApps = 0;
        if (data.containsKey("platform")) {
            yywApps = data.getIntValue("platform");
        }
        List<String> uniqueIDList = new ArrayList<>();
        uniqueIDList.add(uniqueID);
        CertHelper.sign(activity, yywApps, webView, uniqueIDList, certListId, certListType);
    }

    /**
     * Short form: no content, no target id, length check on and no finish callback.
     */
    public static void doneMissionTaskCenter(String targetCode, String taskCode) {
        doneMissionTaskCenter(targetCode, taskCode, null, null, true, null);
    }

    /**
     * Reports a finished task-center action. A signed-out session only runs finishCallback.
     * Otherwise the conditions for targetCode and taskCode are fetched, a matching mission task is
     * picked, doneMission is called when its conditions hold, and a returned reward message is
     * toasted.
     */
    public static void doneMissionTaskCenter(String targetCode,
                                             String taskCode,
                                             String content,
                                             String targetId,
                                             boolean checkLength,
                                             FinishCallback finishCallback) {
        if (AppConfig.versionCode != 1) {
            if (finishCallback != null) {
                finishCallback.onFinish();
            }
            return;
        }
        TaskConditionByCodeRequest taskConditionByCodeRequest = new TaskConditionByCodeRequest();
        taskConditionByCodeRequest.head = getHead();
        // requestRandom is the current time in whole seconds, e.g. 12345678 ms gives 12345.
        taskConditionByCodeRequest.setRequestRandom(String.valueOf(System.currentTimeMillis() / 1000));
        if (!TextUtils.isEmpty(targetCode)) {
            taskConditionByCodeRequest.setTargetCode(targetCode);
        }
        if (!TextUtils.isEmpty(taskCode)) {
            taskConditionByCodeRequest.setTaskCode(taskCode);
        }

        if (!TextUtils.isEmpty(targetId)) {
            taskConditionByCodeRequest.setTargetId(targetId);
        }

        RetrofitClient.getTaskCenterApiService().getConditionByCode(taskConditionByCodeRequest)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<TaskConditionByCodeResponse, ObservableSource<TaskDoneMissionResponse>>) response -> {
                    // Starts true, so a share condition counts as met by default; only a failed
                    // comment-length check sets it false.
                    boolean isMeetConditions = true;
                    String missionTaskCode = null;

                    // Only conditions of tasks whose missionTarget equals targetCode are used, so
                    // targetCode must not be null here or equals throws. A later matching
                    // condition overwrites missionTaskCode and the flag, so the last one wins.
                    for (TaskConditionByCodeResponse.TaskCondition taskCondition : response.getTaskConditions()) {
                        if (targetCode.equals(taskCondition.getMissionTarget())) {
                            //如果命中了完成条件，是c_shre的话，对应taskCode的积分是要给
                            //如果是c_cmnt，检查content的length是不是满足，满足就给积分
                            for (TaskConditionByCodeResponse.TaskCondition.CompletedCondition completedCondition : taskCondition.getCompletedConditions()) {
                                // c_shre completes on the action alone. c_cmnt and s_comm carry a
                                // minimum length in conditionValue: 12 characters of content meet
                                // a value of 10, 8 do not; with checkLength false the length isn't
                                // checked. A non-numeric value, or null content while checking,
                                // throws before the task code is taken, so the catch marks the
                                // flag met but that condition supplies no task code.
                                if ("c_shre".equals(completedCondition.getConditionCode())) {
                                    missionTaskCode = taskCondition.getTaskCode();
                                } else if ("c_cmnt".equals(completedCondition.getConditionCode()) || "s_comm".equals(completedCondition.getConditionCode())) {
                                    if (!TextUtils.isEmpty(completedCondition.getConditionValue())) {
                                        try {
                                            if (checkLength) {
                                                isMeetConditions = content.length() >= Integer.parseInt(completedCondition.getConditionValue());
                                            }
                                            missionTaskCode = taskCondition.getTaskCode();
                                        } catch (Exception ignore) {
                                            isMeetConditions = true;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Only a met condition with a task code calls doneMission, reusing the first
                    // request's head. Otherwise Observable.just emits a response with ack 0 and no
                    // message, which shows no toast but still completes so finishCallback runs.
                    if (isMeetConditions && !TextUtils.isEmpty(missionTaskCode)) {
                        TaskDoneMissionRequest taskDoneMissionRequest = new TaskDoneMissionRequest();
                        taskDoneMissionRequest.head = taskConditionByCodeRequest.head;
                        if (!TextUtils.isEmpty(targetId)) {
                            taskDoneMissionRequest.setAssociationId(targetId);
                        }
                        taskDoneMissionRequest.setTaskCode(missionTaskCode);
                        return RetrofitClient.getTaskCenterApiService().doneMission(taskDoneMissionRequest).subscribeOn(Schedulers.io());
                    } else {
                        return Observable.just(new TaskDoneMissionResponse(0, null));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskDoneMissionResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TaskDoneMissionResponse response) {
                        if (response != null && response.getAck() == 0 &&
                                !TextUtils.isEmpty(response.getRewardMessage())) {
                            ToastUtils2.showAddedScore(HDoctorApplication.getContext().getApplicationContext(),
                                    "完成任务",
                                    response.getRewardMessage()).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (finishCallback != null) {
                            finishCallback.onFinish();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (finishCallback != null) {
                            finishCallback.onFinish();
                        }
                    }
                });
    }

    /**
     * A null external files directory, e.g. when shared storage isn't available, means no download
     * is started. Otherwise FileDownloadService saves to that directory under lyh plus the current
     * millisecond time, e.g. lyh1234.jpg, and a non-empty toast becomes its finish tip.
     */
    public static void downloadWebPic(final String url, final String toast) {
        if (Utils.getApp().getExternalFilesDir(MediaPathConfig.webPicDir) == null) {
            return;
        }
        Intent intent = new Intent(Utils.getApp(), FileDownloadService.class);
        intent.putExtra("url", url);
        intent.putExtra("download_dest_filepath", Utils.getApp().getExternalFilesDir(MediaPathConfig.webPicDir).getPath());
        intent.putExtra("download_dest_filepname", "lyh" + System.currentTimeMillis() + ".jpg");
        if (!StringUtils.isEmpty(toast)) {
            intent.putExtra("download_finish_tip", toast);
        }

        // From Android O a service started from the background must be started as a foreground
        // service, which then has to call startForeground soon after starting.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Utils.getApp().startForegroundService(intent);
        } else {
            Utils.getApp().startService(intent);
        }

    }

    /**
     * Takes the first signing certificate of a fixed package name, not the context's own package,
     * and returns the MD5 of its public key through parseSignature. Any failure, such as the
     * package not being found, returns an empty string.
     */
    public static String getAccessToken(Context context) {
        try {
            return parseSignature(context.getPackageManager().getPackageInfo("net.milazo.app", PackageManager.GET_SIGNATURES).signatures[0]
                    .toByteArray(), context);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The target file is <files dir>/<fileName>.jpg and is fixed before the thread starts. An
     * empty URL, a body that isn't an image or any I/O failure leaves no file and no preference
     * entry; failures are only printed.
     */
    public static void getAndSaveNetWorkBitmap(final String picString, final String fileName) {
        final String cachePath = HDoctorApplication.getContext().getFilesDir().getAbsolutePath().toString() + "/" + fileName + ".jpg";
        AppNavigator.bitmapCachePath = cachePath;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (StringUtils.isEmpty(picString)) {
                        return;
                    }
                    URL url = new URL(picString);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    Bitmap bmp = BitmapFactory.decodeStream(is);
                    is.close();
                    if (bmp != null) {
                        saveBitmapToFile(bmp, cachePath, picString);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Takes the text after the first #/ and splits it on runs of non-digits; the id is the second
     * piece. Example: #/NewsDetail/12345?x=1 splits into an empty piece, 12345 and 1, giving
     * 12345; text that starts with digits, like 12/34, gives 34. No #/ or no second numeric piece
     * gives 0.
     */
    public static String getArticleUrlDocId(String detailUrl) {
        if (StringUtils.isEmpty(detailUrl) || !detailUrl.contains("#/")) {
            return "0";
        }
        String idstr = detailUrl.split("#/")[1];
        String pattern = "[^0-9]+";
        java.util.regex.Pattern r = Pattern.compile(pattern);
        String[] splitResult = r.split(idstr);
        if (splitResult.length >= 2 && !StringUtils.isEmpty(splitResult[1]) && isInteger(splitResult[1])) {
            return splitResult[1];
        } else {
            return "0";
        }
    }

    /**
     * 从本地获取auth token，为空则认为未登录
     */
    public static void getAuth() {
        // A stored token marks the session signed in and loads both tokens into AppConfig; no
        // token resets both to empty, versionCode to 0 and clears the stored auth, so every reader
        // sees one consistent signed-out state.
        String auth = PreferenceStore.getAuth();
        if (!StringUtils.isEmpty(auth)) {
            AppConfig.versionCode = 1;
            AppConfig.auth = auth;
            AppConfig.auth2 = PreferenceStore.getAuth2();
        } else {
            AppConfig.auth = "";
            AppConfig.auth2 = "";
            AppConfig.versionCode = 0;
            PreferenceStore.clearAuth();
        }
    }

    /**
     * Test builds report a fixed channel name, all others the build flavor; the context isn't
     * used.
     */
    public static String getChannelData(Context context) {
        if (DeviceConfig.isLyhTest()) {
            return "examplehealth";
        }
        return DeviceConfig.getFlavor();
    }

    /**
     * Formats the current time as yyyy-MM-dd HH:mm:ss in the default time zone, replacing the
     * shared dateFormat.
     */
    public static String getCurrentDate() {
        Date date = new Date();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }


    /**
     * Built once from the Android release, manufacturer, model and build fingerprint, stored in
     * AppConfig.appKey and returned from there afterwards; synchronized so concurrent first calls
     * build it only once.
     */
    public static synchronized String getCustomUserAgent() {
        if (AppConfig.appKey == null) {
            AppConfig.appKey = "zhong liu yi sheng/9.7.21" +
                    " (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER +
                    " " + Build.MODEL + "; " + Build.FINGERPRINT + ";)";
        }
        return AppConfig.appKey;
    }

    /**
     * Formats a millisecond time with Chinese year, month, day, hour, minute and second units,
     * replacing the shared dateFormat.
     */
    public static String getDateToString(long currentTime) {
        Date date = new Date(currentTime);
        dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");
        return dateFormat.format(date);
    }


    /**
     * Finds the display name for a numeric document type in the cached static list; no list or no
     * match gives the default label 病情描述.
     */
    public static String getDoctype(int doctype) {

        ArrayList<LYHStaticDataItem> doctypes = PreferenceStore.getDocTypes();
        if (doctypes != null) {
            for (int index = 0; index < doctypes.size(); index++) {
                if (doctypes.get(index).vint.intValue() == doctype) {

                    return doctypes.get(index).vstr;
                }
            }
        }
        return "病情描述";
    }

    /**
     * Builds the same head as getHead(); the context argument is not used.
     */
    public static LYHRequestHead getHead(Context context) {
        String authToken = PreferenceStore.getAuth();

        LYHRequestHead head = new LYHRequestHead();

        if (!StringUtils.isEmpty(authToken)) {
            head.auth =
                    StringUtils.isEmpty(AppConfig.auth) ? PreferenceStore.getAuth() : AppConfig.auth;
            head.auth2 =
                    StringUtils.isEmpty(AppConfig.auth2) ? PreferenceStore.getAuth2()
                            : AppConfig.auth2;
        } else {
            head.auth = PreferenceStore.getString("");
            head.auth2 = PreferenceStore.getString("");
        }
        AppConfig.appName = StringUtils.isEmpty(AppConfig.appName) ? (Build.MODEL + "") : AppConfig.appName;

        AppConfig.appPackage = StringUtils.isEmpty(AppConfig.appPackage) ? (Build.VERSION.RELEASE + "") : AppConfig.appPackage;

        List extensions = new ArrayList<>();

        com.alibaba.fastjson.JSONObject platformKeyValue = new com.alibaba.fastjson.JSONObject();
        platformKeyValue.put("name", "platform");
        platformKeyValue.put("value", HDoctorApplication.getInstance().getString(R.string.android));

        com.alibaba.fastjson.JSONObject channelKeyValue = new com.alibaba.fastjson.JSONObject();
        channelKeyValue.put("name", HDoctorApplication.getInstance().getString(R.string.channel));
        channelKeyValue.put("value", AppNavigator.getChannelData(HDoctorApplication.getInstance()));


        com.alibaba.fastjson.JSONObject netWorkKeyValue = new com.alibaba.fastjson.JSONObject();
        netWorkKeyValue.put("name", HDoctorApplication.getInstance().getString(R.string.net_work));
        netWorkKeyValue.put("value", NetworkTypeUtils.getNetworkTypeName());

        com.alibaba.fastjson.JSONObject phoneNameKeyValue = new com.alibaba.fastjson.JSONObject();
        phoneNameKeyValue.put("name", HDoctorApplication.getInstance().getString(R.string.phone_name));
        phoneNameKeyValue.put("value", AppConfig.appName);


        com.alibaba.fastjson.JSONObject phoneVersionKeyValue = new com.alibaba.fastjson.JSONObject();
        phoneVersionKeyValue.put("name", HDoctorApplication.getInstance().getString(R.string.phone_version));
        phoneVersionKeyValue.put("value", AppConfig.appPackage);


        com.alibaba.fastjson.JSONObject godEyeKeyValue = new com.alibaba.fastjson.JSONObject();
        godEyeKeyValue.put("name", HDoctorApplication.getInstance().getString(R.string.god_eye));
        godEyeKeyValue.put("value", StringUtils.isEmpty(AppConfig.channelName) ? AppNavigator.getAccessToken(HDoctorApplication.getInstance()) : AppConfig.channelName);


        extensions.add(platformKeyValue);
        extensions.add(channelKeyValue);
        extensions.add(netWorkKeyValue);
        extensions.add(phoneNameKeyValue);
        extensions.add(phoneVersionKeyValue);
        extensions.add(godEyeKeyValue);


        head.cid = getMyUUID();
        head.cver = AppConfig.versionName;

        head.extensions = extensions;

        return head;
    }

    /**
     * Maps an Android class name to the iOS naming scheme: LYH in front, every Activity or
     * Fragment becomes ViewController and every Item becomes Cell. Example: HomeFragment gives
     * LYHHomeViewController and NewsItem gives LYHNewsCell.
     */
    public static String getIosName(String str) {

        str = "LYH" + str;

        if (str.contains("Activity")) {
            str = str.replace("Activity", "ViewController");
        }


        if (str.contains("Fragment")) {
            str = str.replace("Fragment", "ViewController");
        }

        if (str.contains("Item")) {
            str = str.replace("Item", "Cell");
        }

        return str;
    }

    /**
     * On Android 14 and later the options allow a PendingIntent to start an activity from the
     * background; earlier versions get null, which means default options.
     */
    public static Bundle getLaunchActivityPendingIntentBundle() {
        Bundle option = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityOptions options = ActivityOptions.makeBasic();
            options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
            option = options.toBundle();
        }
        return option;
    }

    /**
     * Returns the persisted device id, creating it once: the Sensors anonymous id, or when that is
     * empty a random UUID without dashes (32 hex characters). Synchronized so two first callers
     * can't store different ids.
     */
    public static synchronized String getMyUUID() {
        String uniqueId = SpUtil.getString(PreferenceKeys.DEVICE_UNIQUE_ID_NEW_KEY);
        if (StringUtils.isEmpty(uniqueId)) {
            uniqueId = SensorsDataAPI.sharedInstance().getAnonymousId();
            if (StringUtils.isEmpty(uniqueId)) {
                uniqueId = UUID.randomUUID().toString().replace("-", "");
            }
            SpUtil.putString(PreferenceKeys.DEVICE_UNIQUE_ID_NEW_KEY, uniqueId);
        }
        return uniqueId;
    }

    /**
     * Page name of the first activity in ActivityUtils' list; an empty list or any exception gives
     * an empty string.
     */
    public static String getPageName() {
        String pageSource = "";
        try {
            List<Activity> activityList = ActivityUtils.getActivityList();
            if (activityList == null || activityList.size() == 0) {
                return pageSource;
            }
            return getActivityPageName(activityList.get(0));
        } catch (Exception e) {
            e.printStackTrace();
        }


        return "";
    }


    /**
     * Names the activity one step past the current one in the list. When the first activity's
     * local class name equals one of the verification screens below, its position in the arrays is
     * added, e.g. position 2 reads activity 3, so later steps of that flow look further back.
     * Fewer than two activities, or any exception such as an index past the end, gives an empty
     * string.
     */
    public static String getPageSource() {

        try {

            String pageSource = "";
            List<Activity> activityList = ActivityUtils.getActivityList();

            if (activityList == null || activityList.size() < 2) {
                return pageSource;
            }


            String activityClassName = activityList.get(0).getLocalClassName();

            int sourceIndex = 0;

            String[] irishManActivityClassNames = new String[]{"com.zalralio.h_doctor.ui.MyVerifyActivity", "com.zalralio.h_doctor.ui.VerifyFirstStepActivity"};

            String[] irishWomanActivityClassNames = new String[]{"com.zalralio.h_doctor.ui.MyVerifyActivity", "com.zalralio.h_doctor.ui.VerifyFirstStepActivity", "com.zalralio.h_doctor.ui.EnterpVerifyEmailActivity", "com.zalralio.h_doctor.ui.EnterpriseStaffActivity"};


            for (int index = 0; index < irishManActivityClassNames.length; index++) {
                if (irishManActivityClassNames[index].equals(activityClassName)) {
                    sourceIndex = index;
                }
            }

            for (int index = 0; index < irishWomanActivityClassNames.length; index++) {
                if (irishWomanActivityClassNames[index].equals(activityClassName)) {
                    sourceIndex = index;
                }
            }

            // The second array is checked last, so a name in both arrays takes its position from
            // the second; the +1 skips the current activity itself.
            sourceIndex += 1;


            return getActivityPageName(activityList.get(sourceIndex));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Turns permission names into Chinese labels joined by 、: any name containing camera gives 相机
     * and storage gives 存储, each at most once; others are skipped. Example: CAMERA,
     * READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE gives 相机、存储.
     */
    public static String getPermUtilCnStr(List<String> permisions) {
        String msg = "";
        for (int index = 0; index < permisions.size(); index++) {

            String permisionStr;


            if (permisions.get(index).toLowerCase().contains("camera") && !msg.contains("相机")) {
                permisionStr = "相机";
            } else if (permisions.get(index).toLowerCase().contains("storage") && !msg.contains("存储")) {
                permisionStr = "存储";
            } else {
                continue;
            }
            if (index == 0) {
                msg += permisionStr;
            } else {
                msg += "、" + permisionStr;
            }
        }
        return msg;

    }


    /**
     * Finds the single GenericData row of the given type, whose data is a JSON array of objects
     * with id and name, and returns the name whose id matches; no match returns an empty string.
     * unique() expects at most one row of that type.
     */
    public static String getPonserData(Context context, int type, int id) {
        GenericData updateInfo = HDoctorApplication.getDaoSession(context).getGenericDataDao().
                queryBuilder()
                .where(GenericDataDao.Properties.Type.eq(type)).unique();
        JSONArray jsonArray = JSON.parseArray(updateInfo.getData());
        for (int index = 0; index < jsonArray.size(); index++) {
            if (id == jsonArray.getJSONObject(index).getInteger("id").intValue()) {
                return jsonArray.getJSONObject(index).getString("name");
            }
        }
        return "";
    }

    /**
     * Alias of getHead(Context).
     */
    public static LYHRequestHead getRequestHead(Context context) {
        return getHead(context);
    }

    public static String getResourceString(Context context, int i) {
        return context.getResources().getString(i);
    }

    /**
     * Reads the framework's private ActivityThread.mActivities map by reflection and collects the
     * activity held by each record, in map order. Any failure, such as hidden-API restrictions on
     * newer Android, is printed and the activities collected so far are returned.
     */
    public static List<Activity> getStackActivitys() {
        List<Activity> list = new ArrayList<>();
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = activityThread.getDeclaredMethod(
                    "currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThreadObject = currentActivityThread.invoke(null);
            Field mActivitysField = activityThread.getDeclaredField("mActivities");
            mActivitysField.setAccessible(true);
            Map<?, ?> mActivitys = (Map<?, ?>) mActivitysField.get(activityThreadObject);
            for (Map.Entry<?, ?> entry : mActivitys.entrySet()) {
                Object activityRecord = entry.getValue();
                Field activityField = activityRecord.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(activityRecord);
                list.add(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss in the default time zone and returns whole epoch seconds; an
     * unparseable string is printed and the current time is returned instead.
     */
    public static long getStringToDate(String dateString) {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime() / 1000;
    }

    /**
     * Removes everything from each < to the next >: <p>Hi <b>there</b></p> gives Hi there. HTML
     * entities such as &amp; stay as written.
     */
    public static String getTagContent(String htmlTag) {
        return htmlTag.replaceAll("<[^>]*>", "");
    }

    /**
     * Reads the status stored per config and user under configId_userId, e.g. 7_1024; no user,
     * user id 0, a non-positive config id or no stored value returns withDefaultValue.
     */
    public static int getWelfareMsgStatus(long configId, int withDefaultValue) {
        User user = PreferenceStore.getUserData();
        if (user == null || user.getUserId() == 0 || configId <= 0) {
            return withDefaultValue;
        }
        String welfareStatuKey = configId + "_" + user.getUserId();
        int ret = PreferenceStore.contains(welfareStatuKey) ? PreferenceStore.getInt(welfareStatuKey) : withDefaultValue;
        return ret;
    }

    public static void goDoctorSchedule(Activity activity) {
        Intent intent = new Intent(activity, MyOutPatientServiceActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens the page at AppConfig.lastCity with a page_source query built from the source and
     * extras, carrying over the caller's loginin_pagetype when its intent has one, with the share
     * button hidden.
     */
    public static void goEditAuthInfo(Activity activity, PageSource pageSource, String... others) {
        Intent authInfoIntent = new Intent(activity, NoBottomBarWebActivity.class);
        if (activity.getIntent() != null && activity.getIntent().hasExtra("loginin_pagetype")) {
            int pageType = activity.getIntent().getIntExtra("loginin_pagetype", 0);
            authInfoIntent.putExtra("loginin_pagetype", pageType);
        }

        authInfoIntent.putExtra("url", appendPageSource(AppConfig.lastCity, pageSource, others));
        authInfoIntent.putExtra("newweb_hidesharebt", true);
        activity.startActivity(authInfoIntent);
    }

    /**
     * Opens AppConfig.lastSearch with the share button hidden and no page source.
     */
    public static void goIdentityAuth(Context context) {
        openNoBottomBarWeb(context, AppConfig.lastSearch);
    }

    /**
     * Passes loginin_pagetype on to the subscription intro screen only when the calling activity's
     * intent carries it.
     */
    public static void goIntroSubscribe(Activity activity) {
        Intent subscribeIntent = new Intent(activity, IntroSubscribeActivity.class);
        if (activity.getIntent() != null && activity.getIntent().hasExtra("loginin_pagetype")) {
            int pageType = activity.getIntent().getIntExtra("loginin_pagetype", 0);
            subscribeIntent.putExtra("loginin_pagetype", pageType);
        }
        activity.startActivity(subscribeIntent);
    }

    /**
     * Hands jumpType and loginParams unchanged to OneKeyLoginManager.
     */
    public static void goLogin(Context context, int jumpType, Bundle loginParams) {
        OneKeyLoginManager.getInstance().doLogin(context, jumpType, loginParams);
    }

    /**
     * Opens AppConfig.lastTab in the web screen with the share button hidden.
     */
    public static void goPersonalInfo(Context context) {
        Intent personalInfoIntent = new Intent(context, NoBottomBarWebActivity.class);
        personalInfoIntent.putExtra("url", AppConfig.lastTab);
        personalInfoIntent.putExtra("newweb_hidesharebt", true);
        context.startActivity(personalInfoIntent);
    }

    /**
     * Same as goSelectIdentity(activity, type) but copies loginin_pagetype from the caller's
     * intent only when present.
     */
    public static void goSelectIdentity(Activity activity) {
        Intent deptIntent = new Intent(activity, NoBottomBarWebActivity.class);
        if (activity.getIntent() != null && activity.getIntent().hasExtra("loginin_pagetype")) {
            int pageType = activity.getIntent().getIntExtra("loginin_pagetype", 0);
            deptIntent.putExtra("loginin_pagetype", pageType);
        }
        deptIntent.putExtra("url", AppConfig.lastDept);
        deptIntent.putExtra("newweb_hidesharebt", true);
        activity.startActivity(deptIntent);
    }

    /**
     * Opens AppConfig.lastHospital without passing any loginin_pagetype.
     */
    public static void goSelectIdentityTourist(Activity activity) {
        Intent deptIntent = new Intent(activity, NoBottomBarWebActivity.class);
        deptIntent.putExtra("url", AppConfig.lastHospital);
        deptIntent.putExtra("newweb_hidesharebt", true);
        activity.startActivity(deptIntent);
    }

    /**
     * Asks for confirmation, then for camera permission, plus storage below Android 10, before
     * opening UserFaceVerifyActivity. reason 1 to 4 adds the action being unlocked to the message;
     * other values leave it plain. A finished activity shows nothing.
     */
    public static void goToFaceVerify(Context context, int reason, int consultationId, int consultationType, String from) {
        if (context instanceof Activity) {
            if (!isActivityExist((Activity) context)) {
                return;
            }
        }
        String reasonStr = "";
        if (reason == 1) {
            reasonStr = "才能退诊";
        } else if (reason == 2) {
            reasonStr = "才能接诊";
        } else if (reason == 3) {
            reasonStr = "才能开处方";
        } else if (reason == 4) {
            reasonStr = "才能开病历";
        }
        new AlertDialog.Builder(context)
                .setMessage("需完成人脸验证" + reasonStr)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionUtils permission;
                        // The storage group covers two permissions, so below Android 10 a full
                        // grant is three permissions, which is what onGranted checks before
                        // opening face verification.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            permission = PermissionUtils.permission("CAMERA");
                        } else {
                            permission = PermissionUtils.permission("CAMERA", "STORAGE");
                        }

                        permission.callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onDenied(@NonNull List<String> foreverPermissions, @NonNull List<String> permissions) {
                                // Denied permissions show a dialog whose confirm button opens the
                                // app's system details page to grant them by hand.
                                if (permissions != null && permissions.size() > 0) {
                                    new AlertDialog.Builder(context)
                                            .setMessage(getPermUtilCnStr(permissions) + " 权限被拒绝，需手动开启权限")
                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                @SensorsDataInstrumented
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                                }
                                            })
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                @SensorsDataInstrumented
                                                public void onClick(DialogInterface dialog, int which) {
                                                    PermissionUtils.launchAppDetailsSettings();
                                                    dialog.dismiss();
                                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                                }
                                            })
                                            .show();
                                }
                            }

                            @Override
                            public void onGranted(@NonNull List<String> permissions) {
                                if (permissions != null && permissions.size() > 0) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || permissions.size() >= 3) {
                                        Intent intent = new Intent(context, UserFaceVerifyActivity.class);
                                        intent.putExtra(UserFaceVerifyActivity.lastOperateTypeKey, reason);
                                        // A negative consultation id or type leaves that extra out
                                        // of the intent; an empty from leaves out the web URL.
                                        if (consultationId >= 0) {
                                            intent.putExtra(UserFaceVerifyActivity.serviceIdKey, consultationId);
                                        }
                                        if (consultationType >= 0) {
                                            intent.putExtra(UserFaceVerifyActivity.serviceTypeKey, consultationType);
                                        }

                                        if (!StringUtils.isEmpty(from)) {
                                            intent.putExtra(UserFaceVerifyActivity.webUrlKey, from);
                                        }

                                        context.startActivity(intent);
                                    }

                                }
                            }


                        }).request();
                        // The confirm dialog closes as soon as the request starts; the grant or
                        // denial arrives later through the callback above.
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setCancelable(false)
                .show();

    }

    /**
     * Opens the system app-details page for a fixed package name, not for the package of the given
     * context.
     */
    public static void goToSetting(Context activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "net.milazo.app", null);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    public static void goWebPage(Context context, String url) {
        goWebPage(context, url, false);
    }

    /**
     * Only a signed-out session is sent to login; a signed-in one does nothing.
     */
    public static void gotoLogin(Activity activity) {
        if (AppConfig.versionCode != 1) {
            //未登录直接去登录
            AppNavigator.goLogin(activity, 0, null);
        }
    }

    public static void handleMeeting(LYHSearchItem searchItem, Context context) {
        handleMeeting(searchItem, context, null);
    }

    /**
     * A non-empty detailUrl is appended as ?page_source=…, so searchItem.detailUrl is expected to
     * have no query yet.
     */
    public static void handleMeeting(LYHSearchItem searchItem, Context context, String detailUrl) {
        Intent intent = new Intent(context, LiveDetailActivity.class);

        intent.putExtra("documentDetailUrl", searchItem.detailUrl + (StringUtils.isEmpty(detailUrl) ? "" : "?page_source=" + detailUrl));
        context.startActivity(intent);
    }

    public static void handlePushLink(Context context, String url) {
        AppNavigator.dealWithUrl(context, url);

    }

    /**
     * Status 1 and 3 show msg as a toast; 70 opens login and 71 the certification hint, each then
     * finishing the context, which must be an Activity or the cast throws ClassCastException;
     * other values do nothing.
     */
    public static void handleStatus(int status, Context context, String msg) {
        switch (status) {
            case 1:
                ToastUtils2.show(context.getApplicationContext(), msg + "");
                break;
            case 3:
                ToastUtils2.show(context.getApplicationContext(), msg + "");
                break;
            case 70:
                goLogin(context, 0, null);
                ((Activity) context).finish();
                break;
            case 71:
                Intent mIntent = new Intent(context, CertificationHintActivity.class);
                context.startActivity(mIntent);
                ((Activity) context).finish();
                break;
        }
    }

    public static void handleUrl(String url, Context context) {
        try {
            handleUrl(url, context, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void handleUrl(String url, Context context, String pageSource) {
        handleUrl(url, null, context, pageSource);
    }

    public static void handleUrl(String url, String invalidToast, Context context) {
        try {
            handleUrl(url, invalidToast, context, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every overload ends here and hands HandleUrl the application context; a null context does
     * nothing. The two forms without pageSource catch and print any exception.
     */
    public static void handleUrl(String url, String invalidToast, Context context, String pageSource) {
        if (context != null) {
            HandleUrl.handle(url, invalidToast, context.getApplicationContext(), pageSource);
        }
    }

    /**
     * Flag written by setAgreeAlbumTipAboveAndroid14.
     */
    public static boolean hasAgreeAlbumTipAboveAndroid14() {
        boolean albumAboveAndroid14AuthTip = SpUtil.getBoolean(PreferenceKeys.ALBUM_TIP_ANDROID14_KEY);
        return albumAboveAndroid14AuthTip;
    }

    /**
     * On Huawei devices hides the keyboard for a text password field or one whose type is the
     * visible-password variation; other devices and fields are left as they are.
     */
    public static void hideHuaWeiInput(EditText editText) {
        if (DeviceUtils.getManufacturer().equalsIgnoreCase("huawei")) {
            if (editText != null && (editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                showOrHideKeyboard(editText, 0);
            }
        }
    }

    /**
     * Usable only when non-null, not finishing and not destroyed; dialog and toast helpers here
     * check this before touching an activity.
     */
    public static boolean isActivityExist(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Read by check() to hold back analytics uploads until the terms are accepted; written by
     * setAgreeService.
     */
    public static boolean isAgreeService() {
        return SpUtil.getBoolean("hasAgreeServiceTip");
    }

    /**
     * auth 保存超过1小时视为过期
     */
    public static boolean isAuthExpired() {

        if (StringUtils.isEmpty(PreferenceStore.getAuth())) {
            //未登录的话，没有过期的说法
            return false;
        }

        // Age runs from the stamp updateAuthExpiredTime stores, which setAuth refreshes; anything
        // over 3,600,000 ms counts as expired, so 61 minutes is expired and exactly 60 is not.
        long authOldTime = SpUtil.getLong(AppConstants.APP_EACH_START_TIME_KEY);
        long toCheckTime = System.currentTimeMillis();
        long timedif = toCheckTime - authOldTime;

        if (timedif > 1000 * 60 * 60) {
            return true;
        }


        return false;
    }

    /**
     * True only for one or more ASCII digits without a sign: 42 passes, while -42 and an empty
     * string fail.
     */
    public static boolean isInteger(String str) {
        Pattern pattern = Pattern.compile("^[0-9]+$");
        return pattern.matcher(str).matches();
    }

    /**
     * Checks length only, so any 11-character string passes.
     */
    public static boolean isMobileNO(String num) {
        return (num.length() == 11);
    }

    /**
     * True when an active network exists and reports itself available; a null context or no active
     * network gives false.
     */
    public static boolean isNetWorkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Compiled once and reused by isPostiveNum.
     */
    private static java.util.regex.Pattern digitsPattern = Pattern.compile("[0-9]+");

    /**
     * matches() requires the whole string to be digits, so 0 and 007 pass while 1.5 and -3 fail.
     */
    public static boolean isPostiveNum(@Nullable String str) {
        Matcher m = digitsPattern.matcher(str);
        if (m != null) {
            return m.matches();
        }
        return false;
    }

    /**
     * Signed out goes to login. Otherwise the user is refreshed from the server and, in the
     * callback, must be type 1: level 1 and 3 open the certification hint with not-yet-certified
     * and not-approved texts, level 4 toasts that review is pending, and any other level runs
     * successCallback. Other types get a toast.
     */
    public static void judgeIsCertifyedToNextStep(Context context, SuccessCallback successCallback) {
        if (AppConfig.versionCode != 1) {
            //未登录直接去登录
            AppNavigator.goLogin(context, 0, null);
            return;
        }
        UserMessenger.getUserMessenger().requestUser(() -> {
            User user = PreferenceStore.getUserData();
            //判断是否认证了
            if (user.getType() == 1) {
                int level = user.getLevel();
                if (level == 1) {
                    Intent intent = new Intent(context, CertificationHintActivity.class);
                    intent.putExtra("hint1", "认证后进行更多操作");
                    intent.putExtra("hint2", "会诊操作功能仅限认证用户使用");
                    intent.putExtra("hint3", "请点击下方进行认证");
                    context.startActivity(intent);
                } else if (level == 3) {
                    Intent intent = new Intent(context, CertificationHintActivity.class);
                    intent.putExtra("hint1", "您的认证未通过");
                    intent.putExtra("hint2", "会诊操作功能仅限认证用户使用");
                    intent.putExtra("hint3", "您的认证未通过,请核对修改资料,重新提交申请");
                    context.startActivity(intent);
                } else if (level == 4) {
                    Toast.makeText(context, "您的认证正在审核中,请稍后操作", Toast.LENGTH_SHORT).show();
                } else {
                    successCallback.success();
                }
            } else {
                Toast.makeText(context, "会诊服务仅针对已认证的医生用户开放!", Toast.LENGTH_SHORT).show();
            }
            return null;
        });
    }


    /**
     * Returns true when the caller should stop: level 1 and 3 open the page at
     * AppConfig.lastSearch on the top activity, level 4 toasts that review is pending; any other
     * level returns false.
     */
    public static boolean judgeToVerify(int level, Context context) {
        if (level == 1 || level == 3) {
            goIdentityAuth(ActivityUtils.getTopActivity());
            return true;
        } else if (level == 4) {

            ToastUtils2.show(context, "您的认证正在审核中，请稍后查看");
            return true;
        }

        return false;
    }

    /**
     * Type 1 users who pass judgeToVerify open NaviActivity in a new task on tab index 2; other
     * types get a toast that patient management is for doctors.
     */
    public static void jumpToPatientTab(Context context) {
        User userData = PreferenceStore.getUserData();
        boolean certified = (userData.getType() == 1);
        int level = userData.getLevel();
        if (certified) {
            if (AppNavigator.judgeToVerify(level, context)) {
                return;
            }
            Intent intent = new Intent(context, NaviActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("JumpTabIndex", 2);
            context.startActivity(intent);
        } else {
            ToastUtils2.show(context, "患者管理功能仅对医生开放");
        }
    }

    /**
     * WebDestPages resolves the URL for type and openWebDestPage then either hands it to callback
     * or opens it.
     */
    public static void jumpWebDestPage(Context context, int type, UrlCallback callback) {
        WebDestPages.getWebDestPageUrl(type, url -> openWebDestPage(callback, context, type, url));
    }

    /**
     * Queues a click item and opens the screen for a document. docType 16 is logged as adDocList
     * with content type 4, plus recommendType as an extension when set, and is routed through
     * handleUrl. Others are logged as recommendAfterRead when recommendType is 5, otherwise as
     * list unless docType is 19, then opened by type.
     */
    public static void jump_ItemType_DocumentItem(Context context, LYHDocumentItem documentItem, boolean isSeaPage) {
        if (documentItem.docType == 16) {
            LYHSetBuriedItem setBuriedItem = new LYHSetBuriedItem();
            setBuriedItem.actionType = 3;
            setBuriedItem.contentType = 4;
            setBuriedItem.currentTime = System.currentTimeMillis();
            setBuriedItem.targetObject = "adDocList";
            List params = new ArrayList<>();
            params.add("" + documentItem.docId.intValue());
            setBuriedItem.params = params;
            if (documentItem.recommendType != null) {
                List<LYHExtensionType> extensionList = new ArrayList<>();
                LYHExtensionType type = new LYHExtensionType();
                type.name = "recommendType";
                type.value = "" + documentItem.recommendType.intValue();
                extensionList.add(type);
                setBuriedItem.extensions = extensionList;
            }
            addItem(setBuriedItem);
            handleUrl(documentItem.documentDetailUrl, context);
        } else {
            if (documentItem.recommendType != null && documentItem.recommendType == 5) {
                LYHSetBuriedItem setBuriedItem = new LYHSetBuriedItem();
                setBuriedItem.actionType = 3;
                setBuriedItem.currentTime = System.currentTimeMillis();
                setBuriedItem.targetObject = "recommendAfterRead";
                List params = new ArrayList<>();
                params.add("" + documentItem.docId.intValue());
                setBuriedItem.params = params;
                addItem(setBuriedItem);
            } else if (documentItem.docType != 19) {

                LYHSetBuriedItem setBuriedItem = new LYHSetBuriedItem();
                setBuriedItem.actionType = 3;
                setBuriedItem.currentTime = System.currentTimeMillis();
                setBuriedItem.targetObject = "list";
                List params = new ArrayList<>();
                params.add("" + documentItem.docId.intValue());
                setBuriedItem.params = params;
                addItem(setBuriedItem);
            }
            Intent intent;
            // Types 9, 6, 15, 25, 30 and 44 open the live detail screen with url and title, 20 the
            // PPT synopsis, 19 a plain web page and any other type the news screen; every intent
            // also carries docId and the detail URL.
            if (documentItem.docType == 9 || documentItem.docType == 6 || documentItem.docType == 15 || documentItem.docType == 25 || documentItem.docType == 30 || documentItem.docType == 44) {
                intent = new Intent(context, LiveDetailActivity.class);


                intent.putExtra("url", "" + documentItem.documentDetailUrl);
                intent.putExtra("title", "" + documentItem.title);
            } else if (documentItem.docType == 20) {
                intent = new Intent(context, PPTSynopsisActivity.class);
                intent.putExtra("loadUrl", documentItem.documentDetailUrl);
            } else if (documentItem.docType == 19) {
                intent = new Intent(context, NoBottomBarWebActivity.class);
                intent.putExtra("url", documentItem.documentDetailUrl);
            } else {
                intent = new Intent(context, NewsActivity.class);
            }
            intent.putExtra("docId", "" + documentItem.docId.intValue());
            intent.putExtra("documentDetailUrl", "" + documentItem.documentDetailUrl);
            setPageSourceByUrl("" + documentItem.documentDetailUrl);
            if (documentItem.recommendType != null) {
                intent.putExtra("recommendType", "" + documentItem.recommendType.intValue());
            }

            context.startActivity(intent);

            // The click also goes to the ali bury channel, with the doc id appended to the event
            // name.
            if (documentItem.docId != null) {
                BuryUtils.aliBury(AnalyticsEvents.homeRecommendListClickDoc + documentItem.docId.intValue());
            }

        }

    }

    /**
     * Only transport code 0 with server ack 0 clears local state. Then the stored token is
     * dropped, action-2 events tell subscribed screens to reset, cached columns and titles are
     * cleared, the update broadcast is sent, the in-memory tokens are blanked, WebView cookies and
     * storage are wiped, IM logs out and finally the callback runs. A failed request leaves the
     * user signed in locally and the callback is not called.
     */
    public static void logout(Context context, LogoutCallback logoutCallback) {
        LYHRequest logoutRequest = new LYHLogoutUserRequest();
        logoutRequest.head = getRequestHead(context);
        HttpsRequestUtils.postJson(logoutRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int i, String s, JSONObject jsonObject) {
                if (i != 0) {
                    return;
                }
                LYHResponse response = JSON.parseObject(s, LYHLogoutUserResponse.class);
                if (response != null) {
                    if (response.responseStatus.ack.intValue() == 0) {
                        PreferenceStore.clearAuth();
                        AppConfig.versionCode = 0;
                        EventBus.getDefault().post(new UpdataSubscribeEvent());
                        SufferEvent sufferEvent = new SufferEvent();
                        sufferEvent.action = 2;
                        EventBus.getDefault().post(sufferEvent);
                        SufferListEvent sufferListEvent = new SufferListEvent();
                        sufferListEvent.action = 2;
                        EventBus.getDefault().post(sufferListEvent);
                        SufferEducationEvent educEvent = new SufferEducationEvent();
                        educEvent.action = 2;
                        EventBus.getDefault().post(educEvent);
                        UserInfoEvent eo = new UserInfoEvent();
                        eo.action = 2;
                        EventBus.getDefault().post(eo);
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.action = 2;
                        EventBus.getDefault().post(messageEvent);
                        PreferenceStore.cleanColumns();
                        PreferenceStore.cleanTitles();
                        context.sendBroadcast(new Intent("app.milazo.net.update"));
                        AppConfig.versionCode = 0;
                        AppConfig.auth2 = "";
                        AppConfig.auth = "";

                        AppNavigator.clearWebStorage();
                        EventBus.getDefault().post(new OrderBean());
                        ImSessionManager.logout(null);
                        if (logoutCallback != null) {
                            logoutCallback.logout();
                        }
                    }
                }
            }


        });

    }

    /**
     * Parses the bytes as an X.509 certificate and returns the MD5 of its public key's string
     * form, also storing it in AppConfig.channelName so getHead skips the package lookup next
     * time. A bad certificate returns an empty string and leaves channelName as it was.
     */
    public static String parseSignature(byte[] signature, Context context) {
        try {
            CertificateFactory certFactory = CertificateFactory
                    .getInstance("X.509");
            X509Certificate cert = (X509Certificate) certFactory
                    .generateCertificate(new ByteArrayInputStream(signature));
            String pubKey = cert.getPublicKey().toString();
            AppConfig.channelName = Md5Utils.md5(pubKey);
            return Md5Utils.md5(pubKey);
        } catch (CertificateException e) {
            e.printStackTrace();

            return "";
        }
    }

    /**
     * Shows a non-cancelable reason list 30 dp in from each screen edge: a 1080 px screen at
     * density 3 gives 1080 - 90 × 2 = 900 px. Cancel calls back with null; confirm without a
     * chosen reason toasts and stays open, otherwise calls back with the reason text. A dead
     * activity or empty list shows nothing.
     */
    public static void popRejetDialog(Activity context, List<IhRejectBean> reasonList, ResultCallback<String> callback) {
        if (!isActivityExist(context) || reasonList == null || reasonList.size() == 0) {
            return;
        }
        int width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 30) * 2;
        // One-element array so the adapter's click listener, an inner class, can update the chosen
        // reason.
        final String[] reason = {""};
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View popupview = inflater.inflate(R.layout.popview_reject_patient, null, false);
        final AlertDialog dialog = builder.setView(popupview)
                .create();
        dialog.show();
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = width;
        dialog.getWindow().setAttributes(params);
        RejectReasonAdapter adapter = new RejectReasonAdapter(reasonList);
        RecyclerView rcy = popupview.findViewById(R.id.rcy_reason);
        rcy.setLayoutManager(new LinearLayoutManager(context));
        rcy.setAdapter(adapter);
        adapter.setOnItemClickListener(new RejectReasonAdapter.RejectReasonClickListener() {

            @Override
            public void onClick(String reasoncontent) {

                reason[0] = reasoncontent;
            }
        });
        View cancel = popupview.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                if (callback != null) {
                    callback.onCall(null);
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        View confirm = popupview.findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {

                if (StringUtils.isEmpty(reason[0])) {
                    ToastUtils2.show(context, "请选择退诊理由");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                if (callback != null) {
                    callback.onCall(reason[0]);
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

    }

    /**
     * Sends every queued item in one request under the current session id. The queue is cleared
     * before the request goes out, so items added meanwhile wait for the next batch; the reply is
     * ignored.
     */
    public static void postData() {
        List<LYHSetBuriedItem> lyhSetBuriedItemList = PreferenceStore.getBuriedItems();
        if (lyhSetBuriedItemList == null) {
            return;
        }
        if (lyhSetBuriedItemList.size() == 0) {
            return;
        }
        PreferenceStore.cleanBuriedItems();
        LYHSetBuriedDataRequest buriedDataRequest = new LYHSetBuriedDataRequest();
        buriedDataRequest.buriedItems = lyhSetBuriedItemList;
        buriedDataRequest.sessionId = "" + AppActivityLifecycle.sessionId;
        buriedDataRequest.head = getHead();
        HttpsRequestUtils.postJson(buriedDataRequest, (i, s, jsonObject) -> onBuriedPosted(i, s, jsonObject));
    }


    /**
     * Same as postData() but under the session id the caller passes, which checkLimit does before
     * it changes the id.
     */
    public static void postData(String sessionId) {
        List<LYHSetBuriedItem> lyhSetBuriedItemList = PreferenceStore.getBuriedItems();
        if (lyhSetBuriedItemList == null) {
            return;
        }
        if (lyhSetBuriedItemList.size() == 0) {
            return;
        }
        PreferenceStore.cleanBuriedItems();
        LYHSetBuriedDataRequest buriedDataRequest = new LYHSetBuriedDataRequest();
        buriedDataRequest.buriedItems = lyhSetBuriedItemList;
        buriedDataRequest.sessionId = sessionId;
        buriedDataRequest.head = getHead();
        HttpsRequestUtils.postJson(buriedDataRequest, (i, s, jsonObject) -> onBuriedPostedWithSession(i, s, jsonObject));
    }

    /**
     * Asks before handing url to any app that can view it; openFileWithSystemApp toasts when no
     * app can.
     */
    public static void previewFileUseSystemApp(Context context, String url) {
        if (TextUtils.isEmpty(url) || context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("确定使用系统应用打开文件?")
                .setPositiveButton("确定", (dialog, which) -> openFileWithSystemApp(url, context, dialog, which))
                .setNegativeButton("取消", (dialog, which) -> cancelFileOpen(dialog, which))
                .setCancelable(false)
                .show();
    }

    /**
     * Inverse of dip2px with the same rounding: 28 px at density 2.75 gives 10.18 + 0.5, truncated
     * to 10 dp.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static void redirectActivity(Context activity1, Class<?> clz) {
        Intent intent = new Intent();
        intent.setClass(activity1, clz);
        activity1.startActivity(intent);
    }

    /**
     * True only when some activity can handle the intent, so callers can test this before
     * startActivity to avoid ActivityNotFoundException.
     */
    public static boolean resolveActivity(Intent intent, Context context) {
        return intent != null
                && context != null
                && intent.resolveActivity(context.getPackageManager()) != null;
    }


    /**
     * Flag read back by hasAgreeAlbumTipAboveAndroid14.
     */
    public static void setAgreeAlbumTipAboveAndroid14(boolean agree) {
        SpUtil.putBoolean(PreferenceKeys.ALBUM_TIP_ANDROID14_KEY, agree);
    }

    public static void setAgreeService() {
        setAgreeService(true);
    }

    public static void setAgreeService(boolean agree) {
        SpUtil.putBoolean("hasAgreeServiceTip", agree);
    }

    /**
     * Puts both tokens in memory and preferences, marks the session signed in and restarts the
     * clock isAuthExpired measures from.
     */
    public static void setAuth(String auth, String auth2) {
        AppConfig.auth = auth;
        AppConfig.auth2 = auth2;
        PreferenceStore.setAuth(auth);
        PreferenceStore.setAuth2(auth2);
        AppConfig.versionCode = 1;
        updateAuthExpiredTime();
    }

    public static void setAuth(Context context, String auth, String auth2) {
        setAuth(auth, auth2);
    }

    public static void setBuriedData(Context context, int pageId, int count, String pageType, int contentId, String contentType) {

    }

    /**
     * tagColor is a color resource resolved here. With no money price the text is the bold score
     * followed by 积分 in that color at tagSize; otherwise ¥money / score 积分. SizeTagHandler handles
     * the size tag. An empty score leaves the view's text unchanged.
     */
    public static void setCreditPrice(Context context, TextView textView, String moneyPrice, String scorePrice, int tagSize, int tagColor) {
        if (StringUtils.isEmpty(scorePrice)) {
            return;
        }
        int color = context.getResources().getColor(tagColor);
        textView.setText(Html.fromHtml(StringUtils.isEmpty(moneyPrice) ? "<strong>" + scorePrice + "</strong><font color=" + color + "><size> 积分</size></font>" : "<strong>¥" + moneyPrice + "</strong> / <strong>" + scorePrice + "</strong><font color=" + color + "><size> 积分</size></font>", null, new SizeTagHandler(context, tagSize)));
    }

    /**
     * Appends the app marker to the first WebView's default agent and caches the result in
     * AppConfig.appSecretAlt; later WebViews reuse it rather than their own default.
     */
    public static synchronized void setCustomWebViewUserAgent(WebSettings webSettings) {


        if (AppConfig.appSecretAlt == null) {
            AppConfig.appSecretAlt = webSettings.getUserAgentString() + "; zhong liu yi sheng/9.7.21; LYHAPP /";
        }
        webSettings.setUserAgentString(AppConfig.appSecretAlt);
    }

    /**
     * With logLevel 3 the client bypasses any system proxy and uses HttpsHostnameVerifier for host
     * checks; other levels leave the builder untouched.
     */
    public static void setNetProxy(OkHttpClient.Builder builder) {
        if (AppConfig.logLevel == 3) {
            builder.proxy(Proxy.NO_PROXY);
            builder.proxySelector(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    return Collections.singletonList(Proxy.NO_PROXY);
                }

                @Override
                public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                }
            });
            builder.hostnameVerifier(HttpsHostnameVerifier.getInstance());
        }
    }

    /**
     * original_price is in hundredths of the shown amount: 1200 shows 12 and 1250 shows 12.5. Both
     * zero show 免费; price and score show both through setCreditPrice; price alone shows ¥price;
     * score alone shows the score with 积分.
     */
    public static void setOpenclassPrice(Context context, TextView textView, int original_price, int score, int tagSize, int tagSize1, int tagColor) {
        if (original_price != 0) {
            if (original_price % 100 == 0) {
                priceText = original_price / 100 + "";
            } else {
                priceText = original_price / 100f + "";
            }
        }
        if (original_price == 0 && score == 0)
            textView.setText(Html.fromHtml("<strong><size>免费</size></strong>", null, new SizeTagHandler(context, tagSize1)));
        else if (original_price != 0 && score != 0) {
            setCreditPrice(context, textView, priceText, score + "", tagSize, tagColor);
        } else if (original_price != 0) {
            textView.setText(Html.fromHtml("<strong>" + "¥" + priceText + "</strong>"));
        } else if (score != 0) {
            setCreditPrice(context, textView, "", score + "", tagSize, tagColor);
        }
    }

    /**
     * Only URLs containing luckyDraw set the Sensors page source, to the draw page with the
     * ad-slot label; others leave it unchanged.
     */
    public static void setPageSourceByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.contains("luckyDraw")) {
            com.zalralio.h_doctor.ktx.sensors.source.PageSource.getInstance().setPageSource("DrawPageview", "广告位");
        }
    }

    /**
     * Reports sharing of a PowerPoint document. For detail URLs the id is everything after the
     * marker; for intro URLs it is the first path segment after it, e.g. PowerPointIntro/35/x
     * gives 35. A non-numeric id throws NumberFormatException; an id of 0 sends nothing.
     */
    public static void setPptShareData(final ShareModel shareModel, Context context) {
        String url = shareModel.getUrl();
        if (url == null) {
            return;
        }
        if (url.contains("/#/PowerPointDetail/") || url.contains("/#/PowerPointIntro/")) {
            int id = 0;
            if (url.contains("/#/PowerPointDetail/")) {
                String[] str = url.split("/#/PowerPointDetail/");
                if (str != null && str.length > 0) {
                    id = Integer.parseInt(str[str.length - 1]);
                }

            } else {
                String[] str = url.split("/#/PowerPointIntro/");

                if (str != null && str.length > 0) {
                    String idstr = str[str.length - 1];
                    if (idstr != null) {
                        String[] idstrs = idstr.split("/");
                        if (idstrs != null && idstrs.length > 0) {
                            id = Integer.parseInt(idstrs[0]);
                        }
                    }
                }
            }

            if (id != 0) {
                LYHShareDocRequest request = new LYHShareDocRequest();
                request.head = getHead();
                request.docId = id;
                HttpsRequestUtils.postJson(request, (i, s, jsonObject) -> onPptShareResponse(i, s, jsonObject));
            }
        }
    }

    /**
     * Writes the value getWelfareMsgStatus reads, under configId_userId; it does nothing without a
     * valid user or a positive config id.
     */
    public static void setWelfareMsgStatus(long configId, int status) {
        User user = PreferenceStore.getUserData();
        if (user == null || user.getUserId() == 0 || configId <= 0) {
            return;
        }
        String welfareStatuKey = configId + "_" + user.getUserId();
        PreferenceStore.setSInt(welfareStatuKey, status);
    }

    /**
     * setCompoundDrawables needs bounds already set, so the drawable gets its minimum size first;
     * the drawable goes on the right.
     */
    public static void settextviewDrawableRight(TextView view, Drawable dw) {
        dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
        view.setCompoundDrawables(null, null, dw, null);
    }

    /**
     * Same as the right-hand version but places the drawable on the left.
     */
    public static void settextviewDrawableleft(TextView view, Drawable dw) {
        dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
        view.setCompoundDrawables(dw, null, null, null);
    }

    /**
     * Except for the registration URL, the mcom task is first reported with the URL's mcode and
     * mcode and page_source are removed from the shared page URL; share score is always requested.
     * The mini program type follows logLevel: 1 test, 2 preview, others release. A mini program
     * image URL is used when present, otherwise the raw image data.
     */
    public static void share2MiniProgram(final ShareParams model, Scene scene) {
        //不是注册的url才发送任务埋点
        if (!model.getUrl().contains("login.examplehealth.example/register")) {
            doneMissionTaskCenter("mcom", HandleUrl.getUrlQueryParameter(model.getUrl(), "mcode"));
        }

        String pageUrl = model.getUrl();
        if (!model.getUrl().contains("login.examplehealth.example/register")) {
            String[] removes = new String[]{"mcode", "page_source"};
            pageUrl = HandleUrl.removeUrlQueryParameter(model.getUrl(), removes);
        }

        requestShareScore(model);

        int logLevel = AppConfig.logLevel;
        SceneMiniProgramType type;
        if (logLevel == 1) {
            type = SceneMiniProgramType.MINIPROGRAM_TYPE_TEST;
        } else if (logLevel == 2) {
            type = SceneMiniProgramType.MINIPROGRAM_TYPE_PREVIEW;
        } else {
            type = SceneMiniProgramType.MINIPTOGRAM_TYPE_RELEASE;
        }
        ShareListener listener = new ShareListener() {
            @Override
            public void onShareSuccess() {

            }

            @Override
            public void onShareFailed(int code, @NonNull String message) {

                // Only failure code -9999 shows its message; other failures stay silent.
                if (code == -9999) {
                    Toast.makeText(ActivityUtils.getTopActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }
        };
        if (!TextUtils.isEmpty(model.getMiniProgramImageUrl())) {
            ShareSDK.shareMiniProgram(model.getMiniProgramImageUrl(),
                    scene,
                    type,
                    model.getUserName(),
                    HandleUrl.refactorMiniProgramWithShareMethod(model.getPath(), "app_wechat_miniprogram"),
                    pageUrl,
                    model.getTitle(),
                    model.getText(),
                    listener);
        } else {
            ShareSDK.shareMiniProgram(model.getImageData(),
                    scene,
                    type,
                    model.getUserName(),
                    HandleUrl.refactorMiniProgramWithShareMethod(model.getPath(), "app_wechat_miniprogram"),
                    pageUrl,
                    model.getTitle(),
                    model.getText(),
                    listener);
        }
    }

    /**
     * Shares the bitmap to the chosen scene; as elsewhere, only code -9999 failures show a toast.
     */
    public static void shareImage(Bitmap bitmap, Scene scene) {
        ShareSDK.shareImage(bitmap, scene, new ShareListener() {
            @Override
            public void onShareSuccess() {
            }

            @Override
            public void onShareFailed(int code, @NonNull String message) {
                if (code == -9999) {
                    Toast.makeText(ActivityUtils.getTopActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Same task report, URL cleanup and score request as share2MiniProgram.
     */
    public static void shareWebPage(ShareParams model, Scene scene) {
        if (!model.getUrl().contains("login.examplehealth.example/register")) {
            doneMissionTaskCenter("mcom", HandleUrl.getUrlQueryParameter(model.getUrl(), "mcode"));
        }

        String pageUrl = model.getUrl();
        if (!model.getUrl().contains("login.examplehealth.example/register")) {
            String[] removes = new String[]{"mcode", "page_source"};
            pageUrl = HandleUrl.removeUrlQueryParameter(model.getUrl(), removes);
        }

        requestShareScore(model);

        // Session and timeline shares tag the URL with their share method; other scenes keep it as
        // is.
        if (scene == Scene.Session) {
            pageUrl = HandleUrl.refactorUrlWithShareMethod(pageUrl, "app_wechat_session");
        } else if (scene == Scene.Timeline) {
            pageUrl = HandleUrl.refactorUrlWithShareMethod(pageUrl, "app_wechat_timeline");
        }
        ShareListener listener = new ShareListener() {
            @Override
            public void onShareSuccess() {
            }

            @Override
            public void onShareFailed(int code, @NonNull String message) {
                if (code == -9999) {
                    Toast.makeText(ActivityUtils.getTopActivity(), message, Toast.LENGTH_SHORT).show();

                }
            }
        };
        // An image URL wins over image data; with neither nothing is shared and the model and
        // scene are sent to Sentry as a message.
        if (!TextUtils.isEmpty(model.getImageUrl())) {
            ShareSDK.shareWebPage(model.getImageUrl(),
                    scene,
                    pageUrl,
                    model.getTitle(),
                    model.getText(), listener);
        } else if (model.getImageData() != null) {
            ShareSDK.shareWebPage(model.getImageData(),
                    scene,
                    pageUrl,
                    model.getTitle(),
                    model.getText(), listener);
        } else {
            Sentry.captureMessage(model.toString() + ";scene:" + scene.toString());
        }
    }

    /**
     * flag 0 clears focus and hides the keyboard; any other value requests focus and shows the
     * keyboard 200 ms later from a Timer thread.
     */
    public static void showOrHideKeyboard(EditText et, int flag) {
        final InputMethodManager imm = (InputMethodManager) et.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (flag == 0) {
            et.clearFocus();
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        } else {
            et.requestFocus();
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    imm.showSoftInput(et, 0);
                }
            }, 200);
        }
    }

    /**
     * Shows a loading layout in a new full-width, focusable popup centred over R.id.container of
     * the activity; the popupwindow and parent arguments are not used.
     */
    public static void showPop(Activity activity, PopupWindow popupwindow, View parent) {

        View contentView = activity.getLayoutInflater().inflate(
                R.layout.de_ui_dialog_loading, null);
        PopupWindow pop = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Older PopupWindow versions only close on an outside touch when a background drawable is
        // set.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.showAtLocation((View) activity.findViewById(R.id.container), Gravity.CENTER,
                0, 0);
    }

    /**
     * The resource form uses the given context; the string form below uses its application
     * context.
     */
    public static void showToast(final Context context, final int resaid) {
        Toast.makeText(context, resaid, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(final Context context, final String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Decodes Base64 text to bytes and then to a Bitmap; invalid Base64 is caught and bytes that
     * aren't an image make decodeByteArray return null, so both give null.
     */
    public static Bitmap stringtoBitmap(String string) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * Shares only when the model has a mini program image URL, otherwise does nothing; unlike
     * share2MiniProgram there is no task report, URL cleanup or score request, and
     * getMiniProgramType picks the type.
     */
    public static void toShareMini(ShareModel shareModel, Scene scene) {


        SceneMiniProgramType type = getMiniProgramType(shareModel);

        if (!TextUtils.isEmpty(shareModel.getMiniProgramImageUrl())) {
            ShareSDK.shareMiniProgram(shareModel.getMiniProgramImageUrl(),
                    scene,
                    type,
                    shareModel.getUserName(),
                    shareModel.getPath(),
                    shareModel.getUrl(),
                    shareModel.getTitle(),
                    shareModel.getText(),
                    new ShareListener() {
                        @Override
                        public void onShareSuccess() {
                        }

                        @Override
                        public void onShareFailed(int code, @NonNull String message) {
                            if (code == -9999) {
                                Toast.makeText(ActivityUtils.getTopActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    /**
     * Signs the string's bytes in the platform default charset through TigerTallyAPI.vmpSign with
     * 1 as its first argument.
     */
    public static String vmpSign(String str) {


        return TigerTallyAPI.vmpSign(1, str.getBytes());
    }

    /**
     * Appends ?page_source=… only when PageSource gives a non-empty value, so url is expected to
     * have no query yet.
     */
    private static String appendPageSource(String url, PageSource source, String... others) {
        String pageSource = PageSource.getPageSource(source, others);
        return url + (TextUtils.isEmpty(pageSource) ? "" : "?page_source=" + pageSource);
    }

    /**
     * A type on the model wins: 1 test, 2 preview, anything else release. Without one, logLevel 1
     * or 2 gives preview and any other level release.
     */
    @NonNull
    private static SceneMiniProgramType getMiniProgramType(ShareModel shareModel) {
        int type;
        int logLevel = AppConfig.logLevel;
        if (shareModel.miniProgramType != null) {
            type = shareModel.miniProgramType;
            if (type == 1) {
                return SceneMiniProgramType.MINIPROGRAM_TYPE_TEST;
            } else if (type == 2) {
                return SceneMiniProgramType.MINIPROGRAM_TYPE_PREVIEW;
            } else {
                return SceneMiniProgramType.MINIPTOGRAM_TYPE_RELEASE;
            }
        } else {
            if (logLevel == 1 || logLevel == 2) {
                return SceneMiniProgramType.MINIPROGRAM_TYPE_PREVIEW;
            } else {
                return SceneMiniProgramType.MINIPTOGRAM_TYPE_RELEASE;
            }
        }
    }

    /**
     * NEW_TASK lets a non-activity context start the viewer; when no app can open the URI the
     * exception is caught and a toast is shown. The click is tracked either way.
     */
    @SensorsDataInstrumented
    private static void openFileWithSystemApp(String path, Context context, DialogInterface dialog, int which) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("没有可打开此文件的应用");
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private static void cancelFileOpen(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Returns the text instead of setting it; an empty score gives an empty Spanned, and tagColor
     * is written into the markup as given, unlike setCreditPrice which resolves it as a resource.
     */
    public static Spanned calcCreditPrice(Context context, String moneyPrice, String scorePrice, int tagSize, int tagColor) {
        if (StringUtils.isEmpty(scorePrice)) {
            return Html.fromHtml("");
        }
        if (StringUtils.isEmpty(moneyPrice)) {
            return Html.fromHtml("<strong>" + scorePrice + "</strong><font color=" + tagColor + "><size> 积分</size></font>", null, new SizeTagHandler(context, tagSize));
        } else {
            return Html.fromHtml("<strong>¥" + moneyPrice + "</strong> / <strong>" + scorePrice + "</strong><font color=" + tagColor + "><size> 积分</size></font>", null, new SizeTagHandler(context, tagSize));
        }
    }

    /**
     * Same price rules as setOpenclassPrice but with a local priceText, so the static field isn't
     * touched, and both zero give an empty sized tag instead of 免费.
     */
    public static Spanned calcSpannedPrice(Context context, int original_price, int score, int creditFontSize, int freeFontSize, int creditColor) {
        String priceText = "";
        if (original_price != 0) {
            if (original_price % 100 == 0) {
                priceText = original_price / 100 + "";
            } else {
                priceText = original_price / 100f + "";
            }
        }
        if (original_price == 0 && score == 0) {
            return Html.fromHtml("<strong><size></size></strong>", null, new SizeTagHandler(context, freeFontSize));
        } else if (original_price != 0 && score != 0) {
            return calcCreditPrice(context, priceText, score + "", creditFontSize, creditColor);
        } else if (original_price != 0) {
            return Html.fromHtml("<strong>" + "¥" + priceText + "</strong>");
        } else {
            return calcCreditPrice(context, "", score + "", creditFontSize, creditColor);
        }
    }

    /**
     * Stamp isAuthExpired measures from.
     */
    public static void updateAuthExpiredTime() {
        SpUtil.putLong(AppConstants.APP_EACH_START_TIME_KEY, System.currentTimeMillis());
    }

    /**
     * Sends this device's JPush registration id as the push token for user type 1; the reply is
     * ignored.
     */
    public static void uploadPushTokenRequest(Context context) {
        String rId = JPushInterface.getRegistrationID(context);
        new StringBuilder().append("jpush-regId:").append(rId);
        LYHUploadPushTokenRequest uploadTokenRequest = new LYHUploadPushTokenRequest();
        uploadTokenRequest.head = getHead();
        uploadTokenRequest.userType = 1;
        uploadTokenRequest.pushToken = "" + rId;
        HttpsRequestUtils.postJson(uploadTokenRequest, (i, s, jsonObject) -> onPushTokenUploaded(i, s, jsonObject));
    }

    /**
     * 带 shareCode 上报分享，并按返回结果展示积分提示
     */
    private static void requestShareScore(ShareParams shareParams) {
        try {
            // No share code means no request. Errors from the call and any exception while
            // building it are swallowed, so sharing goes on without a score toast.
            if (shareParams == null || TextUtils.isEmpty(shareParams.getShareCode())) {
                return;
            }
            LambGenerateShareRequest request = new LambGenerateShareRequest();
            request.head = getHead();
            request.shareCode = shareParams.getShareCode();
            RetrofitClient
                    .getTaskCenterApiService()
                    .generateShare(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        handleShareScoreResponse(it);
                    }, throwable -> {
                    });
        } catch (Exception ignore) {
        }
    }

    private static void onBuriedPosted(int i, String s, JSONObject jsonObject) {
    }


    private static void onBuriedPostedWithSession(final int i, final String s, final JSONObject jsonObject) {
    }

    private static void onPptShareResponse(int i, String s, JSONObject jsonObject) {
    }

    private static void onPushTokenUploaded(int i, String s, JSONObject jsonObject) {
    }

    /**
     * Web activities report their current URL; NaviActivity reports the class of its first visible
     * fragment from the app package, falling back to its own local class name; every other
     * activity reports its local class name.
     */
    private static String getActivityPageName(Activity curActivity) {
        String pageSource = null;
        if (curActivity.getLocalClassName().startsWith("com.zalralio.h_doctor")) {
            if (curActivity instanceof SwipeWebActivity) {
                pageSource = ((SwipeWebActivity) curActivity).getCurrentUrl();
            } else if (curActivity instanceof FragmentActivity) {
                if (curActivity instanceof NaviActivity) {
                    pageSource = null;
                    List<Fragment> fragments = ((FragmentActivity) curActivity).getSupportFragmentManager().getFragments();
                    if (fragments.size() == 0) {
                        pageSource = curActivity.getLocalClassName();
                    } else {

                        for (Fragment fragment : fragments) {
                            if (!fragment.isHidden()) {


                                if (fragment.getClass().getName().startsWith("com.zalralio.h_doctor")) {
                                    pageSource = fragment.getClass().getName();
                                    break;
                                }
                            }
                        }
                    }
                    if (TextUtils.isEmpty(pageSource)) {
                        pageSource = curActivity.getLocalClassName();
                    }
                } else {
                    pageSource = curActivity.getLocalClassName();
                }
            } else {
                pageSource = curActivity.getLocalClassName();
            }
        } else {
            pageSource = curActivity.getLocalClassName();
        }
        return pageSource;
    }

    private static void logCookieRemoval(Boolean value) {
        new StringBuilder().append(value).append("");
    }

    /**
     * Cookies are removed asynchronously and all Web Storage data is deleted; logout calls this
     * after clearing the tokens.
     */
    public static void clearWebStorage() {
        CookieManager.getInstance().removeAllCookies(value -> logCookieRemoval(value));
        WebStorage.getInstance().deleteAllData();
    }

    /**
     * Same page as goIdentityAuth(Context) but with a page_source query.
     */
    public static void goIdentityAuth(Context context, PageSource pageSource, String... others) {
        AppNavigator.openNoBottomBarWeb(context, appendPageSource(AppConfig.lastSearch, pageSource, others));
    }

    /**
     * isShareShow is stored as newweb_hidesharebt; goWebPage(context, url) passes false.
     */
    public static void goWebPage(Context context, String url, boolean isShareShow) {
        Intent intent = new Intent(context, NoBottomBarWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("newweb_hidesharebt", isShareShow);
        context.startActivity(intent);
    }

    private static void openNoBottomBarWeb(Context context, String url) {
        Intent intent = new Intent(context, NoBottomBarWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("newweb_hidesharebt", true);
        context.startActivity(intent);
    }

    /**
     * Copies every extra from the bundle into the new intent.
     */
    public static void redirectActivity(Context activity, Class<?> clz, Bundle intent) {
        Intent intent1 = new Intent();
        intent1.setClass(activity, clz);
        intent1.putExtras(intent);
        activity.startActivity(intent1);
    }

    /**
     * Each marker found sets its own page-view source; a URL containing several sets each in turn,
     * in the order below.
     */
    public static void setPageSourceByUrl(String url, String pageName, String pageClick) {
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("researchHome")) {
                com.zalralio.h_doctor.ktx.sensors.source.PageSource.getInstance().setPageViewSource("PageViewResearch", pageName, pageClick);
            }
            if (url.contains("CreditMallPage")) {
                com.zalralio.h_doctor.ktx.sensors.source.PageSource.getInstance().setPageViewSource("PageViewCreditMall", pageName, pageClick);
            }
            if (url.contains("MyTaskList")) {
                com.zalralio.h_doctor.ktx.sensors.source.PageSource.getInstance().setPageViewSource("PageViewMyTask", pageName, pageClick);
            }
            if (url.contains("LuckyDraw")) {
                com.zalralio.h_doctor.ktx.sensors.source.PageSource.getInstance().setPageViewSource("PageViewLuckyDraw", pageName, pageClick);
            }
        }
    }

    /**
     * Reverse of getDoctype(int): maps a name to its number, 13 when there is no list or no match.
     */
    public static int getDoctype(String doctype) {

        ArrayList<LYHStaticDataItem> doctypes = PreferenceStore.getDocTypes();
        if (doctypes != null) {
            for (int index = 0; index < doctypes.size(); index++) {
                if (doctypes.get(index).vstr.equals(doctype)) {

                    return doctypes.get(index).vint.intValue();
                }
            }
        }
        return 13;
    }

    /**
     * loginin_pagetype 1 is passed only when the caller arrived with type 1 and url contains
     * page_source=register_guide; any other type is dropped.
     */
    public static void goIntroSubscribe(Activity activity, String url) {
        Intent intent = new Intent(activity, IntroSubscribeActivity.class);
        int loginType = 0;
        if (activity.getIntent() != null && activity.getIntent().hasExtra("loginin_pagetype")) {
            loginType = activity.getIntent().getIntExtra("loginin_pagetype", 0);
        }

        if (!TextUtils.isEmpty(url)) {
            if (url.contains("page_source=register_guide") && loginType == 1) {
                intent.putExtra("loginin_pagetype", 1);
            }
        }
        activity.startActivity(intent);
    }

    /**
     * Sets loginin_pagetype from the argument rather than from the caller's intent.
     */
    public static void goSelectIdentity(Activity activity, int register_pagetype_value) {
        Intent deptIntent = new Intent(activity, NoBottomBarWebActivity.class);
        deptIntent.putExtra("loginin_pagetype", register_pagetype_value);
        deptIntent.putExtra("url", AppConfig.lastDept);
        deptIntent.putExtra("newweb_hidesharebt", true);
        activity.startActivity(deptIntent);
    }

    /**
     * Appends one item to the list kept in PreferenceStore, which postData later sends; a null
     * item or one without targetObject is dropped. getBuriedItems must return a list here, not
     * null.
     */
    public static void addItem(LYHSetBuriedItem item) {
        if (item == null) {
            return;
        }
        if (item.targetObject == null) {
            return;
        }
        ArrayList<LYHSetBuriedItem> itemList = PreferenceStore.getBuriedItems();
        itemList.add(item);
        PreferenceStore.storeBuriedItems(itemList);
    }

    /**
     * 搜索结果点击埋点
     */
    public static void burySearch(Context context, int dataType, int dataId) {
        LYHSearchBuryRequest lyhSearchBuryRequest = new LYHSearchBuryRequest();
        lyhSearchBuryRequest.head = getHead();
        lyhSearchBuryRequest.dataType = dataType;
        lyhSearchBuryRequest.dataId = dataId;


        // Reports a search-result click with its data type and id; the reply is ignored.
        HttpsRequestUtils.postJson(lyhSearchBuryRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int i, String s, JSONObject jsonObject) {
            }
        });
    }

    /**
     * Receives the resolved URL from jumpWebDestPage instead of opening the page.
     */
    public interface UrlCallback {
        void getUrl(String url);
    }

    /**
     * getUrl does nothing here; subclasses only have to supply onSuccess.
     */
    public static abstract class AbstractUrlCallback implements UrlCallback {
        @Override
        public void getUrl(String url) {

        }

        public abstract void onSuccess();
    }

    /**
     * With a callback the URL goes only to it. Otherwise the page opens from the given activity,
     * or the top activity for other contexts. Type 82 shows 编辑 at the top right, 117 shows 分享, and
     * 101, 124 and 127 to 132 hide the share button.
     */
    private static void openWebDestPage(UrlCallback urlCallback, Context context, int type, String url) {
        if (urlCallback != null) {
            urlCallback.getUrl(url);
        } else {
            Activity activity;
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = ActivityUtils.getTopActivity();
            }
            Intent intent = new Intent(activity, NoBottomBarWebActivity.class);
            intent.putExtra("url", url);
            if (type == 82) {
                intent.putExtra("noBottomBarRightTopTip", "编辑");
            }

            if (type == 117) {
                intent.putExtra("noBottomBarRightTopTip", "分享");
            }
            if (type == 101
                    || type == 124
                    || (type >= 127 && type <= 132)) {
                intent.putExtra("newweb_hidesharebt", true);
            }

            activity.startActivity(intent);
        }
    }

    /**
     * Builds a fresh head for each request: tokens, device id, app version and six name/value
     * extensions for platform, channel, network type, phone model, Android release and the
     * signing-key digest. Tokens are sent only when one is stored, preferring the copies in
     * AppConfig. Model, release and digest are stored in AppConfig on first use and reused after
     * that.
     */
    public static LYHRequestHead getHead() {
        String authToken = PreferenceStore.getAuth();

        LYHRequestHead head = new LYHRequestHead();

        if (!StringUtils.isEmpty(authToken)) {
            head.auth =
                    StringUtils.isEmpty(AppConfig.auth) ? PreferenceStore.getAuth() : AppConfig.auth;
            head.auth2 =
                    StringUtils.isEmpty(AppConfig.auth2) ? PreferenceStore.getAuth2()
                            : AppConfig.auth2;
        } else {
            head.auth = PreferenceStore.getString("");
            head.auth2 = PreferenceStore.getString("");
        }
        AppConfig.appName = StringUtils.isEmpty(AppConfig.appName) ? (Build.MODEL + "") : AppConfig.appName;

        AppConfig.appPackage = StringUtils.isEmpty(AppConfig.appPackage) ? (Build.VERSION.RELEASE + "") : AppConfig.appPackage;

        List extensions = new ArrayList<>();

        com.alibaba.fastjson.JSONObject platformKeyValue = new com.alibaba.fastjson.JSONObject();
        platformKeyValue.put("name", "platform");
        platformKeyValue.put("value", HDoctorApplication.getInstance().getString(R.string.android));

        com.alibaba.fastjson.JSONObject channelKeyValue = new com.alibaba.fastjson.JSONObject();
        channelKeyValue.put("name", HDoctorApplication.getInstance().getString(R.string.channel));
        channelKeyValue.put("value", AppNavigator.getChannelData(HDoctorApplication.getInstance()));


        com.alibaba.fastjson.JSONObject netWorkKeyValue = new com.alibaba.fastjson.JSONObject();
        netWorkKeyValue.put("name", HDoctorApplication.getInstance().getString(R.string.net_work));
        netWorkKeyValue.put("value", NetworkTypeUtils.getNetworkTypeName());

        com.alibaba.fastjson.JSONObject phoneNameKeyValue = new com.alibaba.fastjson.JSONObject();
        phoneNameKeyValue.put("name", HDoctorApplication.getInstance().getString(R.string.phone_name));
        phoneNameKeyValue.put("value", AppConfig.appName);


        com.alibaba.fastjson.JSONObject phoneVersionKeyValue = new com.alibaba.fastjson.JSONObject();
        phoneVersionKeyValue.put("name", HDoctorApplication.getInstance().getString(R.string.phone_version));
        phoneVersionKeyValue.put("value", AppConfig.appPackage);


        com.alibaba.fastjson.JSONObject godEyeKeyValue = new com.alibaba.fastjson.JSONObject();
        godEyeKeyValue.put("name", HDoctorApplication.getInstance().getString(R.string.god_eye));
        godEyeKeyValue.put("value", StringUtils.isEmpty(AppConfig.channelName) ? AppNavigator.getAccessToken(HDoctorApplication.getInstance()) : AppConfig.channelName);


        extensions.add(platformKeyValue);
        extensions.add(channelKeyValue);
        extensions.add(netWorkKeyValue);
        extensions.add(phoneNameKeyValue);
        extensions.add(phoneVersionKeyValue);
        extensions.add(godEyeKeyValue);


        // cid is the device id from getMyUUID, created and stored the first time.
        head.cid = getMyUUID();
        head.cver = AppConfig.versionName;

        head.extensions = extensions;

        return head;
    }


    /**
     * 通知权限是否已打开
     */
    public static boolean checkCanAcceptNotity() {
        return NotificationManagerCompat.from(HDoctorApplication.getAppContext()).areNotificationsEnabled();
    }

    /**
     * 打开本应用的通知设置页
     */
    public static void jumpToNotifySettingPage(Context context) {
        // The package goes in the standard extra and in the app_package and app_uid extras that
        // older Android versions read; a non-activity context needs NEW_TASK to start an activity.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.putExtra("app_package", context.getPackageName());
        intent.putExtra("app_uid", context.getApplicationInfo().uid);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 联系客服：取配置 configType 的第一个值作客服电话，打开拨号界面（不要拨号权限）。source 标明
     * 从哪里联系（如 "hc_7_" + 用户 id），finishAfter 为 true 时拨号界面打开后关掉当前页
     */
    public static void doContactService(final Activity activity, int configType, String source, final boolean finishAfter) {
        LYHGetConfigDataRequest request = new LYHGetConfigDataRequest();
        request.head = getRequestHead(activity);
        request.actionType = configType;
        HttpsRequestUtils.postJson(activity, request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String response, org.json.JSONObject json) {
                if (code != 0) {
                    return;
                }
                LYHGetConfigDataResponse result = JSON.parseObject(response, LYHGetConfigDataResponse.class);
                // A failed request, nonzero ack, empty list or blank first value ends silently;
                // the number is trimmed before it goes into the tel: URI.
                if (result == null || result.responseStatus.ack.intValue() != 0
                        || result.value == null || result.value.isEmpty()
                        || result.value.get(0).trim().length() == 0) {
                    return;
                }
                // ACTION_DIAL only fills in the dialer, unlike doTelNum's ACTION_CALL which places
                // the call.
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + result.value.get(0).trim())));
                if (finishAfter) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * 处理推送、广告等带来的链接
     */
    public static void dealWithUrl(Context context, String url) {
        // Same path as handleUrl(url, context), so exceptions are printed rather than thrown.
        handleUrl(url, context);
    }

    /**
     * 文字长度：汉字等全角字符记 1，ASCII 字符记 0.5
     */
    public static float getCharLength(String text) {
        float length = 0;
        for (int i = 0; i < text.length(); i++) {
            // Example: 医生ab gives 1 + 1 + 0.5 + 0.5 = 3; any char from 128 up, including accented
            // Latin letters, counts 1.
            length += text.charAt(i) < 128 ? 0.5f : 1f;
        }
        return length;
    }

    /**
     * 按所有子项的高度设置 ListView 的高度（ListView 嵌在 ScrollView 中时用）
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Each row is measured at most the list's current width with unbounded height, so the list
        // should already have a width; dividers add (count - 1) times their height, e.g. three 100
        // px rows with 2 px dividers give 304 px.
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /**
     * Called by logout only after the server confirms and local state is cleared.
     */
    public interface LogoutCallback {
        void logout();
    }
}
