/*
 * Binds the activity_tnm_details layout, a LinearLayout root, to four AppCompatSpinner fields
 * (spT, spN, spM and spE), a FrameLayout, a Toolbar and a TextView. Inflation in either overload
 * ends in bind. bind finds the seven children in the order fl_spe, sp_e, sp_m, sp_n, sp_t,
 * toolbar, tv_result and throws on the first that is missing, so every public field of a returned
 * instance is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class TnmDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flSpe;

    @NonNull
    public final AppCompatSpinner spE;

    @NonNull
    public final AppCompatSpinner spM;

    @NonNull
    public final AppCompatSpinner spN;

    @NonNull
    public final AppCompatSpinner spT;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvResult;

    /**
     * Private, so every instance comes from bind after all seven lookups have succeeded.
     */
    private TnmDetailsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flSpe,
            @NonNull AppCompatSpinner spE, @NonNull AppCompatSpinner spM,
            @NonNull AppCompatSpinner spN, @NonNull AppCompatSpinner spT,
            @NonNull Toolbar toolbar, @NonNull TextView tvResult) {
        this.rootView = rootView;
        this.flSpe = flSpe;
        this.spE = spE;
        this.spM = spM;
        this.spN = spN;
        this.spT = spT;
        this.toolbar = toolbar;
        this.tvResult = tvResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TnmDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching so parent can supply layout params. It then
     * attaches by hand only if attachToParent is true, in which case parent must not be null.
     */
    @NonNull
    public static TnmDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_tnm_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TnmDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in alphabetical order of id name. With sp_e found but sp_m absent, id holds
        // R.id.sp_m, sp_n and sp_t are skipped, and the message names sp_m.
        missingId: {
            id = R.id.fl_spe;
            FrameLayout flSpe = ViewBindings.findChildViewById(rootView, id);
            if (flSpe == null) {
                break missingId;
            }

            id = R.id.sp_e;
            AppCompatSpinner spE = ViewBindings.findChildViewById(rootView, id);
            if (spE == null) {
                break missingId;
            }

            id = R.id.sp_m;
            AppCompatSpinner spM = ViewBindings.findChildViewById(rootView, id);
            if (spM == null) {
                break missingId;
            }

            id = R.id.sp_n;
            AppCompatSpinner spN = ViewBindings.findChildViewById(rootView, id);
            if (spN == null) {
                break missingId;
            }

            id = R.id.sp_t;
            AppCompatSpinner spT = ViewBindings.findChildViewById(rootView, id);
            if (spT == null) {
                break missingId;
            }

            // The same id name is looked up in OpenClassListBinding2, but each search is scoped to
            // the rootView passed in, so the two layouts do not interfere.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            // The LinearLayout cast comes last; if the root is another type it throws
            // ClassCastException after all children were found.
            return new TnmDetailsBinding((LinearLayout) rootView, flSpe, spE, spM, spN, spT,
                    toolbar, tvResult);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
