/*
 * Binds the item_question_answer layout to sixteen required children: two FrameLayouts, four
 * ImageViews, three LinearLayouts, six TextViews and a TextSwitcher. The inflate overloads create
 * the tree, using parent only for layout params, and then call bind. bind searches for each child
 * in a fixed order and throws a NullPointerException naming the first one that is absent.
 * Otherwise it passes all of them to the private constructor, and callers reach the children
 * through the public final fields and the tree through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * Each instance wraps one inflated or supplied tree. Its fields point at views inside that tree
 * and stay fixed for the instance's lifetime.
 */
public final class QuestionAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final FrameLayout flPage;

  @NonNull
  public final ImageView imAction;

  @NonNull
  public final ImageView imIcon;

  @NonNull
  public final ImageView imLike;

  @NonNull
  public final ImageView imNewsComment;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvAnswerNum;

  @NonNull
  public final TextView tvApprove;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * The view under tw_like_num must be a TextSwitcher, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextSwitcher twLikeNum;

  /**
   * Private, so bind's null checks are the only gate for creating an instance.
   */
  private QuestionAnswerItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHead,
      @NonNull FrameLayout flPage, @NonNull ImageView imAction, @NonNull ImageView imIcon,
      @NonNull ImageView imLike, @NonNull ImageView imNewsComment, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llLike, @NonNull TextView tvAnswerNum,
      @NonNull TextView tvApprove, @NonNull TextView tvComment, @NonNull TextView tvDepartment,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextSwitcher twLikeNum) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.flPage = flPage;
    this.imAction = imAction;
    this.imIcon = imIcon;
    this.imLike = imLike;
    this.imNewsComment = imNewsComment;
    this.llAction = llAction;
    this.llComment = llComment;
    this.llLike = llLike;
    this.tvAnswerNum = tvAnswerNum;
    this.tvApprove = tvApprove;
    this.tvComment = tvComment;
    this.tvDepartment = tvDepartment;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.twLikeNum = twLikeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so this returns the item's own root; attaching is a
    // separate step.
    View root = inflater.inflate(R.layout.item_question_answer, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnswerItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Sixteen lookups follow. The labeled break lets any one of them jump straight to the error
    // path while id still holds the ID that failed.
    missingId: {
      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.fl_page;
      FrameLayout flPage = ViewBindings.findChildViewById(rootView, id);
      if (flPage == null) {
        break missingId;
      }

      id = R.id.im_action;
      ImageView imAction = ViewBindings.findChildViewById(rootView, id);
      if (imAction == null) {
        break missingId;
      }

      id = R.id.im_icon;
      ImageView imIcon = ViewBindings.findChildViewById(rootView, id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.im_like;
      ImageView imLike = ViewBindings.findChildViewById(rootView, id);
      if (imLike == null) {
        break missingId;
      }

      id = R.id.im_news_comment;
      ImageView imNewsComment = ViewBindings.findChildViewById(rootView, id);
      if (imNewsComment == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tv_answer_num;
      TextView tvAnswerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerNum == null) {
        break missingId;
      }

      id = R.id.tv_approve;
      TextView tvApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This is the last lookup. If only tw_like_num is missing, all fifteen earlier children are
      // found first and the exception names tw_like_num.
      id = R.id.tw_like_num;
      TextSwitcher twLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (twLikeNum == null) {
        break missingId;
      }

      // The root cast happens only after all sixteen children are found. A root that is not a
      // LinearLayout therefore surfaces as a ClassCastException here rather than as a missing-view
      // error.
      return new QuestionAnswerItemBinding((LinearLayout) rootView, flHead, flPage, imAction,
          imIcon, imLike, imNewsComment, llAction, llComment, llLike, tvAnswerNum, tvApprove,
          tvComment, tvDepartment, tvName, tvTime, twLikeNum);
    }
    // Resolves the failing ID to its name in package:type/entry form, which becomes the tail of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
