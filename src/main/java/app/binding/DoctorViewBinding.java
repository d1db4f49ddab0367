/*
 * Binds an already inflated doctor-fields layout. bind looks up seven required children by id, in
 * a fixed order, and stops at the first one that is missing. If a view is missing it throws,
 * naming that id's resource. Otherwise it wraps the root and the found views in one holder whose
 * fields are final and set only by the private constructor, so bind is the only way to get an
 * instance. The root passed in must be a LinearLayout, because getRoot hands it back as one.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * Holds the views of R.layout.doctor_view, the doctor's fields that activity_reg_getuserinfo
 * includes as view_doctor: hospital, department and title rows, and the tumours treated.
 */
public final class DoctorViewBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the holder's root; the layout's child views are found beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDoctorCompany;

  @NonNull
  public final FrameLayout flDoctorDept;

  @NonNull
  public final FrameLayout flDoctorTitle;

  @NonNull
  public final TextView tvDoctorCompany;

  @NonNull
  public final TextView tvDoctorDept;

  @NonNull
  public final TextView tvDoctorTitle;

  @NonNull
  public final TextView tvDoctorGoodAtTumor;

  private DoctorViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flDoctorCompany,
      @NonNull FrameLayout flDoctorDept, @NonNull FrameLayout flDoctorTitle,
      @NonNull TextView tvDoctorCompany, @NonNull TextView tvDoctorDept,
      @NonNull TextView tvDoctorTitle, @NonNull TextView tvDoctorGoodAtTumor) {
    this.rootView = rootView;
    this.flDoctorCompany = flDoctorCompany;
    this.flDoctorDept = flDoctorDept;
    this.flDoctorTitle = flDoctorTitle;
    this.tvDoctorCompany = tvDoctorCompany;
    this.tvDoctorDept = tvDoctorDept;
    this.tvDoctorTitle = tvDoctorTitle;
    this.tvDoctorGoodAtTumor = tvDoctorGoodAtTumor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labelled block; the block returns only when all seven
    // views exist, so code after it runs only for a missing view.
    missingId: {
      id = R.id.fl_doctor_company;
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself.
      FrameLayout flDoctorCompany = ViewBindings.findChildViewById(rootView, id);
      if (flDoctorCompany == null) {
        break missingId;
      }

      id = R.id.fl_doctor_dept;
      FrameLayout flDoctorDept = ViewBindings.findChildViewById(rootView, id);
      if (flDoctorDept == null) {
        break missingId;
      }

      id = R.id.fl_doctor_title;
      FrameLayout flDoctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (flDoctorTitle == null) {
        break missingId;
      }

      id = R.id.tv_doctor_company;
      TextView tvDoctorCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorCompany == null) {
        break missingId;
      }

      id = R.id.tv_doctor_dept;
      TextView tvDoctorDept = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorDept == null) {
        break missingId;
      }

      id = R.id.tv_doctor_title;
      TextView tvDoctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorTitle == null) {
        break missingId;
      }

      id = R.id.tv_doctor_goodAtTumor;
      TextView tvDoctorGoodAtTumor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorGoodAtTumor == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new DoctorViewBinding((LinearLayout) rootView, flDoctorCompany, flDoctorDept,
          flDoctorTitle, tvDoctorCompany, tvDoctorDept, tvDoctorTitle, tvDoctorGoodAtTumor);
    }
    // Turns the numeric id into its full resource name, for example the one for fl_doctor_dept
    // when the department row is absent, so the exception tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
