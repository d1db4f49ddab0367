/*
 * Exposes the find page layout as typed fields: an advertisement roll pager with its point
 * container, an app bar with a tool RecyclerView and sliding tabs, a refresh layout, an image view
 * and the main ViewPager. inflate creates the tree, and bind resolves all twelve children by id
 * beneath the LinearLayout root before constructing the binding. Lookup order is fixed, and the
 * first id that finds nothing aborts binding with an exception naming it. A partly built binding
 * is therefore never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalralio.h_doctor.view.vp.RollViewpager;
import com.flyco.tablayout.NewSlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.milazo.app.R;

public final class FindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is found by the adver_vp id, not adv_vp. A rename on either side must keep this
   * lookup matched.
   */
  @NonNull
  public final RollViewpager advVp;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout llAppbarTop;

  @NonNull
  public final LinearLayout llPointContainer;

  @NonNull
  public final RelativeLayout rlAdvContainer;

  @NonNull
  public final RelativeLayout rltophead;

  @NonNull
  public final RecyclerView rvTool;

  @NonNull
  public final NewSlidingTabLayout slideAppbar;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * 动态
   */
  @NonNull
  public final ImageView tvTopheadSendDynamic;

  @NonNull
  public final TextView tvVpPagetitle;

  /**
   * ViewPager
   */
  @NonNull
  public final ViewPager vp;

  private FindBinding(@NonNull LinearLayout rootView, @NonNull RollViewpager advVp,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout llAppbarTop,
      @NonNull LinearLayout llPointContainer, @NonNull RelativeLayout rlAdvContainer,
      @NonNull RelativeLayout rltophead, @NonNull RecyclerView rvTool,
      @NonNull NewSlidingTabLayout slideAppbar, @NonNull SmartRefreshLayout swipeRefresh,
      @NonNull ImageView tvTopheadSendDynamic, @NonNull TextView tvVpPagetitle,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.advVp = advVp;
    this.appbar = appbar;
    this.llAppbarTop = llAppbarTop;
    this.llPointContainer = llPointContainer;
    this.rlAdvContainer = rlAdvContainer;
    this.rltophead = rltophead;
    this.rvTool = rvTool;
    this.slideAppbar = slideAppbar;
    this.swipeRefresh = swipeRefresh;
    this.tvTopheadSendDynamic = tvTopheadSendDynamic;
    this.tvVpPagetitle = tvVpPagetitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the fragment root, which bind casts to
    // LinearLayout. When a parent is given, it only supplies layout params unless attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindBinding bind(@NonNull View rootView) {
    // Breaks to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before the lookup, so a break leaves id pointing at the failing view.
      // For example, if rl_tophead is absent, the message names it and the six later ids are never
      // checked.
      id = R.id.adver_vp;
      RollViewpager advVp = ViewBindings.findChildViewById(rootView, id);
      if (advVp == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ll_appbar_top;
      LinearLayout llAppbarTop = ViewBindings.findChildViewById(rootView, id);
      if (llAppbarTop == null) {
        break missingId;
      }

      id = R.id.ll_point_container;
      LinearLayout llPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPointContainer == null) {
        break missingId;
      }

      id = R.id.rl_adv_container;
      RelativeLayout rlAdvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAdvContainer == null) {
        break missingId;
      }

      id = R.id.rl_tophead;
      RelativeLayout rltophead = ViewBindings.findChildViewById(rootView, id);
      if (rltophead == null) {
        break missingId;
      }

      id = R.id.rv_tool;
      RecyclerView rvTool = ViewBindings.findChildViewById(rootView, id);
      if (rvTool == null) {
        break missingId;
      }

      id = R.id.slide_appbar;
      NewSlidingTabLayout slideAppbar = ViewBindings.findChildViewById(rootView, id);
      if (slideAppbar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_tophead_send_dynamic;
      // This view is typed as ImageView, so the element with this id must be an ImageView or a
      // subclass; otherwise the assignment throws ClassCastException.
      ImageView tvTopheadSendDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopheadSendDynamic == null) {
        break missingId;
      }

      id = R.id.tv_vp_pagetitle;
      TextView tvVpPagetitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVpPagetitle == null) {
        break missingId;
      }

      id = R.id.vp;
      // This is the androidx.viewpager ViewPager found under vp, a separate child from the
      // RollViewpager bound as advVp.
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. With a different root, the cast throws even after
      // all twelve lookups have passed.
      return new FindBinding((LinearLayout) rootView, advVp, appbar, llAppbarTop, llPointContainer,
          rlAdvContainer, rltophead, rvTool, slideAppbar, swipeRefresh, tvTopheadSendDynamic,
          tvVpPagetitle, vp);
    }
    // getResourceName turns the numeric id saved before the break into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
