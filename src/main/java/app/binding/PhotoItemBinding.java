/*
 * Inflates or wraps the item_photo layout, whose root is itself a DragPhotoView with no child
 * views to look up. bind only checks for null and casts, so getRoot returns that DragPhotoView
 * directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalralio.h_doctor.view.DragPhotoView;

import net.milazo.app.R;

/**
 * A view binding class for the layout file R.layout.item_photo
 */
public final class PhotoItemBinding implements ViewBinding {
  @NonNull
  private final DragPhotoView rootView;

  private PhotoItemBinding(@NonNull DragPhotoView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public DragPhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoItemBinding bind(@NonNull View rootView) {
    // A null rootView is rejected here with the message rootView, since there is no child lookup
    // that would otherwise fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a DragPhotoView throws ClassCastException here.
    return new PhotoItemBinding((DragPhotoView) rootView);
  }
}
