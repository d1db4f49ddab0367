/*
 * Turns the share_poster layout into a typed holder with three images, a relative layout and five
 * text views under a LinearLayout root. inflate creates the tree, optionally adds it to a parent,
 * and hands it to bind. bind checks nine required children in declaration order and builds the
 * holder only when all are present. Every field is therefore usable without null checks. A layout
 * lacking any of these ids makes bind throw a NullPointerException whose message carries the first
 * missing resource name.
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

public final class SharePosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPosterPortrait;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivSharePosterLogo;

  /**
   * Typed as RelativeLayout, so the view carrying rl_share_poster_upsection must be one; a generic
   * lookup with another class fails when the value is assigned.
   */
  @NonNull
  public final RelativeLayout rlSharePosterUpsection;

  @NonNull
  public final TextView tvPosterDepartment;

  @NonNull
  public final TextView tvPosterDesc;

  @NonNull
  public final TextView tvPosterName;

  @NonNull
  public final TextView tvPosterTime;

  @NonNull
  public final TextView tvPosterVideotype;

  private SharePosterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPosterPortrait,
      @NonNull ImageView ivQr, @NonNull ImageView ivSharePosterLogo,
      @NonNull RelativeLayout rlSharePosterUpsection, @NonNull TextView tvPosterDepartment,
      @NonNull TextView tvPosterDesc, @NonNull TextView tvPosterName,
      @NonNull TextView tvPosterTime, @NonNull TextView tvPosterVideotype) {
    this.rootView = rootView;
    this.ivPosterPortrait = ivPosterPortrait;
    this.ivQr = ivQr;
    this.ivSharePosterLogo = ivSharePosterLogo;
    this.rlSharePosterUpsection = rlSharePosterUpsection;
    this.tvPosterDepartment = tvPosterDepartment;
    this.tvPosterDesc = tvPosterDesc;
    this.tvPosterName = tvPosterName;
    this.tvPosterTime = tvPosterTime;
    this.tvPosterVideotype = tvPosterVideotype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the poster tree is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the share_poster root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.share_poster, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePosterBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break reports the first missing child in order. With
    // nine checks, a missing tv_poster_desc stops at the sixth check, and tv_poster_name,
    // tv_poster_time and tv_poster_videotype are never searched.
    missingId: {
      id = R.id.iv_poster_portrait;
      ImageView ivPosterPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterPortrait == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.iv_share_poster_logo;
      ImageView ivSharePosterLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePosterLogo == null) {
        break missingId;
      }

      id = R.id.rl_share_poster_upsection;
      RelativeLayout rlSharePosterUpsection = ViewBindings.findChildViewById(rootView, id);
      if (rlSharePosterUpsection == null) {
        break missingId;
      }

      id = R.id.tv_poster_department;
      TextView tvPosterDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterDepartment == null) {
        break missingId;
      }

      id = R.id.tv_poster_desc;
      TextView tvPosterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterDesc == null) {
        break missingId;
      }

      id = R.id.tv_poster_name;
      TextView tvPosterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterName == null) {
        break missingId;
      }

      id = R.id.tv_poster_time;
      TextView tvPosterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterTime == null) {
        break missingId;
      }

      id = R.id.tv_poster_videotype;
      TextView tvPosterVideotype = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterVideotype == null) {
        break missingId;
      }

      // This line runs only when all nine lookups succeed. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new SharePosterBinding((LinearLayout) rootView, ivPosterPortrait, ivQr,
          ivSharePosterLogo, rlSharePosterUpsection, tvPosterDepartment, tvPosterDesc, tvPosterName,
          tvPosterTime, tvPosterVideotype);
    }
    // Looks up the resource name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
