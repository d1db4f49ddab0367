/*
 * Binds the xmult_state_error layout, a LinearLayout with an error ImageView, an error message
 * TextView and a retry TextView. inflate creates the tree and hands it to bind. bind looks up
 * img_error, tv_error_msg and tv_retry in that order and stops at the first missing one with a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class XmultStateErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView errorImage;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final TextView retry;

    /**
     * The parameter names follow the view ids, while the fields use shorter names: imgError
     * becomes errorImage, tvErrorMsg becomes errorMessage and tvRetry becomes retry.
     */
    private XmultStateErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgError,
                                   @NonNull TextView tvErrorMsg, @NonNull TextView tvRetry) {
        this.rootLayout = rootView;
        this.errorImage = imgError;
        this.errorMessage = tvErrorMsg;
        this.retry = tvRetry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static XmultStateErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XmultStateErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params during inflation. attachToParent true requires a
        // non-null parent for the addView below.
        View root = inflater.inflate(R.layout.xmult_state_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XmultStateErrorBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            id = R.id.img_error;
            ImageView imgError = ViewBindings.findChildViewById(rootView, id);
            if (imgError == null) {
                break missingId;
            }

            id = R.id.tv_error_msg;
            TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorMsg == null) {
                break missingId;
            }

            // If both TextViews are missing, the message names tv_error_msg, because the lookups
            // stop at the first failure.
            id = R.id.tv_retry;
            TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvRetry == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new XmultStateErrorBinding((LinearLayout) rootView, imgError, tvErrorMsg, tvRetry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
