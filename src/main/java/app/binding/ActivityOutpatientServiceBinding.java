/*
 * Binds activity_outpatient_service, a LinearLayout root holding a RecyclerView under rcy_arrange
 * and a TextView under tv_new_arrange. bind looks up both ids in that order and stops at the first
 * absent one, throwing with its resource name. Otherwise it builds the binding, so both fields are
 * non-null once constructed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * {@link ViewBinding}
 */
public final class ActivityOutpatientServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RecyclerView found under R.id.rcy_arrange.
   */
  @NonNull
  public final RecyclerView arrangeList;

  /**
   * The TextView found under R.id.tv_new_arrange.
   */
  @NonNull
  public final TextView newArrangeText;

  private ActivityOutpatientServiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView arrangeList, @NonNull TextView newArrangeText) {
    this.rootView = rootView;
    this.arrangeList = arrangeList;
    this.newArrangeText = newArrangeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutpatientServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutpatientServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater does not attach the view, so the root
    // comes back rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_outpatient_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutpatientServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that failed. Example:
    // a missing tv_new_arrange leaves id as R.id.tv_new_arrange.
    missingId: {
      id = R.id.rcy_arrange;
      RecyclerView arrangeList = ViewBindings.findChildViewById(rootView, id);
      if (arrangeList == null) {
        break missingId;
      }

      id = R.id.tv_new_arrange;
      TextView newArrangeText = ViewBindings.findChildViewById(rootView, id);
      if (newArrangeText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityOutpatientServiceBinding((LinearLayout) rootView, arrangeList,
          newArrangeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
