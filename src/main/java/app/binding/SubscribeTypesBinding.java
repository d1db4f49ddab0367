/*
 * Binds the subscribe-types fragment layout, resolving its single SuperRecyclerView under a
 * FrameLayout root. inflate creates the tree, and bind either returns the binding or throws naming
 * the rv_types id when that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import net.milazo.app.R;

public final class SubscribeTypesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuperRecyclerView rvTypes;

  private SubscribeTypesBinding(@NonNull FrameLayout rootView, @NonNull SuperRecyclerView rvTypes) {
    this.rootView = rootView;
    this.rvTypes = rvTypes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the FrameLayout root that bind casts. The optional addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subscrie_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeTypesBinding bind(@NonNull View rootView) {
    // Breaks to the error below with the id of the missing view.
    int id;
    missingId: {
      id = R.id.rv_types;
      SuperRecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }

      // This line is reached only after rv_types was found. A root that is not a FrameLayout
      // throws ClassCastException at this cast.
      return new SubscribeTypesBinding((FrameLayout) rootView, rvTypes);
    }
    // This code runs only after the break, with id still equal to R.id.rv_types.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
