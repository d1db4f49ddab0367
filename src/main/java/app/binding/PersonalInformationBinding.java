/*
 * Gives typed access to the views of the fragment_personal_information layout, whose root is a
 * SmartRefreshLayout. Both inflate overloads end in bind, which looks up each required child under
 * the root, builds a LayoutVerifyBinding for each of the two verify includes, takes the root
 * itself as refreshLayout, and passes everything to the private constructor. All fields are final
 * and set once; bind either returns a complete binding or throws a NullPointerException naming the
 * first ID it could not find. Failures inside either include surface from LayoutVerifyBinding.bind
 * instead of from this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.CircleImageView;
import com.zalralio.h_doctor.view.MediumTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.milazo.app.R;

public final class PersonalInformationBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CardView cardviewBanner;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final FrameLayout flAvator;

  @NonNull
  public final FrameLayout flHospitalServicesetting;

  @NonNull
  public final FrameLayout flInvite;

  @NonNull
  public final FrameLayout flWallet;

  @NonNull
  public final ImageView imColumnStatus;

  @NonNull
  public final ImageView imNewUserBanner;

  /**
   * Typed as CircleImageView, so the view under im_person must be of that class or bind throws
   * ClassCastException at its lookup.
   */
  @NonNull
  public final CircleImageView imPerson;

  @NonNull
  public final ImageView imUnder35;

  @NonNull
  public final ImageView imVerifyStatus;

  /**
   * Built from the child with ID include_verify_noverify_nodoctor; it is a binding, not a View.
   */
  @NonNull
  public final LayoutVerifyBinding includeVerifyNoverifyNodoctor;

  /**
   * A second LayoutVerifyBinding, built from a different child found under
   * include_verify_verifiedall_noVerifyDoctor.
   */
  @NonNull
  public final LayoutVerifyBinding includeVerifyVerifiedallNoVerifyDoctor;

  @NonNull
  public final ImageView ivCoreUser;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * The same object as rootView: bind casts the root itself instead of looking it up, so this
   * field and getRoot return one view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlDoctorHomepage;

  @NonNull
  public final RelativeLayout rlEnterpriseDoctorlist;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlHotTip;

  @NonNull
  public final RelativeLayout rlPersonInformation;

  @NonNull
  public final RelativeLayout rlQr;

  @NonNull
  public final RelativeLayout rlQrNodoctor;

  @NonNull
  public final RelativeLayout rlSet;

  @NonNull
  public final TextView tvEditinfo;

  @NonNull
  public final TextView tvHospitalServiceStatus;

  @NonNull
  public final TextView tvInvite;

  /**
   * Typed as MediumTextView, so the view under tv_name must be of that class.
   */
  @NonNull
  public final MediumTextView tvName;

  @NonNull
  public final TextView tvPatientcardTip;

  @NonNull
  public final TextView tvWalletNum;

  /**
   * Private, and called only at the end of bind once every lookup and both nested binds have
   * succeeded, so no field is ever null.
   */
  private PersonalInformationBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CardView cardviewBanner, @NonNull NestedScrollView container,
      @NonNull FrameLayout flAvator, @NonNull FrameLayout flHospitalServicesetting,
      @NonNull FrameLayout flInvite, @NonNull FrameLayout flWallet,
      @NonNull ImageView imColumnStatus, @NonNull ImageView imNewUserBanner,
      @NonNull CircleImageView imPerson, @NonNull ImageView imUnder35,
      @NonNull ImageView imVerifyStatus, @NonNull LayoutVerifyBinding includeVerifyNoverifyNodoctor,
      @NonNull LayoutVerifyBinding includeVerifyVerifiedallNoVerifyDoctor,
      @NonNull ImageView ivCoreUser, @NonNull LinearLayout layout, @NonNull LinearLayout llInfo,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlDoctorHomepage,
      @NonNull RelativeLayout rlEnterpriseDoctorlist, @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout rlHotTip, @NonNull RelativeLayout rlPersonInformation,
      @NonNull RelativeLayout rlQr, @NonNull RelativeLayout rlQrNodoctor,
      @NonNull RelativeLayout rlSet, @NonNull TextView tvEditinfo,
      @NonNull TextView tvHospitalServiceStatus, @NonNull TextView tvInvite,
      @NonNull MediumTextView tvName, @NonNull TextView tvPatientcardTip,
      @NonNull TextView tvWalletNum) {
    this.rootView = rootView;
    this.cardviewBanner = cardviewBanner;
    this.container = container;
    this.flAvator = flAvator;
    this.flHospitalServicesetting = flHospitalServicesetting;
    this.flInvite = flInvite;
    this.flWallet = flWallet;
    this.imColumnStatus = imColumnStatus;
    this.imNewUserBanner = imNewUserBanner;
    this.imPerson = imPerson;
    this.imUnder35 = imUnder35;
    this.imVerifyStatus = imVerifyStatus;
    this.includeVerifyNoverifyNodoctor = includeVerifyNoverifyNodoctor;
    this.includeVerifyVerifiedallNoVerifyDoctor = includeVerifyVerifiedallNoVerifyDoctor;
    this.ivCoreUser = ivCoreUser;
    this.layout = layout;
    this.llInfo = llInfo;
    this.refreshLayout = refreshLayout;
    this.rlDoctorHomepage = rlDoctorHomepage;
    this.rlEnterpriseDoctorlist = rlEnterpriseDoctorlist;
    this.rlFeedback = rlFeedback;
    this.rlHotTip = rlHotTip;
    this.rlPersonInformation = rlPersonInformation;
    this.rlQr = rlQr;
    this.rlQrNodoctor = rlQrNodoctor;
    this.rlSet = rlSet;
    this.tvEditinfo = tvEditinfo;
    this.tvHospitalServiceStatus = tvHospitalServiceStatus;
    this.tvInvite = tvInvite;
    this.tvName = tvName;
    this.tvPatientcardTip = tvPatientcardTip;
    this.tvWalletNum = tvWalletNum;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only supplies layout params here, and
    // attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_personal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalInformationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Any break jumps past the return to the throw at the end, with id left on the lookup that
    // returned null.
    missingId: {
      id = R.id.cardview_banner;
      CardView cardviewBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardviewBanner == null) {
        break missingId;
      }

      // findChildViewById casts to the declared type, so a view of another class under container
      // throws ClassCastException here, not the missing-ID message.
      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_avator;
      FrameLayout flAvator = ViewBindings.findChildViewById(rootView, id);
      if (flAvator == null) {
        break missingId;
      }

      id = R.id.fl_hospital_servicesetting;
      FrameLayout flHospitalServicesetting = ViewBindings.findChildViewById(rootView, id);
      if (flHospitalServicesetting == null) {
        break missingId;
      }

      id = R.id.fl_invite;
      FrameLayout flInvite = ViewBindings.findChildViewById(rootView, id);
      if (flInvite == null) {
        break missingId;
      }

      id = R.id.fl_wallet;
      FrameLayout flWallet = ViewBindings.findChildViewById(rootView, id);
      if (flWallet == null) {
        break missingId;
      }

      id = R.id.im_column_status;
      ImageView imColumnStatus = ViewBindings.findChildViewById(rootView, id);
      if (imColumnStatus == null) {
        break missingId;
      }

      id = R.id.im_new_user_banner;
      ImageView imNewUserBanner = ViewBindings.findChildViewById(rootView, id);
      if (imNewUserBanner == null) {
        break missingId;
      }

      id = R.id.im_person;
      CircleImageView imPerson = ViewBindings.findChildViewById(rootView, id);
      if (imPerson == null) {
        break missingId;
      }

      id = R.id.im_under_35;
      ImageView imUnder35 = ViewBindings.findChildViewById(rootView, id);
      if (imUnder35 == null) {
        break missingId;
      }

      id = R.id.im_verify_status;
      ImageView imVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (imVerifyStatus == null) {
        break missingId;
      }

      // Only the include's own root is looked up here. A missing view inside it makes
      // LayoutVerifyBinding.bind throw for that inner ID.
      id = R.id.include_verify_noverify_nodoctor;
      View includeVerifyNoverifyNodoctor = ViewBindings.findChildViewById(rootView, id);
      if (includeVerifyNoverifyNodoctor == null) {
        break missingId;
      }
      // Bound right after its own lookup, so a failure inside this include throws before the
      // second include or any later ID is checked.
      LayoutVerifyBinding binding_includeVerifyNoverifyNodoctor = LayoutVerifyBinding.bind(includeVerifyNoverifyNodoctor);

      id = R.id.include_verify_verifiedall_noVerifyDoctor;
      View includeVerifyVerifiedallNoVerifyDoctor = ViewBindings.findChildViewById(rootView, id);
      if (includeVerifyVerifiedallNoVerifyDoctor == null) {
        break missingId;
      }
      // Same pattern as the first include: a missing include root reports its own ID, while a
      // missing view inside it throws from this nested bind.
      LayoutVerifyBinding binding_includeVerifyVerifiedallNoVerifyDoctor = LayoutVerifyBinding.bind(includeVerifyVerifiedallNoVerifyDoctor);

      id = R.id.iv_core_user;
      ImageView ivCoreUser = ViewBindings.findChildViewById(rootView, id);
      if (ivCoreUser == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      // Not looked up, since findChildViewById searches only the root's descendants and never
      // matches the root itself; this cast runs before the remaining lookups, so a root of the
      // wrong type fails here even if later IDs are missing.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rl_doctor_homepage;
      RelativeLayout rlDoctorHomepage = ViewBindings.findChildViewById(rootView, id);
      if (rlDoctorHomepage == null) {
        break missingId;
      }

      id = R.id.rl_enterprise_doctorlist;
      RelativeLayout rlEnterpriseDoctorlist = ViewBindings.findChildViewById(rootView, id);
      if (rlEnterpriseDoctorlist == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_hot_tip;
      RelativeLayout rlHotTip = ViewBindings.findChildViewById(rootView, id);
      if (rlHotTip == null) {
        break missingId;
      }

      id = R.id.rl_person_information;
      RelativeLayout rlPersonInformation = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonInformation == null) {
        break missingId;
      }

      id = R.id.rl_qr;
      RelativeLayout rlQr = ViewBindings.findChildViewById(rootView, id);
      if (rlQr == null) {
        break missingId;
      }

      id = R.id.rl_qr_nodoctor;
      RelativeLayout rlQrNodoctor = ViewBindings.findChildViewById(rootView, id);
      if (rlQrNodoctor == null) {
        break missingId;
      }

      id = R.id.rl_set;
      RelativeLayout rlSet = ViewBindings.findChildViewById(rootView, id);
      if (rlSet == null) {
        break missingId;
      }

      id = R.id.tv_editinfo;
      TextView tvEditinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditinfo == null) {
        break missingId;
      }

      id = R.id.tv_hospital_service_status;
      TextView tvHospitalServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalServiceStatus == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The assignment casts to MediumTextView; any other TextView class under tv_name throws
      // ClassCastException.
      MediumTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_patientcard_tip;
      TextView tvPatientcardTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientcardTip == null) {
        break missingId;
      }

      id = R.id.tv_wallet_num;
      TextView tvWalletNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletNum == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through refreshLayout, as a field; keep the
      // argument order aligned with the constructor, since many neighbours share a type and a swap
      // would still compile.
      return new PersonalInformationBinding((SmartRefreshLayout) rootView, cardviewBanner,
          container, flAvator, flHospitalServicesetting, flInvite, flWallet, imColumnStatus,
          imNewUserBanner, imPerson, imUnder35, imVerifyStatus, binding_includeVerifyNoverifyNodoctor,
          binding_includeVerifyVerifiedallNoVerifyDoctor, ivCoreUser, layout, llInfo,
          refreshLayout, rlDoctorHomepage, rlEnterpriseDoctorlist, rlFeedback, rlHotTip,
          rlPersonInformation, rlQr, rlQrNodoctor, rlSet, tvEditinfo, tvHospitalServiceStatus,
          tvInvite, tvName, tvPatientcardTip, tvWalletNum);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
