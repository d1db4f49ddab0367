/*
 * Holds direct references to the cover image, media count text and name text of the
 * album_list_item layout. The inflate overloads build that layout and hand its root to bind. bind
 * looks up each child by ID in a fixed order and either returns a binding over all three or
 * throws, naming the first one that is absent.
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

import com.zalralio.h_doctor.matisse.internal.ui.widget.RoundedRectangleImageView;

import net.milazo.app.R;

public final class AlbumListItemBinding implements ViewBinding {

    @NonNull private final RelativeLayout rootView;

    @NonNull public final RoundedRectangleImageView albumCover;

    @NonNull public final TextView albumMediaCount;

    @NonNull public final TextView albumName;

    /**
     * Private, so every instance comes from bind, after each argument has been found non-null.
     */
    private AlbumListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedRectangleImageView albumCover, @NonNull TextView albumMediaCount,
            @NonNull TextView albumName) {
        this.rootView = rootView;
        this.albumCover = albumCover;
        this.albumMediaCount = albumMediaCount;
        this.albumName = albumName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlbumListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater uses parent only for layout params. The manual
        // addView below then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.album_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumListItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID before the lookup, so a break leaves id naming the missing child
        // and the code after this block reports it.
        missingId: {
            id = R.id.album_cover;
            RoundedRectangleImageView albumCover = ViewBindings.findChildViewById(rootView, id);
            if (albumCover == null) {
                break missingId;
            }

            id = R.id.album_media_count;
            TextView albumMediaCount = ViewBindings.findChildViewById(rootView, id);
            if (albumMediaCount == null) {
                break missingId;
            }

            id = R.id.album_name;
            TextView albumName = ViewBindings.findChildViewById(rootView, id);
            if (albumName == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with ClassCastException rather
            // than the missing-view error.
            return new AlbumListItemBinding((RelativeLayout) rootView, albumCover, albumMediaCount,
                    albumName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
