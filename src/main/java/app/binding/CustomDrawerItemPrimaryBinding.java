/*
 * Inflates or wraps the custom_drawer_item_primary layout and exposes five required children,
 * badge, badgeContainer, description, icon and name, under a FrameLayout root. bind looks them up
 * in that same order by their material_drawer_ ids and returns a binding only when all five exist,
 * so the fields are never null. The root is not given a public field; getRoot is the only way to
 * reach it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class CustomDrawerItemPrimaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView badge;

  /**
   * badge and badgeContainer are each looked up from the root. The binding does not check that one
   * is nested inside the other.
   */
  @NonNull
  public final LinearLayout badgeContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  private CustomDrawerItemPrimaryBinding(@NonNull FrameLayout rootView, @NonNull TextView badge,
      @NonNull LinearLayout badgeContainer, @NonNull TextView description,
      @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.badge = badge;
    this.badgeContainer = badgeContainer;
    this.description = description;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDrawerItemPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDrawerItemPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the returned view is this layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.custom_drawer_item_primary, parent, false);
    // Attaching requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDrawerItemPrimaryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Writing id before each search lets a break report exactly which of the five views was not
      // found.
      id = R.id.material_drawer_badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.material_drawer_badge_container;
      LinearLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.material_drawer_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.material_drawer_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.material_drawer_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type is detected only after all five
      // lookups succeed, and it throws ClassCastException rather than the missing-view error.
      return new CustomDrawerItemPrimaryBinding((FrameLayout) rootView, badge, badgeContainer,
          description, icon, name);
    }
    // Example: if the icon lookup fails, id holds R.id.material_drawer_icon, name is never
    // searched, and the message names the icon resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
