/*
 * Wraps the inflated item_myfoususer_head layout, whose LinearLayout root has one required
 * TextView. Either inflate overload builds the tree and delegates to bind. bind returns a binding
 * only when that TextView exists and otherwise throws with its id name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMyfoususerHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvTip;

    private ItemMyfoususerHeadBinding(@NonNull LinearLayout root, @NonNull TextView tvTip) {
        this.root = root;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMyfoususerHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyfoususerHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. addView runs only for attachToParent set to true, which then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_myfoususer_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyfoususerHeadBinding bind(@NonNull View rootView) {
        int id;
        // A single lookup, so a failure always reports R.id.tv_tip.
        missingId: {
            id = R.id.tv_tip;
            TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new ItemMyfoususerHeadBinding((LinearLayout) rootView, tvTip);
        }
        // The message names tv_tip by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
