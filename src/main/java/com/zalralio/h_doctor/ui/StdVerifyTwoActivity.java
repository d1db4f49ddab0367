/*
 * Collects a student's real name, university and major for verification, then hands them on to
 * StdVerifyActivity. Cached user data fills the form first, and a server fetch of the user profile
 * refills it. The school arrives as a SchoolEvent after SearchActivity is opened, and the major
 * arrives from a ZhuanyeDialog callback. On commit, the three on-screen values are checked in
 * order and packed, with the stored gender and one id-card item, into an upload request. The
 * contact-us link fetches a phone number from a config endpoint and dials it, subject to the
 * CALL_PHONE permission.
 */
package com.zalralio.h_doctor.ui;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.SchoolEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.VerifyEvent;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHGetConfigDataRequest;
import com.zalralio.h_doctor.models.LYHGetConfigDataResponse;
import com.zalralio.h_doctor.models.LYHGetUserInfoRequest;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHIdCardItem;
import com.zalralio.h_doctor.models.LYHUploadIDCardsRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.mine.SearchActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.PermissionUtils2;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.ZhuanyeDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * Second verification step; its state lives in the fields below, which both the fill and submit
 * paths read and write.
 */
public class StdVerifyTwoActivity extends SimpleBaseActivity {
    /**
     * 电话权限返回码
     */
    private static final int REQUEST_CODE = 1;

    private EditText etName;
    private FrameLayout flSchool;
    private TextView tvSchool;
    private FrameLayout flMajor;
    private TextView tvMajor;
    private TextView tvContactUs;
    private Button btnCommit;

    /* 用户信息 */
    private LYHGetUserInfoResponse userInfo;

    private TextView tvAction;
    /**
     * Taken from the first education record or a SchoolEvent, but submitVerify re-reads it from
     * tvSchool, so the on-screen text wins.
     */
    private String universityName;
    private String majorName;
    private String realName;
    /**
     * Sent as-is in the upload request; it stays 0 when the profile has no gender.
     */
    private int gender;

    /**
     * Created once in initView and refilled on each successful submit, so repeated taps reuse one
     * object.
     */
    private LYHUploadIDCardsRequest uploadRequest;
    private List<LYHIdCardItem> idCards;
    /**
     * Shared by submitVerify and the settings-opening code, each of which overwrites it.
     */
    private Intent intent;

