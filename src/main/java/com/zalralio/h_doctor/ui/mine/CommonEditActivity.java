/*
 * A generic one-field editor. The title, a label and the starting text come from the "pageTitle",
 * "contentType" and "content" extras. The save button returns whatever is in the field under
 * "result" with RESULT_OK, empty text included. The back icon goes through onBackPressed, and this
 * class sets no result on that path.
 */
package com.zalralio.h_doctor.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

public class CommonEditActivity extends BaseAcitivty {

    private ImageView backButton;
    private EditText contentEdit;
    private TextView typeText, titleText, saveButton;

    @Override
    public int getContentView() {
        return R.layout.activity_department;
    }

    @Override
    protected void initViews() {
        contentEdit = (EditText) findViewById(R.id.et_name);
        typeText = (TextView) findViewById(R.id.tv_type);
        backButton = (ImageView) findView(R.id.im_back);
        saveButton = (TextView) findView(R.id.tv_save_department);
        titleText = (TextView) findViewById(R.id.tv_tilte);
        Intent intent = getIntent();
        // Each extra is applied only when present; otherwise the layout's own title and label
        // remain.
        if (intent.hasExtra("pageTitle")) {
            titleText.setText("" + intent.getStringExtra("pageTitle"));
        }
        if (intent.hasExtra("contentType")) {
            typeText.setText("" + intent.getStringExtra("contentType"));
        }
        if (intent.hasExtra("content")) {
            // Missing content and empty content both fall back to the same hint.
            if (!StringUtils.isEmpty(intent.getStringExtra("content"))) {
                String content = intent.getStringExtra("content");
                contentEdit.setText(content);
                // Puts the cursor after the last character, for example at 3 for a three-character
                // value, so typing continues the existing text.
                contentEdit.setSelection(content.length());
            }else {
                contentEdit.setHint("请输入内容");
            }
        }else {
            contentEdit.setHint("请输入内容");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                onBackPressed();
                break;
            case R.id.tv_save_department:
                // There is no empty check here, unlike the name editor: an empty field is still
                // returned as the result.
                Intent intent = new Intent();
                intent.putExtra("result", contentEdit.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

}
