/*
 * Six tappable rows work as a single-choice group. Each tap resets every row through
 * setBackgroundGray, highlights the tapped row in #cd0070, records the tap, and sets role. The
 * save button rejects a role of 0, stores the role as a decimal string, and opens the next screen:
 * RegGuidePatientActivity for role 3 and NaviActivity for every other role. The back key shows a
 * reminder toast instead of leaving, and an EventMessage whose type is not 2 closes the screen.
 * initView must set the content view and run initComponents before it attaches listeners, because
 * the views are looked up there.
 */
package com.zalralio.h_doctor.ui.newui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.EventMessage;
import com.zalralio.h_doctor.constant.PreferenceKeys;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.RegGuidePatientActivity;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.LYHDialog;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.jaeger.library.StatusBarUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Onboarding screen where the user picks an identity. The choice is stored under PreferenceKeys.USER_TYPE_KEY
 * and decides the next screen.
 */
public class NewUserChoiceActivity extends SimpleBaseActivity {

    /**
     * The six clickable rows. onClick tells them apart by view id, and setBackgroundGray resets
     * all six.
     */
    private RelativeLayout rl_doctor, rl_std, rl_dev, rl_suffers, rl_others,
            rl_enterprise;
    private ImageView iv_doctor, iv_std, iv_dev, iv_suffers, iv_others,
            iv_enterprise;
    private ImageView iv_choose_one, iv_choose_two, iv_choose_three,
            iv_choose_four;
    /**
     * Row titles, recolored on selection. The patient row has a title here but no description
     * field below.
     */
    private TextView tv_type_doctor, tv_type_std, tv_type_dev, tv_type_suffers,
            tv_type_other, tv_type_enterprise;
    /**
     * There are five descriptions because the patient row has none. Selecting that row therefore
     * recolors only its title.
     */
    private TextView tv_desc_doctor, tv_desc_std, tv_desc_dev, tv_desc_other,
            tv_desc_enterprise;

    private TextView tv_save;

    // 1,医务人员 2,企业工作者 3,患者或家属 4,其他 5,医学生6,科技教育工作者
    private int role = 0;

    /**
     * Binds fields by view id. Some ids do not follow the field names; for example, the doctor
     * image is R.id.iv_head and the enterprise image is R.id.iv_head_two. This must run after
     * setContentView, or findViewById finds nothing.
     */
    private void initComponents() {
        rl_doctor = (RelativeLayout) findViewById(R.id.rl_doctor);
        iv_doctor = (ImageView) findViewById(R.id.iv_head);
        tv_type_doctor = (TextView) findViewById(R.id.tv_type_doctor);
        tv_desc_doctor = (TextView) findViewById(R.id.tv_desc_doctor);
        iv_choose_one = (ImageView) findViewById(R.id.iv_choose_one);

        rl_std = (RelativeLayout) findViewById(R.id.rl_std);
        iv_std = (ImageView) findViewById(R.id.iv_std);
        tv_type_std = (TextView) findViewById(R.id.tv_type_std);
        tv_desc_std = (TextView) findViewById(R.id.tv_desc_std);

        rl_dev = (RelativeLayout) findViewById(R.id.rl_dev);
        iv_dev = (ImageView) findViewById(R.id.iv_dev);
        tv_type_dev = (TextView) findViewById(R.id.tv_type_dev);
        tv_desc_dev = (TextView) findViewById(R.id.tv_desc_dev);

        rl_enterprise = (RelativeLayout) findViewById(R.id.rl_enterprise);
        iv_enterprise = (ImageView) findViewById(R.id.iv_head_two);
        tv_type_enterprise = (TextView) findViewById(R.id.tv_type_enterprise);
        tv_desc_enterprise = (TextView) findViewById(R.id.tv_desc_enterprise);
        iv_choose_two = (ImageView) findViewById(R.id.iv_choose_two);

        rl_suffers = (RelativeLayout) findViewById(R.id.rl_suffers);
        iv_suffers = (ImageView) findViewById(R.id.iv_head_three);
        tv_type_suffers = (TextView) findViewById(R.id.tv_type_suffer);
        iv_choose_three = (ImageView) findViewById(R.id.iv_choose_three);

        rl_others = (RelativeLayout) findViewById(R.id.rl_others);
        iv_others = (ImageView) findViewById(R.id.iv_head_four);
        tv_type_other = (TextView) findViewById(R.id.tv_type_other);
        tv_desc_other = (TextView) findViewById(R.id.tv_desc_other);
        iv_choose_four = (ImageView) findViewById(R.id.iv_choose_four);

        tv_save = (TextView) findViewById(R.id.tv_save);
    }

