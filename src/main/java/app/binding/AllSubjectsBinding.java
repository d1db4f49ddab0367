/*
 * Wraps the all-subjects screen layout so callers get its app bar, toolbar and list as typed
 * fields instead of repeated lookups. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind finds each required child, stops at the first missing one with an
 * exception naming its resource, and otherwise returns a holder whose fields never change. The
 * root coordinator is exposed twice, through getRoot and as the content field.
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

public final class AllSubjectsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CoordinatorLayout content;

    @NonNull
    public final SuperRecyclerView rvArticles;

    @NonNull
    public final Toolbar toolbar;

    private AllSubjectsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout content,
            @NonNull SuperRecyclerView rvArticles, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.content = content;
        this.rvArticles = rvArticles;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AllSubjectsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params for the root's
        // layout attributes, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllSubjectsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View root = inflater.inflate(R.layout.activity_all_subjects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AllSubjectsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each step sets id before searching, so a break leaves id holding the view that failed;
        // for example, if rv_articles is absent the message names rv_articles and toolbar is never
        // searched.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // The root itself serves as content, so a root that is not a CoordinatorLayout fails
            // here with ClassCastException, after app_bar_layout was already found.
            CoordinatorLayout content = (CoordinatorLayout) rootView;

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

            // content fills both the private root and the public content field, so they are one
            // and the same view.
            return new AllSubjectsBinding(content, appBarLayout, content,
                rvArticles, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
