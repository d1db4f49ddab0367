/*
 * Binds item_weektop_list_bottom_three_pic, a LinearLayout root with twenty required children.
 * These are ImageViews imageview1 to imageview3 and iv_video_play1 to iv_video_play3;
 * RelativeLayouts rl_pic1 to rl_pic3; a LinearLayout ll_leftsec; TextViews for collect_time,
 * item_title, tv_comment_num, tv_price, tv_tag0 to tv_tag2 and tv_type_tip; and two plain Views,
 * view_top_divide and view_bottom_divide. inflate builds the root and passes it to bind. bind
 * looks up all twenty ids in a fixed order and constructs the binding only if none is missing;
 * otherwise it throws a NullPointerException naming the first absent id.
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

public final class WeekTopThreePicBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; bind casts rootView to this type only after all
   * twenty lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collectTime;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final ImageView imageview2;

  @NonNull
  public final ImageView imageview3;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView ivVideoPlay1;

  @NonNull
  public final ImageView ivVideoPlay2;

  @NonNull
  public final ImageView ivVideoPlay3;

  @NonNull
  public final LinearLayout llLeftsec;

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

  @NonNull
  public final TextView tvTag0;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTypeTip;

  /**
   * Typed as a plain View, so any widget class under view_bottom_divide satisfies this lookup
   * without a narrower cast.
   */
  @NonNull
  public final View viewBottomDivide;

  @NonNull
  public final View viewTopDivide;

  /**
   * Private; the only caller is bind, after all twenty lookups have succeeded, so no argument can
   * be null.
   */
  private WeekTopThreePicBinding(@NonNull LinearLayout rootView, @NonNull TextView collectTime,
      @NonNull ImageView imageview1, @NonNull ImageView imageview2, @NonNull ImageView imageview3,
      @NonNull TextView itemTitle, @NonNull ImageView ivVideoPlay1,
      @NonNull ImageView ivVideoPlay2, @NonNull ImageView ivVideoPlay3,
      @NonNull LinearLayout llLeftsec, @NonNull RelativeLayout rlPic1,
      @NonNull RelativeLayout rlPic2, @NonNull RelativeLayout rlPic3,
      @NonNull TextView tvCommentNum, @NonNull TextView tvPrice, @NonNull TextView tvTag0,
      @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvTypeTip,
      @NonNull View viewBottomDivide, @NonNull View viewTopDivide) {
    this.rootView = rootView;
    this.collectTime = collectTime;
    this.imageview1 = imageview1;
    this.imageview2 = imageview2;
    this.imageview3 = imageview3;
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
    return rootView;
  }

  @NonNull
  public static WeekTopThreePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekTopThreePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when a parent is given, so addView below is the only attach
    // step, and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_weektop_list_bottom_three_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekTopThreePicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // One labeled block covers all twenty lookups, and each break leaves id at the failed
    // resource. Example: if collect_time and imageview1 resolve but imageview2 does not, id is
    // R.id.imageview2 and the other seventeen lookups are skipped.
    missingId: {
      id = R.id.collect_time;
      // The generic lookup result is cast to the declared type on assignment. So an id that exists
      // but belongs to a different widget class fails with a ClassCastException rather than the
      // missing-view error.
      TextView collectTime = ViewBindings.findChildViewById(rootView, id);
      if (collectTime == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.imageview2;
      ImageView imageview2 = ViewBindings.findChildViewById(rootView, id);
      if (imageview2 == null) {
        break missingId;
      }

      id = R.id.imageview3;
      ImageView imageview3 = ViewBindings.findChildViewById(rootView, id);
      if (imageview3 == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_video_play1;
      ImageView ivVideoPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay1 == null) {
        break missingId;
      }

      id = R.id.iv_video_play2;
      ImageView ivVideoPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay2 == null) {
        break missingId;
      }

      id = R.id.iv_video_play3;
      ImageView ivVideoPlay3 = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay3 == null) {
        break missingId;
      }

      id = R.id.ll_leftsec;
      LinearLayout llLeftsec = ViewBindings.findChildViewById(rootView, id);
      if (llLeftsec == null) {
        break missingId;
      }

      id = R.id.rl_pic1;
      RelativeLayout rlPic1 = ViewBindings.findChildViewById(rootView, id);
      if (rlPic1 == null) {
        break missingId;
      }

      id = R.id.rl_pic2;
      RelativeLayout rlPic2 = ViewBindings.findChildViewById(rootView, id);
      if (rlPic2 == null) {
        break missingId;
      }

      id = R.id.rl_pic3;
      RelativeLayout rlPic3 = ViewBindings.findChildViewById(rootView, id);
      if (rlPic3 == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag0;
      TextView tvTag0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag0 == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_type_tip;
      TextView tvTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTip == null) {
        break missingId;
      }

      // The two View-typed lookups come last, so a missing divider is reported only once every
      // more specifically typed child has been found.
      id = R.id.view_bottom_divide;
      View viewBottomDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivide == null) {
        break missingId;
      }

      id = R.id.view_top_divide;
      View viewTopDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivide == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookup order. Swapping two of
      // the same type, such as imageview1 and imageview2, would still compile but assign the wrong
      // views to those fields.
      return new WeekTopThreePicBinding((LinearLayout) rootView, collectTime, imageview1,
          imageview2, imageview3, itemTitle, ivVideoPlay1,
          ivVideoPlay2, ivVideoPlay3, llLeftsec, rlPic1, rlPic2, rlPic3, tvCommentNum, tvPrice,
          tvTag0, tvTag1, tvTag2, tvTypeTip, viewBottomDivide, viewTopDivide);
    }
    // Turns the failing id into its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
