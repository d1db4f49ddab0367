/*
 * Fills a ListView with comments, where each LYHCommentInfo's items list holds the comment itself
 * at index 0 and, optionally, a quoted comment at index 1. Rows show author, time, department,
 * like count and a like button whose state comes from bit 0x4 of bmStatus; liking updates the item
 * locally, redraws the list and posts a user-idea request. One PopupWindow, built once per
 * adapter, is reused for every row's action button, and its star, comment, report and copy entries
 * forward the row position and commentType to an OnPopItemClickListener. When
 * AppConfig.versionCode is not 1, the profile, like and action taps open LoginActivity instead.
 */
package com.zalralio.h_doctor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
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

public class LiveCommentAdapter extends BaseAdapter {

    private Context context;

    private List<LYHCommentInfo> comments;

    private LayoutInflater inflater;

    /**
     * Views inside the shared popup, found once in initPopup and reused for every row.
     */
    private LinearLayout starLayout, commentLayout, reportLayout, copyLayout;

    private TextView speechView, commentView, reportView, copyView;

    private ImageView dislikeLine;

    private PopupWindow popupWindow;

    /**
     * Receives popup and comment-icon taps; the first constructor takes it from the context, the
     * other from its argument, and setPopItemClickListener can replace it.
     */
    private OnPopItemClickListener clickListener;

    /**
     * Fixed per adapter; values 1 and 2 use the hot icon, 3 uses the expert icon and a yellow
     * name, and it is passed back with every listener callback.
     */
    private int commentType;

    /**
     * Animation helper attached to the Activity window, played over the like button when a like is
     * accepted.
     */
    private SmallBang smallBang;

    /**
     * The context must both implement OnPopItemClickListener and be an Activity, or the casts
     * throw ClassCastException.
     */
    public LiveCommentAdapter(Context context, List<LYHCommentInfo> comments, int commentType) {
        this.context = context;
        clickListener = (OnPopItemClickListener) context;
        this.comments = comments;
        this.commentType = commentType;
        inflater = LayoutInflater.from(context);
        initPopup();
        // attach2Window needs an Activity, so this constructor also requires one.
        smallBang = SmallBang.attach2Window((Activity) context);
    }

