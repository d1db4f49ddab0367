/*
 * Binds a single-row layout whose one text view is found under public_class_expand; inflate builds
 * it, and bind wraps the text view with its RelativeLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PublicClassExpandBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The field name and the layout id differ, so searching the layout for expandText finds
     * nothing; the id to look for is public_class_expand.
     */
    @NonNull
    public final TextView expandText;

    private PublicClassExpandBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView expandText) {
        this.rootView = rootView;
        this.expandText = expandText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicClassExpandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicClassExpandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_public_class_expand, parent, false);
        // Runs after inflation, so bind sees the same tree whether or not the root was attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicClassExpandBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.public_class_expand;
            // Only descendants of rootView are searched, so the id must sit on a child, not on the
            // RelativeLayout itself.
            TextView expandText = ViewBindings.findChildViewById(rootView, id);
            if (expandText == null) {
                break missingId;
            }

            return new PublicClassExpandBinding((RelativeLayout) rootView, expandText);
        }
        // For this binding the message can only name public_class_expand.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
