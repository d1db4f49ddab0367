/*
 * Gives typed access to the views of an inflated screen layout: the PIN, repeat-PIN and
 * verify-code fields, the agreement check box, the error and info labels, and a nested header.
 * Callers get an instance only through bind, either directly on a view tree they already have or
 * through one of the two inflate overloads, which build the tree and then pass its root to bind.
 * bind walks a fixed list of ids in order and stops at the first one it cannot find. It then
 * throws with that id's resource name, so a binding that does get built has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import certmodule.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and set once by the private constructor. A binding therefore
 * reflects the tree as it was when bind ran, and views swapped in later are not seen.
 */
public final class CertDownBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Built by CertHeaderBinding.bind from the view carrying the header container id, rather than
     * stored as a plain view.
     */
    @NonNull
    public final CertHeaderBinding header;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final CheckBox agreementCheckBox;

    @NonNull
    public final EditText pinEdit;

    @NonNull
    public final EditText pinAgainEdit;

    @NonNull
    public final EditText verifyCodeEdit;

    @NonNull
    public final LinearLayout agreementLayout;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final TextView pinAgainErrorText;

    @NonNull
    public final TextView pinErrorText;

    @NonNull
    public final TextView verifyCodeGetText;

    /**
     * Looked up by the same id that PinBinding uses for pin1Text. Each lookup searches only the
     * tree handed to that class's bind.
     */
    @NonNull
    public final TextView pinText;

    /**
     * Private, so bind is the only caller and has already checked every argument for null. The
     * parameter order here must match the argument order at bind's return.
     */
    private CertDownBinding(@NonNull LinearLayout rootView, @NonNull CertHeaderBinding header,
            @NonNull LinearLayout headerLayout, @NonNull CheckBox agreementCheckBox,
            @NonNull EditText pinEdit, @NonNull EditText pinAgainEdit,
            @NonNull EditText verifyCodeEdit, @NonNull LinearLayout agreementLayout,
            @NonNull TextView agreementText, @NonNull TextView phoneText,
            @NonNull TextView submitText, @NonNull TextView pinAgainErrorText,
            @NonNull TextView pinErrorText, @NonNull TextView verifyCodeGetText,
            @NonNull TextView pinText) {
        this.rootView = rootView;
        this.header = header;
        this.headerLayout = headerLayout;
        this.agreementCheckBox = agreementCheckBox;
        this.pinEdit = pinEdit;
        this.pinAgainEdit = pinAgainEdit;
        this.verifyCodeEdit = verifyCodeEdit;
        this.agreementLayout = agreementLayout;
        this.agreementText = agreementText;
        this.phoneText = phoneText;
        this.submitText = submitText;
        this.pinAgainErrorText = pinAgainErrorText;
        this.pinErrorText = pinErrorText;
        this.verifyCodeGetText = verifyCodeGetText;
        this.pinText = pinText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached tree: passes a null parent and false, so the root is neither
     * attached nor sized against any container.
     */
    @NonNull
    public static CertDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so bind gets the layout root itself rather than
     * the parent that an attaching inflate would return. When attachToParent is true the parent
     * must be non-null, since addView is called on it.
     */
    @NonNull
    public static CertDownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mo_ywx_module_activity_cert_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById returns null when nothing below rootView has the id. Each result goes into
     * a typed local, so a view of another class under that id throws ClassCastException. Because
     * lookups run in the listed order, only the first missing view is named when several are
     * absent.
     */
    @NonNull
    public static CertDownBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // The header uses a positive test instead of a break. If it is null, the labeled block
            // simply ends and control falls to the throw with id still naming the header
            // container.
            id = R.id.mo_ywx_module_id_header_contain;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                CertHeaderBinding binding_header = CertHeaderBinding.bind(header);
                id = R.id.mo_ywx_module_id_header_contain_layout;
                LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
                if (headerLayout == null) {
                    break missingId;
                }

                id = R.id.ywx_id_cert_down_check_box_agreement;
                CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
                if (agreementCheckBox == null) {
                    break missingId;
                }

                id = R.id.ywx_id_cert_down_et_pin;
                EditText pinEdit = ViewBindings.findChildViewById(rootView, id);
                if (pinEdit == null) {
                    break missingId;
                }

                id = R.id.ywx_id_cert_down_et_pin_again;
                EditText pinAgainEdit = ViewBindings.findChildViewById(rootView, id);
                if (pinAgainEdit == null) {
                    break missingId;
                }

                id = R.id.ywx_id_cert_down_et_verify_code;
                EditText verifyCodeEdit = ViewBindings.findChildViewById(rootView, id);
                if (verifyCodeEdit == null) {
                    break missingId;
                }

                id = R.id.ywx_id_cert_down_ll_agreement;
                LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
                if (agreementLayout == null) {
                    break missingId;
                }

                id = R.id.ywx_id_cert_down_text_agreements;
                TextView agreementText = ViewBindings.findChildViewById(rootView, id);
                if (agreementText == null) {
                    break missingId;
                }

                id = R.id.ywx_id_cert_down_tv_phone;
                TextView phoneText = ViewBindings.findChildViewById(rootView, id);
                if (phoneText == null) {
                    break missingId;
                }

                id = R.id.ywx_id_cert_down_tv_submit;
                TextView submitText = ViewBindings.findChildViewById(rootView, id);
                if (submitText == null) {
                    break missingId;
                }

                id = R.id.ywx_id_cert_down_tv_tip_pin_again_error;
                TextView pinAgainErrorText = ViewBindings.findChildViewById(rootView, id);
                if (pinAgainErrorText == null) {
                    break missingId;
                }

                id = R.id.ywx_id_cert_down_tv_tip_pin_error;
                TextView pinErrorText = ViewBindings.findChildViewById(rootView, id);
                if (pinErrorText == null) {
                    break missingId;
                }

                id = R.id.ywx_id_cert_down_tv_verify_code_get;
                TextView verifyCodeGetText = ViewBindings.findChildViewById(rootView, id);
                if (verifyCodeGetText == null) {
                    break missingId;
                }

                id = R.id.ywx_id_pin_1;
                TextView pinText = ViewBindings.findChildViewById(rootView, id);
                if (pinText == null) {
                    break missingId;
                }

                // Reached only when every lookup found a view. rootView must itself be a
                // LinearLayout or this cast throws ClassCastException.
                return new CertDownBinding((LinearLayout) rootView, binding_header, headerLayout,
                        agreementCheckBox, pinEdit, pinAgainEdit, verifyCodeEdit, agreementLayout,
                        agreementText, phoneText, submitText, pinAgainErrorText, pinErrorText,
                        verifyCodeGetText, pinText);
            }
        }
        // getResourceName turns the numeric id into its full resource name. For example, a missing
        // pinEdit is reported with ywx_id_cert_down_et_pin in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