    public LiveCommentAdapter(Context context, List<LYHCommentInfo> comments, int commentType, OnPopItemClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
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

    class CommentRowHolder {
        TextView titleView;
        FrameLayout containerLayout;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // New rows are inflated and their views looked up once; recycled rows reuse the holder
        // stored in the view's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.live_comment_item, null);
            holder = new ViewHolder();
            holder.headerLayout = (FrameLayout) convertView.findViewById(R.id.fl_expert_header);
            holder.iconView = (ImageView) convertView.findViewById(R.id.im_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.actionView = (ImageView) convertView.findViewById(R.id.im_action);
            holder.likeNumSwitcher = (TextSwitcher) convertView.findViewById(R.id.tw_like_num);
            holder.likeView = (ImageView) convertView.findViewById(R.id.im_like);
            holder.commentContentView = (TextView) convertView.findViewById(R.id.tv_comment);
            holder.bottomLayout = (FrameLayout) convertView.findViewById(R.id.fl_bottom);
            holder.bottomNameView = (TextView) convertView.findViewById(R.id.tv_bottom_name);
            holder.bottomCommentView = (TextView) convertView.findViewById(R.id.tv_bottom_comment);
            holder.hotView = (TextView) convertView.findViewById(R.id.vs_hot);
            holder.normalView = (TextView) convertView.findViewById(R.id.vs_normal);
            holder.approveView = (TextView) convertView.findViewById(R.id.tv_approve);
            holder.departmentView = (TextView) convertView.findViewById(R.id.tv_department);
            holder.pageLayout = (FrameLayout) convertView.findViewById(R.id.fl_page);
            holder.commentIcon = (ImageView) convertView.findViewById(R.id.im_comment);
            holder.commentNumView = (TextView) convertView.findViewById(R.id.tv_comment_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener is set on every call, not just on inflation, because a recycled row may now
        // show a different position.
        holder.pageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.versionCode == 1) {
                    Intent intent = new Intent(context, PersonalInfoActivity.class);
                    // Opens the profile of the author of the row's first item.
                    intent.putExtra("doctorId", comments.get(position).items.get(0).userID.intValue());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        List<LYHCommentItem> items = comments.get(position).items;
        bindItem(items, holder, position);
        return convertView;
    }

    private void bindItem(final List<LYHCommentItem> items, ViewHolder holder, final int position) {
        // items.get(0) is the comment shown in the row; the list must hold at least one item.
        if (StringUtils.isEmpty(items.get(0).name)) {
            holder.nameView.setText("");
        } else {
            holder.nameView.setText(items.get(0).name + "");
        }
        // A zero count shows the word label instead of a number.
        if (items.get(0).upCount > 0) {
            holder.likeNumSwitcher.setCurrentText(items.get(0).upCount + "");
        } else {
            holder.likeNumSwitcher.setCurrentText("点赞");
        }
        holder.commentNumView.setText("评论");
        // commentTime is treated as seconds and multiplied by 1000 to milliseconds before
        // formatting, for example 1,000 becomes 1,000,000.
        holder.timeView.setText(DateUtils.getTime(items.get(0).commentTime * 1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm")));


        switch (commentType) {
            case 1:
                // The placeholder is set first so a recycled row does not show the previous avatar
                // while Glide loads the portrait; the same drawable is the error fallback.
                holder.iconView.setImageResource(R.drawable.comment_icon_hot);
                Glide.with(context)
                        .load(comments.get(position).items.get(0).portraitUrlPre)
                        .transform(new GlideRoundTransform(context, 40))
                        .error(R.drawable.comment_icon_hot)
                        .into(holder.iconView);
                break;
            case 2:
                holder.iconView.setImageResource(R.drawable.comment_icon_hot);
                Glide.with(context)
                        .load(comments.get(position).items.get(0).portraitUrlPre)
                        .transform(new GlideRoundTransform(context, 40))
                        .error(R.drawable.comment_icon_hot)
                        .into(holder.iconView);
                break;
            case 3:
                // Expert comments also get a yellow name.
                holder.nameView.setTextColor(context.getResources().getColor(R.color.yellow));
                holder.iconView.setImageResource(R.drawable.comment_icon_expert);
                Glide.with(context)
                        .load(comments.get(position).items.get(0).portraitUrlPre)
                        .transform(new GlideRoundTransform(context, 40))
                        .error(R.drawable.comment_icon_expert)
                        .into(holder.iconView);
                break;
        }


        // With no company, the department text is cleared so a recycled row does not keep an
        // earlier value.
        if (items.get(0) != null && items.get(0).company != null)
            holder.departmentView.setText(items.get(0).company.deptName == null ? "" : items.get(0).company.deptName);
        else
            holder.departmentView.setText("");

        if (items.size() > 1) {
            // Builds "content0//@name1：content1" for a reply. Example with content0 "Hi", name1
            // "Li" and content1 "ok": the string "Hi//@Li：ok" has length 10, the 0xFF3B97F3 span
            // covers indexes 4 to 8 ("@Li：", the +2 skips "//") and the 0xFF999999 span covers 8
            // to 10 ("ok").
            String content = items.get(0).content + "//@" + items.get(1).name + "：" + items.get(1).content;
            SpannableString spannableString = new SpannableString(content);
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(0xFF3B97F3);
            int blueStartRound = items.get(0).content.length() + 2;
            int blueEndRound = items.get(0).content.length() + "//@".length() + items.get(1).name.length() + "：".length();
            spannableString.setSpan(blueSpan, blueStartRound, blueEndRound, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(0xFF999999);
            int blackStartRound = items.get(0).content.length() + "//@".length() + items.get(1).name.length() + "：".length();
            int blackEndRound = content.length();
            spannableString.setSpan(blackSpan, blackStartRound, blackEndRound, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.commentContentView.setText(spannableString);
        } else {
            holder.commentContentView.setText(items.get(0).content + "");
        }

        // 专家评论显示
        if (2 == items.get(0).level.intValue()) {
            holder.approveView.setVisibility(View.VISIBLE);
        } else {
            holder.approveView.setVisibility(View.GONE);
        }

        // 0x6 is 0x4 with bit 0x2 also set; both mean already liked, so the button shows the liked
        // icon and is disabled.
        if (items.get(0).bmStatus == 0x4 || items.get(0).bmStatus == 0x6) {
            holder.likeView.setBackgroundResource(R.drawable.ic_like_comment);
            holder.likeView.setEnabled(false);
        } else {
            holder.likeView.setBackgroundResource(R.drawable.ic_unlike_comment);
            holder.likeView.setEnabled(true);
        }

        holder.actionView.setOnClickListener(new popAction(position));

        holder.likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside NewsDetailActivity a like tap opens the comment detail page instead of
                // liking; docId goes as a String extra here.
                if (context instanceof NewsDetailActivity) {
                    Intent intent = new Intent(context, CommentDetailActivity.class);
                    intent.putExtra("docId", "" + items.get(0).docId.intValue());
                    context.startActivity(intent);
                } else if (AppConfig.versionCode != 1) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    FunctionUtil.setBuriedData(context, 4, 17, "评论详情谁赞了谁", 17, "CommentDetailActivity");
                    LogUtils.d("beans", "" + items.get(0).bmStatus);
                    // Only an exact 0x4 shows the already-liked toast; 0x6 never gets here because
                    // bindItem disables the button for it.
                    if (items.get(0).bmStatus == 0x4) {
                        LYHDialog.showBottomToast("您已经赞过该篇文章啦");
                    } else {
                        smallBang.bang(holder.likeView);
                        // Adding 0x4 marks the like locally, for example 0x0 becomes 0x4 and 0x2
                        // becomes 0x6, both of which bindItem renders as liked and disabled.
                        items.get(0).bmStatus += 0x4;
                        items.get(0).upCount = items.get(0).upCount + 1;
                        // The list is redrawn from the updated item before the request is sent, so
                        // the new state shows without waiting for the server.
                        notifyDataSetChanged();
                        // Action type 1 is sent with report id 0 for a like.
                        getUserIdeaHead(items.get(0).commentId, 1, 0);
                        // setText on the switcher animates the new count, unlike the
                        // setCurrentText used in bindItem.
                        holder.likeNumSwitcher.setText(items.get(0).upCount + "");
                    }
                }
            }
        });


        holder.commentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onCommentClick(position, commentType);
            }
        });
    }

