/*
 * Binds the item_patient_recheck layout: a LinearLayout root with a nested LinearLayout, llType,
 * and four TextViews. inflate creates the tree and hands it to bind. bind checks each of the five
 * children in order and throws a NullPointerException naming the first ID not found. A returned
 * instance therefore holds no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class PatientRecheckItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Distinct from rootView even though both are typed LinearLayout; this one is a descendant found
   * by ll_type.
   */
  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvStat;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private PatientRecheckItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llType, @NonNull TextView tvStat, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llType = llType;
    this.tvStat = tvStat;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientRecheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientRecheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_patient_recheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientRecheckItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Example: if only tv_time is absent, ll_type and tv_stat are found and id becomes
    // R.id.tv_time. The break then fires, and tv_title and tv_type are never looked up.
    missingId: {
      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_stat;
      TextView tvStat = ViewBindings.findChildViewById(rootView, id);
      if (tvStat == null) {
        break missingId;
      }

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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new PatientRecheckItemBinding((LinearLayout) rootView, llType, tvStat, tvTime,
          tvTitle, tvType);
    }
    // getResourceName maps the ID back to its full resource name for the message. It throws a
    // Resources.NotFoundException instead if the ID is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
