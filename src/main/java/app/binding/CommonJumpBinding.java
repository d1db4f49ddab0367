/*
 * Inflates or binds the activity_common_jump layout, whose root is a FrameLayout with one child
 * view bound under the id loadingview. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks that child up by id and wraps it in its own LoadingViewBinding, so its
 * inner views are reached through the loadingview field. If the child is absent, bind throws a
 * NullPointerException naming the resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class CommonJumpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingViewBinding loadingview;

  private CommonJumpBinding(@NonNull FrameLayout rootView, @NonNull LoadingViewBinding loadingview) {
    this.rootView = rootView;
    this.loadingview = loadingview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonJumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root the parent's layout params;
    // false keeps the root unattached and returned as is, and attaching is left to addView below,
    // so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_common_jump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonJumpBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loadingview;
      View loadingview = ViewBindings.findChildViewById(rootView, id);
      if (loadingview == null) {
        break missingId;
      }
      // The found child becomes the root of a nested binding stored in the loadingview field.
      LoadingViewBinding binding_loadingview = LoadingViewBinding.bind(loadingview);

      return new CommonJumpBinding((FrameLayout) rootView, binding_loadingview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
