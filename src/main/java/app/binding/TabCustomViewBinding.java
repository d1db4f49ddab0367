/*
 * Binds tab_custom_view_layout, whose root is a single MediumTextView with no children, and
 * exposes that one view both as the root and as the text field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalralio.h_doctor.view.MediumTextView;

import net.milazo.app.R;

public final class TabCustomViewBinding implements ViewBinding {
    @NonNull
    private final MediumTextView root;

    @NonNull
    public final MediumTextView text;

    private TabCustomViewBinding(@NonNull MediumTextView root, @NonNull MediumTextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public MediumTextView getRoot() {
        return root;
    }

    @NonNull
    public static TabCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabCustomViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_custom_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabCustomViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup happens here: text and root refer to the same object, so a change made through
        // one shows through the other. A root of another type fails this cast with
        // ClassCastException.
        MediumTextView text = (MediumTextView) rootView;

        return new TabCustomViewBinding((MediumTextView) rootView, text);
    }
}
