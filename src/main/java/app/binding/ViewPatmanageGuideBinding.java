/*
 * Binds the view_patmanage_guide layout: a ConstraintLayout root with an ImageView, two
 * MediumTextView texts and a plain View. inflate creates the tree, and bind looks up the four
 * children in field order. bind returns a binding that holds them with the root, or throws
 * NullPointerException with the name of the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.MediumTextView;

import net.milazo.app.R;

/**
 * A view binding for layout/view_patmanage_guide.xml.
 *
 * Bound Variables:
 * {@link ViewPatmanageGuideBinding#ivClose} id:@id/iv_close
 * {@link ViewPatmanageGuideBinding#tvGotip} id:@id/tv_gotip
 * {@link ViewPatmanageGuideBinding#tvTip} id:@id/tv_tip
 * {@link ViewPatmanageGuideBinding#viewDivide} id:@id/view_divide
 */
public final class ViewPatmanageGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final MediumTextView tvGotip;

    @NonNull
    public final MediumTextView tvTip;

    /**
     * Typed as plain View, so a view of any class under view_divide passes the cast in bind.
     */
    @NonNull
    public final View viewDivide;

    /**
     * Private and storing only; every view it receives has been found and null-checked by bind.
     */
    private ViewPatmanageGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull MediumTextView tvGotip,
            @NonNull MediumTextView tvTip, @NonNull View viewDivide) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvGotip = tvGotip;
        this.tvTip = tvTip;
        this.viewDivide = viewDivide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPatmanageGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPatmanageGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; parent only supplies layout parameters. addView below
        // does the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_patmanage_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPatmanageGuideBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block has one exit by return and several by break. After a break, id is the
        // lookup that failed, for example iv_close if even the first child is absent.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_gotip;
            MediumTextView tvGotip = ViewBindings.findChildViewById(rootView, R.id.tv_gotip);
            if (tvGotip == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            MediumTextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tv_tip);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.view_divide;
            View viewDivide = ViewBindings.findChildViewById(rootView, R.id.view_divide);
            if (viewDivide == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all four lookups succeed. A wrong root
            // type therefore surfaces as ClassCastException, not as the missing-id message.
            return new ViewPatmanageGuideBinding((ConstraintLayout) rootView, ivClose, tvGotip,
                    tvTip, viewDivide);
        }
        // If the id is unknown to the root's resources, getResourceName throws
        // Resources.NotFoundException, and the NullPointerException below is not reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
