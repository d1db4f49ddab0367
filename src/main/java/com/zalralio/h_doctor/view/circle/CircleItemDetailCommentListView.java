/*
 * Shows a list of comment records as child rows of this LinearLayout. setDatas stores the list and
 * calls notifyDataSetChanged, which removes every child and builds one row per item through
 * createItemView. A row whose user has platformType 1 shows portrait, name, time and a body with
 * an optional reply prefix; its names open PersonalInfoActivity through openPersonalInfo. Any
 * other platformType shows only the comment text. Row clicks and long clicks are passed on by
 * position to the two listeners, only for platformType 1 rows and only when the row's SizeHolder
 * allows it.
 */
package com.zalralio.h_doctor.view.circle;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalralio.h_doctor.AppResources.StyleableAttrs;
import com.zalralio.h_doctor.models.LYHSocialextCommentInfo;
import com.zalralio.h_doctor.models.LYHUserBasicInfo;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.view.CircleImageIconView;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import spans.ClickSpan;
import spans.SizeHolder;

public class CircleItemDetailCommentListView extends LinearLayout {
    private List<LYHSocialextCommentInfo> datas;
    private LayoutInflater inflater;
    private ItemClickListener onItemClickListener;
    private ItemLongClickListener onItemLongClickListener;

    /**
     * Colour of the clickable reply names built in buildNameSpan; readAttributes sets it from
     * attribute index 0, with the color_b3b3c1 resource as default.
     */
    private int primaryTextColor;//#b3b3c1
    /**
     * Passed twice to each row's SizeHolder; readAttributes sets it from attribute index 1, with
     * the color_cccccc resource as default.
     */
    private int secondaryTextColor;//#cccccc

    public CircleItemDetailCommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    public CircleItemDetailCommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    /**
     * This constructor does not call readAttributes, so both colour fields keep the int default of
     * 0.
     */
    public CircleItemDetailCommentListView(Context context) {
        super(context);
    }

