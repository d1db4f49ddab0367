/*
 * Binds the activity_head_slidetab layout, a LinearLayout root with a NumberProgressBar, an
 * OldSlidingTabLayout and a NoScrollViewPager. The contentLayout field is the root itself rather
 * than a child, so it and getRoot() return the same object. inflate delegates to bind, which
 * checks the three children in order and throws on the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.view.NoScrollViewPager;
import com.flyco.tablayout.OldSlidingTabLayout;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeadSlideTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, so anything set on one shows on the other.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NumberProgressBar progressbar;

  @NonNull
  public final OldSlidingTabLayout tlNavi;

  @NonNull
  public final NoScrollViewPager vpColumnTabList;

  private HeadSlideTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull NumberProgressBar progressbar, @NonNull OldSlidingTabLayout tlNavi,
      @NonNull NoScrollViewPager vpColumnTabList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressbar = progressbar;
    this.tlNavi = tlNavi;
    this.vpColumnTabList = vpColumnTabList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadSlideTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadSlideTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_head_slidetab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadSlideTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken by cast rather than by lookup because this view is the root, and the child lookup
      // searches only beneath the root; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // id is first set here; the cast above cannot break out of the block, so every break below
      // reports a meaningful id.
      id = R.id.progressbar;
      NumberProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tl_navi;
      OldSlidingTabLayout tlNavi = ViewBindings.findChildViewById(rootView, id);
      if (tlNavi == null) {
        break missingId;
      }

      id = R.id.vp_column_tab_list;
      NoScrollViewPager vpColumnTabList = ViewBindings.findChildViewById(rootView, id);
      if (vpColumnTabList == null) {
        break missingId;
      }

      return new HeadSlideTabBinding((LinearLayout) rootView, contentLayout, progressbar, tlNavi,
          vpColumnTabList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
