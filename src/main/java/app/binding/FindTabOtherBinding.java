/*
 * Gives typed access to the views of the find_tab_other layout: a LinearLayout root holding an
 * icon, an event text, a time text and a title. Callers use inflate to build the tree or bind to
 * wrap one that already exists. bind fetches the four children in turn and throws a
 * NullPointerException naming the first absent id. It never returns a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * A view binding class for the view {@code find_tab_other.xml}. The identifier name is translated
 * from "find_tab_other" to "FindTabOtherBinding".
 */
public final class FindTabOtherBinding implements ViewBinding {
    /**
     * Kept private so callers reach it through the ViewBinding contract; its type matches the cast
     * made in bind.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView eventText;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    /**
     * Only bind calls this; it passes four child views resolved by id plus the cast root, in the
     * order of the parameters.
     */
    private FindTabOtherBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
                                @NonNull TextView eventText, @NonNull TextView time, @NonNull TextView title) {
        this.root = root;
        this.icon = icon;
        this.eventText = eventText;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FindTabOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindTabOtherBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The last argument stays false even when attaching; attaching is done separately so that
        // bind sees the same root in both paths.
        View root = inflater.inflate(R.layout.find_tab_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FindTabOtherBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block used as a single exit: any null lookup breaks to the throw after it, and
        // a full match returns from inside.
        missingId:
        {
            id = R.id.iv;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The field eventText reads the id tv_ppt_item_event, so renaming that id in the
            // layout means changing this line to match.
            id = R.id.tv_ppt_item_event;
            TextView eventText = ViewBindings.findChildViewById(rootView, id);
            if (eventText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, only after all
            // four children have been found.
            return new FindTabOtherBinding((LinearLayout) rootView, icon, eventText, time, title);
        }
        // id keeps the last value assigned before the break, which is the missing view, and that
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