    /**
     * On M and later, the status bar gets alpha 0 and the light-status-bar flag, which exists from
     * M on. Older versions get alpha 80 instead. The activity itself is the listener for all six
     * rows and the save button.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_new_user_choice);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtil.setTranslucentForImageView(this, 80, null);
        }
        initComponents();
        rl_doctor.setOnClickListener(this);
        rl_std.setOnClickListener(this);
        rl_dev.setOnClickListener(this);
        rl_suffers.setOnClickListener(this);
        rl_others.setOnClickListener(this);
        rl_enterprise.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    /**
     * Each row case follows the same order: track the identity label with doPageOperate(2, null,
     * label), reset every row, highlight this row, then set role. The codes are doctor 1,
     * enterprise 2, patient 3, other 4, student 5 and science or education worker 6. For example,
     * tapping the student row and then save stores "5" and opens NaviActivity.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_doctor:
                SensorsTrackFacade.getInstance().doPageOperate(2, null,
                        getString(R.string.identity_medical_worker));
                setBackgroundGray();
                rl_doctor
                        .setBackgroundResource(R.drawable.choice_checked);
                tv_type_doctor.setTextColor(Color
                        .parseColor("#cd0070"));
                tv_desc_doctor.setTextColor(Color
                        .parseColor("#cd0070"));
                role = 1;
                break;
            case R.id.rl_std:
                SensorsTrackFacade.getInstance().doPageOperate(2, null,
                        getString(R.string.identity_medical_student));
                setBackgroundGray();
                tv_type_std.setTextColor(Color.parseColor("#cd0070"));
                tv_desc_std.setTextColor(Color.parseColor("#cd0070"));
                rl_std.setBackgroundResource(R.drawable.choice_checked);
                role = 5;
                break;
            case R.id.rl_dev:
                SensorsTrackFacade.getInstance().doPageOperate(2, null,
                        getString(R.string.identity_science_edu_worker));
                setBackgroundGray();
                tv_type_dev.setTextColor(Color.parseColor("#cd0070"));
                tv_desc_dev.setTextColor(Color.parseColor("#cd0070"));
                rl_dev.setBackgroundResource(R.drawable.choice_checked);
                role = 6;
                break;
            case R.id.rl_suffers:
                SensorsTrackFacade.getInstance().doPageOperate(2, null,
                        getString(R.string.identity_patient_family));
                setBackgroundGray();
                tv_type_suffers.setTextColor(Color.parseColor("#cd0070"));
                rl_suffers.setBackgroundResource(R.drawable.choice_checked);
                role = 3;
                break;
            case R.id.rl_others:
                SensorsTrackFacade.getInstance().doPageOperate(2, null,
                        getString(R.string.identity_others));
                setBackgroundGray();
                tv_type_other.setTextColor(Color.parseColor("#cd0070"));
                tv_desc_other.setTextColor(Color.parseColor("#cd0070"));
                rl_others
                        .setBackgroundResource(R.drawable.choice_checked);
                role = 4;
                break;
            case R.id.rl_enterprise:
                SensorsTrackFacade.getInstance().doPageOperate(2, null,
                        getString(R.string.identity_enterprise_worker));
                setBackgroundGray();
                tv_type_enterprise.setTextColor(Color
                        .parseColor("#cd0070"));
                tv_desc_enterprise.setTextColor(Color
                        .parseColor("#cd0070"));
                rl_enterprise
                        .setBackgroundResource(R.drawable.choice_checked);
                role = 2;
                break;
            case R.id.tv_save:
                // A role of 0 means no row was tapped. This path returns early, so it calls
                // trackViewOnClick itself to keep one tracking call per click.
                if (role == 0) {
                    LYHDialog.showBottomToast("请选择身份");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Concatenation gives the decimal text, such as "3" for the patient row.
                String roleStr = "" + role;
                PreferenceStore.setString(PreferenceKeys.USER_TYPE_KEY, roleStr);
                // Only role 1 adds the "newUser" extra. Role 3 opens the patient guide with
                // isFromNoRegister set to true and without FLAG_ACTIVITY_NEW_TASK. No branch
                // finishes this activity.
                switch (role) {
                    case 1:// 医务人员
                        Intent intent = new Intent(this, NaviActivity.class);
                        intent.putExtra("newUser", "newUser");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                    case 5://医学生
                        Intent intent2 = new Intent(this, NaviActivity.class);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent2);
                        break;
                    case 6://科技教育工作者
                        Intent intent7 = new Intent(this, NaviActivity.class);
                        intent7.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent7);
                        break;
                    case 3:// 患者或家属
                        Intent patientIntent = new Intent(this, RegGuidePatientActivity.class);
                        patientIntent.putExtra("isFromNoRegister", true);
                        startActivity(patientIntent);
                        break;
                    case 2:
                        Intent enterpriseIntent = new Intent(this, NaviActivity.class);
                        enterpriseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(enterpriseIntent);
                        break;
                    case 4:
                        Intent otherIntent = new Intent(this, NaviActivity.class);
                        otherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(otherIntent);
                        break;
                }
                break;
        }
        // Runs once for each click that reaches the end of the method, including row taps and a
        // save with a chosen role.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private String sourcePage;

    /**
     * titleView comes from SimpleBaseActivity. sourcePage stays null when the launching intent has
     * no "from" extra.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleView.setText("选择身份");
        Intent intent = getIntent();
        if (intent.hasExtra("from")) {
            sourcePage = intent.getStringExtra("from");

        }
    }

    /**
     * Any EventMessage whose type is not 2 closes this screen. Type 2 is ignored.
     */
    public void onEventMainThread(EventMessage messageEvent) {
        if (messageEvent.type != 2)
            finish();
    }

