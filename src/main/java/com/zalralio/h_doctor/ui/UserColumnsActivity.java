/*
 * Shows a paged list of columnist items and opens a detail screen when one is tapped.
 * getColumnistRequest() posts a filter holding pageIndex and a page size of 20. Its callback
 * appends results to columnItems, which the adapter displays. lastResponse, shared with the
 * load-more handler, decides whether another page is requested. An ack of 1 with error code 12
 * posts a SilenceLoginEvent on the EventBus.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.ItemColumnsAdapter;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.flowLayout.TagFlowLayout;
import com.zalralio.h_doctor.loadmore.LoadMoreContainer;
import com.zalralio.h_doctor.loadmore.LoadMoreHandler;
import com.zalralio.h_doctor.loadmore.LoadMoreListViewContainer;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHColumnistFilter;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.models.LYHGetColumnistRequest;
import com.zalralio.h_doctor.models.LYHGetColumnistResponse;
import com.zalralio.h_doctor.models.LYHStaticData;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.view.TagGroup;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

@Deprecated
public class UserColumnsActivity extends SimpleBaseActivity {


    private ListView columnListView;
    private ArrayList<LYHColumnistItem> columnItems;
    private TagGroup tagGroup;
    List<LYHStaticData> staticDataList;
    private List<LYHColumnistItem> currentItems;
    private ItemColumnsAdapter columnsAdapter;
    private TextView loadMoreView;
    private int pageIndex;
    LoadMoreListViewContainer loadMoreContainer;
    private ArrayList<LYHChannelType> channelTypes;
    private TextView TitleText;
    private TextView actionText;
    private LYHChannelType channelType;
    private TextView columnText;
    private TagFlowLayout tagFlowLayout;
    /**
     * Holds the latest successful parse. The load-more handler uses its item count to decide
     * whether a further page can exist.
     */
    private LYHGetColumnistResponse lastResponse;
    private int otherUserId;//用户id;
    private int requestActionType;//请求标示


    /**
     * The request carries the current pageIndex, so callers set pageIndex before calling.
     */
    public void getColumnistRequest() {
        LYHGetColumnistRequest request = new LYHGetColumnistRequest();
        request.head = AppNavigator.getRequestHead(this);
        LYHColumnistFilter filter = new LYHColumnistFilter();
        // 0 means no other user was given, so the field is left unset on the request.
        if (otherUserId != 0) {
            request.otherUserId = otherUserId;
        }
        filter.pageIdx = pageIndex;
        // The page size of 20 must match the checks in the callback and in onLoadMore, which treat
        // any shorter page as the last one.
        filter.pageSize = 20;
        request.filter = filter;
        request.actionType = requestActionType;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String msg, JSONObject object) {
                if (code == 0) {
                    // Parses the raw msg text with fastjson rather than the JSONObject argument.
                    LYHGetColumnistResponse response = JSON.parseObject(msg, LYHGetColumnistResponse.class);
                    lastResponse = response;
                    // Page 0 clears the list before the ack is checked, so a failed first load
                    // leaves it empty.
                    if (pageIndex == 0) {
                        columnItems.clear();
                    }
                    if (response.responseStatus.ack == 0) {
                        currentItems = response.items != null ? response.items : new ArrayList<LYHColumnistItem>();
                        columnItems.addAll(currentItems);
                        columnsAdapter.notifyDataSetChanged();
                        // Example: a page of 13 items ends loading, while a full page of 20 leaves
                        // more loading possible.
                        if (currentItems.size() < 20) {
                            loadMoreContainer.loadMoreFinish(false, false);
                        }
                    }
                    //错误码12时触发静默登录
                    else if (response.responseStatus.ack == 1) {
                        // Other errors and non-zero codes are ignored without any message to the
                        // user.
                        if (12 == response.responseStatus.errorcode) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_user_columns);
        TitleText = (TextView) findViewById(R.id.tv_title);
        actionText = (TextView) findViewById(R.id.tv_action);
        actionText.setTextColor(Color.GRAY);
        actionText.setClickable(false);
        actionText.setText("");
        loadMoreView = new TextView(this);
        currentItems = new ArrayList<>();
        channelTypes = new ArrayList<>();
        columnListView = (ListView) findViewById(R.id.lv_subscribe);
        columnListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        columnItems = new ArrayList<>();
        // A type of 1 only hides the column header, and both branches build the adapter the same
        // way.
        int type = getIntent().getIntExtra("type", 0);
        View subscribeTop = getLayoutInflater().inflate(R.layout.subscribe_top, null);
        columnText = (TextView) subscribeTop.findViewById(R.id.tv_column);
        tagGroup = (TagGroup) subscribeTop.findViewById(R.id.tag_group);
        tagFlowLayout = (TagFlowLayout) subscribeTop.findViewById(R.id.tag_flow);
        // With type 1 the column header is hidden. Loaded items go into columnItems, which the
        // adapter shows and the item click reads by position.
        if (1 == type) {
            columnsAdapter = new ItemColumnsAdapter(columnItems, this);
            columnText.setVisibility(View.GONE);
        } else {
            columnsAdapter = new ItemColumnsAdapter(columnItems, this);
        }
        if (getIntent().hasExtra("actionType")) {
            // The extra must be a string of digits. Otherwise parseInt throws and initView stops
            // here.
            requestActionType = Integer.parseInt(getIntent().getStringExtra("actionType"));
        }

        columnListView.getCheckedItemPositions();
        columnListView.setAdapter(columnsAdapter);
        columnListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(UserColumnsActivity.this, ColumnistDetailActivity.class);
                // Uses the click position directly as an index into columnItems.
                intent.putExtra("columnId", columnItems.get(position).ID.intValue());
                intent.putExtra("position", position);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        columnListView.setFooterDividersEnabled(false);
        columnListView.getCheckedItemPositions().size();


        // Reset so that the first request loads page 0 and clears the list.
        pageIndex = 0;
        otherUserId = getIntent().getIntExtra("otherUserId", 0);
        getColumnistRequest();
        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_container);
        loadMoreContainer.setLoadMoreView(loadMoreView);
        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Only a previous page of exactly 20 items triggers another request. Example: page
                // 0 returns 20, so pageIndex becomes 1 and page 1 is requested. If page 1 returns
                // 7, further calls return here.
                if (lastResponse == null || lastResponse.items == null || lastResponse.items.size() != 20) {
                    return;
                }
                pageIndex++;
                getColumnistRequest();
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TitleText is assigned only in initView, so initView must have run before this line.
        TitleText.setText("专栏");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
