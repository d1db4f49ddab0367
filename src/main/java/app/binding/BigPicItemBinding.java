/*
 * Holds typed references to the views of the item_keynormal_list_bottom_big_pic layout, so callers
 * reach each child without repeated lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind can also be called directly on a tree built elsewhere. It finds sixteen
 * required children by ID and then calls the private constructor. Any missing child ends bind with
 * a NullPointerException naming that ID, so a returned instance always has every field set.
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

/**
 * Implements the androidx ViewBinding contract. An instance cannot change after it is built,
 * because every field is final and only bind reaches the private constructor.
 */
public final class BigPicItemBinding implements ViewBinding {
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

  @NonNull
  public final View viewBottomDivide;

  @NonNull
  public final View viewTopDivide;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private BigPicItemBinding(@NonNull LinearLayout rootView, @NonNull TextView collectTime,
      @NonNull FrameLayout flHeader, @NonNull ImageView imageview, @NonNull TextView itemTitle,
      @NonNull ImageView ivVideoPlay, @NonNull ConstraintLayout llLeftsec,
      @NonNull RelativeLayout rlPic, @NonNull TextView tvCommentNum, @NonNull TextView tvPrice,
      @NonNull TextView tvTag0, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
      @NonNull TextView tvTypeTip, @NonNull TextView tvTypeTipVideo, @NonNull View viewBottomDivide,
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
  public static BigPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root rather than
    // parent. A non-null parent still supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_keynormal_list_bottom_big_pic, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigPicItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path.
    // Control can only leave the block normally through the return at its end.
    missingId: {
      id = R.id.collect_time;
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

      id = R.id.tv_tag0;
      TextView tvTag0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag0 == null) {
        break missingId;
      }

      // If tv_tag1 and tv_tag2 are both absent, the break here fires first, so only tv_tag1 is
      // named and tv_tag2 is never looked up.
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
      View viewBottomDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivide == null) {
        break missingId;
      }

      id = R.id.view_top_divide;
      View viewTopDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivide == null) {
        break missingId;
      }

      // The cast runs only after all children are found. A root that is not a LinearLayout
      // therefore fails with a ClassCastException rather than the missing-view message.
      return new BigPicItemBinding((LinearLayout) rootView, collectTime, flHeader, imageview,
          itemTitle, ivVideoPlay, llLeftsec, rlPic, tvCommentNum, tvPrice, tvTag0, tvTag1, tvTag2,
          tvTypeTip, tvTypeTipVideo, viewBottomDivide, viewTopDivide);
    }
    // Turns the numeric ID into its package:type/entry resource name. For example, a missing
    // imageview child leaves id at R.id.imageview, and the message ends with that entry's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
