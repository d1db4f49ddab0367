/*
 * Shows a paged list of academic meetings and news items that can be filtered by channel, and lets
 * the user follow or unfollow an entry or open its detail page. Every list load goes through
 * getEventListHead and postEventListRequest, which share the fields pageIndex, channelId, events
 * and eventListResponse. A channel change resets these fields and reloads page 0. The load-more
 * handler requests the next page with the same channel. Channels come from a fixed first entry
 * plus a static-data request, and two pickers, the spinner and the grid popup, index the same
 * parallel channelTypes and channelNames lists. ConferenceItemAdapter renders rows over the same
 * events list and sends follow requests directly with OkHttpUtils.
 */
package com.zalralio.h_doctor.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.GridIndexAdapter;
import com.zalralio.h_doctor.adapter.ItemIndexAdapter;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.loadmore.LoadMoreContainer;
import com.zalralio.h_doctor.loadmore.LoadMoreHandler;
import com.zalralio.h_doctor.loadmore.LoadMoreListViewContainer;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHDataForItem;
import com.zalralio.h_doctor.models.LYHEventFilter;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHEventListRequest;
import com.zalralio.h_doctor.models.LYHEventListResponse;
import com.zalralio.h_doctor.models.LYHFilterGroup;
import com.zalralio.h_doctor.models.LYHFilterItem;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHGetStaticDataRequest;
import com.zalralio.h_doctor.models.LYHGetStaticDataResponse;
import com.zalralio.h_doctor.models.LYHSignupRequest;
import com.zalralio.h_doctor.models.LYHSignupResponse;
import com.zalralio.h_doctor.models.LYHSortRequestInfo;
import com.zalralio.h_doctor.models.LYHStaticData;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.CheckableLinearLayout;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * The activity also serves as the click listener for the channel grid popup, so onGridItemClick
 * receives positions that index channelTypes.
 */
