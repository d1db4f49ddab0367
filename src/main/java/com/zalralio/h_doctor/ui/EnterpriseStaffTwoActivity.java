/*
 * Collects an enterprise staff member's name, workplace, department and title, then hands them to
 * EnterpriseStaffActivity inside an LYHUploadIDCardsRequest. initView inflates the layout and
 * prefills the fields from the cached user record. It then starts a user-info refresh, which only
 * rewrites that cache and does not touch the screen. Clicks are routed through onClick. Department
 * and title come from in-place picker dialogs, or, when the launching intent's "from" extra is
 * "dev", from DepartmentActivity, whose answers return through onActivityResult under request
 * codes 4 and 101. submitInfo checks the fields and maps names to numeric ids using the same fixed
 * JSON tables that fillUserData uses to turn ids back into names.
 */
package com.zalralio.h_doctor.ui;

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
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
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
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.mine.DepartmentActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.PermissionUtils2;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.DepartmentDialog;
import com.zalralio.h_doctor.view.PositonDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * The fields hospital, department, title and name hold the last value shown or picked, so they can
 * briefly differ from what the widgets display; submitInfo re-reads the widgets before using them.
 */
public class EnterpriseStaffTwoActivity extends SimpleBaseActivity {

    private TextView titleText, actionText;
    private Button commitButton;
    private EditText nameEdit, workPlaceEdit;
    private TextView workTitleText, workDeptText, contactUsText;
    private FrameLayout workTitleLayout, workDeptLayout;
    private LYHGetUserInfoResponse userInfo;
    /**
     * These start null and are set by fillUserData, by picker callbacks or by onActivityResult.
     */
    private String hospital, department, title, name;
    private Intent intent;
    /**
     * Stays 0 unless the cached basic record carries a gender, and is copied unchanged into the
     * upload request.
     */
    private int gender;
    private List<LYHIdCardItem> idCards;
    private LYHIdCardItem idCardItem;
    private LYHUploadIDCardsRequest uploadRequest;
    /**
     * Decides the department and title flow: the value "dev" sends both pickers to
     * DepartmentActivity and skips the numeric id mapping in submitInfo.
     */
    private String from;
    /**
     * Request code for a returned name; the department and title results use the literal codes 4
     * and 101 instead.
     */
    private static final int REQUEST_CODE_NAME = 1;

