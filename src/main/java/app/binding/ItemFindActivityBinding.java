/*
 * Holds a typed reference to the item_find_activity layout: a CardView root with one ImageView.
 * inflate builds the tree and delegates to bind. bind finds im_info and throws a
 * NullPointerException naming it if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ItemFindActivityBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView imInfo;

  private ItemFindActivityBinding(@NonNull CardView root, @NonNull ImageView imInfo) {
    this.root = root;
    this.imInfo = imInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemFindActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce matching layout params; attaching is
    // done by the addView below.
    View root = inflater.inflate(R.layout.item_find_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.im_info;
      ImageView imInfo = ViewBindings.findChildViewById(rootView, id);
      if (imInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView.
      return new ItemFindActivityBinding((CardView) rootView, imInfo);
    }
    // Reached only through the break above, so id is always im_info here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
