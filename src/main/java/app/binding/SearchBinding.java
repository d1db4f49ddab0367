/*
 * Binds the search screen: an input field, a result list, a contact row with its text, a hint text
 * and a type text under a LinearLayout root. inflate builds the tree and bind looks up the six
 * children in a fixed order. The first one not found ends the search with an exception naming its
 * resource; otherwise the holder is returned with all six fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class SearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from the id et_input, not from an id matching the field name.
     */
    @NonNull
    public final EditText input;

    @NonNull
    public final ListView listView;

    @NonNull
    public final LinearLayout llContact;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvType;

    private SearchBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
            @NonNull ListView listView, @NonNull LinearLayout llContact,
            @NonNull TextView tvContact, @NonNull TextView tvHint, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.input = input;
        this.listView = listView;
        this.llContact = llContact;
        this.tvContact = tvContact;
        this.tvHint = tvHint;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // id holds the lookup that just ran; if tv_hint is missing the message names tv_hint and
        // tv_type is never searched.
        missingId: {
            id = R.id.et_input;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.list_view;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.ll_contact;
            LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
            if (llContact == null) {
                break missingId;
            }

            id = R.id.tv_contact;
            TextView tvContact = ViewBindings.findChildViewById(rootView, id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all six children are found.
            return new SearchBinding((LinearLayout) rootView, input, listView, llContact, tvContact,
                tvHint, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