    /**
     * The first back press, with repeat count 0, is consumed and shows a toast, so the user cannot
     * leave without choosing. Other keys and repeated back events go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            ToastUtils2.show(getApplicationContext(),
                    "请选择身份");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the base class's result unchanged after recording the menu click.
     */
    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return handled;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Gives all six rows the unchecked background and resets the six titles to #454556 and the
     * five descriptions to #9898a2. onClick calls this before each highlight, so at most one row
     * looks selected at a time.
     */
    public void setBackgroundGray() {
        rl_doctor.setBackgroundResource(R.drawable.choice_unchecked);
        rl_std.setBackgroundResource(R.drawable.choice_unchecked);
        rl_dev.setBackgroundResource(R.drawable.choice_unchecked);
        rl_suffers.setBackgroundResource(R.drawable.choice_unchecked);
        rl_others.setBackgroundResource(R.drawable.choice_unchecked);
        rl_enterprise.setBackgroundResource(R.drawable.choice_unchecked);

        tv_type_dev
                .setTextColor(Color.parseColor("#454556"));
        tv_type_doctor.setTextColor(Color.parseColor("#454556"));
        tv_type_enterprise.setTextColor(Color
                .parseColor("#454556"));
        tv_type_std.setTextColor(Color.parseColor("#454556"));
        tv_type_other.setTextColor(Color.parseColor("#454556"));
        tv_type_suffers.setTextColor(Color.parseColor("#454556"));

        tv_desc_dev
                .setTextColor(Color.parseColor("#9898a2"));
        tv_desc_doctor.setTextColor(Color.parseColor("#9898a2"));
        tv_desc_enterprise.setTextColor(Color
                .parseColor("#9898a2"));
        tv_desc_other.setTextColor(Color.parseColor("#9898a2"));
        tv_desc_std.setTextColor(Color.parseColor("#9898a2"));

    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
