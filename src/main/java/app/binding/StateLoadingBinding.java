/*
 * Inflates or wraps the xmult_state_loading layout and holds its root LinearLayout, a loading
 * image view and a message text view as final fields. bind resolves both children once, and each
 * inflate overload ends in it, so a returned instance always has both views.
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

/**
 * A view binding class for the layout file R.layout.xmult_state_loading
 */
public final class StateLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final TextView loadingMessage;

  private StateLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView loadingIcon,
      @NonNull TextView loadingMessage) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.loadingMessage = loadingMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The attach happens below on request and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.xmult_state_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The ids differ from the field names: iv_base_loading fills loadingIcon and tv_loading_msg
      // fills loadingMessage. If iv_base_loading is absent, the message names it and
      // tv_loading_msg is never looked up.
      id = R.id.iv_base_loading;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.tv_loading_msg;
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException at this cast.
      return new StateLoadingBinding((LinearLayout) rootView, loadingIcon, loadingMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
