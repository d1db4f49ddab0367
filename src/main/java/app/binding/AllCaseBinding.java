/*
 * Wraps an inflated layout whose root is a FrameLayout and holds typed references to its progress
 * bar and web container child. A caller can inflate R.layout.activity_all_casee through either
 * inflate overload, which both end in bind, or pass an already inflated view straight to bind.
 * Each path throws if a required child is absent, so a constructed instance has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.numberprogressbar.NumberProgressBar;

import net.milazo.app.R;

public final class AllCaseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final NumberProgressBar progressBar;
    @NonNull
    public final FrameLayout webContainer;

    private AllCaseBinding(@NonNull FrameLayout root, @NonNull FrameLayout container, @NonNull NumberProgressBar progressBar, @NonNull FrameLayout webContainer) {
        this.root = root;
        this.container = container;
        this.progressBar = progressBar;
        this.webContainer = webContainer;
    }

    @NonNull
    public static AllCaseBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException before the missing-view checks are reached.
        FrameLayout root = (FrameLayout) rootView;
        NumberProgressBar progressBar = (NumberProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressbar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressbar));
        }
        FrameLayout webContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.web_container);
        if (webContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.web_container));
        }
        // root is passed twice, so container and getRoot() return the same FrameLayout.
        return new AllCaseBinding(root, root, progressBar, webContainer);
    }

    @NonNull
    public static AllCaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params because attachToRoot stays false; attaching happens
        // below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_all_casee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
