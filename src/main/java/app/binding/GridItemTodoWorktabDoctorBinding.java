/*
 * Wraps the inflated griditem_todo_worktab_doctor layout, with a ConstraintLayout root, two
 * ImageViews, a TextView and a MsgView held as final fields. The inflate overloads create the tree
 * and delegate to bind. bind resolves the four children in order and throws if any is absent, so
 * every field of a constructed binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.flyco.tablayout.widget.MsgView;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GridItemTodoWorktabDoctorBinding implements ViewBinding {
    /**
     * The root is kept as ConstraintLayout because bind casts the root view to it.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivIconBg;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final MsgView unreadTip;

    private GridItemTodoWorktabDoctorBinding(@NonNull ConstraintLayout root,
                                             @NonNull ImageView ivIcon, @NonNull ImageView ivIconBg,
                                             @NonNull TextView tvTitle, @NonNull MsgView unreadTip) {
        this.root = root;
        this.ivIcon = ivIcon;
        this.ivIconBg = ivIconBg;
        this.tvTitle = tvTitle;
        this.unreadTip = unreadTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GridItemTodoWorktabDoctorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridItemTodoWorktabDoctorBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that attachment is controlled only by attachToParent. When
        // that flag is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.griditem_todo_worktab_doctor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridItemTodoWorktabDoctorBinding bind(@NonNull View rootView) {
        int id;
        // The first missing child ends the block with id still set to its resource id. For
        // example, if iv_icon is present and iv_icon_bg is not, the message names iv_icon_bg and
        // the later lookups never run.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_icon_bg;
            ImageView ivIconBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIconBg == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.unread_tip;
            // The cast requires the view with this id to be a MsgView, not just any View.
            MsgView unreadTip = (MsgView) ViewBindings.findChildViewById(rootView, id);
            if (unreadTip == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast fails after all children were
            // found.
            return new GridItemTodoWorktabDoctorBinding((ConstraintLayout) rootView, ivIcon, ivIconBg,
                    tvTitle, unreadTip);
        }
        // The resource name makes the exception name the missing view instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
