/*
 * Binds the doc_list_peer_child_recycle_item layout and exposes its subscribe button, image, text
 * views, head container and a vClick view as fields. inflate creates the view and passes it to
 * bind. bind looks up each child by id in a fixed order; it stops with a NullPointerException
 * naming the first missing id, and otherwise builds the holder. The root is exposed twice: as the
 * private rootView behind getRoot and as the public itemLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.CircleImageView;
import com.zalralio.h_doctor.view.MediumRadioButton;
import com.zalralio.h_doctor.view.MediumTextView;

import net.milazo.app.R;

public final class DocListPeerChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumRadioButton cbSubscribe;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final CircleImageView ivImg;

  @NonNull
  public final LinearLayout llPeerHead;

  @NonNull
  public final TextView tvDept;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final MediumTextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vClick;

  /**
   * The constructor only stores references. bind is the only place that checks them, so every
   * public field is non-null once an instance exists.
   */
  private DocListPeerChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumRadioButton cbSubscribe, @NonNull ConstraintLayout itemLayout,
      @NonNull CircleImageView ivImg, @NonNull LinearLayout llPeerHead, @NonNull TextView tvDept,
      @NonNull TextView tvHospital, @NonNull MediumTextView tvName, @NonNull TextView tvTitle,
      @NonNull View vClick) {
    this.rootView = rootView;
    this.cbSubscribe = cbSubscribe;
    this.itemLayout = itemLayout;
    this.ivImg = ivImg;
    this.llPeerHead = llPeerHead;
    this.tvDept = tvDept;
    this.tvHospital = tvHospital;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.vClick = vClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocListPeerChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocListPeerChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is doc_list_peer_child_recycle_item, whose name does not match this
    // class, so look for that resource when editing the layout.
    View root = inflater.inflate(R.layout.doc_list_peer_child_recycle_item, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocListPeerChildItemBinding bind(@NonNull View rootView) {
    int id;
    // Only the first miss is reported. If both tv_dept and tv_name were missing, the message names
    // tv_dept, because it is checked first and the break skips the rest.
    missingId: {
      id = R.id.cb_subscribe;
      MediumRadioButton cbSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (cbSubscribe == null) {
        break missingId;
      }

      // itemLayout is the root itself cast, not a child lookup, so it needs no null check and is
      // the same object getRoot returns. A root that is not a ConstraintLayout throws
      // ClassCastException here, after cbSubscribe has already been found.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.iv_img;
      CircleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_peer_head;
      LinearLayout llPeerHead = ViewBindings.findChildViewById(rootView, id);
      if (llPeerHead == null) {
        break missingId;
      }

      id = R.id.tv_dept;
      TextView tvDept = ViewBindings.findChildViewById(rootView, id);
      if (tvDept == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MediumTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_click;
      View vClick = ViewBindings.findChildViewById(rootView, id);
      if (vClick == null) {
        break missingId;
      }

      return new DocListPeerChildItemBinding((ConstraintLayout) rootView, cbSubscribe, itemLayout,
          ivImg, llPeerHead, tvDept, tvHospital, tvName, tvTitle, vClick);
    }
    // getResourceName expands the stored id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
