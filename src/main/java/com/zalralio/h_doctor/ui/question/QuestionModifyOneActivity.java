/*
 * Shows the first step of editing a question: the user types a title and picks labels from a
 * server-supplied list shown as chips. A question object may arrive in the launching intent; its
 * title is pre-filled and its previous labels are marked when the label list comes back from the
 * server. On "下一步" the title and chosen labels are written into that question's basic info, which
 * is passed on to QuestionModifyActivity. initView builds the chip list and starts the label
 * request, while onCreate wires the action button and reads the intent.
 */
package com.zalralio.h_doctor.ui.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.chipslayoutmanager.ChipsLayoutManager;
import com.zalralio.h_doctor.chipslayoutmanager.gravity.IChildGravityResolver;
import com.zalralio.h_doctor.adapter.ChannelEditAdapter;
import com.zalralio.h_doctor.bean.VideoBean;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHGetLableInfoListRequest;
import com.zalralio.h_doctor.models.LYHGetLableInfoListResponse;
import com.zalralio.h_doctor.models.LYHGetUserConfigResponse;
import com.zalralio.h_doctor.models.LYHLabelInfo;
import com.zalralio.h_doctor.models.LYHQuestionBasicInfo;
import com.zalralio.h_doctor.models.LYHQuestionInfo;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.util.LogUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class QuestionModifyOneActivity extends SimpleBaseActivity {
    EditText titleEdit;
    private RecyclerView typeRecyclerView;
    ChannelEditAdapter channelAdapter;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced, and notifyDataSetChanged then shows the new content.
     */
    private ArrayList<LYHChannelType> channelTypes;
    /**
     * Full label objects from the server, kept so chips (which hold only a name) can be mapped
     * back to LYHLabelInfo when the user continues.
     */
    public List<LYHLabelInfo> labelInfos;
    private LYHQuestionInfo questionInfo;
    private LYHQuestionBasicInfo basicInfo;
    private LYHGetUserConfigResponse userConfig;

    @Override
    public void initView() {
        super.initView();

        setContentView(R.layout.activity_question_create_one);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        titleEdit = (EditText) findViewById(R.id.et_title);

        typeRecyclerView = (RecyclerView) findViewById(R.id.rv_types);
        // Lays chips out in left-aligned rows of at most five that fill the width; scrolling is
        // off, so the list sizes with its rows.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                //set vertical gravity for all items in a row
                .setChildGravity(Gravity.TOP)
                //whether RecyclerView can scroll
                .setScrollingEnabled(false)
                //set maximum views count in a particular row
                .setMaxViewsInRow(5)
                //set gravity resolver where you can determine gravity for item in position
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.LEFT;
                    }
                })
                //change row layout direction
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                //set row strategy
                .setRowStrategy(ChipsLayoutManager.STRATEGY_FILL_SPACE)
                .withLastRow(true)
                .build();

        typeRecyclerView.setLayoutManager(chipsLayoutManager);
        channelTypes = new ArrayList<>();

        // Starts empty; rows are added only after the label request succeeds.
        channelAdapter = new ChannelEditAdapter(this, channelTypes, false);
        typeRecyclerView.setAdapter(channelAdapter);

        requestLabelList();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        // Records the click for analytics after the base class has handled it.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleView.setText("提问");

        actionView.setText("下一步");

        labelInfos = new ArrayList<>();

        basicInfo = new LYHQuestionBasicInfo();

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Titles that are empty after trimming are rejected, and the toast asks for a
                // title.
                if (StringUtils.isEmpty(titleEdit.getText().toString().trim())) {
                    ToastUtils2.show(QuestionModifyOneActivity.this, "请输入标题");
                    // The analytics call is repeated before each early return so every click is
                    // recorded once, whichever check stops it.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // getSelectedLabels never returns null, so only the size matters; each call
                // rebuilds the list by matching names again.
                if (getSelectedLabels() != null && getSelectedLabels().size() == 0) {
                    ToastUtils2.show(QuestionModifyOneActivity.this, "请选择标签");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The limit lets exactly three labels through; four or more are rejected.
                if (getSelectedLabels() != null && getSelectedLabels().size() > 3) {
                    ToastUtils2.show(QuestionModifyOneActivity.this, "请选择少于3个标签");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                Intent intent = new Intent(QuestionModifyOneActivity.this, QuestionModifyActivity.class);
                // The trimmed title and matched labels are stored on basicInfo, which is either a
                // fresh object or the one taken from the incoming question.
                basicInfo.questionTitle = titleEdit.getText().toString().trim();
                basicInfo.labels = getSelectedLabels();
                questionInfo.basicInfo = basicInfo;

                // The whole question, with its updated basic info, is sent on as a Serializable
                // extra under the same "questionInfo" key this screen reads.
                intent.putExtra("questionInfo", questionInfo);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The question passed in by the caller; if present with a title, its title fills the edit
        // box and its basic info replaces the fresh one, so later edits go into that object.
        questionInfo = (LYHQuestionInfo) getIntent().getSerializableExtra("questionInfo");

        if (questionInfo != null && questionInfo.basicInfo != null && questionInfo.basicInfo.questionTitle != null) {
            titleEdit.setText("" + questionInfo.basicInfo.questionTitle);
            basicInfo = questionInfo.basicInfo;
        }

    }

    private void requestLabelList() {
        LYHGetLableInfoListRequest getLableInfoListRequest = new LYHGetLableInfoListRequest();
        getLableInfoListRequest.head = AppNavigator.getRequestHead(this);
        // Action type 1 selects which label list the server returns.
        getLableInfoListRequest.actionType = 1;

        LogUtils.d("getLableInfoListRequest", JSON.toJSONString(getLableInfoListRequest));
        HttpsRequestUtils.postJson(getLableInfoListRequest, (code, body, json) -> onLabelListResult(code, body, json));
    }


    /**
     * A non-zero transport code or a non-zero ack drops the reply, leaving the chip list as it
     * was.
     */
    private void onLabelListResult(int success, String response, JSONObject ex) {
        if (success != 0) {
            return;
        }

        LYHGetLableInfoListResponse resData = JSON.parseObject(response, LYHGetLableInfoListResponse.class);

        if (resData.responseStatus.ack != 0) {
            return;
        }

        // Server labels are appended, not replaced, so each successful reply adds its labels to
        // the lookup list.
        labelInfos.addAll(resData.labelInfos);
        List<String> labels = new ArrayList<>();
        channelTypes.clear();

        // Previous labels are taken from questionInfo as set in onCreate; with none, every chip
        // starts unselected.
        if (questionInfo != null && questionInfo.basicInfo != null && questionInfo.basicInfo.labels != null
                && questionInfo.basicInfo.labels.size() > 0) {
            //之前导入标签

            for (LYHLabelInfo labelInfo : resData.labelInfos) {
                labels.add(labelInfo.name);

                LYHChannelType channelType = new LYHChannelType();
                channelType.isSignUp = 0;
                channelType.channelName = labelInfo.name;

                // Marks a chip selected by name. Example: server labels A, B, C and prior labels B
                // give chips A=0, B=1, C=0.
                for (int j = 0; j < questionInfo.basicInfo.labels.size(); j++) {
                    if (labelInfo.name.equals(questionInfo.basicInfo.labels.get(j).name)) {
                        channelType.isSignUp = 1;
                    }
                }

                channelTypes.add(channelType);
            }
        } else {
            for (LYHLabelInfo labelInfo : resData.labelInfos) {
                labels.add(labelInfo.name);

                LYHChannelType channelType = new LYHChannelType();
                channelType.isSignUp = 0;
                channelType.channelName = labelInfo.name;
                channelTypes.add(channelType);
            }
        }
        channelAdapter.notifyDataSetChanged();
    }

    /**
     * For each adapter row, collects every stored label with the same name, so a name that appears
     * twice in labelInfos adds two entries.
     */
    private ArrayList getSelectedLabels() {
        List<LYHChannelType> select = channelAdapter.getList();
        ArrayList<LYHLabelInfo> selectLabes = new ArrayList<>();

        for (int i = 0; i < select.size(); i++) {
            for (LYHLabelInfo labelInfo : labelInfos) {
                if (labelInfo.name.equals(select.get(i).channelName)) {
                    selectLabes.add(labelInfo);
                }

            }
        }

        return selectLabes;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Closes this screen whenever it is called with a VideoBean event.
     */
    public void onEventMainThread(VideoBean event) {
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return onOptionsItemSelected;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
