/*
 * Wraps the item_chatpatient_recipe_mine layout so callers get its root LinearLayout and four
 * child views as typed final fields instead of looking each up by ID. Either inflate overload
 * creates the tree and ends in bind, or bind can be called on a view inflated elsewhere. bind
 * checks the children in a fixed order and throws on the first one that is absent.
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

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatPatientRecipeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final TextView tvDrugs;

  @NonNull
  public final TextView tvJudge;

  @NonNull
  public final TextView tvShowrecipe;

  private ChatPatientRecipeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPortrait,
      @NonNull TextView tvDrugs, @NonNull TextView tvJudge, @NonNull TextView tvShowrecipe) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.tvDrugs = tvDrugs;
    this.tvJudge = tvJudge;
    this.tvShowrecipe = tvShowrecipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPatientRecipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPatientRecipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters here. When attachToParent is true, parent must be non-null, because addView is
    // then called on it directly.
    View root = inflater.inflate(R.layout.item_chatpatient_recipe_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPatientRecipeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming the first
    // missing view, and the code after the block reports that one. A successful run returns from
    // inside the block, so the throw is reached only after a break.
    missingId: {
      id = R.id.iv_portrait;
      ImageView ivPortrait = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tv_drugs;
      TextView tvDrugs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDrugs == null) {
        break missingId;
      }

      id = R.id.tv_judge;
      TextView tvJudge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJudge == null) {
        break missingId;
      }

      id = R.id.tv_showrecipe;
      TextView tvShowrecipe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShowrecipe == null) {
        break missingId;
      }

      return new ChatPatientRecipeItemBinding((LinearLayout) rootView, ivPortrait, tvDrugs, tvJudge,
          tvShowrecipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
