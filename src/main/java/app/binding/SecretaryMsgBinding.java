/*
 * Binds a LinearLayout-rooted layout that holds a description TextView and a time TextView. bind
 * looks up tv_secretary_desc and then tv_secretary_time, and builds the binding only when both
 * exist. When both are missing, the error names the description id, since it is checked first.
 * Both inflate overloads create the tree and then delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * A view binding for the secretary message layout.
 *
 * @see ViewBinding
 */
public final class SecretaryMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView timeView;

  /**
   * Private, so instances come only from bind, which has already confirmed both text views are
   * non-null.
   */
  private SecretaryMsgBinding(@NonNull LinearLayout root, @NonNull TextView descView,
      @NonNull TextView timeView) {
    this.root = root;
    this.descView = descView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SecretaryMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached, with no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecretaryMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_msg_milazo_secretary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecretaryMsgBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_secretary_desc;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.tv_secretary_time;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      return new SecretaryMsgBinding((LinearLayout) rootView, descView, timeView);
    }
    // The message holds the full resource name. For example, it ends in :id/tv_secretary_time when
    // only the time view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
