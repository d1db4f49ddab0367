/*
 * Lists comments, each row built from one LYHCommentInfo whose first item is the comment itself
 * and whose optional second item is a quoted reply. The like button updates the item in memory,
 * rebinds the list and then reports the like to the server through getUserIdeaHead and
 * postUserIdea. One popup menu is built in the constructor and shared by all rows. Each showPop
 * call moves it next to the tapped row and rebinds its four entries to that row's position,
 * passing the choice to a PopItemListener. Every action first checks AppConfig.versionCode == 1
 * and otherwise sends the user to login.
 */
package com.zalralio.h_doctor.adapter;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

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

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.models.LYHCommentInfo;
import com.zalralio.h_doctor.models.LYHCommentItem;
import com.zalralio.h_doctor.models.LYHRequestHead;
import com.zalralio.h_doctor.models.LYHUserIdeaRequest;
import com.zalralio.h_doctor.models.LYHUserIdeaResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.LYHDialog;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.animateLike.SmallBang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class CommentAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private PopItemListener listener;
    private List<LYHCommentInfo> comments;
    /**
     * One popup for the whole list; its views are looked up once in initPopup and its click
     * handlers are replaced on every showPop.
     */
    private PopupWindow popupWindow;
    private TextView commentText;
    private LinearLayout commentLayout;
    private LinearLayout starLayout;
    private TextView speechText;
    private ImageView dislikeLine;
    /**
     * Display mode passed in by the caller: it picks the avatar placeholder in bindComment and is
     * handed back with every popup callback.
     */
    private int type;
    private TextView reportText;
    private LinearLayout reportLayout;
    private TextView copyText;
    private LinearLayout copyLayout;
    private SmallBang smallBang;


    /**
     * The document id is taken from the first comment in the list, so comments must not be empty
     * when this is called; the like path passes actionType 1 with reportId 0.
     */
    public void getUserIdeaHead(int comment, int actionType, int reportId) {
        LYHRequestHead head = AppNavigator.getHead(context);
        LYHUserIdeaRequest lyhUserIdeaRequest = new LYHUserIdeaRequest();
        lyhUserIdeaRequest.head = head;
        /*
         * 1点赞
         * */
        lyhUserIdeaRequest.actionType = actionType;
        lyhUserIdeaRequest.commentId = comment;
        lyhUserIdeaRequest.reportId = reportId;
        lyhUserIdeaRequest.docId = comments.get(0).items.get(0).docId;
        postUserIdea(lyhUserIdeaRequest);

    }

    private void postUserIdea(LYHUserIdeaRequest lyhUserIdeaRequest) {
        HttpsRequestUtils.postJson(lyhUserIdeaRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String contentAsString, JSONObject contentAsJSONObject) {
                // Only status 0 is parsed; any other status is dropped without feedback.
                if (0 == status) {
                    GsonParser<LYHUserIdeaResponse> parser = new GsonParser<>(LYHUserIdeaResponse.class);
                    LYHUserIdeaResponse response = parser.parse(contentAsJSONObject.toString());
                    if (response != null && response.responseStatus.ack == 0) {

                    } else if (response != null && 1 == response.responseStatus.ack && 12 == response.responseStatus.errorcode) {
                        // An ack of 1 with errorcode 12 posts a SilenceLoginEvent on the EventBus
                        // for a subscriber elsewhere to handle.
                        SilenceLoginEvent e = new SilenceLoginEvent();
                        EventBus.getDefault().post(e);
                    } else if (response != null && 1 == response.responseStatus.ack) {
                        // Any other ack of 1 shows the server's error message; an ack of 0 needs
                        // no action because the like was already shown locally.
                        Toast.makeText(context.getApplicationContext(), response.responseStatus.errormessage + "", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    public CommentAdapter(Context context, List<LYHCommentInfo> data, int type, PopItemListener listener) {
        this.context = context;
        this.listener = listener;
        this.comments = data;
        this.type = type;
        inflater = LayoutInflater.from(context);
        initPopup();
        // Both constructors cast context to Activity for SmallBang, so the adapter can only be
        // built from an Activity.
        smallBang = SmallBang.attach2Window((Activity) context);
    }

    public CommentAdapter(Context context, List<LYHCommentInfo> data, int type) {
        this.context = context;

        // This constructor also requires the Activity itself to implement PopItemListener, or the
        // cast fails.
        listener = (PopItemListener) context;
        this.comments = data;
        this.type = type;
        inflater = LayoutInflater.from(context);
        initPopup();
        smallBang = SmallBang.attach2Window((Activity) context);

    }

    /**
     * Keeps the row position captured at bind time so the popup reports the right comment.
     */
    public class PopClickListener implements View.OnClickListener {
        int position;

        public PopClickListener(int position) {
            this.position = position;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (AppConfig.versionCode == 1) {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                // Opens the popup at the action icon's screen position, 20dp to the right.
                showPop(v, x + DisplayUtils.dpToPx(20), y, position);
            } else {
                AppNavigator.goLogin(context, 0, null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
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
        TextView title;
        FrameLayout container;
    }

    protected class CommentViewHolder {
        private FrameLayout pageLayout;
        private ImageView iconView;
        private TextView nameText;
        private TextView timeText;
        private TextView departmentText;
        private ImageView actionIcon;
        private ImageView likeIcon;
        private TextSwitcher likeCountSwitcher;
        private TextView approveText;
        private TextView contentText;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CommentViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.new_comment_item, null);
            holder = new CommentViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.im_icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.actionIcon = (ImageView) convertView.findViewById(R.id.im_action);
            holder.likeCountSwitcher = (TextSwitcher) convertView.findViewById(R.id.tw_like_num);
            holder.likeIcon = (ImageView) convertView.findViewById(R.id.im_like);
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_comment);
            holder.approveText = (TextView) convertView.findViewById(R.id.tv_approve);
            holder.departmentText = (TextView) convertView.findViewById(R.id.tv_department);
            holder.pageLayout = (FrameLayout) convertView.findViewById(R.id.fl_page);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        // Reattached on every bind because convertView is recycled; the closure captures this
        // call's position. It opens the author's profile using the first item's userID as
        // doctorId.
        holder.pageLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (AppConfig.versionCode == 1) {
                    Intent i = new Intent(context, PersonalInfoActivity.class);
                    i.putExtra("doctorId", comments.get(position).items.get(0).userID.intValue());
                    context.startActivity(i);
                } else {
                    AppNavigator.goLogin(context, 0, null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        bindComment(comments.get(position).items, holder, position);

        return convertView;
    }

    private void bindComment(final List<LYHCommentItem> items, final CommentViewHolder holder, int position) {
        if (StringUtils.isEmpty(items.get(0).name)) {
            holder.nameText.setText("");
        } else {
            holder.nameText.setText("" + items.get(0).name);
        }
        // A zero count shows the text "赞" instead of the number.
        if (items.get(0).upCount > 0) {
            holder.likeCountSwitcher.setCurrentText(items.get(0).upCount + "");
        } else {
            holder.likeCountSwitcher.setCurrentText("赞");
        }
        // commentTime is in seconds and is multiplied by 1000 to get milliseconds before
        // formatting.
        holder.timeText.setText(DateUtils.getTime(items.get(0).commentTime * 1000l, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        // Types 1 and 2 use the hot icon as the avatar placeholder; type 3 also turns the name
        // yellow and uses the expert icon. Any other type leaves the avatar as it was.
        switch (type) {
            case 2:
                holder.iconView.setImageResource(R.drawable.comment_icon_hot);
                GlideImageUtils.loadRoundCornerCenterCropPic(context, comments.get(position).items.get(0).portraitUrlPre, 40, holder.iconView, R.drawable.comment_icon_hot, null);
                break;
            case 3:
                holder.nameText.setTextColor(context.getResources().getColor(R.color.yellow));
                holder.iconView.setImageResource(R.drawable.comment_icon_expert);
                GlideImageUtils.loadRoundCornerCenterCropPic(context, comments.get(position).items.get(0).portraitUrlPre, 40, holder.iconView, R.drawable.comment_icon_expert, null);
                break;
            case 1:
                holder.iconView.setImageResource(R.drawable.comment_icon_hot);
                GlideImageUtils.loadRoundCornerCenterCropPic(context, comments.get(position).items.get(0).portraitUrlPre, 40, holder.iconView, R.drawable.comment_icon_hot, null);
                break;
        }
        if (items.get(0) == null || items.get(0).company == null) {
            holder.departmentText.setText("");
        } else {
            holder.departmentText.setText(items.get(0).company.deptName == null ? "" : items.get(0).company.deptName);

        }
        // A second item means a quoted reply, shown as "content//@name：reply". Example: content
        // "Hi" and name "abc" give a blue span from index 4 to 9 covering "@abc：", and grey from 9
        // to the end for the quoted text.
        if (items.size() > 1) {
            String content = items.get(0).content + "//@" + items.get(1).name + "：" + items.get(1).content;
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new ForegroundColorSpan(0xff3b97f3),
                    items.get(0).content.length() + "//".length(), items.get(0).content.length() + "//@".length() + items.get(1).name.length() + "：".length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(0xff999999),
                    items.get(0).content.length() + "//@".length() + items.get(1).name.length() + "：".length(), content.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.contentText.setText(spannableString);
        } else {
            holder.contentText.setText(items.get(0).content + "");
        }
        if (2 == items.get(0).level) {
            holder.approveText.setVisibility(View.VISIBLE);
        } else {
            holder.approveText.setVisibility(View.GONE);
        }
        // Values 4 and 6 mark a comment as already liked; 6 also carries bit 2, which showPop
        // reads.
        if (items.get(0).bmStatus == 4 || items.get(0).bmStatus == 6) {
            holder.likeIcon.setBackgroundResource(R.drawable.ic_like_comment);
            holder.likeIcon.setEnabled(false);
        } else {
            holder.likeIcon.setBackgroundResource(R.drawable.ic_unlike_comment);
            holder.likeIcon.setEnabled(true);
        }

        holder.actionIcon.setOnClickListener(new PopClickListener(position));

        holder.likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (AppConfig.versionCode == 1) {
                    //点赞
                    AppNavigator.setBuriedData(context, 4, 17, "评论详情谁赞了谁", 17, "CommentDetailActivity");
                    LogUtils.d("beans", items.get(0).bmStatus + "");
                    // Only exactly 4 is caught here; a value of 6 is kept from this point by the
                    // disabled icon.
                    if (items.get(0).bmStatus == 4) {
                        LYHDialog.showBottomToast("您已经赞过该篇文章啦");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    smallBang.bang(holder.likeIcon);
                    //点赞
                    items.get(0).bmStatus += 4;
                    items.get(0).upCount = items.get(0).upCount + 1;
                    // The list is rebound before the request is sent; postUserIdea never changes
                    // these counts, so they stay raised whatever the server answers.
                    notifyDataSetChanged();
                    getUserIdeaHead(items.get(0).commentId, 1, 0);
                    holder.likeCountSwitcher.setText(items.get(0).upCount + "");
                } else {
                    AppNavigator.goLogin(context, 0, null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initPopup() {
        //绑定布局
        View view = inflater.inflate(R.layout.list_item_pop, null);
        //设置popwindow
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable lets the popup close when the user touches outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.PopMenuAnimation);
        starLayout = (LinearLayout) view.findViewById(R.id.ll_pop_star);
        speechText = (TextView) view.findViewById(R.id.tv_pop_speech);
        dislikeLine = (ImageView) view.findViewById(R.id.pop_dislike_line);
        commentLayout = (LinearLayout) view.findViewById(R.id.ll_pop_comment);
        commentText = (TextView) view.findViewById(R.id.tv_pop_comment);

        reportLayout = (LinearLayout) view.findViewById(R.id.ll_pop_report);
        reportText = (TextView) view.findViewById(R.id.tv_pop_report);

        copyLayout = (LinearLayout) view.findViewById(R.id.ll_pop_copy);
        copyText = (TextView) view.findViewById(R.id.tv_pop_copy);
    }

    public void setPopItemClickListener(PopItemListener listener) {
        this.listener = listener;
    }

    public void showPop(View v, int x, int y, final int position) {
        if (AppConfig.versionCode == 1) {
            // The popup is shown first; focusable and outside-touch are then set, and update()
            // makes them take effect on the open window.
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, y);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.update();
            popupWindow.isShowing();
            User user = PreferenceStore.getUserData();
            LogUtils.d("bmStatus", comments.get(position).items.get(0).bmStatus + "");
            // The menu offers delete rather than report when a user is logged in and either bit 2
            // of bmStatus is set or the comment's author is that user.
            if (user != null && ((comments.get(position).items.get(0).bmStatus & 2) != 0 || comments.get(position).items.get(0).userID.intValue() == user.getUserId())) {
                reportText.setText("删除");
            } else {
                reportText.setText("举报");
            }
            // Each handler closes the popup before calling back, passing the captured position and
            // this adapter's type.
            starLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    popupWindow.dismiss();
                    listener.onStar(position, type);

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    popupWindow.dismiss();
                    listener.onCommentClick(position, type);

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            reportLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    popupWindow.dismiss();
                    listener.onReportClick(position, type);

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            copyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    popupWindow.dismiss();
                    listener.onCopyClick(position, type);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            AppNavigator.setBuriedData(context, 1, 14, "评论详情点击操作", 16, "CommentDetailActivity");

        } else {
            AppNavigator.goLogin(context, 0, null);
        }
    }

    /**
     * The implementer receives the row position and the adapter type for each of the four popup
     * entries.
     */
    public interface PopItemListener {
        void onCommentClick(int position, int type);

        void onReportClick(int position, int type);

        void onCopyClick(int position, int type);

        void onStar(int position, int type);
    }
}
