/*
 * Answer page for a knowledge contest. initViews builds an expandable question list whose footer
 * holds a commit button and three info fields, then fills those fields from SharedPreferences.
 * Tapping an info field opens InputActivity with titleId 1, 2 or 3 and request code 10. When that
 * page returns RESULT_OK, onActivityResult reloads the three fields from preferences. Commit reads
 * the adapter's per-question check state, builds one LYHTestAnswer per question from the option
 * ids in testItems, and saves the footer texts back to preferences.
 */
package com.zalralio.h_doctor.ui.contest;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalralio.h_doctor.adapter.KnowledgeContestAdapter;
import com.zalralio.h_doctor.models.LYHExam;
import com.zalralio.h_doctor.models.LYHGetExamDetailRequest;
import com.zalralio.h_doctor.models.LYHGetExamDetailResponse;
import com.zalralio.h_doctor.models.LYHTestAnswer;
import com.zalralio.h_doctor.models.LYHTestItem;
import com.zalralio.h_doctor.models.LYHTestOption;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.Util;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.SharedPreferencesUtil;
import com.zalralio.h_doctor.view.ConfirmDialog;
import com.zalralio.h_doctor.view.TitleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milazo.app.R;

/**
 * 知识竞赛答题页面
 */

public class KnowledgeContestActivity extends BaseAcitivty {

	ExpandableListView questionList;
	private TextView commitButton;
	private TitleView titleView;
	private int examId;

	private TextView nameEdit;
	private TextView provinceEdit;
	private TextView countryEdit;
	/**
	 * Declared here but never assigned or used on this page.
	 */
	private ConfirmDialog progressView;


	public LYHExam exam;
	/**
	 * The commit loop reads question and option ids by index from this list, so its order must
	 * match the adapter's groups.
	 */
	public List<LYHTestItem> testItems;
	public List<LYHTestOption> testOptions;
	LYHGetExamDetailResponse examDetailResponse;






	private KnowledgeContestAdapter contestAdapter;


	private Dialog loadingDialog;
	/**
	 * Cleared and rebuilt on each commit, with one entry per question group.
	 */
	List<LYHTestAnswer> answers=new ArrayList<>();
	LYHTestAnswer currentAnswer=null;
	Map<String,Object> params=null;

	HashMap<String,Boolean> checkedMap=new HashMap<String, Boolean>();
	private String title;

	/**
	 * One list per question and one map per option inside it. The map at option index j holds that
	 * option's checked flag under the key j.
	 */
	private List<List<HashMap<Integer,Boolean>>> checkedGroups = new ArrayList<List<HashMap<Integer, Boolean>>>();

