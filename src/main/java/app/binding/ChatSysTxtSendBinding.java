/*
 * Binds the sent system-text chat item layout, holding the portrait image, the content text and
 * the name/time text under a LinearLayout root. inflate creates the view tree and always hands it
 * to bind, which checks the three IDs in order and throws on the first absent one.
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

public final class ChatSysTxtSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CircleImageIconView ivPortrait;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNameTime;

  /**
   * Reached only from bind after all three children were found, so every field is non-null for the
   * life of the binding.
   */
  private ChatSysTxtSendBinding(@NonNull LinearLayout root,
      @NonNull CircleImageIconView ivPortrait, @NonNull TextView tvContent,
      @NonNull TextView tvNameTime) {
    this.root = root;
    this.ivPortrait = ivPortrait;
    this.tvContent = tvContent;
    this.tvNameTime = tvNameTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatSysTxtSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSysTxtSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is done by hand so that bind always gets
    // the item's own root and not the parent.
    View root = inflater.inflate(R.layout.item_chatsys_txt_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSysTxtSendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.iv_portrait;
      // The generic return is cast to the declared type on assignment, so a view with this ID but
      // another class fails here with ClassCastException.
      CircleImageIconView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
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

      // The root cast assumes the layout's top view is a LinearLayout, and it runs only after all
      // children were found.
      return new ChatSysTxtSendBinding((LinearLayout) rootView, ivPortrait, tvContent, tvNameTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
