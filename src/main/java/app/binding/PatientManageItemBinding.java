/*
 * Binds a patient-management grid item: a top image, a tip row with patient text, a title text and
 * an included cover layout under a LinearLayout root. inflate builds the item and bind resolves
 * the children in a fixed order, throwing with the resource name of the first missing id. The
 * cover is wrapped in its own NovalidProductCoverBinding, so its inner views come with it through
 * one field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class PatientManageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final RelativeLayout rlTip;

    @NonNull
    public final TextView tvTipPatient;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final NovalidProductCoverBinding viewNovalidproductCover;

    private PatientManageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTop,
            @NonNull RelativeLayout rlTip, @NonNull TextView tvTipPatient,
            @NonNull TextView tvTitle, @NonNull NovalidProductCoverBinding viewNovalidproductCover) {
        this.rootView = rootView;
        this.ivTop = ivTop;
        this.rlTip = rlTip;
        this.tvTipPatient = tvTipPatient;
        this.tvTitle = tvTitle;
        this.viewNovalidproductCover = viewNovalidproductCover;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PatientManageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PatientManageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View root = inflater.inflate(R.layout.griditem_work_doctor_patientmanage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PatientManageItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // A break leaves id at the failing lookup; if tv_title is missing the message names
        // tv_title and the cover is never searched.
        missingId: {
            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.rl_tip;
            RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
            if (rlTip == null) {
                break missingId;
            }

            id = R.id.tv_tip_patient;
            TextView tvTipPatient = ViewBindings.findChildViewById(rootView, id);
            if (tvTipPatient == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_novalidproduct_cover;
            // Taken as a plain View because only the included layout's root is needed; the nested
            // binding resolves its children.
            View viewNovalidproductCover = ViewBindings.findChildViewById(rootView, id);
            if (viewNovalidproductCover == null) {
                break missingId;
            }
            // Runs before the holder is built, so anything the nested bind throws ends this bind
            // with no holder created.
            NovalidProductCoverBinding binding_viewNovalidproductCover = NovalidProductCoverBinding.bind(viewNovalidproductCover);

            // The root cast to LinearLayout comes after every child is found.
            return new PatientManageItemBinding((LinearLayout) rootView, ivTop, rlTip, tvTipPatient,
                tvTitle, binding_viewNovalidproductCover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
