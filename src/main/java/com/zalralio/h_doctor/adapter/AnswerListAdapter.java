/*
 * Binds a list of answers to rows that show the answerer's avatar, name, certification mark, first
 * company or school, answer text, post time, like count and comment count. getView reuses each
 * row's AnswerViewHolder from the view tag. bindData fills every view and installs fresh click
 * listeners that capture the answer now shown. A tap on the like area posts a like or unlike
 * through sendLikeRequest, changes the answer's isUpAction flag and upCount in place at once, and
 * then refreshes the list. Taps on the avatar open PersonalInfoActivity, and taps on the row or
 * comment area queue an LYHSetBuriedItem and open AnswerCommentActivity.
 */
package com.zalralio.h_doctor.adapter;

import android.app.Activity;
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
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.models.LYHAnswerInfo;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHUpAnswerRequest;
import com.zalralio.h_doctor.models.LYHUpAnswerResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.AnswerCommentActivity;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * Holds the caller's list as given, so later changes to that list show only after
 * notifyDataSetChanged.
 */
public class AnswerListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<LYHAnswerInfo> answers;
    /**
     * Sent as the "title" extra to AnswerCommentActivity; if setTitle was never called, string
     * concatenation sends the text "null".
     */
    private String title;

    /**
     * context must be an Activity, because the click handlers cast it to Activity for
     * AppNavigator.doVerify. The raw List is read as LYHAnswerInfo, so any other element type
     * throws ClassCastException when its row is bound.
     */
    public AnswerListAdapter(Context context, List answers) {
        this.context = context;
        this.answers = answers;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return answers.size();
    }

    @Override
    public LYHAnswerInfo getItem(int i) {
        return answers.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an answer's id shifts when items are inserted or
        // removed ahead of it.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A row is inflated only when no recycled view is given; the holder kept as its tag lets a
        // recycled row skip the findViewById lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.item_question_answer, null);
            view.setTag(new AnswerViewHolder(view));
        }

        ((AnswerViewHolder) view.getTag()).bindData(answers.get(i));

        return view;
    }

    /**
     * 点赞
     *
     * @param answerId 问答id
     */
    private void sendLikeRequest(int answerId, int actionType) {
        LYHUpAnswerRequest like = new LYHUpAnswerRequest();
        like.head = AppNavigator.getRequestHead(context);
        like.answerId = answerId;
        /**
         * 1.点赞
         * 2.取消点赞
         */
        like.actionType = actionType;
        // The click handler updates the flag and count without waiting for this reply, and
        // onLikeResponse changes no adapter state.
        HttpsRequestUtils.postJson(like, (result, json, headers) -> onLikeResponse(result, json, headers));
    }

    private static void onLikeResponse(int result, String json, JSONObject headers) {
        LYHUpAnswerResponse likeResponse = null;
        if (result == 0) {
            likeResponse = JSON.parseObject(json, LYHUpAnswerResponse.class);
            likeResponse.responseStatus.ack.intValue();
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One holder belongs to each inflated row and is reused for whichever answer that row shows
     * next, so bindData must set every view and listener on each call.
     */
    protected class AnswerViewHolder {

        private View itemView;

        private FrameLayout headFrame;
        private FrameLayout pageFrame;
        //头像
        private ImageView iconImage;
        //认证字样
        private TextView approveText;
        //名字
        private TextView nameText;
        //科室
        private TextView departmentText;
        /**
         * Shows the ic_best_answer badge when answerType is 1, otherwise the glide_drawable
         * resource.
         */
        private ImageView actionImage;
        //内容
        private TextView commentText;
        //发表时间
        private TextView timeText;
        //点赞布局
        private LinearLayout likeLayout;
        //点赞图片
        private ImageView likeImage;
        //点赞个数
        private TextSwitcher likeCountSwitcher;
        //评论布局
        private LinearLayout commentLayout;
        //评论图片
        private ImageView commentImage;
        //评论个数
        private TextView answerCountText;

        public AnswerViewHolder(View itemView) {
            this.itemView = itemView;
            //头像frampLayout
            this.headFrame = (FrameLayout) itemView.findViewById(R.id.fl_head);
            //page frame
            this.pageFrame = (FrameLayout) itemView.findViewById(R.id.fl_page);

            //头像
            this.iconImage = (ImageView) itemView.findViewById(R.id.im_icon);
            //认证字样
            this.approveText = (TextView) itemView.findViewById(R.id.tv_approve);
            //名字
            this.nameText = (TextView) itemView.findViewById(R.id.tv_name);
            //科室
            this.departmentText = (TextView) itemView.findViewById(R.id.tv_department);
            this.actionImage = (ImageView) itemView.findViewById(R.id.im_action);
            //内容
            this.commentText = (TextView) itemView.findViewById(R.id.tv_comment);

            //发表时间
            this.timeText = (TextView) itemView.findViewById(R.id.tv_time);
            //点赞布局
            this.likeLayout = (LinearLayout) itemView.findViewById(R.id.ll_like);
            //点赞图片
            this.likeImage = (ImageView) itemView.findViewById(R.id.im_like);
            //点赞个数
            this.likeCountSwitcher = (TextSwitcher) itemView.findViewById(R.id.tw_like_num);
            //评论布局
            this.commentLayout = (LinearLayout) itemView.findViewById(R.id.ll_comment);
            //评论图片
            this.commentImage = (ImageView) itemView.findViewById(R.id.im_news_comment);
            //评论个数
            this.answerCountText = (TextView) itemView.findViewById(R.id.tv_answer_num);
        }

        /**
         * 绑定数据
         *
         * @param answer 对象
         */
        public void bindData(final LYHAnswerInfo answer) {

            // The URL is used only when user info exists and headPortraitUrlPre is non-empty;
            // otherwise null is passed as the URL, with ic_doctor as the drawable argument.
            if (answer.answerBasicInfo.answerer.userBasicInfo != null && !StringUtils.isEmpty(answer.answerBasicInfo.answerer.userBasicInfo.headPortraitUrlPre)) {
                //设置头像
                GlideImageUtils.loadRoundCornerCenterCropPic(context, answer.answerBasicInfo.answerer.userBasicInfo.headPortraitUrlPre, 40, iconImage, R.drawable.ic_doctor, null);
            } else {
                //设置默认头像
                GlideImageUtils.loadRoundCornerCenterCropPic(context, null, 40, iconImage, R.drawable.ic_doctor, null);
            }

            // An isUpAction of 1 marks an answer the user has liked; null or any other value shows
            // the unliked icon.
            if (answer.answerBasicInfo != null && answer.answerBasicInfo.isUpAction != null && answer.answerBasicInfo.isUpAction.intValue() == 1) {
                //点赞
                GlideImageUtils.loadPicRes(context, R.drawable.ic_like_comment, likeImage);
            } else {
                //未点赞
                GlideImageUtils.loadPicRes(context, R.drawable.ic_unlike_comment, likeImage);
            }
            //名字
            nameText.setText(answer.answerBasicInfo.answerer.userBasicInfo != null ? answer.answerBasicInfo.answerer.userBasicInfo.name + "" : "");
            //等级
            if (answer.answerBasicInfo.answerer.userBasicInfo != null && answer.answerBasicInfo.answerer.userBasicInfo.level != null && answer.answerBasicInfo.answerer.userBasicInfo.level.intValue() == 2) {
                //显示认证字样
                approveText.setVisibility(View.VISIBLE);
            } else {
                //不显示认证字样
                approveText.setVisibility(View.GONE);
            }

            //科室或医院
            if (answer.answerBasicInfo != null && answer.answerBasicInfo.answerer != null && answer.answerBasicInfo.answerer.professionInfo != null && answer.answerBasicInfo.answerer.professionInfo.companies != null && answer.answerBasicInfo.answerer.professionInfo.companies.size() > 0) {
                // The first company's name is preferred; the first education's universityName is
                // used only when there are no companies, and an empty string when neither list has
                // entries.
                String company = answer.answerBasicInfo.answerer.professionInfo.companies.get(0).companyName;
                //设置数据
                departmentText.setText(company + "" == null ? "" : company);//判空处理
            } else {
                if (answer.answerBasicInfo != null && answer.answerBasicInfo.answerer != null && answer.answerBasicInfo.answerer.professionInfo != null && answer.answerBasicInfo.answerer.professionInfo.educations != null && answer.answerBasicInfo.answerer.professionInfo.educations.size() > 0) {
                    String university = answer.answerBasicInfo.answerer.professionInfo.educations.get(0).universityName;
                    //设置数据
                    departmentText.setText(university + "" == null ? "" : university);//判空处理
                } else {
                    departmentText.setText("");
                }
            }

            //答案内容
            commentText.setText(answer.answerBasicInfo.answerContent + "");

            //时间  首先把秒转换成毫秒
            timeText.setText(DateUtils.getTime(answer.answerBasicInfo.answerTime * 1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm")));

            //点赞个数
            final int upcount = answer.upCount != null ? answer.upCount.intValue() : 0;


            //设置点赞字样
            if (upcount > 99) {
                //点赞个数超过99
                likeCountSwitcher.setCurrentText("99+");
            } else if (upcount > 0) {
                // Counts above 99 show 99+, counts from 1 to 99 show the number, and 0 or less
                // show the 赞同 label; for example 150 shows 99+ and 7 shows 7.
                likeCountSwitcher.setCurrentText(upcount + "");
            } else {
                //点赞个数为0
                likeCountSwitcher.setCurrentText("赞同");
            }

            //精答
            if (answer.answerBasicInfo != null && answer.answerBasicInfo.answerType != null && answer.answerBasicInfo.answerType.intValue() == 1) {
                GlideImageUtils.loadPicRes(context, R.drawable.ic_best_answer, actionImage);
            } else {
                GlideImageUtils.loadPicRes(context, R.drawable.glide_drawable,
                        actionImage);
            }


            // The listener is replaced on every bind, so it always acts on the answer the row
            // shows now.
            likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Unless AppConfig.versionCode is 1, the tap goes to AppNavigator.goLogin and
                    // no request is sent.
                    if (AppConfig.versionCode != 1) {
                        AppNavigator.goLogin(context, 0, null);
                        return;
                    }
                    //医师未认证
                    if (AppNavigator.doVerify((Activity) context)) {
                        // The cast in the line above needs the adapter's context to be an
                        // Activity; a true result from doVerify ends the tap.
                        return;
                    }
                    // A liked answer sends actionType 2 to unlike; any other flag value sends
                    // actionType 1 to like.
                    if (answer.answerBasicInfo.isUpAction != null && answer.answerBasicInfo.isUpAction.intValue() == 1) {//点赞过
                        if (answer == null || answer.answerBasicInfo == null || answer.answerBasicInfo.answerId == null || answer.answerBasicInfo.isUpAction == null)
                            return;
                        //取消点赞
                        sendLikeRequest(answer.answerBasicInfo.answerId.intValue(), 2);
                        // Optimistic toggle before any reply: a liked answer goes from flag 1 to 0
                        // and, say, upCount 5 to 4. A null upCount counts as 0.
                        answer.answerBasicInfo.isUpAction = answer.answerBasicInfo.isUpAction.intValue() - 1;
                        answer.upCount = (answer.upCount != null ? answer.upCount.intValue() : 0) - 1;
                    } else {
                        if (answer == null || answer.answerBasicInfo == null || answer.answerBasicInfo.answerId == null || answer.answerBasicInfo.isUpAction == null)
                            return;
                        //去点赞
                        sendLikeRequest(answer.answerBasicInfo.answerId.intValue(), 1);
                        // The like path mirrors the unlike one: flag 0 becomes 1 and, say, an
                        // upCount of 4 becomes 5.
                        answer.answerBasicInfo.isUpAction = answer.answerBasicInfo.isUpAction.intValue() + 1;
                        answer.upCount = (answer.upCount != null ? answer.upCount.intValue() : 0) + 1;
                    }
                    //设置点赞字样
                    if (answer.upCount != null && answer.upCount.intValue() > 99) {
                        //点赞个数超过99
                        likeCountSwitcher.setCurrentText("99+");
                    } else if (answer.upCount != null && answer.upCount.intValue() > 0) {
                        // The same 99+ rule as in bindData, applied right away so the label
                        // changes before any rebind.
                        likeCountSwitcher.setCurrentText(answer.upCount.intValue() + "");
                    } else {
                        //点赞个数为0
                        likeCountSwitcher.setCurrentText("赞同");
                    }

                    // Rebinds the visible rows so that the like icon, which only bindData sets,
                    // follows the new isUpAction value.
                    AnswerListAdapter.this.notifyDataSetChanged();

                }
            });

            //设置评论的个数
            if (answer.commentCount != null && answer.commentCount.intValue() > 99) {
                // The comment label follows the like rule: above 99 shows 99+, 1 to 99 shows the
                // count, and anything else shows the 評論 label.
                answerCountText.setText("99+");
            } else if (answer.commentCount != null && answer.commentCount.intValue() > 0) {
                //设置评论个数
                answerCountText.setText(answer.commentCount + "");
            } else {
                answerCountText.setText("评论");
            }

            iconImage.setOnClickListener(v -> {

                // The tracking call runs before any check, so it is recorded even when the tap
                // goes no further.
                AppNavigator.setBuriedData(context, 1, 1, "问答详情点击用户头像", 9, "QuestionAndanswersActivity");

                // Missing answerer data, or a userId of 0 just below, ends the tap without opening
                // a profile.
                if (answer == null || answer.answerBasicInfo == null || answer.answerBasicInfo.answerer == null || answer.answerBasicInfo.answerer.userBasicInfo == null || answer.answerBasicInfo.answerer.userBasicInfo.userId == null) {
                    return;
                }

                int userid = answer.answerBasicInfo.answerer.userBasicInfo.userId.intValue();

                if (userid == 0)
                    return;
                if (AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(context, 0, null);
                    return;
                }
                Intent intent = new Intent(context, PersonalInfoActivity.class);
                // The userId goes as an int extra under the key doctorId.
                intent.putExtra("doctorId", userid);
                context.startActivity(intent);

            });

            //跳入问答详情
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AnswerCommentActivity.class);

                    // Verification runs before the tracking item here, while the comment-area
                    // handler records the item first.
                    if (AppNavigator.doVerify((Activity) context))
                        return;

                    // The tracking item has actionType 3, contentType 1 and target qaDetail, with
                    // the question id as its single parameter.
                    LYHSetBuriedItem itemqa = new LYHSetBuriedItem();
                    itemqa.actionType = 3;
                    itemqa.currentTime = System.currentTimeMillis();
                    itemqa.targetObject = "qaDetail";
                    itemqa.contentType = 1;
                    List<String> listqa = new ArrayList<>();
                    listqa.add(answer.answerBasicInfo.questionId.intValue() + "");

                    itemqa.params = listqa;
                    AppNavigator.addItem(itemqa);

                    // The whole answer object goes as an extra, and the title and answer id go as
                    // strings.
                    intent.putExtra("answerInfo", answer);
                    intent.putExtra("title", title + "");
                    intent.putExtra("id", answer.answerBasicInfo.answerId.intValue() + "");

                    context.startActivity(intent);
                }
            });

            //评论
            commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AnswerCommentActivity.class);


                    // This is the same tracking item as the row tap, but it is added before
                    // doVerify, so it is recorded even if verification stops the navigation.
                    LYHSetBuriedItem itemqa = new LYHSetBuriedItem();
                    itemqa.actionType = 3;
                    itemqa.currentTime = System.currentTimeMillis();
                    itemqa.targetObject = "qaDetail";
                    itemqa.contentType = 1;
                    List<String> listqa = new ArrayList<>();
                    listqa.add(answer.answerBasicInfo.questionId.intValue() + "");

                    itemqa.params = listqa;
                    AppNavigator.addItem(itemqa);

                    if (AppNavigator.doVerify((Activity) context))
                        return;

                    intent.putExtra("answerInfo", answer);
                    intent.putExtra("id", answer.answerBasicInfo.answerId.intValue() + "");
                    intent.putExtra("title", title + "");
                    context.startActivity(intent);

                }
            });


        }
    }
}
