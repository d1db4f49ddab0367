/*
 * Runs the settings screen: account shortcuts, app rating, feedback, logout, WeChat binding, a
 * recommendation switch and a push-notification switch. initView finds every view, shows a loading
 * dialog and wires the listeners. onResume then asks the server whether WeChat is bound; the
 * reply, or the AppConfig.versionCode branch that skips the request, closes the dialog. The WeChat
 * switch is flipped first and corrected later through MSG_CHECK_ON and MSG_CHECK_OFF messages, so
 * a failed bind or a cancelled unbind puts the switch back. The notification switch uses the
 * ignoreNotifyChange flag to keep changes made in code from reopening its dialogs, and it compares
 * the state recorded before the jump to the system settings page with the state seen on return.
 */
package com.zalralio.h_doctor.ui.set;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.bean.FindAdBuryRequest;
import com.zalralio.h_doctor.bean.LoginActivityEvent;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.constant.PageSourceHelper;
import com.zalralio.h_doctor.constant.PreferenceKeys;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.models.LYHGetUserRecommendConfigRequest;
import com.zalralio.h_doctor.models.LYHGetUserRecommendConfigResponse;
import com.zalralio.h_doctor.models.LYHIfAuthorizedRequest;
import com.zalralio.h_doctor.models.LYHIfAuthorizedResponse;
import com.zalralio.h_doctor.models.LYHRegisterUserRequest;
import com.zalralio.h_doctor.models.LYHRegisterUserResponse;
import com.zalralio.h_doctor.models.LYHResponse;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHSetUserRecommendConfigRequest;
import com.zalralio.h_doctor.models.LYHSetUserRecommendConfigResponse;
import com.zalralio.h_doctor.models.LYHSettingBindInfo;
import com.zalralio.h_doctor.models.LYHUnbindWechatRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.AboutUsActivity;
import com.zalralio.h_doctor.ui.ChangePhoneActivity;
import com.zalralio.h_doctor.ui.FindPinActivity;
import com.zalralio.h_doctor.ui.SetPwdActivity;
import com.zalralio.h_doctor.ui.UserPreferenceActivity;
import com.zalralio.h_doctor.ui.base.EdgeBaseActivity;
import com.zalralio.h_doctor.ui.newui.IntroSubscribeActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.HandlerUtils;
import com.zalralio.h_doctor.util.SpUtil;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.zalralio.h_doctor.view.TitleView;
import com.kongqw.wechathelper.net.response.AccessTokenInfo;
import com.kongqw.wechathelper.net.response.WeChatUserInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.suke.widget.SwitchButton;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import net.milazo.android.third.login.LoginListener;
import net.milazo.android.third.login.LoginManager;
import net.milazo.android.third.login.Platform;
import net.milazo.app.R;

import com.zalralio.h_doctor.listener.OnHttpResultListener;
import app.feedback.FeedBackLauncher;

import org.json.JSONObject;

/**
 * handleMessage receives the MSG_CHECK_ON and MSG_CHECK_OFF codes that this class passes to
 * HandlerUtils.sendEmptyMessage together with itself, so every correction of the WeChat switch
 * goes through one guarded place.
 */
public class SettingActivity extends EdgeBaseActivity implements View.OnClickListener, Handler.Callback {

    private TextView newFunctionView;
    private TextView normalQuestionView;
    private TextView feedBackView;
    private TextView updatePasswordView;
    private TextView cancellationLoginView;
    private TextView aboutUsView;

    private TitleView titleView;
    private ImageView backImageView;
    private AlertDialog alertDialog;
    private RelativeLayout changePhoneLayout;
    private RelativeLayout changePwdLayout;
    private RelativeLayout logoutLayout;
    private RelativeLayout ratingLayout;

