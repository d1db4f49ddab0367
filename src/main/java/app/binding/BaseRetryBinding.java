/*
 * Holds typed references to the views of the base_retry layout: a RelativeLayout root with an
 * error-content text and a retry text. Both inflate overloads end in bind. bind looks up each
 * child by id and builds the immutable holder only when every one is present; otherwise it throws,
 * naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class BaseRetryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView errorStateContentTextView;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView tvRetry;

    private BaseRetryBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView errorStateContentTextView, @NonNull RelativeLayout rlRoot,
            @NonNull TextView tvRetry) {
        this.rootView = rootView;
        this.errorStateContentTextView = errorStateContentTextView;
        this.rlRoot = rlRoot;
        this.tvRetry = tvRetry;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseRetryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given but attachToParent is false, the inflater still uses parent for the
     * root's layout params without adding it. When attachToParent is true, parent must be
     * non-null, since addView is called on it directly.
     */
    @NonNull
    public static BaseRetryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_retry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseRetryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.errorStateContentTextView;
            TextView errorStateContentTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorStateContentTextView == null) {
                break missingId;
            }

            // The root doubles as rlRoot, so this cast and the constructor's cast yield the same
            // object. A root that is not a RelativeLayout fails here with ClassCastException
            // rather than the missing-view error.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.tv_retry;
            TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvRetry == null) {
                break missingId;
            }

            return new BaseRetryBinding((RelativeLayout) rootView, errorStateContentTextView, rlRoot,
                    tvRetry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
