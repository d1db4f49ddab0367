/*
 * Maps the item_suffer_v4 layout to typed fields: a portrait image and four text views under a
 * LinearLayout root. Both inflate overloads build the layout and hand the root to bind. bind
 * resolves each child by id in a fixed order and constructs the binding only when all five are
 * present, so a returned binding never holds null views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class SufferItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imPortrait;

  @NonNull
  public final TextView tvFollowupStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSufferInfo;

  @NonNull
  public final TextView tvTag;

  private SufferItemBinding2(@NonNull LinearLayout rootView, @NonNull ImageView imPortrait,
      @NonNull TextView tvFollowupStatus, @NonNull TextView tvName, @NonNull TextView tvSufferInfo,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.imPortrait = imPortrait;
    this.tvFollowupStatus = tvFollowupStatus;
    this.tvName = tvName;
    this.tvSufferInfo = tvSufferInfo;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SufferItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SufferItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; any attaching happens
    // below.
    View root = inflater.inflate(R.layout.item_suffer_v4, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SufferItemBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id goes into the exception message.
    int id;
    missingId: {
      // The lookups run in this order, so im_portrait is reported first when several views are
      // missing.
      id = R.id.im_portrait;
      ImageView imPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imPortrait == null) {
        break missingId;
      }

      id = R.id.tv_followup_status;
      TextView tvFollowupStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowupStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_suffer_info;
      TextView tvSufferInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSufferInfo == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and runs only after all five children were found.
      return new SufferItemBinding2((LinearLayout) rootView, imPortrait, tvFollowupStatus, tvName,
          tvSufferInfo, tvTag);
    }
    // id holds the first failed lookup; with im_portrait and tv_followup_status present but
    // tv_name absent, the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
