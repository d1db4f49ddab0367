/*
 * Binds the normal search fragment layout: a FrameLayout root holding a nested loading view and a
 * RecyclerView for the results. inflate creates the tree and bind finds the loading view, wraps it
 * in a SearchStateBinding, and then finds the list. A missing ID ends binding with a
 * NullPointerException naming it.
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

public final class SearchNormalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Holds a SearchStateBinding found under R.id.loadingview, not a raw View. Its children are
   * reached through that binding.
   */
  @NonNull
  public final SearchStateBinding loadingView;

  @NonNull
  public final RecyclerView rcySearchNormallist;

  private SearchNormalBinding(@NonNull FrameLayout root, @NonNull SearchStateBinding loadingView,
      @NonNull RecyclerView rcySearchNormallist) {
    this.root = root;
    this.loadingView = loadingView;
    this.rcySearchNormallist = rcySearchNormallist;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the fragment root for bind. A later addView
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_noraml, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchNormalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.loadingview;
      // Found as a plain View first so that its absence goes through the shared missing-ID
      // message.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Any exception from SearchStateBinding.bind propagates directly and skips the missing-ID
      // message.
      SearchStateBinding binding_loadingView = SearchStateBinding.bind(loadingView);

      id = R.id.rcy_search_normallist;
      RecyclerView rcySearchNormallist = ViewBindings.findChildViewById(rootView, id);
      if (rcySearchNormallist == null) {
        break missingId;
      }

      // Built only once both lookups succeed. The FrameLayout cast fails with ClassCastException
      // for any other root type.
      return new SearchNormalBinding((FrameLayout) rootView, binding_loadingView,
          rcySearchNormallist);
    }
    // Example: if rcy_search_normallist is absent, id holds that ID at the break and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
