/*
 * Shows point amounts as a grid of selectable labels, greying out any amount above scoreLimit.
 * enabledCount starts at the list size and is lowered during binding to the first position found
 * over the limit. Clicks at or beyond enabledCount are ignored. An accepted click stores the
 * position, tells the listener, and redraws so that the chosen label turns red. For example,
 * labels [10, 20, 50] with limit 30 give enabledCount 2 once row 2 binds, so only rows 0 and 1
 * respond.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

/**
 * 积分选项网格，超过上限的积分项不可选
 */
public class LabelGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private LayoutInflater inflater;

	LabelClickListener itemClickListener;
	private Context context;
	private List<Integer> labels;
	/**
	 * -1 means nothing is selected, so no row matches it.
	 */
	private int selectedPosition = -1;
	/**
	 * Shrinks only while rows bind, so before the over-limit rows have been drawn, clicks are
	 * checked against the full list size.
	 */
	private int enabledCount;
	private int scoreLimit;

	public LabelGridAdapter(Context context, List<Integer> labels, int scoreLimit) {
		this.context = context;
		this.labels = labels;
		this.scoreLimit = scoreLimit;
		enabledCount = labels.size();
		inflater = LayoutInflater.from(context);
	}


	@Override
	public int getItemCount() {
		return labels.size();
	}


	public int getItemViewType(int position) {
		return 1;
	}


	// onBindViewHolder绑定
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position ) {
		LabelViewHolder h = (LabelViewHolder)holder;
		h.labelView.setText(String.valueOf(labels.get(position)) + "积分");

		if (labels.get(position) > scoreLimit) {
			// Only lowers the value, keeping the smallest over-limit position seen so far.
			if (enabledCount > position) {
				enabledCount = position;
			}

			h.labelView.setTextColor(context.getResources().getColor(R.color.color_b3b3c1));
			h.labelView.setBackgroundResource(R.drawable.radius3_bgwhite_stroked6d6dd_shape);
		}else if (position == selectedPosition) {
			h.labelView.setBackgroundResource(R.drawable.radius3_bgwhite_strokered_shape);
			h.labelView.setTextColor(context.getResources().getColor(R.color.red));
		}else {
			h.labelView.setBackgroundResource(R.drawable.radius3_bgwhite_stroked6d6dd_shape);

			h.labelView.setTextColor(context.getResources().getColor(R.color.text_color_normal));
		}

	}

	// 创建ViewHolder
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		View view = inflater.inflate(R.layout.griditem_openclass_labels, parent, false);
		return new LabelViewHolder(view);
	}

	public class LabelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public TextView labelView;

		public LabelViewHolder(View view) {
			super(view);
			view.setOnClickListener(this);
			labelView = view.findViewById(R.id.tv);
		}

		@Override
		@SensorsDataInstrumented
		public void onClick(View v) {
			// A negative position means the holder is no longer attached to adapter data.
			if (getAdapterPosition() < 0 || getAdapterPosition() >= enabledCount) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				return;
			}
			selectedPosition = getAdapterPosition();

			if (itemClickListener != null)
				itemClickListener.onItemClick(selectedPosition);

			notifyDataSetChanged();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		}
	}

	public void setOnRewardItemClick(LabelClickListener listener) {
		itemClickListener = listener;
	}

	/**
	 * Does not notify, so the highlight appears on the next bind; set it before the grid is shown.
	 */
	public void setSelectItem(int selectedItem) {
		this.selectedPosition = selectedItem;
	}

	public interface LabelClickListener {
		void onItemClick(int position);
	}
}
