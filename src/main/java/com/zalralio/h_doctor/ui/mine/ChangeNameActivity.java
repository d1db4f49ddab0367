/*
 * Edits one name and hands it back to the screen that opened this one. The back key, the back
 * icon, the toolbar home item and the save button each close the screen. When the field is not
 * empty, they first set RESULT_OK with the text under "result"; with an empty field they close
 * without setting a result. A nested TextWatcher keeps a tip view showing how many of 20
 * characters remain, or how many are over. Page start and end are reported to MobclickAgent on
 * resume and pause.
 */
package com.zalralio.h_doctor.ui.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

public class ChangeNameActivity extends BaseAcitivty {

    private ImageView backButton;
    private EditText nameEdit;
    private TextView cutOffTip, accountText, saveButton;

    @Override
    public int getContentView() {
        // Adjust-pan shifts the window so the focused field stays above the soft keyboard instead
        // of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.change_name;
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findView(R.id.im_back);
        nameEdit = (EditText) findView(R.id.et_email);
        cutOffTip = (TextView) findView(R.id.tv_cut_off);
        accountText = (TextView) findView(R.id.tv_account);
        saveButton = (TextView) findView(R.id.tv_save_name);
        // The watcher writes to cutOffTip, so it is attached only after that view has been bound
        // above.
        nameEdit.addTextChangedListener(new NameLengthWatcher());
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // Empty input closes without setResult, so the caller gets the activity's default
        // cancelled result and no new name.
        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            finish();
        }else {
            Intent intent = new Intent();
            intent.putExtra("result", nameEdit.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                onBackPressed();
                break;
            // This repeats the empty/non-empty rule of onBackPressed inline, so the two paths must
            // be changed together.
            case R.id.tv_save_name:
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    finish();
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("result", nameEdit.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home is handled like the back key, but super.onOptionsItemSelected still runs afterwards
        // and its answer is returned.
        if (id == android.R.id.home) {
            if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                finish();
            }else {
                Intent intent = new Intent();
                intent.putExtra("result", nameEdit.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
        boolean handled = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return handled;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onResume so the start and end calls pair up.
        MobclickAgent.onPageEnd("ChangeNameActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ChangeNameActivity");
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }


    /**
     * 姓名字数限制及提示
     */
    class NameLengthWatcher implements TextWatcher {
        /**
         * The one limit used by both tip messages.
         */
        private final int maxLength = 20;
        private CharSequence currentText;
        private int beforeCount, beforeStart;

        @Override
        public void afterTextChanged(Editable s) {
            // s is the text after this edit. This replaces the remaining-count tip only when
            // that text is over the limit.
            if (s.length() > maxLength) {
                cutOffTip.setText("将会截掉" + (s.length() - maxLength) + "个字");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            currentText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            cutOffTip.setVisibility(View.VISIBLE);
            // onTextChanged runs before afterTextChanged, so this remaining count is written
            // first. At 18 characters it shows 2. At 23 it would show -3, which afterTextChanged
            // then replaces with a tip saying 3 are over.
            cutOffTip.setText("还能输入" + (maxLength - s.length()) + "字符");
        }

    }

}
