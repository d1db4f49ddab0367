/*
 * Connects JavaScript calls from a BridgeWebView page to native app actions. doInitBridgeSetting
 * registers one named handler per action and stores the view and activity in fields that the
 * private helpers read later, so it must run before any handler fires. Most handlers decode a
 * Param wrapper whose param field holds either a plain value or a nested JSON string. They then
 * start an activity, post an EventBus event, send a request through HttpsRequestUtils or
 * RetrofitClient, or answer through the CallBackFunction. Replies that carry auth tokens or the
 * request head go out only when AppNavigator.isAppWebUrl accepts the page's current URL.
 */
package com.zalralio.h_doctor.ui.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.CircleShareBean;
import com.zalralio.h_doctor.bean.JumpToMeetingBean;
import com.zalralio.h_doctor.bean.JumpWebControlShareBean;
import com.zalralio.h_doctor.bean.PPTDetailJumpNextBean;
import com.zalralio.h_doctor.bean.Param;
import com.zalralio.h_doctor.bean.SufferDetailInfoEvent;
import com.zalralio.h_doctor.bean.UpdataSubscribeEvent;
import com.zalralio.h_doctor.bean.UrlOnlyBean;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.data.user.UserMessenger;
import com.zalralio.h_doctor.dialog.HBDialog;
import com.zalralio.h_doctor.util.NotifyOpenDialog;
import com.zalralio.h_doctor.models.LYHAnswerInfo;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHExtensionType;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.models.LYHGetColumnistDetailRequest;
import com.zalralio.h_doctor.models.LYHGetColumnistDetailResponse;
import com.zalralio.h_doctor.models.LYHGetFaceVerifySettingRequest;
import com.zalralio.h_doctor.models.LYHGetFaceVerifySettingResponse;
import com.zalralio.h_doctor.models.LYHGetUserAuthorityRequest;
import com.zalralio.h_doctor.models.LYHGetUserAuthorityResponse;
import com.zalralio.h_doctor.models.LYHGetUserYWXInfoRequest;
import com.zalralio.h_doctor.models.LYHGetUserYWXInfoResponse;
import com.zalralio.h_doctor.models.LYHHongbaoStatus;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHRequestHead;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHSignHongbaoRequest;
import com.zalralio.h_doctor.models.LYHSignHongbaoResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.rx.RetrofitClient;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.AnswerCommentActivity;
import com.zalralio.h_doctor.ui.AnswerQ.AnswerQTestActivity;
import com.zalralio.h_doctor.ui.ChatPatVideoActivity;
import com.zalralio.h_doctor.ui.ChemotherapyDetailActivity;
import com.zalralio.h_doctor.ui.CircleItemDetailActivity;
import com.zalralio.h_doctor.ui.CirclePublishActivity;
import com.zalralio.h_doctor.ui.CommentListActivity;
import com.zalralio.h_doctor.ui.ConferenceDetailTabActivity;
import com.zalralio.h_doctor.ui.CreditMallActivity;
import com.zalralio.h_doctor.ui.ExamListItemDetailActivity;
import com.zalralio.h_doctor.ui.IntegralDetailActivity;
import com.zalralio.h_doctor.ui.LoginTipActivity;
import com.zalralio.h_doctor.ui.MyTaskActivity;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.NewsSearchActivity;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.PPTSynopsisActivity;
import com.zalralio.h_doctor.ui.PayOpenclassActivity;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.ui.PictureActivity;
import com.zalralio.h_doctor.ui.RemoteConsultDoctorActivity;
import com.zalralio.h_doctor.ui.chat.query.fastquery.IHFastQueryActivity;
import com.zalralio.h_doctor.ui.chat.query.rongyun.textquery.RongYunIHTxtQueryActivity;
import com.zalralio.h_doctor.ui.chat.query.rongyun.videoquery.RongYunIHVideoQueryActivity;
import com.zalralio.h_doctor.ui.chat.query.txtquery.IHTxtQueryActivity;
import com.zalralio.h_doctor.ui.chat.query.videoquery.IHVideoQueryActivity;
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkModuleOpenRequest;
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkModuleOpenResponse;
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkModuleStatusRequest;
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkModuleStatusResponse;
import com.zalralio.h_doctor.ui.newui.CertificationHintActivity;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.ui.newui.LearnHistoryActivity;
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity;
import com.zalralio.h_doctor.ui.newui.wallet.HBDetailActivity;
import com.zalralio.h_doctor.ui.newui.wallet.HBRecordsActivity;
import com.zalralio.h_doctor.ui.suffer.NewPatientInfoActivity;
import com.zalralio.h_doctor.update.SlienceDownloadService;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.CertHelper;
import com.zalralio.h_doctor.util.LYHDialog;
import com.zalralio.h_doctor.util.DocJumpStrategy;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.HandleUrl;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.NetworkTypeUtils;
import com.zalralio.h_doctor.util.PermissionUtils2;
import com.zalralio.h_doctor.util.SpUtil;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.extension.FunKt;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import de.greenrobot.event.EventBus;

import event.FastServiceEvent;
import event.ServiceEvent;

import app.feedback.FeedBackLauncher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.milazo.app.R;

import com.zalralio.h_doctor.rx.netWork.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own until doInitBridgeSetting fills the fields, after which the dialogs,
 * share flow, login redirects and work-module calls run against that same view and activity.
 */
public class JsBridgeHandler {

    /**
     * Set to the activity passed to doInitBridgeSetting. Helpers use it to start screens and build
     * dialogs, and the hongbao code casts it to AppCompatActivity and LifecycleOwner, so the host
     * must be both.
     */
    Context context;
    private boolean hongbaoShown;
    /**
     * Created on the first showHongbaoDialog call and reused after that, so repeated hongbao taps
     * reuse one dialog instead of stacking new ones.
     */
    private HBDialog hongbaoDialog;
    /**
     * The view whose handlers were registered. getUrl, getTitle, copyBackForwardList and reload on
     * it always read the page shown at that moment, not the page shown when a handler was
     * registered.
     */
    private BridgeWebView webView;
    private boolean pending;

    /**
     * Leaves context and webView null; any helper that reads them before doInitBridgeSetting has
     * run would dereference null.
     */
    public JsBridgeHandler() {
    }

