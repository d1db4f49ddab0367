package com.zalralio.h_doctor.launchtask;

import android.app.Application;
import android.content.Context;

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.ui.chat.ImSessionManager;
import com.zalralio.h_doctor.util.AppActivityLifecycle;
import com.zalralio.h_doctor.util.PrivacyUtils;

import net.milazo.android.share.sdk.ShareSDK;
import net.milazo.android.third.login.LoginManager;

/**
 * The application's start-up tasks. initTask runs in the main process on every start; the SDKs
 * that collect data start only once the user has agreed to the privacy policy (initSensors and
 * initAgreePrivacyTask, called again by the intro screen right after the user agrees).
 */
public class AppLaunchTask {

    private static final AppLaunchTask INSTANCE = new AppLaunchTask();

    public static AppLaunchTask getInstance() {
        return INSTANCE;
    }

    public void initTask(Application application) {
        application.registerActivityLifecycleCallbacks(new AppActivityLifecycle());
        if (PrivacyUtils.isAgreeService()) {
            initAgreePrivacyTask(application);
        }
    }

    public void initSensors(Context context) {
        SensorsTrackFacade.getInstance().trackInit(context);
    }

    public void initAgreePrivacyTask(Context context) {
        ShareSDK.init(context, AppConfig.DEBUG);
        LoginManager.init(context, AppConfig.DEBUG);
        ImSessionManager.init(context, AppConstants.APP_ID_BY_FLAVOR, null, null);
    }
}
