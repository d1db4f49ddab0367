/*
 * Binds the doctorinfo_worktab layout and exposes its avatar layout, guideline, personImage,
 * qrCode, editPortrait, count and doctorName views, with the ConstraintLayout root. bind looks the
 * children up one at a time in field order and stops at the first absent one, so only a fully
 * resolved tree yields an instance. contentLayout is not looked up: it is the root view itself, so
 * it and getRoot() refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalralio.h_doctor.view.CircleImageView;
import com.zalralio.h_doctor.view.MediumTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class DoctorInfoWorkTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CircleImageView personImage;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final RelativeLayout editPortrait;

  /**
   * This is the same object that getRoot() returns, so a change made through either reference
   * affects one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView count;

  @NonNull
  public final MediumTextView doctorName;

  private DoctorInfoWorkTabBinding(@NonNull ConstraintLayout root,
      @NonNull RelativeLayout avatarLayout, @NonNull Guideline guideline,
      @NonNull CircleImageView personImage, @NonNull ImageView qrCode,
      @NonNull RelativeLayout editPortrait, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView count, @NonNull MediumTextView doctorName) {
    this.root = root;
    this.avatarLayout = avatarLayout;
    this.guideline = guideline;
    this.personImage = personImage;
    this.qrCode = qrCode;
    this.editPortrait = editPortrait;
    this.contentLayout = contentLayout;
    this.count = count;
    this.doctorName = doctorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DoctorInfoWorkTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorInfoWorkTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // requires. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.doctorinfo_worktab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorInfoWorkTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, if
      // both tv_count and tv_doctor_name are absent, the error names tv_count.
      id = R.id.fl_avator;
      RelativeLayout avatarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_person;
      CircleImageView personImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (personImage == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView qrCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.rl_edit_portrait;
      RelativeLayout editPortrait = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (editPortrait == null) {
        break missingId;
      }

      // This value comes from the root with no lookup, so no null check guards it. A root that is
      // not a ConstraintLayout throws ClassCastException here, before tv_count is tried.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_count;
      TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      MediumTextView doctorName = (MediumTextView) ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      return new DoctorInfoWorkTabBinding((ConstraintLayout) rootView, avatarLayout, guideline,
          personImage, qrCode, editPortrait, contentLayout, count, doctorName);
    }
    // getResourceName turns the int id into its full resource name so the message is readable. For
    // an id the resources do not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
