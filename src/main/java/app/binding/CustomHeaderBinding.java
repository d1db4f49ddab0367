/*
 * Wraps the custom_header layout, a FrameLayout root with an action TextView and a title TextView.
 * inflate builds the view tree, and bind resolves both text views, throwing with the resource name
 * of the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * 自定义头布局
 */

public final class CustomHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView titleView;

  private CustomHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView actionView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never lets the inflater attach; adding to parent happens only when attachToParent is true, and
   * then parent must not be null.
   */
  @NonNull
  public static CustomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_action is resolved first, so a root missing both views reports tv_action.
      TextView actionView = ViewBindings.findChildViewById(rootView, R.id.tv_action);
      if (actionView == null) {
        id = R.id.tv_action;
        break missingId;
      }

      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (titleView == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new CustomHeaderBinding((FrameLayout) rootView, actionView, titleView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message shows the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
