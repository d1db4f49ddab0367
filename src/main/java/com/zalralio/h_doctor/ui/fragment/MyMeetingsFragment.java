/*
 * Shows a paged list of events in a pull-to-refresh ListView and opens an event's detail screen
 * when a row is tapped. onCreate asks for page 0 before any view exists. Each successful reply is
 * merged into the fragment-owned events list, which the adapter made in onViewCreated reads, and
 * pageIndex advances so load-more asks for the next page. Load-more stops asking once the last
 * reply held fewer than pageSize events, while pull-to-refresh only closes its header after a
 * delay. A separate document-list request opens the first document of the first group returned,
 * and the adapter can post follow or unfollow requests for an event.
 */
package com.zalralio.h_doctor.ui.fragment;

import com.zalralio.h_doctor.util.DateUtil;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.loadmore.LoadMoreContainer;
import com.zalralio.h_doctor.loadmore.LoadMoreHandler;
import com.zalralio.h_doctor.loadmore.LoadMoreListViewContainer;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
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
import com.zalralio.h_doctor.ui.ConferenceDetailTabActivity;
import com.zalralio.h_doctor.ui.NewsDetailActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;

import org.json.JSONObject;

@Deprecated
public class MyMeetingsFragment extends BaseFragment {

    private ListView listView;
    /**
     * Must equal the filter.pageSize sent by getEventListHead: the load-more handler treats a
     * reply shorter than this as the last page.
     */
    private int pageSize = 25;//一次只加载多少条;
    /**
     * Starts at 0 and counts successful event-list replies, so it is both the next page to ask for
     * and the flag that the next reply replaces the list.
     */
    private int pageIndex;

    private EventListAdapter adapter;
    /**
     * Owned by the fragment and handed to the adapter by reference, so merging replies here and
     * calling notifyDataSetChanged is enough to redraw the rows.
     */
    private ArrayList<LYHEventInfo> events = new ArrayList<LYHEventInfo>();
    /**
     * Null until onViewCreated runs; requestEventList checks it because the first reply can arrive
     * earlier.
     */
    LoadMoreListViewContainer loadMoreContainer;
    private PtrFrameLayout ptrFrame;

    //参数
    private static final int defaultActionType = 2;

    /**
     * Latest successful event-list reply; the load-more handler reads its event count to decide
     * whether another page exists.
     */
    private LYHEventListResponse lastResponse;
    private LYHEventListResponse eventListResponse;
    private ImageView imageView;
    /**
     * Keeps the last document-list reply whose ack was 0.
     */
    private LYHGetDocumentListResponse documentListResponse;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Page 0 with action 0, so the reply clears the list before adding; it is sent from
        // onCreate, before the list view or adapter exists.
        getEventListHead(0, 0);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_meetings, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        listView = view.findViewById(R.id.listview);

        // events is the fragment's own, so a view made again shows the pages already loaded.
        adapter = new EventListAdapter(events, getActivity());
        listView.setAdapter(adapter);

