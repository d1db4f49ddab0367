/*
 * Shows the signed-in user's real-name verification state and lets them pick a verification photo
 * to upload. On setup it fetches the stored ID-card pictures and the user profile from the server,
 * and the profile response drives refreshVerifyStatus, which fills the hint texts, the commit
 * button and the identity rows from the verification level and the user type. Tapping a photo slot
 * records pictureType, then goes through the permission checks to the multi-image selector, whose
 * result sets picPath. The upload path runs getQiNiuUpLoadTokenRequest, then uploadToQiniu, then
 * uploadIDCardsRequest, and these share picPath, pictureType, pendingIdCard and idCards as fields
 * across their callbacks. Back, home and the commit button post a VerifyEvent on EventBus before
 * leaving or moving on.
 */
package com.zalralio.h_doctor.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.Constant.NormalConstant;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.bean.VerifyEvent;
import com.zalralio.h_doctor.db.Hospital;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHDownloadIDCardsRequest;
import com.zalralio.h_doctor.models.LYHDownloadIDCardsResponse;
import com.zalralio.h_doctor.models.LYHGetConfigDataRequest;
import com.zalralio.h_doctor.models.LYHGetConfigDataResponse;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenRequest;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenResponse;
import com.zalralio.h_doctor.models.LYHGetUserInfoRequest;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHIdCardItem;
import com.zalralio.h_doctor.models.LYHUploadIDCardsRequest;
import com.zalralio.h_doctor.models.LYHUploadIDCardsResponse;
import com.zalralio.h_doctor.multiSelector.MultiImageSelectorActivity;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.ImageUtils;
import com.zalralio.h_doctor.util.LYHDialog;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.PermissionUtils2;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * Inherits titleView and actionView, which onCreate fills, and acts as the click listener that
 * bindViews registers on its buttons.
 */
public class WaitVerifyActivity extends SimpleBaseActivity {
    private TextView tvType;
    private LinearLayout llYes;
    private TextView tvHintOne;
    private TextView tvHintTwo;
    private FrameLayout flDoctorVerify;
    private TextView tvVerify;
    private FrameLayout flName;
    private TextView tvName;
    private FrameLayout flHospital;
    private TextView tvCompanyTitle;
    private TextView tvHospital;
    private FrameLayout flDept;
    private TextView tvDeptTitle;
    private TextView tvDept;
    private FrameLayout flTitle;
    private TextView tvTitle;
    private FrameLayout flEmail;
    private TextView tvEmail;
    private ImageView imAddVerification;
    private TextView tvAddDocLicence;
    private ImageView imAddDocLicence;
    private TextView tvDocQualification;
    private ImageView imDocQualification;
    private TextView tvStudentId;
    private ImageView imStudentId;
    private LinearLayout llNo;
    private TextView tvContactUs;
    private Button btnCommit;
    private Button btnBack;
    private FrameLayout flFloatView;
    private ImageView imId;

    /**
     * The camera/storage request and the CALL_PHONE request both use this code, so
     * onRequestPermissionsResult has to tell them apart by permission name, not by request code.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * URI scheme used with a package name to build the app-details settings URI.
     */
    private static final String PACKAGE_SCHEME = "package";
    /**
     * These three codes are matched in onActivityResult. The image selector itself is started with
     * request code 11, not with any of them.
     */
    private static final int CAMERA_REQUEST_CODE = 5;
    private static final int PICK_IMAGE_REQUEST_CODE = 2;
    private static final int PICK_FILE_REQUEST_CODE = 3;
    /**
     * One shared field, overwritten by each navigation or settings intent built in this class.
     */
    private Intent intent;
    /**
     * Starts as the profile cached in MyPreference. postUserInfoRequest replaces it with the
     * server response, and refreshVerifyStatus reads it.
     */
    private LYHGetUserInfoResponse userInfo;
    /**
     * Verification level from userInfo.basic.level, with null mapped to 1. Until the profile
     * response arrives it keeps the int default 0, so a commit click then falls into the default
     * branch and opens IdChooseActivity.
     */
    private int verifyStatus;

    private TextView tvHintExtra;
    private FrameLayout floatLayer;
    private ImageView imIdPreview;
    /**
     * Body of the card-registration request. uploadIDCardsRequest attaches idCards and a fresh
     * head to it, and it is persisted through MyPreference.storeVerification after a successful
     * upload.
     */
    private LYHUploadIDCardsRequest uploadRequest;
    /**
     * Kept in a field so the cancel button inside the dialog can dismiss it.
     */
    private AlertDialog confirmDialog;
    /**
     * refreshVerifyStatus fills these from the profile, and result code 1 also sets name. name is
     * saved as "reallyName" after a successful upload.
     */
    public String name, email, hospital, department, title;
    private Bitmap bitmap;
    private LoadingDialog loadingDialog;
    /**
     * Paths returned by the image selector. Only the first entry is used.
     */
    private ArrayList<String> selectedPaths;
    /**
     * Local file that uploadToQiniu sends. It is set either to the selector's path or, after a
     * camera or gallery decode, to the JPEG written by saveBitmap.
     */
    private String picPath;
    /**
     * Card list sent with the upload. The download response replaces it with the server's list, a
     * new pick clears it, and an LYHIdCardItem event replaces it with that single item.
     */
    public List<LYHIdCardItem> idCards;
    /**
     * One reused item. uploadToQiniu fills its url and picType after the file upload, then it is
     * posted on EventBus and appended to idCards.
     */
    LYHIdCardItem pendingIdCard;
    public int gender;
    /**
     * When it equals 2, a successful upload opens SubscribeActivity before finishing. As an int
     * field it starts at 0.
     */
    int subscribeFlow;

