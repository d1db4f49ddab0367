/*
 * Shows related-reading articles as rows with a title, a release time and an optional picture.
 * Tapping a row adds a tracking record through AppNavigator and opens NewsActivity for the tapped
 * article. The record's only parameter is docId, stored by setDocId, while the tapped item's own
 * ID goes to the opened screen. The record's target name depends on whether the hosting context is
 * MedicineDetailActivity.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.models.LYHRelatedReadingItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.MedicineDetailActivity;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class ItemRelativeNewsAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<LYHRelatedReadingItem> items = new ArrayList<LYHRelatedReadingItem>();
	/**
	 * Stays 0 until setDocId is called, so taps before then record "0" as the parameter.
	 */
	private int docId;
	public ItemRelativeNewsAdapter(List<LYHRelatedReadingItem> docs, Context context) {
		this.items = docs;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Leaves items as the empty default list, so this adapter shows no rows.
	 */
	public ItemRelativeNewsAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public LYHRelatedReadingItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View contentView, ViewGroup parent) {
		RelativeNewsViewHolder holder;
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.item_relative_news, null);
			holder = new RelativeNewsViewHolder(contentView);
			contentView.setTag(holder);
		}else holder = (RelativeNewsViewHolder) contentView.getTag();
		holder.bindData(items.get(position));
		// A new listener is attached on every getView call, because the captured position must
		// match the row's current position after recycling.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				LogUtils.e("相关阅读", items.get(position).ID.intValue() + "");

				LYHSetBuriedItem item  = new  LYHSetBuriedItem();
				item.actionType = 3;
				item.currentTime = System.currentTimeMillis();
				// The target name is chosen from the hosting activity type, so the same list
				// reports differently on the drug-instruction screen.
				if (context instanceof MedicineDetailActivity) {
					item.targetObject = "referenceDocDrugInstr";
				} else {
					item.targetObject = "referenceDoc";
				}
				List<String> params = new ArrayList<String>();
				// docId goes in as text, e.g. 42 becomes the single parameter "42".
				params.add(docId + "");
				item.params = params;
				AppNavigator.addItem(item);

				Intent intent = new Intent(context, NewsActivity.class);
				// The article ID is passed as a String extra, e.g. an ID of 1234 becomes "1234".
				intent.putExtra("docId", items.get(position).ID.intValue() + "");
				context.startActivity(intent);
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		return contentView;

	}


    public void setDocId(int docId)
    {
        this.docId = docId;
    }

	public class RelativeNewsViewHolder
	{
		TextView titleView;
		TextView timeView;
		View itemView;
		ImageView pictureView;

		public RelativeNewsViewHolder(View v)
		{
			itemView = v;
			titleView = (TextView) v.findViewById(R.id.item_title);
			timeView = (TextView) itemView.findViewById(R.id.collect_time);
			pictureView = (ImageView) itemView.findViewById(R.id.imageview);
		}

		public void bindData(LYHRelatedReadingItem item)
		{

			titleView.setText(item.title);
			titleView.setText(item.title);
			// releaseTime is in seconds; the 1000L factor makes the conversion to milliseconds use
			// long arithmetic before formatting.
			timeView.setText(DateUtils.getTime(
					item.releaseTime * 1000L, DateUtils.TIME_FORMAT));
			// A null or empty URL hides the image. Otherwise the view is made visible and Glide
			// loads the picture at 100×62 dp, using the application context so the load is tied to
			// the app's lifecycle rather than the activity's.
			if(null!=item.picUrl&&item.picUrl.length()!=0)
			{
				pictureView.setVisibility(View.VISIBLE);
				try {
					Glide.with(context.getApplicationContext()).load(item.picUrl)
							.override(DisplayUtils.dpToPx(100), DisplayUtils.dpToPx(62))
							.into(pictureView);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else pictureView.setVisibility(View.GONE);

		}
	}
}
