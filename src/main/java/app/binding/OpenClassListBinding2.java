/*
 * Collects the twelve child views of the activity_openclass_list layout under a ConstraintLayout
 * root, among them an AppBarLayout, a Toolbar, three ImageViews, a TabLayout, a SmartRefreshLayout
 * and a MultiStateContainer. Either inflate overload produces the root and passes it to bind. bind
 * finds each child in the order the fields are declared and returns a fully populated, immutable
 * holder, or throws naming the first id it could not find. No state is kept beyond the final
 * fields.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

import net.milazo.app.R;

public final class OpenClassListBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CoordinatorLayout cl;

    @NonNull
    public final MultiStateContainer container;

    @NonNull
    public final ImageView iivChannelSelect;

    @NonNull
    public final ImageView iivShare;

    @NonNull
    public final ImageView imSearch;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final ViewPager2 vp;

    /**
     * Private, so instances come only from bind, which is what guarantees every field is non-null.
     */
    private OpenClassListBinding2(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull CoordinatorLayout cl, @NonNull MultiStateContainer container,
            @NonNull ImageView iivChannelSelect, @NonNull ImageView iivShare, @NonNull ImageView imSearch,
            @NonNull LinearLayout llContainer, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvSearch,
            @NonNull ViewPager2 vp) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.cl = cl;
        this.container = container;
        this.iivChannelSelect = iivChannelSelect;
        this.iivShare = iivShare;
        this.imSearch = imSearch;
        this.llContainer = llContainer;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvSearch = tvSearch;
        this.vp = vp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenClassListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at addView with NullPointerException. False
     * with a non-null parent only borrows parent for the root's layout params.
     */
    @NonNull
    public static OpenClassListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_openclass_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpenClassListBinding2 bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Twelve lookups run top to bottom. Each failure breaks out with id still set to the id
        // just tried, so later views are never searched. Example: if the layout lacks iiv_share,
        // the scan stops after finding app_bar_layout, cl, container and iiv_channel_select, and
        // the exception reports iiv_share.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.cl;
            CoordinatorLayout cl = ViewBindings.findChildViewById(rootView, id);
            if (cl == null) {
                break missingId;
            }

            id = R.id.container;
            MultiStateContainer container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.iiv_channel_select;
            ImageView iivChannelSelect = ViewBindings.findChildViewById(rootView, id);
            if (iivChannelSelect == null) {
                break missingId;
            }

            id = R.id.iiv_share;
            ImageView iivShare = ViewBindings.findChildViewById(rootView, id);
            if (iivShare == null) {
                break missingId;
            }

            id = R.id.im_search;
            ImageView imSearch = ViewBindings.findChildViewById(rootView, id);
            if (imSearch == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById searches anywhere beneath the root, not only its
            // direct children. Moving refresh_layout or container deeper in the layout therefore
            // does not change this code.
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            // The unchecked cast to ConstraintLayout is the last step. A root of another type
            // throws ClassCastException even though every child was found.
            return new OpenClassListBinding2((ConstraintLayout) rootView, appBarLayout, cl, container,
                    iivChannelSelect, iivShare, imSearch, llContainer, refreshLayout, tabLayout,
                    toolbar, tvSearch, vp);
        }
        // getResourceName turns the integer id into its package:type/name form, so the message
        // reads as the layout's own identifier rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
