/*
 * Wraps the inflated chat item layout, whose root is a LinearLayout, in an object holding a
 * CircleImageIconView and two TextViews. Both inflate overloads pass the new root to bind. bind
 * looks up each child by id and throws with the first missing id's name instead of returning a
 * partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.CircleImageIconView;

import net.milazo.app.R;

public final class ItemChatsysTxtMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the id iv_portrait, so the field name and the id differ; a search by field name
   * will not find the id.
   */
  @NonNull
  public final CircleImageIconView portrait;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNameTime;

  private ItemChatsysTxtMineBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageIconView portrait, @NonNull TextView tvContent,
      @NonNull TextView tvNameTime) {
    this.rootView = rootView;
    this.portrait = portrait;
    this.tvContent = tvContent;
    this.tvNameTime = tvNameTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatsysTxtMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatsysTxtMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that parent only supplies layout params. attachToParent true then
    // calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chatsys_txt_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatsysTxtMineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Order is iv_portrait, tv_content, tv_name_time. If the portrait is missing, id stays
      // R.id.iv_portrait and the other two are never looked up.
      id = R.id.iv_portrait;
      CircleImageIconView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name_time;
      TextView tvNameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemChatsysTxtMineBinding((LinearLayout) rootView, portrait, tvContent,
          tvNameTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
