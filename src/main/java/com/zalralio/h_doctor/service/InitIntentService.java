/*
 * Runs app start-up requests as an IntentService, and only when running in the app's main process.
 * It always asks for the route map first. It stops there when there is no token and no value is
 * stored under the god_key1 resource string. Otherwise it requests the column list, and it fetches
 * user info when no user data is cached. Each request posts JSON through OkHttpUtils to a callback
 * object that is given this service. onCreate promotes the service to the foreground when a
 * notification is available.
 */
package com.zalralio.h_doctor.service;

import android.app.ActivityManager;
import android.app.IntentService;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.DocTypeProvider;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHColumnistFilter;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.models.LYHGetColumnistRequest;
import com.zalralio.h_doctor.models.LYHGetUserConfigResponse;
import com.zalralio.h_doctor.models.LYHGetUserInfoRequest;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.notification.ServiceNotificationHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.MediaType;

public class InitIntentService extends IntentService {
    private static final String TAG = InitIntentService.class.getCanonicalName();
    private LYHGetUserConfigResponse userConfig;

    public InitIntentService() {
        super("InitIntentService");
    }

    /**
     * Posts a fixed JSON body asking for the "app_route_map" key as JSON. RouteMapCallback handles
     * the reply.
     */
    private void loadRouteMap() {
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .url("http://misc.api.example/nb/tools/getsavekey")
                .content("{\"savekey\":\"app_route_map\",\"type\":\"json\"}").build()
                .execute(new RouteMapCallback(this));
    }

    /**
     * Scans the running processes for one whose pid matches this one. It returns null when none
     * matches, and the package-name equals check in onHandleIntent then fails, so no
     * initialization runs.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public void UploadPushTokenRequest() {
        AppNavigator.uploadPushTokenRequest(getApplicationContext());
    }

    /**
     * Asks for the first page (index 0) of up to 200 columns. The head comes from the application
     * context, and the URL is the base URL plus the request's own path.
     */
    public void getAllColumns() {
        LYHGetColumnistRequest getColumnistRequest = new LYHGetColumnistRequest();
        getColumnistRequest.head = AppNavigator.getRequestHead(HDoctorApplication.getContext());
        LYHColumnistFilter filter = new LYHColumnistFilter();
        filter.pageIdx = 0;
        filter.pageSize = 200;
        getColumnistRequest.filter = filter;
        String requestJson = JSON.toJSONString(getColumnistRequest);
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + getColumnistRequest.path)
                .content(requestJson)
                .build()
                .execute(new ColumnistCallback(this));
    }
    /**
     * startForeground uses id 1 and runs only when the helper returns a notification. Otherwise
     * the service runs without a foreground notification.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onCreate() {
        super.onCreate();
        Notification notification = ServiceNotificationHelper.getServiceNotification(HDoctorApplication.getContext());
        if (notification != null) {
            startForeground(1, notification);
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Any exception during initialization is printed and swallowed, so the worker thread ends
        // normally.
        try {
            // Only run the initialization in the main process
            if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))) {
                loadRouteMap();
                // The early return needs both the token and the stored value to be empty. The
                // route map has already been requested by then.
                if (StringUtils.isEmpty(AppConfig.token)) {
                    if (StringUtils.isEmpty(DocTypeProvider.getString(HDoctorApplication.getInstance().getString(R.string.god_key1)))) {
                        return;
                    }
                }
                getAllColumns();

                // User info is requested only when no user data is cached.
                if (DocTypeProvider.getUserData() == null) {
                    fetchUserInfo();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    String splashTag = "InitIntentServiceSplash";
    List<LYHColumnistItem> columnists;

    private void fetchUserInfo() {
        LYHGetUserInfoRequest getUserInfoRequest = new LYHGetUserInfoRequest();
        getUserInfoRequest.head = AppNavigator.getHead(this);
        sendUserInfoRequest(getUserInfoRequest);
    }

    /**
     * Serializes the request with fastjson, posts it to the base URL plus the request path, and
     * passes the reply to UserInfoCallback.
     */
    private void sendUserInfoRequest(LYHGetUserInfoRequest request) {
        String req = JSON.toJSONString(request);
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(req)
                .build()
                .execute(new UserInfoCallback(this));
    }
}
