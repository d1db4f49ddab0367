/*
 * Holds typed references to the views of the item_public_class_notice_group layout, so callers do
 * not have to look them up repeatedly. Both inflate overloads create the layout root and pass it
 * to bind. bind finds ivLineTop and publicClassTvDate and only then calls the private constructor,
 * so no field of a returned binding is null. getRoot returns the ConstraintLayout root so the
 * caller can place it in a container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ItemPublicClassNoticeGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLineTop;

  @NonNull
  public final TextView publicClassTvDate;

  private ItemPublicClassNoticeGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLineTop, @NonNull TextView publicClassTvDate) {
    this.rootView = rootView;
    this.ivLineTop = ivLineTop;
    this.publicClassTvDate = publicClassTvDate;
  }

  @NonNull
  public static ItemPublicClassNoticeGroupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Children are looked up in the same order as the fields, and id keeps the one just tried. For
    // example, a root holding iv_line_top but not public_class_tv_date passes the first check and
    // throws naming public_class_tv_date.
    missingId: {
      id = R.id.iv_line_top;
      ImageView ivLineTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLineTop == null) {
        break missingId;
      }

      id = R.id.public_class_tv_date;
      TextView publicClassTvDate = ViewBindings.findChildViewById(rootView, id);
      if (publicClassTvDate == null) {
        break missingId;
      }

      return new ItemPublicClassNoticeGroupBinding((ConstraintLayout) rootView, ivLineTop,
          publicClassTvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPublicClassNoticeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no container, so the root comes back detached and gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicClassNoticeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself. Attaching is
    // done afterwards by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_public_class_notice_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
