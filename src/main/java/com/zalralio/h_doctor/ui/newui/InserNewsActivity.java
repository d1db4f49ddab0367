/*
 * Runs a live keyword search: text typed into the search field is debounced, sent as a first-page
 * request, and the results fill the news list. On each successful search the keyword moves to the
 * front of a stored history list that is capped at five entries. Later pages come from the
 * load-more container: it bumps pageIndex and posts a page request whose callback appends to the
 * same searchItems list. Clicking a history entry writes it back into the input, which re-enters
 * the same text pipeline, and every subscription collected along the way is disposed in onDestroy.
 */
package com.zalralio.h_doctor.ui.newui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.adapter.SearchHistoryAdapter;
import com.zalralio.h_doctor.adapter.SearchResultAdapter;
import com.zalralio.h_doctor.loadmore.LoadMoreContainer;
import com.zalralio.h_doctor.loadmore.LoadMoreHandler;
import com.zalralio.h_doctor.loadmore.LoadMoreListViewContainer;
import com.zalralio.h_doctor.models.LYHSearchFilter;
import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.models.LYHSearchKeywordItem;
import com.zalralio.h_doctor.models.LYHSearchRequest;
import com.zalralio.h_doctor.models.LYHSearchResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.rx.RetrofitClient;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.milazo.app.R;

import org.json.JSONObject;

public class InserNewsActivity extends SimpleBaseActivity implements SearchHistoryAdapter.OnHistoryClickListener{
    private EditText searchInput;
    ArrayList pendingList;
    private ListView historyListView;
    private ListView newsListView;
    ArrayList<String> historyList;
    private TextView emptyView;
    private LinearLayout searchContainer;
    private SearchHistoryAdapter historyAdapter;
    private LoadMoreListViewContainer loadMoreContainer;
    private LYHSearchResponse searchResponse;
    private String searchKeyword;
    private SearchResultAdapter newsAdapter;
    private ImageView clearTextButton;
    private RelativeLayout searchLayout;
    private TextView cancelSearchView;

    private EditText getSearchInput(){
        return findViewById(R.id.et_search);
    }

