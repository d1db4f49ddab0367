/*
 * Binds a banner page layout with a RelativeLayout root and a single required ImageView. That view
 * is found under id iv and exposed as image. The inflate overloads inflate the layout and delegate
 * to bind. bind builds the instance only after the ImageView is found.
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

public final class ItemDoctorfragBannerVpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  private ItemDoctorfragBannerVpBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorfragBannerVpBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params. The caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorfragBannerVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The block below does the attaching, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_doctorfrag_banner_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorfragBannerVpBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      // The id and the field names differ: the view under R.id.iv is stored in the field image.
      id = R.id.iv;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds. A root other than a RelativeLayout throws
      // ClassCastException here.
      return new ItemDoctorfragBannerVpBinding((RelativeLayout) rootView, image);
    }
    // The message gives the resource name of id, which at this point can only be iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
