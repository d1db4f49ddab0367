/*
 * Shows the signed-in user's certification status and lets them attach an ID photo and upload it
 * to the server. initView binds the views, sets up empty request state and then starts two
 * requests: one fetches ID cards uploaded earlier, and the other fetches user info, which
 * applyUserInfo turns into status texts and profile rows. Picking a photo runs from onClick
 * through checkCameraPermission and openImageSelector to onActivityResult, which records the
 * chosen file in picturePath and the slot in pickType. When getQiNiuUpLoadTokenRequest is called,
 * it gets a token, uploadToQiniu sends the file to Qiniu, and uploadIDCardsRequest then posts the
 * card list. The fields idCards, idCardItem, pickType and picturePath carry state between these
 * steps, and EventBus handlers can change the hospital text, replace the card list or close the
 * screen.
 */
package com.zalralio.h_doctor.ui;

import android.Manifest;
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
 * Screen behind the certification entry. It extends SimpleBaseActivity, which supplies titleView
 * and actionView, and registers itself as the click listener for several views.
 */
@SuppressWarnings("unused")
public class CertifyHintActivity extends SimpleBaseActivity {
    /**
     * REQUEST_GALLERY and REQUEST_PICK_IMAGE are result codes handled in onActivityResult. The
     * selector opened in this class uses code 11 instead.
     */
    private static final int REQUEST_GALLERY = 3;
    private static final int REQUEST_PICK_IMAGE = 2;
    /**
     * Used both to request camera and storage permissions and, because its value is 1, it also
     * matches the code used for the call permission request in callCustomerService.
     */
    private static final int REQUEST_PERMISSIONS = 0x01;
    private ImageView verificationImage;
    private LinearLayout passLayout;
    private FrameLayout nameLayout;
    private FrameLayout hospitalLayout;
    private FrameLayout emailLayout;
    private FrameLayout deptLayout;
    private FrameLayout typeLayout;
    private Button commitButton;
    private Intent settingsIntent;
    /**
     * Paths returned by the multi-image selector. Only the first entry is ever read.
     */
    private ArrayList<String> selectedPaths;
    private AlertDialog confirmDialog;
    private String picturePath;
    private FrameLayout titleLayout;
    private TextView titleText;
    private TextView hospitalText;
    private TextView emailText;
    private TextView nameText;
    private TextView deptText;
    private TextView addDocLicenceText;

    private Bitmap bitmap;// 解码后待显示和保存的图片

    private static final int REQUEST_TAKE_PHOTO = 5;
    private static final String PACKAGE_SCHEME = "package";
    /**
     * Set once any image has been decoded or selected. Nothing in this class reads it back.
     */
    private boolean hasImage = false;
    /**
     * Path that onActivityResult decodes for a REQUEST_TAKE_PHOTO result. It is built when the
     * activity instance is created.
     */
    File tempFile = new File(Environment.getExternalStorageDirectory().getPath() + "/temp.jpg");
    private TextView docQualificationText;
    private ImageView docQualificationImage;
    private FrameLayout floatViewLayout;
    private ImageView idImage;
    private TextView hintOneView;
    private TextView hintTwoView;
    private FrameLayout doctorVerifyLayout;
    private TextView verifyText;
    /**
     * Card filled in after a Qiniu upload succeeds. It is posted on EventBus and appended to
     * idCards before the card list is sent.
     */
    LYHIdCardItem idCardItem;
    /**
     * Which upload slot the pending photo belongs to: 1 verification, 2 doctor licence, 3
     * qualification, 4 student ID. Only slot 1 gets a thumbnail in the result handlers.
     */
    private int pickType;
    private TextView extraText;
    public String department;
    public String email;
    private LYHGetUserInfoResponse userInfo;
    public String hospital;
    private FrameLayout floatMaskLayout;
    private ImageView idPreviewImage;
    private Button backButton;
    /**
     * Card list sent to the server. It is replaced by the downloaded list, cleared when a new
     * image is picked, and reset to a single item by the LYHIdCardItem event.
     */
    public List<LYHIdCardItem> idCards;
    private LoadingDialog loadingDialog;
    /**
     * When this equals 2 after a successful card upload, the subscribe screen is opened.
     */
    int afterUploadAction;
    private TextView companyTitleText;
    private TextView deptTitleText;
    private LinearLayout noLayout;
    private TextView contactUsText;
    /**
     * Request reused across uploads. Its name, if set, is copied onto the card, and its idCards is
     * pointed at the shared list.
     */
    private LYHUploadIDCardsRequest uploadRequest;
    public String name;
    /**
     * Certification level from user info, defaulting to 1 when the server sends none. It stays 0
     * until user info arrives, and it drives both the status texts and what the commit button
     * does.
     */
    private int userLevel;
    public int gender;
    /**
     * Set as soon as the user starts adding a photo, so that leaving the screen asks for
     * confirmation first.
     */
    private boolean hasUnsavedChanges = false;
    private ImageView studentIdImage;
    private TextView studentIdText;
    private ImageView addDocLicenceImage;
    public String title;

