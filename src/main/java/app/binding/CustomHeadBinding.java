/*
 * Wraps the header layout with a middle title in typed references; inflate loads it and bind finds
 * the close icons and three text views by id, stopping at the first one absent with an error that
 * names it. The container field is the root view itself, not a looked-up child, so getRoot and
 * container return the same RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.MediumTextView;

import net.milazo.app.R;

public final class CustomHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseAllwebpage;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvIdendity;

  @NonNull
  public final MediumTextView tvTitleMiddle;

  @NonNull
  public final TextView tvWholeShare;

  private CustomHeadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivCloseAllwebpage, @NonNull RelativeLayout container,
      @NonNull TextView tvIdendity, @NonNull MediumTextView tvTitleMiddle,
      @NonNull TextView tvWholeShare) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCloseAllwebpage = ivCloseAllwebpage;
    this.container = container;
    this.tvIdendity = tvIdendity;
    this.tvTitleMiddle = tvTitleMiddle;
    this.tvWholeShare = tvWholeShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent's layout params apply; attachToParent true needs a
   * non-null parent for addView.
   */
  @NonNull
  public static CustomHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_head_hasmiddle_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run iv_close, iv_close_allwebpage, tv_idendity, tv_title_middle, tv_whole_share; the
    // first null one is the one reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_allwebpage;
      ImageView ivCloseAllwebpage = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAllwebpage == null) {
        break missingId;
      }

      // Cast rather than looked up, so it needs no null check and cannot raise the missing-view
      // error; a root that is not a RelativeLayout throws ClassCastException here, before the
      // later lookups.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_idendity;
      TextView tvIdendity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdendity == null) {
        break missingId;
      }

      id = R.id.tv_title_middle;
      MediumTextView tvTitleMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMiddle == null) {
        break missingId;
      }

      id = R.id.tv_whole_share;
      TextView tvWholeShare = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeShare == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as container.
      return new CustomHeadBinding(container, ivClose, ivCloseAllwebpage, container,
          tvIdendity, tvTitleMiddle, tvWholeShare);
    }
    // Example: with tv_title_middle absent, id holds R.id.tv_title_middle and the message ends in
    // package:id/tv_title_middle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
