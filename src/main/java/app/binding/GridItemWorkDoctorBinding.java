/*
 * Wraps the inflated grid item layout, whose root is a LinearLayout, in an object holding two
 * RelativeLayout children and two TextView children. Both inflate overloads hand the new root to
 * bind. bind finds every child by id and builds the instance, or throws with the name of the first
 * id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class GridItemWorkDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlHotTip;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvNotVerifyTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private GridItemWorkDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlHotTip, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvNotVerifyTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlHotTip = rlHotTip;
    this.rlTop = rlTop;
    this.tvNotVerifyTip = tvNotVerifyTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemWorkDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemWorkDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that parent only supplies layout params. addView attaches
    // afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.griditem_work_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemWorkDoctorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order rl_hot_tip, rl_top, tv_not_verify_tip, tv_title. A break leaves id
    // at the one that failed; a missing tv_title, for example, is reported only after the first
    // three were found.
    missingId: {
      id = R.id.rl_hot_tip;
      RelativeLayout rlHotTip = ViewBindings.findChildViewById(rootView, id);
      if (rlHotTip == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_not_verify_tip;
      TextView tvNotVerifyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNotVerifyTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type throws ClassCastException
      // instead of the missing-view exception.
      return new GridItemWorkDoctorBinding((LinearLayout) rootView, rlHotTip, rlTop, tvNotVerifyTip,
          tvTitle);
    }
    // Turns the numeric id left by the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
