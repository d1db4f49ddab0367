/*
 * Binds the search_list_item_foot layout, a RelativeLayout root containing an image and a tip
 * text. bind looks up iv and tv_tip among the root's descendants and fails on the first one
 * missing. The container field needs no lookup because it is the root view itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class SearchListFootBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView icon;

    /**
     * Holds the same object that getRoot returns, exposed as a public field.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView tip;

    private SearchListFootBinding(@NonNull RelativeLayout root, @NonNull ImageView icon,
            @NonNull RelativeLayout container, @NonNull TextView tip) {
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.tip = tip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchListFootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchListFootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_list_item_foot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchListFootBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        missingId: {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            // Taken from rootView directly rather than by id, because
            // ViewBindings.findChildViewById searches only descendants and could never match the
            // root's own id. A root of any other type fails this cast with ClassCastException.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            return new SearchListFootBinding((RelativeLayout) rootView, iv, container, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
