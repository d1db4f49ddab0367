package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * A view binding class for the layout R.layout.search_hot_item providing direct access to child
 * views.
 *
 */
public final class SearchHotItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The itemTitle view of this layout.
   */
  @NonNull
  public final TextView itemTitle;

  /**
   * The hotTip view of this layout.
   */
  @NonNull
  public final TextView hotTip;

  /**
   * Both children are TextViews, so swapping itemTitle and hotTip in the call from bind would
   * still compile.
   */
  private SearchHotItemBinding(@NonNull RelativeLayout root, @NonNull TextView itemTitle,
      @NonNull TextView hotTip) {
    this.root = root;
    this.itemTitle = itemTitle;
    this.hotTip = hotTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes become LayoutParams; attaching happens
    // below.
    View root = inflater.inflate(R.layout.search_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; any other type fails the cast with a ClassCastException.
   */
  @NonNull
  public static SearchHotItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups follow alphabetical id order, so if both views are missing, item_title is the one
    // reported.
    missingId: {
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.tv_hot_tip;
      TextView hotTip = ViewBindings.findChildViewById(rootView, id);
      if (hotTip == null) {
        break missingId;
      }

      return new SearchHotItemBinding((RelativeLayout) rootView, itemTitle, hotTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
