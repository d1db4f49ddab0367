/*
 * Binds the item_chatsys_pic layout, a RelativeLayout root with four required children: a picture,
 * a portrait in CircleImageIconView, a TextView, and a LinearLayout. inflate builds the tree and
 * calls bind, which looks the children up in a fixed order and constructs the binding only when
 * all are present. The first missing id is reported by name in a NullPointerException.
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

import com.zalralio.h_doctor.view.CircleImageIconView;

import net.milazo.app.R;

public final class ItemChatsysPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  /**
   * Must be a CircleImageIconView in the layout, since the lookup result is assigned to that type.
   */
  @NonNull
  public final CircleImageIconView ivPortrait;

  @NonNull
  public final TextView tvNameTime;

  /**
   * Taken from the view_info id; the field name leaves out the view_ prefix.
   */
  @NonNull
  public final LinearLayout info;

  /**
   * Only bind calls this, after all four lookups returned views.
   */
  private ItemChatsysPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic,
      @NonNull CircleImageIconView ivPortrait, @NonNull TextView tvNameTime,
      @NonNull LinearLayout info) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivPortrait = ivPortrait;
    this.tvNameTime = tvNameTime;
    this.info = info;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatsysPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatsysPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the addView below attaches it and requires
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_chatsys_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout; any other class fails at the cast in the
   * return.
   */
  @NonNull
  public static ItemChatsysPicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id set to that view's id. Example: a missing tv_name_time
    // leaves id as its id, after iv_pic and iv_portrait passed, and view_info is never checked.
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

      id = R.id.view_info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      return new ItemChatsysPicBinding((RelativeLayout) rootView, ivPic, ivPortrait, tvNameTime,
          info);
    }
    // Reached only through a break; getResourceName converts the id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
