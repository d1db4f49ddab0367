/*
 * Binds the doctor work-tab layout: three tab images, a sliding tab strip and a ViewPager under a
 * ConstraintLayout root. inflate builds the tree and bind checks all five children in the order
 * end, middle, start, strip, pager. The first one not found ends the search with an exception
 * naming its resource; only when all five are found is the holder built. This holder only stores
 * the views and sets up no link between the strip and the pager.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.NewSlidingTabLayout;

import net.milazo.app.R;

public final class DoctorTabListWorktabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTabEnd;

    @NonNull
    public final ImageView ivTabMiddle;

    @NonNull
    public final ImageView ivTabStart;

    @NonNull
    public final NewSlidingTabLayout slideAppbar;

    @NonNull
    public final ViewPager vp;

    private DoctorTabListWorktabBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTabEnd, @NonNull ImageView ivTabMiddle,
            @NonNull ImageView ivTabStart, @NonNull NewSlidingTabLayout slideAppbar,
            @NonNull ViewPager vp) {
        this.rootView = rootView;
        this.ivTabEnd = ivTabEnd;
        this.ivTabMiddle = ivTabMiddle;
        this.ivTabStart = ivTabStart;
        this.slideAppbar = slideAppbar;
        this.vp = vp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DoctorTabListWorktabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DoctorTabListWorktabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View root = inflater.inflate(R.layout.doctor_tab_list_worktab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DoctorTabListWorktabBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // A break leaves id at the lookup that failed: if only vp is missing, the four earlier
        // lookups succeed, id ends at R.id.vp and the message names vp.
        missingId: {
            id = R.id.iv_tab_end;
            ImageView ivTabEnd = ViewBindings.findChildViewById(rootView, id);
            if (ivTabEnd == null) {
                break missingId;
            }

            id = R.id.iv_tab_middle;
            ImageView ivTabMiddle = ViewBindings.findChildViewById(rootView, id);
            if (ivTabMiddle == null) {
                break missingId;
            }

            id = R.id.iv_tab_start;
            ImageView ivTabStart = ViewBindings.findChildViewById(rootView, id);
            if (ivTabStart == null) {
                break missingId;
            }

            id = R.id.slide_appbar;
            NewSlidingTabLayout slideAppbar = ViewBindings.findChildViewById(rootView, id);
            if (slideAppbar == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every child is found, so a wrong
            // root type is reported last.
            return new DoctorTabListWorktabBinding((ConstraintLayout) rootView, ivTabEnd,
                ivTabMiddle, ivTabStart, slideAppbar, vp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
