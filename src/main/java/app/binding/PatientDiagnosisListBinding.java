/*
 * Inflates the activity_patient_diagnosis_list layout and holds its LinearLayout root, a
 * SuperRecyclerView and a Toolbar. The inflate overloads hand the new view to bind. bind looks up
 * the two children by ID and creates the holder only when both exist; otherwise it throws with the
 * missing ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import net.milazo.app.R;

public final class PatientDiagnosisListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperRecyclerView rvPapers;

  @NonNull
  public final Toolbar toolbar;

  private PatientDiagnosisListBinding(@NonNull LinearLayout rootView,
      @NonNull SuperRecyclerView rvPapers, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvPapers = rvPapers;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientDiagnosisListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached, and parent.addView runs only when attachToParent is true,
   * which then needs a non-null parent.
   */
  @NonNull
  public static PatientDiagnosisListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_patient_diagnosis_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientDiagnosisListBinding bind(@NonNull View rootView) {
    int id;
    // rv_papers is checked before toolbar. If both are missing, the message names only rv_papers,
    // because id still holds that value at the break.
    missingId: {
      id = R.id.rv_papers;
      SuperRecyclerView rvPapers = ViewBindings.findChildViewById(rootView, id);
      if (rvPapers == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new PatientDiagnosisListBinding((LinearLayout) rootView, rvPapers, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
