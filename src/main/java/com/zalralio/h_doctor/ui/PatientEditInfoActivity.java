/*
 * Lets the user type one patient or doctor field and returns it to the calling screen. The "index"
 * extra picks which field it is, setting the title, the hint and, for phone numbers, a numeric
 * keyboard. Saving hands the text back as the "info" extra with RESULT_OK and finishes; empty
 * input shows a toast and keeps the screen open.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.LYHDialog;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

public class PatientEditInfoActivity extends SimpleBaseActivity {

    private TextView titleView10;
    private TextView actionView6;
    private EditText inputField;
    /**
     * From the "index" extra; -1 when the extra is missing, which matches no case and leaves the
     * title and hint unset.
     */
    private int infoType;

    /**
     * 0:患者名字
     * 1：患者手机号
     * 2：医生名字
     * 3：医生手机号
     */

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_edit_suffer);
        titleView10 = (TextView) findViewById(R.id.tv_title);
        actionView6 = (TextView) findViewById(R.id.tv_action);
        actionView6.setText("保存");
        inputField = (EditText) findViewById(R.id.et_add);
        infoType = getIntent().getIntExtra("index", -1);
        switch (infoType) {
            case 0:
                titleView10.setText("病人姓名");
                inputField.setHint("请输入患者姓名");
                break;
            case 1:
                titleView10.setText("病人手机号");
                inputField.setHint("请输入患者手机号码");
                // Numeric keyboard for phone fields only; name fields keep the layout's input
                // type.
                inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2:
                titleView10.setText("医生姓名");
                inputField.setHint("请输入医生姓名");
                break;
            case 3:
                titleView10.setText("医生手机号");
                inputField.setHint("请输入医生手机号码");
                inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
        actionView6.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent();
                // A blank field returns nothing and leaves the activity open so the user can
                // correct it.
                if (StringUtils.isEmpty(inputField.getText().toString())) {
                    LYHDialog.showBottomToast("请输入信息");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                intent.putExtra("info", inputField.getText().toString());
                // The caller receives the text in "info" only on this path; leaving through back
                // sets no result here.
                setResult(RESULT_OK, intent);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        // Page-end and page-start use the same name so the analytics tool pairs them into one
        // visit of this screen.
        super.onPause();
        MobclickAgent.onPageEnd("PatientEditInfoActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PatientEditInfoActivity");
    }

}
