/*
 * Binds a toolbar-with-search layout that is inflated straight into a caller's parent, so the
 * parent itself becomes the binding root. Unlike the other bindings here it has only one inflate
 * overload, and that overload always attaches. bind then looks up iiv_share, im_search, toolbar
 * and tv_search under that parent and throws with the name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarSearchBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent the layout was inflated into, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iivShare;

  @NonNull
  public final ImageView imSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSearch;

  private ToolbarSearchBinding(@NonNull View rootView, @NonNull ImageView iivShare,
      @NonNull ImageView imSearch, @NonNull Toolbar toolbar, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.iivShare = iivShare;
    this.imSearch = imSearch;
    this.toolbar = toolbar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws a NullPointerException carrying the message parent before
    // inflation starts, because this layout must be inflated into an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout to parent, so bind is run on parent and the
    // children are searched under it.
    inflater.inflate(R.layout.base_toolbar_with_search_cl, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.iiv_share;
      ImageView iivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iivShare == null) {
        break missingId;
      }

      id = R.id.im_search;
      ImageView imSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any parent type is accepted as the root.
      return new ToolbarSearchBinding(rootView, iivShare, imSearch, toolbar, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
