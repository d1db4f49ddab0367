/*
 * Holds typed references to the fragment_openclass_tab1_pertab layout: a FrameLayout root, a
 * RecyclerView, and a nested LoadingViewBinding for an included sub-layout. bind first finds the
 * included view by ID and wraps it with LoadingViewBinding.bind, then finds the RecyclerView. Any
 * ID with no matching view ends in a NullPointerException that names it.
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

import net.milazo.app.R;

public final class FragmentOpenclassTab1PertabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Holds the binding built from the view found under R.id.loadingview rather than the raw view,
   * so that sub-layout's children are reached through this field.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final RecyclerView rcyPptCasechild;

  private FragmentOpenclassTab1PertabBinding(@NonNull FrameLayout root,
      @NonNull LoadingViewBinding loadingView, @NonNull RecyclerView rcyPptCasechild) {
    this.root = root;
    this.loadingView = loadingView;
    this.rcyPptCasechild = rcyPptCasechild;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentOpenclassTab1PertabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenclassTab1PertabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_openclass_tab1_pertab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenclassTab1PertabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingview;
      View loadingview = ViewBindings.findChildViewById(rootView, id);
      if (loadingview == null) {
        break missingId;
      }
      // The nested binding is built before the RecyclerView lookup, so any exception from it
      // surfaces before rcy_ppt_casechild is checked.
      LoadingViewBinding binding_loadingview = LoadingViewBinding.bind(loadingview);

      id = R.id.rcy_ppt_casechild;
      RecyclerView rcyPptCasechild = ViewBindings.findChildViewById(rootView, id);
      if (rcyPptCasechild == null) {
        break missingId;
      }

      return new FragmentOpenclassTab1PertabBinding((FrameLayout) rootView, binding_loadingview,
          rcyPptCasechild);
    }
    // getResourceName turns the integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
