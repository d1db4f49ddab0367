/*
 * Collects a user's name, hospital, department and title on a form, checks it, and posts it to the
 * server as an ID-card upload request, then opens the enterprise staff screen with that request.
 * initView loads the layout and wires the views, fills the fields from the user data cached in
 * MyPreference, and then refreshes that cache from the network. Picker results come back through
 * onActivityResult and through EventBus Hospital and VerifyEvent handlers, which update both the
 * EditTexts and the String fields that submitForm reads. The contact link fetches a phone number
 * from server config and dials it, asking for CALL_PHONE at runtime when needed;
 * onRequestPermissionsResult starts dialing again once that permission is granted. Each network
 * callback here posts a SilenceLoginEvent when the server answers with ack 1 and error code 12.
 */
package com.zalralio.h_doctor.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.zalralio.h_doctor.models.LYHUploadIDCardsResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.PermissionUtils2;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * Form screen whose click handling goes through the base class's onClick override, with this
 * activity registered as the listener for its rows and buttons.
 */
public class DevTwoActivity extends SimpleBaseActivity {
    private EditText hospitalEdit, deptEdit, nameEdit, titleEdit;
    private TextView actionText, titleView, hintLabel, contactUsText, verifyText;
    private Button commitButton;
    private FrameLayout doctorVerifyLayout, pickerLayout, nameLayout, hospitalLayout, deptLayout, titleLayout;
    private FrameLayout floatView;
    private ImageView idImage;
    /**
     * A single card object that is reused: uploadIDCardsRequest adds it to idCards only when it is
     * not already in the list, so pressing submit again updates this entry instead of adding a
     * second one.
     */
    LYHIdCardItem idCard;
    private LYHGetUserInfoResponse userInfo;
    /**
     * Values shown in the form fields; submitForm overwrites name, title, hospital and department
     * from the EditTexts before it builds the request.
     */
    public String hospital, title, department, name, email;
    /**
     * Read by submitForm into the request; nothing in this class assigns it, so it holds the int
     * default 0 unless it is set from outside.
     */
    public int gender;
    private LoadingDialog loadingDialog;
    public List<LYHIdCardItem> idCards;
    private LYHUploadIDCardsRequest uploadRequest;
    /**
     * Set in submitForm to the staff-screen intent that carries the request, and set again in
     * openAppSettings and in the storage-denied branch as a settings intent.
     */
    private Intent staffIntent;
    /**
     * Holds the "from" extra; when it equals "dev", submitForm skips turning the department and
     * title names into numeric ids.
     */
    private String fromSource;
    /**
     * Used as the request code for the CALL_PHONE request, and checked by
     * onRequestPermissionsResult before it handles any result.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final String PACKAGE_SCHEME = "package";
    private AlertDialog alertDialog;

    /**
     * userLevel comes from basic.level and falls back to 1 when that level is null.
     */
    private int statusCode, userLevel;
    /**
     * Set to true when the name row is tapped.
     */
    private boolean nameSelected = false;


