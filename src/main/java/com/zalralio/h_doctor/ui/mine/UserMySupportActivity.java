/*
 * Lists the likes received by the current user as an auto-loading list, 30 per page. onCreate
 * reads the last visit time from the myLikeTime preference into queryTime and requests page 0.
 * Each successful reply appends the comments of its first comment group to commentList, raises
 * pageIndex and tells the load-more container whether another page may exist. Reaching the list
 * end calls myMessageRequest again with the next pageIndex. Tapping a row opens NewsDetailActivity
 * for that comment's first item.
 */
package com.zalralio.h_doctor.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.ItemLikeAdapter;
import com.zalralio.h_doctor.bean.MyMessageEvent;
import com.zalralio.h_doctor.loadmore.LoadMoreContainer;
import com.zalralio.h_doctor.loadmore.LoadMoreHandler;
import com.zalralio.h_doctor.loadmore.LoadMoreListViewContainer;
import com.zalralio.h_doctor.models.LYHCommentInfo;
import com.zalralio.h_doctor.models.LYHMyMessageFilter;
import com.zalralio.h_doctor.models.LYHMyMessageRequest;
import com.zalralio.h_doctor.models.LYHMyMessageResponse;
import com.zalralio.h_doctor.ui.NewsDetailActivity;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

public class UserMySupportActivity extends SimpleBaseActivity {
	private ListView listView;
	private LoadMoreListViewContainer loadMoreContainer;
	private ArrayList<LYHCommentInfo> commentList;
	private ItemLikeAdapter likeAdapter;
	/**
	 * Next page to request; it starts at 0 and rises only after a reply with ack 0, so a failed
	 * page is requested again.
	 */
	private int pageIndex;
	private LYHMyMessageResponse messageResponse;
	/**
	 * Time sent with every page request: the value of myLikeTime, which this class writes in
	 * seconds, or 0 when none is stored.
	 */
	private long queryTime;

	private void setupViews() {
		commentList = new ArrayList<>();
		loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_container);
		loadMoreContainer.setAutoLoadMore(true);
		loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
			@Override
			public void onLoadMore(LoadMoreContainer loadMoreContainer) {
				myMessageRequest();
			}
		});
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				Intent intent = new Intent(UserMySupportActivity.this, NewsDetailActivity.class);
				// Position i indexes commentList directly, and the docId comes from the first
				// entry of that comment's items.
				intent.putExtra("docId", commentList.get(i).items.get(0).docId.intValue());
				FunctionUtil.setBuriedData(UserMySupportActivity.this, 1, 1, "点赞列表打开资讯详情", 5, "MyLikesOne");
				startActivity(intent);
			}
		});

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setTitle("收到的点赞");
		queryTime = 0;
		// With no stored time, queryTime stays 0 and nothing is written. Otherwise the stored
		// value is used for this visit and replaced by the current time in seconds.
		if (StringUtils.isEmpty(MyPreference.getString("myLikeTime"))) {
			queryTime = 0;
		} else {
			queryTime = Long.parseLong(MyPreference.getString("myLikeTime"));
			MyPreference.setString("myLikeTime", System.currentTimeMillis() / 1000 + "");
		}
		myMessageRequest();
	}

	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_my_likes);
		setupViews();
		likeAdapter = new ItemLikeAdapter(this, commentList);
		listView.setAdapter(likeAdapter);
		// Posts a MyMessageEvent with action 1 to EventBus subscribers when the view is built.
		MyMessageEvent messageEvent = new MyMessageEvent();
		messageEvent.action = 1;
		EventBus.getDefault().post(messageEvent);
	}

	/**
	 * 我的消息接口
	 */
	public void myMessageRequest() {
		LYHMyMessageRequest messageRequest = new LYHMyMessageRequest();
		messageRequest.head = FunctionUtil.getRequestHead(this);
		// code是1的时候是自己（我）得到的点赞
		messageRequest.actionType = 1;
		LYHMyMessageFilter messageFilter = new LYHMyMessageFilter();
		messageFilter.pageIdx = pageIndex;
		// Must match the 30 checked in onResponse, which decides whether another page may exist.
		messageFilter.pageSize = 30;
		messageFilter.queryTime = queryTime;
		messageRequest.filter = messageFilter;
		LogUtils.d("myMessageRequest", JSON.toJSONString(messageRequest));

		OkHttpUtils.postString().mediaType(MediaType.parse("application/json")).url(AppConfig.requestUrl + messageRequest.path).content(JSON.toJSONString(messageRequest)).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int i) {
				onLoadFailed();
			}

			@Override
			public void onResponse(String response, int i) {
				LYHMyMessageResponse messageResponse1 = JSON.parseObject(response, LYHMyMessageResponse.class);
				// Only ack 0 changes state; any other ack leaves pageIndex, commentList and the
				// load-more container untouched. commentList and likeAdapter must already exist
				// when a reply arrives.
				if (messageResponse1.responseStatus.ack == 0) {
					pageIndex++;
					messageResponse = messageResponse1;
					commentList.addAll(messageResponse.commentGroups.get(0).comments);
					likeAdapter.notifyDataSetChanged();
					// Example: a page of 30 rows marks more as available, a following page of 12
					// ends loading, and a first page of 0 leaves commentList empty, so
					// loadMoreFinish(true, false) is also called.
					int itemSize = messageResponse1.commentGroups.get(0).comments.size();
					// 是否有分页
					if (itemSize == 30) {
						loadMoreContainer.loadMoreFinish(false, true);
					} else if (itemSize < 30) {
						loadMoreContainer.loadMoreFinish(false, false);
						if (commentList.size() == 0) {
							loadMoreContainer.loadMoreFinish(true, false);
						}
					}

				}

			}

		});
	}

	private void onLoadFailed() {
		// Keep hasMore so the same page can be requested again.
		loadMoreContainer.loadMoreFinish(false, true);
		Toast.makeText(UserMySupportActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause under the same page name.
		MobclickAgent.onPageStart("UserMySupportActivity"); // 统计页面
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("UserMySupportActivity");
	}

}
