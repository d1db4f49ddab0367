/*
 * Lets the user pick one reason from a single-choice list and send it as a report. initView reads
 * intent extras into fields that pick the target: docId with commentId, answerId, or a type of
 * "qaComment" or "qaAnswer" with an id. When the send menu item is chosen, onOptionsItemSelected
 * picks one of three request builders from those fields. Each builder posts JSON through
 * HttpsRequestUtils and closes the screen once the response ack is 0. The reason id sent is the
 * checked row position plus one.
 */
package com.zalralio.h_doctor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.models.LYHReportQuestionAnswerRequest;
import com.zalralio.h_doctor.models.LYHReportQuestionAnswerResponse;
import com.zalralio.h_doctor.models.LYHResponse;
import com.zalralio.h_doctor.models.LYHUpAnswerResponse;
import com.zalralio.h_doctor.models.LYHUserIdeaRequest;
import com.zalralio.h_doctor.models.LYHUserIdeaResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.CheckableLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import com.zalralio.h_doctor.listener.OnHttpResultListener;
import net.milazo.app.R;

import org.json.JSONObject;

public class ReportActivity extends SimpleBaseActivity {

	private ListView listView;
	private ReportAdapter adapter;
	/**
	 * Row labels for the reason list; their order fixes the ids, so row 0 is sent as id 1.
	 */
	private ArrayList<String> reasons;
	private int docId;
	private int commentId;
	private int reportId;
	private int actionType;
	private int answerId;
	private String type;

	private void initListView(){
		listView = (ListView) findViewById(R.id.list_view);
		// Single-choice mode is what makes getCheckedItemPosition meaningful in the send paths.
		// With nothing checked it returns ListView.INVALID_POSITION (-1), so the reason id sent
		// becomes 0.
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}


	/**
	 * Posts a document-comment report and finishes after a toast only when the parsed response has
	 * ack 0. Any other result leaves the screen open with no message.
	 */
	private void postUserIdea(LYHUserIdeaRequest LYHUserIdeaRequest) {
		JSON.toJSONString(LYHUserIdeaRequest);
		HttpsRequestUtils.postJson(LYHUserIdeaRequest, new OnHttpResultListener() {
			@Override
			public void onResult(int errCode, String errString, JSONObject obj) {
				// Only errCode 0 goes on to parse the body; otherwise the callback does nothing.
				if (errCode==0){
					LYHResponse responses=new GsonParser<LYHUserIdeaResponse>(LYHUserIdeaResponse.class)
							.parse(obj.toString());
					if (responses!=null&& responses.responseStatus.ack==0){
						Toast.makeText(ReportActivity.this, "举报成功", Toast.LENGTH_SHORT).show();
						finish();
					}else if (responses!=null&&1==responses.responseStatus.ack){
						responses.responseStatus.errorcode.intValue();
					}
				}


			}

		});
	}


	/**
	 * Type 1 reports a comment and type 0 an answer. The same id argument goes into the request's
	 * commentId or answerId, and actionType mirrors type. Any other type leaves both ids and
	 * actionType at their defaults. The reason id is read straight from the list here rather than
	 * passed in.
	 */
	private void postCommentOrAnswerReport(int type,int commentId){
		LYHReportQuestionAnswerRequest LYHReportQuestionAnswerRequest=new LYHReportQuestionAnswerRequest();
		LYHReportQuestionAnswerRequest.head= AppNavigator.getRequestHead(getApplicationContext());
		if (type==1){
			LYHReportQuestionAnswerRequest.commentId=commentId;
			LYHReportQuestionAnswerRequest.actionType=1;
		}else if (type==0){
			LYHReportQuestionAnswerRequest.answerId=commentId;
			LYHReportQuestionAnswerRequest.actionType=0;
		}
		// For example, with the third row checked (position 2), reportId is 3.
		LYHReportQuestionAnswerRequest.reportId=listView.getCheckedItemPosition()+1;
		HttpsRequestUtils.postJson(LYHReportQuestionAnswerRequest, new OnHttpResultListener() {
			@Override
			public void onResult(int errCode, String errString, JSONObject obj) {
				if (errCode==0){
					LYHUpAnswerResponse LYHUpAnswerResponse= JSON.parseObject(errString, LYHUpAnswerResponse.class);
					if (LYHUpAnswerResponse.responseStatus.ack==0){
						ToastUtils2.show(getApplicationContext(), "举报成功!");
						finish();
					}
				}
			}
		});
	}

	/**
	 * Reports an answer using the answerId field read from the intent. ideaId has already been
	 * shifted by one in the caller and becomes reportId.
	 */
	private void postAnswerReport(int ideaId){
		LYHReportQuestionAnswerRequest LYHReportQuestionAnswerRequest=new LYHReportQuestionAnswerRequest();
		LYHReportQuestionAnswerRequest.head=AppNavigator.getRequestHead(this);
		LYHReportQuestionAnswerRequest.answerId=answerId;
		LYHReportQuestionAnswerRequest.reportId=ideaId;
		HttpsRequestUtils.postJson(LYHReportQuestionAnswerRequest, new OnHttpResultListener() {
			@Override
			public void onResult(int errCode, String errString, JSONObject obj) {
				if (errCode==0){
					LYHReportQuestionAnswerResponse LYHReportQuestionAnswerResponse=JSON.parseObject(errString,LYHReportQuestionAnswerResponse.class);
					if (LYHReportQuestionAnswerResponse.responseStatus.ack==0){
						ToastUtils2.show(getApplicationContext(),"举报成功!");
						finish();
					}
				}
			}
		});
	}


