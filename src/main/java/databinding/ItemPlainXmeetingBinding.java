/*
 * ViewBinding for item_plain_xmeeting. inflate inflates the layout without attaching it, adds it
 * to the parent only when asked, and wraps the root, which must be a LinearLayout. No child views
 * are bound, so getRoot is the only access.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.milazo.app.R;

/**
 * Binding for item_plain_xmeeting, the plain row of the meeting hot list: only its root is used.
 */
public final class ItemPlainXmeetingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemPlainXmeetingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlainXmeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets it create the root's layout params;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.item_plain_xmeeting, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return new ItemPlainXmeetingBinding((LinearLayout) root);
    }
}
