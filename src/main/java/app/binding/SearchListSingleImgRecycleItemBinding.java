/*
 * Binds the search_list_single_img_recycle_item layout: a ConstraintLayout root with two
 * ImageViews, time and title TextViews and a plain divider View. inflate builds the tree and
 * passes the root to bind. bind resolves the five children by id and returns a complete instance,
 * or throws a NullPointerException naming the first missing id. Callers read the public final
 * fields, which are never reassigned after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class SearchListSingleImgRecycleItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView playState;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    @NonNull
    public final View divider;

    /**
     * The divider arrives as vDivider and is stored as divider. image and playState are both
     * ImageViews, and time and title are both TextViews, so swapped arguments would still compile.
     */
    private SearchListSingleImgRecycleItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
                                                  @NonNull ImageView playState, @NonNull TextView time, @NonNull TextView title,
                                                  @NonNull View vDivider) {
        this.rootLayout = rootView;
        this.divider = vDivider;

        this.image = image;
        this.playState = playState;
        this.time = time;
        this.title = title;
    }


    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchListSingleImgRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchListSingleImgRecycleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params. The manual addView needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.search_list_single_img_recycle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchListSingleImgRecycleItemBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            id = R.id.iv_img;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_play_state;
            ImageView playState = ViewBindings.findChildViewById(rootView, id);
            if (playState == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The divider is typed as a plain View, so the lookup accepts whatever widget carries
            // v_divider.
            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException
            // after all lookups have succeeded.
            return new SearchListSingleImgRecycleItemBinding((ConstraintLayout) rootView, image, playState,
                    time, title, vDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
