/*
 * Lists the user's attachment files page by page. initView builds the adapter around documents and
 * fires the first loadDocuments; load-more waits one second and calls loadDocuments again only
 * when the last reply held a full page and no request is in flight. loadDocuments posts the page
 * index, page size and the current end time, then on ack 0 appends the returned items and advances
 * pageIndex. The loading flag is set before each request and cleared in both callbacks, so
 * load-more cannot send overlapping requests.
 */
package com.zalralio.h_doctor.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.FileAdapter;
import com.zalralio.h_doctor.models.LYHAttachmentItem;
import com.zalralio.h_doctor.models.LYHAttachmentListRequest;
import com.zalralio.h_doctor.models.LYHAttachmentListResponse;
import com.zalralio.h_doctor.models.LYHCommonFilter;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class MyDocumentsActivity extends SimpleBaseActivity {

    private SuperRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private FileAdapter adapter;
    /**
     * FileAdapter holds this same list, so it only grows through addAll followed by
     * notifyDataSetChanged.
     */
    private List<LYHAttachmentItem> documents;

    private int pageIndex;
    private int pageSize;
    private boolean loading;

    /**
     * Last parsed reply; while it is null, load-more only hides its progress and fetches nothing.
     */
    private LYHAttachmentListResponse response;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("我的文件");
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_my_documents);
        recyclerView = (SuperRecyclerView) findViewById(R.id.rv_documents);
        layoutManager = new LinearLayoutManager(this);
        documents = new ArrayList<>();
        recyclerView.setLayoutManager(layoutManager);
        // 设置文献列表
        adapter = new FileAdapter(this, documents);
        recyclerView.setAdapter(adapter);
        // Page size 30 is also the threshold load-more compares against: only a reply of exactly
        // 30 items lets another page be requested.
        pageIndex = 0;
        pageSize = 30;
        // The first page is requested only after the adapter is attached, so the reply always has
        // a list to fill.
        loadDocuments();

        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.hideMoreProgress();
                        if (response == null) {
                            recyclerView.hideMoreProgress();
                        } else {
                            // Example: a reply of 30 items with no request pending fetches the
                            // next page; a reply of 17 items, or a request still running, fetches
                            // nothing.
                            if(response.items != null && response.items.size() == pageSize && !loading){
                                recyclerView.hideMoreProgress();
                                loadDocuments();
                                FunctionUtil.setBuriedData(MyDocumentsActivity.this,1,1,"我的文件页面下拉刷新",1,"MyDocumentsActivity");
                            }else{
                                recyclerView.hideMoreProgress();
                            }

                        }
                    }
                }, 1000);

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadDocuments(){
        loading = true;
        LYHAttachmentListRequest request = new LYHAttachmentListRequest();
        request.head = FunctionUtil.getRequestHead(this);

        LYHCommonFilter filter = new LYHCommonFilter();
        filter.pageSize = pageSize;
        filter.pageIdx = pageIndex;
        // The current time in whole seconds since the epoch, recomputed on every request, so each
        // page is bounded by the moment it was requested.
        filter.endTime = System.currentTimeMillis() / 1000;
        request.filter = filter;

        LogUtils.d("LYHAttachmentListRequest", JSON.toJSON(request));
        OkHttpUtils.postString()//
                .mediaType(MediaType.parse("application/json"))//
                .url(AppConfig.requestUrl + request.path)//
                .content(JSON.toJSONString(request))//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Clearing loading on error lets a later load-more try again; the list and
                        // pageIndex stay unchanged, so the retry asks for the same page.
                        loading = false;
                        Toast.makeText(MyDocumentsActivity.this.getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        recyclerView.hideProgress();
                        // loading is cleared before the ack is checked, so it resets even when the
                        // server rejects the request.
                        loading = false;
                        response = JSON.parseObject(result, LYHAttachmentListResponse.class);
                        if (response.responseStatus.ack == 0) {
                            pageIndex++;
                            // An empty page still advances pageIndex but adds nothing, and because
                            // its size differs from pageSize, load-more stops asking.
                            if (response.items != null && response.items.size() > 0) {
                                documents.addAll(response.items);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }
}
