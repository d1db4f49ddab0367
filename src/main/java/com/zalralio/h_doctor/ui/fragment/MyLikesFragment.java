/*
 * Shows a paged list of comments fetched by JSON POST with action type 1 and kept in the comments
 * list given to the adapter. onCreate sets up paging and sends the first request before any view
 * exists. Each successful reply advances pageIndex, is stored in response and has its first
 * group's comments appended. When the recycler view asks for more, onMoreAsked waits one second
 * and requests the next page only if that stored reply's first group was full.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.ItemLikeMsgAdapter;
import com.zalralio.h_doctor.models.LYHCommentInfo;
import com.zalralio.h_doctor.models.LYHMyMessageFilter;
import com.zalralio.h_doctor.models.LYHMyMessageRequest;
import com.zalralio.h_doctor.models.LYHMyMessageResponse;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

public class MyLikesFragment extends BaseFragment{

    /**
     * Sent with every request; it starts at 0 and nothing in this class changes it.
     */
    private long queryTime;
    private int pageSize;
    /**
     * Latest successful reply; while it is null, load-more only hides its progress indicator.
     */
    private LYHMyMessageResponse response;
    private ArrayList<LYHCommentInfo> comments;
    private SuperRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ItemLikeMsgAdapter adapter;
    /**
     * Next page to request; starts at 0 and rises by one after each successful reply.
     */
    private int pageIndex;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageIndex = 0;
        pageSize = 30;
        comments = new ArrayList<>();
        queryTime = 0;
        myMessageRequest();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, null);
        recyclerView = (SuperRecyclerView) view.findViewById(R.id.rv_notifications);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ItemLikeMsgAdapter(getContext(),comments);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Missing or empty groups mean no further pages, so only the progress
                        // indicator is hidden.
                        if(response == null|| response.commentGroups == null || response.commentGroups.size() == 0){
                            recyclerView.hideMoreProgress();

                        }else{
                            // More is requested only when the last reply's first group had exactly
                            // pageSize (30) comments. Otherwise pageIndex goes back to 0.
                            if(response.commentGroups.get(0).comments != null && response.commentGroups.get(0).comments.size() == pageSize){
                                // Example: a last reply with 30 comments in group 0 asks for the
                                // next page, while 17 comments stops paging.
                                myMessageRequest();
                                recyclerView.hideMoreProgress();
                                FunctionUtil.setBuriedData(getContext(),1,1,"点赞页下拉刷新",1,"MyLikesFragment");

                            }else{
                                pageIndex =0;
                                recyclerView.hideMoreProgress();
                            }
                        }
                    }
                },1000L);

            }
        });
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
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Sends the page held in pageIndex at call time; only a successful reply advances it, so two
     * calls made before a reply ask for the same page.
     */
    public void myMessageRequest(){
        LYHMyMessageRequest request = new LYHMyMessageRequest();
        request.head = FunctionUtil.getRequestHead(getActivity());
        request.actionType = 1;
        LYHMyMessageFilter filter = new LYHMyMessageFilter();
        filter.pageIdx = pageIndex;
        // The request asks for 30 per page, matching the pageSize field used in
        // onMoreAsked.
        filter.pageSize = 30;
        filter.queryTime = queryTime;
        request.filter = filter;
        LogUtils.d("myStarMessageRequest", JSON.toJSONString(request));
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                    @Override
                    public void onResponse(String response, int id) {
                        LYHMyMessageResponse result = JSON.parseObject(response, LYHMyMessageResponse.class);
                        // Success means ack 0. pageIndex then advances even for a reply with no
                        // groups, so page 0 with an empty reply moves the next request to page 1.
                        if(result.responseStatus.ack == 0){
                            pageIndex ++;
                            // Stored before the empty check, so load-more sees an empty reply and
                            // stops asking.
                            MyLikesFragment.this.response = result;
                            if(result.commentGroups == null || result.commentGroups.isEmpty()){
                                return;
                            }
                            // Only group 0 is read.
                            comments.addAll(MyLikesFragment.this.response.commentGroups.get(0).comments);
                            // Each page's comments go after those already listed; nothing in this
                            // class clears the list.
                            adapter.notifyDataSetChanged();
                            if(result.commentGroups.get(0).comments.size()<MyLikesFragment.this.pageSize){
                            }
                        }
                    }
                });
    }
}
