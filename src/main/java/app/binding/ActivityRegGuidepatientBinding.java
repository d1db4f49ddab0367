/*
 * Wraps activity_reg_guidepatient, whose LinearLayout root is the only view bound, so bind just
 * null-checks and casts that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.milazo.app.R;

/**
 * {@link ViewBinding}
 */
public final class ActivityRegGuidepatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only bind calls this.
   */
  private ActivityRegGuidepatientBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegGuidepatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegGuidepatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand, so the inflated view, not the parent, is bound. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reg_guidepatient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegGuidepatientBinding bind(@NonNull View rootView) {
    // With no child ids, a null root is the only failure checked, and it throws with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new ActivityRegGuidepatientBinding((LinearLayout) rootView);
  }
}
