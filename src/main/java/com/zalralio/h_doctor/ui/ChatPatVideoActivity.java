/*
 * Runs one video consultation room on the TRTC SDK for the local user. Startup goes from runtime
 * permissions to a server-issued room signature and then into the room, where CloudListener
 * callbacks place remote users into TRTCVideoLayoutManager windows. chatType 2 adds a notice that
 * the patient is being waited for and a countdown timed by the server; chatType 13 adds group
 * chat, lookups of each user's profile and host requests to change the camera or microphone.
 * Leaving the screen moves the big-window video into an overlay window or posts a notification,
 * and onResume puts it back. endVideoCall and onDestroy tear down the room, the overlay and the
 * timer.
 */
package com.zalralio.h_doctor.ui;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.CloseVideoEvent;
import com.zalralio.h_doctor.bean.DoctorEndNopatientVideoEvent;
import com.zalralio.h_doctor.bean.GoHomeEvent;
import com.zalralio.h_doctor.bean.IhUserInfoChangeEvent;
import com.zalralio.h_doctor.bean.OperateVideoAudioEvent;
import com.zalralio.h_doctor.bean.PatientEndVideoEvent;
import com.zalralio.h_doctor.bean.UserInfoChangeEvent;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.dialog.ImChatDialog;
import com.zalralio.h_doctor.models.LYHChatPatientConsRequest;
import com.zalralio.h_doctor.models.LYHChatPatientVideoRequest;
import com.zalralio.h_doctor.models.LYHChatPatientVideoResponse;
import com.zalralio.h_doctor.models.LYHGetMultiVideoResponse;
import com.zalralio.h_doctor.models.LYHGetTxVideoSignRequest;
import com.zalralio.h_doctor.models.LYHGetTxVideoSignResponse;
import com.zalralio.h_doctor.models.LYHMultiVideoUserInfoRequest;
import com.zalralio.h_doctor.models.LYHMultiVideoUserInfoResponse;
import com.zalralio.h_doctor.models.LYHResponseStatusType;
import com.zalralio.h_doctor.models.LYHStartVideoNotifyPatRequest;
import com.zalralio.h_doctor.models.LYHTXVideoMixRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.chat.ChatInfo;
import com.zalralio.h_doctor.ui.chat.IMServiceType;
import com.zalralio.h_doctor.ui.chat.ImSessionManager;
import com.zalralio.h_doctor.ui.chat.vm.GroupChatViewModel;
import com.zalralio.h_doctor.ui.receiver.HomeWatcherReceiver;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.PermissionUtils2;
import com.zalralio.h_doctor.util.SpUtil;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.BaseFloatingView;
import com.zalralio.h_doctor.view.txvideo.TRTCVideoLayout;
import com.zalralio.h_doctor.view.txvideo.TRTCVideoLayoutManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import de.greenrobot.event.EventBus;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import event.NewMsgEvent;
import net.milazo.app.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * The activity is itself the click listener for the zoom button and the swipe guide, through the
 * onClick override, and it relies on SimpleBaseActivity for the overlay permission check and its
 * callback.
 */
public class ChatPatVideoActivity extends SimpleBaseActivity {
    private static final String TAG = "ChatPatVideoActivity";

    /**
     * Request code passed to PermissionUtils2 and matched in onRequestPermissionsResult; results
     * carrying any other code are ignored there.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x1000;  //申请权限的id
    private HomeWatcherReceiver homeWatcher;                    //广播监听home按钮
    private NotificationManager notificationManager;
    /**
     * Reassigned each time a GoHomeEvent posts the in-call notification; tapping that notification
     * reopens this activity.
     */
    private PendingIntent pendingIntent;                       //通知栏，点击打开

    //悬浮窗 相关
    private View floatView;                      //悬浮窗view
    /**
     * Both are built once in initWindowParams and reused by every showFloatWindow call, so the
     * overlay always opens with the same type, flags and gravity.
     */
    private WindowManager windowManager;
    private WindowManager.LayoutParams floatLayoutParams;

    //视频 相关
    private TRTCVideoLayoutManager layoutManager;        //布局layout  添加子view
    private ImageView muteAudioButton, muteCameraButton, zoomButton, switchCameraButton, imButton;        //静音按钮,全屏按钮   /悬浮按钮
    private LinearLayout hangupButton;//挂断按钮
    /**
     * Counts down the remaining time for chatType 2. It is cancelled and nulled before a
     * replacement is created and on every teardown path, so only one instance ticks at a time.
     */
    private CountDownTimer countDownTimer;//倒计时对象
    private ImageView bigWindowAudioIcon;        //大窗口语音图标
    private int waitingCount = 0;
    private int waitingRound = 0;
    private int retryCount = 10;
    /**
     * Incoming messages that arrived while the chat dialog was hidden; reset to 0 when the IM
     * button opens the dialog.
     */
    private int unreadCount;//未读消息数量

    private TextView countdownText;//倒计时tv
    /**
     * Room number from the launch intent. 0 means none was given, and both loaders return early
     * for any value of 0 or below.
     */
    private int roomId = 0;


    /**
     * Read from the intent with a default of 2. The branches here act only on 2 and 13, and 13 is
     * the type that turns on group chat and remote profile lookups.
     */
    private int chatType;


    private TRTCCloud trtcCloud;    //tRTC核心类

    /**
     * Passed to startLocalPreview to choose the starting camera; switchCamera toggles
     * cameraFrontFlag, not this field.
     */
    private boolean frontCamera = true; //摄像头状态，前置后置
    /**
     * Starts true because enterTrtcRoom mutes the local microphone; setAudioMuted keeps it in step
     * with the SDK state.
     */
    private boolean audioMuted = true;  //是否关闭麦克风
    /**
     * Starts true because enterTrtcRoom stops sending local video; setCameraMuted keeps it in
     * step, and the host-request handler reads it to skip invitations when the camera is already
     * on.
     */
    private boolean cameraOff = true;  //是否关闭摄像头
    private boolean cameraFrontFlag = true;  //切换摄像头

    /**
     * Null until requestTxVideoSign succeeds. Its userId is the local room id, and it is compared
     * with remote ids to detect the same account joining from another client.
     */
    private LYHGetTxVideoSignResponse.SigVODTO sigVO;                 //视频token信息
    private LYHChatPatientVideoResponse.VideoDetailVODTO videoDetail; //视频信息
    /**
     * Set when a remote id starting with "patient_" joins a chatType 2 room; the hang-up dialog
     * reads it to decide which event to post.
     */
    private boolean patientJoined;  //患者是否加入


    /**
     * Fixed id, so cancelNotification removes exactly the notification that the GoHomeEvent
     * handler posted.
     */
    private int mNotificationId = 10001;       //通知id

    /**
     * Local copy of the group message list handed to the chat dialog. Its size before a reload is
     * used to work out how many entries the reload added.
     */
    private ArrayList msgList;//聊天记录
    private ImChatDialog chatDialog;
    private TextView unreadMsgCountView;//未读消息
    private String groupId;
    private GroupChatViewModel chatViewModel;
    /**
     * Starts true so that no load-more request is sent before the first batch arrives; onMsgAdded
     * clears it.
     */
    private boolean loadingTop = true;
    /**
     * Guards initChatModule so the dialog and the observer are created once, even though the
     * consultation info reloads on every resume.
     */
    private boolean chatStarted;
    private LinearLayout bigWindowUserLayout;   // 大窗口 用户信息 昵称
    private ImageView hosterLabelView;          // 主持人 标签
    private TextView bigWindowNameText; //大窗口名字
    private TextView bigWindowIdentityText; //大窗口idendity
    private View moveGuideView;
    /**
     * Set true at the end of room setup in enterTrtcRoom. The mute, camera and switch buttons do
     * nothing while it is false.
     */
    private boolean cameraMuted;  //已进入房间，按钮可操作
    /**
     * Last video availability reported for each remote user id. A missing entry tells
     * bindRemoteUserInfo that no video event has arrived for that user yet.
     */
    private HashMap<String, Boolean> remoteVideoStates = new HashMap();
    /**
     * Kept so that a new host request replaces a dialog that is still showing instead of stacking
     * on top of it.
     */
    private AlertDialog muteDialog;

