/*
 * Shows a user's channels as wrapping chips and closes when Save is tapped. onCreate binds the
 * views, installs a chips layout manager on the list, and then calls loadChannels. loadChannels
 * posts a user-config request and attaches a ChannelAdapter2 only when the request and the server
 * acknowledgement both succeed and the channel list is non-empty. The Save button only finishes
 * the activity; this class returns no result.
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
import com.zalralio.h_doctor.adapter.ChannelAdapter2;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHGetUserConfigRequest;
import com.zalralio.h_doctor.models.LYHGetUserConfigResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import net.milazo.app.R;

import org.json.JSONObject;

public class Register4MoreDiseaseActivity extends SimpleBaseActivity {

    private TextView saveButton;
    private RecyclerView typeRecycler;

    @Override
    public void initView() {
        super.initView();
        // onCreate looks up rv_types and tv_save right after super.onCreate, so this layout must
        // be in place by then.
        setContentView(R.layout.activity_register_moredisease);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the header action text and hides the back and share icons, leaving Save as the
        // way out.
        actionView.setText("");
        titleView.setText("疾病");
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);
        typeRecycler = findViewById(R.id.rv_types);
        saveButton = findViewById(R.id.tv_save);
        // Finishing is all Save does; any selection made in the adapter is not passed back from
        // this class.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Lays chips out horizontally with at most five per row, each resolved to left gravity and
        // top-aligned. STRATEGY_FILL_SPACE is applied to the last row as well as the others.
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
        typeRecycler.setLayoutManager(chipsLayoutManager);
        // Called after the layout manager is set, so the adapter attached in the callback is laid
        // out as chips.
        loadChannels();
    }

    private void loadChannels() {
        LYHGetUserConfigRequest request = new LYHGetUserConfigRequest();
        request.head = AppNavigator.getHead();
        request.actionType = 1;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String rsp, JSONObject j) {
                // A non-zero status or a null parse result is dropped silently, leaving the list
                // without an adapter. Once parsed, responseStatus and ack are read without checks,
                // so the response must carry them.
                if (status == 0) {
                    GsonParser<LYHGetUserConfigResponse> parser = new GsonParser<>(LYHGetUserConfigResponse.class);
                    LYHGetUserConfigResponse response = parser.parse(j.toString());
                    if (response != null && response.responseStatus.ack.intValue() == 0) {
                        // A null or empty channel list returns early, so the screen keeps an empty
                        // list rather than an adapter with no items.
                        if (response.channels == null || response.channels.size() == 0) {
                            return;
                        }
                        if (response.channels != null && response.channels.size() != 0) {
                            List<LYHChannelType> types = response.channels;
                            ChannelAdapter2 adapter = new ChannelAdapter2(Register4MoreDiseaseActivity.this, types);
                            typeRecycler.setAdapter(adapter);
                        }

                    }
                }
            }
        });
    }
}
