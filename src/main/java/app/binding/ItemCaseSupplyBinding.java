/*
 * Wraps the item_case_supply layout, a LinearLayout with department, hospital, name and title text
 * views, in one object of typed fields. Callers use inflate to build the tree or bind for a view
 * inflated elsewhere. bind resolves the four children in turn and throws at the first absent id. A
 * binding is returned only when all four children are present.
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

/**
 * A view binding class for the view {@code item_case_supply.xml}. The identifier name is translated
 * from "item_case_supply" to "ItemCaseSupplyBinding".
 */
public final class ItemCaseSupplyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView department;

    @NonNull
    public final TextView hospital;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView title;

    /**
     * All four child parameters are TextViews, so their order here and in the call from bind must
     * match or fields get the wrong views without a compile error.
     */
    private ItemCaseSupplyBinding(@NonNull LinearLayout root, @NonNull TextView department,
                                  @NonNull TextView hospital, @NonNull TextView name, @NonNull TextView title) {
        this.root = root;
        this.department = department;
        this.hospital = hospital;
        this.name = name;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCaseSupplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCaseSupplyBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Created detached; a true attachToParent with a null parent fails on the addView below.
        View root = inflater.inflate(R.layout.item_case_supply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCaseSupplyBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block with one exit for failures: a null result breaks past the return to the
        // throw.
        missingId:
        {
            id = R.id.tv_department;
            TextView department = ViewBindings.findChildViewById(rootView, id);
            if (department == null) {
                break missingId;
            }

            // The field hospital is read from the id tv_hosipital, so this line must use that
            // exact id as it appears in the layout.
            id = R.id.tv_hosipital;
            TextView hospital = ViewBindings.findChildViewById(rootView, id);
            if (hospital == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all four children are found; another root type
            // throws ClassCastException here.
            return new ItemCaseSupplyBinding((LinearLayout) rootView, department, hospital, name, title);
        }
        // Runs only after a break; id still holds the failed lookup, for example tv_department
        // when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
