/*
 * Inflates or wraps the item_chatsys_pic_mine layout and keeps direct references to its three
 * child views, so callers need no findViewById lookups of their own. Both inflate overloads end in
 * bind, which looks up each child by id, stops with a NullPointerException naming the first id it
 * cannot find, and casts the root to LinearLayout. The fields are final and set once by the
 * private constructor, which only bind calls.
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

import com.zalralio.h_doctor.view.CircleImageIconView;

import net.milazo.app.R;

public final class ChatSysPicMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final CircleImageIconView ivPortrait;

  @NonNull
  public final TextView tvNameTime;

  private ChatSysPicMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull CircleImageIconView ivPortrait, @NonNull TextView tvNameTime) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivPortrait = ivPortrait;
    this.tvNameTime = tvNameTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSysPicMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSysPicMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is left off here so that inflate returns the layout root rather than the parent,
    // and bind needs the layout root.
    View root = inflater.inflate(R.layout.item_chatsys_pic_mine, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSysPicMineBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      CircleImageIconView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tv_name_time;
      TextView tvNameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTime == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws a ClassCastException.
      return new ChatSysPicMineBinding((LinearLayout) rootView, ivPic, ivPortrait, tvNameTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
