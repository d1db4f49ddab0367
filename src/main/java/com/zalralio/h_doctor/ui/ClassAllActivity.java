/*
 * Shows a paged list of course documents in a RecyclerView, fetched by JSON posts through
 * HttpsRequestUtils and parsed with fastjson. initView builds the views and starts the first load.
 * The spinner, the chip popup from showPop and the load-more listener all lead into fetchDocuments
 * or fetchNextDocuments, which build a LYHGetDocumentListRequest and hand it to
 * requestDocumentList. That callback replaces or appends to documentItems, keeps the reply in
 * lastResponse for the next page, and may chain further requests when a batch is short. These
 * paths share the startTime, loadCount and lastResponse fields, and an "allLive" intent extra
 * switches every request to a fixed filter.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.DocumentAdapter;
import com.zalralio.h_doctor.adapter.ItemIndexAdapter;
import com.zalralio.h_doctor.adapter.GridIndexAdapter;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.chipslayoutmanager.ChipsLayoutManager;
import com.zalralio.h_doctor.chipslayoutmanager.SpacingItemDecoration;
import com.zalralio.h_doctor.chipslayoutmanager.gravity.IChildGravityResolver;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHFilterGroup;
import com.zalralio.h_doctor.models.LYHFilterItem;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHGetPrevueCountRequest;
import com.zalralio.h_doctor.models.LYHGetPrevueCountResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHSortRequestInfo;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * 公开课
 */
public class ClassAllActivity extends SimpleBaseActivity implements GridIndexAdapter.onGridItemClickLister {

    /**
     * Channels offered in the spinner and the popup. initView seeds it with a single "all" entry
     * whose id is 8, and positions in both pickers index into this list and into channelNames
     * alike.
     */
    private ArrayList<LYHChannelType> channelTypes;//允许查看的频道
    private SuperRecyclerView superRecyclerView;
    private ImageView typeImageView;
    private AppCompatSpinner channelSpinner;//分类
    private ItemIndexAdapter channelAdapter;
    private TextView typeTextView;//类型文字
    private int selectedChannelId;//选择的频道Id
    private int queryType;//查询类型，当为默认频道是为1，当为分频道是为8
    /**
     * Time cursor sent as sort.startTime outside all-live mode. It is reset to the current date on
     * every channel change and moved to a group's nextTime when a short batch forces the window
     * forward.
     */
    private long startTime;
    /**
     * Display names in the same order as channelTypes, shared by the spinner adapter and the popup
     * grid adapter.
     */
    ArrayList channelNames;
    /**
     * Number of successful list replies since the last reset. The load-more listener passes it as
     * pageIdx, so after the first page loads it is 1 and page 1 is asked for next.
     */
    private int loadCount;
    private RecyclerView typesRecyclerView;

    private DocumentAdapter documentAdapter;
    private PopupWindow popupWindow;
    private List<LYHDocumentItem> documentItems;
    private LinearLayoutManager layoutManager;
    /**
     * Most recent successful list reply. The load-more listener reads its first group's
     * hasMoreDoc, nextTime and document count to choose the next request.
     */
    private LYHGetDocumentListResponse lastResponse;
    private FrameLayout previewRemindLayout;
    private TextView previewCountView;
    /**
     * Channel id from the "position" extra, matched against channelTypes to preselect the spinner.
     */
    private int initialChannelId;
    /**
     * Set to 1 when the launching intent has an "allLive" extra. Every request then uses startTime
     * 0, page 0 and filter group 18 instead of the time cursor.
     */
    private int allLiveMode;
    /**
     * List header holding the preview banner, attached to documentAdapter only once a positive
     * preview count arrives.
     */
    private View headerView;

