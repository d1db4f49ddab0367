/*
 * Edits a single text value and hands it back to the caller. initViews binds the input, the
 * counter label, the back image and the save button; initData attaches a watcher that reports
 * remaining characters against a limit of 50; initListeners routes back and save clicks to
 * onClick. Saving an empty field shows a prompt, while a non-empty one is returned as the "result"
 * extra with RESULT_OK before going back.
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
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

/****************************************
 * 功能说明:邮箱
 ****************************************/
public class EmailActivity extends BaseAcitivty {

    private EditText et_input;
    private TextView tv_cut_of;
    private TextView tv_num, tv_save_email;
    private ImageView im_back;
    @Override
    public int getContentView() {
        return R.layout.acriviry_professional;
    }

    @Override
    protected void initViews() {
        et_input = (EditText) findView(R.id.et_name);
        tv_cut_of = (TextView) findView(R.id.tv_cut_off);
        tv_num= (TextView) findView(R.id.tv_account);

        im_back = (ImageView) findView(R.id.im_back);
        tv_save_email = (TextView) findView(R.id.tv_save_email);
    }

    @Override
    protected void initData() {
        et_input.addTextChangedListener(new EmailInputWatcher());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.im_back:
                onBackPressed();
                break;
            case R.id.tv_save_email:
                // Only zero-length text is rejected; since nothing is trimmed, input made of
                // spaces passes and is returned as is.
                if(TextUtils.isEmpty(et_input.getText().toString())){
                    Toast.makeText(getApplicationContext(), "请输入要修改的值", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("result", et_input.getText().toString());
                    // setResult comes before onBackPressed so the caller receives the value when
                    // this activity finishes.
                    setResult(Activity.RESULT_OK, intent);
                    onBackPressed();
                }
                break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("EmailActivity");
        // Besides page tracking, the session-level MobclickAgent onPause and onResume calls are
        // made here, paired across the two lifecycle methods.
        MobclickAgent.onPause(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("EmailActivity");
        MobclickAgent.onResume(this);
    }
    @Override
    protected void initListeners() {
        im_back.setOnClickListener(this);
        tv_save_email.setOnClickListener(this);
    }

    class EmailInputWatcher implements TextWatcher {
        private CharSequence text;
        /**
         * The limit only drives the counter text; the watcher never cuts the input.
         */
        private final int maxLength = 50;
        private int startPosition;
        private int changeCount;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            text = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tv_cut_of.setVisibility(View.VISIBLE);
            // For example, 8 characters shows 50 - 8 = 42 remaining; beyond 50 the figure goes
            // negative until afterTextChanged overwrites the label.
            tv_cut_of.setText("还能输入" + (maxLength - s.length()) + "字符");
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (text.length() > maxLength) {
                // For example, 60 characters reports 60 - 50 = 10.
                tv_cut_of.setText("将会截掉" + (text.length() - maxLength) + "个字");
            }
        }

    }
}