    /**
     * Fixed file temp.jpg at the external storage root. The CAMERA_REQUEST_CODE result decodes it.
     */
    File tempPhotoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/temp.jpg");
    /**
     * Set true as soon as a photo pick starts. confirmExit then asks for confirmation instead of
     * finishing at once.
     */
    private boolean permissionFlow = false;

    /**
     * Used only for the progress text, as uploadIndex + 1. With 0 the dialog reads picture 1. It
     * is reset to 0 when an upload fails.
     */
    int uploadIndex = 0;
    private int pictureType;//1:胸牌，2:执业证书,3:医师资格证,4:学生证
    /**
     * Set true whenever a picture result or a decoded bitmap arrives.
     */
    private boolean picked = false;

    /**
     * Must run after setContentView, because every lookup goes through findViewById on the current
     * layout. Of the views found here, only btnCommit, btnBack, tvContactUs and the float layer
     * get this activity as their click listener.
     */
    private void bindViews() {
        tvType = (TextView) findViewById(R.id.tv_type);
        llYes = (LinearLayout) findViewById(R.id.ll_yes);
        tvHintOne = (TextView) findViewById(R.id.tv_hint_one);
        tvHintTwo = (TextView) findViewById(R.id.tv_hint_two);
        flDoctorVerify = (FrameLayout) findViewById(R.id.fl_doctor_verify);
        tvVerify = (TextView) findViewById(R.id.tv_verify);
        flName = (FrameLayout) findViewById(R.id.fl_name);
        tvName = (TextView) findViewById(R.id.tv_name);
        flHospital = (FrameLayout) findViewById(R.id.fl_hospital);
        tvCompanyTitle = (TextView) findViewById(R.id.tv_company_title);
        tvHospital = (TextView) findViewById(R.id.tv_hospital);
        flDept = (FrameLayout) findViewById(R.id.fl_dept);
        tvDeptTitle = (TextView) findViewById(R.id.tv_dept_title);
        tvDept = (TextView) findViewById(R.id.tv_dept);
        flTitle = (FrameLayout) findViewById(R.id.fl_title);
        tvTitle = (TextView) findViewById(R.id.tv_tilte);
        flEmail = (FrameLayout) findViewById(R.id.fl_email);
        tvEmail = (TextView) findViewById(R.id.tv_email);
        imAddVerification = (ImageView) findViewById(R.id.im_add_verification);
        tvAddDocLicence = (TextView) findViewById(R.id.tv_add_doc_licence);
        imAddDocLicence = (ImageView) findViewById(R.id.im_add_doc_licence);
        tvDocQualification = (TextView) findViewById(R.id.tv_doc_qualification);
        imDocQualification = (ImageView) findViewById(R.id.im_doc_qualification);
        tvStudentId = (TextView) findViewById(R.id.tv_student_id);
        imStudentId = (ImageView) findViewById(R.id.im_student_id);
        llNo = (LinearLayout) findViewById(R.id.ll_no);
        tvContactUs = (TextView) findViewById(R.id.tv_contact_us);
        btnCommit = (Button) findViewById(R.id.btn_commit);
        flFloatView = (FrameLayout) findViewById(R.id.fl_float_view);
        imId = (ImageView) findViewById(R.id.im_id);
        btnBack = (Button) findViewById(R.id.btn_back);

        btnCommit.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        tvContactUs.setOnClickListener(this);

        // These read the same IDs as the fields above. floatLayer and flFloatView are the same
        // view, and imIdPreview and imId are the same view.
        imAddVerification = (ImageView) findViewById(R.id.im_add_verification);
        floatLayer = (FrameLayout) findViewById(R.id.fl_float_view);
        floatLayer.setOnClickListener(this);


        imIdPreview = (ImageView) findViewById(R.id.im_id);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (permissions[i].equals(android.Manifest.permission.CAMERA)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtils.i("permission", "permission accessed");
                    } else {
                        LogUtils.i("permission", "CAMERA permission was NOT granted.");
                        Toast.makeText(this, "授权失败,拍照功能可能会受到影响", Toast.LENGTH_SHORT).show();
                        openAppSettings();
                    }
                }

