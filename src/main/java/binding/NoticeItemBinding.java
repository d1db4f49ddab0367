/*
 * Binds a layout whose root view is itself a TextView, so no children are looked up. The inflate
 * methods inflate the notice-item layout, optionally add it to a parent, and pass it to bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

import androidx.viewbinding.ViewBinding;

public final class NoticeItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private NoticeItemBinding(@NonNull TextView textView) {
        this.rootView = textView;
    }

    @NonNull
    public static NoticeItemBinding bind(@NonNull View view) {
        // The only check is for a null view. Any non-TextView root fails at the cast with
        // ClassCastException.
        if (view != null) {
            return new NoticeItemBinding((TextView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static NoticeItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NoticeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated with attachToRoot false and then added to viewGroup only when
        // attachToParent is true. A null viewGroup with true therefore throws.
        View inflate = layoutInflater.inflate(R.layout.marqueen_layout_notice_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override 
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
