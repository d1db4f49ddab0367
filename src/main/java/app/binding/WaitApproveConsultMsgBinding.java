/*
 * Binds the layout_msg_waitapprove_consult layout: two LinearLayout containers and three text
 * views under a FrameLayout root. The inflate overloads create the layout and defer to bind. bind
 * looks up each child by id in order and builds the binding only when all five exist. Both
 * containers are required, so a binding always holds the has-message and the no-message container
 * together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class WaitApproveConsultMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Required by bind just like llWaitapproveHasNomsg; a layout lacking either one fails to bind.
   */
  @NonNull
  public final LinearLayout llWaitapproveHasMsg;

  @NonNull
  public final LinearLayout llWaitapproveHasNomsg;

  @NonNull
  public final TextView tvWaitconsultCount;

  @NonNull
  public final TextView tvWaitconsultState;

  @NonNull
  public final TextView tvWaitconsultTime;

  private WaitApproveConsultMsgBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llWaitapproveHasMsg, @NonNull LinearLayout llWaitapproveHasNomsg,
      @NonNull TextView tvWaitconsultCount, @NonNull TextView tvWaitconsultState,
      @NonNull TextView tvWaitconsultTime) {
    this.rootView = rootView;
    this.llWaitapproveHasMsg = llWaitapproveHasMsg;
    this.llWaitapproveHasNomsg = llWaitapproveHasNomsg;
    this.tvWaitconsultCount = tvWaitconsultCount;
    this.tvWaitconsultState = tvWaitconsultState;
    this.tvWaitconsultTime = tvWaitconsultTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitApproveConsultMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitApproveConsultMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_msg_waitapprove_consult, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitApproveConsultMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id goes into the exception message.
    int id;
    missingId: {
      // Lookups follow this order, so a layout missing both containers reports
      // ll_waitapprove_has_msg.
      id = R.id.ll_waitapprove_has_msg;
      LinearLayout llWaitapproveHasMsg = ViewBindings.findChildViewById(rootView, id);
      if (llWaitapproveHasMsg == null) {
        break missingId;
      }

      id = R.id.ll_waitapprove_has_nomsg;
      LinearLayout llWaitapproveHasNomsg = ViewBindings.findChildViewById(rootView, id);
      if (llWaitapproveHasNomsg == null) {
        break missingId;
      }

      id = R.id.tv_waitconsult_count;
      TextView tvWaitconsultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitconsultCount == null) {
        break missingId;
      }

      id = R.id.tv_waitconsult_state;
      TextView tvWaitconsultState = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitconsultState == null) {
        break missingId;
      }

      id = R.id.tv_waitconsult_time;
      TextView tvWaitconsultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitconsultTime == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and runs only after every child lookup succeeded.
      return new WaitApproveConsultMsgBinding((FrameLayout) rootView, llWaitapproveHasMsg,
          llWaitapproveHasNomsg, tvWaitconsultCount, tvWaitconsultState, tvWaitconsultTime);
    }
    // Reached only by a break; if both containers and tv_waitconsult_count exist but
    // tv_waitconsult_state does not, the message names tv_waitconsult_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
