/*
 * Runs phone-number one-tap login through the JVerification SDK from one shared singleton, falling
 * back to the SMS-code screen (FastLoginActivity) and offering a WeChat login path from the same
 * auth page. doLogin works out the caller and the tracking parameter bp. startOneClickLogin then
 * throttles repeat calls, shows a progress dialog, installs the page built by buildAuthUiConfig
 * and calls loginAuth. handleLoginAuthResult either posts the token to the server or opens the
 * fallback screen; on server success the user profile is fetched through UserMessenger before
 * refresh events are posted. The WeChat path runs thirdLogin, sendMsg, handleMessage,
 * ifAuthorizedRequest and onIfAuthorizedResponse, sharing openId, unionId and bindInfo through
 * static fields.
 */
package com.zalralio.h_doctor.util;

import app.util.DisplayUtils;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import cn.jiguang.verifysdk.CtLoginActivity;
import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PrivacyBean;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.cmic.gen.sdk.view.GenLoginAuthActivity;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.bean.FirstEvent;
import com.zalralio.h_doctor.bean.LoginActivityEvent;
import com.zalralio.h_doctor.bean.ScheduleBean;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.SufferEducationEvent;
import com.zalralio.h_doctor.bean.SufferListEvent;
import com.zalralio.h_doctor.bean.UpdataSubscribeEvent;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.constant.PageSourceHelper;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.data.user.UserMessenger;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.models.LYHIfAuthorizedRequest;
import com.zalralio.h_doctor.models.LYHIfAuthorizedResponse;
import com.zalralio.h_doctor.models.LYHOneClickLoginRequest;
import com.zalralio.h_doctor.models.LYHOneClickLoginResponse;
import com.zalralio.h_doctor.models.LYHSettingBindInfo;
import com.zalralio.h_doctor.models.RequestBuriedPointsHead;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.BindLoginActivity;
import com.zalralio.h_doctor.ui.FastLoginActivity;
import com.zalralio.h_doctor.ui.HuaWeiPushActivity;
import com.zalralio.h_doctor.ui.JPushLoadActivity;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.OppoPushActivity;
import com.kongqw.wechathelper.net.response.AccessTokenInfo;
import com.kongqw.wechathelper.net.response.WeChatUserInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.milazo.android.third.login.LoginListener;
import net.milazo.android.third.login.LoginManager;
import net.milazo.android.third.login.Platform;
import net.milazo.app.R;

import org.json.JSONObject;

/**
 * Handler.Callback receives the WeChat result messages and View.OnClickListener serves the
 * skip-login views. All per-attempt state lives in fields of the one instance, so a second attempt
 * overwrites the first attempt's context, bp-related flags and page type.
 */
public class OneKeyLoginManager implements Handler.Callback, View.OnClickListener {

    /**
     * Created only when null at the start of an attempt and set back to null by dismissProgress,
     * so at most one dialog is referenced at a time.
     */
    private AlertDialog progressDialog;
    /**
     * Caller of the current attempt, weakly held so a closed activity can be collected;
     * dismissProgress reads it to decide whether dismissing is still allowed.
     */
    private WeakReference<Context> contextRef;
    /**
     * Activity used for navigation after the SDK result; replaced by the top activity when the
     * original one is no longer alive. Both refs are dropped by clearRefs.
     */
    private WeakReference<Context> activityRef;
    private String agreementTip = "请查看并同意用户协议、隐私政策后再登录App";
    private String smsLoginTip = "登录失败，您可通过短信验证码登录";
    /**
     * Start time of the last attempt, in ms. With the 2000 ms window, a call at 10000 followed by
     * one at 11500 is ignored because 1500 < 2000.
     */
    private long lastLoginTime = 0L;
    /**
     * Flipped true and false by auth page events 6 and 7. The WeChat and skip-login handlers act
     * only while it is true; otherwise they show agreementTip.
     */
    private boolean isAuthPageReady = false;
    private Observer<User> userObserver;
    /**
     * Value 1 makes a successful login open NaviActivity and makes the skip-login group visible.
     */
    private int loginPageType;
    private String oneClickBtnText = "本机号码一键登录";
    /**
     * Marks that the user already left for another login route; while false, the page-shown event
     * (cmd 2) also records a page view.
     */
    private boolean isLoginNavigated;
    private boolean isFromVerifyLogin;
    private String fromSource;
    /**
     * Set to true when the one-click server response has status 2.
     */
    public static boolean isNewUser = false;
    private int loginType;
    /*防止重复发起一键登录，关闭加载框后才可再次发起*/
    private boolean isLoginIdle = true;