    private SwitchButton wechatSwitch;
    private FrameLayout wechatSwitchFrame;
    /**
     * Filled from the WeChat profile in loginWechat's success callback and read by bindWechat; it
     * stays null until a WeChat authorisation succeeds.
     */
    private com.zalralio.h_doctor.models.LYHSettingBindInfo bindInfo;
    /**
     * Created and shown in initView, then dismissed by the authorisation reply, the bind reply,
     * showLogoutDialog or onDestroy, whichever comes first.
     */
    private LoadingDialog loadingDialog;
    private TextView wechatDescView;
    private FrameLayout wechatLayout;
    /**
     * Together with unionId, copied from the WeChat user info on a successful authorisation, just
     * before bindInfo is built from them.
     */
    private String openId;
    private String unionId;
    private TextView unregisterView;
    private RelativeLayout interestDiseaseLayout;
    private TextView msgSettingView;
    private RelativeLayout editPersonInfoLayout;

    private SwitchButton notifySwitch;
    private TextView notifyDescView;

    /**
     * One-shot flag. It is raised just before the code changes notifySwitch itself, so the
     * checked-change listener skips that one change and lowers the flag again instead of opening a
     * dialog.
     */
    private boolean ignoreNotifyChange;

    /**
     * Message code that makes handleMessage check the WeChat switch if it is unchecked;
     * MSG_CHECK_OFF does the reverse.
     */
    private static final int MSG_CHECK_ON = 1;
    private static final int MSG_CHECK_OFF = 2;
    private SwitchButton recommendSwitch;
    /**
     * Set to true when the server or the stored preference shows recommendations on; nothing in
     * this class sets it back to false.
     */
    private boolean recommendOpened;

    // 0: none; 1: notifications were enabled before jumping to the settings page; 2: they were disabled
    private int notifyJumpSource;
    /**
     * Raised by either notification dialog right before the jump to the system settings page, and
     * consumed once by the next onResume so the notification state is compared only after that
     * jump.
     */
    private boolean returnedFromNotifySettings;
    private boolean pendingFlag = false;

    /**
     * Shown in notifyDescView while system notifications are allowed; pushClosedText is shown when
     * they are not.
     */
    private String pushOpenedText = "*已打开推送*";
    private String pushClosedText = "*当前处于关闭状态，会错过重要资讯*";


