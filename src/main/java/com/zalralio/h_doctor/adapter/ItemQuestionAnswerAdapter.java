/*
 * Fills a ListView with the answers to one question and wires each row's actions. getView reuses
 * rows through a ViewHolder stored in the view tag, and bindData copies the answerer's avatar,
 * name, badge and workplace, plus the answer text, time and counts, into the views. Tapping the
 * like area updates the answer's counters at once and sends the like or unlike to the server
 * through editAnswer. Tapping the avatar opens the answerer's profile. Tapping the row or the
 * comment area logs a tracking item and opens the comment screen. setTitle should run before any
 * tap, because the title is passed along as an extra.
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
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHAnswerInfo;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHUpAnswerRequest;
import com.zalralio.h_doctor.models.LYHUpAnswerResponse;
import com.zalralio.h_doctor.ui.AnswerCommentActivity;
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class ItemQuestionAnswerAdapter extends BaseAdapter {
    private Context context;
    private List<LYHAnswerInfo> answers;
    private LayoutInflater inflater;
    /**
     * Passed with + "", so an unset title arrives as the text "null".
     */
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The list is kept by reference and read on every getView; it must hold LYHAnswerInfo objects,
     * because getItem and bindData treat its elements as that type.
     */
    public ItemQuestionAnswerAdapter(Context context, List answers) {
        this.context = context;
        this.answers = answers;
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return answers.size();
    }

    public LYHAnswerInfo getItem(int i) {
        return answers.get(i);
    }

    /**
     * The row position doubles as the id; no stable ids come from the data.
     */
    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        View convertView;
        ViewHolder holder;
        // A new row is inflated only when no view is offered for reuse. The holder is stored as
        // the tag, so the view lookups run once per inflated row.
        if (view == null) {
            convertView = inflater.inflate(R.layout.item_question_answer, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            convertView = view;
            holder = (ViewHolder) view.getTag();
        }
        holder.bindData(answers.get(i));
        return convertView;
    }

    protected class ViewHolder {
        private View rootView;
        private FrameLayout headLayout;
        private FrameLayout pageLayout;
        private ImageView iconImage;
        private TextView approveText;
        private TextView nameText;
        private TextView departmentText;
        private ImageView actionImage;
        private TextView commentText;
        private TextView timeText;
        private LinearLayout likeLayout;
        private ImageView likeImage;
        private TextSwitcher likeNumSwitcher;
        private LinearLayout commentLayout;
        private ImageView newsCommentImage;
        private TextView answerNumText;

        public ViewHolder(View root) {
            this.rootView = root;
            headLayout = (FrameLayout) root.findViewById(R.id.fl_head);
            pageLayout = (FrameLayout) root.findViewById(R.id.fl_page);
            iconImage = (ImageView) root.findViewById(R.id.im_icon);
            approveText = (TextView) root.findViewById(R.id.tv_approve);
            nameText = (TextView) root.findViewById(R.id.tv_name);
            departmentText = (TextView) root.findViewById(R.id.tv_department);
            actionImage = (ImageView) root.findViewById(R.id.im_action);
            commentText = (TextView) root.findViewById(R.id.tv_comment);
            timeText = (TextView) root.findViewById(R.id.tv_time);
            likeLayout = (LinearLayout) root.findViewById(R.id.ll_like);
            likeImage = (ImageView) root.findViewById(R.id.im_like);
            likeNumSwitcher = (TextSwitcher) root.findViewById(R.id.tw_like_num);
            commentLayout = (LinearLayout) root.findViewById(R.id.ll_comment);
            newsCommentImage = (ImageView) root.findViewById(R.id.im_news_comment);
            answerNumText = (TextView) root.findViewById(R.id.tv_answer_num);
        }

        /**
         * answerBasicInfo, answerer and answerContent are read here without checks, so they must
         * be set for every answer even though later branches test for null.
         */
        public void bindData(final LYHAnswerInfo bean) {
            if (bean.answerBasicInfo.answerer.userBasicInfo != null && !StringUtils.isEmpty(bean.answerBasicInfo.answerer.userBasicInfo.headPortraitUrlPre)) {
                Glide.with(context).load(bean.answerBasicInfo.answerer.userBasicInfo.headPortraitUrlPre)
                        .error(R.drawable.ic_doctor)
                        .transform(new GlideRoundTransform(context, 40)).into(iconImage);
            } else {
                // The fallback uses the same 40 rounding transform, so rows with and without a
                // portrait look alike.
                Glide.with(context).load(R.drawable.ic_doctor)
                        .transform(new GlideRoundTransform(context, 40)).into(iconImage);
            }

            // Only isUpAction equal to 1 shows the liked icon; null or any other value shows the
            // unliked one.
            if (bean.answerBasicInfo != null && bean.answerBasicInfo.isUpAction != null && bean.answerBasicInfo.isUpAction == 1) {
                Glide.with(context).load(R.drawable.ic_like_comment).into(likeImage);
            } else {
                Glide.with(context).load(R.drawable.ic_unlike_comment).into(likeImage);
            }

            nameText.setText(bean.answerBasicInfo.answerer.userBasicInfo == null ? "" : bean.answerBasicInfo.answerer.userBasicInfo.name + "");

            // The approveText badge appears only for level 2; a null level hides it.
            if (bean.answerBasicInfo.answerer.userBasicInfo != null && bean.answerBasicInfo.answerer.userBasicInfo.level != null && bean.answerBasicInfo.answerer.userBasicInfo.level == 2) {
                approveText.setVisibility(View.VISIBLE);
            } else {
                approveText.setVisibility(View.GONE);
            }

            // Workplace text comes from the first company if one exists, otherwise from the first
            // education entry, otherwise it is left empty.
            if (bean.answerBasicInfo != null && bean.answerBasicInfo.answerer != null && bean.answerBasicInfo.answerer.professionInfo != null &&
                    bean.answerBasicInfo.answerer.professionInfo.companies != null && bean.answerBasicInfo.answerer.professionInfo.companies.size() > 0) {
                String companyName = bean.answerBasicInfo.answerer.professionInfo.companies.get(0).companyName;
                departmentText.setText(companyName + "" == null ? "" : companyName);
            } else if (bean.answerBasicInfo != null && bean.answerBasicInfo.answerer != null && bean.answerBasicInfo.answerer.professionInfo != null &&
                    bean.answerBasicInfo.answerer.professionInfo.educations != null && bean.answerBasicInfo.answerer.professionInfo.educations.size() > 0) {
                String universityName = bean.answerBasicInfo.answerer.professionInfo.educations.get(0).universityName;
                departmentText.setText(universityName + "" == null ? "" : universityName);
            } else {
                departmentText.setText("");
            }
            commentText.setText(bean.answerBasicInfo.answerContent + "");

            // answerTime is in seconds; multiplying by 1000L works in long, so 1500000000 becomes
            // 1500000000000 ms without int overflow.
            timeText.setText(DateUtils.getTime(bean.answerBasicInfo.answerTime * 1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
            int likeNum;
            if (bean.upCount == null) {
                likeNum = 0;
            } else {
                likeNum = bean.upCount;
            }
            // Caps the display: 150 shows "99+", 7 shows "7", and 0 or a null count shows the
            // fixed label instead of a number.
            if (likeNum > 99) {
                likeNumSwitcher.setCurrentText("99+");
            } else if (likeNum > 0) {
                likeNumSwitcher.setCurrentText(likeNum + "");
            } else {
                likeNumSwitcher.setCurrentText("赞同");
            }

            // answerType 1 gets the best-answer badge; any other value loads glide_drawable, so a
            // recycled row does not keep an old badge.
            if (bean.answerBasicInfo != null && bean.answerBasicInfo.answerType != null && bean.answerBasicInfo.answerType == 1) {
                Glide.with(context).load(R.drawable.ic_best_answer).into(actionImage);
            } else {
                Glide.with(context).load(R.drawable.glide_drawable).into(actionImage);
            }
            likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When AppConfig.versionCode is not 1, a like tap only opens the login screen.
                    if (AppConfig.versionCode != 1) {
                        Intent loginIntent = new Intent(context, LoginActivity.class);
                        context.startActivity(loginIntent);
                        return;
                    } else {
                        // A true result from doVerify stops the like before any request is sent.
                        if (FunctionUtil.doVerify((Activity) context)) {
                            return;
                        }

                        // An answer that is already liked is unliked (action type 2); otherwise it
                        // is liked (type 1). Both change isUpAction and upCount right away,
                        // without waiting for the server. Example: an unliked answer with 99 likes
                        // becomes 100 and shows "99+"; tapping again sends 2 and shows "99".
                        if (bean.answerBasicInfo != null && bean.answerBasicInfo.isUpAction != null && bean.answerBasicInfo.isUpAction == 1) {    //取消
                            if (bean.answerBasicInfo == null || bean.answerBasicInfo.answerId == null || bean.answerBasicInfo.isUpAction == null) {
                                return;
                            } else {
                                editAnswer(bean.answerBasicInfo.answerId, 2);    //取消点赞
                                bean.answerBasicInfo.isUpAction--;
                                bean.upCount = (bean.upCount == null ? 0 : bean.upCount) - 1;
                            }
                        } else {    //点赞
                            // A null isUpAction returns here, so such an answer cannot be liked
                            // from the list.
                            if (bean.answerBasicInfo == null || bean.answerBasicInfo.answerId == null || bean.answerBasicInfo.isUpAction == null) {
                                return;
                            } else {
                                editAnswer(bean.answerBasicInfo.answerId, 1);    //点赞
                                bean.answerBasicInfo.isUpAction++;
                                bean.upCount = (bean.upCount == null ? 0 : bean.upCount) + 1;
                            }
                        }
                        // Sets the switcher directly for immediate feedback, then
                        // notifyDataSetChanged rebinds every row from the changed beans.
                        if (bean.upCount != null && bean.upCount > 99) {
                            likeNumSwitcher.setCurrentText("99+");
                        } else if (bean.upCount != null && bean.upCount > 0) {
                            likeNumSwitcher.setCurrentText(bean.upCount + "");
                        } else {
                            likeNumSwitcher.setCurrentText("赞同");
                        }
                        notifyDataSetChanged();
                    }
                }
            });
            // Comment counts use the same cap as likes: above 99 shows "99+", 1 to 99 shows the
            // number, and anything else shows the fixed label.
            if (bean.commentCount != null && bean.commentCount > 99) {
                answerNumText.setText("99+");
            } else if (bean.commentCount != null && bean.commentCount > 0) {
                answerNumText.setText(bean.commentCount + "");
            } else {
                answerNumText.setText("评论");
            }

            iconImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs the tracking event on every avatar tap, before any of the checks below.
                    FunctionUtil.setBuriedData(context, 1, 1, "问答详情点击用户头像", 9, "QuestionAndanswersActivity");

                    if (bean != null) {
                        if (bean.answerBasicInfo != null) {
                            if (bean.answerBasicInfo.answerer != null) {
                                if (bean.answerBasicInfo.answerer.userBasicInfo != null) {
                                    if (bean.answerBasicInfo.answerer.userBasicInfo.userId != null) {
                                        final int doctorId = bean.answerBasicInfo.answerer.userBasicInfo.userId;
                                        // An answerer id of 0 opens nothing.
                                        if (doctorId == 0) {
                                        } else if (AppConfig.versionCode != 1) {
                                            Intent loginIntent = new Intent(context, LoginActivity.class);
                                            context.startActivity(loginIntent);
                                        } else {
                                            Intent intent;
                                            int userId;
                                            try {
                                                // A stored id that cannot be parsed counts as 0.
                                                // Because doctorId is not 0 here, the second parse
                                                // below runs only when this first parse succeeded.
                                                userId = Integer.parseInt(PreferenceStore.getString("userId"));
                                            } catch (NumberFormatException nfe) {
                                                userId = 0;
                                            }
                                            if (userId == doctorId) {
                                                intent = new Intent(context, PersonalInfoActivity.class);
                                                intent.putExtra("doctorId", Integer.parseInt(PreferenceStore.getString("userId")));
                                            } else {
                                                intent = new Intent(context, PersonalInfoActivity.class);
                                                intent.putExtra("doctorId", doctorId);
                                            }
                                            context.startActivity(intent);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });

            // The row tap checks doVerify before logging, so a blocked tap records nothing. The
            // comment-area handler below logs first and records even blocked taps.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AnswerCommentActivity.class);
                    if (FunctionUtil.doVerify((Activity) context)) {
                        return;
                    } else {
                        LYHSetBuriedItem buried = new LYHSetBuriedItem();
                        buried.actionType = 3;
                        buried.currentTime = System.currentTimeMillis();
                        buried.targetObject = "qaDetail";
                        buried.contentType = 1;
                        ArrayList<String> params = new ArrayList<>();
                        // questionId and answerId are unboxed with intValue, so both must be
                        // non-null when a row or the comment area is tapped.
                        params.add(bean.answerBasicInfo.questionId.intValue() + "");

                        buried.params = params;
                        FunctionUtil.addItem(buried);

                        // The whole bean goes into the Intent, which works only if LYHAnswerInfo
                        // is Serializable or Parcelable, since those are the object types putExtra
                        // accepts.
                        intent.putExtra("answerInfo", bean);
                        intent.putExtra("title", title + "");
                        intent.putExtra("id", bean.answerBasicInfo.answerId.intValue() + "");
                        context.startActivity(intent);
                    }
                }
            });
            commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AnswerCommentActivity.class);

                    LYHSetBuriedItem buried = new LYHSetBuriedItem();
                    buried.actionType = 3;
                    buried.currentTime = System.currentTimeMillis();
                    buried.targetObject = "qaDetail";
                    buried.contentType = 1;
                    ArrayList<String> params = new ArrayList<>();
                    params.add(bean.answerBasicInfo.questionId.intValue() + "");
                    buried.params = params;
                    FunctionUtil.addItem(buried);

                    if (FunctionUtil.doVerify((Activity) context)) {
                        return;
                    } else {
                        intent.putExtra("answerInfo", bean);
                        intent.putExtra("id", bean.answerBasicInfo.answerId.intValue() + "");
                        intent.putExtra("title", title + "");
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * @param answerId
     * @param actionType (操作类型 2 取消 1 赞）
     */
    private void editAnswer(int answerId, int actionType) {
        // Builds the request from the shared request head, the answer id and the action type, then
        // posts it as JSON to AppConfig.requestUrl plus the request's own path. The call is
        // asynchronous, and the list display does not depend on its result, because the click
        // handler has already updated the counters.
        LYHUpAnswerRequest request = new LYHUpAnswerRequest();
        request.head = FunctionUtil.getRequestHead(context);
        request.answerId = answerId;
        request.actionType = actionType;
        // Logs the exact JSON body that is sent, under the tag editAnswer.
        LogUtils.d("editAnswer", JSON.toJSONString(request));
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json")).url(AppConfig.requestUrl + request.path).content(JSON.toJSONString(request)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // The body is parsed into LYHUpAnswerResponse, and its responseStatus.ack is read
                // from the result.
                LYHUpAnswerResponse response1 = JSON.parseObject(response, LYHUpAnswerResponse.class);
                if (response1.responseStatus.ack == 0) {

                }
            }
        });
    }
}