    /**
     * Inserted into, or stripped from, the second underscore-separated part of user ids. Ids whose
     * second part starts with it are handled as patients.
     */
    private String idPrefix = "15001";



    /**
     * Builds the immersive full-screen UI, wires the control buttons, reads the room id and chat
     * type from the intent, and starts the permission check that leads into the room. Each button
     * is debounced to 500 ms, so a quick double tap cannot toggle a state twice.
     */
    @Override
    public void initView() {
        super.initView();
        // Resets the shared launch counter, which showFloatWindow sets to the room id while the
        // overlay is up.
        AppConfig.launchCount = 0;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        clickable = false;
        // Transparent system bars with the sticky immersive flags let the video draw behind the
        // status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.transparent));
            window.setNavigationBarColor(this.getResources().getColor(R.color.transparent));
            ViewGroup decorViewGroup = (ViewGroup) window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorViewGroup.setSystemUiVisibility(option);
        }
        setContentView(R.layout.activity_chatpat_video);

        // The layout manager owns one video window per user. Elsewhere in this class its first
        // child is treated as the big window.
        layoutManager = findViewById(R.id.trtc_layout_manager);
        moveGuideView = findViewById(R.id.view_hand_moveguide);
        moveGuideView.setOnClickListener(this);
        initWindowParams();
        muteAudioButton = findViewById(R.id.trtc_btn_mute_audio);
        // Mute toggling waits for room setup (cameraMuted) and for the SDK instance to exist; a
        // tap before either is silently dropped.
        ClickUtils.applySingleDebouncing(muteAudioButton, 500L, v -> {
            if (cameraMuted) {
                if (trtcCloud != null) {
                    setAudioMuted(!audioMuted);
                }
            }
        });
        switchCameraButton = findViewById(R.id.trtc_btn_switch_camera);
        ClickUtils.applySingleDebouncing(switchCameraButton, 500L, v -> {
            if (cameraMuted) {
                switchCamera();//切换摄像头
            }
        });
        hangupButton = findViewById(R.id.trtc_btn_hangup);
        ClickUtils.applySingleDebouncing(hangupButton, 500L, v -> {
            //挂断
            showEndVideoDialog();
        });
        zoomButton = findViewById(R.id.iv_video_zoom);
        zoomButton.setOnClickListener(this);

        muteCameraButton = findViewById(R.id.trtc_btn_mute_camera);
        ClickUtils.applySingleDebouncing(muteCameraButton, 500L, v -> {
            if (cameraMuted) {
                // Passing !cameraOff flips the state: true turns the camera off and false turns it
                // on.
                setCameraMuted(!cameraOff);
            }
        });
        imButton = findViewById(R.id.trtc_btn_im);
        // Only chatType 13 has a chat. Opening it clears the unread badge, and every other type
        // gets a not-yet-available toast instead.
        ClickUtils.applySingleDebouncing(imButton, 500L, v -> {
            if (chatType == 13) {
                if (chatDialog != null) {
                    chatDialog.show();
                }
                unreadCount = 0;
                unreadMsgCountView.setVisibility(View.GONE);
            } else {
                ToastUtils.showShort("暂未开放");
            }
        });

        bigWindowUserLayout = findViewById(R.id.ll_multivideo_bigwindow_user);
        hosterLabelView = findViewById(R.id.iv_hoster_label_big);
        bigWindowNameText = findViewById(R.id.tv_name_big);
        bigWindowAudioIcon = findViewById(R.id.iv_bigwindow_audio);
        bigWindowIdentityText = findViewById(R.id.tv_idendity_big);
        unreadMsgCountView = findViewById(R.id.tv_unreadmsg_count);
        countdownText = findViewById(R.id.tv_countdown_time);

        Intent intent = getIntent();
        if (intent != null) {
            // Both values are read only here, so an intent delivered later through onNewIntent
            // does not change the room.
            roomId = intent.getIntExtra("chatvideo_roomid", 0);
            chatType = intent.getIntExtra("chatvideo_type", 2);
        }
        if (roomId == 0) {
            finish();
        }

