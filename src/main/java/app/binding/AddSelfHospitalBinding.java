/*
 * Gives typed access to the single EditText in R.layout.activity_add_self_hospital, so callers
 * need no findViewById. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up et_hospital under the root, casts the root to LinearLayout and returns a binding whose fields
 * are final. A missing child ends in a NullPointerException that names the resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class AddSelfHospitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etHospital;

  private AddSelfHospitalBinding(@NonNull LinearLayout rootView, @NonNull EditText etHospital) {
    this.rootView = rootView;
    this.etHospital = etHospital;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSelfHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSelfHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout parameters and attaching is
    // done by hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_add_self_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSelfHospitalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_hospital;
      EditText etHospital = ViewBindings.findChildViewById(rootView, id);
      if (etHospital == null) {
        break missingId;
      }

      return new AddSelfHospitalBinding((LinearLayout) rootView, etHospital);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
