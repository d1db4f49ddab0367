/*
 * Binds the popview_reject_patient layout, giving typed access to the rcyReason RecyclerView and
 * the tvCancel and tvConfirm texts under a LinearLayout root. Callers obtain an instance from an
 * inflate overload, or from bind on an existing view. bind resolves the three children in order
 * and builds the binding only after all are found, otherwise throwing a NullPointerException with
 * the first missing id. The class sets no adapter, listener or text, leaving those to the code
 * that uses its fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class PopviewRejectPatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyReason;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private PopviewRejectPatientBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyReason, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rcyReason = rcyReason;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static PopviewRejectPatientBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Example: a root with rcy_reason and tv_confirm but no tv_cancel passes the first check and
    // throws naming tv_cancel; tv_confirm is never looked up.
    missingId: {
      id = R.id.rcy_reason;
      RecyclerView rcyReason = ViewBindings.findChildViewById(rootView, id);
      if (rcyReason == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a wrong root type surfaces only once
      // all three children exist.
      return new PopviewRejectPatientBinding((LinearLayout) rootView, rcyReason, tvCancel,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopviewRejectPatientBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopviewRejectPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popview_reject_patient, parent, false);
    // Attaches only when asked. When attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind; the caller decides where it is shown when inflate
    // did not attach it.
    return rootView;
  }
}
