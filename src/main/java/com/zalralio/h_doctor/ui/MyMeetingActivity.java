/*
 * Shows the signed-in user's events as a paged, pull-to-refresh list and opens either a document
 * or a detail screen when a row is tapped. getEventListHead posts a page request, and its callback
 * appends the events to the shared events list, advances pageIndex and tells the load-more footer
 * whether another page may follow. Rows use one of two layouts chosen by eventType, and each row's
 * star icon flips isFocusOn locally before posting a signup request whose error handler flips it
 * back. The adapter holds the same list object as events, so every change to events followed by
 * notifyDataSetChanged redraws the list. initViews must run before any page request, because the
 * response callback uses loadMoreContainer and conferenceAdapter.
 */
package com.zalralio.h_doctor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.loadmore.LoadMoreContainer;
import com.zalralio.h_doctor.loadmore.LoadMoreHandler;
import com.zalralio.h_doctor.loadmore.LoadMoreListViewContainer;
import com.zalralio.h_doctor.models.LYHEventFilter;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHEventListRequest;
import com.zalralio.h_doctor.models.LYHEventListResponse;
import com.zalralio.h_doctor.models.LYHFilterGroup;
import com.zalralio.h_doctor.models.LYHFilterItem;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHSignupRequest;
import com.zalralio.h_doctor.models.LYHSignupResponse;
import com.zalralio.h_doctor.models.LYHSortRequestInfo;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.CheckableLinearLayout;
import com.zalralio.h_doctor.view.TitleView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * Activity behind the event list screen; the inner adapter and view holders read its fields and
 * call its LYHSignupRequest method directly.
 */
public class MyMeetingActivity extends BaseAcitivty {
    /**
     * Footer that drives paging; postEventListRequest reports each page result to it through
     * loadMoreFinish, on success and on failure.
     */
    LoadMoreListViewContainer loadMoreContainer;
    private ListView listView;
    /**
     * Page size the paging checks compare against; getEventListHead writes the literal 20 into the
     * request, so both values must be changed together.
     */
    private int pageSize = 20;
    /**
     * Created in initViews and handed to the adapter as its items, so the adapter and the activity
     * always share this one list object.
     */
    private ArrayList<LYHEventInfo> events;
    /**
     * Must equal the number of distinct values getItemViewType can return, which here is 0 or 1.
     */
    private static final int VIEW_TYPE_COUNT = 2;
    private com.zalralio.h_doctor.ui.MyMeetingActivity.ConferenceItemAdapter conferenceAdapter;
    private LYHEventListResponse eventResponse;
    private PtrFrameLayout ptrFrame;
    private ImageView backButton;
    private TitleView titleView;
    /**
     * Last page accepted by postEventListRequest; while it is still null, the load-more handler
     * sends no request.
     */
    private LYHEventListResponse latestEventResponse;
    /**
     * Index of the next page to request. It starts at 0, and only a successful page response
     * increments it, so after the first page (index 0) loads, the next load-more asks for page 1.
     */
    private int pageIndex;
    /**
     * Last successful document-list response; postDocumentListRequest reads the first document of
     * its first group.
     */
    private LYHGetDocumentListResponse documentListResponse;

    @Override
    public int getContentView() {
        // Runs while the layout id is being fetched, so the pan soft-input mode is in place before
        // the content view is shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_eventlist;
    }

