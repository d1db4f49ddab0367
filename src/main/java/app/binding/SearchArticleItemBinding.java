/*
 * Binds the search_article_item layout: a LinearLayout root with three TextViews. bind looks them
 * up in the order summary, time, title and keeps them in final fields. inflate creates the tree
 * and calls bind, which throws NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * A view binding for layout/search_article_item.xml.
 *
 * Bound Variables:
 * {@link SearchArticleItemBinding#tvSummary} id:@id/tv_summary
 * {@link SearchArticleItemBinding#tvTime} id:@id/tv_time
 * {@link SearchArticleItemBinding#tvTitle} id:@id/tv_title
 */
public final class SearchArticleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSummary;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private SearchArticleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSummary,
            @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvSummary = tvSummary;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout captured by bind, the same object that inflate produced or that
        // the caller passed to bind.
        return rootView;
    }

    @NonNull
    public static SearchArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchArticleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout parameters. Attaching is left to addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.search_article_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchArticleItemBinding bind(@NonNull View rootView) {
        int id;
        // Because id changes before each of the three lookups, a layout lacking both tv_time and
        // tv_title reports only tv_time, the first to fail.
        missingId: {
            id = R.id.tv_summary;
            TextView tvSummary = ViewBindings.findChildViewById(rootView, R.id.tv_summary);
            if (tvSummary == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all three views are found, so a root that is not a
            // LinearLayout throws ClassCastException here.
            return new SearchArticleItemBinding((LinearLayout) rootView, tvSummary, tvTime,
                    tvTitle);
        }
        // getResourceName gives the full resource name for the message; it throws
        // Resources.NotFoundException instead if the id is not in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
