/*
 * Shows the results of one search type as a two-column grid and loads them from the search
 * endpoint one page at a time. initData sends a request for the current keyword, type and
 * pageIndex. Its callback merges the page into items, updates the status views and hasMore, then
 * calls dogetFragList, which builds the list on first use and afterwards only refreshes the
 * adapter. The scroll listener installed there advances pageIndex and calls initData again when
 * the list nears its end. onResetPageList, also run on each BaseItemBean event, bumps
 * searchGeneration so that callbacks from older searches are dropped.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.SearchPPTListAdapter;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.chipslayoutmanager.EqualSpacingItemDecoration;
import com.zalralio.h_doctor.constant.PageSourceHelper2;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.ktx.sensors.search.SearchItem;
import com.zalralio.h_doctor.models.LYHSearchFilter;
import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.models.LYHSearchKeywordItem;
import com.zalralio.h_doctor.models.LYHSearchRequest;
import com.zalralio.h_doctor.models.LYHSearchResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class SearchGridListFragment extends Lazy2Fragment {
    private static final String TYPE_KEY = "S_TYPE_CONSTANT";
    private static final String CONTENT_KEY = "S_SEARCH_CONTENT";
    private static final String SOURCE_KEY = "S_SEARCH_SOURCE";
    /**
     * Expected page length: a response with fewer items sets hasMore to false, and the result
     * count reported for page N is N times this plus the returned size.
     */
    private static final int PAGE_SIZE = 20;
    private TextView resultTitleView;
    private TextView resultTipView;
    private View loadingView;
    private ProgressBar progressBar;
    private int searchType;
    private RecyclerView recyclerView;
    public String keyword;
    /**
     * Zero-based page to request. The scroll listener increments it before calling initData, and a
     * failed response decrements it again, so the next scroll asks for the same page.
     */
    private int pageIndex = 0;
    /**
     * Results of every loaded page, shared with the adapter. It is cleared only when a page 0
     * response arrives, so old results stay visible until new ones replace them.
     */
    private List<LYHSearchItem> items = new ArrayList();
    private SearchPPTListAdapter adapter;
    private Context context;
    private int lastVisiblePosition;
    private int extraCount;
    private boolean hasMore = true;
    private boolean needsRefresh = true;
    /**
     * Set by the scroll listener before a page request and cleared on every callback path of the
     * current generation, so scrolling starts only one page request at a time.
     */
    private boolean loading;
    private int searchSource;
    /**
     * Incremented by onResetPageList. Each request captures the value at send time, and its
     * callback returns early if the value has changed, so a late response for an older keyword
     * cannot alter items or pageIndex.
     */
    private int searchGeneration;

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.context.getSystemService("input_method");
        if (imm != null) {
            imm.hideSoftInputFromWindow(((Activity) this.context).getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public SearchGridListFragment() {
    }

    /**
     * The arguments are read back in onCreate, where the keyword argument is used only if no
     * keyword was assigned before that.
     */
    public static SearchGridListFragment newInstance(int searchType, String keywords, int mSource) {
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, searchType);
        args.putString(CONTENT_KEY, keywords);
        args.putInt(SOURCE_KEY, mSource);


        SearchGridListFragment fragment = new SearchGridListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs after each successful response. The first call, while adapter is null, sets up the grid
     * with spacing, creates the adapter over the shared items list and installs the paging
     * listener; later calls only pass hasMore to the adapter. The one-pixel scrollBy in both
     * branches can dispatch onScrolled, which runs the load-more check without a user gesture.
     */
    public void dogetFragList() {
        if (adapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            EqualSpacingItemDecoration decoration = new EqualSpacingItemDecoration(DisplayUtils.dpToPx(5), DisplayUtils.dpToPx(5), DisplayUtils.dpToPx(10), 0, 2);
            recyclerView.addItemDecoration(decoration);

            adapter = new SearchPPTListAdapter(items, searchType, getActivity(), keyword);
            adapter.setFootHint(hasMore);
            recyclerView.setAdapter(adapter);
            recyclerView.scrollBy(0, 1);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);


                    // Callbacks with no vertical movement never trigger paging.
                    if (dy == 0) {
                        return;
                    }

                    if (!hasMore) {
                        return;
                    }

                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

                    // The position is recorded even while a request is in flight.
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if (loading) {
                        return;
                    }

                    // 距列表末尾两项以内时加载下一页
                    if ((lastVisiblePosition + 2 >= adapter.getItemCount())) {
                        // loading is set first so further scroll events are ignored until the
                        // callback clears it. pageIndex is advanced before initData because
                        // initData reads it for the request. Example: with 20 adapter items, last
                        // position 18 gives 18 + 2 >= 20 and loads; position 17 does not.
                        loading = true;
                        pageIndex++;
                        initData();
                    }

                }
            });

        } else {
            new StringBuilder().append("grid---updata:").append(Thread.currentThread().getName());
            adapter.updateList(hasMore);
            recyclerView.scrollBy(0, 1);


        }
    }

    @Override
    public void initData() {
        // Only the first page shows the searching state; later pages load under the visible list.
        // htmlEncode keeps the keyword as plain text inside the markup.
        if (pageIndex == 0) {
            progressBar.setVisibility(View.VISIBLE);
            resultTitleView.setText("正在搜索");
            String temp_content = "正在搜索<font color='#DA1572'>\"" + TextUtils.htmlEncode(keyword) + "\"</font>相关内容";
            resultTipView.setText(Html.fromHtml(temp_content));
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
        }

        LYHSearchRequest request = new LYHSearchRequest();
        request.head = AppNavigator.getRequestHead(context);
        request.userType = 1;
        request.resultType = searchType;
        LYHSearchFilter filter = new LYHSearchFilter();
        LYHSearchKeywordItem searchKeywordItem = new LYHSearchKeywordItem();
        searchKeywordItem.keyword = keyword;
        searchKeywordItem.keywordType = 0;
        filter.keywords = searchKeywordItem;
        filter.pageIdx = pageIndex;
        filter.pageSize = 20;
        request.filter = filter;


        // Captured at send time and compared in the callback.
        final int generation = searchGeneration;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int statusCode, String response, JSONObject err) {
                if (generation != searchGeneration) {
                    return;
                }
                if (statusCode == 0) {
                    LYHSearchResponse baseData = JSON.parseObject(response, LYHSearchResponse.class);
                    // On a parse failure or a non-zero ack the page index is rolled back so the
                    // same page is requested again. loading is cleared, but the status views keep
                    // their current text.
                    if (baseData == null || baseData.responseStatus.ack != 0) {
                        loading = false;
                        if (pageIndex > 0) {
                            pageIndex--;
                        }
                        return;
                    }
                    if (pageIndex == 0) {

                        items.clear();
                    }


                    if (baseData.items != null) {
                        SearchItem pptSearchItem = new SearchItem();
                        pptSearchItem.setSearchTerms(keyword);
                        // Example: page 2 returning 7 items reports 2 * 20 + 7 = 47 results.
                        pptSearchItem.setNumberOfSearchResults(pageIndex * PAGE_SIZE + baseData.items.size());
                        pptSearchItem.setSearchSource(String.valueOf(PageSourceHelper2.getSource(searchSource)));
                        pptSearchItem.setModule(String.valueOf(searchType));
                        SensorsTrackFacade.getInstance().trackSearch(pptSearchItem);
                    }

                    List<LYHSearchItem> ppts = baseData.items != null ? baseData.items : new ArrayList<LYHSearchItem>();
                    if (ppts.size() > 0) {
                        items.addAll(ppts);
                    }
                    if (items.size() > 0) {
                        loadingView.setVisibility(View.GONE);
                        resultTitleView.setText("");
                        resultTipView.setText("");
                    } else {
                        resultTitleView.setText("未搜索到");
                        String temp_content = "未搜索到<font color='#DA1572'>\"" + TextUtils.htmlEncode(keyword) + "\"</font>相关内容";
                        resultTipView.setText(Html.fromHtml(temp_content));
                        progressBar.setVisibility(View.GONE);
                        loadingView.setVisibility(View.VISIBLE);
                    }
                    // Example: a page of 20 keeps paging on; 19 or fewer stops it, and the
                    // adapter's footer hint follows this value through dogetFragList.
                    hasMore = ppts.size() >= PAGE_SIZE;
                    loading = false;
                    // items and the status views are already updated at this point; only the
                    // adapter refresh is skipped once the activity is gone.
                    if (getActivity() == null || getActivity().isFinishing() ||

                    getActivity().isDestroyed()) {
                        return;
                    }
                    dogetFragList();
                } else {
                    // A failed request rolls back in the same way as a rejected response.
                    loading = false;
                    if (pageIndex > 0) {
                        pageIndex--;
                    }
                }
            }
        });
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_search_noraml, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rcy_search_normallist);
        loadingView = rootView.findViewById(R.id.loadingview);
        resultTitleView = (TextView) rootView.findViewById(R.id.tv_search_result_title);
        resultTipView = (TextView) rootView.findViewById(R.id.tv_search_result_tip);
        progressBar = rootView.findViewById(R.id.pb);


        return rootView;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so BaseItemBean events reach this
        // fragment for its whole lifetime.
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        if (args != null) {
            searchType = args.getInt(TYPE_KEY);
            searchSource = args.getInt(SOURCE_KEY);
            // A keyword assigned before onCreate, through the public field or onResetPageList,
            // takes precedence over the argument.
            if (TextUtils.isEmpty(keyword)) {
                keyword = args.getString(CONTENT_KEY);
            }
        }
        // initData reads this for the request head.
        context = getActivity();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads with the current keyword and this fragment's own type, so the type check in
     * onResetPageList always passes and the search restarts from page 0.
     */
    public void onEventMainThread(BaseItemBean baseItem) {
        onResetPageList(keyword, searchType);
    }

    /**
     * Resets the paging state for a new keyword. A request is sent here only when type equals this
     * fragment's searchType; otherwise the state is reset, isDataFetched stays false and nothing
     * is fetched.
     */
    public void onResetPageList(String keyword, int type) {
        this.keyword = keyword;
        new StringBuilder().append("onResetPageList--type:").append(searchType);
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        isDataFetched = false;
        searchGeneration++;
        loading = false;
        pageIndex = 0;
        hasMore = true;
        needsRefresh = true;
        if (searchType == type) {
            isDataFetched = true;
            initData();
        }
    }

}
