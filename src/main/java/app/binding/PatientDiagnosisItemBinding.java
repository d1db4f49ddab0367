/*
 * Maps the item_patient_diagnosis layout, a FrameLayout root with eight TextView children, onto
 * final fields. inflate builds the tree, attaching it to parent only on request, then calls bind.
 * bind looks up the children one by one in field order and returns a binding only when every
 * lookup succeeds. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class PatientDiagnosisItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCancerType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPhase;

  @NonNull
  public final TextView tvSubjectType;

  @NonNull
  public final TextView tvTransfer;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only after all eight
   * children were found.
   */
  private PatientDiagnosisItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCancerType, @NonNull TextView tvDate, @NonNull TextView tvMore,
      @NonNull TextView tvNo, @NonNull TextView tvOther, @NonNull TextView tvPhase,
      @NonNull TextView tvSubjectType, @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.tvCancerType = tvCancerType;
    this.tvDate = tvDate;
    this.tvMore = tvMore;
    this.tvNo = tvNo;
    this.tvOther = tvOther;
    this.tvPhase = tvPhase;
    this.tvSubjectType = tvSubjectType;
    this.tvTransfer = tvTransfer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientDiagnosisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientDiagnosisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params suited to parent,
    // while the call still returns the item root itself.
    View root = inflater.inflate(R.layout.item_patient_diagnosis, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientDiagnosisItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    // Lookups stop at the first miss. If tv_phase is absent, for example, tv_cancer_type through
    // tv_other have been found, tv_subject_type and tv_transfer are never searched, and id still
    // equals R.id.tv_phase for the message.
    missingId: {
      id = R.id.tv_cancer_type;
      TextView tvCancerType = ViewBindings.findChildViewById(rootView, id);
      if (tvCancerType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_phase;
      TextView tvPhase = ViewBindings.findChildViewById(rootView, id);
      if (tvPhase == null) {
        break missingId;
      }

      id = R.id.tv_subject_type;
      TextView tvSubjectType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectType == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new PatientDiagnosisItemBinding((FrameLayout) rootView, tvCancerType, tvDate, tvMore,
          tvNo, tvOther, tvPhase, tvSubjectType, tvTransfer);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to the resources, so
    // only a known id reaches the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
