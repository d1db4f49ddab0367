/*
 * Runs the app's bottom-tab home screen and its start-up sequence. onCreate first routes any
 * deep-link extras, then wires the NavigationBar to fragments and builds the tabs from a cached
 * menu. It then starts silent login and posts loadHomeData, which fetches adverts, the route map,
 * static data and version info. A successful silent login, from the network or from a cached
 * response, fans out into workbench, chat-account and doctor-tag requests. It then reaches
 * onLoginComplete and processSilenceLogin, which choose the home dialog to show. Each dialog flow
 * reports back through the view model's dialog-tip state list. The notification popup is
 * considered only once no slot in that list is positive.
 */
package com.zalralio.h_doctor.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;
import cn.jzvd.Jzvd;
import cn.org.bjca.sdk.core.kit.BJCASDK;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.DiseaseBean;
import com.zalralio.h_doctor.bean.DiseaseSelectBean;
import com.zalralio.h_doctor.bean.DownLoadFileEvent;
import com.zalralio.h_doctor.bean.GoHomeEvent;
import com.zalralio.h_doctor.bean.NumberOnlyBean;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.bean.OrderBean;
import com.zalralio.h_doctor.bean.CardBean;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.constant.PageSource;
import com.zalralio.h_doctor.constant.PageSourceHelper;
import com.zalralio.h_doctor.constant.PreferenceKeys;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.dialog.GuidePatientDialog;
import com.zalralio.h_doctor.im.TIMChatManager;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.ktx.sensors.ad.SAAdItem;
import com.zalralio.h_doctor.ktx.sensors.content.ContentItemManager;
import com.zalralio.h_doctor.ktx.sensors.popup.PopupDialogItem;
import com.zalralio.h_doctor.models.AppMenuResponse;
import com.zalralio.h_doctor.models.LYHAdvertisement;
import com.zalralio.h_doctor.models.LYHCheckUserInfoFinishRequest;
import com.zalralio.h_doctor.models.LYHCheckUserInfoFinishResponse;
import com.zalralio.h_doctor.models.LYHDataForItem;
import com.zalralio.h_doctor.models.LYHDoctorTagRequest;
import com.zalralio.h_doctor.models.LYHDoctorTagResponse;
import com.zalralio.h_doctor.models.LYHGetAppStatusResponse;
import com.zalralio.h_doctor.models.LYHGetStartupAdvertiseRequest;
import com.zalralio.h_doctor.models.LYHGetStartupAdvertiseResponse;
import com.zalralio.h_doctor.models.LYHGetStaticDataRequest;
import com.zalralio.h_doctor.models.LYHGetStaticDataResponse;
import com.zalralio.h_doctor.models.LYHHardware;
import com.zalralio.h_doctor.models.LYHMyMessageStatusRequest;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHSetUserTumorAreaRequest;
import com.zalralio.h_doctor.models.LYHSilenceLoginRequest;
import com.zalralio.h_doctor.models.LYHSilenceLoginResponse;
import com.zalralio.h_doctor.models.TIMChatUserInfoRequest;
import com.zalralio.h_doctor.models.TIMChatUserInfoResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.popwindow.CommonPopWindow;
import com.zalralio.h_doctor.service.SplashResDownloadService;
import com.zalralio.h_doctor.ui.base.EdgeBaseActivity;
import com.zalralio.h_doctor.ui.base.JsBridgeHandler;
import com.zalralio.h_doctor.ui.chat.base.IMChatBaseActivity;
import com.zalralio.h_doctor.ui.fragment.FindFragment;
import com.zalralio.h_doctor.ui.fragment.MsgTabFragment;
import com.zalralio.h_doctor.ui.fragment.MySpaceFragment;
import com.zalralio.h_doctor.ui.fragment.NaviFragment;
import com.zalralio.h_doctor.ui.fragment.WorkTabFragment;
import com.zalralio.h_doctor.ui.fragment.worktab.network.WorkBenchRequest;
import com.zalralio.h_doctor.ui.fragment.worktab.network.WorkBenchResponse;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.ui.newui.IntroSubscribeActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity;
import com.zalralio.h_doctor.ui.question.AnswerDetailActivity;
import com.zalralio.h_doctor.ui.question.NewQuestionActivity;
import com.zalralio.h_doctor.ui.splash.IntroActivity;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.DisplayMetricsUtil;
import com.zalralio.h_doctor.util.JsBridgeHelper;
import com.zalralio.h_doctor.util.NaviFragmentCache;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.PermissionUtils2;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.SharedPreferencesUtil;
import com.zalralio.h_doctor.util.SpUtil;
import com.zalralio.h_doctor.util.OneKeyLoginManager;
import com.zalralio.h_doctor.view.FloatView;
import com.zalralio.h_doctor.view.extension.FunKt;
import com.zalralio.h_doctor.view.guide.GuideBuilder;
import com.zalralio.h_doctor.view.guide.GuideView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.umeng.analytics.MobclickAgent;

import app.im.api.ActionCallback;
import app.im.api.ValueCallback2;
import app.compat.SavedStateBundleInterceptor;
import app.compat.WebViewUtils;
import app.config.ServerConfig;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import app.notification.NotificationChannels;

import de.greenrobot.event.EventBus;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.milazo.android.im.bean.status.OnlyNotificationMessageBean;
import net.milazo.android.im.conversation.ConversationInfo;
import net.milazo.android.im.type.LIMChatFrom;
import net.milazo.android.ui.widget.bottomnavi.NavigationBar;
import net.milazo.android.ui.widget.bottomnavi.NavigationHelper;
import net.milazo.android.ui.widget.bottomnavi.TabItem;
import net.milazo.android.ui.widget.bottomnavi.TabSelectListener;
import net.milazo.app.R;

import org.json.JSONObject;

import razerdp.util.animation.Direction;

public class NaviActivity extends EdgeBaseActivity implements View.OnClickListener {
    /**
     * Request code checked in onRequestPermissionsResult for the camera and storage toasts. It is
     * kept apart from storagePermissionRequestCode (1) and appSettingsRequestCode (2), which take
     * other branches there.
     */
    public static int PERMISSION_REQUEST_CODE = 3;
    private NavigationBar navigationBar;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * after launch always shows the toast instead of exiting.
     */
    private long lastBackPressTime;
    /**
     * Anchor view that showFirstTempGuide highlights while the user is not logged in.
     */
    private View placeView;
    /**
     * One-pixel bridge WebView made in initWebView. onResume sends it "willAppear", and onDestroy
     * destroys it.
     */
    private BridgeWebView webView;
    private JsBridgeHandler webBridgeSettings;
    /**
     * Created in onCreate after the deep-link handling. It holds the tab badge counts, the
     * app-version data and the list of home-dialog tip states that onHomeDialogTipChanged watches.
     */
    private com.zalralio.h_doctor.ui.navi.NaviViewModel viewModel;

    /**
     * Start of the current foreground period. onCreate sets it, and so does every onForeground.
     * onBackground subtracts it to report usage time.
     */
    private long foregroundTime = 0;

    /**
     * Registered in onCreate and removed in onDestroy. It reacts to the whole app moving between
     * foreground and background, not just this activity, and receives whichever activity is
     * involved.
     */
    private final Utils.OnAppStatusChangedListener appStatusListener =
            new Utils.OnAppStatusChangedListener() {
                @Override
                public void onForeground(Activity activity) {
                    // 统计每次应用使用时长
                    foregroundTime = System.currentTimeMillis();
                }

                @Override
                public void onBackground(Activity activity) {
                    // The strict comparison skips a zero or backwards interval. The value is whole
                    // seconds: foreground at 10 000 ms and background at 75 500 ms reports "65".
                    if (System.currentTimeMillis() > foregroundTime) {
                        HashMap<String, String> paras = new HashMap<>();
                        paras.put(AnalyticsEvents.usageTimeKey, "" + ((System.currentTimeMillis() - foregroundTime) / 1000));
                        BuryUtils.aliBury(AnalyticsEvents.appUsageDuration, paras);
                    }

                    // The video-chat screen is sent home through a GoHomeEvent, while other chat
                    // screens get their own onBackGround call. Any other activity gets only the
                    // usage report.
                    if (activity instanceof ChatPatVideoActivity) {
                        EventBus.getDefault().post(new GoHomeEvent());
                    } else if (activity instanceof IMChatBaseActivity) {
                        ((IMChatBaseActivity) activity).onBackGround();
                    }
                }
            };

    /**
     * Startup advert from the latest requestStartupAdvertise reply. showStartupAd and
     * downloadStartupImage read it, and the CardBean handler persists it. It stays null until that
     * reply arrives.
     */
    private LYHAdvertisement startupAd;
    /**
     * Floating advert from the same reply. showFloatAd's click listener reads this field when the
     * tap happens, not when the view was shown.
     */
    private LYHAdvertisement floatAd;
    /**
     * Set to "Storage" just before opening the app-settings screen, so onActivityResult knows to
     * retry the startup-image download.
     */
    private String pendingAction;
    /**
     * Stops a second silent login from starting while one is running. It is cleared when the
     * network reply arrives or when a cached login response is reused.
     */
    private boolean silentLoginInProgress;
    private static final String TAG = "NaviActivity";

    /**
     * Built once, when the activity object is created, from the month and day of that moment. It
     * does not change while the activity lives, and it forms part of the per-day floating-advert
     * preference keys.
     */
    private final String dateKey = DateUtil.getMonth(new Date()) + "_" + DateUtil.getDay(new Date());
    /**
     * These two preference keys record which date and advert id the current per-day counter keys
     * belong to. This lets the next day's run, or a run with a new advert, delete the old pair.
     */
    private final String countDateKey = AppConstants.FLOAT_ADV + "SaveCountDate";
    private final String countIdKey = AppConstants.FLOAT_ADV + "SaveCountId";
    private final int storagePermissionRequestCode = 1;
    private final int appSettingsRequestCode = 2;

    /**
     * Set for each floating advert reply as FLOAT_ADV-id-dateKey. The "-bol" variant marks that
     * today's counter was set up, and the plain key holds how many shows remain today.
     */
    private String adShownKey;
    private String adCountKey;

    /**
     * Comma-separated entries from the supernatant config, with braces, newlines and spaces
     * removed. Each entry is parsed in requestStartupAdvertise as a quoted advert id, a colon and
     * a daily count.
     */
    private String[] floatAdRules;

    /**
     * Scratch fields for the rule being checked in the requestStartupAdvertise loop; they are
     * overwritten on every pass.
     */
    private String[] ruleParts;
    private String ruleAdId;
    private String ruleCount;

    private FrameLayout webViewContainer;
    private GuideView firstTempGuide;


    /**
     * Opens the URL in the "jpush_link" extra when it is present and not empty. It is called only
     * from onCreate, so a link arriving through onNewIntent is not handled here.
     */
    private void handleJpushLink(Intent intent) {
        if (intent != null && intent.hasExtra("jpush_link") && !StringUtils.isEmpty(intent.getStringExtra("jpush_link"))) {
            String url = intent.getStringExtra("jpush_link");
            AppNavigator.dealWithUrl(this, url);
        }
    }

