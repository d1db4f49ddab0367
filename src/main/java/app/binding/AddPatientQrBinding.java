/*
 * Holds typed references to the views of the view_suffer_addpatient_qrd layout, whose root is a
 * CardView with two images, two share rows and five text views. Both inflate overloads end in
 * bind, and callers can also pass an already inflated root straight to bind. bind looks up every
 * child by id and either returns an instance with every field set or throws, so a returned
 * instance never holds a null field and no field changes afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddPatientQrBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to CardView so callers
   * need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imIcon;

  @NonNull
  public final ImageView imQr;

  @NonNull
  public final LinearLayout llMomentShare;

  @NonNull
  public final LinearLayout llWechatShare;

  @NonNull
  public final TextView tvDepartmemt;

  @NonNull
  public final TextView tvHosipital;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWorkLevel;

  private AddPatientQrBinding(@NonNull CardView rootView, @NonNull ImageView imIcon,
      @NonNull ImageView imQr, @NonNull LinearLayout llMomentShare,
      @NonNull LinearLayout llWechatShare, @NonNull TextView tvDepartmemt,
      @NonNull TextView tvHosipital, @NonNull TextView tvName, @NonNull TextView tvTip,
      @NonNull TextView tvWorkLevel) {
    this.rootView = rootView;
    this.imIcon = imIcon;
    this.imQr = imQr;
    this.llMomentShare = llMomentShare;
    this.llWechatShare = llWechatShare;
    this.tvDepartmemt = tvDepartmemt;
    this.tvHosipital = tvHosipital;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.tvWorkLevel = tvWorkLevel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPatientQrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPatientQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params for
    // the root and the addView below does the attaching; with attachToParent true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.view_suffer_addpatient_qrd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPatientQrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id of the first view
      // that was not found, and later views are never checked.
      id = R.id.im_icon;
      ImageView imIcon = ViewBindings.findChildViewById(rootView, id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.im_qr;
      ImageView imQr = ViewBindings.findChildViewById(rootView, id);
      if (imQr == null) {
        break missingId;
      }

      id = R.id.ll_moment_share;
      LinearLayout llMomentShare = ViewBindings.findChildViewById(rootView, id);
      if (llMomentShare == null) {
        break missingId;
      }

      id = R.id.ll_wechat_share;
      LinearLayout llWechatShare = ViewBindings.findChildViewById(rootView, id);
      if (llWechatShare == null) {
        break missingId;
      }

      id = R.id.tv_departmemt;
      TextView tvDepartmemt = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmemt == null) {
        break missingId;
      }

      id = R.id.tv_hosipital;
      TextView tvHosipital = ViewBindings.findChildViewById(rootView, id);
      if (tvHosipital == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_work_level;
      TextView tvWorkLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkLevel == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException even though every
      // child was found.
      return new AddPatientQrBinding((CardView) rootView, imIcon, imQr, llMomentShare,
          llWechatShare, tvDepartmemt, tvHosipital, tvName, tvTip, tvWorkLevel);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so a missing im_qr
    // gives a message ending in id/im_qr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
