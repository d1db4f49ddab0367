/*
 * Lets the user edit one piece of free text under the title 专业擅长 and hands it back to the calling
 * screen. The base class drives setup through getContentView, initViews and initListeners. onClick
 * then either leaves, or puts non-empty text under the "result" extra with RESULT_OK before
 * leaving.
 */
package com.zalralio.h_doctor.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

/**
 * 专业擅长编辑界面
 */
public class NormalEditActivity  extends BaseAcitivty {

    private TextView tv_title;
    private ImageView im_back;//返回按钮
    private TextView tv_save;//保存按钮事件

    private EditText et_content;


    @Override
    public int getContentView() {
        return R.layout.acriviry_mine_normal;
    }

    @Override
    protected void initViews() {
        tv_title  = (TextView)findView(R.id.tv_title);
        tv_title. setText("专业擅长");
        im_back = (ImageView)findView(R.id.im_back);
        tv_save = (TextView)findView(R.id.tv_save);
        et_content = (EditText)findView(R.id.et_content);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        im_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both branches close the screen through onBackPressed. The back button sets no result, so
        // the caller gets the activity's default cancelled result unless save already ran.
        switch (v.getId()){
            case R.id.im_back://返回按钮
                onBackPressed();
                break;
            case R.id.tv_save://保存按钮
                //成功之后返回Result数据
                if(TextUtils.isEmpty(et_content.getText().toString())){
                    // Empty text gets a toast and the screen stays open. Text made only of spaces
                    // passes, because nothing is trimmed before the check.
                    Toast.makeText(getApplicationContext(),"请输入内容",Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("result",et_content.getText().toString());
                    // The result has to be set before onBackPressed, so it is in place when the
                    // screen closes.
                    setResult(Activity.RESULT_OK,intent);

                    onBackPressed();
                }
                break;
        }
        // This runs after the switch for every clicked id, so both the back button and the save
        // button reach the Sensors analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
