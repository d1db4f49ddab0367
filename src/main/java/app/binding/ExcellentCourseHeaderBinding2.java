/*
 * Binds the view_public_class_excellent_course_header layout, whose root is a ConstraintLayout
 * holding one required CheckBox under the id btn. Inflating builds the tree and hands it to bind,
 * which returns a binding only when that check box is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ExcellentCourseHeaderBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox btn;

  private ExcellentCourseHeaderBinding2(@NonNull ConstraintLayout rootView, @NonNull CheckBox btn) {
    this.rootView = rootView;
    this.btn = btn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExcellentCourseHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExcellentCourseHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation, so a true value with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_public_class_excellent_course_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExcellentCourseHeaderBinding2 bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      id = R.id.btn;
      CheckBox btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the inflated root is not a ConstraintLayout;
      // getRoot returns it with that type.
      return new ExcellentCourseHeaderBinding2((ConstraintLayout) rootView, btn);
    }
    // Only reached when btn is missing, so id is always R.id.btn here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
