/*
 * Binds a LinearLayout layout made of a toolbar and a ListView. bind resolves the list first and
 * then the toolbar, throwing on the first id it cannot find. inflate passes a freshly built
 * R.layout.activity_report to bind and can add it to the given parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ListView listView;
    /**
     * Typed as the AndroidX appcompat Toolbar, so a platform android.widget.Toolbar under
     * R.id.toolbar would fail the cast in bind with ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    private ReportBinding(@NonNull LinearLayout root, @NonNull ListView listView, @NonNull Toolbar toolbar) {
        this.root = root;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ReportBinding bind(@NonNull View rootView) {
        ListView listView = (ListView) ViewBindings.findChildViewById(rootView, R.id.list_view);
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.list_view));
        }
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        // The root cast happens last, so a missing child is reported before a root of the wrong
        // type.
        return new ReportBinding((LinearLayout) rootView, listView, toolbar);
    }

    @NonNull
    public static ReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only, and attaching it by hand below requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.activity_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
