/*
 * Binds the item_keylist_adv layout, a RelativeLayout root with one ImageView and two TextViews,
 * to final fields. inflate produces the tree and passes it to bind. bind checks iv_item_image,
 * tv_item_desc and tv_item_title in that order and builds the binding only when all three are
 * found.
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

import net.milazo.app.R;

public final class KeylistAdvItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemTitle;

  private KeylistAdvItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemImage,
      @NonNull TextView tvItemDesc, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.tvItemDesc = tvItemDesc;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeylistAdvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeylistAdvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root while parent still supplies its layout
    // params. Any attachment is done explicitly below.
    View root = inflater.inflate(R.layout.item_keylist_adv, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeylistAdvItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    // On the first failed lookup, the break skips the remaining lookups and the constructor, and
    // control falls through to the exception with id still set to that failed lookup.
    missingId: {
      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new KeylistAdvItemBinding((RelativeLayout) rootView, ivItemImage, tvItemDesc,
          tvItemTitle);
    }
    // The message carries the full resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
