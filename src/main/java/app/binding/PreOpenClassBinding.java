/*
 * Binds the activity_pre_open_class layout, rooted in a FrameLayout, to typed fields for its apply
 * button, two images, toolbar and nine text labels. inflate creates the tree and hands the root to
 * bind. bind searches for each of the 13 required views in a fixed order. A successful run returns
 * a binding whose final fields all hold non-null views. The first absent view stops the search,
 * and bind throws NullPointerException carrying that view's resource name.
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

public final class PreOpenClassBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind, exposed to callers only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * First view bind checks; a layout without btn_apply fails before anything else is looked up.
   */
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

  /**
   * tvTilte and tvTitle are separate views bound to separate ids, tv_tilte and tv_title, and both
   * must be present.
   */
  @NonNull
  public final TextView tvTilte;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor fed only by bind. Its argument order must match the order bind passes,
   * since most parameters are TextView and a swap would compile unnoticed.
   */
  private PreOpenClassBinding(@NonNull FrameLayout rootView, @NonNull Button btnApply,
      @NonNull ImageView imIcon, @NonNull ImageView imTitle, @NonNull Toolbar toolbar,
      @NonNull TextView tvDepartment, @NonNull TextView tvDetails,
      @NonNull TextView tvInternalTime, @NonNull TextView tvIntroduction, @NonNull TextView tvName,
      @NonNull TextView tvTel, @NonNull TextView tvTilte, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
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
    this.tvTilte = tvTilte;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same FrameLayout bind was given, the view to show or attach.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreOpenClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and no attaching, leaving placement of getRoot() to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreOpenClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root and not parent, keeping bind's
    // cast valid. If attachToParent is true, parent cannot be null or addView throws.
    View root = inflater.inflate(R.layout.activity_pre_open_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreOpenClassBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups proceed in this exact order, and the first null exits the labeled block. With both
      // im_icon and tv_tel missing, only im_icon is reported.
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

      // A toolbar lookup here means the layout must contain a Toolbar under R.id.toolbar, or
      // binding fails at this step.
      id = R.id.toolbar;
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

      id = R.id.tv_tilte;
      TextView tvTilte = ViewBindings.findChildViewById(rootView, id);
      if (tvTilte == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Last check; reaching it means the twelve earlier views were all found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast of the root to FrameLayout; a layout whose top view is of another type throws
      // ClassCastException here.
      return new PreOpenClassBinding((FrameLayout) rootView, btnApply, imIcon, imTitle, toolbar,
          tvDepartment, tvDetails, tvInternalTime, tvIntroduction, tvName, tvTel, tvTilte, tvTime,
          tvTitle);
    }
    // The id left from the failed step is converted to its full resource name, so the message
    // points at the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
