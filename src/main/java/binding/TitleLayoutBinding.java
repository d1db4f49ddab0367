/*
 * Binds a title layout whose FrameLayout root must hold a TextView with id gcv_title, exposed as
 * title. Inflating goes through bind, which performs that lookup and fails loudly if the child is
 * missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleLayoutBinding implements ViewBinding {
    @NonNull

    private final FrameLayout rootView;
    @NonNull
    public final TextView title;

    private TitleLayoutBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.title = textView;
    }

    @NonNull
    public static TitleLayoutBinding bind(@NonNull View view) {
        int id = R.id.gcv_title;
        // A missing child causes a NullPointerException carrying the id's resource name. A root
        // that is not a FrameLayout fails at the cast.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new TitleLayoutBinding((FrameLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TitleLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TitleLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is always inflated unattached. Adding it to viewGroup happens only when
        // attachToParent is true, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.gcv_layout_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override 
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
