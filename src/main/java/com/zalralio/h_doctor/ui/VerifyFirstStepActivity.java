/*
 * Drives the first step of identity verification. It loads the user's profile from
 * PreferenceStore, or over HTTP when nothing is stored, and shows one of four form panels: doctor
 * (1), enterprise (2), student (5) or science (6). The chosen panel is prefilled from the profile.
 * Pickers, search activities (through onActivityResult) and EventBus events (through
 * onEventMainThread) write ids and labels into fields that the submit methods later read. On
 * commit, the common fields are checked, the role's submit method fills the shared
 * LYHUploadIDCardsRequest, starts the next-step activity and usually posts the request. A role
 * switch is first sent to the server with chooseRole, and the form is redrawn only after an ack.
 * On the enterprise panel, a debounced Rx watcher suggests email addresses built from the selected
 * enterprise's domains.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.data.user.User;
import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.EmailListAdapter;
import com.zalralio.h_doctor.bean.AddSelfHospitalEvent;
import com.zalralio.h_doctor.bean.AreaChooseBean;
import com.zalralio.h_doctor.bean.DiseaseSelectBean;
import com.zalralio.h_doctor.bean.DoctorInfoRefreshEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.UpdateUserInfoEvent;
import com.zalralio.h_doctor.bean.UploadRetryEvent;
import com.zalralio.h_doctor.bean.VerifyEvent;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.constant.TrackingEvents;
import com.zalralio.h_doctor.dialog.AreaBottomUpDialog;
import com.zalralio.h_doctor.dialog.YearPickerDialog;
import com.zalralio.h_doctor.models.LYHChoiceRoleRequest;
import com.zalralio.h_doctor.models.LYHChoiceRoleResponse;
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
import com.zalralio.h_doctor.models.LYHUserBasicInfo;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.mine.DoctorVerifyActivity;
import com.zalralio.h_doctor.ui.mine.SearchActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.PermissionUtils2;
import com.zalralio.h_doctor.util.SharedPreferencesUtil;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.TumorSelectDialog;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.EnterpriseDialog;
import com.zalralio.h_doctor.view.StringListDialog;
import com.zalralio.h_doctor.view.KeyFragLinearManager;
import com.zalralio.h_doctor.view.MedicalDetailIdentityDialog;
import com.zalralio.h_doctor.PreferenceStore;
import com.jakewharton.rxbinding3.widget.RxTextView;

import de.greenrobot.event.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 1 doctor
 * 2 enterprise
 * 5 student
 * 6 science
 */
public class VerifyFirstStepActivity extends SimpleBaseActivity {
    /**
     * userType codes. They are compared against userInfo.userType and sent as roleType in
     * chooseRole. The student code 5 and the science code 6 appear as bare literals in the
     * switches below.
     */
    private static final int DOCTOR_TYPE = 1;
    private static final int ENTERPRISE_TYPE = 2;
    /**
     * Request code for the school search, handled in onActivityResult.
     */
    private static final int SCHOOL_REQUEST_CODE = 3;
    /**
     * Placeholder labels. Every submit method treats a field whose trimmed text equals either of
     * these as unfilled, so the strings written into the views must match them exactly.
     */
    private final String notSelectedText = "未选择";
    private final String notFilledText = "未填写";
    /**
     * Rebuilt on each debounced email change as localPart@domain, once per entry of emailDomains.
     * The popup adapter holds this same list instance, so the list is cleared and refilled in
     * place and never replaced.
     */
    List<String> emailSuggestions = new ArrayList<>();
    /**
     * Domains of the currently matched enterprise, filled by updateEmailDomains. While this list
     * is empty, the text filter rejects every change, so no suggestion popup can appear.
     */
    List<String> emailDomains = new ArrayList<>();
    private PopupWindow emailPopup;
    private RecyclerView emailRecycler;
    private EmailListAdapter emailAdapter;
    /**
     * Screen width minus two 20dp margins, computed in setupEmailWatcher. For example, a 1080px
     * screen at 3x density gives 1080 − 120 = 960.
     */
    private int contentWidth;
    private int lastWindowBottom;
    /**
     * Starts true so that the email prefilled from the profile does not open the popup. It is
     * cleared one second after setupEmailWatcher runs and one second after the popup is dismissed.
     * It is set again just before a picked suggestion is written into the field.
     */
    private boolean suppressEmailSuggest = true;
    /**
     * Parsed from TITLE_LIST_JSON in showDoctorInfo, and only when the stored role is doctor. The
     * detail-identity picker reads this array, so it is null until that has happened.
     */
    private JSONArray doctorTypes;
    /**
     * Profile the whole form is built from. The show*Info methods read it, and role switches
     * change its userType and clear its professional lists in place.
     */
    private LYHGetUserInfoResponse userInfo;
    /**
     * Ids of picker and search selections, copied into uploadRequest at submit. A value of 0 means
     * nothing has been chosen; the doctor submit rejects a 0 department or title.
     */
    private int hospitalId;
    private String hospitalName;
    private int doctorTypeId;
    private int titleId;
    private int departmentId;
    private List<LYHMedicalUserDeptInfo> departmentInfos;
    private int enterpriseId;
    private int majorId;
    private int degreeId;
    //证件号码
    private List<LYHIdCardItem> idCards;
    /**
     * Single item that uploadIDCardsRequest appends to idCards at most once. This class only ever
     * sets its name.
     */
    private LYHIdCardItem idCardItem;
    /**
     * Selected tumour types. The list is replaced from the profile or from a DiseaseSelectBean
     * event, and is handed live to TumorSelectDialog. The doctor submit requires it to be
     * non-empty and sends it as diseases.
     */
    private List<String> tumorTypes = new ArrayList<>();

    /**
     * ButterKnife fills these views in initView after setContentView, so they are null before
     * ButterKnife.bind has run.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.fl_area)
    FrameLayout flArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.fl_detail_identity)
    FrameLayout flDetailIdentify;
    @BindView(R.id.tv_detail_identify)
    TextView tvDetailIdentify;
    @BindView(R.id.view_doctor)
    View viewDoctor;
    @BindView(R.id.tv_doctor_company)
    TextView tvDoctorCompany;
    @BindView(R.id.tv_doctor_dept)
    TextView tvDoctorDept;
    @BindView(R.id.et_certify_number)
    EditText etCertifyNumber;
    @BindView(R.id.tv_doctor_title)
    TextView tvDoctorTitle;
    @BindView(R.id.fl_doctor_certify_number)
    FrameLayout flCertifyNumber;
    @BindView(R.id.tv_doctor_goodAtTumor)
    TextView tvGoodAtTumor;
    @BindView(R.id.view_enterprise)
    View viewEnterprise;
    @BindView(R.id.tv_enterprise_company)
    TextView tvEnterpriseCompany;
    @BindView(R.id.tv_enterprise_dept)
    TextView tvEnterpriseDept;
    @BindView(R.id.tv_enterprise_title)
    TextView tvEnterpriseTitle;
    @BindView(R.id.et_enterprise_email)
    EditText etEnterpEmail;
    @BindView(R.id.view_science)
    View viewScience;
    @BindView(R.id.et_science_company)
    EditText etScienceCompany;
    @BindView(R.id.et_science_dept)
    EditText etScienceDept;
    @BindView(R.id.et_science_title)
    EditText etScienceTitle;
    @BindView(R.id.view_student)
    View viewStudent;
    @BindView(R.id.tv_student_school)
    TextView tvStudentSchool;
    @BindView(R.id.tv_student_major)
    TextView tvStudentMajor;
    @BindView(R.id.tv_studen_degree)
    TextView tvStudentDegree;
    @BindView(R.id.tv_studen_entry)
    TextView tvStudentEntry;
    @BindView(R.id.tv_identify)
    TextView tvIdentify;
    @BindView(R.id.tv_contact_us)
    TextView tvContactUs;
    @BindView(R.id.fl_identify)
    FrameLayout flIdentify;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Values copied into uploadRequest on every commit. Province and city come either from the
     * profile in applyIdentityType or from the area picker, whichever wrote them last.
     */
    private String realName;
    /**
     * Stays 0 when the profile has no gender.
     */
    private int gender;
    private String province;
    private int provinceId;
    private String city;
    private int cityId;
    /**
     * Server enterprise list with one extra trailing catch-all item. It stays null until the list
     * request succeeds, and while it is null or empty the company picker does nothing.
     */
    private List<LYHGetEnterpListResponse.ItemsBean> enterpriseItems;
    /**
     * Set by any identity pick and by any commit of a known role. onDestroy posts
     * DoctorInfoRefreshEvent only when this is true.
     */
    private boolean identityChanged;
    /**
     * Last intent built for a search or next-step screen. onRequestPermissionsResult reuses it to
     * open the settings page.
     */
    private Intent intent;
    /**
     * One request object for the whole life of the activity. Commit writes the common fields, then
     * a role's submit method adds its own fields and passes the request on. Fields written by an
     * earlier role stay set after a switch unless the new role overwrites them.
     */
    private LYHUploadIDCardsRequest uploadRequest;
    private String pendingText;

