/*
 * Binds the item_my_star layout, whose root is a FrameLayout, to four text views and one plain
 * view. inflate builds the hierarchy and delegates to bind. bind resolves answer_num, tag,
 * tv_good_num, tv_title and view in that order, keeping the current id in a local so the error
 * path after the labeled block can name whichever child was absent. Once a binding is returned,
 * all six references stay fixed for its lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class MyStarItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView answerNum; //回答人数

    @NonNull
    public final TextView tag;

    @NonNull
    public final TextView goodNum; //点赞人数

    @NonNull
    public final TextView title;

    /**
     * Bound from the id named view and kept as a plain View, so bind accepts any view type under
     * that id.
     */
    @NonNull
    public final View view;

    private MyStarItemBinding(@NonNull FrameLayout rootView, @NonNull TextView answerNum,
            @NonNull TextView tag, @NonNull TextView goodNum, @NonNull TextView title,
            @NonNull View view) {
        this.root = rootView;
        this.answerNum = answerNum;
        this.tag = tag;
        this.goodNum = goodNum;
        this.title = title;
        this.view = view;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static MyStarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyStarItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only lets the inflater build layout params for the FrameLayout
        // root; the root is never attached at this step.
        View root = inflater.inflate(R.layout.item_my_star, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyStarItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        missingId: {
            // The order of these lookups decides which id is reported when several children are
            // absent: with both tag and tv_title missing, the exception names tag.
            id = R.id.answer_num;
            TextView answerNum = ViewBindings.findChildViewById(rootView, id);
            if (answerNum == null) {
                break missingId;
            }

            id = R.id.tag;
            TextView tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            id = R.id.tv_good_num;
            TextView tvGoodNum = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodNum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Casting rootView to FrameLayout assumes the layout's root type; bind called on a
            // view of another type fails here with ClassCastException after every child lookup has
            // succeeded.
            return new MyStarItemBinding((FrameLayout) rootView, answerNum, tag, tvGoodNum, tvTitle,
                    view);
        }
        // getResourceName returns "package:type/entry", e.g. "net.milazo.app:id/tv_title" when
        // tv_title is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
