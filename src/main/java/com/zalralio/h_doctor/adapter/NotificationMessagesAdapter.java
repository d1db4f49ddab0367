/*
 * Shows notification messages in a RecyclerView, with an optional single header view at position
 * 0. getItemViewType picks a row type from each item's messageType. onCreateViewHolder inflates
 * either the system-message row (ViewHolder) or the notification row (MsgHolder), and
 * onBindViewHolder hands the item to that holder. Whenever a header is set, every method that maps
 * an adapter position to a list index subtracts one. Tapping a row calls
 * FunctionUtil.setBuriedData and then opens a screen chosen from the message type. Some taps first
 * go through getQaDetail, whose asynchronous response decides between the case screen and the Q&A
 * screen.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHMessageItem;
import com.zalralio.h_doctor.models.LYHQaDetailRequest;
import com.zalralio.h_doctor.models.LYHQaDetailResponse;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.AnswerCommentActivity;
import com.zalralio.h_doctor.ui.CaseDetailActivity;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.ui.QuestionAndanswersActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.ui.question.AnswerDetailActivity;
import com.zalralio.h_doctor.ui.question.NewQuestionActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder has to cast each holder to the class
 * that onCreateViewHolder built for that view type.
 */
public class NotificationMessagesAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list itself, not a copy, so the caller's changes and those made by remove
     * and clear land in the same list. Changes made outside this adapter still need a notify call.
     */
    public ArrayList<LYHMessageItem> list;
    public List<LYHDocumentItem> documents;
    public Context mContext;
    public List<LYHEventInfo> events;
    private long lastTime ;
    private long lastId ;

    /**
     * View-type codes that getItemViewType returns and that onCreateViewHolder and
     * onBindViewHolder read back. The header code is only returned while headerView is set.
     */
    public final static int TYPE_N = 0;
    public final static int TYPE_S = 1;
    public final static int TYPE_HEADER = 2;

    /**
     * When non-null, this view takes adapter position 0 and pushes every list item down one
     * position.
     */
    private View headerView;
    LayoutInflater inflater;


    /**
     * The raw ArrayList parameter is stored unchecked. An element that is not an LYHMessageItem
     * only fails with a ClassCastException when a row reads it.
     */
    public NotificationMessagesAdapter(final ArrayList list, final Context context) {
        this.list = list;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        // The header holder is an anonymous subclass that wraps the one shared header view. If a
        // header type were requested with no header set, the code would fall through to the
        // notification layout.
        if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        // TYPE_S gets item_sys_message with ViewHolder, and every other type gets
        // item_notification_msg with MsgHolder. Passing false together with parent gives the row
        // layout params from the parent without attaching it.
        if (viewType == TYPE_S) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sys_message, parent, false);
            holder = new ViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_msg, parent, false);
            holder = new MsgHolder(v);
        }
        return holder;
    }

    /**
     * Reports an insertion at position 0 because getItemCount grows by one once headerView is
     * non-null. For example, 5 items become 6 positions.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * The casts depend on getItemViewType() and onCreateViewHolder() using the same type mapping.
     * TYPE_N rows are always built as MsgHolder, the header as a plain holder, and all other rows
     * as ViewHolder.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        // Maps the adapter position to a list index: with a header, position 3 reads list.get(2),
        // and without one it reads list.get(3).
        int realPosition = headerView == null ? position : position - 1;
        // The header view arrives already filled in, so there is nothing to bind.
        if (type == TYPE_HEADER) {
            return;
        } else if (type == TYPE_N) {
            ((MsgHolder) holder).bindMessage(list.get(realPosition));
        } else {
            ((ViewHolder) holder).bindView(list.get(realPosition));
        }
    }


    @Override
    public int getItemCount() {
        // With a header, an empty list still reports one row, the header itself.
        return headerView == null ? list.size() : list.size() + 1;
    }

    @Override
    public long getItemId(final int position) {
        // The id is just the position, so a given item's id changes when rows above it are
        // inserted or removed.
        return position;
    }


    /**
     * Holder for TYPE_S rows, which by getItemViewType are types 3, 6, 7 and 8 and any other type
     * outside 1, 2, 4, 5 and 9. It fills title, content and time, and routes taps by messageType
     * and, for type 10, by actionType.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView contentView;
        private TextView timeView;
        private View rootView;

        public ViewHolder(View view) {
            super(view);
            rootView = view;

            titleView = (TextView) view.findViewById(R.id.tv_title);
            contentView = (TextView) view.findViewById(R.id.tv_content);
            timeView = (TextView) view.findViewById(R.id.tv_time);
        }

        public void bindView(final LYHMessageItem bean) {
            // Concatenating with "" turns each value into a String, and a null field becomes the
            // text "null" instead of throwing.
            titleView.setText("" + bean.messageTitle);
            contentView.setText("" + bean.content);

            // createTime is treated as seconds and scaled to milliseconds before formatting. For
            // example, 1,700,000,000 becomes 1,700,000,000,000 ms. The L suffix keeps the product
            // in long arithmetic.
            timeView.setText("" + DateUtils.getTime(bean.createTime * 1000L, DateUtils.DATE_FORMAT));
            // Types 6, 7 and 8 replace the server title with fixed text, and types 3 and 10 only
            // recolor it. Any other type keeps messageTitle in the default style.
            switch (bean.messageType) {
                case 3:
                    titleView.setTextColor(Color.parseColor("#cd0070"));
                    break;
                case 6:
                    titleView.setText("你有一个问题已被设置成精华问题");
                    break;
                case 7:
                    titleView.setText("你有一条回答已被设置成最佳答案");
                    break;
                case 8:
                    titleView.setText("系统回答了您");
                    break;
                case 10:
                    titleView.setTextColor(Color.BLUE);
                    break;
            }



            // The listener is replaced on every bind so that it captures the item now shown by
            // this recycled holder.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    // Runs before the type switch, so every tap reaches it, even for types that
                    // then open nothing.
                    FunctionUtil.setBuriedData(mContext, 1, 1, "通知页点击item",
                            2, "NotificationFragment");

                    // Catches exceptions thrown while intents are built or activities started, and
                    // prints them so the tap does not crash. Work done later in getQaDetail's
                    // network callback runs outside this try.
                    try {

                        switch (bean.messageType) {
                            // Type 6 hands messageId to getQaDetail, which picks the screen once
                            // the response arrives. A null or zero messageId does nothing; the
                            // null check has to come first, because comparing a null boxed value
                            // with 0 would throw.
                            case 6:

                                if (bean.messageId != null && bean.messageId != 0) {
                                    getQaDetail(bean.messageId);
                                }
                                break;
                            case 7:
                                if (bean.messageId != null && bean.messageId != 0) {
                                    // Records an item with actionType 3, target "notification",
                                    // contentType 1 and targetId as the only param. The answer
                                    // comment screen that then opens is given messageId, not
                                    // targetId.
                                    LYHSetBuriedItem item = new LYHSetBuriedItem();
                                    item.actionType = 3;
                                    item.currentTime = System.currentTimeMillis();
                                    item.targetObject = "notification";
                                    List<String> params = new ArrayList<>();
                                    params.add(bean.targetId + "");
                                    item.params = params;
                                    item.contentType = 1;
                                    FunctionUtil.addItem(item);
                                    Intent intent = new Intent(mContext, AnswerCommentActivity.class);
                                    intent.putExtra("id", bean.messageId + "");
                                    mContext.startActivity(intent);
                                }
                                break;
                            // Type 10 routes by actionType: 1 opens news, 2 live detail, 3 a
                            // question, 4 case detail and 5 an answer. Any other actionType opens
                            // nothing.
                            case 10:
                                switch (bean.actionType){
                                    case 1:
                                        Intent intent = new Intent(mContext, NewsActivity.class);
                                        intent.putExtra("docId", bean.targetId + "");
                                        intent.putExtra("documentDetailUrl", bean.url + "");
                                        mContext.startActivity(intent);
                                        break;
                                    case 2:
                                        Intent intent1 = new Intent(mContext, LiveDetailActivity.class);
                                        intent1.putExtra("docId", bean.targetId + "");
                                        intent1.putExtra("documentDetailUrl", bean.url + "");
                                        mContext.startActivity(intent1);
                                        break;
                                    case 3:
                                        // An empty url selects QuestionAndanswersActivity and a
                                        // non-empty url selects NewQuestionActivity. Both screens
                                        // receive the same id and url extras.
                                        if (StringUtils.isEmpty(bean.url)) {
                                            Intent intent2 = new Intent(mContext, QuestionAndanswersActivity.class);
                                            intent2.putExtra("id", bean.targetId + "");
                                            intent2.putExtra("url", bean.url + "");
                                            mContext.startActivity(intent2);
                                        } else {
                                            Intent intent2 = new Intent(mContext, NewQuestionActivity.class);
                                            intent2.putExtra("id", bean.targetId + "");
                                            intent2.putExtra("url", bean.url + "");
                                            mContext.startActivity(intent2);
                                        }
                                        break;
                                    case 4:
                                        Intent intent2 = new Intent(mContext, CaseDetailActivity.class);
                                        intent2.putExtra("id", bean.targetId + "");
                                        intent2.putExtra("url", bean.url + "");
                                        mContext.startActivity(intent2);
                                        break;
                                    case 5:
                                        // An empty url opens AnswerCommentActivity with only the
                                        // id extra. Otherwise AnswerDetailActivity opens with both
                                        // id and url.
                                        if (StringUtils.isEmpty(bean.url)) {
                                            Intent tent = new Intent(mContext, AnswerCommentActivity.class);
                                            tent.putExtra("id", bean.targetId + "");
                                            mContext.startActivity(tent);
                                        } else {
                                            Intent tent = new Intent(mContext, AnswerDetailActivity.class);
                                            tent.putExtra("id", bean.targetId + "");
                                            tent.putExtra("url", bean.url + "");
                                            mContext.startActivity(tent);
                                        }

                                        break;
                                }
                                break;
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    public void add(String string) {
        insert(string, list.size());
    }

    public void addAll() {

    }

    public void insert(String string, int index) {

    }

    /**
     * Takes a list index, not an adapter position, and shifts the notification by one under a
     * header; with a header, remove(0) reports position 1. An index outside the list throws
     * IndexOutOfBoundsException from ArrayList.
     */
    public void remove(int index) {
        list.remove(index);
        notifyItemRemoved(headerView == null ? index : index + 1);
    }

    public void clear() {
        // The size is read before clear() sets it to zero, and the removed range starts just after
        // the header. For example, 4 items under a header report positions 1 to 4.
        int size = list.size();
        list.clear();
        notifyItemRangeRemoved(headerView == null ? 0 : 1, size);
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // Uses the layout position, which reflects what is drawn and can lag the adapter position
        // while updates are pending. With a header set, the header itself maps to -1.
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A set header takes position 0. Only types 1, 2, 4, 5 and 9 get the TYPE_N layout.
        // Types 3, 6, 7 and 8 fall through to TYPE_S, as does any unknown type.
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        // RecyclerView asks only for positions below getItemCount, so the index stays inside the
        // list.
        switch (list.get(headerView == null ? position : position - 1).messageType) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 9:
                return TYPE_N;
            case 3:

            case 6:
            case 7:
            case 8:

        }
        return TYPE_S;
    }

    /**
     * Posts a question-detail request built from the shared request head and the given id. The
     * call returns at once, and any screen opens later from onResponse. A failed request reaches
     * onError, which does nothing, so no screen opens.
     */
    public void getQaDetail(final int id) {
        LYHQaDetailRequest request = new LYHQaDetailRequest();
        request.head = FunctionUtil.getRequestHead(mContext);
        request.qaId = id;
        LogUtils.d("LYHGetQaDetailRequest", JSON.toJSONString(request));
        // The URL is AppConfig.requestUrl followed by the request's own path, and the body is the
        // same JSON text that was just logged.
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()

                .execute(new StringCallback() {
                    @Override
                    public void onError(final Call call, final Exception e, final int id) {

                    }

                    @Override
                    public void onResponse(final String response, final int id) {
                        LYHQaDetailResponse response1 = JSON.parseObject(response, LYHQaDetailResponse.class);

                        LogUtils.d("getQaDetail", JSON.toJSONString(request));
                        // Only ack 0 counts as success; any other value ends the callback without
                        // opening anything. isPatientRecord 1 selects the case screen and every
                        // other value selects the Q&A screen, and both get questionId as a string.
                        if (response1.responseStatus.ack == 0) {
                            Intent intent;
                            if (response1.detail.questionInfo.basicInfo.isPatientRecord == 1) {
                                intent = new Intent(mContext, CaseDetailActivity.class);
                                intent.putExtra("id", response1.detail.questionInfo.basicInfo.questionId + "");
                            } else {
                                intent = new Intent(mContext, QuestionAndanswersActivity.class);
                                intent.putExtra("id", response1.detail.questionInfo.basicInfo.questionId + "");
                            }
                            // The recorded item uses questionId from the response as its param and
                            // is passed to FunctionUtil.addItem just before the activity starts.
                            LYHSetBuriedItem item1 = new LYHSetBuriedItem();
                            item1.actionType = 3;
                            item1.currentTime = System.currentTimeMillis();
                            item1.targetObject = "notification";
                            List<String> params = new ArrayList<>();
                            params.add(response1.detail.questionInfo.basicInfo.questionId + "");
                            item1.params = params;
                            item1.contentType = 1;
                            FunctionUtil.addItem(item1);
                            mContext.startActivity(intent);
                        }

                    }
                });
    }

    /**
     * Holder for TYPE_N rows, which are types 1, 2, 4, 5 and 9. It shows the sender name, an
     * action label, content and, for types 4 and 9, a second line.
     */
    protected class MsgHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView typeView;
        private TextView contentView;
        private TextView myCommentView;
        private View rootView;

        public MsgHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            typeView = (TextView) itemView.findViewById(R.id.tv_type);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            myCommentView = (TextView) itemView.findViewById(R.id.tv_my_comment);
        }

        private void bindMessage(final LYHMessageItem message) {
            final int type = message.messageType;
            // Each case sets myCommentView's text and visibility, because this holder may still
            // show another item's second line. Type 4 shows content2 after the 我: prefix, and type
            // 9 puts docTitle on that line. A type outside the cases leaves the previous item's
            // label and content in place.
            switch (type) {
                case 1:
                    typeView.setText("回答了该问题:");
                    myCommentView.setText("");
                    contentView.setText("" + message.docTitle);
                    myCommentView.setVisibility(View.GONE);
                    break;
                case 2:
                    typeView.setText("回答了你的问题:");
                    myCommentView.setText("");
                    contentView.setText("" + message.docTitle);
                    myCommentView.setVisibility(View.GONE);
                    break;
                case 4:
                    typeView.setText("回复了你的评论:");
                    contentView.setText("" + message.content);
                    myCommentView.setVisibility(View.VISIBLE);
                    myCommentView.setText("我:   " + message.content2);
                    break;
                case 5:
                    typeView.setText("邀请你回答:");
                    myCommentView.setText("");
                    contentView.setText("" + message.docTitle);
                    myCommentView.setVisibility(View.GONE);
                    break;
                case 9:
                    typeView.setText("评论了你的回答:");
                    myCommentView.setText("" + message.docTitle);
                    contentView.setText("" + message.content);
                    myCommentView.setVisibility(View.VISIBLE);
                    break;
            }

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    FunctionUtil.setBuriedData(mContext, 1, 1, "通知页点击item",
                            2, "NotificationFragment");

                    // Only types 1, 2, 4, 5 and 9 reach this holder, so the other cases and
                    // default never open anything. Types 1, 2 and 5 cast targetId to int and use
                    // it as the question id for getQaDetail. Unlike ViewHolder's listener, this
                    // one has no try.
                    switch (type) {
                        case 1:
                            getQaDetail((int) message.targetId);
                            break;
                        case 2:
                            getQaDetail((int) message.targetId);
                            break;
                        case 3:
                            break;
                        case 4:
                            // Type 4 opens NewsActivity with targetId passed as docId, with no url
                            // extra.
                            Intent i = new Intent(mContext, NewsActivity.class);
                            i.putExtra("docId", "" + message.targetId);
                            mContext.startActivity(i);
                            break;
                        case 5:
                            getQaDetail((int) message.targetId);
                            break;
                        case 6:
                            break;
                        case 7:
                            break;
                        case 8:
                            break;
                        case 9:
                            // Same recording as type 7 in ViewHolder, except that both the param
                            // and the id extra come from targetId.
                            LYHSetBuriedItem item = new LYHSetBuriedItem();
                            item.actionType = 3;
                            item.currentTime = System.currentTimeMillis();
                            item.targetObject = "notification";
                            List<String> params = new ArrayList<>();
                            params.add(message.targetId + "");
                            item.params = params;
                            item.contentType = 1;
                            FunctionUtil.addItem(item);
                            Intent intent = new Intent(mContext, AnswerCommentActivity.class);
                            intent.putExtra("id", message.targetId + "");
                            mContext.startActivity(intent);
                            break;
                        case 10:
                            break;
                        default:
                            break;
                    }
                }
            });
            // Only name taps on types 1, 2 and 4 open a profile; on types 5 and 9 a name tap does
            // nothing.
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    switch (type) {
                        case 1:
                        case 2:
                        case 4:
                            int messageUserId = message.messageUserId;
                            LogUtils.d("userId", "" + messageUserId);
                            // Integer.parseInt throws NumberFormatException on null or non-numeric
                            // text, so a missing or unreadable stored userId leaves nowUid at 0.
                            int nowUid = 0;
                            try {
                                nowUid = Integer.parseInt(PreferenceStore.getString("userId"));
                            } catch (NumberFormatException e) {
                                nowUid = 0;
                            }
                            Intent i;
                            // Both branches open PersonalInfoActivity. When the ids match, nowUid
                            // equals messageUserId, so doctorId is the same int either way.
                            if (nowUid == messageUserId) {
                                i = new Intent(mContext, PersonalInfoActivity.class);
                                i.putExtra("doctorId", nowUid);
                            }else {
                                i = new Intent(mContext, PersonalInfoActivity.class);
                                i.putExtra("doctorId", messageUserId);
                            }
                            mContext.startActivity(i);
                            break;
                    }
                }
            });
            // The sender line comes from messageTitle for every type, including types the switch
            // above leaves unhandled.
            nameView.setText("" + message.messageTitle);
        }
    }

}
