/*
 * Wraps the inflated item_chatsys_txt_link layout: a RelativeLayout root with a
 * CircleImageIconView, two TextViews and an inner RelativeLayout. The inflate overloads produce
 * the tree and defer to bind, which finds each child in a fixed order. Construction happens only
 * after all four are found, so the public fields are never null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalralio.h_doctor.view.CircleImageIconView;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChatsysTxtLinkBinding implements ViewBinding {
    /**
     * The root is stored as RelativeLayout because bind casts the root view to that type.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final CircleImageIconView ivPortrait;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNameTime;

    /**
     * This is a child RelativeLayout found by id, separate from the root RelativeLayout.
     */
    @NonNull
    public final RelativeLayout viewInfo;

    private ItemChatsysTxtLinkBinding(@NonNull RelativeLayout root,
                                      @NonNull CircleImageIconView ivPortrait,
                                      @NonNull TextView tvContent, @NonNull TextView tvNameTime,
                                      @NonNull RelativeLayout viewInfo) {
        this.root = root;
        this.ivPortrait = ivPortrait;
        this.tvContent = tvContent;
        this.tvNameTime = tvNameTime;
        this.viewInfo = viewInfo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemChatsysTxtLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatsysTxtLinkBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching. Passing true for attachToParent also requires a
        // non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.item_chatsys_txt_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatsysTxtLinkBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id left at the view that was missing. For example, a
        // layout lacking tv_name_time but having iv_portrait and tv_content reports tv_name_time.
        missingId: {
            id = R.id.iv_portrait;
            // The cast requires the found view to be a CircleImageIconView or a subclass of it.
            CircleImageIconView ivPortrait = (CircleImageIconView) ViewBindings.findChildViewById(rootView, id);
            if (ivPortrait == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_name_time;
            TextView tvNameTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNameTime == null) {
                break missingId;
            }

            id = R.id.view_info;
            RelativeLayout viewInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewInfo == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ItemChatsysTxtLinkBinding((RelativeLayout) rootView, ivPortrait, tvContent,
                    tvNameTime, viewInfo);
        }
        // Reached only by a break, when id names the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
