/*
 * Binds the toast_hb layout, an icon ImageView and a message TextView in a LinearLayout root.
 * Callers inflate it with either overload or wrap an inflated view with bind, which checks im_icon
 * then tv_msg and returns the binding only when both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ToastHbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.im_icon; like tvMsg, it is never null once the constructor has run.
   */
  @NonNull
  public final ImageView imIcon;

  @NonNull
  public final TextView tvMsg;

  private ToastHbBinding(@NonNull LinearLayout rootView, @NonNull ImageView imIcon,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.imIcon = imIcon;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastHbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastHbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so root is the layout's own LinearLayout, which bind casts; it is
    // added to a parent afterward only when asked.
    View root = inflater.inflate(R.layout.toast_hb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastHbBinding bind(@NonNull View rootView) {
    // On a missing child, break out with id set to that child's id.
    int id;
    missingId: {
      id = R.id.im_icon;
      ImageView imIcon = ViewBindings.findChildViewById(rootView, id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new ToastHbBinding((LinearLayout) rootView, imIcon, tvMsg);
    }
    // With im_icon missing, tv_msg is never looked up and the message names im_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
