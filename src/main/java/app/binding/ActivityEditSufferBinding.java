/*
 * Binds the activity_edit_suffer layout, exposing its EditText and Toolbar as final fields over a
 * LinearLayout root. Either inflate overload inflates without attaching, optionally adds the
 * result to parent, then delegates to bind, which resolves each child by id and fails at once if
 * one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ActivityEditSufferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addEditText;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEditSufferBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addEditText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addEditText = addEditText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSufferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSufferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_suffer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSufferBinding bind(@NonNull View rootView) {
    // On a missing child, break out with id set to that child's id.
    int id;
    missingId: {
      id = R.id.et_add;
      // Lookups run in field order, so if both children are missing the error names et_add, the
      // first one checked.
      EditText addEditText = ViewBindings.findChildViewById(rootView, id);
      if (addEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityEditSufferBinding((LinearLayout) rootView, addEditText, toolbar);
    }
    // Reached only through a break, with id still holding the absent child's id; getResourceName
    // turns it into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
