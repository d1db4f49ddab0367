/*
 * Binds the fragment_worktab_doctor_backup layout to typed fields. inflate builds the view tree
 * from the layout resource, may add it to a parent, and hands the root to bind. bind looks up each
 * required child by id and passes them all to the private constructor. The resulting object only
 * holds references: callers read the public final fields and getRoot. Binding is all-or-nothing,
 * because the first child that cannot be found aborts with a NullPointerException naming that id,
 * so a partly filled binding is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.vp.RollViewpager;

import net.milazo.app.R;

public final class FragmentWorktabDoctorBackupBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts it to
   * LinearLayout, so a layout whose root element is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RollViewpager advertViewpager;

  @NonNull
  public final ImageView telImage;

  /**
   * Same object as the root, not a separate child: bind assigns it by casting rootView, so it
   * never goes through the missing-view check.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout pointContainer;

  @NonNull
  public final RelativeLayout advContainer;

  @NonNull
  public final RelativeLayout verifyContainer;

  @NonNull
  public final RecyclerView huizhenCenterList;

  @NonNull
  public final RecyclerView patientManageList;

  @NonNull
  public final RecyclerView scienceCenterList;

  @NonNull
  public final RecyclerView serviceList;

  @NonNull
  public final RecyclerView unsolvedList;

  @NonNull
  public final TextView unsolvedLoadState;

  @NonNull
  public final TextView verifyText;

  @NonNull
  public final TextView vpPageTitle;

  private FragmentWorktabDoctorBackupBinding(@NonNull LinearLayout rootView,
      @NonNull RollViewpager advertViewpager, @NonNull ImageView telImage,
      @NonNull LinearLayout container, @NonNull LinearLayout pointContainer,
      @NonNull RelativeLayout advContainer, @NonNull RelativeLayout verifyContainer,
      @NonNull RecyclerView huizhenCenterList, @NonNull RecyclerView patientManageList,
      @NonNull RecyclerView scienceCenterList, @NonNull RecyclerView serviceList,
      @NonNull RecyclerView unsolvedList, @NonNull TextView unsolvedLoadState,
      @NonNull TextView verifyText, @NonNull TextView vpPageTitle) {
    this.rootView = rootView;
    this.advertViewpager = advertViewpager;
    this.telImage = telImage;
    this.container = container;
    this.pointContainer = pointContainer;
    this.advContainer = advContainer;
    this.verifyContainer = verifyContainer;
    this.huizhenCenterList = huizhenCenterList;
    this.patientManageList = patientManageList;
    this.scienceCenterList = scienceCenterList;
    this.serviceList = serviceList;
    this.unsolvedList = unsolvedList;
    this.unsolvedLoadState = unsolvedLoadState;
    this.verifyText = verifyText;
    this.vpPageTitle = vpPageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller adds it where needed.
   */
  @NonNull
  public static FragmentWorktabDoctorBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorktabDoctorBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // params from it, while adding is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_worktab_doctor_backup, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorktabDoctorBackupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      // Lookups run in field order, so with several missing views the first is reported; for
      // example, with adver_vp present and iv_tel absent, the message names iv_tel.
      id = R.id.adver_vp;
      RollViewpager advertViewpager = ViewBindings.findChildViewById(rootView, id);
      if (advertViewpager == null) {
        break missingId;
      }

      id = R.id.iv_tel;
      ImageView telImage = ViewBindings.findChildViewById(rootView, id);
      if (telImage == null) {
        break missingId;
      }

      // The root doubles as the container, so this step needs no lookup and cannot break out of
      // the block.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_point_container;
      LinearLayout pointContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointContainer == null) {
        break missingId;
      }

      id = R.id.rl_adv_container;
      RelativeLayout advContainer = ViewBindings.findChildViewById(rootView, id);
      if (advContainer == null) {
        break missingId;
      }

      id = R.id.rl_verify;
      RelativeLayout verifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (verifyContainer == null) {
        break missingId;
      }

      id = R.id.rv_huizhen_center;
      RecyclerView huizhenCenterList = ViewBindings.findChildViewById(rootView, id);
      if (huizhenCenterList == null) {
        break missingId;
      }

      id = R.id.rv_patient_manage;
      RecyclerView patientManageList = ViewBindings.findChildViewById(rootView, id);
      if (patientManageList == null) {
        break missingId;
      }

      id = R.id.rv_science_center;
      RecyclerView scienceCenterList = ViewBindings.findChildViewById(rootView, id);
      if (scienceCenterList == null) {
        break missingId;
      }

      id = R.id.rv_service;
      RecyclerView serviceList = ViewBindings.findChildViewById(rootView, id);
      if (serviceList == null) {
        break missingId;
      }

      id = R.id.rv_unsolved;
      RecyclerView unsolvedList = ViewBindings.findChildViewById(rootView, id);
      if (unsolvedList == null) {
        break missingId;
      }

      id = R.id.tv_unsolved_loadstate;
      TextView unsolvedLoadState = ViewBindings.findChildViewById(rootView, id);
      if (unsolvedLoadState == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView verifyText = ViewBindings.findChildViewById(rootView, id);
      if (verifyText == null) {
        break missingId;
      }

      id = R.id.tv_vp_pagetitle;
      TextView vpPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (vpPageTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so all fields of the new binding
      // are set.
      return new FragmentWorktabDoctorBackupBinding((LinearLayout) rootView, advertViewpager,
          telImage, container, pointContainer, advContainer, verifyContainer, huizhenCenterList,
          patientManageList, scienceCenterList, serviceList, unsolvedList, unsolvedLoadState,
          verifyText, vpPageTitle);
    }
    // getResourceName turns the failed id into its full package:type/entry name, such as one
    // ending in id/tv_verify, so the message points at the exact layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