        //初始化聊天ViewModel
        if (chatType == 13) {
            // The chat view model is scoped to this activity. Both IM login callbacks are empty,
            // so a failed login is not reported on this screen.
            chatViewModel = new ViewModelProvider(this).get(GroupChatViewModel.class);
            if (!ImSessionManager.isUserLogined()) {
                ImSessionManager.login(new V2TIMCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        }
        // Starts the chain of steps: permission check, then signature request, then enterTrtcRoom.
        checkPermissions();
    }

    /**
     * The zoom button behaves like Back and minimizes the call. Tapping the swipe guide hides it
     * and stores a flag keyed by the local id suffix, so the guide is not shown again for that
     * account.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_video_zoom) {
            onBackRequested();
        } else if (id == R.id.view_hand_moveguide) {
            moveGuideView.setVisibility(View.GONE);
            SpUtil.putBoolean("HasIhVideoShowMoveGuide_" + getPatientIdSuffix(), true);
        }

    }

    /**
     * Called by the base class once overlay permission is available, so the call can move to the
     * background with a floating window.
     */
    @Override
    public void hasGetFloatWindowPriv() {
        super.hasGetFloatWindowPriv();
        //有权限情况下 回调
        //返回桌面
        moveToBackground();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Each time the screen comes back, the video returns from the overlay and the notification is
     * cleared. The first resume skips reloading because enterTrtcRoom already loads the details.
     * Later resumes reload them, which resyncs the countdown or the consultation status with the
     * server after time spent in the background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AppConfig.launchCount = 0;
        restoreVideoFromFloat();
        pendingCountdown = false;
        cancelNotification();
        if (resumedOnce) {
            if (chatType == 2) {
                loadVideoDetail();
            } else if (chatType == 13) {
                loadConsultationInfo();
            }
        }
        resumedOnce = true;
    }





    /**
     * Only updates what getIntent returns; the room id and chat type are not read again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }


    /**
     * Stops the countdown, removes any overlay, leaves the room and clears the notification. Each
     * helper checks its own state, so after endVideoCall has already run these steps do nothing
     * more.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (floatView != null) {
            removeFloatWindow();
        }
        exitTrtcRoom();
        cancelNotification();
    }

    //点击返回键先切到后台
    @Override
    public void onBackPressed() {
        // Back never finishes the call; it only tries to minimize it to a floating window.
        onBackRequested();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home arrow is routed the same way as Back.
        if (id == android.R.id.home) {
            onBackRequested();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * checkCanSetFloatWindow comes from the base class. Only its success path moves the call to
     * the background; on failure the screen stays as it is.
     */
    private void onBackRequested() {
        checkCanSetFloatWindow(new ResultCallback() {
            @Override
            public <T> void onSuccess(T t) {
                //返回桌面
                moveToBackground();
            }

            @Override
            public <T> void onFailure(T t) {

            }
        });
    }


    /**
     * moveTaskToBack hides the whole task and keeps the activity alive. The overlay is added 300
     * ms later, and only if the activity has not started finishing in the meantime.
     */
    private void moveToBackground() {
        moveTaskToBack(true);

        //延时显示悬浮窗
        zoomButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isActivityAlive()) {
                    //显示悬浮窗
                    showFloatWindow();
                }

            }
        }, 300);
    }

    private void checkPermissions() {
        // From Android 12 (S) on, BLUETOOTH_CONNECT is requested together with camera and
        // microphone; older versions ask only for those two. The success callback goes straight on
        // to the signature request.
        PermissionUtils2.checkPermission(this, null, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.BLUETOOTH_CONNECT
                } : new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                },
                PERMISSION_REQUEST_CODE, new PermissionUtils2.PermissionCallback() {
                    @Override
                    public void success() {
                        requestTxVideoSign();//申请视频签名
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                if (grantResults == null) {
                    return;
                }
                if (PermissionUtils2.verifyPermissions(grantResults)) {
                    requestTxVideoSign();//申请视频签名
                } else {
                    ArrayList<String> disPermissions = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {//验证是否许可权限
                            switch (permissions[i]) {
                                case Manifest.permission.CAMERA:
                                    if (!disPermissions.contains("相机")) {
                                        disPermissions.add("相机");
                                    }
                                    break;
                                case Manifest.permission.RECORD_AUDIO:
                                    if (!disPermissions.contains("麦克风")) {
                                        disPermissions.add("麦克风");
                                    }
                                    break;
                                case Manifest.permission.BLUETOOTH_CONNECT:
                                    if (!disPermissions.contains("附近的设备")) {
                                        disPermissions.add("附近的设备");
                                    }
                                    break;

                            }
                        }
                    }
                    // The list stays empty when no result is PERMISSION_DENIED. In that case no
                    // dialog appears and the activity stays open without entering the room.
                    if (disPermissions.size() > 0) {
                        StringBuilder permession = new StringBuilder("");
                        for (int i = 0; i < disPermissions.size(); i++) {
                            // The first name is appended bare and each later name gets the
                            // separator in front. The first and last branches both append bare,
                            // which covers a list with a single entry.
                            if (i == 0 && i != disPermissions.size() - 1) {
                                permession.append(disPermissions.get(i));
                            } else if (i != 0) {
                                permession.append("、").append(disPermissions.get(i));
                            } else {
                                permession.append(disPermissions.get(i));
                            }
                        }
                        String text = "去设置界面开启权限:" + permession;
                        new AlertDialog.Builder(this).setMessage(text)
                                .setPositiveButton("确定", (dialog, which) -> {
                                    PermissionUtils.launchAppDetailsSettings();
                                    layoutManager.postDelayed(() -> finish(), 500);
                                })
                                .setNegativeButton("取消", (dialog, which) -> finish()).show();
                    }
                }
            }
            break;
        }
    }


    /**
     * 初始化窗口参数
     */
    private void initWindowParams() {
        /**获取WindowManager对象*/
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        /**设置WindowManager.LayoutParams参数*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The overlay window type depends on the API level: application overlay from O, phone
            // type above N, and toast type otherwise.
            floatLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            floatLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_PHONE);
        } else {
            floatLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_TOAST);
        }
        // The overlay is not focusable and watches outside touches, so it never takes key focus
        // and touches outside it still reach whatever is below.
        floatLayoutParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        floatLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        floatLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        floatLayoutParams.format = PixelFormat.TRANSLUCENT;
        // Anchors the overlay to the right edge of the screen.
        floatLayoutParams.gravity = Gravity.RIGHT;
    }

    /**
     * Requires sigVO from requestTxVideoSign. Sets up the layout manager for the local id and
     * enters the room as an anchor so the local user can publish. Starts microphone capture and
     * camera preview with both streams muted, applies beauty and encoder settings, then starts the
     * loading for the chat type. timerStarted is set first so that a video detail response is
     * allowed to start the countdown.
     */
    private void enterTrtcRoom() {
        timerStarted = true;
        layoutManager.setMySelfUserId(sigVO.userId);
        // Called when a user moves into the big window. The name line is filled only for a
        // successful response (ack 0), while the speaker icon follows showSpeaker in every case.
        layoutManager.setLargeWindowUserInfo((response, showSpeaker) -> {
            if (response != null && response.responseStatus != null && response.responseStatus.ack != null && response.responseStatus.ack.intValue() == 0) {
                updateBigWindowText(response);
            }
            setSpeakerIcon(showSpeaker);
        });


        // The shared TRTCCloud instance obtained here is released by destroySharedInstance in
        // exitTrtcRoom.
        trtcCloud = TRTCCloud.sharedInstance(getApplicationContext());
        trtcCloud.setListener(new CloudListener(this));
        TRTCCloudDef.TRTCParams param = new TRTCCloudDef.TRTCParams();
        param.sdkAppId = AppConstants.APP_ID_BY_FLAVOR;
        param.userId = sigVO.userId;
        // The SDK takes a numeric room id, so the int roomId from the intent goes in directly.
        param.roomId = roomId;//roomID是数字型
        param.userSig = sigVO.sign;
        param.privateMapKey = sigVO.privateMapKey;
        param.role = TRTCCloudDef.TRTCRoleAnchor;//主播
        trtcCloud.enterRoom(param, 0);
        trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH);//开启本地音频采集和发送

        // The local window is allocated before any remote user arrives and is initialised as the
        // big window.
        TRTCVideoLayout myLayout = layoutManager.allocCloudVideoView(sigVO.userId);
        if (myLayout != null) {
            myLayout.setBigWindowInitUi(true);
            // Audio and video are captured but not sent, which matches the initial audioMuted and
            // cameraOff values; the buttons later only flip the mute state.
            trtcCloud.muteLocalAudio(true); //本地静音
            trtcCloud.startLocalPreview(frontCamera, myLayout.getVideoView());//开启本地预览（界面上显示出来的就是摄像头拍到的东西了）
            trtcCloud.muteLocalVideo(0, true);//暂停本地视频流，true 没有自己的视频了。
        }
        // From here on the control buttons respond.
        cameraMuted = true;

        // For chatType 13 the local window gets the server profile plus the stored avatar. For
        // other types only the stored avatar is used, and the name block is shown straight away.
        if (chatType == 13) {
            //问诊群组中展示
            requestUserInfo(sigVO.userId, response -> {
                updateDoctorLayout(myLayout, response);
            });
        } else {
            if (PreferenceStore.getUserData() != null && PreferenceStore.getUserData().getBasic() != null) {
                User.Basic basic = PreferenceStore.getUserData().getBasic();
                if (basic != null && !StringUtils.isEmpty(basic.getUserAvatar())) {
                    LYHMultiVideoUserInfoResponse response = new LYHMultiVideoUserInfoResponse();
                    response.portraitUrl = basic.getUserAvatar().toString();
                    myLayout.setUserInfo(response, false);
                    // Re-applies the no-video look, because setting user info can replace the
                    // placeholder a muted window shows.
                    if (myLayout.isVideoMute()) {
                        myLayout.onWindowNoVideo(true, myLayout.getWindowType());
                    }
                }
            }
            myLayout.setUserIhUserId(sigVO.userId);
            bigWindowUserLayout.setVisibility(View.VISIBLE);
        }

        // Natural beauty style at level 5 with whitening level 1.
        TXBeautyManager beauty = trtcCloud.getBeautyManager();
        beauty.setBeautyStyle(TXBeautyManager.TXBeautyStyleNature);
        beauty.setBeautyLevel(5.f);
        beauty.setWhitenessLevel(1.f);

        // 640×360 portrait at 15 fps with a 550 kbps target bitrate.
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360;  //分辨率（640*360）
        encParam.videoFps = 15;  //帧率
        encParam.videoBitrate = 550;  //设置视频编码器的目标码率
        encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        trtcCloud.setVideoEncoderParam(encParam);

        // chatType 2 asks the server to notify the patient and loads the video details that drive
        // the countdown. chatType 13 loads the consultation, and that response opens the group
        // chat.
        if (chatType == 2) {
            ToastUtils2.showGravity(this, "正在等待患者加入，请耐心等待", Gravity.CENTER);
            requestStartVideoNotify();
            loadVideoDetail();
        } else if (chatType == 13) {
            loadConsultationInfo();
        }
    }


    /**
     * isPause true stops the remote big stream and shows the no-video state. false shows video
     * again and restarts rendering into the user's existing window. Nothing happens without an SDK
     * instance, and restarting also needs a non-empty id and an allocated window.
     */
    private void toggleRemoteView(String userId, boolean isPause) {
        if (trtcCloud == null) {
            return;
        }
        if (isPause) {
            trtcCloud.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
            updateVideoMuteState(userId, true);
        } else {
            if (StringUtils.isEmpty(userId) || layoutManager == null) {
                return;
            }
            updateVideoMuteState(userId, false);
            TRTCVideoLayout layout = layoutManager.findCloudViewView(userId);
            if (layout != null && layout.getVideoView() != null) {
                trtcCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, layout.getVideoView());
            }
        }
    }

    /**
     * Shows or hides the muted mark on the user's window. When that window is the big one (window
     * type 1), the big-window speaker icon is updated too.
     */
    private void updateRemoteAudio(String userId, boolean mute) {
        TRTCVideoLayout remoteLayout = layoutManager.findCloudViewView(userId);
        if (remoteLayout != null) {
            remoteLayout.onWindowNoAudio(mute, remoteLayout.getWindowType());
            if (remoteLayout.getWindowType() == 1) {
                setSpeakerIcon(mute);
            }
        }
    }

    /**
     * Handles a remote user entering or leaving. An id equal to the local id means the same
     * account has joined from another client, so the call ends. On entering, a small window is
     * allocated unless one already exists, rendering starts in fit mode and chatType 13 fetches
     * the profile. On leaving, rendering stops and the window is recycled.
     */
    private void onRemoteVideoChanged(String userId, boolean enter) {
        if (userId.equals(sigVO.userId)) {
            ToastUtils.showShort("已在电脑端医生云上登录");
            endVideoCall();
            return;
        }
        TRTCVideoLayout layout = layoutManager.findCloudViewView(userId);
        if (enter) {
            if (layout != null) {
                return;
            }
            layout = layoutManager.allocCloudVideoView(userId);
            if (layout != null) {
                layout.getVideoView().setBackgroundColor(Color.parseColor("#" + "000000"));
                layout.setSmallWindowInitUi(true);
                // Only chatType 2 tracks the patient, by the "patient_" id prefix; patientJoined
                // later decides whether hanging up posts DoctorEndNopatientVideoEvent.
                if (chatType == 2 && userId.startsWith("patient_")) {
                    patientJoined = true;
                    patientVideoStarted = true;
                }
                if (trtcCloud != null) {
                    trtcCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, layout.getVideoView());
                    TRTCCloudDef.TRTCRenderParams params = new TRTCCloudDef.TRTCRenderParams();
                    params.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
                    trtcCloud.setRemoteRenderParams(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, params);
                }
                if (chatType == 13) {
                    // layout is copied into an effectively final local so the asynchronous
                    // callback can capture it.
                    TRTCVideoLayout finaLayout = layout;
                    requestUserInfo(userId, response -> {
                        bindRemoteUserInfo(finaLayout, userId, response);
                    });
                }
                //假如大于4个人 且  没有提示过 提示从右边往左划看更多
                if (layoutManager != null && layoutManager.getChildList() != null && layoutManager.getChildList().size() > 4 && !SpUtil.getBoolean("HasIhVideoShowMoveGuide_" + getPatientIdSuffix())) {
                    moveGuideView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (layout == null) {
                return;
            }
            if (trtcCloud != null) {
                trtcCloud.stopRemoteView(userId);
            }
            // The window is marked as having no video before the manager recycles it for a later
            // user.
            layout.setVideoAvailable(false);
            layoutManager.recyclerCloudViewView(userId);
        }
    }

    /**
     * 切换 相机
     */
    private void switchCamera() {
        if (trtcCloud != null) {
            // cameraFrontFlag only mirrors each switch; the SDK keeps track of which camera is
            // actually in use.
            cameraFrontFlag = !cameraFrontFlag;
            trtcCloud.switchCamera();
        }
    }


    /**
     * 切换是否静音
     *
     * @param mute
     */
    private void setAudioMuted(boolean mute) {
        // Does nothing before the SDK exists. The flag, the SDK mute and the button image change
        // together, then the local window's muted mark is updated, plus the speaker icon when the
        // local window is the big one.
        if (trtcCloud != null) {
            audioMuted = mute;
            if (mute) {
                trtcCloud.muteLocalAudio(true);
                muteAudioButton.setBackground(getResources().getDrawable(R.drawable.iv_mute_audio_disable));
            } else {
                trtcCloud.muteLocalAudio(false);
                muteAudioButton.setBackground(getResources().getDrawable(R.drawable.iv_mute_audio_enable));
            }
            if (layoutManager != null && sigVO != null) {
                TRTCVideoLayout layout = layoutManager.findCloudViewView(sigVO.userId);
                layout.onWindowNoAudio(audioMuted, layout.getWindowType());
                if (layout.getWindowType() == 1) {
                    setSpeakerIcon(audioMuted);
                }
            }
        }
    }

    /**
     * true shows the muted icon and false the voice icon; callers pass the mute state of whoever
     * holds the big window.
     */
    private void setSpeakerIcon(boolean mute) {//只有大窗口显示 开启了语音
        bigWindowAudioIcon.setImageResource(mute ? R.drawable.iv_ih_audiomute : R.drawable.iv_ih_voicetip);
    }

    /**
     * Only chatType 13 shows identity text. Both fields are cleared first so a previous user's
     * name cannot remain. A "helper" user shows the host label and no text; anyone else shows name
     * and hospital when they are present.
     */
    private void updateBigWindowText(LYHMultiVideoUserInfoResponse response) {
        if (chatType != 13) {
            return;
        }
        if (response == null) {
            return;
        }
        bigWindowUserLayout.setVisibility(View.VISIBLE);
        bigWindowNameText.setText("");
        bigWindowIdentityText.setText("");
        if (TextUtils.equals(response.userType, "helper")) {
            hosterLabelView.setVisibility(View.VISIBLE);
        } else {
            hosterLabelView.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(response.userName)) {
                bigWindowNameText.setText(response.userName);
            }
            if (!StringUtils.isEmpty(response.hospital)) {
                bigWindowIdentityText.setText(response.hospital);
            }
        }
    }

    /**
     * Fills the local window for chatType 13: the server response with portraitUrl replaced by the
     * stored avatar when one exists, then the big-window text. It returns early if the activity no
     * longer exists, because the callback arrives asynchronously.
     */
    private void updateDoctorLayout(TRTCVideoLayout layout, LYHMultiVideoUserInfoResponse response) {
        if (!AppNavigator.isActivityExist(this)) {
            return;
        }
        if (PreferenceStore.getUserData() != null && PreferenceStore.getUserData().getBasic() != null) {
            User.Basic basic = PreferenceStore.getUserData().getBasic();
            if (basic != null && !StringUtils.isEmpty(basic.getUserAvatar())) {
                response.portraitUrl = basic.getUserAvatar().toString();
            }
        }
        layout.setUserInfo(response, false);
        layout.setUserIhUserId(sigVO.userId);
        updateBigWindowText(response);

        if (layout.isVideoMute()) {
            layout.onWindowNoVideo(true, layout.getWindowType());
        }
    }

    /**
     * @param en true关闭摄像头 false开启摄像头
     */
    private void setCameraMuted(boolean en) {
        // Does nothing before the SDK exists. In both directions the flag, the SDK mute of the big
        // stream, the local window's no-video look and the button image change together.
        if (trtcCloud != null) {
            cameraOff = en;
            if (en) {
                trtcCloud.muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, true);//关闭本地视频的发送
                if (sigVO != null) {
                    updateVideoMuteState(sigVO.userId, true);
                }
                muteCameraButton.setBackground(getResources().getDrawable(R.drawable.iv_chatvideo_camera_disable));
            } else {
                if (sigVO != null && !StringUtils.isEmpty(sigVO.userId) && layoutManager != null) {
                    updateVideoMuteState(sigVO.userId, false);
                    TRTCVideoLayout layout = layoutManager.findCloudViewView(sigVO.userId);
                    if (layout != null) {
                        layout.getVideoView();
                    }
                }
                trtcCloud.muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, false);
                muteCameraButton.setBackground(getResources().getDrawable(R.drawable.iv_chatvideo_camera_enable));
            }
        }
    }

    /**
     * Applies the no-video look to a user's window using the window mode the manager stores for
     * that entry. An empty id shows a toast and changes nothing; an unknown id is ignored.
     */
    private void updateVideoMuteState(String chatUserId, boolean isCameramuted) {
        if (StringUtils.isEmpty(chatUserId)) {
            ToastUtils.showShort("未传入用户ID");
            return;
        }
        if (layoutManager == null) {
            return;
        }
        TRTCVideoLayoutManager.VideoEntry entry = layoutManager.findCloudViewEntity(chatUserId);
        if (entry != null) {
            TRTCVideoLayout layout = entry.view;
            if (layout != null) {
                layout.onWindowNoVideo(isCameramuted, entry.windowMode);
            }
        }
    }

    //退出挂断时 
    private void showEndVideoDialog() {
        // On confirm, chatType 2 first posts DoctorEndNopatientVideoEvent when at most one window
        // exists and the patient never joined, then the call ends. Cancel just closes the dialog.
        new AlertDialog.Builder(this).setMessage("确定结束本次视频?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //结束视频
                if (layoutManager != null && layoutManager.getChildList() != null && layoutManager.getChildList().size() <= 1 && !patientJoined && chatType == 2) {
                    EventBus.getDefault().post(new DoctorEndNopatientVideoEvent());
                }
                endVideoCall();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setNegativeButton("取消", null).show();
    }


    /****悬浮窗***********************/
    //安装悬浮窗
    private void showFloatWindow() {
        // The overlay view and its click handler are built once; later calls reuse floatView until
        // removeFloatWindow clears it.
        if (floatView == null) {
            floatView = LayoutInflater.from(ChatPatVideoActivity.this).inflate(R.layout.view_floatwindow_txvideo, null, false);
            BaseFloatingView baseFloatingView = floatView.findViewById(R.id.float_view);
            baseFloatingView.setClickListener(new BaseFloatingView.ClickListener() {
                @Override
                public void onclick() {
                    //点击回到视频窗口
                    Intent intent = new Intent(ChatPatVideoActivity.this, ChatPatVideoActivity.class);
                    // Tapping the overlay relaunches this activity through a PendingIntent.
                    // NEW_TASK is needed because the launch comes from the application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        Context context = getApplicationContext();
                        // The activity is reopened through a PendingIntent carrying the launch
                        // options bundle from AppNavigator. A failed send, such as a cancelled
                        // intent, is only logged.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE, AppNavigator.getLaunchActivityPendingIntentBundle());
                        pendingIntent.send();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        //先移除掉大窗口 再给悬浮窗高亮窗口赋值
        if (layoutManager != null && layoutManager.getChildList() != null && layoutManager.getChildList().size() > 0
                && layoutManager.getChildList().get(0) != null
                && layoutManager.getChildList().get(0).view != null && layoutManager.getChildList().get(0).view.getVideoView() != null
        ) {
            // The first child is the big window. Its TextureView is moved into the overlay's video
            // view, unless that window is the local user with the camera off, in which case
            // nothing is moved.
            TRTCVideoLayout layout = layoutManager.getChildList().get(0).view;
            TXCloudVideoView cloudVideo = layout.getVideoView();
            if (!(TextUtils.equals(layout.getIhUserId(), sigVO.userId) && layout.isVideoMute())) {
                TextureView view = cloudVideo.getVideoView();

                TXCloudVideoView cloudVideoView = floatView.findViewById(R.id.video_view);
                if (cloudVideoView != null && view != null) {
                    try {
                        // A view can have only one parent, so it is detached from the layout
                        // before being added to the overlay; if that throws, the view stays where
                        // it was.
                        if (view.getParent() != null) {
                            ((ViewGroup) view.getParent()).removeView(view);  //先从父布局里面移除，再加到悬浮窗中
                            cloudVideoView.addVideoView(view);
                        }
                    } catch (Exception e) {
                        // 切换失败时保持原样
                    }
                }
            }
        }
        if (windowManager == null) return;

        // launchCount holds the room id while the overlay is up; removeFloatWindow, endVideoCall,
        // initView and onResume reset it to 0.
        AppConfig.launchCount = roomId;
        // The parent check keeps a repeated call from adding the same view to the window manager
        // twice.
        if (floatView.getParent() == null) {
            windowManager.addView(floatView, floatLayoutParams);
        }
    }

    /**
     * 监听Home键广播
     */
    private void registerHomeWatcher() {
        if (homeWatcher == null) {
            homeWatcher = new HomeWatcherReceiver();
            IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            registerReceiver(homeWatcher, filter);
        }
    }

    /**
     * 解除广播的监听
     */
    private void unregisterHomeWatcher() {
        if (homeWatcher != null) {
            unregisterReceiver(homeWatcher);
            homeWatcher = null;
        }
    }

    //悬浮窗中的视频切回原本的Layout中
    private void restoreVideoFromFloat() {
        // Reverses showFloatWindow: moves the overlay's TextureView back into the first child's
        // video view, then removes the overlay. Without an overlay it returns at once, which is
        // the usual case on resume.
        if (floatView == null) {
            return;
        }
        if (layoutManager != null && layoutManager.getChildList() != null && layoutManager.getChildList().size() > 0
                && layoutManager.getChildList().get(0) != null
                && layoutManager.getChildList().get(0).view != null && layoutManager.getChildList().get(0).view.getVideoView() != null
        ) {
            TXCloudVideoView videoView = layoutManager.getChildList().get(0).view.getVideoView();
            TXCloudVideoView viewVideo = floatView.findViewById(R.id.video_view);
            if (viewVideo != null)
                try {
                    TextureView view = viewVideo.getVideoView();
                    if (view != null && view.getParent() != null) {
                        viewVideo.removeView(view);
                        videoView.addVideoView(view);
                    }
                } catch (Exception e) {
                    // 切换失败时保持原样
                }
        }

        //移除悬浮窗口
        removeFloatWindow();
    }

    /**
     * removeViewImmediate detaches the view before floatView is nulled; with no overlay this does
     * nothing.
     */
    private void removeFloatWindow() {
        //移除悬浮窗口
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (manager != null && floatView != null) {
            manager.removeViewImmediate(floatView);
            floatView = null;
            AppConfig.launchCount = 0;
        }
    }

    /**
     * 退出视频（关闭所有操作）
     */
    private void exitTrtcRoom() {
        // Stops capture and preview before leaving, detaches the listener so no further callbacks
        // arrive, then releases the shared instance. Because trtcCloud is nulled, a later call to
        // this method or to the controls does nothing.
        if (trtcCloud != null) {
            trtcCloud.stopLocalAudio();
            trtcCloud.stopLocalPreview();
            trtcCloud.exitRoom();

            if (trtcCloud != null) {
                trtcCloud.setListener(null);
            }
            trtcCloud = null;
            TRTCCloud.destroySharedInstance();
        }
    }

    private String serviceEndedMsg = "服务已结束，视频将自动关闭";
    /**
     * Lets the first onResume skip reloading, since entering the room already loads the details.
     */
    private boolean resumedOnce = false;  //从后台切换到前台第一次
    private boolean patientVideoStarted;  //患者视频已开始
    private boolean pendingCountdown = false;  //挂起倒计时
    /**
     * Minutes and seconds last shown by the countdown, computed in onTick.
     */
    private long countdownMinutes = 0;
    private long countdownSeconds = 0;
    private String timeoutMsg = "通话已超时长，将关闭本页面";

    /**
     * Fetches the chatType 2 video record and turns its durations into the countdown, treating
     * them as seconds because the difference is multiplied by 1000. For example, baseDuration 1800
     * and duration 600 start a 1,200,000 ms timer. A duration at or above baseDuration ends the
     * call at once with the timeout message. Responses without errCode 0 and ack 0 are ignored.
     */
    private void loadVideoDetail() {
        if (roomId <= 0) {
            return;
        }
        LYHChatPatientVideoRequest request = new LYHChatPatientVideoRequest();
        request.head = AppNavigator.getHead(this);
        request.id = roomId;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int errCode, String msg, JSONObject headers) {
                if (errCode == 0) {
                    LYHChatPatientVideoResponse response = JSON.parseObject(msg, LYHChatPatientVideoResponse.class);
                    if (response != null) {
                        if (response.responseStatus != null && response.responseStatus.ack != null && response.responseStatus.ack.intValue() == 0) {
                            videoDetail = response.videoDetailVO;
                            if (videoDetail != null && videoDetail.videoDto != null) {
                                long baseDuration = videoDetail.videoDto.baseDuration;
                                long duration = videoDetail.videoDto.duration;
                                if (duration >= baseDuration) {
                                    //超时
                                    ToastUtils2.show(ChatPatVideoActivity.this, timeoutMsg);
                                    endVideoCall();
                                    return;
                                }
                                // Before enterTrtcRoom has run, only the timeout check applies and
                                // no countdown starts.
                                if (!timerStarted) {
                                    return;
                                }
                                // Replaces any running timer, so reloads on resume never leave two
                                // countdowns ticking.
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                    countDownTimer = null;
                                }
                                pendingCountdown = false;
                                setCountTimer((baseDuration - duration) * 1000);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Ticks every second for maxDuration milliseconds. The text changes colour at 5 and at 2
     * minutes left and shows zero-padded minutes and seconds. For example, 125,000 ms left gives
     * 125 s, the five-minute colour and "剩余时间 02:05". Minutes are not capped at 59, so 3,600 s
     * shows as 60:00.
     */
    private void setCountTimer(long maxDuration) {
        countDownTimer = new CountDownTimer(maxDuration, 1000) {
            @Override
            public void onTick(long l) {
                long totalSeconds = l / 1000;//总倒计时求出
                if (totalSeconds <= 2 * 60) {  //两分钟
                    countdownText.setTextColor(Color.parseColor("#FF0000"));
                } else if (totalSeconds <= 5 * 60) {  //5分钟
                    countdownText.setTextColor(Color.parseColor("#FFBF4A"));
                }
                countdownMinutes = totalSeconds / 60;  //分钟
                countdownSeconds = totalSeconds % 60;  //秒数
                countdownText.setText( //总分钟、秒数 求出单独的
                        "剩余时间 " + (countdownMinutes < 10 ? ("0" + countdownMinutes) : countdownMinutes)
                                + ":"
                                + (countdownSeconds < 10 ? ("0" + countdownSeconds) : countdownSeconds));
            }

            @Override
            public void onFinish() {
                // When the countdown finishes, only types other than 13 close the call; a chatType
                // 13 call keeps going.
                if (chatType != 13) {
                    ToastUtils2.show(ChatPatVideoActivity.this, serviceEndedMsg);
                    endVideoCall();
                }
            }
        };
        countDownTimer.start();
    }



    /**
     * Receives TRTC room callbacks and routes remote user arrivals, departures and media
     * availability into the activity's window handling.
     */
    private class CloudListener extends TRTCCloudListener {
        private WeakReference<ChatPatVideoActivity> activityRef;

        public CloudListener(ChatPatVideoActivity activity) {
            activityRef = new WeakReference<ChatPatVideoActivity>(activity);
        }

        @Override
        public void onEnterRoom(long result) {
            super.onEnterRoom(result);
        }

        @Override
        public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
            ChatPatVideoActivity activity = activityRef.get();
            if (activity != null) {
                Toast.makeText(activity, "onError: " + errorMsg + "[" + errorCode + "]", Toast.LENGTH_SHORT).show();
                // Only these two error codes tear down the overlay and the room; any other error
                // only shows the toast.
                if (errorCode == -3301 || errorCode == -3318) {
                    if (floatView != null) {
                        removeFloatWindow();
                    }
                    activity.exitTrtcRoom();
                }
            }
        }

        @Override
        public void onExitRoom(int reason) {
            super.onExitRoom(reason);
        }

        @Override
        public void onRemoteUserEnterRoom(final String userId) {
            super.onRemoteUserEnterRoom(userId);
            onRemoteVideoChanged(userId, true);
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            super.onRemoteUserLeaveRoom(userId, reason);

            onRemoteVideoChanged(userId, false);

        }


        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            // The state is stored before the checks, so bindRemoteUserInfo can read it even for
            // users whose window has not been bound yet.
            remoteVideoStates.put(userId, available);
            // Video published under the local id means the same account is active on another
            // client, so the call ends.
            if (available && userId.equals(sigVO.userId)) {
                ToastUtils.showShort("已在电脑端医生云上登录");
                endVideoCall();
                return;
            }
            // Unavailable video pauses the user's view and available video resumes it.
            toggleRemoteView(userId, !available);
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            super.onUserAudioAvailable(userId, available);
            updateRemoteAudio(userId, !available);
            String[] strings = userId.split("_");
            if (strings != null && strings.length == 3) {
                String newUserId = "";
                for (int i = 0; i < strings.length; i++) {
                    if (i == 0) {
                        newUserId += strings[i];
                    } else if (i == 1) {
                        newUserId += "_" + idPrefix + strings[i];
                    } else {
                        newUserId += "_" + strings[i];
                    }
                }
                updateRemoteAudio(newUserId, !available);
            }
        }
    }

    /**
     * Set by enterTrtcRoom; loadVideoDetail starts a countdown only once it is true.
     */
    private boolean timerStarted;


    /**
     * 通知患者视频已发起
     */
    private void requestStartVideoNotify() {
        // The response is not read, so the outcome of the notify request has no effect on the
        // call.
        LYHStartVideoNotifyPatRequest request = new LYHStartVideoNotifyPatRequest();
        request.head = AppNavigator.getHead();
        request.id = roomId;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int errCode, String msg, JSONObject headers) {

            }
        });
    }


    private void requestTxVideoSign() {
        // Gets the room signature for this room and chat type. Only a response with errCode 0 and
        // ack 0 stores sigVO, and the room is entered only if the activity is still alive; any
        // other result leaves the screen outside the room.
        LYHGetTxVideoSignRequest request = new LYHGetTxVideoSignRequest();
        request.head = AppNavigator.getHead();
        request.id = roomId;
        request.sourceType = chatType;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int errCode, String msg, JSONObject headers) {
                if (errCode == 0) {
                    LYHGetTxVideoSignResponse response = JSON.parseObject(msg, LYHGetTxVideoSignResponse.class);
                    if (response != null) {
                        if (response.responseStatus != null && response.responseStatus.ack != null && response.responseStatus.ack.intValue() == 0) {
                            sigVO = response.sigVO;
                            if (isActivityAlive()) {
                                enterTrtcRoom();
                            }
                        }
                    }
                }
            }
        });
    }

    private void requestVideoMix() {
        LYHTXVideoMixRequest request = new LYHTXVideoMixRequest();
        request.head = AppNavigator.getHead();
        request.id = roomId;
        request.sourceType = chatType;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int errCode, String msg, JSONObject headers) {

            }
        });
    }

    /**
     * 结束
     */
    private void endVideoCall() {
        // Common exit for hang-up, timeouts, server end events and detection of a duplicate login.
        // Resets the launch counter, leaves the room, removes the overlay, stops the countdown and
        // finishes if the activity is still alive. Each step checks its own state, so a second
        // call does nothing more.
        AppConfig.launchCount = 0;
        exitTrtcRoom();
        if (floatView != null) {
            removeFloatWindow();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (isActivityAlive()) {
            finish();
        }
    }


    /**
     * EventBus delivers onEventMainThread handlers on the main thread for objects registered with
     * it; this one ends the call when the patient ends it.
     */
    public void onEventMainThread(PatientEndVideoEvent event) {
        endVideoCall();
    }

    /**
     * For chatType 13, a change to the local user's profile refreshes the local window with fresh
     * server data plus the stored avatar, and the chat dialog is asked to send a change message
     * for the local id.
     */
    public void onEventMainThread(UserInfoChangeEvent event) {
        if (chatType != 13) {
            return;
        }
        if (layoutManager == null) {
            return;
        }
        if (sigVO == null || StringUtils.isEmpty(sigVO.userId)) {
            return;
        }
        TRTCVideoLayout layout = layoutManager.findCloudViewView(sigVO.userId);
        if (layout != null) {
            requestUserInfo(sigVO.userId, response -> {
                refreshLayoutUserInfoWithAvatar(layout, response);
            });
        }
        if (chatDialog != null) {
            //发送userId变化的消息
            chatDialog.sendUserInfoChangeMsg(sigVO.userId);
        }
    }

    /**
     * 接收用户信息修改事件
     *
     * @param event
     */
    public void onEventMainThread(IhUserInfoChangeEvent event) {
        // Refreshes the window of the user named in the event with server data. The window is
        // looked up before the request; if it is null, refreshLayoutUserInfo drops the result.
        if (layoutManager == null) {
            return;
        }
        if (event == null || StringUtils.isEmpty(event.userId)) {
            return;
        }
        String remoteUserId = event.userId;
        TRTCVideoLayout layout = layoutManager.findCloudViewView(remoteUserId);
        requestUserInfo(remoteUserId, response -> {
            refreshLayoutUserInfo(layout, response);
        });
    }

    /**
     * 刷新图层信息
     *
     * @param layout
     * @param response
     */
    private void refreshLayoutUserInfo(TRTCVideoLayout layout, LYHMultiVideoUserInfoResponse response) {
        // Small windows (type 2) get the info in their small form, and the big window (type 1)
        // also updates the name line. The no-video state is applied again afterwards, since new
        // user info can replace the muted placeholder.
        if (!AppNavigator.isActivityExist(this)) {
            return;
        }
        if (layout == null) {
            return;
        }

        layout.setUserInfo(response, layout.getWindowType() == 2);
        if (layout.getWindowType() == 1) {
            updateBigWindowText(response);
        }
        //替换过图片以后 可能需要重新暂停
        if (layout.isVideoMute()) {
            layout.onWindowNoVideo(true, layout.getWindowType());
        }


    }

    /**
     * 更新图层用户信息，使用本人头像
     *
     * @param layout
     */
    private void refreshLayoutUserInfoWithAvatar(TRTCVideoLayout layout, LYHMultiVideoUserInfoResponse response) {
        // Works like refreshLayoutUserInfo, except that portraitUrl is first replaced by the
        // stored avatar of the signed-in user.
        if (!AppNavigator.isActivityExist(this)) {
            return;
        }
        if (layout == null) {
            return;
        }
        if (PreferenceStore.getUserData() != null && PreferenceStore.getUserData().getBasic() != null) {
            User.Basic basic = PreferenceStore.getUserData().getBasic();
            if (!StringUtils.isEmpty(basic.getUserAvatar())) {
                response.portraitUrl = basic.getUserAvatar().toString();
            }
        }

        layout.setUserInfo(response, layout.getWindowType() == 2);
        if (layout.getWindowType() == 1) {
            updateBigWindowText(response);
        }
        //替换过图片以后 可能需要重新暂停
        if (layout.isVideoMute()) {
            layout.onWindowNoVideo(true, layout.getWindowType());
        }

    }

    /**
     * Applies fetched profile data to a newly added remote window. Ids starting with "visitor" and
     * lacking a name get the visitor label. Patient ids go to the big window, and if the window
     * under the id without idPrefix has audio on, this window and the speaker icon show audio on
     * too. Other users with no video event yet and a muted window get the small no-video look.
     */
    private void bindRemoteUserInfo(TRTCVideoLayout layout, String remoteUserId, LYHMultiVideoUserInfoResponse userInfo) {
        if (!AppNavigator.isActivityExist(this)) {
            return;
        }
        if (layout == null) {
            return;
        }
        if (remoteUserId.startsWith("visitor") && StringUtils.isEmpty(userInfo.userName)) {
            userInfo.userName = "访客";
        }

        boolean isPatient = isPatientUserId(remoteUserId);
        layout.setUserInfo(userInfo, !isPatient);
        layout.setUserIhUserId(remoteUserId);
        if (isPatient) {  //患者大窗口
            layoutManager.makeFullVideoView(remoteUserId);
            // Removing "_" plus idPrefix turns "a_1500142" into "a_42", the form without the
            // prefix.
            TRTCVideoLayout patLayout = layoutManager.findCloudViewView(remoteUserId.replace("_" + idPrefix, "_"));
            if (patLayout != null) {
                if (!patLayout.isAudioMute()) {
                    layout.onWindowNoAudio(false, 1);
                    setSpeakerIcon(false);//只有大窗口显示 开启了语音
                }
            }
        } else if (remoteVideoStates.get(remoteUserId) == null && layout.isVideoMute()) {
            layout.onWindowNoVideo(true, 2);
        }
    }

    /**
     * True when the second underscore-separated part starts with idPrefix; for example,
     * "a_1500142" matches, while "a_42" and ids without an underscore do not.
     */
    private boolean isPatientUserId(String remoteUserId) {
        String[] strings = remoteUserId.split("_");
        return strings != null && strings.length > 1 && !StringUtils.isEmpty(strings[1]) && strings[1].startsWith(idPrefix);
    }


    /**
     * Creates the chat dialog for the group in groupId, points the view model at that group,
     * observes message additions for as long as this activity's lifecycle lasts, and loads the
     * first page.
     */
    private void initChatModule() {
        if (chatStarted) {
            return;
        }
        chatStarted = true;
        chatDialog = new ImChatDialog(this, chatViewModel,
                integer -> onLoadMoreRequested(integer));
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.chatType = ChatInfo.TYPE_GROUP;
        chatInfo.targetId = groupId;
        chatViewModel.setMsgChatInfo(chatInfo);
        msgList = new ArrayList();
        chatViewModel.getMsgAddedType().observe(this, integer -> onMsgAdded(integer));
        loadGroupMsgList(true);
    }

    /**
     * Ignores load-more requests while a load is in progress; onMsgAdded clears loadingTop when
     * data arrives.
     */
    private void onLoadMoreRequested(Integer integer) {
        if (!loadingTop) {
            loadingTop = true;
            loadGroupMsgList(false);
        }
    }

    /**
     * Receives an addition type from the view model: 1 for a page load, 2 for a pushed message,
     * and 3, which also scrolls to the end; 0 or less is ignored. The whole current list is copied
     * into msgList and the dialog. The first load and types 2 and 3 scroll to the last entry,
     * while later page loads scroll to destIndex.
     */
    private void onMsgAdded(Integer integer) {

        if (integer <= 0) {
            return;
        }
        ArrayList list;
        int lastSize;
        int destIndex;
        chatDialog.setIsStartLoadTop(true);
        list = getGroupMsgs();
        if (list == null) {
            return;
        }
        lastSize = msgList.size();
        // destIndex is the number of entries added; going from 20 to 23 messages gives 3.
        destIndex = list.size() - lastSize;
        boolean firstLoad = msgList.size() == 0;
        if (integer == 2) {
            if (chatDialog != null && !chatDialog.isShowing()) {
                // With the dialog hidden, the newest destIndex entries count as unread unless they
                // are String items; going from 20 to 23 entries checks indices 22, 21 and 20.
                for (int i = list.size() - 1; i >= list.size() - destIndex; i--) {
                    if (!(list.get(i) instanceof String)) {
                        unreadCount++;
                    }
                }
                if (unreadCount > 0) {
                    // More than nine unread messages show as "9+".
                    if (unreadCount > 9) {
                        unreadMsgCountView.setText("9+");
                    } else {
                        unreadMsgCountView.setText(Integer.toString(unreadCount));
                    }
                    unreadMsgCountView.setVisibility(View.VISIBLE);
                }
            }
        }
        msgList.clear();
        msgList.addAll(list);
        chatDialog.setDataList(msgList);
        loadingTop = false;
        if (integer == 1) {
            if (firstLoad) {
                chatDialog.smoothToLastPos();
            } else {
                chatDialog.smoothDestIndex(destIndex);
            }
        } else if (integer == 2 || integer == 3) {
            chatDialog.smoothToLastPos();
        }
    }

    /**
     * 获取问诊信息
     */
    private void loadConsultationInfo() {
        // Requests the chatType 13 consultation for this room; onConsultationLoaded handles the
        // response.
        if (roomId <= 0) {
            return;
        }
        LYHChatPatientConsRequest request = new LYHChatPatientConsRequest();
        request.head = AppNavigator.getHead(this);
        request.id = roomId;
        HttpsRequestUtils.postJson(request, (errCode, msg, headers) -> onConsultationLoaded(errCode, msg, headers));
    }

    /**
     * On success, stores the group id and ends the call when the consultation status is 4.
     * Otherwise it clears the countdown text and starts the chat once. Responses without errCode
     * 0, ack 0 and an object are ignored.
     */
    private void onConsultationLoaded(int errCode, String msg, JSONObject headers) {
        if (errCode == 0) {
            LYHGetMultiVideoResponse response = JSON.parseObject(msg, LYHGetMultiVideoResponse.class);
            if (response != null) {
                if (response.responseStatus != null && response.responseStatus.ack != null && response.responseStatus.ack.intValue() == 0) {
                    if (response.object != null) {
                        groupId = response.object.groupId;
                        if (response.object.consultation != null && response.object.consultation.status == 4) {
                            ToastUtils2.show(this, "已结束");
                            endVideoCall();
                            return;
                        }
                        countdownText.setText("");
                        initChatModule();
                    }
                }
            }
        }
    }

    /**
     * Returns the view model's current list as is, which can be null before anything has loaded.
     */
    private ArrayList getGroupMsgs() {
        ArrayList list = (ArrayList) chatViewModel.getGroupMsgList().getValue();
        return list;
    }

    /**
     * False once finishing has started or the activity is destroyed; it guards the delayed and
     * asynchronous work.
     */
    private boolean isActivityAlive() {
        return !this.isFinishing() && !isDestroyed();
    }

    /**
     * Loads 20 messages for this room: refresh true for the first page, false to page back to
     * older ones.
     */
    private void loadGroupMsgList(Boolean refresh) {
        chatViewModel.loadQueryGroupListByNet(roomId, chatType, 20, refresh);
    }



    /**
     * Returns the second underscore-separated part of the local id, for example "88" for
     * "doctor_88", or an empty string when sigVO is null or has no such part. It keys the
     * swipe-guide flag per account.
     */
    private String getPatientIdSuffix() {
        if (sigVO != null && !StringUtils.isEmpty(sigVO.userId) && sigVO.userId.split("_").length > 1 && !StringUtils.isEmpty(sigVO.userId.split("_")[1])) {
            return sigVO.userId.split("_")[1];
        }
        return "";
    }

    /**
     * A network error (errCode not 0) still calls back, with an empty response marked ack 0, so
     * windows get bound without profile data. A reply that parses but has a non-zero ack gets no
     * callback at all.
     */
    private static void handleUserInfoResponse(app.callback.ResultCallback<LYHMultiVideoUserInfoResponse> callback, int errCode, String errMsg, JSONObject responseHeader) {
        if (errCode == 0) {
            LYHMultiVideoUserInfoResponse tmpResponse = JSON.parseObject(errMsg, LYHMultiVideoUserInfoResponse.class);
            if (tmpResponse != null) {
                if (tmpResponse.responseStatus != null && tmpResponse.responseStatus.ack != null && tmpResponse.responseStatus.ack.intValue() == 0) {
                    if (callback != null) {
                        callback.onCall(tmpResponse);
                    }
                }
            }
        } else {
            if (callback != null) {
                LYHMultiVideoUserInfoResponse tmpResponse = new LYHMultiVideoUserInfoResponse();
                tmpResponse.responseStatus = new LYHResponseStatusType();
                tmpResponse.responseStatus.ack = 0;
                callback.onCall(tmpResponse);
            }
        }
    }

    /**
     * 获取远端用户信息
     *
     * @param resultCallback
     */
    private void requestUserInfo(String remoteUserId, app.callback.ResultCallback<LYHMultiVideoUserInfoResponse> resultCallback) {
        // Asks the server for a room user's profile. The id needs a numeric second part: the first
        // part is sent as the user type and the second as the id with idPrefix stripped. For
        // example, "a_1500142" sends type "a" and id 42, and "a_42" also sends 42. Ids that fail
        // these checks get no callback.
        if (StringUtils.isEmpty(remoteUserId)) {
            return;
        }
        String[] strings = remoteUserId.split("_");
        if (strings == null || strings.length <= 1 || !AppNavigator.isInteger(strings[1])) {
            return;
        }
        LYHMultiVideoUserInfoRequest request = new LYHMultiVideoUserInfoRequest();
        request.head = AppNavigator.getHead();
        request.userType = strings[0];
        if (strings[1].startsWith(idPrefix)) {
            request.userId = Long.parseLong(strings[1].substring(idPrefix.length())) ;
        } else {
            request.userId = Long.parseLong(strings[1]) ;
        }

        request.serviceId = roomId;
        request.serviceType = chatType;
        HttpsRequestUtils.postJson(request, (errCode, errMsg, responseHeader) -> {
            handleUserInfoResponse(resultCallback, errCode, errMsg, responseHeader);
        });

    }


    /**
     * Passes new IM messages for this activity's group to the view model as addition type 2, which
     * onMsgAdded counts as unread when the chat is hidden. Messages that arrive before groupId is
     * known are dropped.
     */
    public void onEventMainThread(NewMsgEvent event) {
        if (event == null || event.msg == null || event.msg.getGroupId() == null) {
            return;
        }
        if (StringUtils.isEmpty(groupId)) {
            return;
        }
        if (!event.msg.getGroupId().equals(groupId)) {
            return;
        }
        chatViewModel.pushNewGroupMsg(event.msg, 2, IMServiceType.MultiVideoService.getType());
    }

    /**
     * After a 200 ms delay, moves to the background with the overlay if overlay permission is
     * granted (checked from M on). Otherwise, and always below M, it posts an in-call notification
     * whose tap reopens this activity.
     */
    public void onEventMainThread(GoHomeEvent event) {
        layoutManager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.canDrawOverlays(ChatPatVideoActivity.this)) {
                        moveToBackground();
                        return;
                    }
                }
                Notification.Builder builder = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String channelId = "service_channel";
                    builder = new Notification.Builder(ChatPatVideoActivity.this, channelId);
                } else {
                    builder = new Notification.Builder(ChatPatVideoActivity.this);
                }

                //点击打开视频页面
                Intent intent = new Intent(ChatPatVideoActivity.this, ChatPatVideoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The PendingIntent is kept in the field; cancelNotification removes the
                // notification by mNotificationId.
                pendingIntent = PendingIntent.getActivity(ChatPatVideoActivity.this, 0, intent, PendingIntent.FLAG_IMMUTABLE, AppNavigator.getLaunchActivityPendingIntentBundle());
                builder.setSmallIcon(R.drawable.ic_logo_app)
                        .setWhen(System.currentTimeMillis())
                        .setContentText("视频中")
                        .setContentIntent(pendingIntent);
                Notification notification = builder.build();

                // notificationManager is set only here, so cancelNotification does nothing until a
                // notification has been posted.
                notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.notify(mNotificationId, notification);
            }
        }, 200);
    }

    private void cancelNotification() {
        if (notificationManager != null) {
            int notificationId = mNotificationId;
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * Shows the service-ended message and ends the call, unless the activity is already finishing.
     */
    public void onEventMainThread(CloseVideoEvent event) {
        if (isActivityAlive()) {
            ToastUtils2.showGravity(this, serviceEndedMsg, Gravity.CENTER);
            endVideoCall();
        }
    }



    /**
     * Handles host commands, which apply only when toUser equals the numeric second part of the
     * local id. operateType 1 asks the user to turn a device on, with source 1 meaning video and
     * source 2 audio, and does nothing if that device is already on. operateType 2 turns the
     * device off and shows a toast.
     */
    public void onEventMainThread(OperateVideoAudioEvent event) {
        if (sigVO == null || StringUtils.isEmpty(sigVO.userId)) {
            return;
        }
        String[] strings = sigVO.userId.split("_");
        if (event == null || event.sourceType <= 0 || StringUtils.isEmpty(event.toUser) || strings == null || strings.length <= 1 || !AppNavigator.isInteger(strings[1]) || !TextUtils.equals(event.toUser, strings[1])) {
            return;
        }
        if (event.operateType == 1) {
            String message = "";
            String okStr = "确定";
            String cancelStr = "取消";
            if (event.sourceType == 1) {
                if (!cameraOff) {
                    return;
                }
                message = "视频";
                okStr = "开启视频";
                cancelStr = "保持关闭";
            } else if (event.sourceType == 2) {
                if (!audioMuted) {
                    return;
                }
                message = "语音";
                okStr = "解除禁音";
                cancelStr = "保持禁音";
            }

            // An earlier invitation still on screen is dismissed, so only the newest one is shown.
            if (muteDialog != null && muteDialog.isShowing()) {
                muteDialog.dismiss();
            }
            muteDialog = new AlertDialog.Builder(ChatPatVideoActivity.this).setMessage("主持人邀请您开启" + message)
                    .setPositiveButton(okStr, new DialogInterface.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The change is applied only when the user confirms; the cancel button
                            // leaves the device off.
                            if (event.sourceType == 1) {
                                setCameraMuted(false);
                            } else if (event.sourceType == 2) {
                                setAudioMuted(false);
                            }
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    }).setNegativeButton(cancelStr, null).show();
        } else if (event.operateType == 2) {
            if (event.sourceType == 1) {
                ToastUtils2.showGravity(this, "主持人已将您的视频关闭", Gravity.CENTER);
                setCameraMuted(true);
            } else if (event.sourceType == 2) {
                ToastUtils2.showGravity(this, "主持人已将您的音频关闭", Gravity.CENTER);
                setAudioMuted(true);
            }
        }
    }

}
