/*
 * Shows the signed-in user's profile, lets the user edit it, and saves it back to the server.
 * initViews binds the views, reads the stored profile into cachedUserInfo and starts loadUserInfo,
 * whose reply sets currentUserInfo, shows the verification state, calls updateViewsForType to pick
 * the sections for the user type, and calls fillUserInfo to fill texts and id fields. Edits arrive
 * through dialogs, through child screens whose results pass through onActivityResult and
 * handlePickerResult, and through EventBus handlers, and all of them write into shared text views
 * and id fields. saveUserInfo reads those fields back, checks the required ones for the user type
 * and posts a single save request. A new avatar goes through a permission check, a camera or album
 * pick, a UCrop square crop, a Qiniu upload and then a head-portrait request.
 */
package com.zalralio.h_doctor.ui.mine;

import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.util.DateUtil;
import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.AddSelfHospitalEvent;
import com.zalralio.h_doctor.bean.AreaChooseBean;
import com.zalralio.h_doctor.bean.AvatarChangedEvent;
import com.zalralio.h_doctor.bean.ChooseCompany;
import com.zalralio.h_doctor.bean.DiseaseSelectBean;
import com.zalralio.h_doctor.bean.DoctorInfoRefreshEvent;
import com.zalralio.h_doctor.bean.SchoolEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.UpdateUserInfoEvent;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.bean.VerifyEvent;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.db.Hospital;
import com.zalralio.h_doctor.dialog.AreaBottomUpDialog;
import com.zalralio.h_doctor.dialog.YearPickerDialog;
import com.zalralio.h_doctor.matisse.GifSizeFilter;
import com.zalralio.h_doctor.matisse.Matisse;
import com.zalralio.h_doctor.matisse.MimeType;
import com.zalralio.h_doctor.matisse.engine.impl.GlideImageEngine;
import com.zalralio.h_doctor.models.LYHCompanyInfo;
import com.zalralio.h_doctor.models.LYHEducationInfo;
import com.zalralio.h_doctor.models.LYHGetEnterpListRequest;
import com.zalralio.h_doctor.models.LYHGetEnterpListResponse;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenRequest;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenResponse;
import com.zalralio.h_doctor.models.LYHGetUserInfoRequest;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHProfessionInfo;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHResponse;
import com.zalralio.h_doctor.models.LYHSetUserInfoRequest;
import com.zalralio.h_doctor.models.LYHSetUserTumorAreaRequest;
import com.zalralio.h_doctor.models.LYHSilenceLoginRequest;
import com.zalralio.h_doctor.models.LYHSilenceLoginResponse;
import com.zalralio.h_doctor.models.LYHUpdateUserTypeRequest;
import com.zalralio.h_doctor.models.LYHUpdateUserTypeResponse;
import com.zalralio.h_doctor.models.LYHUploadHeadPortraitRequest;
import com.zalralio.h_doctor.models.LYHUploadHeadPortraitResponse;
import com.zalralio.h_doctor.models.LYHUserBasicInfo;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.ui.MyVerifyActivity;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.Util;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.PermissionUtils2;
import com.zalralio.h_doctor.util.SharedPreferencesUtil;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.TumorSelectDialog;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.CircleImageView;
import com.zalralio.h_doctor.view.EnterpriseDialog;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.zalralio.h_doctor.view.MedicalDetailIdentityDialog;
import com.zalralio.h_doctor.view.ProfessionDialog;
import com.zalralio.h_doctor.view.SexDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.UCrop;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * Extends BaseAcitivty, which calls getContentView, initViews and initListeners. Every click
 * listener except the back button is this activity, so onClick routes taps by view id.
 */
public class UserSpaceActivity extends BaseAcitivty {

    private ImageView backButton;
    private RelativeLayout nameLayout;
    private RelativeLayout sexLayout;
    private RelativeLayout emailLayout;
    private RelativeLayout signatureLayout;
    private TextView sexText;
    private TextView emailText;
    private TextView signText;
    private TextView nameText;
    private TextView phoneText;
    private TextView saveText;
    private TextView departmentText;
    private TextView positionText;
    private TextView areaTipText;
    private TextView areaText;
    /**
     * Loading dialog for the profile fetch; it is created afresh on each loadUserInfoWithDialog
     * call and closed through dismissProgress.
     */
    Dialog progressDialog;
    private TextView realNameText;
    private TextView departmentNameText;//科室名称
    private TextView gradeText;//职称名称
    private TextView schoolNameText;//学校名称
    private TextView entranceTimeText;//入学时间
    private TextView educationText;//学历
    private RelativeLayout occupationLayout;//职业
    private RelativeLayout areaLayout;//地区
    private RelativeLayout medicalIdentityLayout;//具体身份
    private RelativeLayout departmentLayout;//科室
    private RelativeLayout schoolNameLayout;//学校
    private RelativeLayout gradeLayout;//职称
    private RelativeLayout entranceTimeLayout;//入学时间
    private RelativeLayout educationLayout;//学历
    private RelativeLayout realNameLayout;//真实姓名
    private LinearLayout doctorWorkInfoLayout;//【医生】工作信息
    private RelativeLayout goodAtLayout;//【医生】擅长
    private RelativeLayout tumorLayout;//【医生】肿瘤领域
    private RelativeLayout outpatientLayout;//【医生】出诊安排
    private TextView companyText;//单位标签
    private RelativeLayout unitNameLayout;//单位
    private TextView unitNameText;//单位
    private RelativeLayout professionalLayout;//专业
    private TextView professionalText;//专业
    private TextView goodAtText;//【医生】擅长
    private TextView tumorText;//【医生】肿瘤领域
    private TextView outpatientText;//【医生】出诊安排
    /**
     * Holds the content or file Uri given to the camera as EXTRA_OUTPUT; the photo itself is read
     * back from avatarFile.
     */
    private Uri cameraUri;
    private RelativeLayout verifyLayout;//我的认证
    private TextView occupationText;//用户注册角色

    private FrameLayout userIconFrame;//头像框
    private CircleImageView userIconView;//头像
    private TextView verifyStatusText;//认证状态
    private TextView medicalIdentityText;//具体身份
    private LinearLayout unitLayout;
    private LinearLayout schoolLayout;
    /**
     * These request codes share one space with the literal codes 1, 2, 4, 5, 6 and 16 that onClick
     * and onActivityResult use, and with UCrop.REQUEST_CROP, so any new code must differ from all
     * of them.
     */
    private static final int REQUEST_HOSPITAL = 3;//修改单位
    private static final int REQUEST_CAMERA = 8;//拍照
    private static final int REQUEST_ALBUM = 9;//相册
    private static final int REQUEST_POSITION = 10;
    private static final int REQUEST_GOOD_AT = 20;//擅长
    private static final int REQUEST_OUTPATIENT = 22;//出诊安排
    private static final int REQUEST_TAG = 40;
    private static final int REQUEST_UNIT_NAME = 100;//修改单位名
    private static final int REQUEST_TITLE = 101;//修改职称
    private TextView certifiedTag;

    /**
     * Set only by loadUserInfoWithDialog. Until the first successful reply it is null, and onClick
     * ignores every tap.
     */
    LYHGetUserInfoResponse currentUserInfo;
    /**
     * Used only in the upload progress text, where one is added to it, so 0 reads as the first
     * picture; failures reset it to 0.
     */
    int uploadIndex = 0;
    private LoadingDialog uploadDialog;

    File tempIconFile = null;

    /**
     * Set when the user picks a different occupation. After a successful save it makes
     * saveUserInfo also post DoctorInfoRefreshEvent.
     */
    private boolean needsRefresh;
    /**
     * UCrop writes the cropped image here, and handleCroppedImage decodes it after
     * UCrop.REQUEST_CROP returns.
     */
    private Uri cropOutputUri;

    /**
     * The type labels are compared with the text of occupationText. saveUserInfo derives the
     * numeric user type from that text, so updateViewsForType must write exactly these strings.
     * The occupation dialog returns different texts for some types, which the handlers map to
     * numbers.
     */
    private String STUDENT_TYPE_NAME = "医学生";
    /**
     * Request code for runtime permissions; onRequestPermissionsResult opens the photo picker only
     * for this code.
     */
    private int permissionRequestCode = 1;
    private File cropFile;
    private boolean spareFlag = false;
    private String DOCTOR_TYPE_NAME = "医务工作者";
    private String ENTERPRISE_TYPE_NAME = "企业人士";
    private String PATIENT_TYPE_NAME = "患者";
    /**
     * Selected tumour types. The same list object is handed to TumorSelectDialog, filled by
     * fillUserInfo and DiseaseSelectBean events, required non-empty by saveUserInfo for type 1,
     * and sent by uploadDiseaseArea.
     */
    private List<String> diseaseList = new ArrayList<>();
    /**
     * The province and city names and ids come from fillUserInfo or the area dialog. A provinceId
     * of 0 means no area, and saveUserInfo rejects that for user types 2 to 6.
     */
    private String province;
    private String city;
    private int provinceId;
    private int cityId;
    /**
     * Hospital name for medical workers. It can hold the full or custom name while unitNameText
     * shows a truncated text or the placeholder for other hospitals, and saveUserInfo sends this
     * value, not the label.
     */
    private String hospitalName;
    /**
     * 1 and 2 match the two sex texts. Other values leave sexText on the unselected text.
     */
    private int gender;
    private String RESEARCH_TYPE_NAME = "科研教育者";//科研教育者
    private String OTHER_TYPE_NAME = "其他";
    /**
     * Star suffixes mark required rows; updateViewsForType applies these two labels for medical
     * workers.
     */
    private String departmentLabel = "科室*", titleLabel = "职称*";

    private LYHUserBasicInfo basicInfo;
    private ArrayList<String> workingTimes;
    /**
     * Written by the two background fetches. saveUserInfo builds its request from views and id
     * fields instead and declares a local basicInfo that hides the field of the same name.
     */
    private LYHGetUserInfoResponse userInfoResponse;
    /**
     * Id of the chosen title. Medical workers must have a non-zero value to save, and
     * updateViewsForType and a change of identity reset it to 0.
     */
    private int titleId;
    private ArrayList<String> spareStringList;
    private ArrayList<String> spareNameList;
    /**
     * Medical identity list parsed in initViews. fillUserInfo treats typeChild as a 1-based
     * position in it, and the identity dialog indexes it directly.
     */
    private JSONArray medicalIdentityArray;//具体身份
    /**
     * Company id sent by saveUserInfo. It holds a hospital id for medical workers and an
     * enterprise id for company staff, and it is reset to 0 whenever the visible type changes.
     */
    private int hospitalId;
    /**
     * Chosen medical identity id, where 0 means none. It also selects which title list
     * loadIdentityArray returns.
     */
    private int medicalIdentityId;
    /**
     * Degree id from DEGREE_LIST_JSON; it is set together with educationText so save sends the id
     * while the view shows the name.
     */
    private int degree;

    private int departmentId;
    private String avatarPath;
    private String avatarCropPath;

    /**
     * Profile read from PreferenceStore once in initViews. The verify entry, updateUserType and
     * uploadDiseaseArea use it instead of currentUserInfo.
     */
    private LYHGetUserInfoResponse cachedUserInfo;
    /**
     * Set by the department and title pickers and by UpdateUserInfoEvent. saveUserInfo only acts
     * on it when the level is 2, by sending hasChangeCertificateInfo as 1.
     */
    private boolean hasEdited = false;//记录认证过程中用户是否进行了信息修改

