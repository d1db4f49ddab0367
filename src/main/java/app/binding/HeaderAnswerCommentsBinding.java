/*
 * Holds typed references to the thirteen child views of a LinearLayout-rooted header: two
 * FrameLayouts, two ImageViews, eight TextViews and a TextSwitcher. Either inflate overload
 * creates the view tree and hands it to bind. bind resolves every child by ID in a fixed order and
 * passes them all to the private constructor. A missing child aborts with a NullPointerException
 * naming it, so no partly filled binding is ever returned. getRoot gives the LinearLayout that
 * callers add to a list or screen.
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

public final class HeaderAnswerCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final FrameLayout flPage;

  @NonNull
  public final ImageView imIcon;

  @NonNull
  public final ImageView imLike;

  @NonNull
  public final TextView tvAnswerNum;

  @NonNull
  public final TextView tvAnswerStar;

  @NonNull
  public final TextView tvAnswerTitle;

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
   * Typed as TextSwitcher rather than TextView, so text updates go through the switcher's setText
   * and whatever in and out animations it carries.
   */
  @NonNull
  public final TextSwitcher twLikeNum;

  /**
   * Private, so instances come only from bind, which passes only views it actually found.
   */
  private HeaderAnswerCommentsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHead,
      @NonNull FrameLayout flPage, @NonNull ImageView imIcon, @NonNull ImageView imLike,
      @NonNull TextView tvAnswerNum, @NonNull TextView tvAnswerStar,
      @NonNull TextView tvAnswerTitle, @NonNull TextView tvApprove, @NonNull TextView tvComment,
      @NonNull TextView tvDepartment, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextSwitcher twLikeNum) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.flPage = flPage;
    this.imIcon = imIcon;
    this.imLike = imLike;
    this.tvAnswerNum = tvAnswerNum;
    this.tvAnswerStar = tvAnswerStar;
    this.tvAnswerTitle = tvAnswerTitle;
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
  public static HeaderAnswerCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no LayoutParams from a parent; whoever
    // adds it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAnswerCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: parent only shapes the root's LayoutParams, and the
    // explicit add below does the attaching.
    View root = inflater.inflate(R.layout.header_answer_comments, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAnswerCommentsBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it holds exactly the
    // ID that was not found.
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

      id = R.id.tv_answer_num;
      TextView tvAnswerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerNum == null) {
        break missingId;
      }

      id = R.id.tv_answer_star;
      TextView tvAnswerStar = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerStar == null) {
        break missingId;
      }

      id = R.id.tv_answer_title;
      TextView tvAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTitle == null) {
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

      // Last lookup; reaching the return means all thirteen IDs resolved.
      id = R.id.tw_like_num;
      TextSwitcher twLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (twLikeNum == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; any other root type fails with ClassCastException
      // even after every child was found.
      return new HeaderAnswerCommentsBinding((LinearLayout) rootView, flHead, flPage, imIcon,
          imLike, tvAnswerNum, tvAnswerStar, tvAnswerTitle, tvApprove, tvComment, tvDepartment,
          tvName, tvTime, twLikeNum);
    }
    // Example: if fl_head and fl_page exist but im_icon does not, the third check breaks with id
    // equal to R.id.im_icon. getResourceName turns that into a name of the form package:id/im_icon
    // for the message, and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
