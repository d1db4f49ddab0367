/*
 * Screen for an upcoming open class that inflates its layout, looks up the header, time, doctor,
 * contact and detail views plus an apply button, and sets a fixed action bar title. The looked-up
 * views are kept in fields but get no content here, and the apply button has no listener. Umeng
 * analytics page tracking starts in onResume and ends in onPause under one page name.
 */
package com.zalralio.h_doctor.ui.details;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

public class PreOpenClassActivity extends SimpleBaseActivity {

    private ImageView titleImage;
    private TextView headerTitle;
    private TextView timeText;
    private TextView internalTimeText;
    private ImageView iconImage;
    private TextView nameText;
    private TextView doctorTitle;
    private TextView departmentText;
    private TextView telText;
    private TextView introductionText;
    private TextView detailsText;
    private Button applyButton;

    /**
     * Each lookup searches the current content view, so this must run after setContentView; called
     * before it, every field would be null.
     */
    private void bindViews() {
        titleImage = (ImageView)findViewById(R.id.im_title);
        headerTitle = (TextView)findViewById(R.id.tv_title);
        timeText = (TextView)findViewById(R.id.tv_time);
        internalTimeText = (TextView)findViewById(R.id.tv_internal_time);
        iconImage = (ImageView)findViewById(R.id.im_icon);
        nameText = (TextView)findViewById(R.id.tv_name);
        doctorTitle = (TextView)findViewById(R.id.tv_tilte);
        departmentText = (TextView)findViewById(R.id.tv_department);
        telText = (TextView)findViewById(R.id.tv_tel);
        introductionText = (TextView)findViewById(R.id.tv_introduction);
        detailsText = (TextView)findViewById(R.id.tv_details);
        applyButton = (Button)findViewById(R.id.btn_apply);
    }

    @Override
    public void initView() {
        super.initView();
        // The layout is set here, not in onCreate, and bindViews runs right after it so the
        // lookups can find the views.
        setContentView(R.layout.activity_pre_open_class);
        bindViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("公开课预告");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PreOpenClassActivity");
        MobclickAgent.onPause(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onPageEnd must use the same name string so the analytics pair them into
        // one page visit.
        MobclickAgent.onPageStart("PreOpenClassActivity");
        MobclickAgent.onResume(this);
    }
}
