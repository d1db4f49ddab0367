/*
 * Binds the verification form of VerifyFirstStepActivity. The constructor finds each view by id,
 * casts it to the field's type and stores it in the activity. It also gives every id in CLICKED a
 * debouncing listener that calls onViewClicked with the tapped view. clickedViews keeps those
 * views at the same index as their ids, so unbind can remove exactly the listeners it set. unbind
 * then nulls all fields, and a second call throws.
 */
package com.zalralio.h_doctor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.milazo.app.R;

public class VerifyFirstStepActivity_ViewBinding implements Unbinder {
  private VerifyFirstStepActivity target;

  /**
   * Some of these ids are also bound to fields (fl_area, fl_detail_identity, fl_identify,
   * tv_contact_us, btn_commit), so those views are looked up twice. The other ids, such as the
   * company, dept and title frames and tv_action, only get a click listener.
   */
  private static final int[] CLICKED = {R.id.fl_area, R.id.fl_detail_identity, R.id.fl_doctor_company, R.id.fl_doctor_dept, R.id.fl_doctor_title, R.id.fl_doctor_goodAtTumor, R.id.fl_enterprise_dept, R.id.fl_enterprise_title, R.id.fl_enterprise_company, R.id.fl_identify, R.id.fl_student_major, R.id.fl_student_degree, R.id.fl_student_entry, R.id.fl_student_school, R.id.tv_contact_us, R.id.btn_commit, R.id.tv_action};

  /**
   * Sized from CLICKED, so index i of both arrays always refers to the same view.
   */
  private final View[] clickedViews = new View[CLICKED.length];

