/*
 * Holds only the root RelativeLayout of the login dialog title layout; no child views are bound,
 * so bind does no id lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.milazo.app.R;

public final class DialogLoginTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private DialogLoginTitleBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View root = inflater.inflate(R.layout.dialog_login_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginTitleBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would reach the
        // constructor; the exception names the argument instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException.
        return new DialogLoginTitleBinding((RelativeLayout) rootView);
    }
}
