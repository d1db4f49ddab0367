/*
 * Binds the row layout item_chatpatient_txt_mine, exposing its portrait image and content text on
 * top of a LinearLayout root. Either inflate overload builds the view tree and hands it to bind,
 * which resolves the children in order and fails fast if one is absent.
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

public final class ChatTxtMineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView portrait;

  private ChatTxtMineItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView portrait) {
    this.rootView = rootView;
    this.content = content;
    this.portrait = portrait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTxtMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTxtMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attach false lets the inflater derive layout params from
    // it. The one-argument overload passes null, so no params are derived and attachToParent is
    // false.
    View root = inflater.inflate(R.layout.item_chatpatient_txt_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTxtMineItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_portrait;
      ImageView portrait = ViewBindings.findChildViewById(rootView, id);
      // A miss jumps past the return to the error code with id still holding this view's id, so
      // the first missing child is the one named.
      if (portrait == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new ChatTxtMineItemBinding((LinearLayout) rootView, content, portrait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
