/*
 * Binds the item_search_tip_hot layout and exposes its LinearLayout root and a SearchHotGridView
 * found by the grid_search_hot id. Both inflate overloads end in bind, which performs that one
 * lookup and throws naming the id if it fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.SearchHotGridView;

import net.milazo.app.R;

public final class SearchTipHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchHotGridView gridSearchHot;

  private SearchTipHotBinding(@NonNull LinearLayout rootView,
      @NonNull SearchHotGridView gridSearchHot) {
    this.rootView = rootView;
    this.gridSearchHot = gridSearchHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTipHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTipHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root rather than parent because attachToRoot is false.
    // parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_search_tip_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTipHotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.grid_search_hot;
      // A view with this id that is not a SearchHotGridView throws ClassCastException on
      // assignment instead of reaching the missing-view path.
      SearchHotGridView gridSearchHot = ViewBindings.findChildViewById(rootView, id);
      if (gridSearchHot == null) {
        break missingId;
      }

      return new SearchTipHotBinding((LinearLayout) rootView, gridSearchHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
