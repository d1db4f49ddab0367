/*
 * Binds the fragment_ppttab1_pertablefted layout: a FrameLayout root, a RecyclerView, the child
 * typed ViewPager, and an included subtree wrapped in its own LoadingViewBinding. bind resolves
 * the three ids in order and builds the nested binding from the found subtree before moving on.
 * The first missing id ends binding with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import net.milazo.app.R;

public final class FragmentPpttab1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a second binding rather than a view; its own getRoot gives the subtree found under the
   * loadingview id.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final RecyclerView rcyTab;

  @NonNull
  public final ViewPager vp;

  /**
   * Only bind calls this, after all three lookups and the nested bind completed.
   */
  private FragmentPpttab1Binding(@NonNull FrameLayout rootView,
      @NonNull LoadingViewBinding loadingView, @NonNull RecyclerView rcyTab,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rcyTab = rcyTab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPpttab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPpttab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens through the addView
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ppttab1_pertablefted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPpttab1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id set to the lookup that returned null; for example, a missing rcy_tab
    // leaves id as its id after the nested binding has already been built.
    missingId: {
      id = R.id.loadingview;
      // Looked up as a plain View because it is passed on to LoadingViewBinding.bind instead of
      // being stored directly.
      View loadingview = ViewBindings.findChildViewById(rootView, id);
      if (loadingview == null) {
        break missingId;
      }
      // Runs before the rcy_tab and vp lookups, so anything this call throws propagates from bind
      // before they are tried.
      LoadingViewBinding binding_loadingview = LoadingViewBinding.bind(loadingview);

      id = R.id.rcy_tab;
      RecyclerView rcyTab = ViewBindings.findChildViewById(rootView, id);
      if (rcyTab == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast needs rootView to be this layout's FrameLayout root, or ClassCastException is
      // thrown.
      return new FragmentPpttab1Binding((FrameLayout) rootView, binding_loadingview, rcyTab, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
