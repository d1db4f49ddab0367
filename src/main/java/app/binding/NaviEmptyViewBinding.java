/*
 * Wraps the navi_empty_view layout, whose RelativeLayout root has no bound children, so the
 * binding exposes only that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.milazo.app.R;

public final class NaviEmptyViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    private NaviEmptyViewBinding(@NonNull RelativeLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static NaviEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NaviEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so that attachment, when requested, happens through addView
        // on the parent.
        View root = inflater.inflate(R.layout.navi_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NaviEmptyViewBinding bind(@NonNull View rootView) {
        // With no children to look up, bind can only fail in two ways: a null root, reported as a
        // NullPointerException naming the parameter, or a root that is not a RelativeLayout, which
        // the cast below rejects.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new NaviEmptyViewBinding((RelativeLayout) rootView);
    }
}
