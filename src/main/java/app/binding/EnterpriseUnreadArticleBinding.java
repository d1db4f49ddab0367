/*
 * Binds the activity_enterprise_unread_article layout: a LinearLayout root with a tip container, a
 * tip text view and a SuperRecyclerView. inflate builds the layout and calls bind, which checks
 * the three children in order and throws on the first one missing. Otherwise all four views are
 * kept in final fields.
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

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import net.milazo.app.R;

public final class EnterpriseUnreadArticleBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;

    @NonNull public final LinearLayout llTopTip;

    /**
     * Resolved from R.id.rcy, not an ID matching this field's name, so layout changes must keep
     * that ID.
     */
    @NonNull public final SuperRecyclerView recyclerView;

    @NonNull public final TextView tvTopTip;

    private EnterpriseUnreadArticleBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llTopTip, @NonNull SuperRecyclerView recyclerView,
            @NonNull TextView tvTopTip) {
        this.rootView = rootView;
        this.llTopTip = llTopTip;
        this.recyclerView = recyclerView;
        this.tvTopTip = tvTopTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnterpriseUnreadArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnterpriseUnreadArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; a true attachToParent with a null parent
        // fails at addView below.
        View root = inflater.inflate(R.layout.activity_enterprise_unread_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnterpriseUnreadArticleBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor and leaves id at the ID whose lookup
        // failed, which the two statements after the block turn into the message.
        missingId: {
            id = R.id.ll_top_tip;
            LinearLayout llTopTip = ViewBindings.findChildViewById(rootView, id);
            if (llTopTip == null) {
                break missingId;
            }

            id = R.id.rcy;
            SuperRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_top_tip;
            TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTip == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; it runs only after all three
            // lookups succeed.
            return new EnterpriseUnreadArticleBinding((LinearLayout) rootView, llTopTip, recyclerView,
                    tvTopTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
