/*
 * Binds the header layout, which has a service row and a phone row. The inflate overloads build
 * the view tree from its layout resource and pass the root to bind. bind looks up both required
 * children and wraps them, with the root, in a holder whose fields are final. Callers reach the
 * two rows through the public fields and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DoctorworktabHeadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout serviceLayout;

    @NonNull
    public final LinearLayout telLayout;

    private DoctorworktabHeadBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout serviceLayout, @NonNull LinearLayout telLayout) {
        this.rootView = rootView;
        this.serviceLayout = serviceLayout;
        this.telLayout = telLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DoctorworktabHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DoctorworktabHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater uses parent only for layout params. Attaching is done
        // next by hand, so a true attachToParent with a null parent fails there with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_doctorworktab_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DoctorworktabHeadBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error below.
        int id;
        // Checks run in field order and stop at the first miss. If ll_service is present and
        // ll_tel is absent, id still holds ll_tel when the block is left, and the message names
        // that resource.
        missingId: {
            id = R.id.ll_service;
            LinearLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
            if (serviceLayout == null) {
                break missingId;
            }

            id = R.id.ll_tel;
            LinearLayout telLayout = ViewBindings.findChildViewById(rootView, id);
            if (telLayout == null) {
                break missingId;
            }

            return new DoctorworktabHeadBinding((RelativeLayout) rootView, serviceLayout,
                    telLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
