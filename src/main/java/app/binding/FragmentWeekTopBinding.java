/*
 * Binds the fragment_week_top layout: inflate builds it and bind finds the loading frame, the
 * loading image and the RecyclerView under the FrameLayout root, returning them in one instance or
 * throwing a NullPointerException for the first that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWeekTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout child distinct from the root, though both share the FrameLayout type.
   */
  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final RecyclerView rvHot;

  private FragmentWeekTopBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLoading,
      @NonNull ImageView ivLoading, @NonNull RecyclerView rvHot) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.ivLoading = ivLoading;
    this.rvHot = rvHot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_week_top, parent, false);
    // Only when attachToParent is true is the root added to parent, and that call needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekTopBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: with both fl_loading and rv_hot missing, the exception
    // names fl_loading.
    missingId: {
      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so it must match the layout's top element or a
      // ClassCastException is thrown.
      return new FragmentWeekTopBinding((FrameLayout) rootView, flLoading, ivLoading, rvHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
