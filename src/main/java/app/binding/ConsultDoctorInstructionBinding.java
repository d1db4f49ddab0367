/*
 * Wraps the consult-doctor instruction layout, whose LinearLayout root has no children bound by
 * id, so bind only checks and casts the root. inflate builds the tree and routes it through bind,
 * and getRoot returns that same root.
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

public final class ConsultDoctorInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ConsultDoctorInstructionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultDoctorInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultDoctorInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by hand because an inflater told to attach would return the
    // parent instead of this root.
    View root = inflater.inflate(R.layout.activity_consult_doctor_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultDoctorInstructionBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation. A root that is not a
    // LinearLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ConsultDoctorInstructionBinding((LinearLayout) rootView);
  }
}
