/*
 * Binds the my-task layout, whose root FrameLayout holds a numeric progress bar and a web
 * container. inflate builds the tree; bind casts the root first, then looks up the two children
 * and throws with the resource name of the first one absent.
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

public final class MyTaskBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final NumberProgressBar progressbar;

    @NonNull
    public final FrameLayout webcontainer;

    private MyTaskBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
            @NonNull NumberProgressBar progressbar, @NonNull FrameLayout webcontainer) {
        this.rootView = rootView;
        this.frame = frame;
        this.progressbar = progressbar;
        this.webcontainer = webcontainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View root = inflater.inflate(R.layout.activity_mytask, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyTaskBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // even when both children exist.
        FrameLayout frame = (FrameLayout) rootView;

        // Leaves the block with the id of the first missing child view.
        int id;
        // id keeps the last id tried; if web_container is missing after progressbar was found, the
        // message names web_container.
        missingId: {
            id = R.id.progressbar;
            NumberProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.web_container;
            FrameLayout webcontainer = ViewBindings.findChildViewById(rootView, id);
            if (webcontainer == null) {
                break missingId;
            }

            // frame is the root itself, so rootView and frame refer to the same view.
            return new MyTaskBinding(frame, frame, progressbar, webcontainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
