/*
 * Gives typed access to the views of the item_top_five_case layout: a more icon, a case list, a
 * title and a divider under a ConstraintLayout root. inflate builds the tree and calls bind. bind
 * checks the four children in order, takes the root as the container, and returns one object. If
 * any child is absent, bind throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsTextView;

import net.milazo.app.R;

public final class TopFiveCaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconicsTextView iconMore;

  /**
   * The container and the root are the same view object, so changing one changes the other.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView topCaseList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  private TopFiveCaseBinding(@NonNull ConstraintLayout rootView, @NonNull IconicsTextView iconMore,
      @NonNull ConstraintLayout container, @NonNull RecyclerView topCaseList,
      @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.iconMore = iconMore;
    this.container = container;
    this.topCaseList = topCaseList;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopFiveCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopFiveCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params but not attached. It is added below only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_top_five_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopFiveCaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iiv_more;
      IconicsTextView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      // Taken by casting the root, not by a lookup, because the child search never returns the
      // root. id is left unchanged by this step.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rv_top_five_case;
      RecyclerView topCaseList = ViewBindings.findChildViewById(rootView, id);
      if (topCaseList == null) {
        break missingId;
      }

      // tv_title is found only below this root. Other layouts that use the same id do not
      // interfere.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Two separate casts of rootView feed both the root and the container arguments.
      return new TopFiveCaseBinding((ConstraintLayout) rootView, iconMore, container, topCaseList,
          titleText, divider);
    }
    // Names the first absent child in the order more icon, case list, title, divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
