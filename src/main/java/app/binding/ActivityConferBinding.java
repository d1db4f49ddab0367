/*
 * Gives typed access to the views of the activity_confer layout, so callers avoid repeated
 * lookups. Both inflate overloads build the layout and pass its root to bind. bind looks up each
 * required child by ID in a fixed order. It returns a binding only when every child is found;
 * otherwise it throws and names the first missing ID. The included loading view is wrapped in its
 * own LoadingViewBinding, and the root must be a LinearLayout because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.NewSlidingTabLayout;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityConferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView allTabIcon;

  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final RelativeLayout conferContainer;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final NewSlidingTabLayout slideAllTabs;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityConferBinding(@NonNull LinearLayout rootView, @NonNull ImageView allTabIcon,
      @NonNull LoadingViewBinding loadingView, @NonNull RelativeLayout conferContainer,
      @NonNull RelativeLayout topLayout, @NonNull NewSlidingTabLayout slideAllTabs,
      @NonNull View dividerView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.allTabIcon = allTabIcon;
    this.loadingView = loadingView;
    this.conferContainer = conferContainer;
    this.topLayout = topLayout;
    this.slideAllTabs = slideAllTabs;
    this.dividerView = dividerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConferBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent;
    // the parent is still passed so the root receives layout params suited to it.
    View root = inflater.inflate(R.layout.activity_confer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConferBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID just
    // searched. For example, if rl_top is absent, the earlier views are found, id equals
    // R.id.rl_top, and the message after the block names rl_top.
    missingId: {
      id = R.id.iv_alltab;
      ImageView allTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (allTabIcon == null) {
        break missingId;
      }

      id = R.id.loadingview;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The found view is handed to LoadingViewBinding.bind, so the field holds that nested
      // binding instead of the raw View.
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.rl_myconfer;
      RelativeLayout conferContainer = ViewBindings.findChildViewById(rootView, id);
      if (conferContainer == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.slide_all;
      NewSlidingTabLayout slideAllTabs = ViewBindings.findChildViewById(rootView, id);
      if (slideAllTabs == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityConferBinding((LinearLayout) rootView, allTabIcon, binding_loadingView,
          conferContainer, topLayout, slideAllTabs, dividerView, viewPager);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so the error names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
