/*
 * Binds the consult-doctor fragment layout to typed fields: a search row, a loading panel, a
 * numeric progress bar, a swipe layout and a web container under a LinearLayout root. inflate
 * builds the tree and passes its root to bind, which checks the children in a fixed order and
 * throws with the resource name of the first id not found. The loading panel is an included
 * layout, so bind wraps it in its own LoadingViewBinding, which resolves that panel's inner views
 * before the remaining lookups here go on.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.util.LessHorizonInterceptSwipeLayout;

import net.milazo.app.R;

public final class ConsultDoctorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LoadingViewBinding loadingview;

    @NonNull
    public final NumberProgressBar progressbar;

    @NonNull
    public final LessHorizonInterceptSwipeLayout swipeRefreshLayout;

    @NonNull
    public final FrameLayout webcontainer;

    private ConsultDoctorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSearch,
            @NonNull LoadingViewBinding loadingview, @NonNull NumberProgressBar progressbar,
            @NonNull LessHorizonInterceptSwipeLayout swipeRefreshLayout,
            @NonNull FrameLayout webcontainer) {
        this.rootView = rootView;
        this.llSearch = llSearch;
        this.loadingview = loadingview;
        this.progressbar = progressbar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.webcontainer = webcontainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConsultDoctorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsultDoctorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View root = inflater.inflate(R.layout.fragment_consult_doctor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsultDoctorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // id always holds the lookup that just ran, so a break reports that view; if
        // swipe_refresh_layout is missing, the message names it and web_container is never
        // searched.
        missingId: {
            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.loadingview;
            // Found as a plain View because only the included layout's root is needed here; its
            // children are resolved by the nested binding.
            View loadingview = ViewBindings.findChildViewById(rootView, id);
            if (loadingview == null) {
                break missingId;
            }
            // Runs before progressbar is searched, so anything LoadingViewBinding.bind throws ends
            // this bind before the later children are checked.
            LoadingViewBinding loadingviewBinding = LoadingViewBinding.bind(loadingview);

            id = R.id.progressbar;
            NumberProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            LessHorizonInterceptSwipeLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.web_container;
            FrameLayout webcontainer = ViewBindings.findChildViewById(rootView, id);
            if (webcontainer == null) {
                break missingId;
            }

            // The cast of the root to LinearLayout comes last, so a root of the wrong type is only
            // reported after every child was found.
            return new ConsultDoctorBinding((LinearLayout) rootView, llSearch, loadingviewBinding,
                progressbar, swipeRefreshLayout, webcontainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
