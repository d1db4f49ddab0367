/*
 * Binds the layout_msg_item_without_count layout, a LinearLayout row with a divider, a portrait
 * image and two text views. The public fields carry short names while bind looks the children up
 * under their layout ids: divide maps to item_divide, portrait to iv_msg_item_portrait_nocount,
 * title to iv_msg_item_title_nocount and count to tv_msg_item_count. Lookups run in that order,
 * and the first missing one aborts the bind with a NullPointerException.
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

public final class MsgItemWithoutCountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final View divide;

    @NonNull
    public final ImageView portrait;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView count;

    private MsgItemWithoutCountBinding(@NonNull LinearLayout root, @NonNull View divide,
            @NonNull ImageView portrait, @NonNull TextView title, @NonNull TextView count) {
        this.root = root;
        this.divide = divide;
        this.portrait = portrait;
        this.title = title;
        this.count = count;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MsgItemWithoutCountBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot build layout params for the root, so its layout_
        // attributes take no effect until the root is added to some parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgItemWithoutCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_msg_item_without_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgItemWithoutCountBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        missingId: {
            id = R.id.item_divide;
            View itemDivide = ViewBindings.findChildViewById(rootView, id);
            if (itemDivide == null) {
                break missingId;
            }

            id = R.id.iv_msg_item_portrait_nocount;
            ImageView ivMsgItemPortraitNocount = ViewBindings.findChildViewById(rootView, id);
            if (ivMsgItemPortraitNocount == null) {
                break missingId;
            }

            // findChildViewById returns the found view cast to the declared type, so the view
            // under this id must be a TextView. Any other type makes the assignment throw
            // ClassCastException rather than take the missing-id path.
            id = R.id.iv_msg_item_title_nocount;
            TextView ivMsgItemTitleNocount = ViewBindings.findChildViewById(rootView, id);
            if (ivMsgItemTitleNocount == null) {
                break missingId;
            }

            id = R.id.tv_msg_item_count;
            TextView tvMsgItemCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgItemCount == null) {
                break missingId;
            }

            return new MsgItemWithoutCountBinding((LinearLayout) rootView, itemDivide,
                    ivMsgItemPortraitNocount, ivMsgItemTitleNocount, tvMsgItemCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
