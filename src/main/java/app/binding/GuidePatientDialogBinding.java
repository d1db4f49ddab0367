/*
 * Binds a layout whose only tracked view is its LinearLayout root, exposed both through getRoot()
 * and as container. inflate builds R.layout.dialog_guide_patient and hands it to bind, which
 * checks nothing but the root's presence and type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.milazo.app.R;

public final class GuidePatientDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final LinearLayout container;

    private GuidePatientDialogBinding(@NonNull LinearLayout root, @NonNull LinearLayout container) {
        this.root = root;
        this.container = container;
    }

    @NonNull
    public static GuidePatientDialogBinding bind(@NonNull View rootView) {
        // No child lookup dereferences rootView here, so this explicit check is what turns a null
        // argument into an exception naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout root = (LinearLayout) rootView;
        return new GuidePatientDialogBinding(root, root);
    }

    @NonNull
    public static GuidePatientDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuidePatientDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_guide_patient, parent, false);
        // A true attachToParent needs a non-null parent, because the view is added to it by hand.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
