/*
 * Binds the item_program_card layout, a LinearLayout root with a RadioGroup, three ImageViews and
 * a MarqueeView, and exposes them as final fields. The inflate overloads build the tree and pass
 * it to bind. bind looks the five children up in order and builds an instance only when all are
 * found; otherwise it throws with the name of the first missing id. The class holds no state
 * beyond these view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.android.ui.widget.textview.marqueen.MarqueeView;
import net.milazo.app.R;

public final class ItemProgramCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final ImageView ivLivingLeft;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSuffix;

  @NonNull
  public final MarqueeView mvProgram;

  private ItemProgramCardBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup group,
      @NonNull ImageView ivLivingLeft, @NonNull ImageView ivMore, @NonNull ImageView ivSuffix,
      @NonNull MarqueeView mvProgram) {
    this.rootView = rootView;
    this.group = group;
    this.ivLivingLeft = ivLivingLeft;
    this.ivMore = ivMore;
    this.ivSuffix = ivSuffix;
    this.mvProgram = mvProgram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching is explicit, happens on request, and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_program_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramCardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single failure exit: a break skips construction and reaches the
    // throw after the block.
    missingId: {
      // Each lookup first stores its id so the error path can report the view that was not found.
      id = R.id.group;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_living_left;
      ImageView ivLivingLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLivingLeft == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_suffix;
      ImageView ivSuffix = ViewBindings.findChildViewById(rootView, id);
      if (ivSuffix == null) {
        break missingId;
      }

      id = R.id.mv_program;
      MarqueeView mvProgram = ViewBindings.findChildViewById(rootView, id);
      if (mvProgram == null) {
        break missingId;
      }

      // All five children are present at this point, and the cast requires the root to be a
      // LinearLayout.
      return new ItemProgramCardBinding((LinearLayout) rootView, group, ivLivingLeft, ivMore,
          ivSuffix, mvProgram);
    }
    // For example, if group and iv_living_left are found but iv_more is missing, the message names
    // iv_more and the last two ids are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
