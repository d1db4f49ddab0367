/*
 * Displays answer comments in a ListView-style adapter, with one reused row view per comment.
 * getView inflates a row once, caches an AnswerViewHolder in the view's tag and calls bindData for
 * each position. Because rows are recycled, bindData must reset every widget it touches. bindData
 * fills in the commenter's avatar, name, verified badge, workplace or school, comment text and
 * time, and hides the like and action widgets. It also wires an avatar click that records a
 * tracking event and then opens either the commenter's profile or the login flow.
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

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.models.LYHAnswerCommentInfo;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.List;

import net.milazo.app.R;

public class AnswerCommentAdapter extends BaseAdapter {
    private Context context;
    private List<LYHAnswerCommentInfo> answers;

    private LayoutInflater inflater;

    /**
     * Keeps the caller's list by reference, so changes to it show after notifyDataSetChanged. The
     * raw List is read as LYHAnswerCommentInfo items by getItem and getView.
     */
    public AnswerCommentAdapter(Context context, List list) {
        this.context = context;
        answers = list;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return answers.size();
    }

    @Override
    public LYHAnswerCommentInfo getItem(int i) {
        return answers.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only a new row is inflated and given a holder; a recycled row already carries its holder
        // in the tag read below.
        if (view == null) {
            view = inflater.inflate(R.layout.item_question_answer, null);
            AnswerViewHolder holder = new AnswerViewHolder(view);
            view.setTag(holder);
        }
        AnswerViewHolder holder = (AnswerViewHolder) view.getTag();
        LYHAnswerCommentInfo answer = answers.get(i);
        holder.bindData(answer);
        return view;
    }

    protected class AnswerViewHolder {
        private FrameLayout headLayout;
        private FrameLayout pageLayout;
        private ImageView iconView;
        private TextView approveText;
        private TextView nameText;
        private TextView departmentText;
        private ImageView actionImage;
        private ImageView likeImage;
        private TextSwitcher likeNumSwitcher;
        private TextView commentText;
        private TextView timeText;
        private LinearLayout actionLayout;

        public AnswerViewHolder(View convertView) {
            headLayout = (FrameLayout) convertView.findViewById(R.id.fl_head);
            pageLayout = (FrameLayout) convertView.findViewById(R.id.fl_page);
            iconView = (ImageView) convertView.findViewById(R.id.im_icon);
            approveText = (TextView) convertView.findViewById(R.id.tv_approve);
            nameText = (TextView) convertView.findViewById(R.id.tv_name);
            departmentText = (TextView) convertView.findViewById(R.id.tv_department);
            actionImage = (ImageView) convertView.findViewById(R.id.im_action);
            likeImage = (ImageView) convertView.findViewById(R.id.im_like);
            likeNumSwitcher = (TextSwitcher) convertView.findViewById(R.id.tw_like_num);
            commentText = (TextView) convertView.findViewById(R.id.tv_comment);
            timeText = (TextView) convertView.findViewById(R.id.tv_time);
            actionLayout = (LinearLayout) convertView.findViewById(R.id.ll_action);
        }

        public void bindData(LYHAnswerCommentInfo answer) {
            // The action row, like icon, like counter and action icon are hidden on every bind, so
            // no row shows them, whether new or recycled.
            actionLayout.setVisibility(View.GONE);

            // With no basic info or an empty portrait URL, null is passed as the URL so the loader
            // shows the ic_doctor fallback drawable. Both calls pass 40 as the corner value.
            if (answer.commenter.userBasicInfo == null || StringUtils.isEmpty(answer.commenter.userBasicInfo.headPortraitUrlPre)) {
                GlideImageUtils.loadRoundCornerCenterCropPic(context, null, 40, iconView, R.drawable.ic_doctor, null);
            } else {
                GlideImageUtils.loadRoundCornerCenterCropPic(context, answer.commenter.userBasicInfo.headPortraitUrlPre, 40, iconView, R.drawable.ic_doctor, null);
            }
            likeImage.setVisibility(View.GONE);
            nameText.setText(answer.commenter.userBasicInfo == null ? "" : answer.commenter.userBasicInfo.name + "");
            // The badge shows only when level is present and equals 2. A null level or any other
            // value hides it, which also clears a badge left over from a recycled row.
            if (answer.commenter.userBasicInfo != null && answer
                    .commenter.userBasicInfo.level != null && answer
                    .commenter.userBasicInfo.level.intValue() == 2) {
                approveText.setVisibility(View.VISIBLE);
            } else {
                approveText.setVisibility(View.GONE);
            }
            // The department line prefers the first company's name. Only when there are no
            // companies does it fall back to the first education's university name, and with
            // neither it is cleared.
            if (answer.commenter != null && answer
                    .commenter.professionInfo != null && answer
                    .commenter.professionInfo.companies != null && answer
                    .commenter.professionInfo.companies.size() > 0) {
                String str = answer.commenter.professionInfo.companies.get(0).companyName;
                departmentText.setText(str + str == null ? "" : str);

            } else {
                if (answer.commenter != null && answer
                        .commenter.professionInfo != null && answer
                        .commenter.professionInfo.educations != null && answer
                        .commenter.professionInfo.educations.size() > 0) {
                    String str = answer.commenter.professionInfo.educations.get(0).universityName;
                    departmentText.setText(str + str == null ? "" : str);
                } else {
                    departmentText.setText("");
                }
            }

            commentText.setText(answer.commentContent + "");
            // commentTime is scaled to milliseconds, e.g. 1 becomes 1000; the 1000L literal makes
            // the product a long. A new formatter is built on each bind.
            timeText.setText(DateUtils.getTime(answer.commentTime * 1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
            likeNumSwitcher.setCurrentText("");
            likeNumSwitcher.setVisibility(View.GONE);
            actionImage.setVisibility(View.GONE);
            iconView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // The tracking event is recorded on every avatar tap, before any of the checks
                    // below.
                    AppNavigator.setBuriedData(context, 1, 1, "回答详情点击用户头像", 9, "QuestionAndanswersActivity");
                    // Without a commenter, basic info or userId, the tap does nothing beyond
                    // tracking.
                    if (answer != null && answer.commenter != null && answer.commenter.userBasicInfo != null && answer.commenter.userBasicInfo.userId != null) {
                        int userId = answer.commenter.userBasicInfo.userId.intValue();

                        // A userId of 0 opens nothing.
                        if (userId == 0) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // Any versionCode other than 1 sends the user to login instead, so the
                        // profile opens only when versionCode is 1 and userId is non-zero.
                        if (AppConfig.versionCode != 1) {
                            AppNavigator.goLogin(context, 0, null);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        Intent intent = new Intent(context, PersonalInfoActivity.class);
                        // The profile screen receives the commenter's id as an int under the
                        // "doctorId" key.
                        intent.putExtra("doctorId", userId);
                        context.startActivity(intent);
                    }
                    // trackViewOnClick runs once on each exit path, including the two early
                    // returns above.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

}
