/*
 * Shows mixed search results for one keyword as a vertical list and loads them one page at a time.
 * initData sends a request with the current pageIndex and pageSize. On success the callback
 * flattens the response groups into items, trimming some group types and keeping them only on page
 * 0, then advances pageIndex and sets hasMore from the server flag. If fewer than 8 rows exist and
 * more pages are available, it requests the next page at once. Otherwise it updates the status
 * views and calls setupAdapter, which builds the list and its scroll listener once and refreshes
 * the adapter on later calls. requestSerial, bumped by onResetPageList, makes callbacks from an
 * older search return without touching state.
 */
package com.zalralio.h_doctor.ui.fragment;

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
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.SearchResultsAdapter;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.constant.PageSourceHelper2;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.ktx.sensors.search.SearchItem;
import com.zalralio.h_doctor.models.LYHSearchAllTypeItem;
import com.zalralio.h_doctor.models.LYHSearchAllTypeRequest;
import com.zalralio.h_doctor.models.LYHSearchAllTypeResponse;
import com.zalralio.h_doctor.models.LYHSearchFilter;
import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.models.LYHSearchKeywordItem;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.view.KeyFragLinearManager;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class SearchListAllFragment extends Lazy2Fragment {
    private static final String TYPE_KEY = "S_TYPE_CONSTANT";
    private static final String CONTENT_KEY = "S_SEARCH_CONTENT";
    private boolean loading;
    private TextView resultTitleView;
    private TextView resultTipView;
    private View loadingView;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private int searchType;
    private String keyword;
    /**
     * Next page to request. It advances only after a successful response, so after a failure the
     * same page is requested again.
     */
    private int pageIndex = 0;
    /**
     * Holds both plain LYHSearchItem rows, taken from type 1 groups, and whole
     * LYHSearchAllTypeItem groups, which is why the element type is Object.
     */
    private ArrayList<Object> items = new ArrayList<>();
    private KeyFragLinearManager layoutManager;
    private SearchResultsAdapter adapter;
    /**
     * Sent as the page size and used to work out the reported result count.
     */
    private int pageSize = 30;
    private boolean hasMore = true;
    private int prefetchDistance = 2;
    private int lastVisiblePosition;
    private static final String SOURCE_KEY = "S_SEARCH_SOURCE";
    private int searchSource;
    private boolean newSearchContent;
    /**
     * Incremented by onResetPageList. Each request captures it at send time, and its callback
     * ignores the response if the value has changed since.
     */
    private int requestSerial;

    /**
     * Called after each handled response. The first call creates the layout manager, the adapter
     * over the shared items list and the scroll listener; later calls only pass hasMore to the
     * adapter.
     */
    private void setupAdapter() {
        if (adapter == null) {
            layoutManager = new KeyFragLinearManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            adapter = new SearchResultsAdapter(items, getActivity());
            adapter.hasMore = hasMore;
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (!hasMore) {
                        return;
                    }
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // The next page loads only when the very last adapter position is visible.
                    // pageIndex stays 0 until the current search has handled a response, so
                    // scrolling cannot start a request before the first one returns.
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                        if (pageIndex == 0) {
                            return;
                        }
                        if (!loading) {
                            loading = true;
                            initData();
                        }
                    }

                    // The keyboard is hidden only when a single scroll step moves more than 10dp.
                    if (Math.abs(dy) > AppNavigator.dip2px(getActivity(), 10)) {
                        //在页面滚动的时候隐藏软键盘
                        hideKeyboard();
                    }


                }
            });
        } else {
            adapter.updateList(hasMore);
        }
        // newSearchContent is set when a page 0 response is handled. The adapter therefore
        // gets the keyword and type once per new search, before later pages append.
        if (newSearchContent) {
            if (adapter != null) {
                adapter.setSearchContent(keyword);
                adapter.setSearchModel(searchType);
                newSearchContent = false;
            }
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService("input_method");
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * pageIndex is left unchanged, so the next load request repeats the same page. The status
     * texts keep their last value.
     */
    private void onSearchFailed() {
        loading = false;
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The arguments are read back in onCreate.
     */
    public static SearchListAllFragment newInstance(int searchType, String content, int source) {
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, searchType);
        args.putString(CONTENT_KEY, content);
        args.putInt(SOURCE_KEY, source);
        SearchListAllFragment fragment = new SearchListAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // Only page 0 shows the searching state. Chained and scroll-triggered pages load without
        // changing the status views.
        if (pageIndex == 0) {
            progressBar.setVisibility(View.VISIBLE);
            resultTitleView.setText("正在搜索");
            String temp_content = "正在搜索<font color='#DA1572'>\"" + TextUtils.htmlEncode(keyword) + "\"</font>相关内容";
            resultTipView.setText(Html.fromHtml(temp_content));
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
        }

        LYHSearchAllTypeRequest request = new LYHSearchAllTypeRequest();
        request.head = AppNavigator.getRequestHead(getActivity());
        request.userType = 1;
        request.resultType = searchType;
        LYHSearchKeywordItem keywordItem = new LYHSearchKeywordItem();
        keywordItem.keyword = keyword;
        keywordItem.keywordType = 0;
        LYHSearchFilter filter = new LYHSearchFilter();
        filter.keywords = keywordItem;

        filter.pageIdx = pageIndex;
        filter.pageSize = pageSize;
        request.filter = filter;


        // Captured at send time and compared in the callback.
        final int serial = requestSerial;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int statusCode, String response, JSONObject err) {
                if (serial != requestSerial) {
                    return;
                }
                if (statusCode == 0) {
                    LYHSearchAllTypeResponse baseData = JSON.parseObject(response, LYHSearchAllTypeResponse.class);

                    // A parse failure or a non-zero ack leaves items and pageIndex unchanged.
                    if (baseData == null || baseData.responseStatus.ack != 0) {
                        onSearchFailed();
                        return;
                    }
                    // items is cleared only when a page 0 response arrives, so results from the
                    // previous search stay until then. The flag makes setupAdapter pass the new
                    // keyword and type to the adapter.
                    if (pageIndex == 0) {
                        items.clear();
                        newSearchContent = true;
                    }
                    if (baseData.items != null) {

                        SearchItem pptSearchItem = new SearchItem();
                        pptSearchItem.setSearchTerms(keyword);
                        // The count uses response groups, not rows. Example: page 1 with 12 groups
                        // reports 1 * 30 + 12 = 42.
                        pptSearchItem.setNumberOfSearchResults(pageIndex * pageSize + baseData.items.size());
                        pptSearchItem.setSearchSource(String.valueOf(PageSourceHelper2.getSource(searchSource)));
                        pptSearchItem.setModule(String.valueOf(searchType));
                        SensorsTrackFacade.getInstance().trackSearch(pptSearchItem);
                    }
                    if (baseData.items != null && baseData.items.size() > 0) {
                        List<LYHSearchAllTypeItem> list2 = new ArrayList<>();
                        List<LYHSearchAllTypeItem> otherResult = new ArrayList<>();
                        if (baseData.items != null && baseData.items.size() > 0) {
                            // Groups of type 1 are flattened into single rows on every page. Other
                            // types are handled only on page 0, and any type not listed in the
                            // switch is dropped.
                            for (LYHSearchAllTypeItem itemAll : baseData.items) {
                                List<LYHSearchItem> listOne = null;
                                listOne = itemAll.itemArr;
                                if (listOne != null && listOne.size() > 0) {

                                    if (itemAll.type == 1) {
                                        items.addAll(itemAll.itemArr);

                                    } else {
                                        if (pageIndex == 0) {
                                            switch (itemAll.type) {
                                                // Groups of types 1024 and 16384 keep only their
                                                // first row and go to list2 with tempIndex 0 and 1.
                                                // After sorting, this places a 1024 group before a
                                                // 16384 group at the head of items.
                                                case 1024:
                                                    itemAll.tempIndex = 0;
                                                    //只显示一条置顶
                                                    itemAll.itemArr = itemAll.itemArr.subList(0, 1);
                                                    list2.add(itemAll);
                                                    break;
                                                case 16384:
                                                    itemAll.tempIndex = 1;
                                                    //只显示一条置顶
                                                    itemAll.itemArr = itemAll.itemArr.subList(0, 1);
                                                    list2.add(itemAll);
                                                    break;
                                                // These types keep one row and are appended in
                                                // response order.
                                                case 512:
                                                case 256:
                                                    //只显示一条
                                                    itemAll.itemArr = itemAll.itemArr.subList(0, 1);
                                                    items.add(itemAll);
                                                    break;
                                                // These types keep at most two rows; a group with
                                                // one or two rows is left as it is.
                                                case 32768:
                                                case 65536:
                                                case 8:
                                                case 16:
                                                case 4096:
                                                    if (itemAll.itemArr.size() > 2) {
                                                        itemAll.itemArr = itemAll.itemArr.subList(0, 2);
                                                    }
                                                    items.add(itemAll);
                                                    break;
                                            }

                                        }


                                    }
                                }


                            }

                        }
                        // The pinned groups are inserted at index 0 after the loop, so they sit
                        // ahead of every row from this page.
                        if (pageIndex == 0 && list2.size() > 0) {
                            Collections.sort(list2, new Comparator<LYHSearchAllTypeItem>() {
                                @Override
                                public int compare(LYHSearchAllTypeItem o1, LYHSearchAllTypeItem o2) {
                                    return o1.tempIndex.compareTo(o2.tempIndex);
                                }
                            });
                            items.addAll(0, list2);
                        }

                    }

                    // Advanced only here, after a successful response, and before any chained
                    // request reads it.
                    pageIndex++;
                    // Paging follows the server's haveMore flag, not the length of the page.
                    hasMore = baseData.haveMore == 1;

                    // 结果不足8条且还有更多时，继续请求下一页
                    if (hasMore && items.size() < 8) {
                        // A chained request needs a non-empty response, so an empty page flagged
                        // haveMore does not loop. Example: page 0 yields 5 rows with haveMore 1,
                        // so page 1 is requested at once; loading is not cleared and the searching
                        // status stays on screen.
                        if (baseData.items != null && baseData.items.size() > 0) {
                            initData();
                            return;
                        }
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
                        // The analytics event name has the keyword appended to it.
                        BuryUtils.aliBury(AnalyticsEvents.homeSearchNoDataShow + keyword);
                    }
                    loading = false;
                    // items has already been updated; only the adapter refresh is skipped once the
                    // activity no longer exists.
                    if (AppNavigator.isActivityExist(getActivity())) {
                        setupAdapter();
                    }

                } else {
                    // A failed request leaves pageIndex unchanged, as onSearchFailed describes.
                    onSearchFailed();
                }
            }
        });
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
        recyclerView = rootView.findViewById(R.id.rcy_list);
        loadingView = rootView.findViewById(R.id.loadingview);
        resultTitleView = (TextView) rootView.findViewById(R.id.tv_search_result_title);
        resultTipView = (TextView) rootView.findViewById(R.id.tv_search_result_tip);
        progressBar = rootView.findViewById(R.id.pb);

        return rootView;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            searchType = args.getInt(TYPE_KEY);
            searchSource = args.getInt(SOURCE_KEY);
            // A keyword assigned before onCreate through onResetPageList takes precedence over the
            // argument.
            if (TextUtils.isEmpty(keyword)) {
                keyword = args.getString(CONTENT_KEY);
            }
        }
    }

    /**
     * Resets the paging state for a new keyword and shows the loading view, while the old items
     * stay until a page 0 response clears them. A request is sent here only when type equals this
     * fragment's searchType; otherwise isDataFetched stays false and nothing is fetched.
     */
    public void onResetPageList(String keyword, int type) {

        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        // Makes any callback still pending from the previous search return without effect.
        requestSerial++;
        loading = false;
        pageIndex = 0;
        hasMore = true;
        this.keyword = keyword;
        isDataFetched = false;
        if (searchType == type) {
            isDataFetched = true;
            initData();
        }
    }
}
