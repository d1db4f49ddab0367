/*
 * Binds the xmult_state_empty layout, a LinearLayout root holding an ImageView and a
 * MediumTextView. Both inflate overloads end in bind, which looks up the image before the message,
 * so a layout lacking both reports img_empty. The constructor is private, so the static methods
 * are the only way to get an instance. Every returned instance holds non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.MediumTextView;

import net.milazo.app.R;

/**
 * A view binding for xmult_state_empty.xml.
 *
 * @see ViewBinding
 */
public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView emptyImage;

  /**
   * The view with id tv_empty_msg must be a MediumTextView or a subclass. The generic lookup
   * result is assigned to a typed local, so any other type fails with ClassCastException in bind.
   */
  @NonNull
  public final MediumTextView emptyMessage;

  private EmptyStateBinding(@NonNull LinearLayout root, @NonNull ImageView emptyImage,
      @NonNull MediumTextView emptyMessage) {
    this.root = root;
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xmult_state_empty, parent, false);
    // If attachToParent is true and parent is null, the addView call fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.img_empty;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      MediumTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      return new EmptyStateBinding((LinearLayout) rootView, emptyImage, emptyMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
