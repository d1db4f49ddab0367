/*
 * Collects a doctor's verification details (name, hospital, department, title and an optional
 * certificate number), prefilled from the cached user record. initView inflates the layout, wires
 * click listeners, fills the fields from MyPreference, then asks the server for fresh user info,
 * which only updates the cache. onClick routes taps to a name screen, a hospital search,
 * department and title picker dialogs, a customer-service call or submitVerify. submitVerify
 * validates the fields, maps department and title names to ids and starts DoctorVerifyActivity
 * with the request. Hospital names can also arrive through EventBus-style onEventMainThread
 * handlers, and a VerifyEvent closes the screen.
 */
package com.zalralio.h_doctor.ui.mine;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.Constant.NormalConstant;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.ChooseCompany;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.VerifyEvent;
import com.zalralio.h_doctor.db.Hospital;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHGetConfigDataRequest;
import com.zalralio.h_doctor.models.LYHGetConfigDataResponse;
import com.zalralio.h_doctor.models.LYHGetUserInfoRequest;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHIdCardItem;
import com.zalralio.h_doctor.models.LYHUploadIDCardsRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.SubscribeActivity;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.PermissionUtils2;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.DepartmentDialog;
import com.zalralio.h_doctor.view.PositonDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * 填写认证信息
 *
 */
public class DoctorVerifyTwoActivity extends SimpleBaseActivity {
    /**
     * Also reused as the permission request code in callCustomerService, and
     * onRequestPermissionsResult only handles requests made with code 1.
     */
    private static final int REQUEST_CODE_NAME = 1;
    private static final int REQUEST_CODE_HOSPITAL = 2;
    /**
     * URI scheme for the app-details settings screen; Uri.fromParts joins it with a package name.
     */
    private static final String SCHEME_PACKAGE = "package";
    private FrameLayout nameLayout;
    private EditText nameEdit;
    private FrameLayout hospitalLayout;
    private TextView hospitalText;
    private FrameLayout deptLayout;
    private TextView deptText;
    private FrameLayout titleLayout;
    private TextView titleText;
    private FrameLayout certifyNumberLayout;
    private EditText certifyNumberEdit;
    private Button commitButton;
    private TextView contactUsText;
    private TextView headerTitle; //标题
    private TextView actionText;

    /**
     * name, department, title and hospital are overwritten by the pickers and re-read from the
     * views in submitVerify. gender comes only from the cached record.
     */
    public String name;
    public String department;
    public String title;
    public String hospital;
    public String email;
    public int gender;
    /**
     * Stays 0 unless the cached first company or a hospital search result supplies an id. A 0 is
     * still sent on submit.
     */
    private int hospitalId;

    /**
     * Reused list: submitVerify clears and refills it on each successful pass.
     */
    private List<LYHIdCardItem> idCards;

    /**
     * Created once in initView and refilled by every submit, so each DoctorVerifyActivity launch
     * carries the latest field values.
     */
    private LYHUploadIDCardsRequest uploadRequest;

    private LYHGetUserInfoResponse userInfo;

    /**
     * Holds whichever intent was last built by submitVerify or openAppSettings. The
     * storage-permission branch rewrites this same object.
     */
    private Intent navigationIntent;