    /**
     * The pipeline only requests page 0 and replaces the result list; paging is handled separately
     * by getSearchRequest and handleSearchResponse. Debounce and observation both run on the main
     * thread, so onNext can touch views directly.
     */
    private void bindSearchInput(){
        RxTextView.textChanges(searchInput)
                .subscribeOn(AndroidSchedulers.mainThread())
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence s) throws Exception {
                        // Empty text is dropped, so clearing the field sends no request and leaves
                        // the previous results on screen.
                        return s.length()>0;
                    }
                })
                .switchMap(new Function<CharSequence, Observable<LYHSearchResponse>>() {
                    @Override
                    public Observable<LYHSearchResponse> apply(CharSequence s) throws Exception {
                        // The stored keyword is trimmed, but the request below uses the untrimmed
                        // text, so load-more pages may search a slightly different string than
                        // page 0.
                        searchKeyword=s.toString().trim();
                        // switchMap drops the in-flight request when newer text arrives, so only
                        // the latest keyword's response reaches onNext. onErrorResumeNext turns a
                        // failed call into an empty stream, so a network error does not end the
                        // outer text subscription.
                        return RetrofitClient.getApiService().getSearch(getSearchRequestHead(s.toString())).subscribeOn(Schedulers.io())
                                .onErrorResumeNext(Observable.<LYHSearchResponse>empty());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LYHSearchResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(LYHSearchResponse response) {
                        // Only an ack of 0 is handled; any other ack leaves the screen unchanged.
                        if(response.responseStatus.ack.intValue()==0){
                            new StringBuilder().append("a").append(JSON.toJSONString(response)).toString();
                            ArrayList<String> tempInsertData=new ArrayList<>();
                            int index=0;;
                            boolean exist=false;
                            loadMoreContainer.setVisibility(View.VISIBLE);
                            // History is re-read from PreferenceStore on every successful search
                            // rather than taken from historyList.
                            insertNewsList= PreferenceStore.getInsertNews();
                            searchResponse=response;
                            // The loop does not break, so index ends at the last match; a stored
                            // list holds each keyword once, so one removal is enough.
                            for (int i=0;i<insertNewsList.size();i++){
                                if (insertNewsList.get(i).equals(searchKeyword)){
                                    exist=true;
                                    index=i;
                                }
                            }
                            if (insertNewsList.size()>0&&exist){
                                insertNewsList.remove(index);
                            }
                            // Example: history [a,b,c,d,e] and search "c": c is removed, giving
                            // [a,b,d,e], then put first, giving [c,a,b,d,e]. Searching "f" instead
                            // gives [f,a,b,c,d,e], which the cap below trims to [f,a,b,c,d].
                            if (!StringUtils.isEmpty(searchKeyword)){
                                if (insertNewsList.size()>0){
                                    insertNewsList.add(0,searchKeyword);
                                }else {
                                    insertNewsList.add(searchKeyword);
                                }

                                String resultString=JSON.toJSONString(insertNewsList);
                            }
                            if (historyAdapter!=null&&insertNewsList.size()>0){
                                historyAdapter.notifyDataSetChanged();
                            }
                            //最多保存5个
                            if (insertNewsList.size()>=5){
                                try {
                                    tempInsertData.add(insertNewsList.get(0));
                                    tempInsertData.add(insertNewsList.get(1));
                                    tempInsertData.add(insertNewsList.get(2));
                                    tempInsertData.add(insertNewsList.get(3));
                                    tempInsertData.add(insertNewsList.get(4));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }


                            }else {
                                tempInsertData=insertNewsList;
                            }
                            PreferenceStore.storeInsertNews(tempInsertData);
                            ArrayList<String> storedHistory=new ArrayList<>(tempInsertData);
                            // historyList is the list instance handed to historyAdapter, so it is
                            // refilled in place instead of being reassigned.
                            historyList.clear();
                            historyList.addAll(storedHistory);
                            historyAdapter.notifyDataSetChanged();
                            // A new keyword starts the result list and paging from scratch.
                            searchItems.clear();
                            pageIndex=0;
                            // A full page (items equal to pageSize, 20) passes (false, true); a
                            // shorter, non-empty page passes (false, false); an empty response
                            // passes (true, false) in the check below.
                            if (response.items.size()>0){
                                if (searchResponse.items.size()==pageSize){
                                    loadMoreContainer.loadMoreFinish(false, true);
                                }else if (searchResponse.items.size()>0){
                                    loadMoreContainer.loadMoreFinish(false, false);
                                }else {
                                    loadMoreContainer.loadMoreFinish(true, false);
                                }

                                for (int i=0;i<response.items.size();i++){
                                    LYHSearchItem item=response.items.get(i);

                                    // Only result types 1 and 2 are listed; other types are
                                    // dropped, so a non-empty response can still end with the
                                    // empty view showing.
                                    switch (item.resultType){
                                        case 1: searchItems.add(item);
                                            break;
                                        case 2:
                                            searchItems.add(item);
                                            break;
                                    }


                                }

                            }


                            if (response.items.size()==0){
                                loadMoreContainer.loadMoreFinish(true, false);
                            }
                            if (searchItems.size()>0){
                                emptyView.setVisibility(View.GONE);
                                new StringBuilder().append(searchItems.size()).append("").toString();
                                int size=searchItems.size();
                                // The adapter wraps searchItems itself, so later clears and adds
                                // only need notifyDataSetChanged.
                                if (newsAdapter==null){
                                    newsAdapter=new SearchResultAdapter(InserNewsActivity.this,searchItems);
                                    newsListView.setAdapter(newsAdapter);
                                }else {
                                    newsAdapter.notifyDataSetChanged();
                                }

                            }else {
                                searchItems.clear();
                                if (newsAdapter!=null){
                                    newsAdapter.notifyDataSetChanged();
                                }

                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Callback for load-more pages. On status 0 the body arrives in the failureMsg string. Items
     * are appended without clearing, so pages pile up under the first one, and searchResponse
     * becomes the latest page, which onLoadMore checks.
     */
    private  void handleSearchResponse(int statusCode, String failureMsg, JSONObject requestJson) {
        if (statusCode == 0) {
             searchResponse= JSON.parseObject(failureMsg, LYHSearchResponse.class);

            if (searchResponse.responseStatus.ack.intValue() == 0) {
                if(searchResponse.items.size()>0){
                    for (int i=0;i<searchResponse.items.size();i++){
                        LYHSearchItem item=searchResponse.items.get(i);

                        switch (item.resultType){
                            case 1: searchItems.add(item);
                                break;
                            case 2:
                                searchItems.add(item);
                                break;
                        }


                    }
                }
                if (newsAdapter==null){
                    newsAdapter=new SearchResultAdapter(InserNewsActivity.this,searchItems);
                    newsListView.setAdapter(newsAdapter);
                }else {
                    newsAdapter.notifyDataSetChanged();
                }
                loadMoreContainer.loadMoreFinish(false, true);

                // The flags use the same rule as the first page: a full page of 20 suggests more,
                // a short page ends the list, and an empty page passes true first. This final call
                // decides the container's state.
                if (searchResponse.items.size()==pageSize){
                    loadMoreContainer.loadMoreFinish(false, true);
                }else if (searchResponse.items.size()>0){
                    loadMoreContainer.loadMoreFinish(false, false);
                }else {
                    loadMoreContainer.loadMoreFinish(true, false);
                }

            }
        }
    }

    /**
     * Shared by both request builders and compared against response sizes to tell a full page from
     * the last one.
     */
    private int pageSize=20;
    /**
     * Zero-based; reset to 0 on each new search and incremented before each load-more request.
     */
    private int pageIndex=0;
    /**
     * Builds a page request for the last searched keyword, for the given zero-based page index.
     */
    public void getSearchRequest(int pageIndex) {
        LYHSearchRequest request=new LYHSearchRequest();
        request.head=AppNavigator.getRequestHead(this);
        request.userType=1;
        request.resultType=3;
        LYHSearchFilter filter=new LYHSearchFilter();
        LYHSearchKeywordItem keyWordItem= new LYHSearchKeywordItem();
        keyWordItem.keyword=searchKeyword;
        keyWordItem.keywordType=0;
        filter.keywords=keyWordItem;
        filter.pageIdx=pageIndex;
        filter.pageSize=pageSize;
        request.filter=filter;
        // The request is posted asynchronously and uses searchKeyword from the most recent
        // successful first-page search; handleSearchResponse receives the result.
        HttpsRequestUtils.postJson(request, (statusCode, failureMsg, requestJson) -> handleSearchResponse(statusCode, failureMsg, requestJson));
    }

    /**
     * Builds the first-page request (pageIdx 0) for the live pipeline from the given text; it does
     * not post it, because the Retrofit call in bindSearchInput does.
     */
    public LYHSearchRequest getSearchRequestHead(String keyword){
        LYHSearchRequest request=new LYHSearchRequest();
        request.head= AppNavigator.getRequestHead(this);
        request.userType=1;
        request.resultType=3;
        LYHSearchFilter filter=new LYHSearchFilter();
        LYHSearchKeywordItem keyWordItem= new LYHSearchKeywordItem();
        keyWordItem.keyword=keyword;
        keyWordItem.keywordType=0;
        filter.keywords=keyWordItem;
        filter.pageIdx=0;
        filter.pageSize=pageSize;
        request.filter=filter;
        LogUtils.d("getSearchRequest",JSON.toJSONString(request));
        return request;
    }
    /**
     * Filled in onSubscribe and disposed in onDestroy so the text pipeline stops with the
     * activity.
     */
    private List<Disposable> subscriptions = new ArrayList<>();
    /**
     * The single list backing newsAdapter; it is cleared and refilled but never replaced, or the
     * adapter would keep showing a stale list.
     */
    private List<LYHSearchItem> searchItems=new ArrayList<>();
    /**
     * Reloaded from PreferenceStore on each successful search; it only feeds the trimmed copy that
     * gets stored.
     */
    private ArrayList<String> insertNewsList;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_inser_news);
        emptyView = findViewById(R.id.tv_empty);
        historyListView = findViewById(R.id.lv_search_history);
        newsListView = findViewById(R.id.lv_news);
        searchContainer = findViewById(R.id.ll_search);


        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list);
        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // The zero-delay post runs the paging step on a later main-loop turn. It stops
                // when there has been no search yet, or when the last response had null or no
                // items, so an empty page ends paging.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (searchResponse==null){
                            return;
                        }
                        if (searchResponse.items==null){
                            return;
                        }
                        if (searchResponse.items.size()==0){
                            return;
                        }
                        pageIndex++;
                        getSearchRequest(pageIndex);
                    }
                }, 0);
            }
        });
        searchLayout = findViewById(R.id.rl_search);
        clearTextButton = findViewById(R.id.iv_clear_text);
        cancelSearchView=(TextView)findViewById(R.id.tv_cancal_search);
        cancelSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        newsListView = findViewById(R.id.lv_news);


        // The binding can come before the history list is set up below, because the debounced
        // onNext is posted to the main thread and cannot run until initView returns.
        searchInput = getSearchInput();
        bindSearchInput();
        pendingList = new ArrayList();
        //历史保存记录
        historyList = PreferenceStore.getInsertNews();
        historyAdapter = new SearchHistoryAdapter(this, historyList);
        historyAdapter.setListener(this);
        View headerView = getLayoutInflater().inflate(R.layout.header_search_history, null);
        historyListView.setAdapter(historyAdapter);
        View footerView = getLayoutInflater().inflate(R.layout.footer_search_history, null);
        // Guards against adding a second footer if initView runs again on the same list view.
        if (historyListView.getFooterViewsCount() <= 0) {
            historyListView.addFooterView(footerView);
            // The footer wipes both the stored history and the in-memory list, then refreshes the
            // history view.
            footerView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PreferenceStore.cleanInsertNews();
                            historyList.clear();
                            historyAdapter.notifyDataSetChanged();
                        }
                    }
            );
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHistoryClick(String keyword) {
        searchInput.setText(keyword);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing ends the text pipeline so no callback touches views after destruction.
        for (Disposable disposable : subscriptions) {
            disposable.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override protected void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
