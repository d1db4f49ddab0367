/*
 * Binds the activity_ppt_detail_desc layout: a ConstraintLayout root with a divider view, a
 * ConstraintLayout Group, a NumberProgressBar and a FrameLayout container. bind finds these four
 * by ID in that order and returns a binding only if all exist. The first absent one is reported by
 * resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.numberprogressbar.NumberProgressBar;

import net.milazo.app.R;

public final class PptDetailDescBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class under R.id.custom_action_bar_divider is accepted.
     */
    @NonNull public final View actionBarDivider;

    /**
     * A ConstraintLayout Group is itself a View in the tree, so it is found by ID like any other
     * child and must exist in the layout.
     */
    @NonNull public final Group actionBarGroup;

    @NonNull public final NumberProgressBar progressBar;

    @NonNull public final FrameLayout webContainer;

    private PptDetailDescBinding(@NonNull ConstraintLayout rootView,
            @NonNull View actionBarDivider, @NonNull Group actionBarGroup,
            @NonNull NumberProgressBar progressBar, @NonNull FrameLayout webContainer) {
        this.rootView = rootView;
        this.actionBarDivider = actionBarDivider;
        this.actionBarGroup = actionBarGroup;
        this.progressBar = progressBar;
        this.webContainer = webContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PptDetailDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PptDetailDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. When attachToParent is true the next step adds the
        // view, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_ppt_detail_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PptDetailDescBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a lookup returns null and breaks out, the error
        // path below reads the ID that failed.
        missingId: {
            id = R.id.custom_action_bar_divider;
            View actionBarDivider = ViewBindings.findChildViewById(rootView, id);
            if (actionBarDivider == null) {
                break missingId;
            }

            id = R.id.group_action_bar;
            Group actionBarGroup = ViewBindings.findChildViewById(rootView, id);
            if (actionBarGroup == null) {
                break missingId;
            }

            id = R.id.progressbar;
            // A view under R.id.progressbar of another class throws ClassCastException at this
            // assignment rather than reaching the missing-view error.
            NumberProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.web_container;
            FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
            if (webContainer == null) {
                break missingId;
            }

            return new PptDetailDescBinding((ConstraintLayout) rootView, actionBarDivider,
                    actionBarGroup, progressBar, webContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
