/*
 * Binds the subscribe_empty layout: a LinearLayout root with an ImageView, a hint TextView and two
 * MediumTextView children. Both inflate overloads end in bind. bind finds the four children by id
 * and stops at the first missing one with a NullPointerException that names it. Otherwise it
 * builds an instance whose view fields are all non-null.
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

import com.zalralio.h_doctor.view.MediumTextView;

import net.milazo.app.R;

/**
 * A view binding for layout/subscribe_empty.xml.
 *
 * Bound Variables:
 * {@link SubscribeEmptyBinding#btnSubscribe} id:@id/btn_subscribe
 * {@link SubscribeEmptyBinding#imPic} id:@id/im_pic
 * {@link SubscribeEmptyBinding#tvHint} id:@id/tv_hint
 * {@link SubscribeEmptyBinding#tvTitle} id:@id/tv_title
 */
public final class SubscribeEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MediumTextView btnSubscribe;

    @NonNull
    public final ImageView imPic;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final MediumTextView tvTitle;

    /**
     * Private and storing only. bind is the sole caller and passes views it has already
     * null-checked.
     */
    private SubscribeEmptyBinding(@NonNull LinearLayout rootView,
            @NonNull MediumTextView btnSubscribe, @NonNull ImageView imPic,
            @NonNull TextView tvHint, @NonNull MediumTextView tvTitle) {
        this.rootView = rootView;
        this.btnSubscribe = btnSubscribe;
        this.imPic = imPic;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscribeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscribeEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters. addView below does the
        // attaching, and a true flag with a null parent makes it throw NullPointerException.
        View root = inflater.inflate(R.layout.subscribe_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscribeEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_subscribe;
            // The assignment casts the found view to MediumTextView, so a view of another class
            // under btn_subscribe throws ClassCastException instead of reaching the missing-id
            // message.
            MediumTextView btnSubscribe = ViewBindings.findChildViewById(rootView, R.id.btn_subscribe);
            if (btnSubscribe == null) {
                break missingId;
            }

            id = R.id.im_pic;
            ImageView imPic = ViewBindings.findChildViewById(rootView, R.id.im_pic);
            if (imPic == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, R.id.tv_hint);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // tv_title must also be a MediumTextView. A plain TextView here would fail the cast,
            // although tv_hint accepts one.
            MediumTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The LinearLayout cast of the root runs only after all four children are found.
            return new SubscribeEmptyBinding((LinearLayout) rootView, btnSubscribe, imPic, tvHint,
                    tvTitle);
        }
        // Reached only by a break, when id holds the lookup that returned null. For example, it
        // holds im_pic when btn_subscribe was found but im_pic was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
