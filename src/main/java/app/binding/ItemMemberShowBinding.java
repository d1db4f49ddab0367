/*
 * Gives typed access to a row made of an image and a description text under a LinearLayout root.
 * inflate creates the view tree and passes it to bind. bind finds the image first and the text
 * second, and constructs the binding only when both exist. A missing child yields a
 * NullPointerException naming the first id not found, so the binding never holds a null field.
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

public final class ItemMemberShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView descImage;

  @NonNull
  public final TextView descText;

  private ItemMemberShowBinding(@NonNull LinearLayout rootView, @NonNull ImageView descImage,
      @NonNull TextView descText) {
    this.rootView = rootView;
    this.descImage = descImage;
    this.descText = descText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only supplies layout params during inflation. Attachment depends solely
    // on attachToParent and the addView that follows.
    View root = inflater.inflate(R.layout.item_member_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberShowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run image first, then text. If both are absent, only the image's id appears in the
    // error, because the block is left at the first null.
    missingId: {
      id = R.id.im_desc;
      ImageView descImage = ViewBindings.findChildViewById(rootView, id);
      if (descImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ItemMemberShowBinding((LinearLayout) rootView, descImage, descText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
