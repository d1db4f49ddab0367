/*
 * Renders comments in a ListView where each LYHCommentInfo holds a list of items: the first item
 * is the comment shown, and a second item, if present, is appended in colour as a quoted reply.
 * Row views are inflated once and reused through a ViewHolder stored as the view's tag, and
 * bindComment resets the per-row state on each bind. commentType is fixed when the adapter is
 * built and picks the icon and name styling for every row.
 */
package com.zalralio.h_doctor.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHCommentInfo;
import com.zalralio.h_doctor.models.LYHCommentItem;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.view.GlideRoundTransform;
import com.zalralio.h_doctor.view.animateLike.SmallBang;

import java.text.SimpleDateFormat;
import java.util.List;

public class NewsHotCommentAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    private List<LYHCommentInfo> comments;
    /**
     * Set only in the constructor, so all rows take the same branch in bindComment's switch.
     */
    private int commentType;
    private SmallBang smallBang;

    public NewsHotCommentAdapter(Context context, List<LYHCommentInfo> comments, int commentType) {
        this.context = context;
        this.comments = comments;
        this.commentType = commentType;
        inflater = LayoutInflater.from(context);

        // The cast needs the context to be an Activity; any other Context throws
        // ClassCastException here.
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
        // Row ids are positions, so they do not stay with a comment when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A row is inflated and its views looked up only when ListView has no view to recycle;
        // otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.new_comment_item, null);
            holder = new ViewHolder();
            holder.expertHeader = (FrameLayout) convertView.findViewById(R.id.fl_expert_header);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.im_icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.actionImage = (ImageView) convertView.findViewById(R.id.im_action);
            holder.likeNumSwitcher = (TextSwitcher) convertView.findViewById(R.id.tw_like_num);
            holder.likeImage = (ImageView) convertView.findViewById(R.id.im_like);
            holder.commentText = (TextView) convertView.findViewById(R.id.tv_comment);
            holder.bottomContainer = (FrameLayout) convertView.findViewById(R.id.fl_bottom);
            holder.bottomNameText = (TextView) convertView.findViewById(R.id.tv_bottom_name);
            holder.bottomCommentText = (TextView) convertView.findViewById(R.id.tv_bottom_comment);
            holder.hotText = (TextView) convertView.findViewById(R.id.vs_hot);
            holder.normalText = (TextView) convertView.findViewById(R.id.vs_normal);
            holder.approveText = (TextView) convertView.findViewById(R.id.tv_approve);
            holder.departmentText = (TextView) convertView.findViewById(R.id.tv_department);
            holder.pageContainer = (FrameLayout) convertView.findViewById(R.id.fl_page);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each entry's items list must hold at least one item, since bindComment reads item 0
        // unconditionally.
        bindComment(comments.get(position).items, holder, position);
        return convertView;
    }


    /**
     * Binds item 0 as the main comment and, when there are two or more items, item 1 as the quoted
     * reply; items after the second are not shown.
     */
    private void bindComment(final List<LYHCommentItem> items, ViewHolder holder, final int position) {

        if (StringUtils.isEmpty(items.get(0).name)) {
            holder.nameText.setText("");
        } else {
            holder.nameText.setText("" + items.get(0).name);
        }
        // A positive upCount shows the number, e.g. 3 gives "3"; zero or less shows the like label
        // instead.
        if (items.get(0).upCount > 0) {
            holder.likeNumSwitcher.setCurrentText(items.get(0).upCount + "");
        } else {
            holder.likeNumSwitcher.setCurrentText("赞");
        }
        // commentTime is in seconds, held as a long, so 1500000000 s becomes 1500000000000 ms
        // without int overflow.
        holder.timeText.setText(DateUtils.getTime(items.get(0).commentTime * 1000, new SimpleDateFormat("yyyy-MM-dd HH:mm")));

        switch (commentType) {
            // Types 1 and 2 are handled alike; the local icon is set first so it shows while Glide
            // loads, and the same drawable is the error fallback. A type outside 1 to 3 leaves the
            // icon as the recycled row had it.
            case 1:
                holder.iconImage.setImageResource(R.drawable.comment_icon_hot);
                Glide.with(context)
                        .load(comments.get(position).items.get(0).portraitUrlPre)
                        .transform(new GlideRoundTransform(context, 40))
                        .error(R.drawable.comment_icon_hot)
                        .into(holder.iconImage);
                break;

            case 2:
                holder.iconImage.setImageResource(R.drawable.comment_icon_hot);
                Glide.with(context)
                        .load(comments.get(position).items.get(0).portraitUrlPre)
                        .transform(new GlideRoundTransform(context, 40))
                        .error(R.drawable.comment_icon_hot)
                        .into(holder.iconImage);
                break;

            case 3:
                // The yellow name colour is not set back anywhere; since commentType is the same
                // for every row, every name in a type-3 list is yellow.
                holder.nameText.setTextColor(context.getResources().getColor(R.color.yellow));
                holder.iconImage.setImageResource(R.drawable.comment_icon_expert);
                Glide.with(context)
                        .load(comments.get(position).items.get(0).portraitUrlPre)
                        .transform(new GlideRoundTransform(context, 40))
                        .error(R.drawable.comment_icon_expert)
                        .into(holder.iconImage);

                break;
        }

        if (items.get(0) != null && items.get(0).company != null) {
            // A missing company or department name clears the label so a recycled row shows no
            // earlier department.
            String department = items.get(0).company.deptName == null ? "" : items.get(0).company.deptName;
            holder.departmentText.setText(department);
        } else {
            holder.departmentText.setText("");
        }

        if (items.size() > 1) {
            // Built as content, "//@", name, "：", reply; e.g. content "ok", name "ab", reply "yes"
            // gives "ok//@ab：yes", where the blue span runs from 4 to 8 over "@ab：" and the grey
            // span from 8 to 11 over "yes", leaving "//" in the default colour.
            String content = items.get(0).content + "//@" + items.get(1).name + "：" + items.get(1).content;
            SpannableString spannableString = new SpannableString(content);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(0xff3B97F3);
            // The first +2 skips the two slashes to start at "@", and the second +2 covers "@" and
            // the full-width colon; item 0's content and item 1's name must be non-null since
            // their lengths are read.
            spannableString.setSpan(colorSpan1, items.get(0).content.length() + 2, items.get(0).content.length() + 2 + items.get(1).name.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(0xff999999);
            spannableString.setSpan(colorSpan2, items.get(0).content.length() + 2 + items.get(1).name.length() + 2, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.commentText.setText(spannableString);
        } else {
            holder.commentText.setText("" + items.get(0).content);
        }

        // Level 2 on the first item shows the approve label; it is hidden otherwise so recycled
        // rows do not keep it.
        if (2 == items.get(0).level) {
            holder.approveText.setVisibility(View.VISIBLE);
        } else {
            holder.approveText.setVisibility(View.GONE);
        }


        // Every bind resets the like icon to its unliked background and hides the action image, so
        // no state from a recycled row remains.
        holder.likeImage.setBackgroundResource(R.drawable.ic_unlik_bg);
        holder.actionImage.setVisibility(View.GONE);


    }

    class CommentTextHolder {
        TextView textView;
        FrameLayout frameLayout;
    }

    /**
     * Holds one row's looked-up views; getView stores it in the row's tag and reads it back on
     * reuse.
     */
    protected class ViewHolder {
        private FrameLayout expertHeader;
        private ImageView iconImage;
        private TextView nameText;
        private TextView timeText;
        private ImageView actionImage;
        private TextSwitcher likeNumSwitcher;
        private ImageView likeImage;
        private TextView commentText;
        private FrameLayout bottomContainer;
        private FrameLayout pageContainer;
        private TextView bottomNameText;
        private TextView bottomCommentText;
        private TextView hotText;
        private TextView normalText;
        private TextView approveText;
        private TextView departmentText;
    }
}
