/*
 * Binds the layout_msg_receive_consult layout: a FrameLayout root holding the ll_receive_has_msg
 * and ll_receive_has_nomsg LinearLayouts plus three TextViews. inflate produces the view tree, and
 * bind resolves the five children in a fixed order. The first absent child ends the call with a
 * NullPointerException. The instance only stores references and has no logic for which of the two
 * LinearLayouts is visible.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class LayoutMsgReceiveConsultBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final TextView count;

    @NonNull
    public final LinearLayout receiveHasMsg;

    @NonNull
    public final LinearLayout receiveHasNoMsg;

    @NonNull
    public final TextView state;

    @NonNull
    public final TextView time;

    /**
     * The argument order differs from the field order, because both LinearLayouts come before
     * count. count, state and time are all TextViews, so a reordered call would compile yet bind
     * the wrong views.
     */
    private LayoutMsgReceiveConsultBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout receiveHasMsg,
                                           @NonNull LinearLayout receiveHasNoMsg, @NonNull TextView count, @NonNull TextView state,
                                           @NonNull TextView time) {
        this.rootLayout = rootView;
        this.count = count;
        this.receiveHasMsg = receiveHasMsg;
        this.receiveHasNoMsg = receiveHasNoMsg;
        this.state = state;
        this.time = time;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutMsgReceiveConsultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMsgReceiveConsultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout params but never attaches the view. The manual
        // addView afterwards needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_msg_receive_consult, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMsgReceiveConsultBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            // The lookup order decides which id is reported when several are absent. For example,
            // if both LinearLayouts are missing, the message names ll_receive_has_msg.
            id = R.id.ll_receive_has_msg;
            LinearLayout receiveHasMsg = ViewBindings.findChildViewById(rootView, id);
            if (receiveHasMsg == null) {
                break missingId;
            }

            id = R.id.ll_receive_has_nomsg;
            LinearLayout receiveHasNoMsg = ViewBindings.findChildViewById(rootView, id);
            if (receiveHasNoMsg == null) {
                break missingId;
            }

            id = R.id.tv_receiveconsult_count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.tv_receiveconsult_state;
            TextView state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            id = R.id.tv_receiveconsult_time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a FrameLayout.
            return new LayoutMsgReceiveConsultBinding((FrameLayout) rootView, receiveHasMsg, receiveHasNoMsg,
                    count, state, time);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
