/*
 * Collects a new doctor's name, hospital, department and job title, posts them to the server, and
 * on success opens a share dialog inviting that doctor. Each field is filled through a different
 * path. The hospital comes back from SearchActivity through onActivityResult, the department
 * arrives as an UpdateUserInfoEvent after UpdateUserInfoEvent.handleUrl is called, and the job
 * title is picked in a dialog built from a JSON list. The ids hospitalId, deptId and jobTitleId
 * are held in fields next to the visible labels. submitDoctor checks every label, and for
 * department and job title also the id.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.UpdateUserInfoEvent;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.models.LYHEnterpAddDoctorRequest;
import com.zalralio.h_doctor.models.LYHEnterpAddDoctorResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.mine.SearchActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.MedicalDetailIdentityDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Objects;

import net.milazo.app.R;

import org.json.JSONObject;

public class EnterpAddDoctorActivity extends SimpleBaseActivity {
    private EditText nameEdit ;
    private TextView hospitalView, deptView, jobTitleView, submitView ;

    /**
     * Filled from the "hospitalId" result extra, defaulting to 0 if absent; submitDoctor checks
     * only the hospital label, not this id.
     */
    private int hospitalId;
    /**
     * 0 until an UpdateUserInfoEvent arrives; submitDoctor treats 0 as no department chosen.
     */
    private int deptId ;

    private int jobTitleId ;
    /**
     * Placeholder text compared against the labels to tell an unchosen field from a chosen one.
     */
    private final String unselectedText = "未选择" ;

    private static final int REQUEST_CODE_HOSPITAL = 0x01 ;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_enterprise_adddoct);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("添加医生") ;
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);

        nameEdit = findViewById(R.id.et_name) ;
        hospitalView = findViewById(R.id.tv_hospital) ;
        hospitalView.setOnClickListener(this);
        deptView = findViewById(R.id.tv_dept) ;
        deptView.setOnClickListener(this);
        jobTitleView = findViewById(R.id.tv_jobtitle) ;
        jobTitleView.setOnClickListener(this);
        submitView = findViewById(R.id.tv_submit) ;
        submitView.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick returns before super.onActivityResult, so the hospital label
        // and id stay as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_HOSPITAL: {
                hospitalId = data.getExtras().getInt("hospitalId", 0) ;
                String hospitalName = data.getExtras().getString("result") ;
                // An empty name resets the label to the placeholder, which submitDoctor then
                // rejects.
                hospitalView.setText(StringUtils.isEmpty(hospitalName) ? unselectedText : hospitalName);
            }
            break ;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_hospital: {
                Intent intent = new Intent(this, SearchActivity.class);
                // The current hospital name is passed to the search screen, or an empty string
                // while the label still shows the placeholder.
                intent.putExtra("hospital", TextUtils.equals(hospitalView.getText().toString(), unselectedText) ? "" : hospitalView.getText().toString());
                startActivityForResult(intent, REQUEST_CODE_HOSPITAL);
            }
            break ;
            case R.id.tv_dept: {
                // The chosen department is not returned here; it comes back later through
                // onEventMainThread, which sets deptId and the label.
                UpdateUserInfoEvent.handleUrl(deptId, this);
            }
            break ;
            case R.id.tv_jobtitle: {
                final com.alibaba.fastjson.JSONArray jobTitles = JSON.parseArray(AppConstants.DOCTOR_TITLE_LIST_JSON);
                MedicalDetailIdentityDialog bookDialog = new MedicalDetailIdentityDialog(this, jobTitles);
                bookDialog.setTitle("选择职称");
                bookDialog.setPickerSelectListener2(new MedicalDetailIdentityDialog.DetailIdentityPickListener() {
                    @Override
                    public void handleSelect(int selectedIndex) {
                        // Out-of-range indexes are ignored, e.g. with five titles an index of 5 or
                        // -1 leaves jobTitleId and the label unchanged.
                        if (selectedIndex >= 0 && selectedIndex < jobTitles.size()) {
                            final com.alibaba.fastjson.JSONObject object = jobTitles.getJSONObject(selectedIndex);
                            // getIntValue gives 0 when "id" is missing, which submitDoctor treats
                            // as no title chosen.
                            jobTitleId = object.getIntValue("id");
                            final String countryName = object.getString("name");
                            jobTitleView.setText(StringUtils.isEmpty(countryName) ? "" : countryName );
                        }
                    }
                });
                bookDialog.show();
            }
            break ;
            case R.id.tv_submit: {
                submitDoctor();
            }
            break ;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void submitDoctor() {
        // Checks run in form order and stop at the first failure with a toast, so only one message
        // shows per tap and nothing is sent until all four pass.
        if (StringUtils.isEmpty(nameEdit.getText().toString())) {
            ToastUtils2.show(this, "请输入姓名");
            return;
        }

        if (StringUtils.isEmpty(hospitalView.getText().toString()) || TextUtils.equals(hospitalView.getText().toString(), unselectedText)) {
            ToastUtils2.show(this, "请选择医院");
            return;
        }

        // Department and job title also need a non-zero id, so a label that was set without an id
        // still fails.
        if (StringUtils.isEmpty(deptView.getText().toString()) || deptId == 0 || TextUtils.equals(deptView.getText().toString(), unselectedText)) {
            ToastUtils2.show(this, "请选择科室");
            return;
        }

        if (StringUtils.isEmpty(jobTitleView.getText().toString()) || jobTitleId == 0 || TextUtils.equals(jobTitleView.getText().toString(), unselectedText)) {
            ToastUtils2.show(this, "请选择职称");
            return;
        }

        LYHEnterpAddDoctorRequest request = new LYHEnterpAddDoctorRequest() ;
        request.head = AppNavigator.getHead() ;
        request.userName = nameEdit.getText().toString() ;
        // Hospital and department are sent both as the shown names and as ids.
        request.cmpName = hospitalView.getText().toString();
        request.cmpId = hospitalId;
        request.deptName = deptView.getText().toString();
        request.deptId = deptId;
        request.medTitleId = jobTitleId;

        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject error) {
                if (code == 0) {
                    LYHEnterpAddDoctorResponse response = JSON.parseObject(result, LYHEnterpAddDoctorResponse.class) ;
                    // Only a zero code with ack 0 leads to the invite; failures show nothing.
                    if (response != null && response.responseStatus.ack == 0) {
                        int preId = response.preId ;
                        showInviteShare(preId);
                    }
                }
            }
        });
    }

    // 邀请医生
    private void showInviteShare(int preId) {
        ShareDialog shareDialog = new ShareDialog(EnterpAddDoctorActivity.this);
        final User user = PreferenceStore.getUserData();
        // With no stored user the method returns before any share data is built, so no dialog
        // appears.
        if (user == null)
            return;

        final ShareModel shareModel = new ShareModel();

        shareModel.setTitle("来自 " + user.getUserShowName() + " 的邀请");
        // The invite link is AppConfig.cacheDir followed by "adddoctor/" and the preId, e.g. preId
        // 42 gives cacheDir + "adddoctor/42".
        shareModel.setUrl(AppConfig.cacheDir + "adddoctor/" + preId);
        // The user's avatar is the share image when set, otherwise a fixed icon URL.
        if (!StringUtils.isEmpty(user.getUserAvatar())) {
            shareModel.setImageUrl(user.getUserAvatar());
        } else {
            shareModel.setImageUrl("http://static.example/Icon-40@3x.png");
        }
        shareModel.setText("「肿瘤医生App」行业资讯、会议报道、大咖公开课，还有更多实用医学工具");

        shareDialog.initShareParams(shareModel);
        shareDialog.show();
        shareDialog.setClickPlatform(new ShareDialog.ShareClickListener() {
            @Override
            public void clickWhat(String whichPalttform) {
                Objects.requireNonNull(whichPalttform);
            }
        });

    }


    /**
     * Receives the department chosen after handleUrl; it overwrites both the id and the label, so
     * a later event replaces an earlier choice.
     */
    public void onEventMainThread(UpdateUserInfoEvent event) {
        deptId = event.id ;
        deptView.setText(event.name);
    }

}
