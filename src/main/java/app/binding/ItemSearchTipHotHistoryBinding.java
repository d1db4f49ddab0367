/*
 * Binds a search-tips screen made of a list plus two included sections under a CoordinatorLayout
 * root. inflate inflates the layout and passes the root to bind. bind finds the list view, then
 * finds the root of each included section and wraps it in that section's own binding. A missing
 * list or section root makes this bind throw a NullPointerException naming it. An error inside an
 * included section comes from that section's own bind instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ItemSearchTipHotHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView weekHostedList;

  /**
   * Holds a nested binding rather than a plain view, giving typed access to the included history
   * section's children.
   */
  @NonNull
  public final SearchHistoryBinding historyBinding;

  @NonNull
  public final SearchTipHotBinding hotBinding;

  private ItemSearchTipHotHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView weekHostedList, @NonNull SearchHistoryBinding historyBinding,
      @NonNull SearchTipHotBinding hotBinding) {
    this.rootView = rootView;
    this.weekHostedList = weekHostedList;
    this.historyBinding = historyBinding;
    this.hotBinding = hotBinding;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTipHotHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTipHotHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_tip_hot_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTipHotHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rcy_week_hosted;
      RecyclerView weekHostedList = ViewBindings.findChildViewById(rootView, id);
      if (weekHostedList == null) {
        break missingId;
      }

      id = R.id.search_pop_history;
      // The include's root is fetched as a plain View because only its presence is checked here.
      // Its own children are resolved by the nested bind.
      View historyBinding = ViewBindings.findChildViewById(rootView, id);
      if (historyBinding == null) {
        break missingId;
      }
      // The nested bind runs before the hot section is looked up, so a failure inside the history
      // section surfaces before any check on search_pop_hot.
      SearchHistoryBinding binding_historyBinding = SearchHistoryBinding.bind(historyBinding);

      id = R.id.search_pop_hot;
      View hotBinding = ViewBindings.findChildViewById(rootView, id);
      if (hotBinding == null) {
        break missingId;
      }
      // As with the history section, the hot section's children are validated by its own bind, and
      // any exception it throws passes through unchanged.
      SearchTipHotBinding binding_hotBinding = SearchTipHotBinding.bind(hotBinding);

      return new ItemSearchTipHotHistoryBinding((CoordinatorLayout) rootView, weekHostedList,
          binding_historyBinding, binding_hotBinding);
    }
    // Only the ids tried in this method end up here. Ids missing inside the included sections are
    // reported by their own bind methods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
