/*
 * Holds typed references to the fragment_worktab_doctor layout: a RelativeLayout root, a
 * SmartRefreshLayout, a TextView and three nested bindings for included sub-layouts. bind walks
 * five IDs in a fixed order, wrapping each included view with its own binding's bind before moving
 * on. It stops at the first ID with no matching view and throws a NullPointerException that names
 * it. inflate only builds the tree and delegates to bind.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.milazo.app.R;

public final class FragmentWorktabDoctorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * doctorInfo, layoutHead and tabList are each a nested binding built from the view found under
   * its ID, so the included layout's children are reached through them.
   */
  @NonNull
  public final DoctorInfoWorkTabBinding doctorInfo;

  @NonNull
  public final DoctorworktabHeadBinding layoutHead;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final DoctorTabListWorktabBinding tabList;

  @NonNull
  public final TextView tvApply;

  private FragmentWorktabDoctorBinding(@NonNull RelativeLayout root,
      @NonNull DoctorInfoWorkTabBinding doctorInfo, @NonNull DoctorworktabHeadBinding layoutHead,
      @NonNull SmartRefreshLayout swipeRefresh, @NonNull DoctorTabListWorktabBinding tabList,
      @NonNull TextView tvApply) {
    this.root = root;
    this.doctorInfo = doctorInfo;
    this.layoutHead = layoutHead;
    this.swipeRefresh = swipeRefresh;
    this.tabList = tabList;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWorktabDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorktabDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_worktab_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorktabDoctorBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for error reporting. If doctor_info and tab_list were both absent, only
    // doctor_info is named, since the block exits at the first null.
    missingId: {
      id = R.id.doctor_info;
      View doctorInfo = ViewBindings.findChildViewById(rootView, id);
      if (doctorInfo == null) {
        break missingId;
      }
      DoctorInfoWorkTabBinding binding_doctorInfo = DoctorInfoWorkTabBinding.bind(doctorInfo);

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      DoctorworktabHeadBinding binding_layoutHead = DoctorworktabHeadBinding.bind(layoutHead);

      id = R.id.swipe_refresh;
      // The generic lookup is assigned to a SmartRefreshLayout, so a view of another type under
      // swipe_refresh throws ClassCastException here rather than returning null.
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tab_list;
      View tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }
      DoctorTabListWorktabBinding binding_tabList = DoctorTabListWorktabBinding.bind(tabList);

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      return new FragmentWorktabDoctorBinding((RelativeLayout) rootView, binding_doctorInfo,
          binding_layoutHead, swipeRefresh, binding_tabList, tvApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
