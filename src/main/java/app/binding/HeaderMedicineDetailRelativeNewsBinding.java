/*
 * Wraps the header_medicine_detail_relative_news layout, whose root is a LinearLayout with no
 * bound children. inflate creates the layout and passes the root to bind. bind only checks for
 * null and casts, so getRoot is the one view it exposes.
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

public final class HeaderMedicineDetailRelativeNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private HeaderMedicineDetailRelativeNewsBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderMedicineDetailRelativeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMedicineDetailRelativeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here so that bind gets the layout root rather than parent.
    View root = inflater.inflate(R.layout.header_medicine_detail_relative_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMedicineDetailRelativeNewsBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null guard; its message is the
    // parameter name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new HeaderMedicineDetailRelativeNewsBinding((LinearLayout) rootView);
  }
}