  @UiThread
  public VerifyFirstStepActivity_ViewBinding(VerifyFirstStepActivity target) {
    // Searches the window's decor view, so setContentView must already have run, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyFirstStepActivity_ViewBinding(final VerifyFirstStepActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing or the view has another
    // type, so a layout change that drops or retypes an id fails here, at binding time.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.flArea = Utils.findRequiredViewAsType(source, R.id.fl_area, "field 'flArea'", FrameLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.flDetailIdentify = Utils.findRequiredViewAsType(source, R.id.fl_detail_identity, "field 'flDetailIdentify'", FrameLayout.class);
    target.tvDetailIdentify = Utils.findRequiredViewAsType(source, R.id.tv_detail_identify, "field 'tvDetailIdentify'", TextView.class);
    // The section containers are typed as plain View, so any view class in the layout fits them.
    target.viewDoctor = Utils.findRequiredViewAsType(source, R.id.view_doctor, "field 'viewDoctor'", View.class);
    target.tvDoctorCompany = Utils.findRequiredViewAsType(source, R.id.tv_doctor_company, "field 'tvDoctorCompany'", TextView.class);
    target.tvDoctorDept = Utils.findRequiredViewAsType(source, R.id.tv_doctor_dept, "field 'tvDoctorDept'", TextView.class);
    target.etCertifyNumber = Utils.findRequiredViewAsType(source, R.id.et_certify_number, "field 'etCertifyNumber'", EditText.class);
    target.tvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'", TextView.class);
    // Goes by id: this field's name does not follow its id fl_doctor_certify_number, so trace it
    // by id in the layout.
    target.flCertifyNumber = Utils.findRequiredViewAsType(source, R.id.fl_doctor_certify_number, "field 'flCertifyNumber'", FrameLayout.class);
    target.tvGoodAtTumor = Utils.findRequiredViewAsType(source, R.id.tv_doctor_goodAtTumor, "field 'tvGoodAtTumor'", TextView.class);
    target.viewEnterprise = Utils.findRequiredViewAsType(source, R.id.view_enterprise, "field 'viewEnterprise'", View.class);
    target.tvEnterpriseCompany = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_company, "field 'tvEnterpriseCompany'", TextView.class);
    target.tvEnterpriseDept = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_dept, "field 'tvEnterpriseDept'", TextView.class);
    target.tvEnterpriseTitle = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_title, "field 'tvEnterpriseTitle'", TextView.class);
    target.etEnterpEmail = Utils.findRequiredViewAsType(source, R.id.et_enterprise_email, "field 'etEnterpEmail'", EditText.class);
    target.viewScience = Utils.findRequiredViewAsType(source, R.id.view_science, "field 'viewScience'", View.class);
    target.etScienceCompany = Utils.findRequiredViewAsType(source, R.id.et_science_company, "field 'etScienceCompany'", EditText.class);
    target.etScienceDept = Utils.findRequiredViewAsType(source, R.id.et_science_dept, "field 'etScienceDept'", EditText.class);
    target.etScienceTitle = Utils.findRequiredViewAsType(source, R.id.et_science_title, "field 'etScienceTitle'", EditText.class);
    target.viewStudent = Utils.findRequiredViewAsType(source, R.id.view_student, "field 'viewStudent'", View.class);
    target.tvStudentSchool = Utils.findRequiredViewAsType(source, R.id.tv_student_school, "field 'tvStudentSchool'", TextView.class);
    target.tvStudentMajor = Utils.findRequiredViewAsType(source, R.id.tv_student_major, "field 'tvStudentMajor'", TextView.class);
    // The ids tv_studen_degree and tv_studen_entry are written as they appear here; renaming a
    // field means changing the activity and this assignment together.
    target.tvStudentDegree = Utils.findRequiredViewAsType(source, R.id.tv_studen_degree, "field 'tvStudentDegree'", TextView.class);
    target.tvStudentEntry = Utils.findRequiredViewAsType(source, R.id.tv_studen_entry, "field 'tvStudentEntry'", TextView.class);
    target.tvIdentify = Utils.findRequiredViewAsType(source, R.id.tv_identify, "field 'tvIdentify'", TextView.class);
    target.tvContactUs = Utils.findRequiredViewAsType(source, R.id.tv_contact_us, "field 'tvContactUs'", TextView.class);
    target.flIdentify = Utils.findRequiredViewAsType(source, R.id.fl_identify, "field 'flIdentify'", FrameLayout.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    for (int i = 0; i < CLICKED.length; i++) {
      // The description names only the method, because these lookups exist for the click and not
      // for a field.
      clickedViews[i] = Utils.findRequiredView(source, CLICKED[i], "method 'onViewClicked'");
      // A separate listener per view, each passing the tapped view to onViewClicked so that method
      // can tell the views apart.
      clickedViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyFirstStepActivity target = this.target;
    // Clearing target below is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity holds no views after unbind.
    target.etName = null;
    target.flArea = null;
    target.tvArea = null;
    target.flDetailIdentify = null;
    target.tvDetailIdentify = null;
    target.viewDoctor = null;
    target.tvDoctorCompany = null;
    target.tvDoctorDept = null;
    target.etCertifyNumber = null;
    target.tvDoctorTitle = null;
    target.flCertifyNumber = null;
    target.tvGoodAtTumor = null;
    target.viewEnterprise = null;
    target.tvEnterpriseCompany = null;
    target.tvEnterpriseDept = null;
    target.tvEnterpriseTitle = null;
    target.etEnterpEmail = null;
    target.viewScience = null;
    target.etScienceCompany = null;
    target.etScienceDept = null;
    target.etScienceTitle = null;
    target.viewStudent = null;
    target.tvStudentSchool = null;
    target.tvStudentMajor = null;
    target.tvStudentDegree = null;
    target.tvStudentEntry = null;
    target.tvIdentify = null;
    target.tvContactUs = null;
    target.flIdentify = null;
    target.btnCommit = null;

    // The constructor filled every slot, so each index has a view whose listener is removed before
    // the reference is dropped.
    for (int i = 0; i < clickedViews.length; i++) {
      clickedViews[i].setOnClickListener(null);
      clickedViews[i] = null;
    }
  }
}