    /**
     * Must run once per view before the page calls any handler. The callbacks capture both the
     * webView and activity parameters and the matching fields, and the later helpers read only the
     * fields.
     */
    public void doInitBridgeSetting(final BridgeWebView webView, final Activity activity) {
        this.webView = webView;
        this.context = activity;
        // Takes a columnist id, looks up the columnist's detail on the server, and opens a web
        // page or the native column screen depending on the returned columnistType.
        webView.registerHandler("goToColumnDetail", new BridgeHandler() {
            @Override
            public void handler(final String data, CallBackFunction callback) {
                Param param = JSON.parseObject(data, Param.class);
                final String columnistId = param.param;

                LYHGetColumnistDetailRequest req = new LYHGetColumnistDetailRequest();
                req.head = AppNavigator.getHead(activity);
                // A null or non-numeric id makes parseInt throw here, before the request is sent
                // and before the page gets any reply.
                req.columnistId = Integer.parseInt(columnistId);
                HttpsRequestUtils.postJson(req, new OnHttpResultListener() {
                    @Override
                    public void onResult(int code, String json, JSONObject msg) {
                        if (code == 0) {
                            LYHGetColumnistDetailResponse response = JSON.parseObject(json, LYHGetColumnistDetailResponse.class);
                            if (response != null && response.responseStatus.ack.intValue() == 0) {
                                // The web branch is taken only when the lookup succeeds, the ack
                                // is 0 and columnistType equals 238. Every other successful answer
                                // opens ColumnDetailActivity with the id string exactly as the
                                // page sent it.
                                if (response.columnistDetail != null && response.columnistDetail.columnistType != null && response.columnistDetail.columnistType.intValue() == 238) {
                                    AppNavigator.jumpWebDestPage(activity, 88, new AppNavigator.UrlCallback() {
                                        @Override
                                        public void getUrl(String url) {
                                            Intent intent = new Intent(activity, NoBottomBarWebActivity.class);
                                            // The detail ID is appended with no separator. If type
                                            // 88 resolves to a base ending in "=" and ID is 15,
                                            // the loaded URL ends in "=15".
                                            intent.putExtra("url", url + response.columnistDetail.ID);
                                            activity.startActivity(intent);
                                        }
                                    });
                                } else {
                                    Intent intent = new Intent(activity, ColumnDetailActivity.class);
                                    intent.putExtra("columnistId", columnistId);
                                    activity.startActivity(intent);
                                }
                            }
                        }
                    }
                });
                // postJson is asynchronous, so this reply reaches the page before the columnist
                // lookup has answered and whatever that lookup later decides.
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    callback.onCallBack("{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}");
                }
            }
        });
        // Steps back through the view's own history first and closes the activity only when no
        // earlier page is left, so a page several levels deep is unwound one level per call. No
        // reply is sent.
        webView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.finish();
                }
            }
        });
        webView.registerHandler("goToSubject", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // A missing param becomes the text "null" through the empty-string concatenation
                // below, so SubjectDetailActivity always receives a non-null eventId extra.
                Param param = JSON.parseObject(data, Param.class);
                String eventId = param.param;

                Intent intent = new Intent(activity, SubjectDetailActivity.class);
                intent.putExtra("eventId", "" + eventId);
                activity.startActivity(intent);
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    // The head is serialized with fastjson exactly as AppNavigator.getHead returns
                    // it, with no user-type extension added, unlike getHead1.
                    callback.onCallBack(JSON.toJSONString(AppNavigator.getHead()));
                }
            }
        });
        webView.registerHandler("goWallet", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // No callback is passed, so any navigation is left to AppNavigator.jumpWebDestPage
                // for page type 96.
                AppNavigator.jumpWebDestPage(activity, 96, null);
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    callback.onCallBack(JSON.toJSONString(AppNavigator.getHead()));
                }
            }
        });
        webView.registerHandler("goHongbaoMyRecords", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Param param = JSON.parseObject(data, Param.class);
                // param.param is itself a JSON text. getIntValue yields 0 when "type" is absent,
                // so HBRecordsActivity then receives type 0.
                int type = JSON.parseObject(param.param).getIntValue("type");

                Intent intent = new Intent(activity, HBRecordsActivity.class);
                intent.putExtra("type", type);
                activity.startActivity(intent);
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    callback.onCallBack(JSON.toJSONString(AppNavigator.getHead()));
                }
            }
        });
        webView.registerHandler("gotoCertify", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // Identity verification is opened before the reply, and the reply is the same
                // quoted auth1 and auth2 pair other handlers send.
                AppNavigator.goIdentityAuth(activity);
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    callback.onCallBack("{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}");
                }
            }
        });
        webView.registerHandler("gotoLoginHint", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // The raw bridge payload is passed to LoginTipActivity unparsed, so that screen
                // must understand the Param wrapper itself.
                LoginTipActivity.start(activity, data);
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    callback.onCallBack("{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}");
                }
            }
        });
        webView.registerHandler("gotoCertifyHint", new BridgeHandler() {
            // Fetches the current user asynchronously and fills the hint screen by certification
            // level. Level 4 hides the verify button, level 3 and every other level get different
            // first hints, and all levels share the same second hint.
            private void openCertificationHint(Activity activity, int docId) {
                UserMessenger.getUserMessenger().requestUser(user -> {
                    Intent intent = new Intent(activity, CertificationHintActivity.class);
                    if (user.getLevel() == 4) {
                        intent.putExtra("hint1", AppConstants.CERT_REVIEWING_TIP);
                        intent.putExtra("hint2", AppConstants.CERT_EXCLUSIVE_CONTENT_TIP);
                        intent.putExtra("hideVerifyBt", true);
                    } else {
                        if (user.getLevel() == 3) {
                            intent.putExtra("hint1", AppConstants.CERT_REJECTED_TIP);
                            intent.putExtra("hint2", AppConstants.CERT_EXCLUSIVE_CONTENT_TIP);
                        } else {
                            intent.putExtra("hint1", AppConstants.CERT_VIEW_MORE_TIP);
                            intent.putExtra("hint2", AppConstants.CERT_EXCLUSIVE_CONTENT_TIP);
                        }
                    }
                    // A docId of 0 means the page gave none, so neither docId nor docType is
                    // attached in that case.
                    if (docId != 0) {
                        intent.putExtra("docId", docId);
                        if (JsBridgeHandler.this.webView != null) {
                            WebBackForwardList list = JsBridgeHandler.this.webView.copyBackForwardList();
                            WebHistoryItem item = list.getCurrentItem();
                            if (item != null && !TextUtils.isEmpty(item.getUrl())) {
                                // "/live/" is tested before "/doc/", so a URL containing both is
                                // labelled live. A URL containing neither leaves docType unset.
                                if (item.getUrl().contains("/live/")) {//直播
                                    intent.putExtra("docType", "live");
                                } else if (item.getUrl().contains("/doc/")) {//单文档
                                    intent.putExtra("docType", "doc");
                                }
                            }
                        }
                    }
                    // Request code 9998 is also used for case 73 below, so the host activity's
                    // onActivityResult cannot tell these two launches apart by code.
                    activity.startActivityForResult(intent, 9998);
                    // The requestUser callback has to return a value, and null is what it returns
                    // here.
                    return null;
                });
            }

            @Override
            public void handler(String data, CallBackFunction callback) {
                // An empty payload opens the generic hint screen and closes the current page. It
                // returns before the reply, so the page gets no answer in this case.
                if (StringUtils.isEmpty(data)) {
                    Intent intent = new Intent(activity, CertificationHintActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                } else {
                    // Two parse steps are needed: the outer Param, then its param string as a JSON
                    // object. A param that parses to null takes the same close-and-hint path as an
                    // empty payload.
                    com.alibaba.fastjson.JSONObject object = JSON.parseObject(JSON.parseObject(data, Param.class).param);
                    if (object == null) {
                        Intent intent = new Intent(activity, CertificationHintActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                        return;
                    } else {
                        // getIntValue gives 0 for a missing privilageCode. 0 matches no case, so
                        // nothing opens, but the reply below is still sent.
                        int privilageCode = object.getIntValue("privilageCode");
                        String privilageMsg = object.getString("privilageMsg");
                        // docId defaults to 0 when the key is absent, which later suppresses the
                        // docId and docType extras.
                        int docId = object.containsKey("docId") ? object.getIntValue("docId") : 0;
                        switch (privilageCode) {
                            // Code 70 goes to login, 71 to the level-based hint, and 73 to the
                            // identity hint. Any other code only falls through to the reply.
                            case 70:
                                //登录
                                AppNavigator.goLogin(activity, 0, null);
                                break;
                            case 71:
                                openCertificationHint(activity, docId);
                                break;
                            case 73:
                                // The field context is the same activity passed to
                                // doInitBridgeSetting, so this matches the activity-based intents
                                // in the other cases.
                                Intent intent = new Intent(context, CertificationHintActivity.class);
                                if (docId != 0) {
                                    intent.putExtra("docId", docId);
                                    if (JsBridgeHandler.this.webView != null) {
                                        WebBackForwardList list = JsBridgeHandler.this.webView.copyBackForwardList();
                                        WebHistoryItem item = list.getCurrentItem();
                                        if (item != null && !TextUtils.isEmpty(item.getUrl())) {
                                            if (item.getUrl().contains("/live/")) {//直播
                                                intent.putExtra("docType", "live");
                                            } else if (item.getUrl().contains("/doc/")) {//单文档
                                                intent.putExtra("docType", "doc");
                                            }
                                        }
                                    }
                                }
                                intent.putExtra("title", "身份提示");
                                intent.putExtra("hint1", AppConstants.CHANGE_IDENTITY_TIP);
                                // The message is built by plain concatenation. With privilageMsg
                                // "A", the text is the head constant, then "A", then the tail
                                // constant, then the no-permission constant. A null privilageMsg
                                // shows up as the text "null".
                                String content = AppConstants.CERT_ONLY_TIP_HEAD + privilageMsg + AppConstants.CERT_ONLY_TIP_TAIL + AppConstants.NO_VIEW_PERMISSION_TIP;
                                intent.putExtra("hint2", content);
                                activity.startActivityForResult(intent, 9998);
                                break;
                        }
                    }
                }
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    callback.onCallBack("{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}");
                }
            }
        });
        webView.registerHandler("downLoad", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Param param = JSON.parseObject(data, Param.class);
                String downloadUrl = param.param;
                // Passes the URL to the download service unchanged. An empty or null param still
                // starts the service, with an empty or missing url extra.
                Intent downloadService = new Intent(activity, SlienceDownloadService.class);
                downloadService.putExtra("url", downloadUrl);
                // From Android O on, a service has to be started with startForegroundService when
                // it may run in the background, and the service must then call startForeground
                // soon after.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity.startForegroundService(downloadService);
                } else {
                    activity.startService(downloadService);
                }
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    callback.onCallBack("{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}");
                }
            }
        });
        webView.registerHandler("closeCurrentPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // finish only asks the activity to close, so the reply below still runs in this
                // same call before the activity is torn down.
                activity.finish();
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    callback.onCallBack("{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}");
                }
            }
        });
        webView.registerHandler("getAuth2", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // Takes the head's own extensions list and appends a userType entry to it. That
                // entry comes from the stored user's type, else from the stored "userType"
                // preference, else "0".
                List<LYHExtensionType> extensions = AppNavigator.getHead().extensions;
                //用户类型
                User userData = PreferenceStore.getUserData();
                LYHExtensionType typeModel = new LYHExtensionType();
                typeModel.name = "userType";
                if (userData != null) {
                    typeModel.value = userData.getType() + "";
                    extensions.add(typeModel);
                } else {
                    String type = PreferenceStore.getString("userType");
                    typeModel.value = StringUtils.isEmpty(type) ? "0" : type;
                    extensions.add(typeModel);
                }
                com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                // When the in-memory tokens are empty, the stored ones are used. This lets the
                // page get tokens even when AppConfig has not been filled yet.
                String auth = StringUtils.isEmpty(AppConfig.auth) ? PreferenceStore.getAuth() : AppConfig.auth;
                String auth2 = StringUtils.isEmpty(AppConfig.auth2) ? PreferenceStore.getAuth2() : AppConfig.auth2;

                object.put("auth1", auth);
                object.put("auth2", auth2);
                // The version sent to the page is a fixed string here, not read from the package.
                object.put("version", "9.7.21");
                //增加扩展字段
                object.put("extensions", extensions);
                // The reply holds auth1, auth2, version and the extensions list. It goes out only
                // for app pages, and only then is the log line written.
                String json = JSON.toJSONString(object);
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    callback.onCallBack(json);
                    LogUtils.d("getAuth2", "auth sent to page");
                }
            }
        });
        webView.registerHandler("getAuth", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction callback) {
                // type stays 0 unless the nested JSON has a "type" key. Any parse failure is
                // swallowed, so a malformed payload acts like one with no type.
                int type = 0;
                try {
                    if (!StringUtils.isEmpty(data)) {
                        Param param = JSON.parseObject(data, Param.class);
                        if (param != null && !StringUtils.isEmpty(param.param)) {
                            com.alibaba.fastjson.JSONObject object = JSON.parseObject(param.param);
                            if (object != null && object.containsKey("type")) type = object.getIntValue("type");
                        }
                    }
                } catch (Exception e) {
                }

                // A versionCode other than 1 is treated as the logged-out state, as the file marks
                // it elsewhere. In that case the user is sent to login with a bundle and the page
                // gets no reply.
                if (AppConfig.versionCode != 1) {
                    Bundle bundle = null;
                    // Exactly one of two extras is sent to login. A positive type is sent as an
                    // int, otherwise the raw payload is sent under "param". For param text
                    // {"type":3} the bundle holds type 3, and for type 0 or missing it holds the
                    // whole payload.
                    if (type > 0) {
                        bundle = new Bundle();
                        bundle.putInt("type", type);
                    }
                    if (bundle == null) {
                        bundle = new Bundle();
                        bundle.putString("param", data);
                    }
                    AppNavigator.goLogin(context, 0, bundle);
                } else {
                    // Only a logged-in state answers the page, with the quoted auth pair.
                    if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                        callback.onCallBack("{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}");
                    }
                }
            }
        });
        webView.registerHandler("getHead", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // Builds each extension as a name/value JSON object. Names come from string
                // resources, and values come from the channel, network type, app name and package.
                List extensions = new ArrayList<>();
                com.alibaba.fastjson.JSONObject extensionType1 = new com.alibaba.fastjson.JSONObject();
                extensionType1.put("name", "platform");
                extensionType1.put("value", HDoctorApplication.getInstance().getString(R.string.android));

                com.alibaba.fastjson.JSONObject extensionType2 = new com.alibaba.fastjson.JSONObject();
                extensionType2.put("name", HDoctorApplication.getInstance().getString(R.string.channel));
                extensionType2.put("value", AppNavigator.getChannelData(HDoctorApplication.getInstance()));

                com.alibaba.fastjson.JSONObject extensionType3 = new com.alibaba.fastjson.JSONObject();
                extensionType3.put("name", HDoctorApplication.getInstance().getString(R.string.net_work));
                extensionType3.put("value", NetworkTypeUtils.getNetworkTypeName());

                com.alibaba.fastjson.JSONObject extensionType4 = new com.alibaba.fastjson.JSONObject();
                extensionType4.put("name", HDoctorApplication.getInstance().getString(R.string.phone_name));
                extensionType4.put("value", AppConfig.appName);

                com.alibaba.fastjson.JSONObject extensionType5 = new com.alibaba.fastjson.JSONObject();
                extensionType5.put("name", HDoctorApplication.getInstance().getString(R.string.phone_version));
                extensionType5.put("value", AppConfig.appPackage);

                com.alibaba.fastjson.JSONObject extensionType6 = new com.alibaba.fastjson.JSONObject();
                extensionType6.put("name", HDoctorApplication.getInstance().getString(R.string.god_eye));
                extensionType6.put("value", StringUtils.isEmpty(AppConfig.channelName) ? AppNavigator.getAccessToken(HDoctorApplication.getInstance()) : AppConfig.channelName);

                extensions.add(extensionType1);
                extensions.add(extensionType2);
                extensions.add(extensionType3);
                extensions.add(extensionType4);
                extensions.add(extensionType5);

                // The head's own extensions are replaced with the list built here, so this reply
                // has no user-type entry, unlike getHead1 and getAuth2.
                LYHRequestHead head = AppNavigator.getHead();
                head.extensions = extensions;
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    callback.onCallBack(JSON.toJSONString(head));
                }
            }
        });
        webView.registerHandler("getHead1", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // Same head as getHead, but it keeps the head's existing extensions and appends a
                // userType entry. The entry is filled the same way as in getAuth2, falling back to
                // "0" when neither stored user nor preference has a value.
                LYHRequestHead head = AppNavigator.getHead();
                List<LYHExtensionType> extensions = head.extensions;
                //用户类型
                User userData = PreferenceStore.getUserData();
                LYHExtensionType typeModel = new LYHExtensionType();
                typeModel.name = "userType";
                if (userData != null) {
                    typeModel.value = userData.getType() + "";
                    extensions.add(typeModel);
                } else {
                    String type = PreferenceStore.getString("userType");
                    typeModel.value = StringUtils.isEmpty(type) ? "0" : type;
                    extensions.add(typeModel);
                }
                head.extensions = extensions;
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    callback.onCallBack(JSON.toJSONString(head));
                }
            }
        });
        webView.registerHandler("advertise", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Param param = JSON.parseObject(data, Param.class);
                // The empty-string concatenation turns a missing param into the text "null" before
                // it reaches AppNavigator.handleUrl.
                String URl = param.param + "";
                AppNavigator.handleUrl(URl, activity);
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    callback.onCallBack(JSON.toJSONString(AppNavigator.getHead()));
                }
            }
        });
        webView.registerHandler("register", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // Does nothing but return the serialized head to app pages.
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    callback.onCallBack(JSON.toJSONString(AppNavigator.getHead()));
                }
            }
        });
        webView.registerHandler("showPic", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // The head reply is sent first, so the page is answered even when the image data
                // below fails to parse.
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    callback.onCallBack(JSON.toJSONString(AppNavigator.getHead()));
                }
                try {
                    Param param = JSON.parseObject(data, Param.class);
                    // imglist is serialized back to text and parsed again as a string list, so
                    // every entry arrives as a String whatever its JSON type. position defaults to
                    // 0 when absent.
                    String imgList = JSON.toJSONString(JSON.parseObject(param.param).getJSONArray("imglist"));
                    List<String> list = JSON.parseArray(imgList, String.class);
                    int position = JSON.parseObject(param.param).getIntValue("position");
                    Intent intent = new Intent(activity, PictureActivity.class);
                    // The cast relies on fastjson's parseArray producing an ArrayList. Any failure
                    // from parsing onward is caught and printed, and no viewer opens.
                    intent.putStringArrayListExtra("urlList", (ArrayList<String>) list);
                    intent.putExtra("position", position);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("showPop", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    // This reply form and the ones in later handlers put the auth values in braces
                    // without quotes, unlike the quoted form used above.
                    callback.onCallBack("{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}");
                }
                // Login is opened only after the reply. A logged-in user gets the reply and
                // nothing else.
                if (AppConfig.versionCode != 1) {//未登陆
                    goToLogin();
                }
            }
        });
        webView.registerHandler("buriedBaster", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    callback.onCallBack("{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}");
                }
                // A null data or param that makes parsing fail throws here, after the reply has
                // been sent.
                Param param = JSON.parseObject(data, Param.class);
                LYHSetBuriedItem item = JSON.parseObject(param.param, LYHSetBuriedItem.class);
                AppNavigator.addItem(item);
            }
        });
        webView.registerHandler("goToAnwser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // When logged out, login opens and the page is not answered. When logged in, the
                // reply comes before the parse.
                if (AppConfig.versionCode != 1) {//未登陆
                    goToLogin();
                } else {
                    try {
                        if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                            callback.onCallBack("{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}");
                        }
                        Param param = JSON.parseObject(data, Param.class);
                        LYHAnswerInfo info = JSON.parseObject(param.param, LYHAnswerInfo.class);
                        // openAnswerComment reads answerBasicInfo.answerId, so a payload missing
                        // those fields ends in the catch below instead of opening the screen.
                        openAnswerComment(info);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        webView.registerHandler("clickPortrait", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                try {
                    if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                        callback.onCallBack("{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}");
                    }
                    Param param = JSON.parseObject(data, Param.class);
                    // A non-numeric id throws here and is caught. openPersonalInfo does its own
                    // login check before opening the profile.
                    int doctorId = Integer.parseInt(param.param);
                    openPersonalInfo(doctorId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("showShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                try {
                    if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                        callback.onCallBack("{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}");
                    }
                    Param param = JSON.parseObject(data, Param.class);
                    // A param that parses to null gets a model filled from the current page's
                    // title and URL and a default text. The checks below then fill any other empty
                    // fields one by one.
                    ShareModel shareModel = JSON.parseObject(param.param, ShareModel.class);
                    if (shareModel == null) {
                        shareModel = new ShareModel();
                        shareModel.setTitle(webView.getTitle() + "");
                        shareModel.setUrl(webView.getUrl() + "");
                        shareModel.setText("与全世界的肿瘤医生一起工作、学习、交流。");
                    }
                    String image = shareModel.getImage();
                    // Only an image string containing "http" is used as the share image. A
                    // relative path such as "/img/a.png" or a missing image falls back to the
                    // fixed icon address.
                    if (image != null && image.contains("http")) {
                        shareModel.setImageUrl(image);
                    } else {
                        shareModel.setImageUrl("http://static.example/Icon-40@3x.png");
                    }
                    if (StringUtils.isEmpty(shareModel.getTitle())) {
                        shareModel.setTitle(webView.getTitle() + "");
                    }
                    if (StringUtils.isEmpty(shareModel.getUrl())) {
                        shareModel.setUrl(webView.getUrl() + "");
                    }
                    if (StringUtils.isEmpty(shareModel.getText())) {
                        shareModel.setText("我正在使用肿瘤医生了解最新资讯..");
                    }
                    // showShare picks the dialog variant from the page URL, not from the model.
                    showShare(shareModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("goLoginView", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // Both login handlers route to the same helper and never answer the page.
                goToLogin();

            }
        });
        webView.registerHandler("goToLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                goToLogin();
            }
        });
        webView.registerHandler("gotoSearch", (data, callback) -> {
            handleSearchParam(data, callback);
        });
        // The serialized head is pushed to the page once during setup, with no handler name, and
        // only when AppNavigator.isAgreeService holds. Handlers registered below are unaffected by
        // this order.
        if (AppNavigator.isAgreeService()) {
            webView.send(JSON.toJSONString(AppNavigator.getHead()));
        }

        webView.registerHandler("goToChemoDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                try {
                    if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                        callback.onCallBack("{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}");
                    }
                    Param param = JSON.parseObject(data, Param.class);
                    String docId = param.param;
                    // An empty docId returns after the reply has already been sent, so the page
                    // cannot tell from the reply whether the detail screen opened.
                    if (StringUtils.isEmpty(docId)) {
                        return;
                    }
                    Intent intent = new Intent(activity, ChemotherapyDetailActivity.class);
                    intent.putExtra("text", "专栏");
                    intent.putExtra("docId", docId);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("copy", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Param param = JSON.parseObject(data, Param.class);

                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The toast is shown before the text is copied, so it appears even if setText
                // fails afterwards.
                LYHDialog.showBottomToast("附件地址已复制，可以在PC端打开下载");
                cm.setText(param.param);
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    callback.onCallBack("{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}");
                }
            }
        });
        webView.registerHandler("subscribe", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // Subscribers are notified through EventBus first. Then a broadcast with action
                // "net.milazo.growth" carries the event id, and failures of sendBroadcast are only
                // printed.
                EventBus.getDefault().post(new UpdataSubscribeEvent());
                Param param = JSON.parseObject(data, Param.class);

                String eventId = param.param;

                Intent intent = new Intent("net.milazo.growth");
                // The id is sent as text, and a missing one becomes "null".
                intent.putExtra("response", eventId + "");
                try {
                    activity.getApplicationContext().sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    callback.onCallBack(JSON.toJSONString(AppNavigator.getHead()));
                }

            }
        });
        webView.registerHandler("goToAnswerQTestPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Param param = JSON.parseObject(data, Param.class);
                // The nested JSON must be present. A null object throws at getString, since
                // nothing in this handler catches it.
                com.alibaba.fastjson.JSONObject object = JSON.parseObject(param.param);
                String itemId = object.getString("itemId");
                String actionType = object.getString("actionType");
                String pageType = object.getString("pageType");
                Intent intent = new Intent(activity, AnswerQTestActivity.class);
                intent.putExtra("itemId", itemId);
                intent.putExtra("actionType", actionType);
                intent.putExtra("pageType", pageType);
                // pageSource and mcode are attached only when their keys exist, so the receiving
                // screen can tell a missing key from an empty value.
                if (object.containsKey("pageSource")) {
                    String pageSource = object.getString("pageSource");
                    intent.putExtra("pageSource", pageSource);
                }
                if (object.containsKey("mcode")) {
                    String mcode = object.getString("mcode");
                    intent.putExtra("mcode", mcode);
                }
                activity.startActivity(intent);
            }
        });
        webView.registerHandler("gotoCommentDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // Answers app pages with the head and performs no navigation.
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    callback.onCallBack(JSON.toJSONString(AppNavigator.getHead()));
                }
            }
        });
        webView.registerHandler("goToDocument", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Param param = JSON.parseObject(data, Param.class);
                String docId = param.param;
                try {
                    // A purely numeric param opens NewsActivity directly. For "123" the docId
                    // extra is "123".
                    int intDocId = Integer.parseInt(docId);

                    Intent intent = new Intent(activity, NewsActivity.class);
                    intent.putExtra("docId", intDocId + "");
                    activity.startActivity(intent);
                } catch (NumberFormatException ex) {
                    //多类型跳转
                    com.alibaba.fastjson.JSONObject object = JSON.parseObject(param.param);
                    int intDocId = object.getIntValue("docId");
                    int intDocType = object.getIntValue("docType");
                    String docDetailUrl = object.getString("documentDetailUrl");
                    DocJumpStrategy.Companion.createJumpWithDocItem(activity, intDocId, intDocType, docDetailUrl);
                }
                // The reply is sent on both branches, after navigation has been started.
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    callback.onCallBack(JSON.toJSONString(AppNavigator.getHead()));
                }
            }
        });
        webView.registerHandler("checkUserRightsForCertifiedOptions", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // RemoteConsultDoctorActivity opens only when
                // AppNavigator.judgeIsCertifyedToNextStep calls success. The page is not answered
                // either way.
                AppNavigator.judgeIsCertifyedToNextStep(activity, new AppNavigator.SuccessCallback() {
                    @Override
                    public void success() {
                        Intent intent = new Intent(activity, RemoteConsultDoctorActivity.class);
                        activity.startActivity(intent);
                    }
                });
            }
        });
        webView.registerHandler("goDoctorPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Param param = JSON.parseObject(data, Param.class);
                String str = param.param;
                // Null or empty ids are skipped. A non-numeric id throws at parseInt, since
                // nothing here catches it.
                if (str != null && !TextUtils.isEmpty(str)) {
                    int doctorId = Integer.parseInt(str);
                    Intent intent = new Intent(activity, PersonalInfoActivity.class);
                    intent.putExtra("doctorId", doctorId);
                    activity.startActivity(intent);
                }
            }
        });
        webView.registerHandler("goConsultationDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Param param = JSON.parseObject(data, Param.class);
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(param.param);
                // The URL comes from the nested JSON's "url" key, and the web screen gets a fixed
                // top-right label.
                String url = jsonObject.getString("url");

                Intent intent = new Intent(activity, NoBottomBarWebActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("noBottomBarRightTopTip", "历史记录");
                activity.startActivity(intent);
            }
        });
        webView.registerHandler("goToConsultationEdit", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Param param = JSON.parseObject(data, Param.class);
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(param.param);
                String url = jsonObject.getString("url");
                // getIntValue gives 0 when the key is absent, so the share label is shown unless
                // the page sends exactly 1.
                int needNotShowShareBtn = jsonObject.getIntValue("needNotShowShareBtn");

                Intent intent = new Intent(activity, NoBottomBarWebActivity.class);
                intent.putExtra("url", url);
                if (needNotShowShareBtn != 1) {
                    intent.putExtra("noBottomBarRightTopTip", "分享");
                }
                activity.startActivity(intent);
            }
        });

        webView.registerHandler("gotoAllSubject", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // Asks for client config and opens the vstr URL of the first item whose type is
                // 58. The break stops after that item, so later matches are ignored.
                LYHRequest req = new LYHGetClientConfigRequest();
                req.head = AppNavigator.getHead(activity);
                HttpsRequestUtils.postJson(req, (code, json, msg) -> {
                    if (code == 0) {
                        LYHGetClientConfigResponse response = JSON.parseObject(json, LYHGetClientConfigResponse.class);
                        // response is dereferenced without a null check, so an unparsable body
                        // ends in an exception inside the result callback.
                        if (response.responseStatus.ack.intValue() == 0 && response.items.size() > 0) {
                            for (LYHClientConfigItem item : response.items) {
                                if (item.type.intValue() == 58) {
                                    Intent intent = new Intent(activity, NoBottomBarWebActivity.class);
                                    intent.putExtra("url", item.vstr);
                                    activity.startActivity(intent);
                                    break;
                                }
                            }
                        }
                    }
                });
                // Like goToColumnDetail, this reply goes out before the config request answers.
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    callback.onCallBack(JSON.toJSONString(AppNavigator.getHead()));
                }
            }
        });
        webView.registerHandler("ignoreURLHistory", new BridgeHandler() {
            // Registered with an empty body, so calls under this name are accepted and do nothing.
            @Override
            public void handler(String data, CallBackFunction callback) {
            }
        });
        webView.registerHandler("goToAddRecord", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Param param = JSON.parseObject(data, Param.class);
                // Same behaviour as goToConsultationEdit, but read through
                // JumpWebControlShareBean. The share label is hidden only when needNotShowShareBtn
                // is 1.
                JumpWebControlShareBean shareBean = JSON.parseObject(param.param, JumpWebControlShareBean.class);

                Intent intent = new Intent(activity, NoBottomBarWebActivity.class);
                intent.putExtra("url", shareBean.url);
                if (shareBean.needNotShowShareBtn != 1) {
                    intent.putExtra("noBottomBarRightTopTip", "分享");
                }
                activity.startActivity(intent);
            }
        });

        webView.registerHandler("goToPatientInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Param param = JSON.parseObject(data, Param.class);
                SufferDetailInfoEvent patientInfoEvent = JSON.parseObject(param.param, SufferDetailInfoEvent.class);

                Intent intent = new Intent(activity, NewPatientInfoActivity.class);
                // The bean's id is turned into text. A missing id reaches NewPatientInfoActivity
                // as whatever its default converts to.
                intent.putExtra("patientId", "" + patientInfoEvent.id);
                activity.startActivity(intent);
            }
        });

        webView.registerHandler("goToMeeting", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Param param = JSON.parseObject(data, Param.class);
                // Only detailUrl from JumpToMeetingBean is used. The screen is started through the
                // field context, which is the same activity.
                String detailUrl = JSON.parseObject(param.param, JumpToMeetingBean.class).detailUrl;

                Intent intent = new Intent(context, ConferenceDetailTabActivity.class);
                intent.putExtra("conferenceDetailUrl", detailUrl);
                context.startActivity(intent);
            }
        });

        webView.registerHandler("goToFeedBackPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // pageSource is optional. Any parse failure leaves it null, and feedback still
                // opens with the current page URL.
                if (webView != null) {
                    String pageSource = null;
                    try {
                        pageSource = JSON.parseObject(JSON.parseObject(data, Param.class).param).getString("pageSource");
                    } catch (Exception e) {
                    }
                    FeedBackLauncher.startH5CallNativeFeedBack(activity, webView.getUrl(), pageSource);
                }
            }
        });

        webView.registerHandler("gotoCreditConsumerList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {

                // Opens the credit detail screen with no login check and no reply.
                Intent intent = new Intent(activity, IntegralDetailActivity.class);
                activity.startActivity(intent);
            }
        });

        webView.registerHandler("gotoMyTastList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // A logged-out state sends the user to login and returns, so the task list opens
                // only for logged-in users. The same gate guards the next two handlers.
                if (AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(context, 0, null);
                    return;
                }

                Intent intent = new Intent(activity, MyTaskActivity.class);
                activity.startActivity(intent);
            }
        });

        webView.registerHandler("goStore", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {

                if (AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(context, 0, null);
                    return;
                }

                Intent intent = new Intent(activity, CreditMallActivity.class);
                activity.startActivity(intent);
            }
        });

        webView.registerHandler("GoToMyStudy", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {

                if (AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(context, 0, null);
                    return;
                }

                Intent intent = new Intent(activity, LearnHistoryActivity.class);
                activity.startActivity(intent);
            }
        });
        webView.registerHandler("SettingNotificationNotice", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // Returns at once when the user has chosen never to see this prompt or when
                // notifications are already enabled. Either way nothing is parsed and no reply is
                // sent.
                if (SpUtil.getBoolean(AppConstants.NEVER_POP_NOTIFY_DIALOG)) {
                    return;
                }

                boolean enableNotification = AppNavigator.checkCanAcceptNotity();
                if (enableNotification) {
                    return;
                } else {

                    Param param = JSON.parseObject(data, Param.class);
                    com.alibaba.fastjson.JSONObject object = JSON.parseObject(param.param);

                    String title = object.getString("title");
                    String prefix = object.getString("prefix");
                    String type = object.getString("type");

                    // An empty type opens NotifyOpenDialog with the page's title and prefix. Any
                    // non-empty type goes to FunKt.checkNotifyPermission with fixed button texts
                    // and a callback that does nothing.
                    if (StringUtils.isEmpty(type)) {
                        new NotifyOpenDialog(context, title, prefix).show();
                    } else {
                        FunKt.checkNotifyPermission(context, title, "好的", "放弃", () -> null);
                    }
                }
            }
        });

        webView.registerHandler("kaihongbao", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                try {
                    if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                        // The reply is sent before the login check, so logged-out users still give
                        // the page its auth values.
                        callback.onCallBack("{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}");
                    }
                    Param param = JSON.parseObject(data, Param.class);
                    LYHHongbaoStatus status = JSON.parseObject(param.param, LYHHongbaoStatus.class);
                    if (AppConfig.versionCode != 1) {//未登陆
                        AppNavigator.goLogin(context, 0, null);
                    } else {
                        // The dialog opens without a server call only when myAmount, expired and
                        // over are all 0 and signedAmount is below amount. With 5.0 signed out of
                        // 10.0 the dialog opens. With 10.0 signed, signHongbao runs first.
                        if (status.myAmount.intValue() == 0 && status.expired.intValue() == 0 && status.over.intValue() == 0 && status.signedAmount.floatValue() < status.amount.floatValue()) {
                            showHongbaoDialog(status, null);
                        } else {
                            signHongbao(status);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("GoPowerPointIntro", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Param param = JSON.parseObject(data, Param.class);
                PPTDetailJumpNextBean jumpNextBean = JSON.parseObject(param.param, PPTDetailJumpNextBean.class);

                Intent intent = new Intent(context, PPTSynopsisActivity.class);
                // Only documentDetailUrl from the bean is passed on, under the extra name loadUrl.
                intent.putExtra("loadUrl", jumpNextBean.documentDetailUrl);
                context.startActivity(intent);
            }
        });

        webView.registerHandler("goPayOpenClassPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {

                Param param = JSON.parseObject(data, Param.class);
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(param.param);

                // All three ints default to 0 when absent, so PayOpenclassActivity must accept
                // zeros.
                int docId = jsonObject.getIntValue("docId");
                int eventId = jsonObject.getIntValue("eventId");
                int purchaseType = jsonObject.getIntValue("purchaseType");

                Intent intent = new Intent(context, PayOpenclassActivity.class);
                intent.putExtra("docId", docId);
                intent.putExtra("eventId", eventId);
                intent.putExtra("purchaseType", purchaseType);
                context.startActivity(intent);
            }
        });

        webView.registerHandler("goQuizPaperList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Param param = JSON.parseObject(data, Param.class);
                // This handler and goQuizExamDetail open the same screen with the bean's url under
                // loadUrl, so the page decides what is shown.
                UrlOnlyBean urlOnlyBean = JSON.parseObject(param.param, UrlOnlyBean.class);
                Intent intent = new Intent(activity, ExamListItemDetailActivity.class);
                intent.putExtra("loadUrl", urlOnlyBean.url);
                activity.startActivity(intent);
            }
        });

        webView.registerHandler("goQuizExamDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Param param = JSON.parseObject(data, Param.class);
                UrlOnlyBean urlOnlyBean = JSON.parseObject(param.param, UrlOnlyBean.class);
                Intent intent = new Intent(activity, ExamListItemDetailActivity.class);
                intent.putExtra("loadUrl", urlOnlyBean.url);
                activity.startActivity(intent);
            }
        });

        webView.registerHandler("gotoFaDongTai", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // A logged-out state goes to login before parsing. Only logged-in users reach the
                // authority request.
                if (AppConfig.versionCode != 1) {
                    goToLogin();
                    return;
                }
                Param param = JSON.parseObject(data, Param.class);
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(param.param);

                //验证权限
                LYHRequest req = new LYHGetUserAuthorityRequest();
                // The server's resultCode decides the outcome. 0 allows publishing, 1 names a type
                // that may not post, 2 has no posting right, and any other value shows nothing.
                req.head = AppNavigator.getHead();
                HttpsRequestUtils.postJson(req, new OnHttpResultListener() {
                    @Override
                    public void onResult(int code, String json, JSONObject msg) {
                        if (code == 0) {
                            LYHGetUserAuthorityResponse response = JSON.parseObject(json, LYHGetUserAuthorityResponse.class);
                            if (response != null && response.responseStatus.ack.intValue() == 0) {
                                if (response.resultCode == 0) {
                                    // The id must be non-empty and parse to a positive int. "12"
                                    // opens CirclePublishActivity with socialColumnId 12, and "0"
                                    // shows the id error toast. A non-numeric id throws inside
                                    // this callback.
                                    if (!StringUtils.isEmpty(jsonObject.getString("id")) && Integer.parseInt(jsonObject.getString("id")) > 0) {
                                        Intent intent = new Intent(activity, CirclePublishActivity.class);
                                        intent.putExtra("socialColumnId", Integer.parseInt(jsonObject.getString("id")));
                                        activity.startActivity(intent);
                                    } else {
                                        ToastUtils2.show(activity, "id有误");
                                    }
                                } else if (response.resultCode == 1) {
                                    new AlertDialog.Builder(activity).setMessage(response.typeDesc + "暂不支持发动态").setNegativeButton("好的", new DialogInterface.OnClickListener() {
                                        @Override
                                        @SensorsDataInstrumented
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The button only records the click with the analytics
                                            // helper. AlertDialog dismisses itself when a button
                                            // is pressed.
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        }
                                    }).show();
                                } else if (response.resultCode == 2) {
                                    new AlertDialog.Builder(activity).setMessage("您暂无发动态权限").setNegativeButton("好的", new DialogInterface.OnClickListener() {
                                        @Override
                                        @SensorsDataInstrumented
                                        public void onClick(DialogInterface dialog, int which) {
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        }
                                    }).show();
                                }
                            }
                        }
                    }
                });
            }
        });

        webView.registerHandler("goToSheQunDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Param param = JSON.parseObject(data, Param.class);
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(param.param);

                // Reuses the web page for type 88, as the columnist branch does, appending the
                // nested "id" directly to the resolved URL.
                AppNavigator.jumpWebDestPage(activity, 88, new AppNavigator.UrlCallback() {
                    @Override
                    public void getUrl(String url) {
                        Intent intent = new Intent(activity, NoBottomBarWebActivity.class);
                        intent.putExtra("url", url + jsonObject.getString("id"));
                        activity.startActivity(intent);
                    }
                });
            }
        });

        webView.registerHandler("goToDongTaiDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Param param = JSON.parseObject(data, Param.class);
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(param.param);

                Intent intent = new Intent(activity, CircleItemDetailActivity.class);
                // The extra key is the lower-case "docid", and the value is passed as the raw
                // string from the page.
                intent.putExtra("docid", jsonObject.getString("id"));
                activity.startActivity(intent);
            }
        });

        //关闭会议页面
        webView.registerHandler("GoToLeftMeetingDetail", new BridgeHandler() {
            // Closes the hosting activity with no reply to the page.
            @Override
            public void handler(String data, CallBackFunction callback) {
                activity.finish();
            }
        });

        //跳转到会议评论页面
        webView.registerHandler("GoToMeetingCommentList", new BridgeHandler() {
            // The bean's url is handed to the comment list under the same extra name that
            // goToMeeting uses for the detail screen.
            @Override
            public void handler(String data, CallBackFunction callback) {
                Param param = JSON.parseObject(data, Param.class);
                UrlOnlyBean genericBean = JSON.parseObject(param.param, UrlOnlyBean.class);

                Intent intent = new Intent(activity, CommentListActivity.class);
                intent.putExtra("conferenceDetailUrl", genericBean.url);
                activity.startActivity(intent);
            }
        });

        webView.registerHandler("goToPicTextConsultation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Param param = JSON.parseObject(data, Param.class);
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(param.param);

                int id = jsonObject.getIntValue("id");

                // chatType defaults to 1 and type to 0 when absent. Only chatType 2 selects the IH
                // screens, and any other chatType selects the RongYun ones.
                int chatType = 1;
                if (jsonObject.containsKey("chatType")) {
                    chatType = jsonObject.getIntValue("chatType");
                }

                int type = 0;
                if (jsonObject.containsKey("type")) {
                    type = jsonObject.getIntValue("type");
                }

                // Type 15 opens the fast query, 0 opens text and 2 opens video. Other types open
                // nothing. For {"id":7,"type":2} with no chatType, RongYunIHVideoQueryActivity
                // opens with serviceId 7 and pageType 2.
                if (type == 15) {
                    Intent intent = new Intent(activity, IHFastQueryActivity.class);
                    intent.putExtra("serviceId", id);
                    intent.putExtra("pageType", type);
                    activity.startActivity(intent);
                } else if (type == 0) {//文字问诊
                    if (chatType == 2) {
                        Intent intent = new Intent(activity, IHTxtQueryActivity.class);
                        intent.putExtra("serviceId", id);
                        intent.putExtra("pageType", type);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, RongYunIHTxtQueryActivity.class);
                        intent.putExtra("serviceId", id);
                        intent.putExtra("pageType", type);
                        activity.startActivity(intent);
                    }
                } else if (type == 2) {//视频问诊
                    if (chatType == 2) {
                        Intent intent = new Intent(activity, IHVideoQueryActivity.class);
                        intent.putExtra("serviceId", id);
                        intent.putExtra("pageType", type);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, RongYunIHVideoQueryActivity.class);
                        intent.putExtra("serviceId", id);
                        intent.putExtra("pageType", type);
                        activity.startActivity(intent);
                    }
                }
            }
        });

        webView.registerHandler("operateIhQueryOrder", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Param param = JSON.parseObject(data, Param.class);
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(param.param);

                // Missing keys become 0. The event is posted as-is, and subscribers decide what an
                // operateType means.
                int serviceType = jsonObject.getIntValue("serviceType");
                int serviceId = jsonObject.getIntValue("serviceId");
                int operateType = jsonObject.getIntValue("operateType");

                ServiceEvent event = new ServiceEvent();
                event.serviceType = serviceType;
                event.serviceId = serviceId;
                event.type = operateType;
                EventBus.getDefault().post(event);
            }
        });

        //接受问诊和不接受问诊
        webView.registerHandler("onIHQueryAccepted", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Param param = JSON.parseObject(data, Param.class);
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(param.param);

                // Only the type is forwarded. The FastServiceEvent carries it as serviceType.
                int type = jsonObject.getIntValue("type");
                FastServiceEvent fastServiceEvent = new FastServiceEvent();
                fastServiceEvent.serviceType = type;
                EventBus.getDefault().post(fastServiceEvent);
            }
        });

        webView.registerHandler("checkYwxCertState", (data, callback) -> {
            // Delegated to the static helper, which answers the page only after a server call and
            // a certificate check.
            checkYwxCertState(activity, data, callback);
        });

        webView.registerHandler("GoToPrescriptionDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Param param = JSON.parseObject(data, Param.class);
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(param.param);
                // getLong returns a boxed value, so a missing prescriptionId fails while unboxing
                // before any navigation.
                long id = jsonObject.getLong("prescriptionId");

                AppNavigator.jumpWebDestPage(activity, 101, new AppNavigator.UrlCallback() {
                    @Override
                    public void getUrl(String url) {
                        // An empty resolved URL opens nothing. Otherwise URL "U" and id 42 open
                        // "U/42/0".
                        if (!StringUtils.isEmpty(url)) {
                            AppNavigator.goWebPage(activity, url + "/" + id + "/0", false);
                        }
                    }
                });
            }
        });

        //获取人脸验证设置信息
        webView.registerHandler("YwxPrescriptionSign", new BridgeHandler() {
            // inquiryType values other than 0 and 2 go straight to signing. Only 0 and 2 ask the
            // server whether face verification is switched on first.
            @Override
            public void handler(final String param, CallBackFunction callback) {
                int inquiryType = JSON.parseObject(JSON.parseObject(param, Param.class).param).getIntValue("inquiryType");

                if (inquiryType != 0 && inquiryType != 2) {
                    AppNavigator.doYwxSign(activity, param, webView);
                    return;
                }

                LYHRequest request = new LYHGetFaceVerifySettingRequest();
                request.head = AppNavigator.getHead();
                HttpsRequestUtils.postJson(request, (code, json, obj) -> {
                    LYHGetFaceVerifySettingResponse response = JSON.parseObject(json, LYHGetFaceVerifySettingResponse.class);
                    if (code == 0 && response != null && response.responseStatus.ack.intValue() == 0) {
                        // The raw payload is stored in the static CertHelper.defaultValue before
                        // branching, so both the face-verify and the direct-sign paths have it
                        // available.
                        CertHelper.defaultValue = param;

                        // "on" starts face verification with mode 3 and the current page URL, and
                        // "off" signs directly. Any other value, or a failed request, does
                        // nothing.
                        if (TextUtils.equals(response.onOff, "on")) {//开启
                            AppNavigator.goToFaceVerify(activity, 3, -1, -1, webView.getUrl());
                        } else if (TextUtils.equals(response.onOff, "off")) {
                            AppNavigator.doYwxSign(activity, param, webView);
                        }
                    }
                });
            }
        });

        //获取人脸验证设置信息
        webView.registerHandler("YwxPatCaseSign", new BridgeHandler() {
            // Same flow as YwxPrescriptionSign, except face verification is started with mode 4.
            @Override
            public void handler(final String param, CallBackFunction callback) {
                int inquiryType = JSON.parseObject(JSON.parseObject(param, Param.class).param).getIntValue("inquiryType");

                if (inquiryType != 0 && inquiryType != 2) {
                    AppNavigator.doYwxSign(activity, param, webView);
                    return;
                }

                LYHRequest request = new LYHGetFaceVerifySettingRequest();
                request.head = AppNavigator.getHead();
                HttpsRequestUtils.postJson(request, (code, json, obj) -> {
                    LYHGetFaceVerifySettingResponse response = JSON.parseObject(json, LYHGetFaceVerifySettingResponse.class);
                    if (code == 0 && response != null && response.responseStatus.ack.intValue() == 0) {
                        CertHelper.defaultValue = param;

                        if (TextUtils.equals(response.onOff, "on")) {//开启
                            AppNavigator.goToFaceVerify(activity, 4, -1, -1, webView.getUrl());
                        } else if (TextUtils.equals(response.onOff, "off")) {
                            AppNavigator.doYwxSign(activity, param, webView);
                        }
                    }
                });
            }
        });

        //设置电子签名
        webView.registerHandler("setupYwxSign", new BridgeHandler() {
            // platform comes from the nested JSON and is 0 when absent. CertHelper opens the
            // signature setup against this view, with no extra callback.
            @Override
            public void handler(String param, CallBackFunction callback) {
                com.alibaba.fastjson.JSONObject object = JSON.parseObject(JSON.parseObject(param, Param.class).param);
                int platform = object.getIntValue("platform");
                CertHelper.goToSignNamePage(activity, platform, webView, null);
            }
        });

        webView.registerHandler("updateYwxCert", new BridgeHandler() {
            @Override
            public void handler(String param, CallBackFunction callback) {
                com.alibaba.fastjson.JSONObject object = JSON.parseObject(JSON.parseObject(param, Param.class).param);
                int platform = object.getIntValue("platform");
                // Only the platform is passed. CertHelper.updateCert carries out the rest of the
                // flow.
                CertHelper.updateCert(activity, platform);
            }
        });

        webView.registerHandler("goToMultiVideo", new BridgeHandler() {
            @Override
            public void handler(String param, CallBackFunction callback) {
                com.alibaba.fastjson.JSONObject object = JSON.parseObject(JSON.parseObject(param, Param.class).param);
                String id = object.getString("id");

                // Continues only when AppConfig.launchCount is 0 or equals the requested id. With
                // launchCount 5, id "5" continues and id "6" shows the busy toast. A non-numeric
                // id throws at parseInt.
                if (AppConfig.launchCount != 0 && AppConfig.launchCount != Integer.parseInt(id)) {
                    ToastUtils2.show(activity, "视频中,请稍后尝试");
                    return;
                }
                // Camera and microphone permissions are requested with request code 111. The
                // activity is checked again in success because the grant can arrive after the page
                // has gone.
                PermissionUtils2.checkPermission(activity, null, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO}, 111, new PermissionUtils2.PermissionCallback() {
                    @Override
                    public void success() {
                        if (AppNavigator.isActivityExist(activity)) {
                            Intent intent = new Intent(activity, ChatPatVideoActivity.class);
                            intent.putExtra("chatvideo_roomid", Integer.parseInt(id));
                            intent.putExtra("chatvideo_type", 13);
                            activity.startActivity(intent);
                        }
                    }
                });
            }
        });

        webView.registerHandler("downloadYwxCer", new BridgeHandler() {
            @Override
            public void handler(String param, CallBackFunction callback) {
                com.alibaba.fastjson.JSONObject obj = JSON.parseObject(JSON.parseObject(param, Param.class).param);
                int platform = obj.getIntValue("platform");

                LYHRequest request = new LYHGetUserYWXInfoRequest();
                request.head = AppNavigator.getHead();
                HttpsRequestUtils.postJson(request, (code, json, msg) -> {
                    if (code == 0) {
                        LYHGetUserYWXInfoResponse response = JSON.parseObject(json, LYHGetUserYWXInfoResponse.class);
                        // The certificate is downloaded only when the YWX info call succeeds and
                        // returns a non-empty mobile. After the download, the signature page opens
                        // for the same platform.
                        if (response != null && response.responseStatus != null && response.responseStatus.ack.intValue() == 0 && !StringUtils.isEmpty(response.mobile)) {
                            CertHelper.downCert(activity, platform, webView, response.mobile, () -> {
                                CertHelper.goToSignNamePage(activity, platform, webView, null);
                            });
                        }
                    }
                });
            }
        });

        webView.registerHandler("jumpDoctorWorkTab", new BridgeHandler() {
            @Override
            public void handler(String param, CallBackFunction callback) {
                com.alibaba.fastjson.JSONObject object = JSON.parseObject(JSON.parseObject(param, Param.class).param);
                int index = object.getIntValue("index");
                // getIntValue gives 0 for a missing index, so a missing index still opens child
                // tab 0. Only a negative index skips the jump.
                if (index >= 0) {
                    Intent intent = new Intent(activity, NaviActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("JumpTabIndex", 2);
                    intent.putExtra("JumpChildTabIndex", index);
                    activity.startActivity(intent);
                }
                // The current activity is closed whether or not the tab jump happened.
                if (AppNavigator.isActivityExist(activity)) {
                    activity.finish();
                }
            }
        });

        //互联网医院
        webView.registerHandler("InternetRegister", new BridgeHandler() {
            // A logged-out state goes to login. A logged-in user is sent to the web page for type
            // 116, with no reply.
            @Override
            public void handler(String param, CallBackFunction callback) {
                if (AppConfig.versionCode != 1) {
                    goToLogin();
                    return;
                }
                AppNavigator.jumpWebDestPage(activity, 116, null);
            }
        });

        webView.registerHandler("serivcesUrlAuth", new BridgeHandler() {
            @Override
            public void handler(String param, CallBackFunction callback) {
                // After the login gate, the user is fetched asynchronously. Any level other than 2
                // gets the certification prompt, and level 2 goes on to the module status check
                // for the requested type.
                if (AppConfig.versionCode != 1) {
                    goToLogin();
                    return;
                }

                com.alibaba.fastjson.JSONObject object = JSON.parseObject(JSON.parseObject(param, Param.class).param);
                int type = object.getIntValue("type");

                UserMessenger.getUserMessenger().requestUser(user -> {
                    if (user.getLevel() != 2) {
                        new AlertDialog.Builder(activity).setTitle("提示").
                                setMessage("功能仅对实名认证用户开放，请完成认证后开通功能"
                                        .replace("功能", "")).
                                setPositiveButton("去认证", (dialog, which) -> {
                                    // The click is recorded with the analytics helper after
                                    // identity verification has been started.
                                    AppNavigator.goIdentityAuth(activity);
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }).setNegativeButton("关闭", null).show();
                    } else {
                        checkWorkModuleStatus(type);
                    }
                    return null;
                });
            }
        });

        webView.registerHandler("downloadFileToLocal", new BridgeHandler() {
            @Override
            public void handler(String param, CallBackFunction callback) {
                com.alibaba.fastjson.JSONObject obj = JSON.parseObject(JSON.parseObject(param, Param.class).param);

                String url = obj.getString("url");
                int fileType = obj.getIntValue("fileType");

                // fileType 1 goes through the image save check. Every other value hands the URL to
                // whatever app handles ACTION_VIEW, in a new task.
                if (fileType == 1 && activity instanceof Activity) {
                    GlideImageUtils.checkCanSaveHttpImg(activity, url);
                } else {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            }
        });

        webView.registerHandler("handleUrl", new BridgeHandler() {
            @Override
            public void handler(String param, CallBackFunction callback) {
                // Same as advertise, but without the "null" text conversion, so a missing param
                // reaches AppNavigator.handleUrl as null.
                Param p = JSON.parseObject(param, Param.class);
                String url = p.param;
                AppNavigator.handleUrl(url, activity);

                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    callback.onCallBack(JSON.toJSONString(AppNavigator.getHead()));
                }
            }
        });
    }

    /**
     * The page's callback is held until the server call and the certificate check finish. A
     * logged-out state, a failed ack or an exception means the page is never answered.
     */
    private static void checkYwxCertState(Activity activity, String param, CallBackFunction callback) {
        if (AppConfig.versionCode != 1) {//未登陆
            return;
        } else {
            LYHRequest req = new LYHGetUserYWXInfoRequest();
            req.head = AppNavigator.getHead();
            HttpsRequestUtils.postJson(req, (code, json, msg) -> {
                try {
                    LYHGetUserYWXInfoResponse response = JSON.parseObject(json, LYHGetUserYWXInfoResponse.class);
                    if (response != null && response.responseStatus != null && response.responseStatus.ack.intValue() == 0) {
                        int platform = 0;
                        // platform is 0 unless the nested JSON has a "platform" key. The payload
                        // is parsed twice because the key check and the read are separate calls.
                        if (!StringUtils.isEmpty(param) && JSON.parseObject(JSON.parseObject(param, Param.class).param).containsKey("platform")) {
                            platform = JSON.parseObject(JSON.parseObject(param, Param.class).param).getIntValue("platform");
                        }
                        // The openid from the YWX info response is passed to CertHelper.checkCert,
                        // and its state and overdue days are forwarded to the page.
                        CertHelper.checkCert(activity, platform, response.openid, (state, overdueDay) -> {
                            reportAuthState(callback, state, overdueDay);
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    private static void reportAuthState(CallBackFunction callback, int state, int overdueDay) {
        // Both numbers are sent as quoted strings. A state of 1 with 30 overdue days becomes
        // {"state":"1", "overdueDay":"30"}.
        String auth = "{" + "\"state\":" + "\"" + state + "\", \"overdueDay\":" + "\"" + overdueDay + "\"" + "}";
        callback.onCallBack(auth);
    }

    public void goToLogin() {
        // Opens login through the stored context, so it needs doInitBridgeSetting to have run.
        AppNavigator.goLogin(context, 0, null);
    }

    public void showShare(ShareModel shareModel) {
        // A null model is filled from the page. The default text here differs from the one used in
        // the showShare bridge handler.
        if (shareModel == null) {
            shareModel = new ShareModel();
            shareModel.setTitle(webView.getTitle() + "");
            shareModel.setUrl(webView.getUrl() + "");
            shareModel.setText("我正在使用肿瘤资讯了解最新资讯..");
        }

        ShareDialog shareDialog = null;
        boolean isSheQunDetail = false;
        // Only URLs that start with one of the three AppConfig base URLs get the special dialogs.
        // Any other URL, including an empty one, gets the plain dialog.
        if (!StringUtils.isEmpty(webView.getUrl()) && (webView.getUrl().startsWith(AppConfig.demoMainUrl)
                || webView.getUrl().startsWith(AppConfig.preMainUrl) || webView.getUrl().startsWith(AppConfig.mainUrl))) {
            isSheQunDetail = true;
        }

        if (isSheQunDetail) {
            // Column and subject pages use the boolean constructor, "/#/live/" pages use the int 2
            // constructor, and other app pages use the plain one. Column and subject are tested
            // first, so they win over live.
            if (webView.getUrl().contains("/#/column/") || webView.getUrl().contains("/#/subject/")) {
                shareDialog = new ShareDialog(context, true);
                showShareDialog(shareModel, shareDialog);
            } else {
                if (webView.getUrl().contains("/#/live/")) {
                    shareDialog = new ShareDialog(context, 2);
                    showShareDialog(shareModel, shareDialog);
                } else {
                    shareDialog = new ShareDialog(context);
                    showShareDialog(shareModel, shareDialog);
                }
            }
        } else {
            shareDialog = new ShareDialog(context);
            showShareDialog(shareModel, shareDialog);
        }
    }

    private void showShareDialog(final ShareModel shareModel, ShareDialog shareDialog) {
        // Parameters are set before show and the click listener after it. The listener does not
        // run until the user taps a platform, so this order makes no difference.
        shareDialog.initShareParams(shareModel);
        shareDialog.show();
        shareDialog.setClickPlatform(new ShareDialog.ShareClickListener() {
            @Override
            public void clickWhat(String action) {
                // The URL is read when the user taps, not when the dialog was built, so navigation
                // while the dialog is open changes what is shared.
                String curUrl = webView.getUrl();
                switch (action) {
                    case "sharedialog_click_sharecircle":
                        // Posting to the circle needs login and then a server authority check. The
                        // resultCode branches match gotoFaDongTai.
                        if (AppConfig.versionCode != 1) {
                            AppNavigator.goLogin(context, 0, null);
                            return;
                        } else {
                            //验证权限
                            LYHRequest req = new LYHGetUserAuthorityRequest();
                            req.head = AppNavigator.getHead();
                            HttpsRequestUtils.postJson(req, new OnHttpResultListener() {
                                @Override
                                public void onResult(int code, String json, JSONObject msg) {
                                    if (code == 0) {
                                        LYHGetUserAuthorityResponse response = JSON.parseObject(json, LYHGetUserAuthorityResponse.class);
                                        if (response != null && response.responseStatus.ack.intValue() == 0) {
                                            if (response.resultCode == 0) {
                                                // Only a non-empty last path segment leads to
                                                // publishing. The doc id is then parsed from
                                                // AppNavigator.getArticleUrlDocId, so a non-numeric
                                                // result throws inside this callback.
                                                String detailArray[] = curUrl.split("/");

                                                if (!StringUtils.isEmpty(detailArray[detailArray.length - 1])) {
                                                    Intent intent = new Intent(context, CirclePublishActivity.class);
                                                    CircleShareBean shareBean = new CircleShareBean();
                                                    shareBean.sharePic = StringUtils.isEmpty(shareModel.getImage()) ? "http://static.example/Icon-40@3x.png" : shareModel.getImage();
                                                    shareBean.shareTitle = shareModel.getTitle();
                                                    // The shared URL is the page URL rewritten by
                                                    // HandleUrl with the "app_timeline" share method.
                                                    // The image falls back to the fixed icon when the
                                                    // model has none.
                                                    shareBean.shareUrl = HandleUrl.refactorUrlWithShareMethod(curUrl, "app_timeline");
                                                    // Column pages get shareType 3, subject pages 4, and
                                                    // every other page 2. A parsed id of 0 opens
                                                    // nothing.
                                                    if (curUrl != null && (curUrl.contains("/#/column/") || curUrl.contains("/#/subject/"))) {//专栏或者话题
                                                        int docId = Integer.parseInt(AppNavigator.getArticleUrlDocId(curUrl));
                                                        if (docId != 0) {
                                                            shareBean.shareId = docId;
                                                            if (curUrl != null && curUrl.contains("/#/column/")) {//专栏
                                                                shareBean.shareType = 3;
                                                            } else {//话题
                                                                shareBean.shareType = 4;
                                                            }
                                                            intent.putExtra("shareBean", shareBean);
                                                            context.startActivity(intent);
                                                        }
                                                    } else {//文档
                                                        int docId = Integer.parseInt(AppNavigator.getArticleUrlDocId(curUrl));
                                                        if (docId != 0) {
                                                            shareBean.shareId = docId;
                                                            shareBean.shareType = 2;
                                                            intent.putExtra("shareBean", shareBean);
                                                            context.startActivity(intent);
                                                        }
                                                    }
                                                }
                                            } else if (response.resultCode == 1) {
                                                new AlertDialog.Builder(context).setMessage(response.typeDesc + "暂不支持发动态").setNegativeButton("好的", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    @SensorsDataInstrumented
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                                    }
                                                }).show();
                                            } else if (response.resultCode == 2) {
                                                new AlertDialog.Builder(context).setMessage("您暂无发动态权限").setNegativeButton("好的", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    @SensorsDataInstrumented
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                                    }
                                                }).show();
                                            }
                                        }
                                    }
                                }
                            });
                        }

                        break;
                    case "sharedialog_click_sharewechat":
                        // Share data is handed to AppNavigator before any tracking check, so it
                        // runs for every page type.
                        AppNavigator.setPptShareData(shareModel, context);

                        // Column, subject and hotNews pages are shared without any tracking event.
                        if (curUrl != null && (curUrl.contains("/#/column/") || curUrl.contains("/#/subject/") || curUrl.endsWith("/#/hotNews"))) {

                        } else if (curUrl != null && curUrl.contains("/#/PowerPointIntro/")) {
                            // The substring starts at the last "PowerPointIntro/", so the second
                            // segment is the item id. "…/#/PowerPointIntro/88/x" splits into
                            // ["PowerPointIntro","88","x"], and the event ends in the platform
                            // prefix followed by "88".
                            String[] tmpStrings = curUrl.substring(curUrl.lastIndexOf("PowerPointIntro/")).split("/");
                            if (tmpStrings.length >= 2) {
                                BuryUtils.aliBury(AnalyticsEvents.forwardPpt + "微信_" + tmpStrings[1]);
                            }
                        } else if (curUrl != null && curUrl.contains("/#/socialextdetail/") || (!StringUtils.isEmpty(shareModel.getUrl()) && shareModel.getUrl().contains("/#/socialextdetail/"))) {
                            if (curUrl != null && curUrl.contains("/#/socialextdetail/")) {
                                trackSocialShare("微信_", curUrl);
                            } else {
                                trackSocialShare("微信_", shareModel.getUrl());
                            }
                        }
                        break;
                    case "sharedialog_click_sharewechatmoment":
                        // Same tracking as the chat-share case, but with the moments prefix on
                        // each event.
                        AppNavigator.setPptShareData(shareModel, context);

                        if (curUrl != null && (curUrl.contains("/#/column/") || curUrl.contains("/#/subject/") || curUrl.endsWith("/#/hotNews"))) {

                        } else if (curUrl != null && curUrl.contains("/#/PowerPointIntro/")) {
                            String[] tmpStrings = curUrl.substring(curUrl.lastIndexOf("PowerPointIntro/")).split("/");
                            if (tmpStrings.length >= 2) {
                                BuryUtils.aliBury(AnalyticsEvents.forwardPpt + "朋友圈_" + tmpStrings[1]);
                            }
                        } else if (curUrl != null && curUrl.contains("/#/socialextdetail/") || (!StringUtils.isEmpty(shareModel.getUrl()) && shareModel.getUrl().contains("/#/socialextdetail/"))) {
                            if (curUrl != null && curUrl.contains("/#/socialextdetail/")) {
                                trackSocialShare("朋友圈_", curUrl);
                            } else {
                                trackSocialShare("朋友圈_", shareModel.getUrl());
                            }
                        }
                        break;
                }
            }
        });
    }

    private void showHongbaoDialog(LYHHongbaoStatus status, LYHSignHongbaoResponse response) {
        if (hongbaoDialog == null) {
            // The dialog is tied to the activity's lifecycle and built once. Cancel-on-back and
            // cancel-on-outside-touch are set only at creation.
            hongbaoDialog = new HBDialog(context, R.style.TipDialog1, ((AppCompatActivity) context).getLifecycle());
            hongbaoDialog.setCancelable(true);
            hongbaoDialog.setCanceledOnTouchOutside(true);
        }
        // The dialog is shown before setResponse, so the response is applied to a visible dialog.
        // From kaihongbao's direct path the response is null.
        hongbaoDialog.show();
        hongbaoDialog.setResponse(status, response);
        hongbaoShown = true;
    }

    private void handleSearchParam(String data, CallBackFunction callback) {
        Param param = JSON.parseObject(data, Param.class);
        String p = param.param;
        // Search opens before the reply. The reply uses the unquoted auth form.
        openNewsSearch(p);
        if (AppNavigator.isAppWebUrl(webView.getUrl())) {
            callback.onCallBack("{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}");
        }
    }

    private void openNewsSearch(String data) {
        // Nothing opens for an empty value.
        if (StringUtils.isEmpty(data)) return;
        try {
            JSONObject object = new JSONObject(data);
            Iterator<String> iterator = object.keys();
            Intent intent = new Intent(context, NewsSearchActivity.class);
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Each key of a JSON object becomes an extra. All-digit values go in as ints and
                // the rest as strings. {"tag":"lung","type":"3"} gives tag "lung" and type 3. An
                // empty value counts as digits only, so it becomes int 0.
                if (TextUtils.isDigitsOnly(object.optString(key))) {
                    intent.putExtra(key, object.optInt(key));
                } else {
                    intent.putExtra(key, object.optString(key));
                }
            }
            context.startActivity(intent);
        } catch (JSONException e) {
            // Text that is not a JSON object is sent whole as the "tag" extra, so plain "lung
            // cancer" searches for that text.
            Intent intent = new Intent(context, NewsSearchActivity.class);
            intent.putExtra("tag", data);

            context.startActivity(intent);
        }
    }

    private void openPersonalInfo(int doctorId) {
        // Logged-out users are sent to login instead of the profile.
        if (AppConfig.versionCode != 1) {
            AppNavigator.goLogin(context, 0, null);
            return;
        }
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        intent.putExtra("doctorId", doctorId);
        context.startActivity(intent);
    }

    private void openAnswerComment(LYHAnswerInfo info) {
        Intent intent = new Intent(context, AnswerCommentActivity.class);
        intent.putExtra("answerInfo", info);
        // The id extra is the answer id as text, and the title is left empty for the screen to
        // fill.
        intent.putExtra("id", info.answerBasicInfo.answerId.intValue() + "");
        intent.putExtra("title", "");
        context.startActivity(intent);
    }

    private void signHongbao(LYHHongbaoStatus status) {
        LYHSignHongbaoRequest request = new LYHSignHongbaoRequest();
        request.hongbaoId = status.id;
        request.type = status.type;
        request.head = AppNavigator.getHead();

        // The result is delivered through LiveData observed on the context as a LifecycleOwner, so
        // it only arrives while that activity's lifecycle is active.
        RetrofitClient.getApiService().signHongbaoResponse(request).observe(((LifecycleOwner) context),
                result -> {
                    handleHongbaoSign(status, result);
                });
    }

    private void handleHongbaoSign(LYHHongbaoStatus status, ApiResponse<LYHSignHongbaoResponse> result) {
        // Any result other than success with errorcode 0 still shows the dialog with the body,
        // except errorcode 90, which opens HBDetailActivity with the hongbao's id and type.
        if (result.isSuccessful() && result.body.responseStatus.errorcode.intValue() == 0) {
            showHongbaoDialog(status, result.body);
        } else {
            if (result.body.responseStatus.errorcode.intValue() != 90) {
                showHongbaoDialog(status, result.body);
            } else {
                Intent intent = new Intent(context, HBDetailActivity.class);
                intent.putExtra("id", status.id + "");
                intent.putExtra("type", status.type);
                context.startActivity(intent);
            }
        }
    }

    /**
     * A static callback that keeps an explicit reference to the handler, so the status dialog can
     * reach its context and call openWorkModule with the code it was built with.
     */
    private static class ModuleStatusCallback implements OnHttpResultListener {
        private final JsBridgeHandler newInstance;
        private final int sourceType;
        private final String code;

        ModuleStatusCallback(JsBridgeHandler newInstance, int sourceType, String code) {
            this.newInstance = newInstance;
            this.sourceType = sourceType;
            this.code = code;
        }

        @Override
        public void onResult(int type, String json, JSONObject msg) {
            // type is the transport result code here, and only 0 is handled. A non-zero code shows
            // nothing.
            if (type == 0) {
                DoctorWorkModuleStatusResponse response = JSON.parseObject(json, DoctorWorkModuleStatusResponse.class);
                if (response != null && response.responseStatus.ack.intValue() == 0) {
                    // openable 1 offers to open the module right away through openWorkModule with
                    // the stored code. 2 offers contacting service. Any other value only shows a
                    // toast.
                    if (response.openable == 1) {//可以开通
                        new AlertDialog.Builder(newInstance.context).setTitle("开放通知").setMessage("恭喜！您已完成认证，可免费开通此功能").setPositiveButton("现在开通", (dialog, which) -> {
                            newInstance.openWorkModule(code);
                        }).setNegativeButton("开启失败", null).show();
                    } else if (response.openable == 2) {//需要认证
                        new AlertDialog.Builder(newInstance.context).setTitle("开放通知").setMessage("您已完成认证，可找客服申请开通功能").setPositiveButton("申请开通", new DialogInterface.OnClickListener() {
                            @SensorsDataInstrumented
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The context is cast to Activity. The contact-service key is
                                // "hc_7_" followed by the stored user id.
                                AppNavigator.doContactService((Activity) newInstance.context, 1, "hc_7_" + PreferenceStore.getUserId(), false);
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        }).setNegativeButton("开启失败", null).show();
                    } else {
                        ToastUtils2.show(newInstance.context, "暂不可开通"); //0表示暂不可开通
                    }
                } else {
                    // A non-zero ack shows the same contact-service dialog as openable 2, not an
                    // error message.
                    new AlertDialog.Builder(newInstance.context).setTitle("开放通知").setMessage("您已完成认证，可找客服申请开通功能").setPositiveButton("申请开通", new DialogInterface.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppNavigator.doContactService((Activity) newInstance.context, 1, "hc_7_" + PreferenceStore.getUserId(), false);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    }).setNegativeButton("开启失败", null).show();
                }
            }
        }
    }

    /**
     * Sends the open request for the given code. openStatus 1 toasts and reloads the page so it
     * shows the new state, and any other status toasts a failure.
     */
    final void openWorkModule(String code) {
        DoctorWorkModuleOpenRequest req = new DoctorWorkModuleOpenRequest();
        req.head = AppNavigator.getHead();
        req.code = code;
        HttpsRequestUtils.postJson(req, new OnHttpResultListener() {
            @Override
            public void onResult(int type, String json, JSONObject msg) {
                if (type == 0) {
                    DoctorWorkModuleOpenResponse response = JSON.parseObject(json, DoctorWorkModuleOpenResponse.class);
                    if (response != null && response.responseStatus.ack.intValue() == 0) {
                        // Both fields are checked because the result may arrive after they are
                        // gone. In that case no toast is shown and the page is not reloaded.
                        if (context != null && webView != null) {
                            if (response.openStatus == 1) {//开通成功
                                ToastUtils2.show(context, "开通成功");
                                webView.reload();
                            } else {
                                ToastUtils2.show(context, "开通失败");
                            }
                        }
                    }
                }
            }
        });
    }

    private void checkWorkModuleStatus(int sourceType) {
        // sourceType 1, 2 and 3 each map to a fixed module code, so type 2 queries "lhzgl". Any
        // other value leaves the code empty and returns before a request is made.
        String code = "";
        if (sourceType == 1) {
            code = "lhlwyy";
        } else if (sourceType == 2) {
            code = "lhzgl";
        } else if (sourceType == 3) {
            code = "lkyzx";
        }
        if (StringUtils.isEmpty(code)) return;
        DoctorWorkModuleStatusRequest req = new DoctorWorkModuleStatusRequest();
        req.head = AppNavigator.getHead();
        req.code = code;
        // The status result comes back through ModuleStatusCallback, which carries this handler
        // and the code to a possible openWorkModule call.
        HttpsRequestUtils.postJson(req, new ModuleStatusCallback(this, sourceType, code));
    }

    private void trackSocialShare(String platform, String parentUrl) {
        // parentUrl must contain "socialextdetail/", which both callers check first. For
        // "…/#/socialextdetail/77?from=x" the second segment is "77?from=x", the query is cut off,
        // and the event ends in the platform prefix followed by "77".
        String[] tmpStrings = parentUrl.substring(parentUrl.lastIndexOf("socialextdetail/")).split("/");
        if (tmpStrings.length >= 2) {
            BuryUtils.aliBury(AnalyticsEvents.forwardPost + platform + (tmpStrings[1].contains("?") ? tmpStrings[1].split("\\?")[0] : tmpStrings[1]));
        }
    }
}