    /**
     * Finds the views in the already-loaded layout, sets this activity as click listener on the
     * contact link, the commit button, the verify, name, department and title rows and the action
     * text, and sets the header text.
     */
    private void initViews() {
        contactUsText = (TextView) findViewById(R.id.tv_contact_us);//联系我们
        contactUsText.setOnClickListener(this);
        doctorVerifyLayout = (FrameLayout) findViewById(R.id.fl_doctor_verify);
        verifyText = (TextView) findViewById(R.id.tv_verify);
        nameLayout = (FrameLayout) findViewById(R.id.fl_name);//姓名
        nameEdit = (EditText) findViewById(R.id.et_name);
        hospitalLayout = (FrameLayout) findViewById(R.id.fl_hospital);//医院
        hospitalEdit = (EditText) findViewById(R.id.et_hospital);
        deptLayout = (FrameLayout) findViewById(R.id.fl_dept);//部门
        titleLayout = (FrameLayout) findViewById(R.id.fl_title);//职位
        deptEdit = (EditText) findViewById(R.id.et_dept);
        titleEdit = (EditText) findViewById(R.id.et_title);
        commitButton = (Button) findViewById(R.id.btn_commit);//提交
        commitButton.setOnClickListener(this);
        doctorVerifyLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        deptLayout.setOnClickListener(this);
        titleLayout.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("填写信息");
        actionText = (TextView) findViewById(R.id.tv_action);
        actionText.setText("");
        actionText.setOnClickListener(this);
        idImage = (ImageView) findViewById(R.id.im_id);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("填写信息");
        actionText = (TextView) findViewById(R.id.tv_action);
        actionText.setText("");
        actionText.setTextColor(Color.parseColor("#fb4444"));
        // The "from" extra is optional; when it is missing, fromSource stays null, which
        // submitForm treats the same as any value other than "dev".
        Intent intent = getIntent();
        if (intent.hasExtra("from")){
            fromSource = intent.getStringExtra("from");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        // setContentView has to run before initViews, because every findViewById there needs the
        // inflated layout.
        setContentView(R.layout.activity_dev_two);
        initViews();
        loadingDialog = new LoadingDialog(this);
        uploadRequest = new LYHUploadIDCardsRequest();
        // fillUserInfo reads this cached object directly, so cached user data must be present
        // before the screen opens.
        userInfo = MyPreference.getUserData();
        idCard = new LYHIdCardItem();
        idCards = new ArrayList<>();
        // Fills the fields from the cache first; the refresh that follows only rewrites the cache
        // and does not touch the fields already on screen.
        fillUserInfo();
        requestUserInfo();

    }

    /**
     * Fills the form from the first company entry in the cached professional data, and only when
     * userType is set.
     */
    private void fillUserInfo(){
        if(userInfo.userType!=null){

            userInfo.userType.intValue();
            // A missing level is treated as 1.
            userLevel = userInfo.basic.level ==null?1:userInfo.basic.level.intValue();
            //判断资料是否填写了，如果填写了，则自动填写
            commitButton.setText("下一步");
            // Guards against a null professional block or an empty companies list; in either case
            // the fields keep their layout defaults.
            if(userInfo.professional !=null && userInfo.professional.companies !=null && userInfo.professional.companies.size()>0) {
                title = userInfo.professional.companies.get(0).deptTitle;
                hospital = userInfo.professional.companies.get(0).companyName;
                department = userInfo.professional.companies.get(0).deptName;


                nameEdit.setText(userInfo.basic.realName == null ? "" : userInfo.basic.realName);
                // Empty values get the "未填写" (not filled) placeholder as a hint instead of as
                // text, so the field stays empty and submitForm stops on it.
                if(StringUtils.isEmpty(title)){
                    titleEdit.setHint("未填写");
                }else {
                    titleEdit.setText(title);
                }
                if(StringUtils.isEmpty(hospital)){
                    hospitalEdit.setHint("未填写");
                }else {
                    hospitalEdit.setText(hospital);
                }
                if(StringUtils.isEmpty(department)){
                    deptEdit.setHint("未填写");
                }else {

                    deptEdit.setText(department);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        new android.support.v7.app.AlertDialog.Builder(this).setMessage("完善个人信息").setNegativeButton
                ("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // The base class gets the click first, then the switch handles this screen's own views by
        // id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fl_name:// 姓名
                nameSelected = true;
                // Records a tracking event that carries this page-specific label; the numeric
                // arguments are passed through unchanged.
                FunctionUtil.setBuriedData(this, 1,
                        3, "医师认证页面点击姓名", 5, "Picker");
                break;
            case R.id.fl_hospital:// 医院
                FunctionUtil.setBuriedData(this, 1,
                        5, "医师认证页面点击医院", 4, "Picker");
                break;
            case R.id.tv_add_doc_licence:// 选择照片
                // Shows the overlay with a sample image for the selected document type; tapping
                // the overlay itself (fl_float_view) hides it again.
                floatView.setVisibility(View.VISIBLE);
                idImage.setImageResource(R.drawable.ic_doctor_licence);
                break;
            case R.id.tv_doc_qualification:// 选择照片
                floatView.setVisibility(View.VISIBLE);
                idImage.setImageResource(R.drawable.ic_qualification);
                break;
            case R.id.tv_contact_us:// 联系我们

                dialCustomerService();

                break;
            case R.id.btn_commit:// 提交信息
                submitForm();
                break;
            case R.id.fl_float_view:// 浮框
                floatView.setVisibility(View.GONE);
                break;
            case R.id.tv_add_verification:// 选择照片
                floatView.setVisibility(View.VISIBLE);
                idImage.setImageResource(R.drawable.ic_verifycation);
                break;
            case R.id.tv_action:
                // initViews sets this text to "", so the else branch runs unless something else
                // changes the text to "跳过此步骤" (skip this step); only that skip path passes type 1
                // to SubscribeActivity.
                if(actionText.getText().equals("跳过此步骤")){
                    Intent intent = new Intent(DevTwoActivity.this, SubscribeActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);//跳转到订阅页面
                    finish();
                } else {
                    startActivity(new Intent(this, SubscribeActivity.class));
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives the hospital chosen in a picker and keeps the field and the hospital value in step.
     */
    public void onEventMainThread(Hospital event) {
        hospitalEdit.setText(event.getName());
        hospital = event.getName();
    }

    /**
     * Closes this screen when a verification event is posted.
     */
    public void onEventMainThread(VerifyEvent item) {
        if (this != null) {
            finish();
        }
    }

    private void requestUserInfo() {
        LYHGetUserInfoRequest userRequest = new LYHGetUserInfoRequest();
        // The request head is built from this context before it is sent.
        userRequest.head = FunctionUtil.getHead(this);

        sendUserInfoRequest(userRequest);
    }

    private void sendUserInfoRequest(LYHGetUserInfoRequest request) {

        // statusCode 0 means the call succeeded. Within it, ack 0 stores the fresh user data in
        // MyPreference, and ack 1 with error code 12 posts SilenceLoginEvent; any other answer is
        // ignored.
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {

            @Override
            public void onResult(int statusCode, String response, JSONObject errorResponse) {

                if (statusCode==0){
                    LYHGetUserInfoResponse userResponse = JSON.parseObject(response,
                            LYHGetUserInfoResponse.class);
                    if(userResponse!=null &&userResponse.responseStatus.ack.intValue() == 0){
                        MyPreference.storeUserData(userResponse);
                    }else if(userResponse!=null &&1 ==userResponse.responseStatus.ack.intValue()){
                        if(12==userResponse.responseStatus.errorcode.intValue()){
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            }
        });
    }


    /**
     * Checks the fields in a fixed order: name, title, hospital, then department. Any empty one
     * shows the same "请完善个人信息" (complete your details) dialog and stops, and the "未选择" (not
     * selected) placeholder gets a toast instead.
     */
    private void submitForm() {

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage("请完善个人信息").setPositiveButton("确定", new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        name = nameEdit.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            builder.show();
            return;
        }

        title = titleEdit.getText().toString().trim();
        if (StringUtils.isEmpty(title)) {
            builder.show();
            return;
        }

        hospital = hospitalEdit.getText().toString().trim();
        if (StringUtils.isEmpty(hospital)) {
            builder.show();
        } else {

            department = deptEdit.getText().toString().trim();
            // "未选择" is the id-0 entry in both lookup tables below, so catching it here gives a
            // clearer toast before the id mapping runs.
            if("未选择".equals(department)){
                ToastUtils2.show(getApplicationContext(), "请选择部门");
            }else if ("未选择".equals(title)){
                ToastUtils2.show(getApplicationContext(), "请选择职称");
            } else if (StringUtils.isEmpty(department)) {
                builder.show();
            } else {
                try {
                    // Outside the "dev" source, names map to ids through fixed tables, and the
                    // loop keeps the last match. For example, department "市场部" gives 2 and title
                    // "经理" gives 2; a title typed freely that is not in the table stays 0, which
                    // shows the dialog and stops the submit.
                    if(!"dev".equals(fromSource)) {
                        Log.v("fajofajosfgggsfa", "走了");
                        JSONArray departmentArray = JSON.parseArray("[{\"id\":0, \"name\":\"未选择\"}, {\"id\":1, \"name\":\"医学部\"}, {\"id\":2, \"name\":\"市场部\"}, {\"id\":3, \"name\":\"销售部\"},{\"id\":4, \"name\":\"其他\"}]");
                        int departId = 0;
                        for (int i = 0; i < departmentArray.size(); i++) {
                            if (departmentArray.getJSONObject(i).getString("name").equals(department)) {
                                departId = departmentArray.getJSONObject(i).getInteger("id");
                            }
                        }
                        JSONArray titleArray = JSON.parseArray("[{\"id\":0, \"name\":\"未选择\"}, {\"id\":1, \"name\":\"总监\"}, {\"id\":2, \"name\":\"经理\"}, {\"id\":3, \"name\":\"职员\"}]");
                        int titleId = 0;
                        for (int i = 0; i < titleArray.size(); i++) {
                            if (titleArray.getJSONObject(i).getString("name").equals(title)) {
                                titleId = titleArray.getJSONObject(i).getInteger("id");
                            }
                        }

                        if(departId == 0){
                            builder.show();
                            return;
                        }else if(titleId == 0){
                            builder.show();
                            return;
                        }

                        uploadRequest.department = departId;
                        uploadRequest.title = titleId;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The string forms are sent on every path, including "dev", where no numeric ids
                // are set.
                uploadRequest.gender = gender;
                uploadRequest.name = name;

                uploadRequest.departmentStr = department;
                uploadRequest.titleStr = title;

                uploadRequest.hospital = hospital;
                uploadRequest.idCards = idCards;
                // The upload runs asynchronously, so the staff screen starts at once with the
                // request as its extra, without waiting for the server's reply.
                uploadIDCardsRequest();
                staffIntent = new Intent(this, EnterpriseStaffActivity.class);
                staffIntent.putExtra("data", uploadRequest);
                startActivity(staffIntent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are used. Request code 1 fills the name, 4 fills the department
        // and 101 fills the title.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case 1:// 姓名
                    String name = data.getExtras().getString("result");
                    nameEdit.setText("" + name);
                    break;
                case 4:
                    String dept = data.getExtras().getString("result");
                    // Department text is cut to 50 characters: a 60-character result keeps its
                    // first 50, and a result of exactly 50 passes through unchanged.
                    if(dept.length()>=50){
                        int leng=50;
                        String result=dept.substring(0,leng);
                        deptEdit.setText(result);
                        department = result;
                    }else {
                        deptEdit.setText(dept);
                        department = dept;
                    }
                    break;
                case 101:// 职称
                    String title = data.getExtras().getString("result");
                    if(title.length()>=50){
                        int leng=50;
                        String result=title.substring(0,leng);
                        titleEdit.setText(result);
                        // The local title hides the field, so this.title is needed to update the
                        // value submitForm reads.
                        this.title = result;
                    }else {
                        titleEdit.setText(title);
                        this.title = title;
                    }

                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Copies the request name onto the shared card, puts the card in the list once, adds a fresh
     * head, and posts the request as JSON to requestUrl plus the request's path.
     */
    public void uploadIDCardsRequest() {
        // An empty name keeps the card's earlier name rather than clearing it.
        if(!StringUtils.isEmpty(uploadRequest.name)){
            idCard.name = uploadRequest.name;
        }

        if (!idCards.contains(idCard)) {
            idCards.add(idCard);
        }
        uploadRequest.idCards = idCards;
        // 构造Head
        uploadRequest.head = FunctionUtil.getRequestHead(getApplicationContext());
        LogUtils.d("uploadIDCardsRequest", JSON.toJSONString(uploadRequest));
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + uploadRequest.path)
                .content(JSON.toJSONString(uploadRequest)).build().execute(new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                // Closes the loading dialog if one is showing, before the response is parsed.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                LYHUploadIDCardsResponse uploadResponse = JSON.parseObject(response,
                        LYHUploadIDCardsResponse.class);

                // When ack is 0, the submitted name is saved under "reallyName" and the whole
                // request is saved as the verification record.
                if (uploadResponse.responseStatus.ack.intValue() == 0) {
                    MyPreference.setString("reallyName", name);
                    MyPreference.storeVerification(uploadRequest);
                } else if (uploadResponse.responseStatus.ack.intValue() == 1) {
                    if (uploadResponse.responseStatus.errorcode.intValue() == 12){
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    // 获取客服电话并拨打
    private void dialCustomerService(){
        // Asks the config endpoint with actionType 1 and treats the first value it returns as the
        // customer-service phone number.
        final LYHGetConfigDataRequest mRequest = new LYHGetConfigDataRequest();
        mRequest.head = FunctionUtil.getRequestHead(this);
        mRequest.actionType = 1;
        LogUtils.d("GetConfigDataRequest", JSON.toJSONString(mRequest));
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + mRequest.path)
                .content(JSON.toJSONString(mRequest)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String s, int i) {
                LYHGetConfigDataResponse response = JSON.parseObject(s, LYHGetConfigDataResponse.class);
                // Goes on only when ack is 0 and the list has at least one entry; a blank first
                // entry is dropped without any message.
                if (response.responseStatus.ack == 0 && null != response.value && response.value.size() > 0) {
                    String str = response.value.get(0);
                    if (str.trim().length() != 0) {
                        //M以上时检查权限
                        if (PermissionUtils2.isMNC()) {

                            // On M and above, dials when CALL_PHONE is already granted; otherwise
                            // it asks for it, and the grant callback calls this method again,
                            // which fetches the number once more.
                            if (PermissionUtils2.hasSelfPermission(DevTwoActivity.this, new String[]{android.Manifest.permission.CALL_PHONE})) {
                                Intent phoneIntent = new Intent("android.intent.action.CALL");

                                phoneIntent.setData(Uri.parse("tel:" + str));
                                //启动
                                if (ActivityCompat.checkSelfPermission(DevTwoActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                    startActivity(phoneIntent);
                                }
                            }else {
                                if (shouldShowRequestPermissionRationale(android.Manifest.permission.CALL_PHONE)){
                                }
                                //进行动态权限申请
                                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CODE);
                            }
                        }else {//m以下时默认已经允许权限

                            // Below M, permissions are granted at install, but the check still
                            // runs; if it fails, the user gets a toast and is sent to the app
                            // settings.
                            Intent phoneIntent = new Intent("android.intent.action.CALL");

                            phoneIntent.setData(Uri.parse("tel:" + str));
                            //启动
                            if (ActivityCompat.checkSelfPermission(DevTwoActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                startActivity(phoneIntent);
                            }else {
                                Toast.makeText(DevTwoActivity.this, "请打开通话权限,然后联系客服", Toast.LENGTH_SHORT).show();
                                try {
                                    FunctionUtil.goToSetting(DevTwoActivity.this);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Handles only this screen's request code when there are results, matching permissions[i]
        // with grantResults[i]; any other request goes to the base class.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                // A denied camera permission shows a toast and opens the app-details settings.
                if (permissions[i].equals(Manifest.permission.CAMERA)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtils.i("permission","permission accessed");
                    } else {
                        LogUtils.i("permission","CAMERA permission was NOT granted.");
                        //show tip
                        Toast.makeText(this, "授权失败,拍照功能可能会受到影响", Toast.LENGTH_SHORT).show();
                        openAppSettings();
                    }
                }
                if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtils.i("permission","permission accessed");
                    } else {
                        LogUtils.i("permission","read permission was NOT granted.");
                        //show tip
                        Toast.makeText(this, "授权失败,读取缓存文件可能受到影响", Toast.LENGTH_SHORT).show();
                        try {
                            // Turns the shared staffIntent into an app-details settings intent;
                            // any exception while doing so is printed and the screen stays put.
                            staffIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts(PACKAGE_SCHEME, "net.milazo.app", null);
                            staffIntent.setData(uri);
                            startActivity(staffIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // A granted CALL_PHONE starts the whole fetch-and-dial sequence again.
                if (permissions[i].equals(Manifest.permission.CALL_PHONE)
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    dialCustomerService();
                }
                if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtils.i("permission","permission accessed");
                    } else {
                        LogUtils.i("permission","write permission was NOT granted.");
                        //show tip
                        Toast.makeText(this, "授权失败,缓存服务可能受到影响", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Builds a new app-details settings intent for a fixed package name, stores it in staffIntent
     * and starts it; any exception, such as no activity to handle it, is only printed.
     */
    private void openAppSettings() {
        try {
            staffIntent = new Intent();
            staffIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts(PACKAGE_SCHEME, "net.milazo.app", null);
            staffIntent.setData(uri);
            startActivity(staffIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
