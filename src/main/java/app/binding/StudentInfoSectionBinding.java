/*
 * Binds section_personalinfo_studentinfo. bind finds twelve children by id (four TextViews, four
 * RelativeLayouts and four ImageViews) and exposes the LinearLayout root both through getRoot and
 * as schoolNameLlInclude. inflate builds the tree and hands it to bind, and the private
 * constructor only stores the views in public final fields. A missing child makes bind throw a
 * NullPointerException naming the first absent id. A root that is not a LinearLayout makes the
 * cast fail with ClassCastException.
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

/**
 * {@link ViewBinding} for {@code section_personalinfo_studentinfo.xml}
 */
public final class StudentInfoSectionBinding implements ViewBinding {
  /**
   * Top of the tree; the same object is also held in schoolNameLlInclude.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView education;

  @NonNull
  public final RelativeLayout educationLayout;

  @NonNull
  public final TextView entranceTime;

  @NonNull
  public final RelativeLayout entranceTimeLayout;

  @NonNull
  public final ImageView ivEducation;

  @NonNull
  public final ImageView ivEntrance;

  @NonNull
  public final ImageView ivSchool;

  @NonNull
  public final ImageView ivZhuanye;

  @NonNull
  public final TextView professional;

  @NonNull
  public final RelativeLayout professionalLayout;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final RelativeLayout schoolNameLayout;

  /**
   * Being the root, it cannot be null once bind returns, and no lookup is spent on it, so its id
   * is never reported as missing.
   */
  @NonNull
  public final LinearLayout schoolNameLlInclude;

  /**
   * Argument order must match field order. Several arguments share a type, so swapping two
   * RelativeLayouts or two ImageViews would still compile but bind the wrong view.
   */
  private StudentInfoSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView education,
      @NonNull RelativeLayout educationLayout, @NonNull TextView entranceTime,
      @NonNull RelativeLayout entranceTimeLayout, @NonNull ImageView ivEducation,
      @NonNull ImageView ivEntrance, @NonNull ImageView ivSchool, @NonNull ImageView ivZhuanye,
      @NonNull TextView professional, @NonNull RelativeLayout professionalLayout,
      @NonNull TextView schoolName, @NonNull RelativeLayout schoolNameLayout,
      @NonNull LinearLayout schoolNameLlInclude) {
    this.rootView = rootView;
    this.education = education;
    this.educationLayout = educationLayout;
    this.entranceTime = entranceTime;
    this.entranceTimeLayout = entranceTimeLayout;
    this.ivEducation = ivEducation;
    this.ivEntrance = ivEntrance;
    this.ivSchool = ivSchool;
    this.ivZhuanye = ivZhuanye;
    this.professional = professional;
    this.professionalLayout = professionalLayout;
    this.schoolName = schoolName;
    this.schoolNameLayout = schoolNameLayout;
    this.schoolNameLlInclude = schoolNameLlInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentInfoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentInfoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; addView below attaches the root, so the
    // method returns this layout's root rather than parent.
    View root = inflater.inflate(R.layout.section_personalinfo_studentinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentInfoSectionBinding bind(@NonNull View rootView) {
    // Lookups follow field order, education first and school_name_layout last, and stop at the
    // first miss; if iv_school and professional were both absent, iv_school would be reported.
    int id;
    missingId: {
      id = R.id.education;
      TextView education = ViewBindings.findChildViewById(rootView, id);
      if (education == null) {
        break missingId;
      }

      id = R.id.education_layout;
      RelativeLayout educationLayout = ViewBindings.findChildViewById(rootView, id);
      if (educationLayout == null) {
        break missingId;
      }

      id = R.id.entrance_time;
      TextView entranceTime = ViewBindings.findChildViewById(rootView, id);
      if (entranceTime == null) {
        break missingId;
      }

      id = R.id.entrance_time_layout;
      RelativeLayout entranceTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (entranceTimeLayout == null) {
        break missingId;
      }

      id = R.id.iv_education;
      // The ImageViews are only checked for presence; no image is set here, so each shows whatever
      // the layout declares until a caller changes it.
      ImageView ivEducation = ViewBindings.findChildViewById(rootView, id);
      if (ivEducation == null) {
        break missingId;
      }

      id = R.id.iv_entrance;
      ImageView ivEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivEntrance == null) {
        break missingId;
      }

      id = R.id.iv_school;
      ImageView ivSchool = ViewBindings.findChildViewById(rootView, id);
      if (ivSchool == null) {
        break missingId;
      }

      id = R.id.iv_zhuanye;
      ImageView ivZhuanye = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuanye == null) {
        break missingId;
      }

      id = R.id.professional;
      TextView professional = ViewBindings.findChildViewById(rootView, id);
      if (professional == null) {
        break missingId;
      }

      id = R.id.professional_layout;
      RelativeLayout professionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (professionalLayout == null) {
        break missingId;
      }

      id = R.id.school_name;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.school_name_layout;
      RelativeLayout schoolNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameLayout == null) {
        break missingId;
      }

      // The root layout itself is exposed as a field
      LinearLayout schoolNameLlInclude = (LinearLayout) rootView;

      // Reached only after all twelve lookups succeed; rootView is cast again here, so the same
      // LinearLayout fills both the private root and schoolNameLlInclude.
      return new StudentInfoSectionBinding((LinearLayout) rootView, education, educationLayout,
          entranceTime, entranceTimeLayout, ivEducation, ivEntrance, ivSchool, ivZhuanye,
          professional, professionalLayout, schoolName, schoolNameLayout, schoolNameLlInclude);
    }
    // getResourceName gives the full name, for example net.milazo.app:id/iv_school.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, so a missing school_name_layout
    // view reports that id; throwing here means no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
