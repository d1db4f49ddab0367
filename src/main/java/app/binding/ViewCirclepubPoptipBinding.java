/*
 * Gives typed access to the views of the view_circlepub_poptip layout, whose root must be a
 * RelativeLayout. inflate builds the layout and passes its root to bind. bind finds the close
 * icon, the tip container and the confirm text in that order. It returns a binding only if all
 * three exist, and otherwise throws with the first missing resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCirclepubPoptipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout tipContainer;

  @NonNull
  public final TextView confirmText;

  private ViewCirclepubPoptipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIcon, @NonNull LinearLayout tipContainer,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.tipContainer = tipContainer;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCirclepubPoptipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root lacks container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCirclepubPoptipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.view_circlepub_poptip, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCirclepubPoptipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out with id unchanged. For example, a missing tv_confirm leaves id at
    // R.id.tv_confirm after the first two lookups succeed.
    missingId: {
      id = R.id.iv_close_dilog;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_tip_container;
      LinearLayout tipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ViewCirclepubPoptipBinding((RelativeLayout) rootView, closeIcon, tipContainer,
          confirmText);
    }
    // Only a missing view reaches this line, and the resource name makes the thrown message
    // identify it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
