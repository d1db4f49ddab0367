/*
 * Binds the dialog_close_column layout, a LinearLayout root holding three TextViews under
 * tv_interest, tv_old and tv_read. bind checks them in that order and throws with the resource
 * name of the first one missing, so a built instance has all three.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * {@link ViewBinding}
 */
public final class DialogCloseColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.tv_interest.
   */
  @NonNull
  public final TextView interestText;

  /**
   * {@link TextView}
   */
  @NonNull
  public final TextView oldText;

  /**
   * {@link TextView}
   */
  @NonNull
  public final TextView readText;

  /**
   * Only bind calls this, so all three TextViews have already been found.
   */
  private DialogCloseColumnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView interestText, @NonNull TextView oldText, @NonNull TextView readText) {
    this.rootView = rootView;
    this.interestText = interestText;
    this.oldText = oldText;
    this.readText = readText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is manual, so the inflated root rather
    // than the parent is bound. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_close_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseColumnBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. Example: if tv_old is missing, the break leaves id as
    // R.id.tv_old, and tv_read is never searched.
    missingId: {
      id = R.id.tv_interest;
      TextView interestText = ViewBindings.findChildViewById(rootView, id);
      if (interestText == null) {
        break missingId;
      }

      id = R.id.tv_old;
      TextView oldText = ViewBindings.findChildViewById(rootView, id);
      if (oldText == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView readText = ViewBindings.findChildViewById(rootView, id);
      if (readText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogCloseColumnBinding((LinearLayout) rootView, interestText, oldText, readText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
