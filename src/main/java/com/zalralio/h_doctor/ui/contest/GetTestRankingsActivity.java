/*
 * Shows the ranking table and the score list for one exam on a single page. initViews reads the
 * exam id and title from the launching intent and binds two lists: an expandable ranking list and
 * a plain score list, each with its own adapter. initData then sends two independent requests, one
 * for rankings and one for results, each carrying a one-element exam id list and the header from
 * AppNavigator. Each callback closes the shared loading dialog, parses the reply with GsonParser,
 * and hands the data to its adapter only when both the transport code and the response ack are
 * zero. The replies can arrive in either order.
 */
package com.zalralio.h_doctor.ui.contest;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.zalralio.h_doctor.adapter.GetTestRankAdpter;
import com.zalralio.h_doctor.adapter.GetTestScoresAdapter;
import com.zalralio.h_doctor.models.LYHGetExamRankRequest;
import com.zalralio.h_doctor.models.LYHGetExamRankResponse;
import com.zalralio.h_doctor.models.LYHGetExamResultRequest;
import com.zalralio.h_doctor.models.LYHGetExamResultResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.Util;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.view.TitleView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * 查看考试排名页面
 */

public class GetTestRankingsActivity extends BaseAcitivty {

	/**
	 * Grouped ranking view; every group is expanded after data arrives, so no group needs a tap to
	 * open.
	 */
	private ExpandableListView rankingList;
	private GetTestRankAdpter rankAdapter;
	private GetTestScoresAdapter scoresAdapter;

	/**
	 * Exam whose rankings and scores are requested; read once in initViews before initData uses
	 * it.
	 */
	private int examId;

	private ListView scoreListView;



	/**
	 * Last successful ranking reply, kept so its examResults list stays reachable after the
	 * adapter is filled.
	 */
	private LYHGetExamRankResponse rankResponse;
	private LYHGetExamResultResponse resultResponse;

	/**
	 * Shared by both request callbacks; whichever reply arrives first dismisses it.
	 */
	private Dialog loadingDialog;


	private TitleView titleView;
	String title;




	/**
	 * Builds the result request for the same single exam id that initData uses for rankings.
	 */
	private void requestScoreResults() {

		List<Number> exams = new ArrayList<>();
		exams.add(examId);
		LYHGetExamResultRequest request = new LYHGetExamResultRequest();
		request.head = AppNavigator.getHead(this);
		request.examIds = exams;
		postResultRequest(request);
	}

	@Override
	public int getContentView() {

		return R.layout.activity_gettest_rankings_layout;
	}

	@Override
	protected void initViews() {
		Intent intent = getIntent();
		// A missing "examId" extra gives 0, and that value is still sent in both requests.
		examId = intent.getIntExtra("examId", 0);
		title = intent.getStringExtra("title");

		// The second call runs only when the first returns null, so there is at most one retry.
		loadingDialog = Util.createLoadingDialog(this);
		if (loadingDialog == null) {
			loadingDialog = Util.createLoadingDialog(this);
		}




		titleView = (TitleView) findView(R.id.home_title);
		titleView.showBackImageView(true);
		titleView.showRightImage(false);
		titleView.setTitle(title);
		titleView.setLeftTitle("竞赛种类");


		rankingList = (ExpandableListView) findView(R.id.listView_ranking);
		rankAdapter = new GetTestRankAdpter(this);
		// A null group indicator removes the default expand arrow from each ranking group.
		rankingList.setGroupIndicator(null);
		rankingList.setAdapter(rankAdapter);


		scoreListView=(ListView) findView(R.id.list_get_score);
		scoresAdapter=new GetTestScoresAdapter(this);
		scoreListView.setAdapter(scoresAdapter);

	}

	@Override
	protected void initData() {
		List<Number> exams = new ArrayList<>();
		exams.add(examId);
		LYHGetExamRankRequest request = new LYHGetExamRankRequest();
		request.head = AppNavigator.getHead(this);
		request.examIds = exams;
		// The rank request is only queued here; its callback does not depend on the result request
		// below.
		postRankRequest(request);

		requestScoreResults();


	}

	private void postRankRequest(LYHGetExamRankRequest request){

		HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
			@Override
			public void onResult(int ret, String msg, JSONObject data) {
				// Dismissed before the success check, so a failed reply also closes the dialog.
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
				if(ret==0){
					LYHGetExamRankResponse jsonParser = new GsonParser<LYHGetExamRankResponse>(
							LYHGetExamRankResponse.class).parse(data.toString());
					// ret is the transport outcome and ack the server's own status; both must be 0
					// before the adapter is touched.
					if(jsonParser!=null&&jsonParser.responseStatus.ack==0){
						rankResponse=jsonParser;
						rankAdapter.setDatas(rankResponse.examResults);
						// Expands groups 0 to size-1, so a reply with 3 exam results opens all 3
						// groups; an empty list skips the loop.
						if (rankResponse.examResults.size() > 0) {
							for (int i = 0; i < rankResponse.examResults.size(); i++) {
								rankingList.expandGroup(i);
							}
						}

					}
				}
			}
		});


	}

	private void postResultRequest(LYHGetExamResultRequest request){

		HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
			@Override
			public void onResult(int ret, String msg, JSONObject data) {
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
				if(ret==0){
					LYHGetExamResultResponse jsonParser = new GsonParser<LYHGetExamResultResponse>(
							LYHGetExamResultResponse.class).parse(data.toString());
					if(jsonParser!=null&&jsonParser.responseStatus.ack==0){
						resultResponse=jsonParser;
						// Only a non-empty results list replaces the adapter data, so an empty
						// reply leaves the rows already shown.
						if(resultResponse!=null&&resultResponse.results!=null&&resultResponse.results.size()>0){
							scoresAdapter.setDatas(resultResponse.results);
						}
					}

				}
			}
		});


	}


	@Override
	protected void initListeners() {

	}




	@Override
	public void onPause() {
		super.onPause();
		// The page name passed to onPageEnd matches the one passed to onPageStart in onResume,
		// which lets the two calls pair up.
		MobclickAgent.onPageEnd("GetTestRankingActivity");
		MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("GetTestRankingActivity");
		MobclickAgent.onResume(this);
	}
}
