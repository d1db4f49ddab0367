/*
 * Binds a media grid cell whose content is inflated straight into a given parent. inflate requires
 * that parent, adds the layout's views to it and binds with the parent as the root. bind on its
 * own checks for the CheckView, the two images and the duration text.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalralio.h_doctor.matisse.internal.ui.widget.CheckView;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MediaGridContentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CheckView check;

    @NonNull
    public final ImageView gifImage;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final TextView durationText;

    private MediaGridContentBinding(@NonNull View rootView, @NonNull CheckView check,
            @NonNull ImageView gifImage, @NonNull ImageView thumbnailImage,
            @NonNull TextView durationText) {
        this.rootView = rootView;
        this.check = check;
        this.gifImage = gifImage;
        this.thumbnailImage = thumbnailImage;
        this.durationText = durationText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaGridContentBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation alone does not stop a null at runtime; this check fails early with the
        // message parent, before the inflater runs.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so parent, not a new
        // view, becomes the binding's root below.
        inflater.inflate(R.layout.media_grid_content, parent);
        return bind(parent);
    }

    @NonNull
    public static MediaGridContentBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.check_view;
            CheckView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.gif;
            ImageView gifImage = ViewBindings.findChildViewById(rootView, id);
            if (gifImage == null) {
                break missingId;
            }

            id = R.id.media_thumbnail;
            ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R.id.video_duration;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            // No cast here, unlike the other bindings, since the root is kept as a View.
            return new MediaGridContentBinding(rootView, check, gifImage, thumbnailImage,
                    durationText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
