/*
 * Shows the first questionnaire-setup step as a bridged web page for one patient. onCreate reads
 * the patient ids from string extras, registers JavaScript bridge handlers and requests the client
 * configuration. From that configuration, each item of type 38 supplies a URL to load, and 300 ms
 * later a dialog offers to add a diagnosis record. The page can request auth, or send a chosen
 * index that opens ChooseQuestionPaperActivity for the next step. The action button asks the page
 * for the selected paper ids and posts a generate-paper request, and the screen finishes on
 * success. Auth is also pushed to the page 2 seconds after creation, and a PaperEvent with action
 * 2 closes the screen.
 */
package com.zalralio.h_doctor.ui.suffer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.PaperEvent;
import com.zalralio.h_doctor.bean.Param;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHGeneratePaperRequest;
import com.zalralio.h_doctor.models.LYHGeneratePaperResponse;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.base.SwipeWebActivity;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import com.zalralio.h_doctor.listener.OnHttpResultListener;
import net.milazo.app.R;
import org.json.JSONObject;

/**
 * HTML版设置问卷
 */
public class ChooseQuestionPaper1Activity extends SwipeWebActivity {
    /**
     * Stays 0 unless a "patientId" extra is present. It is sent with the generate-paper request,
     * forwarded to the next step and appended to the diagnosis-record URL.
     */
    private int patientId;
    private int patientDiagnosisId;

