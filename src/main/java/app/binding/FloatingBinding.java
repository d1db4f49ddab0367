/*
 * Wraps the floating layout, a root ConstraintLayout with two image views, in typed references;
 * inflate loads the layout and bind finds im_cancel then im_float, throwing with the name of the
 * first id absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class FloatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imCancel;

  @NonNull
  public final ImageView imFloat;

  private FloatingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imCancel,
      @NonNull ImageView imFloat) {
    this.rootView = rootView;
    this.imCancel = imCancel;
    this.imFloat = imFloat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent's layout params apply; when attachToParent is true a
   * null parent makes addView throw.
   */
  @NonNull
  public static FloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // With both images absent only im_cancel is reported, since the first break ends the block.
    missingId: {
      id = R.id.im_cancel;
      ImageView imCancel = ViewBindings.findChildViewById(rootView, id);
      if (imCancel == null) {
        break missingId;
      }

      id = R.id.im_float;
      ImageView imFloat = ViewBindings.findChildViewById(rootView, id);
      if (imFloat == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FloatingBinding((ConstraintLayout) rootView, imCancel, imFloat);
    }
    // getResourceName yields the full form, such as package:id/im_float.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
