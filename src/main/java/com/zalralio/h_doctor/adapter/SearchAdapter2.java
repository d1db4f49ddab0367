/*
 * Fills a ListView with search results, one row per LYHSearchItem, and reuses rows through a
 * holder kept in the view tag. Each call to getView sets the icon, a fixed type label, the
 * HTML-rendered title and first label, and a formatted release time. It then attaches a click
 * listener that chooses ColumnDetailActivity or ConferenceDetailTabActivity by eventType. That
 * listener reports the click through AppNavigator.burySearch when docId is present.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.ui.ConferenceDetailTabActivity;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class SearchAdapter2 extends BaseAdapter {
	private Context context;
	private List<LYHSearchItem> items;

	public SearchAdapter2(Context context, List<LYHSearchItem> items) {
		this.context = context;
		this.items = items;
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
		// The row id is just the position, so it changes whenever the order of the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ArticleViewHolder holder;
		// A row is inflated only when the ListView offers no recycled view. Otherwise the holder
		// stored in the tag gives the child views without another findViewById.
		if (convertView == null) {
			holder = new ArticleViewHolder();

			convertView = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_article, null);

			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.labelView = (TextView) convertView.findViewById(R.id.tv_label);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);

			convertView.setTag(holder);
		} else {
			holder = (ArticleViewHolder) convertView.getTag();
		}

		final LYHSearchItem item = items.get(position);

		// A non-empty pirUrl loads the remote picture. A null or empty one loads resource 0
		// instead.
		if (null != item.pirUrl && item.pirUrl.length() != 0) {
			holder.iconView.setVisibility(View.VISIBLE);
			GlideImageUtils.loadPicUrl(context, item.pirUrl, 45, 35, holder.iconView);
		} else {
			GlideImageUtils.loadPicRes(context, 0, 90, 70, holder.iconView);
		}

		// Every row gets the same fixed type label, whatever its eventType.
		holder.typeView.setText("会议");
		holder.typeView.setVisibility(View.VISIBLE);

		if (!StringUtils.isEmpty(item.title)) {
			holder.titleView.setText(Html.fromHtml(item.title));
		} else {
			// The title is cleared explicitly so a recycled row does not keep the previous item's
			// text.
			holder.titleView.setText("");
		}

		// Only the first label entry is shown. An empty list or an empty first entry leaves the
		// label blank.
		if (item.labelInfo.size() == 0 || StringUtils.isEmpty(item.labelInfo.get(0))) {
			holder.labelView.setText("");
		} else {
			holder.labelView.setText(Html.fromHtml(item.labelInfo.get(0)));
		}

		// releaseTime is treated as seconds and scaled to milliseconds in long arithmetic, e.g. 60
		// becomes 60000.
		holder.timeView.setText(DateUtil.translateDate(item.releaseTime * 1000L));

		// A new listener is attached on each getView so it refers to this position's item even
		// when the row view is reused.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				// event type 236 is a column, everything else opens the conference detail
				if (item.eventType == 236) {
					Intent intent = new Intent(context, ColumnDetailActivity.class);
					// docId is passed as a decimal string extra, e.g. 42 becomes "42"; a missing one as "null".
					intent.putExtra("columnistId", "" + item.docId);
					context.startActivity(intent);
					// burySearch gets code 3 on this path and 2 on the other. Both calls are
					// skipped when docId is null, though the activity still starts.
					if (null != item.docId) {
						AppNavigator.burySearch(context, 3, item.docId);
					}
				} else {
					Intent intent = new Intent(context, ConferenceDetailTabActivity.class);
					intent.putExtra("id", "" + item.docId);
					context.startActivity(intent);
					if (null != item.docId) {
						AppNavigator.burySearch(context, 2, item.docId);
					}
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		return convertView;
	}

	class ArticleViewHolder {
		ImageView iconView;
		TextView titleView;
		TextView labelView;
		TextView timeView;
		TextView typeView;
	}
}
