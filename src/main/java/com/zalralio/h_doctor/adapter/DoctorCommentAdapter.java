/*
 * Binds a list of comments to RecyclerView rows. Each row shows the first comment item's author
 * portrait, name, hospital, text, linked article and like state. onCreateViewHolder inflates the
 * row, and CommentViewHolder looks up its child views once. onBindViewHolder passes the comment at
 * each position to bindData, which fills every view and attaches click handlers. These open the
 * author's profile, open the article, or mark the item liked on the model and redraw the list.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.models.LYHCommentInfo;
import com.zalralio.h_doctor.models.LYHCommentItem;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.CircleImageView;

import java.util.List;

import net.milazo.app.R;

public class DoctorCommentAdapter extends RecyclerView.Adapter {
	
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Only the constructor assigns this list. getItemCount reads its size on each call, so whoever
	 * changes the list must notify the adapter.
	 */
	private List<LYHCommentInfo> comments;
	
	public DoctorCommentAdapter(Context context, List<LYHCommentInfo> comments) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.comments = comments;
	}
	
	@Override
	public int getItemCount() {
		return comments.size();
	}
	
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder mholder, final int position) {
		// The cast holds because onCreateViewHolder only ever creates CommentViewHolder.
		CommentViewHolder holder = (CommentViewHolder) mholder;
		LYHCommentInfo comment = comments.get(position);
		holder.bindData(comment);
	}
	
	@Override
	public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = inflater.inflate(R.layout.item_doctor_comment, parent, false);
		CommentViewHolder viewHolder = new CommentViewHolder(itemView);
		return viewHolder;
	}
	
	
	/**
	 * Holders are recycled, so bindData must rewrite every view and listener on each bind, or a
	 * row would keep the previous comment's data.
	 */
	protected class CommentViewHolder extends RecyclerView.ViewHolder {
		private CircleImageView portrait;
		private TextView approveCount;
		private TextView nameView, hospitalView;
		private ImageView starIcon;
		private TextView likeCount;
		private TextView contentView;
		private ImageView newsImage;
		private TextView titleView;
		private FrameLayout articleContainer;
		
		public CommentViewHolder(final View view) {
			super(view);
			portrait = (CircleImageView) view.findViewById(R.id.im_portrait);
			approveCount = (TextView) view.findViewById(R.id.tv_approve);
			nameView = (TextView) view.findViewById(R.id.tv_name);
			hospitalView = (TextView) view.findViewById(R.id.tv_hosipital);
			starIcon = (ImageView) view.findViewById(R.id.im_star);
			likeCount = (TextView) view.findViewById(R.id.tv_like_num);
			contentView = (TextView) view.findViewById(R.id.tv_content);
			newsImage = (ImageView) view.findViewById(R.id.im_news);
			titleView = (TextView) view.findViewById(R.id.tv_title);
			articleContainer = (FrameLayout) view.findViewById(R.id.fl_article);
		}
		
		private void bindData(final LYHCommentInfo comment) {
			// The first item supplies the author, article and like data, so items must be
			// non-empty or get(0) throws.
			final LYHCommentItem item = comment.items.get(0);
			// Without a portrait URL the default drawable is loaded directly; otherwise it serves
			// as the placeholder while the URL loads.
			if(StringUtils.isEmpty(item.portraitUrlPre)){
				Glide.with(context).load(R.drawable.ic_doctor).into(portrait);
			}else {
				Glide.with(context).load(item.portraitUrlPre).placeholder(R.drawable.ic_doctor).into(portrait);
			}
			// The article picture uses the same fallback, which also applies when there is no
			// document at all.
			if(item.documentInfo == null || StringUtils.isEmpty(item.documentInfo.picUrl)){
				Glide.with(context).load(R.drawable.ic_doctor).into(newsImage);
			}else {
				Glide.with(context).load(item.documentInfo.picUrl).placeholder(R.drawable.ic_doctor).into(newsImage);
			}
			portrait.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					LogUtils.d("LYHCommentInfo", JSON.toJSON(comment));
					// Each link of the chain is checked before userID is read, and userID is then
					// narrowed to an int extra.
					if(comment != null && comment.items != null && comment.items.get(0) != null && comment.items.get(0).userID != null){
						int doctorId = comment.items.get(0).userID.intValue();
						Intent intent = new Intent(context, PersonalInfoActivity.class);
						intent.putExtra("doctorId", doctorId);
						context.startActivity(intent);
					}
				}
			});
			nameView.setText("" + item.name);
			hospitalView.setText("" + (StringUtils.isEmpty(item.company.companyName) ? "" : item.company.companyName));
			// The approve label is visible only for level 2; any other level hides it.
			if (item.level.intValue() == 2) {
				approveCount.setVisibility(View.VISIBLE);
			} else {
				approveCount.setVisibility(View.GONE);
			}
			contentView.setText(item.content + "" == null ? "" : item.content);
			// With two or more items the text becomes a reply chain: the first item's content in
			// dark grey, then "//@name：content" of the second item in lighter grey. Every inserted
			// value is HTML-escaped so markup in user text shows as text. Items after the second
			// are not shown.
			if(comment.items.size() > 1){
				String text = "<html><head></head>" + "<body><span>"
						+ "<font color=\"#666666\">" + TextUtils.htmlEncode(String.valueOf(comment.items.get(0).content))
						+ "<span><font color=\"#999999\">" + "//@" +  TextUtils.htmlEncode(String.valueOf(comment.items.get(1).name)) + "："+TextUtils.htmlEncode(String.valueOf(comment.items.get(1).content)) +"</span></span></body></html>";
				contentView.setText(Html.fromHtml(text));
			}else {
				contentView.setText(comment.items.get(0).content + "");
			}
			// The title is cleared when there is no document, since a recycled row may still show
			// an older title.
			if (item.documentInfo != null) {
				titleView.setText(item.documentInfo.title + "" == null ? "" : item.documentInfo.title);
			} else {
				titleView.setText("");
			}
			articleContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The analytics event is recorded before the news page is started.
					AppNavigator.setBuriedData(context, 1, 1, "医生评论页点击item",1,"DoctorCommentsActivity");
					Intent intent = new Intent(context, NewsActivity.class);
					intent.putExtra("docId", item.docId.intValue() + "");
					context.startActivity(intent);
				}
			});
			likeCount.setText(item.upCount.intValue() + "");
			// The star shows as liked only for bmStatus 4; a null status counts as unliked.
			starIcon.setImageResource(item.bmStatus != null && item.bmStatus.intValue() == 4 ? R.drawable.ic_like_comment : R.drawable.ic_unlike_comment);
			starIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The like (bmStatus 4, upCount one higher) is kept on the model itself, so it
					// survives rebinding. Once bmStatus is 4, further clicks do nothing.
					if (item.bmStatus.intValue() != 4) {
						item.bmStatus = 4;
						item.upCount = item.upCount + 1;
						// Rebinding every row redraws this row's count and icon from the changed
						// model; for example upCount 7 becomes 8 on screen.
						notifyDataSetChanged();
					}
				}
			});
		}
	}
}
