/*
 * Binds an item layout with a close icon and a name text. inflate builds it from
 * item_selected_user and optionally adds it to a parent. bind checks both children before wrapping
 * them with the LinearLayout root.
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

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectedUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView nameText;

    private SelectedUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
            @NonNull TextView nameText) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectedUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so no container affects the root's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectedUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_selected_user, parent, false);
        // A true attachToParent with a null parent fails here with NullPointerException, before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectedUserBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error below.
        int id;
        missingId: {
            // iv_close is checked before tv_name, so if both are absent the error names iv_close.
            id = R.id.iv_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Needs a LinearLayout root; any other root type throws ClassCastException rather than
            // the missing-view error.
            return new SelectedUserBinding((LinearLayout) rootView, closeIcon, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
