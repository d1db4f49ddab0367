/*
 * Binds the activity_member_center layout: a FrameLayout root, also exposed as container, holding
 * a SuperRecyclerView and a Toolbar. The inflate overloads create the tree and delegate to bind.
 * bind checks rv_integral and then toolbar, and throws with the name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IntegralBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SuperRecyclerView rvIntegral;

  @NonNull
  public final Toolbar toolbar;

  private IntegralBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull SuperRecyclerView rvIntegral, @NonNull Toolbar toolbar) {
    this.root = root;
    this.container = container;
    this.rvIntegral = rvIntegral;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static IntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource here is activity_member_center. The parent is passed only for layout
    // params, and attaching, when asked for, is done with addView, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any missing child is reported.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.rv_integral;
      // The cast requires rv_integral to be a SuperRecyclerView itself; a plain RecyclerView with
      // that id would fail here.
      SuperRecyclerView rvIntegral = (SuperRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvIntegral == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // container and root are the same view, passed twice to the constructor.
      return new IntegralBinding((FrameLayout) rootView, container, rvIntegral, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
