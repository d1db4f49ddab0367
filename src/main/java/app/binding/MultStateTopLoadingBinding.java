/*
 * Binds the mult_state_top_loading layout's LinearLayout root together with its icon and message
 * views. inflate expands the layout and defers to bind, which requires both children and throws if
 * either is absent, so a returned binding holds two non-null views.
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
 * A view binding class for the layout R.layout.mult_state_top_loading providing direct access to
 * child views.
 *
 */
public final class MultStateTopLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The loadingIcon view of this layout.
   */
  @NonNull
  public final ImageView loadingIcon;

  /**
   * The loadingMsg view of this layout.
   */
  @NonNull
  public final TextView loadingMsg;

  private MultStateTopLoadingBinding(@NonNull LinearLayout root, @NonNull ImageView loadingIcon,
      @NonNull TextView loadingMsg) {
    this.root = root;
    this.loadingIcon = loadingIcon;
    this.loadingMsg = loadingMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MultStateTopLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultStateTopLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and then calling addView gives the same attached result as
    // letting the inflater attach, while still returning the layout's own root for bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.mult_state_top_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultStateTopLoadingBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The icon is looked up first, so if both iv_base_loading and tv_loading_msg are absent, the
      // error names iv_base_loading.
      id = R.id.iv_base_loading;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.tv_loading_msg;
      TextView loadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (loadingMsg == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException before a binding exists.
      return new MultStateTopLoadingBinding((LinearLayout) rootView, loadingIcon, loadingMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
