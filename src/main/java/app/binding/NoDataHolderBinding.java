/*
 * Wraps the view_nodata_holder layout, whose LinearLayout root is also exposed as holder, so both
 * fields point to one view and bind needs no child lookups.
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

public final class NoDataHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout holder;

  private NoDataHolderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout holder) {
    this.rootView = rootView;
    this.holder = holder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_nodata_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataHolderBinding bind(@NonNull View rootView) {
    // Null is checked explicitly because @NonNull is only an annotation. Casting null does not
    // throw, so without this check a null root would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout makes this cast throw ClassCastException.
    LinearLayout holder = (LinearLayout) rootView;

    return new NoDataHolderBinding((LinearLayout) rootView, holder);
  }
}