    /**
     * Starts the image download when the startup advert has a picture URL. Otherwise it clears the
     * stored startup advert, so an outdated one is not shown on a later launch.
     */
    private void showStartupAd() {
        LYHAdvertisement ad = startupAd;
        if (ad != null && !TextUtils.isEmpty(ad.picurl)) {
            downloadStartupImage();
        } else {
            PreferenceStore.cleanStartUp();
        }
    }

    /**
     * Must run after webViewContainer is looked up in onCreate, because the view is added to it.
     * JSHookAop.loadUrl is the analytics hook for the load, and the following loadUrl does the
     * real page load. JsBridgeHelper then registers its handler on the same view.
     */
    private void initWebView() {
        webView = WebViewUtils.init1PixelWebView(this);
        webViewContainer.addView(webView);
        webBridgeSettings = new JsBridgeHandler();
        webBridgeSettings.doInitBridgeSetting(webView, this);
        JSHookAop.loadUrl(webView, AppConfig.cacheDir + "webViewInit");
        webView.loadUrl(AppConfig.cacheDir + "webViewInit");
        JsBridgeHelper.registerCallLearnAmbassador(this, webView);
    }

    private boolean isActivityAlive() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * Every dialog and request helper below that returns early when this is false depends on
     * AppConfig.versionCode being exactly 1.
     */
    private boolean isLoggedIn() {
        return AppConfig.versionCode == 1;
    }

    /**
     * Checks the profile with rate limits. The reply goes to handleUserInfoCheckWithTip, which
     * shows at most one reminder per week or per day and clears tip slot 3 when it shows nothing.
     */
    private void checkUserInfoComplete() {
        if (!isLoggedIn()) return;
        LYHCheckUserInfoFinishRequest request1 = new LYHCheckUserInfoFinishRequest();
        request1.head = AppNavigator.getHead(this);
        HttpsRequestUtils.postJson(request1,
                (i, s, jsonObject) -> handleUserInfoCheckWithTip(i, s, jsonObject));
    }

    /**
     * Reply handler for checkUserInfoAfterLogin. It has no weekly or daily limit and never touches
     * tip slot 3, so every matching reply shows a dialog. Example: isComplete 0, onlyLackDisease 0
     * and lackInterestDisease 1 stamp this week's index and show the complete-info dialog with
     * lackTumor true.
     */
    private void handleUserInfoCheckResult(int code, String response, JSONObject jsonObject) {
        if (code != 0) return;
        LYHCheckUserInfoFinishResponse response1 = JSON.parseObject(response, LYHCheckUserInfoFinishResponse.class);
        if (response1.responseStatus.ack != 0) return;
        if (response1.isComplete == 0 && response1.onlyLackDisease == 0 && response1.lackInterestDisease == 1) {
            SpUtil.putInt(AppConstants.APP_WEEKLY_START_TIME_KEY, DateUtil.getWeekIndexInYear(System.currentTimeMillis()));
            showCompleteInfoDialog(response1.type, true);
            return;
        }
        if (response1.isComplete == 0 && response1.onlyLackDisease == 0) {
            SpUtil.putInt(AppConstants.APP_WEEKLY_START_TIME_KEY, DateUtil.getWeekIndexInYear(System.currentTimeMillis()));
            showCompleteInfoDialog(response1.type, false);
            return;
        }
        // Reached only when the profile counts as complete or lacks only the disease field. Here
        // the missing interest choice is recorded against the day number instead of the week.
        if (response1.lackInterestDisease == 1) {
            SpUtil.putInt(AppConstants.APP_DAILY_START_TIME_KEY, DateUtil.getWeeNum(new Date()));
            showChooseInterestDialog();
        }
    }

    /**
     * Handles the supernatant config. A network failure clears tip slot 0. An empty body, or one
     * containing "ack" (the error envelope), also clears the stored floating and startup adverts.
     * Any other body is turned into floatAdRules before the advert request, so the rules are ready
     * when the reply is parsed. Example: {"12":3, "15":1} becomes ["\"12\":3", "\"15\":1"].
     */
    private void handleAdvertisementResponse(int code, String response, JSONObject jsonObject) {
        if (code == 0) {
            if (StringUtils.isEmpty(response) || response.contains("ack")) {
                PreferenceStore.cleanFloat();
                PreferenceStore.cleanStartUp();
                viewModel.setHomeDialogTipState(0, 0);
            } else {
                floatAdRules = response.replace("{", "").replace("}", "").replace("\n", "").replace(" ", "").split(",");
                try {
                    //请求首页广告执行次数
                    requestStartupAdvertise();
                } catch (Exception e) {
                    String e_s = "首页获取广告执行次数Err:" + e.toString();
                }
            }
        } else {
            viewModel.setHomeDialogTipState(0, 0);
        }
    }

