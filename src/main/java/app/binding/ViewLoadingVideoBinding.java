/*
 * Wraps the video loading layout's RelativeLayout root and keeps no child references. inflate
 * creates the tree, and bind checks it for null and casts it before construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.milazo.app.R;

public final class ViewLoadingVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewLoadingVideoBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true, a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.view_loading_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new ViewLoadingVideoBinding((RelativeLayout) rootView);
  }
}
