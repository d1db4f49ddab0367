/*
 * Binds layout_login_bottom_wx by inflating it into a caller-supplied parent and then searching
 * from that parent, which also becomes the binding's root, typed as a plain View. It exposes a
 * CheckBox (cb_protocol), a LinearLayout (ll_notify) and two TextViews (tv_privacy_notify,
 * tv_service_notify). bind requires all four and reports the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginWxBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox protocolCheckBox;

  @NonNull
  public final LinearLayout notifyLayout;

  @NonNull
  public final TextView privacyNotify;

  @NonNull
  public final TextView serviceNotify;

  private LoginWxBottomBinding(@NonNull View rootView, @NonNull CheckBox protocolCheckBox,
      @NonNull LinearLayout notifyLayout, @NonNull TextView privacyNotify,
      @NonNull TextView serviceNotify) {
    this.rootView = rootView;
    this.protocolCheckBox = protocolCheckBox;
    this.notifyLayout = notifyLayout;
    this.privacyNotify = privacyNotify;
    this.serviceNotify = serviceNotify;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is only one inflate overload and the parent is mandatory, because the views are added to
   * it and later looked up beneath it.
   */
  @NonNull
  public static LoginWxBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so there is no separate
    // addView. bind then searches from parent, which is also what getRoot returns.
    inflater.inflate(R.layout.layout_login_bottom_wx, parent);
    return bind(parent);
  }

  @NonNull
  public static LoginWxBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_protocol;
      CheckBox protocolCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (protocolCheckBox == null) {
        break missingId;
      }

      id = R.id.ll_notify;
      LinearLayout notifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout == null) {
        break missingId;
      }

      id = R.id.tv_privacy_notify;
      TextView privacyNotify = ViewBindings.findChildViewById(rootView, id);
      if (privacyNotify == null) {
        break missingId;
      }

      id = R.id.tv_service_notify;
      TextView serviceNotify = ViewBindings.findChildViewById(rootView, id);
      if (serviceNotify == null) {
        break missingId;
      }

      // Unlike layouts with a typed root, no cast is applied here, so any View passed to bind is
      // accepted as the root.
      return new LoginWxBottomBinding(rootView, protocolCheckBox, notifyLayout, privacyNotify,
          serviceNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
