/*
 * Binds the activity_mysufferlist layout, a SuperRecyclerView list, a SwipeRefreshLayout and a tip
 * TextView under a LinearLayout root. Callers get it from inflate, which inflates unattached, adds
 * the root to parent only on request and then runs bind, or from bind on a view inflated
 * elsewhere. bind checks all three ids in order and either returns a fully populated instance or
 * throws, so every public field is non-null once constructed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import net.milazo.app.R;

public final class ActivityMysufferlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperRecyclerView rcyPatientlist;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvPatientlistTip;

  private ActivityMysufferlistBinding(@NonNull LinearLayout rootView,
      @NonNull SuperRecyclerView rcyPatientlist, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvPatientlistTip) {
    this.rootView = rootView;
    this.rcyPatientlist = rcyPatientlist;
    this.swipeRefresh = swipeRefresh;
    this.tvPatientlistTip = tvPatientlistTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMysufferlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMysufferlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mysufferlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMysufferlistBinding bind(@NonNull View rootView) {
    // On a missing child, break out with id set to that child's id.
    int id;
    // Each failed lookup breaks out of this labeled block with id left at that child's id; the
    // success path returns inside the block, so falling out of it happens only on failure.
    // Example: if swipe_refresh is absent, id equals R.id.swipe_refresh when the message is built.
    missingId: {
      id = R.id.rcy_patientlist;
      SuperRecyclerView rcyPatientlist = ViewBindings.findChildViewById(rootView, id);
      if (rcyPatientlist == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_patientlist_tip;
      TextView tvPatientlistTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientlistTip == null) {
        break missingId;
      }

      return new ActivityMysufferlistBinding((LinearLayout) rootView, rcyPatientlist, swipeRefresh,
          tvPatientlistTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
