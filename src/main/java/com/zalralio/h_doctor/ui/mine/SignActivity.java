/*
 * Lets the user write a short personal introduction and hands it back to the caller. initViews
 * binds the views and prefills the box from the "introduce" extra. initData attaches
 * SignLimitWatcher, which shows the remaining or excess characters against 50. On save, onClick
 * returns the text as the "result" extra with RESULT_OK, and unlike the school screen it accepts
 * empty text. onResume and onPause report the page to the Umeng agent under SignActivity.
 */
package com.zalralio.h_doctor.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

/**
 * 个人简介的界面
 */
public class SignActivity extends BaseAcitivty {

    private ImageView im_back;
    /**
     * 填写的文本框
     */
    private EditText et_name;
    /**
     * 限制字数
     */
    private TextView tv_cut_off;

    private TextView tv_save_sign;

    private TextView tv_account;


    @Override
    protected void initListeners() {
        im_back.setOnClickListener(this);
        tv_save_sign.setOnClickListener(this);
    }

    @Override
    public int getContentView() {
        return R.layout.sign_activity;
    }

    @Override
    protected void initViews() {
        im_back = (ImageView) findView(R.id.im_back);

        et_name = (EditText) findView(R.id.et_name);
        tv_cut_off = (TextView) findView(R.id.tv_cut_off);
        tv_account = (TextView) findView(R.id.tv_account);


        tv_save_sign = (TextView) findView(R.id.tv_save_sign);

        Intent intent = getIntent();
        String introduce = intent.getStringExtra("introduce");
        if(!StringUtils.isEmpty(introduce)){
            // The cursor moves to the end so typing continues the existing introduction instead of
            // starting at its front.
            et_name.setText(""+introduce);
            et_name.setSelection(et_name.getText().length());
        }

    }

    @Override
    protected void initData() {

        // The hint label is only updated by this watcher, so it keeps its layout state until the
        // first edit.
        et_name.addTextChangedListener(new SignLimitWatcher());
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                onBackPressed();
                break;
            case R.id.tv_save_sign:
                // There is no emptiness check, so an empty box returns an empty string as
                // "result".
                Intent intent = new Intent();
                intent.putExtra("result", et_name.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                onBackPressed();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one given to onPageStart in onResume, so the agent can pair
        // the two calls.
        MobclickAgent.onPageEnd("SignActivity");
        MobclickAgent.onPause(this);//统计时长
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SignActivity");//统计页面
        MobclickAgent.onResume(this);//统计时长
    }

    /**
     * 输入时提示剩余字数及超出的字数
     */
    class SignLimitWatcher implements TextWatcher {

        /**
         * maxLength only feeds the hint text; nothing stops typing past it.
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
            // With 20 characters this reads 还能输入30字符. Beyond 50 the number turns negative.
            tv_cut_off.setText("还能输入"+(maxLength-s.length())+"字符");
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The literal 50 here equals maxLength. Up to that length the remaining-count text
            // stays; beyond it, the excess count replaces it.
            if(lastText.length() <= 50){
            }else{
                // With 53 characters this shows 3 to be cut.
                tv_cut_off.setText("将会截掉"+(lastText.length()-maxLength)+"个字");
            }
        }

    }
}
