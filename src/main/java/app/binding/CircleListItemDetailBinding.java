/*
 * Maps the row layout R.layout.circle_listitem_detailpage onto fourteen typed, final fields:
 * images, two RelativeLayouts, nine TextViews and a comment-list view. inflate builds the tree and
 * hands it to bind. bind finds every child by id in a fixed order, stops at the first one that is
 * absent, and only then builds the binding. The binding is immutable after construction. Callers
 * use getRoot to place the row and the public fields to fill it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.CircleImageIconView;
import com.zalralio.h_doctor.view.circle.CircleItemDetailCommentListView;

import net.milazo.app.R;

public final class CircleListItemDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageIconView ivPortrait;

  @NonNull
  public final ImageView ivSupportOrnot;

  @NonNull
  public final RelativeLayout rlSupport;

  @NonNull
  public final RelativeLayout rlTopinfo;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvLoadmore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRewardWinnerTip;

  @NonNull
  public final TextView tvSetBestcomment;

  @NonNull
  public final TextView tvSupportDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CircleItemDetailCommentListView viewChildCommentlist;

  /**
   * The constructor is private, so bind is the only way to get an instance. bind calls it only
   * after all fourteen lookups return non-null, which is why every field can be marked NonNull.
   */
  private CircleListItemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageIconView ivPortrait, @NonNull ImageView ivSupportOrnot,
      @NonNull RelativeLayout rlSupport, @NonNull RelativeLayout rlTopinfo,
      @NonNull TextView tvDelete, @NonNull TextView tvHospital, @NonNull TextView tvLoadmore,
      @NonNull TextView tvName, @NonNull TextView tvRewardWinnerTip,
      @NonNull TextView tvSetBestcomment, @NonNull TextView tvSupportDesc, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull CircleItemDetailCommentListView viewChildCommentlist) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.ivSupportOrnot = ivSupportOrnot;
    this.rlSupport = rlSupport;
    this.rlTopinfo = rlTopinfo;
    this.tvDelete = tvDelete;
    this.tvHospital = tvHospital;
    this.tvLoadmore = tvLoadmore;
    this.tvName = tvName;
    this.tvRewardWinnerTip = tvRewardWinnerTip;
    this.tvSetBestcomment = tvSetBestcomment;
    this.tvSupportDesc = tvSupportDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewChildCommentlist = viewChildCommentlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact LinearLayout that bind received. The child fields point into this same
    // tree, so it stays consistent with them after the root is attached elsewhere.
    return rootView;
  }

  @NonNull
  public static CircleListItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout parameters are generated for the root. This suits a
    // caller that attaches the view itself later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleListItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. Attachment happens only in the
    // branch below.
    View root = inflater.inflate(R.layout.circle_listitem_detailpage, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleListItemDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each step assigns id before its lookup, so after any break id holds the id that was not
    // found. If several views are missing, only the first in this order is reported. For example,
    // with tv_loadmore and tv_title both absent, the message names tv_loadmore.
    missingId: {
      id = R.id.iv_portrait;
      // The generic result is checked against CircleImageIconView at this assignment. A view with
      // this id but of another class throws ClassCastException here instead of yielding null.
      CircleImageIconView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_support_ornot;
      ImageView ivSupportOrnot = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportOrnot == null) {
        break missingId;
      }

      id = R.id.rl_support;
      RelativeLayout rlSupport = ViewBindings.findChildViewById(rootView, id);
      if (rlSupport == null) {
        break missingId;
      }

      id = R.id.rl_topinfo;
      RelativeLayout rlTopinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlTopinfo == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_loadmore;
      TextView tvLoadmore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadmore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reward_winner_tip;
      TextView tvRewardWinnerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardWinnerTip == null) {
        break missingId;
      }

      id = R.id.tv_set_bestcomment;
      TextView tvSetBestcomment = ViewBindings.findChildViewById(rootView, id);
      if (tvSetBestcomment == null) {
        break missingId;
      }

      id = R.id.tv_support_desc;
      TextView tvSupportDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_child_commentlist;
      // This is the last lookup; reaching the return below means all fourteen children were found.
      // The same type check applies here against CircleItemDetailCommentListView.
      CircleItemDetailCommentListView viewChildCommentlist = ViewBindings.findChildViewById(rootView, id);
      if (viewChildCommentlist == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new CircleListItemDetailBinding((LinearLayout) rootView, ivPortrait,
          ivSupportOrnot, rlSupport, rlTopinfo, tvDelete, tvHospital, tvLoadmore, tvName,
          tvRewardWinnerTip, tvSetBestcomment, tvSupportDesc, tvTime, tvTitle,
          viewChildCommentlist);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
