/*
 * Backs a ListView of search results that the user can insert into another screen. Each row shows
 * its title and summary parsed as HTML, a release date and an insert button. Tapping insert posts
 * the row's LYHSearchItem on the default EventBus and finishes the hosting activity, so a
 * subscriber receives the chosen item. Tapping the row records a tracking item with the current
 * search text, then opens NewsActivity or NewsDetailActivity. The context has to be the hosting
 * Activity, since both handlers cast it.
 */
package com.zalralio.h_doctor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.NewsDetailActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ItemInsertAdapter extends BaseAdapter {

	private Context context;
	private List<LYHSearchItem> searchItems;

	public ItemInsertAdapter(Context context, List<LYHSearchItem> listArticle) {
		this.context = context;
		this.searchItems = listArticle;
		// Calling size() here means a null list throws in the constructor.
		LogUtils.d("listArticlesize", "article" + listArticle.size());
	}

	@Override
	public int getCount() {
		return searchItems.size();
	}

	@Override
	public Object getItem(int position) {
		return searchItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids are not stable across list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemInsertViewHolder holder = null;
		// Views are looked up once per inflated row and kept in its tag; a reused convertView gets
		// its holder back from the tag.
		if (convertView == null) {
			holder = new ItemInsertViewHolder();
			convertView = View.inflate(context, R.layout.item_insert_news, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.summaryView = (TextView) convertView.findViewById(R.id.tv_summary);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.insertView = (TextView) convertView.findViewById(R.id.tv_insert);
			convertView.setTag(holder);
		} else {
			holder = (ItemInsertViewHolder) convertView.getTag();
		}
		// An empty title clears the view so that a reused row never shows the previous result's
		// title.
		if (!StringUtils.isEmpty(searchItems.get(position).title)){

			holder.titleView.setText(Html.fromHtml(searchItems.get(position).title)); // 新闻标题
		}else {
			holder.titleView.setText("");
		}
		if (!StringUtils.isEmpty(searchItems.get(position).summary)){
			holder.summaryView.setText(Html.fromHtml(searchItems.get(position).summary)); // 新闻摘要
		}else {
			holder.summaryView.setText("");
		}
		// releaseTime is in seconds; multiplying by 1000l gives long milliseconds for
		// DateUtils.getTime.
		holder.timeView.setText(DateUtils.getTime(searchItems.get(position).releaseTime * 1000l, DateUtils.DATE_FORMAT)); // 新闻发布时间
		holder.insertView.setTextColor(Color.parseColor("#ffffff")); // 文章插入
		holder.insertView.setBackgroundResource(R.drawable.bg_column_subsribe_off);
		holder.insertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The post happens before the cast, so the item is delivered even if finishing
				// fails; any exception here, including a failed cast, is caught and printed.
				try {
					EventBus.getDefault().post(searchItems.get(position));
					((Activity)context).finish();
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		}); // 文章插入

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//埋点
				LYHSetBuriedItem item=new LYHSetBuriedItem();
				// Records the action as type 3 on target "search", with the current query as the
				// single param.
				item.actionType=3;
				item.currentTime=System.currentTimeMillis();
				item.targetObject="search";
				List<String> content=new ArrayList<>();
				// If the hosting activity has no et_search view, or its text is null, an empty
				// string is recorded instead.
				EditText et_search =(EditText) ((Activity)context).findViewById(R.id.et_search);
				content.add(""+(et_search==null?"":et_search.getText()==null?"":et_search.getText().toString()+""));
				item.params=content;
				FunctionUtil.addItem(item);
				Intent intent;
				// A non-null detailUrl opens NewsActivity with docId, resultType and the URL;
				// otherwise NewsDetailActivity opens with docId only. resultType is unboxed, so it
				// must be non-null on the first path.
				if (searchItems.get(position).detailUrl != null) {
					intent = new Intent(context, NewsActivity.class);
					intent.putExtra("docId", "" + searchItems.get(position).docId);
					intent.putExtra("type", "" + searchItems.get(position).resultType.intValue());
					intent.putExtra("documentDetailUrl", "" + searchItems.get(position).detailUrl);
				} else {
					intent = new Intent(context, NewsDetailActivity.class);
					intent.putExtra("docId", "" + searchItems.get(position).docId);
				}
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	class ItemInsertViewHolder {
		TextView titleView;
		TextView summaryView;
		TextView timeView;
		TextView insertView;
	}

}