    @Override
    public void initView() {
        // Builds the screen and the per-activity upload state, then renders the cached profile or
        // fetches a fresh one. showUserInfo dereferences userInfo, so in the fetch path it runs
        // only after a successful ack.
        super.initView();
        setContentView(R.layout.activity_verify_first_step);
        ButterKnife.bind(this);
        // Created here, before any click can reach btn_commit, because the commit handler writes
        // straight into it.
        uploadRequest = new LYHUploadIDCardsRequest();
        idCards = new ArrayList<>();
        idCardItem = new LYHIdCardItem();
        // Cached profile converted from PreferenceStore. It is null when nothing has been stored,
        // which triggers the fetch below.
        userInfo = User.toUserInfo(PreferenceStore.getUserData());
        if (userInfo == null) {
            LYHGetUserInfoRequest request = new LYHGetUserInfoRequest();
            request.head = AppNavigator.getHead(this);
            HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
                @Override
                public void onResult(int flag, String response, org.json.JSONObject e) {
                    // Only flag 0 is handled. Any other flag leaves every panel hidden and the
                    // name field empty.
                    if (flag == 0) {
                        LYHGetUserInfoResponse userInfoResponse = JSON.parseObject(response, LYHGetUserInfoResponse.class);
                        userInfo = userInfoResponse;
                        if (userInfoResponse != null && userInfoResponse.responseStatus.ack.intValue() == 0) {
                            // The response can arrive after the activity has gone, so the profile
                            // is stored and rendered only while the activity still exists.
                            if (AppNavigator.isActivityExist(VerifyFirstStepActivity.this)) {
                                PreferenceStore.storeUserData(User.fromUserInfo(userInfo));
                                showUserInfo(false);
                            }
                        }
                    }
                }
            });
        } else {
            showUserInfo(false);
        }
    }

    /**
     * fromSelect tells whether chooseRole has already been acked, which is the case when the
     * identity picker calls this. On first load (false), the stored userType is sent through
     * chooseRole and the panel is filled only after the server acks. From the picker (true), the
     * panel is filled at once. In both cases all four panels are hidden first, so at most one ends
     * up visible.
     */
    private void showUserInfo(boolean fromSelect) {
        btnCommit.setText("下一步");
        hideIdentityViews();
        //本人姓名
        LYHUserBasicInfo basic = userInfo.basic;
        // A missing basic section leaves the name field and gender untouched.
        if (basic != null) {
            String realName = basic.realName;
            if (!StringUtils.isEmpty(realName)) {
                etName.setText(realName + "");
            } else {
                etName.setHint(notFilledText);
            }
            gender = 0;
            if (userInfo.basic.gender != null) {
                gender = userInfo.basic.gender.intValue();
            }
        }
        // A null userType leaves every panel hidden and makes no role call, so the commit then
        // stops after the name check.
        Number userTypeNumber = userInfo.userType;
        if(userTypeNumber != null){
            int userType = userTypeNumber.intValue();
            boolean isDoctor = userType == DOCTOR_TYPE;
            // Doctors pick a detail identity instead of an area. Every other role shows the area
            // row and must have a province at commit.
            flDetailIdentify.setVisibility(isDoctor ? View.VISIBLE : View.GONE);
            flArea.setVisibility(isDoctor ? View.GONE : View.VISIBLE);
            if (fromSelect) {
                applyIdentityType(userType);
            } else {
                // Lambda form of IdentityChoosedCallback. It runs only if the server acks the
                // stored role.
                chooseRole(userType, () -> applyIdentityType(userType));
            }
        }
    }

    /**
     * Reads province and city from the profile, shows the area label for non-doctors, records the
     * role label in SharedPreferences, then fills the matching panel. province and city are
     * overwritten whenever basic exists, so a role switch replaces an area picked earlier. Codes
     * other than 1, 2, 5 and 6 fall through the switch and leave all panels hidden.
     */
    private void applyIdentityType(int userType) {
        if (userInfo != null && userInfo.basic != null) {
            LYHUserBasicInfo basic1 = userInfo.basic;
            province = basic1.prov;
            if (basic1.provId != null) {
                provinceId = basic1.provId.intValue();
            }
            city = userInfo.basic.city;
            if (userInfo.basic.cityId != null) {
                cityId = userInfo.basic.cityId.intValue();
            }
        }
        // The area label is written only when there is a province name and a non-zero id. Province
        // "A" with city "B" gives "A-B", and with an empty city it gives just "A".
        if (userType != DOCTOR_TYPE && !StringUtils.isEmpty(province) && provinceId != 0) {
            String txt = province;
            if (!StringUtils.isEmpty(city)) {
                if (StringUtils.isEmpty(txt))
                    txt += city;
                else
                    txt += "-" + city;
            }
            tvArea.setText(txt);
        }
        switch (userType) {
            case DOCTOR_TYPE://doctor
                // Doctor and enterprise both write the key "doctor", student writes "std" and
                // science writes "dev". Each value is the role's display label.
                SharedPreferencesUtil.setParam(this, "doctor", "医务工作者");
                showDoctorInfo();
                break;
            case ENTERPRISE_TYPE://enterp
                SharedPreferencesUtil.setParam(this, "doctor", "企业人员");
                showEnterpriseInfo();
                break;
            case 5://student
                SharedPreferencesUtil.setParam(this, "std", "在校学生");
                showStudentInfo();
                break;
            case 6://science
                SharedPreferencesUtil.setParam(this, "dev", "科研教育");
                showScienceInfo();
                break;
        }
    }

    /**
     * Shows the doctor panel. Only when the profile's own userType is doctor does it fill the
     * panel from typeChild and the first company. Both typeChild and deptTitleId are used as
     * 1-based positions into JSON tables from AppConstants.
     */
    private void showDoctorInfo() {
        tvIdentify.setText("医务工作者");
        viewDoctor.setVisibility(View.VISIBLE);
        if (userInfo.userType != null && userInfo.userType.intValue() == DOCTOR_TYPE) {
            //typeChild(细分，可能为空)
            doctorTypes = JSON.parseArray(AppConstants.TITLE_LIST_JSON);
            // typeChild is 1-based: typeChild 3 reads element 2 and takes its id and name. A value
            // of 0, or one beyond the table, leaves the detail label as it was.
            if (userInfo.typeChild > 0 && userInfo.typeChild <= doctorTypes.size()) {
                JSONObject typeBean = doctorTypes.getJSONObject(userInfo.typeChild - 1);
                doctorTypeId = typeBean.getIntValue("id");
                String name = typeBean.getString("name");
                tvDetailIdentify.setText(StringUtils.isEmpty(name) ? "" : name);
            }
            if (userInfo.professional != null) {
                if (userInfo.professional.companies != null
                        && userInfo.professional.companies.size() > 0
                        && userInfo.professional.companies.get(0) != null) {
                    // An empty company name becomes "" and a null companyId becomes 0.
                    // submitDoctorInfo treats an empty name together with id 0 as no hospital
                    // chosen.
                    hospitalName = userInfo.professional.companies.get(0).companyName;
                    hospitalName = StringUtils.isEmpty(hospitalName) ? "" : userInfo.professional.companies.get(0).companyName;
                    hospitalId = userInfo.professional.companies.get(0).companyId != null ? userInfo.professional.companies.get(0).companyId.intValue() : 0;
                    if (!StringUtils.isEmpty(hospitalName)) {
                        tvDoctorCompany.setText(hospitalName);
                    }
                    // The department is restored only when it has both a name and a non-zero id,
                    // because the doctor submit rejects departmentId 0.
                    if (!StringUtils.isEmpty(userInfo.professional.companies.get(0).deptName) && userInfo.professional.companies.get(0).deptId != null &&
                            userInfo.professional.companies.get(0).deptId.intValue() != 0) {
                        tvDoctorDept.setText(userInfo.professional.companies.get(0).deptName);
                        departmentId = userInfo.professional.companies.get(0).deptId.intValue();
                    }
                    // Replaces the id read from the table with the raw typeChild. getIdentityArray
                    // maps that number to a title table.
                    doctorTypeId = userInfo.typeChild;
                    JSONArray docTitlesArray = getIdentityArray(doctorTypeId);
                    LYHCompanyInfo infoObject = userInfo.professional.companies.get(0);
                    String doctorTitle = "";
                    if (docTitlesArray != null) {
                        // deptTitleId is also a 1-based position, into the title table for the
                        // current type. For example, 2 reads element 1 and takes its name and id.
                        // A null deptTitleId leaves the title unset.
                        if (infoObject.deptTitleId != null && infoObject.deptTitleId.intValue() > 0 &&
                                infoObject.deptTitleId.intValue() <= docTitlesArray.size()) {
                            doctorTitle = docTitlesArray.getJSONObject(infoObject.deptTitleId.intValue() - 1).getString("name");
                            titleId = docTitlesArray.getJSONObject(infoObject.deptTitleId.intValue() - 1).getIntValue("id");
                        }
                    }
                    // A title needs both a name and a non-zero id. Otherwise both are cleared, so
                    // the submit asks for a title.
                    if (!StringUtils.isEmpty(doctorTitle) && titleId != 0) {
                        tvDoctorTitle.setText(doctorTitle);
                    } else {
                        titleId = 0;
                        tvDoctorTitle.setText("");
                    }
                    // Both branches hide the certificate row. For type 1 the field gets the stored
                    // certificate number, or a fixed prompt text when none is stored; other types
                    // get an empty field.
                    if (doctorTypeId == 1) {
                        flCertifyNumber.setVisibility(View.GONE);
                        etCertifyNumber.setText(TextUtils.isEmpty(userInfo.basic.doctorCertificateNo) ? "可选填" : userInfo.basic.doctorCertificateNo);
                    } else {
                        flCertifyNumber.setVisibility(View.GONE);
                        etCertifyNumber.setText("");
                    }
                }
            }
            // The tumour list is replaced only when the profile has entries. An empty profile list
            // keeps whatever was already selected.
            if (userInfo.diseases != null && userInfo.diseases.size() > 0) {
                tumorTypes.clear();
                tumorTypes.addAll(userInfo.diseases);
                refreshTumorText();
            }
        }
    }

    /**
     * Shows or refreshes the suggestion popup above the email field. A new popup is built only
     * when none is showing. While one is showing, the existing adapter is simply notified that the
     * shared list changed. Dismissal drops the adapter, hides the keyboard and turns suggestions
     * back on one second later.
     */
    private void showEmailSuggestions() {
        if (emailPopup == null || !emailPopup.isShowing()) {
            View content =
                    LayoutInflater.from(this).inflate(R.layout.popwindow_email_domain, null);
            emailPopup = new PopupWindow(content);
            emailPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            emailPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            emailPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            // The height is the fixed emailPopupHeight, and the y offset puts the popup's bottom
            // edge at the top of the field. For example, with the field at screen y 800 and a
            // 135dp popup of 405px at 3x density, the popup is shown at y 395.
            emailPopup.setHeight(emailPopupHeight);
            // A background drawable is set so that touches outside the popup can dismiss it.
            emailPopup.setBackgroundDrawable(new BitmapDrawable());
            emailPopup.setOutsideTouchable(true);
            int[] location = new int[2];
            etEnterpEmail.getLocationOnScreen(location);
            emailPopup.showAtLocation(etEnterpEmail, Gravity.NO_GRAVITY, 0, location[1] - emailPopupHeight);
            emailRecycler = content.findViewById(R.id.rcy_email);
            KeyFragLinearManager layoutManager = new KeyFragLinearManager(this);
            emailRecycler.setLayoutManager(layoutManager);
            emailPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Dropping the adapter makes the next show build a fresh adapter bound to the
                    // new popup's RecyclerView, instead of notifying one tied to the dismissed
                    // view.
                    emailAdapter = null;
                    hideKeyboard();
                    tvIdentify.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Re-enabled after one second, which is longer than the 300 ms
                            // debounce. A text change made during dismissal is therefore filtered
                            // out while still suppressed.
                            suppressEmailSuggest = false;
                        }
                    }, 1000);
                }
            });
        }
        // emailRecycler is set only when a popup has been built, so this guards the first call if
        // inflation never happened.
        if (emailRecycler == null) return;
        if (emailAdapter == null) {
            emailAdapter = new EmailListAdapter(this, emailSuggestions);
            emailRecycler.setAdapter(emailAdapter);
            emailAdapter.setOnItemClickListener(new EmailListAdapter.OnEmailClickListener() {
                @Override
                public void onclick(int pos) {
                    // Suppressed before setText. The programmatic change would otherwise pass the
                    // debounce and reopen the popup with suggestions built from the picked
                    // address.
                    suppressEmailSuggest = true;
                    //选中后mis-trigger edittext-onchange ？
                    etEnterpEmail.setText(emailSuggestions.get(pos));
                    // Puts the caret after the inserted address.
                    etEnterpEmail.setSelection(etEnterpEmail.getText().length());
                    emailPopup.dismiss();
                    hideKeyboard();
                }
            });
        } else {
            emailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 135dp in pixels, computed when the activity object is constructed. It is used both as the
     * popup height and as the offset above the field.
     */
    private int emailPopupHeight = DisplayUtils.dpToPx(135);

    /**
     * Connects the email field to a debounced Rx stream that feeds showEmailSuggestions, and adds
     * a layout listener that closes the popup when the keyboard is gone. It is called from
     * showEnterpriseInfo, so each time that panel is shown another subscription and another
     * listener are added. Each subscription is kept in disposables and disposed in onDestroy.
     */
    private void setupEmailWatcher() {
        contentWidth = DisplayUtils.getScreenWidth(this) - DisplayUtils.dpToPx(20) * 2;
        // textChanges emits the current text on subscribe. After the 300 ms debounce this flag is
        // still true, so an email prefilled from the profile does not open the popup.
        tvIdentify.postDelayed(new Runnable() {
            @Override
            public void run() {
                suppressEmailSuggest = false;
            }
        }, 1000);
        Observer<String> emailObserver = new Observer<String>() {
            @Override
            public void onNext(String s) {
                // Cleared and refilled in place because the adapter holds this list instance.
                emailSuggestions.clear();
                // "@" alone splits into an empty array
                String[] parts = s.split("@");
                // Only the text before the first '@' is kept; the typed domain is dropped. "ab@x"
                // with domains d1 and d2 gives "ab@d1" and "ab@d2", and "@x" gives "@d1" and
                // "@d2".
                String localPart = parts.length > 0 ? parts[0] : "";
                for (int i = 0; i < emailDomains.size(); i++) {
                    emailSuggestions.add(localPart + "@" + emailDomains.get(i));
                }
                showEmailSuggestions();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that onDestroy can stop the stream.
                disposables.add(d);
            }
        };
        // The debounce waits for 300 ms without change, so typing "abc" quickly emits once with
        // "abc". Both the debounce timer and the observer run on the main thread.
        RxTextView.textChanges(etEnterpEmail)
                .subscribeOn(AndroidSchedulers.mainThread())
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new io.reactivex.functions.Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) throws Exception {
                        // Passes only when suggestions are not suppressed, the text is non-empty
                        // and domains are known. Every rejected change also closes an open popup,
                        // so clearing the field hides the suggestions.
                        boolean bRet = !suppressEmailSuggest && charSequence.length() != 0 && emailDomains.size() != 0;
                        if (!bRet) if (emailPopup != null) emailPopup.dismiss();
                        return bRet;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(emailObserver);
        // Keyboard check. If the hidden strip below the visible frame is at most a quarter of the
        // root height, the keyboard is taken as closed and the popup is dismissed. With a 2000px
        // root, a visible bottom of 1600 gives 400 ≤ 500 and the popup closes; a visible bottom of
        // 1200 gives 800 and it stays.
        tvDoctorCompany.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                tvDoctorCompany.getWindowVisibleDisplayFrame(r);
                int visibleBottom = r.bottom;
                if (visibleBottom != lastWindowBottom) {
                    int screenHeight = tvDoctorCompany.getRootView().getHeight();
                    if (screenHeight - visibleBottom <= screenHeight / 4 &&
                            emailPopup != null && emailPopup.isShowing()) {
                        emailPopup.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Shows the enterprise panel. Only when the stored role is enterprise does it fill company,
     * department, title and email from the first company. Then it requests the enterprise list,
     * which feeds the company picker and the email domains. The list request and setupEmailWatcher
     * run on every call, whatever the stored role.
     */
    private void showEnterpriseInfo() {
        tvIdentify.setText("企业人士");
        viewEnterprise.setVisibility(View.VISIBLE);
        if (userInfo.userType.intValue() == ENTERPRISE_TYPE) {
            if (userInfo.professional != null) {
                if (userInfo.professional.companies != null
                        && userInfo.professional.companies.size() > 0
                        && userInfo.professional.companies.get(0) != null) {
                    String com = userInfo.professional.companies.get(0).companyName;
                    if (!StringUtils.isEmpty(com))
                        tvEnterpriseCompany.setText(com);
                    if (userInfo.professional.companies.get(0).companyId != null) {
                        enterpriseId = userInfo.professional.companies.get(0).companyId.intValue();
                    }

                    String dept = userInfo.professional.companies.get(0).deptName;
                    // An empty department leaves a placeholder hint. A name without a non-zero id
                    // keeps the label but leaves departmentId unchanged.
                    if (StringUtils.isEmpty(dept)) {
                        tvEnterpriseDept.setHint(notSelectedText);
                    } else {
                        tvEnterpriseDept.setText(dept);
                        if (userInfo.professional.companies.get(0).deptId != null &&
                                userInfo.professional.companies.get(0).deptId.intValue() != 0) {
                            departmentId = userInfo.professional.companies.get(0).deptId.intValue();
                        }
                    }

                    String title = userInfo.professional.companies.get(0).deptTitle;
                    if (StringUtils.isEmpty(title)) {
                        tvEnterpriseTitle.setHint(notSelectedText);
                    } else {
                        tvEnterpriseTitle.setText(title);
                        if (userInfo.professional.companies.get(0).deptTitleId != null &&
                                userInfo.professional.companies.get(0).deptTitleId.intValue() != 0) {
                            titleId = userInfo.professional.companies.get(0).deptTitleId.intValue();
                        }
                    }
                }
            }
        }
        // The stored email is prefilled unless it is empty or equals the not-filled placeholder.
        if (userInfo.basic != null && !StringUtils.isEmpty(userInfo.basic.email) && !TextUtils.equals(userInfo.basic.email,notFilledText)) {
            etEnterpEmail.setText(userInfo.basic.email);
        }
        LYHRequest request = new LYHGetEnterpListRequest();
        request.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int flag, String response, org.json.JSONObject e) {
                if (flag == 0) {
                    LYHGetEnterpListResponse response1 = JSON.parseObject(response, LYHGetEnterpListResponse.class);
                    if (response1 != null && response1.responseStatus.ack.intValue() == 0) {
                        if (response1.items != null && response1.items.size() != 0) {
                            // Keeps the server list and appends a catch-all item with only its
                            // name set. An empty or failed list leaves enterpriseItems as it was.
                            enterpriseItems = response1.items;
                            LYHGetEnterpListResponse.ItemsBean bean = new LYHGetEnterpListResponse.ItemsBean();
                            bean.name = "其他";
                            enterpriseItems.add(bean);
                            // Runs after the list arrives, because a company prefilled from the
                            // profile can be matched to its domains only once the items exist.
                            updateEmailDomains();
                        }
                    }

                }
            }
        });
        setupEmailWatcher();
    }

    /**
     * Finds the first item whose id equals enterpriseId or whose name equals the company label,
     * and replaces emailDomains with its domains. A match with no domains stops the search but
     * keeps the previous domains, and no match leaves them unchanged. Every caller runs it only
     * after enterpriseItems has been set.
     */
    private void updateEmailDomains() {
        for (int i = 0; i < enterpriseItems.size(); i++) {
            if (enterpriseItems.get(i).enterpriseId == enterpriseId || TextUtils.equals(tvEnterpriseCompany.getText(), enterpriseItems.get(i).name)) {
                if (enterpriseItems.get(i).domains != null &&
                        enterpriseItems.get(i).domains.length > 0) {
                    emailDomains.clear();
                    emailDomains.addAll(Arrays.asList(enterpriseItems.get(i).domains));
                }
                break;
            }
        }
    }

    /**
     * Fills the three free-text fields from the first company. Missing values are written as the
     * not-filled placeholder, which submitScienceInfo rejects, so the user must replace them.
     */
    private void showScienceInfo() {
        tvIdentify.setText("科研教育");
        viewScience.setVisibility(View.VISIBLE);
        if (userInfo.userType.intValue() == 6) {
            if (userInfo.professional != null) {
                if (userInfo.professional.companies != null
                        && userInfo.professional.companies.size() > 0) {
                    String companyName = userInfo.professional.companies.get(0).companyName;
                    String deptName = userInfo.professional.companies.get(0).deptName;
                    String title = userInfo.professional.companies.get(0).deptTitle;
                    etScienceCompany.setText(StringUtils.isEmpty(companyName) ? notFilledText : companyName);
                    etScienceDept.setText(StringUtils.isEmpty(deptName) ? notFilledText : deptName);
                    etScienceTitle.setText(StringUtils.isEmpty(title) ? notFilledText : title);
                }
            }
        }
    }


    /**
     * Fills school, major, degree and entry year from the first education, only when the stored
     * role is student. The degree is matched by id, not by position: the first DEGREE_LIST_JSON
     * entry whose id equals the profile's degree supplies degreeId and the label, and no match
     * leaves both unset.
     */
    private void showStudentInfo() {
        tvIdentify.setText("在校学生");
        viewStudent.setVisibility(View.VISIBLE);
        if (userInfo.userType.intValue() == 5) {
            if (userInfo.professional != null) {
                if (userInfo.professional.educations != null
                        && userInfo.professional.educations.size() > 0
                        && userInfo.professional.educations.get(0) != null) {
                    String universityName = userInfo.professional.educations.get(0).universityName;
                    String major = userInfo.professional.educations.get(0).majorName;
                    tvStudentSchool.setText(StringUtils.isEmpty(universityName) ? "" : universityName);
                    // The major is restored only with both a name and a non-zero id, since
                    // submitStudentInfo rejects majorId 0.
                    if (!StringUtils.isEmpty(major) && userInfo.professional.educations.get(0).majorId != null
                            && userInfo.professional.educations.get(0).majorId.intValue() != 0) {
                        tvStudentMajor.setText(major);
                        majorId = userInfo.professional.educations.get(0).majorId.intValue();
                    }
                    if (userInfo.professional.educations.get(0).degree != null) {
                        JSONArray degreeArray = JSON.parseArray(AppConstants.DEGREE_LIST_JSON);
                        for (int i = 0; i < degreeArray.size(); i++) {
                            if (degreeArray.getJSONObject(i).getIntValue("id") ==
                                    userInfo.professional.educations.get(0).degree.intValue()) {
                                degreeId = degreeArray.getJSONObject(i).getIntValue("id");
                                String degree = degreeArray.getJSONObject(i).getString("name");
                                tvStudentDegree.setText(degree);
                                break;
                            }
                        }
                    }
                    // Years before 1950 are ignored, matching the picker's range. The label is the
                    // year followed by the suffix that submitStudentInfo strips again, so 2019 is
                    // shown as "2019年".
                    if (userInfo.professional.educations.get(0).enrollYear != null &&
                            userInfo.professional.educations.get(0).enrollYear.intValue() >= 1950) {
                        tvStudentEntry.setText(userInfo.professional.educations.get(0).enrollYear.intValue() + "年");
                    }
                }
            }
        }
    }

    /**
     * Maps a doctor detail type to its title table: 1 to DOCTOR_TITLE_LIST_JSON, 2 or 3 to
     * NURSE_TITLE_LIST_JSON, 4 to PHARMACIST_TITLE_LIST_JSON, and anything else, including 0, to
     * LEVEL_LIST_JSON. A new array is parsed on every call.
     */
    private JSONArray getIdentityArray(int type) {
        if (type == 1) {
            return JSON.parseArray(AppConstants.DOCTOR_TITLE_LIST_JSON);
        } else if (type == 2 || type == 3) {
            return JSON.parseArray(AppConstants.NURSE_TITLE_LIST_JSON);
        } else if (type == 4) {
            return JSON.parseArray(AppConstants.PHARMACIST_TITLE_LIST_JSON);
        } else {
            return JSON.parseArray(AppConstants.LEVEL_LIST_JSON);
        }
    }

    @OnClick({R.id.fl_area, R.id.fl_detail_identity,
            R.id.fl_doctor_company, R.id.fl_doctor_dept, R.id.fl_doctor_title, R.id.fl_doctor_goodAtTumor,
            R.id.fl_enterprise_dept, R.id.fl_enterprise_title, R.id.fl_enterprise_company, R.id.fl_identify,
            R.id.fl_student_major, R.id.fl_student_degree, R.id.fl_student_entry, R.id.fl_student_school,
            R.id.tv_contact_us, R.id.btn_commit, R.id.tv_action})
    public void onViewClicked(View view) {
        // One ButterKnife handler covers every row of all four panels plus commit, contact and the
        // title action. Each picker writes an id field and its label together. The search rows
        // start SearchActivity and get their answer back in onActivityResult.
        switch (view.getId()) {
            case R.id.fl_area:
                // The picked area replaces the province and city ids and names even when a name is
                // empty; the label changes only when some text results. Province "A" with city "B"
                // gives "A-B", and an empty province with city "B" gives "-B".
                AreaBottomUpDialog areaPickerDialog = new AreaBottomUpDialog(this);
                areaPickerDialog.setOnItemClickListener(new AreaBottomUpDialog.OnAreaSelectedListener() {
                    @Override
                    public void onItemClicked(AreaChooseBean bean) {
                        province = bean.proviceName;
                        provinceId = bean.provinceId;
                        city = bean.cityName;
                        cityId = bean.cityId;
                        String areaStr = "";
                        if (!StringUtils.isEmpty(bean.proviceName)) {
                            areaStr += bean.proviceName;
                        }
                        if (!StringUtils.isEmpty(bean.cityName)) {
                            areaStr += "-" + bean.cityName;
                        }
                        if (!StringUtils.isEmpty(areaStr)) {
                            tvArea.setText(areaStr);
                        }
                    }
                });
                areaPickerDialog.show();
                break;
            case R.id.fl_detail_identity:
                // doctorTypes comes from showDoctorInfo. The picker reports a 0-based position
                // into it.
                MedicalDetailIdentityDialog doctorTypeDialog = new MedicalDetailIdentityDialog(this, doctorTypes);
                doctorTypeDialog.setTitle("选择您的职业");
                doctorTypeDialog.setPickerSelectListener2(new MedicalDetailIdentityDialog.DetailIdentityPickListener() {
                    @Override
                    public void handleSelect(int pos) {
                        if (pos >= 0 && pos < doctorTypes.size()) {
                            JSONObject typeBean = doctorTypes.getJSONObject(pos);
                            doctorTypeId = typeBean.getIntValue("id");
                            String name = typeBean.getString("name");
                            tvDetailIdentify.setText(StringUtils.isEmpty(name) ? "" : name);
                            // A new detail type clears the title, because titles come from a
                            // per-type table. An out-of-range position sets doctorTypeId to 0 but
                            // leaves the title as it was.
                            titleId = 0;
                            tvDoctorTitle.setText("");
                        } else {
                            doctorTypeId = 0;
                        }
                        // The same certificate handling as in showDoctorInfo: the row is hidden in
                        // both cases, and only type 1 gets the stored number or the prompt text.
                        if (doctorTypeId == 1) {
                            flCertifyNumber.setVisibility(View.GONE);
                            etCertifyNumber.setText(TextUtils.isEmpty(userInfo.basic.doctorCertificateNo) ? "可选填" : userInfo.basic.doctorCertificateNo);
                        } else {
                            flCertifyNumber.setVisibility(View.GONE);
                            etCertifyNumber.setText("");
                        }
                    }
                });
                doctorTypeDialog.show();
                break;
            case R.id.fl_doctor_company:
                intent = new Intent(this, SearchActivity.class);
                // An empty name, a placeholder name or the other-hospital label is sent as an
                // empty string, so the search starts blank.
                if (StringUtils.isEmpty(hospitalName) || TextUtils.equals("其他医院", hospitalName) || TextUtils.equals(hospitalName, notSelectedText) || TextUtils.equals(hospitalName, notFilledText)) {
                    hospitalName = "";
                }
                intent.putExtra("hospital", hospitalName);
                // Request code 2 is the hospital case in onActivityResult, which writes hospitalId
                // and hospitalName.
                startActivityForResult(intent, 2);
                break;
            case R.id.fl_doctor_dept:
                // onEventMainThread(UpdateUserInfoEvent) is the handler that writes departmentId
                // and the department label.
                UpdateUserInfoEvent.handleUrl(departmentId, this);//跳转到选择科室
                break;
            case R.id.fl_doctor_goodAtTumor:
                // The dialog gets the live tumorTypes list. A DiseaseSelectBean event replaces its
                // contents and the label.
                new TumorSelectDialog(this, tumorTypes).show();
                break;
            case R.id.fl_doctor_title:
                // The title table depends on the current detail type, so it is read at click time.
                // With doctorTypeId 0 it is LEVEL_LIST_JSON.
                JSONArray docTitles = getIdentityArray(doctorTypeId);
                MedicalDetailIdentityDialog docTitleDialog = new MedicalDetailIdentityDialog(this, docTitles);
                docTitleDialog.setTitle("选择职称");
                docTitleDialog.setPickerSelectListener2(new MedicalDetailIdentityDialog.DetailIdentityPickListener() {
                    @Override
                    public void handleSelect(int pos) {
                        if (pos >= 0 && pos < docTitles.size()) {
                            JSONObject titleBean = docTitles.getJSONObject(pos);
                            titleId = titleBean.getIntValue("id");
                            String name = titleBean.getString("name");
                            tvDoctorTitle.setText(StringUtils.isEmpty(name) ? "" : name);
                        } else {
                            titleId = 0;
                        }
                    }
                });
                docTitleDialog.show();
                break;
            case R.id.fl_enterprise_company:
                // The picker opens only after the enterprise list has loaded; before that, the tap
                // does nothing.
                if (enterpriseItems != null && enterpriseItems.size() > 0) {
                    if (enterpriseItems != null && enterpriseItems.size() > 0) {
                        EnterpriseDialog enterpriseDialog = new EnterpriseDialog(this, enterpriseItems);
                        enterpriseDialog.setTitle("选择公司");
                        enterpriseDialog.setPickerSelectListener3(new EnterpriseDialog.EnterpriseSelectListener() {
                            @Override
                            public void handleSelect(LYHGetEnterpListResponse.ItemsBean bean) {
                                tvEnterpriseCompany.setText(bean.name + "");
                                enterpriseId = bean.enterpriseId;
                                // Picking a company refreshes the email domains so that
                                // suggestions follow the new company.
                                updateEmailDomains();
                            }
                        });
                        enterpriseDialog.show();
                    }
                }
                break;
            case R.id.fl_enterprise_dept:
                // Department choices come from DEPARTMENT_LIST_JSON. An out-of-range position
                // keeps the previous id and label.
                JSONArray deptArray = JSON.parseArray(AppConstants.DEPARTMENT_LIST_JSON);
                MedicalDetailIdentityDialog deptDialog = new MedicalDetailIdentityDialog(this, deptArray);
                deptDialog.setTitle("选择部门");
                deptDialog.setPickerSelectListener2(new MedicalDetailIdentityDialog.DetailIdentityPickListener() {
                    @Override
                    public void handleSelect(int pos) {
                        if (pos >= 0 && pos < deptArray.size()) {
                            JSONObject deptBean = deptArray.getJSONObject(pos);
                            String name = deptBean.getString("name");
                            departmentId = deptBean.getIntValue("id");
                            tvEnterpriseDept.setText(StringUtils.isEmpty(name) ? "" : name);
                        }
                    }
                });
                deptDialog.show();
                break;
            case R.id.fl_enterprise_title:
                // Enterprise titles come from ROLE_LIST_JSON. The picked id goes into the same
                // titleId field that the doctor panel uses.
                JSONArray enterpTitleArray = JSON.parseArray(AppConstants.ROLE_LIST_JSON);
                MedicalDetailIdentityDialog enterpTitleDialog = new MedicalDetailIdentityDialog(this, enterpTitleArray);
                enterpTitleDialog.setTitle("选择职称");
                enterpTitleDialog.setPickerSelectListener2(new MedicalDetailIdentityDialog.DetailIdentityPickListener() {
                    @Override
                    public void handleSelect(int pos) {
                        if (pos >= 0 && pos < enterpTitleArray.size()) {
                            JSONObject titleBean = enterpTitleArray.getJSONObject(pos);
                            String name = titleBean.getString("name");
                            titleId = titleBean.getIntValue("id");
                            tvEnterpriseTitle.setText(StringUtils.isEmpty(name) ? "" : name);
                        }
                    }
                });
                enterpTitleDialog.show();
                break;
            case R.id.fl_identify:
                // There are six labels, but only four map to roles; the patient and other labels
                // only show a toast. Every pick sets identityChanged, including the unsupported
                // ones.
                String[] identityNames = new String[]{"医务工作者", "在校学生", "科研教育", "企业人士", "患者及家属", "其他"};
                StringListDialog identityPickerDialog = new StringListDialog(this, identityNames);
                identityPickerDialog.setTitle("选择职称");
                identityPickerDialog.setPickerSelectListener3(new StringListDialog.OnStringSelectListener() {
                    @Override
                    public void handleSelect(String txt) {
                        identityChanged = true;
                        switch (txt) {
                            case "患者及家属":
                                ToastUtils2.show(VerifyFirstStepActivity.this, "该身份不支持认证");
                                break;
                            case "医务工作者":
                                // The role is sent to the server first, and the callback runs only
                                // on ack 0. If the profile already has this role, the callback
                                // returns and the form is kept. Otherwise earlier answers are
                                // cleared, userType is changed locally and showUserInfo(true)
                                // draws the new panel without another server call.
                                chooseRole(DOCTOR_TYPE, new IdentityChoosedCallback() {
                                    @Override
                                    public void identifyChoosed() {
                                        if (userInfo.userType != null && userInfo.userType.intValue() == DOCTOR_TYPE)
                                            return;
                                        clearUserInfo();
                                        userInfo.userType = DOCTOR_TYPE;
                                        showUserInfo(true);
                                    }
                                });
                                break;
                            case "其他":
                                ToastUtils2.show(VerifyFirstStepActivity.this, "该身份不支持认证");
                                break;
                            case "企业人士":
                                chooseRole(ENTERPRISE_TYPE, new IdentityChoosedCallback() {
                                    @Override
                                    public void identifyChoosed() {
                                        if (userInfo.userType != null && userInfo.userType.intValue() == ENTERPRISE_TYPE) {
                                            return;
                                        }
                                        clearUserInfo();
                                        userInfo.userType = ENTERPRISE_TYPE;
                                        showUserInfo(true);
                                    }
                                });
                                break;
                            case "在校学生":
                                chooseRole(5, new IdentityChoosedCallback() {
                                    @Override
                                    public void identifyChoosed() {
                                        if (userInfo.userType != null && userInfo.userType.intValue() == 5) {
                                            return;
                                        }
                                        clearUserInfo();
                                        userInfo.userType = 5;
                                        showUserInfo(true);
                                    }
                                });
                                break;
                            case "科研教育":
                                chooseRole(6, new IdentityChoosedCallback() {
                                    @Override
                                    public void identifyChoosed() {
                                        if (userInfo.userType != null && userInfo.userType.intValue() == 6) {
                                            return;
                                        }
                                        clearUserInfo();
                                        userInfo.userType = 6;
                                        showUserInfo(true);
                                    }
                                });
                                break;
                        }
                    }
                });
                identityPickerDialog.show();
                break;
            case R.id.btn_commit:
                // The name is required for every role and is read from the field at each commit.
                realName = etName.getText().toString().trim();
                if (StringUtils.isEmpty(realName)) {
                    ToastUtils2.show(this, "请填写真实姓名");
                    return;
                }
                if (userInfo == null) {
                    return;
                }
                // Non-doctors must have an area with a non-zero province id. Doctors skip this
                // check because their area row is hidden.
                if (userInfo.userType != null && userInfo.userType.intValue() != DOCTOR_TYPE && (StringUtils.isEmpty(province) || provinceId == 0)) {
                    ToastUtils2.show(this, "请选择地区");
                    return;
                }
                // The common fields are written before the role's validation, so they stay in
                // uploadRequest even if that validation fails.
                uploadRequest.prov = province;
                uploadRequest.provId = provinceId;
                uploadRequest.city = city;
                uploadRequest.cityId = cityId;
                uploadRequest.idCards = idCards;
                uploadRequest.name = realName;
                uploadRequest.gender = gender;
                if (userInfo.userType != null) {
                    switch (userInfo.userType.intValue()) {
                        case DOCTOR_TYPE:
                            // identityChanged is set before the role's submit method runs, whether
                            // or not its validation passes.
                            identityChanged = true;
                            submitDoctorInfo();
                            break;
                        case ENTERPRISE_TYPE:
                            identityChanged = true;
                            submitEnterpriseInfo();
                            break;
                        case 5:
                            identityChanged = true;
                            submitStudentInfo();
                            break;
                        case 6:
                            identityChanged = true;
                            submitScienceInfo();
                            break;
                    }
                }
                break;
            case R.id.tv_action:
                // The URL arrives through the callback and opens in NoBottomBarWebActivity with a
                // share label.
                AppNavigator.jumpWebDestPage(this, 65, new AppNavigator.UrlCallback() {
                    @Override
                    public void getUrl(String url) {
                        Intent intent = new Intent(VerifyFirstStepActivity.this, NoBottomBarWebActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("noBottomBarRightTopTip", "分享");
                        startActivity(intent);
                    }
                });
                break;
            case R.id.tv_contact_us:
                callCustomerService();
                break;
            case R.id.fl_student_school:
                intent = new Intent(this, SearchActivity.class);
                // A placeholder school label is sent as an empty string, so the search starts
                // blank.
                String school = "" + ((TextUtils.equals(tvStudentSchool.getText().toString(), notSelectedText) || TextUtils.equals(tvStudentSchool.getText().toString(), notFilledText)) ? "" : tvStudentSchool.getText().toString());
                intent.putExtra("school", school);
                startActivityForResult(intent, SCHOOL_REQUEST_CODE);
                break;
            case R.id.fl_student_degree:
                JSONArray degreeArray = JSON.parseArray(AppConstants.DEGREE_LIST_JSON);
                MedicalDetailIdentityDialog degreeDialog = new MedicalDetailIdentityDialog(this, degreeArray);
                degreeDialog.setTitle("选择学历");
                degreeDialog.setPickerSelectListener2(new MedicalDetailIdentityDialog.DetailIdentityPickListener() {
                    @Override
                    public void handleSelect(int pos) {
                        if (pos >= 0 && pos < degreeArray.size()) {
                            JSONObject degreeBean = degreeArray.getJSONObject(pos);
                            String name = degreeBean.getString("name");
                            tvStudentDegree.setText(StringUtils.isEmpty(name) ? "" : name);
                            degreeId = degreeBean.getIntValue("id");
                        }
                    }
                });
                degreeDialog.show();
                break;
            case R.id.fl_student_major:
                JSONArray majorArray = JSON.parseArray(AppConstants.SUBJECT_LIST_JSON);
                MedicalDetailIdentityDialog majorDialog = new MedicalDetailIdentityDialog(this, majorArray);
                majorDialog.setTitle("选择专业");
                majorDialog.setPickerSelectListener2(new MedicalDetailIdentityDialog.DetailIdentityPickListener() {
                    @Override
                    public void handleSelect(int pos) {
                        if (pos >= 0 && pos < majorArray.size()) {
                            JSONObject majorBean = majorArray.getJSONObject(pos);
                            majorId = majorBean.getIntValue("id");
                            String name = majorBean.getString("name");
                            tvStudentMajor.setText(StringUtils.isEmpty(name) ? "" : name);
                        }
                    }
                });
                majorDialog.show();
                break;
            case R.id.fl_student_entry:
                List<Integer> years = new ArrayList<>();
                // Offers 1950 through the current year inclusive; a current year Y gives Y − 1949
                // entries. The reported pos indexes straight into this list.
                int currentYear = DateUtil.getYear(new Date());
                for (int i = 1950; i <= currentYear; i++) {
                    years.add(i);
                }
                YearPickerDialog yearPickerDialog = new YearPickerDialog(this, years);
                yearPickerDialog.setOnItemClickListener(new YearPickerDialog.YearPickerListener() {
                    @Override
                    public void onItemClicked(int pos) {
                        // Only the label is stored. submitStudentInfo parses the year back out of
                        // it.
                        tvStudentEntry.setText(years.get(pos) + "年");
                        yearPickerDialog.dismiss();
                    }
                });
                yearPickerDialog.show();
                break;
        }
    }

    /**
     * Resets every panel's labels and ids, and drops the profile's companies and educations so
     * that a later show*Info finds nothing to prefill. The name, area, doctorTypeId, email field
     * and tumour list are not reset.
     */
    private void clearUserInfo() {
        if (userInfo != null && userInfo.professional != null) {
            userInfo.professional.companies = null;
            userInfo.professional.educations = null;
        }
        hospitalName = "";
        hospitalId = 0;
        tvDoctorCompany.setText("");
        tvDetailIdentify.setText("");
        departmentId = 0;
        tvDoctorDept.setText("");
        titleId = 0;
        tvDoctorTitle.setText("");
        enterpriseId = 0;
        tvEnterpriseCompany.setText("");
        tvEnterpriseDept.setText("");
        tvEnterpriseTitle.setText("");
        etScienceCompany.setText("");
        etScienceDept.setText("");
        etScienceTitle.setText("");
        tvStudentSchool.setText("");
        majorId = 0;
        tvStudentMajor.setText("");
        degreeId = 0;
        tvStudentDegree.setText("");
        tvStudentEntry.setText("");
    }

    /**
     * School and major are required; a 0 majorId counts as no major. Degree and entry year are
     * optional and are copied only when their labels are non-empty. The request is handed to
     * StdVerifyActivity and also posted at once by uploadIDCardsRequest.
     */
    private void submitStudentInfo() {
        String school = tvStudentSchool.getText().toString().trim();
        if (StringUtils.isEmpty(school) || TextUtils.equals(school, notSelectedText) || TextUtils.equals(school, notFilledText)) {
            ToastUtils2.show(this, "请选择学校");
            return;
        }
        String major = tvStudentMajor.getText().toString().trim();
        if (StringUtils.isEmpty(major) || TextUtils.equals(major, notSelectedText) || TextUtils.equals(major, notFilledText) || majorId == 0) {
            ToastUtils2.show(this, "请选择专业");
            return;
        }
        String degree = tvStudentDegree.getText().toString().trim();
        String entryYear = tvStudentEntry.getText().toString().trim();
        uploadRequest.majorId = majorId;
        uploadRequest.majorName = major;
        uploadRequest.universityName = school;
        if (!StringUtils.isEmpty(degree)) {
            uploadRequest.degree = degreeId;
        }
        if (!StringUtils.isEmpty(entryYear)) {
            // Strips the year suffix, so "2019年" becomes 2019. The label is only ever written as a
            // number followed by that suffix, so the parse gets digits.
            uploadRequest.enrollmentYear = Integer.parseInt(entryYear.replace("年", ""));
        }
        intent = new Intent(VerifyFirstStepActivity.this, StdVerifyActivity.class);
        intent.putExtra("data", uploadRequest);
        startActivity(intent);
        uploadIDCardsRequest();
    }

    /**
     * Both the toolbar home button and the back key lead here. Confirming finishes the activity;
     * cancelling just closes the dialog.
     */
    private void confirmAbandon() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您确定要放弃提交认证吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        }).setNegativeButton("取消", null)
                .show();
    }

    /**
     * Requires company, department, title and email labels that are neither empty nor
     * placeholders. The ids are copied as they stand and may be 0, for example when a department
     * label was restored from a profile with a 0 deptId. This is the only role that does not post
     * the request here; EnterpVerifyEmailActivity gets it under the key verifyInfo.
     */
    private void submitEnterpriseInfo() {
        String enterpCompanyName = tvEnterpriseCompany.getText().toString().trim();
        if (StringUtils.isEmpty(enterpCompanyName)
                || TextUtils.equals(notFilledText, enterpCompanyName)
                || TextUtils.equals(notSelectedText, enterpCompanyName)) {
            ToastUtils2.show(this, "请填写真实公司");
            return;
        }
        String enterpDept = tvEnterpriseDept.getText().toString().trim();
        if (StringUtils.isEmpty(enterpDept)
                || TextUtils.equals(enterpDept, notSelectedText)
                || TextUtils.equals(notFilledText, enterpDept)) {
            ToastUtils2.show(getApplicationContext(), "请选择部门");
            return;
        }
        String enterpTitle = tvEnterpriseTitle.getText().toString().trim();
        if (StringUtils.isEmpty(enterpTitle)
                || TextUtils.equals(notSelectedText, enterpTitle)
                || TextUtils.equals(notFilledText, enterpTitle)) {
            ToastUtils2.show(this, "请选择职位");
            return;
        }
        String enterpEmail = etEnterpEmail.getText().toString().trim();
        if (StringUtils.isEmpty(enterpEmail)
                || TextUtils.equals(notSelectedText, enterpEmail)
                || TextUtils.equals(notFilledText, enterpEmail)) {
            ToastUtils2.show(this, "请输入邮箱");
            return;
        }
        uploadRequest.hospital = enterpCompanyName;
        uploadRequest.hospitalId = enterpriseId;
        uploadRequest.departmentStr = enterpDept;
        uploadRequest.department = departmentId;
        uploadRequest.titleStr = enterpTitle;
        uploadRequest.title = titleId;
        uploadRequest.mail = enterpEmail;
        intent = new Intent(this, EnterpVerifyEmailActivity.class);
        intent.putExtra("verifyInfo", uploadRequest);
        startActivity(intent);
    }


    /**
     * The typed values go into the string fields, and every id field is forced to 0 because
     * nothing was picked from a table. Opens EnterpriseStaffActivity with pageType science and
     * posts the request.
     */
    private void submitScienceInfo() {
        String company = etScienceCompany.getText().toString().trim();
        if (StringUtils.isEmpty(company)
                || TextUtils.equals(company, notFilledText)
                || TextUtils.equals(company, notSelectedText)) {
            ToastUtils2.show(this, "请填写单位");
            return;
        }
        String dept = etScienceDept.getText().toString().trim();
        if (StringUtils.isEmpty(dept)
                || TextUtils.equals(dept, notFilledText)
                || TextUtils.equals(dept, notSelectedText)) {
            ToastUtils2.show(this, "请填写部门");
            return;
        }
        String title = etScienceTitle.getText().toString().trim();
        if (StringUtils.isEmpty(title)
                || TextUtils.equals(title, notFilledText)
                || TextUtils.equals(title, notSelectedText)) {
            ToastUtils2.show(this, "请填写职称");
            return;
        }
        uploadRequest.hospital = company;
        uploadRequest.hospitalId = 0;
        uploadRequest.departmentStr = dept;
        uploadRequest.department = 0;
        uploadRequest.titleStr = title;
        uploadRequest.title = 0;
        intent = new Intent(VerifyFirstStepActivity.this, EnterpriseStaffActivity.class);
        intent.putExtra("data", uploadRequest);
        intent.putExtra("pageType", "science");
        startActivity(intent);
        uploadIDCardsRequest();
    }

    /**
     * Checks, in order: the detail type label, the hospital, the department (label and non-zero
     * id), the title (label and non-zero id) and the tumour list. The hospital check fails only
     * when the name is empty or the not-selected text and the id is also 0, so a hospital with an
     * id but no name passes.
     */
    private void submitDoctorInfo() {
        String identifyName = tvDetailIdentify.getText().toString().trim();
        if (StringUtils.isEmpty(identifyName)) {
            ToastUtils2.show(this, "请选择您的职业");
            return;
        }
        if (StringUtils.isEmpty(hospitalName) || TextUtils.equals("未选择", hospitalName)) {
            if (hospitalId == 0) {
                ToastUtils2.show(this, "请选择医院");
                return;
            }
        }
        String dept = tvDoctorDept.getText().toString().trim();
        if (StringUtils.isEmpty(dept) || departmentId == 0) {
            ToastUtils2.show(this, "请选择科室");
            return;
        }
        String title = tvDoctorTitle.getText().toString().trim();
        if (StringUtils.isEmpty(title) || titleId == 0) {
            ToastUtils2.show(this, "请选择职称");
            return;
        }
        if (tumorTypes == null || tumorTypes.size() == 0) {
            ToastUtils2.show(this, "请选择擅长瘤种");
            return;
        }
        uploadRequest.typeChild = doctorTypeId;
        // The other-hospital label is not sent as a name. In that case uploadRequest.hospital
        // keeps whatever it already held.
        if (!TextUtils.equals(hospitalName, "其他医院")) {
            uploadRequest.hospital = hospitalName;
        }
        uploadRequest.hospitalId = hospitalId;
        uploadRequest.department = departmentId;
        uploadRequest.departmentStr = dept;
        uploadRequest.title = titleId;
        uploadRequest.titleStr = title;
        if (tumorTypes != null && tumorTypes.size() > 0) {
            uploadRequest.diseases = tumorTypes;
        }
        intent = new Intent(VerifyFirstStepActivity.this, DoctorVerifyActivity.class);
        intent.putExtra("data", uploadRequest);
        startActivity(intent);
        uploadIDCardsRequest();
    }

    /**
     * The same idCardItem is added to idCards only once, so a commit or an UploadRetryEvent
     * resends it a single time. The name is copied only when non-empty.
     */
    private void uploadIDCardsRequest() {
        // A tracking event is sent on every attempt, including retries.
        BuryUtils.aliBury(TrackingEvents.VERIFY_ID_CARDS_UPLOAD);
        // The name on the id-card item follows the latest commit; an empty name keeps the previous
        // one.
        if (!StringUtils.isEmpty(uploadRequest.name)) {
            idCardItem.name = uploadRequest.name;
        }
        if (!idCards.contains(idCardItem)) {
            idCards.add(idCardItem);
        }
        uploadRequest.idCards = idCards;
        // The request head is rebuilt on every send.
        uploadRequest.head = AppNavigator.getRequestHead(getApplicationContext());
        HttpsRequestUtils.postJson(this, uploadRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int flag, String response, org.json.JSONObject e) {
                if (flag == 0) {
                    LYHUploadIDCardsResponse responseBean = JSON.parseObject(response, LYHUploadIDCardsResponse.class);
                    // Only an ack of 1 with errorcode 12 is acted on, by posting
                    // SilenceLoginEvent. Success and all other failures produce no visible effect
                    // here.
                    if (responseBean.responseStatus.ack.intValue() != 0) {
                        if (responseBean.responseStatus.ack.intValue() == 1) {
                            if (responseBean.responseStatus.errorcode.intValue() == 12) {
                                EventBus.getDefault().post(new SilenceLoginEvent());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches config values with actionType 1, uses the first entry as a phone number and places a
     * call. A null, empty or blank first entry ends silently. When PermissionUtils2.isMNC() is
     * true and CALL_PHONE is missing, it only requests the permission with code 1, so the user has
     * to tap again. On the other path, a missing permission shows a toast and opens the settings
     * page.
     */
    private void callCustomerService() {
        LYHGetConfigDataRequest configRequest = new LYHGetConfigDataRequest();
        configRequest.head = AppNavigator.getRequestHead(this);
        configRequest.actionType = 1;
        HttpsRequestUtils.postJson(this, configRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int flag, String response, org.json.JSONObject e) {
                if (flag == 0) {
                    LYHGetConfigDataResponse dataResponse = JSON.parseObject(response, LYHGetConfigDataResponse.class);
                    if (dataResponse.responseStatus.ack.intValue() == 0) {
                        if (dataResponse.value == null || dataResponse.value.size() <= 0) return;
                        String customerService = dataResponse.value.get(0);
                        if (customerService.trim().length() == 0) return;
                        if (PermissionUtils2.isMNC()) {
                            if (PermissionUtils2.hasSelfPermission(VerifyFirstStepActivity.this, new String[]{"android.permission.CALL_PHONE"})) {//判断是否已申请权限
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + customerService);
                                intent.setData(data);
                                // The permission is checked again through ContextCompat right
                                // before the ACTION_CALL intent, which requires CALL_PHONE.
                                if (ContextCompat.checkSelfPermission(VerifyFirstStepActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                startActivity(intent);
                            } else {//申请权限
                                shouldShowRequestPermissionRationale("android.permission.CALL_PHONE");//建议开启权限
                                requestPermissions(new String[]{"android.permission.CALL_PHONE"}, 1);
                            }
                        } else {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + customerService);
                            intent.setData(data);
                            if (ContextCompat.checkSelfPermission(VerifyFirstStepActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                Toast.makeText(VerifyFirstStepActivity.this, "请打开通话权限,然后联系客服", Toast.LENGTH_SHORT).show();
                                try {
                                    AppNavigator.goToSetting(VerifyFirstStepActivity.this);
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            } else {
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Tells the server which role the user is taking. The callback runs only when the response
     * parses and its ack is 0; any other outcome leaves the form as it was, which on first load
     * means no panel is shown.
     */
    private void chooseRole(int roleType, IdentityChoosedCallback identityChoosedCallback) {
        LYHChoiceRoleRequest choiceRoleRequest = new LYHChoiceRoleRequest();
        choiceRoleRequest.head = AppNavigator.getHead(this);
        choiceRoleRequest.roleType = roleType;
        HttpsRequestUtils.postJson(this, choiceRoleRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int flag, String response, org.json.JSONObject e) {
                if (flag == 0) {
                    LYHChoiceRoleResponse responseBean = JSON.parseObject(response, LYHChoiceRoleResponse.class);
                    if (responseBean != null) {
                        if (responseBean.responseStatus.ack.intValue() == 0) {
                            if (identityChoosedCallback != null) {
                                identityChoosedCallback.identifyChoosed();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 找擅长瘤种后更新
     */
    public void onEventMainThread(DiseaseSelectBean event) {
        // Cleared first, so an event with a null or empty list empties the selection.
        tumorTypes.clear();
        if (event.tumorList != null && event.tumorList.size() > 0) {
            tumorTypes.addAll(event.tumorList);
        }
        refreshTumorText();
    }

    /**
     * Joins the names with commas: ["a", "b", "c"] gives "a,b,c". An empty list clears the label.
     */
    private void refreshTumorText() {
        String text = "";
        for (int i = 0; i < tumorTypes.size(); i++) {
            if (i == 0) {
                text = tumorTypes.get(i);
            } else {
                text += "," + tumorTypes.get(i);
            }
        }
        tvGoodAtTumor.setText(text);
    }

    public void onEventMainThread(AddSelfHospitalEvent event) {
        // Type 1 shows the hospital's own name. Type 2 stores the same name and id but shows the
        // fixed other-hospital label. Other types are ignored.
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


    public void onEventMainThread(UpdateUserInfoEvent event) {
        // Sets the id and the label together, so the doctor submit sees both.
        departmentId = event.id;
        tvDoctorDept.setText(event.name);
    }

    public void onEventMainThread(VerifyEvent event) {
        // Closes this step when a VerifyEvent is posted.
        finish();
    }

    /**
     * Each retry re-sends the request with the same idCardItem.
     */
    public void onEventMainThread(UploadRetryEvent event) {
        uploadIDCardsRequest();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are used. Code 2 carries hospitalId and a name;
        // SCHOOL_REQUEST_CODE carries only a school name. An empty name shows the not-selected
        // text, which the school check treats as unchosen; hospitalName itself stays empty.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 2:
                hospitalId = data.getExtras().getInt("hospitalId", 0);
                hospitalName = data.getExtras().getString("result");
                tvDoctorCompany.setText(StringUtils.isEmpty(hospitalName) ? notSelectedText : hospitalName);
                break;
            case SCHOOL_REQUEST_CODE:
                String studentSchool = data.getExtras().getString("result");
                tvStudentSchool.setText(StringUtils.isEmpty(studentSchool) ? notSelectedText : studentSchool);
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Filled by onSubscribe in setupEmailWatcher, one entry per call.
     */
    List<Disposable> disposables = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts DoctorInfoRefreshEvent only when identityChanged is set. Then it disposes every
        // email subscription, so no debounced emission reaches the destroyed views.
        if (identityChanged) {
            EventBus.getDefault().post(new DoctorInfoRefreshEvent());
        }
        for (Disposable d : disposables) {
            d.dispose();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header texts and button visibility are set after the base onCreate, which provides
        // titleView and actionView.
        titleView.setText("填写信息");
        actionView.setText("认证特权");
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);
        trackPageView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The page view is tracked again when the activity is reused with a new intent.
        trackPageView();
    }

    private void trackPageView() {
        BuryUtils.aliBury(TrackingEvents.VERIFY_FIRST_STEP_VIEW);
    }

    private void hideIdentityViews() {
        viewEnterprise.setVisibility(View.GONE);
        viewDoctor.setVisibility(View.GONE);
        viewStudent.setVisibility(View.GONE);
        viewScience.setVisibility(View.GONE);
    }

    /**
     * Uses the decor view's window token, so the keyboard closes whichever view has focus.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                confirmAbandon();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        confirmAbandon();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 is the one callCustomerService uses. Results are matched by permission
        // name: CAMERA, READ_EXTERNAL_STORAGE and READ_PHONE_STATE each log, and each shows a
        // toast when denied. Any other code, or an empty result array, goes to the base class.
        if (requestCode == 1 && grantResults.length > 0) {
            for (int i=0;i<grantResults.length;i++) {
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
                            // A denied storage read reuses the intent field to open the
                            // app-details settings page. Any exception is only printed.
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts(PACKAGE_SCHEME, "example.app.client", null);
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
                        LogUtils.i("permission", "write permission was NOT granted.");
                        Toast.makeText(this, "授权失败,缓存服务可能受到影响", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Scheme of the URI built for the app-details settings page.
     */
    private final static String PACKAGE_SCHEME = "package";

    /**
     * Run by chooseRole only after the server acks a role.
     */
    interface IdentityChoosedCallback {
        void identifyChoosed();
    }
}
