/*
 * Binds the department_adapter_item layout, whose LinearLayout root holds one required text view,
 * tvDepartmentName, so callers can fill it without looking it up. inflate creates the view, and
 * bind finds the child and throws at once if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class DepartmentAdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDepartmentName;

  private DepartmentAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDepartmentName) {
    this.rootView = rootView;
    this.tvDepartmentName = tvDepartmentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartmentAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartmentAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.department_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartmentAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_department_name;
      TextView tvDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentName == null) {
        break missingId;
      }

      return new DepartmentAdapterItemBinding((LinearLayout) rootView, tvDepartmentName);
    }
    // If tv_department_name is absent, id still holds R.id.tv_department_name, so the exception
    // names that entry as package:id/tv_department_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
