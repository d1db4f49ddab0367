/*
 * Lets the user type a school name and returns it to the caller as the "result" extra. initViews
 * binds the views. initData attaches NameLimitWatcher to keep a character-count hint current, and
 * initListeners routes the back and save buttons to onClick. Save refuses empty text; otherwise it
 * sets RESULT_OK and leaves. onResume and onPause report page start and end to the Umeng agent
 * under the name SchoolActivity.
 */
package com.zalralio.h_doctor.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

/**
 * 填写学校的界面
 */
public class SchoolActivity extends BaseAcitivty {

    private ImageView im_back;
    private TextView tv_name;
    /**
     * 填写的文本框
     */
    private EditText et_name;
    /**
     * 限制字数
     */
    private TextView tv_cut_off;

    private TextView tv_save_unit;

    private TextView tv_account;


    @Override
    protected void initListeners() {
        im_back.setOnClickListener(this);
        tv_save_unit.setOnClickListener(this);
    }

    @Override
    public int getContentView() {
        return R.layout.school_name_activity;
    }

    @Override
    protected void initViews() {
        im_back = (ImageView) findView(R.id.im_back);

        tv_name = (TextView) findView(R.id.tv_name);
        tv_name.setText("设置学校");
        et_name = (EditText)findView(R.id.et_name);
        tv_cut_off = (TextView)findView(R.id.tv_cut_off);
        tv_account  = (TextView)findView(R.id.tv_account);


        tv_save_unit = (TextView) findView(R.id.tv_save_unit);
    }

    @Override
    protected void initData() {
        // The watcher is attached only here, so tv_cut_off keeps its layout state until the first
        // edit.
        et_name.addTextChangedListener(new NameLimitWatcher());
    }



    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                onBackPressed();
                break;
            case R.id.tv_save_unit:
                //成功之后返回Result数据
                if(TextUtils.isEmpty(et_name.getText().toString())){
                    // Nothing is trimmed before the check, so text made only of spaces passes and
                    // is returned as typed.
                    Toast.makeText(getApplicationContext(),"请输入要修改的值",Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("result",et_name.getText().toString());
                    setResult(Activity.RESULT_OK,intent);

                    onBackPressed();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume, so the agent can
        // pair start and end.
        MobclickAgent.onPageEnd("SchoolActivity");
        MobclickAgent.onPause(this);//统计时长
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SchoolActivity");//统计页面
        MobclickAgent.onResume(this);//统计时长
    }

    /**
     * 输入时提示剩余字数及超出的字数
     */
    class NameLimitWatcher implements TextWatcher{

        /**
         * maxLength only feeds the hint text; it does not limit what can be typed.
         */
        private final int maxLength = 50;
        private int unusedStart,unusedCount;
        private  CharSequence lastText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The reference is kept so afterTextChanged can read its length.
            lastText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tv_cut_off.setVisibility(View.VISIBLE);
            // With 12 characters this reads 还能输入38字符. Past 50 the number goes negative, so 55
            // characters give -5.
            tv_cut_off.setText("还能输入"+(maxLength-s.length())+"字符");
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Up to 50 characters the remaining-count text from onTextChanged stays. Above 50 it
            // is replaced by the excess count, so 58 characters show 将会截掉8个字.
            if(lastText.length() <= 50){
            }else{
                tv_cut_off.setText("将会截掉"+(lastText.length()-maxLength)+"个字");
            }
        }

    }
}
