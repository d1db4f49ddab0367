/*
 * Binds a fragment layout holding one SuperRecyclerView under a FrameLayout root; inflate builds
 * it and bind resolves the list or throws with its resource name.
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

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import net.milazo.app.R;

public final class SpecialBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SuperRecyclerView rvDoctors;

    private SpecialBinding(@NonNull FrameLayout rootView, @NonNull SuperRecyclerView rvDoctors) {
        this.rootView = rootView;
        this.rvDoctors = rvDoctors;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpecialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpecialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View root = inflater.inflate(R.layout.fragment_special, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpecialBinding bind(@NonNull View rootView) {
        // With a single required child there is no labeled block; a missing view throws right away
        // with the rv_doctors resource name.
        int id = R.id.rv_doctors;
        SuperRecyclerView rvDoctors = ViewBindings.findChildViewById(rootView, id);
        if (rvDoctors == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a FrameLayout fails here with ClassCastException, after the list was
        // found.
        return new SpecialBinding((FrameLayout) rootView, rvDoctors);
    }
}
