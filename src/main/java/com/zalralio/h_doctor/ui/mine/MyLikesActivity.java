/*
 * Shows the likes the user has received, loaded 30 at a time into a ListView whose container loads
 * more automatically. onCreate reads a stored query time from preferences and sends the first
 * request, while initView sets up the list, the adapter and an EventBus event. myMessageRequest
 * posts pageIndex, page size 30 and queryTime with actionType 1, appends the comments of the first
 * returned group and tells the load-more container whether more may follow. Clicking a row opens
 * the news detail for the first item of that comment.
 */
package com.zalralio.h_doctor.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.ItemLikeAdapter;
import com.zalralio.h_doctor.bean.MyMessageEvent;
import com.zalralio.h_doctor.loadmore.LoadMoreContainer;
import com.zalralio.h_doctor.loadmore.LoadMoreHandler;
import com.zalralio.h_doctor.loadmore.LoadMoreListViewContainer;
import com.zalralio.h_doctor.models.LYHCommentInfo;
import com.zalralio.h_doctor.models.LYHMyMessageFilter;
import com.zalralio.h_doctor.models.LYHMyMessageRequest;
import com.zalralio.h_doctor.models.LYHMyMessageResponse;
import com.zalralio.h_doctor.ui.NewsDetailActivity;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 收到的点赞页面
 */
public class MyLikesActivity extends SimpleBaseActivity {
    /**
     * Wraps the ListView; loadMoreFinish is called with different flag pairs for a full page, a
     * short page and an empty result.
     */
    private LoadMoreListViewContainer loadMoreContainer;
    private ListView listView;

    private ItemLikeAdapter adapter;

    /**
     * Starts at 0 and is incremented only after a reply with ack 0, so each auto load-more asks
     * for the next unseen page.
     */
    private int pageIndex;

    private LYHMyMessageResponse response;
    private ArrayList<LYHCommentInfo> comments;
    /**
     * Seconds value taken from the myLikeTime preference, or 0 when none is stored; it is sent
     * unchanged with every page request.
     */
    private long queryTime;

    // 初始化控件
    private void initViews() {
        comments = new ArrayList<>();
        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_container);
        loadMoreContainer.setAutoLoadMore(true);
        // Auto load-more calls myMessageRequest with the current pageIndex, so each trigger
        // fetches the following page.
        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                myMessageRequest();
            }
        });

        listView = (ListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyLikesActivity.this, NewsDetailActivity.class);
                // The row position indexes comments directly, and the first item's docId is passed
                // as an int, so every listed comment needs at least one item.
                intent.putExtra("docId", comments.get(position).items.get(0).docId.intValue());
                FunctionUtil.setBuriedData(MyLikesActivity.this, 1, 1, "点赞列表打开资讯详情", 5, "MyLikesOne");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("收到的点赞");
        queryTime = 0;
        // When a time is stored, it becomes queryTime and the preference is overwritten with the
        // current time in seconds, so the next visit starts from this one. When none is stored,
        // queryTime stays 0 and nothing is written.
        if (StringUtils.isEmpty(MyPreference.getString("myLikeTime"))) {
            queryTime = 0;
        } else {
            queryTime = Long.parseLong(MyPreference.getString("myLikeTime"));
            MyPreference.setString("myLikeTime", System.currentTimeMillis() / 1000 + "");
        }
        myMessageRequest();
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_my_likes);
        initViews();
        adapter = new ItemLikeAdapter(this, comments);
        listView.setAdapter(adapter);
        // Posts a MyMessageEvent with action 1 to the default EventBus each time the view is
        // built.
        MyMessageEvent myMessageEvent = new MyMessageEvent();
        myMessageEvent.action = 1;
        EventBus.getDefault().post(myMessageEvent);
    }

    // 点赞请求
    public void myMessageRequest() {
        LYHMyMessageRequest request = new LYHMyMessageRequest();
        request.head = FunctionUtil.getRequestHead(this);
        // Page size is fixed at 30 here, matching the literal 30 that onResponse compares against
        // to decide whether more pages exist.
        request.actionType = 1;
        LYHMyMessageFilter filter = new LYHMyMessageFilter();
        filter.pageIdx = pageIndex;
        filter.pageSize = 30;
        filter.queryTime = queryTime;
        request.filter = filter;

        LogUtils.d("myMessageRequest", JSON.toJSONString(request));
        OkHttpUtils.postString()//
                .mediaType(MediaType.parse("application/json"))//
                .url(AppConfig.requestUrl + request.path)//
                .content(JSON.toJSONString(request))//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.d("myMessageRequest", "request failed: " + e);
                        // On error the container is finished with the same flags used for a full
                        // page, and pageIndex is unchanged, so a later load-more asks again for
                        // the same page.
                        loadMoreContainer.loadMoreFinish(false, true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHMyMessageResponse res = JSON.parseObject(response, LYHMyMessageResponse.class);
                        if (res.responseStatus.ack == 0) {
                            pageIndex++;
                            MyLikesActivity.this.response = res;
                            // Only the first comment group is read, so a successful reply must
                            // contain at least one group.
                            MyLikesActivity.this.comments.addAll(MyLikesActivity.this.response.commentGroups.get(0).comments);
                            adapter.notifyDataSetChanged();

                            int size = res.commentGroups.get(0).comments.size();

                            // Example: 30 comments finish as a full page; 12 finish as the last
                            // page; if the list is still empty after that, loadMoreFinish is
                            // called again with its first flag set to true.
                            if (size == 30) {
                                loadMoreContainer.loadMoreFinish(false, true);
                            } else if (size < 30) {
                                loadMoreContainer.loadMoreFinish(false, false);
                                if (MyLikesActivity.this.comments.size() == 0) {
                                    loadMoreContainer.loadMoreFinish(true, false);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports page start and end to Umeng analytics under the class name, paired with the call
        // in onPause.
        MobclickAgent.onPageStart("MyLikesActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyLikesActivity");
    }
}
