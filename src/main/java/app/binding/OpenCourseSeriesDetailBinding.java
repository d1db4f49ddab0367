/*
 * Binds the activity_open_course_series_detail screen, a CoordinatorLayout root holding an
 * AppBarLayout, a Toolbar and a SuperRecyclerView list. bind checks the three children in order
 * and stops at the first missing one. The root is exposed twice, as root and as coordinatorLayout,
 * because the cast root fills both. The inflate overloads create the screen and route it through
 * bind.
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

public final class OpenCourseSeriesDetailBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final SuperRecyclerView rvOpenCourseSeriesDetail;
    @NonNull
    public final Toolbar toolbar;

    private OpenCourseSeriesDetailBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBarLayout,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull SuperRecyclerView rvOpenCourseSeriesDetail,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.rvOpenCourseSeriesDetail = rvOpenCourseSeriesDetail;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static OpenCourseSeriesDetailBinding bind(@NonNull View rootView) {
        int id = R.id.app_bar_layout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            // The root is cast as soon as app_bar_layout is found, so a root that is not a
            // CoordinatorLayout throws ClassCastException before the list and toolbar are
            // searched.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
            id = R.id.rv_open_course_series_detail;
            // The found view is assigned to SuperRecyclerView, so rv_open_course_series_detail
            // must be that library view or a subclass of it.
            SuperRecyclerView rvOpenCourseSeriesDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvOpenCourseSeriesDetail != null) {
                id = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    return new OpenCourseSeriesDetailBinding(
                        (CoordinatorLayout) rootView,
                        appBarLayout,
                        coordinatorLayout,
                        rvOpenCourseSeriesDetail,
                        toolbar
                    );
                }
            }
        }
        // id holds the last ID searched, for example R.id.toolbar when the app bar and list were
        // found but the toolbar was not, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OpenCourseSeriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenCourseSeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot stays false so the returned view is the screen root. Attaching, when
        // requested, is done below with parent, which must then be non-null.
        View root = inflater.inflate(R.layout.activity_open_course_series_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
