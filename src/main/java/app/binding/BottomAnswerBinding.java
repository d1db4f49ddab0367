/*
 * Collects the thirteen child views of the bottom_answer layout (five FrameLayouts, four
 * ImageViews and four TextViews) under a LinearLayout root into one object of final fields.
 * Callers either inflate the layout through one of the two inflate methods, both of which end in
 * bind, or pass an already inflated root straight to bind. bind looks the views up in a fixed
 * order. It either returns a binding with every field set or throws naming the first id it could
 * not find, so no field of a returned binding is null.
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

public final class BottomAnswerBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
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

  private BottomAnswerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAnswer,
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

  /**
   * With a null parent the inflater does not turn the root's own layout attributes into layout
   * params, and the root is left detached; the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static BottomAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater build layout params suited to parent's
    // type without attaching; attaching is done as a separate step below.
    View root = inflater.inflate(R.layout.bottom_answer, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static BottomAnswerBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error names the missing one.
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of this labeled
    // block to the throw below. Reaching the return therefore means all thirteen views were found.
    // The order of lookups decides which id is reported when several are missing.
    missingId: {
      id = R.id.fl_answer;
      // findChildViewById searches only the views beneath rootView, never rootView itself, and
      // returns null when rootView is not a ViewGroup. A view of another type under this id fails
      // with ClassCastException on assignment.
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

      // The cast is unchecked: a root that is not a LinearLayout throws ClassCastException here,
      // after all lookups have succeeded.
      return new BottomAnswerBinding((LinearLayout) rootView, flAnswer, flDislike, flInvite, flLike,
          flWatch, imDislike, imInvite, imLike, imWatch, tvAnswer, tvDislikeNum, tvLikeNum,
          tvWatchNum);
    }
    // getResourceName gives the full package:type/entry name, so a missing flLike is reported with
    // a name ending in id/fl_like; an id the resources do not know throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