	/**
	 * Builds the document-comment report with actionType fixed at 3 and hands it to postUserIdea.
	 * The head comes from getHead, where the other two builders use getRequestHead.
	 */
	public void getUserIdeaHead(int commentId,int docId,int reportId) {
		LYHUserIdeaRequest LYHUserIdeaRequest = new LYHUserIdeaRequest();
		LYHUserIdeaRequest.head = AppNavigator.getHead(ReportActivity.this);
		LYHUserIdeaRequest.actionType = 3;
		LYHUserIdeaRequest.commentId = commentId;
		LYHUserIdeaRequest.reportId = reportId;
		LYHUserIdeaRequest.docId = docId;
		this.postUserIdea(LYHUserIdeaRequest);
	}



	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_report);
		Intent intent=getIntent();
		// commentId is read only when a docId extra is present; both default to 0 when their
		// extras are missing.
		if (intent.hasExtra("docId")){
			docId=intent.getIntExtra("docId",0);
			commentId=intent.getIntExtra("commentId",0);
		}
		if (intent.hasExtra("answerId")){
			answerId=intent.getIntExtra("answerId",0);
		}
		// For either q&a type the "id" extra is stored in commentId, so that field also carries an
		// answer id for "qaAnswer". The extra must be a decimal integer string, or
		// Integer.parseInt throws.
		if (intent.hasExtra("type")){
			type=intent.getStringExtra("type");
			if (type.equals("qaComment")){
				commentId=Integer.parseInt(intent.getStringExtra("id"));
			}
			if (type.equals("qaAnswer")){
				commentId=Integer.parseInt(intent.getStringExtra("id"));
			}
		}

		 // The list must be bound before the adapter is attached below.
		 initListView();
		// Order matters here: position i is sent as reason id i + 1, so the first entry goes out
		// as 1.
		reasons=new ArrayList<String>();
		reasons.add("其它");
		reasons.add("色情");
		reasons.add("骚扰");
		reasons.add("广告");
		reasons.add("反动");
		adapter=new ReportAdapter(ReportActivity.this,reasons);
		listView.setAdapter(adapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setTitle("举报");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_report, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@SensorsDataInstrumented
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Branches are tried in order, so a docId wins over answerId, and answerId wins over
		// commentId. An id of 0 counts as absent, and a send with none of them set posts nothing.
		if (item.getItemId() == R.id.action_send && docId != 0) {
			int position = listView.getCheckedItemPosition();
			this.getUserIdeaHead(commentId, docId, position + 1);
		} else if (item.getItemId() == R.id.action_send && answerId != 0) {
			int ideaId = listView.getCheckedItemPosition();
			this.postAnswerReport(ideaId + 1);
		} else if (item.getItemId() == R.id.action_send && commentId != 0) {
			// Only these two type values send anything; another type with a nonzero commentId is
			// ignored.
			if (type.equals("qaComment")) {
				this.postCommentOrAnswerReport(1, commentId);
			}
			if (type.equals("qaAnswer")) {
				this.postCommentOrAnswerReport(0, commentId);
			}
		}
		// Super and the analytics call run for every menu item, including send.
		boolean returnValue = super.onOptionsItemSelected(item);
		SensorsDataAutoTrackHelper.trackMenuItem(this, item);
		return returnValue;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ReportActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ReportActivity");
	}

	/**
	 * Plain list adapter over the reason strings, one checkable row layout per item. Only the
	 * two-argument constructor sets items, which getCount and getItem read.
	 */
	public class ReportAdapter extends BaseAdapter{

		private Context context;
		private List<String> items;
		private LayoutInflater inflater;

		public ReportAdapter(Context context,List<String> items) {
			super();
			this.context=context;
			this.items=items;
			this.inflater=LayoutInflater.from(context);
		}

		public ReportAdapter(Context context) {
			super();
			this.context=context;
			this.inflater=LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public String getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ReportViewHolder holder;
			if (convertView==null){
				convertView=inflater.inflate(R.layout.item_vote_checkable, null);
				holder=new ReportViewHolder();
				holder.container=(CheckableLinearLayout) convertView.findViewById(R.id.container);
				holder.titleView=(TextView) convertView.findViewById(R.id.tv_title);
				convertView.setTag(holder);
			}
			// The holder is read back from the tag on both paths, so a recycled row reuses the
			// holder created when it was first inflated.
			holder=(ReportViewHolder) convertView.getTag();
			String item=getItem(position);
			bindView(item,holder);
			return convertView;
		}

		private void bindView(String item, ReportViewHolder holder) {
			// Concatenating with "" turns a null item into the text "null" instead of passing null
			// to setText.
			holder.titleView.setText(""+item);
		}

		protected class ReportViewHolder{
			private TextView titleView;
			private CheckableLinearLayout container;
		}

	}

}
