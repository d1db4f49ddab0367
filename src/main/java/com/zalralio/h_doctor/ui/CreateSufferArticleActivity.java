/*
 * Lets the user write a patient education article with a title and body and send it to the server
 * as a create or edit request. initView sets the layout, finds the views and reads the action
 * extra; onCreate then sets the titles and the save label. Tapping the action button calls
 * editDocumentRequest for action 1 or 2. That method checks the trimmed inputs, posts an
 * LYHEditDocumentRequest and, on success, posts SufferEducationEvent and closes the screen. A
 * reply with ack 1 and errorcode 12 posts SilenceLoginEvent instead.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.SufferEducationEvent;
import com.zalralio.h_doctor.models.LYHDocumentBasicInfo;
import com.zalralio.h_doctor.models.LYHEditDocumentRequest;
import com.zalralio.h_doctor.models.LYHFollowDoctorResponse;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 创建或编辑患者文章
 */
public class CreateSufferArticleActivity extends SimpleBaseActivity implements View.OnClickListener {
    private TextView titleText;
    private TextView actionButton;
    private EditText titleEdit;
    private EditText contentEdit;
    /**
     * Stays 0 unless the intent carries an action extra; its value picks the request type and the
     * messages shown.
     */
    private int action;
    private Intent intent;
    /**
     * title and content are filled by readInputs just before each request.
     */
    private String title;
    private String content;

    private TextInputLayout usernameLayout;

    /**
     * Called from initView after setContentView, so the ids resolve against that layout.
     */
    private void initViews() {
        usernameLayout = (TextInputLayout) findViewById(R.id.ti_username);
        titleEdit = (EditText) findViewById(R.id.et_title);
        contentEdit = (EditText) findViewById(R.id.et_content);
        titleText = (TextView) findViewById(R.id.tv_title);
        actionButton = (TextView) findViewById(R.id.tv_action);
        actionButton.setOnClickListener(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("编写患教文章");
        // titleText is used here, so initView must already have run during super.onCreate.
        titleText.setText("编写患教文章");
        actionButton.setText("保存");
        actionButton.setOnClickListener(this);
    }

    private void readInputs() {
        // Trimming turns whitespace-only input into an empty string, which then fails the checks
        // in editDocumentRequest.
        title = titleEdit.getText().toString().trim();
        content = contentEdit.getText().toString().trim();
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(CreateSufferArticleActivity.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(CreateSufferArticleActivity.class.getSimpleName());
    }

    @Override
    public void initView() {
        super.initView();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_create_suffer_article);
        initViews();


        //------------------获取输入框内容
        intent = getIntent();
        if (intent.hasExtra("action")) {
            // Without the extra, action stays 0. With it, the default of 3 applies only when the
            // extra is not an int.
            action = intent.getIntExtra("action", 3);
            switch (action) {
                default:
                    break;
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * action 新建  编辑
     */
    public void editDocumentRequest(final int action) {
        readInputs();
        // Title is checked before content, so when both are empty only the title toast shows.
        if (StringUtils.isEmpty(title)) {
            ToastUtils2.show(CreateSufferArticleActivity.this, "标题为空");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            ToastUtils2.show(CreateSufferArticleActivity.this, "内容为空");
            return;
        }
        LYHEditDocumentRequest request = new LYHEditDocumentRequest();
        request.actionType = action;
        LYHDocumentBasicInfo info = new LYHDocumentBasicInfo();
        // The body is sent as a single-element contents list.
        info.contents = new ArrayList<>();
        info.contents.add(content);
        info.title = title;
        request.documentInfo = info;
        request.head = FunctionUtil.getRequestHead(this);
        LogUtils.d("editDocumentRequest", JSON.toJSONString(request));
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build().execute(new StringCallback() {
            // A network failure shows a toast, and the screen stays open.
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils2.show(CreateSufferArticleActivity.this, "保存失败,请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                LYHFollowDoctorResponse resp = JSON.parseObject(response, LYHFollowDoctorResponse.class);
                // On ack 0, the screen shows the toast for the action, notifies listeners with
                // SufferEducationEvent, then closes.
                if (resp.responseStatus.ack == 0) {
                    if (resp.responseStatus.ack == 0) {
                        switch (action) {
                            case 1:
                                ToastUtils2.show(CreateSufferArticleActivity.this, "编辑成功");
                                break;
                            case 2:
                                ToastUtils2.show(CreateSufferArticleActivity.this, "新建文章成功");
                                break;
                            case 3:
                                ToastUtils2.show(CreateSufferArticleActivity.this, "删除成功成功");

                                break;
                        }
                        EventBus.getDefault().post(new SufferEducationEvent());
                        finish();
                    }
                } else {
                    // ack 1 with errorcode 12 posts SilenceLoginEvent and shows no toast; any
                    // other failure shows the action's failure text.
                    if (resp.responseStatus.ack == 1 && resp.responseStatus.errorcode.intValue() == 12) {
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    } else {
                        switch (action) {
                            case 1:
                                ToastUtils2.show(CreateSufferArticleActivity.this, "编辑失败,请检查输入字符");
                                break;
                            case 2:
                                ToastUtils2.show(CreateSufferArticleActivity.this, "新建文章失败,请检查输入字符");
                                break;
                            case 3:
                                ToastUtils2.show(CreateSufferArticleActivity.this, "删除成功失败,请检查输入字符");
                                break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_action:
                // Only actions 1 and 2 send a request. For example, with no action extra (0) or
                // with action 3 the tap sends nothing, though the analytics event below is still
                // recorded.
                switch (action) {
                    case 1:
                        editDocumentRequest(1);
                        break;
                    case 2:
                        editDocumentRequest(2);
                        break;
                }
                FunctionUtil.setBuriedData(CreateSufferArticleActivity.this, 1,
                        15, "点击发布患教文章",
                        2, CreateSufferArticleActivity.class.getSimpleName());
                break;
        }
    }
}
