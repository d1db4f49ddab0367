/*
 * Lists contest exams in up to three groups: ongoing, upcoming and ended. initViews sets up the
 * expandable list and shows the loading dialog, and initData posts the exam list request. The
 * callback dismisses the dialog whatever the outcome, and on success calls groupExams. groupExams
 * compares each exam's start and end time with the current time, fills the three status lists,
 * adds only the non-empty ones to groupedExams in that order, and expands every group.
 */
package com.zalralio.h_doctor.ui.contest;

import android.app.Dialog;
import android.widget.ExpandableListView;

import com.zalralio.h_doctor.adapter.KnowledgeTestDoubleListAdapter;
import com.zalralio.h_doctor.models.LYHExam;
import com.zalralio.h_doctor.models.LYHGetExamListRequest;
import com.zalralio.h_doctor.models.LYHGetExamListResponse;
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
 * 知识竞赛列表页面
 */

public class KnowledgeTestListActivity extends BaseAcitivty{

	ExpandableListView examList;
	KnowledgeTestDoubleListAdapter adapter;

	/**
	 * groupExams reads exams from this list by index.
	 */
	List<LYHExam> allExams=new ArrayList<LYHExam>();
	List<LYHExam> ongoingExams=new ArrayList<LYHExam>();
	List<LYHExam> endedExams=new ArrayList<LYHExam>();
	List<LYHExam> upcomingExams=new ArrayList<LYHExam>();
	/**
	 * Holds only the non-empty status lists, in the order ongoing, upcoming, ended. A group's
	 * index therefore does not fix its status.
	 */
	List<List<LYHExam>> groupedExams=new ArrayList<List<LYHExam>>();
	private LYHGetExamListResponse listResponse;

	private TitleView titleView;
	private Dialog loadingDialog;

	@Override
	public int getContentView() {
		return R.layout.activty_knowledge_testlist_layout;
	}

	@Override
	protected void initViews() {
		examList=(ExpandableListView) findView(R.id.expand_test_list);
		examList.setGroupIndicator(null);
		titleView = (TitleView) findViewById(R.id.home_title);
		titleView.setTitle(getResources().getString(R.string.knowledge_contest));
		titleView.showBackImageView(true);
		titleView.showRightImage(false);
		loadingDialog = Util.createLoadingDialog(this);
		if (loadingDialog == null) {
			loadingDialog = Util.createLoadingDialog(this);
		}
		// Shown before the request is sent and dismissed in the request callback, on success or
		// failure.
		loadingDialog.show();
		adapter=new KnowledgeTestDoubleListAdapter(this);
		examList.setAdapter(adapter);
	}

	@Override
	protected void initData() {

		LYHGetExamListRequest request=new LYHGetExamListRequest();
		request.head=AppNavigator.getHead(this);

		postExamListRequest(request);

	}

	private void postExamListRequest(LYHGetExamListRequest request){

		HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
			@Override
			public void onResult(int ret, String msg, JSONObject data) {
				// Closing the dialog before the status checks means a failed or unparsable reply
				// never leaves it open.
				if(loadingDialog!=null){
					loadingDialog.dismiss();
				}
				if(ret==0){
					LYHGetExamListResponse jsonParser = new GsonParser<LYHGetExamListResponse>(
							LYHGetExamListResponse.class).parse(data.toString());
					// The exam list is grouped only when both ret and ack are 0; otherwise the
					// list stays empty.
					if(jsonParser!=null&&jsonParser.responseStatus.ack==0){
						listResponse=jsonParser;
						groupExams(allExams);

					}
				}
			}
		});


	}

	@Override
	protected void initListeners() {

	}

	//分组方法（分为三种）
	protected void groupExams(List<LYHExam> exams){

		// The loop bound comes from the argument but each exam is read from allExams, so the two
		// must be the same list, as in the call above.
		for(int i=0;i<exams.size();i++){

			long startTime=allExams.get(i).startTime;
			long endTime =allExams.get(i).endTime;

			// With start 100 and end 200, a current time of 150 means ongoing, 50 means upcoming
			// and 250 means ended. An exam whose start or end equals the current time exactly
			// matches no branch and is left out.
			if(startTime< AppNavigator.getStringToDate(AppNavigator.getCurrentDate())&&endTime>AppNavigator.getStringToDate(AppNavigator.getCurrentDate())){
				ongoingExams.add(allExams.get(i));
			}else if(startTime> AppNavigator.getStringToDate(AppNavigator.getCurrentDate())){
				upcomingExams.add(allExams.get(i));
			}else if(endTime< AppNavigator.getStringToDate(AppNavigator.getCurrentDate())){
				endedExams.add(allExams.get(i));
			}
		}
		// Empty status lists are skipped, so an empty status never shows as an empty group.
		if(ongoingExams.size()>0){
			groupedExams.add(ongoingExams);
		}
		if(upcomingExams.size()>0){
			groupedExams.add(upcomingExams);
		}
		if(endedExams.size()>0){
			groupedExams.add(endedExams);
		}
		// The adapter receives the grouped lists themselves, so later changes to these field lists
		// reach it too.
		adapter.setDatas(groupedExams);

		// Expands groups 0 to size-1 so every exam is visible at once; when no exam was grouped,
		// no group is expanded.
		if (groupedExams.size() > 0) {
			for (int i = 0; i < groupedExams.size(); i++) {
				examList.expandGroup(i);
			}
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// The page name here matches the one in onResume, so the analytics start and end events
		// pair up.
		MobclickAgent.onPageEnd("KonwledgeTestListActivity");
		MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("KonwledgeTestListActivity");
		MobclickAgent.onResume(this);
	}
}
