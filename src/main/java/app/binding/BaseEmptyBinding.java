/*
 * Binds the base_empty layout to typed fields: a LinearLayout root holding an image and a hint
 * text. Both inflate overloads end in bind. bind looks up each required child by id, then either
 * builds the holder or throws an exception naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class BaseEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imPic;

    @NonNull
    public final TextView tvHint;

    private BaseEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imPic,
                             @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.imPic = imPic;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, while a non-null parent still
        // supplies layout parameters. Attaching is left to addView, so attachToParent true needs a
        // non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.base_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseEmptyBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being tried, so a break out of this block leaves the first
        // missing id for the message below.
        missingId:
        {
            id = R.id.im_pic;
            ImageView imPic = ViewBindings.findChildViewById(rootView, id);
            if (imPic == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            // The root is cast only after both children are found. A layout whose root is not a
            // LinearLayout fails here with ClassCastException, not with the missing-id message.
            return new BaseEmptyBinding((LinearLayout) rootView, imPic, tvHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
