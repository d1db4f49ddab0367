/*
 * Binds the item_search_alllist_medicine layout: a LinearLayout root holding a divider view and
 * two text views, label and title. Both inflate overloads inflate without attaching inside the
 * inflater, optionally add the root to the parent, and pass the root to bind. bind resolves the
 * three children in the order divide, tv_label, tv_title and fails on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class MedicineSearchItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final View divide;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView title;

    private MedicineSearchItemBinding(@NonNull LinearLayout root, @NonNull View divide,
            @NonNull TextView label, @NonNull TextView title) {
        this.root = root;
        this.divide = divide;
        this.label = label;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MedicineSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MedicineSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_search_alllist_medicine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MedicineSearchItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        missingId: {
            // divide is looked up as a plain View, so any view type carrying this id satisfies the
            // binding.
            id = R.id.divide;
            View divide = ViewBindings.findChildViewById(rootView, id);
            if (divide == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type makes
            // this throw ClassCastException even though all three children were found.
            return new MedicineSearchItemBinding((LinearLayout) rootView, divide, tvLabel,
                    tvTitle);
        }
        // Reached only through a break, while id still holds the id of the child that was not
        // found. For example, if tv_label is missing, divide was already found and id equals
        // R.id.tv_label here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
