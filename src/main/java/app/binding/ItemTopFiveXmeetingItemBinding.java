/*
 * Gives typed access to the item_top_five_xmeeting_item layout. inflate builds the tree, and bind
 * collects the two ImageViews and the title TextView by id and wraps them with the
 * ConstraintLayout root. The public root field and getRoot return the same view, because bind
 * fills root by casting the given view rather than searching for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ItemTopFiveXmeetingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPicUrl;

  @NonNull
  public final ImageView ivTop;

  /**
   * Same ConstraintLayout as rootView and getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvTitle;

  private ItemTopFiveXmeetingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPicUrl, @NonNull ImageView ivTop, @NonNull ConstraintLayout root,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPicUrl = ivPicUrl;
    this.ivTop = ivTop;
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopFiveXmeetingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopFiveXmeetingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. addView below
    // attaches the tree only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_top_five_xmeeting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopFiveXmeetingItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // The images are checked first, iv_pic_url then iv_top, so a missing title is reported only
      // when both images exist.
      id = R.id.iv_pic_url;
      ImageView ivPicUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivPicUrl == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // A cast, not a lookup, so id still holds iv_top here. A root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTopFiveXmeetingItemBinding((ConstraintLayout) rootView, ivPicUrl, ivTop, root,
          tvTitle);
    }
    // id is the id of the first lookup that returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