    /**
     * Binds the preview banner inside the list header, and a tap on it opens LivePreviewActivity.
     * getPrevueCountRequest later shows or hides the banner and sets its text.
     */
    private void initHeader(View headerView) {
        previewRemindLayout = (FrameLayout) headerView.findViewById(R.id.fl_live_preview_remind);
        previewCountView = (TextView) headerView.findViewById(R.id.tv_preview_num);
        previewRemindLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(ClassAllActivity.this, LivePreviewActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Posts a list request and merges the reply into documentItems. Type 1 means the reply
     * replaces the list and type 2 means it is appended. The type is only carried through to this
     * callback.
     */
    private void requestDocumentList(LYHGetDocumentListRequest getDocumentListRequest, final int type) {
        JSON.toJSONString(getDocumentListRequest);
        HttpsRequestUtils.postJson(getDocumentListRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int id, String callbackJson, JSONObject allResponse) {
                // Only a listener id of 0 is handled; any other id leaves the list and the
                // load-more progress as they are.
                if (id == 0) {
                    final LYHGetDocumentListResponse getDocumentListResponse = JSON.parseObject
                            (callbackJson, LYHGetDocumentListResponse.class);
                    // On ack 0 the reply becomes lastResponse and loadCount goes up by one, even
                    // when it carries no groups.
                    if (getDocumentListResponse != null && getDocumentListResponse.responseStatus.ack == 0) {
                        superRecyclerView.hideMoreProgress();
                        lastResponse = getDocumentListResponse;
                        loadCount += 1;
                        if (getDocumentListResponse.docGroups != null && getDocumentListResponse.docGroups.size() > 0) {
                            // A replacing load empties the list before anything is added, so
                            // documentItems.size() is 0 in the checks below whenever type is 1.
                            if (type == 1) {
                                documentItems.clear();
                                documentAdapter.notifyDataSetChanged();
                            }
                            // An empty first page that still has more documents triggers another
                            // replacing fetch from the group's nextTime at page 0. This repeats
                            // until a page has content or hasMoreDoc is no longer 1.
                            if (type == 1 && getDocumentListResponse.docGroups.get(0).documents.size() == 0 && 1 == getDocumentListResponse.docGroups.get(0).hasMoreDoc) {

                                loadCount = 0;
                                startTime = getDocumentListResponse.docGroups.get(0).nextTime;
                                fetchNextDocuments(getDocumentListResponse.docGroups.get(0)
                                        .nextTime, 1, loadCount);
                            } else if (type == 1 && getDocumentListResponse.docGroups.get(0).documents.size() > 0 && 1 == getDocumentListResponse.docGroups.get(0).hasMoreDoc && (getDocumentListResponse.docGroups.get(0).documents.size() + documentItems.size()) < 8) {
                                // A short first page with more to come pulls the next window from
                                // nextTime as an appending load, so the screen starts with enough
                                // rows. For example, 5 new documents give 5 + 0 < 8 and trigger a
                                // type 2 fetch.
                                loadCount = 0;
                                startTime = getDocumentListResponse.docGroups.get(0).nextTime;
                                fetchNextDocuments(getDocumentListResponse.docGroups.get(0)
                                        .nextTime, 2, loadCount);
                            } else if (type == 2 && getDocumentListResponse.docGroups.get(0).documents.size() > 0 && 1 == getDocumentListResponse.docGroups.get(0).hasMoreDoc && (getDocumentListResponse.docGroups.get(0).documents.size() + documentItems.size()) < 8) {
                                // Appending loads chain the same way. With 3 items shown and 4 new
                                // ones, 4 + 3 = 7 < 8, so another window from nextTime is
                                // requested. With 5 new ones the sum is 8 and chaining stops.
                                loadCount = 0;
                                startTime = getDocumentListResponse.docGroups.get(0).nextTime;
                                fetchNextDocuments(getDocumentListResponse.docGroups.get(0)
                                        .nextTime, 2, loadCount);
                            }
                            // The chained request above does not stop the current batch from being
                            // merged below.
                            if (getDocumentListResponse.docGroups.size() > 0) {
                                // The duplicate check looks only at the first new document. If its
                                // docId is already in the list, the whole batch is dropped. This
                                // keeps a repeated page out, as in all-live mode, where every
                                // request asks for page 0 again.
                                boolean isAdd = true;
                                if (getDocumentListResponse.docGroups.get(0).documents.size() > 0) {
                                    LYHDocumentItem temdocumentItem = getDocumentListResponse.docGroups.get(0).documents.get(0);
                                    for (int i = 0; i < documentItems.size(); i++) {
                                        if (documentItems.get(i).docId.intValue() == temdocumentItem.docId.intValue()) {
                                            isAdd = false;
                                        }
                                    }
                                }
                                if (isAdd) {
                                    documentItems.addAll(getDocumentListResponse.docGroups.get(0).documents);
                                    documentAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } else {
                        // Error code 12 with a non-zero ack posts SilenceLoginEvent on EventBus
                        // and leaves the load-more progress showing. Other failures just hide it.
                        if (12 == getDocumentListResponse.responseStatus.errorcode
                                && getDocumentListResponse.responseStatus.ack != 0) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        } else {
                            superRecyclerView.hideMoreProgress();
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the list request with pageSize 25 and sends it with curType. In all-live mode the
     * time and page arguments are ignored: the request asks for page 0 from time 0 under filter
     * group 18. Otherwise startTime and startIndex become the time cursor and page index under
     * filter group 1, and the request JSON is logged.
     */
    private void fetchDocuments(int channelId, long startTime, int curType, int startIndex) {
        LYHGetDocumentListRequest getDocumentListRequest = null;
        if (allLiveMode == 1) {
            AppNavigator.getHead();
            getDocumentListRequest = new LYHGetDocumentListRequest();
            LYHSortRequestInfo sort = new LYHSortRequestInfo();
            sort.startTime = 0L;
            sort.pageIdx = 0;
            sort.pageSize = 25;
            getDocumentListRequest.sort = sort; //分页相关信息

            List<LYHFilterGroup> filters = new ArrayList<>();
            List<LYHFilterItem> items = new ArrayList<>();
            LYHFilterItem item = new LYHFilterItem();
            // Both modes filter on id 8. All-live leaves the item type null, while the normal
            // branch below sets it to 1.
            item.filterId = 8;
            item.type = null;

            items.add(item);

            LYHFilterGroup ass = new LYHFilterGroup();
            ass.filterGroupId = 18;
            ass.items = items;
            filters.add(ass);
            getDocumentListRequest.filters = filters;
            getDocumentListRequest.head = AppNavigator.getHead(this);
        } else {
            getDocumentListRequest = new LYHGetDocumentListRequest();
            getDocumentListRequest.head = AppNavigator.getHead(this);
            LYHSortRequestInfo sort = new LYHSortRequestInfo();
            sort.startTime = startTime;
            sort.pageIdx = startIndex;
            sort.pageSize = 25;
            getDocumentListRequest.sort = sort; //分页相关信息

            List<LYHFilterGroup> filters = new ArrayList<>();
            List<LYHFilterItem> items = new ArrayList<>();
            LYHFilterItem item = new LYHFilterItem();
            item.filterId = 8;
            item.type = 1;

            items.add(item);

            LYHFilterGroup ass = new LYHFilterGroup();
            ass.filterGroupId = Integer.valueOf(1);
            ass.items = items;
            filters.add(ass);
            getDocumentListRequest.filters = filters;
            LogUtils.d("json", JSON.toJSONString(getDocumentListRequest));
        }
        requestDocumentList(getDocumentListRequest, curType);
    }

    /**
     * Builds the same request shape as fetchDocuments from a time cursor and page index.
     * requestDocumentList calls it to chain loads when a batch is empty or short.
     */
    private void fetchNextDocuments(long startTime, int curType, int startIndex) {
        LYHGetDocumentListRequest getDocumentListRequest = null;

        if (allLiveMode == 1) {
            AppNavigator.getHead();
            getDocumentListRequest = new LYHGetDocumentListRequest();
            LYHSortRequestInfo sort = new LYHSortRequestInfo();
            sort.startTime = 0L;
            sort.pageIdx = 0;
            sort.pageSize = 25;
            getDocumentListRequest.sort = sort; //分页相关信息

            List<LYHFilterGroup> filters = new ArrayList<>();
            List<LYHFilterItem> items = new ArrayList<>();
            LYHFilterItem item = new LYHFilterItem();
            item.filterId = 8;
            item.type = null;

            items.add(item);

            LYHFilterGroup ass = new LYHFilterGroup();
            ass.filterGroupId = 18;
            ass.items = items;
            filters.add(ass);
            getDocumentListRequest.filters = filters;
            getDocumentListRequest.head = AppNavigator.getHead(this);
        } else {
            getDocumentListRequest = new LYHGetDocumentListRequest();
            getDocumentListRequest.head = AppNavigator.getHead(this);
            LYHSortRequestInfo sort = new LYHSortRequestInfo();
            sort.startTime = startTime;
            sort.pageIdx = startIndex;
            sort.pageSize = 25;
            getDocumentListRequest.sort = sort; //分页相关信息

            List<LYHFilterGroup> filters = new ArrayList<>();
            List<LYHFilterItem> items = new ArrayList<>();
            LYHFilterItem item = new LYHFilterItem();
            item.filterId = 8;
            item.type = 1;
            items.add(item);
            LYHFilterGroup ass = new LYHFilterGroup();
            ass.filterGroupId = Integer.valueOf(1);
            ass.items = items;
            filters.add(ass);
            getDocumentListRequest.filters = filters;
            LogUtils.d("json", JSON.toJSONString(getDocumentListRequest));
        }
        requestDocumentList(getDocumentListRequest, curType);
    }

    /**
     * Asks how many live sessions are upcoming and shows the header banner when the count is
     * positive. It writes to previewRemindLayout, previewCountView, headerView and
     * documentAdapter, so initView must have set these before the reply arrives.
     */
    public void getPrevueCountRequest() {
        LYHRequest getPrevueCountRequest = new LYHGetPrevueCountRequest();
        getPrevueCountRequest.head = AppNavigator.getRequestHead(getApplicationContext());

        HttpsRequestUtils.postJson(getPrevueCountRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int id, String callbackJson, JSONObject allResponse) {
                if (id == 0) {
                    LYHGetPrevueCountResponse getPrevueCountResponse = JSON.parseObject
                            (callbackJson, LYHGetPrevueCountResponse.class);
                    if (getPrevueCountResponse.responseStatus.ack == 0) {
                        int count = getPrevueCountResponse.count;
                        // The header is attached to the adapter only when count > 0. A count of 3
                        // shows the banner with 3 in its text, while a count of 0 just hides the
                        // banner.
                        if (count > 0) {
                            previewRemindLayout.setVisibility(View.VISIBLE);
                            List<String> nums = new ArrayList<>();
                            nums.add("有" + count + "场直播即将开始!");
                            nums.add("有" + count + "场直播即将开始!");
                            previewCountView.setText("有" + count + "场直播即将开始!");
                            documentAdapter.setHeaderView(headerView);
                        } else {
                            previewRemindLayout.setVisibility(View.GONE);
                        }
                    } else if (getPrevueCountResponse.responseStatus.ack == 1 && getPrevueCountResponse
                            .responseStatus.errorcode == 12) {
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }

    /**
     * Reads the launch extras, sets up the channel picker, list and header, and starts the first
     * replacing load. It then installs the selection and load-more listeners.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_open_courses);
        Intent intent = getIntent();
        // allLiveMode has to be set before the fetchDocuments call below, or the first request
        // would use the normal filter.
        if (intent.hasExtra("allLive")) {
            allLiveMode = 1;
        }
        if (intent.hasExtra("position")) {
            initialChannelId = intent.getIntExtra("position", 0);
        }
        loadCount = 0;
        // Defaults point at the single "all" channel, id 8.
        selectedChannelId = 8;
        queryType = 1;
        startTime = AppNavigator.getStringToDate(AppNavigator.getCurrentDate());
        channelSpinner = (AppCompatSpinner) findViewById(R.id.sp_open_course);
        LYHChannelType channelType = new LYHChannelType();
        channelType.channelId = 8;
        channelType.channelName = "全部";
        channelType.order = 100;
        channelNames = new ArrayList();
        channelTypes = new ArrayList<>();
        channelTypes.add(channelType);
        // Names are copied in channelTypes order, so a spinner or grid position maps to the same
        // channel in both lists.
        for (int i = 0; i < channelTypes.size(); i++) {
            channelNames.add(channelTypes.get(i).channelName);
        }
        channelAdapter = new ItemIndexAdapter(channelNames, this);
        channelSpinner.setAdapter(channelAdapter);
        superRecyclerView = (SuperRecyclerView) findViewById(R.id.rv_open_courses);
        layoutManager = new LinearLayoutManager(this);
        documentItems = new ArrayList<>();
        superRecyclerView.setLayoutManager(layoutManager);
        documentAdapter = new DocumentAdapter((ArrayList<LYHDocumentItem>) documentItems, this);

        superRecyclerView.setAdapter(documentAdapter);
        typeTextView = (TextView) findViewById(R.id.tv_type);
        // Clicks on the type label go through onClick, which opens the chip popup.
        typeTextView.setOnClickListener(this);
        typeImageView = (ImageView) findViewById(R.id.im_type);
        // Inflated without a parent. It stays detached until getPrevueCountRequest sees a positive
        // count.
        headerView = getLayoutInflater().inflate(R.layout.header_all_class, null);
        initHeader(headerView);

        startTime = AppNavigator.getStringToDate(AppNavigator.getCurrentDate());
        queryType = 1;
        // The first load replaces the list from the current time at page 0.
        fetchDocuments(0, startTime, 1, 0);
        // Only an entry whose id equals the "position" extra is preselected. With the single
        // seeded channel, that means an extra of 8.
        for (int i = 0; i < channelTypes.size(); i++) {
            if (channelTypes.get(i).channelId == initialChannelId) {
                channelSpinner.setSelection(i);
            }
        }
        channelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a channel restarts paging: the cursor goes back to the current date,
                // loadCount to 0, and the load is a replacing one (type 1). Position 0 is the
                // "all" entry.
                String channelName = channelSpinner.getSelectedItem().toString();
                typeTextView.setText(channelName);
                selectedChannelId = channelTypes.get(position).channelId;
                startTime = AppNavigator.getStringToDate(AppNavigator.getCurrentDate());
                loadCount = 0;
                if (position == 0) {
                    queryType = 1;
                    fetchDocuments(0, startTime, 1, 0);
                } else {
                    queryType = 8;
                    fetchDocuments(selectedChannelId, startTime, 1, 0);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        superRecyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, final int maxLastVisiblePosition) {
                // The next page is requested after a one-second delay, on a Handler bound to the
                // looper of the thread that runs this callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A missing last reply, no groups, or hasMoreDoc 0 ends paging and only
                        // hides the progress.
                        if (lastResponse == null || lastResponse.docGroups == null || lastResponse.docGroups.isEmpty()) {
                            superRecyclerView.hideMoreProgress();
                            return;
                        }
                        if (lastResponse.docGroups.get(0).hasMoreDoc == 0) {
                            superRecyclerView.hideMoreProgress();
                            return;
                        }

                        superRecyclerView.hideMoreProgress();
                        // This local startTime is the first group's nextTime.
                        // ClassAllActivity.this.startTime below refers to the field.
                        long startTime = lastResponse.docGroups.get(0)
                                .nextTime;
                        int count = lastResponse.docGroups.get(0).count;
                        int needCount = lastResponse.docGroups.get(0).documents.size();
                        int position = channelSpinner.getSelectedItemPosition();
                        if (position == 0) {
                            queryType = 1;
                        } else {
                            queryType = 8;
                        }
                        // A full batch of 25, the page size, means the same window may hold more.
                        // So page loadCount is requested at the unchanged cursor: after one full
                        // reply, loadCount is 1 and page 1 is asked for.
                        if (needCount == 25) {
                            superRecyclerView.hideMoreProgress();

                            if (position == 0) {
                                fetchDocuments(0, ClassAllActivity.this.startTime, 2, loadCount);
                            } else {
                                fetchDocuments(selectedChannelId, ClassAllActivity.this.startTime, 2, loadCount);
                            }
                        } else {
                            // A short batch means this window is used up. The cursor moves to
                            // nextTime, loadCount resets, and page 0 of the new window is
                            // requested and appended as type 2.
                            loadCount = 0;
                            queryType = 8;
                            ClassAllActivity.this.startTime = startTime;
                            superRecyclerView.hideMoreProgress();
                            fetchDocuments(selectedChannelId, startTime, 2, loadCount);
                        }

                    }
                }, 1000);
            }
        });
    }

    /**
     * Passes the click to the base class first, then opens the channel popup when the type label
     * was tapped.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_type) {
            showPop();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The title defaults to the course title. With "allLive", the title comes from the "title"
     * extra and the preview count is not requested, so the header is not attached in that mode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("");
        titleView.setText("公开课");
        if (getIntent().hasExtra("allLive")) {
            allLiveMode = 1;
            titleView.setText("" + getIntent().getStringExtra("title"));
        } else {
            getPrevueCountRequest();
        }
    }

    /**
     * Dismisses a popup that is still showing, so its window does not stay attached to a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Callback from the popup grid. Like the spinner listener, it restarts paging for the chosen
     * channel with a replacing load, then closes the popup.
     */
    @Override
    public void onGridItemClick(int position) {
        String channelName = (String) channelNames.get(position);
        typeTextView.setText(channelName);
        selectedChannelId = channelTypes.get(position).channelId;
        startTime = AppNavigator.getStringToDate(AppNavigator.getCurrentDate());
        loadCount = 0;
        if (position == 0) {
            queryType = 1;
            fetchDocuments(0, startTime, 1, 0);
        } else {
            queryType = 8;
            fetchDocuments(selectedChannelId, startTime, 1, 0);
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page opened in onResume, so both calls must use the same page name.
        MobclickAgent.onPageEnd("ClassAllActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts Umeng page timing, paired by name with onPageEnd in onPause.
        MobclickAgent.onPageStart("ClassAllActivity");
    }

    /**
     * Builds a fresh popup on each call, with a chips layout of channel names, and shows it below
     * the type label. Selecting a chip calls back into onGridItemClick through the listener set
     * below.
     */
    public void showPop() {
        View layout = getLayoutInflater().inflate(R.layout.pop_grid, null);
        typesRecyclerView = (RecyclerView) layout.findViewById(R.id.rv_types);
        final ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                //set vertical gravity for all items in a row
                .setChildGravity(Gravity.TOP)
                //whether RecyclerView can scroll
                .setScrollingEnabled(true)
                //set maximum views count in a particular row
                .setMaxViewsInRow(8)
                //set gravity resolver where you can determine gravity for item in position
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .build();
        // Spacing of 6dp and 15dp, converted to pixels, goes between the chips, which are laid out
        // at most 8 per row with each item centred.
        typesRecyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPx(6), DisplayUtils.dpToPx(15)));
        typesRecyclerView.setLayoutManager(chipsLayoutManager);
        GridIndexAdapter typeGridAdapter = new GridIndexAdapter(this, channelNames);
        typesRecyclerView.setAdapter(typeGridAdapter);
        typeGridAdapter.setListner(this);
        // popupWindow is replaced on every call, so onDestroy and onGridItemClick only see the
        // latest popup.
        popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches and focus let the popup be dismissed. The background drawable is set
        // because older PopupWindow versions only handle outside touches and back presses when a
        // background is present.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAsDropDown(findViewById(R.id.tv_type));

    }


}
