/*
 * Runs the launch screen. While the stored "version" value is anything but "open", it shows a
 * four-page image banner with dot indicators, a button to the login page and, if consent is
 * missing, the privacy dialog. Otherwise it hides the banner and goes to silent login, either at
 * once or after the user consents. Silent login posts a request tagged with TAG only when an auth
 * value is stored, and each of its outcomes ends in navigateToNext. That method picks identity
 * selection or login, an ad splash, or the main navigation screen, and forwards any deep-link
 * parameters.
 */
package com.zalralio.h_doctor.ui.splash;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.splashscreen.SplashScreen;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;
import cn.jiguang.jmlinksdk.api.JMLinkResponse;
import cn.jiguang.jmlinksdk.api.JMLinkResponseObj;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.constant.PageSourceHelper;
import com.zalralio.h_doctor.constant.PreferenceKeys;
import com.zalralio.h_doctor.data.user.UserMessenger;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.launchtask.AppLaunchTask;
import com.zalralio.h_doctor.models.LYHAdvertisement;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHSilenceLoginRequest;
import com.zalralio.h_doctor.models.LYHSilenceLoginResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.popwindow.CommonPopWindow;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.base.EdgeBaseActivity;
import com.zalralio.h_doctor.ui.newui.SplashActivity;
import com.zalralio.h_doctor.util.DisplayMetricsUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.SpUtil;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.milazo.android.ui.widget.banner.recycler.BannerLayout;
import net.milazo.android.ui.widget.banner.recycler.layout.BannerLayoutManager;
import net.milazo.app.R;

import org.json.JSONObject;

