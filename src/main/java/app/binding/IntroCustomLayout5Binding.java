/*
 * Wraps the intro_custom_layout5 layout, whose LinearLayout root must contain an ImageView with id
 * im_show. inflate builds the tree and delegates to bind. bind finds that image and throws a
 * NullPointerException naming im_show if it is absent; otherwise it returns a binding that holds
 * the root and the image.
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

import net.milazo.app.R;

public final class IntroCustomLayout5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imShow;

  private IntroCustomLayout5Binding(@NonNull LinearLayout rootView, @NonNull ImageView imShow) {
    this.rootView = rootView;
    this.imShow = imShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroCustomLayout5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroCustomLayout5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off so that the inflated layout root, not the parent, reaches bind. The parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.intro_custom_layout5, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroCustomLayout5Binding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.im_show;
      ImageView imShow = ViewBindings.findChildViewById(rootView, id);
      if (imShow == null) {
        break missingId;
      }

      // A root of any other type than LinearLayout makes this cast throw a ClassCastException.
      return new IntroCustomLayout5Binding((LinearLayout) rootView, imShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
