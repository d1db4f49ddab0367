/*
 * Binds a fragment layout with a FrameLayout root that holds a linear container, a nested loading
 * view, two RecyclerViews and a ViewPager. bind finds each child by ID in field order. The loading
 * view is wrapped in its own LoadingViewBinding before the rest are looked up. The first absent ID
 * stops binding with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import net.milazo.app.R;

public final class ConferTabFirstLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout llWithchildFrag;

  /**
   * Holds a LoadingViewBinding, not a View, so code reaches the loading view's children and root
   * through this object.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final RecyclerView rcyPptCasechild;

  @NonNull
  public final RecyclerView rcyTab;

  @NonNull
  public final ViewPager pager;

  /**
   * Called only from bind once every child and the nested binding exist.
   */
  private ConferTabFirstLevelBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout llWithchildFrag, @NonNull LoadingViewBinding loadingView,
      @NonNull RecyclerView rcyPptCasechild, @NonNull RecyclerView rcyTab,
      @NonNull ViewPager pager) {
    this.root = root;
    this.llWithchildFrag = llWithchildFrag;
    this.loadingView = loadingView;
    this.rcyPptCasechild = rcyPptCasechild;
    this.rcyTab = rcyTab;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConferTabFirstLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConferTabFirstLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the fragment root because attachment is false, and the optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_confertab_firstlevel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConferTabFirstLevelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.ll_withchild_frag;
      LinearLayout llWithchildFrag = ViewBindings.findChildViewById(rootView, id);
      if (llWithchildFrag == null) {
        break missingId;
      }

      id = R.id.loadingview;
      // Looked up as a plain View first, so an absent loading view goes through the same
      // missing-ID message as the other children.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Any exception thrown inside LoadingViewBinding.bind passes straight out of this method and
      // does not reach the missing-ID message below.
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.rcy_ppt_casechild;
      RecyclerView rcyPptCasechild = ViewBindings.findChildViewById(rootView, id);
      if (rcyPptCasechild == null) {
        break missingId;
      }

      id = R.id.rcy_tab;
      RecyclerView rcyTab = ViewBindings.findChildViewById(rootView, id);
      if (rcyTab == null) {
        break missingId;
      }

      // The field is named pager, but the layout ID is R.id.vp. Renaming either side means
      // changing this lookup.
      id = R.id.vp;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ConferTabFirstLevelBinding((FrameLayout) rootView, llWithchildFrag,
          binding_loadingView, rcyPptCasechild, rcyTab, pager);
    }
    // id keeps the last assigned ID, which is the one whose lookup failed. For example, a layout
    // without rcy_tab yields a message naming rcy_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
