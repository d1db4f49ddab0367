/*
 * Binds the item_top_five_case_item layout: a ConstraintLayout root, an image view and a title
 * text view. inflate builds the tree, and bind finds the two children by ID. The root is exposed
 * twice, through getRoot and through the public root field, and both refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class TopFiveCaseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPicUrl;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvTitle;

  private TopFiveCaseItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPicUrl,
      @NonNull ConstraintLayout root, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPicUrl = ivPicUrl;
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopFiveCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopFiveCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params without attaching. With
    // attachToParent true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.item_top_five_case_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopFiveCaseItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_pic_url;
      ImageView ivPicUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivPicUrl == null) {
        break missingId;
      }

      // root is the root view cast rather than a lookup, so it can never be missing. The cast sits
      // after the iv_pic_url check, so a missing image is reported before a wrong root type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and root receive the same reference, so changes made through either field affect
      // one view.
      return new TopFiveCaseItemBinding((ConstraintLayout) rootView, ivPicUrl, root, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
