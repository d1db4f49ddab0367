/*
 * Inflates the popwindow_doctor_menu layout and exposes its two text views, deleteDoctor and
 * share, as typed final fields. Both inflate overloads end in bind, and bind can also be called on
 * a view inflated elsewhere. bind looks each child up by id in a fixed order and throws before
 * construction if one is absent, so a returned binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class DoctorMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView deleteDoctor;

    @NonNull
    public final TextView share;

    private DoctorMenuBinding(@NonNull LinearLayout root, @NonNull TextView deleteDoctor,
            @NonNull TextView share) {
        this.root = root;
        this.deleteDoctor = deleteDoctor;
        this.share = share;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DoctorMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent, so the root is neither attached nor
        // given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DoctorMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed to the inflater even when attaching, so here the parent only supplies
        // layout params and the inflater returns the layout's own root. Attaching happens through
        // addView below.
        View root = inflater.inflate(R.layout.popwindow_doctor_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DoctorMenuBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        missingId: {
            id = R.id.tv_delete_doctor;
            TextView tvDeleteDoctor = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteDoctor == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            return new DoctorMenuBinding((LinearLayout) rootView, tvDeleteDoctor, tvShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
