/*
 * Wraps the new-function tip dialog layout, whose only bound view is its ConstraintLayout root. No
 * children are looked up, so bind only checks for null and casts. inflate passes its newly
 * inflated root straight to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.milazo.app.R;

/**
 * A view binding for the layout file {@code R.layout.dialog_newfunc_tip_topangle}.
 */
public final class NewFuncTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private NewFuncTipBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewFuncTipBinding bind(@NonNull View view) {
    // With no ids to resolve, the only failure paths are a null view, reported as rootView, and a
    // root of another type at the cast.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    return new NewFuncTipBinding((ConstraintLayout) view);
  }

  @NonNull
  public static NewFuncTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFuncTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_newfunc_tip_topangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
