/*
 * Shows one tab of search results for a keyword and fetches them twenty at a time. initData posts
 * a search request for the current page. Its callback appends the items to searchHotItems,
 * advances pageIndex, updates the status views and calls dogetFragList, which builds the list and
 * its scroll listener on first use and only refreshes the adapter after that. Scrolling to the
 * last row calls initData again for the next page, guarded by loadingMore and hasMore.
 * onResetPageList, which EventBus events also reach, restarts from page zero and bumps
 * requestSerial so late responses from the old search are dropped.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.SearchResultNormalRcyAdapter;
import com.zalralio.h_doctor.bean.BaseItemBean;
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
import com.zalralio.h_doctor.view.KeyFragLinearManager;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class SearchListNormalFragment extends Lazy2Fragment {

	/**
	 * Argument keys written by newInstance and read back in onCreate.
	 */
	private static final String ARG_TYPE = "S_TYPE_CONSTANT";
	private static final String ARG_SEARCH_CONTENT = "S_SEARCH_CONTENT";
	private static final String ARG_SEARCH_SOURCE = "S_SEARCH_SOURCE";
	/**
	 * Page size sent with every request. A page that returns fewer items than this ends paging by
	 * setting hasMore to false.
	 */
	private static final int PAGE_SIZE = 20;
	private RecyclerView recyclerView;
	private SearchResultNormalRcyAdapter adapter;
	private KeyFragLinearManager layoutManager;
	/**
	 * Index of the next page to request. Zero means the first page has not arrived yet, and both
	 * initData and the scroll listener treat that as a fresh search.
	 */
	private int pageIndex = 0;
	private Context context;
	/**
	 * The one list instance handed to the adapter. It is cleared and appended in place and never
	 * reassigned, so the adapter and this fragment work on the same items.
	 */
	private List<LYHSearchItem> searchHotItems = new ArrayList<LYHSearchItem>();
	private int resultType;
	private boolean loadingMore;
	private int lastVisiblePosition;
	private boolean hasMore = true;
	/**
	 * Public, and onCreate only fills it from the arguments when it is empty, so a keyword set
	 * before onCreate is kept.
	 */
	public String keyWord;
	private View loadingview;
	private TextView titleView;
	private TextView tipView;
	private ProgressBar progressBar;

	private int searchSource;
	private boolean needReload = true;
	/**
	 * Generation counter for searches. Each request remembers the value at send time, and its
	 * result is ignored if a reset has changed it since.
	 */
	private int requestSerial;

	/**
	 * Hides the keyboard using the activity window's token. context must be the hosting Activity,
	 * as set in onCreate, or the cast fails.
	 */
	private void hideSoftInput() {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(((Activity)context).getWindow().getDecorView().getWindowToken(), 0);
		}
	}

	public static SearchListNormalFragment newInstance(int type, String keyWords, int pageFrom) {
		SearchListNormalFragment fragment = new SearchListNormalFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_TYPE, type);
		args.putInt(ARG_SEARCH_SOURCE, pageFrom);
		args.putString(ARG_SEARCH_CONTENT, keyWords);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Builds the layout manager, adapter and scroll listener on the first call only; later calls
	 * just pass the new hasMore flag to adapter.updateList. Called from the search callback after
	 * each successful page.
	 */
	public void dogetFragList() {
		if (adapter == null) {
			layoutManager = new KeyFragLinearManager(context);
			recyclerView.setLayoutManager(layoutManager);
			adapter = new SearchResultNormalRcyAdapter(context, resultType, searchHotItems);
			adapter.setSearchContent(keyWord);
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
					// reached the last item: load the next page
					if (lastVisiblePosition + 1 == adapter.getItemCount()) {
						// While pageIndex is zero the first page is still in flight, so scrolling
						// must not start a second page-zero request.
						if (pageIndex == 0)
							return;
						// Prevents duplicate requests while scroll callbacks keep firing. It is
						// cleared when the response arrives or the list is reset.
						if (loadingMore == false) {
							loadingMore = true;
							initData();
						}
					}
					// A scroll step of more than 10dp dismisses the keyboard. This only runs when
					// none of the early returns above were taken.
					if (Math.abs(dy) > AppNavigator.dip2px(context, 10.0F)) {
						hideSoftInput();
					}
				}
			});
		} else {
			adapter.updateList(hasMore);
		}
	}

	@Override
	public void initData() {
		// Only a fresh search shows the searching state with the keyword highlighted; later pages
		// leave the list visible.
		if (pageIndex == 0) {
			progressBar.setVisibility(View.VISIBLE);
			titleView.setText("正在搜索");
			String kw = "正在搜索<font color='#DA1572'>\"" + keyWord + "\"</font>相关内容";
			tipView.setText(Html.fromHtml(kw));

			if(loadingview!=null)
				loadingview.setVisibility(View.VISIBLE);

		}
		LYHSearchRequest lyhSearchRequest = new LYHSearchRequest();
		lyhSearchRequest.head = AppNavigator.getRequestHead(context);
		lyhSearchRequest.userType =1;
		lyhSearchRequest.resultType=resultType;
		LYHSearchFilter searchFilter = new LYHSearchFilter();
		LYHSearchKeywordItem lyhSearchKeywordItem = new LYHSearchKeywordItem();
		lyhSearchKeywordItem.keyword = keyWord;
		lyhSearchKeywordItem.keywordType=0;
		searchFilter.keywords= lyhSearchKeywordItem;
		searchFilter.pageIdx = pageIndex;
		searchFilter.pageSize = PAGE_SIZE;
		lyhSearchRequest.filter = searchFilter;
		// Captured so the callback can tell whether onResetPageList started a newer search while
		// this one was pending.
		final int serial = requestSerial;
		HttpsRequestUtils.postJson(lyhSearchRequest, new OnHttpResultListener() {

			@Override
			public void onResult(int type, String result, JSONObject responseObject) {
				// A stale response from an earlier search is dropped without touching loadingMore
				// or the views, which the reset has already set.
				if (serial != requestSerial)
					return;
				if (type == 0) {
					LYHSearchResponse lyhSearchResponse = JSON.parseObject(result, LYHSearchResponse.class);
					if (lyhSearchResponse != null && lyhSearchResponse.responseStatus.ack == 0) {
						// On page zero the old results are cleared only now, when their
						// replacement arrives, so the previous list stays on screen until then.
						if (pageIndex == 0) {
							searchHotItems.clear();
						}
						if (lyhSearchResponse.items != null) {
							SearchItem searchItem = new SearchItem();
							searchItem.setSearchTerms(keyWord);
							// Counts results through this page using the index before it is
							// incremented below. For example, pageIndex 2 with 7 items gives 2 *
							// 20 + 7 = 47.
							searchItem.setNumberOfSearchResults(pageIndex * PAGE_SIZE + lyhSearchResponse.items.size());
							searchItem.setSearchSource(String.valueOf(PageSourceHelper2.getSource(searchSource)));
							searchItem.setModule(String.valueOf(resultType));
							SensorsTrackFacade.getInstance().trackSearch(searchItem);
						}
						List<LYHSearchItem> itemList = lyhSearchResponse.items != null ? lyhSearchResponse.items : new ArrayList<LYHSearchItem>();
						if (itemList.size() > 0) {
							// Sorting is done per page, so each appended page is ordered on its
							// own. compareTo needs a non-null subType on every item.
							if (resultType == 131072) {
								// order results by subType
								Collections.sort(itemList, new Comparator<LYHSearchItem>() {
									@Override
									public int compare(LYHSearchItem first, LYHSearchItem second) {
										return first.subType.compareTo(second.subType);
									}
								});
							}
							searchHotItems.addAll(itemList);
						}
						pageIndex++;
						if (searchHotItems.size() > 0) {
							loadingview.setVisibility(View.GONE);
							titleView.setText("");
							tipView.setText("");
						} else {
							titleView.setText("未搜索到");
							String kw = "未搜索到<font color='#DA1572'>\"" + keyWord + "\"</font>相关内容";
							tipView.setText(Html.fromHtml(kw));

							progressBar.setVisibility(View.GONE);
							loadingview.setVisibility(View.VISIBLE);

						}
						// A full page suggests more may follow; 19 or fewer items, including an
						// empty page, end paging. For example, 20 items give true and 7 give
						// false.
						hasMore = itemList.size() >= PAGE_SIZE ? true : false;
						loadingMore = false;
						// The list is only built or refreshed while the hosting activity is still
						// alive, because dogetFragList works with the activity context.
						if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed())
							dogetFragList();
						return;
					}
				}
				// Failure path, reached for a non-zero type, a null parse or a non-zero ack. It
				// clears loadingMore so scrolling can retry, and on page zero it also hides the
				// loading view.
				loadingMore = false;
				progressBar.setVisibility(View.GONE);
				if (pageIndex == 0 && loadingview != null)
					loadingview.setVisibility(View.GONE);
			}
		});

	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.fragment_search_noraml, container, false);
		recyclerView = (RecyclerView) view.findViewById(R.id.rcy_search_normallist);
		loadingview = view.findViewById(R.id.loadingview);
		titleView = (TextView) view.findViewById(R.id.tv_search_result_title);
		tipView = (TextView) view.findViewById(R.id.tv_search_result_tip);
		progressBar = (ProgressBar) view.findViewById(R.id.pb);

		return view;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in onDestroy, so onEventMainThread only receives events
		// between the two.
		EventBus.getDefault().register(this);
		Bundle bundle = getArguments();
		if (null != bundle) {
			resultType = bundle.getInt(ARG_TYPE);
			searchSource = bundle.getInt(ARG_SEARCH_SOURCE);
			if(TextUtils.isEmpty(keyWord))
				keyWord = bundle.getString(ARG_SEARCH_CONTENT);
		}
		context = getActivity();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Any BaseItemBean posted on the default bus reloads this tab from page zero with its current
	 * keyword. The type always matches, so the fetch starts at once.
	 */
	public void onEventMainThread(BaseItemBean moreItem) {
		onResetPageList(keyWord, resultType);
	}

	/**
	 * Restarts the search for content. The serial bump makes pending callbacks return early, so
	 * loadingMore is cleared here rather than left waiting on them. Only the tab whose resultType
	 * equals type fetches now; the others just mark themselves unfetched.
	 */
	public void onResetPageList(String content, int type) {
		keyWord = content;

		if (recyclerView != null)
			recyclerView.scrollToPosition(0);

		isDataFetched = false;
		requestSerial++;
		loadingMore = false;
		pageIndex = 0;
		hasMore = true;
		needReload = true;
		if (resultType == type) {
			isDataFetched = true;
			initData();
		}
	}

}
