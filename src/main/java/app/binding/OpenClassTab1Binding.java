/*
 * Binds the fragment_openclass_tab1 layout, a RelativeLayout root, to a tab icon, an included
 * loading view, a top bar, a NewSlidingTabLayout tab strip, a divider and a ViewPager. inflate
 * builds the tree and hands its root to bind, which resolves each child by id in field order and
 * throws on the first one missing. The included loading view is wrapped in its own binding, so its
 * inner views are reached through loadingBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.NewSlidingTabLayout;

import net.milazo.app.R;

public final class OpenClassTab1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAllTab;

  @NonNull
  public final LoadingViewBinding loadingBinding;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final NewSlidingTabLayout slidingTabLayout;

  /**
   * Held as a plain View, so no widget-specific methods are available on it.
   */
  @NonNull
  public final View viewDivide;

  @NonNull
  public final ViewPager viewPagerContainer;

  private OpenClassTab1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAllTab,
      @NonNull LoadingViewBinding loadingBinding, @NonNull RelativeLayout rlTop,
      @NonNull NewSlidingTabLayout slidingTabLayout, @NonNull View viewDivide,
      @NonNull ViewPager viewPagerContainer) {
    this.rootView = rootView;
    this.ivAllTab = ivAllTab;
    this.loadingBinding = loadingBinding;
    this.rlTop = rlTop;
    this.slidingTabLayout = slidingTabLayout;
    this.viewDivide = viewDivide;
    this.viewPagerContainer = viewPagerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenClassTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's own root rather than parent, so bind can cast it to
    // RelativeLayout; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_openclass_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassTab1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_alltab;
      ImageView ivAllTab = ViewBindings.findChildViewById(rootView, id);
      if (ivAllTab == null) {
        break missingId;
      }

      id = R.id.loadingview;
      View loadingview = ViewBindings.findChildViewById(rootView, id);
      if (loadingview == null) {
        break missingId;
      }
      // The include's root is null-checked first, so a missing loadingview is reported here under
      // its own id before LoadingViewBinding.bind runs.
      LoadingViewBinding loadingBinding = LoadingViewBinding.bind(loadingview);

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.slide_all;
      NewSlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      // This is the last lookup; reaching it means the five earlier views were all found.
      id = R.id.vp_container;
      ViewPager viewPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      return new OpenClassTab1Binding((RelativeLayout) rootView, ivAllTab, loadingBinding, rlTop,
          slidingTabLayout, viewDivide, viewPagerContainer);
    }
    // id still holds the failed lookup's id, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
