/*
 * Shows a patient's follow-up statistics in a bridged web view and lets the doctor start a
 * follow-up, either from the title-bar action or from page scripts. onCreate reads the patient id
 * from the intent and resolves a web URL through AppNavigator, then loads it with that id
 * appended. It then registers JavaScript bridge handlers that open native screens or return
 * request-head and auth JSON to the page. Each onResume refetches up to 50 progress notes into the
 * shared progressNotes list, and both follow-up entry points read the first note's ID from it.
 * Patient state is read from the static PatientDetailV4Activity.currentPatientInfo.
 */
package com.zalralio.h_doctor.ui.suffer;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.bean.Param;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.models.LYHGetProgressNoteListFilter;
import com.zalralio.h_doctor.models.LYHGetProgressNoteListRequest;
import com.zalralio.h_doctor.models.LYHGetProgressNoteListResponse;
import com.zalralio.h_doctor.models.LYHProgressNoteItem;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHRequestHead;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.base.SwipeWebActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.DocJumpStrategy;
import com.zalralio.h_doctor.util.NetworkTypeUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class FlowupStasticActivity extends SwipeWebActivity {

    /**
     * Parsed from the string extra "patientId" in onCreate and left at 0 when that extra is
     * absent; it is appended to the statistics URL and sent in the note request and every patient
     * intent.
     */
    private int patientId;
    private String baseUrl;
    /**
     * Filled by loadProgressNotes on each resume; the first element's ID becomes the
     * patientDiagnosisId for the question-paper screen, and while the list is empty the follow-up
     * actions ask for a record to be added instead.
     */
    private List<LYHProgressNoteItem> progressNotes = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume means notes added on another screen are seen when the user
        // comes back here.
        loadProgressNotes();
    }

    /**
     * Asks for page index 0 with size 50 and actionType 0, so at most the first 50 notes are
     * known; the list changes only when code is 0 and the parsed ack is 0.
     */
    private void loadProgressNotes() {
        LYHGetProgressNoteListRequest request = new LYHGetProgressNoteListRequest();
        request.actionType = 0;
        request.patientID = patientId;
        LYHGetProgressNoteListFilter filter = new LYHGetProgressNoteListFilter();
        filter.pageIdx = 0;
        filter.pageSize = 50;
        request.filter = filter;
        request.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {

            @Override
            public void onResult(int code, String response, JSONObject error) {
                if (code == 0) {
                    final LYHGetProgressNoteListResponse res = JSON.parseObject(response, LYHGetProgressNoteListResponse.class);
                    if (res.responseStatus.ack == 0) {
                        // Clearing before adding keeps repeated resumes from duplicating notes; an
                        // acknowledged empty response leaves the list empty.
                        progressNotes.clear();
                        if (res.progressNotes.size() > 0) {
                            progressNotes.addAll(res.progressNotes);
                        }
                    }
                }
            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("随访统计");
        actionView.setText("发起随访");
        // For a manually added patient the action is grayed and every tap only shows a toast,
        // because such a patient has not followed the doctor.
        boolean isManualAdded = getIntent().getBooleanExtra("isManualAdded", false);
        if (isManualAdded) {
            actionView.setTextColor(getResources().getColor(R.color.text_color_gray));
        }
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The manual-added patient, missing patient info and follow-up status 1 each end
                // the tap early; isActive 0 below only warns.
                if (isManualAdded) {
                    ToastUtils2.show(FlowupStasticActivity.this, "该患者尚未关注您，无法进行本操作!");
                    // Each early return still reports the click to the analytics helper, matching
                    // the call at the end of the normal path.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (PatientDetailV4Activity.currentPatientInfo == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (PatientDetailV4Activity.currentPatientInfo.followupStatus == 1) {
                    ToastUtils2.show(FlowupStasticActivity.this, "您已终止随访，请先恢复随访");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // This warning has no return, so the flow goes on to open the question paper.
                if (PatientDetailV4Activity.currentPatientInfo.isActive == 0) {
                    ToastUtils2.show(FlowupStasticActivity.this, "您已对该患者取消关注");
                }

                Intent intent1 = new Intent(FlowupStasticActivity.this, ChooseQuestionPaper1Activity.class);
                // The note at index 0 in server order supplies patientDiagnosisId; e.g. a first
                // note with ID 812 and patientId 35 give the string extras "812" and "35".
                if (progressNotes != null && progressNotes.size() > 0) {
                    try {
                        intent1.putExtra("patientDiagnosisId", progressNotes.get(0).ID + "");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    intent1.putExtra("patientId", patientId + "");
                    startActivity(intent1);
                } else {

                    // Without notes, a dialog offers to open the add-record page instead of the
                    // question paper; cancel only records the dialog click.
                    new AlertDialog.Builder(FlowupStasticActivity.this)
                            .setMessage("您尚未给该患者添加诊疗记录，请先【添加诊疗记录】")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    // The URL resolved for page 62 is completed with "0/" and the
                                    // patient id, e.g. patientId 35 gives url + "0/35", and it
                                    // opens in a web screen without a bottom bar.
                                    AppNavigator.jumpWebDestPage(FlowupStasticActivity.this, 62, new AppNavigator.UrlCallback() {
                                        @Override
                                        public void getUrl(String url) {
                                            String tmp = url + 0 + "/" + patientId;
                                            Intent intent = new Intent(FlowupStasticActivity.this, NoBottomBarWebActivity.class);
                                            intent.putExtra("url", tmp);
                                            startActivity(intent);
                                        }
                                    });
                                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                                }
                            }).show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The layout's back and share buttons are hidden on this screen.
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);
        if (getIntent().hasExtra("patientId")) {
            // The extra must be a decimal string, since parseInt throws on anything else.
            patientId = Integer.parseInt(getIntent().getStringExtra("patientId"));
        }
        webContainer = (FrameLayout) findViewById(R.id.web_container);
        // getUrl runs after patientId is parsed, so the loaded URL ends with the real id rather
        // than 0.
        getUrl();

        // The shared bridge handlers are registered first; the screen-specific ones follow.
        registerJsHandlers();
        // Opens the page of the client config item with type 58
        webView.registerHandler("gotoAllSubject", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                // The config request runs asynchronously, and the reply to the page below is sent
                // without waiting for it.
                LYHRequest request = new LYHGetClientConfigRequest();
                request.head = AppNavigator.getHead(FlowupStasticActivity.this);

                HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
                    @Override
                    public void onResult(int code, String response, JSONObject errorResponse) {
                        if (code == 0) {
                            LYHGetClientConfigResponse res = JSON.parseObject(response, LYHGetClientConfigResponse.class);
                            if (res.responseStatus.ack == 0 && res.items.size() > 0) {
                                for (LYHClientConfigItem item : res.items) {
                                    // The loop stops at the first match, so at most one page
                                    // opens; its vstr is used as the URL, and if no item matches
                                    // nothing opens.
                                    if (item.type == 58) {
                                        Intent intent = new Intent(FlowupStasticActivity.this, NoBottomBarWebActivity.class);
                                        intent.putExtra("url", item.vstr);
                                        startActivity(intent);
                                        break;
                                    }
                                }

                            }

                        }
                    }
                });
                // As in every handler here, the page gets a reply only while the web view shows an
                // app URL; for other pages the callback is never invoked.
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    function.onCallBack(JSON.toJSONString(AppNavigator.getHead()));
                }
            }
        });

        // Runs the same checks as the title-bar action except the manual-added one, and shows a
        // toast rather than a dialog when there are no notes.
        webView.registerHandler("setFollowUpExam", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                if (PatientDetailV4Activity.currentPatientInfo == null) {
                    return;
                }
                if (PatientDetailV4Activity.currentPatientInfo.followupStatus == 1) {
                    ToastUtils2.show(FlowupStasticActivity.this, "您已终止随访，请先恢复随访");
                    return;
                }
                if (PatientDetailV4Activity.currentPatientInfo.isActive == 0) {
                    ToastUtils2.show(FlowupStasticActivity.this, "您已对该患者取消关注");
                }

                Intent intent1 = new Intent(FlowupStasticActivity.this, ChooseQuestionPaper1Activity.class);
                if (progressNotes != null && progressNotes.size() > 0) {
                    try {
                        intent1.putExtra("patientDiagnosisId", progressNotes.get(0).ID + "");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    intent1.putExtra("patientId", patientId + "");
                    startActivity(intent1);
                    // The head goes back to the page only when the question paper was actually
                    // opened.
                    if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                        function.onCallBack(JSON.toJSONString(AppNavigator.getHead()));
                    }
                } else {
                    ToastUtils2.show(FlowupStasticActivity.this, "您尚未给该患者添加病历，请先【添加病历】");
                }

            }
        });
        // Opens this patient's consultation history, passing the id as a string.
        webView.registerHandler("cherckFollowUpList", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Intent intent1 = new Intent(FlowupStasticActivity.this, ConsultHistoryActivity.class);
                intent1.putExtra("patientId", patientId + "");
                startActivity(intent1);
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    function.onCallBack(JSON.toJSONString(AppNavigator.getHead()));
                }
            }
        });

        webView.registerHandler("goToDocument", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // data is a JSON object whose param field is either a plain integer id, e.g.
                // "1024" opens NewsActivity with docId "1024", or a JSON string handled in the
                // catch.
                Param param = JSON.parseObject(data, Param.class);
                String dataTmp = param.param;
                try {
                    int dataId = Integer.parseInt(dataTmp);
                    Intent intent = new Intent(FlowupStasticActivity.this, NewsActivity.class);
                    intent.putExtra("docId", "" + dataId);
                    startActivity(intent);
                } catch (NumberFormatException e) {
                    // Not a plain id: the param is a JSON document description
                    com.alibaba.fastjson.JSONObject object = JSON.parseObject(param.param);
                    // fastjson's getIntValue gives 0 for a missing key, so absent docId or docType
                    // are passed on as 0.
                    int docId = object.getIntValue("docId");
                    int docType = object.getIntValue("docType");
                    String url = object.getString("documentDetailUrl");
                    DocJumpStrategy.Companion.createJumpWithDocItem(FlowupStasticActivity.this, docId, docType, url);
                }
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    function.onCallBack(JSON.toJSONString(AppNavigator.getHead()));
                }
            }
        });

    }

    /**
     * Resolves destination page 39 and appends the patient id with no separator, so the resolved
     * URL must already end with whatever separator the page expects.
     */
    public void getUrl() {
        AppNavigator.jumpWebDestPage(this, 39, new AppNavigator.UrlCallback() {
            @Override
            public void getUrl(String url) {
                AppNavigator.doWebLoadUrl(webView, url + patientId);
            }
        });
    }


    @Override
    public void goToLogin() {
        // Reached from the getAuth handler when versionCode is not 1.
        AppNavigator.goLogin(this, 0, null);
    }

    @Override
    public void initView() {
        super.initView();
        // The layout is set here, and progressBar is bound from it; onCreate later looks up
        // web_container in the same layout.
        setContentView(R.layout.activity_followup_info);
        progressBar = (NumberProgressBar) findViewById(R.id.progressbar);
    }

    private void registerJsHandlers() {
        // goBack and closeCurrentPage both finish the activity and differ only in the reply: the
        // request head versus an auth1/auth2 JSON string.
        webView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    function.onCallBack(JSON.toJSONString(AppNavigator.getHead()));
                }
            }
        });

        webView.registerHandler("closeCurrentPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    function.onCallBack("{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}");
                }
            }
        });
        webView.registerHandler("getAuth2", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    function.onCallBack("{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\",\"version\":\"9.7.21\"}");
                }
            }
        });
        webView.registerHandler("getAuth", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Only versionCode 1 returns the auth pair; any other value sends the user to
                // login, and the page gets no reply.
                if (AppConfig.versionCode != 1) {
                    goToLogin();
                } else {
                    if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                        function.onCallBack("{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}");
                    }
                }
            }
        });

        webView.registerHandler("getHead", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Collects name/value objects for platform, channel, network type, app name and
                // package, with names taken from string resources; the five added below become the
                // head's extensions.
                List extensions = new ArrayList<>();
                com.alibaba.fastjson.JSONObject object1 = new com.alibaba.fastjson.JSONObject();
                object1.put("name", "platform");
                object1.put("value", "web");

                com.alibaba.fastjson.JSONObject object2 = new com.alibaba.fastjson.JSONObject();
                object2.put("name", HDoctorApplication.getInstance().getString(R.string.channel));
                object2.put("value", AppNavigator.getChannelData(HDoctorApplication.getInstance()));

                com.alibaba.fastjson.JSONObject object3 = new com.alibaba.fastjson.JSONObject();
                object3.put("name", HDoctorApplication.getInstance().getString(R.string.net_work));
                object3.put("value", NetworkTypeUtils.getNetworkTypeName());

                com.alibaba.fastjson.JSONObject object4 = new com.alibaba.fastjson.JSONObject();
                object4.put("name", HDoctorApplication.getInstance().getString(R.string.phone_name));
                object4.put("value", AppConfig.appName);

                com.alibaba.fastjson.JSONObject object5 = new com.alibaba.fastjson.JSONObject();
                object5.put("name", HDoctorApplication.getInstance().getString(R.string.phone_version));
                object5.put("value", AppConfig.appPackage);

                com.alibaba.fastjson.JSONObject object8 = new com.alibaba.fastjson.JSONObject();
                object8.put("name", HDoctorApplication.getInstance().getString(R.string.god_eye));
                object8.put("value", StringUtils.isEmpty(AppConfig.channelName) ? AppNavigator.getAccessToken(HDoctorApplication.getInstance()) : AppConfig.channelName);

                extensions.add(object1);
                extensions.add(object2);
                extensions.add(object3);
                extensions.add(object4);
                extensions.add(object5);
                LYHRequestHead head = AppNavigator.getHead();
                // The list replaces whatever extensions the head held before it is serialized for
                // the page.
                head.extensions = extensions;
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    function.onCallBack(JSON.toJSONString(head));
                }
            }
        });
        webView.registerHandler("getHead1", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    function.onCallBack(JSON.toJSONString(AppNavigator.getHead()));
                }
            }
        });

        // A download started by the page is handed to the system as an ACTION_VIEW intent for its
        // URL; the user agent, disposition, MIME type and length are ignored.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                Uri uri = Uri.parse(s);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        webView.registerHandler("showPop", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    function.onCallBack("{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}");
                }

                int versionCode = AppConfig.versionCode;
            }
        });

        // Replies first, then records an analytics item taken from the page's data.
        webView.registerHandler("buriedBaster", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    function.onCallBack("{auth1:" + AppConfig.auth + ",auth2:" + AppConfig.auth2 + "}");
                }

                Param param = JSON.parseObject(data, Param.class);
                String dataParam = param.param;

                // param holds a JSON string, which is parsed a second time into the buried item
                // before AppNavigator.addItem stores it.
                LYHSetBuriedItem item = JSON.parseObject(dataParam, LYHSetBuriedItem.class);
                AppNavigator.addItem(item);
            }
        });
    }
}
