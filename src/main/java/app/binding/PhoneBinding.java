/*
 * Binds a layout with a LinearLayout root that holds an EditText for the number and a confirm
 * Button. Either inflate overload builds R.layout.activity_phone and passes it to bind. bind
 * resolves both children by id, throws NullPointerException naming the first missing id, and only
 * then casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class PhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    /**
     * Looked up by the id phone_confrim_button, spelled as in the resources, so renaming that id
     * requires the same change in bind.
     */
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final EditText phoneInput;

    private PhoneBinding(@NonNull LinearLayout root, @NonNull Button confirmButton, @NonNull EditText phoneInput) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.phoneInput = phoneInput;
    }

    @NonNull
    public static PhoneBinding bind(@NonNull View rootView) {
        Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, R.id.phone_confrim_button);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.phone_confrim_button));
        }
        // If phone_confrim_button is absent, the method throws before this lookup, so the
        // phone_number id is never named in that case.
        EditText phoneInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.phone_number);
        if (phoneInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.phone_number));
        }
        return new PhoneBinding((LinearLayout) rootView, confirmButton, phoneInput);
    }

    @NonNull
    public static PhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the view is added at most once, by addView below; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_phone, parent, false);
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