    /**
     * Starts a 1:1 UCrop crop from sourceUri into avatarCropPath, capped at size by size pixels;
     * with 300 the result is at most 300x300. The result returns to onActivityResult as
     * UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri sourceUri, int size) {
        // avatarCropPath is set in showPhotoPicker, so this only works after the picker has been
        // shown; the parent folder is created because UCrop writes straight to the file Uri.
        cropFile = new File(avatarCropPath);
        if (!cropFile.getParentFile().exists()) {
            //noinspection ResultOfMethodCallIgnored
            cropFile.getParentFile().mkdirs();
        }
        cropOutputUri = Uri.fromFile(cropFile);
        UCrop.of(sourceUri, cropOutputUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(size, size)
                .start(this);
    }

    /**
     * Sends a new user type to the server for users whose stored type cannot be verified. On
     * success it records the chosen label under the doctor preference and opens MyVerifyActivity
     * for types 1, 2, 5 and 6; types 3 and 4 only show a toast. A network error sends the user to
     * NaviActivity.
     */
    private void updateUserType(final int userType) {
        LYHUpdateUserTypeRequest request = new LYHUpdateUserTypeRequest();
        request.head = AppNavigator.getHead(this);
        request.userType = userType;
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Intent intent = new Intent(UserSpaceActivity.this, NaviActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHUpdateUserTypeResponse basicresult = JSON.parseObject(response, LYHUpdateUserTypeResponse.class);
                        LYHResponse baseResponse = basicresult;
                        Intent intent = new Intent();
                        // Only ack 0 counts as success. Any other ack does nothing, so no screen
                        // opens and the preference keeps the value written by the dialog.
                        if (baseResponse.responseStatus.ack.intValue() == 0) {
                            switch (userType) {
                                case 1://医务工作者
                                    intent.setClass(UserSpaceActivity.this, MyVerifyActivity.class);
                                    SharedPreferencesUtil.setParam(UserSpaceActivity.this, "doctor", DOCTOR_TYPE_NAME);
                                    break;
                                case 2://企业人士
                                    intent.setClass(UserSpaceActivity.this, MyVerifyActivity.class);
                                    SharedPreferencesUtil.setParam(UserSpaceActivity.this, "doctor", ENTERPRISE_TYPE_NAME);
                                    break;
                                case 3:
                                    ToastUtils2.show(getApplicationContext(), "该身份不支持认证");
                                    SharedPreferencesUtil.setParam(UserSpaceActivity.this, "doctor", "患者及其家属");
                                    return;
                                case 4:
                                    ToastUtils2.show(getApplicationContext(), "该身份不支持认证");
                                    SharedPreferencesUtil.setParam(UserSpaceActivity.this, "doctor", OTHER_TYPE_NAME);
                                    return;
                                case 5://在校学生
                                    intent.setClass(UserSpaceActivity.this, MyVerifyActivity.class);
                                    SharedPreferencesUtil.setParam(UserSpaceActivity.this, "doctor", "在校学生");
                                    break;
                                case 6://科研教育
                                    intent.setClass(UserSpaceActivity.this, MyVerifyActivity.class);
                                    SharedPreferencesUtil.setParam(UserSpaceActivity.this, "doctor", "科研教育");
                                    break;
                            }
                            // Passes the stored verification level on to MyVerifyActivity. The
                            // verify click only reaches this path when cachedUserInfo is not null.
                            intent.putExtra("level", cachedUserInfo.basic.level.intValue());
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Uploads userIconFile to Qiniu under the given key and token. On success it passes the key
     * from the reply body to uploadHeadPortraitRequest; on failure it resets the counter, closes
     * the upload dialog and shows a toast.
     */
    private void uploadToQiniu(String qiniuToken, String qiniuKey, int no) {
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(userIconFile, qiniuKey, qiniuToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            // Reads the key from the JSON reply returned by the upload rather than
                            // from the key argument, so the reply must carry a qiniuKey field.
                            uploadHeadPortraitRequest(res.optString("qiniuKey"));
                        } else {
                            uploadIndex = 0;
                            if (uploadDialog != null && uploadDialog.isShowing()) {
                                uploadDialog.dismiss();
                            }
                            ToastUtils2.show(UserSpaceActivity.this, "上传失败");
                        }
                    }
                }, new UploadOptions(null, null, false,
                        (key1, percent) -> updateUploadProgress(key1, percent),
                        () -> false));
    }

    @Override
    protected void initData() {
    }

