/*
 * Renders a list of comments as a vertical stack of inflated rows, each showing the author, an
 * optional reply target and the content as one styled line. setDatas stores the list and calls
 * notifyDataSetChanged, which clears all children and builds one row per comment through
 * createItemView. Names are wrapped by createClickableText in click spans built with textColor,
 * which readAttributes loads from styled attributes in the two constructors that take an
 * AttributeSet. Row taps and long presses are reported by index to the optional listeners.
 */
package com.zalralio.h_doctor.view.circle;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalralio.h_doctor.AppResources;
import com.zalralio.h_doctor.models.LYHSocialextCommentInfo;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import spans.ClickSpan;
import spans.SizeHolder;

public class FindTabCircleCommentListView extends LinearLayout {

    private LayoutInflater inflater;
    private List<LYHSocialextCommentInfo> comments;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * Color handed to every name span. Read from attribute index 0, defaulting to the color_333333
     * resource; it stays 0 when the single-argument constructor is used, because that constructor
     * skips readAttributes.
     */
    private int textColor;
    /**
     * Read from attribute index 1, defaulting to the color_cccccc resource.
     */
    private int placeholderColor;

    public FindTabCircleCommentListView(Context context) {
        super(context);
    }

    public FindTabCircleCommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public FindTabCircleCommentListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    /**
     * Builds the row for comments[position] as the author label, then " 回复 " and the replied user
     * when there is one, then ": " and the content. Example: an anonymous comment replying to a
     * user whose realName is A, with content hi, reads 匿名用户 回复 A: hi. With no name and no reply
     * target the text starts with ": ".
     */
    private View createItemView(final int position) {
        // The inflater is created on first use and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }
        View view = inflater.inflate(R.layout.item_findtab_circlelist_childcommentlist, null, false);
        TextView tvComment = ((TextView) view.findViewById(R.id.tv_childcomment));
        new SizeHolder(placeholderColor, placeholderColor);
        LYHSocialextCommentInfo comment = comments.get(position);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // isAnonymous equal to 1 replaces the author with the fixed anonymous label; otherwise
        // realName wins over name, and if both are empty no author is appended.
        if (comment.isAnonymous != null && comment.isAnonymous == 1) {
            stringBuilder.append(createClickableText("匿名用户"));
        } else {
            if (comment.userInfo != null) {
                if (!StringUtils.isEmpty(comment.userInfo.userBasicInfo.realName)) {
                    stringBuilder.append(createClickableText(comment.userInfo.userBasicInfo.realName));
                } else if (!StringUtils.isEmpty(comment.userInfo.userBasicInfo.name)) {
                    stringBuilder.append(createClickableText(comment.userInfo.userBasicInfo.name));
                }
            }
        }

        // A reply target counts only when its userBasicInfo is present and userId is non-zero;
        // parentCommentAnonymous equal to 1 then masks that name the same way.
        if (comment.repliedUserInfo != null && comment.repliedUserInfo.userBasicInfo != null && comment.repliedUserInfo.userBasicInfo.userId != 0) {
            if (comment.parentCommentAnonymous != null && comment.parentCommentAnonymous == 1) {
                stringBuilder.append(" 回复 ").append(createClickableText("匿名用户"));
            } else {
                if (!StringUtils.isEmpty(comment.repliedUserInfo.userBasicInfo.realName)) {
                    stringBuilder.append(" 回复 ").append(createClickableText(comment.repliedUserInfo.userBasicInfo.realName));
                } else if (!StringUtils.isEmpty(comment.repliedUserInfo.userBasicInfo.name)) {
                    stringBuilder.append(" 回复 ").append(createClickableText(comment.repliedUserInfo.userBasicInfo.name));
                }
            }
        }
        stringBuilder.append(": ");
        // Content for which StringUtils.isEmpty is true is replaced by an empty string, so the
        // line ends right after ": ".
        stringBuilder.append(StringUtils.isEmpty(comment.content) ? "" : comment.content);
        tvComment.setText(stringBuilder);
        // The listeners capture position when the row is built; a later setDatas rebuilds every
        // row, so the indexes match the new list.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                } else {
                    // Without an item listener, the tap is passed on to this whole view's own
                    // click handling.
                    performClick();
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemLongClickListener != null) {
                    itemLongClickListener.onItemLongClick(position);
                    return true;
                }
                // Returning false leaves the long press unconsumed when no listener is set.
                return false;
            }
        });
        return view;
    }


    @NonNull
    private SpannableString createClickableText(String txt) {
        SpannableString commentString = new SpannableString(txt);
        commentString.setSpan(new ClickSpan(textColor) {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, 0, commentString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return commentString;
    }


    /**
     * Reads two colors from the PraiseListView styleable by index; the finally block recycles the
     * TypedArray even if reading throws.
     */
    protected void readAttributes(AttributeSet attrs) {
        Theme theme = getContext().getTheme();
        TypedArray typedArray = theme
                .obtainStyledAttributes(attrs, AppResources.StyleableAttrs.PraiseListView, 0, 0);
        try {
            //get text colors
            textColor = typedArray.getColor(0, getResources().getColor(R.color.color_333333));
            placeholderColor = typedArray.getColor(1, getResources().getColor(R.color.color_cccccc));
        } finally {
            typedArray.recycle();
        }
    }


    public List<LYHSocialextCommentInfo> getDatas() {
        return comments;
    }

    public OnItemClickListener getOnItemClickListener() {
        return itemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return itemLongClickListener;
    }

    /**
     * Rebuilds all rows from scratch. Children are cleared first, so a null or empty list leaves
     * the view empty; each row is added at its list index with full width and wrapped height.
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        if (comments == null || comments.size() == 0) {
            return;
        }
        View itemView;
        LinearLayout.LayoutParams itemParams =  new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < comments.size(); i++) {
            itemView = createItemView(i);
            if (itemView == null) throw new NullPointerException("listview item layout is null, " +
                    "please check getView()...");
            addView(itemView, i, itemParams);
        }
    }

    /**
     * A null list is replaced by an empty one, so getDatas returns non-null after any call here,
     * and the rows are rebuilt at once.
     */
    public void setDatas(List<LYHSocialextCommentInfo> datas) {
        if (datas == null) datas = new ArrayList<>();
        this.comments = datas;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * ItemView click callback interface.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * ItemView  long click callback interface.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
