/*
 * Holds typed references to the item_chatpatient_pic_mine layout: a LinearLayout root with two
 * ImageViews. Both inflate overloads end in bind. bind looks up iv_pic, then iv_portrait, and
 * throws a NullPointerException naming the first ID that has no match.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ItemChatpatientPicMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPortrait;

  private ItemChatpatientPicMineBinding(@NonNull LinearLayout root, @NonNull ImageView ivPic,
      @NonNull ImageView ivPortrait) {
    this.root = root;
    this.ivPic = ivPic;
    this.ivPortrait = ivPortrait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChatpatientPicMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatpatientPicMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chatpatient_pic_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatpatientPicMineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      // Only the root is cast here. The two ImageViews are already typed by the generic lookup,
      // which throws ClassCastException if the view under either ID is not an ImageView.
      return new ItemChatpatientPicMineBinding((LinearLayout) rootView, ivPic, ivPortrait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
