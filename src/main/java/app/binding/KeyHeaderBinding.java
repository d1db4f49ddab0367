/*
 * Binds the key_header layout: a ConstraintLayout root holding two BannerLayouts, an
 * IndicatorView, a nested ConstraintLayout and a ViewPager2. bind finds all five children by id
 * before building the holder, so callers can use the public fields without null checks. inflate
 * hands the new tree to bind, and getRoot returns the outer ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import net.milazo.android.ui.widget.banner.recycler.BannerLayout;
import net.milazo.app.R;

public final class KeyHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerLayout blBanner;

  /**
   * Same type as blBanner, so only the id tells the two apart; bind cannot detect the bl_banner
   * and bl_capsule ids being swapped in the layout.
   */
  @NonNull
  public final BannerLayout blCapsule;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ConstraintLayout viewQuickNaviGroup;

  @NonNull
  public final ViewPager2 vpQuickNavi;

  private KeyHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull BannerLayout blBanner,
      @NonNull BannerLayout blCapsule, @NonNull IndicatorView indicatorView,
      @NonNull ConstraintLayout viewQuickNaviGroup, @NonNull ViewPager2 vpQuickNavi) {
    this.rootView = rootView;
    this.blBanner = blBanner;
    this.blCapsule = blCapsule;
    this.indicatorView = indicatorView;
    this.viewQuickNaviGroup = viewQuickNaviGroup;
    this.vpQuickNavi = vpQuickNavi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; when attachToParent is true the addView below attaches
    // the root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.key_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyHeaderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups break to the throw on the first miss, so blBanner is reported ahead of every later
    // view when several are absent.
    missingId: {
      id = R.id.bl_banner;
      BannerLayout blBanner = ViewBindings.findChildViewById(rootView, id);
      if (blBanner == null) {
        break missingId;
      }

      id = R.id.bl_capsule;
      BannerLayout blCapsule = ViewBindings.findChildViewById(rootView, id);
      if (blCapsule == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.view_quick_navi_group;
      // A nested ConstraintLayout found below the root, a separate view from rootView even though
      // the two share a type.
      ConstraintLayout viewQuickNaviGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewQuickNaviGroup == null) {
        break missingId;
      }

      id = R.id.vp_quick_navi;
      ViewPager2 vpQuickNavi = ViewBindings.findChildViewById(rootView, id);
      if (vpQuickNavi == null) {
        break missingId;
      }

      return new KeyHeaderBinding((ConstraintLayout) rootView, blBanner, blCapsule, indicatorView,
          viewQuickNaviGroup, vpQuickNavi);
    }
    // The id assigned before the failed lookup is converted to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
