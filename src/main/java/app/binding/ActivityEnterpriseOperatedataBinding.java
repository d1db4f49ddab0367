/*
 * Gives typed access to the seven views of the activity_enterprise_operatedata layout: a
 * LinearLayout root holding a time row, a NewSlidingTabLayout and a NoScrollViewPager. Both
 * inflate overloads end in bind, which callers can also use directly on a view inflated elsewhere.
 * bind looks up each child by id in a fixed order and either returns a binding with every field
 * set or throws, so no partly filled instance exists. Callers can therefore use every public field
 * without null checks. The fields are final and are assigned once, in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.NoScrollViewPager;
import com.flyco.tablayout.NewSlidingTabLayout;

import net.milazo.app.R;

public final class ActivityEnterpriseOperatedataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTimeselectArrow;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RelativeLayout rlTimeHolder;

  @NonNull
  public final NewSlidingTabLayout slider;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTip;

  @NonNull
  public final NoScrollViewPager vpContainer;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of these arguments is
   * null.
   */
  private ActivityEnterpriseOperatedataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTimeselectArrow, @NonNull LinearLayout llTime,
      @NonNull RelativeLayout rlTimeHolder, @NonNull NewSlidingTabLayout slider,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTip,
      @NonNull NoScrollViewPager vpContainer) {
    this.rootView = rootView;
    this.ivTimeselectArrow = ivTimeselectArrow;
    this.llTime = llTime;
    this.rlTimeHolder = rlTimeHolder;
    this.slider = slider;
    this.tvTime = tvTime;
    this.tvTimeTip = tvTimeTip;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseOperatedataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseOperatedataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params for the root. attachToRoot stays false so
    // that the attach below is the only one, and that attach requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_enterprise_operatedata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseOperatedataBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.iv_timeselect_arrow;
      ImageView ivTimeselectArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeselectArrow == null) {
        // A break skips the remaining lookups and the return, and continues at the name lookup
        // after the block.
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rl_time_holder;
      RelativeLayout rlTimeHolder = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeHolder == null) {
        break missingId;
      }

      id = R.id.slider;
      NewSlidingTabLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_tip;
      TextView tvTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTip == null) {
        break missingId;
      }

      id = R.id.vp_container;
      NoScrollViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityEnterpriseOperatedataBinding((LinearLayout) rootView, ivTimeselectArrow,
          llTime, rlTimeHolder, slider, tvTime, tvTimeTip, vpContainer);
    }
    // Example: if ll_time is absent, id still equals R.id.ll_time here, and the message ends with
    // a resource name of the form package:id/ll_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
