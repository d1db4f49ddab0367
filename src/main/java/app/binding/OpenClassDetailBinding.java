/*
 * Binds the open-class detail screen: a FrameLayout root with a Toolbar, an apply button, two
 * images and seven text views. inflate builds the layout and delegates to bind, which finds the
 * eleven children in a fixed sequence. bind either constructs the binding or throws, naming the
 * first absent id. The class does no work beyond holding these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class OpenClassDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final ImageView imIcon;

  @NonNull
  public final ImageView imTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvInternalTime;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTitle;

  private OpenClassDetailBinding(@NonNull FrameLayout rootView, @NonNull Button btnApply,
      @NonNull ImageView imIcon, @NonNull ImageView imTitle, @NonNull Toolbar toolbar,
      @NonNull TextView tvDepartment, @NonNull TextView tvDetails,
      @NonNull TextView tvInternalTime, @NonNull TextView tvIntroduction,
      @NonNull TextView tvName, @NonNull TextView tvTel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.imIcon = imIcon;
    this.imTitle = imTitle;
    this.toolbar = toolbar;
    this.tvDepartment = tvDepartment;
    this.tvDetails = tvDetails;
    this.tvInternalTime = tvInternalTime;
    this.tvIntroduction = tvIntroduction;
    this.tvName = tvName;
    this.tvTel = tvTel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root rather than the parent, and the view is
    // then added explicitly when requested.
    View root = inflater.inflate(R.layout.activity_open_class_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup below lands after this block with id naming the failed child.
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.im_icon;
      ImageView imIcon = ViewBindings.findChildViewById(rootView, id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.im_title;
      ImageView imTitle = ViewBindings.findChildViewById(rootView, id);
      if (imTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar here is the androidx.appcompat class, so the view with this id must be that type,
      // not the platform Toolbar, or the implicit cast fails.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_internal_time;
      TextView tvInternalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalTime == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // The field tvTitle is found through the id R.id.tv_tilte, so a missing view is reported
      // under that id's name.
      id = R.id.tv_tilte;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Seven of the arguments are
      // TextView, so swapping two would still compile but bind the wrong views.
      return new OpenClassDetailBinding((FrameLayout) rootView, btnApply, imIcon, imTitle, toolbar,
          tvDepartment, tvDetails, tvInternalTime, tvIntroduction, tvName, tvTel, tvTitle);
    }
    // For example, with only tv_tel absent, the ten earlier lookups succeed and the message names
    // package:id/tv_tel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
