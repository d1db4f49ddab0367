/*
 * Gives typed access to the section_personalinfo_doctor_workinfo layout. Its LinearLayout root
 * holds three RelativeLayouts, three ImageViews, three TextViews and two plain Views, all looked
 * up by id. inflate creates the tree and bind resolves the eleven ids in order, throwing on the
 * first one absent, so only a fully resolved tree yields an instance. Because every field is
 * final, re-inflating the layout requires a new binding from bind or inflate.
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

import net.milazo.app.R;

public final class SectionPersonalinfoDoctorWorkinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoodAt;

  /**
   * Bound from iv_outcall_case_time, while the matching RelativeLayout and TextView use
   * outcall_case_arrange ids; search by the exact id when editing the layout.
   */
  @NonNull
  public final ImageView ivOutcallCaseTime;

  @NonNull
  public final ImageView ivTumor;

  /**
   * Same object as rootView, taken from the cast of the root inside bind.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RelativeLayout rlGoodAt;

  @NonNull
  public final RelativeLayout rlOutcallCaseArrange;

  @NonNull
  public final RelativeLayout rlTumor;

  @NonNull
  public final TextView tvGoodAt;

  @NonNull
  public final TextView tvOutcallCaseArrange;

  @NonNull
  public final TextView tvTumor;

  /**
   * Typed as plain View, so any view class placed under view_divide_hide_first or
   * view_divide_hide_second binds without a cast failure.
   */
  @NonNull
  public final View viewDivideHideFirst;

  @NonNull
  public final View viewDivideHideSecond;

  private SectionPersonalinfoDoctorWorkinfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoodAt, @NonNull ImageView ivOutcallCaseTime,
      @NonNull ImageView ivTumor, @NonNull LinearLayout rootContainer,
      @NonNull RelativeLayout rlGoodAt, @NonNull RelativeLayout rlOutcallCaseArrange,
      @NonNull RelativeLayout rlTumor, @NonNull TextView tvGoodAt,
      @NonNull TextView tvOutcallCaseArrange, @NonNull TextView tvTumor,
      @NonNull View viewDivideHideFirst, @NonNull View viewDivideHideSecond) {
    this.rootView = rootView;
    this.ivGoodAt = ivGoodAt;
    this.ivOutcallCaseTime = ivOutcallCaseTime;
    this.ivTumor = ivTumor;
    this.rootContainer = rootContainer;
    this.rlGoodAt = rlGoodAt;
    this.rlOutcallCaseArrange = rlOutcallCaseArrange;
    this.rlTumor = rlTumor;
    this.tvGoodAt = tvGoodAt;
    this.tvOutcallCaseArrange = tvOutcallCaseArrange;
    this.tvTumor = tvTumor;
    this.viewDivideHideFirst = viewDivideHideFirst;
    this.viewDivideHideSecond = viewDivideHideSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionPersonalinfoDoctorWorkinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionPersonalinfoDoctorWorkinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned root is the layout's own LinearLayout, not parent; addView
    // below performs the attach when asked.
    View root = inflater.inflate(R.layout.section_personalinfo_doctor_workinfo, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionPersonalinfoDoctorWorkinfoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup; a null result breaks to the throw with id still naming
    // that view, and later lookups are skipped.
    missingId: {
      id = R.id.iv_good_at;
      // The generic lookup casts at this assignment, so a view of another class under this id
      // throws ClassCastException rather than the missing-id exception.
      ImageView ivGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodAt == null) {
        break missingId;
      }

      id = R.id.iv_outcall_case_time;
      ImageView ivOutcallCaseTime = ViewBindings.findChildViewById(rootView, id);
      if (ivOutcallCaseTime == null) {
        break missingId;
      }

      id = R.id.iv_tumor;
      ImageView ivTumor = ViewBindings.findChildViewById(rootView, id);
      if (ivTumor == null) {
        break missingId;
      }

      // The root cast happens after the three ImageView lookups; a root of another class fails
      // here with ClassCastException, not with the missing-id message.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.rl_good_at;
      RelativeLayout rlGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodAt == null) {
        break missingId;
      }

      id = R.id.rl_outcall_case_arrange;
      RelativeLayout rlOutcallCaseArrange = ViewBindings.findChildViewById(rootView, id);
      if (rlOutcallCaseArrange == null) {
        break missingId;
      }

      id = R.id.rl_tumor;
      RelativeLayout rlTumor = ViewBindings.findChildViewById(rootView, id);
      if (rlTumor == null) {
        break missingId;
      }

      id = R.id.tv_good_at;
      TextView tvGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAt == null) {
        break missingId;
      }

      id = R.id.tv_outcall_case_arrange;
      TextView tvOutcallCaseArrange = ViewBindings.findChildViewById(rootView, id);
      if (tvOutcallCaseArrange == null) {
        break missingId;
      }

      id = R.id.tv_tumor;
      TextView tvTumor = ViewBindings.findChildViewById(rootView, id);
      if (tvTumor == null) {
        break missingId;
      }

      id = R.id.view_divide_hide_first;
      View viewDivideHideFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewDivideHideFirst == null) {
        break missingId;
      }

      id = R.id.view_divide_hide_second;
      View viewDivideHideSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewDivideHideSecond == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null, so every @NonNull field is filled.
      return new SectionPersonalinfoDoctorWorkinfoBinding((LinearLayout) rootView, ivGoodAt,
          ivOutcallCaseTime, ivTumor, rootContainer, rlGoodAt, rlOutcallCaseArrange, rlTumor,
          tvGoodAt, tvOutcallCaseArrange, tvTumor, viewDivideHideFirst, viewDivideHideSecond);
    }
    // For example, if tv_tumor is absent but every earlier id was found, id still holds
    // R.id.tv_tumor and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
