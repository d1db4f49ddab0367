/*
 * Holds typed references to the views of the activity_consult_doctor_price layout: a save button,
 * a KeyboardLayout, a price display and six preset price choices. The inflate overloads create the
 * layout and pass it to bind. bind looks up each required child by ID in a fixed order and stops
 * at the first one that is absent. Once the holder is built every field is non-null, so callers
 * read the fields without checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hz.android.keyboardlayout.KeyboardLayout;

import net.milazo.app.R;

public final class ConsultDoctorPriceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final Button btSave;
    @NonNull
    public final KeyboardLayout keyboardLayout;
    /**
     * Same object as root, because bind casts the root view once and uses it for both.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPrice1000;
    @NonNull
    public final TextView tvPrice2000;
    @NonNull
    public final TextView tvPrice3000;
    @NonNull
    public final TextView tvPrice5000;
    @NonNull
    public final TextView tvPrice800;
    @NonNull
    public final TextView tvPriceOther;

    private ConsultDoctorPriceBinding(@NonNull LinearLayout root, @NonNull Button btSave,
            @NonNull KeyboardLayout keyboardLayout, @NonNull LinearLayout container, @NonNull TextView tvPrice,
            @NonNull TextView tvPrice1000, @NonNull TextView tvPrice2000, @NonNull TextView tvPrice3000,
            @NonNull TextView tvPrice5000, @NonNull TextView tvPrice800, @NonNull TextView tvPriceOther) {
        this.root = root;
        this.btSave = btSave;
        this.keyboardLayout = keyboardLayout;
        this.container = container;
        this.tvPrice = tvPrice;
        this.tvPrice1000 = tvPrice1000;
        this.tvPrice2000 = tvPrice2000;
        this.tvPrice3000 = tvPrice3000;
        this.tvPrice5000 = tvPrice5000;
        this.tvPrice800 = tvPrice800;
        this.tvPriceOther = tvPriceOther;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ConsultDoctorPriceBinding bind(@NonNull View rootView) {
        // id tracks the ID most recently looked up. When a lookup returns null, control falls out
        // of the nested ifs with id still naming the absent view. For example, if bt_save and
        // keyboard_layout are found but tv_price is not, id equals R.id.tv_price when the
        // exception is built.
        int id = R.id.bt_save;
        Button btSave = ViewBindings.findChildViewById(rootView, id);
        if (btSave != null) {
            id = R.id.keyboard_layout;
            KeyboardLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
            if (keyboardLayout != null) {
                // The cast happens before the remaining lookups, so a root that is not a
                // LinearLayout throws ClassCastException even when every other child exists.
                LinearLayout container = (LinearLayout) rootView;
                id = R.id.tv_price;
                TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
                if (tvPrice != null) {
                    id = R.id.tv_price_1000;
                    TextView tvPrice1000 = ViewBindings.findChildViewById(rootView, id);
                    if (tvPrice1000 != null) {
                        id = R.id.tv_price_2000;
                        TextView tvPrice2000 = ViewBindings.findChildViewById(rootView, id);
                        if (tvPrice2000 != null) {
                            id = R.id.tv_price_3000;
                            TextView tvPrice3000 = ViewBindings.findChildViewById(rootView, id);
                            if (tvPrice3000 != null) {
                                id = R.id.tv_price_5000;
                                TextView tvPrice5000 = ViewBindings.findChildViewById(rootView, id);
                                if (tvPrice5000 != null) {
                                    id = R.id.tv_price_800;
                                    TextView tvPrice800 = ViewBindings.findChildViewById(rootView, id);
                                    if (tvPrice800 != null) {
                                        id = R.id.tv_price_other;
                                        TextView tvPriceOther = ViewBindings.findChildViewById(rootView, id);
                                        if (tvPriceOther != null) {
                                            return new ConsultDoctorPriceBinding((LinearLayout) rootView, btSave, keyboardLayout, container, tvPrice, tvPrice1000, tvPrice2000, tvPrice3000, tvPrice5000, tvPrice800, tvPriceOther);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the numeric ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ConsultDoctorPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from its XML layout attributes, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsultDoctorPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so the root receives layout params suited to it, but never lets
        // the inflater attach. Attaching is done explicitly below, so bind receives the layout
        // root and not the parent.
        View root = inflater.inflate(R.layout.activity_consult_doctor_price, parent, false);
        // When attachToParent is true the caller must supply a non-null parent, since addView is
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
