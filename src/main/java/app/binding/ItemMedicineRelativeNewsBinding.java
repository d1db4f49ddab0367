/*
 * Binds the item_medicine_relative_news layout, a FrameLayout root with an ImageView and two
 * TextViews, and exposes them as final fields. inflate creates the tree, optionally attaches it,
 * and delegates to bind. bind looks the three children up in order and either returns a fully
 * populated instance or throws, naming the first id it could not find.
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

public final class ItemMedicineRelativeNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imPic;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMedicineRelativeNewsBinding(@NonNull FrameLayout rootView, @NonNull ImageView imPic,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imPic = imPic;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicineRelativeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicineRelativeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being added. Adding happens only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_medicine_relative_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicineRelativeNewsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup failed, and returning from inside means all three
    // succeeded.
    missingId: {
      id = R.id.im_pic;
      ImageView imPic = ViewBindings.findChildViewById(rootView, id);
      if (imPic == null) {
        break missingId;
      }

      // id is updated before each lookup so the error path knows which view failed.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new ItemMedicineRelativeNewsBinding((FrameLayout) rootView, imPic, tvTime, tvTitle);
    }
    // For example, if im_pic is found but tv_time is not, id equals R.id.tv_time here and tv_title
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