	/**
	 * Copies each non-empty saved value into its footer field. An empty saved value leaves the
	 * text already in the field.
	 */
	private void restoreContestInfo() {


		String name=(String) SharedPreferencesUtil.getParam(getApplicationContext(), "contestname", "");
		String hospital=(String) SharedPreferencesUtil.getParam(getApplicationContext(), "contesthospital", "");
		String province=(String)SharedPreferencesUtil.getParam(getApplicationContext(), "contestprovince", "");


		if (!TextUtils.isEmpty(name)) {
			nameEdit.setText(name);
		}
		if(!TextUtils.isEmpty(province)){
			provinceEdit.setText(province);
		}

		if (!TextUtils.isEmpty(hospital)) {
			countryEdit.setText(hospital);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Code 10 is the request code used by all three info fields, so any of them returning OK
		// reloads all three.
		if ((RESULT_OK == resultCode) && (10 == requestCode))
		{
			restoreContestInfo();
		}
	}






	@Override
	public int getContentView() {
		return R.layout.activity_konwledge_contest_layout;
	}

	@Override
	protected void initViews() {

		Intent intent=getIntent();
		examId=intent.getIntExtra("examId", 0);
		title = intent.getStringExtra("title");

		questionList=(ExpandableListView) findView(R.id.expandlist);
		questionList.setGroupIndicator(null);

		titleView = (TitleView) findViewById(R.id.home_title);
		titleView.showBackImageView(true);
		titleView.showRightImage(false);
		titleView.setTitle(title);
		titleView.setLeftTitle("竞赛种类");
		loadingDialog = Util.createLoadingDialog(this);
		if (loadingDialog == null) {
			loadingDialog = Util.createLoadingDialog(this);
		}
		// The footer is inflated without a parent because addFooterView attaches it to the list
		// itself.
		View footView=LayoutInflater.from(getApplicationContext()).inflate(R.layout.foot_knowledge_layout, null);
		commitButton=(TextView) findViewInView(footView, R.id.commit_test);

		nameEdit=(TextView) findViewInView(footView, R.id.name_edit);
		provinceEdit=(TextView) findViewInView(footView, R.id.province_edit);
		countryEdit=(TextView) findViewInView(footView, R.id.country_edit);

		// The footer is added before setAdapter; on Android versions before 4.4, ListView rejects
		// a footer added after the adapter is set.
		questionList.addFooterView(footView);

		contestAdapter=new KnowledgeContestAdapter(this);
		questionList.setAdapter(contestAdapter);

		restoreContestInfo();
	}

	@Override
	protected void initData() {

		LYHGetExamDetailRequest request = new LYHGetExamDetailRequest();
		request.head = AppNavigator.getHead(this);

	}

	@Override
	protected void initListeners() {
		commitButton.setOnClickListener(this);
		nameEdit.setOnClickListener(this);
		provinceEdit.setOnClickListener(this);
		countryEdit.setOnClickListener(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()){
			case R.id.commit_test:
				checkedGroups=contestAdapter.getListGroup();




				// With no question groups from the adapter, a toast is shown and nothing is built
				// or saved.
				if(checkedGroups==null||checkedGroups.size()<=0){
					Toast.makeText(getApplicationContext(), "暂无题目不能提交", Toast.LENGTH_SHORT).show();
					break;
				}
				loadingDialog=Util.createLoadingDialog(this);
				if(loadingDialog==null){
					loadingDialog=Util.createLoadingDialog(this);
				}

				// Without this clear, a second commit would append a second set of answers to the
				// first.
				answers.clear();
				for(int i=0;i<checkedGroups.size();i++){
					// Counts unchecked options so the loop can tell when a question has nothing
					// selected.
					int count=0;

					for(int j=0;j<checkedGroups.get(i).size();j++){

						// Reads option j's flag from the map at index j, using j as the key.
						if(checkedGroups.get(i).get(j).get(j)){
							currentAnswer=new LYHTestAnswer();
							// The answer is the option's id as a string, taken from testItems at
							// the same question and option indexes. If several options are
							// checked, the last checked one is kept.
							currentAnswer.answer=""+testItems.get(i).options.get(j).optionId.intValue();
							currentAnswer.questionId=testItems.get(i).questionId;
						}else{
							count++;
						}

						// Fires only when every option is unchecked. For a question with 4 options
						// and none checked, count reaches 4 at j=3 and the answer becomes "0".
						if(count==checkedGroups.get(i).size()){
							currentAnswer=new LYHTestAnswer();
							currentAnswer.questionId=testItems.get(i).questionId;
							currentAnswer.answer="0";
						}
					}
					answers.add(currentAnswer);
				}
				// The footer fields are saved under the same keys that InputActivity writes and
				// restoreContestInfo reads.
				String name=nameEdit.getText().toString();
				String country=countryEdit.getText().toString();
				String province=provinceEdit.getText().toString();

				if(name!=null){
					SharedPreferencesUtil.setParam(getApplicationContext(), "contestname", name);
				}
				if(country!=null){
					SharedPreferencesUtil.setParam(getApplicationContext(), "contesthospital", country);
				}
				if(province!=null){
					SharedPreferencesUtil.setParam(getApplicationContext(), "contestprovince", province);
				}




				break;
			case R.id.name_edit:
				// The title fills InputActivity's title bar, and titleId 1 makes it save under
				// "contestname".
				Intent intent=new Intent(this,InputActivity.class);
				intent.putExtra("title", "个人姓名");
				intent.putExtra("titleId", 1);
				startActivityForResult(intent, 10);
				break;
			case R.id.province_edit:
				Intent intent1=new Intent(this,InputActivity.class);
				intent1.putExtra("title", "所在城市");
				intent1.putExtra("titleId", 2);
				startActivityForResult(intent1, 10);
				break;
			case R.id.country_edit:
				Intent intent2=new Intent(this,InputActivity.class);
				intent2.putExtra("title", "医院名称");
				intent2.putExtra("titleId", 3);
				startActivityForResult(intent2, 10);
				break;



		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("KonwledgeContestActivity");
		MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("KonwledgeContestActivity");
		MobclickAgent.onResume(this);
	}
}
