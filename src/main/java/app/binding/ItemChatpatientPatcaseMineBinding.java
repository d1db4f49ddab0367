/*
 * Binds the item_chatpatient_patcase_mine layout. inflate builds the view tree, may add it to a
 * parent, and then calls bind. bind resolves the portrait image and two text views by id and
 * stores them with the LinearLayout root. Any missing child stops binding with a
 * NullPointerException naming that id, so every public field of a returned binding is non-null.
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

public final class ItemChatpatientPatcaseMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView portraitImage;

  @NonNull
  public final TextView judgeText;

  @NonNull
  public final TextView showRecipeText;

  private ItemChatpatientPatcaseMineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView portraitImage, @NonNull TextView judgeText,
      @NonNull TextView showRecipeText) {
    this.rootView = rootView;
    this.portraitImage = portraitImage;
    this.judgeText = judgeText;
    this.showRecipeText = showRecipeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatpatientPatcaseMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatpatientPatcaseMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root takes layout params from the parent while adding is done
    // explicitly below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chatpatient_patcase_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatpatientPatcaseMineBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups run in the constructor's field order; if iv_portrait is found but tv_judge is not,
      // id still holds R.id.tv_judge when the block exits, and the message names tv_judge.
      id = R.id.iv_portrait;
      ImageView portraitImage = ViewBindings.findChildViewById(rootView, id);
      if (portraitImage == null) {
        break missingId;
      }

      id = R.id.tv_judge;
      TextView judgeText = ViewBindings.findChildViewById(rootView, id);
      if (judgeText == null) {
        break missingId;
      }

      id = R.id.tv_showrecipe;
      TextView showRecipeText = ViewBindings.findChildViewById(rootView, id);
      if (showRecipeText == null) {
        break missingId;
      }

      return new ItemChatpatientPatcaseMineBinding((LinearLayout) rootView, portraitImage,
          judgeText, showRecipeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
