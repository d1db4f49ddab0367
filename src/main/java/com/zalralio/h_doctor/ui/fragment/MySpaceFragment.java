/*
 * Builds and keeps current the "mine" tab: the profile header, the counts row for posts, follows,
 * fans and member level, wallet and credit figures, certificate and medal hints, an ad banner, and
 * shortcuts to many other screens. When the tab is unhidden or resumes unhidden, updateLoginState
 * calls refreshAll. refreshAll renders the User cached in PreferenceStore at once and starts
 * several independent HTTP requests, each of whose callbacks updates its own views. Most click
 * branches check AppConfig.versionCode and open the login flow when it is 0. Analytics stay time
 * is accumulated across onHiddenChanged, onPause and onResume, and the bottom-tab red dot comes
 * from comparing server timestamps with ones saved in PreferenceStore.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.IntegrationEvent;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.constant.PageSource;
import com.zalralio.h_doctor.constant.PageSourceHelper;
import com.zalralio.h_doctor.constant.PreferenceKeys;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.data.user.UserMessenger;
import com.zalralio.h_doctor.dialog.NavNewMedalDialog;
import com.zalralio.h_doctor.ktx.sensors.ad.SAAdItem;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.models.LYHGetGrowthStatusRequest;
import com.zalralio.h_doctor.models.LYHGetGrowthStatusResponse;
import com.zalralio.h_doctor.models.LYHGetMyNewMedalRequest;
import com.zalralio.h_doctor.models.LYHGetMyNewMedalResponse;
import com.zalralio.h_doctor.models.LYHGetMyPayLeftAmountResponse;
import com.zalralio.h_doctor.models.LYHGetUserAd;
import com.zalralio.h_doctor.models.LYHGetUserDynamicCountRequest;
import com.zalralio.h_doctor.models.LYHGetUserDynamicCountResponse;
import com.zalralio.h_doctor.models.LYHInvitePeopleRequest;
import com.zalralio.h_doctor.models.LYHInvitePeopleResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHScoreListRequest;
import com.zalralio.h_doctor.models.LYHScoreListResponse;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHUpdateUserTypeRequest;
import com.zalralio.h_doctor.models.LYHUpdateUserTypeResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.CreditMallActivity;
import com.zalralio.h_doctor.ui.EnterpDoctorListActivity;
import com.zalralio.h_doctor.ui.MyCollectionsActivity;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.ui.QRCodeActivity;
import com.zalralio.h_doctor.ui.ReadingHistoryActivity;
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkModuleStatusRequest;
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkModuleStatusResponse;
import com.zalralio.h_doctor.ui.mine.MyHomePageActivity;
import com.zalralio.h_doctor.ui.mvvm.viewmodels.WalletViewModel;
import com.zalralio.h_doctor.ui.newui.MemberCenterActivity;
import com.zalralio.h_doctor.ui.set.SettingActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.GsonUtils;
import com.zalralio.h_doctor.util.HandleUrl;
import com.zalralio.h_doctor.util.SharedPreferencesUtil;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.AnswerTipUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.CircleImageView;
import com.zalralio.h_doctor.view.ProfessionDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

import app.feedback.FeedBackLauncher;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 个人信息 Tab 页
 */
