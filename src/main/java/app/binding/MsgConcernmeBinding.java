/*
 * Wraps a layout whose LinearLayout root has no required children, so binding amounts to a null
 * check and a cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.milazo.app.R;

/**
 * A view binding class for the layout R.layout.layout_msg_concernme providing direct access to
 * child views.
 *
 */
public final class MsgConcernmeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private MsgConcernmeBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MsgConcernmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgConcernmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_msg_concernme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgConcernmeBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected with an exception
    // naming the parameter instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout fails here with a ClassCastException.
    return new MsgConcernmeBinding((LinearLayout) rootView);
  }
}
