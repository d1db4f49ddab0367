/*
 * Turns search results into question rows showing the title, an answer count and a release time,
 * reusing rows through a tag-held SearchItemHolder. Tapping a row records a tracking item through
 * AppNavigator and then opens either NewQuestionActivity, when the result has a detailUrl, or
 * QuestionAndanswersActivity, passing the document id and answer count as strings.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.QuestionAndanswersActivity;
import com.zalralio.h_doctor.ui.question.NewQuestionActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class SearchItemAdapter extends BaseAdapter{
	private Context context;
	private List<LYHSearchItem> items;
	public SearchItemAdapter(Context context, List<LYHSearchItem> items) {
		this.context = context;
		this.items = items;
		// Reads items.size(), so a null list fails here in the constructor.
		LogUtils.d("listArticlesize", "article" + items.size());
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchItemHolder searchItemHolder = null;
		if (convertView == null) {
			searchItemHolder = new SearchItemHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_qustion, null);
			searchItemHolder.titleView = (TextView)convertView.findViewById(R.id.tv_title);//问题
			searchItemHolder.labelView = (TextView)convertView.findViewById(R.id.tv_label);//回答条目数
			searchItemHolder.timeView = (TextView)convertView.findViewById(R.id.tv_time);//时间
			convertView.setTag(searchItemHolder);
		}
		else {
			searchItemHolder = (SearchItemHolder) convertView.getTag();
		}
		final  LYHSearchItem searchItem = items.get(position);

		if (!StringUtils.isEmpty(searchItem.title)) {
			// Titles are parsed as HTML, so markup in the title renders as styled text; an empty
			// or missing title clears the view so a recycled row does not keep an old title.
			searchItemHolder.titleView.setText(Html.fromHtml(searchItem.title));
		}else {
			searchItemHolder.titleView.setText("");
		}
		searchItemHolder.labelView.setText("已有" + searchItem.answerCount + "人回答");
		// releaseTime is in seconds; multiplying by 1000L does the math in long, giving
		// milliseconds without int overflow.
		searchItemHolder.timeView.setText(DateUtil.translateDate(searchItem.releaseTime * 1000L));

		// Set on every bind so the listener captures the item now at this position, not one from a
		// recycled row.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				Intent intent;
				// Any non-null detailUrl, even an empty one, picks NewQuestionActivity.
				if (searchItem.detailUrl != null) {
					intent = new Intent(context, NewQuestionActivity.class);
				}else {
					intent = new Intent(context, QuestionAndanswersActivity.class);
				}

				intent.putExtra("id",""+searchItem.docId);
				// A null answerCount is sent as 0.
				intent.putExtra("count",(searchItem.answerCount==null?0:searchItem.answerCount.intValue())+"");
				// The tracking entry records action type 3 and content type 1 on target "qaList",
				// with the clicked docId as its only parameter, and is added before the activity
				// starts.
				LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
				buriedItem.actionType = 3;
				buriedItem.currentTime = System.currentTimeMillis();
				buriedItem.targetObject = "qaList";
				List<String> list = new ArrayList<String>();
				list.add(searchItem.docId+ "");
				buriedItem.params = list;
				buriedItem.contentType = 1;

				//// 添加埋点
				AppNavigator.addItem(buriedItem);
				context.startActivity(intent);
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		return convertView;
	}
	class SearchItemHolder{
		TextView titleView;//问题
		TextView labelView;//回答条目数
		TextView timeView;//时间
	}
}
