/*
 * Connects a JsBridge BridgeWebView to native screens. doInitBridgeSetting stores the web view and
 * the host Activity, then registers one named handler for each call a page can make. Each handler
 * parses the page's data, which is mostly a Param whose param field holds a plain string or nested
 * JSON. It then starts an Activity, service, dialog or network request, and usually answers
 * through the CallBackFunction with either an auth string or the serialized request head. The
 * private helpers are reached only from those handlers, and they read the stored webView and
 * activity fields, so doInitBridgeSetting must run before the public goToLogin or showShare is
 * called. The hongbao flow runs kaihongbao, then signHongbao, then showHongbaoDialog, and all of
 * it shares one lazily built HBDialog.
 */
package com.zalralio.h_doctor.ui.base;

import android.app.Activity;
import androidx.lifecycle.LifecycleOwner;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.Constant.NormalConstant;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.JumpToMeetingBean;
import com.zalralio.h_doctor.bean.JumpWebControlShareBean;
import com.zalralio.h_doctor.bean.Param;
import com.zalralio.h_doctor.bean.SufferDetailInfoEvent;
import com.zalralio.h_doctor.bean.UpdataSubscribeEvent;
import com.zalralio.h_doctor.dialog.HBDialog;
import com.zalralio.h_doctor.models.LYHAnswerInfo;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHExtensionType;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHHongbaoStatus;
import com.zalralio.h_doctor.models.LYHRequestHead;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHSignHongbaoRequest;
import com.zalralio.h_doctor.models.LYHSignHongbaoResponse;
import com.zalralio.h_doctor.rx.netWork.RetrofitSingleton2;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.AnswerCommentActivity;
import com.zalralio.h_doctor.ui.ChemoIntroductionActivity;
import com.zalralio.h_doctor.ui.ChemotherapyDetailActivity;
import com.zalralio.h_doctor.ui.CommentDetailActivity;
import com.zalralio.h_doctor.ui.ConferenceDetailTabActivity;
import com.zalralio.h_doctor.ui.CreditMallActivity;
import com.zalralio.h_doctor.ui.FeedbackActivity;
import com.zalralio.h_doctor.ui.IntegralDetailActivity;
import com.zalralio.h_doctor.ui.LiveActivity;
import com.zalralio.h_doctor.ui.LoginActivity;
import com.zalralio.h_doctor.ui.MyTaskActivity;
import com.zalralio.h_doctor.ui.MyVerifyActivity;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.NewsSearchActivity;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.ui.PictureActivity;
import com.zalralio.h_doctor.ui.RemoteConsultDoctorActivity;
import com.zalralio.h_doctor.ui.newui.CertificationHintActivity;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.ui.newui.LearnHistoryActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity;
import com.zalralio.h_doctor.ui.newui.wallet.HBDetailActivity;
import com.zalralio.h_doctor.ui.newui.wallet.HBRecordsActivity;
import com.zalralio.h_doctor.ui.newui.wallet.MyWalletActivity;
import com.zalralio.h_doctor.ui.suffer.NewPatientInfoActivity;
import com.zalralio.h_doctor.update.SlienceDownloadService;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LYHDialog;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.NetworkTypeUtils;
import com.zalralio.h_doctor.util.NotifyOpenDialog;
import com.zalralio.h_doctor.util.SpUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.util.AppNavigator;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Serves one web view and one host at a time; calling doInitBridgeSetting again overwrites both
 * fields.
 */
public class BaseWebBridgeSetting {
    /**
     * Set by doInitBridgeSetting; showShare reads its title and URL when it has to build a default
     * share model.
     */
    private BridgeWebView webView;
    /**
     * Holds the same Activity as the context argument, typed as Context; showHongbaoDialog casts
     * it to AppCompatActivity and signHongbao to LifecycleOwner, so the hongbao path needs an
     * AppCompatActivity host.
     */
    private Context activity;
    /**
     * Created on first use in showHongbaoDialog and reused afterwards, so repeated hongbao calls
     * refill one dialog instead of stacking new ones.
     */
    private HBDialog hbDialog;
    /**
     * Becomes true once a hongbao dialog has been shown through showHongbaoDialog.
     */
    private boolean responseShown;

