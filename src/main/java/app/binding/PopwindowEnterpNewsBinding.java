/*
 * Binds the popwindow_enterp_news layout, a LinearLayout root holding a loading view, a
 * RecyclerView and a divider View. inflate creates the views and defers to bind, which finds the
 * three children in order. bind wraps the loading view in a LoadingViewBinding, so the loading
 * field is a binding object rather than a View. The first missing child ends the call with a
 * NullPointerException that names it.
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

public final class PopwindowEnterpNewsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LoadingViewBinding loading;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final View divider;

    private PopwindowEnterpNewsBinding(@NonNull LinearLayout rootView, @NonNull LoadingViewBinding loading,
                                       @NonNull RecyclerView list, @NonNull View divider) {
        this.rootLayout = rootView;
        this.loading = loading;
        this.list = list;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PopwindowEnterpNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopwindowEnterpNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params but the view is never attached during inflation. When
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.popwindow_enterp_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopwindowEnterpNewsBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            id = R.id.loadingview;
            View loadingview = ViewBindings.findChildViewById(rootView, id);
            if (loadingview == null) {
                break missingId;
            }
            // This runs before the remaining lookups. If LoadingViewBinding.bind throws, rcy_type
            // and view_selct_divide are never checked, and its exception reaches the caller
            // instead of this method's message.
            LoadingViewBinding loading = LoadingViewBinding.bind(loadingview);

            id = R.id.rcy_type;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The divider is typed as a plain View, so any widget class carrying this id satisfies
            // the lookup.
            id = R.id.view_selct_divide;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException for any other root type.
            return new PopwindowEnterpNewsBinding((LinearLayout) rootView, loading, list, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
