/*
 * Binds the views of the activity_consult_history layout. The inflate overloads build the view
 * tree with LayoutInflater. bind then looks up the SuperRecyclerView and the Toolbar by id and
 * keeps them with the LinearLayout root in final fields. If either lookup fails, bind throws a
 * NullPointerException naming the missing id, so a returned binding holds both children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import net.milazo.app.R;

/**
 * A view binding for layout/activity_consult_history.xml.
 *
 * Bound Variables:
 * {@link ActivityConsultHistoryBinding#rvConsult} id:@id/rv_consult
 * {@link ActivityConsultHistoryBinding#toolbar} id:@id/toolbar
 */
public final class ActivityConsultHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SuperRecyclerView rvConsult;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so every instance comes from bind, which has already checked both child views for
     * null.
     */
    private ActivityConsultHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull SuperRecyclerView rvConsult, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.rvConsult = rvConsult;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConsultHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConsultHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching. The parent then only supplies
        // layout parameters, and bind still receives the layout's own root. If the flag is true
        // and parent is null, the addView call below throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_consult_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConsultHistoryBinding bind(@NonNull View rootView) {
        int id;
        // id is set just before each lookup, so when a lookup returns null and breaks out, id
        // still names that view. For example, a missing toolbar leaves id at the toolbar id, and
        // the message names it.
        missingId: {
            id = R.id.rv_consult;
            SuperRecyclerView rvConsult = ViewBindings.findChildViewById(rootView, R.id.rv_consult);
            if (rvConsult == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityConsultHistoryBinding((LinearLayout) rootView, rvConsult, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
