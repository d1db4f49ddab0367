/*
 * Holds typed references to the member-center header's views: a LinearLayout root, two
 * LinearLayouts, two RecyclerViews, three TextViews and a CustomProgressView. inflate builds the
 * tree from the layout resource, optionally attaches it to a parent, and hands the root to bind.
 * bind looks up the eight children by id in a fixed order. It returns the binding only when all
 * are present; otherwise it throws with the first missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.CustomProgressView;

import net.milazo.app.R;

public final class MemberCenterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHonorMedal;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Only the RecyclerView reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvHonorMedal;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final TextView tvIntegrationDetail;

  @NonNull
  public final TextView tvLeftUpdate;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final CustomProgressView vProgress;

  private MemberCenterHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHonorMedal, @NonNull LinearLayout llRight,
      @NonNull RecyclerView rvHonorMedal, @NonNull RecyclerView rvRight,
      @NonNull TextView tvIntegrationDetail, @NonNull TextView tvLeftUpdate,
      @NonNull TextView tvRight, @NonNull CustomProgressView vProgress) {
    this.rootView = rootView;
    this.llHonorMedal = llHonorMedal;
    this.llRight = llRight;
    this.rvHonorMedal = rvHonorMedal;
    this.rvRight = rvRight;
    this.tvIntegrationDetail = tvIntegrationDetail;
    this.tvLeftUpdate = tvLeftUpdate;
    this.tvRight = tvRight;
    this.vProgress = vProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent-based layout params;
    // the explicit addView does the attaching, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.header_member_center, parent, false);
    if (attachToParent) {
      // The root joins parent before bind runs, so a missing child leaves it attached when the
      // exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberCenterHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in the declared order and stop at the first miss; each break skips the
    // return and reaches the throw with id naming that view.
    missingId: {
      id = R.id.ll_honor_medal;
      LinearLayout llHonorMedal = ViewBindings.findChildViewById(rootView, id);
      if (llHonorMedal == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rv_honor_medal;
      RecyclerView rvHonorMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvHonorMedal == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.tv_integration_detail;
      TextView tvIntegrationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegrationDetail == null) {
        break missingId;
      }

      id = R.id.tv_left_update;
      TextView tvLeftUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUpdate == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.v_progress;
      // The result is cast to CustomProgressView, so a view of another class under v_progress
      // fails with ClassCastException, not the missing-id exception.
      CustomProgressView vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a LinearLayout then
      // throws ClassCastException.
      return new MemberCenterHeaderBinding((LinearLayout) rootView, llHonorMedal, llRight,
          rvHonorMedal, rvRight, tvIntegrationDetail, tvLeftUpdate, tvRight, vProgress);
    }
    // Example: if the first six views are found but tv_right is not, id is R.id.tv_right, and the
    // message ends with a name of the form package:id/tv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
