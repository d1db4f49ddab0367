/*
 * Binds the item_suffer_message layout, a FrameLayout holding a BGABadgeImageView and three
 * TextViews. inflate turns the layout into views and hands the root to bind, which finds each
 * child by id and stores it in a final public field. bind can also wrap a view inflated elsewhere.
 * A failed lookup ends the call with a NullPointerException, so no half-filled instance is ever
 * returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import net.milazo.app.R;

public final class ItemSufferMessageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView time;

    @NonNull
    public final BGABadgeImageView roundedImage;

    /**
     * The image comes first and the three TextViews follow. content, name and time share one type,
     * so swapping them in a call would compile and quietly cross the fields.
     */
    private ItemSufferMessageBinding(@NonNull FrameLayout rootView, @NonNull BGABadgeImageView roundedImage, @NonNull TextView content,
                                     @NonNull TextView name, @NonNull TextView time) {
        this.rootLayout = rootView;

        this.roundedImage = roundedImage;
        this.content = content;
        this.name = name;
        this.time = time;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSufferMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSufferMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the root from parent's layout params
        // without attaching it. The add below happens only on request and needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.item_suffer_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSufferMessageBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            id = R.id.biv_home_rounded;
            BGABadgeImageView roundedImage = ViewBindings.findChildViewById(rootView, id);
            if (roundedImage == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            return new ItemSufferMessageBinding((FrameLayout) rootView, roundedImage, content, name, time);
        }
        // id still holds the constant of the lookup that broke out, so the message names the first
        // missing view. For example, it names tv_name when roundedImage and content were found but
        // name was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
