/*
 * Inflates the activity_my_answers layout and gathers a MultiStateContainer, an ImageView, a
 * SmartRefreshLayout, a TabLayout, a ViewPager2 and a nested CustomHeadBinding for the title bar.
 * Both inflate paths end in bind. bind checks each view by ID in a fixed order and builds the
 * holder only when all are present. The title bar is found as a plain view and handed to
 * CustomHeadBinding.bind, so its own children are resolved as part of this bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

import net.milazo.app.R;

public final class MyAnswersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiStateContainer container;

  @NonNull
  public final ImageView iivChannelSelect;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds a nested binding rather than a view. Callers reach the header's children through it, and
   * the header's root view through its getRoot.
   */
  @NonNull
  public final CustomHeadBinding titleBar;

  @NonNull
  public final ViewPager2 vp;

  private MyAnswersBinding(@NonNull LinearLayout rootView, @NonNull MultiStateContainer container,
      @NonNull ImageView iivChannelSelect, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TabLayout tabLayout, @NonNull CustomHeadBinding titleBar, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.container = container;
    this.iivChannelSelect = iivChannelSelect;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static MyAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAnswersBinding bind(@NonNull View rootView) {
    int id;
    // id records each ID before its lookup. A break leaves it set to the first missing view, so
    // only that one is reported even if later ones are absent too.
    missingId: {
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

      id = R.id.title_bar;
      // Fetched as a plain View because only its children matter here. The typed wrapping is left
      // to CustomHeadBinding.bind on the next step.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before vp is looked up. Any failure raised inside CustomHeadBinding.bind therefore
      // surfaces before this method checks vp, and its report concerns the header's views rather
      // than this layout's.
      CustomHeadBinding binding_titleBar = CustomHeadBinding.bind(titleBar);

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; every other argument has already
      // passed its null check.
      return new MyAnswersBinding((LinearLayout) rootView, container, iivChannelSelect,
          refreshLayout, tabLayout, binding_titleBar, vp);
    }
    // Turns the numeric ID into its resource name, for example "<package>:id/tab_layout", to make
    // the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
