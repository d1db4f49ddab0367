package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root of mo_ywx_module_stamp_header, the header that the stamp screen (mo_ywx_module_activity_stamp)
 * includes as mo_ywx_module_id_header_contain. No view inside it is bound.
 */
public final class StampHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private StampHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StampHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new StampHeaderBinding((LinearLayout) rootView);
    }
}
