/*
 * Binds the all-columns activity layout to typed fields. inflate builds the view tree from
 * R.layout.activity_all_columns, adds it to a parent only on request, and passes the inflated root
 * to bind. bind looks up the app bar, the SuperRecyclerView and the toolbar by ID and reuses the
 * root itself as contentView. A caller gets either a binding with every field set or a
 * NullPointerException that names the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import net.milazo.app.R;

public final class ActivityAllColumnsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout contentView;

  @NonNull
  public final SuperRecyclerView rvArticles;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the public fields
   * is null.
   */
  private ActivityAllColumnsBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout contentView,
      @NonNull SuperRecyclerView rvArticles, @NonNull Toolbar toolbar) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.contentView = contentView;
    this.rvArticles = rvArticles;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAllColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and the root's own layout_* attributes get no parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, so bind
    // receives the activity layout itself. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_all_columns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllColumnsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // contentView is the root, cast instead of looked up, so contentView and getRoot() return
      // the same object. The cast runs after the app bar check, so a non-Coordinator root with no
      // app bar ends in the missing-ID exception, not a ClassCastException.
      CoordinatorLayout contentView = (CoordinatorLayout) rootView;

      id = R.id.rv_articles;
      SuperRecyclerView rvArticles = ViewBindings.findChildViewById(rootView, id);
      if (rvArticles == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAllColumnsBinding((CoordinatorLayout) rootView, appBarLayout, contentView,
          rvArticles, toolbar);
    }
    // id still holds the ID that failed at the break. For example, an absent toolbar gives a
    // message ending in the resource name of R.id.toolbar, in the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
