/*
 * Binds the item_weektop_list_bottom_big_pic layout, a LinearLayout root holding sixteen required
 * views: text fields, images, container layouts and two plain View dividers. Both inflate
 * overloads build the tree and pass its root to bind. bind searches for the children one at a time
 * in a fixed order and reaches the constructor only when all sixteen exist. If any is absent, the
 * first one in that order is named in a NullPointerException and no binding is returned. Every
 * field is final and typed by the class bind expects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class WeekTopBottomBigPicItemBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; all sixteen public fields are views found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collectTime;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView ivVideoPlay;

  /**
   * Declared as ConstraintLayout, so the layout must use that class for ll_leftsec or bind fails
   * at its lookup with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llLeftsec;

  @NonNull
  public final RelativeLayout rlPic;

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

  @NonNull
  public final TextView tvTypeTipVideo;

  /**
   * Typed as plain View, so this id is accepted whatever view class the layout gives it; the same
   * holds for viewTopDivide.
   */
  @NonNull
  public final View viewBottomDivide;

  @NonNull
  public final View viewTopDivide;

  /**
   * Private, so every instance comes from bind with all sixteen views non-null; the argument order
   * here must match the call at the end of bind.
   */
  private WeekTopBottomBigPicItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collectTime, @NonNull FrameLayout flHeader, @NonNull ImageView imageview,
      @NonNull TextView itemTitle, @NonNull ImageView ivVideoPlay,
      @NonNull ConstraintLayout llLeftsec, @NonNull RelativeLayout rlPic,
      @NonNull TextView tvCommentNum, @NonNull TextView tvPrice, @NonNull TextView tvTag0,
      @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvTypeTip,
      @NonNull TextView tvTypeTipVideo, @NonNull View viewBottomDivide,
      @NonNull View viewTopDivide) {
    this.rootView = rootView;
    this.collectTime = collectTime;
    this.flHeader = flHeader;
    this.imageview = imageview;
    this.itemTitle = itemTitle;
    this.ivVideoPlay = ivVideoPlay;
    this.llLeftsec = llLeftsec;
    this.rlPic = rlPic;
    this.tvCommentNum = tvCommentNum;
    this.tvPrice = tvPrice;
    this.tvTag0 = tvTag0;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTypeTip = tvTypeTip;
    this.tvTypeTipVideo = tvTypeTipVideo;
    this.viewBottomDivide = viewBottomDivide;
    this.viewTopDivide = viewTopDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekTopBottomBigPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekTopBottomBigPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false so this returns the layout root itself, which bind
    // casts to LinearLayout; the manual attach below needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.item_weektop_list_bottom_big_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekTopBottomBigPicItemBinding bind(@NonNull View rootView) {
    int id;
    // Each of the sixteen lookups assigns id before searching, so a break leaves id naming the
    // first child not found; if tv_tag1 and view_top_divide are both missing, for example, tv_tag1
    // is reported because it is searched first.
    missingId: {
      id = R.id.collect_time;
      // Searches below rootView; a view with this id of another class fails at this assignment
      // with a ClassCastException, not the missing-view error.
      TextView collectTime = ViewBindings.findChildViewById(rootView, id);
      if (collectTime == null) {
        break missingId;
      }

      id = R.id.fl_header;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.ll_leftsec;
      ConstraintLayout llLeftsec = ViewBindings.findChildViewById(rootView, id);
      if (llLeftsec == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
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

      // tv_tag0, tv_tag1 and tv_tag2 are looked up separately and are each required; a layout with
      // fewer tag views cannot be bound.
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

      id = R.id.tv_type_tip_video;
      TextView tvTypeTipVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTipVideo == null) {
        break missingId;
      }

      id = R.id.view_bottom_divide;
      // Looked up as plain View, so this step fails only when the id is absent.
      View viewBottomDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivide == null) {
        break missingId;
      }

      id = R.id.view_top_divide;
      View viewTopDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivide == null) {
        break missingId;
      }

      // Reached only with all sixteen views found; a root that is not a LinearLayout still fails
      // here at the cast.
      return new WeekTopBottomBigPicItemBinding((LinearLayout) rootView, collectTime, flHeader,
          imageview, itemTitle, ivVideoPlay, llLeftsec, rlPic, tvCommentNum, tvPrice, tvTag0,
          tvTag1, tvTag2, tvTypeTip, tvTypeTipVideo, viewBottomDivide, viewTopDivide);
    }
    // Reached only through a break; turns the int id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
