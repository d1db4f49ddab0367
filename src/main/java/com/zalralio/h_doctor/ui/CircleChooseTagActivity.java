/*
 * Shows a wrapping list of tags fetched from the server, pre-marks those the caller passed in, and
 * hands the final choice back by posting a CircleChooseTagEvent on the EventBus before closing.
 * onCreate sets up the title bar, reads the incoming selection, then starts loadTagItems, whose
 * callback builds the adapter. The title bar's finish button is enabled by onCreate when a
 * selection arrives, or by canClickFinishBt. Back, home and finish each close through
 * hideSoftInputAndFinish.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.TypeSelectAdapter;
import com.zalralio.h_doctor.bean.CircleChooseTagEvent;
import com.zalralio.h_doctor.bean.ShowOrHideSoftInputEvent;
import com.zalralio.h_doctor.models.LYHDataForItem;
import com.zalralio.h_doctor.models.LYHGetStaticDataRequest;
import com.zalralio.h_doctor.models.LYHGetStaticDataResponse;
import com.zalralio.h_doctor.models.LYHStaticData;
import com.zalralio.h_doctor.models.LYHStaticDataItem;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class CircleChooseTagActivity extends SimpleBaseActivity {

    private RecyclerView tagList;
    private TypeSelectAdapter tagAdapter;
    /**
     * Items of the first data block in the response; null until a load succeeds.
     */
    private List<LYHStaticDataItem> staticItems;

    /**
     * Selection passed in through the "selectItemList" extra; used to pre-mark matching tags, and
     * returned as-is if the adapter was never built.
     */
    private List<LYHStaticDataItem> selectedItems;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_circle_choosetype);
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as the other exits, so the soft-input event is posted before
        // closing.
        hideSoftInputAndFinish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("选择分类");
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);
        // The share slot is reused as a "完成" (finish) button that starts grey and disabled.
        shareView.setText("完成");
        shareView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(this, R.dimen.sp_15));
        shareView.setTextColor(getResources().getColor(R.color.color_b3b3c1));
        shareView.setEnabled(false);
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // If the tag list never loaded, tagAdapter is null and the incoming selection is
                // sent back unchanged.
                List<LYHStaticDataItem> selectItemList = tagAdapter != null ? tagAdapter.getSelectItemList() : selectedItems;
                CircleChooseTagEvent event = new CircleChooseTagEvent();
                event.selectItemList = selectItemList;
                EventBus.getDefault().post(event);
                hideSoftInputAndFinish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            selectedItems = (List<LYHStaticDataItem>) intent.getSerializableExtra("selectItemList");
            if (selectedItems != null && selectedItems.size() > 0) {
                // A non-empty incoming selection can be confirmed at once, even before tags load.
                shareView.setTextColor(getResources().getColor(R.color.color_373747));
                shareView.setEnabled(true);
            }
        }
        tagList = findViewById(R.id.rcy_typelist);
        // Runs after tagList is bound, because the response callback sets its layout manager and
        // adapter.
        loadTagItems();
    }

    /**
     * 关闭输入法并关闭页面
     */
    private void hideSoftInputAndFinish() {
        ShowOrHideSoftInputEvent event = new ShowOrHideSoftInputEvent();
        event.type = 1;
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * 获取标签列表
     */
    private void loadTagItems() {
        LYHGetStaticDataRequest request = new LYHGetStaticDataRequest();
        List<LYHDataForItem> list = new ArrayList<LYHDataForItem>();
        LYHDataForItem item = new LYHDataForItem();
        // Asks for a single data group; only the first group of the response is read below.
        item.dataforId = 13;
        list.add(item);
        request.dataforItems = list;
        request.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String json, JSONObject obj) {
                // On a non-zero code, a non-zero ack, or empty data, nothing is built and the
                // finish button keeps its state.
                if (code == 0) {
                    LYHGetStaticDataResponse response = JSON.parseObject(json, LYHGetStaticDataResponse.class);
                    if (response != null && response.responseStatus.ack.intValue() == 0) {
                        List<LYHStaticData> datas = response.datas;
                        if (datas != null && datas.size() > 0) {
                            LYHStaticData data = response.datas.get(0);
                            if (data != null) {
                                staticItems = data.items;
                                if (staticItems != null && staticItems.size() > 0) {
                                    List<String> selectIndex = new ArrayList<>();
                                    if (selectedItems != null && selectedItems.size() > 0) {
                                        // For each incoming item, the index of the first tag with
                                        // an equal vstr is recorded. With tags a, b, c and
                                        // incoming c, a, selectIndex is "2", "0". Incoming items
                                        // with no match add nothing; two null vstr values count as
                                        // equal.
                                        for (int j = 0; j < selectedItems.size(); j++) {
                                            for (int i = 0; i < staticItems.size(); i++) {
                                                if (TextUtils.equals(staticItems.get(i).vstr, selectedItems.get(j).vstr)) {
                                                    // Stored as a string because setSelectItem takes a
                                                    // list of strings.
                                                    selectIndex.add("" + i);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(CircleChooseTagActivity.this);
                                    // Tags run left to right in rows, so short labels share a
                                    // line.
                                    flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                                    tagList.setLayoutManager(flexboxLayoutManager);
                                    tagAdapter = new TypeSelectAdapter(CircleChooseTagActivity.this, staticItems);
                                    tagAdapter.setSelectItem(selectIndex);
                                    tagList.setAdapter(tagAdapter);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            hideSoftInputAndFinish();
            // The menu tracking call runs on both branches, before each return.
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        // Anything other than home is left to the base class.
        boolean handled = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return handled;
    }

    /**
     * 改变完成按钮状态
     */
    public void canClickFinishBt(boolean enable) {
        if (enable) {
            shareView.setTextColor(getResources().getColor(R.color.color_373747));
            shareView.setEnabled(true);
        } else {
            shareView.setTextColor(getResources().getColor(R.color.color_b3b3c1));
            shareView.setEnabled(false);
        }
    }
}
