/*
 * Binds the alert dialog layout: a LinearLayout root, which also serves as container, holding a
 * right button TextView and a content TextView. The inflate overloads create the tree and pass it
 * to bind. bind finds both text views and throws with the name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final LinearLayout container;

  private DialogAlertBinding(@NonNull LinearLayout root, @NonNull TextView btnRight,
      @NonNull TextView contentView, @NonNull LinearLayout container) {
    this.root = root;
    this.btnRight = btnRight;
    this.contentView = contentView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate addView step when requested,
    // so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Both children are checked before the root is cast to LinearLayout. A missing child is
      // therefore reported even when the root type is also wrong.
      id = R.id.btnRight;
      TextView btnRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // container needs no lookup because it is the root, so it and getRoot() return the same
      // LinearLayout. A root of another type throws ClassCastException here, after both children
      // were found.
      LinearLayout container = (LinearLayout) rootView;

      return new DialogAlertBinding((LinearLayout) rootView, btnRight, contentView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