    /**
     * Action-button handler that remembers its row position for the shared popup.
     */
    public class popAction implements View.OnClickListener {

        int position;

        public popAction(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (context instanceof NewsDetailActivity) {
                Intent intent = new Intent(context, CommentDetailActivity.class);
                // Here docId goes as an int extra, unlike the String extra in the like handler.
                intent.putExtra("docId", comments.get(position).items.get(0).docId.intValue());
                context.startActivity(intent);
            } else if (AppConfig.versionCode != 1) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            } else {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                // The popup is placed 20 dp to the right of the button's left edge, at its top on
                // screen.
                showPop(v, x + DisplayUtils.dpToPx(20), y, position);
            }
        }
    }

    public void setPopItemClickListener(OnPopItemClickListener onFeedItemClickListener) {
        clickListener = onFeedItemClickListener;
    }

    /**
     * Each callback gets the row position and the adapter's commentType as code.
     */
    public interface OnPopItemClickListener {
        void onStar(int position, int code);

        void onCommentClick(int position, int code);

        void onReportClick(int position, int code);

        void onCopyClick(int position, int code);
    }

    /**
     * Wraps a comment action in an LYHUserIdeaRequest with the common request head and sends it.
     */
    public void getUserIdeaHead(int commentId, int actionType, int reportId) {
        LYHRequestHead head = FunctionUtil.getHead(context);
        LYHUserIdeaRequest request = new LYHUserIdeaRequest();
        request.head = head;
        request.actionType = actionType;
        request.commentId = commentId;
        request.reportId = reportId;
        // docId comes from the first comment in the list, not from the comment acted on, so the
        // list must not be empty.
        request.docId = comments.get(0).items.get(0).docId;
        postUserIdea(request);
    }

    private void postUserIdea(LYHUserIdeaRequest request) {
        HttpsRequestUtils.postJson(context, request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String reason, JSONObject json) {
                // Only a transport code of 0 is parsed; any other code is ignored.
                if (code == 0) {
                    LYHUserIdeaResponse response = new GsonParser<LYHUserIdeaResponse>(LYHUserIdeaResponse.class).parse(json.toString());
                    // ack 0 needs no action; ack 1 with error code 12 posts SilenceLoginEvent, and
                    // any other ack 1 shows the server's error message as a toast.
                    if (response != null && response.responseStatus.ack == 0) {
                    } else if (response != null && 1 == response.responseStatus.ack && 12 == response.responseStatus.errorcode.intValue()) {
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    } else if (response != null && 1 == response.responseStatus.ack) {
                        Toast.makeText(context.getApplicationContext(), response.responseStatus.errormessage + "", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void initPopup() {
        View view = inflater.inflate(R.layout.list_item_pop, null);
        // Built once per adapter and reused by showPop for every row.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // A fully transparent background, so only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(R.style.PopMenuAnimation);

        starLayout = (LinearLayout) view.findViewById(R.id.ll_pop_star);
        speechView = (TextView) view.findViewById(R.id.tv_pop_speech);
        dislikeLine = (ImageView) view.findViewById(R.id.pop_dislike_line);
        commentLayout = (LinearLayout) view.findViewById(R.id.ll_pop_comment);
        commentView = (TextView) view.findViewById(R.id.tv_pop_comment);
        reportLayout = (LinearLayout) view.findViewById(R.id.ll_pop_report);
        reportView = (TextView) view.findViewById(R.id.tv_pop_report);
        copyLayout = (LinearLayout) view.findViewById(R.id.ll_pop_copy);
        copyView = (TextView) view.findViewById(R.id.tv_pop_copy);
    }

    public void showPop(View view, int x, int y, final int postion) {
        // Repeats the login check so direct callers are gated too.
        if (AppConfig.versionCode != 1) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return;
        }
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
        // Focus and outside touch are set after showing, and update() applies them to the window
        // that is already open.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        if (popupWindow.isShowing()) {

        }

        LYHGetUserInfoResponse infoResponse;
        // Falls back to the user data stored in preferences when no user info is held in
        // AppConfig.
        if (AppConfig.userInfo == null) {
            infoResponse = MyPreference.getUserData();
        } else {
            infoResponse = AppConfig.userInfo;
        }

        LogUtils.d("bmStatus", "" + comments.get(postion).items.get(0).bmStatus);
        // The report entry reads "删除" when bit 0x2 of bmStatus is set or the comment's author is
        // the current user, and "举报" otherwise; with no user info it is always "举报".
        if (infoResponse != null && ((comments.get(postion).items.get(0).bmStatus & 0x2) != 0 || comments.get(postion).items.get(0).userID.intValue() == infoResponse.basic.userId.intValue())) {
            reportView.setText("删除");
        } else {
            reportView.setText("举报");
        }

        // The popup is shared, so its listeners are set again on each show to capture the current
        // position; each one dismisses the popup before forwarding.
        starLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                clickListener.onStar(postion, commentType);
            }
        });

        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                clickListener.onCommentClick(postion, commentType);
            }
        });

        reportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                clickListener.onReportClick(postion, commentType);
            }
        });

        copyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                clickListener.onCopyClick(postion, commentType);
            }
        });

        // Records a usage event for opening the action popup.
        FunctionUtil.setBuriedData(context, 1, 14, "评论详情点击操作", 16, "CommentDetailActivity");
    }

    /**
     * Views looked up once per inflated row and kept in the row's tag for reuse.
     */
    protected class ViewHolder {
        private FrameLayout headerLayout, bottomLayout, pageLayout;
        private ImageView iconView, actionView, likeView, commentIcon;
        private TextView nameView, timeView, commentContentView, bottomNameView, bottomCommentView, hotView, normalView, approveView, departmentView, commentNumView;
        private TextSwitcher likeNumSwitcher;
    }
}
