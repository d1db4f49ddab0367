/*
 * Binds an item layout with eleven required child views: two images, a DragShapeView, a
 * LinearLayout and seven text views. inflate builds the tree from item_key_class and defers to
 * bind. bind looks each view up in a fixed order and builds the holder only when every one is
 * found; the first null ends the search with an exception that names that id. All fields are
 * final, so a binding always points at the views found when bind ran.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalralio.h_doctor.view.DragShapeView;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KeyClassBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView descImage;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final DragShapeView dragShape;

    @NonNull
    public final LinearLayout normalLayout;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView signUpStatusText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    private KeyClassBinding(@NonNull FrameLayout rootView, @NonNull ImageView descImage,
            @NonNull ImageView statusImage, @NonNull DragShapeView dragShape,
            @NonNull LinearLayout normalLayout, @NonNull TextView commentText,
            @NonNull TextView priceText, @NonNull TextView signUpStatusText,
            @NonNull TextView statusText, @NonNull TextView tagText, @NonNull TextView timeText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.descImage = descImage;
        this.statusImage = statusImage;
        this.dragShape = dragShape;
        this.normalLayout = normalLayout;
        this.commentText = commentText;
        this.priceText = priceText;
        this.signUpStatusText = signUpStatusText;
        this.statusText = statusText;
        this.tagText = tagText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The three-argument call with false uses parent only for layout params. If attachToParent
        // is true, the root is added afterwards, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.item_key_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyClassBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error below.
        int id;
        // Each lookup overwrites id before its test, so on failure id names exactly the first
        // absent view. For example, if im_desc and im_status exist but more is absent, the block
        // is left with R.id.more and the later lookups never run.
        missingId: {
            id = R.id.im_desc;
            ImageView descImage = ViewBindings.findChildViewById(rootView, id);
            if (descImage == null) {
                break missingId;
            }

            id = R.id.im_status;
            ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
            if (statusImage == null) {
                break missingId;
            }

            id = R.id.more;
            // findChildViewById returns the view under the declared type. A view of another class
            // under id more therefore fails with ClassCastException at this assignment, not with
            // the missing-view error.
            DragShapeView dragShape = ViewBindings.findChildViewById(rootView, id);
            if (dragShape == null) {
                break missingId;
            }

            // Unlike the other lookups, this id is read from butterknife's R class rather than
            // net.milazo.app.R.
            id = butterknife.R.id.normal;
            LinearLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
            if (normalLayout == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView commentText = ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tv_sign_up_status;
            TextView signUpStatusText = ViewBindings.findChildViewById(rootView, id);
            if (signUpStatusText == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; the cast requires the root to be a
            // FrameLayout.
            return new KeyClassBinding((FrameLayout) rootView, descImage, statusImage, dragShape,
                    normalLayout, commentText, priceText, signUpStatusText, statusText, tagText,
                    timeText, titleText);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
