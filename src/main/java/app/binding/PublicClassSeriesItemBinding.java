/*
 * Binds the item_public_class_series layout, a ConstraintLayout root with a logo image, four text
 * views and a spacer view. inflate produces the hierarchy and passes it to bind. bind looks up
 * public_class_iv_logo, public_class_tv_price, public_class_tv_title, public_class_tv_top,
 * space_top and tv_open_class_rank in that order. A failed lookup ends the labeled block early and
 * turns the id recorded just before it into the exception message; otherwise all six views go into
 * the constructor together.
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

public final class PublicClassSeriesItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView top;

    /**
     * Bound from space_top as a plain View, so the layout may use any view type there.
     */
    @NonNull
    public final View space;

    /**
     * Bound from tv_open_class_rank, the last lookup, so bind reports this id only when every
     * earlier child was found.
     */
    @NonNull
    public final TextView rank;

    private PublicClassSeriesItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView logo,
            @NonNull TextView price, @NonNull TextView title, @NonNull TextView top,
            @NonNull View space, @NonNull TextView rank) {
        this.root = root;
        this.logo = logo;
        this.price = price;
        this.title = title;
        this.top = top;
        this.space = space;
        this.rank = rank;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PublicClassSeriesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicClassSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root joins the parent, if attachToParent is true, only after inflation has finished
        // and before its children are bound.
        View root = inflater.inflate(R.layout.item_public_class_series, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicClassSeriesItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        missingId: {
            id = R.id.public_class_iv_logo;
            ImageView publicClassIvLogo = ViewBindings.findChildViewById(rootView, id);
            if (publicClassIvLogo == null) {
                break missingId;
            }

            id = R.id.public_class_tv_price;
            TextView publicClassTvPrice = ViewBindings.findChildViewById(rootView, id);
            if (publicClassTvPrice == null) {
                break missingId;
            }

            id = R.id.public_class_tv_title;
            TextView publicClassTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (publicClassTvTitle == null) {
                break missingId;
            }

            id = R.id.public_class_tv_top;
            TextView publicClassTvTop = ViewBindings.findChildViewById(rootView, id);
            if (publicClassTvTop == null) {
                break missingId;
            }

            id = R.id.space_top;
            View spaceTop = ViewBindings.findChildViewById(rootView, id);
            if (spaceTop == null) {
                break missingId;
            }

            id = R.id.tv_open_class_rank;
            TextView tvOpenClassRank = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenClassRank == null) {
                break missingId;
            }

            // Reaching this line means all six lookups succeeded, so every field of the new
            // binding is non-null; the root cast still requires a ConstraintLayout.
            return new PublicClassSeriesItemBinding((ConstraintLayout) rootView, publicClassIvLogo,
                    publicClassTvPrice, publicClassTvTitle, publicClassTvTop, spaceTop,
                    tvOpenClassRank);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
