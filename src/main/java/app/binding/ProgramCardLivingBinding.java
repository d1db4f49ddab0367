/*
 * Binds the item_program_card_living_only layout and exposes a RadioGroup, two ImageViews, a
 * MarqueeView and a RadioButton under a LinearLayout root. The inflate overloads create the tree
 * and pass its root to bind, which resolves the five ids in a fixed order. The holder is built
 * only if all five are present; otherwise bind throws with the resource name of the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.android.ui.widget.textview.marqueen.MarqueeView;
import net.milazo.app.R;

public final class ProgramCardLivingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final ImageView ivLivingLeft;

  @NonNull
  public final ImageView ivSuffix;

  @NonNull
  public final MarqueeView mvProgram;

  @NonNull
  public final RadioButton rbLiving;

  private ProgramCardLivingBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup group,
      @NonNull ImageView ivLivingLeft, @NonNull ImageView ivSuffix,
      @NonNull MarqueeView mvProgram, @NonNull RadioButton rbLiving) {
    this.rootView = rootView;
    this.group = group;
    this.ivLivingLeft = ivLivingLeft;
    this.ivSuffix = ivSuffix;
    this.mvProgram = mvProgram;
    this.rbLiving = rbLiving;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramCardLivingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramCardLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the layout's own root with layout params built
    // for parent, rather than returning parent itself.
    View root = inflater.inflate(R.layout.item_program_card_living_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramCardLivingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.iv_suffix;
      ImageView ivSuffix = ViewBindings.findChildViewById(rootView, id);
      if (ivSuffix == null) {
        break missingId;
      }

      id = R.id.mv_program;
      // The result is cast to the declared type on assignment, so a view that has this id but
      // another class throws ClassCastException instead of reaching the missing-view path.
      MarqueeView mvProgram = ViewBindings.findChildViewById(rootView, id);
      if (mvProgram == null) {
        break missingId;
      }

      id = R.id.rb_living;
      RadioButton rbLiving = ViewBindings.findChildViewById(rootView, id);
      if (rbLiving == null) {
        break missingId;
      }

      // The arguments follow the lookup order above, and the root is cast only after all five
      // views are found.
      return new ProgramCardLivingBinding((LinearLayout) rootView, group, ivLivingLeft, ivSuffix,
          mvProgram, rbLiving);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
