/*
 * Holds typed references to the reading-history item layout: a RelativeLayout root, exposed again
 * as rlHolder, and one ImageView. inflate builds the tree from the layout resource, optionally
 * adds it to a parent, and passes the root to bind. bind finds the image view by id or throws,
 * naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ReadingHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHolder;

  /**
   * Not looked up by id: it is the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlHolder;

  private ReadingHistoryItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHolder,
      @NonNull RelativeLayout rlHolder) {
    this.rootView = rootView;
    this.ivHolder = ivHolder;
    this.rlHolder = rlHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadingHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadingHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; it must be non-null when attachToParent is true,
    // and the view is added before bind can throw.
    View root = inflater.inflate(R.layout.item_mytab_readinghistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingHistoryItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_holder;
      ImageView ivHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivHolder == null) {
        break missingId;
      }

      // Taken only after iv_holder is found; the cast cannot reach the missing-id path and fails
      // with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlHolder = (RelativeLayout) rootView;

      return new ReadingHistoryItemBinding((RelativeLayout) rootView, ivHolder, rlHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