    /**
     * Handlers capture the final webview and context parameters, while the helper methods use the
     * fields; after the first two assignments both refer to the same objects. Apart from the head
     * pushed with send partway through, the page hears from native code only in reply to its own
     * calls.
     */
    public void doInitBridgeSetting(final BridgeWebView webview, final Activity context) {
        this.webView = webview;
        this.activity = context;
        webView.registerHandler("goToColumnDetail", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The param string is the columnist id and is passed through as text, with no
                // parsing or check for emptiness.
                Param param = JSON.parseObject(data, Param.class);
                String param1 = param.param;
                Intent intent = new Intent(context, ColumnDetailActivity.class);
                intent.putExtra("columnistId", param1);
                context.startActivity(intent);
                // Hand-built JSON with quoted auth1 and auth2 string values; the same literal is
                // repeated in several handlers below.
                String result =
                    "{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}";
                function.onCallBack(result);

            }
        });
        webview.registerHandler("goBack", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Goes back through the web history first and finishes the host only when no
                // history is left, so a page deep in a flow steps back one page at a time.
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    context.finish();
                }


            }
        });
        webview.registerHandler("goToSubject", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Param param = JSON.parseObject(data, Param.class);
                String param1 = param.param;
                Intent intent = new Intent(context, SubjectDetailActivity.class);
                // Appending an empty string turns a null param into the text "null" rather than
                // passing null.
                intent.putExtra("eventId", param1 + "");
                context.startActivity(intent);
                // The head is fetched and serialized on each call, so the page gets the values
                // current at reply time.
                LYHRequestHead head = FunctionUtil.getHead();
                String result = JSON.toJSONString(head);
                function.onCallBack(result);
            }
        });
        webview.registerHandler("goWallet", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Ignores the data argument entirely; it only opens the wallet and replies with
                // the head.
                Intent intent = new Intent(context, MyWalletActivity.class);
                context.startActivity(intent);
                LYHRequestHead head = FunctionUtil.getHead();
                String result = JSON.toJSONString(head);
                function.onCallBack(result);
            }
        });
        webview.registerHandler("goHongbaoMyRecords", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Param param = JSON.parseObject(data, Param.class);
                // Here param is itself a JSON object; fastjson getIntValue yields 0 when "type" is
                // missing, so HBRecordsActivity then receives type 0.
                JSONObject jsonObject = JSON.parseObject(param.param);
                int type = jsonObject.getIntValue("type");
                Intent intent = new Intent(context, HBRecordsActivity.class);
                intent.putExtra("type", type);
                context.startActivity(intent);
                LYHRequestHead head = FunctionUtil.getHead();
                String result = JSON.toJSONString(head);
                function.onCallBack(result);
            }
        });
        webview.registerHandler("gotoCertify", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Intent intent = new Intent(context, MyVerifyActivity.class);
                context.startActivity(intent);
                String result =
                    "{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}";
                function.onCallBack(result);

            }
        });
        webview.registerHandler("gotoLoginHint", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The login screen is started before the host is finished, so the user lands on
                // login and not on the previous screen; the callback below still fires on the
                // closing page.
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                context.finish();
                String result =
                    "{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}";
                function.onCallBack(result);

            }
        });
        webview.registerHandler("gotoCertifyHint", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Param param = JSON.parseObject(data, Param.class);
                Intent intent = new Intent(context, CertificationHintActivity.class);

                context.startActivity(intent);
                context.finish();
                String result =
                    "{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}";
                function.onCallBack(result);

            }
        });
        webview.registerHandler("downLoad", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Param param = JSON.parseObject(data, Param.class);
                String param1 = param.param;
                // The URL goes to SlienceDownloadService as a started service, so the download
                // does not depend on this page staying open.
                Intent intent = new Intent(context, SlienceDownloadService.class);
                intent.putExtra("url", param1);
                context.startService(intent);
                String result =
                    "{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}";
                function.onCallBack(result);
            }
        });
        webview.registerHandler("closeCurrentPage", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // finish() only schedules the close, so the reply below can still reach the page.
                context.finish();
                String result =
                    "{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}";
                function.onCallBack(result);
            }
        });

        webview.registerHandler("getAuth2", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Starts from the extensions already in the request head and adds one userType
                // entry to that list.
                List<LYHExtensionType> extensions = FunctionUtil.getHead().extensions;

                LYHGetUserInfoResponse userData = MyPreference.getUserData();
                LYHExtensionType type = new LYHExtensionType();
                type.name = "userType";
                // The cached profile's userType is used only when the profile, its basic block,
                // its mobile number and userType are all present; otherwise the stored preference
                // is used, e.g. no cached user and no stored value gives userType "0".
                if (userData != null
                        && userData.basic != null
                        && userData.basic.mobile != null
                        && userData.userType != null) {
                    type.value = userData.userType + "";
                    extensions.add(type);
                } else {
                    String userType = PreferenceStore.getString("userType");
                    if (StringUtils.isEmpty(userType)) {
                        userType = "0";
                    }
                    type.value = userType;
                    extensions.add(type);
                }

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("auth1", AppConfig.auth);
                jsonObject.put("auth2", AppConfig.auth2);
                // The version reported to the page is this fixed string, not a value read from
                // AppConfig.
                jsonObject.put("version", "5.13");
                jsonObject.put("extensions", extensions);
                String result = JSON.toJSONString(jsonObject);
                function.onCallBack(result);
                // log only the extensions, the auth tokens stay out of the log
                LogUtils.d("getAuth2", JSON.toJSONString(extensions));
            }
        });


        webview.registerHandler("getAuth", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Any versionCode other than 1 opens login and returns before onCallBack, so the
                // page gets no reply in that case.
                if (AppConfig.versionCode != 1) {
                    goToLogin();
                    return;
                }
                String result =
                    "{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}";
                function.onCallBack(result);

            }
        });
        webview.registerHandler("getHead", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Built from scratch rather than from the head's own list, so the head's
                // extensions are replaced by exactly the five entries added below.
                List extensions = new ArrayList<>();


                //MobileType
                JSONObject mobileTypeJsonObject = new JSONObject();
                // The page is told its platform is "web".
                mobileTypeJsonObject.put("name", "platform");
                mobileTypeJsonObject.put("value", "web");


                //channel
                JSONObject channelJsonObject = new JSONObject();
                // Entry names come from string resources, so changing a resource changes the key
                // the page receives.
                channelJsonObject.put("name", HDoctorApplication.getInstance().getString(R.string.channel));
                channelJsonObject.put("value", FunctionUtil.getChannelData(HDoctorApplication.getInstance()));


                //net work
                JSONObject netJsonObject = new JSONObject();
                netJsonObject.put("name", HDoctorApplication.getInstance().getString(R.string.net_work));
                // The network type name is read when the page calls, so it reflects the connection
                // at that moment.
                netJsonObject.put("value", NetworkTypeUtils.getNetworkTypeName(HDoctorApplication.getInstance()));

                //phoneName
                JSONObject phoneNameJsonObject = new JSONObject();
                phoneNameJsonObject.put("name", HDoctorApplication.getInstance().getString(R.string.phone_name));
                // The phoneName and phoneVersion entries carry the app name and package from
                // AppConfig, not device details.
                phoneNameJsonObject.put("value", AppConfig.appName);


                //phoneVersion
                JSONObject phoneVersionJsonObject = new JSONObject();
                phoneVersionJsonObject.put("name", HDoctorApplication.getInstance().getString(R.string.phone_version));
                phoneVersionJsonObject.put("value", AppConfig.appPackage);


                //godEye
                JSONObject godEyeJsonObject = new JSONObject();
                godEyeJsonObject.put("name", HDoctorApplication.getInstance().getString(R.string.god_eye));
                String godToken = StringUtils.isEmpty(AppConfig.channelName) ? FunctionUtil.getAccessToken(HDoctorApplication.getInstance()) : AppConfig.channelName;
                godEyeJsonObject.put("value", godToken);


                extensions.add(mobileTypeJsonObject);
                extensions.add(channelJsonObject);
                extensions.add(netJsonObject);
                extensions.add(phoneNameJsonObject);
                extensions.add(phoneVersionJsonObject);


                // Each entry is a plain JSONObject with name and value keys, the same two fields
                // that LYHExtensionType has, so the serialized head keeps that shape.
                LYHRequestHead head = FunctionUtil.getHead();
                head.extensions = extensions;

                String result = JSON.toJSONString(head);
                function.onCallBack(result);
            }
        });

        webview.registerHandler("getHead1", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {


                // Unlike getHead, this keeps the head's own extensions and appends userType, using
                // the same selection rule as getAuth2.
                LYHRequestHead head = FunctionUtil.getHead();
                List<LYHExtensionType> extensions = head.extensions;


                LYHGetUserInfoResponse userData = MyPreference.getUserData();
                LYHExtensionType type = new LYHExtensionType();
                type.name = "userType";
                if (userData != null
                        && userData.basic != null
                        && userData.basic.mobile != null
                        && userData.userType != null) {
                    type.value = userData.userType + "";
                    extensions.add(type);
                } else {
                    String userType = PreferenceStore.getString("userType");
                    if (StringUtils.isEmpty(userType)) {
                        userType = "0";
                    }
                    type.value = userType;
                    extensions.add(type);
                }

                // This assigns back the same list reference; the add above has already changed it.
                head.extensions = extensions;
                String result = JSON.toJSONString(head);
                function.onCallBack(result);
            }
        });


        webview.registerHandler("handleUrl", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Param param = JSON.parseObject(data, Param.class);
                // FunctionUtil.handleUrl gets the host Activity and decides where the URL leads; a
                // null param arrives as the text "null".
                FunctionUtil.handleUrl(param.param + "", context);
                LYHRequestHead head = FunctionUtil.getHead();
                String result = JSON.toJSONString(head);
                function.onCallBack(result);

            }

        });
        // Same body as handleUrl, registered under a second name.
        webview.registerHandler("advertise", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Param param = JSON.parseObject(data, Param.class);
                FunctionUtil.handleUrl(param.param + "", context);
                LYHRequestHead head = FunctionUtil.getHead();
                String result = JSON.toJSONString(head);
                function.onCallBack(result);
            }
        });
        webview.registerHandler("register", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Only returns the head; this handler does no native work.
                LYHRequestHead head = FunctionUtil.getHead();
                String result = JSON.toJSONString(head);
                function.onCallBack(result);

            }
        });
        webview.registerHandler("showPic", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Replies before parsing, so the page gets its answer even if the image data is
                // malformed and the catch below absorbs the error.
                function.onCallBack(JSON.toJSONString(FunctionUtil.getHead()));
                try {
                    Param param = JSON.parseObject(data, Param.class);
                    JSONObject jsonObject = JSON.parseObject(param.param);
                    JSONArray jsonArray = jsonObject.getJSONArray("imglist");
                    String s = JSON.toJSONString(jsonArray);
                    // The array is serialized and parsed back as a list of strings so that it
                    // holds plain URLs; the cast below requires that list to be an ArrayList.
                    List<String> imglist = JSON.parseArray(s, String.class);
                    // A missing position reads as 0, which opens the first picture.
                    int position = jsonObject.getIntValue("position");
                    Intent intent = new Intent(context, PictureActivity.class);
                    intent.putStringArrayListExtra("urlList", (ArrayList<String>) imglist);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                    // Replaces the default transition with a fade for the picture viewer.
                    context.overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        webview.registerHandler("showPop", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Unlike the quoted JSON used by the earlier handlers, this reply string leaves
                // keys and values unquoted.
                String result =
                    "{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}";
                function.onCallBack(result);

                // The reply is sent first and login opens afterwards when versionCode is not 1; no
                // pop-up is shown by this handler in either case.
                if (AppConfig.versionCode != 1) {
                    goToLogin();
                }


            }
        });

        webview.registerHandler("buriedBaster", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                String result =
                    "{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}";
                function.onCallBack(result);
                Param param = JSON.parseObject(data, Param.class);
                // The nested param is parsed as a tracking item and handed to
                // FunctionUtil.addItem, after the reply has already gone out.
                LYHSetBuriedItem item = JSON.parseObject(param.param, LYHSetBuriedItem.class);
                FunctionUtil.addItem(item);
            }
        });
        webview.registerHandler("goToAnwser", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // With versionCode other than 1 only login opens and the page gets no reply.
                if (AppConfig.versionCode != 1) {
                    goToLogin();
                } else {
                    try {
                        String result =
                            "{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}";
                        function.onCallBack(result);
                        Param param = JSON.parseObject(data, Param.class);
                        String param1 = param.param;
                        LYHAnswerInfo answerInfo = JSON.parseObject(param1, LYHAnswerInfo.class);
                        // openAnswerComment calls intValue on answerBasicInfo.answerId, so a
                        // payload without it throws, and the catch absorbs the error after the
                        // reply has been sent.
                        openAnswerComment(answerInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


            }

        });

        webview.registerHandler("clickPortrait", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    String result =
                        "{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}";
                    function.onCallBack(result);
                    Param param = JSON.parseObject(data, Param.class);
                    String param1 = param.param;
                    // param must be a decimal integer; otherwise parseInt throws, the catch prints
                    // the trace, and nothing opens.
                    openPersonalInfo(Integer.parseInt(param1));
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        webview.registerHandler("showShare", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    String result =
                        "{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}";
                    function.onCallBack(result);
                    Param param = JSON.parseObject(data, Param.class);
                    String param1 = param.param;
                    ShareModel model = JSON.parseObject(param1, ShareModel.class);
                    // The page's image field is copied into imageUrl. A missing title or URL falls
                    // back to the web view's current one, and appending an empty string turns a
                    // null from the view into "null".
                    model.setImageUrl(model.getImage());
                    if (StringUtils.isEmpty(model.getTitle())) {
                        model.setTitle(webview.getTitle() + "");
                    }
                    if (StringUtils.isEmpty(model.getUrl())) {
                        model.setUrl(webview.getUrl() + "");
                    }
                    if (StringUtils.isEmpty(model.getText())) {
                        model.setText("我正在使用肿瘤医生了解最新资讯..");
                    }
                    showShare(model);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        webview.registerHandler("goToLogin", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Opens login first and then answers; the current page stays open behind it.
                goToLogin();
                String result =
                    "{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}";
                function.onCallBack(result);


            }
        });
        webview.registerHandler("goToSearch", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Param param = JSON.parseObject(data, Param.class);
                String param1 = param.param;
                // openSearch ignores an empty tag, so in that case the reply is still sent while
                // nothing opens.
                openSearch(param1);
                String result =
                    "{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}";
                function.onCallBack(result);
            }
        });
        // Pushes the current head to the page once during setup, partway through handler
        // registration.
        this.webView.send(JSON.toJSONString(FunctionUtil.getHead()));
        webview.registerHandler("goToChemoDetail", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    String result =
                        "{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}";
                    function.onCallBack(result);

                    Param param = JSON.parseObject(data, Param.class);
                    String docId = param.param;
                    // An empty docId returns here, after the reply, without opening anything.
                    if (StringUtils.isEmpty(docId)) {
                        return;
                    }
                    Intent intent = new Intent(context, ChemotherapyDetailActivity.class);
                    intent.putExtra("text", "专栏");
                    intent.putExtra("docId", docId);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        webview.registerHandler("copy", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Param param = JSON.parseObject(data, Param.class);
                // The toast is shown before the text is placed on the clipboard, and the reply
                // follows both.
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                LYHDialog.showBottomToast("附件地址已复制，可以在PC端打开下载");
                cmb.setText(param.param);
                String result = "{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}";
                function.onCallBack(result);
            }
        });

        webview.registerHandler("subscribe", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                //更新订阅
                EventBus.getDefault().post(new UpdataSubscribeEvent());
                // The raw param is broadcast with a fixed action string; a failure to send is
                // printed and does not stop the handler.
                Param param = JSON.parseObject(data, Param.class);
                String param1 = param.param;
                Intent intent = new Intent("net.milazo.growth");
                intent.putExtra("response", param1 + "");
                try {
                    context.getApplicationContext().sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Example: {"ack":0,"extraInfo":{"growth":{"valueGet":5}}} shows a toast ending in
                // +5. A missing ack also reads as 0 through getIntValue, and a valueGet of 0 or
                // below shows nothing.
                JSONObject jsonObject = JSON.parseObject(param1);
                int ack = jsonObject.getIntValue("ack");
                if (ack == 0) {
                    JSONObject extraInfo = jsonObject.getJSONObject("extraInfo");
                    if (extraInfo != null) {
                        JSONObject growth = extraInfo.getJSONObject("growth");
                        if (growth != null) {
                            int valueGet = growth.getIntValue("valueGet");
                            if (valueGet > 0) {
                                ToastUtils2.show(activity, "成长值+" + valueGet);
                            }
                        }

                    }
                }
                LYHRequestHead head = FunctionUtil.getHead();
                String result = JSON.toJSONString(head);
                function.onCallBack(result);

            }
        });
        webview.registerHandler("goToDocDrug", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Param param = JSON.parseObject(data, Param.class);
                String param1 = param.param;
                Intent intent = new Intent(context, ChemoIntroductionActivity.class);
                // docId is passed as an int, so a non-numeric param throws NumberFormatException
                // before the activity starts and before any reply.
                intent.putExtra("docId", Integer.parseInt(param1));
                context.startActivity(intent);
                LYHRequestHead head = FunctionUtil.getHead();
                String result = JSON.toJSONString(head);
                function.onCallBack(result);
            }
        });

        webview.registerHandler("gotoCommentDetail", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Param param = JSON.parseObject(data, Param.class);
                String param1 = param.param;
                Intent intent = new Intent(context, CommentDetailActivity.class);
                // Uses the same int conversion as goToDocDrug; CommentDetailActivity gets docId as
                // an int, while goToDocument below passes docId as a string.
                intent.putExtra("docId", Integer.parseInt(param1));
                context.startActivity(intent);
                LYHRequestHead head = FunctionUtil.getHead();
                String result = JSON.toJSONString(head);
                function.onCallBack(result);
            }

        });

        webview.registerHandler("goToDocument", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // param is either a bare number or a JSON object, and the NumberFormatException
                // from the first parse selects the JSON branch.
                Param param = JSON.parseObject(data, Param.class);
                String param1 = param.param;
                int docId;
                Intent intent;
                String url = "";
                try {
                    docId = Integer.parseInt(param1);
                    intent = new Intent(context, NewsActivity.class);
                } catch (NumberFormatException e) {
                    JSONObject jsonObject = JSON.parseObject(param.param);
                    docId = jsonObject.getIntValue("docId");
                    int docType = jsonObject.getIntValue("docType");
                    url = jsonObject.getString("documentDetailUrl");

                    // docType 9 or 6 goes to a live screen: LiveActivity when no detail URL came,
                    // LiveDetailActivity when one did. Any other type opens NewsActivity.
                    if (docType == 9 || docType == 6) {
                        if (StringUtils.isEmpty(url)) {
                            intent = new Intent(context, LiveActivity.class);
                        } else {
                            intent = new Intent(context, LiveDetailActivity.class);
                            intent.putExtra("documentDetailUrl", url + "");
                            intent.putExtra("title", "直播");
                        }

                    } else {
                        intent = new Intent(context, NewsActivity.class);
                    }
                }

                // Exactly one of docId or URL is passed. For example, "123" gives NewsActivity
                // with docId "123", while {"docId":5,"docType":6,"documentDetailUrl":"u"} gives
                // LiveDetailActivity with documentDetailUrl "u" and no docId.
                if (TextUtils.isEmpty(url)) {
                    intent.putExtra("docId", docId + "");
                } else {
                    intent.putExtra("documentDetailUrl", url + "");
                }

                context.startActivity(intent);
                LYHRequestHead head = FunctionUtil.getHead();
                String result = JSON.toJSONString(head);
                function.onCallBack(result);

            }
        });

        webview.registerHandler("checkUserRightsForCertifiedOptions", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // success runs only when judgeIsCertifyedToNextStep lets the flow continue; this
                // handler never replies to the page.
                FunctionUtil.judgeIsCertifyedToNextStep(context, new FunctionUtil.CanDoNext() {

                    @Override
                    public void success() {
                        Intent intent = new Intent(context, RemoteConsultDoctorActivity.class);
                        context.startActivity(intent);
                    }
                });
            }
        });

        webview.registerHandler("goDoctorPage", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Param param = JSON.parseObject(data, Param.class);
                String docId = param.param;
                // An empty id ends the call without opening a profile or replying.
                if (docId == null || TextUtils.isEmpty(docId)) {
                    return;
                }
                int parseInt = Integer.parseInt(docId);
                Intent intent = new Intent(context, PersonalInfoActivity.class);
                // When the id text equals the stored userId, the stored value is parsed again;
                // e.g. id "42" with stored userId "42" passes doctorId 42 either way.
                if ((parseInt + "").equals(PreferenceStore.getString("userId"))) {
                    intent.putExtra("doctorId", Integer.parseInt(PreferenceStore.getString("userId")));
                } else {
                    intent.putExtra("doctorId", parseInt);
                }
                context.startActivity(intent);
            }
        });


        webview.registerHandler("goConsultationDetail", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Param param = JSON.parseObject(data, Param.class);
                JSONObject jsonObject = JSON.parseObject(param.param);
                // The page sends a full URL inside its JSON, and the new screen gets a fixed
                // right-top tip text.
                String url = jsonObject.getString("url");
                Intent intent = new Intent(context, NoBottomBarWebActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("noBottomBarRightTopTip", "历史记录");
                context.startActivity(intent);
            }
        });

        webview.registerHandler("goToConsultationEdit", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Param param = JSON.parseObject(data, Param.class);
                JSONObject jsonObject = JSON.parseObject(param.param);
                String url = jsonObject.getString("url");
                int needNotShowShareBtn = jsonObject.getIntValue("needNotShowShareBtn");
                Intent intent = new Intent(context, NoBottomBarWebActivity.class);

                intent.putExtra("url", url);
                // A missing needNotShowShareBtn reads as 0, so the share tip is added unless the
                // page sends exactly 1.
                if (needNotShowShareBtn != 1) {
                    intent.putExtra("noBottomBarRightTopTip", "分享");
                }

                context.startActivity(intent);
            }
        });

        webview.registerHandler("gotoAllSubject", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Config is fetched on each call with a head built from the host context, and the
                // page is answered below without waiting for the response.
                LYHGetClientConfigRequest request = new LYHGetClientConfigRequest();
                request.head = FunctionUtil.getHead(context);
                OkHttpUtils.postString()
                    .mediaType(MediaType.parse("application/json"))
                    .url(AppConfig.requestUrl + request.path)
                    .content(JSON.toJSONString(request))
                    .build()
                    .execute(new StringCallback() {

                        // A failed request ends silently: no screen opens and nothing is shown.
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LYHGetClientConfigResponse resp = JSON.parseObject(response, LYHGetClientConfigResponse.class);
                            // Only a non-null response with ack 0 continues.
                            if (resp == null || resp.responseStatus.ack != 0) {
                                return;
                            }
                            if (resp != null && resp.items.size() > 0) {
                                for (LYHClientConfigItem item : resp.items) {
                                    // Only the first item with type 58 is used, and its vstr is
                                    // opened as the URL.
                                    if (item.type == 58) {
                                        Intent intent = new Intent(context, NoBottomBarWebActivity.class);
                                        intent.putExtra("url", item.vstr);
                                        context.startActivity(intent);
                                        break;
                                    }
                                }
                            }

                        }
                    });
                LYHRequestHead head = FunctionUtil.getHead();
                String result = JSON.toJSONString(head);
                function.onCallBack(result);
            }
        });

        // The handler never calls the callback, so the page gets no reply.
        webview.registerHandler("ignoreURLHistory", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                //这个方法什么事情都不做
            }
        });
        webview.registerHandler("goToAddRecord", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Param param = JSON.parseObject(data, Param.class);
                String jumpWebControlShareBeanStr = param.param;
                // needNotShowShareBtn follows the same rule as goToConsultationEdit: any value
                // other than 1 adds the share tip.
                JumpWebControlShareBean jumpWebControlShareBean=JSON.parseObject(jumpWebControlShareBeanStr,JumpWebControlShareBean.class);
                Intent intent = new Intent(context, NoBottomBarWebActivity.class);
                intent.putExtra("url", jumpWebControlShareBean.url);
                if (jumpWebControlShareBean.needNotShowShareBtn != 1) {
                    intent.putExtra("noBottomBarRightTopTip", "分享");
                }

                context.startActivity(intent);
            }
        });


        webview.registerHandler("goToPatientInfo", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Param param = JSON.parseObject(data, Param.class);
                String jumpToPatientInfoBeanStr = param.param;
                SufferDetailInfoEvent sufferDetailInfoEvent=JSON.parseObject(jumpToPatientInfoBeanStr,SufferDetailInfoEvent.class);
                Intent intent = new Intent(context, NewPatientInfoActivity.class);
                // Only the id is read from the parsed bean, and appending an empty string sends it
                // as a string.
                intent.putExtra("patientId",sufferDetailInfoEvent.id+"");
                context.startActivity(intent);
            }
        });

        webview.registerHandler("goToMeeting", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Param param = JSON.parseObject(data, Param.class);
                String jumpToMeetingBeanStr = param.param;
                JumpToMeetingBean jumpToMeetingBean=JSON.parseObject(jumpToMeetingBeanStr,JumpToMeetingBean.class);
                String detailUrl = jumpToMeetingBean.detailUrl;

                // Uses the activity field rather than the captured context; after setup both hold
                // the same object.
                Intent intent = new Intent(activity, ConferenceDetailTabActivity.class);
                intent.putExtra("conferenceDetailUrl", detailUrl);
                activity.startActivity(intent);
            }
        });

        webview.registerHandler("goToFeedBackPage", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Intent intent = new Intent(context, FeedbackActivity.class);
                intent.putExtra("position", 0);
                context.startActivity(intent);
            }
        });

        webview.registerHandler("gotoCreditConsumerList", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Intent intent = new Intent(context, IntegralDetailActivity.class);
                context.startActivity(intent);
            }
        });

        webview.registerHandler("gotoMyTastList", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // This handler and the next two start LoginActivity directly when versionCode is
                // not 1 and return before opening their own screen.
                if (AppConfig.versionCode != 1) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                Intent intent = new Intent(context, MyTaskActivity.class);
                context.startActivity(intent);
            }
        });

        webview.registerHandler("goStore", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                if (AppConfig.versionCode != 1) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                Intent intent = new Intent(context, CreditMallActivity.class);
                context.startActivity(intent);
            }
        });

        webview.registerHandler("GoToMyStudy", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                if (AppConfig.versionCode != 1) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                Intent intent = new Intent(context, LearnHistoryActivity.class);
                context.startActivity(intent);
            }
        });


        webview.registerHandler("SettingNotificationNotice", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The dialog appears only when the IsNeverPopNotifyOpenDialog flag is false and
                // AppNavigator.checkCanAcceptNotity() returns false; its title comes from the
                // nested JSON param.
                if (!SpUtils.getBoolean(NormalConstant.IsNeverPopNotifyOpenDialog) && !AppNavigator.checkCanAcceptNotity()) {
                    Param param = JSON.parseObject(data, Param.class);
                    String paramStr = param.param;
                    JSONObject paramJsonObj = JSON.parseObject(paramStr);
                    String title = paramJsonObj.getString("title");
                    new NotifyOpenDialog(activity, title).show();
                }
            }
        });

        webview.registerHandler("kaihongbao", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    String result =
                        "{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}";
                    // The reply goes first, so the page is answered even if the status later fails
                    // to parse.
                    function.onCallBack(result);
                    Param param = JSON.parseObject(data, Param.class);
                    String hongbaoStatusStr = param.param;
                    LYHHongbaoStatus hongbaoStatusObj = JSON.parseObject(hongbaoStatusStr, LYHHongbaoStatus.class);
                    // The status is parsed before the login check, so a malformed payload throws
                    // into the catch even when the host would otherwise open login.
                    if (AppConfig.versionCode != 1) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        // The dialog opens with no sign response only when myAmount, expired and
                        // over are all 0 and signedAmount is still below amount. For example,
                        // signedAmount 3 of amount 10 gives the dialog, while signedAmount 10 of
                        // 10, or any non-zero myAmount, goes to signHongbao.
                        if (hongbaoStatusObj.myAmount == 0 &&
                            hongbaoStatusObj.expired == 0&&
                            hongbaoStatusObj.over == 0 &&
                            hongbaoStatusObj.signedAmount < hongbaoStatusObj.amount) {
                            showHongbaoDialog(hongbaoStatusObj,null);
                        } else {
                            signHongbao(hongbaoStatusObj);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }


    /**
     * Builds the dialog once, tied to the host's lifecycle, then shows it and passes the status
     * plus either null (before signing) or the sign response. show runs before setResponse, so the
     * content is filled into a dialog that is already visible.
     */
    private void showHongbaoDialog(LYHHongbaoStatus hongbaoStatus,LYHSignHongbaoResponse resp) {
        if (hbDialog == null) {
            hbDialog = new HBDialog(activity, R.style.QMUI_TipDialog1, ((AppCompatActivity) activity).getLifecycle());
            hbDialog.setCancelable(true);
            hbDialog.setCanceledOnTouchOutside(true);
        }
        hbDialog.show();
        hbDialog.setResponse(hongbaoStatus, resp);
        responseShown = true;

    }

    /**
     * Sends a sign request for this hongbao's id and type with the current head, and observes the
     * LiveData result on the host, so the callback follows the host's lifecycle.
     */
    private void signHongbao(LYHHongbaoStatus hongbaoStatusObj) {
        LYHSignHongbaoRequest request = new LYHSignHongbaoRequest();
        request.hongbaoId = hongbaoStatusObj.id;
        request.type = hongbaoStatusObj.type;
        request.head = FunctionUtil.getHead();

        RetrofitSingleton2
                .getLiveDataService()
                .signHongbaoResponse(request)
                .observe((LifecycleOwner) activity, resp -> {

                    // Success with errorcode 0 shows the dialog with the response; on failure, a
                    // null body ends silently.
                    if (resp.isSuccessful() && resp.body.responseStatus.errorcode == 0) {
                        showHongbaoDialog(hongbaoStatusObj, resp.body);
                    } else {
                        if (resp.body == null) {
                            return;
                        }
                        switch (resp.body.responseStatus.errorcode) {
                            // errorcode 90 opens the detail screen for this hongbao, with its id
                            // as a string and its type unchanged; any other code shows the dialog
                            // with the error response.
                            case 90:
                                Intent intent = new Intent(activity, HBDetailActivity.class);
                                intent.putExtra("id", hongbaoStatusObj.id + "");
                                intent.putExtra("type", hongbaoStatusObj.type);
                                activity.startActivity(intent);
                                break;

                            default:
                                showHongbaoDialog(hongbaoStatusObj, resp.body);
                                break;

                        }

                    }
                });
    }


    /**
     * Starts LoginActivity without finishing the host, unlike the gotoLoginHint handler, which
     * also finishes it.
     */
    public void goToLogin() {
        Intent intent=new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * answerBasicInfo.answerId must be non-null because intValue is called on it; the id goes out
     * as a string and the title is set empty.
     */
    private void openAnswerComment(LYHAnswerInfo answerInfo) {
        Intent intent = new Intent(activity, AnswerCommentActivity.class);
        intent.putExtra("answerInfo", answerInfo);
        intent.putExtra("id", answerInfo.answerBasicInfo.answerId.intValue()+"");
        intent.putExtra("title", "");
        activity.startActivity(intent);
    }

    /**
     * An empty tag opens nothing.
     */
    private void openSearch(String tag) {
        if (!StringUtils.isEmpty(tag)) {
            Intent intent = new Intent(activity, NewsSearchActivity.class);
            intent.putExtra("tag", tag);
            activity.startActivity(intent);
        }
    }

    /**
     * Hosts whose versionCode is not 1 go to login. Otherwise the stored userId is parsed, falling
     * back to 0 when it is not a number, and compared with the requested id; e.g. stored "42" and
     * integer 42 take the own-profile branch, which passes the same 42.
     */
    private void openPersonalInfo(int integer) {
        if (AppConfig.versionCode != 1) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            return;
        }
        int anInt = 0;
        try {
            anInt = Integer.parseInt(PreferenceStore.getString("userId"));
        } catch (NumberFormatException e) {

        }
        if (anInt == integer) {
            Intent intent = new Intent(activity, PersonalInfoActivity.class);
            intent.putExtra("doctorId", Integer.parseInt(PreferenceStore.getString("userId")));
            activity.startActivity(intent);
            return;
        }
        Intent intent = new Intent(activity, PersonalInfoActivity.class);
        intent.putExtra("doctorId", integer);
        activity.startActivity(intent);

    }

    /**
     * A null model gets the web view's title and URL plus fixed text. The listener calls
     * setPptShareData whether the share completes, is cancelled or fails.
     */
    public void showShare(ShareModel shareModel) {
        if (shareModel == null) {
            shareModel = new ShareModel();
            shareModel.setTitle(webView.getTitle() + "");
            shareModel.setUrl(webView.getUrl() + "");
            shareModel.setText("我正在使用肿瘤资讯了解最新资讯..");
        }
        ShareDialog shareDialog = new ShareDialog(activity);
        // A separate variable is needed because shareModel is reassigned above, and the anonymous
        // listener can capture only effectively final locals.
        ShareModel finalShareModel = shareModel;
        shareDialog.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onCancel(Platform arg0, int arg1) {
                FunctionUtil.setPptShareData(finalShareModel, activity);
            }

            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                FunctionUtil.setPptShareData(finalShareModel, activity);
            }

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                FunctionUtil.setPptShareData(finalShareModel, activity);
                String message = arg2.getMessage();
                if (message != null) {
                    // The oversized-image toast depends on this exact error message text from the
                    // share platform; any other error shows nothing beyond the share data update.
                    if (message.contains("checkArgs fail, thumbData is too large")) {
                        ToastUtils2.show(activity, "分享中带有的图片过大!");
                    }
                }

            }

        });
        // Parameters are set before show so that the dialog opens with this model's content.
        shareDialog.initShareParams(shareModel);
        shareDialog.show();
    }
}
