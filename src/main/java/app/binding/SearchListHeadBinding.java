/*
 * Binds the search_list_item_head layout, a LinearLayout root with one TextView. inflate builds
 * the tree and passes it to bind. bind finds tv_searchlist_head below the root and returns the
 * binding, or throws a NullPointerException naming that id when it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * A view binding for search_list_item_head.xml.
 *
 * @see ViewBinding
 */
public final class SearchListHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The only child view bound here, and never null on a constructed binding.
   */
  @NonNull
  public final TextView headText;

  private SearchListHeadBinding(@NonNull LinearLayout root, @NonNull TextView headText) {
    this.root = root;
    this.headText = headText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent, when given, only shapes the root's layout params. The root joins
    // the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.search_list_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListHeadBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_searchlist_head;
      TextView headText = ViewBindings.findChildViewById(rootView, id);
      if (headText == null) {
        break missingId;
      }

      return new SearchListHeadBinding((LinearLayout) rootView, headText);
    }
    // Reached only after a break, and at that point id still holds tv_searchlist_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
