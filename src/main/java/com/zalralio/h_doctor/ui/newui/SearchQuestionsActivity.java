/*
 * Searches as the user types and keeps a short history of recent keywords. Text from the search
 * box is debounced, empty text is dropped, and each remaining keyword fetches page 0 through the
 * Retrofit API. A successful response moves the keyword to the front of the stored history, trims
 * that history to five entries, and replaces the shown results with the items whose resultType is
 * 64. Scrolling to the end calls the load-more handler, which bumps pageIndex and appends the next
 * page using resultKeyword. The input stream, load-more and adapters share keyword, resultKeyword,
 * lastResponse, searchResults and pageIndex, all set up in initView.
 */
package com.zalralio.h_doctor.ui.newui;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.adapter.SearchHistoryAdapter;
import com.zalralio.h_doctor.adapter.SearchResultAdapter7;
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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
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

public class SearchQuestionsActivity extends SimpleBaseActivity implements SearchHistoryAdapter.OnHistoryClickListener {

    /**
     * Working copy of the stored history, reloaded from PreferenceStore on each successful search
     * before the keyword is moved to the front.
     */
    private ArrayList<String> searchQuestions;

    /* 搜索输入框 */
    private EditText getSearchEditText() {
        return (EditText) findViewById(R.id.et_search);
    }

