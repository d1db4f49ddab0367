/*
 * Gives typed access to a dialog layout with a cancel button, a use-PIN button, an icon, a
 * container layout and a tip label. inflate builds the tree and passes its root to bind. bind
 * resolves the five ids in order and throws, naming the first absent one, so the private
 * constructor only ever receives found views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import certmodule.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds view references and nothing else, with no listeners or other state, so a new instance can
 * be made with bind whenever the tree is recreated.
 */
public final class FaceDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ImageView faceIcon;

    @NonNull
    public final LinearLayout faceLayout;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final Button usePinButton;

    private FaceDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
            @NonNull ImageView faceIcon, @NonNull LinearLayout faceLayout,
            @NonNull TextView tipText, @NonNull Button usePinButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.faceIcon = faceIcon;
        this.faceLayout = faceLayout;
        this.tipText = tipText;
        this.usePinButton = usePinButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FaceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the root itself. With attachToParent true, the root is added by
     * addView, so a null parent then fails with NullPointerException.
     */
    @NonNull
    public static FaceDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mo_ywx_module_dialog_face, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup here breaks out on null, so the throw always sees the id of the view that
     * failed. Cancel is checked first, so a layout missing both buttons reports the cancel id.
     */
    @NonNull
    public static FaceDialogBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.ywx_id_dialog_face_cancel;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.ywx_id_dialog_face_icon;
            ImageView faceIcon = ViewBindings.findChildViewById(rootView, id);
            if (faceIcon == null) {
                break missingId;
            }

            id = R.id.ywx_id_dialog_face_layout;
            LinearLayout faceLayout = ViewBindings.findChildViewById(rootView, id);
            if (faceLayout == null) {
                break missingId;
            }

            id = R.id.ywx_id_dialog_face_tv_tip;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.ywx_id_dialog_face_use_pin;
            Button usePinButton = ViewBindings.findChildViewById(rootView, id);
            if (usePinButton == null) {
                break missingId;
            }

            // The dialog root must be a LinearLayout; any other root class throws
            // ClassCastException even when all five children were found.
            return new FaceDialogBinding((LinearLayout) rootView, cancelButton, faceIcon,
                    faceLayout, tipText, usePinButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