    /**
     * Dispatches on the clicked view's id. Cases that break early, and ids with no case at all,
     * still reach the click tracking at the end of the method.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_rating:
                try {
                    // Opens this app's own listing through the market: scheme. If no installed app
                    // handles the intent, startActivity throws and the catch only prints the
                    // trace, so the tap shows nothing.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.cancellation_login:
                showLogoutDialog();
                break;

            case R.id.rl_change_phonenum:
                Intent intent4 = new Intent(this, ChangePhoneActivity.class);
                startActivity(intent4);
                break;
            case R.id.tv_about_us:
                Intent intent3 = new Intent(this, AboutUsActivity.class);
                startActivity(intent3);
                AppNavigator.setBuriedData(this, 1, 5, "设置页面点击意关于我们", 5, "SettingActivity");
                break;
            case R.id.feed_back:
                // When versionCode is not 1 the user is sent to login, with a source bundle that
                // tags this entry point. Only versionCode 1 opens the feedback screen and records
                // the tap.
                if (AppConfig.versionCode != 1)
                    AppNavigator.goLogin(this, 0, PageSourceHelper.createRegisterLoginBundle("app_navi_mine_list_settings_feedback"));
                else {
                    FeedBackLauncher.startAppFeedBack(this);
                    AppNavigator.setBuriedData(this, 1, 5, "设置页面点击意见反馈", 3, "SettingActivity");
                }
                break;
            case R.id.tv_unregister:
                // The dialog only tells the user how to unregister by phone; its button records
                // the dialog click and the dialog closes, with no request sent.
                new AlertDialog.Builder(this)
                        .setMessage("请拨打电话" + AppConstants.SERVICE_PHONE_NUMBER + "注销账户。客服人员确认注销需求后，平台在10个工作日内完成账号注销。")
                        .setPositiveButton("确定", new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        }).show();
                break;
            case R.id.update_password:
                // The change-password row opens FindPinActivity, and the tap is recorded after the
                // screen is started.
                Intent intent = new Intent(this, FindPinActivity.class);
                startActivity(intent);
                AppNavigator.setBuriedData(this, 1, 5, "设置页面点击修改密码", 4, "SettingActivity");
                break;
            case R.id.im_back:
                onBackPressed();
                AppNavigator.setBuriedData(this, 1, 5, "设置页面点击返回", 1, "SettingActivity");
                break;
            case R.id.tv_msg_setting: {
                Intent msgSettingIntent = new Intent(SettingActivity.this, UserPreferenceActivity.class);
                startActivity(msgSettingIntent);
                break;
            }
            case R.id.rl_interest_disease: {
                // Only versionCode 0 is redirected to login here, unlike the feedback case, which
                // redirects every value other than 1.
                if (AppConfig.versionCode == 0) {
                    AppNavigator.goLogin(this, 0, null);
                    break;
                }
                Intent interestIntent = new Intent(SettingActivity.this, IntroSubscribeActivity.class);

                startActivity(interestIntent);
                break;
            }
            case R.id.rl_edit_personinfo:
                if (AppConfig.versionCode == 0) {
                    // Before redirecting a versionCode 0 user to login, queues a tracking item for
                    // the personal-info tap with AppNavigator.addItem.
                    LYHSetBuriedItem item = new LYHSetBuriedItem();
                    item.actionType = 3;
                    item.currentTime = System.currentTimeMillis();
                    item.targetObject = "userInfo";
                    item.params = new ArrayList<>();
                    item.contentType = 5;
                    AppNavigator.addItem(item);
                    AppNavigator.goLogin(this, 0, null);
                    break;
                }
                AppNavigator.goPersonalInfo(this);
                break;
        }
        // Runs for every click handled here, including ids that match no case, such as the
        // new-function and common-question views registered in setClickListeners.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns false without touching any view once AppNavigator reports that this activity no
     * longer exists, so a reply that arrives late cannot update a destroyed screen.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (!AppNavigator.isActivityExist(this)) {
            return false;
        }

        // Each code flips the switch only when it is in the other state, so repeats are harmless.
        // For example, MSG_CHECK_ON arriving while the switch is already checked does nothing.
        switch (msg.what) {
            case MSG_CHECK_ON:
                if (!wechatSwitch.isChecked())
                    wechatSwitch.toggle(false);
                break;
            case MSG_CHECK_OFF:
                if (wechatSwitch.isChecked())
                    wechatSwitch.toggle(false);
                break;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog if a network reply has not done so yet, so it does not
        // outlive the activity's window.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the Umeng page session that onResume started under the same page name.
        MobclickAgent.onPageEnd("SettingActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SettingActivity");
        // Runs on every resume, not just the first. After a return from other screens the WeChat
        // binding state is re-read, and for versionCode 1 the reply is what closes the loading
        // dialog shown in initView.
        ifAuthorizedRequest();
        // Entered only after a jump to the notification settings page started from one of the two
        // notification dialogs. The flag is cleared first, so a later resume does not repeat this
        // check.
        if (returnedFromNotifySettings) {
            returnedFromNotifySettings = false;
            if (AppNavigator.checkCanAcceptNotity()) {
                // Reports the opening only if notifications were off before the jump. For example,
                // off before (source 2) and allowed now gives the NotificationIsOpened event; on
                // before (source 1) sends nothing.
                if (notifyJumpSource == 2) {
                    // 推送被打开的埋点
                    FindAdBuryRequest request = new FindAdBuryRequest();
                    request.funname = "NotificationIsOpened";
                    request.groupname = "推送被打开";
                    request.uuid = AppNavigator.getMyUUID();
                    request.path = "/mdlog/md";

                    // Fire-and-forget report: the listener ignores the result, so a failed post
                    // changes nothing on screen.
                    HttpsRequestUtils.postJsonWithBaseUrl(AppConfig.videoDir, request, new OnHttpResultListener() {

                        @Override
                        public void onResult(int resultCode, String resultData, JSONObject obj) {
                        }
                    });
                }
                // Reset on both branches so a stale source cannot cause a second report on a later
                // return.
                this.notifyJumpSource = 0;

                // Raises the ignore flag only when setChecked(true) below will flip an unchecked
                // switch. If the switch is already checked no flip happens, and a raised flag
                // would swallow the user's next real tap.
                if (notifySwitch.isChecked()) {
                    ignoreNotifyChange = false;
                } else {
                    ignoreNotifyChange = true;
                }
                notifySwitch.setChecked(true);
                notifyDescView.setText(pushOpenedText);
            } else {
                // Reports the closing only if notifications were on before the jump (source 1) and
                // are now off.
                if (notifyJumpSource == 1) {
                    // 推送被关闭的埋点
                    FindAdBuryRequest request = new FindAdBuryRequest();
                    request.funname = "NotificationIsClosed";
                    request.groupname = "推送被关闭";
                    request.uuid = AppNavigator.getMyUUID();
                    request.path = "/mdlog/md";

                    HttpsRequestUtils.postJsonWithBaseUrl(AppConfig.videoDir, request, new OnHttpResultListener() {

                        @Override
                        public void onResult(int resultCode, String resultData, JSONObject obj) {
                        }
                    });
                }
                this.notifyJumpSource = 0;


                // Mirror of the branch above: the flag goes up only when setChecked(false) will
                // flip a checked switch, so it is always used up by that flip.
                if (notifySwitch.isChecked()) {
                    ignoreNotifyChange = true;
                } else {
                    ignoreNotifyChange = false;
                }
                notifySwitch.setChecked(false);
                notifyDescView.setText(pushClosedText);
            }
        }
    }

    /**
     * Registers this activity as click handler for views that initView does not register itself;
     * it must run after initView has found them, or the fields are still null.
     */
    protected void setClickListeners() {
        newFunctionView.setOnClickListener(this);
        normalQuestionView.setOnClickListener(this);
        feedBackView.setOnClickListener(this);
        updatePasswordView.setOnClickListener(this);
        cancellationLoginView.setOnClickListener(this);
        backImageView.setOnClickListener(this);
    }

