/*
 * Lets the user type one text value and hands it back to the calling screen as an activity result.
 * The integer extra "index" picks which of four fields is being edited and sets the title and hint
 * to match; the two phone-number fields also get a numeric keyboard. Pressing the action view
 * returns the text under the "info" extra with RESULT_OK. Page start and end are reported to
 * MobclickAgent from onResume and onPause.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.util.LYHDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

public class EditSufferActivity extends SimpleBaseActivity {
    private TextView titleView6, actionView4 ;
    private EditText inputEdit ;
    private int index ;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_edit_suffer);
        titleView6 = findViewById(R.id.tv_title);
        actionView4 = findViewById(R.id.tv_action);
        actionView4.setText("保存");
        inputEdit = findViewById(R.id.et_add);
        // Defaults to -1 when the caller sends no "index"; then no case below matches, and the
        // title, hint and input type keep what the layout gives them.
        this.index = getIntent().getIntExtra("index", -1);
        switch (index){
            case 0:
                titleView6.setText("病人姓名");
                inputEdit.setHint("请输入患者姓名");
                break ;
            case 1:
                titleView6.setText("病人手机号");
                inputEdit.setHint("请输入患者手机号码");
                // Indexes 1 and 3 are the phone fields, so only they switch to a digits-only
                // keyboard.
                inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                break ;
            case 2:
                titleView6.setText("医生姓名");
                inputEdit.setHint("请输入医生姓名");
                break ;
            case 3:
                titleView6.setText("医生手机号");
                inputEdit.setHint("请输入医生手机号码");
                inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
        actionView4.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                Intent intent = new Intent();
                // Empty input keeps the screen open and shows a toast, so RESULT_OK is only set
                // together with non-empty "info" text.
                if(!StringUtils.isEmpty(inputEdit.getText().toString())){
                    intent.putExtra("info", inputEdit.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    LYHDialog.showBottomToast("请输入信息");
                }
                // Runs after either branch, so every click is tracked, including rejected ones.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd( "EditSufferActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("EditSufferActivity");

    }
}
