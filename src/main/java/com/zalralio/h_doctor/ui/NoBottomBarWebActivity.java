/*
 * Hosts a bridged web page without a bottom bar. The URL comes from the intent's url extra or,
 * failing that, from a comma-separated type-and-suffix extra. That extra is resolved against
 * locally stored client config or, if no match is found there, through a client-config request to
 * the server. Once loaded, the URL decides which label or icon the top-right button shows and
 * whether the share text appears, and onClick later reads that same URL and button text to pick an
 * action. Registered bridge handlers let the page change the button, share, open detail screens,
 * pick an identity or finish the activity, and back presses first pass through handleCustomBack.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.IdentityCategory;
import com.zalralio.h_doctor.bean.IdentityResultBean;
import com.zalralio.h_doctor.bean.Param;
import com.zalralio.h_doctor.bean.RegisterVerifySucEvent;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.constant.DeviceConfig;
import com.zalralio.h_doctor.constant.PageSourceHelper2;
import com.zalralio.h_doctor.constant.PreferenceKeys;
import com.zalralio.h_doctor.data.user.UserMessenger;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SwipeWebActivity;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GsonUtils;
import com.zalralio.h_doctor.util.HandleUrl;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import io.sentry.Sentry;

import java.util.List;

import net.milazo.app.R;

import org.json.JSONException;

/**
 * 不带底部按钮的web窗口
 */
public class NoBottomBarWebActivity extends SwipeWebActivity {
    /**
     * Intent extra key for the page address; the default branch of openRankDetail also puts its
     * target URL under it.
     */
    public final static String URL_KEY = "url";
    /**
     * 当前正在显示的url
     */
    private String currentUrl;
    /**
     * Raw comma-separated extra: the first element is a numeric config type and the remaining
     * elements are appended to that type's base URL.
     */
    private String loadOwnUrl;
    /**
     * Optional top-right label from the intent; the text 分享 routes it to the share view, and any
     * other text routes it to identityButton.
     */
    private String rightTopTip;
    /**
     * When true, loadCurrentUrl leaves the share view's text as it is instead of setting it to 分享.
     */
    private boolean hideShareButton;
    /**
     * Path suffix of the multi-video list page, checked in onCreate to show the 新建申请 button and in
     * onClick to send rightBarButtonClick.
     */
    private String multiVideosListPath = "/IHMultiVideosList/0";

    /**
     * Top-right button shared by many page modes; its text doubles as state that onClick compares
     * to choose which action to run.
     */
    private TextView identityButton;

    private ImageView closeButton;

    private final String tag = "NoBottomBarWebActivity";

    /**
     * False until the first onResume, so only later returns to the activity can trigger the
     * reload.
     */
    private boolean hasResumed;

