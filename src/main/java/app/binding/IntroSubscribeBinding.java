/*
 * Binds the activity_intro_subscribe layout: a ConstraintLayout root with an image, a
 * relative-layout bar, a RecyclerView and two text views. Callers inflate, or pass an existing
 * root to bind, which finds each child by ID and returns the binding only when all five are
 * present. Field names differ from the layout IDs, so the mapping is fixed in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class IntroSubscribeBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;

    /**
     * Found under R.id.im_back; the fields below map from rl_top_bar, rv_types, tv_label and
     * tv_save in that order.
     */
    @NonNull public final ImageView backButton;

    @NonNull public final RelativeLayout topBar;

    @NonNull public final RecyclerView typeList;

    @NonNull public final TextView labelText;

    @NonNull public final TextView saveText;

    private IntroSubscribeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backButton, @NonNull RelativeLayout topBar,
            @NonNull RecyclerView typeList, @NonNull TextView labelText,
            @NonNull TextView saveText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.topBar = topBar;
        this.typeList = typeList;
        this.labelText = labelText;
        this.saveText = saveText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntroSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout attributes on the layout's root do not become layout params,
        // and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntroSubscribeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false. When attachToParent is true the view is added to parent
        // afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_intro_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntroSubscribeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.im_back;
            // The lookup is typed by the variable, so a view with this ID that is not an ImageView
            // throws ClassCastException here instead of being reported as missing.
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.rl_top_bar;
            RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.rv_types;
            RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
            if (typeList == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView saveText = ViewBindings.findChildViewById(rootView, id);
            if (saveText == null) {
                break missingId;
            }

            return new IntroSubscribeBinding((ConstraintLayout) rootView, backButton, topBar,
                    typeList, labelText, saveText);
        }
        // Reached only through a break; getResourceName turns the stored numeric ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