import razerdp.util.animation.Direction;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class IntroActivity extends EdgeBaseActivity {

    private static final String TAG = "IntroActivity";
    /**
     * Set by showPrivacyDialog when given a non-null listener or by setOnDialogDismissListener;
     * agreeAndInit calls it after the user consents.
     */
    public DismissListener dismissListener;
    /**
     * Holds the four dots in banner order; onPageSelected indexes it by position modulo 4, so
     * every banner position maps to one dot.
     */
    private final List<ImageView> indicatorViews = new ArrayList<>();
    /**
     * Last selected banner position, kept so the next page change can clear that page's dot.
     */
    private int currentPage = 0;
    /**
     * Click-debounce timestamps in epoch milliseconds; onPause resets only the go-in one.
     */
    private long lastGoInClickTime = 0L;
    private long lastAgreeClickTime = 0L;

    @SensorsDataInstrumented
    private void onAgreeClick(CommonPopWindow dialog, View view) {
        // Taps within 500 ms of the last accepted tap are dropped but still reported to the click
        // tracker. For example, a tap accepted at 1000 drops one at 1300 and accepts one at 1600.
        if (System.currentTimeMillis() - lastAgreeClickTime < 500) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        lastAgreeClickTime = System.currentTimeMillis();
        // Disabling the button before dismissing keeps a second tap from running agreeAndInit
        // twice.
        view.setEnabled(false);
        dialog.dismiss();
        agreeAndInit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDenyClick(boolean[] refused, TextView tvContent, SpannableString serviceSpan,
                             SpannableString privacySpan, TextView tvDeny, View view) {
        // The first deny replaces the text with the refusal hint and relabels the button to an
        // exit wording. The second deny exits the app through HDoctorApplication.exit.
        if (!refused[0]) {
            showRefuseHint(tvContent, serviceSpan, privacySpan);
            refused[0] = true;
            tvDeny.setText("不同意并退出");
        } else {
            HDoctorApplication.exit(IntroActivity.this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onGoInClick(View view) {
        // 300 ms debounce; because onPause clears the timestamp, a tap right after returning from
        // the login page is accepted.
        if (System.currentTimeMillis() - lastGoInClickTime < 300) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        lastGoInClickTime = System.currentTimeMillis();
        SensorsTrackFacade.getInstance().doPageOperate(1, "进入肿瘤医生", null);
        AppNavigator.goLogin(IntroActivity.this, 1, PageSourceHelper.createRegisterLoginBundle("app_intro_go_in"));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void scheduleNext(FrameLayout fl_custom){
        // Waits 200 ms after consent before silent login. postDelayed on the view runs silentLogin
        // on the main thread.
        fl_custom.postDelayed(this::silentLogin, 200);
    }

    /**
     * Only when a legacy "userData" string is stored: clears the old user data and asks
     * UserMessenger to fetch the user again. navigateToNext calls it only on the main-navigation
     * path.
     */
    private void migrateOldUser(){
        String userString = PreferenceStore.getString("userData");
        if(!StringUtils.isEmpty(userString)){
            PreferenceStore.cleanOldUserData();
            UserMessenger.getUserMessenger().requestUser();
        }
    }

    /**
     * Reuses the dialog's two clickable spans, so the links still open their pages after the text
     * is replaced; LinkMovementMethod is needed for ClickableSpan to receive taps.
     */
    private void showRefuseHint(TextView tvContent, SpannableString serviceTermsSpan, SpannableString privacyPolicySpan) {
        tvContent.setText("您需要同意服务条款和隐私政策后才能使用肿瘤医生APP。\n\n");
        tvContent.append("如果您不同意，很遗憾我们无法为您提供服务。\n\n");
        tvContent.append("您可以通过阅读");
        // The SpannableString copy keeps the ClickableSpan attached to the appended text.
        tvContent.append(new SpannableString(serviceTermsSpan));
        tvContent.append(new SpannableString("和"));
        tvContent.append(new SpannableString(privacyPolicySpan));
        tvContent.append(new SpannableString("来了解详细信息。点击“同意并继续”按钮代表您已同意以上协议。\n\n"));
        tvContent.append(new SpannableString("我们将严格按上述协议为您提供服务，保护您的信息安全。"));
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openWebPage(String url) {
        Intent intent = new Intent(this, NoBottomBarWebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Agreement is recorded before the listener runs, so the silent login that the listener may
     * schedule already sees consent. Analytics init, the consent-gated launch tasks and the open
     * event follow.
     */
    private void agreeAndInit() {
        AppNavigator.setAgreeService();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        AppLaunchTask.getInstance().initSensors(HDoctorApplication.getAppContext());
        AppLaunchTask.getInstance().initAgreePrivacyTask(HDoctorApplication.getAppContext());
        SensorsTrackFacade.getInstance().trackOpen();
    }

    /**
     * A null argument leaves any listener set earlier through setOnDialogDismissListener in place.
     */
    private void showPrivacyDialog(DismissListener dismissListener) {
        if (dismissListener != null) {
            this.dismissListener = dismissListener;
        }
        final CommonPopWindow dialog = new CommonPopWindow(this, R.layout.dialog_notify_service);
        // Centered popup that slides in from the bottom over 500 ms and slides back down over 200
        // ms.
        dialog.setPopupGravity(Gravity.CENTER).setShowAnimation(AnimationHelper.asAnimation().withTranslation(new TranslationConfig().from(Direction.BOTTOM).duration(500)).toShow()).setDismissAnimation(AnimationHelper.asAnimation().withTranslation(new TranslationConfig().to(Direction.BOTTOM).duration(200)).toDismiss());
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        // Caps the text 400 dp short of the screen height so long text scrolls inside the dialog.
        // For example, on a 2000-pixel screen where 400 dp is 1200 pixels, the cap is 800 pixels.
        tvContent.setMaxHeight(DisplayUtils.getScreenHeight(this) - DisplayUtils.dpToPx(400));
        // LinkMovementMethod, set later, extends ScrollingMovementMethod, so the text keeps
        // scrolling once links are enabled.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        AppNavigator.consumeLongClickEvent(tvContent);
        SpannableString serviceTermsSpan = new SpannableString("《服务条款》");
        // Opens the service terms in NoBottomBarWebActivity; updateDrawState colors the link and
        // removes the default underline.
        ClickableSpan serviceTermsClickable = new ClickableSpan() {
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                openWebPage(AppConstants.SERVICE_TERMS_URL);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_3792d1));
                ds.setUnderlineText(false);
            }
        };
        // The span covers the whole bracketed title, so a tap anywhere on it opens the page.
        serviceTermsSpan.setSpan(serviceTermsClickable, 0, serviceTermsSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString privacyPolicySpan = new SpannableString("《隐私政策》");
        // Same as the terms span but opens the privacy policy URL.
        ClickableSpan privacyPolicyClickable = new ClickableSpan() {
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                openWebPage(AppConstants.PRIVACY_POLICY_URL);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_3792d1));
                ds.setUnderlineText(false);
            }
        };
        privacyPolicySpan.setSpan(privacyPolicyClickable, 0, privacyPolicySpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText("欢迎使用肿瘤医生！\n\n请先充分阅读星禾");
        tvContent.append(new SpannableString(serviceTermsSpan));
        tvContent.append(new SpannableString("和"));
        tvContent.append(new SpannableString(privacyPolicySpan));
        tvContent.append(new SpannableString("，点击“同意并继续”按钮代表您已同意以上协议并可使用肿瘤医生APP，否则很遗憾无法为您提供服务。\n\n"));
        tvContent.append(new SpannableString("我们将严格按上述协议为您提供服务，保护您的信息安全。"));
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Outside taps and back are disabled, so only the two buttons can close or act on the
        // dialog.
        dialog.setOutSideDismiss(false);
        dialog.setBackPressEnable(false);
        dialog.showPopupWindow();
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            onAgreeClick(dialog, v);
        });
        // One-element array so the deny lambda can change the refused flag across clicks while
        // capturing an effectively final variable.
        final boolean[] refused = {false};
        TextView tvDeny = (TextView) dialog.findViewById(R.id.tv_deny);
        tvDeny.setOnClickListener(v ->
                onDenyClick(refused, tvContent, serviceTermsSpan, privacyPolicySpan, tvDeny, v)
        );
    }

    /**
     * Non-zero errorCode skips parsing. With errorCode 0, an ack of 0 stores the raw response and
     * applies the returned auth values; any other ack clears the stored response and auth state.
     * All three branches go on to navigateToNext, so a failed login still leaves the screen.
     */
    private void onSilenceLoginResult(int errorCode, String s, JSONObject jsonObject) {
        if (errorCode == 0) {
            LYHSilenceLoginResponse response = JSON.parseObject(s, LYHSilenceLoginResponse.class);
            if (response.responseStatus.ack.intValue() == 0) {
                SpUtil.putString("LYHSilenceLoginResponse", s);
                AppNavigator.setAuth(response.auth, response.auth2);
                AppConfig.appSecret = response.userId;
                navigateToNext();
            } else {
                SpUtil.putString("LYHSilenceLoginResponse", null);
                AppConfig.auth = "";
                AppConfig.auth = "";
                AppConfig.versionCode = 0;
                PreferenceStore.clearAuth();
                navigateToNext();
            }

        } else {
            navigateToNext();
        }
    }

    /**
     * Every resource lookup in this activity, including the link colors, passes through
     * DisplayMetricsUtil.reset.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        return DisplayMetricsUtil.reset(resources);
    }

    @Override
    public void initSplashScreen() {
        SplashScreen.installSplashScreen(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.custom_intro);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The open event is sent here only when consent already exists; otherwise agreeAndInit
        // sends it after consent, so one launch sends it once.
        if (AppNavigator.isAgreeService()) {
            SensorsTrackFacade.getInstance().trackOpen();
        }
        hideSystemBars();
        // A launcher MAIN intent reaching an instance that is not the task root means the app's
        // task is already running beneath it. Finishing returns the user there instead of starting
        // again.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // Creates the app-specific external folders if absent and publishes their paths.
        // getExternalFilesDir can return null when external storage is unavailable, and then the
        // matching path constant is left unchanged.
        File splashFile = getExternalFilesDir("Splash");
        if (splashFile != null && !splashFile.exists()) {
            splashFile.mkdir();
        }
        File privacyFile = getExternalFilesDir("LYH/Office_PDF");
        if (privacyFile != null && !privacyFile.exists()) {
            privacyFile.mkdir();
        }
        if (splashFile != null) {
            AppConstants.SPLASH_CACHE_PATH = splashFile.getPath();
        }
        if (privacyFile != null) {
            AppConstants.SPLASH_FILE_PATH = privacyFile.getPath();
        }

        LinearLayout llPointContainer = (LinearLayout) findViewById(R.id.ll_point_container);
        findViewById(R.id.tv_next).setOnClickListener(v -> onGoInClick(v));
        FrameLayout fl_custom = (FrameLayout) findViewById(R.id.fl_custom);
        // Subclasses can return true to stop after the go-in button is wired, skipping the banner,
        // consent and login logic below.
        if (interceptLayout(fl_custom)) {
            return;
        }
        // An unset "version" also takes this branch, so a fresh install sees the guide banner.
        // Login then happens only through the go-in button.
        if (!"open".equals(PreferenceStore.getString("version"))) {
            if (!AppNavigator.isAgreeService()) {
                showPrivacyDialog(null);
            }
            // Builds four 10 dp dots, the first selected and each later one spaced 15 dp from the
            // previous; four matches the four icons in IndicatorAdapter.
            for (int i = 0; i < 4; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        DisplayUtils.dip2px(this, 10), DisplayUtils.dip2px(this, 10));
                ImageView indicatorView = new ImageView(this);
                if (i == 0) {
                    indicatorView.setImageResource(R.drawable.adv_indicator_reddot_selected_shape);
                } else {
                    indicatorView.setImageResource(R.drawable.adv_indicator_dot_unselected_shape);
                    params.leftMargin = DisplayUtils.dip2px(this, 15);
                }
                indicatorView.setLayoutParams(params);
                indicatorViews.add(indicatorView);
                llPointContainer.addView(indicatorView);
            }
            BannerLayout bl_banner = (BannerLayout) findViewById(R.id.bl_banner);
            IndicatorAdapter adapter = new IndicatorAdapter();
            bl_banner.setAdapter(adapter);
            bl_banner.setOnPageChangeListener(new BannerLayoutManager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // For example, moving from position 5 to 6 clears dot 1 and selects dot 2.
                    if (!indicatorViews.isEmpty()) {
                        indicatorViews.get(currentPage % 4)
                                .setImageResource(R.drawable.adv_indicator_dot_unselected_shape);
                        indicatorViews.get(position % 4)
                                .setImageResource(R.drawable.adv_indicator_reddot_selected_shape);
                    }
                    currentPage = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            // No guide: the banner area is hidden and the flow moves straight to login.
            fl_custom.setVisibility(View.GONE);
            if (AppNavigator.isAgreeService()) {
                silentLogin();
            } else {
                // Consent runs scheduleNext through the listener; while consent is missing, silent
                // login is never reached.
                showPrivacyDialog(() -> scheduleNext(fl_custom));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests posted with TAG, which here is the silent-login request.
        HttpsRequestUtils.cancelRequestWithTag(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Logs a leave event for "startPage" with actionType 2, paired with the actionType 1 event
        // from onResume.
        LYHSetBuriedItem item = new LYHSetBuriedItem();
        item.actionType = 2;
        item.currentTime = System.currentTimeMillis();
        item.targetObject = "startPage";
        item.contentType = 5;
        item.params = new ArrayList<>();
        AppNavigator.addItem(item);
        lastGoInClickTime = 0L;
    }

    @Override
    protected void onResume() {
        super.onResume();
        LYHSetBuriedItem item = new LYHSetBuriedItem();
        item.actionType = 1;
        item.currentTime = System.currentTimeMillis();
        item.targetObject = "startPage";
        item.contentType = 5;
        item.params = new ArrayList<>();
        AppNavigator.addItem(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Calls AppNavigator.check only when the "hasAgreeServiceTip" flag is stored as true.
        boolean shouldDoApiCall = SpUtil.getBoolean("hasAgreeServiceTip");
        if (shouldDoApiCall) {
            AppNavigator.check();
        }
    }

    /**
     * Default hook lets onCreate build the screen; see its use there.
     */
    protected boolean interceptLayout(FrameLayout fl_custom) {
        return false;
    }

    /**
     * Unlike showPrivacyDialog, this replaces the listener even with null.
     */
    public void setOnDialogDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    interface DismissListener {
        void onDismiss();
    }

    /**
     * Without a stored auth value no request is made and navigation continues at once; otherwise
     * the response is handled in onSilenceLoginResult.
     */
    protected void silentLogin() {
        if (StringUtils.isEmpty(PreferenceStore.getAuth())) {
            navigateToNext();
        } else {
            LYHRequest request = new LYHSilenceLoginRequest();
            request.head = AppNavigator.getHead();
            HttpsRequestUtils.postJsonWithTag(TAG, request, (errorCode, s, jsonObject) -> onSilenceLoginResult(errorCode, s, jsonObject));
        }
    }

    /**
     * Supplies the four full-screen banner images; the array order is the page order, and Glide
     * shows a placeholder until each image loads.
     */
    static class IndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int[] indicatorIcons = new int[]{
                R.mipmap.ic_indicator_one,
                R.mipmap.ic_indicator_four,
                R.mipmap.ic_indicator_two,
                R.mipmap.ic_indicator_three
        };

        public int getItemCount() {
            return indicatorIcons.length;
        }

        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Glide.with(holder.itemView)
                    .load(indicatorIcons[position])
                    .placeholder(R.drawable.ic_placeholder)
                    .into((ImageView) holder.itemView);
        }

        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new IconViewHolder(imageView);
        }

        static class IconViewHolder extends RecyclerView.ViewHolder {
            public IconViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * A user type of "0" or empty goes to identity selection when versionCode is 1, finishing this
     * screen, or to login otherwise, leaving this screen open. A null user type matches neither
     * string and takes the ad or main path below.
     */
    protected void navigateToNext() {
        String userType = PreferenceStore.getString(PreferenceKeys.USER_TYPE_KEY);
        if ("0".equals(userType) || "".equals(userType)) {
            if (AppConfig.versionCode == 1) {
                AppNavigator.goSelectIdentity(this, 1);
                finish();
            } else {
                AppNavigator.goLogin(this, 1, null);
            }
            return;
        }
        Intent intent;
        LYHAdvertisement adv = PreferenceStore.getStartUp();
        // Shows the ad splash only for an ad with a non-zero id whose end time is absent or
        // positive and not yet passed. For example, an end time of 0 or one in the past falls
        // through to NaviActivity.
        if (adv != null && adv.id != null && adv.id.intValue() != 0
                && (adv.endTime == null || (adv.endTime.longValue() > 0L && System.currentTimeMillis() <= adv.endTime.longValue()))) {
            // Records an ad exposure event carrying the ad id as its single parameter.
            LYHSetBuriedItem item = new LYHSetBuriedItem();
            item.actionType = 4;
            item.currentTime = System.currentTimeMillis();
            item.contentType = 4;
            item.targetObject = "adStartPage";
            List<String> params = new ArrayList<>();
            params.add(adv.id + "");
            item.params = params;
            AppNavigator.addItem(item);
            intent = new Intent(IntroActivity.this, SplashActivity.class);
        } else {
            intent = new Intent(IntroActivity.this, NaviActivity.class);
            migrateOldUser();
        }

        final Intent fIntent = intent;
        // Launch data URI, present when the app was opened from a link.
        final Uri uri = getIntent().getData();
        new StringBuilder()
                .append("极光魔链Intent-----data:")
                .append(uri);
        if (uri != null) {
            String mwMk = uri.getPath();
            // Links with this prefix are routed through the deep-link SDK. Navigation waits for
            // its asynchronous callback, hence the return below.
            if (uri.toString().startsWith("lyhjmlinkandroid://host.example")) {
                JMLinkResponse mResponse = new JMLinkResponse() {
                    @Override
                    public void response(JMLinkResponseObj jmLinkResponseObj) {
                        new StringBuilder()
                                .append("replay = ")
                                .append(jmLinkResponseObj.paramMap)
                                .append(" ")
                                .append(jmLinkResponseObj.uri)
                                .append(" ")
                                .append(jmLinkResponseObj.source)
                                .append(" ")
                                .append(jmLinkResponseObj.type);
                        // Without a non-empty "mw_mk" parameter the target starts with no extras.
                        // Otherwise every returned parameter is copied into the intent as a string
                        // extra.
                        if (jmLinkResponseObj.paramMap == null
                                || !jmLinkResponseObj.paramMap.containsKey("mw_mk")
                                || StringUtils.isEmpty(jmLinkResponseObj.paramMap.get("mw_mk"))) {
                            if (fIntent != null) {
                                startActivity(fIntent);
                            }
                            finish();
                        } else {
                            for (Map.Entry<String, String> entry : jmLinkResponseObj.paramMap.entrySet()) {
                                fIntent.putExtra(entry.getKey(), entry.getValue());
                            }
                            startActivity(fIntent);
                            finish();
                        }
                    }
                };
                JMLinkAPI.getInstance().register(mResponse);
                //处理当前的Uri
                JMLinkAPI.getInstance().routerV2(uri);
                return;
            }
            // Other links: the path without slashes becomes "mw_mk", so "/a/b" gives "ab". Each
            // query parameter is added as an extra of the same name.
            if (!StringUtils.isEmpty(mwMk)) {
                fIntent.putExtra("mw_mk", mwMk.replace("/", ""));
                SensorsTrackFacade.getInstance().trackAppOpenSource(uri);
                Set<String> paramsSet = uri.getQueryParameterNames();
                if (paramsSet != null && paramsSet.size() > 0) {
                    for (String paramKey : paramsSet) {
                        fIntent.putExtra(paramKey, uri.getQueryParameter(paramKey));
                    }
                }
            }
            // The target screen starts whether or not the link path was empty.
            startActivity(fIntent);
            finish();
        } else {
            startActivity(fIntent);
            finish();
        }
    }
}
