/*
 * Gives typed access to the activity_navi_mynewmedal layout: a RelativeLayout root with a close
 * ImageView, a ViewPager and four TextViews. Both inflate overloads funnel into bind. bind
 * resolves the six children in declaration order and stops at the first one missing. It either
 * returns a binding with all fields set or throws an exception naming the missing id. The binding
 * keeps no state beyond these final view references.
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
import androidx.viewpager.widget.ViewPager;

import net.milazo.app.R;

public final class ActivityNaviMynewmedalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewPager medalVp;

  @NonNull
  public final TextView tvComfirm;

  @NonNull
  public final TextView tvCond;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind after all six lookups returned non-null views.
   */
  private ActivityNaviMynewmedalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ViewPager medalVp, @NonNull TextView tvComfirm,
      @NonNull TextView tvCond, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.medalVp = medalVp;
    this.tvComfirm = tvComfirm;
    this.tvCond = tvCond;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNaviMynewmedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNaviMynewmedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent decides whether addView runs, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_navi_mynewmedal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNaviMynewmedalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // If a lookup fails, the views after it in this block are never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.medal_vp;
      ViewPager medalVp = ViewBindings.findChildViewById(rootView, id);
      if (medalVp == null) {
        break missingId;
      }

      id = R.id.tv_comfirm;
      TextView tvComfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvComfirm == null) {
        break missingId;
      }

      id = R.id.tv_cond;
      TextView tvCond = ViewBindings.findChildViewById(rootView, id);
      if (tvCond == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout.
      return new ActivityNaviMynewmedalBinding((RelativeLayout) rootView, ivClose, medalVp,
          tvComfirm, tvCond, tvName, tvTime);
    }
    // Example: if tv_cond is missing, the lookups for tv_name and tv_time never run, and the
    // message reports the resource name for tv_cond in the form package:id/tv_cond.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
