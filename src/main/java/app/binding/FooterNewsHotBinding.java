/*
 * Wraps the footer_news_hot layout, whose root is a LinearLayout with no child views referenced
 * here, so the binding exposes only getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.milazo.app.R;

public final class FooterNewsHotBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    private FooterNewsHotBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FooterNewsHotBinding bind(@NonNull View rootView) {
        // The explicit null check gives a named exception. No child lookup follows, so the cast
        // below is the only other way bind can fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout layout = (LinearLayout) rootView;

        return new FooterNewsHotBinding(layout);
    }

    @NonNull
    public static FooterNewsHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterNewsHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent to get layout params but attached separately, so bind receives
        // the footer root rather than parent.
        View view = inflater.inflate(R.layout.footer_news_hot, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
