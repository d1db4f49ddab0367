/*
 * Shows the user's score orders as a paged list that loads more as it is scrolled. initView starts
 * at page 0 with a page size of 30 and fires the first request. The more-listener asks for the
 * next page only when the last stored response filled a whole page. getScoreListRequest posts a
 * JSON request; its callback advances pageIndex on success, fills the shared orderList and
 * refreshes the adapter, while one specific error code posts a SilenceLoginEvent instead.
 */
package com.zalralio.h_doctor.ui;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.ItemIntegrationOrderAdapter;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHScoreListFilter;
import com.zalralio.h_doctor.models.LYHScoreListRequest;
import com.zalralio.h_doctor.models.LYHScoreListResponse;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

public class MyOrdersActivity extends SimpleBaseActivity{
//      积分订单
    private SuperRecyclerView ordersView;

    /**
     * Index of the next page to request; it advances only after a successful response, so a failed
     * page is requested again with the same index.
     */
    private int pageIndex;

    private int pageSize;

    /**
     * The same list object orderAdapter renders; rows are changed here and then announced with
     * notifyDataSetChanged.
     */
    private ArrayList orderList;

    private ItemIntegrationOrderAdapter orderAdapter;

    private LYHScoreListResponse scoreListResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("我的订单");
    }

    @Override
    public void initView() {
        super.initView();

        setContentView(R.layout.activity_my_orders);
        pageIndex = 0;
        pageSize = 30;
        ordersView = (SuperRecyclerView) findViewById(R.id.rv_orders);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        ordersView.setLayoutManager(manager);
        orderList = new ArrayList();
        orderAdapter = new ItemIntegrationOrderAdapter(this,orderList);

        ordersView.setAdapter(orderAdapter);

        // The first page uses isRefresh true, so whatever is in orderList is cleared before the
        // new rows are added.
        getScoreListRequest(true);

        ordersView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(final int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // load more items
                Handler h = new Handler();
                // Waits one second on a Handler before deciding. A full page means more may
                // follow: with pageSize 30, a last response of 30 items asks for the next page,
                // while 12 items, a null list or no response yet ends loading.
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ordersView.hideMoreProgress();
                        if (scoreListResponse != null && scoreListResponse.scoreList != null && scoreListResponse.scoreList.size() == pageSize){
                            getScoreListRequest(false);
                        }
                    }
                }, 1000);

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume(){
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


    @Override
    public void onClick(View view) {
        super.onClick(view);

    }

    /**
     * isRefresh chooses between replacing the list and appending to it. The request carries the
     * current pageIndex and pageSize, and the numeric actionType and dataType are sent unchanged.
     */
    public void getScoreListRequest(final boolean isRefresh) {
        LYHScoreListRequest request = new LYHScoreListRequest();

        request.head = FunctionUtil.getRequestHead(this);
        LYHScoreListFilter filter = new LYHScoreListFilter();

        request.actionType = 3;
        filter.pageIdx = pageIndex;
        filter.pageSize = pageSize;
        filter.dataType = 3;

        request.filter = filter;
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure only the progress indicators are hidden; pageIndex
                        // and the stored response keep their values.
                        Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
                        ordersView.hideMoreProgress();
                        ordersView.hideProgress();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ordersView.hideMoreProgress();
                        // Every parsed response is stored, failed ones included, because the
                        // more-listener reads its scoreList size to decide whether to keep paging.
                        scoreListResponse = JSON.parseObject(response, LYHScoreListResponse.class);
                        if(scoreListResponse.responseStatus.ack == 0) {
                            ordersView.hideMoreProgress();
                            ordersView.hideProgress();
                            pageIndex++;
                            if(isRefresh) {
                                orderList.clear();
                            }
                            // With isRefresh false the new page goes after the rows already shown.
                            orderList.addAll(scoreListResponse.scoreList);
                            orderAdapter.notifyDataSetChanged();

                        } else if(scoreListResponse.responseStatus.ack == 1 && scoreListResponse.responseStatus.errorcode == 12) {
                            // Reached when ack is 1 and errorcode is 12; the event goes to the
                            // default EventBus and the list is left unchanged.
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                });
    }
}
