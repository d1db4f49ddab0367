/*
 * Binds a LinearLayout-rooted comment item with a like image, a like RelativeLayout, a like count,
 * a comment label and a concern label. inflate produces the tree and calls bind, which casts the
 * root first and then resolves five children in order. The private constructor receives only views
 * that were found. getRoot and containerView return the same LinearLayout.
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

import net.milazo.app.R;

public final class ItemCircleDetailCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of the root view, filled from the cast in bind, not from an ID lookup.
   */
  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final RelativeLayout rlLike;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvConcern;

  @NonNull
  public final TextView tvLikeNum;

  private ItemCircleDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerView, @NonNull ImageView ivLike,
      @NonNull RelativeLayout rlLike, @NonNull TextView tvComment, @NonNull TextView tvConcern,
      @NonNull TextView tvLikeNum) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.ivLike = ivLike;
    this.rlLike = rlLike;
    this.tvComment = tvComment;
    this.tvConcern = tvConcern;
    this.tvLikeNum = tvLikeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; the explicit add below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_circledeatil_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleDetailCommentBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child could be reported.
      LinearLayout containerView = (LinearLayout) rootView;

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.rl_like;
      RelativeLayout rlLike = ViewBindings.findChildViewById(rootView, id);
      if (rlLike == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_concern;
      TextView tvConcern = ViewBindings.findChildViewById(rootView, id);
      if (tvConcern == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      return new ItemCircleDetailCommentBinding((LinearLayout) rootView, containerView,
          ivLike, rlLike, tvComment, tvConcern, tvLikeNum);
    }
    // E.g. if iv_like, rl_like and tv_comment exist but tv_concern does not, id stays
    // R.id.tv_concern and tv_like_num is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
