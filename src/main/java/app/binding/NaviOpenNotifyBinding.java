/*
 * Binds the activity_navi_opennotify layout, a ConstraintLayout root holding a close image and two
 * text views. bind resolves the three children by ID in order. It returns a binding over them, or
 * throws a NullPointerException that names the first ID not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class NaviOpenNotifyBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ImageView closeButton;

    @NonNull public final TextView cancelText;

    /**
     * Comes from R.id.tv_comfirm; the field name and the ID are independent, so either can change
     * only if bind is updated to match.
     */
    @NonNull public final TextView confirmText;

    private NaviOpenNotifyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeButton, @NonNull TextView cancelText,
            @NonNull TextView confirmText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NaviOpenNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NaviOpenNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so parent's layout params apply. Attachment,
        // when requested, is done by hand and needs parent non-null.
        View root = inflater.inflate(R.layout.activity_navi_opennotify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NaviOpenNotifyBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets every failed lookup exit through one break to a single error
        // path, with id recording which lookup failed.
        missingId: {
            id = R.id.iv_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tv_comfirm;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            return new NaviOpenNotifyBinding((ConstraintLayout) rootView, closeButton, cancelText,
                    confirmText);
        }
        // For example, a layout lacking only tv_cancel leaves id at R.id.tv_cancel, so the message
        // names it and tv_comfirm is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
