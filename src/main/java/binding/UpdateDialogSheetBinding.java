/*
 * Binds the update sheet layout, whose ConstraintLayout root must contain four children. These are
 * a SheetsContent with id contentTextView, an image with id ivTop and two TextViews with ids
 * titleTextView and versionTextView. They are exposed as content, icon, title and version.
 * Inflating passes the view to bind, which checks the children in that order.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.maxkeppeler.sheets.core.views.SheetsContent;

import app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpdateDialogSheetBinding implements ViewBinding {
    @NonNull

    public final SheetsContent content;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView version;

    private UpdateDialogSheetBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SheetsContent sheetsContent, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.content = sheetsContent;
        this.icon = appCompatImageView;
        this.title = textView;
        this.version = textView2;
    }

    @NonNull
    public static UpdateDialogSheetBinding bind(@NonNull View view) {
        // The id variable always holds the id currently being looked up. The nested checks stop at
        // the first missing child, so the exception below names exactly that one.
        int id = R.id.contentTextView;
        SheetsContent sheetsContent = (SheetsContent) ViewBindings.findChildViewById(view, id);
        if (sheetsContent != null) {
            id = R.id.ivTop;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                id = R.id.titleTextView;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.versionTextView;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        // The constructor maps ivTop to icon and versionTextView to version, so
                        // field names differ from the layout ids.
                        return new UpdateDialogSheetBinding((ConstraintLayout) view, sheetsContent, appCompatImageView, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static UpdateDialogSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static UpdateDialogSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated with attachToRoot false and added to viewGroup only when
        // attachToParent is true. A null viewGroup combined with true throws.
        View inflate = layoutInflater.inflate(R.layout.update_dialog_sheet, viewGroup, false);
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
