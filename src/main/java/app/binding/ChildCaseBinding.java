/*
 * Binds the child-case fragment layout: a FrameLayout root holding an included loading view and a
 * RecyclerView. bind first wraps the included view in its own LoadingViewBinding and then finds
 * the recycler. The inflate overloads inflate the layout, optionally attach it to the parent, and
 * finish in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChildCaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * This is a nested binding for the included loading layout, so callers reach its children
   * through its fields rather than through a plain View.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final RecyclerView rcyPptCasechild;

  private ChildCaseBinding(@NonNull FrameLayout root, @NonNull LoadingViewBinding loadingView,
      @NonNull RecyclerView rcyPptCasechild) {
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
  public static ChildCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params without adding the view.
    // Adding happens only through addView when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_childcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildCaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.loadingview;
      View loadingview = ViewBindings.findChildViewById(rootView, id);
      if (loadingview == null) {
        break missingId;
      }
      // The include is bound before the recycler is looked up, so a failure inside
      // LoadingViewBinding.bind surfaces before rcy_ppt_casechild is checked.
      LoadingViewBinding loadingView = LoadingViewBinding.bind(loadingview);

      id = R.id.rcy_ppt_casechild;
      RecyclerView rcyPptCasechild = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyPptCasechild == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children are resolved.
      return new ChildCaseBinding((FrameLayout) rootView, loadingView, rcyPptCasechild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