    /**
     * Binds the widgets and registers this activity as the click listener for contact-us, commit,
     * both picker rows and the header action text.
     */
    private void initViews() {
        contactUsText = (TextView) findViewById(R.id.tv_contact_us);
        contactUsText.setOnClickListener(this);
        nameEdit = (EditText) findViewById(R.id.et_name);
        workPlaceEdit = (EditText) findViewById(R.id.et_work_place);
        workDeptLayout = (FrameLayout) findViewById(R.id.fl_work_dept);
        workDeptText = (TextView) findViewById(R.id.tv_work_dept);
        workTitleLayout = (FrameLayout) findViewById(R.id.fl_work_title);
        workTitleText = (TextView) findViewById(R.id.tv_work_title);
        commitButton = (Button) findViewById(R.id.btn_commit);
        commitButton.setOnClickListener(this);
        workDeptLayout.setOnClickListener(this);
        workTitleLayout.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("填写信息");
        actionText = (TextView) findViewById(R.id.tv_action);
        // The action text starts empty, so the skip branch in onClick runs only after something
        // else sets it to "跳过此步骤".
        actionText.setText("");
        actionText.setTextColor(Color.parseColor("#fb4444"));
        actionText.setOnClickListener(this);
        // This local intent shadows the field of the same name; the field is only assigned later
        // in submitInfo and the settings helpers.
        Intent intent = getIntent();
        // Without the extra, from stays null, and every "dev".equals(from) check is false.
        if (intent.hasExtra("from")) {
            from = intent.getStringExtra("from");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The content view must be set before initViews, because findViewById returns nothing
        // until a layout is inflated.
        super.initView();
        setContentView(R.layout.activity_enterprise_staff_two);
        initViews();
        // Empty request and ID-card list created here; idCards is never filled on this screen, so
        // submitInfo sends an empty list.
        uploadRequest = new LYHUploadIDCardsRequest();
        userInfo = MyPreference.getUserData();
        idCardItem = new LYHIdCardItem();
        idCards = new ArrayList<>();
        // Prefills from the cached record before the network refresh, so the screen shows whatever
        // the cache held at launch.
        fillUserData();
        requestUserInfo();
    }

    /**
     * Fills the form only when the cached user has a userType; otherwise the fields stay as laid
     * out and the button keeps its layout text.
     */
    private void fillUserData() {
        if (userInfo.userType != null) {
            commitButton.setText("下一步");
            if (userInfo.professional != null) {
                // Only the first company entry is read; an empty list leaves workplace, department
                // and title untouched.
                if (userInfo.professional.companies != null && userInfo.professional.companies.size() > 0) {
                    hospital = userInfo.professional.companies.get(0).companyName;
                    if (StringUtils.isEmpty(hospital)) {
                        workPlaceEdit.setHint("未填写");
                    } else {
                        workPlaceEdit.setText(hospital);
                    }
                    // Department lookup table, which must match the ones in onClick and
                    // submitInfo. For example, a stored deptId of 2 selects "市场部", and an id
                    // absent from the table leaves department null so "未填写" is shown.
                    JSONArray arr = JSON.parseArray("[{\"id\":0, \"name\":\"未选择\"}, {\"id\":1, \"name\":\"医学部\"}, {\"id\":2, " +
                            "\"name\":" +
                            "\"市场部\"}, {\"id\":3, \"name\":\"销售部\"},{\"id\":4, \"name\":\"其他\"}]");
                    for (int i = 0; i < arr.size(); i++) {
                        // The loop scans every entry without breaking, so if ids repeated, the
                        // last match would win.
                        if (arr.getJSONObject(i).getInteger("id").intValue() == userInfo.professional.companies.get(0)
                                .deptId.intValue()) {
                            department = arr.getJSONObject(i).getString("name");
                        }
                    }
                    workDeptText.setText(StringUtils.isEmpty(department) ? "未填写" : department);

                    // Title lookup table with ids 0 to 3. For example, medTitleId 3 shows "职员".
                    JSONArray arr2 = JSON.parseArray("[{\"id\":0, \"name\":\"未选择\"}, {\"id\":1, \"name\":\"总监\"}, {\"id\":2, \"name\":\"经理\"}, " +
                            "{\"id\":3, \"name\":\"职员\"}]");
                    for (int i = 0; i < arr2.size(); i++) {
                        if (arr2.getJSONObject(i).getIntValue("id") == userInfo.professional.companies.get(0)
                                .medTitleId.intValue()) {
                            title = arr2.getJSONObject(i).getString("name");
                        }
                    }
                    workTitleText.setText(StringUtils.isEmpty(title) ? "未填写" : title);
                }
            }
            if (userInfo.basic != null) {
                name = userInfo.basic.realName;
                if (StringUtils.isEmpty(name)) {
                    nameEdit.setHint("未填写");
                } else {
                    nameEdit.setText("" + name);
                }
                // Gender is reset to 0 first, so a null gender in the record yields 0 instead of a
                // value carried over.
                gender = 0;
                if (userInfo.basic.gender != null) {
                    gender = userInfo.basic.gender;
                }
            }
    }
}

@Override
public void onClick(View v) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage("完善个人信息")
            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
    super.onClick(v);
    // Each case reacts to a view id registered in initViews; any other id falls to default and
    // does nothing here after the base class has seen it.
    switch (v.getId()) {
        case R.id.tv_contact_us:
            //联系我们时,首先请求数据回来,得到电话号码在点
            callCustomerService();
            break;

        case R.id.btn_commit:
            submitInfo();
            break;

        case R.id.fl_work_dept:
            JSONArray arr = JSON.parseArray("[{\"id\":0, \"name\":\"未选择\"}, {\"id\":1, \"name\":\"医学部\"}, {\"id\":2, \"name\":\"市场部\"}, {\"id\":3, " +
                    "\"name\":\"销售部\"},{\"id\":4, \"name\":\"其他\"}]");
            // Picker labels come in table order, so index 0 is always the "未选择" placeholder.
            String[] depts = new String[arr.size()];
            for (int i = 0; i < arr.size(); i++) {
                depts[i] = arr.getJSONObject(i).getString("name");
            }
            if("dev".equals(from)){
                Intent intent = new Intent(EnterpriseStaffTwoActivity.this, DepartmentActivity.class);
                // The result comes back to onActivityResult under request code 4.
                startActivityForResult(intent, 4);
            }else{
                final DepartmentDialog dialog2 = new DepartmentDialog(EnterpriseStaffTwoActivity.this, depts);
                dialog2.setTitle("选择部门");
                dialog2.setPickerSelectListener2(new DepartmentDialog.DepartmentSelectListener() {
                    @Override
                    public void handleSelect(String selectedTxt) {
                        // The dialog updates both the label and the field so that both stay in
                        // step until submitInfo re-reads the label.
                        workDeptText.setText(selectedTxt);
                        department = selectedTxt;
                    }
                });
                dialog2.show();
            }
            break;


        case R.id.fl_work_title:
            // This list offers "其他", which the title table in submitInfo does not contain, so
            // picking it sends titleId 0.
            final String[] positons = new String[]{"未选择", "总监", "经理", "职员", "其他"};//职称
            PositonDialog positonDialog = new PositonDialog(EnterpriseStaffTwoActivity.this, positons);
            positonDialog.setTitle("选择职称");
            if("dev".equals(from)){
                Intent intent = new Intent(EnterpriseStaffTwoActivity.this, DepartmentActivity.class);
                intent.putExtra("title", "选择职称");
                // The result returns under code 101. The intent's "title" extra reuses
                // DepartmentActivity as a title picker.
                startActivityForResult(intent, 101);
            }else{
                positonDialog.setPickerSelectListener3(new PositonDialog.PickerSelectListener3() {
                    @Override
                    public void handleSelect(String selectedTxt) {
                        workTitleText.setText(selectedTxt);
                        title = selectedTxt;
                    }
                });
                positonDialog.show();
            }
            break;

        case R.id.tv_action:
            // Both branches open SubscribeActivity and close this screen; only the skip text adds
            // type 1.
            if (actionText.getText().equals("跳过此步骤")) {
                Intent intent = new Intent(EnterpriseStaffTwoActivity.this, SubscribeActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                finish();
            } else {
                startActivity(new Intent(EnterpriseStaffTwoActivity.this, SubscribeActivity.class));
                finish();
            }
            break;

        default:
            break;
    }
}

/**
 * EventBus delivers a posted Hospital here on the main thread while this activity is registered,
 * replacing the typed workplace with the chosen name.
 */
public void onEventMainThread(Hospital event) {
    workPlaceEdit.setText(event.getName());
    hospital = event.getName();
}


/**
 * Any VerifyEvent closes this screen.
 */
public void onEventMainThread(VerifyEvent item) {//别删除
    if(this!=null){
        finish();
    }
}

private void requestUserInfo() {
    LYHGetUserInfoRequest requestData = new LYHGetUserInfoRequest();
    // The request head is built from this activity's context before sending.
    requestData.head = FunctionUtil.getHead(this);
    sendUserInfoRequest(requestData);
}

private void sendUserInfoRequest(final LYHGetUserInfoRequest requestData) {
    HttpsRequestUtils.postJson(this, requestData, new OnHttpResultListener() {
        @Override
        public void onResult(int what, String result, JSONObject jsonObject) {
            // Only what == 0 is handled; any other value is ignored silently.
            if (what == 0) {
                LYHGetUserInfoResponse responseData = JSON.parseObject(result, LYHGetUserInfoResponse.class);
                // A successful ack only stores the fresh user data. The visible fields are not
                // refilled, so they change only on a later visit.
                if (responseData != null && responseData.responseStatus.ack == 0) {
                    MyPreference.storeUserData(responseData);
                } else if (responseData != null) {
                    if (1 == responseData.responseStatus.ack) {
                        switch (responseData.responseStatus.errorcode) {
                            // Error code 12 broadcasts SilenceLoginEvent for some other subscriber
                            // to act on; other error codes are dropped.
                            case 12:
                                EventBus.getDefault().post(new SilenceLoginEvent());
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    });
}

/**
 * Checks the fields in a fixed order and stops at the first failure: name, title label, workplace,
 * department placeholder, title placeholder, then an empty department. Only when every check
 * passes does it build the request and open EnterpriseStaffActivity.
 */
private void submitInfo() {
    int titleId = 0;
    // Shared "please complete your info" dialog, shown for every empty-field failure.
    AlertDialog.Builder builder = new AlertDialog.Builder(EnterpriseStaffTwoActivity.this).setMessage("请完善个人信息")
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
    name = nameEdit.getText().toString().trim();
    if (StringUtils.isEmpty(name)) {
        builder.show();
        return;
    }
    // The title is read from its label, which fillUserData may have set to "未填写", so that
    // placeholder passes this emptiness check.
    title = workTitleText.getText().toString().trim();
    if (StringUtils.isEmpty(title)) {
        builder.show();
        return;
    }

    hospital = workPlaceEdit.getText().toString().trim();
    if (StringUtils.isEmpty(hospital)) {
        builder.show();
        return;
    }
    department = workDeptText.getText().toString().trim();
    // The placeholder "未选择" gets a specific toast instead of the generic dialog.
    if ("未选择".equals(department)) {
        ToastUtils2.show(getApplicationContext(), "请选择部门");
        return;
    }

    if ("未选择".equals(title)) {
        ToastUtils2.show(getApplicationContext(), "请选择职称");
        return;
    }

    if (StringUtils.isEmpty(department)) {
        builder.show();
        return;
    } else {
        try {
            // In the "dev" flow, free text comes back from DepartmentActivity, so no id mapping is
            // tried and the numeric fields of the request keep their defaults.
            if(!"dev".equals(from)){
                JSONArray arr = JSON.parseArray("[{\"id\":0, \"name\":\"未选择\"}, {\"id\":1, \"name\":\"医学部\"}, {\"id\":2, \"name" +
                        "\":\"市场部\"}, {\"id\":3, \"name\":\"销售部\"},{\"id\":4, \"name\":\"其他\"}]");
                // Name-to-id mapping. For example, "销售部" maps to 3 and "经理" maps to 2. A name
                // missing from a table leaves its id at 0, the same as "未选择".
                int deptId = 0;
                for (int i = 0; i < arr.size(); i++) {
                    if (arr.getJSONObject(i).getString("name").equals(department)) {
                        deptId = arr.getJSONObject(i).getInteger("id");
                    }
                }

                JSONArray arr2 = JSON.parseArray("[{\"id\":0, \"name\":\"未选择\"}, {\"id\":1, \"name\":\"总监\"}, {\"id\":2, \"name\":\"经理\"}, " +
                        "{\"id\":3, \"name\":\"职员\"}]");
                for (int i = 0; i < arr2.size(); i++) {
                    if (arr2.getJSONObject(i).getString("name").equals(title)) {
                        titleId = arr2.getJSONObject(i).getInteger("id");
                    }
                }
                uploadRequest.department = deptId;
                uploadRequest.title = titleId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        uploadRequest.gender = gender;
        uploadRequest.name = name;
        // The text forms are always sent alongside the ids, so the receiver gets readable names
        // even when the ids stay 0.
        uploadRequest.departmentStr = department;
        uploadRequest.titleStr = title;
        uploadRequest.hospital = hospital;
        uploadRequest.idCards = idCards;
        intent = new Intent(this, EnterpriseStaffActivity.class);
        // The whole request object travels as the "data" extra; this screen stays open underneath.
        intent.putExtra("data", uploadRequest);
        startActivity(intent);
    }
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results are ignored, leaving the fields unchanged.
    if (resultCode == RESULT_OK) {
        switch (requestCode) {
            case REQUEST_CODE_NAME:
                // Each case reads the "result" string from the returned extras.
                Bundle extras = data.getExtras();
                String nameResult = extras.getString("result");
                nameEdit.setText("" + nameResult);
                break;
            case 4:
                Bundle extras1 = data.getExtras();
                String departmentResult = extras1.getString("result");
                // Cuts returned text to at most 50 characters. For example, a 60-character
                // department keeps its first 50, while a 20-character one passes through whole; at
                // exactly 50, substring(0,50) returns the same text.
                if(departmentResult.length()>=50){
                    departmentResult = departmentResult.substring(0,50);
                    workDeptText.setText(departmentResult);
                    department = departmentResult;
                }else{
                    workDeptText.setText(departmentResult);
                    department = departmentResult;
                }

                break;
            case 101:
                Bundle extras2 = data.getExtras();
                String titleResult = extras2.getString("result");
                // Same 50-character cap as the department result, applied to the title.
                if(titleResult.length()>=50){
                    titleResult = titleResult.substring(0,50);
                    workTitleText.setText(titleResult);
                    title = titleResult;
                }else{
                    workTitleText.setText(titleResult);
                    title = titleResult;
                }

                break;
            default:
                break;
        }
    }
}

/**
 * 拨打电话
 */
private void callCustomerService() {
    // actionType 1 asks the config service for the customer-service number, which is the first
    // entry of the value list.
    LYHGetConfigDataRequest request = new LYHGetConfigDataRequest();
    request.head = FunctionUtil.getRequestHead(this);
    request.actionType = 1;

    // Posts the request as raw JSON to the configured base URL joined with the request's own path.
    final RequestCall requestCall = OkHttpUtils.postString()
            .mediaType(MediaType.parse("application/json"))
            .url(AppConfig.requestUrl + request.path)
            .content(JSON.toJSONString(request))
            .build();
    // A network error is dropped, so tapping contact-us then does nothing visible.
    requestCall.execute(new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            Intent intent = null;
            LYHGetConfigDataResponse cityData = JSON.parseObject(response, LYHGetConfigDataResponse
                    .class);
            // A call is attempted only when ack is 0 and the list has a non-blank first entry.
            if (cityData.responseStatus.ack == 0 && cityData.value != null && cityData.value
                    .size() > 0) {
                String item  = cityData.value.get(0);
                if(item.trim().length()!=0){
                    // When PermissionUtils2.isMNC() returns true, a missing CALL_PHONE permission
                    // is requested at runtime with request code 1. Otherwise the user is sent to
                    // the settings page with a toast.
                    if(PermissionUtils2.isMNC()){
                        boolean callPhone = PermissionUtils2.hasSelfPermission(EnterpriseStaffTwoActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE});
                        if(callPhone){
                            intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + item));
                            // This second check repeats the grant test just before ACTION_CALL and
                            // returns without calling if the permission is denied.
                            if (ActivityCompat.checkSelfPermission(EnterpriseStaffTwoActivity.this, Manifest
                                    .permission
                                    .CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            startActivity(intent);
                        }else{
                            if (EnterpriseStaffTwoActivity.this.shouldShowRequestPermissionRationale(
                                    Manifest.permission.CALL_PHONE)) {
                                // 不单独展示说明，直接申请权限
                            }
                            // This request uses code 1, the same code onRequestPermissionsResult
                            // handles. That method only inspects CAMERA, READ_EXTERNAL_STORAGE and
                            // READ_PHONE_STATE, so a CALL_PHONE answer triggers none of its
                            // branches and the call is not retried.
                            EnterpriseStaffTwoActivity.this.requestPermissions(
                                    new String[]{Manifest.permission.CALL_PHONE}, 1);
                        }
                    }else{
                        intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + item));
                        if (ActivityCompat.checkSelfPermission(EnterpriseStaffTwoActivity.this, Manifest
                                .permission
                                .CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(EnterpriseStaffTwoActivity.this,"请打开通话权限,然后联系客服",Toast.LENGTH_SHORT).show();
                            try{
                                // If opening settings throws, the exception is printed and the
                                // method still returns without calling.
                                FunctionUtil.goToSetting(EnterpriseStaffTwoActivity.this);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            return;
                        }else{
                            startActivity(intent);
                        }

                    }
                }
            }
        }
    });
}


@Override
public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // For code 1, each permission in the answer is matched against three names, and denials show a
    // toast. A denied camera also opens app settings, and denied storage opens them inline. Other
    // codes go to the base class.
    if (requestCode == 1 && grantResults.length > 0) {
        for (int i = 0; i < grantResults.length; i++) {
            if (permissions[i].equals(Manifest.permission.CAMERA)) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.i("permission", "permission accessed");
                } else {
                    LogUtils.i("permission", "CAMERA permission was NOT granted.");
                    Toast.makeText(EnterpriseStaffTwoActivity.this,"授权失败,拍照功能可能会受到影响",Toast.LENGTH_SHORT).show();
                    goToAppSettings();
                }
            }
            if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.i("permission", "permission accessed");
                } else {
                    LogUtils.i("permission", "read permission was NOT granted.");
                    Toast.makeText(EnterpriseStaffTwoActivity.this,"授权失败,读取缓存文件可能受到影响",Toast.LENGTH_SHORT).show();
                    try{
                        intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Builds a package-scheme URI for the app-details settings page; any
                        // failure to start it is caught and printed.
                        Uri uri = Uri.fromParts(PACKAGE_SCHEME, "net.milazo.app", null);
                        intent.setData(uri);
                        startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.i("permission", "permission accessed");
                } else {
                    LogUtils.i("permission", "write permission was NOT granted.");
                    Toast.makeText(EnterpriseStaffTwoActivity.this,"授权失败,缓存服务可能受到影响",Toast.LENGTH_SHORT).show();
                }
            }
        }
    } else {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

/**
 * 跳转到系统应用详情页，由用户手动授权
 */
private void goToAppSettings() {
    try {
        // Assigns the shared intent field, overwriting any intent last built by submitInfo.
        intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts(PACKAGE_SCHEME, "net.milazo.app", null);
        intent.setData(uri);
        startActivity(intent);
    } catch (Exception e) {
        e.printStackTrace();
    }
}

/**
 * Scheme used with Uri.fromParts to address the app-details settings page in both settings jumps.
 */
private static final String PACKAGE_SCHEME = "package";
}