    @Override
    protected void initViews() {
        // Resets paging for a fresh screen; initData then asks for page 0 explicitly.
        pageIndex = 0;
        backButton = ((ImageView) findView(R.id.im_back));
        listView = ((ListView) findViewById(R.id.listview));
        events = new ArrayList<LYHEventInfo>();
        // The adapter gets the events list object itself, not a copy, so later addAll and clear
        // calls on events are what it displays.
        conferenceAdapter = new com.zalralio.h_doctor.ui.MyMeetingActivity.ConferenceItemAdapter(events, this);
        titleView = (TitleView) findViewById(R.id.title_collect);
        titleView.setTitle(getResources().getString(R.string.meeting));
        listView.setAdapter(conferenceAdapter);

        ptrFrame = (PtrFrameLayout) findViewById(R.id.load_more_list_view_ptr_frame);
        // The refresh header stays visible for at least 1000 ms, even if the refresh completes
        // sooner.
        ptrFrame.setLoadingMinTime(1000);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The pull test checks the list view itself rather than the content view passed
                // in, so a pull only starts when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // After 1800 ms the header is closed and a tracking event is recorded; this
                // handler sends no request and leaves the events list as it is.
                frame.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        ptrFrame.refreshComplete();
                        FunctionUtil.setBuriedData(MyMeetingActivity.this, 1, 2, "我的会议下拉刷新", 6, "AcademicMeetingActivity");
                    }
                }, 1800);
            }
        });
        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_container);
        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(final LoadMoreContainer loadMoreContainer) {
                // A zero delay still defers the check to a later message on this thread's looper,
                // after the footer's own callback has returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // a full last page means more pages may follow
                        if (latestEventResponse != null && latestEventResponse.events.size() >= pageSize) {
                            FunctionUtil.setBuriedData(MyMeetingActivity.this, 1, 1, "我的会议上拉加载", 6, "AcademicMeetingActivity");
                            // Passes the field pageIndex, which the success path of
                            // postEventListRequest has already advanced. Example: after pages 0
                            // and 1 each returned 20 events, this requests page 2; a page of 13
                            // events stops further requests.
                            getEventListHead(pageIndex);
                        }
                    }
                }, 0);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemId returns the row position, so the id cast back to int indexes the same
                // events list the adapter draws from.
                LYHEventInfo bean1 = events.get((int) id);
                Intent intent;
                // Only eventType 1, 2 and 3 lead anywhere; any other type records the tracking
                // event and then returns without starting a screen.
                switch (bean1.eventType) {

                    case 1:
                        // Dividing by 1000 gives whole seconds, whatever the variable name says;
                        // this becomes the sort start time of the document query.
                        long currentTimeMillis = System.currentTimeMillis() / 1000;
                        openEventDocument(bean1.eventId, currentTimeMillis);
                        // Returns before the tracking call below, so type 1 taps open the document
                        // asynchronously once its list arrives.
                        return;
                    case 2:
                        intent = new Intent(MyMeetingActivity.this, MeetingDetailActivity.class);
                        break;
                    case 3:
                        intent = new Intent(MyMeetingActivity.this, MeetingDetailActivity.class);
                        break;
                    default:
                        intent = null;
                        break;
                }
                FunctionUtil.setBuriedData(MyMeetingActivity.this, 1, 2, "会议详情打开资讯详情", 4, "MyMeetingActivity");
                if (intent == null) {
                    return;
                }
                // Detail screens get a zero docId and signupId, and only the event id is real;
                // intValue would throw if a type 2 or 3 event had a null eventId.
                intent.putExtra("docId", 0);
                intent.putExtra("eventId", bean1.eventId.intValue());
                intent.putExtra("signupId", 0);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        // The page-start and page-end calls are paired across onResume and onPause, so each
        // visible period is counted once.
        super.onResume();
        MobclickAgent.onPageStart("MyMeetingActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyMeetingActivity");
    }

    @Override
    public void onClick(View view) {
        // Only the back image is registered with this listener, in initListeners.
        switch (view.getId()) {
            case R.id.im_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void initListeners() {
        // backButton is assigned in initViews, so this method relies on initViews having run
        // first.
        backButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // Loads the first page; later pages come only from the load-more handler.
        getEventListHead(0);
    }

    /**
     * Builds a page request for the given index and posts it; the response is handled
     * asynchronously in postEventListRequest.
     */
    public void getEventListHead(int pageIndex) {
        LYHEventListRequest lyhEventRequest = new LYHEventListRequest();
        // This head is replaced a few lines below by FunctionUtil.getHead, which is the one sent.
        lyhEventRequest.head = FunctionUtil.getRequestHead(this);
        LYHEventFilter filter = new LYHEventFilter();
        filter.pageSize = 20;
        // Zero-based page index, taken from the argument rather than the field, so initData can
        // always start at 0.
        filter.pageIdx = pageIndex;
        lyhEventRequest.filter = filter;
        lyhEventRequest.actionType = 2;
        lyhEventRequest.head = FunctionUtil.getHead(this);

        // The request is posted before it is logged; the log only shows what was serialized, not
        // the response.
        postEventListRequest(lyhEventRequest);
        LogUtils.d("LYHEventListRequest", JSON.toJSONString(lyhEventRequest));
    }

    private void postEventListRequest(LYHEventListRequest lyhEventRequest) {

        HttpsRequestUtils.postJson(MyMeetingActivity.this, lyhEventRequest, new OnHttpResultListener() {

            @Override
            public void onResult(int result, String content, JSONObject error) {
                // A non-zero result skips parsing and falls through to the failure path at the end
                // of this callback.
                if (result == 0) {
                    GsonParser parser = new GsonParser<LYHEventListResponse>(LYHEventListResponse.class);
                    LYHEventListResponse eventListResponse = JSON.parseObject(content, LYHEventListResponse.class);
                    // Only an ack of 0 is accepted; parsing failures that return null, and any
                    // other ack, end in the failure path below.
                    if (eventListResponse != null && eventListResponse.responseStatus.ack == 0) {
                        // Pages are appended, so rows keep server order across pages: page 0 rows
                        // first, then page 1.
                        events.addAll(eventListResponse.events);
                        // A short page means the server has nothing more: 13 events with pageSize
                        // 20 disables further loads, while exactly 20 keeps the footer active even
                        // if the next page turns out empty.
                        if (eventListResponse.events.size() < pageSize) {
                            loadMoreContainer.loadMoreFinish(false, false);
                        } else {
                            loadMoreContainer.loadMoreFinish(false, true);
                        }
                        latestEventResponse = eventListResponse;
                        conferenceAdapter.notifyDataSetChanged();
                        // Incremented only after a page is accepted, so a failed request leaves
                        // the index alone and the next load-more retries the same page.
                        pageIndex++;
                        return;
                    }
                }
                // On any failure the footer stays open for more, which lets the user retry by
                // scrolling again.
                loadMoreContainer.loadMoreFinish(false, true);
            }
        });
    }

    /**
     * Builds a document query for one event: the first 20 documents from the given start time (in
     * seconds), with one filter group whose id is 1 and which holds a single default filter item.
     */
    private void openEventDocument(int eventId, long currentTimeMillis) {

        LYHSortRequestInfo sort = new LYHSortRequestInfo();
        sort.pageSize = 20;
        sort.pageIdx = 0;
        sort.startTime = currentTimeMillis;

        // The filter item keeps its default field values; the group id set below is the only
        // explicit filter value.
        LYHFilterItem item = new LYHFilterItem();
        List<LYHFilterItem> items = new ArrayList<>();
        items.add(item);
        LYHFilterGroup filterGroup = new LYHFilterGroup();
        filterGroup.items = items;
        filterGroup.filterGroupId = 1;
        List<LYHFilterGroup> filters = new ArrayList<>();
        filters.add(filterGroup);
        LYHGetDocumentListRequest request = new LYHGetDocumentListRequest();
        request.head = FunctionUtil.getHead(this);
        request.filters = filters;
        request.eventId = eventId;
        request.sort = sort;
        // The request is posted first and logged afterwards, as in getEventListHead.
        postDocumentListRequest(request);
        LogUtils.d("LYHDocumentListRequest", JSON.toJSONString(request));

    }

    /**
     * Posts the document query and, on an accepted response, opens the first document of the first
     * group; an empty or null group or document list opens nothing.
     */
    private void postDocumentListRequest(LYHGetDocumentListRequest request) {

        HttpsRequestUtils.postJson(MyMeetingActivity.this, request, new OnHttpResultListener() {

            @Override
            public void onResult(int result, String content, JSONObject error) {
                if (result == 0) {
                    LogUtils.d("GetDocumentListRespone", content);
                    GsonParser parser = new GsonParser<LYHGetDocumentListResponse>(LYHGetDocumentListResponse.class);
                    LYHGetDocumentListResponse documentListResponse = JSON.parseObject(content, LYHGetDocumentListResponse.class);
                    // As with event pages, only ack 0 is acted on; results other than 0 are
                    // ignored without any user feedback.
                    if (documentListResponse != null && documentListResponse.responseStatus.ack == 0) {
                        MyMeetingActivity.this.documentListResponse = documentListResponse;

                        // open the first document of the event
                        if (MyMeetingActivity.this.documentListResponse != null && MyMeetingActivity.this.documentListResponse.docGroups != null
                                && !MyMeetingActivity.this.documentListResponse.docGroups.isEmpty()
                                && MyMeetingActivity.this.documentListResponse.docGroups.get(0) != null
                                && MyMeetingActivity.this.documentListResponse.docGroups.get(0).documents != null
                                && !MyMeetingActivity.this.documentListResponse.docGroups.get(0).documents.isEmpty()) {
                            // Example: if docGroups[0].documents holds ids 41 and 57, only 41 is
                            // passed to NewsDetailActivity.
                            int docId = MyMeetingActivity.this.documentListResponse.docGroups.get(0).documents.get(0).docId;
                            Intent intent = new Intent(MyMeetingActivity.this, NewsDetailActivity.class);
                            intent.putExtra("docId", docId);
                            startActivity(intent);
                        }
                    } else if (12 == documentListResponse.responseStatus.errorcode && documentListResponse.responseStatus.ack == 0) {
                    }
                }
            }
        });
    }

    /**
     * Posts directly to AppConfig.requestUrl plus the request's path through OkHttpUtils. Callers
     * have already updated the row; a network error restores the row's previous focus state.
     */
    public void LYHSignupRequest(final int eventId, final int actionType) {

        LYHSignupRequest request = new LYHSignupRequest();
        // Uses getRequestHead, while the page and document requests send getHead.
        request.head = FunctionUtil.getRequestHead(this);
        request.eventId = eventId;
        request.actionType = actionType;
        LogUtils.d("LYHSignupRequest", JSON.toJSONString(request));

        // Sent through OkHttpUtils rather than HttpsRequestUtils, so no OnHttpResultListener is
        // involved, and success and failure arrive in the two callbacks below.
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Every row with this event id is reset, not just the tapped one. Example:
                        // actionType 4 is sent when a row went from 0 to 1, so an error puts it
                        // back to 0; actionType 5 goes from 1 to 0 and an error puts it back to 1.
                        for (LYHEventInfo info : events) {
                            // eventId is boxed, so rows with a null id are skipped before it is
                            // unboxed for the comparison with the int argument.
                            if (info.eventId != null && info.eventId == eventId) {
                                if (actionType == 4) {
                                    info.isFocusOn = 0;
                                } else {
                                    info.isFocusOn = 1;
                                }
                            }
                        }
                        // Redraws the rows so the star icons match the restored flags.
                        conferenceAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // A successful response leaves the already-updated row as it is, since the
                        // row was changed before the request was sent.
                        LYHSignupResponse signupResponse = JSON.parseObject(response, LYHSignupResponse.class);
                        if (signupResponse.responseStatus.ack == 0) {
                            if (actionType == 4) {

                            }
                        }
                    }
                });
    }

    /**
     * Holder for view type 0, used for eventType 1 and any type getItemViewType does not map. It
     * is built once per inflated row and stored as the row's tag.
     */
    protected class NewsConferenceViewHolder {
        private CheckableLinearLayout container;
        private ImageView image;
        private TextView title;
        private LinearLayout timeLayout;
        private TextView dateText;
        private TextView timeText;
        private TextView fromText;
        private TextView locationText;
        private ImageView starImage;
        private LinearLayout starLayout;
        private TextView statusText;

        public NewsConferenceViewHolder(View view) {
            container = (CheckableLinearLayout) view.findViewById(R.id.container);

            image = (ImageView) view.findViewById(R.id.imageview);

            title = (TextView) view.findViewById(R.id.item_title);

            timeLayout = (LinearLayout) view.findViewById(R.id.ll_time);

            dateText = (TextView) view.findViewById(R.id.tv_date);

            timeText = (TextView) view.findViewById(R.id.tv_time);

            fromText = (TextView) view.findViewById(R.id.collect_from);

            locationText = (TextView) view.findViewById(R.id.tv_location);

            starLayout = (LinearLayout) view.findViewById(R.id.ll_star);

            statusText = (TextView) view.findViewById(R.id.tv_status);

            starImage = (ImageView) view.findViewById(R.id.im_star);
        }

        /**
         * Fills the row from one event; each field is set on every call, so a recycled row never
         * keeps values from the event it showed before.
         */
        public void bindView(LYHEventInfo bean) {
            // Images are requested at 90 by 120 dp; a null picurl loads the error drawable
            // directly instead of waiting for a failed load.
            if (bean.picurl != null) {
                Glide.with(getApplicationContext()).load(bean.picurl)
                        .override(DisplayUtils.dpToPx(90), DisplayUtils.dpToPx(120))
                        .error(R.drawable.default_error).into(image);
            } else {
                Glide.with(getApplicationContext()).load(R.drawable.default_error)
                        .override(DisplayUtils.dpToPx(90), DisplayUtils.dpToPx(120)).into(image);

            }

            title.setText(bean.title + "");
            // Reads the first schedule only, so the event must carry at least one schedule; both
            // timestamps are turned into yyyy.MM.dd dates joined by a wave dash.
            timeText.setText("  " + StringUtils.timeStamp2Date(bean.schedules.get(0).startTime + "", "yyyy.MM.dd") + "～" + StringUtils.timeStamp2Date(bean.schedules.get(0).endTime + "", "yyyy.MM.dd"));
            // An empty address clears the text explicitly, which matters for recycled rows.
            if (StringUtils.isEmpty(bean.address)) {
                locationText.setText("");
            } else {
                locationText.setText(bean.address + "");
            }
            // This layout shows the focus count in its status field.
            statusText.setText(bean.focusOnAmount + "");

            // When isFocusOn is 1 the ic_unfoucs icon is requested, and a signed-up event whose
            // first schedule's etStatus is not 3 then gets glide_drawable; the later Glide load
            // into the same view replaces the earlier one. Any other isFocusOn value shows
            // ic_focus.
            if (bean.isFocusOn == 1) {
                Glide.with(getApplicationContext()).load(R.drawable.ic_unfoucs).into(starImage);
                if (bean.isSignUp == 1 && bean.schedules.get(0).etStatus != 3) {
                    Glide.with(getApplicationContext()).load(R.drawable.glide_drawable).into(starImage);
                }
            } else {
                Glide.with(getApplicationContext()).load(R.drawable.ic_focus).into(starImage);
            }
        }
    }

    /**
     * Adapter over the shared events list that picks one of two row layouts per event and wires
     * each row's star icon to the focus toggle.
     */
    public class ConferenceItemAdapter extends BaseAdapter {
        /**
         * When built with the two-argument constructor this is the activity's events list itself,
         * which the click handlers rely on.
         */
        private List<LYHEventInfo> items;

        private Context context;

        private LayoutInflater inflater;

        /**
         * Leaves items null; only the two-argument constructor is used in this activity.
         */
        public ConferenceItemAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        public ConferenceItemAdapter(List<LYHEventInfo> events, Context context) {
            this.items = events;
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public com.zalralio.h_doctor.models.LYHEventInfo getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, which the activity's item click handler uses as
            // an index.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // event type 1 uses the news layout, types 2 and 3 the conference layout
            switch (items.get(position).eventType) {

                case 1:
                    return 0;
                case 2:
                    return 1;
                case 3:
                    return 1;
            }
            // Any other eventType falls to BaseAdapter's default of 0, so such rows use the news
            // layout.
            return super.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE_COUNT;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated for its view type and given a matching holder as its tag; the
            // inflate calls pass a null parent.
            if (convertView == null) {
                switch (getItemViewType(position)) {
                    case 0:
                        convertView = inflater.inflate(R.layout.item_news_conference, null);
                        convertView.setTag(new NewsConferenceViewHolder(convertView));
                        break;
                    case 1:
                        convertView = inflater.inflate(R.layout.item_conference, null);
                        convertView.setTag(new ViewHolder(convertView));
                        break;
                }
            } else {
                // A recycled row is bound and given a star listener here, then bound again by the
                // switch below, whose setOnClickListener call replaces this listener.
                switch (getItemViewType(position)) {
                    case 0: {
                        final NewsConferenceViewHolder viewHolder = (NewsConferenceViewHolder) convertView.getTag();
                        ((NewsConferenceViewHolder) convertView.getTag()).bindView(getItem(position));
                        ((NewsConferenceViewHolder) convertView.getTag()).starImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only when AppConfig.versionCode is 1 does a tap change the focus
                                // state; any other value opens LoginActivity instead.
                                if (AppConfig.versionCode == 1) {
                                    ArrayList<LYHEventInfo> list = new ArrayList<LYHEventInfo>();
                                    // A signed-up event whose first schedule has etStatus 2
                                    // ignores the tap.
                                    if (getItem(position).isSignUp == 1 && getItem(position).schedules.get(0).etStatus == 2) {

                                    } else {
                                        // The new icon is set at once and the request is sent
                                        // before the local flag changes, so the row does not wait
                                        // on the network. A later error is undone by
                                        // LYHSignupRequest.
                                        if (getItem(position).isFocusOn == 1) {
                                            Glide.with(context).load(R.drawable.ic_focus).into(viewHolder.starImage);
                                            LYHSignupRequest(getItem(position).eventId, 5);
                                            // items and events are the same list here, so every
                                            // element is copied into list before events.clear();
                                            // clearing first would empty both.
                                            for (int i = 0; i < items.size(); i++) {
                                                LYHEventInfo eventInfo = items.get(i);
                                                if (i == position) {
                                                    eventInfo.isFocusOn = 0;
                                                }
                                                list.add(eventInfo);
                                            }
                                            events.clear();
                                            events.addAll(list);
                                            conferenceAdapter.notifyDataSetChanged();
                                        } else {
                                            // Turning focus on sends actionType 4, and its error
                                            // path sets the row back to 0.
                                            LYHSignupRequest(getItem(position).eventId, 4);
                                            Glide.with(context).load(R.drawable.ic_unfoucs).into(viewHolder.starImage);
                                            for (int i = 0; i < items.size(); i++) {
                                                LYHEventInfo eventInfo = items.get(i);
                                                if (i == position) {
                                                    eventInfo.isFocusOn = 1;
                                                }
                                                list.add(eventInfo);
                                            }
                                            events.clear();
                                            events.addAll(list);
                                            conferenceAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    context.startActivity(intent);
                                }
                            }
                        });
                        break;
                    }
                    case 1: {
                        // Same flow as the type 0 block above, but for the conference holder's
                        // star image.
                        final ViewHolder holder = (ConferenceItemAdapter.ViewHolder) convertView.getTag();
                        ((ConferenceItemAdapter.ViewHolder) convertView.getTag()).bindData(getItem(position));
                        ((ConferenceItemAdapter.ViewHolder) convertView.getTag()).starImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (AppConfig.versionCode == 1) {
                                    ArrayList<LYHEventInfo> list = new ArrayList<LYHEventInfo>();
                                    // Same guard as for type 0 rows: signed-up events whose first
                                    // schedule has etStatus 2 are left alone.
                                    if (getItem(position).isSignUp == 1 && getItem(position).schedules.get(0).etStatus == 2) {

                                    } else {
                                        if (getItem(position).isFocusOn == 1) {
                                            Glide.with(context).load(R.drawable.ic_focus).into(holder.starImage);
                                            LYHSignupRequest(getItem(position).eventId, 5);
                                            for (int i = 0; i < items.size(); i++) {
                                                LYHEventInfo eventInfo = items.get(i);
                                                if (i == position) {
                                                    eventInfo.isFocusOn = 0;
                                                }
                                                list.add(eventInfo);
                                            }
                                            // Clearing and refilling the shared list keeps the
                                            // same element objects in the same order; only the
                                            // tapped row's flag differs.
                                            events.clear();
                                            events.addAll(list);
                                            conferenceAdapter.notifyDataSetChanged();
                                        } else {
                                            LYHSignupRequest(getItem(position).eventId, 4);
                                            Glide.with(context).load(R.drawable.ic_unfoucs).into(holder.starImage);
                                            for (int i = 0; i < items.size(); i++) {
                                                LYHEventInfo eventInfo = items.get(i);
                                                if (i == position) {
                                                    eventInfo.isFocusOn = 1;
                                                }
                                                list.add(eventInfo);
                                            }
                                            events.clear();
                                            events.addAll(list);
                                            conferenceAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    context.startActivity(intent);
                                }
                            }
                        });
                        break;
                    }
                }

            }
            // Runs for both new and recycled rows, so every row returned is bound and has a star
            // listener, and this listener is the one left in effect.
            switch (getItemViewType(position)) {
                case 0: {
                    // Captured as final so the click handler can update this row's star image
                    // directly.
                    final NewsConferenceViewHolder viewHolder = (NewsConferenceViewHolder) convertView.getTag();
                    ((NewsConferenceViewHolder) convertView.getTag()).bindView(getItem(position));
                    ((NewsConferenceViewHolder) convertView.getTag()).starImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click reads the event through getItem(position) at click time,
                            // using the position the row was bound with.
                            if (AppConfig.versionCode == 1) {
                                ArrayList<LYHEventInfo> list = new ArrayList<LYHEventInfo>();
                                if (getItem(position).isSignUp == 1 && getItem(position).schedules.get(0).etStatus == 2) {

                                } else {
                                    // Focused row: show ic_focus, send actionType 5, then set
                                    // isFocusOn to 0 on the tapped element.
                                    if (getItem(position).isFocusOn == 1) {
                                        Glide.with(context).load(R.drawable.ic_focus).into(viewHolder.starImage);
                                        LYHSignupRequest(getItem(position).eventId, 5);
                                        for (int i = 0; i < items.size(); i++) {
                                            LYHEventInfo eventInfo = items.get(i);
                                            if (i == position) {
                                                eventInfo.isFocusOn = 0;
                                            }
                                            list.add(eventInfo);
                                        }
                                        // Refills the shared list from the copy made above and
                                        // redraws, which rebinds the tapped row from its updated
                                        // flag.
                                        events.clear();
                                        events.addAll(list);
                                        conferenceAdapter.notifyDataSetChanged();
                                    } else {
                                        // Unfocused row: send actionType 4 and show ic_unfoucs
                                        // right away, ahead of the server reply.
                                        LYHSignupRequest(getItem(position).eventId, 4);
                                        Glide.with(context).load(R.drawable.ic_unfoucs).into(viewHolder.starImage);
                                        for (int i = 0; i < items.size(); i++) {
                                            LYHEventInfo eventInfo = items.get(i);
                                            if (i == position) {
                                                eventInfo.isFocusOn = 1;
                                            }
                                            list.add(eventInfo);
                                        }
                                        events.clear();
                                        events.addAll(list);
                                        conferenceAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // Starting an activity through the adapter's context works because
                                // the activity passed itself as that context.
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                            }
                        }
                    });
                    break;
                }
                case 1: {
                    // Type 1 rows use the conference holder; the toggle logic matches the type 0
                    // case.
                    final ViewHolder holder = (ConferenceItemAdapter.ViewHolder) convertView.getTag();
                    ((ConferenceItemAdapter.ViewHolder) convertView.getTag()).bindData(getItem(position));
                    ((ConferenceItemAdapter.ViewHolder) convertView.getTag()).starImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppConfig.versionCode == 1) {
                                ArrayList<LYHEventInfo> list = new ArrayList<LYHEventInfo>();
                                // Tapping the star of a signed-up event with etStatus 2 in its
                                // first schedule does nothing.
                                if (getItem(position).isSignUp == 1 && getItem(position).schedules.get(0).etStatus == 2) {

                                } else {
                                    if (getItem(position).isFocusOn == 1) {
                                        Glide.with(context).load(R.drawable.ic_focus).into(holder.starImage);
                                        // Sends actionType 5 with the event id; a network error
                                        // sets this row's isFocusOn back to 1.
                                        LYHSignupRequest(getItem(position).eventId, 5);
                                        for (int i = 0; i < items.size(); i++) {
                                            LYHEventInfo eventInfo = items.get(i);
                                            if (i == position) {
                                                eventInfo.isFocusOn = 0;
                                            }
                                            list.add(eventInfo);
                                        }
                                        events.clear();
                                        events.addAll(list);
                                        conferenceAdapter.notifyDataSetChanged();
                                    } else {
                                        LYHSignupRequest(getItem(position).eventId, 4);
                                        Glide.with(context).load(R.drawable.ic_unfoucs).into(holder.starImage);
                                        // Flags only the element at the bound position; the other
                                        // elements are copied unchanged.
                                        for (int i = 0; i < items.size(); i++) {
                                            LYHEventInfo eventInfo = items.get(i);
                                            if (i == position) {
                                                eventInfo.isFocusOn = 1;
                                            }
                                            list.add(eventInfo);
                                        }
                                        events.clear();
                                        events.addAll(list);
                                        conferenceAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // With any versionCode other than 1, the tap only opens the login
                                // screen.
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                            }
                        }
                    });
                    break;
                }
            }
            // The returned view always carries a holder of the type matching this position, since
            // getViewTypeCount keeps recycled views of the two types apart.
            return convertView;
        }

        /**
         * Holder for view type 1 (eventType 2 and 3); it adds signup and count fields that the
         * news layout lacks.
         */
        protected class ViewHolder {
            private CheckableLinearLayout container;
            private ImageView image;
            private TextView title;
            private LinearLayout timeLayout;
            private TextView dateText;
            private TextView timeText;
            private TextView locationText;
            private LinearLayout applyLayout;
            private TextView kindText;
            private TextView applyText;
            private TextView starNumText;
            private TextView signNumText;
            private ImageView starImage;

            public ViewHolder(View view) {
                container = (CheckableLinearLayout) view.findViewById(R.id.container);

                image = (ImageView) view.findViewById(R.id.imageview);

                title = (TextView) view.findViewById(R.id.item_title);

                timeLayout = (LinearLayout) view.findViewById(R.id.ll_time);

                dateText = (TextView) view.findViewById(R.id.tv_date);

                timeText = (TextView) view.findViewById(R.id.tv_time);

                locationText = (TextView) view.findViewById(R.id.tv_location);

                applyLayout = (LinearLayout) view.findViewById(R.id.ll_apply);

                kindText = (TextView) view.findViewById(R.id.tv_kind);

                applyText = (TextView) view.findViewById(R.id.tv_apply);

                starNumText = (TextView) view.findViewById(R.id.tv_star_num);

                signNumText = (TextView) view.findViewById(R.id.tv_sign_num);

                starImage = (ImageView) view.findViewById(R.id.im_star);
            }

            /**
             * Binds the same image, title, date and address fields as the news holder, plus the
             * signup label and both counters.
             */
            public void bindData(LYHEventInfo bean) {
                if (bean.picurl != null) {
                    Glide.with(getApplicationContext()).load(bean.picurl)
                            .override(DisplayUtils.dpToPx(90), DisplayUtils.dpToPx(120))
                            .error(R.drawable.default_error).into(image);
                } else {
                    Glide.with(getApplicationContext()).load(R.drawable.default_error)
                            .override(DisplayUtils.dpToPx(90), DisplayUtils.dpToPx(120)).into(image);

                }
                title.setText(bean.title + "");

                // Needs at least one schedule, and uses the first schedule's start and end as the
                // date range.
                timeText.setText("  " + StringUtils.timeStamp2Date(bean.schedules.get(0).startTime + "", "yyyy.MM.dd") + "～" + StringUtils.timeStamp2Date(bean.schedules.get(0).endTime + "", "yyyy.MM.dd"));

                // The address is always written, so a recycled row cannot keep the previous
                // address.
                if (StringUtils.isEmpty(bean.address)) {
                    locationText.setText("");
                } else {
                    locationText.setText(bean.address + "");
                }

                String status = "";

                if (bean.isFocusOn == 1) {
                    status = status + "已关注  ";
                } else {
                    status = status + "未关注  ";
                }

                // A signed-up event shows a red label; otherwise the label turns back to the
                // normal color and shows the first schedule's date range, so recycled rows never
                // keep the red color.
                if (bean.isSignUp == 1) {
                    applyText.setText("已报名");
                    applyText.setTextColor(getResources().getColor(R.color.text_red));
                } else {
                    applyText.setTextColor(getResources().getColor(R.color.text_color_normal));
                    applyText.setText("报名时间:  " + StringUtils.timeStamp2Date(bean.schedules.get(0).startTime + "", "yyyy.MM.dd") + "～" + StringUtils.timeStamp2Date(bean.schedules.get(0).endTime + "", "yyyy.MM.dd"));

                }
                // Both counters are converted to text by concatenation, so a null value would show
                // as text rather than throw.
                signNumText.setText(bean.signUPAmount + "");
                starNumText.setText(bean.focusOnAmount + "");

                // Uses the same icon rules as the news holder's bindView, but loads through the
                // adapter's context instead of the application context.
                if (bean.isFocusOn == 1) {
                    Glide.with(context).load(R.drawable.ic_unfoucs).into(starImage);
                    if (bean.isSignUp == 1 && bean.schedules.get(0).etStatus != 3) {
                        Glide.with(context).load(R.drawable.glide_drawable).into(starImage);
                    }
                } else {
                    Glide.with(context).load(R.drawable.ic_focus).into(starImage);
                }

            }
        }
    }
}
