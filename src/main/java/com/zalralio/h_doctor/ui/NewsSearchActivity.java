/*
 * Runs a news search screen: a text field with a delayed suggestion popup, a history and hot-term
 * panel, and a tabbed result pager. initView binds the views, then initData reads the intent
 * extras, wires the input pipeline and starts the history, hot-term and top-document loads. Each
 * search path (button, keyboard action, history, hot term or suggestion click, or the directSearch
 * extra) ends in doSearch, which hides the panels, builds or resets the result fragments and saves
 * the term to PreferenceStore. The flags suppressSuggest, skipPopupShow and stopPopRecommend are
 * shared between those paths and the debounced text pipeline, and decide when a suggestion request
 * or popup is skipped. Time spent on visible results is added up across pause and resume and
 * reported when the search is closed or the page is destroyed.
 */
package com.zalralio.h_doctor.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.adapter.FragmentTabAdapter;
import com.zalralio.h_doctor.adapter.HotSearchAdapter;
import com.zalralio.h_doctor.adapter.HotSearchAdapter3;
import com.zalralio.h_doctor.adapter.SearchRecommendAdapter;
import com.zalralio.h_doctor.adapter.WeekHostedRcyAdapter;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.constant.PageSourceHelper2;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.ktx.sensors.ad.SAAdItem;
import com.zalralio.h_doctor.models.LYHCommonFilter;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHGetSearchTermHot2Request;
import com.zalralio.h_doctor.models.LYHGetSearchTermHot2Response;
import com.zalralio.h_doctor.models.LYHGetSearchTermSuggestRequest;
import com.zalralio.h_doctor.models.LYHGetSearchTermSuggestResponse;
import com.zalralio.h_doctor.models.LYHGetTopDocRequest;
import com.zalralio.h_doctor.models.LYHGetTopDocResponse;
import com.zalralio.h_doctor.models.LYHHotSearchTerm;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.rx.RetrofitClient;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.fragment.SearchGridListFragment;
import com.zalralio.h_doctor.ui.fragment.SearchListAllFragment;
import com.zalralio.h_doctor.ui.fragment.SearchListNormalFragment;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.MediumTextView;
import com.zalralio.h_doctor.view.MyTabLayoutMediator;
import com.zalralio.h_doctor.view.SearchHotGridView;
import com.zalralio.h_doctor.view.extension.StatReporter;
import com.zalralio.h_doctor.view.extension.ViewExtKt;
import com.google.android.material.tabs.TabLayout;
import com.blankj.utilcode.util.ClickUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * 资讯搜索页
 */
public class NewsSearchActivity extends SimpleBaseActivity {

    private ImageView closeView;
    private EditText searchInput;
    private TextView doSearchView;

    /**
     * Parallel arrays: index i in tabTitles and index i in tabTypes describe the same result page.
     * doSearch walks tabTitles.length and reads tabTypes at the same index, so tabTypes needs at
     * least as many entries.
     */
    private String[] tabTitles = PageSourceHelper2.BURY_PAGE_NAMES;
    private int[] tabTypes = PageSourceHelper2.DEST_PAGE_CODES;
    private int tabIndex = 0;

    /**
     * Created lazily by showSuggestions. The dismiss listener, resetSearch and the empty-text
     * branch set it back to null, so the next suggestion response inflates a fresh popup.
     */
    private PopupWindow suggestPopup;
    private ListView suggestListView;
    private SearchRecommendAdapter suggestAdapter;

    private View hotPopView;
    private SearchHotGridView hotGridView;
    private View historyPopView;
    private SearchHotGridView historyGridView;
    private ImageView deleteHistoryView;
    private View historyView;
    private RecyclerView topDocRecycler;
    /**
     * Backing list of historyAdapter. refreshHistoryView clears and refills this same instance, so
     * the adapter keeps seeing it; it holds at most four entries.
     */
    private List<String> recentHistory = new ArrayList<>();
    private HotSearchAdapter historyAdapter;
    private List<LYHDocumentItem> topDocs = new ArrayList<>();
    /**
     * Trimmed to at most six items and padded to an even count in loadHotTerms. The grid click
     * listener reads it by position, and reportHotAdShow uses its size as a guard.
     */
    private List<LYHHotSearchTerm> hotTerms;
    private HotSearchAdapter3 hotAdapter;
    /**
     * When true, showSuggestions may show the popup. doSearch sets it to false, so the next
     * attempt to show is swallowed once and the flag flips back to true. Every non-empty text
     * change also sets it to true.
     */
    private boolean skipPopupShow = true;
    /**
     * Value of the "tag" extra. It becomes the input hint and is the term searched when
     * directSearch is set.
     */
    private String searchTag;
    private boolean directSearch;
    /**
     * Makes the default-page selection in doSearch happen only on the first search.
     */
    private boolean initialTabApplied;