    /**
     * 初始化控件
     */
    private void initViews() {
        // Views are bound before any fill, because fillUserInfo and the network callback write
        // into them.
        tvContactUs = (TextView) findViewById(R.id.tv_contact_us);
        tvContactUs.setOnClickListener(this);
        etName = (EditText) findViewById(R.id.et_name);

        flSchool = (FrameLayout) findViewById(R.id.fl_school);
        tvSchool = (TextView) findViewById(R.id.tv_school);

        flMajor = (FrameLayout) findViewById(R.id.fl_major);
        tvMajor = (TextView) findViewById(R.id.tv_major);

        flSchool.setOnClickListener(this);
        flMajor.setOnClickListener(this);
        btnCommit = (Button) findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(this);

        // titleView is an inherited field; it is assigned here from this layout.
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("填写信息");
        tvAction = (TextView) findViewById(R.id.tv_action);
        // With this empty text, the tv_action branch in onClick fails its "跳过此步骤" comparison and
        // launches SubscribeActivity without the type extra.
        tvAction.setText("");
        tvAction.setTextColor(Color.parseColor("#fb4444"));
        tvAction.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters: the layout and views come first, then the request objects, then the cached
     * fill, then the network refresh whose callback calls fillUserInfo again.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_std_verify_two);
        initViews();
        uploadRequest = new LYHUploadIDCardsRequest();
        userInfo = MyPreference.getUserData();
        idCards = new ArrayList<LYHIdCardItem>();
        fillUserInfo();
        requestUserInfo();
    }

    /**
     * 填充个人信息
     */
    private void fillUserInfo() {
        // A non-null userType relabels the button; only the first entry of educations is shown,
        // and an empty name becomes the "未填写" placeholder.
        if (userInfo.userType != null) {
            btnCommit.setText("下一步");
            if (userInfo.professional != null && userInfo.professional.educations != null &&
                    userInfo.professional.educations.size() > 0) {
                universityName = userInfo.professional.educations.get(0).universityName;
                majorName = userInfo.professional.educations.get(0).majorName;
                tvSchool.setText(StringUtils.isEmpty(universityName) ? "未填写" : universityName);
                tvMajor.setText(StringUtils.isEmpty(majorName) ? "未填写" : majorName);
            }
        }
        if (userInfo.basic != null) {
            realName = userInfo.basic.realName;
            // An empty real name leaves the field blank with a hint, so submitVerify reads "" and
            // rejects it.
            if (StringUtils.isEmpty(realName)) {
                etName.setHint("未填写");
            } else {
                etName.setText(realName + "");
            }
            // Reset on every fill so a refreshed profile without gender does not keep an older
            // value.
            gender = 0;
            if (userInfo.basic.gender != null) {
                gender = userInfo.basic.gender.intValue();
            }
        }
    }

    /**
     * The base class handles the click first; the switch then dispatches on the view id bound in
     * initViews.
     */
    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(this)
                .setMessage("完善个人信息")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_contact_us:
                callCustomerService();
                break;
            case R.id.btn_commit:
                submitVerify();
                break;
            case R.id.tv_action:
                // The type extra of 1 is added only when the action text reads "跳过此步骤". Both
                // branches then close this screen.
                if (tvAction.getText().equals("跳过此步骤")) {
                    Intent intent = new Intent(this, SubscribeActivity.class);
                    intent.putExtra("type",1);
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(this, SubscribeActivity.class));
                    finish();
                }
                break;
            case R.id.fl_school://高校
                // The chosen school comes back as a SchoolEvent, not through onActivityResult.
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("school", "");
                startActivity(intent);
                break;
            case R.id.fl_major://专业
                // The selection only updates tvMajor; majorName is read from that text at submit
                // time.
                final ZhuanyeDialog dialog2 = new ZhuanyeDialog(this);
                dialog2.setTitle("选择专业");
                dialog2.setPickerSelectListener4(new ZhuanyeDialog.DepartmentSelectListener() {

                    @Override
                    public void handleSelect(String selectedTxt) {

                        tvMajor.setText(selectedTxt);
                    }
                });
                dialog2.show();
                break;
            default:
                break;
        }
    }

    /**
     * EventBus delivers this on the main thread, so touching the TextView here is allowed.
     */
    public void onEventMainThread(SchoolEvent event) {
        tvSchool.setText(event.getmMsg());
        universityName = event.getmMsg();
    }

    /**
     * A VerifyEvent closes this step.
     */
    public void onEventMainThread(VerifyEvent item) {
        if (this != null) {
            finish();
        }
    }

    /**
     * Only RESULT_OK replies are handled, and request code 1 copies the "result" extra into the
     * name field. A null result shows as "null", because of the string concatenation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    String result = data.getExtras().getString("result");//得到新Activity 关闭后返回的数据
                    etName.setText(result + "");
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 获取用户信息
     */
    private void requestUserInfo() {
        LYHGetUserInfoRequest request = new LYHGetUserInfoRequest();
        request.head = FunctionUtil.getHead(this);
        sendUserInfoRequest(request);
    }

    /**
     * Code 0 means the HTTP call succeeded. Then ack 0 stores the profile and refills the form,
     * while ack 1 with error code 12 posts SilenceLoginEvent; every other reply is ignored.
     */
    private void sendUserInfoRequest(LYHGetUserInfoRequest request) {
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String body, JSONObject json) {
                if (code == 0) {
                    LYHGetUserInfoResponse response = JSON.parseObject(body, LYHGetUserInfoResponse.class);
                    if (response != null && response.responseStatus.ack.intValue() == 0) {
                        userInfo = response;
                        MyPreference.storeUserData(userInfo);
                        fillUserInfo();
                    } else if (response != null &&
                            1 == response.responseStatus.ack.intValue() &&
                            12 == response.responseStatus.errorcode.intValue()) {
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }

    /**
     * 提交数据
     */
    private void submitVerify() {
        // One dialog is built up front and shown for whichever required field is missing.
        AlertDialog.Builder ad = new AlertDialog.Builder(this)
                .setMessage("请完善个人信息")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        // Checks run in order: name, school, then major. For example, a school text still showing
        // "未填写" from fillUserInfo stops at the second check.
        realName = etName.getText().toString().trim();
        if (StringUtils.isEmpty(realName)) {
            ad.show();
            return;
        } else {
            universityName = tvSchool.getText().toString().trim();
            if (StringUtils.isEmpty(universityName) || "未填写".equals(universityName)) {
                ad.show();
                return;
            } else {
                majorName = tvMajor.getText().toString().trim();
                // "未选择" gets a toast instead of the dialog; an empty major or the "未填写"
                // placeholder falls through to the dialog.
                if ("未选择".equals(majorName)) {
                    ToastUtils2.show(getApplicationContext(), "请选择专业");
                    return;
                } else if (StringUtils.isEmpty(majorName) || "未填写".equals(majorName)) {
                    ad.show();
                    return;
                } else {
                    // The list is cleared before adding, so it always holds exactly this one item.
                    LYHIdCardItem item = new LYHIdCardItem();
                    item.name = "zhengjianzhao";
                    item.picType = 1;
                    idCards.clear();
                    idCards.add(item);
                    uploadRequest.idCards = idCards;
                    uploadRequest.gender = gender;
                    uploadRequest.name = realName;
                    uploadRequest.majorName = majorName;
                    uploadRequest.universityName = universityName;
                    // The filled request travels to StdVerifyActivity under the "data" key; this
                    // screen stays open until a VerifyEvent arrives.
                    intent = new Intent(this, StdVerifyActivity.class);
                    intent.putExtra("data", uploadRequest);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * 拨打客服电话
     */
    private void callCustomerService() {
        // actionType 1 selects the config value requested here. The URL is AppConfig.requestUrl
        // joined with the request's own path.
        LYHGetConfigDataRequest request = new LYHGetConfigDataRequest();
        request.head = FunctionUtil.getRequestHead(this);
        request.actionType = 1;
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    // Network failures are dropped silently; nothing is shown to the user.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The first config value is used as the number; a blank one ends the flow
                        // with no feedback.
                        LYHGetConfigDataResponse dataResponse = JSON.parseObject(response, LYHGetConfigDataResponse.class);
                        if (dataResponse.responseStatus.ack == 0 &&
                                dataResponse.value != null &&
                                dataResponse.value.size() > 0) {
                            String phoneNum = dataResponse.value.get(0);

                            if (phoneNum.trim().length() == 0) {
                                return;
                            }
                            if(PermissionUtils2.isMNC()){
                                // 6.0才用动态权限
                                if (PermissionUtils2.hasSelfPermission(StdVerifyTwoActivity.this,
                                        new String[]{Manifest.permission.CALL_PHONE})){
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    // 指定要拨打的号码
                                    intent.setData(Uri.parse("tel:" + phoneNum));
                                    // The same permission is checked a second time through
                                    // ActivityCompat; a denial here returns without dialing.
                                    if (ActivityCompat.checkSelfPermission(StdVerifyTwoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    } else {
                                        startActivity(intent);
                                    }

                                }else{
                                    if(shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)){

                                    }
                                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE},REQUEST_CODE);
                                }

                            }else{
                                //使用低6.0的方式申请电话权限
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                // 指定要拨打的号码
                                intent.setData(Uri.parse("tel:" + phoneNum));
                                // On this branch there is no runtime prompt, so a missing
                                // permission leads to a toast and the settings screen opened by
                                // FunctionUtil.
                                if (ActivityCompat.checkSelfPermission(StdVerifyTwoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    Toast.makeText(StdVerifyTwoActivity.this, "请打开通话权限,然后联系客服", Toast.LENGTH_SHORT).show();
                                    try{
                                        FunctionUtil.goToSetting(StdVerifyTwoActivity.this);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                } else {
                                    startActivity(intent);
                                }
                            }


                        }
                    }
                });
    }

    /**
     * 权限回调结果
     * Callback received when a permissions request has been completed.
     *
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only results for REQUEST_CODE with a non-empty array are handled here, and the rest go
        // to the superclass. The loop pairs permissions[i] with grantResults[i] and reacts to
        // three permission names, ignoring others.
        if (requestCode == REQUEST_CODE && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (permissions[i].equals(Manifest.permission.CAMERA)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtils.i("permission", "permission accessed");
                    } else {
                        LogUtils.i("permission", "CAMERA permission was NOT granted.");
                        Toast.makeText(StdVerifyTwoActivity.this, "授权失败,拍照功能可能会受到影响", Toast.LENGTH_SHORT).show();
                        // A camera denial shows a toast, then opens the app details page through
                        // openAppSettings.
                        openAppSettings();
                    }
                }

                if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtils.i("permission", "permission accessed");
                    } else {
                        LogUtils.i("permission", "read permission was NOT granted.");
                        Toast.makeText(StdVerifyTwoActivity.this, "授权失败,读取缓存文件可能受到影响", Toast.LENGTH_SHORT).show();
                        // 跳转至设置界面
                        try {
                            // Repeats the steps of openAppSettings inline and overwrites the
                            // shared intent field.
                            intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts(SCHEME_PACKAGE, "net.milazo.app", null);
                            intent.setData(uri);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtils.i("permission", "permission accessed");
                    } else {
                        // A phone-state denial shows a toast only and does not open settings.
                        LogUtils.i("permission", "write permission was NOT granted.");
                        Toast.makeText(StdVerifyTwoActivity.this, "授权失败,缓存服务可能受到影响", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * URI scheme used to build the package URI that the app details settings screen expects.
     */
    private static final String SCHEME_PACKAGE = "package";

    /**
     * 打开app详情界面
     */
    private void openAppSettings() {
        try {
            intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts(SCHEME_PACKAGE, "net.milazo.app", null);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
