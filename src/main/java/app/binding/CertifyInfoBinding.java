/*
 * Wraps the activity_certify_info layout in a typed holder: inflate builds the view tree and hands
 * its root to bind, which finds a confirm button, an included toolbar and two text views by id and
 * stores them in final fields. Each instance stays tied to the one root it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class CertifyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  /**
   * Holds the included toolbar's own binding rather than a bare view, so callers reach the
   * toolbar's children through it.
   */
  @NonNull
  public final CommonToolbarBinding includedBinding;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  private CertifyInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton,
      @NonNull CommonToolbarBinding includedBinding, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.includedBinding = includedBinding;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params, while false makes
    // the call return the layout's own root rather than parent, which bind needs for its
    // ConstraintLayout cast.
    View root = inflater.inflate(R.layout.activity_certify_info, parent, false);
    // attachToParent true requires a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing id, so the
    // exception below names the first absent view in lookup order.
    missingId: {
      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.include;
      View includeFinder = ViewBindings.findChildViewById(rootView, id);
      if (includeFinder == null) {
        break missingId;
      }
      // Only the include's root is null-checked here; its children are resolved by the included
      // binding.
      CommonToolbarBinding includedBinding = CommonToolbarBinding.bind(includeFinder);

      id = R.id.textView11;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      return new CertifyInfoBinding((ConstraintLayout) rootView, confirmButton, includedBinding,
          firstTextView, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
