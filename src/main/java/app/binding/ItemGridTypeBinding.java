/*
 * Wraps the inflated item_grid_type layout, whose LinearLayout root holds one required TextView.
 * The inflate overloads create the tree and pass it to bind. bind either returns a binding with
 * that TextView or throws naming its id.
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

public final class ItemGridTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvIndex;

    private ItemGridTypeBinding(@NonNull LinearLayout root, @NonNull TextView tvIndex) {
        this.root = root;
        this.tvIndex = tvIndex;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemGridTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGridTypeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation. attachToParent set to true relies on a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.item_grid_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGridTypeBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the only id a failure can report is R.id.tv_index.
        missingId: {
            id = R.id.tv_index;
            TextView tvIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new ItemGridTypeBinding((LinearLayout) rootView, tvIndex);
        }
        // Reached only when tv_index was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