                if (permissions[i].equals(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtils.i("permission", "permission accessed");
                    } else {
                        LogUtils.i("permission", "read permission was NOT granted.");
                        Toast.makeText(this, "授权失败,读取缓存文件可能受到影响", Toast.LENGTH_SHORT).show();
                        // Builds the same app-details intent as openAppSettings.
                        intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts(PACKAGE_SCHEME, "net.milazo.app", null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }

                if (permissions[i].equals(android.Manifest.permission.READ_PHONE_STATE)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtils.i("permission", "permission accessed");
                    } else {
                        LogUtils.i("permission", "write permission was NOT granted.");
                        Toast.makeText(this, "授权失败,缓存服务可能受到影响", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Opens the system app-details screen for a fixed package name through a package: URI, keeping
     * the intent in the shared field.
     */
    private void openAppSettings() {
        intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts(PACKAGE_SCHEME, "net.milazo.app", null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleView.setText("我的认证");
        actionView.setText("认证特权");
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(WaitVerifyActivity.this, VerifyPrivilegeActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_my_verify);
        bindViews();
        loadingDialog = new LoadingDialog(this);
        uploadRequest = new LYHUploadIDCardsRequest();
        userInfo = MyPreference.getUserData();
        pendingIdCard = new LYHIdCardItem();
        idCards = new ArrayList<LYHIdCardItem>();
        downloadIDCardsRequest();//download verification picture
        requestUserInfo();
    }

    /**
     * Does nothing while userType is null. The first switch picks the button text, which of llNo
     * and llYes is visible, and the two hints from the level. The second switch fills the identity
     * rows from the user type. For example, a null level becomes 1, which shows "Start
     * verification" and llNo. Level 4 hides the commit button.
     */
    private void refreshVerifyStatus() {
        if (null != userInfo.userType) {
            int userType = userInfo.userType;
            verifyStatus = userInfo.basic.level == null ? 1 : userInfo.basic.level;
            // The case comments read: 1 not verified, 2 verified, 3 rejected, 4 under review. Any
            // other value leaves the texts from the layout.
            switch (verifyStatus) {
                case 1://未认证
                    btnCommit.setText("开始认证");
                    llNo.setVisibility(View.VISIBLE);
                    llYes.setVisibility(View.GONE);
                    tvHintOne.setText("欢迎来到实名认证");
                    tvHintTwo.setText("欢迎来到实名认证，通过认证的用户可以拥有更高的权限，观看高级精华内容，使用更多功能。\n\n目前提供认证的用户身份有：医务工作者，医学上，科研教育人员和企业人员。");
                    break;
                case 2://已认证
                    btnCommit.setText("重新认证");
                    llNo.setVisibility(View.GONE);
                    llYes.setVisibility(View.VISIBLE);
                    tvHintOne.setText("您已通过认证，拥有相应权限");
                    tvHintTwo.setText("恭喜您通过我们的认证，感谢您的配合。\n如果认证信息需要修改,请重新认证。");
                    break;
                case 3://未通过
                    btnCommit.setText("重新认证");
                    llNo.setVisibility(View.GONE);
                    llYes.setVisibility(View.VISIBLE);
                    tvHintOne.setText("您的认证申请被拒，请修改资料后重新提交认证");
                    tvHintTwo.setText("请您根据我们发出的站内消息或手机短信反馈来检查和修改认证资料，重新提交审核。");
                    break;
                case 4://审核中
                    // The button is hidden in this state, so the "Back" label is not seen.
                    // onClick's case 4 finishes the activity in any case.
                    btnCommit.setText("返回");
                    btnCommit.setVisibility(View.GONE);
                    llNo.setVisibility(View.GONE);
                    llYes.setVisibility(View.VISIBLE);
                    tvHintOne.setText("资料提交成功，正在审核中");
                    tvHintTwo.setText("您的认证资料已经提交成功,我们会在3个工作日内完成审核,请留意您的站内信和手机短信通知。");
                    break;
                default:
                    break;
            }
            // The shown type labels are 1 medical worker, 2 enterprise staff, 3 patient or family,
            // 4 other, 5 student and 6 researcher. Types 3 and 4 set only the label.
            switch (userType) {
                case 1:
                    tvType.setText("医务工作者");
                    tvCompanyTitle.setText("所在医院：");
                    tvDeptTitle.setText("所在科室：");
                    // Only the first company entry is shown.
                    if (userInfo.userType == 1 && userInfo.professional.companies != null && userInfo.professional.companies.size() > 0) {
                        int tempType = userInfo.professional.companies.get(0).medTitleId;
                        title = userInfo.professional.companies.get(0).deptTitle;
                        hospital = userInfo.professional.companies.get(0).companyName;
                        department = userInfo.professional.companies.get(0).deptName;
                        String deptName = "未选择";
                        // Inline table of department ids and names. The loop compares each id with
                        // deptId and keeps the last match; with no match the row shows "未选择" (not
                        // selected). The department field keeps deptName from the company, while
                        // the TextView shows the name looked up by deptId.
                        JSONArray array = JSON.parseArray("[{\"id\":1, \"name\":\"肿瘤科\"}, {\"id\":2, \"name\":\"肿瘤内科\"} , {\"id\":3, \"name\":\"肿瘤外科\"}, {\"id\":4, \"name\":\"胸外科\"}, {\"id\":5, \"name\":\"肛肠外科\"}, {\"id\":6, \"name\":\"乳腺外科\"}, {\"id\":7, \"name\":\"放疗科\"}, {\"id\":8, \"name\":\"头颈外科\"}, {\"id\":9, \"name\":\"妇瘤科\"}, {\"id\":10, \"name\":\"病理科\"},{\"id\":11, \"name\":\"检验科\"},{\"id\":12, \"name\":\"血液肿瘤科\"},{\"id\":13, \"name\":\"外科\"},{\"id\":14, \"name\":\"内科\"},{\"id\":15, \"name\":\"呼吸科\"},{\"id\":16, \"name\":\"消化科\"},{\"id\":17, \"name\":\"五官科\"},{\"id\":18, \"name\":\"其他\"}]");
                        for (int i = 0; i < array.size(); i++) {
                            if (array.getJSONObject(i).getInteger("id").intValue() == userInfo.professional.companies.get(0).deptId.intValue()) {
                                deptName = array.getJSONObject(i).getString("name");
                            }
                        }
                        String userTitle = "未选择";
                        // Same last-match lookup, by medTitleId, in the shared title table.
                        // tvTitle shows the looked-up name, while the title field keeps deptTitle.
                        JSONArray array2 = JSON.parseArray(NormalConstant.Doctor_Title_Json);
                        for (int i = 0; i < array2.size(); i++) {
                            if (array2.getJSONObject(i).getIntValue("id") == userInfo.professional.companies.get(0).medTitleId) {
                                userTitle = array2.getJSONObject(i).getString("name");
                            }
                        }
                        tvTitle.setText(userTitle);
                        // "未填写" (not filled) is the placeholder for an empty value throughout this
                        // method.
                        tvHospital.setText(StringUtils.isEmpty(userInfo.professional.companies.get(0).companyName) ? "未填写" : userInfo.professional.companies.get(0).companyName);
                        tvDept.setText(StringUtils.isEmpty(deptName) ? "未填写" : deptName);
                        // The name is shown only when non-empty; otherwise tvName keeps its
                        // previous text.
                        if (null != userInfo.basic) {
                            name = userInfo.basic.realName;
                            if (!StringUtils.isEmpty(name)) {
                                tvName.setText(name);
                            }
                        }
                    }
                    break;
                case 2:
                    tvType.setText("企业人士");
                    tvCompanyTitle.setText("所在单位：");
                    tvDeptTitle.setText("所在部门：");
                    // For enterprise staff the department and title are shown as stored, without a
                    // table lookup.
                    if (userInfo.userType == 2 && userInfo.professional.companies != null && userInfo.professional.companies.size() > 0) {
                        int tempType = userInfo.professional.companies.get(0).medTitleId;
                        title = userInfo.professional.companies.get(0).deptTitle;
                        hospital = userInfo.professional.companies.get(0).companyName;
                        department = userInfo.professional.companies.get(0).deptName;
                        if (null != userInfo.basic) {
                            name = userInfo.basic.realName;
                            if (!StringUtils.isEmpty(name)) {
                                tvName.setText(name);
                            }
                        }
                        tvHospital.setText(StringUtils.isEmpty(userInfo.professional.companies.get(0).companyName) ? "未填写" : userInfo.professional.companies.get(0).companyName);
                        tvDept.setText(StringUtils.isEmpty(department) ? "未填写" : department);
                        tvTitle.setText(StringUtils.isEmpty(title) ? "未填写" : title);
                    }
                    break;
                case 3:
                    tvType.setText("患者及家属");
                    break;
                case 4:
                    tvType.setText("其他");
                    break;
                case 5:
                    tvType.setText("在校学生");
                    tvCompanyTitle.setText("所在学校：");
                    tvDeptTitle.setText("所在专业：");
                    // Students have no title row. Here hospital and department hold the university
                    // and the major.
                    flTitle.setVisibility(View.GONE);
                    if (null != userInfo.professional && userInfo.professional.educations != null && userInfo.professional.educations.size() > 0) {
                        hospital = userInfo.professional.educations.get(0).universityName;
                        department = userInfo.professional.educations.get(0).majorName;
                        tvHospital.setText(StringUtils.isEmpty(hospital) ? "未填写" : hospital);
                        tvDept.setText(StringUtils.isEmpty(department) ? "未填写" : department);
                        if (null != userInfo.basic) {
                            name = userInfo.basic.realName;
                            if (!StringUtils.isEmpty(name)) {
                                tvName.setText(name);
                            }
                        }
                    }
                    break;
                case 6:
                    tvType.setText("科研人员");
                    tvCompanyTitle.setText("所在单位：");
                    tvDeptTitle.setText("所在部门：");
                    // Unlike the other rows, tvTitle gets deptTitle directly, with no placeholder.
                    if (userInfo.professional.companies != null && userInfo.professional.companies.size() > 0) {
                        title = userInfo.professional.companies.get(0).deptTitle;
                        hospital = userInfo.professional.companies.get(0).companyName;
                        department = userInfo.professional.companies.get(0).deptName;
                        tvTitle.setText(title);
                        tvHospital.setText(StringUtils.isEmpty(hospital) ? "未填写" : hospital);
                        tvDept.setText(StringUtils.isEmpty(department) ? "未填写" : department);
                        if (null != userInfo.basic) {
                            name = userInfo.basic.realName;
                            if (!StringUtils.isEmpty(name)) {
                                tvName.setText(name);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_add_verification:
                pictureType = 1;
                checkPermissionsAndPick();
                break;
            case R.id.tv_add_doc_licence:
                floatLayer.setVisibility(View.VISIBLE);
                imIdPreview.setImageResource(R.drawable.ic_doctor_licence);
                break;
            case R.id.im_add_doc_licence:
                pictureType = 2;
                checkPermissionsAndPick();
                break;
            case R.id.tv_doc_qualification:
                floatLayer.setVisibility(View.VISIBLE);
                imIdPreview.setImageResource(R.drawable.ic_qualification);
                break;
            case R.id.im_doc_qualification:
                pictureType = 3;
                checkPermissionsAndPick();
                break;
            case R.id.im_student_id:
                pictureType = 4;
                checkPermissionsAndPick();
                break;
            case R.id.tv_contact_us:
                callCustomerService();
                break;
            case R.id.btn_back:
                // Every exit path in this class posts VerifyEvent before finishing, so subscribers
                // hear about the exit whichever way the user leaves.
                EventBus.getDefault().post(new VerifyEvent());
                finish();
                break;
            case R.id.btn_commit:
                EventBus.getDefault().post(new VerifyEvent());
                switch (verifyStatus) {
                    case 1: {//未认证(重新认证)
                        Intent intent = new Intent(WaitVerifyActivity.this, IdChooseActivity.class);
                        intent.putExtra("from", "user");
                        startActivity(intent);
                        break;
                    }
                    case 2: {//已认证
                        Intent intent = new Intent(WaitVerifyActivity.this, IdChooseActivity.class);
                        intent.putExtra("from", "user");
                        startActivity(intent);
                        break;
                    }
                    case 3: {//未通过
                        Intent intent = new Intent(WaitVerifyActivity.this, IdChooseActivity.class);
                        intent.putExtra("from", "user");
                        startActivity(intent);
                        break;
                    }
                    case 4://审核中
                        finish();
                        break;
                    default: {
                        Intent intent = new Intent(WaitVerifyActivity.this, IdChooseActivity.class);
                        intent.putExtra("from", "user");
                        startActivity(intent);
                        break;
                    }
                }
                break;
            case R.id.fl_float_view:
                floatLayer.setVisibility(View.GONE);
                break;
            case R.id.tv_add_verification:
                floatLayer.setVisibility(View.VISIBLE);
                imIdPreview.setImageResource(R.drawable.ic_enterprise_card);
                break;
            default:
                break;
        }
    }


    /**
     * permissionFlow is set before any check, so confirmExit treats even a refused attempt as a
     * started flow. When isMNC is false, CAMERA is checked first and then READ_EXTERNAL_STORAGE,
     * through PackageManager for a fixed package name, and the first one missing is named in a
     * toast. Otherwise all three permissions must be held to open the selector; if not, a
     * rationale toast may show and all three are requested, and the selector is not opened after a
     * grant.
     */
    private void checkPermissionsAndPick() {
        permissionFlow = true;
        if (!PermissionUtils2.isMNC()) {
            PackageManager pm = getPackageManager();
            boolean permission1 = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.CAMERA", "net.milazo.app"));
            if (permission1) {
                boolean permission2 = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.READ_EXTERNAL_STORAGE", "net.milazo.app"));
                if (permission2) {
                    openImageSelector();
                } else {
                    ToastUtils2.show(WaitVerifyActivity.this, "请打开读取权限");
                }
            } else {
                ToastUtils2.show(WaitVerifyActivity.this, "请打开拍照权限");
            }
        } else if (PermissionUtils2.isMNC()) {
            String[] mPermissionList = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (PermissionUtils2.hasSelfPermission(this, mPermissionList)) {
                openImageSelector();
            } else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    Toast.makeText(this, "肿瘤医生需要开启相机服务", Toast.LENGTH_SHORT).show();
                }
                requestPermissions(mPermissionList, PERMISSION_REQUEST_CODE);
            }
        }
    }

    /**
     * Starts MultiImageSelectorActivity with a camera entry and a select count of 1. Its request
     * code 11 is matched in onActivityResult, where only the first returned path is used.
     */
    private void openImageSelector() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case PICK_FILE_REQUEST_CODE://files
                    if (data != null) {
                        break;
                    }
                    // without data this result goes on like an image selection
                case 11://image selector
                    selectedPaths = data.getStringArrayListExtra("select_result");
                    if (selectedPaths == null || selectedPaths.size() < 1) {
                        return;
                    }
                    picPath = selectedPaths.get(0);
                    // Clearing here means a later uploadIDCardsRequest sends only the newly
                    // uploaded card, not the list from downloadIDCardsRequest.
                    idCards.clear();
                    picked = true;
                    switch (pictureType) {
                        case 1://胸牌
                            Glide.with(getApplicationContext()).load(selectedPaths.get(0)).override(DisplayUtils.dpToPx(55), DisplayUtils.dpToPx(55)).into(imAddVerification);
                            break;
                        default:
                            break;
                    }

                    break;
                case CAMERA_REQUEST_CODE://camera
                    bitmap = BitmapFactory.decodeFile(Uri.fromFile(tempPhotoFile).getPath());
                    showBitmap(bitmap);
                    break;
                case PICK_IMAGE_REQUEST_CODE://picture
                    if (data != null) {
                        actionView.setTextColor(Color.WHITE);
                        picked = true;
                        bitmap = BitmapFactory.decodeFile(getRealPathFromUri(data.getData().toString()));
                        showBitmap(bitmap);
                    }
                    break;
                case 1://name
                    String input = data.getExtras().getString("result");
                    // Display is capped at 20 characters, but the name field keeps the full input.
                    // A 25-character result shows its first 20 characters and stores all 25.
                    if (input.length() >= 20) {
                        tvName.setText(input.substring(0, 20));
                    } else {
                        tvName.setText(input);
                    }
                    name = input;
                    break;

            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A null bitmap, such as a failed decode, changes nothing and leaves picPath as it was. Only
     * the badge slot (type 1) shows the image. Saving to a file is what gives uploadToQiniu a path
     * to send.
     */
    private void showBitmap(Bitmap bitmap) {
        if (null != bitmap) {
            picked = true;
            switch (pictureType) {
                case 1://胸牌
                    imAddVerification.setImageBitmap(bitmap);
                    break;
                default:
                    break;
            }

            try {
                saveBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into an id_verification folder on external storage.
     * The name is "lyh" plus the year, month, day, seconds and milliseconds. Any exception is
     * caught here, so callers only see the IOException in the signature.
     */
    public void saveBitmap(Bitmap bm) throws IOException {
        FileOutputStream out = null;
        File file = null;
        try {
            String path = Environment.getExternalStorageDirectory() + "/id_verification";
            File file2 = new File(path);
            // mkdir creates only the last folder level. If the folder is still missing, the
            // FileOutputStream constructor throws and the catch below handles it.
            if (!file2.exists())
                file2.mkdir();
            String fileName = "lyh" + (new SimpleDateFormat("yyyyMMddssSSS")).format(new Date());
            file = new File(path, fileName + ".jpg");
            out = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // picPath changes only after compress has run, so a failure earlier leaves the
            // previous path in place.
            picPath = file.getPath();
        } catch (Exception all) {
            all.printStackTrace();
        } finally {
            // The stream is closed in finally, on both the success and the failure path.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ei) {
                    ei.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the MediaStore DATA column of the first row for the given content URI. Without a
     * cursor, a row or the column it returns null.
     */
    private String getRealPathFromUri(String contentUri) {
        return ImageUtils.getPhoneImage(contentUri, this);
    }


    /**
     * EventBus 2 delivers onEventMainThread methods on the main thread, so the view can be updated
     * directly. The text and the hospital field stay in step.
     */
    public void onEventMainThread(Hospital event) {
        tvHospital.setText(event.getName());
        hospital = event.getName();
    }

    /**
     * Replaces the whole list with this one item, whatever the list held before.
     */
    public void onEventMainThread(LYHIdCardItem event) {
        idCards.clear();
        idCards.add(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyVerifyActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyVerifyActivity");
    }

    /**
     * Posts a JSON request with a request head. onError is empty, so a network failure leaves the
     * slot and idCards unchanged. On ack 0 with a non-empty list, idCards becomes the server list.
     * If the first card has a url, its preUrl is center-cropped into the badge slot. The pair ack
     * 1 / errorcode 12 posts SilenceLoginEvent.
     */
    public void downloadIDCardsRequest() {
        LYHDownloadIDCardsRequest request = new LYHDownloadIDCardsRequest();
        request.head = FunctionUtil.getRequestHead(this);
        LogUtils.d("downloadIDCardsRequest", JSON.toJSONString(request));
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHDownloadIDCardsResponse result = JSON.parseObject(response, LYHDownloadIDCardsResponse.class);
                        if (result.responseStatus.ack == 0) {
                            LogUtils.d("LYHDownloadIDCardsResponse", JSON.toJSONString(result));
                            if (result.idCards != null && result.idCards.size() > 0) {
                                idCards = result.idCards;
                                final LYHIdCardItem firstCard = idCards.get(0);
                                if (!StringUtils.isEmpty(firstCard.url)) {
                                    final String qiniuKey = firstCard.url;
                                    Glide.with(getApplicationContext()).load(firstCard.preUrl)
                                            .centerCrop()
                                            .into(imAddVerification);
                                    // A view holds one click listener, so from now on a tap on the
                                    // slot opens the preview of the stored card instead of
                                    // reaching onClick's im_add_verification case.
                                    imAddVerification.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            floatLayer.setVisibility(View.VISIBLE);
                                            Glide.with(getApplicationContext()).load(firstCard.preUrl)
                                                    .centerCrop()
                                                    .into(imIdPreview);
                                        }
                                    });
                                }

                            }
                        } else if (result.responseStatus.ack == 1 && result.responseStatus.errorcode == 12) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                });

    }

    /**
     * Asks the server for an upload token with fixed no, picType and topic values. On ack 0 it
     * shows the loading dialog, then uploads picPath under the returned key. The pair ack 1 /
     * errorcode 12 posts SilenceLoginEvent.
     */
    public void getQiNiuUpLoadTokenRequest() {
        LYHGetQiNiuUpLoadTokenRequest request = new LYHGetQiNiuUpLoadTokenRequest();
        request.no = 0;
        request.picType = 2;
        request.topic = "data";
        request.head = FunctionUtil.getRequestHead(this);
        LogUtils.d("getQiNiuUpLoadToken", JSON.toJSONString(request));
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHGetQiNiuUpLoadTokenResponse result = JSON.parseObject(response, LYHGetQiNiuUpLoadTokenResponse.class);
                        if (result.responseStatus.ack == 0) {
                            loadingDialog.show();
                            uploadToQiniu(result.token, result.qiniuKey, 0);
                        } else if (result.responseStatus.ack == 1 && result.responseStatus.errorcode == 12) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                });

    }

    /**
     * Uploads the file at picPath under the given key with the token. On success it takes the
     * "qiniuKey" value from the response JSON as the card url, dismisses the dialog, stamps the
     * current pictureType, posts the card, records lastAction and lastPicPath in preferences, and
     * then registers the cards with uploadIDCardsRequest. On failure it resets uploadIndex and
     * shows an "upload failed" toast.
     */
    private void uploadToQiniu(String token, String qiniuKey, final int index) {
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(picPath, qiniuKey, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                LogUtils.d("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                if (info.isOK()) {
                    pendingIdCard.url = res.optString("qiniuKey");
                    if (null != loadingDialog && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    pendingIdCard.picType = pictureType;
                    EventBus.getDefault().post(pendingIdCard);
                    MyPreference.setString("lastAction", pictureType + "");
                    MyPreference.setString("lastPicPath", picPath);
                    uploadIDCardsRequest();
                } else {
                    uploadIndex = 0;
                    ToastUtils2.show(WaitVerifyActivity.this, "上传失败");
                }
            }
        }, new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    public void progress(String key, double percent) {
                        LogUtils.d("qiniu", key + ": " + percent);
                        // The percent is truncated, not rounded. With uploadIndex 0 and percent
                        // 0.425 the text reads picture 1 at 42%.
                        loadingDialog.setText("正在上传第" + (uploadIndex + 1) + "张 " + (int) (100 * percent) + "%");
                    }
                }, new UpCancellationSignal() {
            // Returns false every time, so nothing here cancels a running upload, even after the
            // activity finishes.
            public boolean isCancelled() {
                return false;
            }
        }));

    }

    /**
     * What gets sent depends on earlier state. After a new pick, idCards was cleared, so the list
     * becomes just [pendingIdCard]. Without a pick since the download, it is the server's list
     * plus the new card. The loading dialog is dismissed before the response is parsed. On ack 0
     * the name and the request are persisted, UserInfoEvent is posted, and the activity finishes,
     * opening SubscribeActivity with type 1 first when subscribeFlow is 2.
     */
    public void uploadIDCardsRequest() {
        if (!StringUtils.isEmpty(uploadRequest.name)) {
            pendingIdCard.name = uploadRequest.name;
        }
        idCards.add(pendingIdCard);
        uploadRequest.idCards = idCards;
        uploadRequest.head = FunctionUtil.getRequestHead(this);
        LogUtils.d("uploadIDCardsRequest", JSON.toJSONString(uploadRequest));
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + uploadRequest.path)
                .content(JSON.toJSONString(uploadRequest))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (null != loadingDialog && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        LYHUploadIDCardsResponse result = JSON.parseObject(response, LYHUploadIDCardsResponse.class);
                        if (result.responseStatus.ack == 0) {
                            ToastUtils2.show(WaitVerifyActivity.this, "上传成功");
                            MyPreference.setString("reallyName", name);
                            MyPreference.storeVerification(uploadRequest);
                            EventBus.getDefault().post(new UserInfoEvent());
                            if (2 == subscribeFlow) {
                                intent = new Intent(WaitVerifyActivity.this, SubscribeActivity.class);
                                intent.putExtra("type", 1);
                                startActivity(intent);
                                finish();
                            } else {
                                finish();
                            }

                        } else if (result.responseStatus.ack == 1 && result.responseStatus.errorcode == 12) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            EventBus.getDefault().post(new VerifyEvent());
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new VerifyEvent());
        finish();
    }

    /**
     * Once a pick flow has started, shows a dialog asking whether to give up submitting for
     * review. Confirm finishes the activity and cancel dismisses the dialog. Without a started
     * flow it finishes straight away.
     */
    private void confirmExit() {
        if (permissionFlow) {
            confirmDialog = LYHDialog.showCustomConfirmDialog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    }, "您确定要放弃提交审核吗", "确定", "点错了",
                    false, -1);
        } else {
            finish();
        }
    }


