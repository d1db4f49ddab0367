/*
 * Binds the four views of the activity_follow_up_frequency layout, one Button and three TextViews,
 * to final fields. The inflate overloads build the view tree and pass its root to bind. bind looks
 * up each child by id in a fixed order and creates the binding only once all four are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ActivityFollowUpFrequencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final TextView tvCeaseTime;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvSendTime;

  private ActivityFollowUpFrequencyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnComplete, @NonNull TextView tvCeaseTime, @NonNull TextView tvFrequency,
      @NonNull TextView tvSendTime) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.tvCeaseTime = tvCeaseTime;
    this.tvFrequency = tvFrequency;
    this.tvSendTime = tvSendTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowUpFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowUpFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later by hand lets the inflated root take layout params that
    // suit parent. A null parent with attachToParent true fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_follow_up_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowUpFrequencyBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // The labelled block sends every failed lookup to a single throw after it. Because id is
    // written before each lookup, after a break it still holds the id whose view was null.
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.tv_cease_time;
      TextView tvCeaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCeaseTime == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      return new ActivityFollowUpFrequencyBinding((LinearLayout) rootView, btnComplete,
          tvCeaseTime, tvFrequency, tvSendTime);
    }
    // For example, if btn_complete and tv_cease_time are found but tv_frequency is not, id is left
    // at R.id.tv_frequency. The message then ends with that entry's resource name, and
    // tv_send_time is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