    private View resultListView;
    private TabLayout tabLayout;
    /**
     * False until the first doSearch builds the fragments. After that, doSearch only resets the
     * existing pages with the new keyword.
     */
    private boolean pagesInitialized;
    /**
     * Index 0 holds a SearchListAllFragment. The other entries are grid or normal list fragments
     * chosen by tab type, and doSearch casts by this layout.
     */
    ArrayList<Fragment> fragments;
    private FragmentTabAdapter pagerAdapter;
    private ViewPager2 viewPager;
    /**
     * From the second search onward, doSearch sends an extra improve-search event.
     */
    private boolean hasSearchedOnce;
    private FrameLayout searchContentView;

    /** 资讯搜索效果关联统计参数 */
    private int entrySource;
    /**
     * Timing state: resultShowing is true while results are visible, resultStartTime marks the
     * start of the current visible stretch, and searchDuration sums the milliseconds. For example:
     * shown at 0, paused at 4000, resumed at 10000, closed at 13000 gives 7000 ms.
     */
    private boolean resultShowing;
    private long resultStartTime;
    private long searchDuration = 0L;
    private HashMap<String, String> statParams;
    /**
     * One-shot switch: the first non-empty text change after it is set is filtered out without a
     * suggestion request, then the switch clears.
     */
    private boolean stopPopRecommend;
    private View resultDivideView;
    private View searchHeadView;
    private ImageView clearTextView;
    /**
     * Backing list of suggestAdapter, rebuilt in place by showSuggestions so the adapter only
     * needs a change notification.
     */
    private List<String> suggestions = new ArrayList<>();
    private int popupY;
    /**
     * Up to three stored history entries that contain the current input, each with the matched
     * text wrapped in a font tag.
     */
    List<String> matchedHistory = new ArrayList<>();
    private int screenHeight;
    private int screenWidth;
    private ArrayList historyList;
    /**
     * Keeps the searchHomeExit event from being sent twice. doSearch and onDestroy send it only
     * while this is false, and doSearch clears it after each later search.
     */
    public boolean pageBuryReported = false;