    /**
     * This request takes its head from FunctionUtil.getHead, while the other requests here use
     * getRequestHead.
     */
    private void requestUserInfo() {
        LYHGetUserInfoRequest request = new LYHGetUserInfoRequest();
        request.head = FunctionUtil.getHead(this);
        postUserInfoRequest(request);
    }

    private void postUserInfoRequest(LYHGetUserInfoRequest request) {
        LogUtils.d("GetUserInfoRequest", JSON.toJSONString(request));
        // Only state code 0 is parsed. userInfo is replaced before the ack check, so a response
        // with another ack still overwrites the in-memory profile. Only ack 0 stores it in
        // preferences and refreshes the screen.
        HttpsRequestUtils.postJson(WaitVerifyActivity.this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int stateCode, String response, JSONObject json) {
                if (stateCode == 0) {
                    final LYHGetUserInfoResponse result = JSON.parseObject(response, LYHGetUserInfoResponse.class);
                    LogUtils.d("GetUserInfoRequest", JSON.toJSONString(result));

                    userInfo = result;
                    if (result != null && result.responseStatus.ack == 0) {
                        MyPreference.storeUserData(userInfo);
                        refreshVerifyStatus();
                    } else if (result != null && 1 == result.responseStatus.ack && 12 == result.responseStatus.errorcode) {
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }

    /**
     * Fetches the config value for action type 1 and uses the first entry if it is not blank. When
     * isMNC is true and CALL_PHONE is held, it dials with ACTION_CALL. If the permission is
     * missing, it requests it under PERMISSION_REQUEST_CODE, but onRequestPermissionsResult has no
     * CALL_PHONE branch, so the user taps again after granting. When isMNC is false, a missing
     * permission shows a toast and opens settings through FunctionUtil.goToSetting.
     */
    private void callCustomerService() {
        LYHGetConfigDataRequest servicePhoneRequest = new LYHGetConfigDataRequest();
        servicePhoneRequest.head = FunctionUtil.getRequestHead(this);
        servicePhoneRequest.actionType = 1;//1:获取服务电话
        LogUtils.d("GetConfigDataRequest", JSON.toJSONString(servicePhoneRequest));
        OkHttpUtils.postString()
                .url(AppConfig.requestUrl + servicePhoneRequest.path)
                .mediaType(MediaType.parse("application/json"))
                .content(JSON.toJSONString(servicePhoneRequest))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String result, int id) {
                        LYHGetConfigDataResponse response = JSON.parseObject(result, LYHGetConfigDataResponse.class);
                        if (response.responseStatus.ack == 0 && response.value != null) {
                            if (response.value.size() > 0) {
                                final String customerServicePhone = response.value.get(0);
                                if (customerServicePhone.trim().length() != 0) {
                                    if (PermissionUtils2.isMNC()) {
                                        if (PermissionUtils2.hasSelfPermission(WaitVerifyActivity.this, new String[]{Manifest.permission.CALL_PHONE})) {//已经获取了权限
                                            Intent intent = new Intent(Intent.ACTION_CALL);
                                            Uri data = Uri.parse("tel:" + customerServicePhone);
                                            intent.setData(data);
                                            // Both permission checks must pass before ACTION_CALL
                                            // is started.
                                            if (ActivityCompat.checkSelfPermission(WaitVerifyActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                                startActivity(intent);
                                            }
                                        } else {
                                            if (shouldShowRequestPermissionRationale(
                                                    Manifest.permission.CALL_PHONE)) {
                                            }
                                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CODE);
                                        }
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        Uri data = Uri.parse("tel:" + customerServicePhone);
                                        intent.setData(data);
                                        // Here the settings screen opens instead of a permission
                                        // request, and any exception from goToSetting is only
                                        // printed.
                                        if (ActivityCompat.checkSelfPermission(WaitVerifyActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            Toast.makeText(WaitVerifyActivity.this, "请打开通话权限,然后联系客服", Toast.LENGTH_SHORT).show();
                                            try {
                                                FunctionUtil.goToSetting(WaitVerifyActivity.this);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            startActivity(intent);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }
}
