/*
 * Binds the item_news_file layout under a ConstraintLayout root. bind resolves a constraint Group,
 * two image views, two text views and a plain View by id, and inflate builds the tree and
 * delegates to bind. Every lookup must succeed: the first id not found aborts with a
 * NullPointerException naming it, so a returned binding never holds a null field.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ItemNewsFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility to the views it references,
   * so toggling groupView changes those views together rather than a single widget.
   */
  @NonNull
  public final Group groupView;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView saveFileText;

  /**
   * Typed as plain View, so callers get only base View methods on it unless they cast.
   */
  @NonNull
  public final View editView;

  private ItemNewsFileBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupView,
      @NonNull ImageView typeImage, @NonNull ImageView selectImage, @NonNull TextView descText,
      @NonNull TextView saveFileText, @NonNull View editView) {
    this.rootView = rootView;
    this.groupView = groupView;
    this.typeImage = typeImage;
    this.selectImage = selectImage;
    this.descText = descText;
    this.saveFileText = saveFileText;
    this.editView = editView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; attaching happens below only when
    // attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.item_news_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsFileBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.group;
      Group groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.im_type;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_save_file;
      TextView saveFileText = ViewBindings.findChildViewById(rootView, id);
      if (saveFileText == null) {
        break missingId;
      }

      id = R.id.v_edit;
      View editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      return new ItemNewsFileBinding((ConstraintLayout) rootView, groupView, typeImage, selectImage,
          descText, saveFileText, editView);
    }
    // If v_edit is the only absent view, id is R.id.v_edit here and the message ends with
    // id/v_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
