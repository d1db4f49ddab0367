/*
 * Wraps an inflated base_recycler_layout view whose root is itself a RecyclerView, so root and
 * recyclerView hold the same object. Callers either inflate the layout through the inflate
 * overloads, which both end in bind, or pass an existing view straight to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.milazo.app.R;

public final class BaseRecyclerLayoutBinding implements ViewBinding {
    @NonNull
    private final RecyclerView root;
    @NonNull
    public final RecyclerView recyclerView;

    private BaseRecyclerLayoutBinding(@NonNull RecyclerView root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static BaseRecyclerLayoutBinding bind(@NonNull View rootView) {
        // Rejects a null view up front with a named exception, before the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a RecyclerView; this one view fills both
        // fields.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new BaseRecyclerLayoutBinding(recyclerView, recyclerView);
    }

    @NonNull
    public static BaseRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.base_recycler_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
