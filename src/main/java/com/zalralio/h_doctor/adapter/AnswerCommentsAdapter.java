/*
 * Shows answer comments in a ListView, one item_question_answer row per LYHAnswerCommentInfo, with
 * the holder kept in each row's tag. The row has like and action controls, and bindData hides them
 * on every bind, so a comment row shows only avatar, name, badge, affiliation, text and time.
 * Tapping the avatar records a tracking event and then opens either the login screen or a profile
 * screen, chosen by AppConfig.versionCode. updateAnswer posts an answer action as JSON through
 * OkHttpUtils and parses the reply into LYHUpAnswerResponse.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHAnswerCommentInfo;
import com.zalralio.h_doctor.models.LYHUpAnswerRequest;
import com.zalralio.h_doctor.models.LYHUpAnswerResponse;
import com.zalralio.h_doctor.ui.LoginActivity;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.view.GlideRoundTransform;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class AnswerCommentsAdapter extends BaseAdapter {
	private Context context;
	private List<LYHAnswerCommentInfo> listItems;
	private LayoutInflater inflater;

	/**
	 * The raw List is stored as a list of LYHAnswerCommentInfo. Its elements must be of that type,
	 * or getItem and getView fail with a cast error. The caller's list is kept, not copied.
	 */
	public AnswerCommentsAdapter(Context context, List list) {
		this.context = context;
		this.listItems = list;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return listItems.size();
	}

	@Override
	public LYHAnswerCommentInfo getItem(int i) {
		return listItems.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.item_question_answer, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		}
		// The tag is read after either branch, so a fresh row and a recycled row are bound the
		// same way.
		holder = (ViewHolder) view.getTag();
		holder.bindData(listItems.get(i));

		return view;
	}


	/**
	 * 更新回答相关
	 *
	 * @param answerId   回答id
	 */
	private void updateAnswer(int answerId, int actionType) {
		// The request carries the shared head from FunctionUtil plus the answer id and action
		// type. The same JSON string is logged and then sent as the application/json body to
		// AppConfig.requestUrl joined with the request's path.
		LYHUpAnswerRequest upAnswerRequest = new LYHUpAnswerRequest();
		upAnswerRequest.head = FunctionUtil.getRequestHead(context);
		upAnswerRequest.answerId = answerId;
		upAnswerRequest.actionType = actionType;
		LogUtils.d("editAnswer", JSON.toJSONString(upAnswerRequest));
		OkHttpUtils.postString().mediaType(MediaType.parse("application/json")).url(AppConfig.requestUrl + upAnswerRequest.path).content(JSON.toJSONString(upAnswerRequest)).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
			}

			@Override
			public void onResponse(String response, int id) {
				// Runs when the body arrives; an ack of 0 in responseStatus is the only case
				// tested.
				LYHUpAnswerResponse upAnswerResponse = JSON.parseObject(response, LYHUpAnswerResponse.class);
				if (upAnswerResponse.responseStatus.ack.intValue() == 0) {

				}
			}
		});
	}

	protected class ViewHolder {

		private FrameLayout headLayout;
		private FrameLayout pageLayout;
		private ImageView iconView;
		private TextView approveView;
		private TextView nameView;
		private TextView departmentView;
		private ImageView actionView;
		private ImageView likeView;
		private TextSwitcher likeNumSwitcher;
		private TextView commentView;
		private TextView timeView;
		private LinearLayout actionLayout;

		public ViewHolder(View view) {
			headLayout = (FrameLayout) view.findViewById(R.id.fl_head);
			pageLayout = (FrameLayout) view.findViewById(R.id.fl_page);
			iconView = (ImageView) view.findViewById(R.id.im_icon);
			approveView = (TextView) view.findViewById(R.id.tv_approve);
			nameView = (TextView) view.findViewById(R.id.tv_name);
			departmentView = (TextView) view.findViewById(R.id.tv_department);
			actionView = (ImageView) view.findViewById(R.id.im_action);
			likeView = (ImageView) view.findViewById(R.id.im_like);
			likeNumSwitcher = (TextSwitcher) view.findViewById(R.id.tw_like_num);
			commentView = (TextView) view.findViewById(R.id.tv_comment);
			timeView = (TextView) view.findViewById(R.id.tv_time);
			actionLayout = (LinearLayout) view.findViewById(R.id.ll_action);
		}

		public void bindData(final LYHAnswerCommentInfo bean) {

			// Hidden on each bind, along with the like icon, like count and action icon below,
			// because comment rows do not show these controls.
			actionLayout.setVisibility(View.GONE);
			// bean.commenter must be non-null here. A non-empty avatar URL loads with ic_doctor as
			// the error image; otherwise ic_doctor itself is loaded. Both paths apply
			// GlideRoundTransform with 40, so a recycled row's image is always replaced.
			if (bean.commenter.userBasicInfo != null && !StringUtils.isEmpty(bean.commenter.userBasicInfo.headPortraitUrlPre)) {

				Glide.with(context)
						.load(bean.commenter.userBasicInfo.headPortraitUrlPre)
						.error(R.drawable.ic_doctor)
						.transform(new GlideRoundTransform(context, 40))
						.into(iconView);
			} else {

				Glide.with(context)
						.load(R.drawable.ic_doctor)
						.transform(new GlideRoundTransform(context, 40))
						.into(iconView);
			}

			likeView.setVisibility(View.GONE);

			nameView.setText(bean.commenter.userBasicInfo != null ? bean.commenter.userBasicInfo.name + "" : "");

			// level is checked for null before the unboxing comparison; only level 2 shows the
			// approve badge.
			if (bean.commenter.userBasicInfo != null && bean.commenter.userBasicInfo.level != null && bean.commenter.userBasicInfo.level == 2) {
				approveView.setVisibility(View.VISIBLE);
			} else {
				approveView.setVisibility(View.GONE);
			}
			// The affiliation falls back in order: the first company's name, then the first
			// education's university name, then blank.
			if (bean != null && bean.commenter != null && bean.commenter.professionInfo != null && bean.commenter.professionInfo.companies != null && bean.commenter.professionInfo.companies.size() > 0) {
				String department = bean.commenter.professionInfo.companies.get(0).companyName;
				departmentView.setText("" + department == null ? "" : department);
			} else if (bean != null && bean.commenter != null && bean.commenter.professionInfo != null && bean.commenter.professionInfo.educations != null && bean.commenter.professionInfo.educations.size() > 0) {
				String university = bean.commenter.professionInfo.educations.get(0).universityName;
				departmentView.setText("" + university == null ? "" : university);
			} else {
				departmentView.setText("");
			}
			commentView.setText(bean.commentContent + "");
			// commentTime is in seconds. It is scaled to milliseconds in long arithmetic and then
			// formatted as yyyy-MM-dd HH:mm.
			timeView.setText(DateUtils.getTime(bean.commentTime * 1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
			// The text is cleared before the switcher is hidden, so a recycled switcher holds no
			// earlier count.
			likeNumSwitcher.setCurrentText("");
			likeNumSwitcher.setVisibility(View.GONE);
			actionView.setVisibility(View.GONE);

			// A new listener is set on every bind and replaces the one from the row's previous
			// item, so a click always refers to this bean.
			iconView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The tap is recorded through FunctionUtil.setBuriedData before any
					// navigation, so it is logged even when no user id is present.
					FunctionUtil.setBuriedData(context, 1, 1, "回答详情点击用户头像", 9, "QuestionAndanswersActivity");

					// Navigation happens only for a non-null, non-zero userId; otherwise the tap
					// does nothing beyond recording the event.
					if (bean != null && bean.commenter != null && bean.commenter.userBasicInfo != null && bean.commenter.userBasicInfo.userId != null) {
						int userId = bean.commenter.userBasicInfo.userId.intValue();
						if (userId != 0) {
							// Any versionCode other than 1 sends the user to LoginActivity instead
							// of the profile.
							if (AppConfig.versionCode != 1) {
								Intent intent = new Intent(context, LoginActivity.class);
								context.startActivity(intent);
							} else {
								Intent intent = new Intent(context, PersonalInfoActivity.class);
								// When the commenter is the stored user, the doctorId extra is
								// parsed back from the stored string. That is the same number as
								// userId, so both branches pass this id.
								if ((userId + "").equals(PreferenceStore.getString("userId"))) {
									intent.putExtra("doctorId", Integer.parseInt(PreferenceStore.getString("userId")));
								} else {
									intent.putExtra("doctorId", userId);
								}
								context.startActivity(intent);
							}
						}
					}
				}
			});

		}

	}
}
