/*
 * Backs a ListView of article search results, rendering each title and summary as HTML and each
 * release time from epoch seconds. Rows reuse a holder kept in the view tag. A click first records
 * a search event whose only parameter is the text in the hosting activity's et_search box, passed
 * to AppNavigator.addItem. It then opens NewsActivity with the document id and detail URL when the
 * article has a detail URL.
 */
package com.zalralio.h_doctor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class SearchArticleAdapter2 extends BaseAdapter {
	private Context context;
	private List<LYHSearchItem> articles;

	public SearchArticleAdapter2(Context context, List<LYHSearchItem> articles) {
		super();
		this.context = context;
		this.articles = articles;

		// Logs the size on construction, so articles must be non-null here.
		LogUtils.d("listArticlesize", "article" + articles.size());
	}



	class SearchArticleViewHolder {
		TextView titleView;
		TextView summaryView;
		TextView timeView;
	}

	@Override
	public int getCount() {
		return articles.size();
	}

	@Override
	public Object getItem(int index) {
		return articles.get(index);
	}

	@Override
	public long getItemId(int index) {
		// The list position doubles as the row id.
		return index;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SearchArticleViewHolder holder;

		// A new row is inflated only when there is no view to recycle; otherwise the holder stored
		// in the tag is reused.
		if (convertView == null) {
			holder = new SearchArticleViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.search_article_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.summaryView = (TextView) convertView. findViewById(R.id.tv_summary);
			holder.timeView = (TextView) convertView. findViewById(R.id.tv_time);

			convertView.setTag(holder);
		} else {

			holder = (SearchArticleViewHolder) convertView.getTag();
		}

		// Empty fields are set to "" explicitly, because a recycled row would otherwise keep the
		// previous article's text.
		if (!StringUtils.isEmpty(articles.get(position).title)) {
			holder.titleView.setText(Html.fromHtml(articles.get(position).title));
		}else {
			holder.titleView.setText("");
		}


		if (!StringUtils.isEmpty(articles.get(position).summary)) {
			holder.summaryView.setText(Html.fromHtml(articles.get(position).summary));
		}else {
			holder.summaryView.setText( "");
		}
		// releaseTime is in seconds and is scaled to milliseconds before formatting.
		holder.timeView.setText(   DateUtils.getTime(articles.get(position).releaseTime * 1000L, DateUtils.TIME_PATTERN));

		// A fresh listener is attached on each getView so that it captures this call's position.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
				buriedItem.actionType = 3;
				buriedItem.currentTime = System.currentTimeMillis();
				buriedItem.targetObject = "search";
				ArrayList<String> stringList = new ArrayList<>();
				// The context must be an Activity for this cast; if it has no et_search view, the
				// recorded search text is empty.
				EditText editText = (EditText) ((Activity)context).findViewById(R.id.et_search);
				String text = "";
				if (editText != null && editText.getText() != null) {
					text = editText.getText().toString();
				}
				stringList.add(text + "");
				buriedItem.params = stringList;
				AppNavigator.addItem(buriedItem);


				// An article without a detail URL only records the event and opens nothing.
				if (articles.get(position).detailUrl != null){
					Intent intent = new Intent(context, NewsActivity.class);
					intent.putExtra("docId", articles.get(position).docId + "");
					intent.putExtra("documentDetailUrl",  articles.get(position).detailUrl  + "");
					context.startActivity(intent);
				}

				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		return convertView;
	}
}
