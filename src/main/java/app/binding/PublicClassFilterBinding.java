/*
 * Binds the item_public_class_filter layout, whose ConstraintLayout root holds a SwitchView, a
 * RadioGroup, two RadioButtons and two Space views. bind finds the six children in a fixed order
 * and builds the binding only if all are present; otherwise it throws a NullPointerException
 * naming the first id it did not find. The root is held twice, as rootView and as the public
 * constraintLayout field, and both refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.android.ui.widget.switchview.SwitchView;
import net.milazo.app.R;

public final class PublicClassFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed as a public field; it is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final SwitchView group;

  @NonNull
  public final RadioGroup group2;

  @NonNull
  public final RadioButton publicClassSeries;

  @NonNull
  public final RadioButton publicClassSingle;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  /**
   * Parameter order differs from field order, with constraintLayout sixth, so any call must follow
   * this list, as bind does, and not the field declarations.
   */
  private PublicClassFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchView group, @NonNull RadioGroup group2,
      @NonNull RadioButton publicClassSeries, @NonNull RadioButton publicClassSingle,
      @NonNull ConstraintLayout constraintLayout, @NonNull Space spaceBottom,
      @NonNull Space spaceTop) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.group = group;
    this.group2 = group2;
    this.publicClassSeries = publicClassSeries;
    this.publicClassSingle = publicClassSingle;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicClassFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicClassFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the layout root comes back for bind; a true flag is
    // applied by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_public_class_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicClassFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.group;
      // A view found with this id but of another class fails at this assignment with a
      // ClassCastException, not the missing-view error.
      SwitchView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group2;
      RadioGroup group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.public_class_series;
      RadioButton publicClassSeries = ViewBindings.findChildViewById(rootView, id);
      if (publicClassSeries == null) {
        break missingId;
      }

      id = R.id.public_class_single;
      RadioButton publicClassSingle = ViewBindings.findChildViewById(rootView, id);
      if (publicClassSingle == null) {
        break missingId;
      }

      // Takes no lookup and cannot break; a root that is not a ConstraintLayout fails here with a
      // ClassCastException before the Space lookups run.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      return new PublicClassFilterBinding((ConstraintLayout) rootView, group, group2,
          publicClassSeries, publicClassSingle, constraintLayout, spaceBottom, spaceTop);
    }
    // Reached only after a break; the int id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