    private void bindViews() {
        nameLayout = (FrameLayout) findViewById(R.id.fl_name);
        nameEdit = (EditText) findViewById(R.id.et_name);
        hospitalLayout = (FrameLayout) findViewById(R.id.fl_hospital);
        hospitalText = (TextView) findViewById(R.id.tv_hospital);
        deptLayout = (FrameLayout) findViewById(R.id.fl_dept);
        deptText = (TextView) findViewById(R.id.tv_dept);
        titleLayout = (FrameLayout) findViewById(R.id.fl_title);
        titleText = (TextView) findViewById(R.id.tv_tilte);
        certifyNumberLayout = (FrameLayout) findViewById(R.id.fl_certify_number);
        // The certificate-number row has no case in onClick's switch, so its taps fall through to
        // default.
        certifyNumberLayout.setOnClickListener(this);
        certifyNumberEdit = (EditText) findViewById(R.id.et_certify_number);
        contactUsText = (TextView) findViewById(R.id.tv_contact_us);
        contactUsText.setOnClickListener(this);
        commitButton = (Button) findViewById(R.id.btn_commit);
        commitButton.setOnClickListener(this);

        nameLayout.setOnClickListener(this);
        hospitalLayout.setOnClickListener(this);
        deptLayout.setOnClickListener(this);
        titleLayout.setOnClickListener(this);

        //标题
        headerTitle = (TextView) findViewById(R.id.tv_title);
        headerTitle.setText("医师认证");

        actionText = (TextView) findViewById(R.id.tv_action);
        actionText.setText("");
        // Tapping the action text opens SubscribeActivity and finishes this screen.
        actionText.setOnClickListener(this);

        // The title and action views are looked up a second time. The later calls win, so the
        // header ends up reading 填写信息 and the action text stays empty but red.
        headerTitle = (TextView) findViewById(R.id.tv_title);
        headerTitle.setText("填写信息");

        actionText = (TextView) findViewById(R.id.tv_action);
        actionText.setText("");
        actionText.setTextColor(Color.parseColor("#fb4444"));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        // The layout must be set before bindViews, because findViewById finds nothing until the
        // content view exists.
        setContentView(R.layout.activity_doctor_verify_two);
        bindViews();
        uploadRequest = new LYHUploadIDCardsRequest();
        // showUserData reads userInfo.userType without a null check, so getUserData must return a
        // non-null object here.
        userInfo = MyPreference.getUserData();
        idCards = new ArrayList<>();

        // The fields are drawn from the cached record first. requestUserInfo only refreshes the
        // cache and does not redraw this screen.
        showUserData();

        requestUserInfo();
    }

    private void showUserData() {


        // Company fields are prefilled only when userType is set, equals 1 and at least one
        // company exists. Only the first company is used.
        if (userInfo.userType != null) {
            commitButton.setText("下一步");

            if (userInfo.userType == 1 &&
                    userInfo.professional != null && userInfo.professional.companies != null && userInfo.professional.companies.size() > 0) {

                int titleId = userInfo.professional.companies.get(0).medTitleId;
                title = userInfo.professional.companies.get(0).deptTitle;
                hospital = userInfo.professional.companies.get(0).companyName;
                hospitalId = userInfo.professional.companies.get(0).companyId;
                department = userInfo.professional.companies.get(0).deptName;
                String titleStr = "未选择";

                String departmentStr = "未选择";

                // Fixed department table (id to name), also used in reverse by submitVerify.
                // deptId must be non-null, because intValue() is called on it.
                JSONArray arr_dept = JSON.parseArray("[{\"id\":1, \"name\":\"肿瘤科\"}, {\"id\":2, \"name\":\"肿瘤内科\"} , {\"id\":3, \"name\":\"肿瘤外科\"}, {\"id\":4, \"name\":\"胸外科\"}, {\"id\":5, \"name\":\"肛肠外科\"}, {\"id\":6, \"name\":\"乳腺外科\"}, {\"id\":7, \"name\":\"放疗科\"}, {\"id\":8, \"name\":\"头颈外科\"}, {\"id\":9, \"name\":\"妇瘤科\"}, {\"id\":10, \"name\":\"病理科\"},{\"id\":11, \"name\":\"检验科\"},{\"id\":12, \"name\":\"血液肿瘤科\"},{\"id\":13, \"name\":\"外科\"},{\"id\":14, \"name\":\"内科\"},{\"id\":15, \"name\":\"呼吸科\"},{\"id\":16, \"name\":\"消化科\"},{\"id\":17, \"name\":\"五官科\"},{\"id\":18, \"name\":\"其他\"}]");
                // A linear scan that keeps the last match. An unknown deptId leaves departmentStr
                // at 未选择; for example, deptId 4 yields 胸外科.
                for (int i = 0; i < arr_dept.size(); i++) {
                    if (arr_dept.getJSONObject(i).getInteger("id").intValue() == userInfo.professional.companies.get(0).deptId.intValue()) {
                        departmentStr = arr_dept.getJSONObject(i).getString("name");
                    }
                }


                // Title names come from NormalConstant.Doctor_Title_Json by the same scan.
                // titleStr stays 未选择 when no id matches medTitleId.
                JSONArray arr_title = JSON.parseArray(NormalConstant.Doctor_Title_Json);
                for (int i = 0; i < arr_title.size(); i++) {
                    if (arr_title.getJSONObject(i).getIntValue("id") == userInfo.professional.companies.get(0).medTitleId) {
                        titleStr = arr_title.getJSONObject(i).getString("name");
                    }
                }
                titleText.setText(titleStr);

                hospitalText.setText(StringUtils.isEmpty(userInfo.professional.companies.get(0).companyName) ? "未填写" : userInfo.professional.companies.get(0).companyName);
                deptText.setText(StringUtils.isEmpty(departmentStr) ? "未填写" : departmentStr);

                // The certificate number is optional. Without a cached value the field only gets a
                // hint.
                if (userInfo.basic != null && !TextUtils.isEmpty(userInfo.basic.doctorCertificateNo)) {
                    certifyNumberEdit.setText(userInfo.basic.doctorCertificateNo);
                } else {
                    certifyNumberEdit.setHint("可选填");
                }

            }

        }

        // Name and gender load whenever basic data exists, whatever the userType. A null gender
        // becomes 0.
        if (userInfo.basic != null) {
            name = userInfo.basic.realName;
            if (StringUtils.isEmpty(name)) {
                nameEdit.setHint("未填写");
            } else {
                nameEdit.setText(name + "");
            }

            gender = 0;
            if (userInfo.basic.gender != null) {
                gender = userInfo.basic.gender;
            }
        }


    }


    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("完善个人信息")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        // The base class gets the click first, then this switch handles the screen's own views.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fl_name:
                startActivityForResult(new Intent(DoctorVerifyTwoActivity.this, ChangeNameActivity.class), REQUEST_CODE_NAME);
                break;
            case R.id.fl_hospital:
                Intent intent_01 = new Intent(this, SearchActivity.class);
                // Passes the current hospital text to the search, or an empty string while the
                // label still shows the 未填写 placeholder.
                intent_01.putExtra("hospital", TextUtils.equals(hospitalText.getText(), "未填写") ? "" : hospitalText.getText());
                startActivityForResult(intent_01, REQUEST_CODE_HOSPITAL);
                break;
            case R.id.fl_dept:
                // The chosen label is mapped back to an id in submitVerify, so it must match a
                // name in the department table or submit stops at deptId 0.
                DepartmentDialog dialog = new DepartmentDialog(this);
                dialog.setTitle("选择科室");
                dialog.setPickerSelectListener2(new DepartmentDialog.DepartmentSelectListener() {

                    @Override
                    public void handleSelect(String string) {
                        deptText.setText(string);
                        department = string;
                    }
                });
                dialog.show();
                break;

