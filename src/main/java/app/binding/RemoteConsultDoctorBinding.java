/*
 * Exposes the twenty-nine child views of R.layout.activity_remote_consult_doctor as typed final
 * fields: seven ImageViews, nine RelativeLayouts, two SwitchButtons and eleven TextViews. inflate
 * builds the view tree and passes it to bind. bind looks up each id under the root in a fixed
 * order and breaks out at the first one that is missing. Only when all are present does it cast
 * the root to LinearLayout and call the private constructor. A failed lookup becomes a
 * NullPointerException carrying the missing view's resource name, so no binding is ever created
 * with a null field.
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

import com.suke.widget.SwitchButton;

import net.milazo.app.R;

public final class RemoteConsultDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of seven ImageView fields. Each one comes from the iv_leftarrow_* id that matches its
   * name, and all seven are non-null whenever a binding exists.
   */
  @NonNull
  public final ImageView ivLeftarrowConsultPrice;

  @NonNull
  public final ImageView ivLeftarrowConsultTime;

  @NonNull
  public final ImageView ivLeftarrowExpert;

  @NonNull
  public final ImageView ivLeftarrowInstruction;

  @NonNull
  public final ImageView ivLeftarrowReceive;

  @NonNull
  public final ImageView ivLeftarrowRequest;

  @NonNull
  public final ImageView ivLeftarrowWait;

  /**
   * The nine RelativeLayout fields are resolved by the rl_* ids in bind, in the same order they
   * are declared here.
   */
  @NonNull
  public final RelativeLayout rlConsultPrice;

  @NonNull
  public final RelativeLayout rlConsultTime;

  @NonNull
  public final RelativeLayout rlExpert;

  @NonNull
  public final RelativeLayout rlInstruction;

  @NonNull
  public final RelativeLayout rlOpenConsultFordoctor;

  @NonNull
  public final RelativeLayout rlOpenConsultForpatient;

  @NonNull
  public final RelativeLayout rlReceive;

  @NonNull
  public final RelativeLayout rlRequest;

  @NonNull
  public final RelativeLayout rlWaitConsult;

  /**
   * The two SwitchButton fields use a widget class outside android.widget. bind finds them by id
   * like the platform views, and the assignment checks their type.
   */
  @NonNull
  public final SwitchButton swbtOpenConsultFordoctor;

  @NonNull
  public final SwitchButton swbtOpenConsultForpatient;

  /**
   * Start of the eleven TextView fields, each filled from the tv_* id that matches its name.
   */
  @NonNull
  public final TextView tvConsultCountRequest;

  @NonNull
  public final TextView tvConsultCountWait;

  @NonNull
  public final TextView tvConsultPrice;

  @NonNull
  public final TextView tvConsultTime;

  @NonNull
  public final TextView tvConsultTimeTip;

  @NonNull
  public final TextView tvConsultTimeTipRight;

  /**
   * The field keeps the spelling of the id R.id.tv_cousult_count_receive that bind looks up for
   * it.
   */
  @NonNull
  public final TextView tvCousultCountReceive;

  @NonNull
  public final TextView tvOpenConsultFordoctorState;

  @NonNull
  public final TextView tvOpenConsultFordoctorTip;

  @NonNull
  public final TextView tvOpenConsultForpatientState;

  @NonNull
  public final TextView tvOpenConsultForpatientTip;

  /**
   * The constructor is private, so instances come only from bind. It takes the root plus all 29
   * children in the exact order bind finds them, and bind calls it only after every lookup
   * returned non-null.
   */
  private RemoteConsultDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeftarrowConsultPrice, @NonNull ImageView ivLeftarrowConsultTime,
      @NonNull ImageView ivLeftarrowExpert, @NonNull ImageView ivLeftarrowInstruction,
      @NonNull ImageView ivLeftarrowReceive, @NonNull ImageView ivLeftarrowRequest,
      @NonNull ImageView ivLeftarrowWait, @NonNull RelativeLayout rlConsultPrice,
      @NonNull RelativeLayout rlConsultTime, @NonNull RelativeLayout rlExpert,
      @NonNull RelativeLayout rlInstruction, @NonNull RelativeLayout rlOpenConsultFordoctor,
      @NonNull RelativeLayout rlOpenConsultForpatient, @NonNull RelativeLayout rlReceive,
      @NonNull RelativeLayout rlRequest, @NonNull RelativeLayout rlWaitConsult,
      @NonNull SwitchButton swbtOpenConsultFordoctor, @NonNull SwitchButton swbtOpenConsultForpatient,
      @NonNull TextView tvConsultCountRequest, @NonNull TextView tvConsultCountWait,
      @NonNull TextView tvConsultPrice, @NonNull TextView tvConsultTime,
      @NonNull TextView tvConsultTimeTip, @NonNull TextView tvConsultTimeTipRight,
      @NonNull TextView tvCousultCountReceive, @NonNull TextView tvOpenConsultFordoctorState,
      @NonNull TextView tvOpenConsultFordoctorTip, @NonNull TextView tvOpenConsultForpatientState,
      @NonNull TextView tvOpenConsultForpatientTip) {
    this.rootView = rootView;
    this.ivLeftarrowConsultPrice = ivLeftarrowConsultPrice;
    this.ivLeftarrowConsultTime = ivLeftarrowConsultTime;
    this.ivLeftarrowExpert = ivLeftarrowExpert;
    this.ivLeftarrowInstruction = ivLeftarrowInstruction;
    this.ivLeftarrowReceive = ivLeftarrowReceive;
    this.ivLeftarrowRequest = ivLeftarrowRequest;
    this.ivLeftarrowWait = ivLeftarrowWait;
    this.rlConsultPrice = rlConsultPrice;
    this.rlConsultTime = rlConsultTime;
    this.rlExpert = rlExpert;
    this.rlInstruction = rlInstruction;
    this.rlOpenConsultFordoctor = rlOpenConsultFordoctor;
    this.rlOpenConsultForpatient = rlOpenConsultForpatient;
    this.rlReceive = rlReceive;
    this.rlRequest = rlRequest;
    this.rlWaitConsult = rlWaitConsult;
    this.swbtOpenConsultFordoctor = swbtOpenConsultFordoctor;
    this.swbtOpenConsultForpatient = swbtOpenConsultForpatient;
    this.tvConsultCountRequest = tvConsultCountRequest;
    this.tvConsultCountWait = tvConsultCountWait;
    this.tvConsultPrice = tvConsultPrice;
    this.tvConsultTime = tvConsultTime;
    this.tvConsultTimeTip = tvConsultTimeTip;
    this.tvConsultTimeTipRight = tvConsultTimeTipRight;
    this.tvCousultCountReceive = tvCousultCountReceive;
    this.tvOpenConsultFordoctorState = tvOpenConsultFordoctorState;
    this.tvOpenConsultFordoctorTip = tvOpenConsultFordoctorTip;
    this.tvOpenConsultForpatientState = tvOpenConsultForpatientState;
    this.tvOpenConsultForpatientTip = tvOpenConsultForpatientTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind. The fields all point into this same tree, so the
    // root can be shown while the fields are used to update it.
    return rootView;
  }

  @NonNull
  public static RemoteConsultDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout parameters while inflating. The caller
    // must attach it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteConsultDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false. Attachment, if requested, happens separately below.
    View root = inflater.inflate(R.layout.activity_remote_consult_doctor, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteConsultDoctorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is set right before each lookup and is never read on the success path. After a break it
    // holds the id of the first missing view, and later ids are not searched.
    missingId: {
      id = R.id.iv_leftarrow_consult_price;
      // The generic result is cast to ImageView at this assignment. A view with this id but
      // another class throws ClassCastException instead of triggering the missing-view path.
      ImageView ivLeftarrowConsultPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftarrowConsultPrice == null) {
        break missingId;
      }

      id = R.id.iv_leftarrow_consult_time;
      ImageView ivLeftarrowConsultTime = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftarrowConsultTime == null) {
        break missingId;
      }

      id = R.id.iv_leftarrow_expert;
      ImageView ivLeftarrowExpert = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftarrowExpert == null) {
        break missingId;
      }

      id = R.id.iv_leftarrow_instruction;
      ImageView ivLeftarrowInstruction = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftarrowInstruction == null) {
        break missingId;
      }

      id = R.id.iv_leftarrow_receive;
      ImageView ivLeftarrowReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftarrowReceive == null) {
        break missingId;
      }

      id = R.id.iv_leftarrow_request;
      ImageView ivLeftarrowRequest = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftarrowRequest == null) {
        break missingId;
      }

      id = R.id.iv_leftarrow_wait;
      ImageView ivLeftarrowWait = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftarrowWait == null) {
        break missingId;
      }

      // From here the lookups move to the RelativeLayout ids. If any image arrow above was
      // missing, control never gets this far.
      id = R.id.rl_consult_price;
      RelativeLayout rlConsultPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlConsultPrice == null) {
        break missingId;
      }

      id = R.id.rl_consult_time;
      RelativeLayout rlConsultTime = ViewBindings.findChildViewById(rootView, id);
      if (rlConsultTime == null) {
        break missingId;
      }

      id = R.id.rl_expert;
      RelativeLayout rlExpert = ViewBindings.findChildViewById(rootView, id);
      if (rlExpert == null) {
        break missingId;
      }

      id = R.id.rl_instruction;
      RelativeLayout rlInstruction = ViewBindings.findChildViewById(rootView, id);
      if (rlInstruction == null) {
        break missingId;
      }

      id = R.id.rl_open_consult_fordoctor;
      RelativeLayout rlOpenConsultFordoctor = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenConsultFordoctor == null) {
        break missingId;
      }

      id = R.id.rl_open_consult_forpatient;
      RelativeLayout rlOpenConsultForpatient = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenConsultForpatient == null) {
        break missingId;
      }

      id = R.id.rl_receive;
      RelativeLayout rlReceive = ViewBindings.findChildViewById(rootView, id);
      if (rlReceive == null) {
        break missingId;
      }

      id = R.id.rl_request;
      RelativeLayout rlRequest = ViewBindings.findChildViewById(rootView, id);
      if (rlRequest == null) {
        break missingId;
      }

      id = R.id.rl_wait_consult;
      RelativeLayout rlWaitConsult = ViewBindings.findChildViewById(rootView, id);
      if (rlWaitConsult == null) {
        break missingId;
      }

      // Both switch lookups cast their result to SwitchButton at assignment, so a plain view under
      // these ids fails with ClassCastException.
      id = R.id.swbt_open_consult_fordoctor;
      SwitchButton swbtOpenConsultFordoctor = ViewBindings.findChildViewById(rootView, id);
      if (swbtOpenConsultFordoctor == null) {
        break missingId;
      }

      id = R.id.swbt_open_consult_forpatient;
      SwitchButton swbtOpenConsultForpatient = ViewBindings.findChildViewById(rootView, id);
      if (swbtOpenConsultForpatient == null) {
        break missingId;
      }

      // The remaining eleven lookups are TextViews. A missing tv_consult_count_request, for
      // example, is reported even if later text views are also absent.
      id = R.id.tv_consult_count_request;
      TextView tvConsultCountRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultCountRequest == null) {
        break missingId;
      }

      id = R.id.tv_consult_count_wait;
      TextView tvConsultCountWait = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultCountWait == null) {
        break missingId;
      }

      id = R.id.tv_consult_price;
      TextView tvConsultPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultPrice == null) {
        break missingId;
      }

      id = R.id.tv_consult_time;
      TextView tvConsultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTime == null) {
        break missingId;
      }

      id = R.id.tv_consult_time_tip;
      TextView tvConsultTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_consult_time_tip_right;
      TextView tvConsultTimeTipRight = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTimeTipRight == null) {
        break missingId;
      }

      id = R.id.tv_cousult_count_receive;
      TextView tvCousultCountReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvCousultCountReceive == null) {
        break missingId;
      }

      id = R.id.tv_open_consult_fordoctor_state;
      TextView tvOpenConsultFordoctorState = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenConsultFordoctorState == null) {
        break missingId;
      }

      id = R.id.tv_open_consult_fordoctor_tip;
      TextView tvOpenConsultFordoctorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenConsultFordoctorTip == null) {
        break missingId;
      }

      id = R.id.tv_open_consult_forpatient_state;
      TextView tvOpenConsultForpatientState = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenConsultForpatientState == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all twenty-nine children were found.
      id = R.id.tv_open_consult_forpatient_tip;
      TextView tvOpenConsultForpatientTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenConsultForpatientTip == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws after every child lookup has
      // succeeded.
      return new RemoteConsultDoctorBinding((LinearLayout) rootView, ivLeftarrowConsultPrice,
          ivLeftarrowConsultTime, ivLeftarrowExpert, ivLeftarrowInstruction, ivLeftarrowReceive,
          ivLeftarrowRequest, ivLeftarrowWait, rlConsultPrice, rlConsultTime, rlExpert,
          rlInstruction, rlOpenConsultFordoctor, rlOpenConsultForpatient, rlReceive, rlRequest,
          rlWaitConsult, swbtOpenConsultFordoctor, swbtOpenConsultForpatient, tvConsultCountRequest,
          tvConsultCountWait, tvConsultPrice, tvConsultTime, tvConsultTimeTip,
          tvConsultTimeTipRight, tvCousultCountReceive, tvOpenConsultFordoctorState,
          tvOpenConsultFordoctorTip, tvOpenConsultForpatientState, tvOpenConsultForpatientTip);
    }
    // If rl_expert were absent, for instance, id would hold R.id.rl_expert here. The message would
    // then end with its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
