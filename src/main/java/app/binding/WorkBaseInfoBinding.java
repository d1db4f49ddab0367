/*
 * Inflates section_personalinfo_workbaseinfo, a LinearLayout section of text views, image views
 * and RelativeLayout rows, and holds each as a public field. Both inflate overloads end in bind,
 * which walks sixteen id lookups in a fixed order. It then takes the root itself as workBaseInfo
 * and calls the private constructor. The first lookup that returns null stops the walk and becomes
 * the subject of a NullPointerException. Holders therefore come only from bind, with all seventeen
 * non-root fields set, and getRoot and workBaseInfo point at one LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class WorkBaseInfoBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the same object as workBaseInfo.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView department;

  @NonNull
  public final RelativeLayout departmentLayout;

  @NonNull
  public final TextView grade;

  @NonNull
  public final RelativeLayout gradeLayout;

  @NonNull
  public final ImageView ivDepartment;

  @NonNull
  public final ImageView ivMedicalIdentity;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final ImageView ivPosition;

  /**
   * Filled from the id rl_medical_identity, not from an id matching the field name.
   */
  @NonNull
  public final RelativeLayout medicalIdentityLayout;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDepartmemt;

  @NonNull
  public final TextView tvMedicalIdentity;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView unitName;

  @NonNull
  public final RelativeLayout unitNameLayout;

  /**
   * Not found by id: bind assigns the cast root here after all lookups succeed.
   */
  @NonNull
  public final LinearLayout workBaseInfo;

  private WorkBaseInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView department,
      @NonNull RelativeLayout departmentLayout, @NonNull TextView grade,
      @NonNull RelativeLayout gradeLayout, @NonNull ImageView ivDepartment,
      @NonNull ImageView ivMedicalIdentity, @NonNull ImageView ivName,
      @NonNull ImageView ivPosition, @NonNull RelativeLayout medicalIdentityLayout,
      @NonNull TextView tvCompany, @NonNull TextView tvDepartmemt,
      @NonNull TextView tvMedicalIdentity, @NonNull TextView tvPosition, @NonNull TextView tvTwo,
      @NonNull TextView unitName, @NonNull RelativeLayout unitNameLayout,
      @NonNull LinearLayout workBaseInfo) {
    this.rootView = rootView;
    this.department = department;
    this.departmentLayout = departmentLayout;
    this.grade = grade;
    this.gradeLayout = gradeLayout;
    this.ivDepartment = ivDepartment;
    this.ivMedicalIdentity = ivMedicalIdentity;
    this.ivName = ivName;
    this.ivPosition = ivPosition;
    this.medicalIdentityLayout = medicalIdentityLayout;
    this.tvCompany = tvCompany;
    this.tvDepartmemt = tvDepartmemt;
    this.tvMedicalIdentity = tvMedicalIdentity;
    this.tvPosition = tvPosition;
    this.tvTwo = tvTwo;
    this.unitName = unitName;
    this.unitNameLayout = unitNameLayout;
    this.workBaseInfo = workBaseInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent, so the inflater has no parent to build the root's layout
    // params from, and the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false while passing a parent still applies the root's layout attributes.
    // The explicit addView then appends the root, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.section_personalinfo_workbaseinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkBaseInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching and breaks on null, so after the block id names the
    // first missing child in the order below. For example, if department and department_layout
    // exist but grade is absent, the later thirteen lookups never run and the message names grade.
    missingId: {
      id = R.id.department;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.department_layout;
      RelativeLayout departmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (departmentLayout == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.grade_layout;
      RelativeLayout gradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradeLayout == null) {
        break missingId;
      }

      id = R.id.iv_department;
      ImageView ivDepartment = ViewBindings.findChildViewById(rootView, id);
      if (ivDepartment == null) {
        break missingId;
      }

      id = R.id.iv_medical_identity;
      ImageView ivMedicalIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicalIdentity == null) {
        break missingId;
      }

      id = R.id.iv_name;
      ImageView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.iv_position;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.rl_medical_identity;
      RelativeLayout medicalIdentityLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicalIdentityLayout == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_departmemt;
      TextView tvDepartmemt = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmemt == null) {
        break missingId;
      }

      id = R.id.tv_medical_identity;
      TextView tvMedicalIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalIdentity == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.unit_name;
      TextView unitName = ViewBindings.findChildViewById(rootView, id);
      if (unitName == null) {
        break missingId;
      }

      id = R.id.unit_name_layout;
      RelativeLayout unitNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitNameLayout == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups pass, so missing children are reported
      // before a wrongly typed root would raise ClassCastException here.
      LinearLayout workBaseInfo = (LinearLayout) rootView;

      // Argument order must match the constructor's parameter list. Many adjacent parameters share
      // a type, so a swap would still compile but bind the wrong view to a field.
      return new WorkBaseInfoBinding((LinearLayout) rootView, department, departmentLayout, grade,
          gradeLayout, ivDepartment, ivMedicalIdentity, ivName, ivPosition, medicalIdentityLayout,
          tvCompany, tvDepartmemt, tvMedicalIdentity, tvPosition, tvTwo, unitName, unitNameLayout,
          workBaseInfo);
    }
    // Resolves the numeric id left by the failing lookup into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
