/*
 * Binds the layout_reg_guidepatient_content layout by inflating it straight into a parent supplied
 * by the caller, then binding that parent. The root is therefore the caller's container, typed
 * only as View, not a view created by this layout. There is one inflate overload, and it requires
 * a parent. bind checks eleven children in a fixed order, covering two ImageViews, a LinearLayout,
 * a NestedScrollView and seven TextViews. It returns a binding with every field set or throws an
 * exception naming the first missing id. Unlike the other bindings, bind casts nothing, so any
 * View with the required descendants is accepted.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class RegGuidePatientContentBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. After inflate, that is the parent the layout was added
   * into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llOperateSecond;

  @NonNull
  public final NestedScrollView nestScrollview;

  @NonNull
  public final TextView tvCocyName;

  @NonNull
  public final TextView tvDesc0;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSaveQrcode;

  @NonNull
  public final TextView tvSaveQrcode1;

  /**
   * Called only from bind once all eleven lookups succeed, so every field is non-null.
   */
  private RegGuidePatientContentBinding(@NonNull View rootView, @NonNull ImageView ivQrcode,
      @NonNull ImageView ivTip, @NonNull LinearLayout llOperateSecond,
      @NonNull NestedScrollView nestScrollview, @NonNull TextView tvCocyName,
      @NonNull TextView tvDesc0, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull TextView tvNext, @NonNull TextView tvSaveQrcode, @NonNull TextView tvSaveQrcode1) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.ivTip = ivTip;
    this.llOperateSecond = llOperateSecond;
    this.nestScrollview = nestScrollview;
    this.tvCocyName = tvCocyName;
    this.tvDesc0 = tvDesc0;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvNext = tvNext;
    this.tvSaveQrcode = tvSaveQrcode;
    this.tvSaveQrcode1 = tvSaveQrcode1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RegGuidePatientContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout's views are added directly into it and it becomes
    // the binding's root. A null parent is rejected here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated content to the parent when the
    // parent is non-null. Calling this twice on the same parent adds a second copy of the content.
    inflater.inflate(R.layout.layout_reg_guidepatient_content, parent);
    // Binding the parent rather than the returned view means the lookups search the whole parent,
    // including any children it already held before this inflate.
    return bind(parent);
  }

  @NonNull
  public static RegGuidePatientContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // Lookups run from iv_qrcode to tv_save_qrcode1, and the first missing id ends the search.
    missingId: {
      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_operate_second;
      LinearLayout llOperateSecond = ViewBindings.findChildViewById(rootView, id);
      if (llOperateSecond == null) {
        break missingId;
      }

      id = R.id.nest_scrollview;
      NestedScrollView nestScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollview == null) {
        break missingId;
      }

      id = R.id.tv_cocy_name;
      TextView tvCocyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCocyName == null) {
        break missingId;
      }

      id = R.id.tv_desc0;
      TextView tvDesc0 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc0 == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_save_qrcode;
      TextView tvSaveQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveQrcode == null) {
        break missingId;
      }

      id = R.id.tv_save_qrcode1;
      TextView tvSaveQrcode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveQrcode1 == null) {
        break missingId;
      }

      // The root is stored exactly as given, without a cast, so getRoot returns the caller's
      // container.
      return new RegGuidePatientContentBinding(rootView, ivQrcode, ivTip, llOperateSecond,
          nestScrollview, tvCocyName, tvDesc0, tvDesc1, tvDesc2, tvNext, tvSaveQrcode,
          tvSaveQrcode1);
    }
    // Example: if tv_desc1 is the first id not found, id holds R.id.tv_desc1, and the message ends
    // with a resource name of the form package:id/tv_desc1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
