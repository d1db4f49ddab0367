/*
 * Shows one server-side label group as wrapping chips, taking the group id from the "type" extra
 * and the title from the "name" extra. onCreate sets the title first; if "type" is absent, it
 * returns before binding the list or the Save button. Otherwise it installs the chips layout and
 * calls loadLabels, which requests that single group and fills an ItemIntroMedicineAdapter with
 * the group's labels. The id also picks the adapter's display style.
 */
package com.zalralio.h_doctor.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.chipslayoutmanager.ChipsLayoutManager;
import com.zalralio.h_doctor.chipslayoutmanager.gravity.IChildGravityResolver;
import com.zalralio.h_doctor.adapter.ItemIntroMedicineAdapter;
import com.zalralio.h_doctor.models.LYHGetLabelGroupListRequest;
import com.zalralio.h_doctor.models.LYHGetLabelGroupListResponse;
import com.zalralio.h_doctor.models.LYHLabelInfo;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import net.milazo.app.R;

import org.json.JSONObject;

public class Register4MoreMedicineOrTreatActivity extends SimpleBaseActivity {

    private TextView saveButton;
    private RecyclerView labelRecycler;
    private int type;

    @Override
    public void initView() {
        super.initView();
        // Reuses the disease screen's layout, so the list and Save button have the same ids there.
        setContentView(R.layout.activity_register_moredisease);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 marks a missing "type" extra; any id the caller passes, including 0, is used as
        // given.
        type = getIntent().getIntExtra("type", -1);
        actionView.setText("");
        String name = getIntent().getStringExtra("name");
        titleView.setText(name);
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);
        // Without a group id, the screen shows only its title: no list setup, no request, and the
        // Save button keeps no click handler.
        if (type == -1) {
            return;
        }
        labelRecycler = findViewById(R.id.rv_types);
        saveButton = findViewById(R.id.tv_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Same chip arrangement as the disease screen: horizontal rows of up to five left-aligned
        // items, filling each row's space, including the last row.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(true)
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
        labelRecycler.setLayoutManager(chipsLayoutManager);
        loadLabels();
    }

    private void loadLabels() {
        // The request carries a list holding exactly one group id, the one read from the intent.
        List<Number> types = new ArrayList<>();
        types.add(type);
        LYHGetLabelGroupListRequest request = new LYHGetLabelGroupListRequest();
        request.head = AppNavigator.getHead();
        request.groupId = types;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String rsp, JSONObject j) {
                // Any non-zero status, null parse result or non-zero ack leaves the list empty;
                // responseStatus and ack must be present once a response parses.
                if (status == 0) {
                    GsonParser<LYHGetLabelGroupListResponse> parser = new GsonParser<>(LYHGetLabelGroupListResponse.class);
                    LYHGetLabelGroupListResponse response = parser.parse(j.toString());
                    if (response != null && response.responseStatus.ack.intValue() == 0) {
                        if (response.groups == null || response.groups.size() == 0) {
                            return;
                        }
                        // Only the first returned group is shown; any further groups in the
                        // response are ignored, and a first group with no labels leaves the list
                        // empty.
                        if (response.groups != null && response.groups.get(0).labels != null && response.groups.get(0).labels.size() > 0) {
                            List<LYHLabelInfo> labelInfos = response.groups.get(0).labels;
                            // The style is picked from the group id: 20 gives 2, 21 gives 1, 23
                            // gives 3, and any other id, for example 22, keeps 0.
                            int style = 0;
                            if (type == 20) {
                                style = 2;
                            } else if (type == 21) {
                                style = 1;
                            } else if (type == 23) {
                                style = 3;
                            }
                            ItemIntroMedicineAdapter labelAdapter = new ItemIntroMedicineAdapter(Register4MoreMedicineOrTreatActivity.this, labelInfos, 0, style);
                            labelRecycler.setAdapter(labelAdapter);
                        }

                    }
                }
            }
        });
    }
}
