/*
 * Wraps the inflated conference list tab layout, whose root is a RelativeLayout, in an object
 * whose final fields hold six required children: two RecyclerViews, a nested RelativeLayout, a
 * SwipeRefreshLayout, a TextView, and the view_year child wrapped in its own
 * ConferenceHeadBinding. Both inflate overloads end in bind. bind resolves every child by id
 * before it calls the private constructor, so a returned instance has all fields set. If the
 * layout lacks any of these ids, bind throws instead of returning.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ConferenceListTab2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcyDisease;

  @NonNull
  public final RecyclerView rcyResult;

  @NonNull
  public final RelativeLayout rlMyconfer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoresultTip;

  /**
   * Holds a binding, not a raw view: bind passes the view_year child to
   * ConferenceHeadBinding.bind, so that child's own views are reached through this field.
   */
  @NonNull
  public final ConferenceHeadBinding viewYear;

  private ConferenceListTab2Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcyDisease, @NonNull RecyclerView rcyResult,
      @NonNull RelativeLayout rlMyconfer, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvNoresultTip, @NonNull ConferenceHeadBinding viewYear) {
    this.rootView = rootView;
    this.rcyDisease = rcyDisease;
    this.rcyResult = rcyResult;
    this.rlMyconfer = rlMyconfer;
    this.swipeRefresh = swipeRefresh;
    this.tvNoresultTip = tvNoresultTip;
    this.viewYear = viewYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout params from any container and is left
   * unattached.
   */
  @NonNull
  public static ConferenceListTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can supply layout params, because attach is always
   * false there. Attaching happens afterwards through addView, so attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static ConferenceListTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conferencelist_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConferenceListTab2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every break skips the constructor call and leaves id holding the lookup that failed. For
    // example, a missing swipe_refresh leaves id at R.id.swipe_refresh, after rcy_disease,
    // rcy_result and rl_myconfer were found.
    missingId: {
      id = R.id.rcy_disease;
      RecyclerView rcyDisease = ViewBindings.findChildViewById(rootView, id);
      if (rcyDisease == null) {
        break missingId;
      }

      id = R.id.rcy_result;
      RecyclerView rcyResult = ViewBindings.findChildViewById(rootView, id);
      if (rcyResult == null) {
        break missingId;
      }

      id = R.id.rl_myconfer;
      RelativeLayout rlMyconfer = ViewBindings.findChildViewById(rootView, id);
      if (rlMyconfer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_noresult_tip;
      TextView tvNoresultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoresultTip == null) {
        break missingId;
      }

      id = R.id.view_year;
      View viewYear = ViewBindings.findChildViewById(rootView, id);
      if (viewYear == null) {
        break missingId;
      }
      ConferenceHeadBinding binding_viewYear = ConferenceHeadBinding.bind(viewYear);

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new ConferenceListTab2Binding((RelativeLayout) rootView, rcyDisease, rcyResult,
          rlMyconfer, swipeRefresh, tvNoresultTip, binding_viewYear);
    }
    // getResourceName returns the id in package:type/entry form, so the message names the entry,
    // such as swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
