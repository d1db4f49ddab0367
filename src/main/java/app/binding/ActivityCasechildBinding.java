/*
 * Gives typed access to the views of the activity_casechild layout. Either inflate method loads
 * the layout and passes its root to bind, which finds the tab layout and the view pager beneath
 * that root and wraps all three in a new instance; callers then reach the views through the public
 * fields and getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.OldSlidingTabLayout;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCasechildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OldSlidingTabLayout tlNavi;

  @NonNull
  public final ViewPager vpPptCaseChild;

  private ActivityCasechildBinding(@NonNull LinearLayout rootView,
      @NonNull OldSlidingTabLayout tlNavi, @NonNull ViewPager vpPptCaseChild) {
    this.rootView = rootView;
    this.tlNavi = tlNavi;
    this.vpPptCaseChild = vpPptCaseChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCasechildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCasechildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; parent only supplies layout params, and addView below does
    // the attaching, which throws a NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.activity_casechild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCasechildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tl_navi;
      OldSlidingTabLayout tlNavi = ViewBindings.findChildViewById(rootView, id);
      if (tlNavi == null) {
        break missingId;
      }

      id = R.id.vp_ppt_case_child;
      ViewPager vpPptCaseChild = ViewBindings.findChildViewById(rootView, id);
      if (vpPptCaseChild == null) {
        break missingId;
      }

      return new ActivityCasechildBinding((LinearLayout) rootView, tlNavi, vpPptCaseChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
