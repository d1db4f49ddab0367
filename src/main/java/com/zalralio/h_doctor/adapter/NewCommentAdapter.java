/*
 * Binds a list of comment groups to rows that show the commenter's name, avatar, department, time,
 * like count and text, with an optional quoted reply. Each LYHCommentInfo holds items, where
 * items.get(0) is the comment shown and items.get(1), when present, is the comment it replies to.
 * Row taps open the commenter's profile, the detail screen or the login screen. The action icon
 * opens a single shared PopupWindow whose star, comment, report and copy entries are forwarded to
 * an OnPopItemClickListener. The like icon updates the comment's bmStatus and upCount in place and
 * reports the like to the server through getUserIdeaHead and sendUserIdea.
 */
package com.zalralio.h_doctor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHCommentInfo;
import com.zalralio.h_doctor.models.LYHCommentItem;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHRequestHead;
import com.zalralio.h_doctor.models.LYHUserIdeaRequest;
import com.zalralio.h_doctor.models.LYHUserIdeaResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.CommentDetailActivity;
import com.zalralio.h_doctor.ui.LoginActivity;
import com.zalralio.h_doctor.ui.NewsDetailActivity;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LYHDialog;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.view.GlideRoundTransform;
import com.zalralio.h_doctor.view.animateLike.SmallBang;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONObject;

/**
 * The adapter needs an Activity context, because both constructors cast it for
 * SmallBang.attach2Window, and the popup is built once per adapter in initPopup.
 */
public class NewCommentAdapter extends BaseAdapter {
    /**
     * Receives the popup actions, always called with the row position and this adapter's
     * commentType.
     */
    private OnPopItemClickListener listener;
    /**
     * Caller's list, held by reference: like taps change bmStatus and upCount on its items
     * directly, and getUserIdeaHead reads docId from its first element.
     */
    private List<LYHCommentInfo> comments;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Draws the like burst animation over the window when an unliked comment is liked.
     */
    private SmallBang smallBang;
    /**
     * One popup shared by all rows; showPop rebinds its entry listeners to the tapped position
     * before each use.
     */
    private PopupWindow popupWindow;
    private LinearLayout starLayout;
    private TextView speechText;
    private ImageView dislikeImage;
    private LinearLayout commentLayout;
    private TextView commentText;
    private LinearLayout reportLayout;
    private TextView reportText;
    private LinearLayout copyLayout;
    private TextView copyText;
    /**
     * Selects the avatar placeholder and name styling in bindItem (1 and 2 hot, 3 expert) and is
     * passed back to every listener callback.
     */
    private int commentType;

    /**
     * The context itself must implement OnPopItemClickListener, or the cast below throws
     * ClassCastException.
     */
    public NewCommentAdapter(Context context, List<LYHCommentInfo> comments, int commentType) {
        this.context = context;
        this.listener = (OnPopItemClickListener) context;
        this.comments = comments;
        this.commentType = commentType;
        inflater = LayoutInflater.from(context);

        initPopup();
        // initPopup runs first because it needs the inflater set just above.
        smallBang = SmallBang.attach2Window((Activity) context);
    }


