/*
 * Shows the score list for one exam. initViews binds the list to a GetTestScoresAdapter, and
 * initData takes the exam id from the intent and posts a result request whose exam id list holds
 * that one id. The callback parses the reply with GsonParser and fills the adapter only when both
 * the transport code and the response ack are 0. This page creates no loading dialog.
 */
package com.zalralio.h_doctor.ui.contest;

import android.widget.ListView;

import com.zalralio.h_doctor.adapter.GetTestScoresAdapter;
import com.zalralio.h_doctor.models.LYHGetExamResultRequest;
import com.zalralio.h_doctor.models.LYHGetExamResultResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.AppNavigator;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * 查看考试得分页面
 */

public class GetTestScoresActivity extends BaseAcitivty {




	/**
	 * Receives the results list from each successful reply.
	 */
	private GetTestScoresAdapter scoresAdapter;

	private ListView scoreListView;

	/**
	 * Set in initData from the intent before the request is built.
	 */
	private int examId;

	/**
	 * Last successful reply; its results field is what the adapter shows.
	 */
	private LYHGetExamResultResponse resultResponse;







	@Override
	public int getContentView() {

		return R.layout.activity_gettest_scores_layout;
	}

	@Override
	protected void initViews() {





		scoreListView=(ListView) findView(R.id.list_get_score);
		scoresAdapter=new GetTestScoresAdapter(this);
		scoreListView.setAdapter(scoresAdapter);

	}

	@Override
	protected void initData() {
		List<Number> exams = new ArrayList<>();
		// The exam comes from the launching intent's "examId"; without it the page asks for exam 1.
		examId = getIntent().getIntExtra("examId", 1);
		exams.add(examId);
		LYHGetExamResultRequest request = new LYHGetExamResultRequest();
		request.head = AppNavigator.getHead(this);
		request.examIds = exams;
		postResultRequest(request);

	}

	private void postResultRequest(LYHGetExamResultRequest request){

		HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
			@Override
			public void onResult(int ret, String msg, JSONObject data) {

				// A failed transport result or a non-zero ack leaves the list as it was, with no
				// message to the user.
				if(ret==0){
					LYHGetExamResultResponse jsonParser = new GsonParser<LYHGetExamResultResponse>(
							LYHGetExamResultResponse.class).parse(data.toString());
					if(jsonParser!=null&&jsonParser.responseStatus.ack==0){
						resultResponse=jsonParser;
						// Hands over whatever results list the reply carries, including an empty
						// one.
						scoresAdapter.setDatas(resultResponse.results);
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
		// The page name given here matches the one in onResume, so the analytics start and end
		// events pair up.
		MobclickAgent.onPageEnd("GetTestScoresActivity");
		MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("GetTestScoresActivity");
		MobclickAgent.onResume(this);
	}
}
