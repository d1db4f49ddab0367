/*
 * Wraps the activity_get_task_book layout. Its ConstraintLayout root is the only view it keeps, so
 * bind does no child lookups and only checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.milazo.app.R;

/**
 * A view binding for layout/activity_get_task_book.xml.
 */
public final class ActivityGetTaskBookBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityGetTaskBookBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGetTaskBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGetTaskBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent here only supplies layout parameters. Attaching is done by addView below,
        // which needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.activity_get_task_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGetTaskBookBinding bind(@NonNull View rootView) {
        // The explicit check turns a null root into a NullPointerException whose message is the
        // parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout fails this cast with ClassCastException.
        return new ActivityGetTaskBookBinding((ConstraintLayout) rootView);
    }
}
