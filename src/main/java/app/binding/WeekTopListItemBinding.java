/*
 * Wraps the root LinearLayout of R.layout.doc_weektop_list_single_img_recycle_item and binds no
 * children by id, so getRoot() is its only view reference.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.milazo.app.R;

public final class WeekTopListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    private WeekTopListItemBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @NonNull
    public static WeekTopListItemBinding bind(@NonNull View rootView) {
        // Because nothing else here touches rootView before the cast, this check alone turns a
        // null argument into a NullPointerException whose message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout root = (LinearLayout) rootView;
        return new WeekTopListItemBinding(root);
    }

    @NonNull
    public static WeekTopListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeekTopListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens in the next step and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.doc_weektop_list_single_img_recycle_item, parent, false);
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
