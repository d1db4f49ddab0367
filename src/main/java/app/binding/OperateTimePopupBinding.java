/*
 * Inflates or wraps the popwindow_operate_time layout, whose root LinearLayout holds one
 * RecyclerView with id rcy_time. Both inflate overloads end in bind, so a returned object always
 * carries that list view. Nothing here sets its adapter or layout manager.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * A view binding class for the layout file R.layout.popwindow_operate_time
 */
public final class OperateTimePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView timeRecyclerView;

  private OperateTimePopupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView timeRecyclerView) {
    this.rootView = rootView;
    this.timeRecyclerView = timeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperateTimePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperateTimePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching happens below. A true attachToParent
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.popwindow_operate_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperateTimePopupBinding bind(@NonNull View rootView) {
    // Reports the id of the view if it is missing.
    int id;
    missingId: {
      // With one required child, the id reported after a break can only be rcy_time.
      id = R.id.rcy_time;
      RecyclerView timeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeRecyclerView == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException at this cast.
      return new OperateTimePopupBinding((LinearLayout) rootView, timeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
