/*
 * Wraps the layout item_public_class_living with no child fields, so the binding only gives typed
 * access to its LinearLayout root. inflate creates the view, and bind checks and casts it.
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

public final class PublicClassLivingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PublicClassLivingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicClassLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicClassLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_public_class_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicClassLivingBinding bind(@NonNull View rootView) {
    // There is no child lookup to fail, so the only checks are this null test and the cast. The
    // cast throws ClassCastException unless the root is a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PublicClassLivingBinding((LinearLayout) rootView);
  }
}
