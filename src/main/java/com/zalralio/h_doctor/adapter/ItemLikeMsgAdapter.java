/*
 * Shows one row per like notification and opens the page behind each one. Each LYHCommentInfo must
 * hold at least two items: items[0] is the liked entry, and items[1] may hold a parent comment.
 * bind fills the row's text according to items[0].upType. It then sets three click listeners that
 * choose a target activity, again by upType. getQaDetail is independent of binding: it posts a
 * JSON request for one Q&A id. On success it records a tracking item, then opens a case-detail or
 * Q&A activity depending on the response.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHCommentInfo;
import com.zalralio.h_doctor.models.LYHQaDetailRequest;
import com.zalralio.h_doctor.models.LYHQaDetailResponse;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.AnswerCommentActivity;
import com.zalralio.h_doctor.ui.CaseDetailActivity;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.QuestionAndanswersActivity;
import com.zalralio.h_doctor.ui.mine.LikesDetailActivity;
import com.zalralio.h_doctor.ui.question.AnswerDetailActivity;
import com.zalralio.h_doctor.ui.question.NewQuestionActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class ItemLikeMsgAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept by reference, so the caller must call a notify method after
     * changing it for rows to update.
     */
    private List<LYHCommentInfo> comments;
    private Context context;


    public ItemLikeMsgAdapter(Context context, List<LYHCommentInfo> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_like_msg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(comments.get(position));
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * The request is asynchronous: this method returns at once, and navigation happens later in
     * onResponse, and only if the server's ack is 0.
     */
    public void getQaDetail(int id) {
        final LYHQaDetailRequest request = new LYHQaDetailRequest();
        // The request head comes from FunctionUtil and goes into the JSON body together with qaId.
        request.head = FunctionUtil.getRequestHead(context);
        request.qaId = id;
        LogUtils.d("LYHGetQaDetailRequest", JSON.toJSONString(request));
        // The URL is AppConfig.requestUrl plus the request's own path, and the body is the same
        // JSON string that is logged.
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHQaDetailResponse lyhQaDetailResponse = JSON.parseObject(response, LYHQaDetailResponse.class);
                        LogUtils.d("getQaDetail", JSON.toJSONString(request));
                        // Any ack other than 0 ends the callback silently: nothing is logged as
                        // tracking data and no screen opens.
                        if (lyhQaDetailResponse.responseStatus.ack == 0) {
                            Intent intent;
                            // A patient record (isPatientRecord 1) opens CaseDetailActivity keyed
                            // by questionId. Every other value opens a Q&A screen.
                            if (lyhQaDetailResponse.detail.questionInfo.basicInfo.isPatientRecord == 1) {
                                intent = new Intent(context, CaseDetailActivity.class);
                                intent.putExtra("id", "" + lyhQaDetailResponse.detail.questionInfo.basicInfo.questionId.intValue());
                            } else {//普通问答
                                // An empty detailUrl opens the native QuestionAndanswersActivity.
                                // Otherwise NewQuestionActivity loads the given URL.
                                if (StringUtils.isEmpty(lyhQaDetailResponse.detail.questionInfo.basicInfo.detailUrl)) {
                                    intent = new Intent(context, QuestionAndanswersActivity.class);
                                    // Inside this callback, id names the callback's own int
                                    // parameter, which shadows getQaDetail's argument.
                                    intent.putExtra("id", id + "");

                                } else {
                                    intent = new Intent(context, NewQuestionActivity.class);
                                    intent.putExtra("url", "" + lyhQaDetailResponse.detail.questionInfo.basicInfo.detailUrl);
                                    intent.putExtra("id", id + "");

                                }

                                // Putting the same key again replaces the earlier value, so the id
                                // the Q&A activity receives is always the response's questionId.
                                intent.putExtra("id", "" + lyhQaDetailResponse.detail.questionInfo.basicInfo.questionId.intValue());
                            }

                            // The tracking item is built and handed to FunctionUtil.addItem before
                            // the activity starts. It uses actionType 3, target "notification",
                            // contentType 1 and a single param holding the questionId as a string.
                            LYHSetBuriedItem item = new LYHSetBuriedItem();
                            item.actionType = 3;
                            item.currentTime = System.currentTimeMillis();
                            item.targetObject = "notification";
                            List<String> strings = new ArrayList<String>();
                            strings.add(lyhQaDetailResponse.detail.questionInfo.basicInfo.questionId.intValue() + "");
                            item.params = strings;
                            item.contentType = 1;
                            FunctionUtil.addItem(item);
                            context.startActivity(intent);
                        }
                    }
                });
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView typeView;
        private TextView contentView;
        private TextView upCommentView;
        private View rootView;
        private TextView likeNumView;

        /**
         * The views are looked up once per holder here, so bind only sets text, visibility and
         * listeners.
         */
        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            nameView = (TextView) rootView.findViewById(R.id.tv_name);
            typeView = (TextView) rootView.findViewById(R.id.tv_type);
            contentView = (TextView) rootView.findViewById(R.id.tv_content);
            likeNumView = (TextView) rootView.findViewById(R.id.tv_like_num);
            upCommentView = (TextView) rootView.findViewById(R.id.tv_up_comment);
        }

        private void bind(final LYHCommentInfo comment) {
            // recycled views may have been hidden by an earlier bind
            upCommentView.setVisibility(View.VISIBLE);
            String upComment = null;
            // items.get(1) is called unconditionally, so a list with fewer than two entries
            // throws. A null second entry, or one with null content, leaves upComment null.
            if (comment.items.get(1) != null && comment.items.get(1).content != null) {
                upComment = comment.items.get(1).content;
            }
            if (upComment == null) {
                // Both branches give contentView the liked content. The type chains below may then
                // overwrite both views.
                contentView.setText("" + comment.items.get(0).content);
                upCommentView.setText("");

            } else {
                contentView.setText("" + comment.items.get(0).content);
                upCommentView.setText("" + upComment);
            }

            nameView.setText("" + comment.items.get(0).upName);
            likeNumView.setText("" + comment.items.get(0).upCount.intValue());
            // upType is copied into a final local so that the anonymous listeners below can
            // capture it.
            final int upType = comment.items.get(0).upType;
            if (upType == 2) {
                // upType 2 shows items[0].content with no second line, whatever upComment held.
                typeView.setText("赞同了你的评论");
                contentView.setText("" + comment.items.get(0).content);
                upCommentView.setText("");

            } else if (upType == 1) {
                typeView.setText("赞同了你的回答");
                // upType 1 shows the document title, with the liked content underneath, so
                // documentInfo must be non-null here.
                contentView.setText("" + comment.items.get(0).documentInfo.title);
                upCommentView.setText("" + comment.items.get(0).content);
            }

            // This chain runs after the one above and leaves upType 1 and 2 to it. For any value
            // other than 1, 2, 3 or 4, the final branch applies. contentView then ends with
            // documentInfo.title and upCommentView with the liked content. documentInfo must
            // therefore be non-null for every type except 2.
            if (upType == 3) {
                typeView.setText("赞同了你的问题");
                contentView.setText("" + comment.items.get(0).documentInfo.title);
                upCommentView.setText("");
                upCommentView.setVisibility(View.GONE);
            } else if (upType == 4) {
                typeView.setText("赞同了你的评论");
                contentView.setText("" + comment.items.get(0).documentInfo.title);
                upCommentView.setText("" + comment.items.get(0).content);
            } else if (upType != 1 && upType != 2) {
                typeView.setText("赞同了你的评论");
                contentView.setText("" + comment.items.get(0).documentInfo.title);
                upCommentView.setText("" + comment.items.get(0).content);
            }

            if (comment.items.get(0).upCount > 20) {

            }
            // Listeners are set on every bind, which replaces any listener from the holder's
            // previous row. Each click therefore uses the comment currently shown.
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, LikesDetailActivity.class);
                    intent.putExtra("commentId", comment.items.get(0).commentId.intValue());
                    // actionType is 0 for upType 2 and 1 for upType 1. For other types the extra
                    // is not put at all.
                    if (upType == 2) {
                        intent.putExtra("actionType", 0);

                    } else if (upType == 1) {
                        intent.putExtra("actionType", 1);

                    }
                    context.startActivity(intent);
                }
            });
            // Tapping the like count opens the same likes-detail screen with the same extras as
            // tapping the name.
            likeNumView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, LikesDetailActivity.class);
                    intent.putExtra("commentId", comment.items.get(0).commentId.intValue());
                    if (upType == 2) {
                        intent.putExtra("actionType", 0);

                    } else if (upType == 1) {
                        intent.putExtra("actionType", 1);

                    }
                    context.startActivity(intent);
                }
            });
            // The tracking call runs for every tap, including upTypes that open nothing. upType 2
            // opens NewsActivity with docId and url. Types 1 and 4 open an answer-comment or
            // answer-detail screen keyed by commentId. Type 3 opens a question screen keyed by
            // docId.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FunctionUtil.setBuriedData(context, 1, 1, "点赞页点击item", 1, "MyLikesFragment");
                    // The two if-chains test disjoint values, so at most one activity starts per
                    // tap.
                    if (upType == 2) {//点击文档评论
                        Intent intent = new Intent(context, NewsActivity.class);
                        intent.putExtra("docId", comment.items.get(0).docId.intValue() + "");
                        intent.putExtra("documentDetailUrl", comment.items.get(0).url + "");
                        context.startActivity(intent);
                    } else if (upType == 1) {
                        Intent intent;
                        // An empty url chooses the native AnswerCommentActivity. Otherwise
                        // AnswerDetailActivity loads the url, and both receive commentId as a
                        // string.
                        if (StringUtils.isEmpty(comment.items.get(0).url)) {
                            intent = new Intent(context, AnswerCommentActivity.class);
                            intent.putExtra("id", comment.items.get(0).commentId.intValue() + "");

                        } else {
                            intent = new Intent(context, AnswerDetailActivity.class);
                            intent.putExtra("url", "" + comment.items.get(0).url);
                            intent.putExtra("id", comment.items.get(0).commentId.intValue() + "");

                        }
                        context.startActivity(intent);
                    }
                    if (upType == 3) {//赞同了问题
                        Intent intent;
                        if (StringUtils.isEmpty(comment.items.get(0).url)) {
                            intent = new Intent(context, QuestionAndanswersActivity.class);

                            intent.putExtra("id", "" + comment.items.get(0).docId.intValue());

                        } else {
                            intent = new Intent(context, NewQuestionActivity.class);
                            // For a liked question, commentId travels as questionId and docId as
                            // id.
                            intent.putExtra("questionId", "" + comment.items.get(0).commentId.intValue());
                            intent.putExtra("url", "" + comment.items.get(0).url);
                            intent.putExtra("id", "" + comment.items.get(0).docId.intValue());

                        }
                        context.startActivity(intent);
                    } else if (upType == 4) {//赞同了问题下的评论
                        Intent intent;
                        if (StringUtils.isEmpty(comment.items.get(0).url)) {
                            intent = new Intent(context, AnswerCommentActivity.class);
                            intent.putExtra("id", comment.items.get(0).commentId.intValue() + "");

                        } else {
                            intent = new Intent(context, AnswerDetailActivity.class);
                            intent.putExtra("url", "" + comment.items.get(0).url);
                            intent.putExtra("id", comment.items.get(0).commentId.intValue() + "");

                        }
                        context.startActivity(intent);
                    }
                }
            });

        }
    }
}
