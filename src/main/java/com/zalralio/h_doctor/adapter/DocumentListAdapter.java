/*
 * Shows a RecyclerView list of documents from dataList, optionally preceded by one header view
 * that shifts every data position by one. DocumentViewHolder shows each normal row either as a
 * cover-and-title card or as a "more" panel that opens AllCaseActivity, and a row whose docId is
 * null acts as that panel. After layout, the first card's measured height is copied into
 * moreLayoutHeight so the panel matches the cards. Clicking a card records a tracking item, opens
 * NewsActivity, then calls the optional item listener.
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
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.newui.AllCaseActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import net.milazo.app.R;

/**
 * 文章列表适配器
 *
 */
public class DocumentListAdapter extends RecyclerView.Adapter {

	/**
	 * Only position 0 can be TYPE_HEADER, and only while a header view is set; every other row is
	 * TYPE_NORMAL.
	 */
	public static final int TYPE_NORMAL = 0;
	public static final int TYPE_HEADER = 1;

	public Context context;
	OnItemClickListener itemClickListener;
	public ArrayList dataList;
	LayoutInflater inflater;
	private int imageRadius = AppConstants.ITEM_TYPE_A; // 图片圆角半径
	public List<LYHDocumentItem> documents; // 文章
	private View headerView;
	/**
	 * Starting height of the more panel until the first card is measured; bindData overwrites it
	 * with that card's real height.
	 */
	private int moreLayoutHeight = DisplayUtils.dpToPx(112); // more布局的高度，总是与normal一致
	private boolean loaded;

