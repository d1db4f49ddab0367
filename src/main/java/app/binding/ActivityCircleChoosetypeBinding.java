/*
 * Binds the activity_circle_choosetype layout. Both inflate overloads build the view tree and pass
 * its root to bind, which finds the RecyclerView and the title TextView and keeps them, with the
 * RelativeLayout root, in final fields. Because every path ends in bind, each instance holds a
 * complete set of views. bind can also wrap a view that was inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ActivityCircleChoosetypeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView typeList;

    @NonNull
    public final TextView title;

    private ActivityCircleChoosetypeBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView typeList,
                                            @NonNull TextView title) {
        this.rootLayout = rootView;
        this.typeList = typeList;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityCircleChoosetypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCircleChoosetypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_circle_choosetype, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCircleChoosetypeBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            id = R.id.rcy_typelist;
            RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
            if (typeList == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The layout root must be a RelativeLayout, or this cast throws ClassCastException
            // after both lookups have already succeeded.
            return new ActivityCircleChoosetypeBinding((RelativeLayout) rootView, typeList, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
