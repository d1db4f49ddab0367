/*
 * Wraps the list_search_history layout, a LinearLayout root holding a SearchHotGridView and an
 * ImageView, in a typed holder. Both inflate overloads create the tree and then call bind. bind
 * finds both children by id and builds the instance. It throws a NullPointerException naming the
 * first child that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.SearchHotGridView;

import net.milazo.app.R;

public final class SearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchHotGridView gridSearchHistory;

  @NonNull
  public final ImageView ivDeleteHistory;

  private SearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull SearchHotGridView gridSearchHistory, @NonNull ImageView ivDeleteHistory) {
    this.rootView = rootView;
    this.gridSearchHistory = gridSearchHistory;
    this.ivDeleteHistory = ivDeleteHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no layout params from a parent and the caller must
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; because the add is manual, attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // grid_search_history is looked up first, so if both children are absent the message names it
    // and iv_delete_history is never searched.
    missingId: {
      id = R.id.grid_search_history;
      // The inferred type makes a view with this id that is not a SearchHotGridView throw
      // ClassCastException on assignment.
      SearchHotGridView gridSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (gridSearchHistory == null) {
        break missingId;
      }

      id = R.id.iv_delete_history;
      ImageView ivDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteHistory == null) {
        break missingId;
      }

      // The cast to LinearLayout is checked only after both lookups succeed.
      return new SearchHistoryBinding((LinearLayout) rootView, gridSearchHistory,
          ivDeleteHistory);
    }
    // Reached only by a break; id holds the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
