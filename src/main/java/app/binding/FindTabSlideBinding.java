/*
 * Wraps a layout whose root is itself the sliding tab layout, so bind does no child lookup and
 * only checks and casts the root. Both fields end up holding that same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.NewSlidingTabLayout;

import net.milazo.app.R;

public final class FindTabSlideBinding implements ViewBinding {
  @NonNull
  private final NewSlidingTabLayout rootView;

  /**
   * Points to the same object as rootView.
   */
  @NonNull
  public final NewSlidingTabLayout tabLayout;

  private FindTabSlideBinding(@NonNull NewSlidingTabLayout rootView,
      @NonNull NewSlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public NewSlidingTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindTabSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindTabSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the tab layout itself; with true it would return parent.
    // Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.find_tab_slidelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindTabSlideBinding bind(@NonNull View rootView) {
    // There is no lookup to fail here, and casting null succeeds, so without this check a null
    // root would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a NewSlidingTabLayout.
    NewSlidingTabLayout tabLayout = (NewSlidingTabLayout) rootView;

    return new FindTabSlideBinding((NewSlidingTabLayout) rootView, tabLayout);
  }
}
