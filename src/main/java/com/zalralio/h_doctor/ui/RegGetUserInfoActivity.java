/*
 * Collects a registering user's profile and posts it to the server in one upload request. The form
 * holds a name, an area and a section of fields that depends on the user type. initView reads the
 * launch extras and either fetches the saved profile first or shows an empty form. showUserInfo
 * then reveals one section and prefills it. Pickers, search screens and EventBus events write
 * display text and matching ids into fields. The commit button validates the shared fields, a
 * per-type submit method copies its fields into the shared uploadIDCardsRequest, and
 * uploadIDCardsRequest() sends it. On success, or when the user taps skip, the screen opens the
 * subscribe screen or NaviActivity and finishes.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.data.user.User;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.AddSelfHospitalEvent;
import com.zalralio.h_doctor.bean.AreaChooseBean;
import com.zalralio.h_doctor.bean.DiseaseSelectBean;
import com.zalralio.h_doctor.bean.DoctorInfoRefreshEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.UpdateUserInfoEvent;
import com.zalralio.h_doctor.bean.VerifyEvent;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.constant.TrackingEvents;
import com.zalralio.h_doctor.dialog.AreaBottomUpDialog;
import com.zalralio.h_doctor.dialog.YearPickerDialog;
import com.zalralio.h_doctor.models.LYHCompanyInfo;
import com.zalralio.h_doctor.models.LYHGetConfigDataRequest;
import com.zalralio.h_doctor.models.LYHGetConfigDataResponse;
import com.zalralio.h_doctor.models.LYHGetEnterpListRequest;
import com.zalralio.h_doctor.models.LYHGetEnterpListResponse;
import com.zalralio.h_doctor.models.LYHGetUserInfoRequest;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHIdCardItem;
import com.zalralio.h_doctor.models.LYHMedicalUserDeptInfo;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHUploadIDCardsRequest;
import com.zalralio.h_doctor.models.LYHUploadIDCardsResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.mine.SearchActivity;
import com.zalralio.h_doctor.ui.newui.IntroSubscribeActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.PermissionUtils2;
import com.zalralio.h_doctor.util.SpUtil;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.util.TumorSelectDialog;
import com.zalralio.h_doctor.view.EnterpriseDialog;
import com.zalralio.h_doctor.view.MedicalDetailIdentityDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Form state lives in private fields rather than only in the views. Most pickers set both a
 * visible label and a numeric id, and the submit methods check the pair, so a change to one must
 * keep the other in step.
 */
public class RegGetUserInfoActivity extends SimpleBaseActivity {

