/*
 * Binds the item_page_column layout: a FrameLayout root with two images, a nested FrameLayout, a
 * nested LinearLayout and three text views. Both inflate overloads funnel into bind. bind resolves
 * seven children in a fixed order, recording each id before its lookup, and throws a
 * NullPointerException naming the first one missing; otherwise it passes all seven to the private
 * constructor at once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class PageColumnItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView imageDesc;

    @NonNull
    public final ImageView imageKeyMore;

    /**
     * Found among the root's descendants, so this is a nested FrameLayout and never the root
     * itself, though both have the same type.
     */
    @NonNull
    public final FrameLayout more;

    @NonNull
    public final LinearLayout normal;

    @NonNull
    public final TextView tag;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    private PageColumnItemBinding(@NonNull FrameLayout root, @NonNull ImageView imageDesc,
            @NonNull ImageView imageKeyMore, @NonNull FrameLayout more,
            @NonNull LinearLayout normal, @NonNull TextView tag, @NonNull TextView time,
            @NonNull TextView title) {
        this.root = root;
        this.imageDesc = imageDesc;
        this.imageKeyMore = imageKeyMore;
        this.more = more;
        this.normal = normal;
        this.tag = tag;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static PageColumnItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageColumnItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent argument lets the inflater size the root from its layout_ attributes; whether
        // to attach is decided by the next lines.
        View root = inflater.inflate(R.layout.item_page_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageColumnItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        missingId: {
            // Each step stores the id it is about to look up before the lookup, so after a break
            // the shared id variable holds exactly the missing one. For example, when im_desc and
            // im_key_more exist but more does not, the error names more.
            id = R.id.im_desc;
            ImageView imDesc = ViewBindings.findChildViewById(rootView, id);
            if (imDesc == null) {
                break missingId;
            }

            id = R.id.im_key_more;
            ImageView imKeyMore = ViewBindings.findChildViewById(rootView, id);
            if (imKeyMore == null) {
                break missingId;
            }

            id = R.id.more;
            FrameLayout more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            // This id comes from butterknife.R, not net.milazo.app.R. The LinearLayout in the
            // layout must carry the id with that exact value.
            id = butterknife.R.id.normal;
            // ViewBindings.findChildViewById checks only the root's descendants, so a root
            // carrying this id itself would not satisfy the lookup.
            LinearLayout normal = ViewBindings.findChildViewById(rootView, id);
            if (normal == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // The view under tv_title becomes the title field. A view of another type here raises
            // ClassCastException instead of the missing-id error.
            TextView titleItemConfPage = ViewBindings.findChildViewById(rootView, id);
            if (titleItemConfPage == null) {
                break missingId;
            }

            return new PageColumnItemBinding((FrameLayout) rootView, imDesc, imKeyMore, more,
                    normal, tvTag, tvTime, titleItemConfPage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