    private TextView titleView8;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_consult);
        // progressBar is inherited from the base class and is filled from the activity_consult
        // layout set just above.
        progressBar = findViewById(R.id.progressbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);

        titleView8 = findViewById(R.id.tv_title_middle);

        // titleView and titleView8 both point at the same middle title view.
        titleView = findViewById(R.id.tv_title_middle);
        titleView.setText("正在加载中...");

        identityButton = (TextView) findViewById(R.id.tv_idendity);
        identityButton.setOnClickListener(this);
        closeAllButton = findViewById(R.id.iv_close_allwebpage);
        closeAllButton.setOnClickListener(this);
        Intent intent = getIntent();
        currentUrl = intent.getStringExtra(NoBottomBarWebActivity.URL_KEY);
        // The raw extra goes through HandleUrl.refactorUrl together with the intent, and only the
        // result is checked and loaded.
        currentUrl = HandleUrl.refactorUrl(currentUrl, intent);

        rightTopTip = intent.getStringExtra("noBottomBarRightTopTip");

        hideShareButton = intent.getBooleanExtra("newweb_hidesharebt", false);
        // A non-empty tip overrides the hide flag: 分享 forces sharing on, while any other text
        // forces it off and shows that text on identityButton.
        if (!StringUtils.isEmpty(rightTopTip)) {
            if (TextUtils.equals(rightTopTip, "分享")) {
                shareView.setText(rightTopTip);
                hideShareButton = false;
            } else {
                hideShareButton = true;
                identityButton.setText(rightTopTip);
                identityButton.setVisibility(View.VISIBLE);
            }
        }

        // A direct URL takes precedence; the loadOwnUrl path runs only when refactoring left an
        // empty URL.
        if (!StringUtils.isEmpty(currentUrl)) {
            loadCurrentUrl();

        } else {
            loadOwnUrl = intent.getStringExtra("noBottomBarLoadOwnUrl");
            if (!TextUtils.isEmpty(loadOwnUrl)) {
                // Example: "5,/#/Foo,?x=1" gives type 5 and the suffixes "/#/Foo" and "?x=1". trim
                // only strips the ends of the whole string, so spaces after commas stay in the
                // parts. A non-numeric first element makes parseInt throw NumberFormatException.
                String elements[] = loadOwnUrl.trim().split(",");
                int type = Integer.parseInt(elements[0]);

                // The cached config list is searched first, and the first item whose type matches
                // supplies the base URL.
                List<LYHClientConfigItem> clientConfigItems = PreferenceStore.getUrl();
                if (clientConfigItems != null && clientConfigItems.size() > 0) {
                    for (LYHClientConfigItem clientConfigItem : clientConfigItems) {
                        if (clientConfigItem.type.intValue() == type) {
                            setUrlFromParts(clientConfigItem.vstr, elements);
                            // Returning here skips the button setup further down, so a URL built
                            // from cached config never gets the search, edit or live-list buttons.
                            return;
                        }
                    }
                    // 本地配置中没有对应类型时从服务端获取
                    getUrl(type, elements);
                } else {
                    // With no cached items at all the server is asked. The request is
                    // asynchronous, so currentUrl is still empty when the button checks below run.
                    getUrl(type, elements);
                }
            }
        }

        // The button layout depends on the URL's ending, and only the first matching branch
        // applies. URLs that match none keep the tip-driven setup from above.
        if (!StringUtils.isEmpty(currentUrl)) {
            // The expert, team and alliance list pages get a search icon, which onClick recognises
            // by the button's empty text.
            if (currentUrl.endsWith("/NewExpertList") || currentUrl.contains("/NewExpertTeamListFilterExtend/") || currentUrl.endsWith("/NewYLTList")) {
                showSearchButton();
            } else if (currentUrl.endsWith("/MyCourses")) {
                identityButton.setVisibility(View.GONE);
            } else if (currentUrl.endsWith(multiVideosListPath)) {
                clearTitle();
                identityButton.setText("新建申请");
                identityButton.setTextColor(getResources().getColor(R.color.red));
                identityButton.setVisibility(View.VISIBLE);
            } else if (currentUrl.endsWith("/AppLiveList")) {
                identityButton.setText("");
                // The text is cleared and the size is fixed in pixels converted from dp, so the
                // replay drawable fills the whole button.
                identityButton.setWidth(DisplayUtils.dpToPx(48));
                identityButton.setHeight(DisplayUtils.dpToPx(35));
                identityButton.setBackgroundResource(R.drawable.iv_liveclass_replay);
                identityButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Concatenates prefix with elements[1] onward, with no separators, and then loads the result.
     * elements[0] is skipped because it holds the type. Example: prefix "base/" and elements
     * {"3","a","b"} give "base/ab".
     */
    private void setUrlFromParts(String prefix, String[] elements) {
        StringBuilder stringBuilder = new StringBuilder(prefix);
        for (int i = 1; i < elements.length; i++) {
            stringBuilder.append(elements[i]);
        }
        currentUrl = stringBuilder.toString();
        loadCurrentUrl();
    }

    /**
     * Sets the share label and then loads currentUrl into the web view. currentUrl is non-null
     * here because onCreate checks it before calling and setUrlFromParts always builds a string.
     */
    private void loadCurrentUrl() {
        // 以下页面不显示分享按钮
        if (!currentUrl.endsWith("/#/DoctorServiceSetting") && !currentUrl.endsWith("/#/DoctorCardgzt") && !currentUrl.endsWith("/#/MyWallet")
                && !currentUrl.endsWith("/#/readList") && !currentUrl.endsWith("/fuwutiaokuan.html")
                && !currentUrl.endsWith("/yinsizhengce.html") && !currentUrl.startsWith("https://beian.miit.gov.cn")
                && !currentUrl.contains("/#/DoctorConsultationNoticeList/") && !currentUrl.endsWith("/hzfwsm.html")
                && !currentUrl.contains("/#/DoctorRecipeList/")) {
            // Outside the listed settings, wallet, policy and list pages, the label becomes 分享
            // unless sharing is hidden. When sharing is hidden, the label keeps whatever text it
            // already had.
            if (!hideShareButton) {
                shareView.setText("分享");
            }
        } else {
            // Listed pages always get an empty share label, even when the intent's tip asked for
            // sharing.
            shareView.setText("");
        }
        AppNavigator.doWebLoadUrl(webView, currentUrl);
    }

    private void showSearchButton() {
        // Empty text plus the search drawable is the state that onClick matches to open search.
        clearTitle();
        identityButton.setText("");
        identityButton.setBackgroundResource(R.drawable.ic_key_search);
        identityButton.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches the client config list from the server. When the status and ack are both zero, it
     * loads the first item whose type equals type, building the URL with setUrlFromParts. Any
     * other outcome leaves the page unloaded and reports nothing.
     */
    public void getUrl(final int type, final String[] elements) {
        LYHRequest requestData = new LYHGetClientConfigRequest();
        requestData.head = AppNavigator.getHead(this);
        HttpsRequestUtils.postJson(requestData, new OnHttpResultListener() {
            @Override
            public void onResult(int statusCode, String originStr, org.json.JSONObject headers) {
                if (statusCode == 0) {
                    LYHGetClientConfigResponse response = com.alibaba.fastjson.JSON.parseObject(originStr, LYHGetClientConfigResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        if (response.items != null && response.items.size() > 0) {

                            for (LYHClientConfigItem clientConfigItem : response.items) {
                                if (clientConfigItem.type == type) {
                                    setUrlFromParts(clientConfigItem.vstr, elements);
                                    // Stopping at the first match means duplicate types resolve to
                                    // the earliest item in the response.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after creation is skipped; later resumes reload the web view only when
        // the opening URL is a record-progress page.
        if(hasResumed){
            if(currentUrl != null && currentUrl.contains("/#/RecordProgresslist/")){
                webView.reload();
            }
        }
        hasResumed = true;
    }

    /**
     * Returns true when the current page consumes back. Personal-info pages hand back to the
     * page's personalInfoBack handler, and select-identity pages block leaving with a toast. It
     * checks currentUrl, the URL the activity opened with, not the web view's present address.
     */
    private boolean handleCustomBack() {
        if (webView != null && !TextUtils.isEmpty(currentUrl)
                && currentUrl.contains("personal-info")) {//个人信息
            webView.callHandler("personalInfoBack", "", value -> onPersonalInfoBack(value));

            return true;
        }

        if (webView != null && !TextUtils.isEmpty(currentUrl)
                && currentUrl.contains("select-identity")) {//选择身份
            ToastUtils.showShort("请选择身份");
            return true;
        }

        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is intercepted; repeats and other keys go straight
        // to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (handleCustomBack()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void registerCustomHandler(BridgeWebView bridgeWebView) {
        super.registerCustomHandler(bridgeWebView);
        bridgeWebView.registerHandler("telConsultationShowBtn", (data, function) -> {
            showTelEndButton(data, function);
        });
        bridgeWebView.registerHandler("telConsultationHiddenBtn", (data, function) -> {
            hideTelEndButton(data, function);
        });
        bridgeWebView.registerHandler("HideTopEditBtn", (data, function) -> {
            updateTopEditButton(data, function);
        });

        bridgeWebView.registerHandler("shareCurrentPage", (data, function) -> {
            onShareCurrentPage(data, function);
        });
        bridgeWebView.registerHandler("goToRankDetail", (data, function) -> {
            // The bridge view is passed in so the static handler can take its Context for starting
            // activities.
            openRankDetail(bridgeWebView, data, function);
        });

        bridgeWebView.registerHandler("selectIdentity", (data, function) -> {
            selectIdentity(data, function);
        });

        bridgeWebView.registerHandler("skipStep", (data, function) -> {
            skipIntroSubscribe(data, function);
        });

        bridgeWebView.registerHandler("nextStep", (data, function) -> {
            nextIntroSubscribe(data, function);
        });

        bridgeWebView.registerHandler("afterSaveCertInfo", (data, function) -> {
            afterSaveCertInfo(data, function);
        });

        bridgeWebView.registerHandler("turnCertificate", (data, function) -> {
            goIdentityAuthHandler(data, function);
        });

        bridgeWebView.registerHandler("turnSchedule", (data, function) -> {
            goDoctorScheduleHandler(data, function);
        });

        bridgeWebView.registerHandler("personalNativeBack", (data, function) -> {
            onPersonalNativeBack(data, function);
        });
    }

    private static void onPersonalInfoBack(String ignored) {
    }

    private static void onRightBarButtonClick(String ignored) {
    }

    private static void onEditMyCourses(String ignored) {
    }

    private static void onDisappearAppGuides(String ignored) {
    }

    private static void onTelEndOfService(String ignored) {
    }

    private void showTelEndButton(String data, CallBackFunction function) {
        // Sets the 结束服务 label. Together with an /IHTelConsultation/ URL, onClick checks this label
        // to send telEndOfService to the page.
        clearTitle();
        identityButton.setText("结束服务");
        identityButton.setVisibility(View.VISIBLE);
    }

    private void hideTelEndButton(String data, CallBackFunction function) {
        identityButton.setText("");
        identityButton.setVisibility(View.GONE);
    }

    private void goDoctorScheduleHandler(String data, CallBackFunction function) {

        AppNavigator.goDoctorSchedule(this);

    }

    private void onPersonalNativeBack(String data, CallBackFunction function) {

        finish();

    }

    private void updateTopEditButton(String data, CallBackFunction function) {
        // Expects data to parse to a Param whose param text is itself JSON with a boolean isHiden.
        // A missing key reads as false, so the 编辑 button shows and the share label is cleared.
        Param param = JSON.parseObject(data, Param.class);
        JSONObject jsonObject = JSON.parseObject(param.param);
        boolean isHidden = jsonObject.getBooleanValue("isHiden");
        if (!isHidden) {
            clearTitle();
        }
        identityButton.setVisibility(isHidden ? View.GONE : View.VISIBLE);
        if (!isHidden) {
            identityButton.setText("编辑");
        }
    }

    /**
     * 点击分享按钮
     */
    private void onShareCurrentPage(String data, CallBackFunction function) {
        hShare();
    }


    /**
     * Routes by the numeric type in the nested param: 1 opens live detail with name, mid and
     * documentDetailUrl, 2 opens a column and 3 a conference, each keyed by mid as a string. Any
     * other value, including a missing type read as 0, opens the ranking page in a new instance of
     * this activity with sharing on.
     */
    private static void openRankDetail(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        Param param = JSON.parseObject(data, Param.class);
        JSONObject jsonObject = JSON.parseObject(param.param);
        int type = jsonObject.getIntValue("type");
        switch (type) {
            case 1:
                LiveDetailActivity.start(bridgeWebView.getContext(), jsonObject.getString("name"), jsonObject.getIntValue("mid"), 1, jsonObject.getString("documentDetailUrl"));
                break;
            case 2:
                Intent intent = new Intent(bridgeWebView.getContext(), ColumnDetailActivity.class);
                intent.putExtra("columnId", jsonObject.getString("mid"));
                bridgeWebView.getContext().startActivity(intent);
                break;
            case 3:
                Intent intent1 = new Intent(bridgeWebView.getContext(), ConferenceDetailTabActivity.class);
                intent1.putExtra("id", jsonObject.getString("mid"));
                bridgeWebView.getContext().startActivity(intent1);
                break;
            default:
                Intent intent2 = new Intent(bridgeWebView.getContext(), NoBottomBarWebActivity.class);
                intent2.putExtra("noBottomBarRightTopTip", "分享");
                String url = "https://doctor.clinic-portal.example/#/MeetingNewsRank";
                // The test-build flag swaps the host of the ranking page.
                if (DeviceConfig.isLyhTest()) {
                    url = "https://demom.clinic-portal.example/#/MeetingNewsRank";
                }
                intent2.putExtra(NoBottomBarWebActivity.URL_KEY, url);
                bridgeWebView.getContext().startActivity(intent2);
        }
    }


    private void selectIdentity(String data, CallBackFunction function) {
        // Parses the chosen identity, refreshes the user, and stores the parent type as the user
        // type unless versionCode is 1. The IdentityCategory for the tourist value then decides
        // where to go. Any exception, such as one from a null param, is printed and sent to
        // Sentry, so the bridge call does not crash the activity.
        try {
            IdentityResultBean identityResultBean = GsonUtils.fromJson(data, IdentityResultBean.class);
            if (identityResultBean == null) return;
            IdentityResultBean.Param identityParam = identityResultBean.getParam();
            UserMessenger.getUserMessenger().requestUser();
            if (AppConfig.versionCode != 1) {
                PreferenceStore.setString(PreferenceKeys.USER_TYPE_KEY, identityParam.getParentType() + "");
            }
            IdentityCategory identityCategory = IdentityCategory.valueOf(identityParam.getTourist());
            // A null category skips navigation without any message.
            if (identityCategory != null) {
                identityCategory.jump(this, identityParam);
            }

        } catch (Exception exception) {
            exception.printStackTrace();
            Sentry.captureMessage("selectIdentity:" + exception.getMessage());
        }
    }

    public void onEventMainThread(RegisterVerifySucEvent event) {
        // Finishes this page when a registration-verify event arrives while the web view's live
        // URL contains AppConfig.lastDept or AppConfig.lastCity.
        String url = webView.getUrl();
        // 所在科室或所在地区
        if (url.contains(AppConfig.lastDept) || url.contains(AppConfig.lastCity)) {
            finish();
        }
    }

    private void afterSaveCertInfo(String data, CallBackFunction function) {
        // Refreshes the user data and then closes the page.
        UserMessenger.getUserMessenger().requestUser();
        finish();
    }

    private void goIdentityAuthHandler(String data, CallBackFunction function) {
        AppNavigator.goIdentityAuth(this);
    }

    private void skipIntroSubscribe(String data, CallBackFunction function) {
        // Skip and next both open the intro-subscribe screen with currentUrl; next also refreshes
        // the user first.
        AppNavigator.goIntroSubscribe(this, currentUrl);

    }

    private void nextIntroSubscribe(String data, CallBackFunction function) {
        UserMessenger.getUserMessenger().requestUser();
        AppNavigator.goIntroSubscribe(this, currentUrl);
    }

    private void clearTitle() {
        // Clears only the share label's text; titleView is not touched.
        shareView.setText("");
    }

    @Override
    public void enterFullScreen() {
        // The top navigation bar is hidden before the base class goes full screen and is shown
        // again on exit; the null check covers layouts without rl_topnavi.
        if (findViewById(R.id.rl_topnavi) != null) {
            findViewById(R.id.rl_topnavi).setVisibility(View.GONE);
        }
        super.enterFullScreen();
    }

    @Override
    public void exitFullScreen() {
        if (findViewById(R.id.rl_topnavi) != null) {
            findViewById(R.id.rl_topnavi).setVisibility(View.VISIBLE);
        }
        super.exitFullScreen();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                // The close icon acts as back, and the first match wins: edit-consultation pages
                // ask for confirmation, and patient-pay pages let the page handle it. After that
                // come custom back, web history and finally finish. Unlike handleCustomBack, these
                // URL checks use the web view's live address. A true result from the base class's
                // interceptBackEvent stops the whole chain.
                if (interceptBackEvent()) break;
                String url = webView.getUrl();
                if (url != null && (url.contains("/Consultation/") || url.contains("/EditConsultation/"))) {
                    new AlertDialog.Builder(this).setMessage("退出此次编辑?").setPositiveButton("退出", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setNegativeButton("取消", (DialogInterface.OnClickListener) null).show();
                } else if (url != null && url.contains("/PatientsPay/")) {
                    webView.callHandler("patientPayBackPressed", "11", new CallBackFunction() {
                        @Override
                        public void onCallBack(String s) {
                        }
                    });
                } else if (handleCustomBack()) {
                } else if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.iv_close_allwebpage:
                finish();
                break;
            case R.id.tv_idendity:
                // The label is read before any branch changes it, so the text already shown
                // decides which action runs.
                String buttonShowContent = identityButton.getText().toString();
                if (currentUrl != null && currentUrl.endsWith(multiVideosListPath)) {
                    webView.callHandler("rightBarButtonClick", "11", value -> onRightBarButtonClick(value));
                } else if (currentUrl != null && currentUrl.endsWith("/MyCourses")) {
                    // Example: with 编辑 shown, the page receives {"param": {"title":"编辑"}} and the
                    // label flips to 取消; the next click sends 取消 and flips it back.
                    webView.callHandler("EditMyCourses", "{\"param\": {\"title\":\"" + buttonShowContent + "\"}}", value -> onEditMyCourses(value));
                    if ("编辑".equals(buttonShowContent)) {
                        identityButton.setText("取消");
                    } else {
                        identityButton.setText("编辑");
                    }
                } else if (currentUrl != null && currentUrl.endsWith("/AppLiveList")) {
                    // Tells the page to hide its guides using param.title AppLiveList, then opens
                    // destination page 130 even if building the JSON failed.
                    org.json.JSONObject param = new org.json.JSONObject();
                    org.json.JSONObject titleObject = new org.json.JSONObject();
                    try {
                        titleObject.put("title", "AppLiveList");
                        param.put("param", titleObject);
                        webView.callHandler("disappearAppGuides", param.toString(), value -> onDisappearAppGuides(value));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AppNavigator.jumpWebDestPage(this, 130, null);
                } else if (TextUtils.equals(buttonShowContent, "结束服务") && currentUrl != null && currentUrl.contains("/IHTelConsultation/")) {
                    webView.callHandler("telEndOfService", "11", value -> onTelEndOfService(value));
                } else if (TextUtils.equals(buttonShowContent, "历史记录")) {
                    webView.callHandler("checkConsHistory", "11", new CallBackFunction() {
                        @Override
                        public void onCallBack(String s) {
                        }
                    });
                } else if (TextUtils.equals(buttonShowContent, "电话联系")) {
                    // Asks for confirmation before dialing the service number through the base
                    // class's doCallUp.
                    new AlertDialog.Builder(this).setTitle("即将拨打客服电话").setMessage(AppConstants.SERVICE_PHONE_NUMBER).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            doCallUp(AppConstants.SERVICE_PHONE_NUMBER);
                        }
                    }).setNegativeButton("取消", null).show();

                } else if (TextUtils.isEmpty(buttonShowContent) && currentUrl != null && (currentUrl.endsWith("/NewExpertList") || currentUrl.contains("/NewExpertTeamListFilterExtend/") || currentUrl.endsWith("/NewYLTList"))) {
                    Intent intent = new Intent(this, NewsSearchActivity.class);
                    intent.putExtra(PageSourceHelper2.DEST_PAGE_LIST_KEY, PageSourceHelper2.getDestPage(131072));
                    startActivity(intent);
                    if (currentUrl.endsWith("/NewExpertList")) {
                        BuryUtils.aliBury(AnalyticsEvents.searchWorkDoctorFindExpertClick);
                    } else if (currentUrl.contains("/NewExpertTeamListFilterExtend")) {
                        BuryUtils.aliBury(AnalyticsEvents.searchWorkDoctorFindTeamClick);
                    } else if (currentUrl.endsWith("/NewYLTList")) {
                        BuryUtils.aliBury(AnalyticsEvents.searchWorkDoctorFindAllianceClick);
                    }
                }
                break;
            default:
                break;
        }
    }
}