    private void subscribeSearchInput() {
        // RxTextView.textChanges emits the current text at subscription too, so searchEditText
        // must be assigned before this runs; the initial empty text is then dropped by the filter.
        RxTextView.textChanges(searchEditText).subscribeOn(AndroidSchedulers.mainThread())
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) throws Exception {
                        // Cleared or empty input starts no request and leaves the last results on
                        // screen.
                        return charSequence.length() > 0;
                    }
                })
                .switchMap(new Function<CharSequence, ObservableSource<LYHSearchResponse>>() {
                    @Override
                    public ObservableSource<LYHSearchResponse> apply(CharSequence charSequence) throws Exception {
                        // Recorded as the typed keyword; it is copied to resultKeyword only once a
                        // successful response for it arrives.
                        keyword = charSequence.toString();
                        // switchMap disposes the previous inner request when a newer keyword
                        // arrives, so a slow answer for older text is not delivered after a newer
                        // one. onErrorResumeNext turns a failed request into an empty completion,
                        // so one network error does not end the outer stream and later typing
                        // still searches.
                        return RetrofitClient.getApiService().getSearch(getSearchRequestHead(charSequence.toString())).subscribeOn(Schedulers.io())
                                .onErrorResumeNext(Observable.<LYHSearchResponse>empty());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LYHSearchResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can stop the debounce and any in-flight request.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LYHSearchResponse lyhSearchResponse) {
                        // Only ack 0 updates the screen; other statuses leave the previous results
                        // and history as they were.
                        if (lyhSearchResponse.responseStatus.ack == 0) {
                            // Any exception below is printed and skips the rest of the update,
                            // which can leave history and results partly refreshed.
                            try {
                                lastResponse = lyhSearchResponse;
                                resultKeyword = keyword;
                                String j = JSON.toJSONString(lyhSearchResponse);
                                ArrayList list = new ArrayList<>();

                                searchQuestions = PreferenceStore.getSearchQuestion();
                                loadMoreContainer.setVisibility(View.VISIBLE);
                                loadMoreContainer.loadMoreFinish(false,
                                        true);
                                boolean has = false;
                                int index = 0;
                                // The loop keeps the last matching index. For example, history [a,
                                // b, c] with keyword b gives index 1, removal gives [a, c], and
                                // the insert at the front gives [b, a, c], so repeats move to the
                                // top instead of duplicating.
                                for (int i = 0; i < searchQuestions.size(); i++) {
                                    if (searchQuestions.get(i).equals(keyword)) {
                                        has = true;
                                        index = i;
                                    }
                                }
                                if (searchQuestions.size() > 0 && has) {
                                    searchQuestions.remove(index);
                                }
                                if (!StringUtils.isEmpty(keyword)) {
                                    if (searchQuestions.size() > 0) {
                                        searchQuestions.add(0, keyword);
                                    } else {
                                        searchQuestions.add(keyword);
                                    }
                                    String arrayJson = JSON.toJSONString(searchQuestions);
                                }

                                if (historyAdapter != null && searchQuestions.size() > 0) {
                                    historyAdapter.notifyDataSetChanged();
                                }

                                // 只保存最近的 5 条搜索记录
                                try {
                                    // With six entries, only the first five, newest first, are
                                    // kept; with fewer than five, list is the same object as
                                    // searchQuestions, not a copy.
                                    if (searchQuestions.size() >= 5) {
                                        list.add(searchQuestions.get(0));
                                        list.add(searchQuestions.get(1));
                                        list.add(searchQuestions.get(2));
                                        list.add(searchQuestions.get(3));
                                        list.add(searchQuestions.get(4));
                                    } else {
                                        list = searchQuestions;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                PreferenceStore.storeSearchQuestion(list);
                                // searchHistory is the list the history adapter was built with, so
                                // it is cleared and refilled in place rather than reassigned; a
                                // new object would not be seen by the adapter.
                                ArrayList<String> storedHistory = new ArrayList<String>(list);
                                searchHistory.clear();
                                searchHistory.addAll(storedHistory);
                                historyAdapter.notifyDataSetChanged();

                                /* 获取数据 */
                                searchResults.clear();
                                // 新的搜索从第一页重新分页
                                pageIndex = 0;
                                if (lyhSearchResponse.items.size() > 0) {
                                    if (lastResponse.items.size() == pageSize) {
                                        loadMoreContainer.loadMoreFinish(false,
                                                true);
                                    } else {
                                        if (lastResponse.items.size() > 0) {
                                            loadMoreContainer.loadMoreFinish(false,
                                                    false);
                                        } else {
                                            loadMoreContainer.loadMoreFinish(true, false);
                                        }
                                    }

                                    // Only items whose resultType is 64 are shown, so the screen
                                    // can show fewer rows than pageSize even when a full page
                                    // arrived.
                                    for (int i = 0; i < lyhSearchResponse.items.size(); i++) {
                                        LYHSearchItem item = lyhSearchResponse.items.get(i);
                                        if (item.resultType == 64) {
                                            searchResults.add(item);
                                        }
                                    }
                                }
                                // The second argument is true only for a full page. With pageSize
                                // 20, a response of 20 items allows loading more, while 7 items
                                // ends paging.
                                loadMoreContainer.loadMoreFinish(false,
                                        lyhSearchResponse.items.size() == pageSize);
                                if (searchResults.size() > 0) {
                                    emptyView.setVisibility(View.GONE);

                                    // The adapter is created on the first non-empty result and
                                    // reused after that, because it holds the same searchResults
                                    // list that is mutated here.
                                    if (resultAdapter == null) {
                                        resultAdapter = new SearchResultAdapter7(SearchQuestionsActivity.this, searchResults);
                                        resultListView.setAdapter(resultAdapter);
                                    } else {
                                        resultAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // An empty filtered result still notifies an existing adapter
                                    // so that stale rows disappear before the empty view shows.
                                    searchResults.clear();
                                    if (resultAdapter != null)
                                        resultAdapter.notifyDataSetChanged();
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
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
     * Shared by the first-page handler, which replaces its contents, and getSearchRequest, which
     * appends to it; both adapters see it by reference.
     */
    private List<LYHSearchItem> searchResults = new ArrayList<>();
    private SearchResultAdapter7 resultAdapter;
    /* 加载更多 */
    private LoadMoreListViewContainer loadMoreContainer;
    /**
     * Used as the request page size and as the test for whether more pages may exist.
     */
    private int pageSize = 20;
    /**
     * Zero-based page of the shown results; reset to 0 by each new search and raised by one before
     * each load-more request.
     */
    private int pageIndex = 0;

    /**
     * Requests one more page and appends its type-64 items to the shown results. The keyword is
     * the one that produced the shown results.
     */
    public void getSearchRequest(final int page) {
        // The head, userType and resultType are filled exactly as in getSearchRequestHead; only
        // the page index differs.
        LYHSearchRequest request = new LYHSearchRequest();
        request.head = AppNavigator.getRequestHead(this);
        request.userType = 1;
        request.resultType = 127;

        LYHSearchFilter mFilter = new LYHSearchFilter();

        LYHSearchKeywordItem mKeyword = new LYHSearchKeywordItem();
        // Uses resultKeyword rather than keyword, so a later page matches the results on screen
        // even if the box text has changed since.
        mKeyword.keyword = resultKeyword;
        mKeyword.keywordType = 0;
        mFilter.keywords = mKeyword;
        mFilter.pageIdx = page;
        mFilter.pageSize = pageSize;

        // 设置分页
        request.filter = mFilter;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {

            @Override
            public void onResult(final int resultCode, final String body, final JSONObject json) {
                // Non-zero result codes are ignored, so pageIndex has still advanced and the next
                // load-more asks for the page after it.
                if (resultCode == 0) {
                    // lastResponse is overwritten with this page, so an empty page makes the
                    // load-more guard stop further requests.
                    lastResponse = JSON.parseObject(body, LYHSearchResponse.class);
                    loadMoreContainer.loadMoreFinish(false,
                            lastResponse.items.size() == pageSize);
                    if (lastResponse.items.size() > 0) {
                        for (int i = 0; i < lastResponse.items.size(); i++) {
                            LYHSearchItem item = lastResponse.items.get(i);
                            if (item.resultType == 64) {
                                searchResults.add(item);
                            }
                        }
                        if (resultAdapter == null) {
                            resultAdapter = new SearchResultAdapter7(SearchQuestionsActivity.this, searchResults);
                            resultListView.setAdapter(resultAdapter);
                        } else {
                            resultAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

        });
    }

    /**
     * Builds the first-page request for a keyword, always with pageIdx 0, and logs it as JSON
     * before returning it to the input stream.
     */
    public LYHSearchRequest getSearchRequestHead(String keyword) {
        LYHSearchRequest request = new LYHSearchRequest();
        request.head = AppNavigator.getRequestHead(this);
        request.userType = 1;
        request.resultType = 127;

        LYHSearchFilter mFilter = new LYHSearchFilter();
        LYHSearchKeywordItem mKeyword = new LYHSearchKeywordItem();
        mKeyword.keyword = keyword;
        mKeyword.keywordType = 0;
        mFilter.keywords = mKeyword;
        mFilter.pageIdx = 0;
        mFilter.pageSize = pageSize;

        // 设置分页
        request.filter = mFilter;
        LogUtils.d("getSearchRequest", JSON.toJSONString(request));
        return request;
    }

    /* 历史记录模块 */
    ArrayList<String> searchHistory;
    private SearchHistoryAdapter historyAdapter;
    private ListView historyListView;
    private RelativeLayout searchLayout;

    private ImageView clearTextButton;

    private TextView cancelButton;
    private ListView resultListView;
    private EditText searchEditText;
    private TextView emptyView;

    private String keyword;
    /**
     * Keyword of the results currently shown.
     */
    private String resultKeyword;
    private View placeholderView;

    /**
     * Most recent response, from either the first search or a later page; load-more only proceeds
     * when it holds at least one item.
     */
    private LYHSearchResponse lastResponse;

    @Override
    public void initView() {
        super.initView();

        // The layout must be set before any findViewById below, and the views must exist before
        // subscribeSearchInput binds to the search box.
        setContentView(R.layout.activity_inser_news);
        historyListView = (ListView) findViewById(R.id.lv_search_history);
        resultListView = (ListView) findViewById(R.id.lv_news);

        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list);
        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // A zero delay posts the work to the next turn of the main looper rather than
                // running it inside the container's callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Before any successful search, or after an empty page, no further page is
                        // requested.
                        if (lastResponse == null) {
                            return;
                        }
                        if (lastResponse.items == null) {
                            return;
                        }
                        if (lastResponse.items.size() == 0) {
                            return;
                        }
                        pageIndex++;
                        getSearchRequest(pageIndex);
                    }
                }, 0);
            }
        });
        searchLayout = (RelativeLayout) findViewById(R.id.rl_search);
        clearTextButton = (ImageView) findViewById(R.id.iv_clear_text);

        cancelButton = (TextView) findViewById(R.id.tv_cancal_search);
        // Cancelling simply closes the activity; the subscriptions are then disposed in onDestroy.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        resultListView = (ListView) findViewById(R.id.lv_news);
        searchEditText = getSearchEditText();
        emptyView = (TextView) findViewById(R.id.tv_empty);
        subscribeSearchInput();
        pendingQuestions = new ArrayList<String>();
        // Loaded after subscribeSearchInput, which is safe only because results arrive after at
        // least the 300 ms debounce.
        searchHistory = PreferenceStore.getSearchQuestion();
        historyAdapter = new SearchHistoryAdapter(SearchQuestionsActivity.this, searchHistory);
        historyAdapter.setListener(this);
        getLayoutInflater().inflate(R.layout.header_search_history, null);
        historyListView.setAdapter(historyAdapter);
        View footerView = getLayoutInflater().inflate(R.layout.footer_search_history, null);
        //获取listview footview数
        int footerViewsCount = historyListView.getFooterViewsCount();
        //如果数量为0 添加一个底部的view 用于清空输入历史
        if (footerViewsCount <= 0) {
            historyListView.addFooterView(footerView);
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the stored history and the adapter's list together so the screen and
                    // PreferenceStore stay in step.
                    PreferenceStore.cleanSearchQuestion();
                    searchHistory.clear();
                    historyAdapter.notifyDataSetChanged();

                }
            });
        }
    }

    /**
     * Holds the search-input subscription added in onSubscribe; the load-more requests made
     * through HttpsRequestUtils are not part of this list.
     */
    private List<Disposable> disposables = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops the debounce timer and any in-flight search, so no callback touches
        // views after the activity is destroyed.
        for (Disposable e : disposables) {
            e.dispose();
        }
    }


    /**
     * Only created in initView; nothing shown here reads or writes it.
     */
    ArrayList pendingQuestions;

    @Override
    public void onClick(View view) {
        super.onClick(view);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // The parent's result is returned unchanged; the Sensors Data helper only records the menu
        // tap.
        boolean selected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return selected;
    }

    /**
     * Tapping a history entry only fills the search box, and the resulting text change runs the
     * search through the debounced stream after 300 ms.
     */
    @Override
    public void onHistoryClick(String searchContent) {
        // Setting the same text as before still counts as a change, so a repeated history tap
        // searches again.
        searchEditText.setText(searchContent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
