/*
 * Binds the suffertab_list_head layout, a LinearLayout root holding ten views: the RelativeLayouts
 * rlPatientMsg, rlPatientRegister and rlWork; the ImageViews ivPatientArriveArrow,
 * ivPatientMsgArrow and ivWorkArrow; three tip TextViews; and viewTagDivide. inflate builds the
 * root and passes it to bind. bind resolves all ten children in a fixed order, and the private
 * constructor runs only after every lookup has succeeded. A child that is not found stops bind
 * with a NullPointerException carrying the first missing id.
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

public final class SuffertabListHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPatientArriveArrow;

  @NonNull
  public final ImageView ivPatientMsgArrow;

  @NonNull
  public final ImageView ivWorkArrow;

  /**
   * bind only checks that the three RelativeLayouts exist somewhere under the root; it does not
   * check that the arrows or tips sit inside them.
   */
  @NonNull
  public final RelativeLayout rlPatientMsg;

  @NonNull
  public final RelativeLayout rlPatientRegister;

  @NonNull
  public final RelativeLayout rlWork;

  @NonNull
  public final TextView tvPatientArriveTip;

  @NonNull
  public final TextView tvPatientMsgTip;

  @NonNull
  public final TextView tvWorkTip;

  @NonNull
  public final View viewTagDivide;

  /**
   * Private: the only caller is bind, which guarantees every argument is non-null. The eleven
   * parameters must keep the order bind uses, since several of them share a type.
   */
  private SuffertabListHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPatientArriveArrow, @NonNull ImageView ivPatientMsgArrow,
      @NonNull ImageView ivWorkArrow, @NonNull RelativeLayout rlPatientMsg,
      @NonNull RelativeLayout rlPatientRegister, @NonNull RelativeLayout rlWork,
      @NonNull TextView tvPatientArriveTip, @NonNull TextView tvPatientMsgTip,
      @NonNull TextView tvWorkTip, @NonNull View viewTagDivide) {
    this.rootView = rootView;
    this.ivPatientArriveArrow = ivPatientArriveArrow;
    this.ivPatientMsgArrow = ivPatientMsgArrow;
    this.ivWorkArrow = ivWorkArrow;
    this.rlPatientMsg = rlPatientMsg;
    this.rlPatientRegister = rlPatientRegister;
    this.rlWork = rlWork;
    this.tvPatientArriveTip = tvPatientArriveTip;
    this.tvPatientMsgTip = tvPatientMsgTip;
    this.tvWorkTip = tvWorkTip;
    this.viewTagDivide = viewTagDivide;
  }

  @NonNull
  public static SuffertabListHeadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Example trace: with tv_patient_msg_tip absent, the six image and RelativeLayout lookups and
    // tv_patient_arrive_tip succeed. id is then set to tv_patient_msg_tip, the null breaks out,
    // and tv_work_tip and view_tag_divide are never looked up.
    missingId: {
      id = R.id.iv_patient_arrive_arrow;
      ImageView ivPatientArriveArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPatientArriveArrow == null) {
        break missingId;
      }

      id = R.id.iv_patient_msg_arrow;
      ImageView ivPatientMsgArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPatientMsgArrow == null) {
        break missingId;
      }

      id = R.id.iv_work_arrow;
      ImageView ivWorkArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkArrow == null) {
        break missingId;
      }

      id = R.id.rl_patient_msg;
      RelativeLayout rlPatientMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlPatientMsg == null) {
        break missingId;
      }

      id = R.id.rl_patient_register;
      RelativeLayout rlPatientRegister = ViewBindings.findChildViewById(rootView, id);
      if (rlPatientRegister == null) {
        break missingId;
      }

      id = R.id.rl_work;
      RelativeLayout rlWork = ViewBindings.findChildViewById(rootView, id);
      if (rlWork == null) {
        break missingId;
      }

      id = R.id.tv_patient_arrive_tip;
      TextView tvPatientArriveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientArriveTip == null) {
        break missingId;
      }

      id = R.id.tv_patient_msg_tip;
      TextView tvPatientMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientMsgTip == null) {
        break missingId;
      }

      id = R.id.tv_work_tip;
      TextView tvWorkTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTip == null) {
        break missingId;
      }

      id = R.id.view_tag_divide;
      View viewTagDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewTagDivide == null) {
        break missingId;
      }

      return new SuffertabListHeadBinding((LinearLayout) rootView, ivPatientArriveArrow,
          ivPatientMsgArrow, ivWorkArrow, rlPatientMsg, rlPatientRegister, rlWork,
          tvPatientArriveTip, tvPatientMsgTip, tvWorkTip, viewTagDivide);
    }
    // getResourceName returns the package:type/name form, so a missing rl_work is reported as
    // "net.milazo.app:id/rl_work".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SuffertabListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached and has no layout
    // params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuffertabListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the LinearLayout root that bind casts.
    // Attaching, when requested, is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.suffertab_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, attached or not depending on how inflate was called.
    return rootView;
  }
}