    /**
     * Same as the first constructor, but the popup listener is supplied separately, so the context
     * only needs to be an Activity.
     */
    public NewCommentAdapter(Context context, List<LYHCommentInfo> comments, int commentType, OnPopItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.comments = comments;
        this.commentType = commentType;
        inflater = LayoutInflater.from(context);

        initPopup();
        smallBang = SmallBang.attach2Window((Activity) context);
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ItemHolder {
        FrameLayout container;
        TextView label;
    }

    /**
     * Caches the row's child views in the row's tag so recycled rows skip findViewById.
     */
    protected class ViewHolder {
        private FrameLayout headerLayout;
        private ImageView iconImage;
        private TextView nameText;
        private TextView timeText;
        private ImageView actionImage;
        private TextSwitcher likeCountSwitcher;
        private ImageView likeImage;
        private TextView contentText;
        private FrameLayout bottomLayout;
        private TextView bottomNameText;
        private TextView bottomContentText;
        private TextView hotText;
        private TextView normalText;
        private TextView approveText;
        private TextView departmentText;
        private FrameLayout pageLayout;
    }


    /**
     * Inflates new_comment_item only when no recycled view is given, then binds the row through
     * bindItem.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.new_comment_item, null);
            holder = new ViewHolder();
            holder.headerLayout = (FrameLayout) convertView.findViewById(R.id.fl_expert_header);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.im_icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.actionImage = (ImageView) convertView.findViewById(R.id.im_action);
            holder.likeCountSwitcher = (TextSwitcher) convertView.findViewById(R.id.tw_like_num);
            holder.likeImage = (ImageView) convertView.findViewById(R.id.im_like);
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_comment);
            holder.bottomLayout = (FrameLayout) convertView.findViewById(R.id.fl_bottom);
            holder.bottomNameText = (TextView) convertView.findViewById(R.id.tv_bottom_name);
            holder.bottomContentText = (TextView) convertView.findViewById(R.id.tv_bottom_comment);
            holder.hotText = (TextView) convertView.findViewById(R.id.vs_hot);
            holder.normalText = (TextView) convertView.findViewById(R.id.vs_normal);
            holder.approveText = (TextView) convertView.findViewById(R.id.tv_approve);
            holder.departmentText = (TextView) convertView.findViewById(R.id.tv_department);
            holder.pageLayout = (FrameLayout) convertView.findViewById(R.id.fl_page);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A fresh listener is set on every bind so it captures the current position and not the
        // one the recycled row last showed.
        holder.pageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When AppConfig.versionCode is not 1, LoginActivity opens instead of the profile.
                if (AppConfig.versionCode == 1) {
                    int userid = 0;
                    try {
                        // A missing or non-numeric stored userId leaves userid at 0.
                        userid = Integer.parseInt(PreferenceStore.getString("userId"));
                    } catch (NumberFormatException e) {

                    }
                    int usid = userid;
                    int id = comments.get(position).items.get(0).userID;
                    Intent intent;
                    // Either branch passes the commenter's userID as doctorId, since the first
                    // branch runs only when the stored id equals it.
                    if (userid== comments.get(position).items.get(0).userID) {
                       intent = new Intent(context, PersonalInfoActivity.class);
                        intent.putExtra("doctorId", userid);
                    }else{
                         intent= new Intent(context, PersonalInfoActivity.class);
                        intent.putExtra("doctorId",comments.get(position).items.get(0).userID.intValue());

                    }
                    context.startActivity(intent);


                }else{
                    Intent intent2 = new Intent(context, LoginActivity.class);
                    context.startActivity(intent2);
                }
            }
        });
        bindItem(comments.get(position).items, holder, position);
        return convertView;
    }

    /**
     * Every read of item.get(0) assumes the group has at least one entry; the quoted-reply format
     * needs a second.
     */
    private void bindItem(List<LYHCommentItem> item, ViewHolder holder, final int position) {
        if (StringUtils.isEmpty(item.get(0).name)) {
            holder.nameText.setText("");

        } else {
            holder.nameText.setText("" + item.get(0).name);
        }
        // A zero or negative upCount shows the text label 赞 instead of a number.
        if (item.get(0).upCount > 0) {
            holder.likeCountSwitcher.setCurrentText(item.get(0).upCount + "");
        } else {
            holder.likeCountSwitcher.setCurrentText("赞");
        }
        // commentTime is in seconds; multiplying by 1000L gives milliseconds as a long, so 60
        // becomes 60000 without int overflow.
        holder.timeText.setText(DateUtils.getTime(item.get(0).commentTime * 1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm")));


        // The local drawable is set before Glide loads portraitUrlPre and is also its error image,
        // so the row shows a placeholder until the load ends. Types other than 1, 2 and 3 leave
        // the icon unchanged.
        switch (commentType) {
            case 1://热门评论
                holder.iconImage.setImageResource(R.drawable.comment_icon_hot);

                Glide.with(context).load(comments.get(position).items.get(0).portraitUrlPre)
                        .transform(new GlideRoundTransform(context, 40))
                        .error(R.drawable.comment_icon_hot)
                        .into(holder.iconImage);

                break;
            case 2:
                holder.iconImage.setImageResource(R.drawable.comment_icon_hot);
                Glide.with(context).load(comments.get(position).items.get(0).portraitUrlPre)
                        .transform(new GlideRoundTransform(context, 40))
                        .error(R.drawable.comment_icon_hot)
                        .into(holder.iconImage);
                break;
            // Only this case changes the name colour.
            case 3://如果是专家评论
                holder.nameText.setTextColor(context.getResources().getColor(R.color.yellow));
                holder.iconImage.setImageResource(R.drawable.comment_icon_expert);
                Glide.with(context).load(comments.get(position).items.get(0).portraitUrlPre)
                        .transform(new GlideRoundTransform(context, 40))
                        .error(R.drawable.comment_icon_expert)
                        .into(holder.iconImage);


                break;
        }


        // A null company or deptName shows an empty department.
        if (item.get(0) != null && item.get(0).company != null) {
            holder.departmentText.setText(item.get(0).company.deptName == null ? "" : item.get(0).company.deptName);
        } else {
            holder.departmentText.setText("");
        }


        // With a quoted reply the text reads content//@name：replyContent. For content "Hi" and
        // name "Ann" the string is Hi//@Ann：ok.
        if (item.size() > 1) {
            String replyComment = item.get(0).content + "//@" + item.get(1).name + "：" + item.get(1).content;
            SpannableString mSpannableString = new SpannableString(replyComment);
            ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(0xFF3B97F3);
            // The blue span starts at content length + 2 to skip the two slashes and spans name
            // length + 2 to cover @ and the colon. In the example it runs from 4 to 9, covering
            // @Ann：.
            mSpannableString.setSpan(mForegroundColorSpan, item.get(0).content.length() + 2, item.get(0).content.length() + 2 + item.get(1).name.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mForegroundColorSpan = new ForegroundColorSpan(0xFF999999);
            // The grey span picks up where the blue one ends and runs to the end, covering the
            // quoted reply text, ok in the example (9 to 11).
            mSpannableString.setSpan(mForegroundColorSpan, item.get(0).content.length() + 2 + item.get(1).name.length() + 2, replyComment.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.contentText.setText(mSpannableString);
        } else {
            holder.contentText.setText("" + item.get(0).content);
        }

        // The approve label shows only for level 2.
        if (2 == item.get(0).level) {
            holder.approveText.setVisibility(View.VISIBLE);
        } else {
            holder.approveText.setVisibility(View.GONE);
        }


        // bmStatus values 4 and 6 count as liked: the icon shows the liked drawable and is
        // disabled, so its click listener does not fire.
        if (item.get(0).bmStatus == 4 || item.get(0).bmStatus == 6) {
            holder.likeImage.setBackgroundResource(R.drawable.ic_like_comment);
            holder.likeImage.setEnabled(false);
        } else {
            holder.likeImage.setBackgroundResource(R.drawable.ic_unlike_comment);
            holder.likeImage.setEnabled(true);
        }


        holder.actionImage.setOnClickListener(new popAction(position));

        // Inside NewsDetailActivity a like tap opens CommentDetailActivity with docId as a String
        // extra. Elsewhere it needs the versionCode check, then likes the comment.
        holder.likeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof NewsDetailActivity) {//如果是新闻详情的话，就去跳转详情

                    Intent intent2 = new Intent(context, CommentDetailActivity.class);
                    intent2.putExtra("docId", "" + item.get(0).docId);
                    context.startActivity(intent2);

                } else {
                    if (AppConfig.versionCode != 1) {
                        Intent intent2 = new Intent(context, LoginActivity.class);
                        context.startActivity(intent2);
                    } else {
                        FunctionUtil.setBuriedData(context, 4, 17, "评论详情谁赞了谁", 17, "CommentDetailActivity");//评论点赞了

                        LogUtils.d("beans", item.get(0).bmStatus + "");

                        // Only exactly 4 shows the already-liked toast; the disabled icon already
                        // blocks 4 and 6.
                        if (item.get(0).bmStatus == 4) {
                            LYHDialog.showBottomToast("您已经赞过该篇文章啦");
                        } else {
                            smallBang.bang(holder.likeImage);
                            // Adding 4 sets the liked flag, so 0 becomes 4 and 2 becomes 6, and
                            // the next bind shows the liked icon.
                            item.get(0).bmStatus += 4;
                            item.get(0).upCount += 1;
                            // notifyDataSetChanged rebinds the rows from the updated item, so the
                            // new count and disabled icon appear without reloading the list.
                            notifyDataSetChanged();
                            // Sends actionType 1 with reportId 0 for this commentId. The request
                            // fires after the local change and does not roll it back if the server
                            // fails.
                            getUserIdeaHead(item.get(0).commentId, 1, 0);
                            holder.likeCountSwitcher.setText(item.get(0).upCount + "");
                        }

                    }

                }

            }
        });

    }


    /**
     * Replaces the listener set in the constructor; it takes effect on the next showPop, which
     * reads the field at click time.
     */
    public void setPopItemClickListener(OnPopItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Callbacks for the popup entries, each given the row position and the adapter's commentType.
     */
    public interface OnPopItemClickListener {
        /**
         * 点赞
         */
        void onStar(int position, int commentType);

        /**
         * 去评论
         */
        void onCommentClick(int position, int commentType);

        /**
         * 去举报
         */
        void onReportClick(int position, int commentType);

        /**
         * copy
         */
        void onCopyClick(int position, int commentType);

    }


    /**
     * Row action-icon handler that keeps the row position it was created with.
     */
    public class popAction implements View.OnClickListener {
        int position;

        public popAction(int position) {
            this.position = position;

        }

        @Override
        public void onClick(View v) {

            // Inside NewsDetailActivity the tap opens CommentDetailActivity with docId passed as
            // an int extra, not the popup.
            if (context instanceof NewsDetailActivity) {//如果是新闻详情的话，就去跳转详情

                Intent intent2 = new Intent(context, CommentDetailActivity.class);
                intent2.putExtra("docId", comments.get(position).items.get(0).docId.intValue());
                context.startActivity(intent2);
            } else {
                if (AppConfig.versionCode != 1) {
                    Intent intent2 = new Intent(context, LoginActivity.class);
                    context.startActivity(intent2);
                } else {
                    // getLocationOnScreen gives absolute screen coordinates, matching
                    // showAtLocation with Gravity.NO_GRAVITY in showPop.
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];

                    // The popup opens 20dp to the right of the icon's left edge, level with its
                    // top.
                    showPop(v, x + DisplayUtils.dpToPx(20), y, position);
                }

            }
        }
    }


    /**
     * Builds the shared popup once and keeps its entry views in fields so showPop can relabel them
     * and rebind their listeners.
     */
    private void initPopup() {
        View popupwindwow = inflater.inflate(R.layout.list_item_pop, null);
        popupWindow = new PopupWindow(popupwindwow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A background drawable is set so that, once outside touches are enabled in showPop, a tap
        // outside the popup dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.PopMenuAnimation);

        starLayout = (LinearLayout) popupwindwow.findViewById(R.id.ll_pop_star);
        speechText = (TextView) popupwindwow.findViewById(R.id.tv_pop_speech);
        dislikeImage = (ImageView) popupwindwow.findViewById(R.id.pop_dislike_line);
        commentLayout = (LinearLayout) popupwindwow.findViewById(R.id.ll_pop_comment);
        commentText = (TextView) popupwindwow.findViewById(R.id.tv_pop_comment);
        reportLayout = (LinearLayout) popupwindwow.findViewById(R.id.ll_pop_report);
        reportText = (TextView) popupwindwow.findViewById(R.id.tv_pop_report);
        copyLayout = (LinearLayout) popupwindwow.findViewById(R.id.ll_pop_copy);
        copyText = (TextView) popupwindwow.findViewById(R.id.tv_pop_copy);
    }


    /**
     * 显示popwindow
     */
    public void showPop(View view, int x, int y, int postion) {

        // Without the versionCode check passing, the login screen opens instead of the popup.
        if (AppConfig.versionCode == 1) {
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
            // Focusable and outside-touchable are set after showing, and update() applies them to
            // the window already on screen.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.update();

            if (popupWindow.isShowing()) {

            }


            // The user from memory is preferred; with neither source available, userInfo stays
            // null and the entry reads 举报.
            LYHGetUserInfoResponse userInfo;
            // 优先使用内存中的用户信息，没有的话从首选项里取
            if (AppConfig.userInfo == null) {

                userInfo = MyPreference.getUserData();
            } else {
                userInfo = AppConfig.userInfo;

            }


            LogUtils.d("bmStatus", comments.get(postion).items.get(0).bmStatus + "");
            // The report entry reads 删除 when bmStatus has bit 2 set or the comment's userID
            // matches the current user, otherwise 举报. The same reportLayout click goes to
            // onReportClick either way.
            if (userInfo != null && ((comments.get(postion).items.get(0).bmStatus & 2) != 0 || comments.get(postion).items.get(0).userID.intValue() == userInfo.basic.userId.intValue())) {
                reportText.setText("删除");
            } else {
                reportText.setText("举报");
            }

            // Each entry dismisses the popup before calling the listener, so the listener may open
            // another screen or dialog.
            starLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    popupWindow.dismiss();
                    listener.onStar(postion, commentType);
                }
            });


            commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    listener.onCommentClick(postion, commentType);
                }
            });


            reportLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    listener.onReportClick(postion, commentType);
                }
            });
            copyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    listener.onCopyClick(postion, commentType);
                }
            });

            FunctionUtil.setBuriedData(context, 1, 14, "评论详情点击操作", 16, "CommentDetailActivity");//评论点击操作
        } else {
            Intent intent2 = new Intent(context, LoginActivity.class);
            context.startActivity(intent2);
        }


    }


    /**
     * Posts the request. On success nothing happens, including when the response fails to parse.
     * Ack 1 with errorcode 12 posts SilenceLoginEvent, and any other ack 1 shows the server
     * message.
     */
    private void sendUserIdea(LYHUserIdeaRequest request) {

        HttpsRequestUtils.postJson(context, request, new OnHttpResultListener() {
            @SuppressWarnings("unused")
            @Override
            public void onResult(int errorNo, String url, JSONObject response) {
                // A non-zero errorNo is dropped silently, and the local like change in bindItem
                // stays.
                if (errorNo == 0) {
                    GsonParser<LYHUserIdeaResponse> parser = new GsonParser<LYHUserIdeaResponse>(LYHUserIdeaResponse.class);
                    LYHUserIdeaResponse responseJson = parser.parse(response.toString());
                    if (responseJson != null && responseJson.responseStatus.ack == 0) {
                        return;
                    } else if (responseJson != null && 1 == responseJson.responseStatus.ack && 12 == responseJson.responseStatus.errorcode) {
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    } else if (responseJson != null && 1 == responseJson.responseStatus.ack) {
                        Toast.makeText(context.getApplicationContext(), responseJson.responseStatus.errormessage + "", Toast.LENGTH_SHORT).show();
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
        });
    }


    /**
     * The first argument is sent as commentId; bindItem passes a comment id, not a list position.
     */
    public void getUserIdeaHead(int checkPosition, int actionType, int reportId) {
        LYHRequestHead mHead = FunctionUtil.getHead(context);// 报文头
        LYHUserIdeaRequest request = new LYHUserIdeaRequest();
        request.head = mHead;
        request.actionType = actionType;
        request.commentId = checkPosition;
        request.reportId = reportId;
        // docId is always read from the first comment in the list, so the list must be non-empty.
        // Every action is sent under that document's id.
        request.docId = comments.get(0).items.get(0).docId;
        sendUserIdea(request);
    }


}
