/*
 * Binds a layout holding six views under the keyboard ids 0 to 5, ten text views under the pin ids
 * 0 to 9, and cancel, delete and forget controls. Callers either use inflate to build and bind the
 * tree in one step, or call bind on a tree built elsewhere. Both paths end in the same ordered
 * lookup, which throws a NullPointerException carrying the resource name of the first id not
 * found. There is no nested header binding, so every field is a plain view reference set once in
 * the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import certmodule.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as View, so any widget class may carry this id. The five keyboard fields after it
     * share the same loose type.
     */
    @NonNull
    public final View keyboardKey0;

    @NonNull
    public final View keyboardKey1;

    @NonNull
    public final View keyboardKey2;

    @NonNull
    public final View keyboardKey3;

    @NonNull
    public final View keyboardKey4;

    @NonNull
    public final View keyboardKey5;

    /**
     * Digits 0 to 9 each get their own field instead of an array. Going from a digit to its label
     * needs an explicit mapping; for example, digit 7 is pin7Text.
     */
    @NonNull
    public final TextView pin0Text;

    @NonNull
    public final TextView pin1Text;

    @NonNull
    public final TextView pin2Text;

    @NonNull
    public final TextView pin3Text;

    @NonNull
    public final TextView pin4Text;

    @NonNull
    public final TextView pin5Text;

    @NonNull
    public final TextView pin6Text;

    @NonNull
    public final TextView pin7Text;

    @NonNull
    public final TextView pin8Text;

    @NonNull
    public final TextView pin9Text;

    @NonNull
    public final TextView cancelText;

    /**
     * The only RelativeLayout here. Because bind assigns the lookup to a typed local, the view
     * with the delete id must be that class or a subclass.
     */
    @NonNull
    public final RelativeLayout deleteLayout;

    @NonNull
    public final TextView forgetText;

    /**
     * Private, and bind is its only caller, passing the twenty views in exactly this order.
     * Reordering parameters here requires the same change at bind's return.
     */
    private PinBinding(@NonNull LinearLayout rootView, @NonNull View keyboardKey0,
            @NonNull View keyboardKey1, @NonNull View keyboardKey2, @NonNull View keyboardKey3,
            @NonNull View keyboardKey4, @NonNull View keyboardKey5, @NonNull TextView pin0Text,
            @NonNull TextView pin1Text, @NonNull TextView pin2Text, @NonNull TextView pin3Text,
            @NonNull TextView pin4Text, @NonNull TextView pin5Text, @NonNull TextView pin6Text,
            @NonNull TextView pin7Text, @NonNull TextView pin8Text, @NonNull TextView pin9Text,
            @NonNull TextView cancelText, @NonNull RelativeLayout deleteLayout,
            @NonNull TextView forgetText) {
        this.rootView = rootView;
        this.keyboardKey0 = keyboardKey0;
        this.keyboardKey1 = keyboardKey1;
        this.keyboardKey2 = keyboardKey2;
        this.keyboardKey3 = keyboardKey3;
        this.keyboardKey4 = keyboardKey4;
        this.keyboardKey5 = keyboardKey5;
        this.pin0Text = pin0Text;
        this.pin1Text = pin1Text;
        this.pin2Text = pin2Text;
        this.pin3Text = pin3Text;
        this.pin4Text = pin4Text;
        this.pin5Text = pin5Text;
        this.pin6Text = pin6Text;
        this.pin7Text = pin7Text;
        this.pin8Text = pin8Text;
        this.pin9Text = pin9Text;
        this.cancelText = cancelText;
        this.deleteLayout = deleteLayout;
        this.forgetText = forgetText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a detached tree, whose root the caller must place into a window or container
     * itself.
     */
    @NonNull
    public static PinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated against parent but not attached by the inflater, so the returned view
     * is the layout root that bind expects. addView attaches it only when attachToParent asks for
     * it.
     */
    @NonNull
    public static PinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.mo_ywx_module_activity_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nineteen ids are checked in declaration order: keys first, then digits, then the three
     * controls. The first null stops the walk. For example, if only ywx_id_pin_3 is missing, the
     * six keys and pin_0 to pin_2 pass, id holds ywx_id_pin_3, and that name appears in the
     * exception.
     */
    @NonNull
    public static PinBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // Stored as a View, so no narrowing to a widget class can fail for the keyboard ids;
            // only absence triggers the exception.
            id = R.id.ywx_id_keyboard_0;
            View keyboardKey0 = ViewBindings.findChildViewById(rootView, id);
            if (keyboardKey0 == null) {
                break missingId;
            }

            id = R.id.ywx_id_keyboard_1;
            View keyboardKey1 = ViewBindings.findChildViewById(rootView, id);
            if (keyboardKey1 == null) {
                break missingId;
            }

            id = R.id.ywx_id_keyboard_2;
            View keyboardKey2 = ViewBindings.findChildViewById(rootView, id);
            if (keyboardKey2 == null) {
                break missingId;
            }

            id = R.id.ywx_id_keyboard_3;
            View keyboardKey3 = ViewBindings.findChildViewById(rootView, id);
            if (keyboardKey3 == null) {
                break missingId;
            }

            id = R.id.ywx_id_keyboard_4;
            View keyboardKey4 = ViewBindings.findChildViewById(rootView, id);
            if (keyboardKey4 == null) {
                break missingId;
            }

            id = R.id.ywx_id_keyboard_5;
            View keyboardKey5 = ViewBindings.findChildViewById(rootView, id);
            if (keyboardKey5 == null) {
                break missingId;
            }

            id = R.id.ywx_id_pin_0;
            TextView pin0Text = ViewBindings.findChildViewById(rootView, id);
            if (pin0Text == null) {
                break missingId;
            }

            id = R.id.ywx_id_pin_1;
            TextView pin1Text = ViewBindings.findChildViewById(rootView, id);
            if (pin1Text == null) {
                break missingId;
            }

            id = R.id.ywx_id_pin_2;
            TextView pin2Text = ViewBindings.findChildViewById(rootView, id);
            if (pin2Text == null) {
                break missingId;
            }

            id = R.id.ywx_id_pin_3;
            TextView pin3Text = ViewBindings.findChildViewById(rootView, id);
            if (pin3Text == null) {
                break missingId;
            }

            id = R.id.ywx_id_pin_4;
            TextView pin4Text = ViewBindings.findChildViewById(rootView, id);
            if (pin4Text == null) {
                break missingId;
            }

            id = R.id.ywx_id_pin_5;
            TextView pin5Text = ViewBindings.findChildViewById(rootView, id);
            if (pin5Text == null) {
                break missingId;
            }

            id = R.id.ywx_id_pin_6;
            TextView pin6Text = ViewBindings.findChildViewById(rootView, id);
            if (pin6Text == null) {
                break missingId;
            }

            id = R.id.ywx_id_pin_7;
            TextView pin7Text = ViewBindings.findChildViewById(rootView, id);
            if (pin7Text == null) {
                break missingId;
            }

            id = R.id.ywx_id_pin_8;
            TextView pin8Text = ViewBindings.findChildViewById(rootView, id);
            if (pin8Text == null) {
                break missingId;
            }

            id = R.id.ywx_id_pin_9;
            TextView pin9Text = ViewBindings.findChildViewById(rootView, id);
            if (pin9Text == null) {
                break missingId;
            }

            id = R.id.ywx_id_pin_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.ywx_id_pin_delete;
            RelativeLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
            if (deleteLayout == null) {
                break missingId;
            }

            id = R.id.ywx_id_pin_forget;
            TextView forgetText = ViewBindings.findChildViewById(rootView, id);
            if (forgetText == null) {
                break missingId;
            }

            // All nineteen children were found. The root itself must still be a LinearLayout for
            // this cast.
            return new PinBinding((LinearLayout) rootView, keyboardKey0, keyboardKey1, keyboardKey2,
                    keyboardKey3, keyboardKey4, keyboardKey5, pin0Text, pin1Text, pin2Text,
                    pin3Text, pin4Text, pin5Text, pin6Text, pin7Text, pin8Text, pin9Text,
                    cancelText, deleteLayout, forgetText);
        }
        // Resolves the numeric id through the root's Resources. This code runs only after a break,
        // because a complete tree returns above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
