/*
 * Binds a collection item whose RelativeLayout root contains one required ImageView under
 * iv_holder. holderLayout is not a separate child but the root itself, so rootView, holderLayout
 * and getRoot() all return one object. Each inflate overload delegates to bind, which calls the
 * private constructor.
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

public final class ItemMytabMycollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView holderImage;

  /**
   * Holds the same RelativeLayout as rootView. This field is public, while rootView is reached
   * only through getRoot().
   */
  @NonNull
  public final RelativeLayout holderLayout;

  private ItemMytabMycollectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView holderImage, @NonNull RelativeLayout holderLayout) {
    this.rootView = rootView;
    this.holderImage = holderImage;
    this.holderLayout = holderLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMytabMycollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMytabMycollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A true attachToParent adds the root below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mytab_mycollect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMytabMycollectBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      // The only lookup, so a failure here always reports iv_holder.
      id = R.id.iv_holder;
      ImageView holderImage = ViewBindings.findChildViewById(rootView, id);
      if (holderImage == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, because findChildViewById searches
      // only below the root.
      RelativeLayout holderLayout = (RelativeLayout) rootView;

      // The root is cast twice here, once for rootView and once earlier for holderLayout, and both
      // give the same reference.
      return new ItemMytabMycollectBinding((RelativeLayout) rootView, holderImage, holderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
