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
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

/**
 * Feeds a ListView with search results and reuses row views through a holder stored in each view's
 * tag. Each row loads the picture, renders the title as HTML, shows the first label and formats
 * the release time. A tap opens SubjectDetailActivity and, when the item has a docId, records the
 * search click through AppNavigator.burySearch with category 2.
 */
public class SearchListAdapter extends BaseAdapter {
	private List<LYHSearchItem> items;
	private Context context;

	/**
	 * The list is kept by reference, and logging its size makes a null list throw here.
	 */
	public SearchListAdapter(Context context, List<LYHSearchItem> list) {
		this.context = context;
		items = list;

		LogUtils.d("listArticlesize", "article" + list.size());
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
		SearchSubjectViewHolder holder;
		View view;

		// A new view is inflated only when the ListView offers none to recycle. The holder is
		// attached with setTag so later calls skip the findViewById lookups. With a null parent,
		// the root layout's own layout params are not applied.
		if (convertView == null) {
			holder = new SearchSubjectViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_subject, null);
			holder.picView = (ImageView) view.findViewById(R.id.im_desc);
			holder.statusView = (TextView) view.findViewById(R.id.tv_status);
			holder.titleView = (TextView) view.findViewById(R.id.tv_title);
			holder.tagView = (TextView) view.findViewById(R.id.tv_tag);
			holder.timeView = (TextView) view.findViewById(R.id.tv_time);
			holder.priceView = (TextView) view.findViewById(R.id.tv_price);
			holder.signUpStatusView = (TextView) view.findViewById(R.id.tv_sign_up_status);
			holder.lineView = view.findViewById(R.id.view_line);
			holder.lineView2 = view.findViewById(R.id.view_line2);
			view.setTag(holder);
		} else {
			holder = (SearchSubjectViewHolder) convertView.getTag();
			view = convertView;
		}

		final LYHSearchItem item = items.get(position);
		GlideImageUtils.loadPicUrlCenterCrop(context, item.pirUrl, holder.picView);
		// Setting an empty string in the else branch keeps a recycled row from showing the
		// previous title.
		if (!StringUtils.isEmpty(item.title))
			holder.titleView.setText(Html.fromHtml(item.title));
		else
			holder.titleView.setText("");
		// The first label is shown; an empty label list sets "" so a recycled row does not keep
		// the previous tag.
		if (!item.labelInfo.isEmpty())
			holder.tagView.setText(item.labelInfo.get(0));
		else
			holder.tagView.setText("");
		// releaseTime is taken as seconds. Multiplying by 1000L makes the product long, so
		// 1600000000 becomes 1600000000000 milliseconds without int overflow.
		holder.timeView.setText(DateUtils.getTime(item.releaseTime * 1000L, DateUtils.DATE_FORMAT));

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				Intent intent = new Intent(context, SubjectDetailActivity.class);
				// String concatenation turns a null docId, title or picture URL into the text
				// "null" rather than leaving the extra missing.
				intent.putExtra("eventId", "" + item.docId);
				intent.putExtra("title", "" + item.title);
				intent.putExtra("picurl", "" + item.pirUrl);
				context.startActivity(intent);
				//搜索结果埋点
                if(item.docId!=null){
                    // Analytics reporting is skipped when docId is null, but the detail screen
                    // above has already been started either way.
                    AppNavigator.burySearch(context,2,item.docId);
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		return view;
	}

	/**
	 * Caches the looked-up views for one row and is kept in the row's tag.
	 */
	class SearchSubjectViewHolder {
		ImageView picView;
		TextView statusView;
		TextView titleView;
		TextView tagView;
		TextView timeView;
		TextView priceView;
		TextView signUpStatusView;
		View lineView;
		View lineView2;
	}
}
