/*
 * Binds the activity_msg_notify layout: a LinearLayout root, a RecyclerView, four plain divider
 * Views and four included sub-layouts. bind checks nine ids in a fixed order. For each included
 * layout it hands the found view to that layout's own bind, so the field holds a binding rather
 * than a raw view. The first id not found stops the search and is reported by resource name, so a
 * built instance has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * {@link ViewBinding}
 */
public final class ActivityMsgNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * {@link LoadingViewBinding}
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  /**
   * {@link RecyclerView}
   */
  @NonNull
  public final RecyclerView msgList;

  /**
   * {@link View}
   */
  @NonNull
  public final View divideGapFirst;

  /**
   * {@link View}
   */
  @NonNull
  public final View divideGapSecond;

  /**
   * {@link View}
   */
  @NonNull
  public final View divideLongLine;

  /**
   * {@link View}
   */
  @NonNull
  public final View divideSmallLine;

  /**
   * {@link LayoutMsgReceiveConsultBinding}
   */
  @NonNull
  public final LayoutMsgReceiveConsultBinding receiveConsult;

  /**
   * {@link MsgRequestConsultBinding}
   */
  @NonNull
  public final MsgRequestConsultBinding requestConsult;

  /**
   * {@link WaitApproveConsultMsgBinding}
   */
  @NonNull
  public final WaitApproveConsultMsgBinding waitApproveConsult;

  /**
   * Takes the nested bindings, not their root views. Only bind calls this.
   */
  private ActivityMsgNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingViewBinding loadingView, @NonNull RecyclerView msgList,
      @NonNull View divideGapFirst, @NonNull View divideGapSecond,
      @NonNull View divideLongLine, @NonNull View divideSmallLine,
      @NonNull LayoutMsgReceiveConsultBinding receiveConsult,
      @NonNull MsgRequestConsultBinding requestConsult,
      @NonNull WaitApproveConsultMsgBinding waitApproveConsult) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.msgList = msgList;
    this.divideGapFirst = divideGapFirst;
    this.divideGapSecond = divideGapSecond;
    this.divideLongLine = divideLongLine;
    this.divideSmallLine = divideSmallLine;
    this.receiveConsult = receiveConsult;
    this.requestConsult = requestConsult;
    this.waitApproveConsult = waitApproveConsult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the root is attached by hand, so this returns
    // the inflated view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_msg_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgNotifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingview;
      // This returns a plain View. Typed access to the included layout comes from wrapping it in
      // LoadingViewBinding on the next step.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Each include is bound as soon as it is found, so a nested bind has already run even if a
      // later id in this method turns out to be missing.
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.rcy_msg;
      RecyclerView msgList = ViewBindings.findChildViewById(rootView, id);
      if (msgList == null) {
        break missingId;
      }

      // The four dividers are kept as plain View, so only their presence is checked, not their
      // class.
      id = R.id.view_divide_gap_first;
      View divideGapFirst = ViewBindings.findChildViewById(rootView, id);
      if (divideGapFirst == null) {
        break missingId;
      }

      id = R.id.view_divide_gap_second;
      View divideGapSecond = ViewBindings.findChildViewById(rootView, id);
      if (divideGapSecond == null) {
        break missingId;
      }

      id = R.id.view_divide_long_line;
      View divideLongLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLongLine == null) {
        break missingId;
      }

      id = R.id.view_divide_small_line;
      View divideSmallLine = ViewBindings.findChildViewById(rootView, id);
      if (divideSmallLine == null) {
        break missingId;
      }

      id = R.id.view_receive_consult;
      View receiveConsult = ViewBindings.findChildViewById(rootView, id);
      if (receiveConsult == null) {
        break missingId;
      }
      // The view under view_receive_consult becomes the root passed to
      // LayoutMsgReceiveConsultBinding.bind. The same pattern follows for the request and
      // wait-approve includes.
      LayoutMsgReceiveConsultBinding binding_receiveConsult =
          LayoutMsgReceiveConsultBinding.bind(receiveConsult);

      id = R.id.view_request_consult;
      View requestConsult = ViewBindings.findChildViewById(rootView, id);
      if (requestConsult == null) {
        break missingId;
      }
      MsgRequestConsultBinding binding_requestConsult =
          MsgRequestConsultBinding.bind(requestConsult);

      id = R.id.view_waitapprove_consult;
      View waitApproveConsult = ViewBindings.findChildViewById(rootView, id);
      if (waitApproveConsult == null) {
        break missingId;
      }
      WaitApproveConsultMsgBinding binding_waitApproveConsult =
          WaitApproveConsultMsgBinding.bind(waitApproveConsult);

      // Only the root is cast here, and the nested bindings are passed whole. A root that is not a
      // LinearLayout throws ClassCastException.
      return new ActivityMsgNotifyBinding((LinearLayout) rootView, binding_loadingView, msgList,
          divideGapFirst, divideGapSecond, divideLongLine, divideSmallLine,
          binding_receiveConsult, binding_requestConsult, binding_waitApproveConsult);
    }
    // Example: if rcy_msg is missing, the loading view has already been bound, id is R.id.rcy_msg,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
