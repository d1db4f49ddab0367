/*
 * Gives typed access to the section_search_lists layout: a LinearLayout root holding a material
 * TabLayout, a plain View and a ViewPager2. The inflate overloads build the tree and pass it to
 * bind. bind resolves the three children in order and returns a fully populated binding, or throws
 * an exception naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.milazo.app.R;

public final class SectionSearchListsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View viewResultDivide;

  @NonNull
  public final ViewPager2 vpSearch;

  /**
   * Only bind calls this, after confirming all three views exist.
   */
  private SectionSearchListsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull View viewResultDivide, @NonNull ViewPager2 vpSearch) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewResultDivide = viewResultDivide;
    this.vpSearch = vpSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionSearchListsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionSearchListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The optional addView that follows needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.section_search_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionSearchListsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_result_divide;
      // This lookup is typed as a plain View, so any view type carrying view_result_divide
      // satisfies it.
      View viewResultDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewResultDivide == null) {
        break missingId;
      }

      id = R.id.vp_search;
      ViewPager2 vpSearch = ViewBindings.findChildViewById(rootView, id);
      if (vpSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SectionSearchListsBinding((LinearLayout) rootView, tabLayout, viewResultDivide,
          vpSearch);
    }
    // Example: if tab_layout is missing, neither view_result_divide nor vp_search is looked up,
    // and the message names tab_layout in the form package:id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
