/*
 * On the action button, it records a tracking event. When AppConfig.versionCode is anything other
 * than 1, it sends the user to LoginActivity. Otherwise it fills the shared questionInfo with zero
 * counts, an author built from cached user data and the trimmed title, then starts
 * AddDetailActivity with it as the "questionInfo" extra.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHQuestionBasicInfo;
import com.zalralio.h_doctor.models.LYHQuestionInfo;
import com.zalralio.h_doctor.models.LYHUserInfo;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;

/**
 * First step of adding a question. It collects the title and hands a partly filled LYHQuestionInfo
 * to AddDetailActivity.
 */
public class AddQuestionActivity extends SimpleBaseActivity {

    private EditText titleInput;
    /**
     * Created once in onCreate and reused on every tap, so a second tap sends the same object with
     * the new title. putExtra needs LYHQuestionInfo to be Serializable or Parcelable.
     */
    public LYHQuestionInfo questionInfo;

    @Override
    public void initView() {
        super.initView();
        // The layout is set here, so the title field lookup must follow setContentView.
        setContentView(R.layout.activity_add_question);
        titleInput = (EditText) findViewById(R.id.et_title);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_action:
                // The tracking event is recorded before any other check, so it counts taps that go
                // to login or that have an empty title.
                AppNavigator.setBuriedData(this, 1, 1, "添加问题点击下一步",
                        1, "AddQuestionActivity");
                // Any version code other than 1 opens the login screen, and no question is built.
                if (AppConfig.versionCode != 1) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // A title of only whitespace, such as "   ", trims to empty and the tap does
                    // nothing.
                    if (StringUtils.isEmpty(titleInput.getText().toString().trim())) {
                        return;
                    }
                    LYHQuestionBasicInfo basicInfo = new LYHQuestionBasicInfo();
                    // A new question starts as not followed, with no answers and no followers.
                    questionInfo.isFollow = 0;
                    questionInfo.answerCount = 0;
                    questionInfo.followCount = 0;
                    // The author is built from the basic and professional parts of the cached user
                    // data.
                    LYHGetUserInfoResponse getUserInfoResponse = MyPreference.getUserData();
                    LYHUserInfo userInfo = new LYHUserInfo();
                    userInfo.userBasicInfo = getUserInfoResponse.basic;
                    userInfo.professionInfo = getUserInfoResponse.professional;
                    basicInfo.author = userInfo;
                    basicInfo.questionTitle = titleInput.getText().toString().trim();
                    questionInfo.basicInfo = basicInfo;
                    Intent intent = new Intent(this, AddDetailActivity.class);
                    intent.putExtra("questionInfo", questionInfo);
                    startActivity(intent);
                }
                break;
            default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("添加标题");
        actionView.setText("下一步");
        actionView.setOnClickListener(this);
        // The click handler writes into this object, so it must be created here before any tap.
        questionInfo = new LYHQuestionInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
