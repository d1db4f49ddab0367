/*
 * Binds the activity_open_courses layout, whose CoordinatorLayout root contains an AppBarLayout, a
 * Toolbar, a spinner, an ImageView, a TextView and a SuperRecyclerView. An activity can call
 * inflate(inflater), use getRoot as its content view, and then reach the widgets through the
 * public fields. bind checks each required child in order and throws a NullPointerException naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import net.milazo.app.R;

public final class OpenCoursesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imType;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final SuperRecyclerView rvOpenCourses;

  @NonNull
  public final AppCompatSpinner spOpenCourse;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvType;

  private OpenCoursesBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView imType, @NonNull CoordinatorLayout rootCoordinator,
      @NonNull SuperRecyclerView rvOpenCourses, @NonNull AppCompatSpinner spOpenCourse,
      @NonNull Toolbar toolbar, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imType = imType;
    this.rootCoordinator = rootCoordinator;
    this.rvOpenCourses = rvOpenCourses;
    this.spOpenCourse = spOpenCourse;
    this.toolbar = toolbar;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A true attachToParent is handled below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_open_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenCoursesBinding bind(@NonNull View rootView) {
    int id;
    // Besides the return, the only way out of the labeled block is a break to the exception, so a
    // partly filled binding is never built. For example, with app_bar_layout present but im_type
    // missing, id is R.id.im_type at the break and the message names im_type.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.im_type;
      ImageView imType = ViewBindings.findChildViewById(rootView, id);
      if (imType == null) {
        break missingId;
      }

      // rootCoordinator is the root itself cast to CoordinatorLayout, so it and getRoot return the
      // same object. id is not updated because this step has no lookup that can fail; a wrong root
      // type throws ClassCastException instead.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.rv_open_courses;
      SuperRecyclerView rvOpenCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvOpenCourses == null) {
        break missingId;
      }

      id = R.id.sp_open_course;
      AppCompatSpinner spOpenCourse = ViewBindings.findChildViewById(rootView, id);
      if (spOpenCourse == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // rootView and rootCoordinator both receive the same root reference.
      return new OpenCoursesBinding((CoordinatorLayout) rootView, appBarLayout, imType,
          rootCoordinator, rvOpenCourses, spOpenCourse, toolbar, tvType);
    }
    // getResourceName converts the id of the failed lookup into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
