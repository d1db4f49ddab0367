/*
 * Shows topic events in a RecyclerView, with an optional header view at adapter position 0. When a
 * header is set, every adapter position is one more than the event's list index. getItemCount,
 * getRealPosition, onBindViewHolder, remove and clear all apply that offset. An event with no
 * eventId is drawn as a "more" tile, sized to the measured height of the first regular row, that
 * opens web page 58. A click on a regular row queues a tracking item and opens the subject detail
 * screen.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.DragShapeView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import net.milazo.app.R;

public class KeyEventAdapter extends RecyclerView.Adapter {
	public static final int VIEW_TYPE_HEADER = 1;
	public static final int VIEW_TYPE_ITEM = 0;
	public ArrayList<LYHEventInfo> events;
	public Context context;
	LayoutInflater inflater;
	public List<LYHDocumentItem> documents;
	
	@Override
	public int getItemViewType(int position) {
		// The header type is returned only for position 0 and only while a header view is set.
		return header != null && position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
	}
	
	private boolean loadingMore;
	/**
	 * Starts as 112dp in pixels, then takes the measured height of the first regular row. It sizes
	 * the "more" tile, not the header.
	 */
	private int headerHeight;
	private View header;

	/**
	 * The constructor stores this list as given, so later changes to it show up in getItemCount.
	 */
	public KeyEventAdapter(ArrayList events, Context context) {
		this.events = events;
		this.context = context;
		headerHeight = DisplayUtils.dpToPx(112);
		this.inflater = LayoutInflater.from(context);
	}


	public void add(String text) {
		insert(text, this.events.size());
	}

	public void addAll() {
	}

	public void clear() {
		int size = this.events.size();
		this.events.clear();
		// The size is read before clearing. The removed range starts after the header: with a
		// header and 5 events, positions 1 to 5 are reported.
		notifyItemRangeRemoved(header == null ? 0 : 1, size);
	}

	public View getHeaderView() {
		return header;
	}

	@Override
	public int getItemCount() {
		// The header adds one row to the event count.
		return header == null ? events.size() : events.size() + 1;
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so an event's id changes when rows above it are added or removed.
		return (long) position;
	}

	public int getRealPosition(RecyclerView.ViewHolder holder) {
		int position = holder.getLayoutPosition();
		// With a header, layout position 3 maps to events index 2.
		return header == null ? position : position - 1;
	}

	public void insert(String text, int index) {
	}

	public void jumpToDestPage() {
		AppNavigator.jumpWebDestPage(context, 58, null);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The header row has nothing to bind, so only item rows are filled.
		int realPosition = header == null ? position : position - 1;
		if (getItemViewType(position) == VIEW_TYPE_ITEM) {
			KeyEventViewHolder viewHolder = (KeyEventViewHolder) holder;
			viewHolder.bindData(this.events.get(realPosition), realPosition);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		if (i == VIEW_TYPE_HEADER) {
			// Only reached while header is non-null, because getItemViewType returns the header
			// type only then.
			return new RecyclerView.ViewHolder(header) {};
		}
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_key_event, viewGroup, false);
		return new KeyEventViewHolder(v);
	}

	public void remove(int position) {
		this.events.remove(position);
		// The event index is shifted to its adapter position: with a header, remove(2) notifies
		// position 3.
		notifyItemRemoved(header == null ? position : position + 1);
	}

	public void setHeaderView(View header) {
		this.header = header;
		// The header takes position 0, which pushes every event down by one.
		notifyItemInserted(0);
	}
	
	protected class KeyEventViewHolder extends RecyclerView.ViewHolder {
		private ImageView coverImage;
		private View itemView;
		private TextView timeView, priceView, titleView;
		private View normalContent;
		private DragShapeView moreView;
		
		public KeyEventViewHolder(final View itemView) {
			super(itemView);
			this.itemView = itemView;
			coverImage = (ImageView) itemView.findViewById(R.id.im_desc);
			titleView = (TextView) itemView.findViewById(R.id.tv_title);
			timeView = (TextView) itemView.findViewById(R.id.tv_time);
			normalContent = itemView.findViewById(butterknife.R.id.normal);
			moreView = (DragShapeView) itemView.findViewById(R.id.more);
			priceView = (TextView) itemView.findViewById(R.id.tv_price);
		}
		
		private void bindData(final LYHEventInfo event, int position) {
			if (position == 0) {
				// Measure a regular item so the trailing "more" item can match its height
				normalContent.post(new Runnable() {
					@Override
					public void run() {
						// Posting waits for layout, so the row has a real height. The last row is
						// then rebound so its "more" tile picks up this height; with a single
						// event nothing is refreshed.
						headerHeight = normalContent.getHeight();
						if (events.size() > 1) {
							notifyItemChanged(events.size() - 1);
						}
					}
				});
			}
			// A null eventId marks the "more" entry. It is shown only when there are more than two
			// events; otherwise both views are hidden and the row is left empty. The return skips
			// all regular binding.
			if (event.eventId == null) {
				if (events.size() > 2) {
					moreView.setVisibility(View.VISIBLE);
					normalContent.setVisibility(View.GONE);
					FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) moreView.getLayoutParams();
					lp.height = headerHeight;
					moreView.setLayoutParams(lp);
					moreView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							AppNavigator.jumpWebDestPage(context, 58, null);
						}
					});
				} else {
					moreView.setVisibility(View.GONE);
					normalContent.setVisibility(View.GONE);
				}
				return;
			}
			// Both visibilities are reset because a recycled holder may last have shown the "more"
			// tile.
			moreView.setVisibility(View.GONE);
			normalContent.setVisibility(View.VISIBLE);
			titleView.setText("" + event.title);
			// The seconds value is a long, so multiplying by 1000 runs in long. For example, 3,000,000
			// s becomes 3,000,000,000 ms, which exceeds the int maximum of 2,147,483,647.
			String time = DateUtil.translateDate(event.latestDocReleaseTime * 1000);
			timeView.setText("" + time);
			// Both branches use the same corner and placeholder settings; a missing URL is passed
			// as null.
			if (!StringUtils.isEmpty(event.picurl)) {
				GlideImageUtils.loadRoundCornerCenterCropPic(context, event.picurl,
						AppConstants.ITEM_TYPE_A, coverImage, R.drawable.glide_bg, RoundedCornersTransformation.CornerType.TOP);
			} else {
				GlideImageUtils.loadRoundCornerCenterCropPic(context, null,
						AppConstants.ITEM_TYPE_A, coverImage, R.drawable.glide_bg, RoundedCornersTransformation.CornerType.TOP);
			}
			// The price view is hidden only when both the purchase price and the score are zero.
			priceView.setVisibility(event.purchasePrice == 0 && event.purchaseScore == 0 ? View.GONE : View.VISIBLE);
			
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, SubjectDetailActivity.class);
					intent.putExtra("eventId", event.eventId.intValue() + "");
					intent.putExtra("title", event.title + "");
					intent.putExtra("picurl", event.picurl + "");
					// The tracking item (action 3, target "seminarBlock", with the event id as its
					// only parameter) is queued before the detail screen starts.
					LYHSetBuriedItem item = new LYHSetBuriedItem();
					item.actionType = 3;
					item.currentTime = System.currentTimeMillis();
					item.targetObject = "seminarBlock";
					List<String> param = new ArrayList<>();
					param.add(event.eventId.intValue() + "");
					item.params = param;
					AppNavigator.addItem(item);
					context.startActivity(intent);
				}
			});
		}
	}
}
