/*
 * Gives typed access to the views of the activity_new_suffer_notification layout, whose root must
 * be a CoordinatorLayout. inflate builds the layout and passes its root to bind. bind finds the
 * app bar, the SuperRecyclerView and the toolbar in that order, and throws with the first missing
 * ID's name. The root is also exposed as the public coordinatorLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNewSufferNotificationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This refers to the same view as rootView, exposed publicly.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SuperRecyclerView newsList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNewSufferNotificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull SuperRecyclerView newsList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.newsList = newsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSufferNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated detached, so the caller must add getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSufferNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params for the root; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_new_suffer_notification, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSufferNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it cannot be missing, but it throws
      // ClassCastException if it is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.rv_new_suffers;
      SuperRecyclerView newsList = ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null views.
      return new ActivityNewSufferNotificationBinding((CoordinatorLayout) rootView, appBarLayout,
          coordinatorLayout, newsList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
