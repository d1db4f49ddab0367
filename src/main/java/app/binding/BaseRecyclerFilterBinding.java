/*
 * Gives typed access to the filter-list layout: a RecyclerView and a nested filter popup binding,
 * under a FrameLayout root. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves each required child by id and constructs the holder. getRoot returns that root for
 * placing on screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class BaseRecyclerFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView baseRecyclerView;

  @NonNull
  public final ItemCommonFilterPopBinding popFilter;

  private BaseRecyclerFilterBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView baseRecyclerView, @NonNull ItemCommonFilterPopBinding popFilter) {
    this.rootView = rootView;
    this.baseRecyclerView = baseRecyclerView;
    this.popFilter = popFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRecyclerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRecyclerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than the parent, and
    // the parent, when given, only supplies layout params. Passing attachToParent as true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.base_recycler_common_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRecyclerFilterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block reports exactly the
    // child that was absent; success returns from inside and skips the throw.
    missingId: {
      id = R.id.base_recycler_view;
      RecyclerView baseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (baseRecyclerView == null) {
        break missingId;
      }

      id = R.id.pop_filter;
      View popFilter = ViewBindings.findChildViewById(rootView, id);
      if (popFilter == null) {
        break missingId;
      }
      // The popup child gets its own binding object, so its inner views are reached through
      // popFilter rather than through this class.
      ItemCommonFilterPopBinding binding_popFilter = ItemCommonFilterPopBinding.bind(popFilter);

      return new BaseRecyclerFilterBinding((FrameLayout) rootView, baseRecyclerView,
          binding_popFilter);
    }
    // For example, if base_recycler_view is found but pop_filter is not, id still equals
    // R.id.pop_filter. The message then ends in a name of the form package:id/pop_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
