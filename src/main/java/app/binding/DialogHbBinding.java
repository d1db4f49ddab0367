/*
 * Binds a dialog layout with a FrameLayout root and ten named children: two containers, two images
 * and six text views. inflate builds the tree and bind looks each child up by ID in field order,
 * throwing on the first absent one. After that, callers reach every child through the final public
 * fields without further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class DialogHbBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imCancel;

  @NonNull
  public final ImageView imIcon;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGotoDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Only bind calls this, after all ten lookups succeed, so no field can be null.
   */
  private DialogHbBinding(@NonNull FrameLayout root, @NonNull FrameLayout flContainer,
      @NonNull ImageView imCancel, @NonNull ImageView imIcon, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llSign, @NonNull TextView tvAction, @NonNull TextView tvDesc,
      @NonNull TextView tvGotoDetail, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.root = root;
    this.flContainer = flContainer;
    this.imCancel = imCancel;
    this.imIcon = imIcon;
    this.llContainer = llContainer;
    this.llSign = llSign;
    this.tvAction = tvAction;
    this.tvDesc = tvDesc;
    this.tvGotoDetail = tvGotoDetail;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogHbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind gets the dialog's root. Attach only with a non-null parent, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_hb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHbBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // Lookups run in field order, so when several views are absent the message names the earliest.
    // For example, if ll_sign and tv_num are both missing, the exception names ll_sign and tv_num
    // is never checked.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.im_cancel;
      // Each typed lookup casts on assignment, so an ID bound to the wrong widget class fails with
      // ClassCastException rather than the missing-ID message.
      ImageView imCancel = ViewBindings.findChildViewById(rootView, id);
      if (imCancel == null) {
        break missingId;
      }

      id = R.id.im_icon;
      ImageView imIcon = ViewBindings.findChildViewById(rootView, id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_goto_detail;
      TextView tvGotoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout. It happens last, after
      // every child lookup has passed.
      return new DialogHbBinding((FrameLayout) rootView, flContainer, imCancel, imIcon, llContainer,
          llSign, tvAction, tvDesc, tvGotoDetail, tvName, tvNum);
    }
    // getResourceName turns the failed ID back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
