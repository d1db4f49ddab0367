/*
 * Lets the user edit one piece of text and returns it to the caller. initViews fills the title and
 * the input field from the optional "title" and "content" extras. initData attaches a watcher that
 * updates a hint against a 50-character limit. The save button returns the text as the "result"
 * extra with RESULT_OK. initViews must run before initData and initListeners, since both use the
 * views it finds.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

public class InputActivity extends BaseAcitivty {

    private ImageView backButton;
    private TextView cutOffHint;
    private TextView titleView;
    private TextView accountView;
    private EditText inputField;
    private TextView saveButton;

    @Override
    public int getContentView() {
        return R.layout.activity_input;
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findView(R.id.im_back);
        cutOffHint = (TextView) findView(R.id.tv_cut_off);
        titleView = (TextView) findView(R.id.tv_title);
        accountView = (TextView) findView(R.id.tv_account);
        inputField = (EditText) findView(R.id.et_input);
        saveButton = (TextView) findView(R.id.tv_save_name);

        if (getIntent().hasExtra("title")) {
            String title = getIntent().getStringExtra("title");
            // Concatenating with "" turns an extra that is present but null into the text "null"
            // instead of throwing.
            titleView.setText("" + title);
        }

        if (getIntent().hasExtra("content")) {
            String contents = getIntent().getStringExtra("content");
            inputField.setText("" + contents);
        }
    }

    @Override
    protected void initData() {
        // Attached after initViews has set any "content" text, so the prefilled text does not fire
        // the watcher.
        inputField.addTextChangedListener(new LengthLimitWatcher());
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.im_back) {
            onBackPressed();
        } else if (i == R.id.tv_save_name) {
            // Only this path sets a result; the back button finishes with no result set, which
            // Android reports to the caller as RESULT_CANCELED.
            Intent intent = new Intent();
            intent.putExtra("result", inputField.getText().toString());
            setResult(RESULT_OK, intent);
            onBackPressed();

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    // Shows how many characters are left before the 50-character limit
    class LengthLimitWatcher implements TextWatcher {

        /**
         * Reference to the text as passed to beforeTextChanged; afterTextChanged reads its length.
         */
        private CharSequence lastText;

        private final int maxLength = 50;

        private int changeStart;

        private int changeCount;

        @Override
        public void afterTextChanged(Editable s) {
            // For example, a stored length of 53 shows a cut-off count of 53 - 50 = 3; at 50 or
            // fewer the hint from onTextChanged stays.
            if (lastText.length() > maxLength) {
                cutOffHint.setText("将会截掉" + (lastText.length() - maxLength) + "个字");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            lastText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            cutOffHint.setVisibility(View.VISIBLE);
            // Remaining count is maxLength minus the new length, so 42 characters gives 8; nothing
            // here truncates the text, and past 50 the count goes negative.
            cutOffHint.setText("还能输入" + (maxLength - s.length()) + "字符");
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SignActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SignActivity");
        MobclickAgent.onResume(this);
    }


}
