/*
 * Binds the activity_question_create_one layout, a NestedScrollView root holding a title EditText
 * and a RecyclerView of types. bind requires both children and names the first missing one in a
 * NullPointerException. The inflate overloads build the view and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class QuestionCreateOneBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView root;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final RecyclerView rvTypes;

    private QuestionCreateOneBinding(@NonNull NestedScrollView root, @NonNull EditText etTitle,
            @NonNull RecyclerView rvTypes) {
        this.root = root;
        this.etTitle = etTitle;
        this.rvTypes = rvTypes;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return this.root;
    }

    @NonNull
    public static QuestionCreateOneBinding bind(@NonNull View rootView) {
        // If et_title is absent, rv_types is never searched and id still names et_title for the
        // error.
        int id = R.id.et_title;
        EditText etTitle = ViewBindings.findChildViewById(rootView, id);
        if (etTitle != null) {
            id = R.id.rv_types;
            RecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
            if (rvTypes != null) {
                // The root is cast to NestedScrollView only after both children are found, so a
                // wrong root type fails at this point.
                return new QuestionCreateOneBinding(
                    (NestedScrollView) rootView,
                    etTitle,
                    rvTypes
                );
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static QuestionCreateOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionCreateOneBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflated against parent for its layout params but not attached, so bind gets the scroll
        // view itself. parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_question_create_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
