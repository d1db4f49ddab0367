/*
 * Binds the dialog_select_area layout to fields: a LinearLayout root with a close icon, a
 * selection row, a list and an area label. bind casts the root first, then resolves each child and
 * passes the root in twice. As a result, getRoot and llContent return the same object. A missing
 * child ends the lookups early and produces an exception naming that child's id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class DialogSelectAreaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final LinearLayout llSelect;

    @NonNull
    public final LinearLayout llContent;

    /**
     * The last parameter becomes llContent. bind passes the root itself there, so llContent and
     * rootView are the same instance.
     */
    private DialogSelectAreaBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivClose,
            @NonNull TextView tvArea,
            @NonNull RecyclerView rvList,
            @NonNull LinearLayout llSelect, @NonNull LinearLayout linearLayout
    ) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvArea = tvArea;
        this.rvList = rvList;
        this.llSelect = llSelect;
        this.llContent = linearLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectAreaBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false means the parent only provides layout parameters. addView below does the attaching
        // and throws NullPointerException if attachToParent is true with a null parent.
        View root = inflater.inflate(R.layout.dialog_select_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectAreaBinding bind(@NonNull View rootView) {
        // The ids are tried in the order close, select row, list, label, which differs from the
        // field order. When several are missing, the message names the earliest one in this
        // sequence.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // The root layout is also exposed as the content container
            LinearLayout linearLayout= (LinearLayout) rootView;
            // Because the root was cast before this lookup, a root that is not a LinearLayout
            // throws ClassCastException before any missing-id check after iv_close.
            id = R.id.ll_select;
            LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
            if (llSelect == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_area;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            // The constructor takes tvArea, rvList, llSelect in that order. The arguments here
            // follow the same order, so swapping rvList and llSelect would not compile, but
            // swapping two LinearLayouts would.
            return new DialogSelectAreaBinding(linearLayout,ivClose, tvArea,rvList ,llSelect ,linearLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
