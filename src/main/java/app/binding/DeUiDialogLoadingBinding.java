/*
 * Binds the de_ui_dialog_loading layout, a RelativeLayout holding a message TextView and a
 * ProgressBar, both found through platform android.R IDs rather than app IDs. inflate creates the
 * view, and bind checks that both children exist before building the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class DeUiDialogLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final TextView message;
    @NonNull
    public final ProgressBar progress;

    private DeUiDialogLoadingBinding(@NonNull RelativeLayout root, @NonNull TextView message,
            @NonNull ProgressBar progress) {
        this.root = root;
        this.message = message;
        this.progress = progress;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DeUiDialogLoadingBinding bind(@NonNull View rootView) {
        // message is looked up first. If it is absent, id still holds android.R.id.message, so the
        // error names it and progress is never searched.
        int id = android.R.id.message;
        TextView message = ViewBindings.findChildViewById(rootView, id);
        if (message != null) {
            id = android.R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress != null) {
                return new DeUiDialogLoadingBinding(
                    (RelativeLayout) rootView,
                    message,
                    progress
                );
            }
        }
        // getResourceName resolves a platform ID to a name in the android package, so the message
        // points to the framework ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DeUiDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeUiDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout params from parent,
        // while bind still receives the inflated root itself.
        View root = inflater.inflate(R.layout.de_ui_dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
