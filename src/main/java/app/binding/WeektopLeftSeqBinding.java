/*
 * Binds an item layout whose RelativeLayout root also serves as the content field, alongside two
 * MediumTextView children under tv_num and tv_top. inflate builds the tree and bind checks the two
 * children, throwing on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalralio.h_doctor.view.MediumTextView;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WeektopLeftSeqBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same object as rootView; it is public, while rootView stays private behind
     * getRoot.
     */
    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final MediumTextView numText;

    @NonNull
    public final MediumTextView topText;

    private WeektopLeftSeqBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout content,
            @NonNull MediumTextView numText, @NonNull MediumTextView topText) {
        this.rootView = rootView;
        this.content = content;
        this.numText = numText;
        this.topText = topText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeektopLeftSeqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeektopLeftSeqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_weektop_left_seq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeektopLeftSeqBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error below.
        int id;
        missingId: {
            // findChildViewById would skip the root, so the content view is taken by a cast
            // instead. No missing-id check applies to it, and a root that is not a RelativeLayout
            // throws ClassCastException here.
            RelativeLayout content = (RelativeLayout) rootView;

            id = R.id.tv_num;
            // Both children must be MediumTextView; a plain TextView under tv_num would fail the
            // cast at this assignment.
            MediumTextView numText = ViewBindings.findChildViewById(rootView, id);
            if (numText == null) {
                break missingId;
            }

            id = R.id.tv_top;
            MediumTextView topText = ViewBindings.findChildViewById(rootView, id);
            if (topText == null) {
                break missingId;
            }

            // content and the cast root are the same instance, so getRoot() == content holds for
            // every binding.
            return new WeektopLeftSeqBinding((RelativeLayout) rootView, content, numText, topText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
