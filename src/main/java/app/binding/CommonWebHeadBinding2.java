/*
 * Binds the common_web_head layout, whose Toolbar root holds image views, linear and relative
 * layouts, and text views. Inflation builds the tree and defers to bind. bind resolves eleven
 * children by ID one after another and stops at the first that is absent, throwing with that ID's
 * resource name. The root is exposed twice, through getRoot and through the toolbar field, so both
 * refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class CommonWebHeadBinding2 implements ViewBinding {

    @NonNull private final Toolbar rootView;

    @NonNull public final ImageView imCollection;

    @NonNull public final ImageView imGoBack;

    @NonNull public final ImageView imShare;

    @NonNull public final ImageView ivCloseAllweb;

    @NonNull public final LinearLayout llNewCustom;

    @NonNull public final LinearLayout llOldSharesec;

    @NonNull public final RelativeLayout rlTitleSec;

    /**
     * Not looked up: bind fills it with the root cast to Toolbar, so it is the same object as
     * rootView.
     */
    @NonNull public final Toolbar toolbar;

    @NonNull public final TextView tvAction;

    @NonNull public final TextView tvTitle;

    @NonNull public final TextView tvTopbt3;

    @NonNull public final TextView tvWholeShare;

    /**
     * Takes the toolbar separately from rootView even though bind passes the same view for both.
     */
    private CommonWebHeadBinding2(@NonNull Toolbar rootView, @NonNull ImageView imCollection,
            @NonNull ImageView imGoBack, @NonNull ImageView imShare,
            @NonNull ImageView ivCloseAllweb, @NonNull LinearLayout llNewCustom,
            @NonNull LinearLayout llOldSharesec, @NonNull RelativeLayout rlTitleSec,
            @NonNull Toolbar toolbar, @NonNull TextView tvAction, @NonNull TextView tvTitle,
            @NonNull TextView tvTopbt3, @NonNull TextView tvWholeShare) {
        this.rootView = rootView;
        this.imCollection = imCollection;
        this.imGoBack = imGoBack;
        this.imShare = imShare;
        this.ivCloseAllweb = ivCloseAllweb;
        this.llNewCustom = llNewCustom;
        this.llOldSharesec = llOldSharesec;
        this.rlTitleSec = rlTitleSec;
        this.toolbar = toolbar;
        this.tvAction = tvAction;
        this.tvTitle = tvTitle;
        this.tvTopbt3 = tvTopbt3;
        this.tvWholeShare = tvWholeShare;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonWebHeadBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonWebHeadBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when it is given, but the view is attached only by the
        // addView call below, which throws on a null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.common_web_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonWebHeadBinding2 bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so when a break leaves this block it still holds
        // the ID of the child that came back null. Children listed after it are never searched.
        missingId: {
            id = R.id.im_collection;
            // findChildViewById searches the descendants of rootView but not rootView itself. It
            // returns null when rootView is not a ViewGroup, which sends control straight to the
            // error below.
            ImageView imCollection = ViewBindings.findChildViewById(rootView, id);
            if (imCollection == null) {
                break missingId;
            }

            id = R.id.im_go_back;
            ImageView imGoBack = ViewBindings.findChildViewById(rootView, id);
            if (imGoBack == null) {
                break missingId;
            }

            id = R.id.im_share;
            ImageView imShare = ViewBindings.findChildViewById(rootView, id);
            if (imShare == null) {
                break missingId;
            }

            id = R.id.iv_close_allweb;
            ImageView ivCloseAllweb = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseAllweb == null) {
                break missingId;
            }

            id = R.id.ll_new_custom;
            LinearLayout llNewCustom = ViewBindings.findChildViewById(rootView, id);
            if (llNewCustom == null) {
                break missingId;
            }

            id = R.id.ll_old_sharesec;
            LinearLayout llOldSharesec = ViewBindings.findChildViewById(rootView, id);
            if (llOldSharesec == null) {
                break missingId;
            }

            id = R.id.rl_title_sec;
            RelativeLayout rlTitleSec = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleSec == null) {
                break missingId;
            }

            // Placed between lookups, this cast throws ClassCastException if the root is not a
            // Toolbar, after rl_title_sec is found and before tv_action is searched.
            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.tv_action;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_topbt_3;
            TextView tvTopbt3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTopbt3 == null) {
                break missingId;
            }

            id = R.id.tv_whole_share;
            TextView tvWholeShare = ViewBindings.findChildViewById(rootView, id);
            if (tvWholeShare == null) {
                break missingId;
            }

            return new CommonWebHeadBinding2((Toolbar) rootView, imCollection, imGoBack, imShare,
                    ivCloseAllweb, llNewCustom, llOldSharesec, rlTitleSec, toolbar, tvAction, tvTitle,
                    tvTopbt3, tvWholeShare);
        }
        // For example, a header with all earlier children but lacking tv_topbt_3 arrives here with
        // id equal to R.id.tv_topbt_3, and the exception message ends with that ID's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