public class MySpaceFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Serves as the Umeng page name, as the tag on the requests cancelled in onDestroy, and as the
     * key NaviActivity uses to show or hide this tab's red dot.
     */
    public static final String TAG = "MySpaceFragment";
    //医生主页的入口
    private RelativeLayout doctorHomeLayout;
    //企业人士的医生列表的入口
    private RelativeLayout enterpriseListLayout;

    /**
     * The counts row: loadDynamicCount fills the first three and loadGrowthStatus fills the level,
     * each at sp_16, while the logged-out layout resets all four to the placeholder "一" at sp_11.
     */
    private LinearLayout recentInfoLayout, concernLayout, fansLayout, levelLayout;
    private TextView recentInfoText, concernCountText, fansCountText, levelText;
    //个人信息页面顶部
    private RelativeLayout personInfoLayout;
    private CircleImageView avatarImage;
    private TextView nameText, editInfoText;
    /**
     * Filled in order from getUserAchievements in updateUserInfo; with fewer than three entries
     * the trailing icons are hidden.
     */
    private ImageView verifyStatusImage, columnStatusImage, under35Image;
    //底部
    private RelativeLayout qrLayout, qrNoDoctorLayout, feedbackLayout, settingLayout;
    private FrameLayout walletLayout, inviteLayout;
    private TextView inviteText;
    /**
     * Small hint texts beside the shortcut rows; updateLoginState shows them when versionCode is 1
     * and hides and clears them otherwise.
     */
    private TextView creditInfoText, certCountText, answerTipText, courseTipText, medalTipText;
    /**
     * Red dots on the credit mall and certificate rows, driven by hasNewGoods and hasNewCert.
     */
    private View creditTipView, certTipView;
    /**
     * noVerifyView and verifiedAllView are alternative layouts for the verification row, and the
     * code shows one and hides the other; hospitalServiceView appears only after loadAuthStatus
     * gets a reply.
     */
    private View noVerifyView, verifiedAllView, hospitalServiceView;

    /**
     * verifyText is re-pointed to the tv_my_verify inside whichever verification layout is
     * currently visible, so text set on it lands in the shown layout.
     */
    private TextView walletText, verifyText, hospitalServiceStatusText;
    /**
     * Last release time from loadDynamicCount; clicking the credit mall stores it so that the
     * equality check hides the dot until the server sends a different value.
     */
    private long newGoodsReleaseTime;
    private boolean hasNewGoods;
    /**
     * Compared with the stored REDDOT_CERT_KEY value; the certificate dot shows only when the
     * stored time is smaller.
     */
    private long newCertPubTime;
    private boolean hasNewCert;
    private View answerTipView;
    private CardView bannerCard;
    private ImageView newUserBanner;

    private SmartRefreshLayout refreshLayout;
    private NestedScrollView scrollView;

    /**
     * Static, so it is shared by all instances; handleInvitePeopleResult overwrites it on every
     * successful HTTP reply, before it checks the status and URL.
     */
    public static LYHInvitePeopleResponse invitePeopleResponse;
    private boolean hasBeenShown;
    /**
     * Each entry is disposed in onDestroy.
     */
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * Empty when no banner is loaded; trackBannerExposure and the banner click both check it
     * before doing anything.
     */
    private String bannerRedirectUrl;
    /**
     * When non-empty, a banner click passes a page source built from a fixed prefix plus this id.
     */
    private String bannerAdId;
    /**
     * True from an unhide until the next hide; it gates banner exposure, pause timing and the
     * stay-duration report.
     */
    private boolean pageVisible = false;

    /**
     * Stay timing: enterTime is set on unhide, and stayDuration collects the time spent paused so
     * it can be subtracted. Example: unhide at 0 s, pause at 10 s, resume at 40 s (stayDuration 30
     * s), hide at 70 s; the reported value is (70 − 0 − 30) = 40 s.
     */
    private long enterTime;
    private long stayDuration;
    /**
     * Time of the last onPause while visible; reset to 0 after each report, so onResume adds
     * nothing until another pause is recorded.
     */
    private long pauseTime;
    private HashMap<String, String> trackParams;

    /**
     * Obtained in onCreate with the application as owner, and observed in onViewCreated for user
     * updates.
     */
    private UserMessenger userMessenger;
    /**
     * Latest user snapshot read from PreferenceStore; updateUserInfo and several click branches
     * refresh it, and the settings click reads it for the userType extra.
     */
    private User user;

    /**
     * 追踪Banner位置曝光
     */
    private void trackBannerExposure() {
        // Fires only when a banner URL is loaded and the tab is visible. handleUserAdResult does
        // not call this, so a banner that loads while the tab is already visible is first reported
        // on the next unhide.
        if (!TextUtils.isEmpty(bannerRedirectUrl) && pageVisible) {
            SAAdItem saAdItem = new SAAdItem();
            saAdItem.rank = 1;
            saAdItem.adTitle = "";
            saAdItem.adLocation = "我的";
            saAdItem.contentId = "";
            saAdItem.adType = "banner";
            // The redirect URL goes into contentType, with the same field values as the click item
            // built in onClick, so exposure and click events describe the same ad.
            saAdItem.contentType = bannerRedirectUrl;
            SensorsTrackFacade.getInstance().trackAdShow(saAdItem);
        }
    }

    /**
     * Queries the module open status and shows it in the hospital service row; updateUserInfo
     * calls this only for user type 1.
     */
    private void loadAuthStatus() {
        DoctorWorkModuleStatusRequest request = new DoctorWorkModuleStatusRequest();
        request.head = AppNavigator.getHead();

        // 互联网医院开通状态
        request.code = "lhlwyy";

        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int reqCode, String resStr, JSONObject resObj) {
                // The reply can arrive after the fragment is detached, and getResources would then
                // throw, so detached callbacks are dropped.
                if (!isAdded()) {
                    return;
                }
                if (reqCode == 0) {
                    DoctorWorkModuleStatusResponse response = JSON.parseObject(resStr, DoctorWorkModuleStatusResponse.class);
                    // Only an ack of 0 changes the text: statuses 0, 1 and 3 are shown in red and
                    // 2 in green, while any other status leaves the previous text in place.
                    if (response != null && response.responseStatus.ack.intValue() == 0) {
                        int stat = response.openStatus;
                        switch (stat) {
                            case 0://未开通
                                hospitalServiceStatusText.setText("未认证");
                                hospitalServiceStatusText.setTextColor(getResources().getColor(R.color.red));
                                break;
                            case 1://待审核
                                hospitalServiceStatusText.setText("待审核");
                                hospitalServiceStatusText.setTextColor(getResources().getColor(R.color.red));
                                break;
                            case 2://已开通
                                hospitalServiceStatusText.setText("已认证");
                                hospitalServiceStatusText.setTextColor(Color.parseColor("#31cb82"));
                                break;
                            case 3://被驳回
                                hospitalServiceStatusText.setText("认证被拒");
                                hospitalServiceStatusText.setTextColor(getResources().getColor(R.color.red));
                                break;
                        }
                    }
                    // Runs whenever the HTTP code is 0, even if parsing gave null or the ack was
                    // non-zero, so the row can appear with its old text.
                    hospitalServiceView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the onEventMainThread handlers
        // receive events for the whole fragment life, including while the tab is hidden.
        EventBus.getDefault().register(this);
        if (getContext() != null) {
            // If no context is attached at this point, userMessenger stays null, and onViewCreated
            // dereferences it to observe user updates.
            userMessenger = getOwnerViewModel((HDoctorApplication) getContext().getApplicationContext(), UserMessenger.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_personal_information, container, false);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the requests sent through postJsonWithTag under TAG: score list, invite info and
        // user type update. The postJson requests are not tagged, and their callbacks check
        // isAdded themselves.
        HttpsRequestUtils.cancelRequestWithTag(TAG);
        EventBus.getDefault().unregister(this);
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
    }

    /**
     * A credits change reloads only the score, which updates creditInfoText and
     * AppConfig.sequenceId.
     */
    public void onEventMainThread(IntegrationEvent integrationEvent) {
        getScoreListRequest();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Records a show event on every unhide, including repeated ones.
        if (!hidden) {
            BuryUtils.aliBuryWithPlan(AnalyticsEvents.mineShow);
        }

        if (!hasBeenShown && !hidden) {
            hasBeenShown = true;
        }

        // On unhide, a full refresh with forceRefresh true clears the bottom-tab dot once
        // loadDynamicCount succeeds; timing and banner exposure start only after the refresh has
        // begun.
        if (!hidden) {
            updateLoginState(true);
            enterTime = System.currentTimeMillis();
            pageVisible = true;
            trackBannerExposure();
        } else if (pageVisible) {
            pageVisible = false;
            trackParams = new HashMap<>();
            // Subtracts the paused time from the wall-clock span and sends whole seconds. If the
            // paused time is greater than or equal to the span, the value sent is "0". Example: a
            // 65 000 ms span with 5 000 ms paused gives "60".
            if (System.currentTimeMillis() - enterTime > stayDuration) {
                trackParams.put(AnalyticsEvents.usageTimeKey, "" + (System.currentTimeMillis() - enterTime - stayDuration) / 1000);
            } else {
                trackParams.put(AnalyticsEvents.usageTimeKey, "0");
            }
            // Cleared so the next visit starts its own accumulation.
            stayDuration = 0;
            pauseTime = 0;
            BuryUtils.aliBury(AnalyticsEvents.mineUsageDuration, trackParams);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records the pause only while visible, so pauses that happen while another tab is shown
        // do not add to stayDuration.
        if (pageVisible) {
            pauseTime = System.currentTimeMillis();
        }
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Adds the time between the last pause and now; the pauseTime > 0 check skips resumes that
        // have no recorded pause, such as the first one.
        if (pageVisible && pauseTime > 0) {
            stayDuration += System.currentTimeMillis() - pauseTime;
        }
        // isHidden() is true while another tab covers this one, so a resume in the background
        // neither refreshes data nor starts a Umeng page.
        if (!isHidden()) {
            updateLoginState(true);
            MobclickAgent.onPageStart(TAG);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds every view and routes most clicks to onClick, which dispatches on the view id; the
        // callbacks and refresh code below assume these fields are set.
        refreshLayout = view.findViewById(R.id.load_more_list_view_ptr_frame);
        scrollView = view.findViewById(R.id.container);
        //个人信息页面顶部
        personInfoLayout = view.findViewById(R.id.rl_person_information);
        avatarImage = view.findViewById(R.id.im_person);
        nameText = view.findViewById(R.id.tv_name);
        editInfoText = view.findViewById(R.id.tv_editinfo);
        verifyStatusImage = view.findViewById(R.id.im_verify_status);
        columnStatusImage = view.findViewById(R.id.im_column_status);
        under35Image = view.findViewById(R.id.im_under_35);
        //动态、关注、粉丝、等级
        recentInfoLayout = view.findViewById(R.id.ll_recent_info);
        recentInfoText = view.findViewById(R.id.tv_recent_info);
        concernLayout = view.findViewById(R.id.ll_myconcern);
        concernCountText = view.findViewById(R.id.tv_myconcern);
        fansLayout = view.findViewById(R.id.ll_myfans);
        fansCountText = view.findViewById(R.id.tv_myfans);
        levelLayout = view.findViewById(R.id.ll_mylevel);
        levelText = view.findViewById(R.id.tv_mylevel);
        certCountText = view.findViewById(R.id.tv_cert_tip);

        recentInfoLayout.setOnClickListener(this);
        concernLayout.setOnClickListener(this);
        fansLayout.setOnClickListener(this);
        levelLayout.setOnClickListener(this);

        //积分商城  答题中心 我的课程 我的证书 我的收藏 我的阅读 我的勋章
        view.findViewById(R.id.rl_my_creditmall).setOnClickListener(this);

        view.findViewById(R.id.rl_my_answerqcenter).setOnClickListener(this);
        view.findViewById(R.id.rl_mycourse).setOnClickListener(this);
        view.findViewById(R.id.rl_cert).setOnClickListener(this);
        view.findViewById(R.id.rl_collection).setOnClickListener(this);
        view.findViewById(R.id.rl_my_history).setOnClickListener(this);
        view.findViewById(R.id.rl_mymedal).setOnClickListener(this);
        creditInfoText = view.findViewById(R.id.tv_mycreditinfo_tip);
        answerTipText = view.findViewById(R.id.tv_answerq_tip);
        courseTipText = view.findViewById(R.id.tv_mycourse_tip);
        creditTipView = view.findViewById(R.id.view_mycreditinfo_tip);
        answerTipView = view.findViewById(R.id.view_answerq_tip);
        certTipView = view.findViewById(R.id.view_mycert_tip);
        medalTipText = view.findViewById(R.id.tv_mymedal_tip);

        // banner
        bannerCard = view.findViewById(R.id.cardview_banner);
        bannerCard.setOnClickListener(this);
        newUserBanner = view.findViewById(R.id.im_new_user_banner);
        // 动态设置banner卡片宽度
        int screenWidth = DisplayUtils.getScreenWidth(getActivity());
        // Copies the existing width and height and margins into LinearLayout params; gravity and
        // bottomMargin take effect only if the card's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(bannerCard.getLayoutParams());
        layoutParams.width = (int) (screenWidth * 0.8);
        layoutParams.height = (int) (layoutParams.width * 0.167);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.bottomMargin = DisplayUtils.dpToPx(25);
        bannerCard.setLayoutParams(layoutParams);
        bannerCard.setRadius(layoutParams.height / 2);

        //钱包
        walletLayout = view.findViewById(R.id.fl_wallet);

        //认证 未认证：include，已验证：verifiedAll
        noVerifyView = view.findViewById(R.id.include_verify_noverify_nodoctor);
        verifiedAllView = view.findViewById(R.id.include_verify_verifiedall_noVerifyDoctor);
        noVerifyView.setOnClickListener(this);
        verifiedAllView.setOnClickListener(this);
        verifyText = view.findViewById(R.id.tv_my_verify);

        // 互联网医院服务设置
        hospitalServiceView = view.findViewById(R.id.fl_hospital_servicesetting);
        hospitalServiceStatusText = view.findViewById(R.id.tv_hospital_service_status);
        hospitalServiceView.setOnClickListener(this);

        //医生主页的入口
        doctorHomeLayout = view.findViewById(R.id.rl_doctor_homepage);
        doctorHomeLayout.setOnClickListener(this);

        //企业人士的医生列表的入口
        enterpriseListLayout = view.findViewById(R.id.rl_enterprise_doctorlist);
        enterpriseListLayout.setOnClickListener(this);

        //我的二维码
        qrLayout = view.findViewById(R.id.rl_qr);
        qrNoDoctorLayout = view.findViewById(R.id.rl_qr_nodoctor);

        //底部：邀请好友、反馈、设置、钱包
        inviteLayout = view.findViewById(R.id.fl_invite);
        inviteText = view.findViewById(R.id.tv_invite);
        feedbackLayout = view.findViewById(R.id.rl_feedback);
        settingLayout = view.findViewById(R.id.rl_set);
        walletText = view.findViewById(R.id.tv_wallet_num);

        qrLayout.setOnClickListener(this);
        qrNoDoctorLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        personInfoLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);
        // The wallet row has its own handler with a stricter login check (versionCode == 1) than
        // the != 0 check used in onClick.
        walletLayout.setOnClickListener((View view1) -> onWalletClick(view1));

        // Pull-to-refresh calls refreshAll(false), so the red dot is recalculated from stored
        // timestamps instead of being cleared.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> onRefresh(refreshLayout1));
        // Bound to the view lifecycle, so the observer stops when the view is destroyed; every
        // emission re-renders the header.
        userMessenger.getUserResult().observe(getViewLifecycleOwner(), (User userData) -> onUserChanged(userData));
    }

    private void onRefresh(RefreshLayout event) {
        refreshAll(false);
    }

    private void onUserChanged(User userData) {
        // The emitted User is not used; updateUserInfo rereads PreferenceStore, so that store must
        // already hold the new data when the messenger emits.
        updateUserInfo();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Each branch either navigates or opens the login flow. Branches that return early call
        // trackViewOnClick themselves, because the call at the end of the method is skipped on
        // those paths.
        switch (view.getId()) {
            case R.id.cardview_banner: {
                // No banner loaded, so a click on the empty card does nothing beyond click
                // tracking.
                if (StringUtils.isEmpty(bannerRedirectUrl)) {
                    break;
                }
                SAAdItem saAdItem = new SAAdItem();
                saAdItem.rank = 1;
                saAdItem.adTitle = "";
                saAdItem.adLocation = "我的";
                saAdItem.contentId = "";
                saAdItem.adType = "banner";
                saAdItem.contentType = bannerRedirectUrl;
                SensorsTrackFacade.getInstance().trackAdClick(saAdItem);
                // Sets the page source twice: first with the tab and position labels, then from
                // the URL alone.
                AppNavigator.setPageSourceByUrl(bannerRedirectUrl, "我的", "Banner位");
                AppNavigator.setPageSourceByUrl(bannerRedirectUrl);
                if (TextUtils.isEmpty(bannerAdId)) {
                    AppNavigator.handleUrl(bannerRedirectUrl, getActivity());
                } else {
                    // The page source is the fixed prefix followed by the ad id.
                    AppNavigator.handleUrl(bannerRedirectUrl, PageSourceHelper.createPageSource("app_ad_navi_mine_capsule_banner_", bannerAdId), getActivity());
                }
                // The event name is the click event constant followed by the redirect URL, so each
                // URL is counted separately.
                BuryUtils.aliBury(AnalyticsEvents.mineAdClick + bannerRedirectUrl);
                break;
            }
            //积分商城  答题中心 我的课程 我的勋章 我的收藏
            case R.id.rl_my_creditmall:
                if (AppConfig.versionCode != 0) {
                    // Clears the dot now and persists the release time, so the equality check in
                    // loadDynamicCount keeps the dot hidden until the server sends a new time; a
                    // release time of 0 is not stored.
                    hasNewGoods = false;
                    creditTipView.setVisibility(View.GONE);
                    if (newGoodsReleaseTime != 0) {
                        PreferenceStore.setLong(PreferenceKeys.REDDOT_CREDITMALL_KEY, newGoodsReleaseTime);
                    }
                    startActivity(new Intent(getActivity(), CreditMallActivity.class));
                    SensorsTrackFacade.getInstance().trackMineIconClick("积分商城", null);
                    BuryUtils.aliBury(AnalyticsEvents.minePointsMallClick);
                } else {
                    AppNavigator.goLogin(getActivity(), 0, PageSourceHelper.createRegisterLoginBundle("app_navi_mine_quick_navi_mall"));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                break;

            case R.id.rl_my_answerqcenter:
                if (AppConfig.versionCode != 0) {
                    // Stores the current time under the daily-answer dot key before opening the
                    // page.
                    PreferenceStore.setLong(PreferenceKeys.REDDOT_DAILY_ANSWER_KEY, System.currentTimeMillis());
                    // 答题中心
                    AppNavigator.jumpWebDestPage(getContext(), 120, new AppNavigator.UrlCallback() {
                        @Override
                        public void getUrl(String url) {
                            openWebPage(url);
                        }
                    });
                    SensorsTrackFacade.getInstance().trackMineIconClick("答题中心", null);
                    BuryUtils.aliBury(AnalyticsEvents.mineAnswerCenterClick);
                } else {
                    AppNavigator.goLogin(getActivity(), 0, PageSourceHelper.createRegisterLoginBundle("app_navi_mine_quick_navi_answer"));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                break;

            case R.id.rl_mycourse: {
                if (AppConfig.versionCode != 0) {
                    AppNavigator.jumpWebDestPage(getActivity(), 82, null);
                    SensorsTrackFacade.getInstance().trackMineIconClick("我的课程", null);
                } else {
                    AppNavigator.goLogin(getActivity(), 0, PageSourceHelper.createRegisterLoginBundle("app_navi_mine_quick_navi_course"));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                break;
            }
            case R.id.rl_cert: {
                if (AppConfig.versionCode != 0) {
                    hasNewCert = false;
                    certTipView.setVisibility(View.GONE);
                    // Unlike the credit mall, this is stored even when newCertPubTime is 0; the
                    // later >= comparison keeps the certificate dot hidden while the stored value
                    // is at least the server value.
                    PreferenceStore.setLong(PreferenceKeys.REDDOT_CERT_KEY, newCertPubTime);
                    AppNavigator.jumpWebDestPage(getActivity(), 127, null);
                    SensorsTrackFacade.getInstance().trackMineIconClick("我的证书", null);
                    BuryUtils.aliBury(AnalyticsEvents.mineCertificateClick);
                } else {
                    AppNavigator.goLogin(getActivity(), 0,
                            PageSourceHelper.createRegisterLoginBundle("app_navi_mine_quick_navi_certificate"));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                break;
            }
            case R.id.rl_collection: {
                // Recorded before the login check, so logged-out clicks are counted too.
                AppNavigator.setBuriedData(getActivity(), 1, 4, "个人页面点击收藏夹", 2, "MySpaceFragment");
                if (AppConfig.versionCode != 0) {
                    startActivity(new Intent(getActivity(), MyCollectionsActivity.class));
                } else {
                    // Logged out: queues an analytics item with actionType 3, contentType 5 and
                    // target "userInfo" before opening login. The same item is built in several
                    // branches below.
                    LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
                    lyhSetBuriedItem.actionType = 3;
                    lyhSetBuriedItem.currentTime = System.currentTimeMillis();
                    lyhSetBuriedItem.targetObject = "userInfo";
                    lyhSetBuriedItem.params = new ArrayList<>();
                    lyhSetBuriedItem.contentType = 5;
                    AppNavigator.addItem(lyhSetBuriedItem);
                    AppNavigator.goLogin(getActivity(), 0, PageSourceHelper.createRegisterLoginBundle("app_navi_mine_quick_navi_favorites"));
                }
                SensorsTrackFacade.getInstance().trackMineIconClick("我的收藏", null);
                BuryUtils.aliBury(AnalyticsEvents.clickMineFavorite);
                break;
            }
            case R.id.rl_my_history: {
                if (AppConfig.versionCode != 0) {
                    startActivity(new Intent(getActivity(), ReadingHistoryActivity.class));
                } else {
                    LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
                    lyhSetBuriedItem.actionType = 3;
                    lyhSetBuriedItem.currentTime = System.currentTimeMillis();
                    lyhSetBuriedItem.targetObject = "userInfo";
                    lyhSetBuriedItem.params = new ArrayList<>();
                    lyhSetBuriedItem.contentType = 5;
                    AppNavigator.addItem(lyhSetBuriedItem);
                    AppNavigator.goLogin(getActivity(), 0, PageSourceHelper.createRegisterLoginBundle("app_navi_mine_quick_navi_reading"));
                }
                SensorsTrackFacade.getInstance().trackMineIconClick("我的阅读", null);
                BuryUtils.aliBury(AnalyticsEvents.clickMineHistory);
                break;
            }
            case R.id.rl_mymedal: {
                if (AppConfig.versionCode != 0) {
                    AppNavigator.jumpWebDestPage(getActivity(), 98, new AppNavigator.UrlCallback() {
                        @Override
                        public void getUrl(String url) {
                            Intent intent = new Intent(getContext(), NoBottomBarWebActivity.class);
                            // The resolved URL gets "/0" appended, and the top-right label is set
                            // to "分享".
                            intent.putExtra("url", url + "/0");
                            intent.putExtra("noBottomBarRightTopTip", "分享");
                            startActivity(intent);
                            // Tracked inside the callback, so the click is reported only once the
                            // URL is resolved.
                            SensorsTrackFacade.getInstance().trackMineIconClick("我的勋章", null);
                        }
                    });
                } else {
                    AppNavigator.goLogin(getActivity(), 0,
                            PageSourceHelper.createRegisterLoginBundle("app_navi_mine_quick_navi_medal"));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                break;
            }

            case R.id.fl_hospital_servicesetting://互联网医院服务设置
                if (AppConfig.versionCode == 0) {
                    // This login call passes no page-source bundle, unlike most other branches.
                    AppNavigator.goLogin(getActivity(), 0, null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else {
                    AppNavigator.jumpWebDestPage(getActivity(), 116, null);
                    SensorsTrackFacade.getInstance().trackInMineTabClick("list_item", "ihverify");
                    BuryUtils.aliBury("inMineTabClick_list_item_ihverify_互联网医院认证_Click");
                }
                break;
            case R.id.rl_qr: {
                int level = 0;
                if (AppConfig.versionCode == 0) {
                    LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
                    lyhSetBuriedItem.actionType = 3;
                    lyhSetBuriedItem.currentTime = System.currentTimeMillis();
                    lyhSetBuriedItem.targetObject = "userInfo";
                    lyhSetBuriedItem.params = new ArrayList<>();
                    lyhSetBuriedItem.contentType = 5;
                    AppNavigator.addItem(lyhSetBuriedItem);
                    AppNavigator.goLogin(getActivity(), 0, null);
                } else {
                    // Only level 2 opens page 115; any other level goes to identity verification
                    // with the patient QR code page source.
                    user = PreferenceStore.getUserData();
                    level = user.getLevel();
                    if (level != 2) {
                        AppNavigator.goIdentityAuth(getActivity(), PageSource.CERT_APP_MY_TAB_PATIENT_QRCODE);
                        // Early return skips the tracking call at the end of the method, so the
                        // click is tracked here instead.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    AppNavigator.jumpWebDestPage(getActivity(), 115, null);
                }
                break;
            }
            case R.id.rl_qr_nodoctor:
                if (AppConfig.versionCode == 0) {
                    LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
                    lyhSetBuriedItem.actionType = 3;
                    lyhSetBuriedItem.currentTime = System.currentTimeMillis();
                    lyhSetBuriedItem.targetObject = "userInfo";
                    lyhSetBuriedItem.params = new ArrayList<>();
                    lyhSetBuriedItem.contentType = 5;
                    AppNavigator.addItem(lyhSetBuriedItem);
                    AppNavigator.goLogin(getActivity(), 0, null);
                } else {
                    startActivity(new Intent(getActivity(), QRCodeActivity.class));
                }
                break;


            case R.id.rl_feedback: {
                if (AppConfig.versionCode != 0) {
                    FeedBackLauncher.startAppFeedBack(getActivity());
                    BuryUtils.aliBury(AnalyticsEvents.clickMineFeedback);
                } else {
                    AppNavigator.goLogin(getActivity(), 0,
                            PageSourceHelper.createRegisterLoginBundle("app_navi_mine_list_feedback"));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                break;
            }
            case R.id.rl_set: {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                // When no user has been loaded yet, SettingActivity starts without the userType
                // extra.
                if (user != null) {
                    intent.putExtra("userType", user.getType());
                }
                startActivity(intent);
                break;
            }
            case R.id.fl_invite: {
                if (AppConfig.versionCode != 0) {
                    // Starts sharing; it calls shareInvite, which checks the login state again.
                    sendLYHInvitePeopleRequest();
                } else {
                    AppNavigator.goLogin(getActivity(), 0,
                            PageSourceHelper.createRegisterLoginBundle("app_navi_mine_list_invite_friends"));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                BuryUtils.aliBury(AnalyticsEvents.clickMineInviteFriend);
                break;
            }
            case R.id.rl_person_information: {
                // Recorded before the login check, as in the favorites branch.
                AppNavigator.setBuriedData(getActivity(), 1, 3, "个人页面点击个人信息", 1, "MySpaceFragment");
                if (AppConfig.versionCode != 0) {
                    AppNavigator.goPersonalInfo(getActivity());
                } else {
                    LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
                    lyhSetBuriedItem.actionType = 3;
                    lyhSetBuriedItem.currentTime = System.currentTimeMillis();
                    lyhSetBuriedItem.targetObject = "userInfo";
                    lyhSetBuriedItem.params = new ArrayList<>();
                    lyhSetBuriedItem.contentType = 5;
                    AppNavigator.addItem(lyhSetBuriedItem);
                    AppNavigator.goLogin(getActivity(), 0,
                            PageSourceHelper.createRegisterLoginBundle("app_navi_mine_personal_login_now"));
                }
                break;
            }
            case R.id.rl_doctor_homepage: {
                if (AppConfig.versionCode == 0) {
                    LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
                    lyhSetBuriedItem.actionType = 3;
                    lyhSetBuriedItem.currentTime = System.currentTimeMillis();
                    lyhSetBuriedItem.targetObject = "userInfo";
                    lyhSetBuriedItem.params = new ArrayList<>();
                    lyhSetBuriedItem.contentType = 5;
                    AppNavigator.addItem(lyhSetBuriedItem);
                    AppNavigator.goLogin(getActivity(), 0, null);
                } else {
                    Intent intent = new Intent(getActivity(), PersonalInfoActivity.class);
                    intent.putExtra("doctorId", PreferenceStore.getUserId());
                    startActivity(intent);
                }
                break;
            }
            case R.id.rl_enterprise_doctorlist: {
                if (AppConfig.versionCode == 0) {
                    AppNavigator.goLogin(getActivity(), 0, null);
                } else {
                    Intent intent = new Intent(getActivity(), EnterpDoctorListActivity.class);
                    // Started through the host activity.
                    getActivity().startActivity(intent);
                }
                break;
            }
            case R.id.ll_recent_info: {
                if (AppConfig.versionCode != 0) {
                    startActivity(new Intent(getActivity(), MyHomePageActivity.class));
                } else {
                    LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
                    lyhSetBuriedItem.actionType = 3;
                    lyhSetBuriedItem.currentTime = System.currentTimeMillis();
                    lyhSetBuriedItem.targetObject = "userInfo";
                    lyhSetBuriedItem.params = new ArrayList<>();
                    lyhSetBuriedItem.contentType = 5;
                    AppNavigator.addItem(lyhSetBuriedItem);
                    AppNavigator.goLogin(getActivity(), 0,
                            PageSourceHelper.createRegisterLoginBundle("app_navi_mine_personal_moments"));
                }
                BuryUtils.aliBury(AnalyticsEvents.clickMineDynamicClick);
                break;
            }
            case R.id.ll_myconcern: {
                if (AppConfig.versionCode != 0) {
                    AppNavigator.jumpWebDestPage(getActivity(), 89, null);
                } else {
                    AppNavigator.goLogin(getActivity(), 0,
                            PageSourceHelper.createRegisterLoginBundle("app_navi_mine_personal_subscribes"));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                BuryUtils.aliBury(AnalyticsEvents.mineFollowingClick);
                break;
            }
            case R.id.ll_myfans: {
                if (AppConfig.versionCode != 0) {
                    AppNavigator.jumpWebDestPage(getActivity(), 85, null);
                } else {
                    AppNavigator.goLogin(getActivity(), 0,
                            PageSourceHelper.createRegisterLoginBundle("app_navi_mine_personal_fans"));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                BuryUtils.aliBury(AnalyticsEvents.mineFansClick);
                break;
            }
            case R.id.ll_mylevel: {
                if (AppConfig.versionCode == 0) {
                    AppNavigator.goLogin(getActivity(), 0,
                            PageSourceHelper.createRegisterLoginBundle("app_navi_mine_personal_membership_level"));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // After the 0 check, any value other than 1 also goes to login, so only
                // versionCode 1 reaches the membership pages.
                if (AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(getActivity(), 0,
                            PageSourceHelper.createRegisterLoginBundle("app_navi_mine_personal_membership_level"));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                user = PreferenceStore.getUserData();
                // Level 2 opens the member center; any other level, or a missing user, opens web
                // page 41 marked with from=member.
                if (user != null && user.getLevel() == 2) {
                    startActivity(new Intent(getActivity(), MemberCenterActivity.class));
                } else {
                    AppNavigator.jumpWebDestPage(getActivity(), 41, new AppNavigator.UrlCallback() {
                        @Override
                        public void getUrl(String url) {
                            Intent intent = new Intent(getActivity(), NoBottomBarWebActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("from", "member");
                            startActivity(intent);
                        }
                    });
                }
                BuryUtils.aliBury(AnalyticsEvents.clickMineMembership);
                break;
            }
            // Both verification layouts share one handler, so the row behaves the same whichever
            // one is visible.
            case R.id.include_verify_noverify_nodoctor:
            case R.id.include_verify_verifiedall_noVerifyDoctor:
                if (AppConfig.versionCode == 0) {
                    LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
                    lyhSetBuriedItem.actionType = 3;
                    lyhSetBuriedItem.currentTime = System.currentTimeMillis();
                    lyhSetBuriedItem.targetObject = "userInfo";
                    lyhSetBuriedItem.params = new ArrayList<>();
                    lyhSetBuriedItem.contentType = 5;
                    AppNavigator.addItem(lyhSetBuriedItem);
                    AppNavigator.goLogin(getActivity(), 0,
                            PageSourceHelper.createRegisterLoginBundle("app_navi_mine_list_certification"));
                } else {
                    user = PreferenceStore.getUserData();
                    int type = user.getType();
                    // User types 0, 3 and 4 cannot start verification; they get a profession
                    // picker first. Types 3 and 4 can be picked again, and
                    // handleUpdateUserTypeResult then shows a toast and stops.
                    if (type == 0 || type == 4 || type == 3) {
                        ToastUtils.showShort("该身份不支持认证,请重新选择身份");
                        ProfessionDialog professionDialog = new ProfessionDialog(getActivity());
                        professionDialog.setTitle("选择职业");
                        professionDialog.setPickerSelectListener1(new ProfessionDialog.PickerSelectListener() {
                            @Override
                            public void handleSelect(String result) {
                                // The label is saved before the server confirms. The chain maps
                                // each label to a type code (医务工作者 1, 企业人士 2, 在校学生 5, 患者及其家属 3,
                                // 科研教育 6, 其他 4); a label that matches none is saved but sends no
                                // request.
                                SharedPreferencesUtil.setParam(getActivity(), "doctor", result + "");
                                if (result.equals("医务工作者")) {
                                    updateUserType(1);
                                } else if (result.equals("企业人士")) {
                                    updateUserType(2);
                                } else if (result.equals("在校学生")) {
                                    updateUserType(5);
                                } else if (result.equals("患者及其家属")) {
                                    updateUserType(3);
                                } else if (result.equals("科研教育")) {
                                    updateUserType(6);
                                } else if (result.equals("其他")) {
                                    updateUserType(4);
                                }
                            }
                        });
                        professionDialog.show();
                    } else {
                        AppNavigator.goIdentityAuth(getActivity(), PageSource.CERT_APP_MYTABVERIFICATION);
                    }
                }
                // Recorded for both the logged-in and logged-out paths.
                BuryUtils.aliBury(AnalyticsEvents.clickMineCertify);
                break;
        }
        // Tracking for every branch that reaches the end of the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 刷新所有信息
     *
     * @param forceRefresh 为 true 时隐藏底部 Tab 红点并记录本次查看
     */
    private void refreshAll(boolean forceRefresh) {
        // All steps run independently, and their network replies can finish in any order.
        // updateUserInfo renders the cached user immediately, and any later user emission
        // re-renders it through the observer set up in onViewCreated.
        UserMessenger.getUserMessenger().requestUserSum();
        // Creates a WalletViewModel from its factory on every refresh and observes its balance for
        // the lifetime of the view.
        observeWallet();
        updateUserInfo();
        loadUserAd();
        // Only the dynamic counts use forceRefresh, since they drive the bottom-tab dot.
        loadDynamicCount(forceRefresh);
        loadGrowthStatus();
        getLYHInvitePeopleRequest();
        loadNewMedal();
    }

    /**
     * 查询用户专属广告
     */
    private void loadUserAd() {
        LYHRequest request = new LYHRequest();
        request.head = AppNavigator.getHead();
        // The generic request selects its endpoint through the path field.
        request.path = "/api/user/v3/getUserAd";

        HttpsRequestUtils.postJson(request, (code, resultStr, result) -> handleUserAdResult(code, resultStr, result));
    }

    /**
     * 查询我的app各种动态数目
     */
    private void loadDynamicCount(boolean forceRefresh) {
        LYHGetUserDynamicCountRequest lyhRequest = new LYHGetUserDynamicCountRequest();
        // Without an auth token in the head, no request is sent, and the counts keep whatever the
        // logged-out layout set.
        lyhRequest.head = AppNavigator.getHead(getActivity());
        if (StringUtils.isEmpty(lyhRequest.head.auth)) {
            return;
        }
        HttpsRequestUtils.postJson(lyhRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int reqCode, String resStr, JSONObject resObj) {
                if (!isAdded()) {
                    return;
                }
                if (reqCode == 0) {
                    LYHGetUserDynamicCountResponse response = JSON.parseObject(resStr, LYHGetUserDynamicCountResponse.class);
                    if (response.responseStatus.ack.intValue() == 0) {
                        if (response.dynamicCount != null) {
                            // A null count leaves the previous text; a present one replaces the
                            // placeholder and restores the sp_16 size.
                            recentInfoText.setText("" + response.dynamicCount.intValue());
                            recentInfoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(getActivity(), R.dimen.sp_16));
                        }
                        if (response.followCount != null) {
                            concernCountText.setText("" + response.followCount.intValue());
                            concernCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(getActivity(), R.dimen.sp_16));
                        }
                        if (response.fansCount != null) {
                            fansCountText.setText("" + response.fansCount.intValue());
                            fansCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(getActivity(), R.dimen.sp_16));
                        }
                        newGoodsReleaseTime = response.newGoodsReleaseTime;
                        // Equality rather than ordering: any change in the release time, earlier
                        // or later, brings the mall dot back.
                        if (PreferenceStore.getLong(PreferenceKeys.REDDOT_CREDITMALL_KEY) == newGoodsReleaseTime) {
                            // 1.用户没有点击过积分商城之前，hasNewGoods的值为true，
                            // 2.点击后，hasNewGoods的值变false，并存储该newGoodsReleaseTime。
                            // 3.如果接口再次返回的newGoodsReleaseTime值发生变化，则hasNewGoods值变为true。
                            hasNewGoods = false;
                        } else {
                            hasNewGoods = true;
                        }
                        if (response.certCount != null) {
                            // A missing certificate count is shown as 0 through the same format
                            // string.
                            certCountText.setText(getString(R.string.mine_certification_counts, response.certCount.intValue()));
                        } else {
                            certCountText.setText(getString(R.string.mine_certification_counts, 0));
                        }
                        newCertPubTime = response.newCertPubTime;
                        // Ordering comparison: the dot shows only when the server time is newer
                        // than the one stored on the last certificate click.
                        if (PreferenceStore.getLong(PreferenceKeys.REDDOT_CERT_KEY) >= newCertPubTime) {
                            hasNewCert = false;
                        } else {
                            hasNewCert = true;
                        }

                        if (creditTipView != null) {
                            creditTipView.setVisibility(hasNewGoods ? View.VISIBLE : View.GONE);
                        }
                        if (certTipView != null) {
                            certTipView.setVisibility(hasNewCert ? View.VISIBLE : View.GONE);
                        }
                        if (answerTipView != null) {
                            // The daily-answer dot follows AnswerTipUtils.getDailyAnswerTip on
                            // each successful reply.
                            if (AnswerTipUtils.getDailyAnswerTip()) {
                                answerTipView.setVisibility(View.VISIBLE);
                            } else {
                                answerTipView.setVisibility(View.GONE);
                            }
                        }
                        if (forceRefresh) {
                            // Forced refresh counts as viewing the tab: hide the bottom dot and
                            // store the viewing time and the current release time, so later
                            // non-forced refreshes compare against them. Example: viewing just
                            // before midnight and refreshing just after it gives different day
                            // strings, so the dot returns.
                            hideDot();
                            PreferenceStore.setLong(PreferenceKeys.CLICK_MINE_TAB_KEY, System.currentTimeMillis());
                            PreferenceStore.setLong(PreferenceKeys.MINE_TAB_CREDITMALL_TIME_KEY, newGoodsReleaseTime);

                        } else if (PreferenceStore.getLong(PreferenceKeys.MINE_TAB_CREDITMALL_TIME_KEY) != newGoodsReleaseTime) {
                            // 积分商城上新时间有变化，显示红点
                            showDot();
                        } else if (!TextUtils.equals(DateUtil.getYYMMddDataCutOffWithLine(PreferenceStore.getLong(PreferenceKeys.CLICK_MINE_TAB_KEY)), DateUtil.getYYMMddDataCutOffWithLine(System.currentTimeMillis()))) {
                            // 上次查看不是今天，显示红点；同一天再进app则不提示
                            showDot();
                        } else {
                            // Same release time and already viewed today, so the dot stays off.
                            hideDot();
                        }
                    }
                }
            }
        });
    }


    private void updateUserInfo() {
        // A null user selects the logged-out layout at the bottom of this method.
        user = PreferenceStore.getUserData();
        if (user != null) {
            // The user type is cached only when an auth token is present.
            if (!StringUtils.isEmpty(AppConfig.auth)) {
                PreferenceStore.setString(PreferenceKeys.USER_TYPE_KEY, "" + user.getType());
            }

            if (user.getSumInfo() != null && user.getSumInfo().getColumnistCount() > 0) {
                columnStatusImage.setVisibility(View.GONE);
            } else {
                // hide columnistist flag
                columnStatusImage.setVisibility(View.GONE);
            }

            GlideImageUtils.loadPicUrlNormalWithDefaultBg(getActivity(), user.getUserAvatarThumb(), avatarImage, R.drawable.iv_expert_defalut);
            // A user object can exist while AppConfig.auth is empty; the name then shows the login
            // prompt instead of the user's name.
            if (StringUtils.isEmpty(AppConfig.auth)) {
                nameText.setText("立即登录");
            } else if (user != null) {
                nameText.setText(user.getUserShowName());
            }

            List<String> values = user.getUserAchievements();
            // Up to three achievement icons are shown in order (verify, column, under-35 slots);
            // entries beyond the third are ignored.
            if (values.size() >= 3) {
                verifyStatusImage.setVisibility(View.VISIBLE);
                columnStatusImage.setVisibility(View.VISIBLE);
                under35Image.setVisibility(View.VISIBLE);
                GlideImageUtils.loadPicUrlCenterCrop(getActivity(), values.get(0), verifyStatusImage);
                GlideImageUtils.loadPicUrlCenterCrop(getActivity(), values.get(1), columnStatusImage);
                GlideImageUtils.loadPicUrlCenterCrop(getActivity(), values.get(2), under35Image);
            } else if (values.size() == 2) {
                verifyStatusImage.setVisibility(View.VISIBLE);
                columnStatusImage.setVisibility(View.VISIBLE);
                under35Image.setVisibility(View.GONE);
                GlideImageUtils.loadPicUrlCenterCrop(getActivity(), values.get(0), verifyStatusImage);
                GlideImageUtils.loadPicUrlCenterCrop(getActivity(), values.get(1), columnStatusImage);
            } else if (values.size() == 1) {
                verifyStatusImage.setVisibility(View.VISIBLE);
                columnStatusImage.setVisibility(View.GONE);
                under35Image.setVisibility(View.GONE);
                GlideImageUtils.loadPicUrlCenterCrop(getActivity(), values.get(0), verifyStatusImage);
            } else { //0个
                verifyStatusImage.setVisibility(View.GONE);
                columnStatusImage.setVisibility(View.GONE);
                under35Image.setVisibility(View.GONE);
            }

            // Type 5 shows the university tip under the name; every other type shows the company
            // tip.
            if (user.getType() == 5) {
                editInfoText.setText(user.getEducationFirstUniversityNameTip());
            } else {
                editInfoText.setText(user.getProfessionalFirstCompanyNameTip());
            }

            // sequenceId mirrors the total score; handleScoreListResult also writes it when the
            // score is reloaded.
            AppConfig.sequenceId = user.getUserTotalScore();
            creditInfoText.setText(user.getUserTotalScore() + " 积分");
            courseTipText.setText(user.getUserCourseCount() + "个");
            medalTipText.setText(user.getUserMedalNum() + "枚");

            inviteText.setTextColor(Color.parseColor("#9898a2"));

            //认证状态
            int loginIdentityLevel = user.getLevel();
            // Level 2 always uses verifiedAllView. Levels 1, 3 and 4 pick the layout by user type,
            // and levels outside 1 to 4 leave both layouts and verifyText untouched. Example: type
            // 1 at level 4 shows verifiedAllView with a red "待审核".
            if (loginIdentityLevel == 2) { //已认证
                noVerifyView.setVisibility(View.GONE);
                verifiedAllView.setVisibility(View.VISIBLE);
                verifyText = verifiedAllView.findViewById(R.id.tv_my_verify);
            } else if (loginIdentityLevel == 1 || loginIdentityLevel == 3 || loginIdentityLevel == 4) {
                if (user.getType() == 1) {
                    noVerifyView.setVisibility(View.GONE);
                    verifiedAllView.setVisibility(View.VISIBLE);
                    verifyText = verifiedAllView.findViewById(R.id.tv_my_verify);
                } else {
                    verifiedAllView.setVisibility(View.GONE);
                    noVerifyView.setVisibility(View.VISIBLE);
                    verifyText = noVerifyView.findViewById(R.id.tv_my_verify);
                }
            }
            // Writes to whichever tv_my_verify was chosen above; levels outside 1 to 4 keep the
            // previous text.
            switch (loginIdentityLevel) {
                case 1:
                    verifyText.setText("未认证");
                    verifyText.setTextColor(getResources().getColor(R.color.red));
                    break;
                case 2:
                    verifyText.setText("已认证");
                    verifyText.setTextColor(Color.parseColor("#31cb82"));
                    break;
                case 3:
                    verifyText.setText("认证被拒");
                    verifyText.setTextColor(getResources().getColor(R.color.red));
                    break;
                case 4:
                    verifyText.setText("待审核");
                    verifyText.setTextColor(getResources().getColor(R.color.red));
                    break;
            }
            //企业人士、学生看不到互联网医院
            if (user.getType() == 1) {
                enterpriseListLayout.setVisibility(View.GONE);
                doctorHomeLayout.setVisibility(View.VISIBLE);
                loadAuthStatus();
            } else if (user.getType() == 2) {
                doctorHomeLayout.setVisibility(View.GONE);
                enterpriseListLayout.setVisibility(View.GONE);
                hospitalServiceView.setVisibility(View.GONE);
            } else {
                doctorHomeLayout.setVisibility(View.GONE);
                enterpriseListLayout.setVisibility(View.GONE);
                hospitalServiceView.setVisibility(View.GONE);
            }

            // The QR row is visible only for type 1.
            if (user.getType() == 1) {
                qrLayout.setVisibility(View.VISIBLE);
                qrNoDoctorLayout.setVisibility(View.GONE);
            } else if (user.getType() == 0) {
                qrLayout.setVisibility(View.GONE);
                qrNoDoctorLayout.setVisibility(View.GONE);
            } else {
                qrLayout.setVisibility(View.GONE);
                qrNoDoctorLayout.setVisibility(View.GONE);
            }
        } else {
            nameText.setText("立即登录");
            verifyStatusImage.setVisibility(View.GONE);
            columnStatusImage.setVisibility(View.GONE);
            under35Image.setVisibility(View.GONE);
            editInfoText.setText("立即登录 体验更优");

            //---未登录--------------
            //未登录时不显示医生主页、企业人士-医生列表和互联网医院的入口
            doctorHomeLayout.setVisibility(View.GONE);
            enterpriseListLayout.setVisibility(View.GONE);
            hospitalServiceView.setVisibility(View.GONE);

            creditInfoText.setText("");
            courseTipText.setText("");
            // Switches to the unverified layout first, so the following text goes into the visible
            // tv_my_verify.
            showNoVerifyView();
            verifyText.setText("认证享特权");
            verifyText.setTextColor(getResources().getColor(R.color.red));
            inviteText.setText("得50积分");
            inviteText.setTextColor(Color.parseColor("#cd0070"));
        }
        if (refreshLayout != null) {
            // Ends any pull-to-refresh animation after a 1000 ms delay; this also runs on
            // refreshes that were not started by a pull.
            refreshLayout.finishRefresh(1000);
        }
    }

    private void loadNewMedal() {
        // Skipped without an auth token; otherwise handleNewMedalResult may show the new-medal
        // dialog.
        LYHRequest lyhRequest = new LYHGetMyNewMedalRequest();
        lyhRequest.head = AppNavigator.getHead();
        if (StringUtils.isEmpty(lyhRequest.head.auth)) {
            return;
        }
        HttpsRequestUtils.postJson(lyhRequest, (code, resultStr, result) -> handleNewMedalResult(code, resultStr, result));
    }

    /**
     * 获取会员等级
     */
    private void loadGrowthStatus() {
        // Fetches the member level for levelText and is skipped without an auth token.
        LYHRequest lyhRequest = new LYHGetGrowthStatusRequest();
        lyhRequest.head = AppNavigator.getHead();
        if (StringUtils.isEmpty(lyhRequest.head.auth)) {
            return;
        }

        HttpsRequestUtils.postJson(lyhRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int reqCode, String resStr, JSONObject resObj) {
                // A successful reply with a non-null level returns early after setting the text;
                // every other outcome, including HTTP errors and a non-zero ack, falls through to
                // the placeholder at sp_11. Example: level 3 shows "Lv3", while level 0 shows "一".
                if (reqCode == 0) {
                    LYHGetGrowthStatusResponse response =
                            JSON.parseObject(resStr, LYHGetGrowthStatusResponse.class);
                    if (response != null && response.responseStatus.ack.intValue() == 0) {
                        if (response.level != null) {
                            if (response.level == null || response.level.intValue() == 0) {
                                levelText.setText("一");
                                levelText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                        DisplayUtils.sp2px(getActivity(), R.dimen.sp_11));
                            } else {
                                levelText.setText("Lv" + response.level.intValue());
                                levelText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                        DisplayUtils.sp2px(getActivity(), R.dimen.sp_16));
                            }
                            return;
                        }
                    }
                }
                levelText.setText("一");
                levelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils
                        .sp2px(getActivity(), R.dimen.sp_11));

            }
        });
    }

    private void observeWallet() {
        // The observer updates walletText through showWalletAmount whenever the balance LiveData
        // emits.
        new WalletViewModel.WalletViewModelFactory(getActivity().getApplication())
                .create(WalletViewModel.class)
                .getLeft()
                .observe(getViewLifecycleOwner(), (LYHGetMyPayLeftAmountResponse response) -> showWalletAmount(response));
    }

    private void handleInvitePeopleResult(int code, String resultStr, JSONObject result) {
        if (code == 0) {
            // Assigned before the status and URL checks, so the static field holds the latest
            // parsed reply whatever its status.
            invitePeopleResponse = JSON.parseObject(resultStr, LYHInvitePeopleResponse.class);
            // A failed ack or an empty invite URL leaves the invite row as it was.
            if (invitePeopleResponse.responseStatus.ack.intValue() != 0 || StringUtils.isEmpty(invitePeopleResponse.url)) {
                return;
            }
            if (!isAdded()) {
                return;
            }
            inviteLayout.setVisibility(View.VISIBLE);
            inviteText.setText("" + invitePeopleResponse.labelText);
        }
    }

    private void handleNewMedalResult(int code, String resultStr, JSONObject result) {
        if (code == 0) {
            LYHGetMyNewMedalResponse response = JSON.parseObject(resultStr, LYHGetMyNewMedalResponse.class);
            if (response.responseStatus.ack.intValue() == 0) {
                // Shows the dialog only for a non-empty list while a context is attached.
                if (response.myNewMedalInfos != null && response.myNewMedalInfos.size() > 0) {
                    if (getContext() != null) {
                        NavNewMedalDialog dialog = new NavNewMedalDialog(getContext());
                        dialog.setData(response.myNewMedalInfos);
                        dialog.show();
                    }
                }
            }
        }
    }

    private void handleScoreListResult(int code, String resultStr, JSONObject result) {
        if (code == 0) {
            LYHScoreListResponse response = JSON.parseObject(resultStr, LYHScoreListResponse.class);
            if (response.responseStatus.ack.intValue() == 0) {
                // Overwrites the credit text set from the cached user with the server total.
                creditInfoText.setText(response.totalScore.intValue() + "积分");
                AppConfig.sequenceId = response.totalScore.intValue();
            }
        }
    }

    public void getScoreListRequest() {
        LYHScoreListRequest request = new LYHScoreListRequest();
        // Sent under TAG, so onDestroy cancels it if it is still pending.
        request.head = AppNavigator.getRequestHead(getActivity());
        request.actionType = 1;

        HttpsRequestUtils.postJsonWithTag(TAG, request, (code, resultStr, result) -> {
            handleScoreListResult(code, resultStr, result);
        });
    }

    private void handleUserAdResult(int code, String resultStr, JSONObject result) {
        if (code == 0) {
            LYHGetUserAd ad = GsonUtils.fromJson(resultStr, LYHGetUserAd.class);
            // Gson is used here; a null result or non-zero ack keeps the current banner state.
            if (ad == null || ad.responseStatus.ack.intValue() != 0) {
                return;
            }

            // Both the picture and the redirect URL are required. Without either, the card hides
            // and both fields are cleared, which stops exposure tracking and click navigation.
            if (StringUtils.isEmpty(ad.getAdPicUrl()) || StringUtils.isEmpty(ad.getAdRedirectUrl())) {
                bannerCard.setVisibility(View.GONE);
                bannerRedirectUrl = "";
                bannerAdId = "";
            } else {
                bannerRedirectUrl = ad.getAdRedirectUrl();
                bannerAdId = ad.getAdId();
                bannerCard.setVisibility(View.VISIBLE);
                GlideImageUtils.loadPicUrlCenterCrop(getActivity(), ad.getAdPicUrl(), newUserBanner);
            }
        }
    }

    /**
     * 展示钱包金额
     */
    private void showWalletAmount(LYHGetMyPayLeftAmountResponse response) {
        // The amount arrives in hundredths and is divided as a float. Example: 12345 shows
        // "123.45元", and 500 shows "5.0元".
        walletText.setText(response.totalAmount.floatValue() / 100 + "元");
    }

    private void openWebPage(String url) {
        // The extra hides the share button on the opened page.
        Intent intent = new Intent(getContext(), NoBottomBarWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("newweb_hidesharebt", true);
        startActivity(intent);
    }

    @SensorsDataInstrumented
    private void onWalletClick(View view) {
        // Only versionCode 1 opens the wallet page; every other value opens the login flow.
        if (AppConfig.versionCode == 1) {
            AppNavigator.jumpWebDestPage(getActivity(), 96, null);
            BuryUtils.aliBury(AnalyticsEvents.clickMineWallet);
        } else {
            AppNavigator.goLogin(getActivity(), 0, PageSourceHelper.createRegisterLoginBundle("app_navi_mine_list_wallet"));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * requestUserType is captured by the lambda in updateUserType. On success the user is reloaded
     * and the matching label is stored. Types 3 and 4 show a toast and stop, while the others, or
     * an unlisted code, go on to identity verification.
     */
    private void handleUpdateUserTypeResult(int requestUserType, int code, String resultStr, JSONObject result) {
        if (code == 0) {
            LYHUpdateUserTypeResponse response = JSON.parseObject(resultStr, LYHUpdateUserTypeResponse.class);
            if (response.responseStatus.ack.intValue() == 0) {
                UserMessenger.getUserMessenger().requestUser();

                switch (requestUserType) {
                    case 1:
                        SharedPreferencesUtil.setParam(getActivity(), "doctor", "医务工作者");
                        break;
                    case 2:
                        SharedPreferencesUtil.setParam(getActivity(), "doctor", "企业人士");
                        break;
                    case 3:
                        ToastUtils2.show(getActivity().getApplicationContext(), "该身份不支持认证");
                        SharedPreferencesUtil.setParam(getActivity(), "doctor", "患者及其家属");
                        return;
                    case 4:
                        ToastUtils2.show(getActivity().getApplicationContext(), "该身份不支持认证");
                        SharedPreferencesUtil.setParam(getActivity(), "doctor", "其他");
                        return;
                    case 5:
                        SharedPreferencesUtil.setParam(getActivity(), "doctor", "在校学生");
                        break;
                    case 6:
                        SharedPreferencesUtil.setParam(getActivity(), "doctor", "科研教育");
                        break;
                }
                AppNavigator.goIdentityAuth(getActivity());
            }
        }
    }

    /**
     * update UI let user login now or let loggedin user to jump
     */
    private void updateLoginState(boolean forceRefresh) {
        // The refresh runs first, so its synchronous updateUserInfo is followed by the layout
        // below. In the logged-out branch this overrides the header that updateUserInfo just drew,
        // and network replies that arrive later can overwrite it again.
        refreshAll(forceRefresh);

        // Value 1 shows the hint texts; any other value gets the full logged-out layout.
        if (AppConfig.versionCode == 1) {
            editInfoText.setText("编辑个人信息");
            creditInfoText.setVisibility(View.VISIBLE);
            certCountText.setVisibility(View.VISIBLE);

            answerTipText.setVisibility(View.VISIBLE);
            courseTipText.setVisibility(View.VISIBLE);

            medalTipText.setVisibility(View.VISIBLE);
        } else {
            // Logged-out users never see the bottom-tab dot.
            hideDot();
            // 未登录状态

            GlideImageUtils.loadPicResCenterCrop(getActivity(), R.drawable.iv_expert_defalut, avatarImage);
            nameText.setText("立即登录");
            verifyStatusImage.setVisibility(View.GONE);
            columnStatusImage.setVisibility(View.GONE);
            under35Image.setVisibility(View.GONE);
            editInfoText.setText("立即登录 体验更优");

            // Placeholder dashes at the smaller sp_11 size; successful count replies restore
            // sp_16.
            recentInfoText.setText("一");
            recentInfoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(getActivity(), R.dimen.sp_11));
            concernCountText.setText("一");
            concernCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(getActivity(), R.dimen.sp_11));
            fansCountText.setText("一");
            fansCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(getActivity(), R.dimen.sp_11));
            levelText.setText("一");
            levelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(getActivity(), R.dimen.sp_11));

            hasNewGoods = false;
            hasNewCert = false;
            creditTipView.setVisibility(View.GONE);
            answerTipView.setVisibility(View.GONE);

            creditInfoText.setVisibility(View.GONE);
            certTipView.setVisibility(View.GONE);
            certCountText.setVisibility(View.GONE);
            answerTipText.setVisibility(View.GONE);
            courseTipText.setVisibility(View.GONE);
            medalTipText.setVisibility(View.GONE);

            verifyText.setText("认证享特权");
            verifyText.setTextColor(getResources().getColor(R.color.red));
            qrLayout.setVisibility(View.GONE);
            qrNoDoctorLayout.setVisibility(View.GONE);

            creditInfoText.setText("");
            certCountText.setText("");
            inviteText.setTextColor(Color.parseColor("#cd0070"));
            // The invite row stays visible when logged out, and its click leads to login.
            inviteLayout.setVisibility(View.VISIBLE);
            showNoVerifyView();
        }
    }

    /**
     * 显示未认证视图
     */
    private void showNoVerifyView() {
        // Also re-points verifyText at the unverified layout's text view.
        verifiedAllView.setVisibility(View.GONE);
        noVerifyView.setVisibility(View.VISIBLE);
        verifyText = noVerifyView.findViewById(R.id.tv_my_verify);
    }

    private void shareInvite(LYHInvitePeopleResponse invite) {
        // Only versionCode 1 may share; every other value shows a login toast.
        if (AppConfig.versionCode == 1) {
            ShareDialog shareDialog = new ShareDialog(getActivity());
            ShareModel shareModel = new ShareModel();
            shareModel.setText("您的好友邀您一起，工作、学习、交流");
            shareModel.setTitle("示例健康-肿瘤医生App，肿瘤医生的临床助理！");
            // The share URL is the AppConfig.pushToken template with ":invite_code" replaced by
            // the current inviteText content and the "我的邀请码:" prefix removed, followed by the page
            // source.
            shareModel.setUrl(HandleUrl.refactorUrlWithPageSource(
                    AppConfig.pushToken.replace(":invite_code", inviteText.getText()).replace("我的邀请码:", ""),
                    "app_navi_mine_list_invite_friends"));
            shareModel.setImageUrl("https://static.example/Icon-40@3x.png");
            shareDialog.initShareParams(shareModel);
            shareDialog.show();
        } else {// 未登录不可分享
            ToastUtils2.show(HDoctorApplication.getContext(), "登录才可以分享哦");
        }
    }

    private void updateUserType(int type) {
        LYHUpdateUserTypeRequest lyhUpdateUserTypeRequest = new LYHUpdateUserTypeRequest();
        // The head comes from getHead(getContext()).
        lyhUpdateUserTypeRequest.head = AppNavigator.getHead(getContext());
        lyhUpdateUserTypeRequest.userType = type;
        // Passes the requested type through to the result handler, which decides the follow-up
        // from it.
        HttpsRequestUtils.postJsonWithTag(TAG, lyhUpdateUserTypeRequest, (resultCode, resultStr, result) -> handleUpdateUserTypeResult(type, resultCode, resultStr, result));
    }

    public void getLYHInvitePeopleRequest() {
        LYHInvitePeopleRequest lyhInvitePeopleRequest = new LYHInvitePeopleRequest();
        lyhInvitePeopleRequest.head = AppNavigator.getRequestHead(getActivity());
        lyhInvitePeopleRequest.actionType = 1;
        // Without an auth token no request is sent, and the invite row keeps its current text.
        if (StringUtils.isEmpty(lyhInvitePeopleRequest.head.auth)) {
            return;
        }
        HttpsRequestUtils.postJsonWithTag(TAG, lyhInvitePeopleRequest, (code, resultStr, result) -> handleInvitePeopleResult(code, resultStr, result));
    }

    public void sendLYHInvitePeopleRequest() {
        // The invite argument is null; shareInvite builds the share link from inviteText and
        // AppConfig.
        shareInvite(null);
    }

    public void setListToTop() {
        // Moves the scroll view to the top, then autoRefresh starts a pull refresh, which runs
        // onRefresh and refreshAll(false).
        scrollView.fling(0);
        scrollView.scrollTo(0, 0);
        refreshLayout.autoRefresh();
    }

    public void hideDot() {
        // Acts only when the host is NaviActivity; TAG tells it which tab's dot to change.
        if (getActivity() instanceof NaviActivity) {
            NaviActivity activity = (NaviActivity) getActivity();
            activity.hideDot(TAG);
        }
    }

    public void showDot() {
        if (getActivity() instanceof NaviActivity) {
            NaviActivity activity = (NaviActivity) getActivity();
            activity.showDot(TAG);
        }
    }

    public void onEventMainThread(UserInfoEvent userInfoEvent) {
        // Only action 2 is handled: it resets the invite label to its logged-out text and color.
        if (userInfoEvent.action == 2) {
            inviteText.setText("得50积分");
            inviteText.setTextColor(Color.parseColor("#cd0070"));
        }
    }
}
