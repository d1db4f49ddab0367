/*
 * Wraps the inflated item_keynormal_list_bottom_three_pic layout, exposing twenty child views plus
 * its LinearLayout root as final fields. Both inflate overloads build the tree and pass it to
 * bind. bind looks up each child by id in a fixed order, stops at the first one that is absent,
 * and throws naming it; otherwise it passes all twenty views positionally to the private
 * constructor. A constructed binding therefore always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemKeynormalListBottomThreePicBinding implements ViewBinding {
    /**
     * Stored as LinearLayout because bind casts the root view to it, and getRoot returns that
     * type.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView collectTime;

    /**
     * One of three parallel ImageViews (imageView1 to imageView3). Each is found by a lowercase id
     * such as R.id.imageview1, which differs in case from the field name.
     */
    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final TextView itemTitle;

    /**
     * One of three ImageViews found by iv_video_play1 to iv_video_play3, numbered to match
     * imageView1 to imageView3 and rlPic1 to rlPic3.
     */
    @NonNull
    public final ImageView ivVideoPlay1;

    @NonNull
    public final ImageView ivVideoPlay2;

    @NonNull
    public final ImageView ivVideoPlay3;

    @NonNull
    public final LinearLayout llLeftsec;

    /**
     * One of three RelativeLayouts found by rl_pic1 to rl_pic3. Like the other numbered trios,
     * each is required, so all three must exist in the layout.
     */
    @NonNull
    public final RelativeLayout rlPic1;

    @NonNull
    public final RelativeLayout rlPic2;

    @NonNull
    public final RelativeLayout rlPic3;

    @NonNull
    public final TextView tvCommentNum;

    @NonNull
    public final TextView tvPrice;

    /**
     * One of three TextViews numbered from 0 (tvTag0 to tvTag2), unlike the picture trios, which
     * are numbered from 1.
     */
    @NonNull
    public final TextView tvTag0;

    @NonNull
    public final TextView tvTag1;

    @NonNull
    public final TextView tvTag2;

    @NonNull
    public final TextView tvTypeTip;

    /**
     * Both divider fields are plain View, so bind accepts any widget type under their ids.
     */
    @NonNull
    public final View viewBottomDivide;

    @NonNull
    public final View viewTopDivide;

    /**
     * Parameters are positional and many share a type, such as eight TextViews and six ImageViews.
     * Swapping two of the same type in the call at the end of bind would still compile but would
     * put views in the wrong fields.
     */
    private ItemKeynormalListBottomThreePicBinding(@NonNull LinearLayout root,
                                                   @NonNull TextView collectTime,
                                                   @NonNull ImageView imageView1,
                                                   @NonNull ImageView imageView2,
                                                   @NonNull ImageView imageView3,
                                                   @NonNull TextView itemTitle,
                                                   @NonNull ImageView ivVideoPlay1,
                                                   @NonNull ImageView ivVideoPlay2,
                                                   @NonNull ImageView ivVideoPlay3,
                                                   @NonNull LinearLayout llLeftsec,
                                                   @NonNull RelativeLayout rlPic1,
                                                   @NonNull RelativeLayout rlPic2,
                                                   @NonNull RelativeLayout rlPic3,
                                                   @NonNull TextView tvCommentNum,
                                                   @NonNull TextView tvPrice,
                                                   @NonNull TextView tvTag0,
                                                   @NonNull TextView tvTag1,
                                                   @NonNull TextView tvTag2,
                                                   @NonNull TextView tvTypeTip,
                                                   @NonNull View viewBottomDivide,
                                                   @NonNull View viewTopDivide) {
        this.root = root;
        this.collectTime = collectTime;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.itemTitle = itemTitle;
        this.ivVideoPlay1 = ivVideoPlay1;
        this.ivVideoPlay2 = ivVideoPlay2;
        this.ivVideoPlay3 = ivVideoPlay3;
        this.llLeftsec = llLeftsec;
        this.rlPic1 = rlPic1;
        this.rlPic2 = rlPic2;
        this.rlPic3 = rlPic3;
        this.tvCommentNum = tvCommentNum;
        this.tvPrice = tvPrice;
        this.tvTag0 = tvTag0;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.tvTypeTip = tvTypeTip;
        this.viewBottomDivide = viewBottomDivide;
        this.viewTopDivide = viewTopDivide;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemKeynormalListBottomThreePicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemKeynormalListBottomThreePicBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true, addView needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_keynormal_list_bottom_three_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemKeynormalListBottomThreePicBinding bind(@NonNull View rootView) {
        // Every lookup first stores its id here, so after a break it identifies the child that was
        // missing.
        int id;
        // There are twenty lookups, each ending the block on null. For example, if tv_price is
        // absent, every view before it in this order is found, id is R.id.tv_price, and the tag,
        // tip and divider views are never searched.
        missingId: {
            id = R.id.collect_time;
            TextView collectTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (collectTime == null) {
                break missingId;
            }

            // The id is spelled imageview1, all lowercase, while the field is imageView1, so the
            // two names do not match exactly.
            id = R.id.imageview1;
            ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.imageview2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageview3;
            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.iv_video_play1;
            ImageView ivVideoPlay1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPlay1 == null) {
                break missingId;
            }

            id = R.id.iv_video_play2;
            ImageView ivVideoPlay2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPlay2 == null) {
                break missingId;
            }

            id = R.id.iv_video_play3;
            ImageView ivVideoPlay3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPlay3 == null) {
                break missingId;
            }

            id = R.id.ll_leftsec;
            LinearLayout llLeftsec = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLeftsec == null) {
                break missingId;
            }

            id = R.id.rl_pic1;
            RelativeLayout rlPic1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlPic1 == null) {
                break missingId;
            }

            id = R.id.rl_pic2;
            RelativeLayout rlPic2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlPic2 == null) {
                break missingId;
            }

            id = R.id.rl_pic3;
            RelativeLayout rlPic3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlPic3 == null) {
                break missingId;
            }

            // From here to the end, the lookups cover the count, price, tag and tip text and the
            // two dividers, still in the same order as the constructor parameters.
            id = R.id.tv_comment_num;
            TextView tvCommentNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCommentNum == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_tag0;
            TextView tvTag0 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTag0 == null) {
                break missingId;
            }

            id = R.id.tv_tag1;
            TextView tvTag1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTag1 == null) {
                break missingId;
            }

            id = R.id.tv_tag2;
            TextView tvTag2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTag2 == null) {
                break missingId;
            }

            id = R.id.tv_type_tip;
            TextView tvTypeTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTypeTip == null) {
                break missingId;
            }

            id = R.id.view_bottom_divide;
            // No cast, so only the presence of view_bottom_divide is checked, not its type.
            View viewBottomDivide = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomDivide == null) {
                break missingId;
            }

            id = R.id.view_top_divide;
            View viewTopDivide = ViewBindings.findChildViewById(rootView, id);
            if (viewTopDivide == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. The root cast requires a
            // LinearLayout.
            return new ItemKeynormalListBottomThreePicBinding((LinearLayout) rootView, collectTime,
                    imageView1, imageView2, imageView3, itemTitle, ivVideoPlay1, ivVideoPlay2,
                    ivVideoPlay3, llLeftsec, rlPic1, rlPic2, rlPic3, tvCommentNum, tvPrice, tvTag0,
                    tvTag1, tvTag2, tvTypeTip, viewBottomDivide, viewTopDivide);
        }
        // Reached only through a break, so id is the first of the twenty that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