    /**
     * Keys of the launch extras read in initView. EXTRA_FROM_VERIFY_LOGIN is also the key under
     * which an incoming isFrom35Under35 value is forwarded to the subscribe screen.
     */
    public final static String EXTRA_USER_TYPE = "UserType";
    public final static String EXTRA_FROM_VERIFY_LOGIN = "isFromVerifyLogin";
    public final static String EXTRA_FROM = "from";
    /**
     * Defaults to true when the extra is absent. Its value decides whether the profile is fetched
     * first, whether the skip link shows and whether the back key is blocked.
     */
    public final static String EXTRA_SHOW_SKIP = "showSkipBt";
    /**
     * Defaults to true but is forced to false in initView for every type other than 1 and 5.
     */
    public final static String EXTRA_SHOW_NEXT_STEP = "showNextStep";
    /**
     * Prefilled from the fetched realName. Its trimmed text becomes the request's name and the ID
     * card item's name on commit.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_doctor_company)
    TextView tvDoctorCompany;
    // 学生团队
    @BindView(R.id.tv_student_school)
    TextView tvStudentSchool;
    @BindView(R.id.tv_student_major)
    TextView tvStudentMajor;
    @BindView(R.id.tv_studen_degree)
    TextView tvStudentDegree;
    /**
     * Shows a year followed by the suffix 年. submitStudentInfo strips that suffix and parses the
     * number that remains.
     */
    @BindView(R.id.tv_studen_entry)
    TextView tvStudentEntry;
    /**
     * Set from the fetched profile or from an UpdateUserInfoEvent, together with departmentId.
     */
    @BindView(R.id.tv_doctor_dept)
    TextView tvDoctorDept;
    // 企业团队
    @BindView(R.id.tv_enterprise_company)
    TextView tvEnterpriseCompany;
    @BindView(R.id.tv_enterprise_dept)
    TextView tvEnterpriseDept;
    // 科学版团队
    @BindView(R.id.et_science_dept)
    EditText etScienceDept;
    @BindView(R.id.et_science_title)
    EditText etScienceTitle;
    @BindView(R.id.et_science_company)
    EditText etScienceCompany;
    //医生团队
    @BindView(R.id.tv_doctor_title)
    TextView tvDoctorTitle;
    /**
     * Row for the doctor's detailed identity. hideAllSections hides it, and only fillDoctorInfo
     * shows it again.
     */
    @BindView(R.id.fl_detail_identity)
    FrameLayout flDetailIdentity;
    /**
     * The four section containers hidden by hideAllSections. showSectionForType's fill methods
     * show at most one of them per type.
     */
    @BindView(R.id.view_doctor)
    View viewDoctor;
    @BindView(R.id.view_student)
    View viewStudent;
    @BindView(R.id.view_enterprise)
    View viewEnterprise;
    @BindView(R.id.view_science)
    View viewScience;
    @BindView(R.id.tv_detail_identity)
    TextView tvDetailIdentity;
    /**
     * Shows the chosen diseases joined by commas, as built by refreshDiseaseText.
     */
    @BindView(R.id.tv_doctor_goodAtTumor)
    TextView tvDoctorGoodTumor;
    @BindView(R.id.tv_contact_us)
    TextView tvContactUs;
    @BindView(R.id.tv_enterprise_title)
    TextView tvEnterpriseTitle;
    /**
     * Area row, visible only for user types other than 1 and 5. Only those types must pick an area
     * before commit.
     */
    @BindView(R.id.fl_area)
    FrameLayout flArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    /**
     * Visibility is set in onCreate from showSkipButton.
     */
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    /**
     * Request codes for the two SearchActivity launches, matched in onActivityResult.
     */
    private static final int REQUEST_SCHOOL = 3;
    private static final int REQUEST_HOSPITAL = 2;
    /**
     * Filled when a successful submit moves on to the subscribe screen. onRequestPermissionsResult
     * also reuses it to open the settings screen.
     */
    private Intent nextIntent;
    /**
     * Ids paired with the student and enterprise labels. Zero means nothing chosen, and
     * submitStudentInfo rejects a zero majorId.
     */
    private int degreeId;
    private int majorId;
    private int enterpriseId;
    /**
     * Copied from the "from" extra and forwarded only for doctors (type 1).
     */
    private String fromSource;
    /**
     * Area chosen in the area dialog or prefilled from the profile. The commit check requires a
     * non-empty provinceName and a non-zero provinceId.
     */
    private String provinceName;
    private int provinceId;
    private String cityName;
    private int cityId;

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        userType = intent.getIntExtra(EXTRA_USER_TYPE, 0);
        String userTypeId = userType + "";
        isFromVerifyLogin = intent.getBooleanExtra(EXTRA_FROM_VERIFY_LOGIN, false);
        fromSource = intent.getStringExtra(EXTRA_FROM);
        showSkipButton = intent.getBooleanExtra(EXTRA_SHOW_SKIP, true);
        showNextStep = intent.getBooleanExtra(EXTRA_SHOW_NEXT_STEP, true);
        // For example, userType 2 with the extra set to true still ends up false. The button then
        // reads 完成 and a successful submit opens NaviActivity directly.
        if (userType != 1 && userType != 5) {
            showNextStep = false;
        }
        setContentView(R.layout.activity_reg_getuserinfo);
        ButterKnife.bind(this);
        uploadIDCardsRequest = new LYHUploadIDCardsRequest();
        idCards = new ArrayList<>();
        idCardItem = new LYHIdCardItem();
        // With the skip link hidden, the current profile is fetched first. showUserInfo runs only
        // after a successful reply, so a failed request leaves the sections as the layout declares
        // them.
        if (!showSkipButton) {
            LYHGetUserInfoRequest getUserInfoRequest = new LYHGetUserInfoRequest();
            getUserInfoRequest.head = com.zalralio.h_doctor.util.AppNavigator.getHead(this);
            HttpsRequestUtils.postJson(this, getUserInfoRequest, new OnHttpResultListener() {

                @Override
                public void onResult(int ack, String result, org.json.JSONObject data) {
                    // The listener's ack reports the transport result, and responseStatus.ack
                    // reports the server result. The profile is used only when both are 0.
                    if (ack == 0) {
                        LYHGetUserInfoResponse response = JSON.parseObject(result, LYHGetUserInfoResponse.class);
                        if (response != null && response.responseStatus.ack.intValue() == 0) {
                            // The fetched profile is saved through PreferenceStore before the form
                            // shows it.
                            PreferenceStore.storeUserData(User.fromUserInfo(response));
                            userInfoResponse = response;
                            showUserInfo();
                        } else if (response != null && 1 == response.responseStatus.ack.intValue()) {
                            response.responseStatus.errorcode.intValue();
                        }
                    }
                }
            });
            BuryUtils.aliBury(TrackingEvents.LOAD_USER_INFO);
        } else {
            BuryUtils.aliBury(TrackingEvents.SHOW_USER_INFO);
            // No fetch happens on this path, so userInfoResponse is still null. showUserInfo only
            // switches sections and sets the button label.
            showUserInfo();
        }
    }

    /**
     * Placeholder label texts. The validation in the submit methods and the school search launch
     * treat them the same as empty.
     */
    private final String notSelectedText = "未选择";
    private final String notFilledText = "未填写";

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_SCHOOL:
                // Expects the search screen to put the chosen name under "result" in the extras.
                String school = data.getExtras().getString("result");
                tvStudentSchool.setText(StringUtils.isEmpty(school) ? notSelectedText : school);
                break;
            case REQUEST_HOSPITAL:
                // hospitalId falls back to 0 when absent. submitDoctorInfo accepts a hospital if
                // either the name or the id is set.
                hospitalId = data.getExtras().getInt("hospitalId", 0);
                hospitalName = data.getExtras().getString("result");
                tvDoctorCompany.setText(StringUtils.isEmpty(hospitalName) ? notSelectedText : hospitalName);
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One request object is reused across every commit attempt. Each submit method overwrites only
     * its own fields, so values set by an earlier attempt stay in place.
     */
    private LYHUploadIDCardsRequest uploadIDCardsRequest;
    /**
     * Holds the single idCardItem. uploadIDCardsRequest adds it at most once.
     */
    private List<LYHIdCardItem> idCards;
    private LYHIdCardItem idCardItem;
    private String realName;
    private boolean isFromVerifyLogin;
    private int gender;
    private int hospitalId;
    private String hospitalName;
    private int titleId;
    private int userType;
    /**
     * Set to true once commit gets past the name and area checks for a known type, even if the
     * per-type validation then fails. onDestroy reads it to decide whether to post
     * DoctorInfoRefreshEvent.
     */
    private boolean isSubmitFlow;
    /**
     * Doctor sub-identity id. getIdentityArray uses it to choose which title list the title picker
     * shows.
     */
    private int identityTypeId;
    private int departmentId;
    /**
     * The identity list is parsed again each time the identity picker opens or doctor data is
     * prefilled.
     */
    private JSONArray identityArray;
    private List<LYHMedicalUserDeptInfo> departmentList;
    /**
     * Stays null until the enterprise list request succeeds with at least one item. Until then the
     * company row does nothing when tapped.
     */
    private List<LYHGetEnterpListResponse.ItemsBean> enterpriseList;
    private boolean showSkipButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar.setVisibility(View.GONE);
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);
        findViewById(R.id.im_back).setOnClickListener(v -> onBackClicked(v));
        // Reads showSkipButton, which initView sets from the launch extras.
        tvSkip.setVisibility(showSkipButton ? View.VISIBLE : View.GONE);
    }

    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isSubmitFlow) {
            DoctorInfoRefreshEvent event = new DoctorInfoRefreshEvent();
            EventBus.getDefault().post(event);
        }
    }


    /**
     * Stays null when skip is shown or the fetch fails. Each fill method checks it before reading.
     */
    private LYHGetUserInfoResponse userInfoResponse = null;
    /**
     * Blocks a second upload while one is in flight. Both network callbacks clear it.
     */
    private boolean isSubmitting = false;
    private boolean showNextStep;

    /**
     * Checks identity, then hospital, then department, then title, and shows a toast and returns
     * at the first gap. Department and title need both text and a non-zero id: a department label
     * with departmentId 0 is rejected with "请选择科室".
     */
    private void submitDoctorInfo() {
        String identity = tvDetailIdentity.getText().toString().trim();
        if (StringUtils.isEmpty(identity)) {
            ToastUtils2.show(this, "请选择您的职业");
            return;
        }
        if (StringUtils.isEmpty(hospitalName) && hospitalId == 0) {
            ToastUtils2.show(this, "请选择医院");
            return;
        }
        String departmentName = tvDoctorDept.getText().toString().trim();
        if (StringUtils.isEmpty(departmentName) || departmentId == 0) {
            ToastUtils2.show(this, "请选择科室");
            return;
        }
        String title = tvDoctorTitle.getText().toString().trim();
        if (StringUtils.isEmpty(title) || titleId == 0) {
            ToastUtils2.show(this, "请选择职称");
            return;
        }
        // The doctor-specific fields are copied only after every check passes, so a rejected
        // attempt leaves the request as it was.
        uploadIDCardsRequest.typeChild = identityTypeId;
        uploadIDCardsRequest.hospital = hospitalName;
        uploadIDCardsRequest.hospitalId = hospitalId;
        uploadIDCardsRequest.departmentStr = departmentName;
        uploadIDCardsRequest.department = departmentId;
        uploadIDCardsRequest.title = titleId;
        uploadIDCardsRequest.titleStr = title;
        // With no diseases chosen, the diseases field keeps whatever it held before.
        if (diseaseList != null && diseaseList.size() > 0) {
            uploadIDCardsRequest.diseases = diseaseList;
        }
        uploadIDCardsRequest();
    }

    /**
     * Enterprise data travels in the hospital fields: the company name goes into hospital and
     * enterpriseId into hospitalId. Department and title are checked on their text and the
     * placeholder only, not on their ids.
     */
    private void submitEnterpriseInfo() {
        String enterprise = tvEnterpriseCompany.getText().toString().trim();
        if (StringUtils.isEmpty(enterprise) && enterpriseId == 0) {
            ToastUtils2.show(this, "请填写真实公司");
            return;
        }
        String dept = tvEnterpriseDept.getText().toString().trim();
        if (StringUtils.isEmpty(dept) || TextUtils.equals(dept, notSelectedText)) {
            ToastUtils2.show(getApplicationContext(), "请选择部门");
            return;
        }
        String title = tvEnterpriseTitle.getText().toString().trim();
        if (StringUtils.isEmpty(title) || TextUtils.equals(title, notSelectedText)) {
            ToastUtils2.show(this, "请选择职位");
            return;
        }
        uploadIDCardsRequest.hospital = enterprise;
        uploadIDCardsRequest.hospitalId = enterpriseId;
        uploadIDCardsRequest.departmentStr = dept;
        uploadIDCardsRequest.department = departmentId;
        uploadIDCardsRequest.titleStr = title;
        uploadIDCardsRequest.title = titleId;
        uploadIDCardsRequest();
    }

    /**
     * All three fields are free text. department and title are sent as 0 with the typed strings in
     * departmentStr and titleStr.
     */
    private void submitScienceInfo() {
        String company = etScienceCompany.getText().toString().trim();
        if (StringUtils.isEmpty(company)) {
            ToastUtils2.show(this, "请填写单位");
            return;
        }
        String dept = etScienceDept.getText().toString().trim();
        if (StringUtils.isEmpty(dept)) {
            ToastUtils2.show(this, "请填写部门");
            return;
        }
        String title = etScienceTitle.getText().toString().trim();
        if (StringUtils.isEmpty(title)) {
            ToastUtils2.show(this, "请填写职称");
            return;
        }
        uploadIDCardsRequest.departmentStr= dept;
        uploadIDCardsRequest.department = 0;
        uploadIDCardsRequest.titleStr = title;
        uploadIDCardsRequest.title = 0;
        uploadIDCardsRequest.hospital = company;
        uploadIDCardsRequest();
    }

    /**
     * School and major are required, and major also needs a non-zero majorId. Degree and entry
     * year are sent only when their labels are non-empty.
     */
    private void submitStudentInfo() {
        String school = tvStudentSchool.getText().toString().trim();
        if (StringUtils.isEmpty(school) || TextUtils.equals(school, notSelectedText)) {
            ToastUtils2.show(this, "请选择学校");
            return;
        }
        String major = tvStudentMajor.getText().toString().trim();
        if (StringUtils.isEmpty(major) || TextUtils.equals(major, notSelectedText) || majorId == 0) {
            ToastUtils2.show(this, "请选择专业");
            return;
        }
        String degree = tvStudentDegree.getText().toString().trim();
        String entry = tvStudentEntry.getText().toString().trim();
        uploadIDCardsRequest.majorId = majorId;
        uploadIDCardsRequest.majorName = major;
        uploadIDCardsRequest.universityName = school;
        if (!StringUtils.isEmpty(degree)) {
            uploadIDCardsRequest.degree = degreeId;
        }
        if (!StringUtils.isEmpty(entry)) {
            // For example, a label of 2015年 becomes 2015. The label is set only by the year picker
            // or the prefill, both of which use this format.
            uploadIDCardsRequest.enrollmentYear = Integer.parseInt(entry.replace("年", ""));
        }
        uploadIDCardsRequest();
    }

    /**
     * Maps an identity id to its title list. 1 gives the doctor list, 2 and 3 give the nurse list,
     * 4 gives the pharmacist list, and any other value, including 0 when no identity is chosen,
     * gives the level list.
     */
    private JSONArray getIdentityArray(int identityType) {
        JSONArray identityArray = null;
        if (identityType == 1) {
            identityArray = JSON.parseArray(AppConstants.DOCTOR_TITLE_LIST_JSON);
        } else if (identityType == 2 || identityType == 3) {
            identityArray = JSON.parseArray(AppConstants.NURSE_TITLE_LIST_JSON);
        } else if (identityType == 4) {
            identityArray = JSON.parseArray(AppConstants.PHARMACIST_TITLE_LIST_JSON);
        } else {
            identityArray = JSON.parseArray(AppConstants.LEVEL_LIST_JSON);
        }
        return identityArray;
    }

    /**
     * Called before showSectionForType so that at most one section ends up visible. It also hides
     * the detailed identity row, which only the doctor section shows again.
     */
    private void hideAllSections() {
        viewEnterprise.setVisibility(View.GONE);
        flDetailIdentity.setVisibility(View.GONE);
        viewDoctor.setVisibility(View.GONE);
        viewStudent.setVisibility(View.GONE);
        viewScience.setVisibility(View.GONE);
    }


    /**
     * Sets the button label and visibility first, so they are right even without a profile. The
     * section fill methods run before the profile null check because each one checks the profile
     * itself.
     */
    private void showUserInfo() {
        btnCommit.setText(showNextStep ? "下一步" : "完成");
        hideAllSections();
        showSectionForType(userType);
        // For example, type 2 shows the area row and type 5 hides it. This matches the area check
        // in the commit handler.
        flArea.setVisibility(userType != 1 && userType != 5 ? View.VISIBLE : View.GONE);
        if (this.userInfoResponse == null || this.userInfoResponse.basic == null) {
            return;
        }
        String realName = userInfoResponse.basic.realName;
        if (StringUtils.isEmpty(realName)) {
            etName.setHint(notFilledText);
        } else {
            etName.setText(realName + "");
        }
        // Gender resets to 0 when the profile has none and is sent as-is on commit.
        gender = 0;
        if (userInfoResponse.basic.gender != null) {
            gender = userInfoResponse.basic.gender.intValue();
        }
        provinceName = userInfoResponse.basic.prov;
        // provinceId and cityId keep their previous values when the profile leaves them null.
        if (userInfoResponse.basic.provId != null) {
            provinceId = userInfoResponse.basic.provId.intValue();
        }
        cityName = userInfoResponse.basic.city;
        if (userInfoResponse.basic.cityId != null) {
            cityId = userInfoResponse.basic.cityId.intValue();
        }
        // The area label is built only when the row is visible and the province has both a name
        // and an id. Province A with city B shows A-B, and with no city it shows just A.
        if (userType != 1 && userType != 5
                && !StringUtils.isEmpty(provinceName)
                && provinceId != 0) {
            String area = provinceName;
            if (!StringUtils.isEmpty(cityName)) {
                area += "-" + cityName;
            }
            tvArea.setText(area);

        }

    }

    /**
     * Shows the doctor rows but prefills them only when the server says the saved profile is type
     * 1. Each early return below leaves the hospital, department, title and disease fields at
     * their defaults.
     */
    private void fillDoctorInfo() {
        flDetailIdentity.setVisibility(View.VISIBLE);
        viewDoctor.setVisibility(View.VISIBLE);
        if (userInfoResponse != null && userInfoResponse.userType != null && userInfoResponse.userType.intValue() == 1) {
            // 只有医生才有具体身份区分
            identityArray = JSON.parseArray(AppConstants.TITLE_LIST_JSON);
            // typeChild is a 1-based position in the identity list. For example, typeChild 2 reads
            // element 1, and values outside 1..size are ignored.
            if (userInfoResponse.typeChild > 0 && userInfoResponse.typeChild <= identityArray.size()) {
                JSONObject identityObj = identityArray.getJSONObject(userInfoResponse.typeChild - 1);
                identityTypeId = identityObj.getIntValue("id");
                String identityName = identityObj.getString("name");
                if (StringUtils.isEmpty(identityName)) {
                    identityName = "";
                }
                tvDetailIdentity.setText(identityName);
            }
            if(userInfoResponse.professional ==null){
                return;
            }
            if (userInfoResponse.professional.companies == null || userInfoResponse.professional.companies.size() <= 0) {
                return;
            }
            if (userInfoResponse.professional.companies.get(0) == null) {
                return;
            }
            // 医院
            hospitalName = StringUtils.isEmpty(userInfoResponse.professional.companies.get(0).companyName) ? "" : userInfoResponse.professional.companies.get(0).companyName;
            hospitalId = userInfoResponse.professional.companies.get(0).companyId != null ? userInfoResponse.professional.companies.get(0).companyId.intValue() : 0;
            if (!StringUtils.isEmpty(hospitalName)) {
                tvDoctorCompany.setText(hospitalName);
            }
            // 部门科室
            if (!StringUtils.isEmpty(userInfoResponse.professional.companies.get(0).deptName)
                    && userInfoResponse.professional.companies.get(0).deptId != null
                    && userInfoResponse.professional.companies.get(0).deptId.intValue() != 0) {
                tvDoctorDept.setText(userInfoResponse.professional.companies.get(0).deptName);
                departmentId = userInfoResponse.professional.companies.get(0).deptId.intValue();
            }

            // Sets identityTypeId to the raw typeChild, which chooses the title list below and in
            // the title picker.
            identityTypeId = userInfoResponse.typeChild; // 职业代码
            JSONArray titleArray = getIdentityArray(identityTypeId);
            String title = "";
            LYHCompanyInfo currentCompany = userInfoResponse.professional.companies.get(0);
            // deptTitleId is also a 1-based position. With identity 1 and deptTitleId 3, the third
            // entry of the doctor title list supplies both the label and titleId.
            if (titleArray != null && currentCompany.deptTitleId != null && currentCompany.deptTitleId.intValue() > 0 && currentCompany.deptTitleId.intValue() <= titleArray.size()) {
                title = titleArray.getJSONObject(currentCompany.deptTitleId.intValue() - 1).getString("name");
                titleId = titleArray.getJSONObject(currentCompany.deptTitleId.intValue() - 1).getIntValue("id");

            }
            // If no valid title is found, the label and titleId are both cleared, so the title
            // check in submitDoctorInfo fails until one is picked.
            if (StringUtils.isEmpty(title) || titleId == 0) {
                title = "";
                titleId = 0;
            }
            tvDoctorTitle.setText(title);
            // Saved diseases replace diseaseList and refresh the label. An empty saved list leaves
            // the current selection unchanged.
            List<String> userDiseases = userInfoResponse.diseases;
            if (userDiseases != null && userDiseases.size() > 0) {
                diseaseList.clear();
                diseaseList.addAll(userInfoResponse.diseases);
                refreshDiseaseText();
            }
        }
    }

    /**
     * 企业用户认证时默认填充公司名、部门和职位，并获取公司列表
     */
    private void fillEnterpriseInfo() {
        // Prefill runs only for a saved type 2 profile, but the company list request further down
        // runs whatever the profile says.
        viewEnterprise.setVisibility(View.VISIBLE);
        if (userInfoResponse != null && userInfoResponse.userType != null && userInfoResponse.userType.intValue() == 2) {
            if (userInfoResponse.professional == null) {
                return;
            }
            if (userInfoResponse.professional.companies == null || userInfoResponse.professional.companies.size() <= 0) {
                return;
            }
            if (userInfoResponse.professional.companies.get(0) == null) {
                return;
            }
            String company = userInfoResponse.professional.companies.get(0).companyName;
            if (!StringUtils.isEmpty(company)) {
                tvEnterpriseCompany.setText(company);
            }
            if (userInfoResponse.professional.companies.get(0).companyId != null) {
                enterpriseId = userInfoResponse.professional.companies.get(0).companyId.intValue();
            }
            String dept = userInfoResponse.professional.companies.get(0).deptName;
            if (!StringUtils.isEmpty(dept) && !TextUtils.equals(dept, notSelectedText)) {
                tvEnterpriseDept.setText(dept);
                if (userInfoResponse.professional.companies.get(0).deptId != null && userInfoResponse.professional.companies.get(0).deptId.intValue() != 0) {
                    departmentId = userInfoResponse.professional.companies.get(0).deptId.intValue();
                }
            }
            String deptTitleName = userInfoResponse.professional.companies.get(0).deptTitle;
            if (!StringUtils.isEmpty(deptTitleName) && !TextUtils.equals(deptTitleName, notSelectedText)) {
                tvEnterpriseTitle.setText(deptTitleName);
                if (userInfoResponse.professional.companies.get(0).deptTitleId != null && userInfoResponse.professional.companies.get(0).deptTitleId.intValue() != 0) {
                    titleId = userInfoResponse.professional.companies.get(0).deptTitleId.intValue();
                }
            }
        }
        //获取公司列表
        LYHRequest getListRequest = new LYHGetEnterpListRequest();
        getListRequest.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(this, getListRequest, new OnHttpResultListener() {

            @Override
            public void onResult(int ack, String result, org.json.JSONObject data) {
                if (ack == 0) {
                    LYHGetEnterpListResponse response = JSON.parseObject(result, LYHGetEnterpListResponse.class);
                    if (response != null && response.responseStatus.ack.intValue() == 0) {
                        // An empty or missing item list leaves enterpriseList null.
                        if (response.items != null && response.items.size() != 0) {
                            enterpriseList = response.items;
                            //手动添加"其他"选项
                            LYHGetEnterpListResponse.ItemsBean item = new LYHGetEnterpListResponse.ItemsBean();
                            item.name = "其他";
                            enterpriseList.add(item);
                        }
                    }
                }
            }
        });
    }

    /**
     * Types 3 and 4 have no section of their own. Type 0 and unknown values match no case, so only
     * the name row, and for those types the area row, remain.
     */
    private void showSectionForType(int type) {

        switch (type) {
            case 1:
                fillDoctorInfo();
                break;
            case 2:
                fillEnterpriseInfo();
                break;
            case 3:
                emptyHandler();
                break;
            case 4:
                emptyHandler();
                break;
            case 5:
                fillStudentInfo();
                break;
            case 6:
                fillScienceInfo();//科学版
                break;

        }
    }

    /**
     * Copies the first company's name, department and title into the free-text fields, but only
     * when the saved profile is type 6.
     */
    private void fillScienceInfo() {
        viewScience.setVisibility(View.VISIBLE);
        if (userInfoResponse != null && userInfoResponse.userType != null && userInfoResponse.userType.intValue() == 6) {
            if (userInfoResponse.professional == null) {
                return;
            }
            if (userInfoResponse.professional.companies == null || userInfoResponse.professional.companies.size() <= 0) {
                return;
            }
            String companyName = userInfoResponse.professional.companies.get(0).companyName;
            String deptName = userInfoResponse.professional.companies.get(0).deptName;
            String deptTitleName = userInfoResponse.professional.companies.get(0).deptTitle;
            if (!StringUtils.isEmpty(companyName)) {
                etScienceCompany.setText(companyName);
            }
            if (!StringUtils.isEmpty(deptName)) {
                etScienceDept.setText(deptName);
            }
            if (!StringUtils.isEmpty(deptTitleName)) {
                etScienceTitle.setText(deptTitleName);
            }
        }
    }

    /**
     * Uses the first education record of a saved type 5 profile.
     */
    private void fillStudentInfo() {
        viewStudent.setVisibility(View.VISIBLE);
        if (userInfoResponse != null && userInfoResponse.userType != null && userInfoResponse.userType.intValue() == 5) {
            // 学生
            if (userInfoResponse.professional == null) {
                return;
            }
            if (userInfoResponse.professional.educations == null || userInfoResponse.professional.educations.size() <= 0) {
                return;
            }
            if (userInfoResponse.professional.educations.get(0) == null) {
                return;
            }
            String university = userInfoResponse.professional.educations.get(0).universityName;
            String major = userInfoResponse.professional.educations.get(0).majorName;
            tvStudentSchool.setText(StringUtils.isEmpty(university) ? "" : university);
            // The major is shown only when it comes with a non-zero majorId, matching the majorId
            // check in submitStudentInfo.
            if (!StringUtils.isEmpty(major)) {
                if (userInfoResponse.professional.educations.get(0).majorId != null && userInfoResponse.professional.educations.get(0).majorId.intValue() != 0) {
                    tvStudentMajor.setText(major);
                    majorId = userInfoResponse.professional.educations.get(0).majorId.intValue();
                }
            }
            if (userInfoResponse.professional.educations.get(0).degree != null) {
                // Degrees are matched by their id field, unlike doctor titles, which are looked up
                // by position. An unmatched degree leaves the label and degreeId unchanged.
                JSONArray degreeArray = JSON.parseArray(AppConstants.DEGREE_LIST_JSON);
                for (int i = 0; i < degreeArray.size(); i++) {
                    if (degreeArray.getJSONObject(i).getIntValue("id") == userInfoResponse.professional.educations.get(0).degree.intValue()) {
                        degreeId = degreeArray.getJSONObject(i).getIntValue("id");
                        tvStudentDegree.setText(degreeArray.getJSONObject(i).getString("name"));
                        break;
                    }
                }
            }
            // The 1950 lower bound matches the first year offered by the entry-year picker.
            if (userInfoResponse.professional.educations.get(0).enrollYear != null
                    && userInfoResponse.professional.educations.get(0).enrollYear.intValue() >= 1950) {
                tvStudentEntry.setText(userInfoResponse.professional.educations.get(0).enrollYear.intValue() + "年");
            }
        }
    }

    /**
     * Placeholder for types 3 and 4, which have no extra fields to show or prefill.
     */
    private void emptyHandler() {

    }


    /**
     * Shown when the user tries to leave while the skip link is visible.
     */
    private String skipWarningText = "请填写您的真实信息或点击「跳过」按钮";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && showSkipButton) {
            ToastUtils2.show(getApplicationContext(), skipWarningText);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @SensorsDataInstrumented
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (showSkipButton) {
                ToastUtils2.show(getApplicationContext(), skipWarningText);
                SensorsDataAutoTrackHelper.trackMenuItem(this, item);
                return true;
            }
        }
        boolean handled = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return handled;
    }

    @OnClick({R.id.btn_commit,
            R.id.fl_doctor_company,
            R.id.fl_doctor_dept,
            R.id.fl_student_school,
            R.id.fl_student_major,
            R.id.fl_student_degree,
            R.id.fl_student_entry,
            R.id.fl_enterprise_company,
            R.id.fl_enterprise_dept,
            R.id.fl_enterprise_title,
            R.id.fl_detail_identity,
            R.id.fl_area,
            R.id.fl_doctor_title,
            R.id.tv_doctor_goodAtTumor,
            R.id.tv_contact_us,
            R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_us:
                // 联系客服，拨打电话
                callCustomerService();
                break;
            case R.id.btn_commit:
                SensorsTrackFacade.getInstance().doPageOperate(1, "下一步", null);
                realName = etName.getText().toString().trim();
                if (StringUtils.isEmpty(realName)) {
                    ToastUtils2.show(this, "请填写真实姓名");
                    return;
                }
                // Types 1 and 5 skip the area requirement but still send an area if one is set.
                // Other types need a province name and id: type 2 with provinceId 0 gets "请选择地区".
                if (userType == 1 || userType == 5 ||
                        (!StringUtils.isEmpty(provinceName) && provinceId != 0)) {
                    if (!StringUtils.isEmpty(provinceName) && provinceId != 0) {
                        uploadIDCardsRequest.prov = provinceName;
                        uploadIDCardsRequest.provId = provinceId;
                        uploadIDCardsRequest.city = cityName;
                        uploadIDCardsRequest.cityId = cityId;
                    }
                } else {
                    ToastUtils2.show(this, "请选择地区");
                    return;
                }
                uploadIDCardsRequest.idCards = idCards;
                uploadIDCardsRequest.name = realName;
                uploadIDCardsRequest.gender = gender;
                // Types 3 and 4 send only the shared fields. Type 0 and unknown types match no
                // case, so nothing is sent and isSubmitFlow stays false.
                switch (userType) {
                    case 1:
                        isSubmitFlow = true;
                        submitDoctorInfo();
                        break;

                    case 2:
                        isSubmitFlow = true;
                        submitEnterpriseInfo();
                        break;

                    case 3:
                    case 4:
                        isSubmitFlow = true;
                        uploadIDCardsRequest();
                        break;
                    case 5:
                        isSubmitFlow = true;
                        submitStudentInfo();
                        break;
                    case 6:
                        isSubmitFlow = true;
                        submitScienceInfo();//提交科学版
                        break;

                }
                break;
            case R.id.fl_doctor_company:
                // The result comes back through onActivityResult with REQUEST_HOSPITAL, or through
                // AddSelfHospitalEvent.
                Intent selectHospital = new Intent(this, SearchActivity.class);
                selectHospital.putExtra("hospital", hospitalName);
                startActivityForResult(selectHospital, REQUEST_HOSPITAL);
                break;
            case R.id.fl_student_school:
                Intent selectSchool = new Intent(this, SearchActivity.class);
                String school = tvStudentSchool.getText().toString();
                // Placeholder labels are passed as an empty string, so the search screen does not
                // start with that text.
                selectSchool.putExtra("school", "" + ((TextUtils.equals(school, notSelectedText) || TextUtils.equals(school, notFilledText)) ? "" : school));
                startActivityForResult(selectSchool, REQUEST_SCHOOL);
                break;
            case R.id.fl_student_major:
                // Major ids are read as strings and parsed with Integer.parseInt, which throws on
                // a non-numeric id.
                final JSONArray majorDatas = JSON.parseArray(AppConstants.SUBJECT_LIST_JSON);
                MedicalDetailIdentityDialog majorDialog = new MedicalDetailIdentityDialog(this, majorDatas);
                majorDialog.setTitle("选择专业");
                majorDialog.setPickerSelectListener2(new MedicalDetailIdentityDialog.DetailIdentityPickListener() {
                    @Override
                    public void handleSelect(int position) {
                        // A position outside the list leaves the current major and majorId
                        // unchanged.
                        if (position >= 0 && position < majorDatas.size()) {

                            JSONObject majorObj = majorDatas.getJSONObject(position);
                            String majorName = majorObj.getString("name");
                            tvStudentMajor.setText(StringUtils.isEmpty(majorName) ? "" : majorName);
                            majorId = Integer.parseInt(majorObj.getString("id"));

                        }
                    }
                });
                majorDialog.show();
                break;
            case R.id.fl_student_degree:
                final JSONArray degreeDatas = JSON.parseArray(AppConstants.DEGREE_LIST_JSON);
                MedicalDetailIdentityDialog degreeDialog = new MedicalDetailIdentityDialog(this, degreeDatas);
                degreeDialog.setTitle("选择学历");
                degreeDialog.setPickerSelectListener2(new MedicalDetailIdentityDialog.DetailIdentityPickListener() {
                    @Override
                    public void handleSelect(int position) {
                        if (position >= 0 && position < degreeDatas.size()) {

                            JSONObject majorObj = degreeDatas.getJSONObject(position);
                            String majorName = majorObj.getString("name");
                            tvStudentDegree.setText(StringUtils.isEmpty(majorName) ? "" : majorName);
                            degreeId = majorObj.getIntValue("id");

                        }
                    }
                });
                degreeDialog.show();
                break;
            case R.id.fl_student_entry:
                // Offers every year from 1950 up to the current year inclusive. Position 0 is
                // 1950.
                List<Integer> years = new ArrayList<>();
                int currentYear = DateUtil.getYear(new Date());
                for (int i = 1950; i <= currentYear; i++) {
                    years.add(i);
                }
                final YearPickerDialog yearDialog = new YearPickerDialog(this, years);
                yearDialog.setOnItemClickListener(new YearPickerDialog.YearPickerListener() {
                    @Override
                    public void onItemClicked(int position) {
                        tvStudentEntry.setText(years.get(position) + "年");
                        yearDialog.dismiss();
                    }
                });
                yearDialog.show();

                break;
            case R.id.fl_doctor_dept:
                // The department chooser is started with the current departmentId, and its choice
                // comes back as an UpdateUserInfoEvent.
                UpdateUserInfoEvent.handleUrl(departmentId, this);
                break;
            case R.id.tv_doctor_goodAtTumor:
                // The dialog gets the shared diseaseList, and the new selection returns as a
                // DiseaseSelectBean event.
                TumorSelectDialog tumorDialog = new TumorSelectDialog(this, diseaseList);
                tumorDialog.show();
                break;
            case R.id.fl_detail_identity:
                // Picking an identity clears the title because each identity uses a different
                // title list. An out-of-range position resets identityTypeId to 0 but keeps the
                // current label.
                identityArray = JSON.parseArray(AppConstants.TITLE_LIST_JSON);
                MedicalDetailIdentityDialog identityDialog = new MedicalDetailIdentityDialog(this, identityArray);
                identityDialog.setTitle("选择具体身份");
                identityDialog.setPickerSelectListener2(new MedicalDetailIdentityDialog.DetailIdentityPickListener() {
                    @Override
                    public void handleSelect(int position) {
                        if (position >= 0 && position < identityArray.size()) {

                            JSONObject idenObj = identityArray.getJSONObject(position);
                            identityTypeId = idenObj.getIntValue("id");
                            String idName = idenObj.getString("name");
                            tvDetailIdentity.setText(StringUtils.isEmpty(idName) ? "" : idName);
                            titleId = 0;
                            tvDoctorTitle.setText("");
                        } else {
                            identityTypeId = 0;
                        }
                    }
                });

                identityDialog.show();
                break;
            case R.id.fl_doctor_title:
                // The list is chosen from the identity at the moment of the tap. With no identity
                // picked, identityTypeId 0 gives the level list.
                final JSONArray items = getIdentityArray(identityTypeId);
                MedicalDetailIdentityDialog titleDialog = new MedicalDetailIdentityDialog(this, items);

                titleDialog.setTitle("选择职称");
                titleDialog.setPickerSelectListener2(new MedicalDetailIdentityDialog.DetailIdentityPickListener() {
                    @Override
                    public void handleSelect(int position) {
                        if (position >= 0 && position < items.size()) {

                            JSONObject idenObj = items.getJSONObject(position);
                            titleId = idenObj.getIntValue("id");
                            String idName = idenObj.getString("name");
                            tvDoctorTitle.setText(StringUtils.isEmpty(idName) ? "" : idName);
                        } else {
                            titleId = 0;
                        }
                    }
                });

                titleDialog.show();
                break;
            case R.id.fl_enterprise_company:
                // Does nothing until fillEnterpriseInfo's request has filled enterpriseList.
                if (null == enterpriseList || enterpriseList.size() <= 0) {
                    break;
                }
                if (enterpriseList != null && enterpriseList.size() > 0) {
                    final EnterpriseDialog dialog = new EnterpriseDialog(RegGetUserInfoActivity.this, enterpriseList);
                    dialog.setTitle("选择公司");
                    dialog.setPickerSelectListener3(new EnterpriseDialog.EnterpriseSelectListener() {
                        @Override
                        public void handleSelect(LYHGetEnterpListResponse.ItemsBean bean) {
                            tvEnterpriseCompany.setText(bean.name + "");
                            enterpriseId = bean.enterpriseId;
                        }
                    });
                    dialog.show();

                }
                break;

            case R.id.fl_enterprise_dept:
                // Sets the department label and departmentId together. submitEnterpriseInfo sends
                // both.
                final JSONArray deptArray = JSON.parseArray(AppConstants.DEPARTMENT_LIST_JSON);
                MedicalDetailIdentityDialog deptDialog = new MedicalDetailIdentityDialog(this, deptArray);

                deptDialog.setTitle("选择部门");
                deptDialog.setPickerSelectListener2(new MedicalDetailIdentityDialog.DetailIdentityPickListener() {
                    @Override
                    public void handleSelect(int position) {
                        if (position >= 0 && position < deptArray.size()) {

                            JSONObject idenObj = deptArray.getJSONObject(position);
                            String idName = idenObj.getString("name");
                            tvEnterpriseDept.setText(StringUtils.isEmpty(idName) ? "" : idName);
                            departmentId = idenObj.getIntValue("id");

                        }
                    }
                });

                deptDialog.show();
                break;
            case R.id.fl_enterprise_title:
                // The enterprise title picker reads the role list and writes into titleId, the
                // same field the doctor title uses.
                final JSONArray titleArray = JSON.parseArray(AppConstants.ROLE_LIST_JSON);
                MedicalDetailIdentityDialog createTitleDialog = new MedicalDetailIdentityDialog(this, titleArray);

                createTitleDialog.setTitle("选择职称");
                createTitleDialog.setPickerSelectListener2(new MedicalDetailIdentityDialog.DetailIdentityPickListener() {
                    @Override
                    public void handleSelect(int position) {
                        if (position >= 0 && position < titleArray.size()) {

                            JSONObject idenObj = titleArray.getJSONObject(position);
                            String idName = idenObj.getString("name");
                            tvEnterpriseTitle.setText(StringUtils.isEmpty(idName) ? "" : idName);
                            titleId = idenObj.getIntValue("id");
                        }
                    }
                });

                createTitleDialog.show();
                break;
            case R.id.fl_area:
                // All four area fields are overwritten on each pick, even when the city is empty.
                // The label changes only when the built text is non-empty.
                final AreaBottomUpDialog dialog = new AreaBottomUpDialog(this);
                dialog.setOnItemClickListener(new AreaBottomUpDialog.OnAreaSelectedListener() {
                    @Override
                    public void onItemClicked(AreaChooseBean bean) {
                        provinceName = bean.proviceName;
                        provinceId = bean.provinceId;
                        cityName = bean.cityName;
                        cityId = bean.cityId;
                        String area = "";
                        if (!StringUtils.isEmpty(bean.proviceName)) {
                            area = bean.proviceName;
                        }
                        if (!StringUtils.isEmpty(bean.cityName)) {
                            area += "-" + bean.cityName;
                        }
                        if (!StringUtils.isEmpty(area)) {
                            tvArea.setText(area);
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.tv_skip:
                // Skipping records a flag plus the current week-of-year index and day number in
                // preferences before leaving.
                SensorsTrackFacade.getInstance().doPageOperate(1, "跳过", null);
                BuryUtils.aliBury(TrackingEvents.SKIP_INFO);
                SpUtil.putBoolean("hasSkipAddInfo", true);
                SpUtil.putInt(AppConstants.APP_WEEKLY_START_TIME_KEY, DateUtil.getWeekIndexInYear(System.currentTimeMillis()));
                SpUtil.putInt(AppConstants.APP_DAILY_START_TIME_KEY, DateUtil.getWeeNum(new Date()));
                Intent skipIntent;
                // Uses the same type-to-extra mapping as the successful submit path. Types 3 and 4
                // add no type extra.
                if (showNextStep) {
                    skipIntent = new Intent(this, IntroSubscribeActivity.class);
                    if (getIntent().hasExtra("loginin_pagetype")) {
                        skipIntent.putExtra("loginin_pagetype", getIntent().getIntExtra("loginin_pagetype", 0));
                    }
                    switch (userType) {
                        case 0:
                            skipIntent.putExtra("type", 1);
                            break;
                        case 1:
                            if (!StringUtils.isEmpty(fromSource)) {
                                skipIntent.putExtra("from", fromSource);
                            }
                            skipIntent.putExtra("user", "doc");
                            skipIntent.putExtra("type", 1);
                            break;

                        case 2:
                            skipIntent.putExtra("type", 2);
                            break;

                        case 5:
                            skipIntent.putExtra("type", 1);
                            break;
                        case 6:
                            skipIntent.putExtra("type", 1);
                            break;

                    }
                    if (getIntent().hasExtra("isFrom35Under35")) {
                        skipIntent.putExtra(EXTRA_FROM_VERIFY_LOGIN, getIntent().getBooleanExtra("isFrom35Under35", false));
                    }
                } else {
                    // Without a next step, skipping goes straight to NaviActivity, as a finished
                    // submit does.
                    skipIntent = getNaviIntent();
                }
                startActivity(skipIntent);
                // Finishes so that back from the next screen does not return to this form.
                RegGetUserInfoActivity.this.finish();
                break;
        }
    }

    /**
     * Sends the request that the commit handler and the submit methods built. It copies the name
     * into the single ID card item, adds that item once, sets fixed flags and the request head,
     * then posts the JSON body to AppConfig.requestUrl plus the request path.
     */
    private void uploadIDCardsRequest() {
        if (isSubmitting) {
            return;
        }
        isSubmitting = true;
        // An empty name leaves the card item's earlier name in place.
        if (!StringUtils.isEmpty(uploadIDCardsRequest.name)) {
            idCardItem.name = uploadIDCardsRequest.name;
        }
        // The idCardItem is added to idCards only once. The item takes its name from the
        // request only when that name is non-empty.
        if (!idCards.contains(idCardItem)) {
            idCards.add(idCardItem);
        }
        uploadIDCardsRequest.idCards = idCards;
        // Both flags are set to 1 on every send.
        uploadIDCardsRequest.ignoreCertificate = 1;
        uploadIDCardsRequest.infoSources = 1;
        uploadIDCardsRequest.head = com.zalralio.h_doctor.util.AppNavigator.getHead();


        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + uploadIDCardsRequest.path)
                .content(JSON.toJSONString(uploadIDCardsRequest))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error only clears the guard, so the user can tap commit again.
                        // No message is shown.
                        isSubmitting = false;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The guard is cleared before parsing, so a rejected submit can be
                        // retried.
                        isSubmitting = false;
                        LYHUploadIDCardsResponse result = JSON.parseObject(response, LYHUploadIDCardsResponse.class);
                        if (result.responseStatus.ack.intValue() == 0) {
                            if (!showNextStep) {
                                BuryUtils.aliBury(TrackingEvents.SUBMIT_FINISH);
                                startActivity(getNaviIntent());
                                RegGetUserInfoActivity.this.finish();
                            } else {
                                BuryUtils.aliBury(TrackingEvents.SUBMIT_NEXT);
                                // Kept in a field rather than a local because
                                // onRequestPermissionsResult uses it later.
                                nextIntent = new Intent(RegGetUserInfoActivity.this, IntroSubscribeActivity.class);
                                if (getIntent().hasExtra("loginin_pagetype")) {
                                    nextIntent.putExtra("loginin_pagetype", getIntent().getIntExtra("loginin_pagetype", 0));
                                }
                                // Types 0, 5 and 6 send type 1. Type 1 also adds user=doc and the
                                // source when present. Type 2 sends type 2, and types 3 and 4 add
                                // nothing.
                                switch (userType) {
                                    case 0:
                                        nextIntent.putExtra("type", 1);
                                        break;
                                    case 1:
                                        if (!StringUtils.isEmpty(fromSource)) {
                                            nextIntent.putExtra("from", fromSource);
                                        }
                                        nextIntent.putExtra("user", "doc");
                                        nextIntent.putExtra("type", 1);
                                        break;

                                    case 2:
                                        nextIntent.putExtra("type", 2);
                                        break;
                                    case 5:
                                        nextIntent.putExtra("type", 1);
                                        break;
                                    case 6:
                                        nextIntent.putExtra("type", 1);
                                        break;

                                }
                                if (getIntent().hasExtra("isFrom35Under35")) {
                                    nextIntent.putExtra("isFromVerifyLogin", getIntent().getBooleanExtra("isFrom35Under35", false));
                                }
                                startActivity(nextIntent);
                                RegGetUserInfoActivity.this.finish();
                            }
                        } else if (result.responseStatus.ack.intValue() == 1
                                && result.responseStatus.errorcode.intValue() == 12) {
                            SilenceLoginEvent event = new SilenceLoginEvent();
                            EventBus.getDefault().post(event);
                        }
                    }
                });
    }

    /**
     * Fetches config with actionType 1 and dials the first returned value with ACTION_CALL. On
     * devices where isMNC is true, it calls if CALL_PHONE is already granted and otherwise asks
     * for it. On other devices it shows a toast and opens the settings screen when the permission
     * is missing.
     */
    private void callCustomerService() {
        LYHGetConfigDataRequest getConfigDataRequest = new LYHGetConfigDataRequest();
        getConfigDataRequest.head = AppNavigator.getRequestHead(this);
        getConfigDataRequest.actionType = 1;
        HttpsRequestUtils.postJson(this, getConfigDataRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int ack, String result, org.json.JSONObject data) {
                if (ack == 0) {
                    LYHGetConfigDataResponse responseService = JSON.parseObject(result, LYHGetConfigDataResponse.class);
                    if (responseService.responseStatus.ack.intValue() == 0) {
                        if (responseService.value != null && responseService.value.size() > 0) {
                            String phoneNumber = responseService.value.get(0);
                            // A blank number is ignored.
                            if (phoneNumber.trim().length() != 0) {
                                if (PermissionUtils2.isMNC()) {
                                    if (PermissionUtils2.hasSelfPermission(RegGetUserInfoActivity.this, new String[]{Manifest.permission.CALL_PHONE})) {
                                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                                        callIntent.setData(Uri.parse("tel:" + phoneNumber));
                                        if (ContextCompat.checkSelfPermission(RegGetUserInfoActivity.this,
                                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            return;
                                        }
                                        startActivity(callIntent);
                                    } else {
                                        //如果在设置页面勾选过不在提示就无法执行shouldShowRequestPermissionRationale不会有提示
                                        shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE);
                                        // The answer arrives in onRequestPermissionsResult with
                                        // PERMISSION_REQUEST_CODE. That method has no branch for
                                        // CALL_PHONE, so no call is placed from there.
                                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CODE);
                                    }
                                } else {
                                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                                    callIntent.setData(Uri.parse("tel:" + phoneNumber));
                                    if (ContextCompat.checkSelfPermission(RegGetUserInfoActivity.this,
                                            android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        Toast.makeText(RegGetUserInfoActivity.this, "请打开通话权限,然后联系客服", Toast.LENGTH_SHORT).show();
                                        try {
                                            AppNavigator.goToSetting(RegGetUserInfoActivity.this);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        startActivity(callIntent);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @NonNull
    public Intent getNaviIntent() {
        Intent intent = new Intent(this, NaviActivity.class);
        switch (userType) {
            case 0:
                intent.putExtra("type", 1);
                break;
            case 1:
                if (!StringUtils.isEmpty(fromSource)) {
                    intent.putExtra("from", fromSource);
                }
                intent.putExtra("user", "doc");
                intent.putExtra("type", 1);
                break;

            case 2:
                intent.putExtra("type", 2);
                break;
            case 5:
                intent.putExtra("type", 1);
                break;
            case 6:
                intent.putExtra("type", 1);
                break;

        }
        if (getIntent().hasExtra("isFrom35Under35")) {
            intent.putExtra("isFrom35Under35", getIntent().getBooleanExtra("isFrom35Under35", false));
        }
        intent.putExtra("IntroSubscribeActivity", true);
        return intent;
    }

    /**
     * A VerifyEvent closes this form.
     */
    public void onEventMainThread(VerifyEvent event) {
        finish();
    }

    /**
     * Type 1 shows the hospital name. Type 2 stores the name and id but displays the fixed label
     * 其他医院. Other types are ignored.
     */
    public void onEventMainThread(AddSelfHospitalEvent event) {
        if (event.type == 1) {
            hospitalId = event.hospitalId;
            hospitalName = event.hospitalName;
            tvDoctorCompany.setText(hospitalName);
        } else if (event.type == 2) {
            hospitalId = event.hospitalId;
            hospitalName = event.hospitalName;
            tvDoctorCompany.setText("其他医院");
        }
    }

    /**
     * Sets the department label and departmentId together, which submitDoctorInfo requires.
     */
    public void onEventMainThread(UpdateUserInfoEvent event) {
        departmentId = event.id;
        tvDoctorDept.setText(event.name);
    }

    /**
     * The new selection replaces diseaseList. A null or empty list clears it and blanks the label.
     */
    public void onEventMainThread(DiseaseSelectBean diseaseSelectBean) {
        diseaseList.clear();
        if (diseaseSelectBean.tumorList!= null && diseaseSelectBean.tumorList.size() > 0) {
            diseaseList.addAll(diseaseSelectBean.tumorList);
        }
        refreshDiseaseText();
    }
    /**
     * Joins the list with commas and no spaces. For example, [A, B, C] gives A,B,C, and an empty
     * list gives an empty label.
     */
    private void refreshDiseaseText() {
        String diseaseListText = "";
        for (int i = 0; i < diseaseList.size(); i++) {
            if (i == 0) {
                diseaseListText = diseaseList.get(i);
            } else {
                diseaseListText += ("," + diseaseList.get(i));
            }
        }
        tvDoctorGoodTumor.setText(diseaseListText);
    }
    /**
     * Final so that the same list object can be shared with TumorSelectDialog and refilled in
     * place.
     */
    private final List<String> diseaseList = new ArrayList<>();
    /**
     * The request code callCustomerService uses for the CALL_PHONE request.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final String PACKAGE_SCHEME = "package";
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST_CODE || grantResults.length <= 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        for (int i = 0; i < grantResults.length; i++) {
            if (permissions[i].equals(Manifest.permission.CAMERA)) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.i("permission", "permission accessed");
                } else {
                    LogUtils.i("permission", "CAMERA permission was NOT granted.");
                    Toast.makeText(this, "授权失败,拍照功能可能会受到影响", Toast.LENGTH_SHORT).show();
                    goToSetting();
                }
            }
            if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.i("permission", "permission accessed");
                } else {
                    LogUtils.i("permission", "read permission was NOT granted.");
                    Toast.makeText(this, "授权失败,读取缓存文件可能受到影响", Toast.LENGTH_SHORT).show();
                    try {
                        // Reuses nextIntent, changing its action and data, to open the app details
                        // settings screen. Any exception is printed and ignored.
                        nextIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts(PACKAGE_SCHEME, "net.example.app", null);
                        nextIntent.setData(uri);
                        startActivity(nextIntent);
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
                    Toast.makeText(this, "授权失败,缓存服务可能受到影响", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
