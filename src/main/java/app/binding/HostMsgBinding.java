/*
 * Binds item_host_msg, a LinearLayout row with two ImageViews and three TextViews, each required.
 * Creation runs inflate and then bind: inflate builds the tree and may attach it, and bind finds
 * every child by id in a fixed order. bind builds the holder only when all five are found. Fields
 * are final and public, so callers read the views directly and the holder never changes after
 * binding.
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

public final class HostMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imDesc;

  @NonNull
  public final ImageView imPortrait;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private HostMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView imDesc,
      @NonNull ImageView imPortrait, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imDesc = imDesc;
    this.imPortrait = imPortrait;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_host_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostMsgBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Each miss breaks to the throw below, so the first absent id in this order (im_desc,
    // im_portrait, tv_desc, tv_name, tv_time) is the one reported.
    missingId: {
      id = R.id.im_desc;
      ImageView imDesc = ViewBindings.findChildViewById(rootView, id);
      if (imDesc == null) {
        break missingId;
      }

      id = R.id.im_portrait;
      ImageView imPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imPortrait == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a tree with every child present but a different root
      // type fails here with ClassCastException.
      return new HostMsgBinding((LinearLayout) rootView, imDesc, imPortrait, tvDesc, tvName, tvTime
          );
    }
    // getResourceName gives the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
