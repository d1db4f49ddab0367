/*
 * Lets the user edit a skill introduction and save it to the server. onCreate turns the toolbar
 * action into a save button and prefills the editor from the "skill" extra. A save click with
 * non-empty text calls submitSkill, which posts a user-info update with actionType 1 and only
 * goodAtMedicine set. The response callback closes the screen on success. The home item records a
 * cancel event and closes the screen without saving.
 */
package com.zalralio.h_doctor.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.models.LYHSetUserInfoRequest;
import com.zalralio.h_doctor.models.LYHSetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHUserBasicInfo;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

import org.json.JSONObject;

public class SkillIntroductionActivity extends SimpleBaseActivity {

    /**
     * This field is assigned only in initView, and onCreate writes to it after super.onCreate, so
     * initView must have run by then.
     */
    private EditText skillEditText;
    /**
     * Holds the most recent parsed save response; it is written only inside the network callback.
     */
    private LYHSetUserInfoResponse saveResponse;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_skill_introduction);
        skillEditText = findViewById(R.id.et_skill);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        // Only the save action is handled here; other ids fall through to the tracking call.
        if (v.getId() == R.id.tv_action) {

            String skill = skillEditText.getText().toString();
            if (StringUtils.isEmpty(skill)) {
                // Empty text shows a prompt and sends no request, so the screen stays open.
                ToastUtils2.show(getApplicationContext(), "请填写您的擅长介绍!");
            } else {
                submitSkill(skill);
                // The save event is recorded as soon as the request is sent, without waiting for
                // the server's answer.
                AppNavigator.setBuriedData(this, 1, 1, "编辑擅长页点击保存",
                        1, "SkillIntroductionActivity");
            }

        }
        // Every click is reported to click tracking, whatever its id and whether or not it was
        // saved.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionView.setText("保存");
        actionView.setTextColor(Color.parseColor("#fb4444"));
        titleView.setText("擅长介绍");
        actionView.setOnClickListener(this);

        Intent intent = getIntent();

        // Without the extra, the editor starts empty.
        if (intent.hasExtra("skill")) {
            String skill = intent.getStringExtra("skill");
            skillEditText.setText("" + skill);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void submitSkill(String skill) {
        LYHSetUserInfoRequest setUserInfoRequest = new LYHSetUserInfoRequest();
        // The head comes from this activity's context and the body carries only the skill text, so
        // this request updates just that one field.
        setUserInfoRequest.head = AppNavigator.getRequestHead(this);
        LYHUserBasicInfo basicInfo = new LYHUserBasicInfo();
        basicInfo.goodAtMedicine = skill;
        setUserInfoRequest.actionType = 1;
        setUserInfoRequest.basic = basicInfo;

        HttpsRequestUtils.postJson(setUserInfoRequest, (errorCode, errorMsg, jsonStr) -> {
            //1.拿到返回的字符串转换为反馈对象并纠错
            if (errorCode == 0) {
                saveResponse = JSON.parseObject(errorMsg, LYHSetUserInfoResponse.class);
                // Only ack 0 shows success and closes the screen; any other ack leaves it open
                // and shows a failure message.
                if (saveResponse.responseStatus.ack.intValue() == 0) {
                    ToastUtils2.show(getApplicationContext(), "修改成功");
                    SkillIntroductionActivity.this.finish();
                } else {
                    ToastUtils2.show(getApplicationContext(), "修改失败");
                }
            } else {
                // A non-zero errorCode means the call itself failed; no response is parsed and the
                // screen stays open.
                Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            AppNavigator.setBuriedData(this, 1, 1, "编辑擅长页点击取消",
                    2, "SkillIntroductionActivity");
            // Going back discards any unsaved edits.
            this.finish();
        }
        // The superclass still handles the item after finish, and every item is passed to menu
        // tracking.
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return onOptionsItemSelected;
    }
}
