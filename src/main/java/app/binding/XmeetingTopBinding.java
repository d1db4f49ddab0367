/*
 * Binds item_xmeeting_top_layout, a ConstraintLayout root containing a BannerLayout, two images
 * and a divider view. bind resolves bl_banner, iv_confer and iv_conference, takes content straight
 * from the root, then resolves v_divider. A missing child aborts with a NullPointerException
 * naming its id. The content field and getRoot return the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.android.ui.widget.banner.recycler.BannerLayout;
import net.milazo.app.R;

public final class XmeetingTopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final BannerLayout banner;

    @NonNull
    public final ImageView confer;

    @NonNull
    public final ImageView conference;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final View divider;

    private XmeetingTopBinding(@NonNull ConstraintLayout root, @NonNull BannerLayout banner,
            @NonNull ImageView confer, @NonNull ImageView conference,
            @NonNull ConstraintLayout content, @NonNull View divider) {
        this.root = root;
        this.banner = banner;
        this.confer = confer;
        this.conference = conference;
        this.content = content;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static XmeetingTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XmeetingTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_xmeeting_top_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XmeetingTopBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        missingId: {
            id = R.id.bl_banner;
            // findChildViewById casts to the declared type, so the view with id bl_banner must be
            // a BannerLayout or a subclass of it.
            BannerLayout banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.iv_confer;
            ImageView confer = ViewBindings.findChildViewById(rootView, id);
            if (confer == null) {
                break missingId;
            }

            id = R.id.iv_conference;
            ImageView conference = ViewBindings.findChildViewById(rootView, id);
            if (conference == null) {
                break missingId;
            }

            // content needs no id lookup because the root is never among the views
            // findChildViewById can return. The id variable keeps iv_conference meanwhile, which
            // is harmless because it is reassigned before the next possible break.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = R.id.v_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new XmeetingTopBinding((ConstraintLayout) rootView, banner, confer, conference,
                    content, divider);
        }
        // At this point id is one of bl_banner, iv_confer, iv_conference or v_divider, whichever
        // lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
