/*
 * Binds the privacy sheet layout, whose ConstraintLayout root must contain a TextView with id
 * titleTextView and a WebView with id webView. These are exposed as title and webView. The inflate
 * methods inflate the layout, optionally add it to a parent, and rely on bind to find both
 * children.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrivacyDialogSheetBinding implements ViewBinding {
    @NonNull

    private final ConstraintLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final WebView webView;

    private PrivacyDialogSheetBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull WebView webView) {
        this.rootView = constraintLayout;
        this.title = textView;
        this.webView = webView;
    }

    @NonNull
    public static PrivacyDialogSheetBinding bind(@NonNull View view) {
        // The id variable is reassigned before each lookup. When a lookup fails, the exception
        // therefore names the first missing view: titleTextView is checked before webView.
        int id = R.id.titleTextView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
            if (webView != null) {
                return new PrivacyDialogSheetBinding((ConstraintLayout) view, textView, webView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PrivacyDialogSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PrivacyDialogSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout parameters here. Attaching happens separately and
        // needs a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.privacy_dialog_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override 
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
