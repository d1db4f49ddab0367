/*
 * Inflates or wraps the activity_push_huawei layout. It keeps the LinearLayout root, both as
 * rootView and as rootContainer, along with a required ProgressBar with id pb. bind casts the root
 * before any lookup, so a root of the wrong type fails with ClassCastException before pb is
 * searched.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ActivityPushHuaweiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public alias of the private rootView; both fields hold the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityPushHuaweiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushHuaweiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushHuaweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so root is the layout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_push_huawei, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushHuaweiBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // This cast comes before any id is assigned. That is allowed because the only break follows
      // the assignment of id, so id is always set when the error path reads it.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.pb;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityPushHuaweiBinding((LinearLayout) rootView, rootContainer, progressBar);
    }
    // Reached only when pb is absent, so the message always names R.id.pb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
