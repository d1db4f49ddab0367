/*
 * Binds the jpush_popwin_layout layout, whose LinearLayout root contains a WebView. inflate
 * creates the views and defers to bind. bind only has to locate the WebView, because the root
 * itself serves as the content layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class JpushPopwinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * This is the same object getRoot returns, because bind passes the one LinearLayout for both
     * parameters.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final WebView webView;

    private JpushPopwinBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
                               @NonNull WebView webView) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static JpushPopwinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpushPopwinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because the root is added to it by hand
        // after inflation.
        View root = inflater.inflate(R.layout.jpush_popwin_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpushPopwinBinding bind(@NonNull View rootView) {
        // The root view doubles as the content layout.
        LinearLayout linearLayout = (LinearLayout) rootView;

        WebView webView = ViewBindings.findChildViewById(rootView, R.id.wvPopwin);
        // With a single required child, no labelled block is needed. The missing id is known here
        // and is reported directly.
        if (webView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.wvPopwin);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new JpushPopwinBinding(linearLayout, linearLayout, webView);
    }
}