        ptrFrame = (PtrFrameLayout) view.findViewById(R.id.load_more_list_view_ptr_frame);
        // Keeps the refresh header visible for at least 1000 ms.
        ptrFrame.setLoadingMinTime(1000);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh may start only when the list itself can't scroll up any further.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // No request is sent here; the header simply closes 1800 ms after the pull begins
                // and the analytics call is made.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrFrame.refreshComplete();
                        AppNavigator.setBuriedData(getActivity(), 1, 2, "我的会议上拉加载", 6, "AcademicMeetingActivity");
                    }
                }, 1800);
            }
        });

        loadMoreContainer = (LoadMoreListViewContainer) view.findViewById(R.id.load_more_list_view_container);
        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(final LoadMoreContainer loadMoreContainer) {
                // Defers the check by one pass of the calling thread's looper, so it runs after
                // the onLoadMore callback has returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing has loaded yet, so there is no page count to go on.
                        if (lastResponse == null) {
                            return;
                        }
                        // A short last page means the server has no more, e.g. 12 events against a
                        // pageSize of 25 ends paging.
                        if (lastResponse.events.size() < pageSize) {
                            return;
                        }
                        AppNavigator.setBuriedData(getActivity(), 1, 1, "我的会议下拉刷新", 6, "AcademicMeetingActivity");
                        // Action 1 appends. For example, after one full page pageIndex is 1, so
                        // page 1 is asked for and added under the first 25 rows.
                        getEventListHead(pageIndex, 1);
                    }
                }, 0);
            }
        });

        //点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(view.getContext(), ConferenceDetailTabActivity.class);
                // The extra is the event id as a string, e.g. eventId 42 is sent as "42".
                intent.putExtra("id", "" + events.get(position).eventId.intValue());
                startActivity(intent);
                // Reports the tapped row to the SensorsData auto-track helper after the screen is
                // started.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

    }

    /**
     * Sends the request and merges the reply into events. Only a reply with code 0 and ack 0
     * changes the list or pageIndex; a failed or refused one only ends the running load-more.
     */
    private void requestEventList(LYHEventListRequest request, final int actionType) {
        HttpsRequestUtils.postJson(getActivity(), request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String jsonString, JSONObject jsonObject) {
                if (code == 0) {//如果成功
                    GsonParser<LYHEventListResponse> parser = new GsonParser(LYHEventListResponse.class);
                    // fastjson does the parsing. A reply that parses to null returns here, before
                    // the fallback at the end, so it leaves the load-more state as it was.
                    LYHEventListResponse lYHResponse = JSON.parseObject(jsonString, LYHEventListResponse.class);
                    if (lYHResponse == null) {
                        return;
                    }
                    if (lYHResponse.responseStatus.ack.intValue() == 0) {
                        //第一次加载或 actionType 为 0 时需要清空一下
                        if (pageIndex == 0 || actionType == 0) {
                            events.clear();
                        }
                        events.addAll(lYHResponse.events);
                        if (loadMoreContainer == null) {
                            // The first reply may come before onViewCreated made the container and
                            // adapter; the view made later starts from the list as it is then.
                        } else if (lYHResponse.events.size() < pageSize) {
                            // The second argument follows the same pageSize test the load-more
                            // handler applies to lastResponse.
                            loadMoreContainer.loadMoreFinish(false, false);
                        } else {
                            loadMoreContainer.loadMoreFinish(false, true);
                        }
                        lastResponse = lYHResponse;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // Advanced only after a reply has been merged, so a failed page is asked
                        // for again with the same index.
                        pageIndex++;
                        return;
                    }

                }
                // A failed or refused page ends the running load, so scrolling asks for it again.
                if (loadMoreContainer != null) {
                    loadMoreContainer.loadMoreFinish(false, true);
                }
            }
        });
    }

    private void requestDocumentList(LYHGetDocumentListRequest request) {
        HttpsRequestUtils.postJson(getActivity(), request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String jsonString, JSONObject jsonObject) {
                if (code == 0) {
                    LogUtils.d("GetDocumentListRespone", jsonString);
                    GsonParser<LYHGetDocumentListResponse> parser = new GsonParser(LYHGetDocumentListResponse.class);
                    LYHGetDocumentListResponse documentResponse = JSON.parseObject(jsonString, LYHGetDocumentListResponse.class);
                    // Only a reply with ack 0 is kept and acted on.
                    if (documentResponse != null && documentResponse.responseStatus.ack.intValue() == 0) {
                        documentListResponse = documentResponse;
                        if (documentListResponse != null && documentListResponse.docGroups.get(0) != null) {
                            // An empty or missing first group ends here without opening anything.
                            if (documentListResponse.docGroups.get(0).documents == null
                                    || documentListResponse.docGroups.get(0).documents.size() < 1) {
                                return;
                            }
                            //打开第一篇文章
                            int docId = documentListResponse.docGroups.get(0).documents.get(0).docId.intValue();
                            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                            // Put as an int extra, unlike the string id the list click passes to
                            // the conference screen.
                            intent.putExtra("docId", docId);
                            startActivity(intent);
                        }
                    } else if (12 == documentResponse.responseStatus.errorcode.intValue()) {
                        documentResponse.responseStatus.ack.intValue();
                    }
                }
            }
        });
    }

    /**
     * Builds a request for one page of 20 documents for the given event, starting from startTime,
     * with a single filter group (id 1) that holds one default filter item.
     */
    private void getDocumentList(int eventId, long startTime) {
        List<LYHFilterGroup> filterGroups = new ArrayList<>();
        List<LYHFilterItem> filterItems = new ArrayList<>();
        LYHSortRequestInfo sort = new LYHSortRequestInfo();
        sort.pageSize = 20;
        sort.pageIdx = 0;
        sort.startTime = startTime;
        filterItems.add(new LYHFilterItem());
        LYHFilterGroup group = new LYHFilterGroup();
        group.items = filterItems;
        group.filterGroupId = 1;
        filterGroups.add(group);
        LYHGetDocumentListRequest request = new LYHGetDocumentListRequest();
        request.head = AppNavigator.getHead(getActivity());
        request.filters = filterGroups;
        request.eventId = eventId;
        request.sort = sort;
        requestDocumentList(request);
        // The request is logged after it has been handed to requestDocumentList.
        LogUtils.d("LYHDocumentListRequest", JSON.toJSONString(request));
    }

    /**
     * page is the page index sent to the server; action only steers the merge in requestEventList,
     * where 0 clears the list and other values append unless pageIndex is still 0.
     */
    public void getEventListHead(int page, int action) {
        LYHEventListRequest request = new LYHEventListRequest();
        request.head = AppNavigator.getRequestHead(getActivity());
        LYHEventFilter filter = new LYHEventFilter();
        // Written as a literal; it has to stay equal to the pageSize field for the end-of-list
        // test to hold.
        filter.pageSize = 25;
        filter.pageIdx = page;
        request.filter = filter;
        // The same value as defaultActionType, sent for every page whatever the action argument
        // is.
        request.actionType = 2;

        // Replaces the head set from getRequestHead above, so only getHead's value is sent.
        request.head = AppNavigator.getHead(getActivity());

        requestEventList(request, action);
    }

    /*
     适配器
     */
    public class EventListAdapter extends BaseAdapter {
        private Context context;
        /**
         * Replaced by the list given to the two-argument constructor; the one-argument constructor
         * keeps this empty list, so getCount returns 0.
         */
        private List<LYHEventInfo> events = new ArrayList<LYHEventInfo>();
        private LayoutInflater inflater;

        public EventListAdapter(Context context) {
            super();
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Posts a follow (actionType 4) or unfollow (actionType 5) request for eventid straight
         * through OkHttpUtils to AppConfig.requestUrl plus the request's path. The head comes from
         * getRequestHead, not getHead.
         */
        public void LYHSignupRequest(int eventid, final int actionType) {
            LYHSignupRequest request = new LYHSignupRequest();
            request.head = AppNavigator.getRequestHead(context);
            //4新增关注，   5删除关注
            request.eventId = eventid;
            request.actionType = actionType;
            LogUtils.d("LYHSignupRequest", JSON.toJSONString(request));
            OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                    .url(AppConfig.requestUrl + request.path)
                    .content(JSON.toJSONString(request))
                    .build().execute(new StringCallback() {

                @Override
                public void onError(okhttp3.Call call, Exception e, int id) {
                    // The fragment may be detached by the time the callback runs, so the toast is
                    // shown only while an activity exists.
                    if (MyMeetingsFragment.this.getActivity() != null) {
                        Toast.makeText(MyMeetingsFragment.this.getActivity().getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    LYHSignupResponse lyhSignupResponse = JSON.parseObject(response, LYHSignupResponse.class);
                    // On ack 0 only action types 4 and 5 show a toast; any other type succeeds
                    // silently.
                    if (lyhSignupResponse.responseStatus.ack.intValue() == 0) {
                        if (actionType == 4) {
                            Toast.makeText(context.getApplicationContext(), "关注成功", Toast.LENGTH_SHORT).show();
                        } else if (actionType == 5) {
                            Toast.makeText(context.getApplicationContext(), "取消关注成功", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // ack 1 with errorcode 12 is announced on the default EventBus as a
                        // SilenceLoginEvent; other failures show nothing.
                        if (lyhSignupResponse.responseStatus.ack.intValue() == 1 && lyhSignupResponse.responseStatus.errorcode.intValue() == 12) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            });
        }

        /**
         * Keeps the caller's list itself, which lets the fragment's later changes show up after
         * notifyDataSetChanged.
         */
        public EventListAdapter(List<LYHEventInfo> eventList, Context context) {
            super();
            this.events = eventList;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return events.size();
        }

        @Override
        public LYHEventInfo getItem(int position) {
            return events.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, so the id the click listener receives equals the position.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            // A new row inflates item_special_topic and caches its views in a ViewHolder tag; a
            // recycled row reuses that holder, so every field below must be set again for each
            // position.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_special_topic, null);
                holder.picture = view.findViewById(R.id.im_pic);
                holder.title = view.findViewById(R.id.tv_title);
                holder.type = view.findViewById(R.id.tv_type);
                holder.time = view.findViewById(R.id.tv_time);
                holder.readCount = view.findViewById(R.id.tv_read_num);//阅读量
                holder.commentCount = view.findViewById(R.id.tv_comment_num);
                holder.tag1 = view.findViewById(R.id.tv_tag1);
                holder.tag2 = view.findViewById(R.id.tv_tag2);
                holder.recommend = view.findViewById(R.id.tv_recommend);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            // tv_type is checked for null, so a layout without it still binds.
            if (holder.type != null) {
                holder.type.setText("会议");
            }
            // Read from the fragment's list, which the two-argument constructor makes the same
            // list that getCount counts.
            LYHEventInfo event = MyMeetingsFragment.this.events.get(position);
            if (event.picurl != null && event.picurl.length() > 10) {
                Glide.with(parent.getContext()).load(event.picurl).into(holder.picture);
            } else {
                Glide.with(parent.getContext()).load(event.picurl).into(holder.picture);
            }
            //标题
            holder.title.setText(event.title + "");
            //阅读量，评论量
            holder.readCount.setText("阅" + event.readCount.intValue());
            holder.commentCount.setText("评" + event.commentCount.intValue());
            //主题标签 标签1
            if (event.channelList.size() > 0 && !StringUtils.isEmpty(event.channelList.get(0).name))
            {
                // Shows the first channel's name as tag1 and hides the tag when there are no
                // channels or the name is empty.
                holder.tag1.setText(event.channelList.get(0).name);
                holder.tag1.setVisibility(View.VISIBLE);
            } else
            {
                holder.tag1.setText("");
                holder.tag1.setVisibility(View.GONE);
            }
            if (event.channelList.size() > 0 && !StringUtils.isEmpty(event.channelList.get(0).name)) {
                holder.tag1.setText(event.channelList.get(0).name);
                holder.tag1.setVisibility(View.VISIBLE);
            } else {
                holder.tag1.setText("");
                holder.tag1.setVisibility(View.GONE);
            }
            //发表时间，推荐文字等
            String startTime1 = DateUtil.translateDate(event.updateTime * 1000L);
            // updateTime is in seconds; the 1000L factor turns it into milliseconds in long
            // arithmetic, e.g. 90 becomes 90000.
            holder.time.setText(startTime1 + "");
            //推荐
            if (event.isTop.intValue() == 1) {
                holder.recommend.setVisibility(View.VISIBLE);
                holder.recommend.setText("推荐");
                holder.recommend.setTextColor(Color.WHITE);
                holder.recommend.setBackgroundColor(Color.parseColor("#fb4444"));
            } else {
                holder.recommend.setVisibility(View.GONE);
                holder.recommend.setText("");
                holder.recommend.setTextColor(Color.WHITE);
                holder.recommend.setBackgroundColor(Color.parseColor("#fb4444"));
            }
            // 推荐标签始终隐藏
            holder.recommend.setVisibility(View.GONE);
            return view;
        }

        protected class ViewHolder {
            TextView title;//标题
            ImageView picture;
            TextView type;//文章类型
            TextView time;//该条目发表时间
            TextView readCount;//阅读量
            TextView commentCount; //评论数
            TextView tag1;//主题标签1
            TextView tag2;
            TextView recommend;//推荐
        }

        /**
         * 实现方法getViewTypeCount和getItemViewType,是为了重用不同类型的视图
         */
        @Override
        public int getViewTypeCount() {
            // Every row uses one layout, so any recycled view fits any position.
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            // BaseAdapter returns 0 here, the single type declared above.
            return super.getItemViewType(position);
        }
    }

}
