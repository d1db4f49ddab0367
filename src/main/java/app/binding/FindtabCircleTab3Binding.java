/*
 * Binds the fragment_findtab_circle_tab3 layout, a RelativeLayout root holding a RecyclerView
 * found by the id rcy. Inflate and bind follow the usual path, with bind resolving the list and
 * then reusing the root itself as the container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class FindtabCircleTab3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Exposed as list although its layout id is rcy.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Holds the same object as the private root, so container and getRoot refer to one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  private FindtabCircleTab3Binding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.list = list;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindtabCircleTab3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindtabCircleTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_findtab_circle_tab3, parent, false);
    // A true flag requires parent to be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindtabCircleTab3Binding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.rcy;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // No lookup is made for the container; the root is cast and reused, so a root of another
      // type throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      return new FindtabCircleTab3Binding(container, list, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
