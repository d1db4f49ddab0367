/*
 * Binds a RelativeLayout grid cell that holds two required ImageViews, one under iv_delete_image
 * and one under iv_image. inflate creates the layout and passes its root to bind. bind looks up
 * both children in a fixed order and calls the private constructor only when both exist, so each
 * instance holds two non-null image references.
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

public final class ItemCircleGridImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleteImage;

  @NonNull
  public final ImageView ivImage;

  private ItemCircleGridImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeleteImage, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivDeleteImage = ivDeleteImage;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleGridImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleGridImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent's layout params. The optional attach step below adds it to
    // the parent only when asked.
    View root = inflater.inflate(R.layout.item_circle_grid_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleGridImageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      // The delete image is looked up before the image. If both are absent only iv_delete_image is
      // named, because the first failure breaks out at once.
      id = R.id.iv_delete_image;
      ImageView ivDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImage == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so the code after the block reports whichever id just
      // failed.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root is not a RelativeLayout.
      return new ItemCircleGridImageBinding((RelativeLayout) rootView, ivDeleteImage, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
