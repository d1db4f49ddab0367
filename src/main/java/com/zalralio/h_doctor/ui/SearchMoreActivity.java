/*
 * Shows one category of search results for a keyword as a paged list. initView reads resultType
 * and keyword from the intent, sets up item clicks and load-more, and requests page 0. Each
 * successful response is appended to the shared items list, shown through the adapter that
 * resultType selects, and reported to the load-more container. A failed page rolls pageIndex back,
 * so the next load-more asks for that page again.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.ItemRelativeAnswerAdapter;
import com.zalralio.h_doctor.adapter.SearchArticleAdapter;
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

public class SearchMoreActivity extends SimpleBaseActivity {
	private ListView resultList;
	private SearchArticleAdapter articleAdapter;
	private SearchVedioAdapter videoAdapter;
	private SearchCaseAdapter caseAdapter;
	private ItemRelativeAnswerAdapter answerAdapter;
	private LoadMoreListViewContainer loadMoreContainer;

	/**
	 * Used only in onLoadMore's size check; the request sets its own page size of 30.
	 */
	private int pageSize = 20;
	/**
	 * Index of the last page requested; onLoadMore advances it and onSearchFailed rolls it back.
	 */
	private int pageIndex = 0;
	/**
	 * Pages are appended in order, so a row's position indexes straight into this list on click.
	 */
	private List<LYHSearchItem> items = new ArrayList<LYHSearchItem>();
	/**
	 * One of 1, 2, 4, 8, 16, 32 or 64 as handled here; it picks the title, is sent in the request
	 * and selects the adapter.
	 */
	private int resultType;
	private String keyword;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A code without a case leaves the action bar title unchanged.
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
			default:
				break;
		}

		
	}

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SearchMoreActivity"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SearchMoreActivity");
    }

    @Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_search_more);
		resultList = (ListView) findViewById(R.id.lv_search_more);
		loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list);
		Intent i = getIntent();
		// With no extra the default is 1, the article category.
		resultType = i.getIntExtra("resultType", 1);
		keyword = i.getStringExtra("keyword");

		resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(SearchMoreActivity.this, NewsDetailActivity.class);
				intent.putExtra("docId", items.get(position).docId);
				startActivity(intent);
			}
		});
		loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {

			@Override
			public void onLoadMore(LoadMoreContainer loadMoreContainer) {

				// A zero delay runs the check on a later pass of this thread's message loop
				// instead of inside the container's callback.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						// A page is fetched only after a successful response with at least 20
						// items: 30 items move pageIndex from 0 to 1 and request page 1, while 12
						// items request nothing.
						if (searchResponse != null && searchResponse.items.size() >= pageSize) {
							pageIndex++;
							getSearchRequest(pageIndex);
						}
					}
				}, 0);
			}
		});
		getSearchRequest(pageIndex);
	}

	/**
	 * Stays null until a page succeeds, and until then onLoadMore fetches nothing.
	 */
	private LYHSearchResponse searchResponse;

	private void onSearchFailed(int failedPage) {
		// For example, if page 3 fails, pageIndex goes back to 2, so the next load-more asks for 3
		// again; a failed page 0 leaves pageIndex at 0.
		if (failedPage > 0) {
			pageIndex = failedPage - 1;
		}
		Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
		loadMoreContainer.loadMoreFinish(items.isEmpty(), true);
	}

	/**
	 * The parameter shadows the field, so the callbacks below report the page this call requested,
	 * not what the field holds when they run.
	 */
	public void getSearchRequest(int pageIndex) {
		LYHSearchRequest request = new LYHSearchRequest();
		request.head = FunctionUtil.getRequestHead(this);
		// userType and keywordType are fixed, so only keyword, resultType and the page differ
		// between calls.
		request.userType = 1;
		request.resultType = resultType;

		LYHSearchFilter filter = new LYHSearchFilter();
		LYHSearchKeywordItem keywordItem = new LYHSearchKeywordItem();
		keywordItem.keyword = keyword;
		keywordItem.keywordType = 0;
		filter.keywords = keywordItem;
		filter.pageIdx = pageIndex;
		filter.pageSize = 30;
		request.filter = filter;
		
		LogUtils.d("getSearchRequest", JSON.toJSONString(request));
		OkHttpUtils.postString().mediaType(MediaType.parse("application/json")).url(AppConfig.requestUrl + request.path).content(JSON.toJSONString(request))
				.build().execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						LogUtils.d("getSearchRequestError", "出错了");
						onSearchFailed(pageIndex);
					}

					@Override
					public void onResponse(String response, int id) {
						// When ack is not 0, nothing is appended and the page is reported as failed.
						LYHSearchResponse result = JSON.parseObject(response, LYHSearchResponse.class);
						LogUtils.d("getSearchRequest", response);

						if (result.responseStatus.ack != 0) {
							onSearchFailed(pageIndex);
							return;
						}
						searchResponse = result;
						if (searchResponse.responseStatus.ack == 0) {
							items.addAll(searchResponse.items);
							// Codes 1, 8, 16 and 32 share the article adapter. Each adapter is
							// built on the first page with items, and later pages only call
							// notifyDataSetChanged after appending.
							switch (resultType) {
								case 1:// 文章
								case 8:
								case 16:
								case 32:
									if (articleAdapter == null) {
										articleAdapter = new SearchArticleAdapter(SearchMoreActivity.this, items);
										resultList.setAdapter(articleAdapter);
									} else {
										articleAdapter.notifyDataSetChanged();
									}
									break;
								case 2:
									if (videoAdapter == null) {
										videoAdapter = new SearchVedioAdapter(SearchMoreActivity.this, items);
										resultList.setAdapter(videoAdapter);
									} else {
										videoAdapter.notifyDataSetChanged();
									}
									break;
								case 4:
									if (caseAdapter == null) {
										caseAdapter = new SearchCaseAdapter(SearchMoreActivity.this, items);
										resultList.setAdapter(caseAdapter);
									} else {
										caseAdapter.notifyDataSetChanged();
									}
									break;
								case 64:
									if (answerAdapter == null) {
										answerAdapter = new ItemRelativeAnswerAdapter(SearchMoreActivity.this, items);
										resultList.setAdapter(answerAdapter);
									} else {
										answerAdapter.notifyDataSetChanged();
									}
									break;
								default:
									break;
							}
							// 30 matches the requested page size: a full page passes (false,
							// true), a partial page (false, false) and an empty page (true,
							// false).
							if(searchResponse.items.size() == 30) {
								loadMoreContainer.loadMoreFinish(false, true);
							} else if(searchResponse.items.size() > 0) {
								loadMoreContainer.loadMoreFinish(false, false);
							} else {
								loadMoreContainer.loadMoreFinish(true, false);
							}
						}
					}
				});
	}

}
