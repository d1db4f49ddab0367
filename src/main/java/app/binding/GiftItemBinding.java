/*
 * Gives typed access to the item_gift layout, a FrameLayout root holding two ImageViews and three
 * TextViews. Callers either inflate a fresh tree, optionally adding it to a parent, or pass an
 * existing root to bind. bind resolves all five children before it constructs the binding, so an
 * instance never holds a null field. Any absent child aborts with a NullPointerException whose
 * message names that child's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class GiftItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imGift;

  @NonNull
  public final ImageView imStatus;

  @NonNull
  public final TextView tvGiftIntegration;

  @NonNull
  public final TextView tvGiftLeft;

  @NonNull
  public final TextView tvGiftName;

  private GiftItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imGift,
      @NonNull ImageView imStatus, @NonNull TextView tvGiftIntegration,
      @NonNull TextView tvGiftLeft, @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.imGift = imGift;
    this.imStatus = imStatus;
    this.tvGiftIntegration = tvGiftIntegration;
    this.tvGiftLeft = tvGiftLeft;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Passing false keeps the return value the item root,
    // which bind expects.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    // Each lookup reassigns id before searching, so after a break id holds exactly the id that
    // failed. A missing tv_gift_left, for example, leaves id equal to R.id.tv_gift_left.
    missingId: {
      id = R.id.im_gift;
      ImageView imGift = ViewBindings.findChildViewById(rootView, id);
      if (imGift == null) {
        break missingId;
      }

      id = R.id.im_status;
      ImageView imStatus = ViewBindings.findChildViewById(rootView, id);
      if (imStatus == null) {
        break missingId;
      }

      id = R.id.tv_gift_integration;
      TextView tvGiftIntegration = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftIntegration == null) {
        break missingId;
      }

      id = R.id.tv_gift_left;
      TextView tvGiftLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftLeft == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new GiftItemBinding((FrameLayout) rootView, imGift, imStatus, tvGiftIntegration,
          tvGiftLeft, tvGiftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
