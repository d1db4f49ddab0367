/*
 * Binds the activity_suffer_tags layout, a FrameLayout root with a confirm Button and a
 * RecyclerView of types. inflate creates the view, and bind checks for btn_confirm and then
 * rv_types, building the holder only when both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class SufferTagsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final RecyclerView rvTypes;

    private SufferTagsBinding(@NonNull FrameLayout root, @NonNull Button btnConfirm,
            @NonNull RecyclerView rvTypes) {
        this.root = root;
        this.btnConfirm = btnConfirm;
        this.rvTypes = rvTypes;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SufferTagsBinding bind(@NonNull View rootView) {
        // id is advanced before each lookup, so the exception names the first child found missing.
        // With the button present but the list absent, it names rv_types.
        int id = R.id.btn_confirm;
        Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
        if (btnConfirm != null) {
            id = R.id.rv_types;
            RecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
            if (rvTypes != null) {
                // The root is cast to FrameLayout only after both children are found.
                return new SufferTagsBinding(
                    (FrameLayout) rootView,
                    btnConfirm,
                    rvTypes
                );
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SufferTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SufferTagsBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the FrameLayout root; true would pass
        // parent to bind instead. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_suffer_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
