/*
 * Binds a public class notice item in a ConstraintLayout that contains a nested section bound by
 * PublicClassCommonBinding, plus a Space and two plain views. inflate creates the layout and calls
 * bind; bind finds the nested section's root by id and hands it to PublicClassCommonBinding.bind
 * before searching for the remaining views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PublicClassNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; it is built from the child found under
   * public_class_common.
   */
  @NonNull
  public final PublicClassCommonBinding publicClassCommon;

  @NonNull
  public final Space space;

  @NonNull
  public final View spaceBottom;

  @NonNull
  public final View vVerticalLine;

  private PublicClassNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PublicClassCommonBinding publicClassCommon, @NonNull Space space,
      @NonNull View spaceBottom, @NonNull View vVerticalLine) {
    this.rootView = rootView;
    this.publicClassCommon = publicClassCommon;
    this.space = space;
    this.spaceBottom = spaceBottom;
    this.vVerticalLine = vVerticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicClassNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicClassNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_public_class_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicClassNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.public_class_common;
      // Searched as a plain View because it only serves as the root handed to the nested binding.
      View publicClassCommon = ViewBindings.findChildViewById(rootView, id);
      if (publicClassCommon == null) {
        break missingId;
      }
      // The nested bind runs before space is searched, so if it throws, none of the lookups below
      // are attempted.
      PublicClassCommonBinding binding_publicClassCommon = PublicClassCommonBinding.bind(publicClassCommon);

      id = R.id.space;
      // The cast is to Space; a view of another type with this id throws ClassCastException.
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      View spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.v_vertical_line;
      View vVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalLine == null) {
        break missingId;
      }

      // The stored field is the nested binding, not the plain View found above.
      return new PublicClassNoticeBinding((ConstraintLayout) rootView, binding_publicClassCommon,
          space, spaceBottom, vVerticalLine);
    }
    // A failed lookup in this block lands here, naming public_class_common, space, space_bottom or
    // v_vertical_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
