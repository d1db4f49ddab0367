/*
 * Inflates or wraps the activity_new_user_task layout and exposes one RecyclerView and three
 * TextViews from under its FrameLayout root. bind looks them up in the order rv_task, tv_bookname,
 * tv_finish, tv_tips. It constructs the binding only when all four exist, so callers can use each
 * field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ActivityNewUserTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView tvBookname;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTips;

  /**
   * Private; the values come from bind and never change afterwards.
   */
  private ActivityNewUserTaskBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvTask,
      @NonNull TextView tvBookname, @NonNull TextView tvFinish, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.rvTask = rvTask;
    this.tvBookname = tvBookname;
    this.tvFinish = tvFinish;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. Attaching is done by hand below so that root stays the layout
    // root.
    View root = inflater.inflate(R.layout.activity_new_user_task, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a FrameLayout passes all four lookups and then throws ClassCastException at
   * the cast in the return.
   */
  @NonNull
  public static ActivityNewUserTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each search, so a break carries the id of the view that was not
      // found.
      id = R.id.rv_task;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.tv_bookname;
      TextView tvBookname = ViewBindings.findChildViewById(rootView, id);
      if (tvBookname == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivityNewUserTaskBinding((FrameLayout) rootView, rvTask, tvBookname, tvFinish,
          tvTips);
    }
    // Example: if rv_task and tv_bookname resolve but tv_finish does not, the break leaves id at
    // R.id.tv_finish, and tv_tips is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