    /**
     * Starts WeChat authorisation. A failure only shows the error message. A success with usable
     * user info copies the ids, nickname and avatar into bindInfo and then calls bindWechat. If
     * the user info is null or not successful, nothing further happens here.
     */
    private void loginWechat() {
        LoginManager.login(new LoginListener() {
            @Override
            public void onAuthFailed(int errorCode, @NonNull String errorMsg) {
                ToastUtils.showShort(errorMsg);
                String loginFailMsg = "授权登录异常 错误码:" + errorCode + ";错误信息:" + errorMsg;
            }

            @Override
            public void onAuthSuccess(@Nullable AccessTokenInfo accessTokenInfo, @Nullable WeChatUserInfo weChatUserInfo) {
                if (weChatUserInfo != null && weChatUserInfo.isSuccess()) {
                    openId = weChatUserInfo.getOpenid();
                    unionId = weChatUserInfo.getUnionid();
                    bindInfo = new LYHSettingBindInfo();
                    bindInfo.thirdPartAuth = openId;
                    bindInfo.thirdPartAuth2 = unionId;
                    bindInfo.thirdPartName = weChatUserInfo.getNickname();
                    bindInfo.thirdPartHeadPic = weChatUserInfo.getHeadimgurl();

                    bindWechat();
                }
            }
        }, Platform.WeChat);
    }

