/*
 * Binds the activity_integration_detail layout: a ListView and the LoadMoreListViewContainer that
 * holds it, under a FrameLayout root. The inflate overloads create the view tree and pass its root
 * to bind. bind resolves both children by id and returns a binding only when both exist; otherwise
 * it throws, naming the id that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalralio.h_doctor.loadmore.LoadMoreListViewContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class IntegrationDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LoadMoreListViewContainer loadMoreContainer;

  private IntegrationDetailBinding(@NonNull FrameLayout root, @NonNull ListView listView,
      @NonNull LoadMoreListViewContainer loadMoreContainer) {
    this.root = root;
    this.listView = listView;
    this.loadMoreContainer = loadMoreContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static IntegrationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegrationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself. When attachToParent
    // is true, the root is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_integration_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegrationDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list view is resolved before its container, so if both are missing the error names
      // list_view.
      id = R.id.list_view;
      ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.load_more_list_view_container;
      LoadMoreListViewContainer loadMoreContainer =
          (LoadMoreListViewContainer) ViewBindings.findChildViewById(rootView, id);
      if (loadMoreContainer == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast still requires the layout root to be a FrameLayout, or it
      // throws ClassCastException.
      return new IntegrationDetailBinding((FrameLayout) rootView, listView, loadMoreContainer);
    }
    // Reached only through a break; id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
