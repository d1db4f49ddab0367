/*
 * Binds the views of the activity_circle_choseuser layout to typed, final fields so callers reach
 * them without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * required child by id and builds the holder only when all are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.QuickIndexBar;

import net.milazo.app.R;

public final class ActivityCircleChoseuserBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to LinearLayout, so a layout
   * with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final QuickIndexBar quickIndex;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final RecyclerView rcySearch;

  @NonNull
  public final RecyclerView rcySelected;

  @NonNull
  public final RelativeLayout rlListsec;

  @NonNull
  public final TextView tvNodoctorTip;

  private ActivityCircleChoseuserBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull LinearLayout llSearch,
      @NonNull QuickIndexBar quickIndex, @NonNull RecyclerView rcy,
      @NonNull RecyclerView rcySearch, @NonNull RecyclerView rcySelected,
      @NonNull RelativeLayout rlListsec, @NonNull TextView tvNodoctorTip) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.quickIndex = quickIndex;
    this.rcy = rcy;
    this.rcySearch = rcySearch;
    this.rcySelected = rcySelected;
    this.rlListsec = rlListsec;
    this.tvNodoctorTip = tvNodoctorTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleChoseuserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleChoseuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand below, so the returned root is the inflated
    // view itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_circle_choseuser, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleChoseuserBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the first view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // error below; checks run in field order.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.quickIndex;
      QuickIndexBar quickIndex = ViewBindings.findChildViewById(rootView, id);
      if (quickIndex == null) {
        break missingId;
      }

      id = R.id.rcy;
      RecyclerView rcy = ViewBindings.findChildViewById(rootView, id);
      if (rcy == null) {
        break missingId;
      }

      id = R.id.rcy_search;
      RecyclerView rcySearch = ViewBindings.findChildViewById(rootView, id);
      if (rcySearch == null) {
        break missingId;
      }

      id = R.id.rcy_selected;
      RecyclerView rcySelected = ViewBindings.findChildViewById(rootView, id);
      if (rcySelected == null) {
        break missingId;
      }

      id = R.id.rl_listsec;
      RelativeLayout rlListsec = ViewBindings.findChildViewById(rootView, id);
      if (rlListsec == null) {
        break missingId;
      }

      id = R.id.tv_nodoctor_tip;
      TextView tvNodoctorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNodoctorTip == null) {
        break missingId;
      }

      return new ActivityCircleChoseuserBinding((LinearLayout) rootView, etSearch, llSearch,
          quickIndex, rcy, rcySearch, rcySelected, rlListsec, tvNodoctorTip);
    }
    // For example, if rcy_search is absent, id still holds R.id.rcy_search and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
