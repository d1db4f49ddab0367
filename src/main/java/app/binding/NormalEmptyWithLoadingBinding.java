/*
 * Binds the normal_empty_withloading layout. inflate creates the view tree, and bind resolves the
 * image, the hint text and a nested loading view, failing fast with the first id it cannot find.
 * The nested view is not exposed directly; it is wrapped through LoadingViewBinding.bind, so
 * callers reach its children through that second binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class NormalEmptyWithLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imPic;

  /**
   * Holds a binding, not a view; its root is the child found under R.id.loadingview.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView tvHint;

  private NormalEmptyWithLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imPic,
      @NonNull LoadingViewBinding loadingView, @NonNull RelativeLayout rootContainer,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.imPic = imPic;
    this.loadingView = loadingView;
    this.rootContainer = rootContainer;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalEmptyWithLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalEmptyWithLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned root is the layout's own view rather than parent; addView
    // below attaches it when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.normal_empty_withloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalEmptyWithLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null leaves id on that view and jumps to the throw
    // after the block.
    missingId: {
      id = R.id.im_pic;
      ImageView imPic = ViewBindings.findChildViewById(rootView, id);
      if (imPic == null) {
        break missingId;
      }

      id = R.id.loadingview;
      // Typed as plain View, so any view class under this id is accepted before it is handed to
      // the nested bind.
      View loadingview = ViewBindings.findChildViewById(rootView, id);
      if (loadingview == null) {
        break missingId;
      }
      LoadingViewBinding loadingView = LoadingViewBinding.bind(loadingview);

      // The root cast sits after the first two lookups, so a root that is not a RelativeLayout
      // throws ClassCastException only once those have succeeded.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new NormalEmptyWithLoadingBinding((RelativeLayout) rootView, imPic, loadingView,
          rootContainer, tvHint);
    }
    // For example, if tv_hint is absent, id still holds R.id.tv_hint and the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
