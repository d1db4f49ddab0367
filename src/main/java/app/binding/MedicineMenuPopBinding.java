/*
 * Binds the pop_medicine_menu layout: a LinearLayout root holding two FrameLayouts, exposed as
 * flCollection and layoutCopy. inflate produces the view tree and forwards its root to bind. bind
 * finds both children by id, in that order, and throws naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class MedicineMenuPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCollection;

  @NonNull
  public final FrameLayout layoutCopy;

  private MedicineMenuPopBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCollection, @NonNull FrameLayout layoutCopy) {
    this.rootView = rootView;
    this.flCollection = flCollection;
    this.layoutCopy = layoutCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicineMenuPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicineMenuPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_medicine_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicineMenuPopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_collection;
      // findChildViewById returns null when nothing under the root has this id, which sends
      // control to the throw below.
      FrameLayout flCollection = ViewBindings.findChildViewById(rootView, id);
      if (flCollection == null) {
        break missingId;
      }

      id = R.id.layout_copy;
      FrameLayout layoutCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopy == null) {
        break missingId;
      }

      // Both children have been found, so the only failure left here is a root that is not a
      // LinearLayout, which throws ClassCastException.
      return new MedicineMenuPopBinding((LinearLayout) rootView, flCollection, layoutCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
