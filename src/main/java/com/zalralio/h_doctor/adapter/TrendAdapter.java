/*
 * Shows a mixed feed in a RecyclerView in which each element is either an LYHQaItem (a question
 * together with its answers) or an LYHQuestionInfo, and gives each element one of three row
 * layouts. getItemViewType sorts each element by its runtime class and by the question's
 * isPatientRecord flag. onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder casts the element back and passes it to that holder's bind method. Each bind
 * method fills text and images through Glide and sets click listeners that queue an
 * LYHSetBuriedItem through FunctionUtil.addItem and then start a detail, comment, profile or login
 * activity. The codes 0, 1 and 2 must mean the same thing in all three switch points.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHAnswerInfo;
import com.zalralio.h_doctor.models.LYHPatientRecordSubItem;
import com.zalralio.h_doctor.models.LYHQaItem;
import com.zalralio.h_doctor.models.LYHQuestionInfo;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.AnswerCommentActivity;
import com.zalralio.h_doctor.ui.CaseDetailActivity;
import com.zalralio.h_doctor.ui.LoginActivity;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.ui.QuestionAndanswersActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.NetworkTypeUtils;
import com.zalralio.h_doctor.view.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class TrendAdapter extends RecyclerView.Adapter {
    /**
     * Used for inflating views, for Glide loads and for starting activities; the inner holder
     * classes reach it directly.
     */
    private Context context;
    /**
     * Holds the reference the caller passed in, not a copy. Every element must be an LYHQaItem or
     * an LYHQuestionInfo, because getItemViewType casts any element that is not an LYHQaItem to
     * LYHQuestionInfo.
     */
    private List items;


    private LayoutInflater inflater;

    public TrendAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than 0, 1 or 2; getItemViewType only ever returns
        // those three codes.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_trend, parent, false);
                holder = new TrendHolder(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.item_questions, parent, false);
                holder = new QuestionsHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_question_case, parent, false);
                holder = new Holder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type from the element, so each cast below matches the holder class
        // created for the same code in onCreateViewHolder.
        switch (getItemViewType(position)) {
            case 0:
                ((TrendHolder) holder).bindAnswer((LYHQaItem) items.get(position));
                break;
            case 1:
                ((QuestionsHolder) holder).bindQuestion((LYHQuestionInfo) items.get(position));
                break;
            case 2:
                ((Holder) holder).bindQuestion((LYHQuestionInfo) items.get(position));
                break;

        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    // 0: answer item, 2: question with patient record, 1: plain question
    @Override
    public int getItemViewType(int position) {
        // LYHQaItem is tested first. For example, a question whose basicInfo.isPatientRecord is 1
        // gets code 2, and one with any other value gets code 1.
        if (items.get(position) instanceof LYHQaItem) {
            return 0;
        } else {
            if (((LYHQuestionInfo) items.get(position)).basicInfo.isPatientRecord == 1) {
                return 2;
            }
            return 1;
        }

    }

    /**
     * Row for an LYHQaItem; every field it shows comes from the first entry of answerInfo and from
     * questionInfo.
     */
    protected class TrendHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private ImageView portraitImage;
        private TextView nameText;
        private TextView titleText;
        private TextView contentText;
        private ImageView goodImage;
        private TextView goodNumText;
        private FrameLayout goodLayout;
        private ImageView selectionImage;
        private TextView answerNumText;
        private TextView recommendText;

        public TrendHolder(final View view) {
            super(view);
            rootView = view;
            portraitImage = (ImageView) view.findViewById(R.id.im_portrait);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            goodImage = (ImageView) view.findViewById(R.id.im_good);
            goodNumText = (TextView) view.findViewById(R.id.tv_good_num);
            goodLayout = (FrameLayout) view.findViewById(R.id.fl_good);
            selectionImage = (ImageView) view.findViewById(R.id.im_selection);
            answerNumText = (TextView) view.findViewById(R.id.tv_answer_num);
            recommendText = (TextView) view.findViewById(R.id.tv_recommend);


        }

        /**
         * Holders are recycled, so each branch below sets both the recommend label's visibility
         * and the selection image. This keeps a row from showing the badge left over from an
         * earlier element. A top item (isTop 1) shows the label with glide_drawable, a non-top
         * answer with answerType 1 shows ic_best_answer, and the rest show glide_drawable.
         */
        private void bindAnswer(final LYHQaItem answer) {
            if (answer.answerInfo.get(0).answerBasicInfo.isTop == 1) {
                recommendText.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.glide_drawable)
                        .into(selectionImage);
            } else {
                recommendText.setVisibility(View.GONE);
                // answerType is a boxed value, so it is checked for null before the == 1
                // comparison unboxes it.
                if (answer.answerInfo.get(0).answerBasicInfo.answerType != null && answer.answerInfo.get(0).answerBasicInfo.answerType == 1) {
                    Glide.with(context).load(R.drawable.ic_best_answer)
                            .into(selectionImage);
                } else {
                    Glide.with(context).load(R.drawable.glide_drawable)
                            .into(selectionImage);
                }
            }

            // Loads the avatar URL with a rounded transform of radius 30 and shows glide_bg until
            // it arrives; if any link in the chain is null, the row shows ic_doctor instead.
            if (answer.answerInfo != null && answer.answerInfo.get(0) != null
                    && answer.answerInfo.get(0).answerBasicInfo.answerer != null && answer.answerInfo.get(0).answerBasicInfo.answerer.userBasicInfo != null
                    && answer.answerInfo.get(0).answerBasicInfo.answerer.userBasicInfo.headPortraitUrlPre != null) {
                Glide.with(context).load(answer.answerInfo.get(0).answerBasicInfo.answerer.userBasicInfo.headPortraitUrlPre)
                        .placeholder(R.drawable.glide_bg).transform(new GlideRoundTransform(context, 30)).into(portraitImage);

            } else {
                Glide.with(context).load(R.drawable.ic_doctor).into(portraitImage);
            }


            if (answer.answerInfo != null && answer.answerInfo.get(0) != null && answer.answerInfo.get(0).answerBasicInfo.answerer != null
                    && answer.answerInfo.get(0).answerBasicInfo.answerer.userBasicInfo != null) {
                nameText.setText("" + answer.answerInfo.get(0).answerBasicInfo.answerer.userBasicInfo.name);
            } else {
                // Fixed label shown when no answerer user info is present.
                nameText.setText("\u533f\u540d");
            }


            titleText.setText("" + answer.questionInfo.basicInfo.questionTitle);
            // The numeric counts are joined to a label string. This makes setText take a
            // CharSequence rather than the int overload, which would treat the number as a
            // resource id.
            goodNumText.setText(answer.answerInfo.get(0).upCount.intValue() + " \u8d5e\u540c");
            contentText.setText("" + answer.answerInfo.get(0).answerBasicInfo.answerContent);
            answerNumText.setText(answer.answerInfo.get(0).commentCount.intValue() + " \u8bc4\u8bba");


            // A tap anywhere on the row first logs an event through setBuriedData and then opens
            // the question detail screen. The id, count and url extras are all passed as strings.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FunctionUtil.setBuriedData(context, 1, 1, "\u70b9\u51fb\u52a8\u6001/\u95ee\u9898\u5217\u8868\u8fdb\u5165\u95ee\u9898\u8be6\u60c5", 3, "TrendFragment");
                    Intent intent = new Intent(context, QuestionAndanswersActivity.class);
                    // For example, questionType 2 sends the same three extras to
                    // CaseDetailActivity instead of QuestionAndanswersActivity.
                    if (answer.questionInfo.basicInfo.questionType == 2) {
                        intent = new Intent(context, CaseDetailActivity.class);
                    }
                    intent.putExtra("id", "" + answer.questionInfo.basicInfo.questionId);
                    intent.putExtra("count", "" + answer.questionInfo.answerCount.intValue());
                    intent.putExtra("url", "" + answer.inAppQaDetailUrl);
                    // Tracking record with actionType 3, targetObject "qaTrend", contentType 1 and
                    // the question id as its single parameter. It is queued before the activity
                    // starts.
                    LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
                    buriedItem.actionType = 3;
                    buriedItem.currentTime = System.currentTimeMillis();
                    buriedItem.targetObject = "qaTrend";
                    buriedItem.contentType = 1;
                    List<String> list = new ArrayList<>();
                    list.add("" + answer.questionInfo.basicInfo.questionId);
                    buriedItem.params = list;
                    FunctionUtil.addItem(buriedItem);
                    context.startActivity(intent);

                }
            });

            // The answer text has its own listener, so a tap on it consumes the click and opens
            // AnswerCommentActivity rather than the row's question detail.
            contentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FunctionUtil.setBuriedData(context, 1, 1, "\u70b9\u51fb\u52a8\u6001/\u95ee\u9898\u5217\u8868\u8fdb\u5165\u56de\u7b54\u8be6\u60c5", 4, "TrendFragment");
                    Intent intent = new Intent(context, AnswerCommentActivity.class);
                    intent.putExtra("id", "" + answer.answerInfo.get(0).answerBasicInfo.answerId.intValue());
                    // Passes the LYHAnswerInfo object itself as an extra, so that type must fit
                    // one of Intent's putExtra overloads, such as Serializable or Parcelable.
                    intent.putExtra("answerInfo", answer.answerInfo.get(0));
                    intent.putExtra("title", "" + answer.questionInfo.basicInfo.questionTitle);
                    LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
                    buriedItem.actionType = 3;
                    buriedItem.currentTime = System.currentTimeMillis();
                    buriedItem.targetObject = "qaTrend";
                    buriedItem.contentType = 1;
                    List<String> list = new ArrayList<>();
                    // The tracking parameter is still the question id, not the answer id.
                    list.add("" + answer.questionInfo.basicInfo.questionId);
                    buriedItem.params = list;
                    FunctionUtil.addItem(buriedItem);
                    context.startActivity(intent);

                }
            });

            portraitImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // When AppConfig.versionCode is anything but 1, an avatar tap opens
                    // LoginActivity instead of a profile.
                    if (AppConfig.versionCode != 1) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        int doctorId;
                        Intent intent;
                        LYHAnswerInfo answerInfo = answer.answerInfo.get(0);
                        // If the answerer has no userId, the tap starts nothing.
                        if (answerInfo != null && answerInfo.answerBasicInfo != null && answerInfo.answerBasicInfo.answerer != null
                                && answerInfo.answerBasicInfo.answerer.userBasicInfo != null && answerInfo.answerBasicInfo.answerer.userBasicInfo.userId != null) {
                            doctorId = answerInfo.answerBasicInfo.answerer.userBasicInfo.userId;
                            LogUtils.d("doctorId", "" + doctorId);
                            // Compares the id as a string against the stored userId. Both branches
                            // open PersonalInfoActivity with an int doctorId. For example, userId
                            // 42 and a stored "42" give the extra 42 parsed from the preference,
                            // and any other id is passed as is.
                            if (("" + doctorId).equals(PreferenceStore.getString("userId"))) {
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
            });
        }
    }

    /**
     * Row for a question whose basicInfo.isPatientRecord is not 1; it shows counts, title and a
     * status badge, with no author header.
     */
    protected class QuestionsHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView titleText;
        private TextView contentText;
        private TextView interestedText;
        private TextView answerNumText;
        private ImageView statusImage;
        private TextView recommendText;

        public QuestionsHolder(final View view) {
            super(view);
            rootView = view;
            titleText = (TextView) view.findViewById(R.id.tv_title);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            interestedText = (TextView) view.findViewById(R.id.tv_interested_num);
            answerNumText = (TextView) view.findViewById(R.id.tv_answer_num);
            statusImage = (ImageView) view.findViewById(R.id.im_status);
            recommendText = (TextView) view.findViewById(R.id.tv_recommend);

        }

        private void bindQuestion(final LYHQuestionInfo question) {
            // answerCount is unboxed with intValue, and followCount is joined to its label
            // directly, so both reach setText as text.
            answerNumText.setText(question.answerCount.intValue() + " \u56de\u7b54");
            titleText.setText("" + question.basicInfo.questionTitle);
            interestedText.setText(question.followCount + " \u5173\u6ce8");
            // Same badge logic as TrendHolder, except that a non-top question with questionType 1
            // shows ic_selected_question. Both visibility and image are set on every path for
            // recycled rows.
            if (question.basicInfo.isTop == 1) {
                recommendText.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.glide_drawable)
                        .into(statusImage);
            } else {
                recommendText.setVisibility(View.GONE);
                // questionType is checked for null before being unboxed for the comparison.
                if (question.basicInfo.questionType != null && question.basicInfo.questionType == 1) {
                    Glide.with(context).load(R.drawable.ic_selected_question)
                            .into(statusImage);
                } else {
                    Glide.with(context).load(R.drawable.glide_drawable)
                            .into(statusImage);
                }
            }
            // Always opens QuestionAndanswersActivity, whatever the questionType, and passes only
            // the id and count extras. Its tracking record sets no contentType and is not preceded
            // by a setBuriedData call.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, QuestionAndanswersActivity.class);
                    intent.putExtra("id", "" + question.basicInfo.questionId);
                    intent.putExtra("count", "" + question.answerCount.intValue());
                    LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
                    buriedItem.actionType = 3;
                    buriedItem.currentTime = System.currentTimeMillis();
                    buriedItem.targetObject = "qaTrend";
                    List<String> list = new ArrayList<>();
                    list.add("" + question.basicInfo.questionId);
                    buriedItem.params = list;
                    FunctionUtil.addItem(buriedItem);

                    context.startActivity(intent);

                }
            });
        }
    }

    /**
     * Row for a question whose basicInfo.isPatientRecord is 1. It adds an author header, a
     * thumbnail of the first case picture with the picture count, and a summary taken from the
     * patient records.
     */
    protected class Holder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView recommendText;
        private ImageView portraitImage;
        private TextView nameText;
        private FrameLayout picsLayout;
        private ImageView caseImage;
        private TextView picNumText;
        private ImageView statusImage;
        private TextView titleText;
        private TextView contentText;
        private TextView interestedText;
        private TextView answerNumText;
        private LinearLayout headLayout;


        public Holder(final View view) {
            super(view);
            rootView = view;
            recommendText = (TextView) view.findViewById(R.id.tv_recommend);
            portraitImage = (ImageView) view.findViewById(R.id.im_portrait);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            picsLayout = (FrameLayout) view.findViewById(R.id.fl_pics);
            caseImage = (ImageView) view.findViewById(R.id.im_case);
            picNumText = (TextView) view.findViewById(R.id.tv_pic_num);
            statusImage = (ImageView) view.findViewById(R.id.im_status);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            interestedText = (TextView) view.findViewById(R.id.tv_interested_num);
            answerNumText = (TextView) view.findViewById(R.id.tv_answer_num);
            headLayout = (LinearLayout) view.findViewById(R.id.ll_head);


        }

        private void bindQuestion(final LYHQuestionInfo question) {
            // Unlike the other holders, a top question hides statusImage entirely. The non-top
            // branch must therefore make it visible again, because the view may be reused from a
            // top row.
            if (question.basicInfo.isTop == 1) {
                recommendText.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.glide_drawable)
                        .into(statusImage);
                statusImage.setVisibility(View.GONE);
            } else {
                recommendText.setVisibility(View.GONE);
                statusImage.setVisibility(View.VISIBLE);
                if (question != null && question != null && question.basicInfo.questionType == 1) {
                    Glide.with(context).load(R.drawable.ic_selected_question)
                            .into(statusImage);
                } else {
                    Glide.with(context).load(R.drawable.glide_drawable)
                            .into(statusImage);
                }
            }
            // The author avatar uses ic_doctor both as the placeholder while loading and as the
            // fallback when any link in the chain is null.
            if (question != null && question.basicInfo != null && question.basicInfo.author != null && question.basicInfo.author.userBasicInfo != null
                    && question.basicInfo.author.userBasicInfo.headPortraitUrlPre != null) {
                Glide.with(context).load(question.basicInfo.author.userBasicInfo.headPortraitUrlPre)
                        .placeholder(R.drawable.ic_doctor).transform(new GlideRoundTransform(context, 30)).into(portraitImage);
            } else {
                Glide.with(context).load(R.drawable.ic_doctor).into(portraitImage);
            }


            // Also requires a non-null name, so a user record without a name shows the fixed label
            // rather than the text "null".
            if (question != null && question.basicInfo != null && question.basicInfo.author != null
                    && question.basicInfo.author.userBasicInfo != null && question.basicInfo.author.userBasicInfo.name != null) {
                nameText.setText("" + question.basicInfo.author.userBasicInfo.name);
            } else {
                nameText.setText("\u533f\u540d");
            }
            answerNumText.setText(question.answerCount.intValue() + " \u56de\u7b54");


            titleText.setText("" + question.basicInfo.questionTitle);
            // Cleared first so that a recycled row keeps no text from an earlier question when no
            // record has type 1.
            contentText.setText("");
            if (question.basicInfo.patientRecords != null && question.basicInfo.patientRecords.size() > 0) {
                // Every record of type 1 overwrites the text, so the last one wins. For example,
                // record types [1, 2, 1] show the third record's content.
                for (LYHPatientRecordSubItem patientRecord : question.basicInfo.patientRecords) {
                    if (patientRecord.type == 1) {
                        contentText.setText("\u4e3b\u8bc9 \u75c5\u53f2:" + patientRecord.content);
                    }
                }
            }

            interestedText.setText(question.followCount + " \u5173\u6ce8");


            // picCount is boxed; when it is null or 0 the picture frame is hidden and the count
            // text cleared, so a recycled row shows no old thumbnail count.
            if (question.basicInfo != null && question.basicInfo.picCount != null && question.basicInfo.picCount > 0) {
                // full picture on wifi, preview otherwise
                String picUrl = (question.basicInfo.patientRecords != null && question.basicInfo.patientRecords.size() > 0 && question.basicInfo.patientRecords.get(0) != null && question.basicInfo.patientRecords.get(0).pics != null && question.basicInfo.patientRecords.get(0).pics.size() > 0) ? NetworkTypeUtils.getNetworkTypeName(context).equals("wifi") ? question.basicInfo.patientRecords.get(0).pics.get(0).url : question.basicInfo.patientRecords.get(0).pics.get(0).preUrl : "";
                picsLayout.setVisibility(View.VISIBLE);
                // The load is tied to the application context rather than the adapter's context,
                // and fitCenter scales the image to fit inside caseImage.
                Glide.with(context.getApplicationContext()).load(picUrl).fitCenter().into(caseImage);
                // Shows the count with a "P" suffix; for example, a picCount of 3 shows "3P" even
                // if fewer URLs are present.
                picNumText.setText(question.basicInfo.picCount.intValue() + "P");

            } else {
                picsLayout.setVisibility(View.GONE);
                picNumText.setText("");
            }

            // Same profile and login routing as TrendHolder's avatar listener, with the question's
            // author in place of the answerer. It starts nothing when the author has no userId.
            portraitImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppConfig.versionCode != 1) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        int doctorId;
                        Intent intent;
                        if (question != null && question.basicInfo != null && question.basicInfo.author != null
                                && question.basicInfo.author.userBasicInfo != null && question.basicInfo.author.userBasicInfo.userId != null) {
                            doctorId = question.basicInfo.author.userBasicInfo.userId;
                            LogUtils.d("doctorId", "" + doctorId);
                            if (("" + doctorId).equals(PreferenceStore.getString("userId"))) {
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
            });

            // Always opens CaseDetailActivity with the question id and answer count as strings. It
            // queues a tracking record with contentType 1 before starting the activity.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CaseDetailActivity.class);
                    intent.putExtra("id", "" + question.basicInfo.questionId);
                    intent.putExtra("count", "" + question.answerCount.intValue());
                    LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
                    buriedItem.actionType = 3;
                    buriedItem.currentTime = System.currentTimeMillis();
                    buriedItem.targetObject = "qaTrend";
                    List<String> list = new ArrayList<>();
                    list.add("" + question.basicInfo.questionId);
                    buriedItem.params = list;
                    buriedItem.contentType = 1;
                    FunctionUtil.addItem(buriedItem);

                    context.startActivity(intent);
                }
            });
        }
    }
}
