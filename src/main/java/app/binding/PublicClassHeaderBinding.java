/*
 * Binds an item_public_class_header tree whose whole layout is a single TextView, so bind performs
 * no child lookup and the root view serves as both root and text.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.milazo.app.R;

public final class PublicClassHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  /**
   * The same object as root; changes made through either field affect the one view.
   */
  @NonNull
  public final TextView text;

  private PublicClassHeaderBinding(@NonNull TextView root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static PublicClassHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicClassHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_public_class_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicClassHeaderBinding bind(@NonNull View rootView) {
    // The only null check in bind, since no lookup runs that could fail; a null view throws with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView, before any binding is built.
    TextView textView = (TextView) rootView;

    return new PublicClassHeaderBinding((TextView) rootView, textView);
  }
}