    /**
     * Builds the row for datas[position]; the click listeners capture position and report it back
     * unchanged. datas, the item's userInfo and its platformType must be non-null.
     */
    private View createItemView(final int position) {
        // The inflater is created on first use and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }
        final LYHSocialextCommentInfo commentInfo = datas.get(position);
        View view;
        // One SizeHolder per row, shared by that row's click and long-click listeners, which check
        // isPassToTv before passing the event on.
        final SizeHolder sizeHolder = new SizeHolder(secondaryTextColor, secondaryTextColor);
        if (commentInfo.userInfo.platformType.intValue() == 1) {
            // Inflated with no parent; notifyDataSetChanged supplies the layout params when it
            // adds the row.
            view = inflater.inflate(R.layout.item_circleitemdetail_childcommentlist, null, false);
            CircleImageIconView ivPortrait = (CircleImageIconView) view.findViewById(R.id.iv_portrait);
            TextView tvCommenter = (TextView) view.findViewById(R.id.tv_commenter);
            TextView tvCommentTime = (TextView) view.findViewById(R.id.tv_comment_time);
            TextView tvComment = (TextView) view.findViewById(R.id.tv_comment);
            // isAnonymous equal to 1 shows a fixed portrait and the anonymous label and attaches
            // no profile click listeners; null or any other value shows the real user.
            if (commentInfo.isAnonymous != null && commentInfo.isAnonymous.intValue() == 1) {
                GlideImageUtils.loadPicResNormal(getContext(), R.drawable.iv_portrait_nickname, ivPortrait, 0);
                tvCommenter.setText("匿名用户");
            } else {
                GlideImageUtils.loadPicUrlNormalWithDefaultBg(getContext(), commentInfo.userInfo.userBasicInfo.headPortraitUrl, ivPortrait, R.drawable.iv_expert_defalut);
                ivPortrait.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (commentInfo.isAnonymous != null && commentInfo.isAnonymous.intValue() == 1) {
                            return;
                        }
                        openPersonalInfo(commentInfo.userInfo.userBasicInfo.userId.intValue());
                    }
                });
                // Display name falls back from realName to name, and to an empty string when both
                // are empty.
                if (!StringUtils.isEmpty(commentInfo.userInfo.userBasicInfo.realName)) {
                    tvCommenter.setText(commentInfo.userInfo.userBasicInfo.realName);
                } else if (!StringUtils.isEmpty(commentInfo.userInfo.userBasicInfo.name)) {
                    tvCommenter.setText(commentInfo.userInfo.userBasicInfo.name);
                } else {
                    tvCommenter.setText("");
                }
                tvCommenter.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (commentInfo.isAnonymous != null && commentInfo.isAnonymous.intValue() == 1) {
                            return;
                        }
                        openPersonalInfo(commentInfo.userInfo.userBasicInfo.userId.intValue());
                    }
                });
            }
            // commentTime is read as seconds and scaled to milliseconds, e.g. 1700000000 becomes
            // 1700000000000; the 1000L makes the product a long, so it cannot overflow int.
            tvCommentTime.setText(DateUtil.translateDateType3(commentInfo.commentTime * 1000L));
            SpannableStringBuilder replyStrBuilder = new SpannableStringBuilder();
            // A prefix is added only when the replied user exists with a non-zero userId, which
            // must be non-null. parentCommentAnonymous equal to 1 gives a non-clickable anonymous
            // label; otherwise realName, then name, gives a clickable one. If both names are
            // empty, no prefix is added.
            if (commentInfo.repliedUserInfo != null && commentInfo.repliedUserInfo.userBasicInfo != null && commentInfo.repliedUserInfo.userBasicInfo.userId.intValue() != 0) {
                if (commentInfo.parentCommentAnonymous != null && commentInfo.parentCommentAnonymous.intValue() == 1) {
                    replyStrBuilder.append("回复 ");
                    replyStrBuilder.append(buildNameSpan("匿名用户:", null, false));
                } else if (!StringUtils.isEmpty(commentInfo.repliedUserInfo.userBasicInfo.realName)) {
                    replyStrBuilder.append("回复 ");
                    replyStrBuilder.append(buildNameSpan(commentInfo.repliedUserInfo.userBasicInfo.realName + ": ", commentInfo.repliedUserInfo.userBasicInfo, true));
                } else if (!StringUtils.isEmpty(commentInfo.repliedUserInfo.userBasicInfo.name)) {
                    replyStrBuilder.append("回复 ");
                    replyStrBuilder.append(buildNameSpan(commentInfo.repliedUserInfo.userBasicInfo.name + ": ", commentInfo.repliedUserInfo.userBasicInfo, true));
                }
            }
            // The content always follows the optional prefix, e.g. "回复 " + "Name: " + content.
            replyStrBuilder.append(commentInfo.content);
            tvComment.setText(replyStrBuilder);

        } else {
            view = inflater.inflate(R.layout.item_circleitemdetail_childcommentlist_editor, null, false);
            TextView tvComment = (TextView) view.findViewById(R.id.tv_comment);
            tvComment.setText(commentInfo.content);

        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on rows other than platformType 1 are ignored.
                if (commentInfo.userInfo.platformType.intValue() != 1) {
                    return;
                }
                if (sizeHolder.isPassToTv()) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            }
        });
        view.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long click unconsumed; once isPassToTv passes, it
                // returns true even when no listener is set.
                if (commentInfo.userInfo.platformType.intValue() != 1) {
                    return false;
                }
                if (sizeHolder.isPassToTv()) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(position);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        return view;
    }

    private void openPersonalInfo(int userId) {
        Intent intent = new Intent(this.getContext(), PersonalInfoActivity.class);
        // The user id travels under the "doctorId" extra key.
        intent.putExtra("doctorId", userId);
        this.getContext().startActivity(intent);
    }

    @NonNull
    private SpannableString buildNameSpan(String name, final LYHUserBasicInfo commenterUserBasicInfo, final boolean clickable) {
        SpannableString nameSpan = new SpannableString(name);
        nameSpan.setSpan(new ClickSpan(primaryTextColor) {
            @Override
            public void onClick(View widget) {
                if (clickable) {
                    if (commenterUserBasicInfo != null && commenterUserBasicInfo.userId != null) {
                        openPersonalInfo(commenterUserBasicInfo.userId.intValue());
                    }
                }
            }
        }, 0, nameSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return nameSpan;
    }

    protected void readAttributes(AttributeSet attrs) {
        Resources.Theme theme = getContext().getTheme();
        // Reads two colours by index from the PraiseListView styleable; the finally block recycles
        // the TypedArray even if getColor throws.
        TypedArray a = theme.obtainStyledAttributes(attrs, StyleableAttrs.PraiseListView, 0, 0);

        try {
            primaryTextColor = a.getColor(0, getResources().getColor(R.color.color_b3b3c1));
            secondaryTextColor = a.getColor(1, getResources().getColor(R.color.color_cccccc));
        } finally {
            a.recycle();
        }

    }

    public List<LYHSocialextCommentInfo> getDatas() {
        return datas;
    }

    public ItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public ItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void notifyDataSetChanged() {
        // Every row is rebuilt from scratch. A null or empty list leaves the layout empty.
        this.removeAllViews();
        if (datas == null || datas.size() == 0) {
            return;
        }
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < datas.size(); i++) {
            View view = createItemView(i);
            if (view == null) {
                throw new NullPointerException("listview item layout is null, please check getView()...");
            }
            // Row i goes to child index i, matching the position its listeners report, with full
            // width and content height.
            this.addView(view, i, params);
        }
    }

    public void setDatas(List<LYHSocialextCommentInfo> datas) {
        // A null list becomes a new empty list, so getDatas is non-null after this call. The list
        // is stored by reference; later changes to it appear only after notifyDataSetChanged runs
        // again.
        if (datas == null) {
            datas = new ArrayList<>();
        }
        this.datas = datas;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }


    public interface ItemClickListener {
        public void onItemClick(int position);
    }

    public interface ItemLongClickListener {
        public void onItemLongClick(int position);
    }

}
