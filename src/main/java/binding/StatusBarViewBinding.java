/*
 * Binds a status-bar layout with no children to look up. Both the public rootView field and the
 * private field returned by getRoot are set to the same inflated view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

import androidx.viewbinding.ViewBinding;

public final class StatusBarViewBinding implements ViewBinding {
    @NonNull

    public final View rootView;
    @NonNull
    private final View rootView_;

    private StatusBarViewBinding(@NonNull View view, @NonNull View view2) {
        this.rootView_ = view;
        this.rootView = view2;
    }

    @NonNull
    public static StatusBarViewBinding bind(@NonNull View view) {
        if (view != null) {
            // The same view is passed twice, so rootView and getRoot() always refer to one object.
            return new StatusBarViewBinding(view, view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static StatusBarViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StatusBarViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached and added to viewGroup only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.gcv_status_bar_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override 
    @NonNull
    public View getRoot() {
        return this.rootView_;
    }
}
