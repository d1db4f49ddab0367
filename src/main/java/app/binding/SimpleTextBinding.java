/*
 * Binds the tv layout, whose root is itself a TextView, so the binding holds just that view and
 * makes no child lookups.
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

/**
 * {@link ViewBinding} for {@code tv.xml}
 */
public final class SimpleTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SimpleTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the TextView itself, which bind then casts.
    View root = inflater.inflate(R.layout.tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextBinding bind(@NonNull View rootView) {
    // Explicit null check, needed because there are no child lookups that would fail first; the
    // cast below throws ClassCastException if the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SimpleTextBinding((TextView) rootView);
  }
}
