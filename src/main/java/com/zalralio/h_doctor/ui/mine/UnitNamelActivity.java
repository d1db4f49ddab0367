/*
 * Edits a unit name and returns it to the caller. Saving a non-empty value sets RESULT_OK with a
 * "result" extra and goes back. Back alone sets no result. NameLengthWatcher checks the text
 * against a 50-character limit. initViews must run before initListeners and initData, since both
 * use the views it finds.
 */
package com.zalralio.h_doctor.ui.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.umeng.analytics.MobclickAgent;

public class UnitNamelActivity extends BaseAcitivty {
    private EditText nameEdit;
    private TextView cutOffText, accountText,backText,saveText;
    @Override
    protected void initListeners() {
        backText.setOnClickListener(this);
        saveText.setOnClickListener(this);
    }

    @Override
    protected void initViews() {

        nameEdit = (EditText) findViewById(R.id.et_name);
        cutOffText = (TextView) findView(R.id.tv_cut_off);
        accountText = (TextView) findView(R.id.tv_account);
        backText=(TextView)findView(R.id.im_back);
        Drawable drawable= getResources().getDrawable(R.drawable.ic_material_left);



        // Sets the icon bounds to 25 px wide by 35 px tall, measured from the top-left corner.
        drawable.setBounds(0, 0,25 ,35);

//调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示

        backText.setCompoundDrawables(drawable, null, null, null); //设置左图标
        saveText=(TextView)findView(R.id.tv_save_unit);


    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                onBackPressed();
                break;
            case R.id.tv_save_unit:
                // 保存
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    Toast.makeText(getApplicationContext(),"请输入要修改的值",Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("result", nameEdit.getText().toString());
                setResult(RESULT_OK, intent);
                onBackPressed();
                break;

        }
    }

    @Override
    protected void initData() {
        nameEdit.addTextChangedListener(new NameLengthWatcher());
    }

    @Override
    public int getContentView() {
        return R.layout.unit_name_activity;
    }

    class NameLengthWatcher implements TextWatcher {
        private CharSequence text;
        private final int maxLength = 50;
        private int count, start;

        @Override
        public void afterTextChanged(Editable s) {

            // A text longer than 50 replaces the remaining-count message with the excess, so a
            // length of 53 shows 3.
            if (text.length() > maxLength) {
                cutOffText.setText("将会截掉" + (text.length() - maxLength) + "个字");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            text = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            cutOffText.setVisibility(View.VISIBLE);
            // The remaining count is 50 minus the current length: 42 characters gives 8, and past
            // 50 the count goes negative.
            cutOffText.setText("还能输入" + (maxLength - s.length()) + "字符");
        }
    }

    /**
     * Also reports session pause and resume to Umeng, besides ending and starting the
     * "UnitNameActivity" page.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UnitNameActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("UnitNameActivity");
        MobclickAgent.onResume(this);
    }
}
