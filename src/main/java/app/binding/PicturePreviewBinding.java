/*
 * Binds activity_preview_pictures: a RelativeLayout root with a ViewPager, a RelativeLayout
 * rl_bottom, and TextViews tv_cancel and tv_send. bind looks up the four children in the order
 * pager, rl_bottom, tv_cancel, tv_send. It throws a NullPointerException naming the first one
 * absent. The constructor takes them in a different order, with rlBottom before pager.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import net.milazo.app.R;

public final class PicturePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field here, it is found by a search of the root's descendants, so rl_bottom may sit
   * at any depth below the root.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSend;

  private PicturePreviewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBottom,
      @NonNull ViewPager pager, @NonNull TextView tvCancel, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.rlBottom = rlBottom;
    this.pager = pager;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // with attachToParent true, the root is added by addView, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_preview_pictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturePreviewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order: rlBottom comes before
      // pager, and since their types differ, a swap would not type-check.
      return new PicturePreviewBinding((RelativeLayout) rootView, rlBottom, pager, tvCancel,
          tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
