/*
 * Wraps the inflated item_disease_case layout: a ConstraintLayout root holding an ImageView, a
 * Space, a TextView and a plain View. inflate creates the tree and calls bind. bind resolves each
 * child by id in order and throws on the first one missing, so a constructed binding has all four.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDiseaseCaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvTitle;

    /**
     * Held as plain View, so any widget type with this id satisfies bind.
     */
    @NonNull
    public final View vDivider;

    private ItemDiseaseCaseBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivPic,
                                   @NonNull Space space, @NonNull TextView tvTitle,
                                   @NonNull View vDivider) {
        this.root = root;
        this.ivPic = ivPic;
        this.space = space;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDiseaseCaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiseaseCaseBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; addView does so only when attachToParent is true, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_disease_case, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiseaseCaseBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup. For example, if space is absent, id is R.id.space
        // when the block breaks, and tv_title and v_divider are not searched.
        missingId: {
            id = R.id.iv_pic;
            ImageView ivPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = (Space) ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_divider;
            // No cast here, unlike the other lookups, so only the presence of the id is checked.
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast.
            return new ItemDiseaseCaseBinding((ConstraintLayout) rootView, ivPic, space, tvTitle,
                    vDivider);
        }
        // Builds the message from the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
