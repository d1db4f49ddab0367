/*
 * Binds an item layout with a divider view, an icon and five text views. inflate builds the tree
 * from item_search_alllist_article. bind resolves seven children in a fixed order and builds the
 * holder only if all are present; otherwise it throws with the first absent id. The fields are
 * final and public, so callers read the views directly after one bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchAlllistArticleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as plain View, so any view class under id divide satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView labelPriceText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView typeText;

    private SearchAlllistArticleBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull ImageView iconImage, @NonNull TextView labelText,
            @NonNull TextView labelPriceText, @NonNull TextView timeText,
            @NonNull TextView titleText, @NonNull TextView typeText) {
        this.rootView = rootView;
        this.divider = divider;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.labelPriceText = labelPriceText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchAlllistArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchAlllistArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; parent still supplies layout params
        // when it is not null.
        View root = inflater.inflate(R.layout.item_search_alllist_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchAlllistArticleBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error below.
        int id;
        missingId: {
            // Lookups run divide, iv_icon, tv_label, tv_label_price, tv_time, tv_title, tv_type.
            // If tv_label and tv_label_price were both absent, only tv_label would be reported,
            // since the block is left at the first miss.
            id = R.id.divide;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.tv_label_price;
            TextView labelPriceText = ViewBindings.findChildViewById(rootView, id);
            if (labelPriceText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // tv_type is the last check; getting past it means all seven children were found.
            id = R.id.tv_type;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            // The five TextView arguments share a type, so only their position ties each one to
            // its field; reordering them would compile and bind the wrong views.
            return new SearchAlllistArticleBinding((LinearLayout) rootView, divider, iconImage,
                    labelText, labelPriceText, timeText, titleText, typeText);
        }
        // getResourceName gives the full package:type/name, so the message shows which layout id
        // was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
