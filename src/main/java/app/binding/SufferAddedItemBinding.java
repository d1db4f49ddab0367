/*
 * Binds the item_suffer_added layout, a FrameLayout root holding one image and four text views.
 * The static inflate overloads create the hierarchy and call bind. bind fetches im_suffer, tv_add,
 * tv_info, tv_name and tv_note in that order into image, add, info, name and note. An absent child
 * stops the sequence, and the id held at that moment is reported in a NullPointerException, so no
 * binding with missing views is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class SufferAddedItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView add;

    @NonNull
    public final TextView info;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView note;

    private SufferAddedItemBinding(@NonNull FrameLayout root, @NonNull ImageView image,
            @NonNull TextView add, @NonNull TextView info, @NonNull TextView name,
            @NonNull TextView note) {
        this.root = root;
        this.image = image;
        this.add = add;
        this.info = info;
        this.name = name;
        this.note = note;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SufferAddedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not turned into layout params, so
        // params are created only when the root is later added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SufferAddedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_suffer_added, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; in that case the parent must be non-null
            // for addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SufferAddedItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        missingId: {
            // The first id is set before any lookup, so id always holds a real resource id when a
            // break leaves the labeled block; with im_suffer absent, the message names im_suffer.
            id = R.id.im_suffer;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            return new SufferAddedItemBinding((FrameLayout) rootView, image, add, info, name, note);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
