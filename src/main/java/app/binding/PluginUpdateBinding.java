/*
 * Wraps the activity_plugin_update layout, binding only its FrameLayout root and no child views.
 * The inflate overloads create the tree and hand it to bind, which has no ids to resolve and just
 * checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import net.milazo.app.R;

public final class PluginUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private PluginUpdateBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PluginUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plugin_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginUpdateBinding bind(@NonNull View rootView) {
    // With no child lookups to report on, the only check is on rootView itself; a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the layout's root element is a FrameLayout.
    return new PluginUpdateBinding((FrameLayout) rootView);
  }
}