    /**
     * Needs setContentView to have run, because every field here comes from findViewById on the
     * inflated layout.
     */
    private void initViews() {
        closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                closeSearch();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        searchHeadView = findViewById(R.id.view_search_head);
        searchContentView = findViewById(R.id.rl_search_content);

        searchInput = findViewById(R.id.et_search);

        clearTextView = findViewById(R.id.iv_clear_text);
        clearTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                resetSearch();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        doSearchView = findViewById(R.id.tv_do_search);
        // Rapid repeat taps on the search button are collapsed into one onSearchClick call.
        ClickUtils.applySingleDebouncing(doSearchView, this::onSearchClick);
        hotPopView = findViewById(R.id.search_pop_hot);
        hotGridView = findViewById(R.id.grid_search_hot);

        historyPopView = findViewById(R.id.search_pop_history);
        historyGridView = findViewById(R.id.grid_search_history);
        deleteHistoryView = findViewById(R.id.iv_delete_history);
        deleteHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Asks for confirmation before wiping all stored search history. The cancel button
                // only records the dialog click.
                AlertDialog.Builder builder = new AlertDialog.Builder(NewsSearchActivity.this);
                builder.setMessage("确认删除全部历史记录？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears the stored history and hides the history section. The grid list
                        // is rebuilt the next time refreshHistoryView runs.
                        PreferenceStore.cleanSearchHistory();
                        historyPopView.setVisibility(View.GONE);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        historyView = findViewById(R.id.view_hot_history_history);
        topDocRecycler = findViewById(R.id.rcy_week_hosted);

        resultListView = findViewById(R.id.view_search_result_list);

        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting or reselecting a tab sends the same tab-click event, built from
                // entrySource. Unselecting sends nothing.
                BuryUtils.aliBury(PageSourceHelper2.getBuryType(entrySource, AnalyticsEvents.searchHomeTabClick, null));
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                BuryUtils.aliBury(PageSourceHelper2.getBuryType(entrySource, AnalyticsEvents.searchHomeTabClick, null));
            }
        });

        DisplayUtils.getScreenWidth(this);
        DisplayUtils.getScreenDensity(this);

        viewPager = findViewById(R.id.vp_search);

        resultDivideView = findViewById(R.id.view_result_divide);
        // The divider stays hidden until the first search builds the result pager.
        resultDivideView.setVisibility(View.GONE);

    }

    /**
     * Does nothing unless results are showing, so repeated calls cannot count the same stretch
     * twice. Otherwise it adds the current stretch and reports the total with end code 1.
     */
    private void stopResultTiming() {
        if (resultShowing) {
            resultShowing = false;
            long now = System.currentTimeMillis();
            searchDuration += now - resultStartTime;
            //关闭搜索，结束计时
            reportSearchDuration(1);
        }
    }

    /** 重置搜索内容 */
    private void resetSearch() {
        // Setting the popup to null makes the next suggestion response build a new one. Clearing
        // the text also fires a text change that, after the debounce, takes the empty-text branch
        // of the pipeline.
        if (suggestPopup != null && suggestPopup.isShowing()) {
            suggestPopup.dismiss();
            suggestPopup = null;
        }
        searchInput.setText("");
        clearTextView.setVisibility(View.GONE);
        resultListView.setVisibility(View.GONE);
        historyView.setVisibility(View.VISIBLE);
        stopResultTiming();
    }

    //存储搜索历史，避免重复数据，最近的排在最前
    private void saveSearchHistory(String searchTerm) {
        historyList = PreferenceStore.getSearchHistory();
        boolean contains = false;
        int index = 0;
        for (int i = 0; i < historyList.size(); i++) {
            if (historyList.get(i).equals(searchTerm)) {
                contains = true;
                index = i;
            }
        }
        if (historyList.size() > 0 && contains) {
            historyList.remove(index);
        }

        if (historyList.size() > 0) {
            historyList.add(0, searchTerm);
        } else {
            historyList.add(searchTerm);
        }
        PreferenceStore.storeSearchHistory(historyList);

    }

    /** 搜索资讯 */
    private void doSearch(String keyword) {
        // Removes the highlight tags that showSuggestions puts around matched history text, so the
        // plain term is searched and saved.
        if (!StringUtils.isEmpty(keyword)) {
            keyword = keyword.replace("<font color='#cd0070'>", "").replace("</font>", "");
        }
        skipPopupShow = false;
        if (suggestPopup != null && suggestPopup.isShowing()) {
            suggestPopup.dismiss();
        }
        if (historyView != null) {
            historyView.setVisibility(View.GONE);
        }
        if (resultListView != null) {
            resultListView.setVisibility(View.VISIBLE);
            // The first search skips the improve-search event. Every later one sends it with the
            // keyword.
            if (hasSearchedOnce) {
                BuryUtils.aliBury(PageSourceHelper2.getBuryType(entrySource, AnalyticsEvents.searchHomeImproveSearchCount, keyword));
            }
            hasSearchedOnce = true;
            // The start time is set only when results were not already showing, so back-to-back
            // searches add up as one stretch.
            if (!resultShowing) {
                resultStartTime = System.currentTimeMillis();
            }
            resultShowing = true;
            //搜索结果分流
            BuryUtils.aliBury(AnalyticsEvents.homeSearchResultDiversion);
        }
        hideKeyboard();

        // On later searches, each fragment gets the new keyword together with the type of the page
        // currently shown, tabTypes[viewPager.getCurrentItem()].
        if (pagesInitialized) {
            if (!pageBuryReported) {
                BuryUtils.aliBury(AnalyticsEvents.searchHomeExit);
            }
            pageBuryReported = false;
            //每次切换搜索内容时刷新Fragment中的数据
            for (int i = 0; i < fragments.size(); i++) {
                Fragment frag = fragments.get(i);
                if (i == 0) {
                    ((SearchListAllFragment) frag).onResetPageList(keyword, tabTypes[viewPager.getCurrentItem()]);
                } else {
                    if (frag instanceof SearchGridListFragment) {
                        ((SearchGridListFragment) frag).onResetPageList(keyword, tabTypes[viewPager.getCurrentItem()]);
                    } else {
                        ((SearchListNormalFragment) frag).onResetPageList(keyword, tabTypes[viewPager.getCurrentItem()]);
                    }
                }
            }
        } else {
            // First search only: one fragment is built per title. Index 0 is the combined list,
            // and the others are chosen by type, with type 32768 using the grid fragment.
            pagesInitialized = true;
            //第一次触发时初始化Tablayout和第一个Tab
            fragments = new ArrayList<>();
            fragments.add(SearchListAllFragment.newInstance(tabTypes[0], keyword, entrySource));  //综合
            for (int i = 1; i < tabTitles.length; i++) {
                int type = tabTypes[i];
                if (type == 32768) {
                    //该类型使用网格样式
                    fragments.add(SearchGridListFragment.newInstance(type, keyword, entrySource));
                } else {
                    fragments.add(SearchListNormalFragment.newInstance(type, keyword, entrySource));
                }
            }

            resultDivideView.setVisibility(View.VISIBLE);

            // Keeps one adapter across searches and only notifies it if one already exists.
            if (pagerAdapter == null) {
                pagerAdapter = new FragmentTabAdapter(NewsSearchActivity.this, fragments);
                viewPager.setAdapter(pagerAdapter);
            } else {
                pagerAdapter.notifyDataSetChanged();
            }
            // Keeps one neighbouring page on each side of the current page alive.
            viewPager.setOffscreenPageLimit(1);
            new MyTabLayoutMediator(tabLayout, viewPager, true, false, (tab, position) -> setTabTitle(tab, position)).attach();

            // The stat tag goes on the third tab's custom view when it exists. Any exception here
            // is caught and ignored, so tagging problems cannot stop the search.
            try {
                if (tabLayout.getTabCount() > 2 && tabLayout.getTabAt(2) != null) {
                    View customView = tabLayout.getTabAt(2).getCustomView();
                    if (customView != null) {
                        ViewExtKt.setStatTag(customView,
                                PageSourceHelper2.getBuryType(entrySource, AnalyticsEvents.searchHomeTabShow, null));
                    }
                }
            } catch (Exception e) {
            }

            if (!initialTabApplied) {
                //设置默认的Tab选中
                initialTabApplied = true;
                // A non-zero entrySource is used as the page index and applied after a one-second
                // delay, together with the manual stat report. For example, entrySource 3 opens
                // the fourth page. A zero entrySource selects page 0 at once.
                if (entrySource != 0) {
                    //跳转了具体的Tab
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewPager.setCurrentItem(entrySource, false);
                            StatReporter.manualReportStat();
                        }
                    }, 1000L);
                } else {
                    viewPager.setCurrentItem(entrySource, false);
                    StatReporter.manualReportStat();
                }
            }
        }

        //延迟1秒开放联想搜索
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                suppressSuggest = false;
            }
        }, 1000L);

        //点击搜索后保存搜索历史
        saveSearchHistory(keyword);

    }

    /**
     * Copies non-empty stored entries in order and stops once more than three are collected, so at
     * most four show. Example: ["x","","y","z","w","v"] gives x, y, z, w. An empty result hides
     * the section.
     */
    private void refreshHistoryView() {
        List<String> searchHistory = PreferenceStore.getSearchHistory();
        recentHistory.clear();
        if (searchHistory != null && searchHistory.size() > 0) {
            for (int i = 0; i < searchHistory.size(); i++) {
                if (!StringUtils.isEmpty(searchHistory.get(i))) {
                    recentHistory.add(searchHistory.get(i));
                    if (recentHistory.size() > 3)
                        break;
                }
            }
        }

        if (recentHistory != null && recentHistory.size() > 0) {
            historyPopView.setVisibility(View.VISIBLE);
            // The adapter and click listener are created only once. Later calls just notify it,
            // since recentHistory was refilled in place.
            if (historyAdapter == null) {
                historyAdapter = new HotSearchAdapter(this, recentHistory);
                historyGridView.setAdapter(historyAdapter);
                historyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String item = recentHistory.get(position);
                        if (TextUtils.isEmpty(item)) {
                            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                            return;
                        } else {
                            // Fills the field and moves the cursor to the end, then suppresses
                            // suggestions so the programmatic text change doesn't open the popup,
                            // then searches. An empty entry returns before the analytics call.
                            searchInput.setText(item);
                            searchInput.setSelection(searchInput.getText().length());
                            clearTextView.setVisibility(View.VISIBLE);
                            suppressSuggest = true;
                            doSearch(item);
                        }
                        BuryUtils.aliBury(AnalyticsEvents.homeSearchHistoryClick + item);
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    }
                });
            } else {
                historyAdapter.notifyDataSetChanged();
            }
        } else {
            historyPopView.setVisibility(View.GONE);
        }
    }

    /**
     * Requests 20 top documents. On ack 0, the first group's documents are appended and shown in a
     * vertical list with dividers. Ack 1 with errorcode 12 posts a SilenceLoginEvent.
     */
    private void loadTopDocs() {
        LYHGetTopDocRequest topDocRequest = new LYHGetTopDocRequest();
        topDocRequest.head = AppNavigator.getHead(this);
        LYHCommonFilter filter = new LYHCommonFilter();
        filter.pageSize = 20;
        topDocRequest.filter = filter;
        HttpsRequestUtils.postJson(topDocRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int retval, String jsonData, JSONObject result) {
                if (retval == 0) {
                    LYHGetTopDocResponse docResponse = JSON.parseObject(jsonData, LYHGetTopDocResponse.class);
                    if (docResponse != null && docResponse.responseStatus.ack == 0) {
                        topDocs.addAll(docResponse.docGroups.get(0).documents);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NewsSearchActivity.this);
                        topDocRecycler.setLayoutManager(linearLayoutManager);
                        DividerItemDecoration decor1 =
                                new DividerItemDecoration(NewsSearchActivity.this, DividerItemDecoration.VERTICAL);
                        topDocRecycler.addItemDecoration(decor1);
                        WeekHostedRcyAdapter adapter = new WeekHostedRcyAdapter(NewsSearchActivity.this, topDocs);
                        topDocRecycler.setAdapter(adapter);
                    } else if (docResponse != null && 1 == docResponse.responseStatus.ack
                            && 12 == docResponse.responseStatus.errorcode) {
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }

                // Runs whatever the response was, even when retval is non-zero. With the
                // directSearch extra, the tag is searched 500 ms after this callback.
                if (directSearch) {
                    searchHeadView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            doSearch(searchTag);
                        }
                    }, 500L);
                }
            }
        });
    }

    /**
     * Back and close first leave the result view and return to history. They finish the activity
     * only when no results are showing.
     */
    private void closeSearch() {
        if (resultShowing) {
            resetSearch();
        } else {
            finish();
        }
    }

    @NonNull
    private String getSearchText() {
        String keyword = searchInput.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            keyword = searchInput.getHint().toString();
            if (TextUtils.isEmpty(keyword) || TextUtils.equals("请输入关键字", keyword)) {
                keyword = "";
            } else {
                searchInput.setText(keyword);
                searchInput.setSelection(keyword.length());
                suppressSuggest = true;
            }
        }
        return keyword;
    }

    private LYHGetSearchTermSuggestRequest buildSuggestRequest(String keyword) {
        LYHGetSearchTermSuggestRequest suggestRequest = new LYHGetSearchTermSuggestRequest();
        suggestRequest.head = AppNavigator.getHead(this);
        suggestRequest.term = keyword;
        return suggestRequest;
    }

    /** 隐藏虚拟键盘 */
    private void hideKeyboard() {
        // Hides the soft keyboard by using the decor view's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_newssearch);
        initViews();
        screenHeight = DisplayUtils.getScreenHeight(NewsSearchActivity.this);
        screenWidth = DisplayUtils.getScreenWidth(NewsSearchActivity.this);

        initData();
    }

    private void initData() {
        // The extras: "tag" supplies the hint or direct search term, "stopPopRecommendList" sets
        // the one-shot suggestion skip, the page key gives the starting page, and "directSearch"
        // triggers a search after the top documents load.
        searchTag = getIntent().getStringExtra("tag");
        stopPopRecommend = getIntent().getBooleanExtra("stopPopRecommendList", false);
        entrySource = getIntent().getIntExtra(PageSourceHelper2.DEST_PAGE_LIST_KEY, 0);
        directSearch = getIntent().getBooleanExtra("directSearch", false);
        setupSearchInput();
        refreshHistoryView();
        loadHotTerms();
        loadTopDocs();
    }

    /**
     * Finds the first page whose type equals destType and shows it without animation. An unknown
     * type falls back to page 0.
     */
    public void jumpDestTab(int destType) {
        int destIndex = 0; //默认综合
        for (int i = 0; i < tabTypes.length; i++) {
            if (destType == tabTypes[i]) {
                destIndex = i;
                break;
            }
        }
        viewPager.setCurrentItem(destIndex, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (resultShowing) {
            long now = System.currentTimeMillis();
            searchDuration += now - resultStartTime;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends a hot-term exposure each time the page resumes, but only once hot terms have
        // loaded.
        reportHotAdShow();
        if (resultShowing) {
            resultStartTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onDestroy() {
        // The pager adapter is detached before super.onDestroy. The last visible stretch was
        // already added by onPause, which runs before onDestroy, so the total is reported here
        // with end code 2.
        if (viewPager != null) {
            viewPager.setAdapter(null);
        }
        super.onDestroy();
        if (pagesInitialized && !pageBuryReported) {
            //页面统计
            BuryUtils.aliBury(AnalyticsEvents.searchHomeExit);
        }
        if (resultShowing) {
            reportSearchDuration(2);
        }
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button behaves like back. The menu click is tracked on both branches.
        if (item.getItemId() == android.R.id.home) {
            closeSearch();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return handled;
    }

    @SensorsDataInstrumented
    private void onSearchClick(View view) {
        String searchTerm = getSearchText();
        if (TextUtils.isEmpty(searchTerm)) {
            Toast.makeText(this, "输入不能为空", Toast.LENGTH_SHORT).show();
        } else {
            doSearch(searchTerm);
            BuryUtils.aliBury(PageSourceHelper2.getBuryType(entrySource,
                    AnalyticsEvents.searchHomeSearchCountShow, searchTerm));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBackPressed() {
        closeSearch();
    }

    /**
     * When the tab has a custom view, it is cast to MediumTextView and gets the same title.
     */
    private void setTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(tabTitles[position]);
        if (tab.getCustomView() != null) {
            //同步自定义视图的标题
            MediumTextView textView = (MediumTextView) tab.getCustomView();
            if (textView != null) {
                textView.setText(tabTitles[position]);
            }
        }
    }

    private void setupSearchInput() {
        // The field starts with TYPE_NULL and is switched to plain text 500 ms later.
        searchInput.setInputType(InputType.TYPE_NULL);
        if (!StringUtils.isEmpty(searchTag)) {
            searchInput.setHint(searchTag);
        }

        searchInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        }, 500L);

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled and consumed. getSearchText is called
                // again for the search and the event, after the first call may already have copied
                // the hint into the field.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(getSearchText())) {
                        Toast.makeText(NewsSearchActivity.this, "输入不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        doSearch(getSearchText());

                        BuryUtils.aliBury(PageSourceHelper2.getBuryType(entrySource,
                                AnalyticsEvents.searchHomeSearchCountShow, getSearchText()));
                    }
                    return true;
                }
                return false;
            }
        });

        // Text changes are debounced by 300 ms on the main thread. The filter handles empty text
        // and the skip flags, switchMap hides the panels and fetches suggestions, and onNext shows
        // them.
        RxTextView.textChanges(searchInput).subscribeOn(AndroidSchedulers.mainThread())
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) throws Exception {
                        // Empty text dismisses the popup, hides the clear button and results
                        // (stopping the timer), and brings back a refreshed history. It returns
                        // false, so no request is made.
                        if (charSequence.length() == 0) {
                            if (suggestPopup != null && suggestPopup.isShowing()) {
                                suggestPopup.dismiss();
                                suggestPopup = null;
                            }
                            clearTextView.setVisibility(View.GONE);
                            if (resultListView != null) {
                                resultListView.setVisibility(View.GONE);
                                stopResultTiming();
                            }
                            if (historyView != null) {
                                refreshHistoryView();
                                historyView.setVisibility(View.VISIBLE);
                            }
                            return false;
                        }
                        // Any non-empty text re-enables the popup and shows the clear button,
                        // before the two one-shot and suppress checks decide whether a request
                        // goes out.
                        skipPopupShow = true;
                        clearTextView.setVisibility(View.VISIBLE);
                        if (stopPopRecommend) {
                            stopPopRecommend = false;
                            return false;
                        }
                        if (suppressSuggest) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                })
                .switchMap(new Function<CharSequence, Observable<LYHGetSearchTermSuggestResponse>>() {
                    @Override
                    public Observable<LYHGetSearchTermSuggestResponse> apply(CharSequence charSequence) throws Exception {
                        if (historyView != null) {
                            historyView.setVisibility(View.GONE);
                        }
                        //有输入，隐藏search result
                        if (resultListView != null) {
                            resultListView.setVisibility(View.GONE);
                        }
                        // Each request is subscribed on the io scheduler. switchMap drops the
                        // request for older text once newer text arrives, so only the latest
                        // response reaches showSuggestions. A failed request yields no response.
                        return RetrofitClient.getApiService()
                                .getSearchRecommendWords(buildSuggestRequest(charSequence.toString()))
                                .subscribeOn(Schedulers.io())  //每次请求在子线程
                                .onErrorResumeNext(Observable.<LYHGetSearchTermSuggestResponse>empty());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LYHGetSearchTermSuggestResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LYHGetSearchTermSuggestResponse response) {
                        // Only ack 0 responses update the popup. Other acks are dropped without
                        // effect.
                        if (response.responseStatus.ack == 0) {
                            showSuggestions(searchInput, response.items);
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
     * Loads the hot terms. If no tag was given, the first term without a link becomes the hint.
     * The list is kept to six and padded to an even count, and a grid is set up that either
     * searches a term or opens its link.
     */
    private void loadHotTerms() {
        /** load 热门搜索词 */
        LYHGetSearchTermHot2Request hotTermRequest = new LYHGetSearchTermHot2Request();
        hotTermRequest.head = AppNavigator.getHead(this);

        HttpsRequestUtils.postJson(hotTermRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int retval, String jsonData, JSONObject result) {
                if (retval == 0) {
                    LYHGetSearchTermHot2Response hotResponse = JSON.parseObject(jsonData, LYHGetSearchTermHot2Response.class);
                    if (hotResponse != null && hotResponse.responseStatus.ack == 0) {
                        hotTerms = hotResponse.items;
                        if (hotTerms != null && hotTerms.size() > 0) {
                            if (TextUtils.isEmpty(searchTag)) {
                                searchInput.setInputType(InputType.TYPE_NULL);
                                //取第一个没有链接的热词作为输入提示
                                for (int i = 0; i < hotTerms.size(); i++) {
                                    if (TextUtils.isEmpty(hotTerms.get(i).link)) {
                                        String wordContent = hotTerms.get(i).term;
                                        if (!StringUtils.isEmpty(wordContent)) {
                                            searchInput.setHint(wordContent);
                                        }
                                        searchInput.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
                                            }
                                        }, 500L);
                                        break;
                                    }

                                }
                            }
                            // Keeping six terms and padding an odd count with an empty term fills
                            // the grid rows evenly. Example: 5 terms become 6 with one blank; 9
                            // terms become the first 6, which need no pad.
                            hotPopView.setVisibility(View.VISIBLE);
                            //热词最多保留6个
                            hotTerms = hotTerms.size() > 6 ? hotTerms.subList(0, 6) : hotTerms;
                            if (hotTerms.size() % 2 != 0) {
                                //奇数时补一个空词
                                LYHHotSearchTerm emptyTerm = new LYHHotSearchTerm();
                                emptyTerm.term = "";
                                hotTerms.add(emptyTerm);
                            }
                            // The exposure is reported before the adapter is first created. Later
                            // responses only notify the existing adapter.
                            if (hotAdapter == null) {
                                reportHotAdShow();
                                hotAdapter = new HotSearchAdapter3(NewsSearchActivity.this, hotTerms);
                                hotGridView.setAdapter(hotAdapter);
                                hotGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        reportHotAdClick();
                                        // A term without a link fills the field and searches, like
                                        // a history click. A linked term opens the link through
                                        // AppNavigator and is saved to history without a search. A
                                        // blank padding term returns early.
                                        String link = hotTerms.get(position).link;
                                        if (TextUtils.isEmpty(link)) {
                                            //link为空，则根据term更新搜索栏，执行搜索
                                            String term = hotTerms.get(position).term;
                                            if (TextUtils.isEmpty(term)) {
                                                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                                                return;
                                            } else {
                                                searchInput.setText(term);
                                                searchInput.setSelection(searchInput.getText().length());
                                                clearTextView.setVisibility(View.VISIBLE);
                                                suppressSuggest = true;
                                                doSearch(term);
                                            }

                                        } else {
                                            AppNavigator.handleUrl(link, NewsSearchActivity.this);
                                            saveSearchHistory(hotTerms.get(position).term);
                                            refreshHistoryView();
                                        }
                                        BuryUtils.aliBury(AnalyticsEvents.hotSearchClick + hotTerms.get(position).term);
                                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                                    }
                                });
                            } else {
                                hotAdapter.notifyDataSetChanged();
                            }
                        } else {
                            hotPopView.setVisibility(View.GONE);
                        }
                    } else if (hotResponse != null && 1 == hotResponse.responseStatus.ack
                            && 12 == hotResponse.responseStatus.errorcode) {
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });

    }

    /**
     * Set before programmatic setText calls so the next filtered text change sends no suggestion
     * request. It is cleared one second after doSearch.
     */
    private boolean suppressSuggest;

    /**
     * Builds the popup list from server terms plus up to three stored entries that contain the
     * current input, with those entries moved first. Example: input "co", history
     * ["cold","cough","flu"], server ["cough","covid"] gives highlighted cold, highlighted cough,
     * then covid.
     */
    private void showSuggestions(EditText etSearchTerms, List<String> terms) {
        suggestions.clear();
        if (terms.size() > 0) {
            suggestions.addAll(terms);
        }

        List<String> searchHistory = PreferenceStore.getSearchHistory();
        matchedHistory.clear();
        if (searchHistory != null && searchHistory.size() > 0) {
            for (int i = 0; i < searchHistory.size(); i++) {
                if (matchedHistory.size() > 2) {
                    break;
                }
                //历史搜索包含当前输入内容
                if (searchHistory.get(i).contains(etSearchTerms.getText().toString())) {
                    // Every occurrence of the input inside the entry is wrapped in the highlight
                    // font tag, which later click handlers strip off again.
                    matchedHistory.add(searchHistory.get(i).replace(etSearchTerms.getText().toString(), "<font color='#cd0070'>" + etSearchTerms.getText().toString() + "</font>"));
                }
            }
        }
        if (matchedHistory.size() > 0) {
            for (String keyword : matchedHistory) {
                // Removes the plain form of each matched history entry from the server terms, so a
                // term is not listed twice.
                suggestions.remove(keyword.replace("<font color='#cd0070'>", "").replace("</font>", ""));
            }
            if (suggestions.size() > 0) {
                suggestions.addAll(0, matchedHistory);
            } else {
                suggestions.addAll(matchedHistory);
            }
        }

        // The popup is built once and placed under the field. The list height is the screen height
        // minus the field's bottom edge minus 10 dp. Example: screen 2000, field top 100, height
        // 120, 10 dp as 30 px gives 1750.
        if (suggestPopup == null) {
            LayoutInflater inflater = LayoutInflater.from(this);

            View contentView = inflater.inflate(R.layout.view_search_recommendword_pop, null);


            int[] locations = new int[2];
            etSearchTerms.getLocationInWindow(locations);
            popupY = locations[1] + etSearchTerms.getHeight();

            suggestPopup = new PopupWindow(contentView);
            suggestPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            suggestPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            suggestPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            suggestPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            suggestPopup.setBackgroundDrawable(new BitmapDrawable());
            suggestPopup.setOutsideTouchable(false);
            suggestListView = (ListView) contentView.findViewById(R.id.lv_pop_search);

            int popHeight = screenHeight - popupY - DisplayUtils.dpToPx(10);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(popHeight, View.MeasureSpec.EXACTLY));
            suggestListView.setLayoutParams(layoutParams);

            suggestAdapter = new SearchRecommendAdapter(this, suggestions);
            suggestListView.setAdapter(suggestAdapter);
            try {
                // A search just before this response sets skipPopupShow to false. The popup is
                // then not shown this time, and the flag is restored.
                if (!skipPopupShow) {
                    skipPopupShow = true;
                } else {
                    suggestPopup.showAsDropDown(etSearchTerms);
                }
            } catch (Exception e) {
                e.toString();
            }
            suggestListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position is checked against the current list size before reading it. The
                    // tags are stripped, and the field is filled with suggestions suppressed
                    // before searching.
                    if (suggestions.size() > position) {
                        String item = suggestions.get(position);
                        if (!StringUtils.isEmpty(item)) {
                            item = item.replace("<font color='#cd0070'>", "").replace("</font>", "");
                        }
                        searchInput.setText(item);
                        searchInput.setSelection(searchInput.getText().length());
                        suppressSuggest = true;
                        doSearch(item);
                        BuryUtils.aliBury(AnalyticsEvents.searchTipsClick + item.replace("<font color='#cd0070'>", "").replace("</font>", ""));
                    }
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });

            suggestPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Clearing the reference lets the next response build a new popup instead of
                    // reusing a dismissed one.
                    suggestPopup = null;
                }
            });

        } else {
            // The list was rebuilt in place, so a notify is enough. The popup is reshown only if
            // it is hidden and not in the one-time skip state.
            suggestAdapter.notifyDataSetChanged();
            if (!suggestPopup.isShowing()) {
                if (!skipPopupShow) {
                    skipPopupShow = true;
                } else {
                    try {
                        suggestPopup.showAsDropDown(etSearchTerms);
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            }
        }
    }

    /**
     * Reports a click on the hot-term block with fixed rank, title, location and type values, and
     * no content id.
     */
    private void reportHotAdClick() {
        SAAdItem saAdItem = new SAAdItem();
        saAdItem.rank = 1;
        saAdItem.adTitle = "大家都在搜";
        saAdItem.adLocation = "搜索推荐栏";
        saAdItem.contentId = null;
        saAdItem.adType = "热搜词";
        saAdItem.contentType = "其他";
        SensorsTrackFacade.getInstance().trackAdClick(saAdItem);
    }

    private void reportHotAdShow() {
        // Sends nothing until hot terms have loaded, so the resume call before the response does
        // no reporting.
        if (hotTerms != null && hotTerms.size() > 0) {
            SAAdItem saAdItem = new SAAdItem();
            saAdItem.rank = 1;
            saAdItem.adTitle = "大家都在搜";
            saAdItem.adLocation = "搜索推荐栏";
            saAdItem.contentId = null;
            saAdItem.adType = "热搜词";
            saAdItem.contentType = "其他";
            SensorsTrackFacade.getInstance().trackAdShow(saAdItem);
        }
    }

    /**
     * End codes: 1 closes the search and 2 leaves the page. The total is reported in whole seconds
     * by integer division, then zeroed. Example: 7500 ms is reported as "7". A zero total reports
     * nothing.
     */
    private void reportSearchDuration(int howToEnd) {
        //howToEnd -- 1表示关闭搜索，2表示退出页面
        if (searchDuration > 0 && (howToEnd == 1 || howToEnd == 2)) {
            statParams = new HashMap<>();
            statParams.put(AnalyticsEvents.usageTimeKey, searchDuration / 1000 + "");
            BuryUtils.aliBury(AnalyticsEvents.searchResultDwellDuration, statParams);
            searchDuration = 0L; //停止搜索，且停留时长上报完毕后，时长清零
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Dropping the saved fragment state under this key keeps old fragments from being
            // restored from the bundle. The result pages are built again by doSearch.
            savedInstanceState.remove("android:support:fragments");
        }

        //入口页面统计
        BuryUtils.aliBury(AnalyticsEvents.homeUsageDuration);
    }
}
