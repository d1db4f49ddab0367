/*
 * Binds the view_signin_guidehand layout, loaded through R.layout.view_signin_guidehand, whose
 * ConstraintLayout root holds one required ImageView under iv_signin_hand. bind checks that single
 * id and throws with its resource name if it is absent.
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

/**
 * {@link ViewBinding}
 */
public final class SigninGuideHandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * {@link ImageView}
   */
  @NonNull
  public final ImageView handImage;

  /**
   * Only bind calls this, after the image has been found.
   */
  private SigninGuideHandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView handImage) {
    this.rootView = rootView;
    this.handImage = handImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigninGuideHandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninGuideHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment is done below, so the inflated root
    // is returned and bound. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_signin_guidehand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninGuideHandBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id that can reach the error path is R.id.iv_signin_hand.
    missingId: {
      id = R.id.iv_signin_hand;
      ImageView handImage = ViewBindings.findChildViewById(rootView, id);
      if (handImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException.
      return new SigninGuideHandBinding((ConstraintLayout) rootView, handImage);
    }
    // getResourceName gives the full package:id/iv_signin_hand form, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
