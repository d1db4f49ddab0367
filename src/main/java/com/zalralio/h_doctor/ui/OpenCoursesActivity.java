/*
 * Shows a paged list of open-course documents, filtered by a channel picked from a spinner. The
 * channel list starts with a default entry (id 8, always position 0), followed by locally stored
 * channels, or by channels fetched from the server when none are stored. Selecting a channel
 * builds a document-list request and reloads the list; scrolling to the end asks for the next page
 * after a one-second delay. Each request posts through requestDocuments, which clears or appends
 * to the shared documents list behind seriesAdapter. The fields index, channelId, filterGroupId,
 * startTime and lastResponse are shared between the selection listener, the load-more listener and
 * the response handler, and each one reads what the others last wrote.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.ItemIndexAdapter;
import com.zalralio.h_doctor.adapter.OpenClassSeriesAdapter;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHDataForItem;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHFilterGroup;
import com.zalralio.h_doctor.models.LYHFilterItem;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHGetStaticDataRequest;
import com.zalralio.h_doctor.models.LYHGetStaticDataResponse;
import com.zalralio.h_doctor.models.LYHSortRequestInfo;
import com.zalralio.h_doctor.models.LYHStaticData;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OpenCoursesActivity extends SimpleBaseActivity {
    private SuperRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private List<LYHDocumentItem> documents;
    private OpenClassSeriesAdapter seriesAdapter;
    /**
     * Page index sent as pageIdx; loadChannelDocuments sets it, each successful response
     * increments it, and it is reset to 0 whenever paging moves to a new start time.
     */
    private int index;
    private int channelId;
    /**
     * Filter group id for channel requests: 1 while the default entry (position 0) is selected, 8
     * for any other entry; loadChannelDocuments reads it, so callers set it first.
     */
    private int filterGroupId;
    /**
     * Most recent successful response; the load-more listener reads its first doc group to decide
     * whether to page and from which time.
     */
    private LYHGetDocumentListResponse lastResponse;

    private AppCompatSpinner spinner;
    private ArrayList<LYHChannelType> channelTypes;
    /**
     * Channel names in the same order as channelTypes, so spinner position i maps to
     * channelTypes.get(i); the two lists must always be appended together.
     */
    ArrayList channelNames;

    private TextView typeText;
    private ImageView typeImage;
    /**
     * Start time of the current paging run, first taken from the current date; it is replaced by
     * the server's nextTime when a page comes back short.
     */
    private long startTime;
    private ItemIndexAdapter itemIndexAdapter;

    /**
     * Channel id passed in by the caller, or 0 when none was given; the spinner selects the entry
     * with this id.
     */
    private int intiChannelId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("公开课大全");
    }

    @Override
    public void initView() {
        super.initView();
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_open_courses);

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("position")) {
                // Despite the extra's key, the value is compared against channelId values below,
                // not used as a list index.
                intiChannelId = intent.getIntExtra("position", 0);
            }
        }

        index = 0;
        // Initial state matches the default entry at position 0.
        channelId = 8;
        filterGroupId = 1;
        startTime = FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());

        spinner = (AppCompatSpinner) findViewById(R.id.sp_open_course);
        ArrayList<LYHChannelType> titleChallenges = MyPreference.getLocalTitles();
        // The default entry is added first, so position 0 always means this entry, whatever the
        // stored or fetched lists contain.
        LYHChannelType defChannel = new LYHChannelType();
        defChannel.channelId = 8;
        defChannel.channelName = "全部";
        defChannel.order = 100;
        channelNames = new ArrayList();
        channelTypes = new ArrayList<>();
        channelTypes.add(defChannel);
        if (titleChallenges != null && titleChallenges.size() > 0) {
            channelTypes.addAll(titleChallenges);
        }
        for (int i = 0; i < channelTypes.size(); i++) {
            channelNames.add(channelTypes.get(i).channelName);
        }
        itemIndexAdapter = new ItemIndexAdapter(channelNames, this);

        // only the default entry is known locally, so fetch the channel list from the server
        if (channelTypes.size() == 1) {
            loadChannels();
        }

        spinner.setAdapter(itemIndexAdapter);
        recyclerView = (SuperRecyclerView) findViewById(R.id.rv_open_courses);
        layoutManager = new LinearLayoutManager(this);
        documents = new ArrayList<>();
        recyclerView.setLayoutManager(layoutManager);
        // documents is shared with the adapter (the cast holds because it is created as an
        // ArrayList above); every clear or add below is followed by notifyDataSetChanged.
        seriesAdapter = new OpenClassSeriesAdapter((ArrayList) documents, this);
        recyclerView.setAdapter(seriesAdapter);

        typeText = (TextView) findViewById(R.id.tv_type);
        typeText.setOnClickListener(this);
        typeImage = (ImageView) findViewById(R.id.im_type);

        // The loop has no break, so if two entries share the id, the later one stays selected;
        // with no match, position 0 stays selected.
        for (int i = 0; i < channelTypes.size(); i++) {
            if (channelTypes.get(i).channelId == intiChannelId) {
                spinner.setSelection(i);
            }
        }

        // A Spinner reports its selection to this listener once laid out, so the first page load
        // comes from here, not from initView directly.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String typeName = spinner.getSelectedItem().toString();
                typeText.setText(typeName);
                channelId = channelTypes.get(position).channelId;
                startTime = FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());
                // Position 0 passes channelId 0, so the request carries only filter item 8 in
                // group 1; any other position adds its own channel item plus item 8 in group 8.
                // Type 1 clears the list before adding.
                if (position == 0) {
                    filterGroupId = 1;
                    loadChannelDocuments(0, startTime, 1, 0);
                } else {
                    filterGroupId = 8;
                    loadChannelDocuments(channelId, startTime, 1, 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(final int overallItemsCount, final int itemsBeforeMore, final int maxLastVisiblePosition) {
                // The delay runs on the main thread, so the checks below see the state left by the
                // most recent response.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (lastResponse == null || lastResponse.docGroups == null || lastResponse.docGroups.isEmpty()) {
                            recyclerView.hideMoreProgress();
                        } else {
                            // hasMoreDoc 0 means the server has nothing further; only the progress
                            // footer is hidden.
                            if (lastResponse.docGroups.get(0).hasMoreDoc == 0) {
                                recyclerView.hideMoreProgress();
                            } else {
                                recyclerView.hideMoreProgress();

                                long nextTime = lastResponse.docGroups.get(0).nextTime;
                                int totalCount = lastResponse.docGroups.get(0).count;
                                int num = lastResponse.docGroups.get(0).documents.size();
                                int spinnerPosition = spinner.getSelectedItemPosition();
                                if (spinnerPosition == 0) {
                                    filterGroupId = 1;
                                } else {
                                    filterGroupId = 8;
                                }
                                // a full page means more pages at the same start time
                                if (num == 25) {
                                    recyclerView.hideMoreProgress();
                                    if (spinnerPosition == 0) {
                                        loadChannelDocuments(0, startTime, 2, index);
                                    } else {
                                        loadChannelDocuments(channelId, startTime, 2, index);
                                    }
                                } else {
                                    // A shorter page ends this start time: paging restarts at
                                    // index 0 from nextTime, which also becomes startTime for
                                    // later full-page requests.
                                    index = 0;
                                    filterGroupId = 8;
                                    startTime = nextTime;
                                    recyclerView.hideMoreProgress();
                                    loadChannelDocuments(channelId, nextTime, 2, index);
                                }
                            }
                        }
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_type:
                // Tapping the label opens the spinner's dropdown, so the label acts as the visible
                // picker.
                spinner.performClick();
                break;
        }
    }

    /**
     * Builds a request with the fixed filter group 1 and item 8, ignoring the selected channel;
     * requestDocuments uses it to step back to an older start time when a fresh load shows too few
     * documents. The index parameter shadows the field and does not change it.
     */
    private void loadAllDocuments(long time, final int type, int index) {
        LYHGetDocumentListRequest requestInfo = new LYHGetDocumentListRequest();
        requestInfo.head = FunctionUtil.getHead(this);

        LYHSortRequestInfo sort = new LYHSortRequestInfo();
        sort.startTime = time;
        sort.pageIdx = index;
        sort.pageSize = 25;

        requestInfo.sort = sort;

        List<LYHFilterGroup> filters = new ArrayList<LYHFilterGroup>();

        LYHFilterItem item;
        List<LYHFilterItem> items = new ArrayList<LYHFilterItem>();

        item = new LYHFilterItem();
        item.filterId = 8;
        item.type = 1;
        items.add(item);

        LYHFilterGroup filter = new LYHFilterGroup();
        filter.filterGroupId = 1;
        filter.items = items;
        filters.add(filter);

        requestInfo.filters = filters;

        // The JSON is only logged; the request object itself is what gets posted.
        String json = JSON.toJSONString(requestInfo);
        LogUtils.d("json", json);
        requestDocuments(requestInfo, type);
    }

    private void loadChannelDocuments(int channelId, long startTime, final int type, int index) {
        LYHGetDocumentListRequest requestInfo = new LYHGetDocumentListRequest();
        // Stores the requested page so the increment after a successful response points at the
        // next page.
        this.index = index;
        LYHSortRequestInfo sort = new LYHSortRequestInfo();
        sort.startTime = startTime;
        sort.pageIdx = index;
        sort.pageSize = 25;

        requestInfo.sort = sort;

        List<LYHFilterGroup> filters = new ArrayList<LYHFilterGroup>();

        LYHFilterItem item;
        List<LYHFilterItem> items = new ArrayList<LYHFilterItem>();
        // Channel id 0 means no channel item, leaving only item 8 in the filter.
        if (channelId != 0) {
            item = new LYHFilterItem();
            item.filterId = channelId;
            item.type = 1;
            items.add(item);
        }

        item = new LYHFilterItem();
        item.filterId = 8;
        item.type = 1;
        items.add(item);

        LYHFilterGroup filter = new LYHFilterGroup();
        filter.filterGroupId = filterGroupId;
        filter.items = items;
        filters.add(filter);

        requestInfo.filters = filters;
        requestInfo.head = FunctionUtil.getHead(this);

        String json = JSON.toJSONString(requestInfo);
        LogUtils.d("getdocumentTypeHead", json);
        requestDocuments(requestInfo, type);
    }

    /**
     * Type 1 replaces the list and type 2 appends. A response is accepted only with errorCode 0
     * and ack 0; it then becomes lastResponse and advances index by one. Only the first doc group
     * of a response is ever used.
     */
    private void requestDocuments(LYHGetDocumentListRequest requestInfo, final int type) {

        HttpsRequestUtils.postJson(this, requestInfo, new OnHttpResultListener() {
            @Override
            public void onResult(int errorCode, String jsonResult, JSONObject jsonResp) {
                if (0 == errorCode) {
                    LYHGetDocumentListResponse response = JSON.parseObject(jsonResult, LYHGetDocumentListResponse.class);
                    if (null != response && response.responseStatus.ack == 0) {

                        recyclerView.hideMoreProgress();
                        lastResponse = response;
                        index++;
                        if (response != null && response.docGroups != null && response.docGroups.size() > 0) {
                            if (type == 1) {
                                documents.clear();
                                seriesAdapter.notifyDataSetChanged();
                            }

                            // keep loading older pages while too few documents are shown
                            if (type == 1 && response.docGroups.get(0).documents.size() == 0 && 1 == response.docGroups.get(0).hasMoreDoc) {
                                index = 0;
                                loadAllDocuments(response.docGroups.get(0).nextTime, type, index);
                            } else if (type == 1 && response.docGroups.get(0).documents.size() > 0 && 1 == response.docGroups.get(0).hasMoreDoc && response.docGroups.get(0).documents.size() + documents.size() < 8) {
                                index = 0;
                                loadAllDocuments(response.docGroups.get(0).nextTime, 2, index);
                            } else if (type == 2 && response.docGroups.get(0).documents.size() > 0 && 1 == response.docGroups.get(0).hasMoreDoc && response.docGroups.get(0).documents.size() + documents.size() < 8) {
                                index = 0;
                                loadAllDocuments(response.docGroups.get(0).nextTime, 2, index);
                            }
                            if (response.docGroups.size() > 0) {
                                // skip the page if its first document is already listed
                                boolean flag = true;
                                if (response.docGroups.get(0).documents.size() > 0) {
                                    LYHDocumentItem item = response.docGroups.get(0).documents.get(0);
                                    for (int i = 0; i < documents.size(); i++) {
                                        if (documents.get(i).docId.intValue() == item.docId.intValue()) {
                                            flag = false;
                                        }
                                    }
                                }
                                if (flag) {
                                    documents.addAll(response.docGroups.get(0).documents);
                                    seriesAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } else {
                        // Error code 12 posts a SilenceLoginEvent on the default EventBus; any
                        // other rejected response just hides the progress footer, and a non-zero
                        // errorCode does nothing at all.
                        if (response != null && 12 == response.responseStatus.errorcode) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        } else {
                            recyclerView.hideMoreProgress();
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests static data for dataforId 1 at AppConfig.version and turns each item into a
     * channel: vint becomes channelId, vstr the name, and the item's index within its data group
     * the order.
     */
    private void loadChannels() {
        LYHDataForItem item = new LYHDataForItem();
        item.dataforId = 1;
        item.version = AppConfig.version;
        List<LYHDataForItem> items = new ArrayList<>();
        items.add(item);

        LYHGetStaticDataRequest request = new LYHGetStaticDataRequest();
        request.head = FunctionUtil.getHead(this);
        request.dataforItems = items;

        String json = JSON.toJSONString(request);
        LogUtils.d("getAllChannel", json);
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int errorCode, String jsonResult, JSONObject jsonResp) {
                if (0 == errorCode) {
                    LYHGetStaticDataResponse response = JSON.parseObject(jsonResult, LYHGetStaticDataResponse.class);
                    if (null != response && response.responseStatus.ack == 0) {
                        List<LYHStaticData> datas = response.datas;
                        ArrayList<LYHChannelType> challenges = new ArrayList<>();
                        for (LYHStaticData data : datas) {
                            for (int i = 0; i < data.items.size(); i++) {
                                LYHChannelType channelType = new LYHChannelType();
                                channelType.channelId = data.items.get(i).vint;
                                channelType.channelName = data.items.get(i).vstr;
                                channelType.order = i;
                                challenges.add(channelType);
                            }
                        }

                        // Fetched channels go after the default entry, and their names are
                        // appended in the same order so spinner positions stay aligned with
                        // channelTypes.
                        channelTypes.addAll(challenges);

                        for (int i = 0; i < challenges.size(); i++) {
                            channelNames.add(challenges.get(i).channelName);
                        }
                        itemIndexAdapter.notifyDataSetChanged();

                        for (int i = 0; i < channelTypes.size(); i++) {
                            // Once the channels arrive, the spinner selects the entry matching the
                            // caller's channel id, unless that id is 0.
                            if (intiChannelId != 0) {
                                if (channelTypes.get(i).channelId == intiChannelId) {
                                    spinner.setSelection(i);
                                }
                            }
                        }
                    }
                }
            }
        });
    }
}
