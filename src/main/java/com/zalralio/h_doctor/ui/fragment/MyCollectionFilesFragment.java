/*
 * Shows attachment items from the server in a list, loaded page by page at 20 items per page.
 * initData fetches the first page. The list's load-more callback waits one second and fetches the
 * next page only if a reply has already arrived and that page was full. Each successful reply
 * advances pageIndex and appends its items to attachmentItems, the list behind the adapter. The
 * class is marked deprecated.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.AttachmentAdapter;
import com.zalralio.h_doctor.databinding.MyCollectionFilesBinding;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHAttachmentItem;
import com.zalralio.h_doctor.models.LYHAttachmentListRequest;
import com.zalralio.h_doctor.models.LYHAttachmentListResponse;
import com.zalralio.h_doctor.models.LYHCommonFilter;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.malinskiy.superrecyclerview.OnMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的收藏文件 已废弃
 */
@Deprecated
public class MyCollectionFilesFragment extends Lazy2Fragment {
    private MyCollectionFilesBinding binding;
    private LinearLayoutManager layoutManager;
    private AttachmentAdapter attachmentAdapter;//用于显示当前的 附件
    private List<LYHAttachmentItem> attachmentItems;//当前的附件
    /**
     * Latest page reply; null until the first page arrives, and its item count decides whether
     * another page is asked for.
     */
    private LYHAttachmentListResponse listResponse; //服务器返回的数据
    /**
     * Next page to request; it starts at 0 and rises after every reply with ack 0, including an
     * empty one.
     */
    private int pageIndex;
    private int pageSize;

    private void loadAttachments() {
        LYHAttachmentListRequest listRequest = new LYHAttachmentListRequest();
        listRequest.head = AppNavigator.getRequestHead(getActivity());
        LYHCommonFilter commonFilter = new LYHCommonFilter();
        commonFilter.pageSize = pageSize;
        commonFilter.pageIdx = pageIndex;
        // Upper time bound in seconds: the current milliseconds divided by 1000.
        commonFilter.endTime=System.currentTimeMillis()/1000;
        listRequest.filter = commonFilter;
        HttpsRequestUtils.postJson(getActivity(), listRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject jData) {
                //1.检查网络状态
                //2.检查返回的数据状态
                if (code == 0) {
                    // The progress indicator is hidden once a reply with code 0 arrives.
                    binding.recyclerView.hideProgress();
                    listResponse=JSON.parseObject(result, LYHAttachmentListResponse.class);
                    if(listResponse.responseStatus.ack==0){
                        pageIndex++;
                        // A null or empty item list appends nothing, even though pageIndex has
                        // already advanced.
                        if (listResponse.items != null &&listResponse.items.size() > 0) {
                            attachmentItems.addAll(listResponse.items);
                            attachmentAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        loadAttachments();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding=MyCollectionFilesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getContext());
        attachmentItems = new ArrayList<>();
        binding.recyclerView.setLayoutManager(layoutManager);
        attachmentAdapter = new AttachmentAdapter(getActivity(),attachmentItems);
        binding.recyclerView.setAdapter(attachmentAdapter);
        pageIndex = 0;
        pageSize = 20;
        binding.recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // 获取数据
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.recyclerView.hideMoreProgress();
                        // Until the first reply is in, a load-more request does nothing.
                        if(listResponse==null){ //还没有数据之前不让刷新
                            binding.recyclerView.hideMoreProgress();
                            return;
                        }
                        // 是否还有更多
                        if (listResponse.items != null && listResponse.items.size() == pageSize) {
                            binding.recyclerView.hideMoreProgress();
                            loadAttachments();
                            AppNavigator.setBuriedData(getActivity(),1,1,"我的文件页面下拉刷新",1,"MyDocumentsActivity");
                        } else {
                            binding.recyclerView.hideMoreProgress();
                        }
                    }
                }, 1000);
            }
        });
    }
}