    /**
     * Must run after setContentView, otherwise findViewById returns null. It registers this
     * activity as the click listener for the commit and back buttons, the contact text and the
     * float mask.
     */
    private void bindViews() {
        passLayout = (LinearLayout) findViewById(R.id.ll_yes);

        hintOneView = (TextView) findViewById(R.id.tv_hint_one);
        hintTwoView = (TextView) findViewById(R.id.tv_hint_two);

        doctorVerifyLayout = (FrameLayout) findViewById(R.id.fl_doctor_verify);
        verifyText = (TextView) findViewById(R.id.tv_verify);
        nameLayout = (FrameLayout) findViewById(R.id.fl_name);
        nameText = (TextView) findViewById(R.id.tv_name);

        hospitalLayout = (FrameLayout) findViewById(R.id.fl_hospital);
        companyTitleText = (TextView) findViewById(R.id.tv_company_title);
        hospitalText = (TextView) findViewById(R.id.tv_hospital);
        deptLayout = (FrameLayout) findViewById(R.id.fl_dept);

        deptTitleText = (TextView) findViewById(R.id.tv_dept_title);
        deptText = (TextView) findViewById(R.id.tv_dept);
        titleLayout = (FrameLayout) findViewById(R.id.fl_title);
        titleText = (TextView) findViewById(R.id.tv_tilte);
        emailLayout = (FrameLayout) findViewById(R.id.fl_email);
        emailText = (TextView) findViewById(R.id.tv_email);

        verificationImage = (ImageView) findViewById(R.id.im_add_verification);

        addDocLicenceText = (TextView) findViewById(R.id.tv_add_doc_licence);
        addDocLicenceImage = (ImageView) findViewById(R.id.im_add_doc_licence);
        docQualificationText = (TextView) findViewById(R.id.tv_doc_qualification);
        docQualificationImage = (ImageView) findViewById(R.id.im_doc_qualification);
        studentIdText = (TextView) findViewById(R.id.tv_student_id);
        studentIdImage = (ImageView) findViewById(R.id.im_student_id);

        noLayout = (LinearLayout) findViewById(R.id.ll_no);
        contactUsText = (TextView) findViewById(R.id.tv_contact_us);

        commitButton = (Button) findViewById(R.id.btn_commit);

        floatViewLayout = (FrameLayout) findViewById(R.id.fl_float_view);
        idImage = (ImageView) findViewById(R.id.im_id);
        backButton = (Button) findViewById(R.id.btn_back);
        typeText = (TextView) findViewById(R.id.tv_type);
        // nameLayout was already bound above. Binding it again yields the same view.
        nameLayout = (FrameLayout) findViewById(R.id.fl_name);

        commitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        contactUsText.setOnClickListener(this);

        // floatMaskLayout and floatViewLayout refer to the same fl_float_view view, and
        // idPreviewImage and idImage both refer to im_id. onClick uses the second name of each
        // pair.
        verificationImage = (ImageView) findViewById(R.id.im_add_verification);
        floatMaskLayout = (FrameLayout) findViewById(R.id.fl_float_view);
        floatMaskLayout.setOnClickListener(this);
        idPreviewImage = (ImageView) findViewById(R.id.im_id);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (permissions[i].equals(Manifest.permission.CAMERA)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtils.i("permission", "permission accessed");
                    } else {

                        LogUtils.i("permission", "CAMERA permission was NOT granted.");
                        Toast.makeText(CertifyHintActivity.this, "授权失败,拍照功能可能会受到影响", Toast.LENGTH_SHORT).show();
                        // A denied camera permission sends the user to this app's details page in
                        // system settings.
                        openAppSettings();
                    }
                }
                if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtils.i("permission", "permission accessed");
                    } else {
                        LogUtils.i("permission", "read permission was NOT granted.");
                        Toast.makeText(CertifyHintActivity.this, "授权失败,读取缓存文件可能受到影响", Toast.LENGTH_SHORT).show();
                        // Builds the same app-details settings intent as openAppSettings, but
                        // inline.
                        settingsIntent = new Intent();
                        settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts(PACKAGE_SCHEME, "net.milazo.app", null);
                        settingsIntent.setData(uri);
                        startActivity(settingsIntent);
                    }
                }
                // READ_PHONE_STATE is not requested anywhere in this class. If it shows up in a
                // result, a denial only shows a toast.
                if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtils.i("permission", "permission accessed");
                    } else {
                        LogUtils.i("permission", "write permission was NOT granted.");
                        Toast.makeText(CertifyHintActivity.this, "授权失败,缓存服务可能受到影响", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Opens the system app-details page for the package string passed to Uri.fromParts. It also
     * stores the intent in settingsIntent.
     */
    private void openAppSettings() {
        settingsIntent = new Intent();
        settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts(PACKAGE_SCHEME, "net.milazo.app", null);
        settingsIntent.setData(uri);
        startActivity(settingsIntent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        titleView.setText("我的认证");
        actionView.setText("认证特权");
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsIntent = new Intent(CertifyHintActivity.this, VerifyPrivilegeActivity.class);
                startActivity(settingsIntent);
            }
        });
        // Hides the base layout's back and share icons, so leaving the screen goes through
        // onBackPressed or the menu home item.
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
        idCardItem = new LYHIdCardItem();
        idCards = new ArrayList<>();
        Intent intent = getIntent();
        // An optional hint1 extra sets the first hint and the button label. applyUserInfo
        // overwrites both once user info arrives with a known level.
        if (intent.hasExtra("hint1")) {
            String hint1 = intent.getStringExtra("hint1");
            hintOneView.setText("" + hint1);
            commitButton.setText("认证");
        }

        // Both requests run asynchronously and their callbacks can arrive in either order. The
        // card download sets the thumbnail, and the user-info response fills the text rows.
        this.downloadIDCardsRequest();
        requestUserInfo();
    }

    /**
     * Does nothing when userType is null. It first picks status texts and layout visibility from
     * the level, then fills the profile rows from the first company or education record according
     * to the user type. Levels and types outside the listed cases leave the views as they are. It
     * expects basic and professional to be non-null when userType is set.
     */
    private void applyUserInfo() {
        if (userInfo.userType != null) {
            int type = userInfo.userType;
            // Example: level null gives 1, so the button reads 开始认证, the not-certified layout
            // shows and the certified layout hides.
            userLevel = (userInfo.basic.level == null) ? 1 : userInfo.basic.level;
            LogUtils.d("userInfoResponselevel", "" + userLevel);
            switch (userLevel) {
                case 3:
                    commitButton.setText("重新认证");
                    noLayout.setVisibility(View.GONE);
                    passLayout.setVisibility(View.VISIBLE);
                    hintOneView.setText("您的认证申请被拒,请修改资料后重新提交认证");
                    hintTwoView.setText("请您根据我们发出的站内消息或手机短信反馈来检查和修改认证资料,重新提交审核。");
                    backButton.setVisibility(View.GONE);
                    break;
                case 1:
                    LogUtils.d("userInfoResponselevel", "" + userLevel);
                    commitButton.setText("开始认证");
                    noLayout.setVisibility(View.VISIBLE);
                    passLayout.setVisibility(View.GONE);
                    hintOneView.setText("欢迎来到实名认证,通过认证的用户可以拥有更高的权限,");
                    hintTwoView.setText("欢迎来到实名认证,通过认证的用户可以拥有更高的权限,观看高级精华内容,使用更多功能。\n\n目前提供认证的用户身份有:医务工作者,医学上,科研教育人员和企业人员。");
                    break;
                case 2:
                    commitButton.setText("重新认证");
                    noLayout.setVisibility(View.GONE);
                    passLayout.setVisibility(View.VISIBLE);
                    hintOneView.setText("您已通过认证,拥有相应权限");
                    hintTwoView.setText("恭喜您通过我们的认证,感谢您的配合。\n如果认证信息需要修改,请重新认证。");

                    break;

                // Level 4 means the submission is under review. The button is hidden, so the
                // finish action for level 4 in onClick cannot be reached by tapping it.
                case 4:
                    commitButton.setText("返回");
                    commitButton.setVisibility(View.GONE);
                    noLayout.setVisibility(View.GONE);
                    passLayout.setVisibility(View.VISIBLE);
                    hintOneView.setText("资料提交成功正在审核中");
                    hintTwoView.setText("您的认证资料已经提交成功,我们会在3个工作日内完成审核,请留意您的站内信和手机短信通知。");
                    break;
            }
            switch (userInfo.userType) {
                case 1:
                    typeText.setText("医务工作者");
                    companyTitleText.setText("所在医院");
                    deptTitleText.setText("所在科室");
                    // Only the first company is shown. If the list is null or empty, the rows keep
                    // their layout defaults.
                    if (userInfo.userType == 1 && userInfo.professional.companies != null && userInfo.professional.companies.size() > 0) {
                        int medTitleId = userInfo.professional.companies.get(0).medTitleId;
                        title = userInfo.professional.companies.get(0).deptTitle;
                        hospital = userInfo.professional.companies.get(0).companyName;
                        department = userInfo.professional.companies.get(0).deptName;
                        String deptName = "未选择";
                        // 科室 id 与名称对照表
                        JSONArray deptiJsonArray = JSON.parseArray("[{\"id\":1, \"name\":\"\u80bf\u7624\u79d1\"}, {\"id\":2, \"name\":\"\u80bf\u7624\u5185\u79d1\"} , {\"id\":3, \"name\":\"\u80bf\u7624\u5916\u79d1\"}, {\"id\":4, \"name\":\"\u80f8\u5916\u79d1\"}, {\"id\":5, \"name\":\"\u809b\u80a0\u5916\u79d1\"}, {\"id\":6, \"name\":\"\u4e73\u817a\u5916\u79d1\"}, {\"id\":7, \"name\":\"\u653e\u7597\u79d1\"}, {\"id\":8, \"name\":\"\u5934\u9888\u5916\u79d1\"}, {\"id\":9, \"name\":\"\u5987\u7624\u79d1\"}, {\"id\":10, \"name\":\"\u75c5\u7406\u79d1\"},{\"id\":11, \"name\":\"\u68c0\u9a8c\u79d1\"},{\"id\":12, \"name\":\"\u8840\u6db2\u80bf\u7624\u79d1\"},{\"id\":13, \"name\":\"\u5916\u79d1\"},{\"id\":14, \"name\":\"\u5185\u79d1\"},{\"id\":15, \"name\":\"\u547c\u5438\u79d1\"},{\"id\":16, \"name\":\"\u6d88\u5316\u79d1\"},{\"id\":17, \"name\":\"\u4e94\u5b98\u79d1\"},{\"id\":18, \"name\":\"\u5176\u4ed6\"}]");
                        for (int i = 0; i < deptiJsonArray.size(); i++) {
                            // Both sides are compared via intValue, so a null id in the table or a
                            // null deptId throws instead of being skipped.
                            if (deptiJsonArray.getJSONObject(i).getInteger("id").intValue()
                                    == userInfo.professional.companies.get(0).deptId.intValue()) {
                                deptName = deptiJsonArray.getJSONObject(i).getString("name");
                            }
                        }
                        String TitleName = "未选择";
                        // Title names come from a shared constant table and are matched on
                        // medTitleId with getIntValue, which reads a missing id as 0.
                        JSONArray titleJsonArray = JSON.parseArray(NormalConstant.Doctor_Title_Json);
                        for (int i = 0; i < titleJsonArray.size(); i++) {
                            if (titleJsonArray.getJSONObject(i).getIntValue("id")
                                    == userInfo.professional.companies.get(0).medTitleId) {
                                TitleName = titleJsonArray.getJSONObject(i).getString("name");
                            }
                        }
                        titleText.setText(TitleName);
                        hospitalText.setText(StringUtils.isEmpty(userInfo.professional
                                .companies.get(0).companyName) ? "未填写" : userInfo.professional
                                .companies.get(0).companyName);
                        // deptName starts as a non-empty default, so 未填写 appears only when a
                        // matched table name is itself empty.
                        deptText.setText(StringUtils.isEmpty(deptName) ? "未填写" : deptName);
                        if (userInfo.basic != null) {
                            name = userInfo.basic.realName;
                            if (!StringUtils.isEmpty(name)) {
                                nameText.setText(name);
                            }
                        }
                    }
                    break;
                case 2:
                    typeText.setText("企业人士");
                    companyTitleText.setText("所在单位");
                    deptTitleText.setText("所在部门");
                    if (userInfo.userType == 2 && userInfo.professional.companies != null && userInfo.professional.companies.size() > 0) {

                        int medTitleId = userInfo.professional.companies.get(0).medTitleId;
                        title = userInfo.professional.companies.get(0).deptTitle;
                        hospital = userInfo.professional.companies.get(0).companyName;
                        department = userInfo.professional.companies.get(0).deptName;
                        String deptName = "未选择";
                        // 企业部门 id 与名称对照表
                        JSONArray deptiJsonArray = JSON.parseArray("[{\"id\":0, \"name\":\"\u672a\u9009\u62e9\"}, {\"id\":1, \"name\":\"\u533b\u5b66\u90e8\"}, {\"id\":2, \"name\":\"\u5e02\u573a\u90e8\"}, {\"id\":3, \"name\":\"\u9500\u552e\u90e8\"},{\"id\":4, \"name\":\"\u5176\u4ed6\"}]");
                        for (int i = 0; i < deptiJsonArray.size(); i++) {
                            if (deptiJsonArray.getJSONObject(i).getInteger("id").intValue()
                                    == userInfo.professional.companies.get(0).deptId.intValue()) {
                                deptName = deptiJsonArray.getJSONObject(i).getString("name");
                            }
                        }
                        String TitleName = "未选择";
                        // 企业职位 id 与名称对照表
                        JSONArray titleJsonArray = JSON.parseArray("[{\"id\":0, \"name\":\"\u672a\u9009\u62e9\"}, {\"id\":1, \"name\":\"\u603b\u76d1\"}, {\"id\":2, \"name\":\"\u7ecf\u7406\"}, {\"id\":3, \"name\":\"\u804c\u5458\"}]");
                        for (int i = 0; i < titleJsonArray.size(); i++) {
                            if (titleJsonArray.getJSONObject(i).getIntValue("id")
                                    == userInfo.professional.companies.get(0).medTitleId) {
                                TitleName = titleJsonArray.getJSONObject(i).getString("name");
                            }
                        }
                        titleText.setText(TitleName);
                        hospitalText.setText(StringUtils.isEmpty(userInfo.professional.companies.get(0).companyName) ? "未填写" : userInfo.professional.companies.get(0).companyName);
                        deptText.setText(StringUtils.isEmpty(deptName) ? "未填写" : deptName);
                        if (userInfo.basic != null) {
                            name = userInfo.basic.realName;
                            if (!StringUtils.isEmpty(name)) {
                                nameText.setText(name);
                            }
                        }
                    }
                    break;
                case 3:
                    typeText.setText("患者及家属");
                    break;
                case 4:
                    typeText.setText("其他");
                    break;
                // Students have no title row. School and major come from the first education
                // record, and the company-based medTitleId is computed but not shown.
                case 5:
                    typeText.setText("在校学生");
                    companyTitleText.setText("所在学校");
                    deptTitleText.setText("所在专业");
                    titleLayout.setVisibility(View.GONE);

                    if (userInfo.professional.educations != null && userInfo.professional
                            .educations.size() > 0) {
                        int medTitleId = (userInfo.professional.companies != null && userInfo.professional.companies.size() > 0)
                                ? userInfo.professional.companies.get(0).medTitleId : 0;
                        hospital = userInfo.professional.educations.get(0).universityName;
                        department = userInfo.professional.educations.get(0).majorName;
                        hospitalText.setText(StringUtils.isEmpty(hospital) ? "未填写" : hospital);
                        deptText.setText(StringUtils.isEmpty(department) ? "未填写" : department);
                        if (userInfo.basic != null) {
                            name = userInfo.basic.realName;
                            if (!StringUtils.isEmpty(name)) {
                                nameText.setText(name);
                            }
                        }
                    }
                    break;
                // Type 6 shows the raw deptTitle and deptName strings directly instead of looking
                // ids up in a table.
                case 6:
                    typeText.setText("企业人员");
                    companyTitleText.setText("所在单位");
                    deptTitleText.setText("所在部门");
                    if (userInfo.professional.companies != null && userInfo.professional.companies.size() > 0) {

                        int medTitleId = userInfo.professional.companies.get(0).medTitleId;
                        title = userInfo.professional.companies.get(0).deptTitle;
                        hospital = userInfo.professional.companies.get(0).companyName;
                        department = userInfo.professional.companies.get(0).deptName;
                        titleText.setText(title);
                        hospitalText.setText(StringUtils.isEmpty(hospital) ? "未填写" : hospital);
                        deptText.setText(StringUtils.isEmpty(department) ? "未填写" : department);
                        if (userInfo.basic != null) {
                            name = userInfo.basic.realName;
                            if (!StringUtils.isEmpty(name)) {
                                nameText.setText(name);
                            }
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Shown 1-based in the upload progress text, and reset to 0 when a Qiniu upload fails.
     */
    int uploadIndex = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_add_verification:
                pickType = 1;
                checkCameraPermission();
                break;
            case R.id.tv_add_doc_licence:
                floatMaskLayout.setVisibility(View.VISIBLE);
                idPreviewImage.setImageResource(R.drawable.ic_doctor_licence);
                break;
            case R.id.im_add_doc_licence:
                pickType = 2;
                checkCameraPermission();
                break;

            case R.id.tv_doc_qualification:
                floatMaskLayout.setVisibility(View.VISIBLE);
                idPreviewImage.setImageResource(R.drawable.ic_qualification);
                break;
            case R.id.im_doc_qualification:
                pickType = 3;
                checkCameraPermission();
                break;

            case R.id.im_student_id:
                pickType = 4;
                checkCameraPermission();
                break;
            case R.id.tv_contact_us:
                callCustomerService();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_commit:
                // Levels 1 to 3 all open the identity-type chooser with from=user, and level 4
                // closes the screen. Before user info arrives userLevel is still 0, so a tap does
                // nothing.
                switch (userLevel) {
                    case 3:
                        Intent intent = new Intent(this, IdChooseActivity.class);
                        intent.putExtra("from", "user");
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(this, IdChooseActivity.class);
                        intent1.putExtra("from", "user");
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent0 = new Intent(this, IdChooseActivity.class);
                        intent0.putExtra("from", "user");
                        startActivity(intent0);
                        break;
                    case 4:
                        finish();
                        break;
                }
                break;
            case R.id.fl_float_view:
                floatMaskLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_add_verification:
                floatMaskLayout.setVisibility(View.VISIBLE);
                idPreviewImage.setImageResource(R.drawable.ic_enterprise_card);
                break;
        }
    }


    /**
     * Marks the screen as changed before checking anything, so even a denied attempt triggers the
     * exit confirmation. Without PermissionUtils2.isMNC() it asks PackageManager about camera and
     * then read access for a fixed package name and only shows toasts when either is missing.
     * Otherwise it requests camera, read and write storage together under REQUEST_PERMISSIONS.
     */
    private void checkCameraPermission() {
        hasUnsavedChanges = true;
        if (!PermissionUtils2.isMNC()) {
            PackageManager pm = getPackageManager();
            boolean hasCamera = (pm.checkPermission(
                    Manifest.permission.CAMERA,
                    "net.milazo.app") == PackageManager.PERMISSION_GRANTED);
            if (hasCamera) {
                boolean hasReadPermission = (pm.checkPermission(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        "net.milazo.app") != PackageManager.PERMISSION_GRANTED) ? false : true;
                if (hasReadPermission) {
                    openImageSelector();
                } else {
                    ToastUtils2.show(this, "请打开读取权限");
                }
            } else {
                ToastUtils2.show(this, "请打开拍照权限");
            }
        } else if (PermissionUtils2.isMNC()) {
            if (PermissionUtils2.hasSelfPermission(this,
                    new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                openImageSelector();
            } else {
                // The rationale toast is shown only when the system reports that a rationale
                // should be shown for camera. The request is sent either way.
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    Toast.makeText(this, "肿瘤医生需要开启相机服务", Toast.LENGTH_SHORT).show();
                }
                requestPermissions(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS);
            }
        }
    }

    /**
     * Starts the selector for a single image with a camera tile, under result code 11, which
     * onActivityResult handles.
     */
    private void openImageSelector() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 最大图片选择数量（int)
        intent.putExtra("max_select_count", 1);
        // 设置选择模式
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 11);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // Example: a 25-character name shows only its first 20 characters, while the field
                // keeps all 25 for the later upload and preferences. A name of exactly 20
                // characters shows in full.
                String name = data.getExtras().getString("result");
                if (name.length() >= 20) {
                    nameText.setText(name.substring(0, 20));
                }
                else {
                    nameText.setText(name);
                }
                this.name = name;
                break;
            case REQUEST_PICK_IMAGE:
                if (data != null) {
                    actionView.setTextColor(Color.WHITE);
                    hasImage = true;
                    // The gallery URI string is resolved to a file path before decoding. A failed
                    // decode yields null, which displayAndSaveBitmap ignores.
                    bitmap = BitmapFactory.decodeFile(getImagePath(data
                            .getData().toString()));
                    displayAndSaveBitmap(bitmap);
                }
                break;
            case REQUEST_TAKE_PHOTO:
                Uri uri = Uri.fromFile(tempFile);
                bitmap = BitmapFactory.decodeFile(uri.getPath());
                displayAndSaveBitmap(bitmap);
                break;
            case REQUEST_GALLERY:
                if (data != null) {
                    break;
                }
                // without data this result goes on to the selector result handling below
            case 11:
                // Only the first selected path is used. An empty or missing result returns early,
                // skipping super.onActivityResult.
                selectedPaths = data.getStringArrayListExtra("select_result");
                if (selectedPaths == null || selectedPaths.size() < 1) {
                    return;
                }
                picturePath = selectedPaths.get(0);
                // Clearing the list means the next card upload carries only the newly uploaded
                // card, not the ones downloaded earlier.
                idCards.clear();
                hasImage = true;
                switch (pickType) {
                    case 1:
                        // Loads a 55dp thumbnail into the verification slot. Other pickType values
                        // store the path without showing anything.
                        Glide.with(getApplicationContext())
                                .load(selectedPaths.get(0))
                                .override(DisplayUtils.dpToPx(55), DisplayUtils.dpToPx(55))
                                .into(verificationImage);
                        break;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Null bitmaps are skipped entirely. Otherwise the image is shown in slot 1 when pickType is 1
     * and then written to storage, which points picturePath at the saved copy.
     */
    private void displayAndSaveBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            hasImage = true;
            switch (pickType) {
                case 1:
                    verificationImage.setImageBitmap(bitmap);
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
     * Writes the bitmap as a JPEG at quality 100 into an id_verification folder under external
     * storage, creating the folder with mkdir if needed. The name is "lyh", then 13 digits from
     * the pattern (8 date digits, 2 seconds, 3 milliseconds), then ".jpg".
     */
    public void saveBitmap(Bitmap bm) throws IOException {
        FileOutputStream fOut = null;
        try {
            String sdStatus = Environment.getExternalStorageDirectory() + "/id_verification";
            File file = new File(sdStatus);
            if (!file.exists()) {
                file.mkdir();
            }
            String format = new SimpleDateFormat("yyyyMMddssSSS")
                    .format(new Date());
            String filename = "lyh" + format + ".jpg";
            File idPhotoFile = new File(sdStatus, filename);
            fOut = new FileOutputStream(idPhotoFile);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            // picturePath changes only after compression succeeds. Any exception is printed, and
            // the previous path is kept.
            picturePath = idPhotoFile.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fOut != null) {
                    fOut.close();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }


    /**
     * Reads the first row of the DATA column for the URI, or null when there is none.
     */
    private String getImagePath(String uri) {
        return ImageUtils.getPhoneImage(uri, this);
    }

    /**
     * Under EventBus's naming convention this runs on the main thread. A chosen hospital updates
     * both the row text and the field.
     */
    public void onEventMainThread(Hospital event) {

        hospitalText.setText(event.getName());
        hospital = event.getName();

    }

    /**
     * Replaces the whole card list with the single posted card.
     */
    public void onEventMainThread(LYHIdCardItem idCard) {
        idCards.clear();
        idCards.add(idCard);
    }

    /**
     * A verification event closes this screen.
     */
    public void onEventMainThread(VerifyEvent verifyEvent) {
        if (this != null) {
            finish();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts and ends the same analytics page name in onResume and onPause so visits are
        // paired.
        MobclickAgent.onPageStart("MyVerifyActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyVerifyActivity");
    }

    /**
     * Network errors are ignored silently. On ack 0 a non-empty server list replaces idCards, and
     * the first card's preview URL becomes the thumbnail, but only when its url is non-empty.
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
                        LYHDownloadIDCardsResponse responseBody = JSON.parseObject(response, LYHDownloadIDCardsResponse
                                .class);
                        if (responseBody.responseStatus.ack == 0) {
                            LogUtils.d("LYHDownloadIDCardsResponse", JSON.toJSONString(responseBody));
                            if (responseBody.idCards != null && responseBody
                                    .idCards.size() > 0) {
                                idCards = responseBody.idCards;
                                LYHIdCardItem idCardItem = idCards.get(0);
                                if (!StringUtils.isEmpty(idCardItem.url)) {
                                    Glide.with(getApplicationContext())
                                            .load(idCardItem.preUrl)
                                            .override(DisplayUtils.dpToPx(55), DisplayUtils.dpToPx(55))
                                            .into(verificationImage);
                                }

                            }
                        }
                        else if (responseBody.responseStatus.ack == 1 && responseBody.responseStatus.errorcode == 12) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                });

    }

    /**
     * Asks for an upload token with fixed number, picture type and topic values. On ack 0 it shows
     * the loading dialog and starts the upload with the returned token and key. That dialog is
     * later dismissed by uploadToQiniu or uploadIDCardsRequest.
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
                        LYHGetQiNiuUpLoadTokenResponse uploadTokenResponse = JSON.parseObject(
                                response, LYHGetQiNiuUpLoadTokenResponse.class);
                        if (uploadTokenResponse.responseStatus.ack == 0) {
                            loadingDialog.show();
                            uploadToQiniu(uploadTokenResponse.token, uploadTokenResponse
                                    .qiniuKey, 0);
                        }
                        else if (uploadTokenResponse.responseStatus
                                .ack == 1 && uploadTokenResponse.responseStatus.errorcode == 12) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                });
    }

    /**
     * Uploads the file at picturePath to Qiniu under the server-issued key. On success it fills
     * idCardItem, records the last action and path in preferences and then sends the card list. On
     * failure it resets the counter, hides the dialog and shows a toast. The cancellation signal
     * always returns false, so an upload is never cancelled from here.
     */
    private void uploadToQiniu(String token, String qiniuKey, final int i) {

        UploadManager uploadManager = new UploadManager();
        uploadManager.put(picturePath, qiniuKey, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String s, ResponseInfo responseInfo, JSONObject
                            jsonObject) {
                        LogUtils.d("qiniu", s + ",\r\n " + responseInfo + ",\r\n " +
                                jsonObject);
                        if (responseInfo.isOK()) {
                            // The stored url is the qiniuKey field of the upload response body,
                            // not the key passed in.
                            idCardItem.url = jsonObject.optString("qiniuKey");
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            idCardItem.picType = pickType;
                            EventBus.getDefault().post(idCardItem);
                            MyPreference.setString("lastAction", pickType + "");
                            MyPreference.setString("lastPicPath", picturePath);
                            uploadIDCardsRequest();

                        } else {
                            uploadIndex = 0;
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            ToastUtils2.show(CertifyHintActivity.this, "上传失败");
                        }

                    }
                }, new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {
                                LogUtils.d("qiniu", key + ": " + percent);

                                // percent runs from 0 to 1 and is truncated to a whole number.
                                // Example: 0.427 with uploadIndex 0 gives 正在上传第1张 42%.
                                loadingDialog.setText("正在上传第" + (uploadIndex + 1) + "张 " + (int) (percent *
                                        100) + "%");

                            }
                        }, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        return false;
                    }
                }));

    }


    /**
     * Appends the current idCardItem to idCards and sends that same list object as
     * uploadRequest.idCards. Example: right after a new pick, idCards was cleared, so the request
     * holds one card, and if no pick happened, downloaded cards are sent along with it. On ack 0
     * it caches the name and the request, posts UserInfoEvent and opens the subscribe screen when
     * afterUploadAction is 2.
     */
    public void uploadIDCardsRequest() {
        if (!StringUtils.isEmpty(uploadRequest.name)) {
            idCardItem.name = uploadRequest.name;
        }
        idCards.add(idCardItem);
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
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        ToastUtils2.show(CertifyHintActivity.this, "上传失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog is dismissed before parsing, so it closes whatever the server
                        // answers.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        LYHUploadIDCardsResponse idCardsResponse = JSON.parseObject(response,
                                LYHUploadIDCardsResponse.class);
                        if (idCardsResponse.responseStatus.ack == 0) {
                            ToastUtils2.show(CertifyHintActivity.this, "上传成功");
                            MyPreference.setString("reallyName", name);
                            MyPreference.storeVerification(uploadRequest);
                            EventBus.getDefault().post(new UserInfoEvent());
                            if (2 == afterUploadAction) {
                                settingsIntent = new Intent(CertifyHintActivity.this,
                                        SubscribeActivity.class);
                                settingsIntent.putExtra("type", 1);
                                startActivity(settingsIntent);
                            }

                        } else if (idCardsResponse.responseStatus.ack == 1 && idCardsResponse.responseStatus.errorcode == 12) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }

                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                confirmExit();
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Asks for confirmation only after a photo flow has started. Confirming finishes the activity,
     * and the other button only dismisses the dialog.
     */
    private void confirmExit() {
        if (hasUnsavedChanges) {
            confirmDialog = LYHDialog.showCustomConfirmDialog(this
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    }
                    , "您确定要放弃提交审核吗", "确定", "点错了", false, -1);
        } else {
            finish();
        }
    }


    private void requestUserInfo() {
        LYHGetUserInfoRequest request = new LYHGetUserInfoRequest();
        // Uses FunctionUtil.getHead, while the other requests in this class use getRequestHead.
        request.head = FunctionUtil.getHead(this);
        postUserInfoRequest(request);
    }

    private void postUserInfoRequest(LYHGetUserInfoRequest request) {
        LogUtils.d("MyVerrifyGetUserInfoRequest", JSON.toJSONString(request));

        // userInfo is replaced before the body status is checked, so a failed response still
        // overwrites the cached object. Preferences are updated and the views refreshed only when
        // the body ack is also 0.
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int ack, String response, JSONObject jsonObject) {
                if (ack == 0) {
                    LYHGetUserInfoResponse responseBody = JSON.parseObject(response,
                            LYHGetUserInfoResponse.class);
                    userInfo = responseBody;
                    LogUtils.d("MyVerrifyGetUserInfoRequest",
                            JSON.toJSONString(responseBody));
                    if (responseBody != null && responseBody.responseStatus.ack == 0) {
                        MyPreference.storeUserData(userInfo);
                        applyUserInfo();
                    } else if (responseBody != null && 1 == responseBody.responseStatus.ack && 12 ==
                            responseBody.responseStatus.errorcode) {
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }
    /**
     * Bound in bindViews and set in applyUserInfo according to the user type.
     */
    private TextView typeText;

    /**
     * Fetches config values with action type 1 and treats the first value as a phone number,
     * returning early on blanks. Without PermissionUtils2.isMNC() it calls the number directly if
     * CALL_PHONE is granted and otherwise sends the user to settings. With it, a missing
     * permission is requested under code 1, which equals REQUEST_PERMISSIONS. That result reaches
     * onRequestPermissionsResult, where no branch handles CALL_PHONE, so the call has to be
     * started again by tapping.
     */
    private void callCustomerService() {

        LYHGetConfigDataRequest request = new LYHGetConfigDataRequest();
        request.head = FunctionUtil.getRequestHead(this);
        request.actionType = 1;

        LogUtils.d("GetConfigDataRequest", JSON.toJSONString(request));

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

                        final LYHGetConfigDataResponse responseBody = JSON.parseObject(response,
                                LYHGetConfigDataResponse.class);
                        if (responseBody.responseStatus.ack == 0 && responseBody
                                .value != null && responseBody
                                .value.size() > 0) {
                            String phone = responseBody.value.get(0);
                            if (phone.trim().length() == 0) {
                                return;
                            } else {

                                if (!PermissionUtils2.isMNC()) {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    // ACTION_CALL dials immediately rather than just opening the
                                    // dialer, which is why CALL_PHONE is checked first.
                                    intent.setData(Uri.parse("tel:"+phone));
                                    if (ActivityCompat.checkSelfPermission(CertifyHintActivity
                                            .this,
                                            Manifest.permission.CALL_PHONE) != PackageManager
                                            .PERMISSION_GRANTED) {
                                        Toast.makeText(CertifyHintActivity.this,
                                                "请打开通话权限,然后联系客服", Toast.LENGTH_SHORT).show();

                                        try {
                                            FunctionUtil.goToSetting(CertifyHintActivity.this);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    } else {
                                        startActivity(intent);
                                    }

                                } else if (PermissionUtils2.isMNC()) {
                                    if (PermissionUtils2.hasSelfPermission(CertifyHintActivity.this,
                                            new String[]{Manifest.permission.CALL_PHONE})) {
                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        intent.setData(Uri.parse("tel:"+phone));
                                        // Checks the same permission a second time through
                                        // ActivityCompat right before starting the call.
                                        if (ActivityCompat.checkSelfPermission(CertifyHintActivity.this,
                                                Manifest.permission.CALL_PHONE) !=
                                                PackageManager.PERMISSION_GRANTED) {
                                            return;
                                        }
                                        startActivity(intent);
                                    } else {
                                        //如果用户不同意，向用户展示该权限作用
                                        if (shouldShowRequestPermissionRationale(
                                                Manifest.permission.CALL_PHONE)) {

                                        }
                                        requestPermissions(new String[]{Manifest.permission
                                                .CALL_PHONE}, 1);
                                    }
                                }
                            }
                        }
                    }
                });

    }

}