	public DocumentListAdapter(ArrayList dataList, Context context) {
		this.dataList = dataList;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public void add(String item) {
		insert(item, dataList.size());
	}

	public void addAll() {
	}

	public void clear() {
		int size = dataList.size();
		dataList.clear();
		// With a header, data rows start at adapter position 1, so the removed range starts there;
		// size is read before clearing because clear makes it zero.
		notifyItemRangeRemoved(headerView == null ? 0 : 1, size);
	}

	public View getHeaderView() {
		return headerView;
	}

	@Override
	public int getItemCount() {
		// The header counts as one extra row, so 5 documents with a header give 6.
		return headerView == null ? dataList.size() : dataList.size() + 1;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		if (headerView != null && position == 0) {
			return TYPE_HEADER;
		}
		return TYPE_NORMAL;
	}

	public int getRealPosition(RecyclerView.ViewHolder holder) {
		int position = holder.getLayoutPosition();
		// Converts a layout position to a dataList index: with a header, position 3 maps to index
		// 2 and the header itself gives -1.
		return headerView == null ? position : position - 1;
	}

	public void insert(String item, int position) {
	}

	public void jumpToDestPage() {
		Intent intent = new Intent(context, AllCaseActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		// Same header offset as getRealPosition; for the header row realPosition is -1, but the
		// header case binds nothing, so it is not used.
		final int realPosition = headerView == null ? position : position - 1;

		switch (getItemViewType(position)) {
			case TYPE_HEADER:
				break;
			case TYPE_NORMAL:
				DocumentViewHolder viewHolder = (DocumentViewHolder) holder;
				// Every entry of dataList bound here must be an LYHDocumentItem, or this cast
				// throws.
				viewHolder.bindData((LYHDocumentItem) dataList.get(realPosition), realPosition);
				break;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The header gets a bare anonymous holder; onBindViewHolder skips TYPE_HEADER, so it is
		// never bound.
		if (headerView != null && viewType == TYPE_HEADER) {
			return new RecyclerView.ViewHolder(headerView) {
			};
		}
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_key_case, parent, false);
		return new DocumentViewHolder(view);
	}

	public void remove(int position) {
		dataList.remove(position);
		// The argument is a dataList index, and the notified adapter position is shifted by one
		// when a header exists.
		notifyItemRemoved(headerView == null ? position : position + 1);
	}

	public void setHeaderView(View headerView) {
		this.headerView = headerView;
		// Each call notifies an insertion at adapter position 0.
		notifyItemInserted(0);
	}

	// 设置父亲的点击事件
	public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
		this.itemClickListener = mItemClickListener;
	}


	protected class DocumentViewHolder extends RecyclerView.ViewHolder {

		private ImageView coverImage;// 封面
		private TextView tagText; // 文章标签
		private TextView titleText; // 标题
		private TextView timeText; // 时间
		private View itemView;
		private View normalLayout;
		private View moreLayout;
		private TextView commentText;

		public DocumentViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			coverImage = (ImageView) itemView.findViewById(R.id.im_desc);
			tagText = (TextView) itemView.findViewById(R.id.tv_tag);
			timeText = (TextView) itemView.findViewById(R.id.tv_time);
			titleText = (TextView) itemView.findViewById(R.id.tv_title);
			normalLayout = itemView.findViewById(butterknife.R.id.normal);
			moreLayout = itemView.findViewById(R.id.more);
			commentText = (TextView) itemView.findViewById(R.id.tv_comment);
		}

		private void bindData(final LYHDocumentItem item, int position) {
			// Measures the first card after its layout pass, then rebinds the last row so a more
			// panel there picks up the new height. With 4 items and no header, position 3 is
			// refreshed; with a header, position 4.
			if (position == 0) {
				normalLayout.post(new Runnable() {

					@Override
					public void run() {
						moreLayoutHeight = normalLayout.getHeight();
						if (dataList.size() > 1) {
							notifyItemChanged(headerView == null ? dataList.size() - 1 : dataList.size());
						}
					}
				});
			}
			if (item.docId == null) {
				// A null-docId row is hidden completely when the list has at most two entries;
				// otherwise it is shown as the more panel, sized to moreLayoutHeight.
				if (dataList.size() <= 2) {
					moreLayout.setVisibility(View.GONE);
					normalLayout.setVisibility(View.GONE);
				} else {
					moreLayout.setVisibility(View.VISIBLE);
					normalLayout.setVisibility(View.GONE);
					// The cast assumes the more panel sits in a FrameLayout.
					FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) moreLayout.getLayoutParams();
					params.height = moreLayoutHeight;
					moreLayout.setLayoutParams(params);
					moreLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						@SensorsDataInstrumented
						public void onClick(View v) {
							jumpToDestPage();
							SensorsDataAutoTrackHelper.trackViewOnClick(v);
						}
					});
				}
			} else {
				moreLayout.setVisibility(View.GONE);
				normalLayout.setVisibility(View.VISIBLE);
				titleText.setText("" + item.title);
				// A non-empty backgroundImg takes precedence over picUrl as the cover; both are
				// drawn with rounded top corners of radius imageRadius.
				if(StringUtils.isEmpty(item.backgroundImg)){
					GlideImageUtils.loadRoundCornerCenterCropPic(context, item.picUrl, imageRadius, coverImage, R.drawable.glide_bg,
							RoundedCornersTransformation.CornerType.TOP);
				}else{
					GlideImageUtils.loadRoundCornerCenterCropPic(context, item.backgroundImg, imageRadius, coverImage, R.drawable.glide_bg,
							RoundedCornersTransformation.CornerType.TOP);
				}


				tagText.setVisibility(View.GONE);
				commentText.setVisibility(View.GONE);
				// releaseTime is scaled by 1000 in long arithmetic before it is formatted.
				String time = DateUtil.translateDate(item.releaseTime * 1000L);
				timeText.setText("" + time);
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					@SensorsDataInstrumented
					public void onClick(View v) {
						// 添加埋点记录
						{
							// Tracking record whose only parameter is the docId, handed to
							// AppNavigator before navigation starts.
							LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
							buriedItem.actionType = 3;
							buriedItem.currentTime = System.currentTimeMillis();
							buriedItem.targetObject = "progressNoteBlock";
							List<String> params = new ArrayList<String>();
							params.add(item.docId + "");
							buriedItem.params = params;
							AppNavigator.addItem(buriedItem);
						}

						Intent intent = new Intent(context, NewsActivity.class);
						// Both extras are built by string concatenation, so a null field arrives
						// as the text "null".
						intent.putExtra("docId", item.docId + "");
						intent.putExtra("documentDetailUrl", item.documentDetailUrl + "");
						context.startActivity(intent);

						// The listener is optional and runs only after the detail screen has been
						// started.
						if (itemClickListener != null) {
							itemClickListener.onclick(item);
						}
						SensorsDataAutoTrackHelper.trackViewOnClick(v);
					}
				});

			}
		}
	}

	public interface OnItemClickListener {

		void onclick(LYHDocumentItem item);
	}
}
