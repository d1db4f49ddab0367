/*
 * Binds views that are inflated straight into a caller-supplied parent, so that parent itself
 * becomes the binding's root. inflate requires a non-null parent, adds the layout's content to it,
 * and then calls bind on the parent. bind looks up a LinearLayout, two TextViews and a ViewPager
 * below that root and throws naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IntroSubscribeEnterpriseBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever container was passed in, and bind never
     * casts it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout llEnterprisePointContainer;

    @NonNull
    public final TextView tvEnterpriseSectionName;

    @NonNull
    public final TextView tvMoreEnterprise;

    @NonNull
    public final ViewPager vpEnterprise;

    private IntroSubscribeEnterpriseBinding(@NonNull View rootView,
                                            @NonNull LinearLayout llEnterprisePointContainer,
                                            @NonNull TextView tvEnterpriseSectionName,
                                            @NonNull TextView tvMoreEnterprise,
                                            @NonNull ViewPager vpEnterprise) {
        this.rootView = rootView;
        this.llEnterprisePointContainer = llEnterprisePointContainer;
        this.tvEnterpriseSectionName = tvEnterpriseSectionName;
        this.tvMoreEnterprise = tvMoreEnterprise;
        this.vpEnterprise = vpEnterprise;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings, there is no overload without a parent and no attach flag, because
     * the content always goes into parent.
     */
    @NonNull
    public static IntroSubscribeEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
                                                          @NonNull ViewGroup parent) {
        // Checked explicitly because the parent is both the inflation target and the root handed
        // to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to the non-null parent, so
        // nothing needs to be added afterwards.
        inflater.inflate(R.layout.intro_subscribe_enterprise, parent);
        // bind searches the parent, so its lookups cover every view under it, not only the ones
        // just inflated.
        return bind(parent);
    }

    @NonNull
    public static IntroSubscribeEnterpriseBinding bind(@NonNull View rootView) {
        int id;
        // The same labelled-block pattern applies: id keeps the last requested id. If, for
        // example, tv_more_enterprise is missing, the lookups stop there and vp_enterprise is
        // never searched.
        missingId: {
            id = R.id.ll_enterprise_point_container;
            LinearLayout llEnterprisePointContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llEnterprisePointContainer == null) {
                break missingId;
            }

            id = R.id.tv_enterprise_section_name;
            TextView tvEnterpriseSectionName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEnterpriseSectionName == null) {
                break missingId;
            }

            id = R.id.tv_more_enterprise;
            TextView tvMoreEnterprise = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMoreEnterprise == null) {
                break missingId;
            }

            id = R.id.vp_enterprise;
            ViewPager vpEnterprise = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (vpEnterprise == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View type works as the root.
            return new IntroSubscribeEnterpriseBinding(rootView, llEnterprisePointContainer,
                    tvEnterpriseSectionName, tvMoreEnterprise, vpEnterprise);
        }
        // The message carries the full resource name of the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