    /**
     * Safe to call twice; loadUserInfoWithDialog calls it both before and after checking the
     * reply.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_user_center;
    }

    /**
     * Returns a same-size ARGB_8888 copy with the source drawn over solid white, so transparent
     * pixels become white before saveBitmap compresses it; for example a fully transparent pixel
     * ends up white. A null input returns null.
     */
    private Bitmap drawOnWhiteBackground(Bitmap bitmap) {
        if (bitmap == null) return null;
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        Bitmap resultBit = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBit);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.save();
        canvas.restore();
        return resultBit;
    }

    /**
     * Hides every type-specific section, clears the unit, department and title texts and ids, then
     * shows the rows for user_type and relabels them. Clearing the ids with the texts keeps them
     * matched, because saveUserInfo checks the ids for medical workers. Type 0 or an unknown type
     * leaves every section hidden.
     */
    private void updateViewsForType(int user_type) {
        //重置自定义职业的view
        unitLayout.setVisibility(View.GONE);
        doctorWorkInfoLayout.setVisibility(View.GONE);
        schoolLayout.setVisibility(View.GONE);

        medicalIdentityLayout.setVisibility(View.GONE);
        unitNameText.setText("");
        departmentNameText.setText("");
        gradeText.setText("");
        hospitalId = 0;
        departmentId = 0;
        titleId = 0;
        // The new type is stored only when the server gave one. unit_name_layout reads this field
        // to choose its picker, so switching occupation also switches that picker.
        if (currentUserInfo.userType != null) {
            currentUserInfo.userType = user_type;
        }
        // The starred label marks the area as required. Medical workers get the plain label,
        // matching saveUserInfo, which only requires an area for types 2 to 6.
        areaTipText.setText("所在地区*");
        if (user_type == 1) {
            areaTipText.setText("所在地区");
            unitLayout.setVisibility(View.VISIBLE);
            occupationText.setText(DOCTOR_TYPE_NAME);
            medicalIdentityLayout.setVisibility(View.VISIBLE);
            doctorWorkInfoLayout.setVisibility(View.VISIBLE);
            companyText.setText("医院*");
            departmentText.setText(departmentLabel);
            positionText.setText(titleLabel);
            unitNameText.setHint("请选择医院");
            departmentNameText.setHint("请选择科室");
            gradeText.setHint("请选择职称");
        } else if (user_type == 2) {
            unitLayout.setVisibility(View.VISIBLE);
            occupationText.setText(ENTERPRISE_TYPE_NAME);
            companyText.setText("公司*");
            departmentText.setText("部门*");
            positionText.setText("职位*");
            unitNameText.setHint("请选择公司");
            departmentNameText.setHint("请选择部门");
            gradeText.setHint("请选择职位");
        } else if (user_type == 3) {
            occupationText.setText(PATIENT_TYPE_NAME);
        } else if (user_type == 5) {
            schoolLayout.setVisibility(View.VISIBLE);
            occupationText.setText(STUDENT_TYPE_NAME);
        } else if (user_type == 6) {
            unitLayout.setVisibility(View.VISIBLE);
            occupationText.setText(RESEARCH_TYPE_NAME);
            companyText.setText("单位*");
            departmentText.setText("部门*");
            positionText.setText("职称*");
            unitNameText.setHint("请填写单位");
            departmentNameText.setHint("请填写部门");
            gradeText.setHint("请填写职称");
        } else if (user_type == 4) {
            occupationText.setText(OTHER_TYPE_NAME);
        }
    }

    /**
     * 按具体身份读取职称列表
     */
    private JSONArray loadIdentityArray(int indentifyType) {
        // Picks a title list by medical identity id: 1 gives the doctor list, 2 or 3 the nurse
        // list, 4 the pharmacist list, and anything else, including 0, the level list.
        // fillUserInfo reads a title by the 1-based position deptTitleId, so a deptTitleId of 3
        // reads element 2.
        JSONArray array;
        if (indentifyType == 1) {
            array = JSON.parseArray(AppConstants.DOCTOR_TITLE_LIST_JSON);
        } else if (indentifyType == 2 || indentifyType == 3) {
            array = JSON.parseArray(AppConstants.NURSE_TITLE_LIST_JSON);
        } else if (indentifyType == 4) {
            array = JSON.parseArray(AppConstants.PHARMACIST_TITLE_LIST_JSON);
        } else {
            array = JSON.parseArray(AppConstants.LEVEL_LIST_JSON);
        }
        return array;
    }

    /**
     * Renews the session. When the reply's ack is 0 it stores both auth tokens and the name, then
     * calls reloadUserInfo to repeat the profile fetch that failed.
     */
    private void silentLogin(LYHSilenceLoginRequest requestBean) {
        HttpsRequestUtils.postJson(this, requestBean, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String message, JSONObject response) {
                if (code == 0) {
                    GsonParser<LYHSilenceLoginResponse> parser = new GsonParser<>(LYHSilenceLoginResponse.class);
                    LYHSilenceLoginResponse responseBean = parser.parse(response.toString());
                    if (code == 0 && responseBean.responseStatus.ack.intValue() == 0) {
                        AppNavigator.setAuth(UserSpaceActivity.this, responseBean.auth, responseBean.auth2);
                        SharedPreferencesUtil.setParam(UserSpaceActivity.this, "name", responseBean.name);
                        reloadUserInfo();
                    }
                }
            }
        });
    }

    private void requestSilentLogin() {
        LYHSilenceLoginRequest requestBean = new LYHSilenceLoginRequest();
        requestBean.head = AppNavigator.getHead(this);
        silentLogin(requestBean);
    }

    /**
     * Uses getRequestHead and shows a loading dialog; the other fetches use getHead and show
     * nothing.
     */
    private void loadUserInfo() {
        LYHGetUserInfoRequest requestBean = new LYHGetUserInfoRequest();
        requestBean.head = AppNavigator.getRequestHead(this);
        loadUserInfoWithDialog(requestBean);
    }

    /**
     * Silent profile fetch. A good reply updates userInfoResponse and basicInfo but changes no
     * view. Ack 1 with error code 12 starts a silent login, and each successful silent login
     * triggers one more fetch here.
     */
    private void requestUserInfo(LYHGetUserInfoRequest requestBean) {
        HttpsRequestUtils.postJson(this, requestBean, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String message, JSONObject response) {
                if (code == 0) {
                    GsonParser<LYHGetUserInfoResponse> parser = new GsonParser<>(LYHGetUserInfoResponse.class);
                    LYHGetUserInfoResponse responseBean = parser.parse(response.toString());

                    if (responseBean != null && responseBean.responseStatus.ack.intValue() == 0) {
                        // 赋值给本地的userInfoResponse
                        userInfoResponse = responseBean;
                        basicInfo = responseBean.basic;
                        onUserInfoFetched();

                    } else if (responseBean != null && 1 == responseBean.responseStatus.ack.intValue()
                            && 12 == responseBean.responseStatus.errorcode.intValue()) {
                        requestSilentLogin();
                    }
                }
            }
        });
    }

    /**
     * Background fetch after saving. It updates userInfoResponse and basicInfo and persists them
     * to PreferenceStore without touching any view.
     */
    private void requestAndStoreUserInfo(LYHGetUserInfoRequest requestBean) {
        HttpsRequestUtils.postJson(this, requestBean, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String message, JSONObject response) {
                if (code == 0) {
                    GsonParser<LYHGetUserInfoResponse> parser = new GsonParser<>(LYHGetUserInfoResponse.class);
                    LYHGetUserInfoResponse responseBean = parser.parse(response.toString());

                    if (responseBean != null && responseBean.responseStatus.ack.intValue() == 0) {
                        // 赋值给本地的userInfoResponse
                        userInfoResponse = responseBean;
                        basicInfo = responseBean.basic;
                        // Converts the fresh reply to a User and stores it, so other screens
                        // reading PreferenceStore see the saved values; cachedUserInfo here is not
                        // reassigned.
                        PreferenceStore.storeUserData(User.fromUserInfo(userInfoResponse));
                    }
                }
            }
        });
    }

    /**
     * Entry point after a silent login; unlike loadUserInfo it shows no dialog and does not refill
     * the views.
     */
    private void reloadUserInfo() {
        LYHGetUserInfoRequest requestBean = new LYHGetUserInfoRequest();
        requestBean.head = AppNavigator.getHead(this);
        requestUserInfo(requestBean);
    }

    /**
     * Called only after a successful save, to bring the stored profile up to date with what the
     * server now holds.
     */
    private void refreshStoredUserInfo() {
        LYHGetUserInfoRequest requestBean = new LYHGetUserInfoRequest();
        requestBean.head = AppNavigator.getHead(this);
        requestAndStoreUserInfo(requestBean);
    }

    /**
     * Main profile load. It shows a cancelable loading dialog, posts the request and, on ack 0,
     * sets currentUserInfo, the verification text and tag, and the avatar, then fills the form. A
     * failed or unparsable reply only closes the dialog, which leaves currentUserInfo as it was
     * and onClick still ignoring taps if it was null.
     */
    private void loadUserInfoWithDialog(LYHGetUserInfoRequest requestBean) {
        progressDialog = Util.createLoadingDialog(this);
        progressDialog.setCancelable(true);
        if (progressDialog == null) {
            progressDialog = Util.createLoadingDialog(this);
        }
        progressDialog.show();
        HttpsRequestUtils.postJson(this, requestBean, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String message, JSONObject response) {
                dismissProgress();
                if (code == 0) {
                    // Parses the message string with fastjson instead of the JSONObject the other
                    // fetches use, so it relies on message holding the reply body.
                    LYHGetUserInfoResponse responseBean = JSON.parseObject(message, LYHGetUserInfoResponse.class);
                    if (responseBean != null && responseBean.responseStatus.ack.intValue() == 0) {
                        dismissProgress();
                        currentUserInfo = responseBean;
                        // Levels map to texts: 1 unverified, 4 awaiting review, 2 verified in
                        // green, 3 rejected. Any other level leaves the text as it was in the
                        // layout.
                        switch (currentUserInfo.basic.level.intValue()) {
                            case 1:
                                verifyStatusText.setText("未认证");
                                verifyStatusText.setTextColor(getResources().getColor(R.color.red));
                                break;
                            case 4:
                                verifyStatusText.setText("待审核");
                                verifyStatusText.setTextColor(getResources().getColor(R.color.red));
                                break;
                            case 2:
                                verifyStatusText.setText("已认证");
                                verifyStatusText.setTextColor(Color.parseColor("#31CB82"));
                                break;
                            case 3:
                                verifyStatusText.setText("认证被拒");
                                verifyStatusText.setTextColor(getResources().getColor(R.color.red));
                                break;
                        }
                        if (2 == currentUserInfo.basic.level) {
                            certifiedTag.setVisibility(View.VISIBLE);
                        } else {
                            certifiedTag.setVisibility(View.GONE);
                        }

                        if (!StringUtils.isEmpty(currentUserInfo.basic.headPortraitUrlPre)) {
                            GlideImageUtils.loadPicUrlNormalWithDefaultBg(UserSpaceActivity.this
                                    , currentUserInfo.basic.headPortraitUrlPre, userIconView, R.drawable.iv_share_doctor);
                        }
                        // When the server sends no userType, user_type stays 0, updateViewsForType
                        // is skipped, and fillUserInfo fills only the common fields.
                        int user_type = 0;
                        Number numberType = currentUserInfo.userType;
                        if (numberType != null) {
                            user_type = numberType.intValue();
                            updateViewsForType(user_type);
                        }

                        //填充用户信息
                        fillUserInfo(currentUserInfo, user_type);
                    }
                }
            }
        });
    }

    /**
     * Builds the progress text from the fraction the uploader reports; for example 0.456 becomes
     * 45 percent after the int cast, and index 0 reads as the first picture.
     */
    private void updateUploadProgress(String key, double percent) {
        uploadDialog.setText("正在上传第" + (uploadIndex + 1) + "张 " + (int) (percent * 100) + "%");
    }

    /**
     * Returns true, after showing a dialog, when the level is 2 (verified) or 4 (under review);
     * callers then skip the edit. A missing profile, basic block or level returns false, so
     * editing is allowed.
     */
    private boolean isEditLocked() {
        if (currentUserInfo != null
                && currentUserInfo.basic != null
                && currentUserInfo.basic.level != null) {
            if (2 == currentUserInfo.basic.level.intValue()) {
                new AlertDialog.Builder(this)
                        .setMessage("您当前状态为已认证，认证之后无法修个人信息。如需修改请重新认证")
                        .setPositiveButton("知道了", null)
                        .show();
                return true;
            } else if (currentUserInfo.basic.level.intValue() == 4) {
                new AlertDialog.Builder(this)
                        .setMessage("您在审核状态，暂时不可修改信息")
                        .setNeutralButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                // The button only reports the tap to analytics; AlertDialog closes
                                // itself when any of its buttons is pressed.
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        })
                        .show();
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one save request from the views and id fields. Each required value for the current
     * type is checked in order, and the first one missing shows a toast and stops before anything
     * is sent. Only when every check passes does it send the tumour-area request and then the main
     * save.
     */
    private void saveUserInfo() {

        LYHSetUserInfoRequest parameter = new LYHSetUserInfoRequest();
        parameter.head = AppNavigator.getRequestHead(this);
        // The numeric type comes from the displayed occupation label; text that matches no label
        // gives type 0, which skips the area, education and company blocks.
        if (occupationText.getText().toString().equals(DOCTOR_TYPE_NAME)) {
            parameter.userType = 1;
            // Medical workers need both a non-zero identity id and a visible identity name; this
            // is checked before the name and every other field.
            if (medicalIdentityId == 0 || StringUtils.isEmpty(medicalIdentityText.getText().toString().trim())) {
                ToastUtils2.show(this, "请选择具体身份");
                return;
            }
            parameter.typeChild = medicalIdentityId;
        } else if (occupationText.getText().toString().equals(ENTERPRISE_TYPE_NAME)) {
            parameter.userType = 2;
        } else if (occupationText.getText().toString().equals(STUDENT_TYPE_NAME)) {
            parameter.userType = 5;
        } else if (occupationText.getText().toString().equals(PATIENT_TYPE_NAME)) {
            parameter.userType = 3;
        } else if (occupationText.getText().toString().equals(RESEARCH_TYPE_NAME)) {
            parameter.userType = 6;
        } else if (occupationText.getText().toString().equals(OTHER_TYPE_NAME)) {
            parameter.userType = 4;
        } else {
            parameter.userType = 0;
        }
        //已认证用户修改过认证相关信息
        if (hasEdited && 2 == currentUserInfo.basic.level.intValue()) {
            parameter.hasChangeCertificateInfo = 1;
        } else {
            parameter.hasChangeCertificateInfo = 0;
        }
        LYHUserBasicInfo basicInfo = new LYHUserBasicInfo();
        LYHProfessionInfo professionalInfo = new LYHProfessionInfo();
        basicInfo.mobile = phoneText.getText().toString();
        // When sexText still shows the unselected text, no gender value is set on basicInfo.
        if (sexText.getText().equals("男")) {
            basicInfo.gender = 1;
        } else if (sexText.getText().equals("女")) {
            basicInfo.gender = 2;
        }
        basicInfo.name = nameText.getText().toString();

        // The real name is required for every type, including type 0.
        if (StringUtils.isEmpty(realNameText.getText().toString())) {
            ToastUtils2.show(this, "请填写姓名");
            return;
        }
        basicInfo.realName = realNameText.getText().toString();
        basicInfo.introduction = signText.getText().toString();
        basicInfo.email = emailText.getText().toString();

        // Types 2 to 6 need a province name and a non-zero province id; type 1 and type 0 may save
        // without an area. Clearing areaText makes the missing value visible.
        if (parameter.userType.intValue() >= 2 && parameter.userType.intValue() <= 6) {
            if (StringUtils.isEmpty(province) || provinceId == 0) {
                ToastUtils2.show(this, "请设置所在地区");
                areaText.setText("");
                return;
            }
        }
        // The area is copied for every type, so medical workers resend whatever fillUserInfo
        // loaded even though they cannot edit it here.
        basicInfo.prov = province;
        basicInfo.provId = provinceId;
        basicInfo.city = city;
        basicInfo.cityId = cityId;

        // Students send one education entry. The school text is required, and the major is looked
        // up by its displayed name in SUBJECT_LIST_JSON. For example, if the major text matches no
        // entry's name, majorId stays 0 and the save is refused.
        if (parameter.userType.intValue() == 5) {
            List<LYHEducationInfo> educationInfoList = new ArrayList<>();
            LYHEducationInfo educationInfo = new LYHEducationInfo();
            educationInfo.universityId = 0;
            if (StringUtils.isEmpty(schoolNameText.getText().toString())) {
                ToastUtils2.show(this, "请选择学校");
                return;
            }
            educationInfo.universityName = schoolNameText.getText().toString();
            JSONArray majorArray = JSON.parseArray(AppConstants.SUBJECT_LIST_JSON);
            int majorId = 0;
            for (int j = 0; j < majorArray.size(); j++) {
                if (TextUtils.equals(professionalText.getText().toString(), majorArray.getJSONObject(j).getString("name"))) {
                    majorId = majorArray.getJSONObject(j).getIntValue("id");
                    break;
                }
            }
            educationInfo.majorId = majorId;
            if (StringUtils.isEmpty(professionalText.getText().toString()) || majorId == 0) {
                ToastUtils2.show(this, "请选择专业");
                return;
            }
            educationInfo.majorName = professionalText.getText().toString();
            educationInfo.degree = degree;
            // Copies the server's sequence id for the first education into the sequenceId1
            // preference, so the next two checks can see it.
            if (currentUserInfo != null && currentUserInfo.professional != null
                    && currentUserInfo.professional.educations != null
                    && currentUserInfo.professional.educations.size() > 0
                    && currentUserInfo.professional.educations.get(0) != null
                    && currentUserInfo.professional.educations.get(0).sequenceId != null) {
                SharedPreferencesUtil.setParam(UserSpaceActivity.this, "sequenceId1", currentUserInfo.professional.educations.get(0).sequenceId.intValue());
            }

            // A non-zero stored sequenceId1 marks an existing record: it is sent with actionType 2
            // (update), otherwise actionType 1 creates one. The preference is not cleared here, so
            // a value stored earlier still counts.
            if (!SharedPreferencesUtil.getParam(this, "sequenceId1", 0).equals(0)) {
                educationInfo.sequenceId = (Number) SharedPreferencesUtil.getParam(this, "sequenceId1", 0);
            }
            // Turns the displayed year text back into a number by removing the year suffix; for
            // example 2015 with the suffix becomes 2015. Text without the suffix, or text that
            // does not parse, sends 0.
            if (entranceTimeText.getText().toString().contains("年")) {
                try {
                    educationInfo.enrollYear = Long.parseLong(entranceTimeText.getText().toString().replace("年", ""));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    educationInfo.enrollYear = 0;
                }
            } else {
                educationInfo.enrollYear = 0;
            }
            if (!SharedPreferencesUtil.getParam(this, "sequenceId1", 0).equals(0)) {
                educationInfo.actionType = 2;
            } else {
                educationInfo.actionType = 1;
            }

            educationInfoList.add(educationInfo);
            professionalInfo.educations = educationInfoList;
        }

        // Types 1, 2 and 6 send one company entry. Its type is 1 for hospitals and 2 for the other
        // two.
        if ((parameter.userType.intValue() == 1 || parameter.userType.intValue() == 2) || parameter.userType.intValue() == 6) {
            List<LYHCompanyInfo> companyInfoList = new ArrayList<>();
            LYHCompanyInfo companyInfo = new LYHCompanyInfo();
            if (parameter.userType.intValue() == 1) {
                companyInfo.type = 1;
            } else {
                companyInfo.type = 2;
            }
            if (parameter.userType.intValue() == 1) {
                // Medical workers need a hospital name. When hospitalName equals the text used for
                // other hospitals, no companyName is set and only companyId is sent.
                if (StringUtils.isEmpty(hospitalName)) {
                    ToastUtils2.show(this, "请选择您的医院");
                    return;
                } else if (!TextUtils.equals(hospitalName, "其他医院")) {
                    companyInfo.companyName = hospitalName;
                }
            } else {
                if (StringUtils.isEmpty(unitNameText.getText().toString())) {
                    ToastUtils2.show(this, parameter.userType.intValue() == 2 ? "请选择公司" : "请选择单位");
                    return;
                }
                companyInfo.companyName = unitNameText.getText().toString();
            }
            // hospitalId is sent for all three types. For research users it stays 0 after a type
            // switch, because their unit is free text.
            companyInfo.companyId = hospitalId;
            // A department id is sent only for types 1 and 2, and only type 1 is refused when it
            // is 0; type 2 can save with the name alone.
            if (parameter.userType.intValue() == 1 || parameter.userType.intValue() == 2) {
                companyInfo.deptId = departmentId;
                if (departmentId == 0 && parameter.userType.intValue() == 1) {
                    ToastUtils2.show(this, "请选择科室");
                    return;
                }
            }
            // The department text must also be non-empty for all three types, even when an id is
            // present.
            if (StringUtils.isEmpty(departmentNameText.getText().toString())) {
                if (parameter.userType.intValue() == 1) {
                    ToastUtils2.show(this, "请选择科室");
                } else if (parameter.userType.intValue() == 2) {
                    ToastUtils2.show(this, "请选择部门");
                } else {
                    ToastUtils2.show(this, "请选择部门");
                }
                return;
            }
            companyInfo.deptName = departmentNameText.getText().toString();
            // The title id follows the same rule as the department: it is sent for types 1 and 2
            // and required only for type 1, while the title text is required for all three.
            if (parameter.userType.intValue() == 1 || parameter.userType.intValue() == 2) {
                companyInfo.deptTitleId = titleId;
                if (titleId == 0 && parameter.userType.intValue() == 1) {
                    ToastUtils2.show(this, "请选择职称");
                    return;
                }
            }
            if (StringUtils.isEmpty(gradeText.getText().toString())) {
                if (parameter.userType.intValue() == 1) {
                    ToastUtils2.show(this, "请选择职称");
                } else if (parameter.userType.intValue() == 2) {
                    ToastUtils2.show(this, "请选择职位");
                } else {
                    ToastUtils2.show(this, "请选择职称");
                }
                return;
            }
            companyInfo.deptTitle = gradeText.getText().toString();
            // sequenceId2 is written by fillUserInfo from the first company record. A non-zero
            // value makes the entry an update (actionType 2), and 0 makes it a new record.
            if (!SharedPreferencesUtil.getParam(this, "sequenceId2", 0).equals(0)) {
                companyInfo.sequenceId = (Number) SharedPreferencesUtil.getParam(this, "sequenceId2", 1);
            }
            if (!SharedPreferencesUtil.getParam(this, "sequenceId2", 0).equals(0)) {
                companyInfo.actionType = 2;
            } else {
                companyInfo.actionType = 1;
            }
            companyInfoList.add(companyInfo);
            professionalInfo.companies = companyInfoList;
        }

        parameter.professional = professionalInfo;
        PreferenceStore.getUserData();
        // Medical workers also send their good-at text, working times and tumour list, and the
        // save is refused when no tumour type is selected.
        if (parameter.userType.intValue() == 1) {
            basicInfo.goodAtMedicine = goodAtText.getText().toString();
            if (workingTimes != null && workingTimes.size() > 0) {
                basicInfo.workingTimes = workingTimes;
            } else {
                basicInfo.workingTimes = null;
            }
            if (diseaseList == null || diseaseList.size() == 0) {
                ToastUtils2.show(this, "请选择擅长瘤种");
                return;
            }
            parameter.diseases = diseaseList;
        }
        parameter.basic = basicInfo;
        // Marks the request as a full profile save; each section's own actionType says whether to
        // create or update it.
        parameter.actionType = 3;
        // The tumour-area request goes out before the main save, whatever the main save's result;
        // its reply is ignored.
        uploadDiseaseArea();
        HttpsRequestUtils.postJson(this, parameter, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String message, JSONObject response) {
                // The toast, the events, the stored-data refresh and the back navigation happen
                // only for a successful reply.
                if (code != 0 || response == null || response.optJSONObject("responseStatus") == null
                        || response.optJSONObject("responseStatus").optInt("ack", -1) != 0) {
                    ToastUtils2.show(UserSpaceActivity.this, "保存失败");
                    return;
                }
                Toast.makeText(UserSpaceActivity.this.getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                UserInfoEvent userInfoEvent = new UserInfoEvent();
                EventBus.getDefault().post(userInfoEvent);
                // Before leaving the screen, it refreshes the stored profile so that
                // cachedUserInfo elsewhere starts from saved data.
                refreshStoredUserInfo();
                if (needsRefresh) {
                    EventBus.getDefault().post(new DoctorInfoRefreshEvent());
                }
                onBackPressed();
            }
        });
    }

    /**
     * Copies one profile reply into the views and id fields. Most text values are written only
     * when non-empty, so an empty server value leaves what the view already showed. The
     * medical-identity, title and area lookups also set the ids that saveUserInfo later checks.
     */
    private void fillUserInfo(LYHGetUserInfoResponse getUserInfoResponse, int user_type) {
        if (getUserInfoResponse.basic != null) {
            String userName = getUserInfoResponse.basic.name;
            String basicRealName = getUserInfoResponse.basic.realName;
            String mobile = getUserInfoResponse.basic.mobile;
            String email = getUserInfoResponse.basic.email;
            String introduction = getUserInfoResponse.basic.introduction;
            String goodAtMedicine = getUserInfoResponse.basic.goodAtMedicine;
            List<String> workingTimes = getUserInfoResponse.basic.workingTimes;
            //性别
            Number g = getUserInfoResponse.basic.gender;
            // A null gender keeps the previous field value, which is 0 on first load and shows the
            // unselected text.
            if (g != null) {
                gender = g.intValue();
            }
            if (!StringUtils.isEmpty(basicRealName)) {
                realNameText.setText(basicRealName);
            }
            if (!StringUtils.isEmpty(userName)) {
                nameText.setText(userName);
            }
            if (gender == 1) {
                sexText.setText("男");
            } else if (gender == 2) {
                sexText.setText("女");
            } else {
                sexText.setText("未选择");
            }
            //所在地区-省
            province = getUserInfoResponse.basic.prov;
            Number provinceNumId = getUserInfoResponse.basic.provId;
            if (provinceNumId != null) {
                provinceId = provinceNumId.intValue();
            }
            //所在地区-市
            city = getUserInfoResponse.basic.city;
            Number cityNumId = getUserInfoResponse.basic.cityId;
            if (cityNumId != null) {
                cityId = cityNumId.intValue();
            }

            // The area is shown when there is a province and either the user is a medical worker
            // or the province id is non-zero. For example province A and city B show A-B, and an
            // empty city shows just A.
            if (!StringUtils.isEmpty(province)
                    && (user_type == 1
                    || ((getUserInfoResponse.basic.provId != null
                    && getUserInfoResponse.basic.provId.intValue() != 0)))) {
                String pro = province;
                //所在地区-市
                String cit = pro;
                if (!StringUtils.isEmpty(getUserInfoResponse.basic.city)) {
                    if (StringUtils.isEmpty(pro)) {
                        cit = getUserInfoResponse.basic.city;
                    } else {
                        cit = pro + "-" + getUserInfoResponse.basic.city;
                    }
                }
                areaText.setText(cit);
            }
            //签名
            if (!StringUtils.isEmpty(introduction)) {
                signText.setText(introduction);
            }
            //电话
            if (!StringUtils.isEmpty(mobile)) {
                phoneText.setText(mobile);
            }
            //邮箱
            if (!StringUtils.isEmpty(email)) {
                emailText.setText(email);
            }
            if (user_type == 1) {
                //具体身份
                if (getUserInfoResponse.typeChild > 0
                        && getUserInfoResponse.typeChild <= medicalIdentityArray.size()) {
                    com.alibaba.fastjson.JSONObject jsonObj = medicalIdentityArray.getJSONObject(getUserInfoResponse.typeChild - 1);
                    medicalIdentityId = jsonObj.getIntValue("id");
                    String name = jsonObj.getString("name");
                    medicalIdentityText.setText(StringUtils.isEmpty(name) ? "" : name);
                }
                //擅长
                if (!StringUtils.isEmpty(goodAtMedicine)) {
                    goodAtText.setText(goodAtMedicine);
                }
                // The tumour list is replaced only when the server sends a non-empty one; an empty
                // list keeps the current selection.
                if (getUserInfoResponse.diseases != null && getUserInfoResponse.diseases.size() > 0) {
                    diseaseList.clear();
                    diseaseList.addAll(getUserInfoResponse.diseases);
                    updateTumorText();
                }
                // Shows the count of visiting hospitals. For medical workers the reply must carry
                // workingTimeCount.
                outpatientText.setText(getUserInfoResponse.basic.workingTimeCount.intValue() + "个就诊医院");
            }
        }

        if (getUserInfoResponse.professional != null) {
            // Students fill school, major, degree and entry year from the first education record.
            // For example an enrollYear of 2018 shows 2018 with the year suffix, and a missing or
            // zero year clears the text.
            if (user_type == 5) {
                //学历
                if (getUserInfoResponse.professional.educations != null
                        && getUserInfoResponse.professional.educations.size() > 0
                        && getUserInfoResponse.professional.educations.get(0) != null) {
                    //schoolName
                    String universityName = getUserInfoResponse.professional.educations.get(0).universityName;
                    if (!StringUtils.isEmpty(universityName)) {
                        schoolNameText.setText(universityName);
                    }else {
                        schoolNameText.setText("");
                    }
                    //专业名称
                    String majorName = getUserInfoResponse.professional.educations.get(0).majorName;
                    if (!StringUtils.isEmpty(majorName)) {
                        professionalText.setText(majorName);
                    }
                    //学历
                    if (getUserInfoResponse.professional.educations.get(0).degree != null) {
                        degree = getUserInfoResponse.professional.educations.get(0).degree.intValue();
                        // Finds the degree name by matching ids in DEGREE_LIST_JSON. An unknown id
                        // leaves educationText unchanged while degree still takes the new id.
                        JSONArray degreeArray = JSON.parseArray(AppConstants.DEGREE_LIST_JSON);
                        for (int j = 0; j < degreeArray.size(); j++) {
                            if (degreeArray.getJSONObject(j).getIntValue("id") == degree) {
                                educationText.setText(degreeArray.getJSONObject(j).getString("name"));
                                break;
                            }
                        }
                    }else {
                        educationText.setText("");
                    }
                    //入学年份
                    if (getUserInfoResponse.professional.educations.get(0).enrollYear != null
                            && (Integer) getUserInfoResponse.professional.educations.get(0).enrollYear > 0) {
                        int enrollYrar = getUserInfoResponse.professional.educations.get(0).enrollYear.intValue();
                        entranceTimeText.setText(enrollYrar + "年");
                    } else {
                        entranceTimeText.setText("");
                    }
                }
            }
            //工作信息
            if (getUserInfoResponse.professional != null) {
                if (getUserInfoResponse.professional.companies != null
                        && getUserInfoResponse.professional.companies.size() > 0
                        && getUserInfoResponse.professional.companies.get(0) != null) {
                    //获取企业名称
                    String companyName = getUserInfoResponse.professional.companies.get(0).companyName;
                    // Every type that has a company record takes its companyId as hospitalId, so
                    // the record must carry a companyId. Only medical workers also keep the name
                    // in hospitalName.
                    hospitalId = getUserInfoResponse.professional.companies.get(0).companyId.intValue();
                    if (!TextUtils.isEmpty(companyName)) {
                        if (user_type == 1) {
                            hospitalName = companyName;
                        }
                        unitNameText.setText(companyName);
                    } else {
                        unitNameText.setText("");
                    }
                    //医务工作者-科室&职称
                    if (user_type == 1) {
                        //科室
                        if (!StringUtils.isEmpty(getUserInfoResponse.professional.companies.get(0).deptName)
                                && getUserInfoResponse.professional.companies.get(0).deptId != null
                                && getUserInfoResponse.professional.companies.get(0).deptId.intValue() != 0) {
                            departmentNameText.setText(getUserInfoResponse.professional.companies.get(0).deptName);
                            departmentId = getUserInfoResponse.professional.companies.get(0).deptId.intValue();
                        }
                        //职称
                        JSONArray identityArr = loadIdentityArray(medicalIdentityId);
                        LYHCompanyInfo companyInfo = getUserInfoResponse.professional.companies.get(0);
                        // deptTitleId is a 1-based position in that list. The id stored is the
                        // element's own id, and an element with an empty name or a 0 id clears
                        // both the title and its id.
                        if (identityArr != null && companyInfo.deptTitleId.intValue() > 0
                                && companyInfo.deptTitleId.intValue() <= identityArr.size()) {
                            String position = identityArr.getJSONObject(companyInfo.deptTitleId.intValue() - 1).getString("name");
                            titleId = identityArr.getJSONObject(companyInfo.deptTitleId.intValue() - 1).getIntValue("id");
                            if (!StringUtils.isEmpty(position) && titleId != 0) {
                                gradeText.setText(position);
                            } else {
                                titleId = 0;
                                gradeText.setText("");
                            }
                        }
                    } else if (user_type == 2 || user_type == 6) {
                        String deptName = getUserInfoResponse.professional.companies.get(0).deptName;
                        if (user_type == 2) {
                            if (!StringUtils.isEmpty(deptName)) {
                                departmentNameText.setText(deptName);
                                if (getUserInfoResponse.professional.companies.get(0).deptId != null
                                        && getUserInfoResponse.professional.companies.get(0).deptId.intValue() != 0) {
                                    departmentId = getUserInfoResponse.professional.companies.get(0).deptId.intValue();
                                }
                            } else {
                                departmentNameText.setText("");
                            }
                        } else {
                            departmentNameText.setText(deptName);
                        }

                        //职称
                        String deptTitle = getUserInfoResponse.professional.companies.get(0).deptTitle;
                        if (user_type == 2) {
                            if (!StringUtils.isEmpty(deptTitle)) {
                                gradeText.setText(deptTitle);
                                if (getUserInfoResponse.professional.companies.get(0).deptTitleId != null
                                        && getUserInfoResponse.professional.companies.get(0).deptTitleId.intValue() != 0) {
                                    titleId = getUserInfoResponse.professional.companies.get(0).deptTitleId.intValue();
                                }
                            } else {
                                gradeText.setText("");
                            }
                        } else {
                            gradeText.setText(deptTitle);
                        }
                    }
                    // Remembers the company record's sequence id, so saveUserInfo updates that
                    // record instead of adding a new one.
                    if (getUserInfoResponse.professional.companies.get(0).sequenceId != null) {
                        SharedPreferencesUtil.setParam(UserSpaceActivity.this, "sequenceId2", getUserInfoResponse.professional.companies.get(0).sequenceId.intValue());
                    }
                }
            }
        }
    }

    /**
     * Runs after UCrop finishes. It decodes the cropped file, shows it in the avatar view, points
     * userIconFile at the crop file, starts the token request that leads to the upload, writes the
     * bitmap with saveBitmap and posts AvatarChangedEvent. Any exception is printed and the rest
     * of the steps are skipped.
     */
    private void handleCroppedImage() {
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(cropOutputUri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            String qulck = avatarCropPath;
            GlideImageUtils.loadPicUrlNormalWithDefaultBg(this, qulck, userIconView, R.drawable.glide_bg);
            userIconFile = new File(qulck);
            getQiNiuUpLoadTokenRequest();
            saveBitmap(bitmap);
            EventBus.getDefault().post(new AvatarChangedEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the selected tumour types with commas; for example a, b and c give a,b,c, and an empty
     * list clears the text.
     */
    private void updateTumorText() {
        String text = "";
        for (int index = 0; index < diseaseList.size(); index++) {
            if (index == 0) {
                text = diseaseList.get(index);
            } else {
                text += "," + diseaseList.get(index);
            }
        }
        tumorText.setText(text);
    }

    /**
     * Sends the tumour list by itself, but only when the stored profile is a medical worker with a
     * user id. The province and city come from the stored profile, not from the values edited on
     * this screen.
     */
    private void uploadDiseaseArea() {
        //单独提交一次擅长瘤种
        if (cachedUserInfo == null || cachedUserInfo.userType.intValue() != 1
                || cachedUserInfo.basic.userId == null) {
            return;
        }
        LYHSetUserTumorAreaRequest areaRequest = new LYHSetUserTumorAreaRequest();
        areaRequest.head = AppNavigator.getHead();
        areaRequest.diseases = diseaseList;
        LYHSetUserTumorAreaRequest.AreaBean areaBean = new LYHSetUserTumorAreaRequest.AreaBean();
        areaBean.userId = cachedUserInfo.basic.userId.intValue();
        areaBean.prov = cachedUserInfo.basic.prov;
        areaBean.city = cachedUserInfo.basic.city;
        areaRequest.userIdentity = areaBean;
        HttpsRequestUtils.postJson(this, areaRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String message, JSONObject response) {

            }
        });
    }

    /**
     * Before Android M it checks the manifest grants for camera, read and write storage in that
     * order and stops with a toast at the first one missing; a value of 0 is PERMISSION_GRANTED.
     * On M and above it defers to requestPermission.
     */
    private void checkCameraPermission() {
        if ((PermissionUtils2.isMNC())) {
            requestPermission();
        } else {
            PackageManager pkgmgr = getPackageManager();
            int per1 = pkgmgr.checkPermission(Manifest.permission.CAMERA, "net.milazo.app");
            boolean has1 = per1 == 0;
            if (!has1) {
                ToastUtils2.show(this, "请打开拍照权限");
                return;
            }
            per1 = pkgmgr.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, "net.milazo.app");
            has1 = per1 == 0;
            if (!has1) {
                ToastUtils2.show(this, "请打开读取权限");
                return;
            }
            per1 = pkgmgr.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "net.milazo.app");
            has1 = per1 == 0;
            if (!has1) {
                ToastUtils2.show(this, "请打开写权限");
                return;
            }
            showPhotoPicker();
        }

    }

    /**
     * Gives each crop a new timestamped path in the format yyyyMMdd_hhmmss with a _clip.jpg
     * ending, then lets the user choose between the camera and the album. Both routes come back
     * through onActivityResult.
     */
    private void showPhotoPicker() {
        avatarCropPath = getExternalFilesDir("LYH/Avator")
                + File.separator
                + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + "_clip.jpg";
        new AlertDialog.Builder(this)
                .setTitle("头像设置")
                .setMessage("请选择图片，尺寸：1:1")
                .setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //表示打开相机
                        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // From Android N a file Uri cannot be handed to another app, so the camera
                        // gets a FileProvider content Uri with read and write grants; older
                        // versions use a plain file Uri for the same avatarFile.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            cameraUri = FileProvider.getUriForFile(UserSpaceActivity.this, "net.milazo.app.lyhFile", avatarFile);
                        } else {
                            cameraUri = Uri.fromFile(avatarFile);
                        }
                        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                        startActivityForResult(takePhotoIntent, REQUEST_CAMERA);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton("相册", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        MimeType.ofImage().remove(MimeType.GIF);
                        // Matisse is limited to one still image with no capture button and no
                        // original-size option, and its result comes back under REQUEST_ALBUM.
                        Matisse.from(UserSpaceActivity.this)
                                .choose(MimeType.ofImageNoGif(), false)
                                .theme(R.style.Matisse_Zhihu)
                                .countable(true)
                                .capture(false)
                                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                                .maxSelectable(1)
                                .originalEnable(false)
                                .maxOriginalSize(10)
                                .imageEngine(new GlideImageEngine())
                                .showSingleMediaType(true)
                                .forResult(REQUEST_ALBUM);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

    /**
     * The image that is uploaded. It starts as a timestamped file from initViews,
     * handleCroppedImage points it at the crop file, and Writetemp writes into it.
     */
    File userIconFile;//压缩后照片
    /**
     * Target of the camera; onActivityResult registers it with the system gallery before cropping.
     */
    private File avatarFile;//原图

    /**
     * Creates the temp folder when external storage is mounted, then writes the bytes into
     * userIconFile. Write errors are printed and not rethrown, so callers see no IOException from
     * the write itself.
     */
    public void Writetemp(byte[] b) throws IOException {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            new Date(System.currentTimeMillis());
            File SavePath = new File(getExternalFilesDir("lyh/temp").getPath());
            if (!SavePath.exists()) {
                //noinspection ResultOfMethodCallIgnored
                SavePath.mkdirs();
            }
            tempIconFile = new File(SavePath, "user_icon");
        }
        try {
            @SuppressWarnings("resource")
            BufferedOutputStream buf = new BufferedOutputStream(
                    new FileOutputStream(userIconFile));
            buf.write(b, 0, b.length);
            buf.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Most rows are routed to onClick here; others are wired in initViews. The back button closes
     * the screen directly, so it works even before the profile has loaded.
     */
    @Override
    protected void initListeners() {
        occupationLayout.setOnClickListener(this);
        departmentLayout.setOnClickListener(this);
        schoolNameLayout.setOnClickListener(this);
        gradeLayout.setOnClickListener(this);
        entranceTimeLayout.setOnClickListener(this);
        educationLayout.setOnClickListener(this);
        unitNameLayout.setOnClickListener(this);
        professionalLayout.setOnClickListener(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        nameLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
        signatureLayout.setOnClickListener(this);
        saveText.setOnClickListener(this);

    }

    /**
     * Asks the server for a Qiniu token and key for an avatar. On ack 0 it shows the upload dialog
     * while the activity still exists and starts the upload; ack 1 with error code 12 posts
     * SilenceLoginEvent. A network error is ignored, so no upload starts and no dialog appears.
     */
    public void getQiNiuUpLoadTokenRequest() {
        final LYHGetQiNiuUpLoadTokenRequest parameter = new LYHGetQiNiuUpLoadTokenRequest();
        parameter.no = 0L;
        parameter.picType = 1;//头像为1 其余为2
        parameter.topic = "data";
        parameter.head = AppNavigator.getRequestHead(this);
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + parameter.path)
                .content(JSON.toJSONString(parameter))
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHGetQiNiuUpLoadTokenResponse basicresult = JSON.parseObject(response, LYHGetQiNiuUpLoadTokenResponse.class);
                        LYHResponse baseResponse = basicresult;
                        if (baseResponse.responseStatus.ack.intValue() == 0) {
                            if (uploadDialog != null && AppNavigator.isActivityExist(UserSpaceActivity.this)) {
                                uploadDialog.show();
                            }
                            uploadToQiniu(basicresult.token, basicresult.qiniuKey, 0);
                        } else if (baseResponse.responseStatus.ack.intValue() == 1 && baseResponse.responseStatus.errorcode.intValue() == 12) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                });
    }

    /**
     * Binds every view, reads the stored profile, prepares the upload dialog and the avatar files,
     * and starts the profile load. The tap listeners for areas whose ids come from the server are
     * set here as well as in initListeners.
     */
    @Override
    protected void initViews() {
        occupationText = (TextView) findViewById(R.id.user_occupation);
        unitNameText = (TextView) findViewById(R.id.unit_name);
        departmentNameText = (TextView) findViewById(R.id.department);
        gradeText = (TextView) findViewById(R.id.grade);
        professionalText = (TextView) findViewById(R.id.professional);
        schoolNameText = (TextView) findViewById(R.id.school_name);
        entranceTimeText = (TextView) findViewById(R.id.entrance_time);
        educationText = (TextView) findViewById(R.id.education);
        areaLayout = (RelativeLayout) findViewById(R.id.rl_area);
        areaLayout.setOnClickListener(this);
        areaTipText = (TextView) findViewById(R.id.tv_area_tip);
        areaText = (TextView) findViewById(R.id.tv_area);

        medicalIdentityLayout = (RelativeLayout) findViewById(R.id.rl_medical_identity);
        medicalIdentityLayout.setOnClickListener(this);
        medicalIdentityText = (TextView) findViewById(R.id.tv_medical_identity);

        backButton = (ImageView) findView(R.id.im_back);
        nameLayout = (RelativeLayout) findView(R.id.rl_name);
        sexLayout = (RelativeLayout) findView(R.id.rl_sex);
        sexText = (TextView) findView(R.id.tv_sex);
        emailLayout = (RelativeLayout) findView(R.id.rl_email);
        emailText = (TextView) findView(R.id.tv_email);

        departmentText = (TextView) findView(R.id.tv_departmemt);
        positionText = (TextView) findView(R.id.tv_position);
        signatureLayout = (RelativeLayout) findView(R.id.rl_signature);
        saveText = (TextView) findView(R.id.tv_save);
        //具体显示的内容
        nameText = (TextView) findView(R.id.tv_name);
        signText = (TextView) findView(R.id.tv_sign);

        phoneText = (TextView) findView(R.id.tv_phone);
        companyText = (TextView) findViewById(R.id.tv_company);

        occupationLayout = (RelativeLayout) findViewById(R.id.my_occupation);
        departmentLayout = (RelativeLayout) findViewById(R.id.department_layout);
        schoolNameLayout = (RelativeLayout) findViewById(R.id.school_name_layout);
        gradeLayout = (RelativeLayout) findViewById(R.id.grade_layout);
        entranceTimeLayout = (RelativeLayout) findViewById(R.id.entrance_time_layout);
        educationLayout = (RelativeLayout) findViewById(R.id.education_layout);

        unitNameLayout = (RelativeLayout) findViewById(R.id.unit_name_layout);
        professionalLayout = (RelativeLayout) findViewById(R.id.professional_layout);
        verifyLayout = (RelativeLayout) findViewById(R.id.rl_my_verify);
        verifyLayout.setOnClickListener(this);
        verifyStatusText = (TextView) findViewById(R.id.tv_my_verify);
        certifiedTag = (TextView) findViewById(R.id.tv_one);

        unitLayout = (LinearLayout) findViewById(R.id.user_center_unit_layout);
        schoolLayout = (LinearLayout) findViewById(R.id.user_center_school_layout);

        userIconFrame = (FrameLayout) findViewById(R.id.fl_user_icon);
        userIconView = (CircleImageView) findViewById(R.id.im_user_icon);
        realNameLayout = (RelativeLayout) findViewById(R.id.rl_real_name);
        realNameLayout.setOnClickListener(this);
        realNameText = (TextView) findViewById(R.id.tv_real_name);
        doctorWorkInfoLayout = (LinearLayout) findViewById(R.id.ll_userinfo_doctor_workinfo);

        goodAtLayout = (RelativeLayout) findViewById(R.id.rl_good_at);
        goodAtLayout.setOnClickListener(this);
        tumorLayout = (RelativeLayout) findViewById(R.id.rl_tumor);
        tumorLayout.setOnClickListener(this);
        tumorText = (TextView) findViewById(R.id.tv_tumor);
        outpatientLayout = (RelativeLayout) findViewById(R.id.rl_outcall_case_arrange);
        outpatientLayout.setOnClickListener(this);
        goodAtText = (TextView) findViewById(R.id.tv_good_at);
        outpatientText = (TextView) findViewById(R.id.tv_outcall_case_arrange);
        // Reads the stored profile once. The verify entry and the tumour-area upload rely on it,
        // even though the form itself is filled from the server.
        cachedUserInfo = User.toUserInfo(PreferenceStore.getUserData());

        uploadDialog = new LoadingDialog(this);
        userIconFrame.setOnClickListener(this);
        userIconFile = new File(getExternalFilesDir("lyh/user_icon").getPath() + File.separator + System.currentTimeMillis() + ".jpg");
        // The camera output path is timestamped when the screen is created. Its folder is made up
        // front because the camera app writes straight to that file.
        avatarPath = getExternalFilesDir("LYH/Avator")
                + File.separator
                + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        avatarFile = new File(avatarPath);
        if (!avatarFile.getParentFile().exists()) {
            //noinspection ResultOfMethodCallIgnored
            avatarFile.getParentFile().mkdirs();
        }
        // Starts the server fetch. Until its reply arrives, currentUserInfo is null and onClick
        // ignores taps.
        loadUserInfo();
        medicalIdentityArray = JSON.parseArray(AppConstants.TITLE_LIST_JSON);
    }

    /**
     * Results other than RESULT_OK, including a cancelled picker, camera or crop, are dropped
     * before any case runs. Album and camera results go to a 300-pixel square crop, a finished
     * crop goes to handleCroppedImage, the text editors go to handlePickerResult, and the
     * visiting-hospital screen returns a count.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case REQUEST_ALBUM:
                List<Uri> mSelected = Matisse.obtainResult(data);
                if (mSelected != null && mSelected.size() != 0 && mSelected.get(0) != null) {
                    startCrop(mSelected.get(0), 300);
                }
                break;
            // 拍照后裁切
            case REQUEST_CAMERA:
                try {
                    // The photo is first inserted into the system gallery, and the Uri returned is
                    // what gets cropped; a null Uri skips the crop.
                    Uri uri = GlideImageUtils.insertImageFileToSys(this, avatarFile);
                    if (uri != null) {
                        startCrop(uri, 300);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 裁切完成
            case UCrop.REQUEST_CROP:
                handleCroppedImage();
                break;
            case 1:
            case 2://emailSetting
            case REQUEST_HOSPITAL:
            case 4://科室
            case 5://school
            case 6://签名
            case REQUEST_GOOD_AT:
            case REQUEST_TITLE:// 修改职称
            case REQUEST_UNIT_NAME:
            case 16://实名认证
                handlePickerResult(requestCode, data);
                break;
            case REQUEST_OUTPATIENT:
                // A missing count extra reads as 0, which shows zero visiting hospitals.
                int count = data.getIntExtra("outPatientServiceCount", 0);
                outpatientText.setText(count + "个就诊医院");
                break;
            default:
                break;
        }
    }

    /**
     * Each case reads the result extra and caps what it shows: 20 characters for the nickname, the
     * good-at text and the real name, 50 for hospital, title, email, school and department, and
     * 200 for the signature. For example, a 60-character email shows its first 50 characters.
     */
    private void handlePickerResult(int requestCode, Intent data) {
        switch (requestCode) {
            case REQUEST_HOSPITAL:
                //公司信息
                String unitName = data.getExtras().getString("result");
                hospitalId = data.getExtras().getInt("hospitalId");
                if (unitName.length() >= 50) {
                    unitNameText.setText(unitName.substring(0, 50));
                } else {
                    unitNameText.setText(unitName);
                }
                // The full name is kept even when the label was cut to 50 characters, so save
                // sends the untruncated hospital name.
                hospitalName = unitName;
                break;
            case REQUEST_GOOD_AT: // 擅长
                String good = data.getExtras().getString("result");
                if (good.length() >= 20) {
                    goodAtText.setText(good.substring(0, 20));
                } else {
                    goodAtText.setText(good);
                }
                break;
            case REQUEST_TITLE:
                // 修改职称
                String grade = data.getExtras().getString("result");
                if (grade.length() >= 50) {
                    gradeText.setText(grade.substring(0, 50));
                } else {
                    gradeText.setText(grade);
                }
                break;
            case 1:
                //在这里获得返回数据里面的值
                String name = data.getExtras().getString("result");
                if (name.length() >= 20) {
                    //更改昵称
                    nameText.setText(name.substring(0, 20));
                } else {
                    nameText.setText(name);
                }
                break;
            case REQUEST_UNIT_NAME:
                // 修改单位名
                String a = data.getExtras().getString("result");
                // The unit name from the free-text editor is not truncated, and a null result
                // shows as the text null.
                unitNameText.setText("" + a);
                break;
            case 2://emailSetting
                //在这里获得返回数据里面的值
                String email = data.getExtras().getString("result");
                if (email.length() >= 50) {
                    emailText.setText(email.substring(0, 50));
                } else {
                    emailText.setText(email);
                }
                break;
            //学校名字
            case 5:
                String school = data.getExtras().getString("result");
                if (school.length() >= 50) {
                    schoolNameText.setText(school.substring(0, 50));
                } else {
                    schoolNameText.setText(school);
                }
                break;
            case 4:
                String department = data.getExtras().getString("result");
                if (department.length() >= 50) {
                    //科室名称
                    departmentNameText.setText(department.substring(0, 50));
                } else {
                    departmentNameText.setText(department);
                }
                // For a verified user, a changed department marks the profile as edited, so save
                // reports changed certificate data.
                if (2 == currentUserInfo.basic.level.intValue()) {
                    hasEdited = true;
                }
                break;
            //签名
            case 6:
                //在这里获得返回数据里面的值
                String signature = data.getExtras().getString("result");
                if (signature.length() >= 200) {
                    signText.setText(signature.substring(0, 200));
                } else {
                    signText.setText(signature);
                }
                break;
            case 16:
                String realName = data.getExtras().getString("result");
                if (realName.length() >= 20) {
                    realNameText.setText(realName.substring(0, 20));
                } else {
                    realNameText.setText(realName);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Ignores every tap until the profile has loaded. The analytics call at the end runs for the
     * normal path, and each early return makes the same call itself, so each tap is tracked once.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (currentUserInfo == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ProfessionDialog professionDialog;
        switch (v.getId()) {
            case R.id.fl_user_icon:
                checkCameraPermission();
                break;
            case R.id.im_back:
                onBackPressed();
                break;
            case R.id.rl_name://昵称
                Intent intent = new Intent(this, ChangeNameActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_tumor:
                // The dialog gets the live diseaseList; new choices come back through the
                // DiseaseSelectBean event, which replaces its contents.
                TumorSelectDialog dialog = new TumorSelectDialog(this, diseaseList);
                dialog.show();
                break;
            case R.id.rl_real_name:
                // Real name, occupation, identity, area, department, school, title, entry year,
                // major, education and unit all pass through isEditLocked. Nickname, sex, email,
                // signature, good-at, tumour and outpatient stay editable in every state.
                if (isEditLocked()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Intent realNameIntent = new Intent(UserSpaceActivity.this, ChangeNameActivity.class);
                startActivityForResult(realNameIntent, 16);
                break;
            case R.id.rl_sex:
                SexDialog sexDialog = new SexDialog(this);
                sexDialog.setTitle("设置性别");
                // The selected text is always shown, but gender changes only for the two sex
                // texts; saveUserInfo reads the text anyway.
                sexDialog.setPickerSelectListener(new SexDialog.OnSexSelectListener() {
                    @Override
                    public void handleSelect(String selectedTxt) {
                        sexText.setText(selectedTxt);
                        if (TextUtils.equals(selectedTxt, "男")) {
                            gender = 1;
                        } else if (TextUtils.equals(selectedTxt, "女")) {
                            gender = 2;
                        }
                    }
                });
                sexDialog.show();
                break;
            case R.id.rl_email://emailSetting
                intent = new Intent(this, EmailActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.my_occupation:
                if (isEditLocked()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                ProfessionDialog professionDialog1 = new ProfessionDialog(this);
                professionDialog1.setTitle("选择职业");
                // Choosing the current type again returns early, so no fields are cleared; the
                // patient and other types have no such check and reset every time. Picking medical
                // worker presets identity id 1. Text that matches nothing gives type 0 and hides
                // every section.
                professionDialog1.setPickerSelectListener1(new ProfessionDialog.PickerSelectListener() {
                    @Override
                    public void handleSelect(String selectedTxt) {
                        int type = 0;
                        String oldTxt = occupationText.getText().toString().trim();
                        if (selectedTxt.equals(DOCTOR_TYPE_NAME)) {
                            if (TextUtils.equals(oldTxt, DOCTOR_TYPE_NAME)) {
                                return;
                            }
                            type = 1;
                            medicalIdentityText.setText("医生");
                            medicalIdentityId = 1;
                        } else if (selectedTxt.equals(ENTERPRISE_TYPE_NAME)) {
                            if (TextUtils.equals(oldTxt, ENTERPRISE_TYPE_NAME)) {
                                return;
                            }
                            type = 2;
                        } else if (selectedTxt.equals("在校学生")) {
                            if (TextUtils.equals(oldTxt, STUDENT_TYPE_NAME)) {
                                return;
                            }
                            type = 5;
                        } else if (selectedTxt.equals("患者及其家属")) {
                            type = 3;
                        } else if (selectedTxt.equals("科研教育")) {
                            if (TextUtils.equals(oldTxt, RESEARCH_TYPE_NAME)) {
                                return;
                            }
                            type = 6;
                        } else if (selectedTxt.equals("其他")) {
                            type = 4;
                        }
                        updateViewsForType(type);
                        needsRefresh = true;

                        //更改认证职业
                        SharedPreferencesUtil.setParam(UserSpaceActivity.this, "doctor", selectedTxt + "");
                    }

                });

                professionDialog1.show();
                break;
            case R.id.rl_medical_identity:
                if (isEditLocked()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // A new identity clears the title, because the title list and its ids depend on
                // the identity; an index outside the list sets the identity id to 0.
                MedicalDetailIdentityDialog dialog2 = new MedicalDetailIdentityDialog(UserSpaceActivity.this, medicalIdentityArray);
                dialog2.setTitle("选择具体身份");
                dialog2.setPickerSelectListener2(new MedicalDetailIdentityDialog.DetailIdentityPickListener() {
                    @Override
                    public void handleSelect(int index) {
                        if (index >= 0 && index < medicalIdentityArray.size()) {
                            com.alibaba.fastjson.JSONObject jsonObj = medicalIdentityArray.getJSONObject(index);
                            medicalIdentityId = jsonObj.getIntValue("id");
                            String name = jsonObj.getString("name");
                            medicalIdentityText.setText(StringUtils.isEmpty(name) ? "" : name);
                            //切换身份时职称的记录应该还原
                            titleId = 0;
                            gradeText.setText("");
                        } else {
                            medicalIdentityId = 0;
                        }
                    }
                });
                dialog2.show();
                break;
            case R.id.rl_signature:
                intent = new Intent(this, SignActivity.class);
                intent.putExtra("introduce", signText.getText().toString());
                startActivityForResult(intent, 6);
                break;
            case R.id.tv_save:
                saveUserInfo();
                break;
            case R.id.rl_area:
                // Medical workers are refused before the lock check, so they see the area toast
                // even when verified.
                if (DOCTOR_TYPE_NAME.equals(occupationText.getText().toString())) {
                    ToastUtils2.show(UserSpaceActivity.this, "医务工作者无需修改地区");
                } else {
                    if (isEditLocked()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    AreaBottomUpDialog areaDialog = new AreaBottomUpDialog(this);
                    areaDialog.setOnItemClickListener(new AreaBottomUpDialog.OnAreaSelectedListener() {
                        @Override
                        public void onItemClicked(AreaChooseBean bean) {
                            province = bean.proviceName;
                            provinceId = bean.provinceId;
                            city = bean.cityName;
                            cityId = bean.cityId;
                            String area = "";
                            if (!StringUtils.isEmpty(bean.proviceName)) {
                                area += bean.proviceName;
                            }
                            if (!StringUtils.isEmpty(bean.cityName)) {
                                area += "-" + bean.cityName;
                            }
                            if (!StringUtils.isEmpty(area)) {
                                areaText.setText(area);
                            }
                        }
                    });
                    areaDialog.show();
                }
                break;
            case R.id.rl_good_at:
                intent = new Intent(this, NormalEditActivity.class);
                startActivityForResult(intent, REQUEST_GOOD_AT);
                break;
            // Medical workers pick through UpdateUserInfoEvent.handleUrl, and the
            // UpdateUserInfoEvent handler below writes the id and name. Company staff choose from
            // a local list with ids, and everyone else types a name in DepartmentActivity, which
            // returns under code 4.
            case R.id.department_layout:
                if (isEditLocked()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                //科室
                if (DOCTOR_TYPE_NAME.equals(occupationText.getText().toString())) {
                    UpdateUserInfoEvent.handleUrl(departmentId,this);
                } else if (ENTERPRISE_TYPE_NAME.equals(occupationText.getText().toString())) {
                    JSONArray deptArr = JSON.parseArray(AppConstants.DEPARTMENT_LIST_JSON);
                    MedicalDetailIdentityDialog dialog3 = new MedicalDetailIdentityDialog(UserSpaceActivity.this, deptArr);
                    dialog3.setTitle("选择部门");
                    dialog3.setPickerSelectListener2(new MedicalDetailIdentityDialog.DetailIdentityPickListener() {
                        @Override
                        public void handleSelect(int index) {
                            if (index >= 0 && index < deptArr.size()) {
                                hasEdited = true;
                                com.alibaba.fastjson.JSONObject jsonObj = deptArr.getJSONObject(index);
                                String name = jsonObj.getString("name");
                                departmentId = jsonObj.getIntValue("id");
                                departmentNameText.setText(StringUtils.isEmpty(name) ? "" : name);
                            }
                        }
                    });
                    dialog3.show();
                } else {
                    Intent direct = new Intent(UserSpaceActivity.this, DepartmentActivity.class);
                    if (!StringUtils.isEmpty(departmentNameText.getText().toString().trim())) {
                        direct.putExtra("fillContent", departmentNameText.getText().toString().trim());
                    }
                    startActivityForResult(direct, 4);
                }
                break;
            case R.id.rl_outcall_case_arrange:
                intent = new Intent(this, MyOutPatientServiceActivity.class);
                startActivityForResult(intent, REQUEST_OUTPATIENT);
                break;
            case R.id.school_name_layout:
                if (isEditLocked()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                String schoolNameValue = schoolNameText.getText().toString();
                if (StringUtils.isEmpty(schoolNameValue) || schoolNameValue.equals("未填写")) {
                    schoolNameValue = "";
                }
                Intent schoolIntent = new Intent(UserSpaceActivity.this, SearchActivity.class);
                schoolIntent.putExtra("school", schoolNameValue);
                startActivityForResult(schoolIntent, 5);
                break;
            case R.id.grade_layout:
                if (isEditLocked()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Medical workers get the title list for their identity and company staff the role
                // list, both setting titleId. Others type a title in DepartmentActivity, which
                // returns only text, so their titleId stays as it was.
                if (DOCTOR_TYPE_NAME.equals(occupationText.getText().toString())) {
                    JSONArray identityArr = loadIdentityArray(medicalIdentityId);
                    MedicalDetailIdentityDialog dialog1 = new MedicalDetailIdentityDialog(UserSpaceActivity.this, identityArr);
                    dialog1.setTitle("选择职称");
                    dialog1.setPickerSelectListener2(new MedicalDetailIdentityDialog.DetailIdentityPickListener() {
                        @Override
                        public void handleSelect(int index) {
                            if (index >= 0 && index < identityArr.size()) {
                                hasEdited = true;
                                com.alibaba.fastjson.JSONObject jsonObj = identityArr.getJSONObject(index);
                                titleId = jsonObj.getIntValue("id");
                                String name = jsonObj.getString("name");
                                gradeText.setText(StringUtils.isEmpty(name) ? "" : name);
                            }
                        }
                    });
                    dialog1.show();
                } else if (ENTERPRISE_TYPE_NAME.equals(occupationText.getText().toString())) {
                    JSONArray identityArr = JSON.parseArray(AppConstants.ROLE_LIST_JSON);
                    MedicalDetailIdentityDialog dialog1 = new MedicalDetailIdentityDialog(UserSpaceActivity.this, identityArr);
                    dialog1.setTitle("选择职称");
                    dialog1.setPickerSelectListener2(new MedicalDetailIdentityDialog.DetailIdentityPickListener() {
                        @Override
                        public void handleSelect(int index) {
                            if (index >= 0 && index < identityArr.size()) {
                                hasEdited = true;
                                com.alibaba.fastjson.JSONObject jsonObj = identityArr.getJSONObject(index);
                                String name = jsonObj.getString("name");
                                titleId = jsonObj.getIntValue("id");
                                gradeText.setText(StringUtils.isEmpty(name) ? "" : name);
                            }
                        }
                    });
                    dialog1.show();
                } else {
                    Intent jumpDepartmentDetails = new Intent(UserSpaceActivity.this, DepartmentActivity.class);
                    jumpDepartmentDetails.putExtra("title", "选择职务");
                    if (!StringUtils.isEmpty(gradeText.getText().toString().trim())) {
                        jumpDepartmentDetails.putExtra("fillContent", gradeText.getText().toString().trim());
                    }
                    startActivityForResult(jumpDepartmentDetails, REQUEST_TITLE);
                }
                break;
            case R.id.entrance_time_layout:
                if (isEditLocked()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Offers every year from 1950 to the current year; the chosen index maps back
                // through the same list, so index 0 shows 1950 with the year suffix.
                final List<Integer> years = new ArrayList<>();
                int currentYear = DateUtil.getYear(new Date());
                for (int year = 1950; year <= currentYear; year++) {
                    years.add(year);
                }
                final YearPickerDialog yearDialog = new YearPickerDialog(this, years);
                yearDialog.setOnItemClickListener(new YearPickerDialog.YearPickerListener() {
                    @Override
                    public void onItemClicked(int index) {
                        entranceTimeText.setText(years.get(index) + "年");
                        yearDialog.dismiss();
                    }
                });
                yearDialog.show();
                break;
            case R.id.rl_my_verify:
                // Uses the stored profile type, not the one edited here. Types 0, 3 and 4 must
                // first choose a new type, which updateUserType sends to the server; any other
                // type opens MyVerifyActivity directly.
                if (cachedUserInfo == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (cachedUserInfo.userType.intValue() == 0 || cachedUserInfo.userType.intValue() == 4 || cachedUserInfo.userType.intValue() == 3) {
                    ToastUtils2.show(UserSpaceActivity.this, "该身份不支持认证,请重新选择身份");
                    professionDialog = new ProfessionDialog(UserSpaceActivity.this);
                    professionDialog.setTitle("选择职业");
                    professionDialog.setPickerSelectListener1(new ProfessionDialog.PickerSelectListener() {
                        @Override
                        public void handleSelect(String selectedTxt) {

                            SharedPreferencesUtil.setParam(UserSpaceActivity.this, "doctor", selectedTxt + "");
                            if (selectedTxt.equals(DOCTOR_TYPE_NAME)) {//医生
                                updateUserType(1);
                            } else if (selectedTxt.equals(ENTERPRISE_TYPE_NAME)) {//企业人士
                                updateUserType(2);
                            } else if (selectedTxt.equals("在校学生")) {
                                updateUserType(5);
                            } else if (selectedTxt.equals("患者及其家属")) {
                                updateUserType(3);
                            } else if (selectedTxt.equals("科研教育")) {
                                updateUserType(6);
                            } else if (selectedTxt.equals("其他")) {
                                updateUserType(4);
                            }
                        }

                    });
                    professionDialog.show();
                } else {
                    Intent intent12 = new Intent(this, MyVerifyActivity.class);
                    intent12.putExtra("from", "user");
                    startActivity(intent12);
                }
                break;
            case R.id.professional_layout:
                if (isEditLocked()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Only the major's name is shown; saveUserInfo finds its id again by that name.
                JSONArray majorArray = JSON.parseArray(AppConstants.SUBJECT_LIST_JSON);
                MedicalDetailIdentityDialog dialog3 = new MedicalDetailIdentityDialog(UserSpaceActivity.this, majorArray);
                dialog3.setTitle("选择专业");
                dialog3.setPickerSelectListener2(new MedicalDetailIdentityDialog.DetailIdentityPickListener() {
                    @Override
                    public void handleSelect(int index) {
                        if (index >= 0 && index < majorArray.size()) {
                            com.alibaba.fastjson.JSONObject jsonObj = majorArray.getJSONObject(index);
                            String name = jsonObj.getString("name");
                            professionalText.setText(StringUtils.isEmpty(name) ? "" : name);
                        }
                    }
                });
                dialog3.show();
                break;
            case R.id.education_layout:
                if (isEditLocked()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Stores the degree id together with the shown name, because save sends the id.
                JSONArray jsonArr = JSON.parseArray(AppConstants.DEGREE_LIST_JSON);
                MedicalDetailIdentityDialog dialog4 = new MedicalDetailIdentityDialog(UserSpaceActivity.this, jsonArr);
                dialog4.setTitle("选择学历");
                dialog4.setPickerSelectListener2(new MedicalDetailIdentityDialog.DetailIdentityPickListener() {
                    @Override
                    public void handleSelect(int index) {
                        if (index >= 0 && index < jsonArr.size()) {
                            com.alibaba.fastjson.JSONObject jsonObj = jsonArr.getJSONObject(index);
                            String name = jsonObj.getString("name");
                            educationText.setText(StringUtils.isEmpty(name) ? "" : name);
                            degree = jsonObj.getIntValue("id");
                        }
                    }
                });
                dialog4.show();
                break;
            case R.id.unit_name_layout:
                if (isEditLocked()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Reads the type from currentUserInfo, which updateViewsForType updates. Medical
                // workers search hospitals, company staff choose from a fetched list, and research
                // users type a unit; other types do nothing.
                if (currentUserInfo != null && currentUserInfo.userType != null && currentUserInfo.userType.intValue() == 1) {
                    //医院
                    String hospital = unitNameText.getText().toString();
                    // The placeholder texts are not passed to the search screen as a prefilled
                    // value.
                    hospital = (StringUtils.isEmpty(hospital) || TextUtils.equals("其他医院", hospital) || hospital.equals("未填写")) ? "" : hospital;
                    Intent hospitalInIntent = new Intent(UserSpaceActivity.this, SearchActivity.class);
                    hospitalInIntent.putExtra("hospital", hospital);
                    startActivityForResult(hospitalInIntent, REQUEST_HOSPITAL);
                } else if (currentUserInfo != null && currentUserInfo.userType != null && currentUserInfo.userType.intValue() == 2) {
                    //公司名称
                    LYHRequest request = new LYHGetEnterpListRequest();
                    request.head = AppNavigator.getHead();

                    HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
                        @Override
                        public void onResult(int code, String message, JSONObject response) {
                            if (code == 0) {
                                LYHGetEnterpListResponse itemData = JSON.parseObject(message, LYHGetEnterpListResponse.class);
                                List<LYHGetEnterpListResponse.ItemsBean> items = itemData.items;
                                // An extra item for others is appended to a non-null list, so the
                                // dialog always offers it after the real companies.
                                if (items != null) {
                                    LYHGetEnterpListResponse.ItemsBean preset = new LYHGetEnterpListResponse.ItemsBean();
                                    preset.name = "其他";
                                    items.add(preset);
                                }
                                if (items != null && items.size() > 0) {
                                    EnterpriseDialog dialog = new EnterpriseDialog(UserSpaceActivity.this, items);
                                    dialog.setTitle("选择公司");
                                    dialog.setPickerSelectListener3(new EnterpriseDialog.EnterpriseSelectListener() {
                                        @Override
                                        public void handleSelect(LYHGetEnterpListResponse.ItemsBean item) {
                                            String enterpriseName = item.name;
                                            // For company staff the enterprise id is stored in
                                            // hospitalId, the field saveUserInfo sends as
                                            // companyId.
                                            hospitalId = item.enterpriseId;
                                            if (enterpriseName.length() >= 50) {
                                                unitNameText.setText(enterpriseName.substring(0, 50));
                                            } else {
                                                unitNameText.setText(enterpriseName);
                                            }
                                        }
                                    });
                                    dialog.show();
                                }
                            }
                        }
                    });
                } else if (currentUserInfo != null && currentUserInfo.userType != null && currentUserInfo.userType.intValue() == 6) {
                    String unit = unitNameText.getText().toString();
                    unit = (StringUtils.isEmpty(unit) || unit.equals("未填写")) ? "" : unit;
                    Intent unitNameIntent = new Intent(UserSpaceActivity.this, CommonEditActivity.class);
                    unitNameIntent.putExtra("pageTitle", "填写单位");
                    unitNameIntent.putExtra("contentType", "所在单位");
                    unitNameIntent.putExtra("content", unit);
                    startActivityForResult(unitNameIntent, REQUEST_UNIT_NAME);
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The onEventMainThread handlers below receive posts only while registered, from here
        // until onDestroy. greenrobot EventBus runs them on the main thread because of their
        // method name.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A finished verification reloads the profile with the dialog, which refreshes the level shown
     * and the edit lock.
     */
    public void onEventMainThread(VerifyEvent verifyEvent) {
        loadUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page timing started in onResume.
        MobclickAgent.onPageEnd("UserSpaceActivity");
    }

    /**
     * For this screen's request code, a denied camera, read-storage or phone-state permission
     * shows a toast and returns without opening the picker. Write storage is not checked, so the
     * picker opens even when it alone is denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == permissionRequestCode && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (permissions[i].equals(Manifest.permission.CAMERA)) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        LogUtils.i("permission", "CAMERA permission was NOT granted.");
                        Toast.makeText(UserSpaceActivity.this, "授权失败,拍照功能可能会受到影响", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        LogUtils.i("permission", "permission accessed");
                    }
                }
                if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(UserSpaceActivity.this, "授权失败,读取缓存文件可能受到影响", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        LogUtils.i("permission", "write permission was NOT granted.");
                        Toast.makeText(UserSpaceActivity.this, "授权失败,缓存服务可能受到影响", Toast.LENGTH_SHORT).show();
                        return;

                    } else {
                        LogUtils.i("permission", "permission accessed");
                    }
                }
            }
            //所有权限均已授予后再打开选择框
            showPhotoPicker();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("UserSpaceActivity");
    }

    /**
     * Opens the picker at once when camera, read and write storage are already granted. Otherwise
     * it shows a hint if Android asks for a rationale and requests all three, and the answer
     * arrives in onRequestPermissionsResult.
     */
    public void requestPermission() {
        if (PermissionUtils2.isMNC()) {
            boolean hasPermission = PermissionUtils2.hasSelfPermission(this, new String[]{
                    Manifest.permission.CAMERA
                    , Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE});
            if (hasPermission) {
                showPhotoPicker();
            } else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    Toast.makeText(this, "肿瘤医生需要开启相关权限来读取缓存来更方便的您的使用", Toast.LENGTH_SHORT).show();
                }
                requestPermissions(new String[]{
                                Manifest.permission.CAMERA
                                , Manifest.permission.READ_EXTERNAL_STORAGE
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        permissionRequestCode);
                return;
            }
        }
    }

    /**
     * Flattens the bitmap onto white, encodes it as PNG and writes the bytes through Writetemp.
     * PNG is lossless, so Android ignores the quality value 90 given here.
     */
    public void saveBitmap(Bitmap bm) throws IOException {
        ByteArrayOutputStream baos = null;
        byte[] buffer = null;
        try {
            baos = new ByteArrayOutputStream();
            Bitmap ori = drawOnWhiteBackground(bm);
            ori.compress(Bitmap.CompressFormat.PNG, 90, baos);// 将bitmap放入字节数组流中
            buffer = baos.toByteArray();
            Writetemp(buffer);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改头像
     */
    public void uploadHeadPortraitRequest(String picData) {
        final LYHUploadHeadPortraitRequest parameter = new LYHUploadHeadPortraitRequest();
        // picData carries the Qiniu key from the upload. userType is always 1 here, whatever the
        // user's actual type.
        parameter.picData = picData;
        parameter.userType = 1;
        parameter.head = AppNavigator.getRequestHead(this);
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + parameter.path)
                .content(JSON.toJSONString(parameter))
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        uploadIndex = 0;
                        if (uploadDialog != null && uploadDialog.isShowing()) {
                            uploadDialog.dismiss();
                        }
                        ToastUtils2.show(UserSpaceActivity.this, "上传失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The upload dialog is closed on every reply. Success shows a toast and
                        // posts UserInfoEvent; ack 1 with error code 12 posts SilenceLoginEvent;
                        // any other reply ends silently.
                        if (uploadDialog != null && uploadDialog.isShowing()) {
                            uploadDialog.dismiss();
                        }
                        LYHUploadHeadPortraitResponse baseresult = JSON.parseObject(response, LYHUploadHeadPortraitResponse.class);
                        LYHResponse baseResponse = baseresult;
                        if (baseResponse.responseStatus.ack.intValue() == 0) {
                            ToastUtils2.show(UserSpaceActivity.this, "上传成功");
                            EventBus.getDefault().post(new UserInfoEvent());
                        } else if (1 == baseResponse.responseStatus.ack.intValue() && 12 == baseResponse.responseStatus.errorcode.intValue()) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                });
    }

    /**
     * Replaces the tumour selection with the event's list; a null or empty list clears it and the
     * shown text.
     */
    public void onEventMainThread(DiseaseSelectBean event) {
        diseaseList.clear();
        if (event.tumorList != null && event.tumorList.size() > 0) {
            diseaseList.addAll(event.tumorList);
        }
        updateTumorText();

    }

    public void onEventMainThread(SchoolEvent event) {
        // Only events numbered 5, the code used for the school row, update the school name.
        if (event.getNum() == 5) {
            String schoolName = event.getmMsg();
            schoolNameText.setText("" + schoolName);
        }
    }

    /**
     * Sets only the unit text; hospitalId and hospitalName keep their values, and a null name
     * shows as the text null.
     */
    public void onEventMainThread(Hospital event) {
        String name = event.getName();
        unitNameText.setText("" + name);
    }

    public void onEventMainThread(ChooseCompany company) {
        // Action 2 fills the school name, and any other action fills the unit name.
        if (company.action == 2) {
            schoolNameText.setText(company.content);
        } else {
            unitNameText.setText(company.content);
        }
    }

    /**
     * Type 1 is a listed hospital, shown by its name. Type 2 is a custom one: the label shows the
     * text for other hospitals while hospitalName keeps the typed name, which saveUserInfo then
     * sends as is.
     */
    public void onEventMainThread(AddSelfHospitalEvent event) {
        if (event.type == 1) {
            //选择某一个医院
            hospitalId = event.hospitalId;
            unitNameText.setText(event.hospitalName);
            hospitalName = event.hospitalName;
        } else if (event.type == 2) {
            //其他医院 自行填写
            hospitalId = event.hospitalId;
            hospitalName = event.hospitalName;
            unitNameText.setText("其他医院");
        }
    }

    /**
     * Result of the medical-worker department picker. It marks the profile as edited and sets the
     * id and name together, matching the pair that saveUserInfo checks.
     */
    public void onEventMainThread(UpdateUserInfoEvent event){
        hasEdited = true;
        departmentId = event.id;
        departmentNameText.setText(event.name);
    }

    private void onUserInfoFetched() {
        return;
    }
}
