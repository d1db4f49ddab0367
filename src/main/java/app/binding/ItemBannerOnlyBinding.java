/*
 * Binds a ConstraintLayout-rooted banner item: a BannerLayout and a divider view are looked up by
 * ID. The root is exposed both through getRoot and as containerView. inflate builds the tree and
 * defers to bind, which either returns a complete binding or throws, naming the first absent
 * child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.android.ui.widget.banner.recycler.BannerLayout;
import net.milazo.app.R;

public final class ItemBannerOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerLayout blBanner;

  /**
   * Same object as rootView; bind casts the root rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final View vDivider;

  private ItemBannerOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerLayout blBanner, @NonNull ConstraintLayout containerView,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.blBanner = blBanner;
    this.containerView = containerView;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only informs LayoutParams; attaching is done by the explicit add below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_banner_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerOnlyBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bl_banner;
      BannerLayout blBanner = ViewBindings.findChildViewById(rootView, id);
      if (blBanner == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root of another type fails here only after
      // bl_banner was found.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemBannerOnlyBinding((ConstraintLayout) rootView, blBanner, containerView,
          vDivider);
    }
    // E.g. with bl_banner present and v_divider absent, id is R.id.v_divider and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
