/*
 * Shows further search results of one result type for a keyword in a ListView with load-more
 * paging. initView registers the load-more handler, reads resultType and keyword from the intent,
 * opens NewsDetailActivity when a row is tapped, and requests page 0. getSearchRequest posts a
 * search request; each successful reply appends its items to the shared items list, creates on
 * first use the adapter chosen by resultType, and tells the load-more container whether more pages
 * may follow. The handler asks for the next page only when the last reply held at least pageSize
 * items, and a failed later page rolls pageIdx back.
 */
package com.zalralio.h_doctor.ui.question;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.ItemInsertAdapter;
import com.zalralio.h_doctor.adapter.ItemRelativeAnswerAdapter;
import com.zalralio.h_doctor.adapter.SearchCaseAdapter;
import com.zalralio.h_doctor.adapter.SearchVedioAdapter;
import com.zalralio.h_doctor.loadmore.LoadMoreContainer;
import com.zalralio.h_doctor.loadmore.LoadMoreHandler;
import com.zalralio.h_doctor.loadmore.LoadMoreListViewContainer;
import com.zalralio.h_doctor.models.LYHSearchFilter;
import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.models.LYHSearchKeywordItem;
import com.zalralio.h_doctor.models.LYHSearchRequest;
import com.zalralio.h_doctor.models.LYHSearchResponse;
import com.zalralio.h_doctor.ui.NewsDetailActivity;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class InsertNewsMoreActivity extends SimpleBaseActivity{


    private ListView listView;
    private ItemInsertAdapter insertAdapter;
    private SearchVedioAdapter videoAdapter;
    private SearchCaseAdapter caseAdapter;

    private ItemRelativeAnswerAdapter relativeAnswerAdapter;
    private LoadMoreListViewContainer loadMoreContainer;
    /**
     * Last parsed search reply; the load-more handler reads its item count to decide whether to
     * request another page.
     */
    private LYHSearchResponse searchResponse;
    /**
     * Chooses both the action-bar title and the adapter that renders rows; assigned in initView
     * from the "resultType" extra.
     */
    private int resultType;
    private int pageSize = 20;
    /**
     * Index of the page last requested; the load-more handler raises it before a request and the
     * error callback lowers it again.
     */
    private int pageIdx = 0;
    private String keyword;
    /**
     * Holds every page of results and is shared by reference with whichever adapter is built, so
     * appending and notifying refreshes the list; row taps index into it by position.
     */
    private List<LYHSearchItem> items = new ArrayList<>();




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A value outside the seven listed cases leaves the title unchanged; resultType holds 0
        // until initView assigns it from the intent.
        switch (resultType) {
            case 1:
                getSupportActionBar().setTitle("更多文章");
                break;
            case 2:
                getSupportActionBar().setTitle("更多视频");
                break;
            case 4:
                getSupportActionBar().setTitle("更多病例");
                break;
            case 8:
                getSupportActionBar().setTitle("更多方案");
                break;
            case 16:
                getSupportActionBar().setTitle("更多说明");
                break;
            case 32:
                getSupportActionBar().setTitle("更多临床试验");
                break;
            case 64:
                getSupportActionBar().setTitle("更多问答");
                break;

        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause, so the analytics SDK records the time spent on this
        // page under this name.
        MobclickAgent.onPageStart("InsertNewsMoreActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InsertNewsMoreActivity");
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_search_more);
        listView = (ListView) findViewById(R.id.lv_search_more);
        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list);

        // Runs each time the container asks for more; work is posted with a zero delay, so the
        // check runs on a later main-thread turn instead of inside the container's callback.
        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (searchResponse != null) {
                            // At least pageSize items (20) means another page may exist. E.g. 20
                            // items on page 0 makes the next request page 1, while 19 items stops
                            // paging.
                            if (searchResponse.items.size() >= pageSize) {
                                pageIdx = pageIdx + 1;

                                getSearchRequest(pageIdx);
                            }
                        }
                    }
                }, 0);

            }
        });
        // Defaults to 1 when the extra is missing.
        resultType = getIntent().getIntExtra("resultType",1);
        keyword = getIntent().getStringExtra("keyword");

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(InsertNewsMoreActivity.this, NewsDetailActivity.class);
                // The row position maps straight into items, which holds rows in the same order
                // the adapters were given.
                intent.putExtra("docId", items.get(position).docId);
                startActivity(intent);

            }
        });

        // The initial request is for page 0; the list view gets its adapter only when a reply with
        // ack 0 arrives.
        getSearchRequest(pageIdx);

    }


    /**
     * 获取搜索消息
     *
     * @param idx pageIdx
     */
    public void getSearchRequest(final int idx) {

        LYHSearchRequest request = new LYHSearchRequest();
        request.head = FunctionUtil.getRequestHead(InsertNewsMoreActivity.this);
        request.userType = 1;
        request.resultType = resultType;
        LYHSearchFilter filter = new LYHSearchFilter();
        LYHSearchKeywordItem keywordItem = new LYHSearchKeywordItem();
        keywordItem.keyword = keyword;
        keywordItem.keywordType = 0;
        filter.keywords = keywordItem;
        filter.pageIdx = idx;
        filter.pageSize = pageSize;
        request.filter = filter;
        LogUtils.d("getSearchRequest", JSON.toJSONString(request));
        // Asynchronous POST of the JSON request to AppConfig.requestUrl plus the request path; the
        // list and the paging state change only in the callbacks below.
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.d("getSearchRequestError", "出错了");
                        // Only a failed later page undoes the handler's increment and tells the
                        // container more may follow, so the same page can be asked for again; a
                        // failed first page leaves pageIdx and the container untouched.
                        if (idx > 0) {
                            pageIdx = idx - 1;
                            loadMoreContainer.loadMoreFinish(false, true);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Stored before the ack check, so the load-more handler sees even a
                        // rejected reply.
                        searchResponse = JSON.parseObject(response, LYHSearchResponse.class);
                        LogUtils.d("getSearchRequest", response);
                        if (searchResponse.responseStatus.ack == 0) {

                            // Pages are only appended, never cleared, because this screen only
                            // loads forward from page 0.
                            items.addAll(searchResponse.items);

                            // Types 1, 8, 16 and 32 share the insert adapter, while 2, 4 and 64
                            // each have their own. Each adapter is built once over items, and
                            // later replies only notify it; a type outside these cases gets no
                            // adapter.
                            switch (resultType) {
                                case 1:
                                case 8:
                                case 16:
                                case 32:
                                    if (insertAdapter == null) {
                                        insertAdapter = new ItemInsertAdapter(InsertNewsMoreActivity.this, items);

                                        listView.setAdapter(insertAdapter);
                                    } else {
                                        insertAdapter.notifyDataSetChanged();
                                    }
                                    break;
                                case 2:
                                    if (videoAdapter == null) {
                                        videoAdapter = new SearchVedioAdapter(InsertNewsMoreActivity.this, items);
                                        listView.setAdapter(videoAdapter);
                                    } else {

                                        videoAdapter.notifyDataSetChanged();
                                    }
                                    break;
                                case 4:
                                    if (caseAdapter == null) {
                                        caseAdapter = new SearchCaseAdapter(InsertNewsMoreActivity.this, items);
                                        listView.setAdapter(caseAdapter);
                                    } else {

                                        caseAdapter.notifyDataSetChanged();
                                    }
                                    break;
                                case 64:
                                    if (relativeAnswerAdapter == null) {
                                        relativeAnswerAdapter = new ItemRelativeAnswerAdapter(InsertNewsMoreActivity.this, items);
                                        listView.setAdapter(relativeAnswerAdapter);
                                    } else {

                                        relativeAnswerAdapter.notifyDataSetChanged();
                                    }


                            }


                            // The first argument is true only for an empty page and the second
                            // only for a full one. 20 items gives (false, true), 1 to 19 items
                            // give (false, false), and 0 items give (true, false).
                            if (searchResponse.items.size() == pageSize) {
                                loadMoreContainer.loadMoreFinish(false, true);

                            } else {

                                if (searchResponse.items.size() > 0) {
                                    loadMoreContainer.loadMoreFinish(false, false);
                                } else {
                                    loadMoreContainer.loadMoreFinish(true, false);
                                }

                            }
                        }
                    }
                });
    }
}
