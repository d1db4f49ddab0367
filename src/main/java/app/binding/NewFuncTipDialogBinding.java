/*
 * Binds the new-function tip dialog layout, which exposes no child views, only its
 * ConstraintLayout root through getRoot().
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

public final class NewFuncTipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private NewFuncTipDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFuncTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFuncTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the result is the inflated root, not the parent. addView attaches
    // it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_newfunc_tip_bottangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFuncTipDialogBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with a
    // NullPointerException whose message is rootView, before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewFuncTipDialogBinding((ConstraintLayout) rootView);
  }
}
