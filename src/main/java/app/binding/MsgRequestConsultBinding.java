/*
 * Binds layout_msg_request_consult, a FrameLayout holding two LinearLayouts and three TextViews,
 * all required. inflate creates the tree and passes its root to bind. bind finds the five children
 * in declaration order and throws a NullPointerException naming the first absent id. Otherwise it
 * returns a holder whose final fields never change.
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

public final class MsgRequestConsultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llRequestHasMsg;

  @NonNull
  public final LinearLayout llRequestHasNomsg;

  @NonNull
  public final TextView tvRequestconsultCount;

  @NonNull
  public final TextView tvRequestconsultState;

  @NonNull
  public final TextView tvRequstconsultTime;

  private MsgRequestConsultBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llRequestHasMsg, @NonNull LinearLayout llRequestHasNomsg,
      @NonNull TextView tvRequestconsultCount, @NonNull TextView tvRequestconsultState,
      @NonNull TextView tvRequstconsultTime) {
    this.rootView = rootView;
    this.llRequestHasMsg = llRequestHasMsg;
    this.llRequestHasNomsg = llRequestHasNomsg;
    this.tvRequestconsultCount = tvRequestconsultCount;
    this.tvRequestconsultState = tvRequestconsultState;
    this.tvRequstconsultTime = tvRequstconsultTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgRequestConsultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgRequestConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching happens in the addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_msg_request_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgRequestConsultBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // With both LinearLayouts missing, ll_request_has_msg is reported, because its lookup runs
    // first and ends the block.
    missingId: {
      id = R.id.ll_request_has_msg;
      LinearLayout llRequestHasMsg = ViewBindings.findChildViewById(rootView, id);
      if (llRequestHasMsg == null) {
        break missingId;
      }

      id = R.id.ll_request_has_nomsg;
      LinearLayout llRequestHasNomsg = ViewBindings.findChildViewById(rootView, id);
      if (llRequestHasNomsg == null) {
        break missingId;
      }

      id = R.id.tv_requestconsult_count;
      TextView tvRequestconsultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestconsultCount == null) {
        break missingId;
      }

      id = R.id.tv_requestconsult_state;
      TextView tvRequestconsultState = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestconsultState == null) {
        break missingId;
      }

      // R.id.tv_requstconsult_time must keep this spelling to match the layout's id; the field
      // name plays no part in the lookup.
      id = R.id.tv_requstconsult_time;
      TextView tvRequstconsultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRequstconsultTime == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all five lookups pass, so a wrong root type throws
      // ClassCastException here.
      return new MsgRequestConsultBinding((FrameLayout) rootView, llRequestHasMsg, llRequestHasNomsg,
          tvRequestconsultCount, tvRequestconsultState, tvRequstconsultTime);
    }
    // The id still holds the failed lookup's value, which becomes the full resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
