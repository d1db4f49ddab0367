package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root of mo_ywx_module_cert_header, the header that the certificate download screen (mo_ywx_module_activity_cert_down)
 * includes as mo_ywx_module_id_header_contain. No view inside it is bound.
 */
public final class CertHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private CertHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CertHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CertHeaderBinding((LinearLayout) rootView);
    }
}
