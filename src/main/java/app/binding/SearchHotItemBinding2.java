/*
 * Binds search_hot_item1_left, a LinearLayout root holding a TextView (item_title) and an
 * ImageView (iv_hot_tip). Both inflate overloads end in bind. bind resolves the two children and
 * wraps them with the root, or throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchHotItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView ivHotTip;

  private SearchHotItemBinding2(@NonNull LinearLayout rootView, @NonNull TextView itemTitle,
      @NonNull ImageView ivHotTip) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.ivHotTip = ivHotTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHotItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHotItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_* attributes be resolved
    // against the parent without adding the view to it. Adding happens only through addView when
    // attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.search_hot_item1_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHotItemBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_hot_tip;
      ImageView ivHotTip = ViewBindings.findChildViewById(rootView, id);
      if (ivHotTip == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, so every field of the binding is set.
      return new SearchHotItemBinding2((LinearLayout) rootView, itemTitle, ivHotTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