    /**
     * Private so the only instance is the one built by SingletonHolder.
     */
    private OneKeyLoginManager() {

    }

    /**
     * Lazy holder idiom: the JVM creates INSTANCE once, thread-safely, on the first call here.
     */
    public static OneKeyLoginManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    }


    /**
     * Applies the custom auth page; it must run before loginAuth so the SDK shows this layout.
     */
    private void setAuthUi(final Context context, final int loginPageType, final String bp) {
        JVerifyUIConfig config = buildAuthUiConfig(context, loginPageType, bp);
        JVerificationInterface.setCustomUIWithConfig(config);
    }


    /**
     * Entry point behind doLogin. It leaves isLoginIdle false until dismissProgress runs, which
     * happens on every branch that ends the attempt. The branches are the page being shown, an
     * auth page already on top, the SDK result, and the SDK being unusable.
     */
    private void startOneClickLogin(final Context context, final int loginPageType, final String bp) {
        // Rejects a call within 2 s of the previous one or while an attempt is still open, so a
        // double tap cannot start two SDK logins.
        if (System.currentTimeMillis() - lastLoginTime < 2000L||!isLoginIdle) {
            return;
        }

        // Cleared before the async work so re-entrant calls are blocked until dismissProgress sets
        // it back.
        isLoginIdle=false;
        lastLoginTime = System.currentTimeMillis();
        contextRef = new WeakReference<>(context);
        // No dialog is shown over the push-entry activities.
        if (progressDialog == null && !(context instanceof HuaWeiPushActivity) && !(context instanceof OppoPushActivity) && !(context instanceof JPushLoadActivity)) {
            if (contextRef.get() != null) {
                progressDialog = LYHDialog.showProgressDialog(contextRef.get(), "请稍等...", false);
            }
        }
        boolean isInitSuccess = JVerificationInterface.isInitSuccess();
        // The SDK must report both verify support and successful init; otherwise the user goes
        // straight to the SMS-code screen.
        if (JVerificationInterface.checkVerifyEnable(context) && isInitSuccess) {
            if (contextRef.get() != null) {
                setAuthUi(contextRef.get(), loginPageType, bp);
            }

            LoginSettings settings = new LoginSettings();
            // 3000 ms timeout for the auth call. Auto-finish is off, so closing the auth page is
            // left to the app.
            settings.setTimeout(3000);
            settings.setAutoFinish(false);
            settings.setAuthPageEventListener(new AuthPageEventListener() {
                @Override
                public void onEvent(int cmd, String msg) {
                    // Event 2 records the login-show analytics and closes the dialog. Events 6 and
                    // 7 only toggle isAuthPageReady; other events are ignored.
                    if (cmd == 2) {
                        SensorsTrackFacade.getInstance().doTrackLoginShow(null, 4, bp);
                        if (!isLoginNavigated) {
                            SensorsTrackFacade.getInstance().doTrackPageView(null, null);
                        }
                        dismissProgress();
                    } else if (cmd == 6) {
                        isAuthPageReady = true;
                    } else if (cmd == 7) {
                        isAuthPageReady = false;
                    }
                }
            });
            // If an SDK auth activity is already on top, only the dialog is closed. This also
            // resets isLoginIdle, and no second loginAuth is issued.
            if (TextUtils.equals(ActivityUtils.getTopActivity().getClass().getSimpleName(), CtLoginActivity.class.getSimpleName()) || TextUtils.equals(ActivityUtils.getTopActivity().getClass().getSimpleName(), GenLoginAuthActivity.class.getSimpleName())) {
                dismissProgress();
                return;
            }

            // Kept separate from contextRef because clearRefs may null that field before the SDK
            // calls back.
            final WeakReference<Context> callerRef = new WeakReference<>(context);
            // Called with the application context. When the caller has been collected, the result
            // is routed with the top activity instead.
            JVerificationInterface.loginAuth(Utils.getApp(), settings, (code, content, operator, msg) -> {
                Context caller = callerRef.get();
                handleLoginAuthResult(caller != null ? caller : ActivityUtils.getTopActivity(), bp, loginPageType, code, content, operator, msg);
            });


        } else {
            // Fallback branch: close the dialog, open the SMS-code screen if the caller is still
            // reachable, then drop the refs.
            dismissProgress();
            if (contextRef.get() != null) {
                goFastLogin(contextRef.get(), bp);
            }
            clearRefs();
        }


    }


    /**
     * 处理验证登录结果
     */
    private void handleLoginAuthResult(Context context, String bp, int loginPageType, int code, String content, String operator, JSONObject msg) {
        // Runs first, so isLoginIdle is already true whatever the code turns out to be.
        dismissProgress();
        // Navigation, toasts and the network call start from the main thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activityRef = new WeakReference<>(context);
                // A finished caller is swapped for the top activity. If that is not alive either,
                // the result is dropped without navigation.
                if (context instanceof Activity && !AppNavigator.isActivityExist((Activity) context)) {
                    Activity topActivity = ActivityUtils.getTopActivity();
                    if (!AppNavigator.isActivityExist(topActivity)) return;
                    activityRef = new WeakReference<>(topActivity);
                }
                // Only code 6000 sends the SDK token (content) to the server; the reply is handled
                // in handleResponse.
                if (code == 6000) {
                    LYHOneClickLoginRequest oneClickLoginRequest = new LYHOneClickLoginRequest();
                    oneClickLoginRequest.head = AppNavigator.getHead();
                    oneClickLoginRequest.loginToken = content;
                    oneClickLoginRequest.buriedPoints = RequestBuriedPointsHead.generateRegisterLoginSuccess(bp);
                    HttpsRequestUtils.postJson(oneClickLoginRequest, (code1, content1, res) -> handleResponse(bp, loginPageType, code1, content1, res));
                } else if (code == 6001) {
                    if (activityRef != null && activityRef.get() != null) {
                        goFastLogin(activityRef.get(), bp);
                    }
                } else if (code != 6002) {

                    // The toast is shown only when an SDK auth activity is still on top; the
                    // fallback screen opens either way.
                    if (TextUtils.equals(ActivityUtils.getTopActivity().getClass().getSimpleName(), CtLoginActivity.class.getSimpleName()) || TextUtils.equals(ActivityUtils.getTopActivity().getClass().getSimpleName(), GenLoginAuthActivity.class.getSimpleName())) {
                        ToastUtils.showShort(smsLoginTip);
                    }
                    if (activityRef != null && activityRef.get() != null) {
                        goFastLogin(activityRef.get(), bp);
                    }
                }
            }

            // The reply arrives later, so the navigation activity is checked again; if neither it
            // nor the top activity is alive, the reply is ignored.
            private void handleResponse(String bp, int loginPageType, int code1, String content1, JSONObject res) {
                if (activityRef != null && activityRef.get() != null) {
                    Context ctx = activityRef.get();
                    if (ctx instanceof Activity && !AppNavigator.isActivityExist((Activity) ctx)) {
                        Activity topActivity = ActivityUtils.getTopActivity();
                        if (!AppNavigator.isActivityExist(topActivity)) return;
                        activityRef = new WeakReference<>(topActivity);
                    }
                }

                // A non-zero transport code just drops the refs with no message.
                if (code1 == 0) {
                    LYHOneClickLoginResponse response = JSON.parseObject(content1, LYHOneClickLoginResponse.class);
                    // Each link of responseStatus.ack is null-checked; only ack 0 counts as a
                    // successful login.
                    if (response != null && response.responseStatus != null && response.responseStatus.ack != null && response.responseStatus.ack.intValue() == 0) {
                        SensorsTrackFacade.getInstance().doTrackLoginReg(4, response.mobile, oneClickBtnText, false, bp);
                        if (response.status == 2) {
                            isNewUser = true;
                        }
                        // Auth tokens and profile fields are stored before the profile request so
                        // that request runs as the new user. The stored name falls back to the
                        // mobile number when the name is empty.
                        AppNavigator.setAuth(response.auth, response.auth2);
                        PreferenceStore.storeString("name", StringUtils.isEmpty(response.name) ? response.mobile : response.name);
                        PreferenceStore.storeString("mobile", response.mobile);
                        PreferenceStore.storeString("userId", response.userId);
                        MobclickAgent.onProfileSignIn("" + response.mobile);
                        AppConfig.appSecret = response.userId;


                        // Type 1 leaves navigation to this callback; onUserResult itself only
                        // stores userId for this type.
                        observeUserResult(1, new LoginResultCallback() {
                            @Override
                            public void failed() {
                                clearRefs();
                                ToastUtils.showShort("登录失败,请重试");
                            }

                            @Override
                            public void success() {
                                // Broadcasts refresh events. SilenceLoginEvent is posted again
                                // below for status 1.
                                EventBus.getDefault().post(new BaseItemBean());
                                EventBus.getDefault().post(new SilenceLoginEvent());
                                EventBus.getDefault().post(new SufferListEvent());
                                EventBus.getDefault().post(new SufferEducationEvent());
                                FirstEvent event = new LoginActivityEvent();
                                event.setNum(1);
                                EventBus.getDefault().post(event);
                                EventBus.getDefault().post(new UpdataSubscribeEvent());
                                EventBus.getDefault().post(new ScheduleBean());

                                // Status 1 is handled as a login and opens NaviActivity only for
                                // page type 1. Status 2 is handled as a registration and goes to
                                // identity selection.
                                if (response.status == 1) {

                                    ToastUtils.showShort("登录成功");
                                    EventBus.getDefault().post(new SilenceLoginEvent());
                                    if (loginPageType == 1) {

                                        if (activityRef != null && activityRef.get() != null) {
                                            Intent intent = new Intent(activityRef.get(), NaviActivity.class);
                                            activityRef.get().startActivity(intent);
                                        }
                                    }

                                } else if (response.status == 2) {
                                    isLoginNavigated = true;
                                    ToastUtils.showShort("注册成功");
                                    // Uses the field loginPageType, which reflects the latest
                                    // doLogin, not the parameter captured for this response.
                                    AppNavigator.goSelectIdentity(ActivityUtils.getTopActivity(), OneKeyLoginManager.this.loginPageType);
                                    PreferenceStore.setString("version", "open");
                                    BuryUtils.aliBury(AnalyticsEvents.userRegisterChannelAppAndroid);
                                }


                                // Runs for every status, so the login pages are closed and the
                                // refs dropped even when the status is neither 1 nor 2.
                                AppNavigator.closeLoginRelatePage();
                                clearRefs();
                            }
                        });
                    } else {
                        // Refs are dropped before the server's error text is shown; an empty
                        // message shows nothing.
                        clearRefs();
                        if (response != null && response.responseStatus != null) {
                            if (!StringUtils.isEmpty(response.responseStatus.errormessage)) {
                                ToastUtils.showShort(response.responseStatus.errormessage);
                            }
                        }
                    }
                } else {
                    clearRefs();
                }
            }
        });
    }

    /**
     * Sets isLoginNavigated before opening the screen so the later page-shown event skips its page
     * view. It passes the field loginPageType and bp only when non-empty, then drops the refs.
     */
    private void goFastLogin(Context context, String bp) {
        isLoginNavigated = true;
        Intent intent = new Intent(context, FastLoginActivity.class);
        intent.putExtra("loginin_pagetype", loginPageType);
        if (!TextUtils.isEmpty(bp)) {
            intent.putExtra("EXTRA_BP", bp);
        }
        context.startActivity(intent);
        clearRefs();
    }

    /**
     * The observer is kept in a field so onUserResult can remove it after the first result. It is
     * registered before requestUser so the result of that request reaches it.
     */
    private void observeUserResult(int type, LoginResultCallback callback) {
        userObserver = (User user) -> onUserResult(callback, type, user);
        UserMessenger.getUserMessenger().getUserResult().observeForever(userObserver);
        UserMessenger.getUserMessenger().requestUser();
    }

    /**
     * Ack 0 runs the callback, stores a positive userId, and for type 2 sends users whose type is
     * 0 to identity selection before closing the login pages. Any other ack runs failed. Both
     * branches remove the observer, making it one-shot.
     */
    private void onUserResult(LoginResultCallback callback, int type, User user) {
        if (user.getAck() == 0) {

            if (callback != null) {
                callback.success();
            }
            if (user.getUserId() > 0) {
                PreferenceStore.storeString("userId", user.getUserId() + "");
            }

            if (type == 2) {
                if (user.getType() == 0) {
                    //选择身份
                    AppNavigator.goSelectIdentity(ActivityUtils.getTopActivity(), 1);
                }
                AppNavigator.closeLoginRelatePage();
            }
        } else {
            if (callback != null) {
                callback.failed();
            }
        }
        if (userObserver != null) {
            UserMessenger.getUserMessenger().getUserResult().removeObserver(userObserver);
        }
    }

    /**
     * Outcome of the profile fetch in observeUserResult; the WeChat path passes null and relies on
     * onUserResult alone.
     */
    interface LoginResultCallback {
        void success();

        void failed();
    }






    /**
     * Filled by thirdLogin and read in handleMessage, so they must be set before sendMsg.
     */
    private static String unionId;

    private static String openId;

    /**
     * The view tag carries bp; a tag that is not a String becomes a null bp.
     */
    private void onThirdLoginClick(Object tag) {

        if (!isAuthPageReady) {
            ToastUtils.showShort(agreementTip);
        } else {
            isLoginNavigated = true;
            thirdLogin((String) (tag instanceof String ? tag : null));
        }
    }

    /**
     * Delegates to onThirdLoginClick, then records the click for the analytics SDK.
     */
    @SensorsDataInstrumented
    private void onWechatIconClick(View view) {
        onThirdLoginClick(view.getTag());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onWechatTextClick(View view) {
        onThirdLoginClick(view.getTag());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Clears each weak reference and nulls the field, so later code sees null rather than an empty
     * reference.
     */
    private void clearRefs() {
        if (contextRef != null) {
            contextRef.clear();
        }
        contextRef = null;
        if (activityRef != null) {
            activityRef.clear();
        }
        activityRef = null;
    }

    /**
     * Profile of the WeChat account, built in thirdLogin and passed to NaviActivity or
     * BindLoginActivity.
     */
    private static LYHSettingBindInfo bindInfo;

    /**
     * SDK sizes and offsets are in dp (the button width is converted from px for this reason). The
     * logo (100), slogan (188), number (216) and login button (262) stack from the top, with the
     * custom views placed below them.
     */
    private JVerifyUIConfig buildAuthUiConfig(final Context context, final int loginPageType, final String bp) {
        // Only page type 1 shows the skip-login (guest) group.
        final boolean isInterceptRootPage = loginPageType == 1;
        JVerifyUIConfig.Builder configBuilder = new JVerifyUIConfig.Builder().setNavHidden(true).setNavColor(context.getResources().getColor(R.color.white)).setStatusBarColorWithNav(true).setStatusBarDarkMode(true);
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back icon added as a custom view; its click callback is empty.
        ImageView imgReturnBtn = new ImageView(context.getApplicationContext());
        imgReturnBtn.setLayoutParams(layoutParam);
        imgReturnBtn.setImageResource(R.mipmap.ic_back_8_1);
        imgReturnBtn.setPadding(SizeUtils.dp2px(15), SizeUtils.dp2px(20), SizeUtils.dp2px(15), SizeUtils.dp2px(11));
        configBuilder.addCustomView(imgReturnBtn, true, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {

            }
        });

        //配置logo图标
        configBuilder.setLogoImgPath("iv_jg_verifylogo").setLogoWidth(64).setLogoHeight(64).setLogoOffsetY(100);
        //设置"品牌标语"样式
        configBuilder.setSloganHidden(false).setSloganTextColor(context.getResources().getColor(R.color.color_bdbdbd)).setSloganTextSize(14).setSloganOffsetY(188);
        //配置手机号码
        configBuilder.setNumberColor(context.getResources().getColor(R.color.text_color_normal)).setNumberTextBold(true).setNumberSize(22).setNumFieldOffsetY(216);
        //配置登录按钮
        int parentWdith = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20) * 2;
        // For a 1080 px screen at density 3: 1080 − 60 × 2 = 960 px, or 320 dp, so the button
        // leaves 20 dp on each side.
        int dpWidth = SizeUtils.px2dp(parentWdith);
        configBuilder.setLogBtnText(oneClickBtnText).setLogBtnTextColor(context.getResources().getColor(R.color.white)).setLogBtnTextSize(16).setLogBtnWidth(dpWidth).setLogBtnHeight(44).setLogBtnImgPath("radius22_bgda1572_shape").setLogBtnOffsetY(262);
        //设置自定义登录RL
        RelativeLayout.LayoutParams loginRlLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same width as the SDK button, 44 dp high, 322 dp from the top: the button ends at 262 +
        // 44 = 306 dp, leaving a 16 dp gap.
        loginRlLayoutParams.width = parentWdith;
        loginRlLayoutParams.height = DisplayUtils.dpToPx(44);
        loginRlLayoutParams.setMargins(0, DisplayUtils.dpToPx(322), 0, 0);
        loginRlLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        loginRlLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView otherLoginType = new TextView(context);
        otherLoginType.setText("其他号码登录");
        otherLoginType.setGravity(Gravity.CENTER);
        otherLoginType.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(context, R.dimen.sp_16));        //配置文字显示大小
        otherLoginType.setTextColor(context.getResources().getColor(R.color.text_color_normal));        //配置文字颜色
        otherLoginType.setBackgroundResource(R.drawable.radius22_bgwhite_stroke454556_shape);        //配置背景
        otherLoginType.setLayoutParams(loginRlLayoutParams);
        // Tapping "other number" opens the SMS-code screen with this attempt's bp.
        configBuilder.addCustomView(otherLoginType, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                goFastLogin(context, bp);
            }
        });
        //配置隐私条款
        //利用URL跳转隐私条款详情----必传
        List<PrivacyBean> privacyList = new ArrayList<PrivacyBean>();
        // Two agreement links, each followed by its connector text in the sentence.
        privacyList.add(new PrivacyBean("《服务条款》", AppConstants.SERVICE_TERMS_URL, "以及"));
        privacyList.add(new PrivacyBean("《隐私政策》", AppConstants.PRIVACY_POLICY_URL, " 和 "));
        // The box starts unchecked. The toast built here from agreementTip is handed to the SDK as
        // its hint, and the text starts 376 dp down.
        configBuilder.setCheckedImgPath("iv_jg_verify_checked").setUncheckedImgPath("iv_jg_verify_unchecked").setPrivacyState(false).setAppPrivacyColor(context.getResources().getColor(R.color.color_c3c3c3), context.getResources().getColor(R.color.color_da1572)).setPrivacyText("同意", "").setPrivacyCheckboxHidden(false).setPrivacyTextCenterGravity(false).setPrivacyCheckboxSize(13).setPrivacyNameAndUrlBeanList(privacyList).setPrivacyTextSize(14).setPrivacyOffsetX(20).enableHintToast(true, Toast.makeText(context.getApplicationContext(), agreementTip, Toast.LENGTH_SHORT)).setPrivacyTopOffsetY(376);
        //配置微信第三方登录

        int bottomPadding = DisplayUtils.dpToPx(40);
        // Example at density 3 with a 2340 px screen: 2340 − 336 − 120 = 1884 px, so the block's
        // top sits 152 dp above the bottom.
        int otherLoginTopMargin = DisplayUtils.getScreenHeight(context) - DisplayUtils.dpToPx(112) - bottomPadding;

        RelativeLayout.LayoutParams rlLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlLayoutParams.width = DisplayUtils.getScreenWidth(context);
        rlLayoutParams.setMargins(0, otherLoginTopMargin, 0, 0);
        rlLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        rlLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        //配置自定义按钮
        @SuppressLint("InflateParams") final View otherLogin = View.inflate(context.getApplicationContext(), R.layout.layout_jgverify_otherlogin, null);
        if (otherLogin != null) {
            otherLogin.setLayoutParams(rlLayoutParams);
            // The container's own callback is empty; the child views below get their own
            // listeners.
            configBuilder.addCustomView(otherLogin, false, new JVerifyUIClickCallback() {
                @Override
                public void onClicked(Context context, View view) {
                }
            });

            View tv_registerlogin_tip = otherLogin.findViewById(R.id.tv_registerlogin_tip);
            View button_wechat_01 = otherLogin.findViewById(R.id.iv_wechat);
            TextView button_wechat_02 = otherLogin.findViewById(R.id.tv_wechatlogin);
            tv_registerlogin_tip.setVisibility(View.VISIBLE);
            // The tags carry bp to onThirdLoginClick.
            button_wechat_01.setTag(bp);
            button_wechat_02.setTag(bp);
            button_wechat_01.setOnClickListener(view -> onWechatIconClick(view));
            button_wechat_02.setOnClickListener(view -> onWechatTextClick(view));

            // Both skip views route to onClick on this manager.
            otherLogin.findViewById(R.id.iv_skiplogin).setOnClickListener(this);
            otherLogin.findViewById(R.id.tv_skiplogin).setOnClickListener(this);
            otherLogin.findViewById(R.id.group_skiplogin).setVisibility(isInterceptRootPage ? View.VISIBLE : View.GONE);
        }


        //高级功能：隐私协议Web页控制
        //配置隐私协议页导航栏颜色,隐私协议界面导航栏颜色，注意：授权页颜色由setNavColor(int color)指定。
        configBuilder.setPrivacyNavColor(context.getResources().getColor(R.color.white));
        //设置隐私协议页导航栏标题颜色
        configBuilder.setPrivacyNavTitleTextColor(context.getResources().getColor(R.color.color_373747));
        //设置隐私协议页“返回”按钮icon资源
        configBuilder.setPrivacyNavReturnBtnPath("iv_back_8_1");
        return configBuilder.build();
    }


    /**
     * Synchronized so concurrent calls set the shared fields one at a time. A null or finished
     * activity ends the call and reopens isLoginIdle without touching the dialog.
     */
    public synchronized void doLogin(final Context context, final int loginPageType, Bundle bundle) {
        if (context == null || context instanceof Activity && !AppNavigator.isActivityExist((Activity) context)) {
            isLoginIdle=true;
            return;
        }
        // A non-Activity context is replaced by the top activity, because the code below casts it
        // to Activity.
        final Context finalContext = context instanceof Activity ? context : ActivityUtils.getTopActivity();
        // Resets the per-attempt flags before a new attempt.
        isAuthPageReady = false;
        isLoginNavigated = false;
        this.loginPageType = loginPageType;
        if (bundle != null) {
            isFromVerifyLogin = bundle.getBoolean("isFromVerifyLogin", false);
            fromSource = bundle.getString("from");
            loginType = bundle.getInt("type");
        }
        // bp comes from the bundle's "param" key, but an EXTRA_BP extra on the activity's intent
        // overrides it.
        String bp = bundle != null && bundle.containsKey("param") ? bundle.getString("param", null) : null;
        // Any exception while reading the intent, including a failed cast, is ignored and the
        // bundle value is kept.
        try {
            if (finalContext != null && ((Activity) finalContext).getIntent() != null) {
                Bundle intentBundle = ((Activity) finalContext).getIntent().getExtras();
                if (intentBundle != null && intentBundle.containsKey("EXTRA_BP")) {
                    bp = intentBundle.getString("EXTRA_BP", null);
                }
            }
        } catch (Exception ignored) {
        }
        // When page_source is present, PageSourceHelper.handleBp derives the final bp from both
        // values.
        String bp2 = bundle != null && bundle.containsKey("page_source") ? PageSourceHelper.handleBp(bp, bundle.getString("page_source", "")) : bp;
        startOneClickLogin(finalContext, loginPageType, bp2);
    }


    @Override
    public boolean handleMessage(@NonNull Message msg) {
        String url = null;
        switch (msg.what) {
            case MSG_JUMP:
                Toast.makeText(Utils.getApp(), "正在跳转", Toast.LENGTH_SHORT).show();
                ifAuthorizedRequest(openId, unionId, (String) msg.obj);

                break;
            case MSG_LOGINING:
                url = Utils.getApp().getString(R.string.logining, msg.obj);
                Toast.makeText(Utils.getApp(), url, Toast.LENGTH_SHORT).show();
                ifAuthorizedRequest(openId, unionId, (String) msg.obj);

                break;
            case MSG_AUTH_CANCEL:
                Toast.makeText(Utils.getApp(), Utils.getApp().getString(R.string.auth_cancel), Toast.LENGTH_SHORT).show();
                System.out.println("-------MSG_AUTH_CANCEL--------");
                break;
            case MSG_AUTH_ERROR:
                System.out.println("-------MSG_AUTH_ERROR--------");
                break;
            case MSG_AUTH_COMPLETE:
                Toast.makeText(Utils.getApp(), Utils.getApp().getString(R.string.auth_complete), Toast.LENGTH_SHORT).show();
                ifAuthorizedRequest(openId, unionId, (String) msg.obj);
                System.out.println("--------MSG_AUTH_COMPLETE-------" + Thread.currentThread().getName());
                break;

            default:
                break;
        }
        return false;
    }

    /**
     * Asks the server whether the WeChat identity (type 1) is already linked to an account; the
     * reply goes to onIfAuthorizedResponse.
     */
    public void ifAuthorizedRequest(String openId, String unionId, String bp) {
        SensorsTrackFacade.getInstance().doTrackLoginReg(1, null, "微信登录", false, bp);
        LYHIfAuthorizedRequest request = new LYHIfAuthorizedRequest();
        request.head = AppNavigator.getHead();
        request.thirdPartAuth = openId;
        request.thirdPartAuth2 = unionId;
        request.type = 1;
        request.buriedPoints = RequestBuriedPointsHead.generateRegisterLoginSuccess(bp);
        HttpsRequestUtils.postJson(request, (code, content, res) -> onIfAuthorizedResponse(bp, code, content, res));
    }

    /**
     * Acts only on transport code 0 and ack 0. ifAuthorized 1 logs the user in; any other value
     * opens the bind screen with bindInfo.
     */
    private void onIfAuthorizedResponse(String bp, int code, String content, JSONObject res) {
        if (code == 0) {
            LYHIfAuthorizedResponse response = JSON.parseObject(content, LYHIfAuthorizedResponse.class);

            if (response.responseStatus.ack.intValue() == 0) {


                if (response.ifAuthorized.intValue() == 1) {
                    AppNavigator.setAuth(response.auth, response.auth2);
                    BaseItemBean event = new BaseItemBean();
                    EventBus.getDefault().post(event);

                    EventBus.getDefault().post(new SilenceLoginEvent());
                    EventBus.getDefault().post(new SufferListEvent());
                    EventBus.getDefault().post(new SufferEducationEvent());
                    EventBus.getDefault().post(new UpdataSubscribeEvent());
                    EventBus.getDefault().post(new ScheduleBean());
                    // Navigates before the profile fetch, and only for page type 1.
                    if (loginPageType == 1) {

                        Intent intent = new Intent(ActivityUtils.getTopActivity(), NaviActivity.class);
                        intent.putExtra("bindInfo", bindInfo);
                        ActivityUtils.getTopActivity().startActivity(intent);
                    }
                    // Type 2 with no callback lets onUserResult handle identity selection and the
                    // closing of the login pages.
                    observeUserResult(2, null);
                } else {
                    // Marks the attempt as navigated and passes the page type and bp on so the
                    // bind screen can finish the login.
                    isLoginNavigated = true;
                    Intent intent = new Intent(ActivityUtils.getTopActivity(), BindLoginActivity.class);
                    intent.putExtra("bindInfo", bindInfo);
                    intent.putExtra("loginin_pagetype", loginPageType);
                    intent.putExtra("EXTRA_BP", bp);
                    ActivityUtils.getTopActivity().startActivity(intent);
                }
            }

        }
    }

    /**
     * Closes the SDK auth page; exceptions from the SDK are swallowed.
     */
    public void logoutJGVerifyPage() {
        try {
            JVerificationInterface.dismissLoginAuthActivity();
        } catch (Exception e) {
            String toString = e.toString();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // isLoginNavigated and the guest-mode analytics are set before the agreement check, so
        // both happen even when the tip is shown instead.
        int id = view.getId();
        if (id == R.id.iv_skiplogin || id == R.id.tv_skiplogin) {
            isLoginNavigated = true;
            SensorsTrackFacade.getInstance().doPageOperate(1, "游客模式", null);
            if (!isAuthPageReady) {
                ToastUtils.showShort(agreementTip);
            } else {
                AppNavigator.goSelectIdentityTourist(ActivityUtils.getTopActivity());
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Message codes matched in handleMessage.
     */
    private static final int MSG_JUMP = 1;

    private static final int MSG_LOGINING = 2;

    private static final int MSG_AUTH_CANCEL = 3;

    private static final int MSG_AUTH_ERROR = 4;

    private static final int MSG_AUTH_COMPLETE = 5;

    /**
     * 发送授权完成消息
     *
     * @param bp 埋点参数
     */
    public void sendMsg(String bp) {
        int whatId = MSG_AUTH_COMPLETE;

        Message msg = new Message();
        msg.what = whatId;
        msg.obj = bp == null ? "" : bp;
        HandlerUtils.sendMessage(msg, this);
    }

    /**
     * The dialog is dismissed only while its activity is alive or unknown; a finished activity's
     * dialog is just dropped. isLoginIdle is reset in every case.
     */
    private void dismissProgress() {
        boolean activityExist = contextRef == null || contextRef.get() == null || !(contextRef.get() instanceof Activity) || AppNavigator.isActivityExist((Activity) contextRef.get());
        if (progressDialog != null && progressDialog.isShowing()) {
            if (activityExist) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        isLoginIdle = true;
    }

    /**
     * On success the ids and bindInfo are stored before sendMsg, because handleMessage reads them
     * from the static fields. An unsuccessful user info does nothing.
     */
    public void thirdLogin(String bp) {
        LoginManager.login(new LoginListener() {
            @Override
            public void onAuthSuccess(@Nullable AccessTokenInfo accessTokenInfo, @Nullable WeChatUserInfo weChatUserInfo) {
                if (weChatUserInfo != null && weChatUserInfo.isSuccess()) {
                    openId = weChatUserInfo.getOpenid();//OpenId
                    unionId = weChatUserInfo.getUnionid();//unionid

                    //生成第三方绑定请求信息
                    bindInfo = new LYHSettingBindInfo();
                    bindInfo.thirdPartAuth = openId;
                    bindInfo.thirdPartAuth2 = unionId;
                    bindInfo.thirdPartName = weChatUserInfo.getNickname();
                    bindInfo.thirdPartHeadPic = weChatUserInfo.getHeadimgurl();

                    //登录操作
                    sendMsg(bp);

                }
            }

            @Override
            public void onAuthFailed(int errorCode, @NonNull String errorMessage) {
                String wholeMsg = new StringBuilder()
                        .append("授权登录异常")
                        .append(" 错误码:").append(errorCode)
                        .append(";错误信息:").append(errorMessage)
                        .toString();
                // Only error codes −9999 to −9997 show the SDK message; for example −9998 shows a
                // toast and −1 shows nothing.
                if (errorCode >= -9999 && errorCode <= -9997) {
                    Toast.makeText(ActivityUtils.getTopActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                }
            }
        }, Platform.WeChat);
    }
}
