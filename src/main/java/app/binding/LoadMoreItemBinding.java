/*
 * Wraps the item_keynormal_list_enterp_rec_loadmore layout, whose LinearLayout root is also the
 * only bound view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.milazo.app.R;

public final class LoadMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadMore;

  private LoadMoreItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadMore) {
    this.rootView = rootView;
    this.loadMore = loadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a null parent is fine only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_keynormal_list_enterp_rec_loadmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreItemBinding bind(@NonNull View rootView) {
    // No child lookups follow, so this is the only check; a non-null root of another type fails at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loadMore and rootView are the same object, so loadMore and getRoot() return the same view.
    LinearLayout loadMore = (LinearLayout) rootView;

    return new LoadMoreItemBinding((LinearLayout) rootView, loadMore);
  }
}
