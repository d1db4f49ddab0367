/*
 * Binds a pager item with a background image and a medal image inside a RelativeLayout root.
 * inflate produces the view tree and forwards it to bind, which finds both images and throws a
 * NullPointerException naming the first one missing. The container field is not looked up by id;
 * bind fills it from the root itself, so container and getRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ItemNewmedalVpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView medalImage;

  /**
   * Holds the same RelativeLayout as rootView, assigned in bind from the root rather than found
   * among its children.
   */
  @NonNull
  public final RelativeLayout container;

  private ItemNewmedalVpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImage,
      @NonNull ImageView medalImage, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.medalImage = medalImage;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewmedalVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewmedalVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_newmedal_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewmedalVpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants and does not match the root itself. The
      // two images must therefore sit below the root.
      id = R.id.iv_bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView medalImage = ViewBindings.findChildViewById(rootView, id);
      if (medalImage == null) {
        break missingId;
      }

      // The root itself serves as the container, so no lookup is needed and this step cannot break
      // out. Setting attributes on container therefore changes the root view directly.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ItemNewmedalVpBinding((RelativeLayout) rootView, bgImage, medalImage, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
