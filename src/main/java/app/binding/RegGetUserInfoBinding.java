/*
 * Binds the activity_reg_getuserinfo layout under a FrameLayout root: a button, an EditText,
 * frames, an ImageView, text labels and four included sub-layouts, each wrapped in its own
 * binding. inflate creates the root and passes it to bind. bind first finds the ten plain views,
 * then finds the root of each include and hands it to that sub-binding's bind. A lookup that comes
 * back null here ends in one NullPointerException naming the id, so the caller gets either a full
 * tree of bindings or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class RegGetUserInfoBinding implements ViewBinding {
  /**
   * Private; getRoot returns it already typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FrameLayout flArea;

  @NonNull
  public final FrameLayout flDetailIdentity;

  @NonNull
  public final FrameLayout flName;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvDetailIdentity;

  @NonNull
  public final TextView tvSkip;

  /**
   * Holds the binding built from the included view with id view_doctor, not that view itself; the
   * four view* fields all follow this pattern.
   */
  @NonNull
  public final DoctorViewBinding viewDoctor;

  @NonNull
  public final EnterpriseViewBinding viewEnterprise;

  @NonNull
  public final RegVerifyScienceBinding viewScience;

  @NonNull
  public final ItemRegVerifyStudentBinding viewStudent;

  private RegGetUserInfoBinding(@NonNull FrameLayout rootView, @NonNull Button btnCommit,
      @NonNull EditText etName, @NonNull FrameLayout flArea, @NonNull FrameLayout flDetailIdentity,
      @NonNull FrameLayout flName, @NonNull ImageView imBack, @NonNull TextView tvArea,
      @NonNull TextView tvContactUs, @NonNull TextView tvDetailIdentity, @NonNull TextView tvSkip,
      @NonNull DoctorViewBinding viewDoctor, @NonNull EnterpriseViewBinding viewEnterprise,
      @NonNull RegVerifyScienceBinding viewScience,
      @NonNull ItemRegVerifyStudentBinding viewStudent) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etName = etName;
    this.flArea = flArea;
    this.flDetailIdentity = flDetailIdentity;
    this.flName = flName;
    this.imBack = imBack;
    this.tvArea = tvArea;
    this.tvContactUs = tvContactUs;
    this.tvDetailIdentity = tvDetailIdentity;
    this.tvSkip = tvSkip;
    this.viewDoctor = viewDoctor;
    this.viewEnterprise = viewEnterprise;
    this.viewScience = viewScience;
    this.viewStudent = viewStudent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegGetUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegGetUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; parent only shapes layout params.
    View root = inflater.inflate(R.layout.activity_reg_getuserinfo, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegGetUserInfoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error names the missing one.
    int id;
    // The ten plain views are checked before any include. So a missing tv_skip is reported even
    // when the includes are intact, and no sub-binding is built in that case.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.fl_area;
      FrameLayout flArea = ViewBindings.findChildViewById(rootView, id);
      if (flArea == null) {
        break missingId;
      }

      id = R.id.fl_detail_identity;
      FrameLayout flDetailIdentity = ViewBindings.findChildViewById(rootView, id);
      if (flDetailIdentity == null) {
        break missingId;
      }

      id = R.id.fl_name;
      FrameLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_detail_identity;
      TextView tvDetailIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailIdentity == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.view_doctor;
      // Looked up as a plain View; only the sub-binding's bind needs the include's concrete type.
      View viewDoctor = ViewBindings.findChildViewById(rootView, id);
      if (viewDoctor == null) {
        break missingId;
      }
      // The sub-binding's bind searches inside this include only. If that bind throws, the
      // exception leaves this method directly and skips the message built below.
      DoctorViewBinding binding_viewDoctor = DoctorViewBinding.bind(viewDoctor);

      id = R.id.view_enterprise;
      View viewEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (viewEnterprise == null) {
        break missingId;
      }
      EnterpriseViewBinding binding_viewEnterprise = EnterpriseViewBinding.bind(viewEnterprise);

      id = R.id.view_science;
      View viewScience = ViewBindings.findChildViewById(rootView, id);
      if (viewScience == null) {
        break missingId;
      }
      RegVerifyScienceBinding binding_viewScience = RegVerifyScienceBinding.bind(viewScience);

      id = R.id.view_student;
      View viewStudent = ViewBindings.findChildViewById(rootView, id);
      if (viewStudent == null) {
        break missingId;
      }
      // The includes are handled in the order doctor, enterprise, science, student. For example,
      // with a complete doctor include but no view_enterprise, the message names view_enterprise.
      ItemRegVerifyStudentBinding binding_viewStudent = ItemRegVerifyStudentBinding.bind(viewStudent);

      // Unchecked cast of the root: a non-FrameLayout root throws ClassCastException after every
      // lookup has succeeded.
      return new RegGetUserInfoBinding((FrameLayout) rootView, btnCommit, etName, flArea,
          flDetailIdentity, flName, imBack, tvArea, tvContactUs, tvDetailIdentity, tvSkip,
          binding_viewDoctor, binding_viewEnterprise, binding_viewScience, binding_viewStudent);
    }
    // The message gives the id in package:type/entry form; an id unknown to the resources throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
