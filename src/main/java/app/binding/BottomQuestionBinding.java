/*
 * Binds the view tree inflated from R.layout.bottom_question and holds thirteen child views beside
 * the LinearLayout root: five FrameLayouts, four ImageViews and four TextViews. Callers either
 * inflate through one of the two inflate overloads or hand an existing root to bind. Every path
 * ends in bind, which fetches each child by id in a fixed order and builds the holder only once
 * all thirteen are found. If any lookup fails, bind throws a NullPointerException carrying the
 * resource name of the first missing id, so a layout edit that drops one of these ids surfaces
 * when bind runs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class BottomQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAnswer;

  @NonNull
  public final FrameLayout flDislike;

  @NonNull
  public final FrameLayout flInvite;

  @NonNull
  public final FrameLayout flLike;

  @NonNull
  public final FrameLayout flWatch;

  @NonNull
  public final ImageView imDislike;

  @NonNull
  public final ImageView imInvite;

  @NonNull
  public final ImageView imLike;

  @NonNull
  public final ImageView imWatch;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvDislikeNum;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvWatchNum;

  private BottomQuestionBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAnswer,
      @NonNull FrameLayout flDislike, @NonNull FrameLayout flInvite, @NonNull FrameLayout flLike,
      @NonNull FrameLayout flWatch, @NonNull ImageView imDislike, @NonNull ImageView imInvite,
      @NonNull ImageView imLike, @NonNull ImageView imWatch, @NonNull TextView tvAnswer,
      @NonNull TextView tvDislikeNum, @NonNull TextView tvLikeNum, @NonNull TextView tvWatchNum) {
    this.rootView = rootView;
    this.flAnswer = flAnswer;
    this.flDislike = flDislike;
    this.flInvite = flInvite;
    this.flLike = flLike;
    this.flWatch = flWatch;
    this.imDislike = imDislike;
    this.imInvite = imInvite;
    this.imLike = imLike;
    this.imWatch = imWatch;
    this.tvAnswer = tvAnswer;
    this.tvDislikeNum = tvDislikeNum;
    this.tvLikeNum = tvLikeNum;
    this.tvWatchNum = tvWatchNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so parent only supplies layout parameters. Attaching is
    // done by hand below, and bind then receives the same root whether or not it was attached.
    View root = inflater.inflate(R.layout.bottom_question, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call, so callers that attach must
      // supply the container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Checks run in field order. If fl_answer through im_watch all resolve but tv_answer does not,
    // id still holds R.id.tv_answer when the break jumps out, and the lines after the block report
    // it. Ids later in the list are never looked up.
    missingId: {
      id = R.id.fl_answer;
      FrameLayout flAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flAnswer == null) {
        break missingId;
      }

      id = R.id.fl_dislike;
      FrameLayout flDislike = ViewBindings.findChildViewById(rootView, id);
      if (flDislike == null) {
        break missingId;
      }

      id = R.id.fl_invite;
      FrameLayout flInvite = ViewBindings.findChildViewById(rootView, id);
      if (flInvite == null) {
        break missingId;
      }

      id = R.id.fl_like;
      FrameLayout flLike = ViewBindings.findChildViewById(rootView, id);
      if (flLike == null) {
        break missingId;
      }

      id = R.id.fl_watch;
      FrameLayout flWatch = ViewBindings.findChildViewById(rootView, id);
      if (flWatch == null) {
        break missingId;
      }

      id = R.id.im_dislike;
      ImageView imDislike = ViewBindings.findChildViewById(rootView, id);
      if (imDislike == null) {
        break missingId;
      }

      id = R.id.im_invite;
      ImageView imInvite = ViewBindings.findChildViewById(rootView, id);
      if (imInvite == null) {
        break missingId;
      }

      id = R.id.im_like;
      ImageView imLike = ViewBindings.findChildViewById(rootView, id);
      if (imLike == null) {
        break missingId;
      }

      id = R.id.im_watch;
      ImageView imWatch = ViewBindings.findChildViewById(rootView, id);
      if (imWatch == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_dislike_num;
      TextView tvDislikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDislikeNum == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_watch_num;
      TextView tvWatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNum == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it can never be reported as missing. A root
      // that is not a LinearLayout fails here with a ClassCastException.
      return new BottomQuestionBinding((LinearLayout) rootView, flAnswer, flDislike, flInvite,
          flLike, flWatch, imDislike, imInvite, imLike, imWatch, tvAnswer, tvDislikeNum, tvLikeNum,
          tvWatchNum);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    // getResourceName turns the integer into the full package:type/entry string used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
