/*
 * Inflates or wraps the activity_fastquery layout and keeps its required views under a
 * ConstraintLayout root. Both inflate overloads lead into bind. bind checks fl_container, then
 * iv_loading, then tv_top_tip, and throws on the first one that is absent. clRoot is the root
 * itself, not a looked-up child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ActivityFastQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivLoading;

  /**
   * Same object as rootView. Being public, it gives typed access to the root without calling
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvTopTip;

  private ActivityFastQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivLoading,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivLoading = ivLoading;
    this.clRoot = clRoot;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout root and bind never receives
    // the parent in its place.
    View root = inflater.inflate(R.layout.activity_fastquery, parent, false);
    // A true flag requires a non-null parent, or addView fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root; any other root type fails at the cast after the first two
   * lookups.
   */
  @NonNull
  public static ActivityFastQueryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // Taken by casting, since the root cannot be found among its own descendants.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tv_top_tip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      return new ActivityFastQueryBinding((ConstraintLayout) rootView, flContainer, ivLoading,
          clRoot, tvTopTip);
    }
    // Example: when fl_container and iv_loading are found but tv_top_tip is not, id is
    // R.id.tv_top_tip, and the message ends with that resource's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