public class AcademicMeetingActivity extends SimpleBaseActivity implements GridIndexAdapter.onGridItemClickLister {
    private ListView listView;
    /**
     * Rows currently shown. This exact list instance is handed to ConferenceItemAdapter, so
     * clearing or appending here changes what the adapter sees, and the adapter's own rebuilds
     * write back into it.
     */
    private ArrayList<LYHEventInfo> events;
    /**
     * Index of the next page to request. It is reset to 0 on a channel change and advanced only
     * after a successful response. After page 0 loads it is 1, so the next load-more asks for page
     * 1.
     */
    private int pageIndex;
    /**
     * Last successful list response. The load-more guard reads its event count to decide whether
     * another page can exist, so it must be replaced only on success.
     */
    private LYHEventListResponse eventListResponse;
    /**
     * Last successful document-list response, set before the first document of its first group is
     * opened.
     */
    private LYHGetDocumentListResponse documentListResponse;
    private ConferenceItemAdapter conferenceAdapter;
    LoadMoreListViewContainer loadMoreContainer;
    private TextView typeText;
    private AppCompatSpinner channelSpinner;
    private ItemIndexAdapter channelAdapter;
    private ArrayList<LYHChannelType> channelTypes;
    /**
     * Display names kept index-aligned with channelTypes: entry i here is the name of
     * channelTypes.get(i). Both the spinner adapter and the grid popup read this list, and their
     * positions are mapped back through channelTypes.
     */
    ArrayList channelNames;
    /**
     * Channel id to preselect once channels arrive. The value 0 means no preselection, and the
     * loop in loadChannels stops at once in that case.
     */
    private int initialPosition;
    /**
     * Rows requested per page. A response shorter than this is treated as the last page, both by
     * loadMoreFinish and by the onLoadMore guard.
     */
    int pageSize = 25;
    /**
     * Channel of the list now shown, where 0 means all channels. Load-more reuses it, so it must
     * be updated together with the pageIndex reset on every channel change.
     */
    private int channelId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requests page 0 for all channels (channelId 0) as a fresh load (flag 0). At this point
        // pageIndex still has its default value of 0.
        titleView.setText("学术会议");
        getEventListHead(pageIndex, 0, 0);

    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_conference);


        listView = (ListView) findViewById(R.id.load_more_small_image_list_view);
        // Must exist before the adapter is built on it, because the adapter stores this list
        // itself rather than copying it.
        events = new ArrayList<>();
        //传入的position为需要选中的频道id
        Intent intent=getIntent();
        if (intent!=null&&intent.hasExtra("position")){
            initialPosition=intent.getIntExtra("position",0);
        }

        conferenceAdapter = new ConferenceItemAdapter(events, this);

        typeText = (TextView) findViewById(R.id.tv_type);
        typeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showPop();
            }
        });
        //频道类型标签
        channelSpinner = (AppCompatSpinner) findViewById(R.id.sp_open_course);
        // Starts empty, so only the fixed entry below is in channelTypes when the size check
        // further down runs.
        ArrayList<LYHChannelType> types = new ArrayList<>();
        //全部的固定标签
        LYHChannelType type = new LYHChannelType();
        // Channel id 0 is the fixed all-channels entry. getEventListHead leaves the request's
        // channel list unset for 0, so this entry is always at index 0 of both parallel lists.
        type.channelId = 0;
        type.channelName = "全部";
        type.order = 100;
        channelNames = new ArrayList<>();
        channelTypes = new ArrayList<LYHChannelType>();
        channelTypes.add(type);

        if (types.size() > 0) {
            channelTypes.addAll(types);

        }
        //将当前界面    标签名字添加到一个集合，用于填充标签
        for (int i = 0; i < channelTypes.size(); i++) {

            channelNames.add(channelTypes.get(i).channelName);
        }
        //填充标签adapter
        channelAdapter = new ItemIndexAdapter(channelNames, this);
        //只有固定的“全部”标签时，请求静态数据获取频道标签
        if (channelTypes.size() == 1) {
            loadChannels();
        }

        channelSpinner.setAdapter(channelAdapter);

        channelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String type = channelSpinner.getSelectedItem().toString();
                typeText.setText(type);

                // Position i is valid in channelTypes only because channelNames was filled in the
                // same order.
                channelId = channelTypes.get(i).channelId.intValue();

                // Resetting pageIndex before the request makes the response handler clear events
                // and then set pageIndex to 1.
                pageIndex=0;
                events.clear();
                conferenceAdapter.notifyDataSetChanged();

                getEventListHead(pageIndex, channelId, 0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {   //打开详情
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //埋点
                FunctionUtil.setBuriedData(AcademicMeetingActivity.this, 1, 1, "学术会议点击Item" + position, 4, "AcademicMeetingActivity");

                if (AppConfig.versionCode == 1) {


                    parent.getAdapter().getItem(position);
                    // The adapter's getItem returns the LYHEventInfo at that position, so this
                    // cast holds for every row of this list.
                    LYHEventInfo eventInfo = (LYHEventInfo) parent.getAdapter().getItem(position);

                    Intent intent = null;
                    //type=2,3为跳转会议详情，1为新闻类型跳转文档详情
                    switch (eventInfo.eventType.intValue()) {

                        // Type 1 rows have no meeting screen. They are resolved through a
                        // document-list request and open asynchronously, so the method returns
                        // here without building an intent.
                        case 1:
                            //跳转文档详情

                            openEventDocument(eventInfo.eventId.intValue(), System.currentTimeMillis() / 1000);


                            return;
                        case 2:
                            intent = new Intent(AcademicMeetingActivity.this, MeetingDetailActivity.class);

                            break;
                        case 3:
                            intent = new Intent(AcademicMeetingActivity.this, MeetingDetailActivity.class);

                            break;

                    }
                    // Stays null for any eventType other than 2 or 3, and such a click then does
                    // nothing.
                    if (intent != null) {

                        //埋点
                        FunctionUtil.setBuriedData(AcademicMeetingActivity.this, 1, 2, "会议详情打开资讯详情", 4, "Conference");


                        // The meeting screen is opened by eventId alone, with docId and signupId
                        // both sent as 0.
                        intent.putExtra("docId", 0);
                        intent.putExtra("eventId", eventInfo.eventId.intValue());
                        intent.putExtra("signupId", 0);
                        startActivity(intent);
                    }

                } else {

                    Intent intent = new Intent(AcademicMeetingActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_container);
        listView.setAdapter(conferenceAdapter);


        // 上拉加载监听器
        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(final LoadMoreContainer loadMoreContainer) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Blocks paging when no page has loaded yet or the last page was short.
                        // For example, if the last response had 10 events, 10 < 25 and nothing is
                        // requested.
                        if (eventListResponse==null||eventListResponse.events.size()<pageSize){
                            return;
                        }
                        FunctionUtil.setBuriedData(AcademicMeetingActivity.this, 1, 2, "学术会议上拉加载", 4, "AcademicMeetingActivity");


                        // Uses the field pageIndex, which already points past the last loaded
                        // page. With flag 1, the response appends and advances it by one.
                        getEventListHead(pageIndex, channelId, 1);

                    }
                }, 0);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        //埋点
        MobclickAgent.onPageStart("AcademicMeetingActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        //埋点
        MobclickAgent.onPageEnd("AcademicMeetingActivity");
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 加载会议列表数据
     *
     * @param pageIndex  当前页序号
     * @param channelId         频道id，0为全部
     * @param loadMoreFlag 区分上拉加载或下拉刷新
     */
    public void getEventListHead(final int pageIndex, final int channelId, final int loadMoreFlag) {
        LYHEventListRequest request = new LYHEventListRequest();
        request.head = FunctionUtil.getRequestHead(AcademicMeetingActivity.this);
        // A channel list is attached only for a real channel. For id 0 the field stays unset,
        // which this request uses to mean all channels.
        if (channelId != 0) {
            List<Number> chanels = new ArrayList<>();
            chanels.add(channelId);
            request.channelId = chanels;
        }
        LYHEventFilter filter = new LYHEventFilter();
        filter.pageIdx = pageIndex;
        filter.pageSize = pageSize;

        request.actionType = 1;

        request.filter = filter;

        postEventListRequest(request, loadMoreFlag);

        LogUtils.d("getEventListHead", JSON.toJSONString(request));
    }

    /**
     * Handles one page response. On success with ack 0 it may clear events, appends the page,
     * reports whether more pages exist, stores the response and advances pageIndex. Any other
     * outcome only ends a pending load-more. Events and pageIndex are left unchanged, so a retry
     * asks for the same page again.
     */
    private void postEventListRequest(LYHEventListRequest request, final int loadMoreFlag) {
        HttpsRequestUtils.postJson(AcademicMeetingActivity.this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String response, JSONObject json) {
                if (status == 0) {
                    new GsonParser<LYHEventListResponse>(LYHEventListResponse.class);
                    LYHEventListResponse conferenceListResponse = JSON.parseObject(response, LYHEventListResponse.class);

                    if (conferenceListResponse != null) {
                        //接口返回为ack为0
                        if (conferenceListResponse.responseStatus.ack.intValue() == 0) {
                            //第一页或刷新/切换标签时清空已有数据
                            if (AcademicMeetingActivity.this.pageIndex == 0 || loadMoreFlag == 0) {

                                events.clear();
                            }
                            events.addAll(conferenceListResponse.events);
                            //返回数量不足一页时不再加载更多
                            if (conferenceListResponse.events.size() < pageSize) {
                                loadMoreContainer.loadMoreFinish(false, false);
                            } else {
                                loadMoreContainer.loadMoreFinish(false, true);
                            }

                            // Stored only here, on success, so a failed request leaves the
                            // load-more guard looking at the last good page.
                            AcademicMeetingActivity.this.eventListResponse = conferenceListResponse;

                            conferenceAdapter.notifyDataSetChanged();
                            // A fresh load always requested page 0, so the next page is 1. A
                            // load-more advances by one. Trace: page 0 returns 25 rows, so
                            // pageIndex becomes 1; load-more returns 10, so pageIndex becomes 2,
                            // events holds 35 and paging ends.
                            AcademicMeetingActivity.this.pageIndex = loadMoreFlag == 0 ? 1 : AcademicMeetingActivity.this.pageIndex + 1;
                            return;
                        }
                    }
                }
                // Only a load-more needs its spinner stopped on failure. Passing true keeps paging
                // available, so the user can pull again for the same page.
                if (loadMoreFlag == 1) {
                    loadMoreContainer.loadMoreFinish(false, true);
                }

            }
        });
    }
    /**
     * Chooses between two row layouts by event type. View holders are kept in each row view's tag,
     * and the follow star on every row flips the local isFocusOn flag and sends the matching
     * follow or unfollow request.
     */
    public class ConferenceItemAdapter extends BaseAdapter {

        private Context context;
        /**
         * Replaced by the second constructor. With the first constructor the adapter keeps this
         * empty list, and getCount returns 0.
         */
        private List<LYHEventInfo> items = new ArrayList<>();
        private LayoutInflater inflater;

        public ConferenceItemAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        public ConferenceItemAdapter(List<LYHEventInfo> conferenceItems, Context context) {
            // Keeps the caller's list itself. Later changes to that list show up on the next
            // notifyDataSetChanged, and rebuilds of items here change the caller's list too.
            this.items = conferenceItems;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int i) {
            // Maps news items (type 1) to layout 0 and meetings (types 2 and 3) to layout 1. Other
            // types fall back to BaseAdapter's default view type of 0, so they use the news
            // layout.
            switch (items.get(i).eventType.intValue()) {
                //请求数据中的新闻会议类型
                case 1:
                    return 0;
                case 2:
                    return 1;
                case 3:
                    return 1;
                default:
                    return super.getItemViewType(i);
            }
        }

        //显示资讯布局类型数，分为会议与新闻类型
        @Override
        public int getViewTypeCount() {
            // Must cover every value getItemViewType returns, which here is 0 and 1. ListView
            // relies on this count to recycle each layout only into rows of the same type.
            return 2;
        }

        @Override
        public LYHEventInfo getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Uses the row position as the id, so ids are not stable across clears or reloads.
            return i;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {

            if (convertView == null) {
                switch (getItemViewType(position)) {
                    case 0:

                        // Inflating with a null parent makes ListView supply the row's layout
                        // params.
                        convertView = inflater.inflate(R.layout.item_news_conference, null);
                        convertView.setTag(new NewsConferenceViewHolder(convertView));
                        break;
                    case 1:
                        convertView = inflater.inflate(R.layout.item_conference, null);
                        convertView.setTag(new ViewHolder(convertView));
                        break;
                }
            } else {
                switch (getItemViewType(position)) {
                    case 0:

                        final NewsConferenceViewHolder holder = (NewsConferenceViewHolder) convertView.getTag();
                        ((NewsConferenceViewHolder) convertView.getTag()).bindView(getItem(position));
                        ((NewsConferenceViewHolder) convertView.getTag()).starImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The star acts only when AppConfig.versionCode is 1. Otherwise
                                // the click starts LoginActivity.
                                if (AppConfig.versionCode == 1) {
                                    ArrayList <LYHEventInfo> item =new ArrayList <>();
                                    // A signed-up entry whose first schedule has etStatus 2
                                    // ignores star clicks. This needs a non-empty schedules list.
                                    if (getItem(position).isSignUp.intValue()==1&&getItem(position).schedules.get(0).etStatus.intValue()==2){
                                        return;
                                    }

                                    if (getItem(position).isFocusOn.intValue() == 1) {
                                        Glide.with(context).load(R.drawable.ic_unfoucs).into(holder.starImage);
                                        // Action 5 is sent to unfollow. The icon and the local
                                        // flag change at once, without waiting for the server, and
                                        // a failure is reported only by a toast.
                                        LYHSignupRequest(getItem(position).eventId.intValue(), 5);
                                        for (int a=0;a<items.size();a++) {
                                            LYHEventInfo eventInfo = items.get(a);
                                            if (a==position){
                                                eventInfo.isFocusOn=0;

                                            }
                                            item.add(eventInfo);
                                        }
                                        // The copy holds the same objects in the same order, so
                                        // after clear and addAll the list matches its earlier
                                        // contents with only the flag at position changed. Because
                                        // items is the activity's events list, the change is
                                        // visible there too.
                                        items.clear();
                                       items.addAll(item);
                                        FunctionUtil.setBuriedData(AcademicMeetingActivity.this, 1, 1, "学术会议点击关注" + position, 4, "LYHMeetingEdit");
                                        conferenceAdapter.notifyDataSetChanged();
                                    } else {

                                        // Action 4 is sent to follow.
                                        LYHSignupRequest(getItem(position).eventId.intValue(), 4);
                                        Glide.with(context).load(R.drawable.ic_focus).into(holder.starImage);

                                        for (int a=0;a<items.size();a++) {
                                            LYHEventInfo eventInfo = items.get(a);
                                            if (a==position){
                                                eventInfo.isFocusOn=1;
                                            }
                                            item.add(eventInfo);
                                            FunctionUtil.setBuriedData(AcademicMeetingActivity.this, 1, 2, "学术会议点击取消关注" + position, 4, "LYHMeetingEdit");
                                        }
                                        items.clear();
                                        items.addAll(item);
                                        conferenceAdapter.notifyDataSetChanged();
                                    }


                                } else {
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    context.startActivity(intent);
                                }

                            }
                        });
                        break;
                    case 1:
                        // Same star behaviour as the news layout, but read through the meeting
                        // layout's holder.
                        final ViewHolder holderr = (ViewHolder) convertView.getTag();
                        ((ViewHolder) convertView.getTag()).bindData(getItem(position));

                        ((ViewHolder) convertView.getTag()).starImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (AppConfig.versionCode == 1) {

                                    ArrayList <LYHEventInfo> item =new ArrayList <>();
                                    if (getItem(position).isSignUp.intValue()==1&&getItem(position).schedules.get(0).etStatus.intValue()==2){
                                        return;
                                    }
                                    if (getItem(position).isFocusOn.intValue() == 1) {

                                        Glide.with(context).load(R.drawable.ic_unfoucs).into(holderr.starImage);
                                        LYHSignupRequest(getItem(position).eventId.intValue(), 5);
                                        for (int a=0;a<items.size();a++) {
                                            LYHEventInfo eventInfo = items.get(a);
                                            if (a==position){
                                                eventInfo.isFocusOn=0;

                                            }
                                            item.add(eventInfo);
                                        }
                                        items.clear();
                                        items.addAll(item);

                                        FunctionUtil.setBuriedData(AcademicMeetingActivity.this, 1, 1, "学术会议点击关注" + position, 4, "LYHMeetingEdit");

                                        conferenceAdapter.notifyDataSetChanged();

                                    } else {
                                        LYHSignupRequest(getItem(position).eventId.intValue(), 4);
                                        Glide.with(context).load(R.drawable.ic_focus).into(holderr.starImage);
                                        for (int a=0;a<items.size();a++) {
                                            LYHEventInfo eventInfo = items.get(a);
                                            if (a==position){
                                                eventInfo.isFocusOn=1;
                                            }
                                            item.add(eventInfo);
                                            FunctionUtil.setBuriedData(AcademicMeetingActivity.this, 1, 2, "学术会议点击取消关注" + position, 4, "LYHMeetingEdit");
                                        }
                                        items.clear();
                                        items.addAll(item);
                                        conferenceAdapter.notifyDataSetChanged();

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
            // Runs for both fresh and recycled rows, so a newly inflated row also gets its data
            // and star listener.
            switch (getItemViewType(position)) {
                case 0:
                    final NewsConferenceViewHolder holder = (NewsConferenceViewHolder) convertView.getTag();
                    ((NewsConferenceViewHolder) convertView.getTag()).bindView(getItem(position));
                    ((NewsConferenceViewHolder) convertView.getTag()).starImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (AppConfig.versionCode == 1) {
                                ArrayList <LYHEventInfo> item =new ArrayList <>();
                                // Same guard as above: a signed-up entry whose first schedule has
                                // etStatus 2 keeps its current state.
                                if (getItem(position).isSignUp.intValue()==1&&getItem(position).schedules.get(0).etStatus.intValue()==2){
                                    return;
                                }

                                if (getItem(position).isFocusOn.intValue() == 1) {
                                    Glide.with(context).load(R.drawable.ic_unfoucs).into(holder.starImage);
                                    // Unfollow path: the icon, the flag and the list are updated
                                    // locally before the request returns.
                                    LYHSignupRequest(getItem(position).eventId.intValue(), 5);
                                    for (int a=0;a<items.size();a++) {
                                        LYHEventInfo eventInfo = items.get(a);
                                        if (a==position){
                                            eventInfo.isFocusOn=0;

                                        }
                                        item.add(eventInfo);
                                    }
                                    items.clear();
                                    items.addAll(item);
                                    FunctionUtil.setBuriedData(AcademicMeetingActivity.this, 1, 1, "学术会议点击关注" + position, 4, "LYHMeetingEdit");
                                    conferenceAdapter.notifyDataSetChanged();
                                } else {

                                    // Follow path: action 4, with the follow icon loaded into the
                                    // same holder's star.
                                    LYHSignupRequest(getItem(position).eventId.intValue(), 4);
                                    Glide.with(context).load(R.drawable.ic_focus).into(holder.starImage);

                                    for (int a=0;a<items.size();a++) {
                                        LYHEventInfo eventInfo = items.get(a);
                                        if (a==position){
                                            eventInfo.isFocusOn=1;
                                        }
                                        item.add(eventInfo);
                                        FunctionUtil.setBuriedData(AcademicMeetingActivity.this, 1, 2, "学术会议点击取消关注" + position, 4, "LYHMeetingEdit");
                                    }
                                    items.clear();
                                    items.addAll(item);
                                    conferenceAdapter.notifyDataSetChanged();
                                }


                            } else {
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                            }

                        }
                    });
                    break;
                case 1:
                    final ViewHolder holderr = (ViewHolder) convertView.getTag();
                    ((ViewHolder) convertView.getTag()).bindData(getItem(position));

                    ((ViewHolder) convertView.getTag()).starImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (AppConfig.versionCode == 1) {

                                ArrayList <LYHEventInfo> item =new ArrayList <>();
                                if (getItem(position).isSignUp.intValue()==1&&getItem(position).schedules.get(0).etStatus.intValue()==2){
                                    return;
                                }
                                // On the meeting layout, a flag of 1 means the user currently
                                // follows the entry, so this click unfollows with action 5.
                                if (getItem(position).isFocusOn.intValue() == 1) {

                                    Glide.with(context).load(R.drawable.ic_unfoucs).into(holderr.starImage);
                                    LYHSignupRequest(getItem(position).eventId.intValue(), 5);
                                    for (int a=0;a<items.size();a++) {
                                        LYHEventInfo eventInfo = items.get(a);
                                        if (a==position){
                                            eventInfo.isFocusOn=0;

                                        }
                                        item.add(eventInfo);
                                    }
                                    items.clear();
                                    items.addAll(item);

                                    FunctionUtil.setBuriedData(AcademicMeetingActivity.this, 1, 1, "学术会议点击关注" + position, 4, "LYHMeetingEdit");

                                    conferenceAdapter.notifyDataSetChanged();

                                } else {
                                    // Otherwise this click follows with action 4, and the flag at
                                    // position becomes 1.
                                    LYHSignupRequest(getItem(position).eventId.intValue(), 4);
                                    Glide.with(context).load(R.drawable.ic_focus).into(holderr.starImage);
                                    for (int a=0;a<items.size();a++) {
                                        LYHEventInfo eventInfo = items.get(a);
                                        if (a==position){
                                            eventInfo.isFocusOn=1;
                                        }
                                        item.add(eventInfo);
                                        FunctionUtil.setBuriedData(AcademicMeetingActivity.this, 1, 2, "学术会议点击取消关注" + position, 4, "LYHMeetingEdit");
                                    }
                                    items.clear();
                                    items.addAll(item);
                                    conferenceAdapter.notifyDataSetChanged();

                                }

                            } else {
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                            }

                        }
                    });
                    break;
            }
            return convertView;
        }

        /**
         * Posts the follow action for one event as JSON to AppConfig.requestUrl plus the request's
         * path. Callers pass 4 to follow and 5 to unfollow. The success toast depends on that
         * value, and any other value gives no toast.
         */
        public void LYHSignupRequest(int eventId, int actionType) {
            LYHSignupRequest request = new LYHSignupRequest();
            request.head = FunctionUtil.getRequestHead(context);
            request.eventId = eventId;
            request.actionType = actionType;

            LogUtils.d("LYHSignupRequest", JSON.toJSONString(request));

            OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                    .url(AppConfig.requestUrl + request.path).content(JSON.toJSONString(request)).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A transport failure only shows a toast. The local flag and icon already
                    // changed by the click stay as they are.
                    Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    LYHSignupResponse resp = JSON.parseObject(response, LYHSignupResponse.class);
                    if (resp.responseStatus.ack.intValue() == 0) {
                        if(actionType==4) {
                            Toast.makeText(context.getApplicationContext(), "关注成功", Toast.LENGTH_SHORT).show();
                        }else if (actionType==5){
                            Toast.makeText(context.getApplicationContext(), "取消关注成功", Toast.LENGTH_SHORT).show();

                        }
                    }else if (resp.responseStatus.ack.intValue()==1&&resp.responseStatus.errorcode.intValue()==12){
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }

                }
            });
        }

        /**
         * Caches the views of the meeting row layout, item_conference, so a recycled row is
         * rebound without repeating the lookups.
         */
        protected class ViewHolder {
            private FrameLayout frameLayout;
            private RelativeLayout rootLayout;
            private TextView extraText;
            private LinearLayout bottomLayout;
            private TextView subtitleText;
            private TextView countText;
            private CheckableLinearLayout container;
            private ImageView image;
            private TextView titleText;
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

            public ViewHolder(View layout) {
                container = (CheckableLinearLayout) layout.findViewById(R.id.container);
                image = (ImageView) layout.findViewById(R.id.imageview);
                titleText = (TextView) layout.findViewById(R.id.item_title);
                timeLayout = (LinearLayout) layout.findViewById(R.id.ll_time);
                dateText = (TextView) layout.findViewById(R.id.tv_date);
                timeText = (TextView) layout.findViewById(R.id.tv_time);
                locationText = (TextView) layout.findViewById(R.id.tv_location);
                applyLayout = (LinearLayout) layout.findViewById(R.id.ll_apply);
                kindText = (TextView) layout.findViewById(R.id.tv_kind);
                applyText = (TextView) layout.findViewById(R.id.tv_apply);
                starNumText = (TextView) layout.findViewById(R.id.tv_star_num);
                signNumText = (TextView) layout.findViewById(R.id.tv_sign_num);
                starImage = (ImageView) layout.findViewById(R.id.im_star);
            }

            /**
             * Fills a meeting row. It reads schedules.get(0) for the dates, and isFocusOn and
             * isSignUp through intValue, so every item needs at least one schedule and both flags
             * set.
             */
            public void bindData(final LYHEventInfo conferenceItem) {
                // Without a picture URL the error image is loaded directly. Both paths use the
                // same 90x120 dp size.
                if (conferenceItem.picurl != null) {
                    Glide.with(getApplicationContext()).load(conferenceItem.picurl)
                            .override(DisplayUtils.dpToPx(90), DisplayUtils.dpToPx(120))
                            .error(R.drawable.default_error)
                            .into(image);
                } else {
                    Glide.with(getApplicationContext())
                            .load(R.drawable.default_error)
                            .override(DisplayUtils.dpToPx(90), DisplayUtils.dpToPx(120))
                            .into(image);
                }
                titleText.setText("" + conferenceItem.title);
                // The first schedule's start and end timestamps are formatted as yyyy.MM.dd and
                // joined by a tilde, after two leading spaces.
                timeText.setText("  " + StringUtils.timeStamp2Date(conferenceItem.schedules.get(0).startTime + "",
                        "yyyy.MM.dd") + "～" + StringUtils.timeStamp2Date(conferenceItem.schedules.get(0).endTime + "",
                        "yyyy.MM.dd"));
                // An empty address sets the text explicitly, so a recycled row does not keep the
                // previous row's address.
                if (StringUtils.isEmpty(conferenceItem.address)) {
                    locationText.setText("");
                } else {
                    locationText.setText("" + conferenceItem.address);
                }
                String kind = "";
                if (conferenceItem.isFocusOn.intValue()==1) {
                    kind += "已关注  ";
                } else {
                    kind += "未关注  ";
                }
                // Both branches set the text and its colour, because a recycled view would
                // otherwise keep the red colour of an earlier signed-up row.
                if (conferenceItem.isSignUp.intValue()==1) {
                    kind += "已报名";
                    applyText.setText("已报名");
                    applyText.setTextColor(getResources().getColor(R.color.text_red));
                } else {
                    applyText.setTextColor(getResources().getColor(R.color.text_color_normal));
                    applyText.setText("报名时间:  " + StringUtils.timeStamp2Date(conferenceItem.schedules.get(0).startTime + "",
                            "yyyy.MM.dd") + "～" + StringUtils.timeStamp2Date(conferenceItem.schedules.get(0).endTime + "",
                            "yyyy.MM.dd"));
                }
                signNumText.setText(conferenceItem.signUPAmount + "");
                starNumText.setText(conferenceItem.focusOnAmount + "");
                // When followed, ic_unfoucs is shown. If the entry is also signed up and the first
                // schedule's etStatus is not 3, glide_drawable is loaded over it. When not
                // followed, ic_focus is shown.
                if (conferenceItem.isFocusOn.intValue()==1) {
                    Glide.with(context).load(R.drawable.ic_unfoucs).into(starImage);
                    if (conferenceItem.isSignUp.intValue()==1&&conferenceItem.schedules.get(0).etStatus.intValue()!=3){
                        Glide.with(context).load(R.drawable.glide_drawable).into(starImage);
                    }
                } else {
                    Glide.with(context).load(R.drawable.ic_focus).into(starImage);
                }
            }
        }
        /**
         * Caches the views of the news row layout, item_news_conference. Its star is driven by the
         * same follow flags as meeting rows.
         */
        protected class NewsConferenceViewHolder {
            private CheckableLinearLayout container;
            private ImageView image;
            private TextView titleText;
            private LinearLayout timeLayout;
            private TextView dateText;
            private TextView timeText;
            private TextView sourceText;
            private TextView locationText;
            private LinearLayout starLayout;
            private TextView statusText;
            private ImageView starImage;

            public NewsConferenceViewHolder(View layout) {
                container = (CheckableLinearLayout) layout.findViewById(R.id.container);
                image = (ImageView) layout.findViewById(R.id.imageview);
                titleText = (TextView) layout.findViewById(R.id.item_title);
                timeLayout = (LinearLayout) layout.findViewById(R.id.ll_time);
                dateText = (TextView) layout.findViewById(R.id.tv_date);
                timeText = (TextView) layout.findViewById(R.id.tv_time);
                sourceText = (TextView) layout.findViewById(R.id.collect_from);
                locationText = (TextView) layout.findViewById(R.id.tv_location);
                starLayout = (LinearLayout) layout.findViewById(R.id.ll_star);
                statusText = (TextView) layout.findViewById(R.id.tv_status);
                starImage = (ImageView) layout.findViewById(R.id.im_star);

            }

            /**
             * Fills a news row. Like bindData, it needs at least one schedule and non-null follow
             * and sign-up flags. Dates here use yyyy-MM-dd, and the status text shows the follow
             * count.
             */
            public void bindView(final LYHEventInfo newsConferenceItem) {
                if (newsConferenceItem.picurl != null) {
                    Glide.with(getApplicationContext()).load(newsConferenceItem.picurl)
                            .override(DisplayUtils.dpToPx(90), DisplayUtils.dpToPx(120))
                            .error(R.drawable.default_error)
                            .into(image);
                } else {
                    Glide.with(getApplicationContext())
                            .load(R.drawable.default_error)
                            .override(DisplayUtils.dpToPx(90), DisplayUtils.dpToPx(120))
                            .into(image);
                }
                titleText.setText("" + newsConferenceItem.title);
                timeText.setText("  " + StringUtils.timeStamp2Date(newsConferenceItem.schedules.get(0).startTime + "",
                        "yyyy-MM-dd") + "～" + StringUtils.timeStamp2Date(newsConferenceItem.schedules.get(0).endTime + "",
                        "yyyy-MM-dd"));


                if (StringUtils.isEmpty(newsConferenceItem.address)) {
                    locationText.setText("");
                } else {
                    locationText.setText("" + newsConferenceItem.address);
                }
                statusText.setText(newsConferenceItem.focusOnAmount + "");

                // Uses the same icon rule as meeting rows: ic_unfoucs when followed, replaced by
                // glide_drawable when signed up and the first schedule's etStatus is not 3, and
                // ic_focus otherwise.
                if (newsConferenceItem.isFocusOn.intValue()==1) {
                    Glide.with(getApplicationContext()).load(R.drawable.ic_unfoucs).into(starImage);
                    if (newsConferenceItem.isSignUp.intValue() ==1&&newsConferenceItem.schedules.get(0).etStatus.intValue()!=3){
                        Glide.with(getApplicationContext()).load(R.drawable.glide_drawable).into(starImage);
                    }
                } else {
                    Glide.with(getApplicationContext()).load(R.drawable.ic_focus).into(starImage);
                }
            }
        }
    }

    /**
     * Resolves a news-type event to its document. It builds a document-list request for the event,
     * asking for the first page of 20 with the given start time and a single filter group with id
     * 1 that holds one default filter item. postDocumentListRequest then opens the first document
     * found.
     */
    private void openEventDocument(int eventId, long startTime) {
        List<LYHFilterGroup> filters = new ArrayList<>();
        List<LYHFilterItem> items = new ArrayList<>();
        LYHSortRequestInfo sort = new LYHSortRequestInfo();
        sort.pageSize = 20;
        sort.pageIdx = 0;
        sort.startTime = startTime;
        // The group carries one filter item created with its default field values.
        items.add(new LYHFilterItem());

        LYHFilterGroup filterGroup = new LYHFilterGroup();
        filterGroup.items = items;
        filterGroup.filterGroupId = 1;
        filters.add(filterGroup);

        LYHGetDocumentListRequest getDocumentListRequest = new LYHGetDocumentListRequest();
        getDocumentListRequest.head = FunctionUtil.getHead(AcademicMeetingActivity.this);
        getDocumentListRequest.filters = filters;
        getDocumentListRequest.eventId = eventId;
        getDocumentListRequest.sort = sort;

        postDocumentListRequest(getDocumentListRequest);

        LogUtils.d("LYHDocumentListRequest", JSON.toJSONString(getDocumentListRequest));
    }

    /**
     * On a successful ack 0 response, the response is stored and NewsDetailActivity opens with the
     * docId of the first document of the first group. If there are no groups or documents, or the
     * request fails, nothing happens on screen.
     */
    private void postDocumentListRequest(LYHGetDocumentListRequest req) {
        HttpsRequestUtils.postJson(this, req, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String response, JSONObject json) {
                if (status == 0) {
                    LogUtils.d("GetDocumentListRespone", response);


                    new GsonParser<LYHGetDocumentListResponse>(LYHGetDocumentListResponse.class);
                    LYHGetDocumentListResponse documentListResponse = JSON.parseObject(response, LYHGetDocumentListResponse.class);

                    if (documentListResponse != null) {
                        if (documentListResponse.responseStatus.ack.intValue() == 0) {

                            AcademicMeetingActivity.this.documentListResponse = documentListResponse;

                            // Each step is checked in order so that an empty group list or an
                            // empty document list skips opening, rather than indexing past the
                            // end.
                            if (AcademicMeetingActivity.this.documentListResponse != null &&
                                    AcademicMeetingActivity.this.documentListResponse.docGroups.size() > 0 &&
                                    AcademicMeetingActivity.this.documentListResponse.docGroups.get(0) != null &&
                                    AcademicMeetingActivity.this.documentListResponse.docGroups.get(0).documents != null &&
                                    AcademicMeetingActivity.this.documentListResponse.docGroups.get(0).documents.size() >= 1) {
                                int docId = AcademicMeetingActivity.this.documentListResponse.docGroups.get(0).documents.get(0).docId.intValue();

                                Intent intent = new Intent(AcademicMeetingActivity.this, NewsDetailActivity.class);
                                intent.putExtra("docId", docId);
                                AcademicMeetingActivity.this.startActivity(intent);
                            }
                        } else if (12 == documentListResponse.responseStatus.errorcode.intValue() &&
                                documentListResponse.responseStatus.ack.intValue() == 0) {
                        }
                    }
                }
            }
        });
    }
    /**
     * Requests static data with dataforId 12 and AppConfig.version, and turns every returned item
     * into a channel. Each item's vint becomes the id and its vstr the name. The channels are
     * appended after the fixed all-channels entry, then the preselected channel is selected if one
     * was passed in.
     */
    private void loadChannels() {
        LYHDataForItem type = new LYHDataForItem();
        type.dataforId = 12;
        type.version = AppConfig.version;

        List<LYHDataForItem> types = new ArrayList<>();
        types.add(type);

        LYHGetStaticDataRequest channelRequest = new LYHGetStaticDataRequest();
        channelRequest.head = FunctionUtil.getHead(AcademicMeetingActivity.this);
        channelRequest.dataforItems = types;

        LogUtils.d("getAllChannel", JSON.toJSONString(channelRequest));

        HttpsRequestUtils.postJson(this, channelRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String response, JSONObject json) {
                if (status == 0) {
                    LYHGetStaticDataResponse channelRespnose = JSON.parseObject(response, LYHGetStaticDataResponse.class);

                    if (channelRespnose != null) {
                        if (channelRespnose.responseStatus.ack.intValue() == 0) {

                            List<LYHStaticData> channelsData = channelRespnose.datas;
                            List<LYHChannelType> newChannels = new ArrayList<>();
                            for (LYHStaticData data : channelsData ) {
                                for (int i = 0; i < data.items.size(); i++) {
                                    LYHChannelType channel = new LYHChannelType();
                                    channel.channelId = data.items.get(i).vint;
                                    channel.channelName = data.items.get(i).vstr;
                                    // The order is the item's index within its own data group. For
                                    // example, items from two groups get 0, 1, 0, 1 rather than a
                                    // running count.
                                    channel.order = i;
                                    newChannels.add(channel);
                                }
                            }

                            // Both lists get the new channels in the same order, which keeps
                            // channelTypes and channelNames index-aligned for the spinner and the
                            // grid popup.
                            channelTypes.addAll(newChannels);

                            for (int i = 0; i < newChannels.size(); i++) {
                                channelNames.add(newChannels.get(i).channelName);
                            }

                            channelAdapter.notifyDataSetChanged();
                            // Matches on channel id, not on spinner position. When an id matches,
                            // setSelection triggers onItemSelected, which reloads that channel. If
                            // several channels share the id, the last match wins.
                            for (int i = 0; i < channelTypes.size(); i++) {
                                if (initialPosition==0) break;
                                if (channelTypes.get(i).channelId.intValue()==initialPosition){
                                    channelSpinner.setSelection(i);

                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private RecyclerView channelRecycler;
    private PopupWindow channelPopup;
    private ImageView typeArrow;
    /**
     * Builds a new four-column grid popup of channelNames on each call and shows it below the type
     * label. A tap is routed to onGridItemClick, which closes the popup.
     */
    public void showPop() {
        View view = getLayoutInflater().inflate(R.layout.pop_grid, null);
       channelRecycler=(RecyclerView)view.findViewById(R.id.rv_types);
       GridLayoutManager manager=new GridLayoutManager(this,4);
        channelRecycler.setLayoutManager(manager);
        GridIndexAdapter indexAdapter=new GridIndexAdapter(this,channelNames);
        channelRecycler.setAdapter(indexAdapter);
        indexAdapter.setListner(this);
        channelPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        channelPopup.setOutsideTouchable(true);

        channelPopup.setFocusable(true);


        // A background drawable is set together with outside-touchable and focusable, so touches
        // outside the popup close it.
        channelPopup.setBackgroundDrawable(new BitmapDrawable());
        channelPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        channelPopup.showAsDropDown(this.findViewById(R.id.tv_type));

    }

    @Override
    public void onGridItemClick(int position) {
        typeText.setText(channelTypes.get(position).channelName);
        pageIndex=0;

        FunctionUtil.setBuriedData(AcademicMeetingActivity.this, 1, 1, "学术会议点击Item" + position, 4, "AcademicMeetingActivity");

        // The grid position indexes channelTypes because the grid was built from channelNames,
        // which keeps the same order.
        channelId = channelTypes.get(position).channelId.intValue();
        events.clear();
        conferenceAdapter.notifyDataSetChanged();
        getEventListHead(pageIndex,channelId,0);
        // The null and showing checks let this method run even if the popup was never created or
        // was already closed.
        if (channelPopup != null && channelPopup.isShowing()) {
            channelPopup.dismiss();
        }
    }
}