    /**
     * Sends action type 10 for the current user. On ack 0, a user without a password is sent to
     * SetPwdActivity and this screen closes; a user with a password is logged out through
     * AppNavigator, whose callback records the logout and finishes. Any other result is ignored.
     */
    private void logoutAccount() {
        LYHRegisterUserRequest request = new LYHRegisterUserRequest();
        request.head = AppNavigator.getHead(this);
        request.actionType = 10;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {

            @Override
            public void onResult(int resultCode, String resultData, JSONObject obj) {
                if (resultCode == 0) {
                    LYHRegisterUserResponse response = com.alibaba.fastjson.JSON.parseObject(resultData, LYHRegisterUserResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        boolean hasSetPwd = response.hasPassword == 1;
                        if (!hasSetPwd) {
                            Intent intent = new Intent(SettingActivity.this, SetPwdActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            AppNavigator.logout(SettingActivity.this, new AppNavigator.LogoutCallback() {
                                @Override
                                public void logout() {
                                    SensorsTrackFacade.getInstance().trackLogout();
                                    finish();
                                }
                            });
                        }
                    }
                }

            }
        });
    }

    /**
     * Flips the switch before reading it, so isChecked gives the state the user asked for. Checked
     * starts WeChat authorisation. Unchecked asks for confirmation: Unbind sends the request, and
     * Cancel posts MSG_CHECK_ON to put the switch back.
     */
    private void onWechatClick(View v) {
        wechatSwitch.toggle(false);
        if (wechatSwitch.isChecked()) {
            loginWechat();
        } else {
            alertDialog = new AlertDialog.Builder(this)
                    .setTitle("确定要解除微信绑定吗?")
                    .setPositiveButton("解绑", (dialog, which) -> {
                        unbindWechat();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }).setNegativeButton("取消", (dialog, which) -> {
                        HandlerUtils.sendEmptyMessage(MSG_CHECK_ON, SettingActivity.this);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }).show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //请求用户的推荐设置
    private void requestRecommendConfig() {
        LYHGetUserRecommendConfigRequest request = new LYHGetUserRecommendConfigRequest();
        request.head = AppNavigator.getHead();

        HttpsRequestUtils.postJson(request, SettingActivity.this::onRecommendConfigResult);
    }

    /**
     * On ack 0 the server's isOpen drives the switch, and its inverse is stored under
     * AVOID_USER_RECOMMEND_KEY. For example, isOpen 1 checks the switch and stores false, and
     * isOpen 0 unchecks it and stores true. Any other ack falls back to the stored preference. A
     * non-zero resultCode leaves the switch as it is.
     */
    private void onRecommendConfigResult(int resultCode, String resultData, JSONObject obj) {
        if (resultCode == 0) {
            LYHGetUserRecommendConfigResponse response = com.alibaba.fastjson.JSON.parseObject(resultData, LYHGetUserRecommendConfigResponse.class);
            if (response != null && response.responseStatus.ack == 0) {
                if (response.isOpen == 1)
                    recommendOpened = true;

                recommendSwitch.setChecked(response.isOpen == 1);
                SpUtil.putBoolean(PreferenceKeys.AVOID_USER_RECOMMEND_KEY, response.isOpen != 1);
            } else {
                if (!SpUtil.getBoolean(PreferenceKeys.AVOID_USER_RECOMMEND_KEY)) {
                    recommendOpened = true;
                }
                recommendSwitch.setChecked(!SpUtil.getBoolean(PreferenceKeys.AVOID_USER_RECOMMEND_KEY));
            }
        }
    }

    /**
     * Static, so the request's callback keeps no reference to the activity. It only parses the
     * reply: neither result changes state, so the preference written by the switch listener stands
     * whatever the server answered.
     */
    private static void onSetRecommendConfigResult(int resultCode, String resultData, JSONObject obj) {
        if (resultCode == 0) {
            LYHSetUserRecommendConfigResponse response = com.alibaba.fastjson.JSON.parseObject(resultData, LYHSetUserRecommendConfigResponse.class);
            if (response != null && response.responseStatus.ack == 0) {

            }
        }
    }

    /**
     * On ack 0 shows the unbound description and a success toast. Ack 1 is parsed, but its branch
     * takes no action. A non-zero resultCode shows a network error toast.
     */
    private void onUnbindWechatResult(int resultCode, String resultData, JSONObject obj) {
        if (resultCode == 0) {
            LYHResponse response = com.alibaba.fastjson.JSON.parseObject(resultData, LYHResponse.class);
            if (response != null && response.responseStatus.ack == 0) {
                wechatDescView.setText("*未接入微信*");
                Toast.makeText(getApplicationContext(), "解绑成功", Toast.LENGTH_SHORT).show();
            } else if (null != response && 1 == response.responseStatus.ack) {
                if (response.responseStatus.errorcode == 1) {
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "网络异常，请检查您的网络连接，或稍后再试 ",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dismisses the loading dialog first so it does not cover the confirmation. Only the confirm
     * button calls logoutAccount; the other button only records the click.
     */
    private void showLogoutDialog() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        alertDialog = new AlertDialog.Builder(this)
                .setTitle("确定要退出吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logoutAccount();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).show();
    }

    /**
     * Sends action type 9 with third-party type 1, plus the WeChat profile if bindInfo is set. If
     * bindInfo is null, those fields stay unset.
     */
    private void bindWechat() {
        LYHRegisterUserRequest request = new LYHRegisterUserRequest();
        request.head = AppNavigator.getHead(this);
        request.actionType = 9;
        request.thirdPartType = 1;

        if (bindInfo != null) {
            request.name = bindInfo.thirdPartName;
            request.thirdPartyAuth = bindInfo.thirdPartAuth;
            request.thirdPartyAuth2 = bindInfo.thirdPartAuth2;
            request.thirdPartyHeadPic = bindInfo.thirdPartHeadPic;
        }

        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {

            @Override
            public void onResult(int resultCode, String resultData, JSONObject obj) {
                // Dismissed whatever the outcome, because this reply may come before the
                // authorisation reply that normally closes the dialog.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (resultCode == 0) {
                    LYHRegisterUserResponse response = com.alibaba.fastjson.JSON.parseObject(resultData, LYHRegisterUserResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        Toast.makeText(getApplicationContext(), "绑定成功", Toast.LENGTH_LONG).show();
                        // On success, stores the returned auth values, posts a LoginActivityEvent
                        // and a BaseItemBean on the EventBus, and re-queries the binding state so
                        // the switch follows the server.
                        AppNavigator.setAuth(response.auth, response.auth2);
                        EventBus.getDefault().post(new LoginActivityEvent());
                        EventBus.getDefault().post(new BaseItemBean());
                        wechatDescView.setText("*已绑定微信*");
                        ifAuthorizedRequest();
                    } else {
                        // Undoes the flip made in onWechatClick. The error text is appended only
                        // when a response was parsed, and an empty string is used otherwise. A
                        // non-zero resultCode skips both branches.
                        HandlerUtils.sendEmptyMessage(MSG_CHECK_OFF, SettingActivity.this);
                        Toast.makeText(getApplicationContext(), "绑定失败" + (response != null ? response.responseStatus.errormessage : ""), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * isOpen is 1 to enable recommendations and 0 to disable them, as sent by the recommend switch
     * listener.
     */
    private void setRecommendConfig(int isOpen) {
        LYHSetUserRecommendConfigRequest request = new LYHSetUserRecommendConfigRequest();
        request.head = AppNavigator.getHead();
        request.isOpen = isOpen;

        HttpsRequestUtils.postJson(request, (resultCode, resultData, obj) -> {
            SettingActivity.onSetRecommendConfigResult(resultCode, resultData, obj);
        });
    }

    /**
     * Sends the unbind request; onUnbindWechatResult updates the description and shows the toast.
     */
    private void unbindWechat() {
        LYHUnbindWechatRequest request = new LYHUnbindWechatRequest();
        request.head = AppNavigator.getHead();

        HttpsRequestUtils.postJson(request, SettingActivity.this::onUnbindWechatResult);
    }

    /**
     * For any versionCode other than 1, hides the personal-info, interest, phone, password,
     * logout, unregister and WeChat rows. For versionCode 1, the interest row is made visible only
     * for a userType extra of 1 or 5 (default 0); otherwise it keeps its layout visibility.
     */
    protected void applyUserTypeVisibility() {
        if (AppConfig.versionCode != 1) {
            editPersonInfoLayout.setVisibility(View.GONE);
            interestDiseaseLayout.setVisibility(View.GONE);
            changePhoneLayout.setVisibility(View.GONE);
            changePwdLayout.setVisibility(View.GONE);
            logoutLayout.setVisibility(View.GONE);
            unregisterView.setVisibility(View.GONE);
            wechatLayout.setVisibility(View.GONE);
        } else {
            int userType = getIntent().getIntExtra("userType", 0);
            if (userType == 1 || userType == 5) {
                interestDiseaseLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initTitleBar() {
        titleView = (TitleView) findViewById(R.id.home_title);
        titleView.setTitle(getResources().getString(R.string.home_title));
        titleView.showBackImageView(true);
        titleView.showRightImage(false);
    }

    /**
     * Order matters here. The content view is set before any findViewById, the loading dialog is
     * shown before onResume sends the request that closes it, and setClickListeners and
     * applyUserTypeVisibility run last because they use fields assigned above.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_setting);
        initTitleBar();
        aboutUsView = findViewById(R.id.tv_about_us);
        aboutUsView.setOnClickListener(this);
        backImageView = findViewById(R.id.im_back);
        loadingDialog = new LoadingDialog(SettingActivity.this);
        loadingDialog.show();
        newFunctionView = findViewById(R.id.new_function);
        normalQuestionView = findViewById(R.id.normal_question);
        feedBackView = findViewById(R.id.feed_back);
        updatePasswordView = findViewById(R.id.update_password);
        msgSettingView = findViewById(R.id.tv_msg_setting);
        msgSettingView.setOnClickListener(this);
        cancellationLoginView = findViewById(R.id.cancellation_login);
        editPersonInfoLayout = findViewById(R.id.rl_edit_personinfo);
        editPersonInfoLayout.setOnClickListener(this);
        interestDiseaseLayout = findViewById(R.id.rl_interest_disease);
        interestDiseaseLayout.setOnClickListener(this);
        changePhoneLayout = findViewById(R.id.rl_change_phonenum);
        changePhoneLayout.setOnClickListener(this);
        changePwdLayout = findViewById(R.id.rl_change_pwd);
        logoutLayout = findViewById(R.id.rl_logout);
        unregisterView = findViewById(R.id.tv_unregister);
        unregisterView.setOnClickListener(this);
        ratingLayout = findViewById(R.id.rl_rating);
        ratingLayout.setOnClickListener(this);

        wechatSwitch = findViewById(R.id.sw_wechat);
        wechatSwitchFrame = findViewById(R.id.sw_wechat_frame);
        wechatDescView = findViewById(R.id.tv_wechat_desc);
        wechatLayout = findViewById(R.id.fl_wechat);

        recommendSwitch = findViewById(R.id.sw_recommend);

        notifyDescView = findViewById(R.id.tv_notity_desc);
        notifySwitch = findViewById(R.id.sw_notity);
        // The first state is set before the notification listener is attached below, so this
        // setChecked cannot open either dialog.
        if (AppNavigator.checkCanAcceptNotity()) {
            notifySwitch.setChecked(true);
            notifyDescView.setText(pushOpenedText);
        } else {
            notifySwitch.setChecked(false);
            notifyDescView.setText(pushClosedText);
        }

        wechatSwitchFrame.setLongClickable(false);

        // Taps go to the frame around the switch, and repeats within 500 ms are dropped, so a fast
        // double tap cannot start two authorisations or two dialogs.
        ClickUtils.applySingleDebouncing(wechatSwitchFrame, 500, v -> onWechatClick(v));

        // Every change stores the inverse in AVOID_USER_RECOMMEND_KEY; only versionCode 1 also
        // sends the new value to the server.
        recommendSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SpUtil.putBoolean(PreferenceKeys.AVOID_USER_RECOMMEND_KEY, !isChecked);

                if (AppConfig.versionCode == 1)
                    setRecommendConfig(isChecked ? 1 : 0);
            }
        });

        // versionCode 1 reads the setting from the server. Other values check the switch unless
        // the stored preference says to avoid recommendations.
        if (AppConfig.versionCode == 1) {
            requestRecommendConfig();
        } else {
            recommendSwitch.setChecked(!SpUtil.getBoolean(PreferenceKeys.AVOID_USER_RECOMMEND_KEY));
        }


        // Every change not made under the ignore flag asks for confirmation. setCancelable(false)
        // forces a button choice, so the switch is never left in a state the user has not
        // confirmed.
        notifySwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (ignoreNotifyChange) {
                    ignoreNotifyChange = false;
                    return;
                }

                if (isChecked) {
                    new AlertDialog.Builder(SettingActivity.this)
                            .setMessage("打开推送获得重要资讯和会议通知")
                            .setPositiveButton("打开通知", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    returnedFromNotifySettings = true;
                                    // Records whether the system allowed notifications before the
                                    // jump: 1 if yes, 2 if no. onResume compares this with the
                                    // state seen on return.
                                    notifyJumpSource = AppNavigator.checkCanAcceptNotity() ? 1 : 2;
                                    AppNavigator.jumpToNotifySettingPage(SettingActivity.this);

                                    dialog.dismiss();
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Raises the flag before the switch is set back in code, so
                                    // the revert does not open the opposite dialog.
                                    ignoreNotifyChange = true;
                                    notifySwitch.setChecked(false);
                                    dialog.dismiss();
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            }).setCancelable(false).show();
                } else {
                    new AlertDialog.Builder(SettingActivity.this)
                            .setMessage("关闭推送，会错过重要资讯和会议通知")
                            .setPositiveButton("再想想", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Same revert as the Cancel case in the dialog for turning
                                    // notifications on, this time back to checked.
                                    ignoreNotifyChange = true;
                                    notifySwitch.setChecked(true);
                                    dialog.dismiss();
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            }).setNegativeButton("关闭通知", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    returnedFromNotifySettings = true;
                                    notifyJumpSource = AppNavigator.checkCanAcceptNotity() ? 1 : 2;
                                    AppNavigator.jumpToNotifySettingPage(SettingActivity.this);
                                    dialog.dismiss();
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            }).setCancelable(false).show();
                }
            }

        });


        setClickListeners();
        applyUserTypeVisibility();
    }

    /**
     * For versionCode 1, asks whether WeChat (type 1) is authorised, and the reply closes the
     * loading dialog. Other values send no request and close the dialog at once.
     */
    public void ifAuthorizedRequest() {
        if (AppConfig.versionCode == 1) {
            LYHIfAuthorizedRequest request = new LYHIfAuthorizedRequest();
            request.head = AppNavigator.getHead();
            request.type = 1;
            request.isAuthorized = 1;
            HttpsRequestUtils.postJson(request, (resultCode, resultData, obj) -> {
                SettingActivity.this.onIfAuthorizedResult(resultCode, resultData, obj);
            });
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }


    /**
     * Closes the loading dialog on every path. On ack 0, ifAuthorized 1 checks the switch and
     * shows the bound text; any other value unchecks it. Both go through handler messages, so
     * handleMessage's activity check guards the switch.
     */
    private void onIfAuthorizedResult(int resultCode, String resultData, JSONObject obj) {
        if (resultCode == 0) {
            LYHIfAuthorizedResponse response = JSON.parseObject(resultData, LYHIfAuthorizedResponse.class);
            if (response != null && response.responseStatus.ack == 0) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (response.ifAuthorized == 1) {
                    HandlerUtils.sendEmptyMessage(MSG_CHECK_ON, SettingActivity.this);
                    wechatDescView.setText("*已绑定微信*");
                } else {
                    HandlerUtils.sendEmptyMessage(MSG_CHECK_OFF, SettingActivity.this);
                    wechatDescView.setText("*未接入微信*");
                }
            } else {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }
}