    /**
     * Sends the doctor tag data to the tracking facade only when ack is 0. Parse failures are
     * printed and dropped, so they never reach the caller.
     */
    private static void handleDoctorTagResponse(int code, String response, JSONObject jsonObject) {
        if (code == 0) {
            try {
                LYHDoctorTagResponse doctorTagResponse = JSON.parseObject(response, LYHDoctorTagResponse.class);
                if (doctorTagResponse.responseStatus.ack == 0) {
                    SensorsTrackFacade.getInstance().trackDoctorTagSet(doctorTagResponse.data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On ack 0 it logs into chat with the returned account and signature, and after success copies
     * the cached user's id, name and avatar into the relationship manager. On ack 1 with error
     * code 12 it posts a SilenceLoginEvent, which this activity handles by retrying silent login
     * in stage 2.
     */
    private void handleTimChatUserInfo(int code, String response, JSONObject jsonObject) {
        if (code == 0) {
            TIMChatUserInfoResponse response1 = JSON.parseObject(response, TIMChatUserInfoResponse.class);
            if (response1 != null && response1.responseStatus.ack == 0) {
                TIMChatManager.getInstance().login(response1.imAccount, response1.userSig, new ActionCallback() {
                    @Override
                    public void onSuccess() {
                        User user = PreferenceStore.getUserData();
                        if (user != null) {
                            TIMChatManager.getInstance().getRelationshipManager().setUserFullInfo("" + user.getUserId(), user.getUserName(), user.getUserAvatar());
                        }
                    }

                    @Override
                    public void onError(int code, @Nullable String error) {
                    }
                });
            } else if (response1 != null && response1.responseStatus.ack == 1) {
                int errorCode = response1.responseStatus.errorcode;
                switch (errorCode) {
                    case 12:
                        EventBus.getDefault().post(new SilenceLoginEvent());
                        break;
                }
            }
        }
    }

    /**
     * Callback for the cached-response path of silentLoginIfNeeded; onSilenceLoginDelegate does
     * the same for the network path.
     */
    private void onSilenceLoginResult(LYHSilenceLoginResponse response, int auth) {
        processSilenceLogin(response, auth);
    }

    /**
     * Stores the items of the first returned data set as the doc types. This needs ack 0 and a
     * non-empty list.
     */
    private static void handleStaticDataResponse(int code, String response, JSONObject jsonObject) {
        if (code == 0) {
            LYHGetStaticDataResponse staticDataResponse = JSON.parseObject(response, LYHGetStaticDataResponse.class);
            if (staticDataResponse.responseStatus.ack == 0 && staticDataResponse.datas != null && staticDataResponse.datas.size() != 0) {
                PreferenceStore.storeDocTypes(staticDataResponse.datas.get(0).items);
            }
        }
    }

    /**
     * Only a successful reply sets originTag and lastMessage from the workbench type and URL. A
     * failed request or a non-zero ack resets them to "ORIGIN" and an empty string.
     */
    private static void handleWorkBenchResponse(int code, String response, JSONObject jsonObject) {
        if (code == 0) {
            WorkBenchResponse workBenchResponse = JSON.parseObject(response, WorkBenchResponse.class);
            if (workBenchResponse != null && workBenchResponse.responseStatus.ack == 0) {
                AppConfig.originTag = workBenchResponse.type;
                AppConfig.lastMessage = workBenchResponse.url;
            } else {
                AppConfig.originTag = "ORIGIN";
                AppConfig.lastMessage = "";
            }
        } else {
            AppConfig.originTag = "ORIGIN";
            AppConfig.lastMessage = "";
        }
    }

    /**
     * Hides the Find tab dot whatever the reply code, so it disappears even when the clear request
     * fails.
     */
    private void onFindTabDotCleared(int code, String response, JSONObject jsonObject) {
        hideDot("FindFragment");
    }

    /**
     * Rate-limited reminder. A complete-info dialog shows at most once per week index, and the
     * interest dialog at most once per day number. Example: the info dialog was shown in week 10
     * and the user returns on another day of week 10 with lackInterestDisease 1. Then only the
     * interest dialog shows, and the day is stamped. If nothing shows, tip slot 3 is cleared so
     * the notification popup is not held back.
     */
    private void handleUserInfoCheckWithTip(int code, String response, JSONObject jsonObject) {
        boolean showing = false;
        if (code == 0) {
            LYHCheckUserInfoFinishResponse response1 = JSON.parseObject(response, LYHCheckUserInfoFinishResponse.class);
            if (response1.responseStatus.ack == 0) {
                if (response1.isComplete == 0 && response1.onlyLackDisease == 0 && response1.lackInterestDisease == 1) {
                    if (SpUtil.getInt(AppConstants.APP_WEEKLY_START_TIME_KEY) != DateUtil.getWeekIndexInYear(System.currentTimeMillis())) {
                        SpUtil.putInt(AppConstants.APP_WEEKLY_START_TIME_KEY, DateUtil.getWeekIndexInYear(System.currentTimeMillis()));
                        // The day is stamped together with the week, so the interest dialog does
                        // not follow on a later launch the same day.
                        SpUtil.putInt(AppConstants.APP_DAILY_START_TIME_KEY, DateUtil.getWeeNum(new Date()));
                        showCompleteInfoDialog(response1.type, true);
                        showing = true;
                    } else if (response1.lackInterestDisease == 1 && SpUtil.getInt(AppConstants.APP_DAILY_START_TIME_KEY) != DateUtil.getWeeNum(new Date())) {
                        SpUtil.putInt(AppConstants.APP_DAILY_START_TIME_KEY, DateUtil.getWeeNum(new Date()));
                        showChooseInterestDialog();
                        showing = true;
                    }
                } else if (response1.isComplete == 0 && response1.onlyLackDisease == 0 && SpUtil.getInt(AppConstants.APP_WEEKLY_START_TIME_KEY) != DateUtil.getWeekIndexInYear(System.currentTimeMillis())) {
                    SpUtil.putInt(AppConstants.APP_WEEKLY_START_TIME_KEY, DateUtil.getWeekIndexInYear(System.currentTimeMillis()));
                    showCompleteInfoDialog(response1.type, false);
                    showing = true;
                } else if (response1.lackInterestDisease == 1 && SpUtil.getInt(AppConstants.APP_DAILY_START_TIME_KEY) != DateUtil.getWeeNum(new Date())) {
                    SpUtil.putInt(AppConstants.APP_DAILY_START_TIME_KEY, DateUtil.getWeeNum(new Date()));
                    showChooseInterestDialog();
                    showing = true;
                }
            }
        }
        // When a dialog is shown, slot 3 is left as it was.
        if (!showing) {
            viewModel.setHomeDialogTipState(3, 0);
        }
    }

    /**
     * Delayed form of the intro URL routing that onCreate uses when introType is 1. It reads
     * PageSource from the same intent.
     */
    private void handleUrlFromIntent(String url, Intent intent) {
        AppNavigator.handleUrl(url, intent.getStringExtra("PageSource"), this);
    }

    /**
     * A null or negative count hides the dot. Unlike the message badges, a count of zero still
     * shows the dot.
     */
    private void updateFindTabDot(Integer count) {
        if (count == null || count < 0) {
            hideDot("FindFragment");
        } else {
            showDot("FindFragment");
        }
    }

    /**
     * A positive count shows a numeric badge on the Work tab; null, zero or negative hides it.
     */
    private void updateWorkTabMsg(Integer count) {
        if (count == null || count <= 0) {
            hideMsg("WorkTabFragment");
        } else {
            showMsg("WorkTabFragment", count);
        }
    }

    /**
     * Same rule for the Message tab, whose count comes from the view model, including the unread
     * total summed in onCreate.
     */
    private void updateMsgTabMsg(Integer count) {
        if (count == null || count <= 0) {
            hideMsg("MsgTabFragment");
        } else {
            showMsg("MsgTabFragment", count);
        }
    }

    /**
     * Same rule as the Find tab: any count of zero or more shows the Mine dot.
     */
    private void updateMineTabDot(Integer count) {
        if (count == null || count < 0) {
            hideDot("MySpaceFragment");
        } else {
            showDot("MySpaceFragment");
        }
    }

    /**
     * Passes updateFlag 2 as needHanle to the update dialog. showDialog does nothing unless the
     * user is logged in.
     */
    private void showUpdateDialogFromStatus(LYHGetAppStatusResponse response) {
        showDialog("" + response.desc, response.downloadLink, response.version, response.updateFlag == 2);
    }

    /**
     * Fires the notification check once no slot holds a positive value. An empty list counts as
     * done at once. Example: [0, 0, 3, 0] waits, and after slot 2 is set to 0 the list [0, 0, 0,
     * 0] triggers it.
     */
    private void onHomeDialogTipChanged(List<Integer> states) {
        String log = "弹窗监听---" + states.toString();
        boolean allDone = true;
        for (int i = 0; i < states.size(); i++) {
            if (states.get(i) > 0) {
                allDone = false;
            }
        }
        if (allDone) {
            showOpenNotifyDialogIfNeeded();
        }
    }

    /**
     * Posted to the decor view in onCreate, so it runs after the first layout. The LiveData
     * observers for version and tip state are attached here, after the silent login that onCreate
     * started, and are bound to this activity's lifecycle.
     */
    private void loadHomeData() {
        viewModel.getInitData();
        loadSupernatantAd();
        // the route table that HandleUrl and FunctionUtil.handleUrl read under "map"
        HttpsRequestUtils.get(TAG, AppConfig.routeMapPath, (i, s, jsonObject) -> {
            // The route table is saved under "map" only when the request succeeds, so a failure
            // keeps the previous copy.
            if (i == 0) PreferenceStore.setString("map", s);
        });
        // the progress-note types that PreferenceStore.getDocTypes reads
        if (isLoggedIn()) getStaticDataRequest();
        viewModel.getAppVersion().observe(this, response -> showUpdateDialogFromStatus(response));
        viewModel.getHomeDialogTipState().observe(this, states -> onHomeDialogTipChanged(states));
        jumpTo35Under35Page();
        initWebView();
    }

    /**
     * The reply to "willAppear" is ignored; the call matters only for its effect on the page.
     */
    private static void onWillAppear(String response) {
    }

    private void onSilenceLoginDelegate(LYHSilenceLoginResponse response, int auth) {
        processSilenceLogin(response, auth);
    }

    /**
     * The in-progress flag is cleared first, so any outcome allows a new attempt. On ack 0 the raw
     * reply is cached, so later launches with unexpired auth can reuse it without a request. Any
     * other ack wipes the cached reply and the auth values and sets versionCode to 0, which makes
     * isLoggedIn false. A transport failure changes nothing else.
     */
    private void handleSilenceLoginResponse(int auth, int code, String response, JSONObject jsonObject) {
        silentLoginInProgress = false;
        if (code == 0) {
            LYHSilenceLoginResponse silentLoginResponse = JSON.parseObject(response, LYHSilenceLoginResponse.class);
            if (silentLoginResponse.responseStatus.ack == 0) {
                SpUtil.putString("LYHSilenceLoginResponse", response);
                AppNavigator.setAuth(silentLoginResponse.auth, silentLoginResponse.auth2);
                AppConfig.appSecret = silentLoginResponse.userId;
                //若认证过期，需要请求一下工作台入驻状态接口
                requestWorkBench();
                requestTimChatUser();
                requestDoctorTag();
                // onLoginComplete rebuilds the tabs before the AppConfig fields below are updated.
                // Its callback, and so the dialog selection, runs only if user data is cached.
                onLoginComplete(() -> onSilenceLoginDelegate(silentLoginResponse, auth));
                if (AppConfig.versionCode == 1) {
                    AppConfig.screenWidth = silentLoginResponse.ifNeedChoiceUserType;
                    // The stored auth strings are rewritten only when they differ from the values
                    // AppNavigator.setAuth just put in AppConfig.
                    if (!AppConfig.auth.equals(PreferenceStore.getString("auth"))) {
                        PreferenceStore.setString("auth", AppConfig.auth);
                    }
                    if (!AppConfig.auth2.equals(PreferenceStore.getString("auth2"))) {
                        PreferenceStore.setString("auth2", AppConfig.auth2);
                    }
                    PreferenceStore.setString("userId", "" + silentLoginResponse.userId);
                }
                if (!TextUtils.isEmpty(silentLoginResponse.name)) {
                    SharedPreferencesUtil.setParam(this, "name", silentLoginResponse.name);
                }
                MobclickAgent.onProfileSignIn("" + silentLoginResponse.userId);
            } else {
                SpUtil.putString("LYHSilenceLoginResponse", null);
                AppConfig.auth = "";
                AppConfig.auth2 = "";
                AppConfig.versionCode = 0;
                PreferenceStore.clearAuth();
            }
        }
    }

    /**
     * Runs one second after processSilenceLogin when the reply asks for a user-type choice. A live
     * activity with a non-new user opens identity selection if logged in. Otherwise it clears tip
     * slot 2 for stage 1 only. A finished activity or a new one-key user resets isNewUser and
     * clears slot 2. The identity-selection branch leaves slot 2 unchanged.
     */
    private void handleNeedChoiceUserType(int auth) {
        if (isActivityAlive() && !OneKeyLoginManager.isNewUser) {
            if (isLoggedIn()) {
                AppNavigator.goSelectIdentity(this);
            } else if (auth == 1) {
                viewModel.setHomeDialogTipState(2, 0);
            }
        } else {
            OneKeyLoginManager.isNewUser = false;
            viewModel.setHomeDialogTipState(2, 0);
        }
    }

    /**
     * Records the "ignore" tap on the complete-info dialog before dismissing it. trackDialog comes
     * last, matching the instrumented click pattern used by the other dialog handlers.
     */
    @SensorsDataInstrumented
    private static void onIgnoreInfoClick(DialogInterface dialog, int which) {
        PopupDialogItem popUpItem = new PopupDialogItem();
        popUpItem.setBelongPage("首页");
        popUpItem.setPopupName("完善信息");
        popUpItem.setIconName("忽略");
        SensorsTrackFacade.getInstance().trackPopupAction(popUpItem);
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Records the action, dismisses the dialog, then opens the edit-info page. goEditAuthInfo
     * returns early when the user is not logged in.
     */
    @SensorsDataInstrumented
    private void onCompleteInfoClick(int type, boolean editIdentity, DialogInterface dialog, int which) {
        PopupDialogItem popUpItem = new PopupDialogItem();
        popUpItem.setBelongPage("首页");
        popUpItem.setPopupName("完善信息");
        popUpItem.setIconName("立即完善");
        SensorsTrackFacade.getInstance().trackPopupAction(popUpItem);
        dialog.dismiss();
        goEditAuthInfo(type, editIdentity);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Runs only when the interest dialog is cancelled by back or an outside tap, because that
     * dialog has no negative button.
     */
    private static void onChooseInterestCancel(DialogInterface dialog) {
        PopupDialogItem popUpItem = new PopupDialogItem();
        popUpItem.setBelongPage("首页");
        popUpItem.setPopupName("选择感兴趣瘤种");
        popUpItem.setIconName("关闭");
        SensorsTrackFacade.getInstance().trackPopupAction(popUpItem);
    }

    /**
     * Opens IntroSubscribeActivity to pick tumour types. onNewIntent re-runs onLoginComplete when
     * an intent with a true "IntroSubscribeActivity" extra comes back to this activity.
     */
    @SensorsDataInstrumented
    private void onGoChooseClick(DialogInterface dialog, int which) {
        PopupDialogItem popUpItem = new PopupDialogItem();
        popUpItem.setBelongPage("首页");
        popUpItem.setPopupName("选择感兴趣瘤种");
        popUpItem.setIconName("去选择");
        SensorsTrackFacade.getInstance().trackPopupAction(popUpItem);
        dialog.dismiss();
        startActivity(new Intent(this, IntroSubscribeActivity.class));
        BuryUtils.aliBury(AnalyticsEvents.completeInterestTumorShow);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * The button is disabled first, so a second tap during the dismiss animation cannot open the
     * notification settings twice.
     */
    @SensorsDataInstrumented
    private void onOpenPushClick(CommonPopWindow popWindow, View view) {
        view.setEnabled(false);
        PopupDialogItem item1 = new PopupDialogItem();
        item1.setBelongPage("首页");
        item1.setPopupName("打开push");
        item1.setIconName("去开启");
        SensorsTrackFacade.getInstance().trackPopupAction(item1);
        BuryUtils.aliBury(AnalyticsEvents.homeEnableNotifyPopupConfirm);
        AppNavigator.jumpToNotifySettingPage(NaviActivity.this);
        popWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Close icon: it records the action and dismisses, with nothing else opened.
     */
    @SensorsDataInstrumented
    private static void onClosePushClick(CommonPopWindow tipWindow, View view) {
        view.setEnabled(false);
        PopupDialogItem pop = new PopupDialogItem();
        pop.setBelongPage("首页");
        pop.setPopupName("打开push");
        pop.setIconName("关闭");
        SensorsTrackFacade.getInstance().trackPopupAction(pop);
        BuryUtils.aliBury(AnalyticsEvents.homeEnableNotifyPopupClose);
        tipWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * "Not now" button: it records the action and dismisses without the extra aliBury event the
     * other two buttons send.
     */
    @SensorsDataInstrumented
    private static void onLaterOpenPushClick(CommonPopWindow popWindow, View view) {
        view.setEnabled(false);
        PopupDialogItem item1 = new PopupDialogItem();
        item1.setBelongPage("首页");
        item1.setPopupName("打开push");
        item1.setIconName("暂不开启");
        SensorsTrackFacade.getInstance().trackPopupAction(item1);
        popWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Passed to onLoginComplete, which calls it only when user data is cached.
     */
    public interface LoginFinishCallback {
        void onFinish();
    }

    /**
     * The view lookups in onCreate depend on activity_navi being the content view by then.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_navi);
    }

    /**
     * The type is 1 from onCreate and onResume and 2 from a SilenceLoginEvent, and it becomes the
     * stage given to processSilenceLogin. With no stored auth, type 1 clears tip slots 2 and 3, so
     * the notification popup is not blocked by login-only dialogs. An exception while reading auth
     * also ends the call quietly.
     */
    private void silentLoginIfNeeded(int type) {
        try {
            String auth = PreferenceStore.getAuth();
            if (StringUtils.isEmpty(auth)) {
                if (type == 1) {
                    viewModel.setHomeDialogTipState(2, 0);
                    viewModel.setHomeDialogTipState(3, 0);
                }
                return;
            }
        } catch (Exception e) {
            return;
        }

        if (silentLoginInProgress) {
            return;
        }

        silentLoginInProgress = true;
        // Expired auth always goes to the network. Unexpired auth reuses the cached login reply,
        // and a request is sent only when no cached reply exists and versionCode is 1.
        if (AppNavigator.isAuthExpired()) {
            // 重新登录
            silentLogin(type);
        } else {
            String response = SpUtil.getString("LYHSilenceLoginResponse", null);
            if (!TextUtils.isEmpty(response)) {
                // The flag is cleared at once because no request is pending on this path.
                silentLoginInProgress = false;
                LYHSilenceLoginResponse silentLoginResponse = JSON.parseObject(response, LYHSilenceLoginResponse.class);
                // A cached reply with a non-zero ack skips all follow-up requests and dialogs.
                if (silentLoginResponse.responseStatus.ack == 0) {
                    // 若认证没过期，需要请求一下工作台入驻状态接口
                    requestWorkBench();
                    requestTimChatUser();
                    requestDoctorTag();
                    onLoginComplete(() -> onSilenceLoginResult(silentLoginResponse, type));
                    if (AppConfig.versionCode == 1) {
                        AppConfig.screenWidth = silentLoginResponse.ifNeedChoiceUserType;
                        if (!AppConfig.auth.equals(PreferenceStore.getString("auth"))) {
                            PreferenceStore.setString("auth", AppConfig.auth);
                        }
                        if (!AppConfig.auth2.equals(PreferenceStore.getString("auth2"))) {
                            PreferenceStore.setString("auth2", AppConfig.auth2);
                        }
                        PreferenceStore.setString("userId", "" + silentLoginResponse.userId);
                    }
                    if (!TextUtils.isEmpty(silentLoginResponse.name)) {
                        SharedPreferencesUtil.setParam(this, "name", silentLoginResponse.name);
                    }
                    MobclickAgent.onProfileSignIn("" + silentLoginResponse.userId);
                }
            } else if (AppConfig.versionCode == 1) {
                // 重新登录
                silentLogin(type);
            }
        }
    }

    /**
     * Shows the notification popup only when the "has_home_opennofity_dialog_show" flag is 1 and
     * notifications are blocked. After it shows, the flag becomes 2 and the time is stored. Once
     * 30 days have passed since the stored time, the flag is reset to 1. When no time is stored,
     * the flag must already be 1 from elsewhere.
     */
    protected void showOpenNotifyDialogIfNeeded() {
        if (!isLoggedIn()) return;
        Integer hasHomeOpennofityShow = SpUtil.getInt("has_home_opennofity_dialog_show");
        Long dialogShowTime = SpUtil.getLong("home_opennofity_dialog_showtime");
        // The long suffix matters: 1000*60*60*24 is 86 400 000 in int, and multiplying by 30L
        // gives 2 592 000 000. That is above the int maximum of 2 147 483 647.
        if (dialogShowTime != 0 && (System.currentTimeMillis() - dialogShowTime) > (1000 * 60 * 60 * 24 * 30l)) {
            hasHomeOpennofityShow = 1;
            SpUtil.putLong("home_opennofity_dialog_showtime", System.currentTimeMillis());
        }
        if (hasHomeOpennofityShow == 1 && !AppNavigator.checkCanAcceptNotity()) {
            showOpenPushPopup();
            SpUtil.putInt("has_home_opennofity_dialog_show", 2);
            SpUtil.putLong("home_opennofity_dialog_showtime", System.currentTimeMillis());
        }
    }

    /**
     * Returning from the app-settings screen opened by the storage-permission dialog retries the
     * startup-image download.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == appSettingsRequestCode && TextUtils.equals(pendingAction, "Storage")) {
            downloadStartupImage();
        }
    }

    /**
     * This activity is registered as a click listener, but a click only reports the view to
     * tracking.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The interceptor sees the saved bundle before super.onCreate, which is where saved state
        // is restored.
        SavedStateBundleInterceptor.intercept(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        // The usage clock starts here as well as in onForeground, so the first foreground period
        // is measured even if no foreground callback fires for it.
        foregroundTime = System.currentTimeMillis();
        com.blankj.utilcode.util.AppUtils.registerAppStatusChangedListener(appStatusListener);
        BJCASDK.getInstance().setServerUrl(AppConfig.envType);

        Intent intent = getIntent();
        handleJpushLink(intent);
        // Deep links are handled before the view model and views exist, because these paths only
        // start other activities or route URLs.
        handleMwMkIntent(intent);

        if (intent != null && intent.hasExtra("intro")) {
            String url = intent.getStringExtra("intro");
            int introType = intent.getIntExtra("introType", 0);
            String source = intent.getStringExtra("PageSource") + "";
            // introType 1 waits 150 ms on the UI thread before routing; other values route at
            // once.
            if (introType == 1) {
                ThreadUtils.runOnUiThreadDelayed(() -> handleUrlFromIntent(url, intent), 150);
            } else {
                AppNavigator.handleUrl(url, intent.getStringExtra("PageSource"), this);
            }
        }

        // The intro screens are closed so back from here does not return to them.
        finishIntroActivities();

        AppNavigator.closeJGVerifyPage();

        // Registration enables the onEventMainThread handlers below; onDestroy unregisters.
        EventBus.getDefault().register(this);
        viewModel = new ViewModelProvider(this).get(com.zalralio.h_doctor.ui.navi.NaviViewModel.class);
        placeView = findViewById(R.id.view_place_px);
        webViewContainer = findViewById(R.id.fl_web_view_container);
        navigationBar = findViewById(R.id.navi_bar_bottom);
        // Tab icons come either as URLs from the cached menu or as resource ids from buildTabs.
        // Both go through the same GIF loader with full disk caching.
        navigationBar.setIconLoader(
                new NavigationBar.IconLoader() {
                    @Override
                    public void loadImageUrl(ImageView imageView, String url) {
                        GlideImageUtils.loadGifWithLoopCount(imageView.getContext(), url, 0,1, imageView, com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                    }

                    @Override
                    public void loadImageUrl(ImageView imageView, @Nullable Integer res) {
                        GlideImageUtils.loadGifWithLoopCount(imageView.getContext(), null, res,1, imageView, com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                    }
                }
        );
        // Select tracks the tab, shows its fragment in R.id.container, calls change and asks the
        // server to clear the Find dot. Reselect only tracks. Request fires for tabs built as not
        // granted. It opens login with a source bundle for the Work and Message tabs and with no
        // bundle for others.
        navigationBar.setOnTabSelectListener(new TabSelectListener() {

            @Override
            public void onTabSelect(@Nullable TabItem tabItem, @NonNull String tag) {
                if (tabItem != null)
                    SensorsTrackFacade.getInstance().trackAppHomeBottomTabClick(tabItem.getTitle());
                trackTabSelect(tag);
                NavigationHelper.show(getSupportFragmentManager(), R.id.container, tabItem, null);
                NaviActivity.this.change();
                if ("FindFragment".equals(tag)) {
                    NaviActivity.this.hideFindTabDot();
                }
            }

            @Override
            public void onTabReselect(@Nullable TabItem tabItem, @NonNull String tag) {
                if (tabItem != null)
                    SensorsTrackFacade.getInstance().trackAppHomeBottomTabClick(tabItem.getTitle());
                trackTabSelect(tag);
            }

            @Override
            public void onTabRequest(@Nullable TabItem tabItem, @NonNull String tag) {
                if (tabItem != null)
                    SensorsTrackFacade.getInstance().trackAppHomeBottomTabClick(tabItem.getTitle());
                trackTabSelect(tag);
                if ("WorkTabFragment".equals(tag)) {
                    AppNavigator.goLogin(NaviActivity.this, 0, PageSourceHelper.createRegisterLoginBundle("app_navi_tab_workbench"));
                } else if ("MsgTabFragment".equals(tag)) {
                    AppNavigator.goLogin(NaviActivity.this, 0, PageSourceHelper.createRegisterLoginBundle("app_navi_tab_message"));
                } else {
                    AppNavigator.goLogin(NaviActivity.this, 0, null);
                }
            }
        });

        // The guide overlay shows only when versionCode is not 1.
        showFirstTempGuide();

        NotificationChannels.setBasicNotifyChannel(getApplicationContext());
        // The tabs are built before the badge observers attach, so the tags they use already exist
        // on the bar.
        refreshTabsAfterLogin();

        viewModel.findTabMsgCount().observe(this, count -> updateFindTabDot(count));
        viewModel.workTabMsgCount().observe(this, count -> updateWorkTabMsg(count));
        viewModel.msgTabMsgCount().observe(this, count -> updateMsgTabMsg(count));
        viewModel.mineTabMsgCount().observe(this, count -> updateMineTabDot(count));

        // Silent login starts before the posted loadHomeData. Its follow-up dialogs and the
        // version/tip observers therefore attach in that order.
        silentLoginIfNeeded(1);
        getWindow().getDecorView().post(() -> loadHomeData());
        // Scans doctor conversations for notification-only messages whose content type is 1. For
        // each, it refreshes user data using that message's time.
        TIMChatManager.getInstance().getConversationList(LIMChatFrom.Doctor,
                new ValueCallback2<List<ConversationInfo>>() {
                    @Override
                    public void onSuccess(List<ConversationInfo> chatUserInfoResponses) {
                        for (ConversationInfo conversationInfo : chatUserInfoResponses) {
                            if (conversationInfo.getUiMessageBean() instanceof OnlyNotificationMessageBean) {
                                OnlyNotificationMessageBean tmp =
                                        (OnlyNotificationMessageBean) conversationInfo.getUiMessageBean();
                                if (tmp.getContent() != null && tmp.getContent().getType() == 1) {
                                    PreferenceStore.fetchUserData(conversationInfo.getUiMessageBean().getMilliSecond());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, @Nullable String desc) {
                    }
                });

        // Sums the unread counts of market conversations with a non-empty id, pushes the total to
        // the Message badge and passes the list to MsgTabFragment if it exists. The null checks
        // cover a callback arriving after the views or view model are gone.
        TIMChatManager.getInstance().getConversationList(LIMChatFrom.Market,
                new ValueCallback2<List<ConversationInfo>>() {
                    @Override
                    public void onSuccess(List<ConversationInfo> chatUserInfoResponses) {
                        try {
                            if (navigationBar == null) return;
                            int unreadCount = 0;
                            for (int i = 0; i < chatUserInfoResponses.size(); i++) {
                                ConversationInfo conversationInfo = chatUserInfoResponses.get(i);
                                if (!StringUtils.isEmpty(conversationInfo.getId())) {
                                    unreadCount += conversationInfo.getUnReadCount();
                                }
                            }
                            if (viewModel != null) viewModel.requestMsgTabMsgCount(unreadCount);
                            Fragment fragment = NavigationHelper.getFragment(getSupportFragmentManager(), "MsgTabFragment");
                            if (fragment instanceof MsgTabFragment) {
                                MsgTabFragment msgTabFragment = (MsgTabFragment) fragment;
                                msgTabFragment.updateMsgList(chatUserInfoResponses);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(int code, @Nullable String desc) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before super.onDestroy. Requests tagged with TAG, such as the
        // route map and supernatant config, are cancelled after it.
        webBridgeSettings = null;
        WebViewUtils.destroyWebView(webView);
        super.onDestroy();
        HttpsRequestUtils.cancelRequestWithTag(TAG);

        com.blankj.utilcode.util.AppUtils.unregisterAppStatusChangedListener(appStatusListener);

        EventBus.getDefault().unregister(this);

        // Ends the whole process after cleanup, so no code after onDestroy runs and in-memory
        // state such as AppConfig starts fresh next launch.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Stage 2 skips the push-token upload, and processSilenceLogin shows dialogs without the
     * patient day schedule.
     */
    public void onEventMainThread(SilenceLoginEvent event) {
        // 重新尝试
        silentLoginIfNeeded(2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the video player takes the back press, the call returns false and skips the exit
        // logic. Otherwise the first press shows a toast and is consumed. A second press within
        // 3000 ms tells NaviFragment, if present, that the app is exiting, then exits. Example:
        // presses at 0 and 2500 ms exit, while presses at 0 and 3000 ms show the toast again.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            if (Jzvd.backPress()) {
                return false;
            }
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBackPressTime >= 3000) {
                ToastUtils.showShort("再按一次退出");
                lastBackPressTime = currentTime;
                return true;
            } else {
                Fragment fragment = NavigationHelper.getFragment(getSupportFragmentManager(),
                        "NaviFragment");
                if (fragment instanceof NaviFragment) {
                    NaviFragment newsFragment = (NaviFragment) fragment;
                    newsFragment.onAppExit();
                }
                com.blankj.utilcode.util.AppUtils.exitApp();
            }
        }
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent lets jumpTo35Under35Page and jumpToTabFromIntent read the new extras through
        // getIntent. The jpush link and the intro extra are not handled again here.
        setIntent(intent);
        handleMwMkIntent(intent);

        if (intent != null && intent.getBooleanExtra("IntroSubscribeActivity", false)) {
            onLoginComplete(null);
        }
        jumpTo35Under35Page();
        jumpToTabFromIntent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All video playback is released whenever the activity leaves the foreground.
        Jzvd.releaseAllVideos();
        MobclickAgent.onPause(this);
    }

    /**
     * 请求权限回调
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 3 reports the install and shows a toast for each denied camera or storage
        // permission. Code 1 retries the startup image when granted. When denied and
        // shouldShowPermissions returns false, it offers the settings screen. Otherwise it shows a
        // toast and still tries the download. Other codes go to super, and any exception is
        // printed.
        try {
            if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
                SensorsTrackFacade.getInstance().trackAppInstall();
                for (int i = 0; i < grantResults.length; i++) {
                    if (permissions[i].equals(Manifest.permission.CAMERA)
                            && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showShort("拍照功能没有授权");
                    }
                    if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showShort("授权失败,读取缓存文件可能受到影响");
                    }
                }
            } else if (requestCode == storagePermissionRequestCode) {
                if (PermissionUtils2.verifyPermissions(grantResults)) {
                    downloadStartupImage();
                } else {
                    if (!PermissionUtils2.shouldShowPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)) {
                        new AlertDialog.Builder(this).setMessage("去设置界面开启文件存储权限").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @SensorsDataInstrumented @Override
                            public void onClick(DialogInterface dialog, int which) {
                                pendingAction = "Storage";
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent, appSettingsRequestCode);
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        }).setNegativeButton("取消", null).show();
                    } else {
                        ToastUtils.showShort("请给予文件存储权限!");
                        downloadStartupImage();
                    }
                }
            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        PreferenceStore.setString("version", "open");
        // Badge counts are refreshed on every return to the screen. Silent login is started here
        // only when auth has expired.
        if (viewModel != null) viewModel.getBottomTabMsgCount();
        if (AppNavigator.isAuthExpired()) {
            silentLoginIfNeeded(1);
        }

        if (this.webView != null) {
            // "willAppear" is sent to the hidden page on each resume once initWebView has run;
            // before that the WebView is null.
            webView.callHandler("willAppear", "11", data -> onWillAppear(data));
        }
        trackPushState();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // After the normal save, the fragment-state entries are removed from the saved-state
        // registry bundle, so fragment state is not carried into a recreated activity. Any failure
        // is reported to Sentry instead of breaking the save.
        super.onSaveInstanceState(outState);
        try {
            Bundle bundle = outState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            if (bundle != null) {
                bundle.remove("android:support:fragments");
                bundle.remove("android:fragments");
            }
        } catch (Exception e) {
            Sentry.captureMessage("onSaveInstanceState" + e.getMessage());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppNavigator.check();
    }

    /**
     * Sends the screen size and reads back the floating and startup adverts. In this class it is
     * called only from handleAdvertisementResponse, after floatAdRules has been set. The floating
     * advert is shown at most the daily number of times, and showStartupAd then decides on the
     * startup image. Tip slot 0 is cleared unless a floating advert was shown on this pass.
     */
    protected void requestStartupAdvertise() {
        LYHGetStartupAdvertiseRequest request = new LYHGetStartupAdvertiseRequest();
        LYHHardware hardware = new LYHHardware();
        hardware.height = DisplayUtils.getScreenHeight(this);
        hardware.width = DisplayUtils.getScreenWidth(this);
        request.hardware = hardware;
        request.head = AppNavigator.getRequestHead(this);
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String response, JSONObject jsonObject) {
                boolean showed = false;
                if (code == 0) {
                    LYHGetStartupAdvertiseResponse response1 = JSON.parseObject(response, LYHGetStartupAdvertiseResponse.class);
                    if (response1 != null && response1.responseStatus.ack == 0) {
                        floatAd = response1.floating;
                        startupAd = response1.startup;
                        // A floating advert counts only with a non-zero id and a picture URL. It
                        // is stored before any counting, and two buried records, action types 4
                        // and 5, are queued for it.
                        if (floatAd != null && floatAd.id != 0 && !StringUtils.isEmpty(floatAd.picurl)) {
                            PreferenceStore.storeFloat(floatAd);

                            // 广告记录请求逻辑
                            LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
                            buriedItem.actionType = 4;
                            buriedItem.contentType = 4;
                            buriedItem.currentTime = System.currentTimeMillis();
                            buriedItem.targetObject = "adMainPage";
                            List<String> params = new ArrayList<>();
                            // id即是广告id
                            params.add("" + floatAd.id);
                            buriedItem.params = params;
                            AppNavigator.addItem(buriedItem);

                            try {
                                LYHSetBuriedItem buriedItem1 = new LYHSetBuriedItem();
                                buriedItem1.actionType = 5;
                                buriedItem1.currentTime = System.currentTimeMillis();
                                buriedItem1.targetObject = "adMainPage";
                                buriedItem1.contentType = 4;
                                List<String> params1 = new ArrayList<>();
                                params1.add("" + floatAd.id);
                                buriedItem1.params = params;
                                AppNavigator.addItem(buriedItem1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            adShownKey = AppConstants.FLOAT_ADV + "-" + floatAd.id + "-" + dateKey + "-bol";
                            adCountKey = AppConstants.FLOAT_ADV + "-" + floatAd.id + "-" + dateKey;
                            // adSolved means a rule matched this advert. showNow is set when a
                            // rule has no count, and it skips both the default count and the key
                            // cleanup below.
                            boolean adSolved = false;
                            boolean showNow = false;
                            if (floatAdRules != null) {
                                for (int i = 0; i < floatAdRules.length; i++) {

                                    // Example: the rule "\"42\":3" for advert 42 sets the counter
                                    // to 3 on the first run of the day, shows the advert and
                                    // leaves 2. The fourth run that day finds 0 and shows nothing.
                                    // A non-numeric id throws inside the try, and the loop moves
                                    // to the next rule.
                                    ruleParts = floatAdRules[i].split(":");
                                    if (ruleParts.length < 2 || StringUtils.isEmpty(ruleParts[1])) {
                                        showNow = true;
                                        break;
                                    }
                                    ruleAdId = ruleParts[0].replace("\"", "");
                                    ruleCount = ruleParts[1];
                                    try {
                                        int id = Integer.parseInt(ruleAdId);
                                        if (id == floatAd.id) {
                                            adSolved = true;
                                            // The "-bol" flag makes sure the counter is seeded
                                            // from the rule only once per advert per day, and is
                                            // not reset on each launch.
                                            if (!SpUtil.getBoolean(adShownKey)) {
                                                SpUtil.putBoolean(adShownKey, true);
                                                SpUtil.putInt(adCountKey, Integer.parseInt(ruleCount));
                                            }

                                            // 每天N次
                                            if (isLoggedIn() && SpUtil.getInt(adCountKey) > 0) {
                                                showed = true;
                                                SpUtil.putInt(adCountKey, SpUtil.getInt(adCountKey) - 1);
                                                // 显示浮层广告
                                                showFloatAd();
                                            }
                                            break;
                                        }
                                    } catch (Exception e) {
                                        String errMsg = e.toString();
                                    }
                                }
                            }
                            // An advert with no matching rule gets a default of one show per day.
                            if (!adSolved && !showNow) {
                                if (!SpUtil.getBoolean(adShownKey)) {
                                    SpUtil.putBoolean(adShownKey, true);
                                    // 只弹一次
                                    SpUtil.putInt(adCountKey, 1);
                                }

                                // 每天N次
                                if (isLoggedIn() && SpUtil.getInt(adCountKey) > 0) {
                                    showed = true;
                                    SpUtil.putInt(adCountKey, SpUtil.getInt(adCountKey) - 1);
                                    // 显示浮层广告
                                    showFloatAd();
                                }
                            }

                            String savedDate = SpUtil.getString(countDateKey);
                            int savedId = SpUtil.getInt(countIdKey);
                            // When the stored date or id differs from the current pair, that older
                            // pair's keys are deleted and the current pair is recorded. This stops
                            // counter keys from piling up across days.
                            if (!showNow && (!TextUtils.equals(savedDate, dateKey) || savedId != floatAd.id)) {
                                String shownKey = AppConstants.FLOAT_ADV + "-" + savedId + "-" + savedDate + "-bol";
                                String countKey = AppConstants.FLOAT_ADV + "-" + savedId + "-" + savedDate;
                                // 清掉旧数据
                                SpUtil.deleteItem(shownKey);
                                SpUtil.deleteItem(countKey);

                                SpUtil.putString(countDateKey, dateKey);
                                SpUtil.putInt(countIdKey, floatAd.id);
                            }
                        }
                        // 首页广告结果缓存之后决定是否显示
                        showStartupAd();
                    } else {
                        // Error code 12 on ack 1 posts a SilenceLoginEvent and retries login in
                        // stage 2. Any other error is ignored.
                        if (response1 != null && 1 == response1.responseStatus.ack) {
                            switch (response1.responseStatus.errorcode) {
                                case 12:
                                    EventBus.getDefault().post(new SilenceLoginEvent());
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
                if (!showed) {
                    viewModel.setHomeDialogTipState(0, 0);
                }
            }
        });
    }

    private void showFloatAd() {
        // Shows only while the current tab is at position 0, or when there is no bar. The caller
        // has already taken one of the day's shows before this check.
        if (navigationBar != null && navigationBar.getPositionByTag(navigationBar.getCurrentTab()) != 0) {
            return;
        }
        FloatView.showFloatView(NaviActivity.this, 3, null, new FloatView.FloatViewListener() {
            @Override
            public void onSplashImageClick(String url) {
                // The page source is set before routing, so the opened page is attributed to the
                // home floating slot.
                AppNavigator.setPageSourceByUrl(url, "首页", "首页浮层位");
                AppNavigator.setPageSourceByUrl(url);
                ContentItemManager.getInstance().setContentItem("首页弹窗");
                // The advert is read from the field when the tap happens. If it has since become
                // null, the tap records the page source and content item but nothing else.
                if (floatAd == null) return;
                if (floatAd.id != null && floatAd.id != 0) {
                    SAAdItem item = new SAAdItem();
                    item.rank = 1;
                    item.adTitle = floatAd.pictitle;
                    item.adLocation = "首页";
                    item.contentId = floatAd.id.toString();
                    item.adType = "弹窗";
                    item.contentType = floatAd.actionurl;
                    item.operationPlanId = floatAd.operationPlanId;
                    item.operationStrategyId = floatAd.operationStrategyId;
                    SensorsTrackFacade.getInstance().trackAdClick(item);
                    BuryUtils.aliBury(AnalyticsEvents.bannerFloatingClick + floatAd.id.intValue());
                }
                // 广告记录请求逻辑
                LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
                buriedItem.actionType = 3;
                buriedItem.currentTime = System.currentTimeMillis();
                buriedItem.contentType = 4;
                buriedItem.targetObject = "adMainPage";
                List<String> params = new ArrayList<>();
                // id即是广告id
                params.add("" + floatAd.id.intValue());
                buriedItem.params = params;
                AppNavigator.addItem(buriedItem);
                // A non-zero id routes with a page source built from the advert id; otherwise the
                // URL is routed without one. The listener's own empty dismiss callback is then
                // called.
                if (floatAd.id != null && floatAd.id != 0) {
                    AppNavigator.handleUrl(floatAd.actionurl, PageSourceHelper.createPageSource("app_ad_navi_home_float_", floatAd.id), NaviActivity.this);
                } else {
                    AppNavigator.handleUrl(floatAd.actionurl, NaviActivity.this);
                }
                onFloatViewDismiss(true);
            }

            @Override
            public void onFloatViewDismiss(boolean isClose)
            {
            }
        });
        // Tracking of the display happens after the view is requested and only for adverts with a
        // non-zero id.
        if (floatAd != null && floatAd.id != null && floatAd.id != 0) {
            // 神策数据上报 广告展示
            SAAdItem item = new SAAdItem();
            item.rank = 1;
            item.adTitle = floatAd.pictitle;
            item.adLocation = "首页";
            item.contentId = floatAd.id.toString();
            item.adType = "弹窗";
            item.contentType = floatAd.actionurl;
            item.operationPlanId = floatAd.operationPlanId;
            item.operationStrategyId = floatAd.operationStrategyId;
            SensorsTrackFacade.getInstance().trackAdShow(item);
            BuryUtils.aliBury(AnalyticsEvents.bannerFloatingShow + floatAd.id.intValue());
        }
    }

    /**
     * Opens web destination 114 when the intent carries a true "isFrom35Under35" extra. It is
     * called from loadHomeData and from onNewIntent.
     */
    private void jumpTo35Under35Page() {
        if (getIntent() != null && getIntent().hasExtra("isFrom35Under35") && getIntent().getBooleanExtra("isFrom35Under35", false)) {
            AppNavigator.jumpWebDestPage(this, 114, null);
        }
    }

    /**
     * Takes the tab position from "JumpTabIndex". A missing or negative value does nothing. It
     * runs after login completes and on each new intent.
     */
    private void jumpToTabFromIntent() {
        if (getIntent() == null || !getIntent().hasExtra("JumpTabIndex")) return;
        int index = getIntent().getIntExtra("JumpTabIndex", -1);
        if (index < 0) return;
        jumpToTab(index);
    }

    /**
     * Called after every tab selection; its body is empty.
     */
    public void change() {

    }

    /**
     * Selects the bar position, then optionally the child tab from "JumpChildTabIndex". A child
     * tab is chosen only for positions 0 (NaviFragment) and 2 (WorkTabFragment), and only when
     * that fragment is already added.
     */
    public void jumpToTab(int position) {
        if (position < 0) return;
        if (navigationBar != null) {
            navigationBar.setCurrentByPosition(position);
        }
        Intent intent = getIntent();
        if (intent == null || !intent.hasExtra("JumpChildTabIndex")) return;
        int childTabIndex = intent.getIntExtra("JumpChildTabIndex", -1);
        String tag = null;
        switch (position) {
            case 0:
                tag = "NaviFragment";
                break;
            case 2:
                tag = "WorkTabFragment";
                break;
        }
        if (tag == null) return;
        Fragment fragment = NavigationHelper.getFragment(getSupportFragmentManager(), tag);
        if (fragment instanceof NaviFragment && fragment.isAdded()) {
            ((NaviFragment) fragment).jumpDestTab(childTabIndex);
        } else if (fragment instanceof WorkTabFragment && fragment.isAdded()) {
            ((WorkTabFragment) fragment).jumpDestTab(childTabIndex);
        }
    }

    /**
     * The request is tagged with TAG, so onDestroy cancels it if it is still pending.
     */
    private void loadSupernatantAd() {
        HttpsRequestUtils.get(TAG, ServerConfig.getJsonPath("bos_advertising_supernatant_index"),
                (i, s, jsonObject) -> handleAdvertisementResponse(i, s, jsonObject));

    }

    /**
     * The stage given here reaches handleSilenceLoginResponse and then processSilenceLogin
     * unchanged.
     */
    private void silentLogin(int paramInt) {
        LYHSilenceLoginRequest request = new LYHSilenceLoginRequest();
        request.head = AppNavigator.getHead(NaviActivity.this);
        HttpsRequestUtils.postJson(request,
                (i, s, jsonObject) -> handleSilenceLoginResponse(paramInt, i, s, jsonObject));
    }

    /**
     * Dims the screen at alpha 150 around placeView. The overlay neither dismisses itself nor
     * passes outside touches through. hideFirstTempGuide closes it, for example from the
     * BaseItemBean event, and the dismiss listener drops the reference.
     */
    private void showFirstTempGuide() {
        // 已登录移除掉指引
        int isLogin = AppConfig.versionCode;
        if (isLogin == 1) {
            return;
        }
        GuideBuilder guideBuilder = new GuideBuilder();
        guideBuilder.setTargetView(placeView)
                .setAlpha(150)
                .setOverlayTarget(false)
                .setOutsideTouchable(false)
                .setAutoDismiss(false);
        guideBuilder.setOnVisibilityChangedListener(new GuideBuilder.VisibilityListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                firstTempGuide = null;
            }
        });
        firstTempGuide = guideBuilder.createGuide();
        firstTempGuide.setShouldCheckLocInWindow(true);
        firstTempGuide.show(this);
    }

    public void hideFirstTempGuide() {
        if (firstTempGuide != null) {
            firstTempGuide.dismiss();
        }
    }

    /**
     * A set isNetworkOk flag is consumed here: it is turned off and this whole pass is skipped.
     * Otherwise a user-type choice is handled one second later, or slot 2 is cleared at once. Type
     * 0 users stop before any dialog. Stage 1 uploads the push token and runs the patient day
     * schedule. Stage 2 shows the patient guide directly, or the unthrottled info check for other
     * users.
     */
    private void processSilenceLogin(LYHSilenceLoginResponse response, int stage) {
        if (AppConfig.isNetworkOk) {
            AppConfig.isNetworkOk = false;
            return;
        }

        if (response.ifNeedChoiceUserType == 1) {
            navigationBar.postDelayed(() -> handleNeedChoiceUserType(stage), 1000);
        } else {
            OneKeyLoginManager.isNewUser = false;
            viewModel.setHomeDialogTipState(2, 0);
        }
        User user = PreferenceStore.getUserData();
        //是否是患者
        boolean isPat = false;
        if (user != null) {
            if (user.getType() == 3) {
                isPat = true;
            }
        }
        if (user != null) {
            // 一类人没有弹窗
            if (user.getType() == 0) return;
        }
        if (stage == 1) {
            AppNavigator.uploadPushTokenRequest(getApplicationContext());
            checkGuidePatientDialog(isPat);
        } else if (stage == 2) {
            if (isPat) {
                showGuidePatientDialog();
            } else {
                checkUserInfoAfterLogin();
            }
        }
    }


    /**
     * The Work tab is tracked only for user types 1 and 2, and with no cached user nothing is
     * tracked for it.
     */
    private void trackTabSelect(String tag) {
        User currentUserData = PreferenceStore.getUserData();
        switch (tag) {
            case "NaviFragment":
                BuryUtils.aliBuryWithPlan(AnalyticsEvents.homeClick);
                break;
            case "FindFragment":
                BuryUtils.aliBuryWithPlan(AnalyticsEvents.discoverClick);
                break;
            case "WorkTabFragment":
                if (currentUserData == null) return;
                if (currentUserData.getType() == 1) {
                    BuryUtils.aliBuryWithPlan(AnalyticsEvents.workDoctorClick);
                }
                if (currentUserData.getType() == 2) {
                    BuryUtils.aliBuryWithPlan(AnalyticsEvents.workEnterpriseStaffClick);
                }
                break;
            case "MsgTabFragment":
                BuryUtils.aliBuryWithPlan(AnalyticsEvents.messageClick);
                break;
            case "MySpaceFragment":
                BuryUtils.aliBuryWithPlan(AnalyticsEvents.mineClick);
                break;
        }
    }

    private void finishIntroActivities() {
        ActivityUtils.finishActivity(IntroActivity.class);
        ActivityUtils.finishActivity(IntroSubscribeActivity.class);
    }

    /**
     * Within 30 days of first start, a patient sees the guide on day 2, 7, 14 or 30. It shows only
     * if that day is later than the last day stored, so each milestone fires once. Example: after
     * seeing day 7, opening on day 8 shows nothing and clears slot 3. After 30 days, and for
     * non-patients, the rate-limited info check runs instead.
     */
    private void checkGuidePatientDialog(boolean isPatient) {
        if (!isLoggedIn()) return;
        long firsetStartTime = SpUtil.getLong(AppConstants.APP_FIRST_START_TIME_KEY);
        long currentTime = System.currentTimeMillis();
        boolean fired = false;
        // 患者逻辑
        if (isPatient) {
            int diffInDays = DateUtil.deltDays(firsetStartTime, currentTime);
            if (diffInDays <= 30) {
                // 大于上次跳转天数
                int lastJumpDay = SpUtil.getInt(AppConstants.APP_FIRST_START_JUMP_DAY_KEY);
                if (diffInDays > lastJumpDay && (diffInDays == 2 || diffInDays == 7 || diffInDays == 14 || diffInDays == 30)) {
                    fired = true;
                    showGuidePatientDialog();
                    SpUtil.putInt(AppConstants.APP_FIRST_START_JUMP_DAY_KEY, diffInDays);
                }
                if (!fired)
                    viewModel.setHomeDialogTipState(3, 0);
            } else {
                // 超过30天后走正常流程
                checkUserInfoComplete();
            }
        } else {
            // 非患者走正常弹窗流程
            checkUserInfoComplete();
        }
    }

    /**
     * Unthrottled variant of checkUserInfoComplete, used in stage 2. Its handler never clears tip
     * slot 3.
     */
    private void checkUserInfoAfterLogin() {
        if (!isLoggedIn()) return;
        LYHCheckUserInfoFinishRequest request1 = new LYHCheckUserInfoFinishRequest();
        request1.head = AppNavigator.getHead(this);
        HttpsRequestUtils.postJson(request1,
                (i, s, jsonObject) -> handleUserInfoCheckResult(i, s, jsonObject));
    }

    /**
     * Builds the default tabs, removes their existing fragments, then overlays names and icons
     * from the cached "appmenu" reply. The filtered menu entries must match the tab count exactly
     * and are applied by index, and only entries with isValid 1 change a tab. Example: five tabs
     * including Work against four shared entries plus one for type 2 matches only for a type 2
     * user. Any mismatch keeps the defaults.
     */
    private void setupBottomTabs(boolean needRefresh, int userType) {
        List<TabItem> tabs = buildTabs(needRefresh);
        NavigationHelper.remove(getSupportFragmentManager(), tabs);

        String json = new NaviFragmentCache().getData("appmenu");
        if (!TextUtils.isEmpty(json)) {
            AppMenuResponse appMenuResponse = JSON.parseObject(json, AppMenuResponse.class);
            if (appMenuResponse != null && appMenuResponse.responseStatus.ack == 0) {
                List<AppMenuResponse.NavBar> tabData = new ArrayList<>();
                if (needRefresh) {
                    for (AppMenuResponse.NavBar navBar : appMenuResponse.navBars) {
                        // With the Work tab present, menu entries meant for this user type are
                        // kept as well as the shared ones with no type or type 0.
                        if (navBar.iconType == null || navBar.iconType.intValue() == 0 || navBar.iconType.intValue() == userType) {
                            tabData.add(navBar);
                        }
                    }
                } else {
                    for (AppMenuResponse.NavBar navBar : appMenuResponse.navBars) {
                        if (navBar.iconType == null || navBar.iconType.intValue() == 0) {
                            tabData.add(navBar);
                        }
                    }
                }

                if (tabData.size() > 0 && tabs.size() == tabData.size()) {
                    for (int i = 0; i < tabData.size(); i++) {
                        if (tabData.get(i).isValid == 1) {
                            tabs.get(i).setTitle(tabData.get(i).name);
                            tabs.get(i).setSelectedIconUrl(tabData.get(i).iconAfter);
                            tabs.get(i).setUnSelectedIconUrl(tabData.get(i).iconBefore);
                        }
                    }
                    navigationBar.setTabs(tabs);
                } else {
                    navigationBar.setTabs(tabs);
                }
            } else {
                navigationBar.setTabs(tabs);
            }
        } else {
            navigationBar.setTabs(tabs);
        }
    }

    private void showGuidePatientDialog() {
        if (!isLoggedIn()) return;
        GuidePatientDialog dialog = new GuidePatientDialog(this);
        // Not cancelable, so the dialog must close itself through its own controls.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void requestDoctorTag() {
        LYHDoctorTagRequest doctorTagRequest = new LYHDoctorTagRequest();
        doctorTagRequest.head = AppNavigator.getHead(this);
        HttpsRequestUtils.postJson(doctorTagRequest,
                (i, s, jsonObject) -> handleDoctorTagResponse(i, s, jsonObject));
    }

    /**
     * Both parameters are passed on to the "complete now" handler. The popup-show tracking
     * attaches to the dialog's decor view only once a window exists.
     */
    private void showCompleteInfoDialog(int identifyType, boolean lackTumor) {
        if (!isLoggedIn()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("完善信息");
        builder.setMessage("为了方便您与同行交流，请完善您的职业信息，信息完善后还有额外积分奖励哦");
        // 添加确定和取消按钮
        builder.setNegativeButton("忽略", (dialog, which) -> onIgnoreInfoClick(dialog, which));
        builder.setPositiveButton("立即完善", (dialog, which) -> onCompleteInfoClick(identifyType, lackTumor, dialog, which));
        // 显示对话框
        Dialog dialog = builder.show();
        if (dialog != null && dialog.getWindow() != null) {
            PopupDialogItem item = new PopupDialogItem();
            item.setBelongPage("首页");
            item.setPopupName("完善信息");

            SensorsTrackFacade.getInstance().addPopupShow(dialog.getWindow().getDecorView(), item);
        }
    }

    private void requestTimChatUser() {
        // Skips the request when chat is already logged in, so repeated silent logins do not log
        // in to chat again.
        if (TIMChatManager.getInstance().logined()) return;
        LYHRequest user1 = new TIMChatUserInfoRequest();
        user1.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(user1,
                (i, s, jsonObject) -> handleTimChatUserInfo(i, s, jsonObject));
    }

    private void showChooseInterestDialog() {
        if (!isLoggedIn()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择感兴趣瘤种");
        builder.setMessage("为了更好地为您推荐内容，请选择您感兴趣的瘤种");
        builder.setOnCancelListener(dialog -> onChooseInterestCancel(dialog));
        builder.setPositiveButton("去选择", (dialog, which) -> onGoChooseClick(dialog, which));
        // 显示对话框
        Dialog dialog = builder.show();
        if (dialog != null && dialog.getWindow() != null) {
            PopupDialogItem item = new PopupDialogItem();
            item.setBelongPage("首页");
            item.setPopupName("选择感兴趣瘤种");
            SensorsTrackFacade.getInstance().addPopupShow(dialog.getWindow().getDecorView(), item);
        }
    }

    /**
     * Fixed order: Home, Find, optional Work, Message, Mine. With Work the positions are 0 to 4.
     * Without it, Message moves to 2 and Mine to 3. Work and Message are granted only when
     * versionCode is 1, and otherwise tapping them goes through onTabRequest to login.
     */
    private List<TabItem> buildTabs(boolean isFirst) {
        List<TabItem> tabs = new ArrayList<>();
        TabItem news = new TabItem(NaviFragment.class, "NaviFragment");
        news.setSelectedIcon(R.mipmap.ic_tab_news_checked);
        news.setUnSelectedIcon(R.mipmap.ic_tab_news_unchecked);
        news.setTitle("首页");
        tabs.add(news);

        TabItem tool = new TabItem(FindFragment.class, "FindFragment");
        tool.setSelectedIcon(R.mipmap.ic_tab_tool_checked);
        tool.setUnSelectedIcon(R.mipmap.ic_tab_tool_unchecked);
        tool.setTitle("发现");
        tabs.add(tool);
        if (isFirst) {
            TabItem work = new TabItem(WorkTabFragment.class, "WorkTabFragment");
            work.setSelectedIcon(R.mipmap.iv_tab_consult_doctor_checked);
            work.setUnSelectedIcon(R.mipmap.iv_tab_consult_doctor_unchecked);
            work.setTitle("工作");
            work.setGranted(AppConfig.versionCode == 1);
            tabs.add(work);
        }
        TabItem msg = new TabItem(MsgTabFragment.class, "MsgTabFragment");
        msg.setSelectedIcon(R.mipmap.ic_tab_suffer_manage_checked);
        msg.setUnSelectedIcon(R.mipmap.ic_tab_suffer_manage_unchecked);
        msg.setTitle("消息");
        msg.setGranted(AppConfig.versionCode == 1);
        tabs.add(msg);

        TabItem mine = new TabItem(MySpaceFragment.class, "MySpaceFragment");
        mine.setSelectedIcon(R.mipmap.ic_tab_me_checked);
        mine.setUnSelectedIcon(R.mipmap.ic_tab_me_unchecked);
        mine.setTitle("我的");
        tabs.add(mine);

        return tabs;
    }

    private void refreshTabsAfterLogin() {
        refreshNavTabs();
    }

    /**
     * Type 2 gets the Work tab and type-2 menu entries. Type 0 gets the Work tab with shared
     * entries only. Other types apart from 1 get no Work tab. Type 1, or no cached user, gets the
     * Work tab with type-1 entries.
     */
    private void refreshNavTabs() {
        User userData = PreferenceStore.getUserData();
        if (userData != null && userData.getType() != 1) {
            if (userData.getType() == 2) {
                setupBottomTabs(true, 2);
            } else {
                setupBottomTabs(userData.getType() == 0, 0);
            }
        } else {
            setupBottomTabs(true, 1);
        }
    }

    /**
     * Tabs are always rebuilt. Storing the user type, the intent tab jump and the callback all
     * need cached user data, so without it the dialog flow never starts.
     */
    private void onLoginComplete(LoginFinishCallback callback) {
        refreshTabsAfterLogin();
        User currentUserData = PreferenceStore.getUserData();
        if (currentUserData != null) {
            PreferenceStore.setString(PreferenceKeys.USER_TYPE_KEY, currentUserData.getType() + "");
            jumpToTabFromIntent();
            if (callback != null) {
                callback.onFinish();
            }
        }
    }

    /**
     * Needs cached user data and sends nothing without it. The reply only updates
     * AppConfig.originTag and lastMessage.
     */
    private void requestWorkBench() {
        User userData = PreferenceStore.getUserData();
        if (userData != null) {
            WorkBenchRequest workBenchRequest = new WorkBenchRequest();
            workBenchRequest.doctorId = userData.getUserId();
            workBenchRequest.type = userData.getType();
            workBenchRequest.typeChild = userData.getTypeChild();
            workBenchRequest.level = userData.getLevel();
            workBenchRequest.hospitalId = userData.getProfessionalFirstCompanyId();
            HttpsRequestUtils.postJson(workBenchRequest,
                    (i, s, jsonObject) -> handleWorkBenchResponse(i, s, jsonObject));
        }
    }

    /**
     * The popup ignores outside taps and the back key, so only its three buttons can close it.
     * Each button disables itself first.
     */
    private void showOpenPushPopup() {
        CommonPopWindow pushPopWindow = new CommonPopWindow(this, R.layout.activity_navi_opennotify);
        //设置对齐方式和动画
        pushPopWindow
                .setPopupGravity(Gravity.CENTER)
                .setShowAnimation(razerdp.util.animation.AnimationHelper.asAnimation()
                        .withTranslation(new razerdp.util.animation.TranslationConfig().from(Direction.BOTTOM).duration(500))
                        .toShow())
                .setDismissAnimation(razerdp.util.animation.AnimationHelper.asAnimation()
                        .withTranslation(new razerdp.util.animation.TranslationConfig().to(Direction.BOTTOM).duration(200))
                        .toDismiss())
                .setOutSideDismiss(false)
                .setBackPressEnable(false)
                .showPopupWindow();

        pushPopWindow.findViewById(R.id.tv_comfirm).
                setOnClickListener(view -> onOpenPushClick(pushPopWindow, view));
        pushPopWindow.findViewById(R.id.iv_close).
                setOnClickListener(view -> onClosePushClick(pushPopWindow, view));
        pushPopWindow.findViewById(R.id.tv_cancel).
                setOnClickListener(view -> onLaterOpenPushClick(pushPopWindow, view));

        PopupDialogItem item1 = new PopupDialogItem();
        item1.setBelongPage("首页");
        item1.setPopupName("打开push");
        SensorsTrackFacade.getInstance().addPopupShow(pushPopWindow.getContentView(), item1);
    }

    /**
     * Downloads only when the stored startup advert is missing or its picture URL differs. The
     * stored advert is cleared first, and the CardBean handler later stores the new one. From
     * Android O on, the download service is started as a foreground service.
     */
    private void downloadStartupImage() {
        LYHAdvertisement ad = startupAd;
        if (ad == null || TextUtils.isEmpty(ad.picurl)) {
            return;
        }

        LYHAdvertisement oldAd = PreferenceStore.getStartUp();
        if (oldAd == null || !TextUtils.equals(oldAd.picurl, ad.picurl)) {
            // 更新内容都要删除
            PreferenceStore.cleanStartUp();

            Intent intent = new Intent(this, SplashResDownloadService.class);
            intent.putExtra("url", ad.picurl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
    }

    /**
     * Records whether notifications are allowed and the push registration id as profile properties
     * on every resume. Failures are dropped.
     */
    private void trackPushState() {
        try {
            boolean isEnable = AppNavigator.checkCanAcceptNotity();
            SensorsTrackFacade.getInstance().trackProfileSet("push_state", isEnable);

            String token = JPushInterface.getRegistrationID(this);
            SensorsTrackFacade.getInstance().trackProfileSet("push_token", token);
        } catch (Exception e) {
        }
    }

    private void goEditAuthInfo(int identifyType, boolean editIdentity) {
        if (!isLoggedIn()) return;
        AppNavigator.goEditAuthInfo(this, PageSource.EDIT_INFO_GUIDE);
    }

    /**
     * Maps the "mw_mk" value to a target screen and copies every extra across. NEW_TASK and
     * CLEAR_TOP are added. An unknown value starts nothing.
     */
    private void handleMwMkIntent(Intent intent) {
        if (intent != null && intent.hasExtra("mw_mk") && !StringUtils.isEmpty(intent.getStringExtra("mw_mk"))) {
            Intent newIntent = null;
            String mw_mk = intent.getStringExtra("mw_mk");
            switch (mw_mk) {
                case "question":
                    newIntent = new Intent(NaviActivity.this, NewQuestionActivity.class);
                    break;
                case "answer":
                    newIntent = new Intent(NaviActivity.this, AnswerDetailActivity.class);
                    break;
                case "lyhurl":
                    newIntent = new Intent(NaviActivity.this, CommonJumpActivity.class);
                    break;
                case "PPTDetail":
                    newIntent = new Intent(NaviActivity.this, PPTDetailActivity.class);
                    break;
                case "Live":
                    newIntent = new Intent(NaviActivity.this, LiveDetailActivity.class);
                    break;
                case "Series":
                    newIntent = new Intent(NaviActivity.this, SubjectDetailActivity.class);
                    break;
                case "ColumnDetail":
                    newIntent = new Intent(NaviActivity.this, ColumnDetailActivity.class);
                    break;
                case "DongTaiDetail":
                    newIntent = new Intent(NaviActivity.this, CircleItemDetailActivity.class);
                    break;
                case "NewsDetail":
                    newIntent = new Intent(NaviActivity.this, NewsActivity.class);
                    break;
                case "web":
                    newIntent = new Intent(NaviActivity.this, NoBottomBarWebActivity.class);
                    break;
            }
            if (newIntent != null) {
                newIntent.putExtras(intent);
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(newIntent);
            }
        }
    }

    @Override
    public Resources getResources() {
        // Every resource lookup passes through DisplayMetricsUtil.reset, so the display metrics it
        // sets apply wherever this activity loads resources.
        return DisplayMetricsUtil.reset(super.getResources());
    }

    /**
     * Asks for data set 4 at the current AppConfig.version. The reply stores doc types only on
     * success with a non-empty list.
     */
    public void getStaticDataRequest() {
        LYHDataForItem dataForItem = new LYHDataForItem();
        dataForItem.dataforId = 4;
        dataForItem.version = AppConfig.version;
        List<LYHDataForItem> dataForItems = new ArrayList<>();
        dataForItems.add(dataForItem);
        LYHGetStaticDataRequest request = new LYHGetStaticDataRequest();
        request.head = AppNavigator.getHead(this);
        request.dataforItems = dataForItems;
        HttpsRequestUtils.postJson(request, (i, s, jsonObject) -> handleStaticDataResponse(i, s, jsonObject));
    }

    public void hideDot(String tag) {
        if (navigationBar == null || tag == null) return;
        navigationBar.hideDot(tag);
    }

    /**
     * Tells the server to clear the Find status. The dot is hidden in the callback whatever the
     * reply.
     */
    public void hideFindTabDot() {
        LYHMyMessageStatusRequest statusRequest = new LYHMyMessageStatusRequest();
        statusRequest.head = AppNavigator.getRequestHead(this);
        statusRequest.actionType = 25;
        statusRequest.clearQueryTime = 1;
        HttpsRequestUtils.postJson(statusRequest,
                (i, s, jsonObject) -> onFindTabDotCleared(i, s, jsonObject));
    }

    public void hideMsg(String tag) {
        if (navigationBar == null || tag == null) return;
        navigationBar.hideMsg(tag);
    }

    public NavigationBar getNavigationBar() {
        return navigationBar;
    }

    /**
     * Every branch only reports the install event.
     */
    public void requestPermission() {
        if (PermissionUtils2.isMNC()) {
            if (PermissionUtils2.hasSelfPermission(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}))
                SensorsTrackFacade.getInstance().trackAppInstall();
            else
                SensorsTrackFacade.getInstance().trackAppInstall();
        } else {
            SensorsTrackFacade.getInstance().trackAppInstall();
        }
    }

    public void showDialog(String message, String url, String version, boolean needHanle) {

        if(!isLoggedIn()) {
            return;
        }
        FunKt.showUpdateDialog(this,version, message, needHanle, url);
    }

    public void showDot(String tag) {
        if (navigationBar == null || tag == null) return;
        navigationBar.showDot(tag);
    }

    public void showMsg(String tag, int count) {
        if (navigationBar == null || tag == null) return;
        navigationBar.showMsg(tag, count);
    }

    /**
     * Opens a downloaded file in a system app when the event carries a non-empty URL.
     */
    public void onEventMainThread(DownLoadFileEvent event) {
        if (event != null && !StringUtils.isEmpty(event.url)) {
            AppNavigator.previewFileUseSystemApp(this, event.url);
        }
    }

    /**
     * The event's param is a bar position and goes through the same child-tab logic as an intent
     * jump.
     */
    public void onEventMainThread(NumberOnlyBean numberOnlyBean) {
        jumpToTab(numberOnlyBean.param);
    }

    /**
     * Brings the screen up to date for the current user. It rebuilds the tabs, uploads the push
     * token, refreshes badges and static data, and removes the guide overlay.
     */
    public void onEventMainThread(BaseItemBean item) {
        // 关闭极光登录界面
        AppNavigator.closeJGVerifyPage();
        refreshNavTabs();
        AppNavigator.uploadPushTokenRequest(getApplicationContext());
        if (viewModel != null) viewModel.getBottomTabMsgCount();
        getStaticDataRequest();
        hideFirstTempGuide();
    }

    /**
     * Returns to Home, rebuilds the tabs for the cached user type and logs out of chat.
     */
    public void onEventMainThread(OrderBean item) {
        if (navigationBar != null) {
            navigationBar.setCurrent("NaviFragment");
        }
        refreshNavTabs();
        TIMChatManager.getInstance().logout(null);
    }

    @Deprecated
    public void onEventMainThread(DiseaseBean item) {
        if (navigationBar != null) {
            refreshNavTabs();
        }
    }

    @Deprecated
    public void onEventMainThread(DiseaseSelectBean item) {
        if (!item.isFromCompleteInfo) {
            return;
        }

        List<String> tumorList = item.tumorList;
        if (tumorList == null || tumorList.size() <= 0) {
            return;
        }

        LYHSetUserTumorAreaRequest setUserTumorAreaRequest = new LYHSetUserTumorAreaRequest();
        setUserTumorAreaRequest.head = AppNavigator.getHead();
        setUserTumorAreaRequest.diseases = item.tumorList;

        User userData = PreferenceStore.getUserData();
        if (userData != null) {
            LYHSetUserTumorAreaRequest.AreaBean user = new LYHSetUserTumorAreaRequest.AreaBean();
            user.userId = userData.getUserId();
            setUserTumorAreaRequest.userIdentity = user;
        }

        HttpsRequestUtils.postJson(setUserTumorAreaRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int index, String str, JSONObject json) {
            }
        });
    }

    /**
     * Persists whatever startup advert is current, which may be null if no advert reply has
     * arrived. Together with downloadStartupImage, this lets the next run compare picture URLs.
     */
    public void onEventMainThread(CardBean item) {
        PreferenceStore.storeStartUp(startupAd);
    }
}