            case R.id.fl_title:
                // Choices come from Doctor_Title_Array. A choice missing from Doctor_Title_Json
                // yields titleId 0 and blocks submit.
                String[] titles = NormalConstant.Doctor_Title_Array;
                PositonDialog dialog_title = new PositonDialog(this, titles);
                dialog_title.setTitle("选择职称");
                dialog_title.setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                    @Override
                    public void handleSelect(String string) {

                        titleText.setText(string);
                        title = string;
                    }
                });
                dialog_title.show();
                break;
            case R.id.tv_contact_us:
                callCustomerService();
                break;
            case R.id.btn_commit:
                submitVerify();
                break;
            case R.id.tv_action:
                startActivity(new Intent(this, SubscribeActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Sets only the hospital name and label; hospitalId is left as it was.
     */
    public void onEventMainThread(Hospital hospital) {
        hospitalText.setText(hospital.getName());
        this.hospital = hospital.getName();
    }

    public void onEventMainThread(ChooseCompany str) {
        hospitalText.setText(str.content);
        this.hospital = str.content;
    }

    /**
     * Any VerifyEvent closes this screen.
     */
    public void onEventMainThread(VerifyEvent verifyEvent) {
        if (this != null) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored entirely, including the super call.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_NAME:
                    // Only the EditText is updated here. submitVerify reads the name back from it.
                    Bundle b = data.getExtras();
                    String name = b.getString("result");
                    nameEdit.setText(name + "");
                    break;
                case REQUEST_CODE_HOSPITAL:
                    Bundle bb = data.getExtras();
                    // Only the id is taken from the search result. The hospital label is set by
                    // the event handlers above, and a missing extra gives 0.
                    hospitalId = bb.getInt("hospitalId", 0);
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void requestUserInfo() {
        LYHGetUserInfoRequest userInfoRequest = new LYHGetUserInfoRequest();
        userInfoRequest.head = FunctionUtil.getHead(this);
        sendUserInfoRequest(userInfoRequest);
    }

    /**
     * state 0 means the request succeeded. ack 0 stores the response as the new cached user data.
     * ack 1 with errorcode 12 posts a SilenceLoginEvent. Every other outcome is dropped.
     */
    private void sendUserInfoRequest(LYHGetUserInfoRequest request) {
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int state, String body, JSONObject jsonObject) {
                if (state == 0) {
                    LYHGetUserInfoResponse responseObj = JSON.parseObject(body, LYHGetUserInfoResponse.class);
                    if (responseObj != null && responseObj.responseStatus.ack == 0) {
                        MyPreference.storeUserData(responseObj);


                    } else if (responseObj != null && 1 == responseObj.responseStatus.ack && 12 == responseObj.responseStatus.errorcode) {
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }

    /**
     * Asks the config endpoint (actionType 1) for a customer-service number and dials the first
     * value returned. Request errors are ignored.
     */
    private void callCustomerService() {
        LYHGetConfigDataRequest request = new LYHGetConfigDataRequest();
        request.head = FunctionUtil.getRequestHead(this);
        request.actionType = 1;
        String requestUrl = AppConfig.requestUrl + request.path;
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json")).url(requestUrl).content(JSON.toJSONString(request)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                LYHGetConfigDataResponse serverResponse = JSON.parseObject(response, LYHGetConfigDataResponse.class);
                // Nothing happens when the server reports failure, returns no values or returns a
                // blank number.
                if (serverResponse.responseStatus.ack == 0 && serverResponse.value != null && serverResponse.value.size() > 0) {
                    String serviceNumb = serverResponse.value.get(0);
                    if (serviceNumb.trim().length() != 0) {
                        // When PermissionUtils2.isMNC() is true, CALL_PHONE goes through a runtime
                        // request. onRequestPermissionsResult has no CALL_PHONE branch, so
                        // granting does not place the call by itself.
                        if (PermissionUtils2.isMNC()) {
                            if (PermissionUtils2.hasSelfPermission(DoctorVerifyTwoActivity.this, new String[]{Manifest.permission.CALL_PHONE})) {
                                Intent toCallIntent = new Intent(Intent.ACTION_CALL);
                                toCallIntent.setData(Uri.parse("tel:" + serviceNumb));
                                if (ActivityCompat.checkSelfPermission(DoctorVerifyTwoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                startActivity(toCallIntent);
                            } else {
                                if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                                }

                                // Request permission. It's possible this can be auto answered if device policy
                                // sets the permission in a given state or the user denied the request
                                // previously and ticked the 'Don't ask again' checkbox.
                                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_NAME);
                            }
                        } else {
                            Intent toCallIntent = new Intent(Intent.ACTION_CALL);
                            toCallIntent.setData(Uri.parse("tel:" + serviceNumb));


                            // On this path a missing CALL_PHONE permission shows a toast and opens
                            // settings through FunctionUtil.goToSetting instead of asking at
                            // runtime.
                            if (ActivityCompat.checkSelfPermission(DoctorVerifyTwoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                Toast.makeText(DoctorVerifyTwoActivity.this, "请打开通话权限,然后联系客服", Toast.LENGTH_SHORT).show();
                                try {
                                    FunctionUtil.goToSetting(DoctorVerifyTwoActivity.this);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return;
                            }

                            startActivity(toCallIntent);

                        }
                    }
                }
            }
        });
    }

    /**
     * Each check shows the same 请完善个人信息 dialog and stops. The checks run in order: name, title,
     * hospital, department, then the id lookups. Placeholder text such as 未选择 is not empty, so it
     * passes the empty check but fails the id lookup.
     */
    private void submitVerify() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("请完善个人信息")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        name = nameEdit.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            builder.show();
            return;
        }
        title = titleText.getText().toString().trim();
        if (StringUtils.isEmpty(title)) {
            builder.show();
            return;
        }
        hospital = hospitalText.getText().toString().trim();
        if (StringUtils.isEmpty(hospital)) {
            builder.show();
            return;
        }

        department = deptText.getText().toString().trim();
        if (StringUtils.isEmpty(department)) {
            builder.show();
            return;
        }
        int deptId = 0;
        // Reverse lookup from department name to id; for example, 胸外科 gives deptId 4. Ids start at
        // 1, so 0 means no name matched.
        JSONArray arr_dept = JSON.parseArray("[{\"id\":1, \"name\":\"肿瘤科\"}, {\"id\":2, \"name\":\"肿瘤内科\"} , {\"id\":3, \"name\":\"肿瘤外科\"}, {\"id\":4, \"name\":\"胸外科\"}, {\"id\":5, \"name\":\"肛肠外科\"}, {\"id\":6, \"name\":\"乳腺外科\"}, {\"id\":7, \"name\":\"放疗科\"}, {\"id\":8, \"name\":\"头颈外科\"}, {\"id\":9, \"name\":\"妇瘤科\"}, {\"id\":10, \"name\":\"病理科\"},{\"id\":11, \"name\":\"检验科\"},{\"id\":12, \"name\":\"血液肿瘤科\"},{\"id\":13, \"name\":\"外科\"},{\"id\":14, \"name\":\"内科\"},{\"id\":15, \"name\":\"呼吸科\"},{\"id\":16, \"name\":\"消化科\"},{\"id\":17, \"name\":\"五官科\"},{\"id\":18, \"name\":\"其他\"}]");
        for (int i = 0; i < arr_dept.size(); i++) {
            if (arr_dept.getJSONObject(i).getString("name").equals(department)) {
                deptId = arr_dept.getJSONObject(i).getInteger("id");
            }
        }

        // For example, deptText still showing 未选择 matches no entry, leaving deptId 0, and the
        // dialog is shown.
        if (deptId == 0) {
            builder.show();
            return;
        }
        int titleId = 0;
        // Same name-to-id mapping for the title. A 0 result means the chosen text is not in
        // Doctor_Title_Json.
        JSONArray arr_title = JSON.parseArray(NormalConstant.Doctor_Title_Json);
        for (int i = 0; i < arr_title.size(); i++) {
            if (arr_title.getJSONObject(i).getString("name").equals(title)) {
                titleId = arr_title.getJSONObject(i).getInteger("id");
            }
        }
        if (titleId == 0) {
            builder.show();
            return;
        }
        // A single fixed ID-card entry with picType 1 goes into the request.
        LYHIdCardItem zjz = new LYHIdCardItem();
        zjz.name = "zhengjianzhao";
        zjz.picType = 1;
        // idCards is cleared first, so each successful tap sends exactly one entry.
        idCards.clear();
        idCards.add(zjz);

        uploadRequest.idCards = idCards;
        uploadRequest.name = name;
        uploadRequest.gender = gender;
        uploadRequest.hospital = hospital;
        uploadRequest.hospitalId = hospitalId;
        uploadRequest.department = deptId;
        uploadRequest.title = titleId;
        // The certificate number is sent untrimmed and may be empty, since it is optional.
        uploadRequest.doctorCertificateNo = certifyNumberEdit.getText().toString();

        navigationIntent = new Intent(this, DoctorVerifyActivity.class);
        // putExtra only accepts the request if LYHUploadIDCardsRequest is Serializable or
        // Parcelable. This screen stays open after the launch.
        navigationIntent.putExtra("data", uploadRequest);
        startActivity(navigationIntent);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 with a non-empty result is handled here; everything else goes to the
        // base class.
        if (requestCode != 1 || grantResults.length <= 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            // permissions and grantResults are read by the same index, so each result is paired
            // with its permission name.
            for (int i = 0; i < grantResults.length; i++) {
                if (permissions[i].equals(Manifest.permission.CAMERA)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtils.i("permission", "permission accessed");
                    } else {
                        LogUtils.i("permission", "CAMERA permission was NOT granted.");
                        Toast.makeText(this, "授权失败,拍照功能可能会受到影响", Toast.LENGTH_SHORT).show();
                        // A denied camera permission shows a toast, then opens this app's details
                        // page in system settings.
                        openAppSettings();
                    }
                }
                if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtils.i("permission", "permission accessed");
                    } else {
                        LogUtils.i("permission", "read permission was NOT granted.");
                        Toast.makeText(this, "授权失败,读取缓存文件可能受到影响", Toast.LENGTH_SHORT).show();
                        try {
                            // Reuses navigationIntent, turning it into the app-details settings
                            // intent. Launch failures are printed and swallowed.
                            navigationIntent.setAction(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts(SCHEME_PACKAGE,
                                    "net.example.app", null);
                            navigationIntent.setData(uri);
                            startActivity(navigationIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtils.i("permission", "permission accessed");
                    } else {
                        LogUtils.i("permission", "write permission was NOT granted.");
                        // A denied READ_PHONE_STATE only shows a toast.
                        Toast.makeText(this, "授权失败,缓存服务可能受到影响", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * 打开手机中该应用程序的设置界面
     */
    private void openAppSettings() {
        // Builds a fresh app-details settings intent for a fixed package name and stores it in
        // navigationIntent before launching. Launch failures are printed and swallowed.
        try {
            navigationIntent = new Intent();
            navigationIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts(SCHEME_PACKAGE, "net.example.app", null);
            navigationIntent.setData(uri);
            startActivity(navigationIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
