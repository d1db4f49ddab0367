/*
 * Holds typed references for a layout with a RecyclerView list and a loading child, which is
 * wrapped in a nested LoadingViewBinding. bind finds both children under the root, hands the
 * loading subtree to LoadingViewBinding.bind, and then casts the root to LinearLayout. inflate
 * builds R.layout.activity_myconfer and routes it through bind.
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

public final class MyConferBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    /**
     * A nested binding object rather than a raw View, created from the child found under
     * R.id.loadingview.
     */
    @NonNull
    public final LoadingViewBinding loading;
    @NonNull
    public final RecyclerView list;

    private MyConferBinding(@NonNull LinearLayout root, @NonNull LoadingViewBinding loading, @NonNull RecyclerView list) {
        this.root = root;
        this.loading = loading;
        this.list = list;
    }

    @NonNull
    public static MyConferBinding bind(@NonNull View rootView) {
        View _loading = ViewBindings.findChildViewById(rootView, R.id.loadingview);
        if (_loading == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loadingview));
        }
        // Runs before the list lookup, so the nested bind executes even when rcy_list turns out to
        // be missing; any exception it throws propagates out of this bind unchanged.
        LoadingViewBinding loading = LoadingViewBinding.bind(_loading);
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcy_list);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rcy_list));
        }
        return new MyConferBinding((LinearLayout) rootView, loading, list);
    }

    @NonNull
    public static MyConferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyConferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here only shapes layout params; attaching is done below.
        View root = inflater.inflate(R.layout.activity_myconfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