    /**
     * Builds the auth JSON by string concatenation. With auth "a" and auth2 "b" it sends
     * {"auth1":"a","auth2":"b"}. The page's reply is only logged. It is called once, 2000 ms after
     * onCreate.
     */
    private void pushAuthToWeb() {
        webView.callHandler("setAuth", "{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d("setAuth", "" + data);
            }
        });
    }

    @Override
    public void initWeb() {
        super.initWeb();
        // When the page asks for auth, a versionCode other than 1 sends the user to login.
        // Otherwise the reply is sent only if the current URL passes isAppWebUrl, and in any other
        // case the page's callback is never called.
        webView.registerHandler("getAuth", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                if (AppConfig.versionCode != 1) {
                    goToLogin();
                } else if (AppNavigator.isAppWebUrl(webView.getUrl()))
                    callback.onCallBack("{\"auth1\":\"" + AppConfig.auth + "\",\"auth2\":\"" + AppConfig.auth2 + "\"}");
            }
        });
    }

    private AlertDialog addRecordDialog;
    private String configUrl;

    /**
     * ids come from the page's getPaperIds reply. Only statusCode 0 is handled, and any other
     * status is dropped without a message. An ack of 0 shows a success toast and closes the
     * screen. Any other ack shows the server's error message and keeps the screen open.
     */
    public void generatePaperRequest(ArrayList ids) {
        LYHGeneratePaperRequest getClientConfigRequest = new LYHGeneratePaperRequest();
        getClientConfigRequest.head = AppNavigator.getHead(this);
        getClientConfigRequest.referenceIds = ids;
        getClientConfigRequest.patientId = patientId;
        HttpsRequestUtils.postJson(getClientConfigRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int statusCode, String response, JSONObject allErrorMsg) {
                if (statusCode == 0) {
                    LYHGeneratePaperResponse getClientConfigResponse = JSON.parseObject(response, LYHGeneratePaperResponse.class);
                    if (getClientConfigResponse.responseStatus.ack == 0) {
                        ToastUtils2.show(ChooseQuestionPaper1Activity.this.getApplicationContext(), "发送成功");
                        finish();
                    } else {
                        ToastUtils2.show(ChooseQuestionPaper1Activity.this.getApplicationContext(), "" + getClientConfigResponse.responseStatus.errormessage);
                    }
                }
            }
        });
    }

    /**
     * Loads the questionnaire page from the client configuration. Only items of type 38 are used.
     * Each such item loads its URL and schedules its own dialog, so with several of them the last
     * URL loaded stays in configUrl. With no items, or a non-zero status or ack, nothing is
     * loaded.
     */
    public void getUrl() {
        LYHGetClientConfigRequest getClientConfigRequest = new LYHGetClientConfigRequest();
        getClientConfigRequest.head = AppNavigator.getHead(this);
        HttpsRequestUtils.postJson(getClientConfigRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int statusCode, String response, JSONObject allErrorMsg) {
                if (statusCode == 0) {
                    LYHGetClientConfigResponse getClientConfigResponse = JSON.parseObject(response, LYHGetClientConfigResponse.class);
                    if (getClientConfigResponse.responseStatus.ack == 0) {
                        if (getClientConfigResponse.items.size() > 0) {
                            for (LYHClientConfigItem item : getClientConfigResponse.items) {
                                if (item.type == 38) {
                                    configUrl = item.vstr;
                                    AppNavigator.doWebLoadUrl(webView, configUrl);
                                    // Schedules the dialog through progressBar, so initView must
                                    // have assigned it before this response arrives. The dialog
                                    // opens 300 ms after the load is started, not after the page
                                    // finishes loading.
                                    progressBar.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            addRecordDialog = new AlertDialog.Builder(ChooseQuestionPaper1Activity.this)
                                                    .setTitle("是否添加诊疗记录？")
                                                    .setPositiveButton("添加", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        @SensorsDataInstrumented
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // Resolves the URL for destination 62 and appends
                                                            // "0/" plus the patient id. For example, a base URL
                                                            // ending in "/" with patientId 15 becomes base +
                                                            // "0/15". That URL opens in NoBottomBarWebActivity,
                                                            // and this screen stays open underneath.
                                                            AppNavigator.jumpWebDestPage(ChooseQuestionPaper1Activity.this, 62, new AppNavigator.UrlCallback() {
                                                                @Override
                                                                public void getUrl(String url) {
                                                                    url += "0/" + patientId;
                                                                    Intent intent = new Intent(ChooseQuestionPaper1Activity.this, NoBottomBarWebActivity.class);
                                                                    intent.putExtra("url", url);
                                                                    startActivity(intent);
                                                                }
                                                            });
                                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                                        }
                                                    })
                                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        @SensorsDataInstrumented
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                                        }
                                                    })
                                                    .show();
                                        }
                                    }, 300);
                                }

                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void hShare() {
        super.hShare();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only action 2 closes this screen, and any other action is ignored.
     */
    public void onEventMainThread(PaperEvent event) {
        if (event.action == 2) {
            finish();
        }
    }

    @Override
    public void onEventMainThread(BaseItemBean event) {
        super.onEventMainThread(event);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_subject_detail);
        // Must be assigned before getUrl's response arrives, because that callback posts the
        // delayed dialog through this view.
        progressBar = (NumberProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionView.setVisibility(View.VISIBLE);
        actionView.setText("");
        // This listener is replaced by the one set further down in this method, because a View
        // holds only one click listener. Taps on actionView therefore ask the page for paper ids
        // instead of calling hShare.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                hShare();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        goBackButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        // The extra is read as a String and prefixed with "". If the key exists but holds no
        // parseable integer, parseInt throws NumberFormatException, and if the key is absent the
        // id stays 0.
        if(getIntent().hasExtra("patientId")) {
            patientId =Integer.parseInt(""+ getIntent().getStringExtra("patientId"));
        }
        // Follows the same parsing rule as patientId, and also stays 0 when the key is absent.
        if(getIntent().hasExtra("patientDiagnosisId")) {
            patientDiagnosisId =Integer.parseInt(""+ getIntent().getStringExtra("patientDiagnosisId"));
        }

        PreferenceStore.getUrl();
        titleView.setText("设置问卷");
        // Pushes auth 2000 ms after creation, whether or not the page has finished loading by
        // then.
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                pushAuthToWeb();
            }
        }, 2000);

        // data is JSON whose "param" field holds the chosen index. The value "-1" means nothing
        // was chosen and shows a toast. Any other value opens ChooseQuestionPaperActivity with
        // that index and the patient id as a string. The request head is returned to the page only
        // for app URLs.
        webView.registerHandler("goToPaperChoose2", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Param param = JSON.parseObject(data, Param.class);
                if (param.param.equals("-1")) {
                    ToastUtils2.show(getApplicationContext(), "请选择问卷");
                } else {
                    Intent intent = new Intent(ChooseQuestionPaper1Activity.this, ChooseQuestionPaperActivity.class);
                    intent.putExtra("index", param.param);
                    intent.putExtra("patientId", "" + patientId);
                    startActivity(intent);
                    if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                        callback.onCallBack(JSON.toJSONString(AppNavigator.getHead()));
                    }
                }
            }
        });
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Asks the page for its selection with the argument "11". The reply's "param"
                // field is itself a JSON array string, so {"param":"[3,5]"} gives ids [3, 5],
                // which are posted as the generate-paper request.
                webView.callHandler("getPaperIds", "11", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        Param param = JSON.parseObject(data, Param.class);
                        ArrayList<Integer> ids = JSON.parseObject(param.param, ArrayList.class);
                        generatePaperRequest(ids);
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Called last, after every bridge handler and listener is in place, so the loaded page
        // finds its handlers registered.
        getUrl();
    }

    @Override
    public void showShare(ShareModel shareModel) {
        super.showShare(shareModel);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Adds a new buried-point item every time the screen is paused.
        AppNavigator.addItem(new LYHSetBuriedItem());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
