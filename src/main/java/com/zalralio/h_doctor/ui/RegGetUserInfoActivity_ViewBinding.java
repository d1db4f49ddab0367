/*
 * Looks up the registration screen's views under a root view, stores them in the target activity's
 * fields, and sends clicks from sixteen views to the target's single onViewClicked method. The
 * constructor does all lookups and listener wiring in one pass. unbind later clears the target's
 * fields, detaches each listener and forgets the target, so it can run only once. Views that need
 * only a click handler are kept here rather than on the target, so that unbind can reach them.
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

import com.zalralio.h_doctor.R;

public class RegGetUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private RegGetUserInfoActivity target;

  /**
   * Each of these view fields holds a view that got a click listener in the constructor. It is
   * kept only so unbind can remove that listener and drop the reference.
   */
  private View skipView;

  private View areaView;

  private View contactUsView;

  private View commitView;

  private View detailIdentityView;

  private View doctorGoodTumorView;

  private View enterpriseDeptView;

  private View enterpriseTitleView;

  private View enterpriseCompanyView;

  private View doctorCompanyView;

  private View doctorDeptView;

  private View doctorTitleView;

  private View studentSchoolView;

  private View studentMajorView;

  private View studentDegreeView;

  private View studentEntryView;

  @UiThread
  public RegGetUserInfoActivity_ViewBinding(RegGetUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegGetUserInfoActivity_ViewBinding(final RegGetUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required view is looked up by id. If an id is missing from the layout, the lookup fails
    // with an exception whose message uses this description string, so each description names the
    // field and method that need the view.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    // castView checks the found view against the declared class and fails with the same kind of
    // descriptive message on a mismatch.
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    skipView = view;
    // The debouncing listener ignores clicks that arrive before the current one has finished being
    // handled, and this holds across all such listeners. A quick double tap therefore does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click handler in this class forwards the clicked view to this same method, so that
        // method has to tell the views apart itself.
        target.onViewClicked(p0);
      }
    });
    // These four are plain View fields, so no cast is needed.
    target.viewEnterprise = Utils.findRequiredView(source, R.id.view_enterprise, "field 'viewEnterprise'");
    target.viewDoctor = Utils.findRequiredView(source, R.id.view_doctor, "field 'viewDoctor'");
    target.viewStudent = Utils.findRequiredView(source, R.id.view_student, "field 'viewStudent'");
    target.viewScience = Utils.findRequiredView(source, R.id.view_science, "field 'viewScience'");
    view = Utils.findRequiredView(source, R.id.fl_area, "field 'flArea' and method 'onViewClicked'");
    target.flArea = Utils.castView(view, R.id.fl_area, "field 'flArea'", FrameLayout.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It is used where no click
    // handler is wired, so no separate view reference is kept.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_us, "field 'tvContactUs' and method 'onViewClicked'");
    target.tvContactUs = Utils.castView(view, R.id.tv_contact_us, "field 'tvContactUs'", TextView.class);
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnterpriseCompany = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_company, "field 'tvEnterpriseCompany'", TextView.class);
    target.tvEnterpriseDept = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_dept, "field 'tvEnterpriseDept'", TextView.class);
    target.tvEnterpriseTitle = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_title, "field 'tvEnterpriseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_detail_identity, "field 'flDetailIdentity' and method 'onViewClicked'");
    target.flDetailIdentity = Utils.castView(view, R.id.fl_detail_identity, "field 'flDetailIdentity'", FrameLayout.class);
    detailIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetailIdentity = Utils.findRequiredViewAsType(source, R.id.tv_detail_identity, "field 'tvDetailIdentity'", TextView.class);
    target.tvDoctorCompany = Utils.findRequiredViewAsType(source, R.id.tv_doctor_company, "field 'tvDoctorCompany'", TextView.class);
    target.tvDoctorDept = Utils.findRequiredViewAsType(source, R.id.tv_doctor_dept, "field 'tvDoctorDept'", TextView.class);
    target.tvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_doctor_goodAtTumor, "field 'tvDoctorGoodTumor' and method 'onViewClicked'");
    target.tvDoctorGoodTumor = Utils.castView(view, R.id.tv_doctor_goodAtTumor, "field 'tvDoctorGoodTumor'", TextView.class);
    doctorGoodTumorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The student and science fields are only looked up, with no click handling. Clicks for the
    // student rows come from their fl_ containers, wired further down.
    target.tvStudentSchool = Utils.findRequiredViewAsType(source, R.id.tv_student_school, "field 'tvStudentSchool'", TextView.class);
    target.tvStudentMajor = Utils.findRequiredViewAsType(source, R.id.tv_student_major, "field 'tvStudentMajor'", TextView.class);
    target.tvStudentDegree = Utils.findRequiredViewAsType(source, R.id.tv_studen_degree, "field 'tvStudentDegree'", TextView.class);
    target.tvStudentEntry = Utils.findRequiredViewAsType(source, R.id.tv_studen_entry, "field 'tvStudentEntry'", TextView.class);
    target.etScienceCompany = Utils.findRequiredViewAsType(source, R.id.et_science_company, "field 'etScienceCompany'", EditText.class);
    target.etScienceDept = Utils.findRequiredViewAsType(source, R.id.et_science_dept, "field 'etScienceDept'", EditText.class);
    target.etScienceTitle = Utils.findRequiredViewAsType(source, R.id.et_science_title, "field 'etScienceTitle'", EditText.class);
    // From here on, views get click handlers but no target field, and the description mentions
    // only the method.
    view = Utils.findRequiredView(source, R.id.fl_enterprise_dept, "method 'onViewClicked'");
    enterpriseDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_enterprise_title, "method 'onViewClicked'");
    enterpriseTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_enterprise_company, "method 'onViewClicked'");
    enterpriseCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_doctor_company, "method 'onViewClicked'");
    doctorCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_doctor_dept, "method 'onViewClicked'");
    doctorDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_doctor_title, "method 'onViewClicked'");
    doctorTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_student_school, "method 'onViewClicked'");
    studentSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_student_major, "method 'onViewClicked'");
    studentMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_student_degree, "method 'onViewClicked'");
    studentDegreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_student_entry, "method 'onViewClicked'");
    studentEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegGetUserInfoActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, and the local copy is used for the field resets below.
    this.target = null;

    // Drops the activity's references to its views so they are not used after unbinding.
    target.tvSkip = null;
    target.viewEnterprise = null;
    target.viewDoctor = null;
    target.viewStudent = null;
    target.viewScience = null;
    target.flArea = null;
    target.tvArea = null;
    target.etName = null;
    target.tvContactUs = null;
    target.btnCommit = null;
    target.tvEnterpriseCompany = null;
    target.tvEnterpriseDept = null;
    target.tvEnterpriseTitle = null;
    target.flDetailIdentity = null;
    target.tvDetailIdentity = null;
    target.tvDoctorCompany = null;
    target.tvDoctorDept = null;
    target.tvDoctorTitle = null;
    target.tvDoctorGoodTumor = null;
    target.tvStudentSchool = null;
    target.tvStudentMajor = null;
    target.tvStudentDegree = null;
    target.tvStudentEntry = null;
    target.etScienceCompany = null;
    target.etScienceDept = null;
    target.etScienceTitle = null;

    // Each listener holds the target, so it is detached from its view before the reference here is
    // dropped. These fields are non-null because the constructor sets every one of them.
    skipView.setOnClickListener(null);
    skipView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    detailIdentityView.setOnClickListener(null);
    detailIdentityView = null;
    doctorGoodTumorView.setOnClickListener(null);
    doctorGoodTumorView = null;
    enterpriseDeptView.setOnClickListener(null);
    enterpriseDeptView = null;
    enterpriseTitleView.setOnClickListener(null);
    enterpriseTitleView = null;
    enterpriseCompanyView.setOnClickListener(null);
    enterpriseCompanyView = null;
    doctorCompanyView.setOnClickListener(null);
    doctorCompanyView = null;
    doctorDeptView.setOnClickListener(null);
    doctorDeptView = null;
    doctorTitleView.setOnClickListener(null);
    doctorTitleView = null;
    studentSchoolView.setOnClickListener(null);
    studentSchoolView = null;
    studentMajorView.setOnClickListener(null);
    studentMajorView = null;
    studentDegreeView.setOnClickListener(null);
    studentDegreeView = null;
    studentEntryView.setOnClickListener(null);
    studentEntryView = null;
  }
}
