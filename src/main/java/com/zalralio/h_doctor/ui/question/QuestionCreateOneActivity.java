/*
 * Collects the title and labels for a new question and hands them on to QuestionCreateTwoActivity.
 * initView sets up a chip layout and calls requestLabels, which fills both the labels list and a
 * parallel channelTypes list that the adapter displays, one entry per label name. Tapping the
 * next-step action validates the title and the result of getSelectedLabels, then puts the filled
 * basicInfo into the Intent for the next screen. onEventMainThread closes this screen whenever a
 * VideoBean event reaches it.
 */
package com.zalralio.h_doctor.ui.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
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
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.util.AppNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class QuestionCreateOneActivity extends SimpleBaseActivity
{
    private RecyclerView tagRecyclerView;
    /**
     * Display list owned by labelAdapter; requestLabels clears and refills it in place so the
     * adapter keeps the same reference.
     */
    private ArrayList<LYHChannelType> channelTypes;

    ChannelEditAdapter labelAdapter;
    EditText titleEdit;
    /**
     * Full label objects from the server, matched back to chips by name in getSelectedLabels;
     * entries are appended and never cleared.
     */
    public List<LYHLabelInfo> labels;
    /**
     * Reused across taps: each valid tap overwrites its title and labels before it goes into the
     * Intent.
     */
    private LYHQuestionBasicInfo basicInfo;
    private LYHGetUserConfigResponse userConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("提问");
        actionView.setText("下一步");
        labels = new ArrayList<>();
        basicInfo = new LYHQuestionBasicInfo();
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Checks run in order (empty trimmed title, then zero labels, then more than
                // three) and only the first failing one shows a toast; getSelectedLabels always
                // returns a new list, so the null guards pass and the list is rebuilt on each
                // call.
                if (StringUtils.isEmpty(titleEdit.getText().toString().trim())) {
                    ToastUtils2.show(QuestionCreateOneActivity.this, "请输入标题");
                } else if (getSelectedLabels() != null && getSelectedLabels().size() == 0) {
                    ToastUtils2.show(QuestionCreateOneActivity.this, "请选择标签");
                } else if (getSelectedLabels() != null && getSelectedLabels().size() > 3) {
                    ToastUtils2.show(QuestionCreateOneActivity.this, "请选择少于3个标签");
                } else {
                    Intent intent = new Intent(QuestionCreateOneActivity.this, QuestionCreateTwoActivity.class);
                    basicInfo.questionTitle = titleEdit.getText().toString().trim();
                    basicInfo.labels = getSelectedLabels();
                    // Passing basicInfo as an extra needs LYHQuestionBasicInfo to be Serializable
                    // or Parcelable for a putExtra overload to accept it.
                    intent.putExtra("basicInfo", basicInfo);
                    startActivity(intent);
                }
                // Tracking runs after every tap, whether validation failed or the next screen was
                // started.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_question_create_one);

        // ADJUST_RESIZE shrinks the window when the keyboard opens so the title field and chip
        // list stay reachable.
        getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        titleEdit = (EditText) findViewById(R.id.et_title);
        tagRecyclerView = (RecyclerView) findViewById(R.id.rv_types);

        // Chips are laid out left-aligned at top gravity, at most five per row, with the layout
        // manager's own scrolling turned off.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(false)
                .setMaxViewsInRow(5)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.LEFT;
                    }
                })
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_FILL_SPACE)
                .withLastRow(true)
                .build();

        tagRecyclerView.setLayoutManager(chipsLayoutManager);

        channelTypes = new ArrayList<>();

        // The adapter gets channelTypes while it is still empty, so no chips show until
        // requestLabels' callback refills the list.
        labelAdapter = new ChannelEditAdapter(this, channelTypes, false);

        tagRecyclerView.setAdapter(labelAdapter);

        requestLabels();
    }

    private void requestLabels() {
        LYHGetLableInfoListRequest request = new LYHGetLableInfoListRequest();
        request.head = AppNavigator.getRequestHead(this);
        request.actionType = 1;

        HttpsRequestUtils.postJson(request, (errCode, response, jsonObject) -> {
            // A failed request leaves both lists empty; with no chips the next-step tap shows the
            // missing-label toast.
            if (errCode != 0) {
                return;
            }
            LYHGetLableInfoListResponse response1 = JSON.parseObject(response,
                    LYHGetLableInfoListResponse.class);
            if (response1.responseStatus.ack == 0) {
                // labels is appended without clearing while channelTypes is rebuilt, so if this
                // ran twice each label would be present twice and getSelectedLabels would return
                // it once per copy.
                labels.addAll(response1.labelInfos);
                ArrayList<String> strings = new ArrayList<>();
                channelTypes.clear();
                for (LYHLabelInfo labelInfo : response1.labelInfos) {
                    strings.add(labelInfo.name);
                    LYHChannelType channelType = new LYHChannelType();
                    // Every chip built from the server starts with isSignUp 0.
                    channelType.isSignUp = 0;
                    channelType.channelName = labelInfo.name;
                    channelTypes.add(channelType);
                }
                // Redraws all chips once, after the whole list is rebuilt.
                labelAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return onOptionsItemSelected;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onEventMainThread(VideoBean videoBean) {
        // Any VideoBean event closes this screen, whatever the event holds.
        finish();
    }

    // Collects the label infos whose names match the adapter's channel entries
    private ArrayList getSelectedLabels() {
        // Every adapter entry is compared by name with each label, so the result follows adapter
        // order and a name shared by two labels yields both; 10 entries against 10 labels makes
        // 100 comparisons.
        ArrayList dataList = (ArrayList) labelAdapter.getList();
        ArrayList result = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            for (LYHLabelInfo labelInfo : labels) {
                // labelInfo.name must be non-null here, or equals throws.
                if (labelInfo.name.equals((((LYHChannelType) dataList.get
                        (i)).channelName))) {
                    result.add(labelInfo);
                }
            }
        }
        return result;
    }
}
