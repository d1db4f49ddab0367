/*
 * Wraps the item_program_card_all layout, a LinearLayout root holding a RadioGroup, two
 * RadioButtons, two ImageViews and a ViewPager2, in a typed holder. Both inflate overloads create
 * the tree and then call bind. bind looks up the six views by id in a fixed order and passes them
 * to the private constructor. Any view that is absent stops the binding with a
 * NullPointerException naming it, so callers get either every view or none.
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
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ProgramCardAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final ImageView ivLivingLeft;

  @NonNull
  public final ImageView ivSuffix;

  @NonNull
  public final RadioButton rbLiving;

  @NonNull
  public final RadioButton rbPreview;

  @NonNull
  public final ViewPager2 vp2;

  private ProgramCardAllBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup group,
      @NonNull ImageView ivLivingLeft, @NonNull ImageView ivSuffix, @NonNull RadioButton rbLiving,
      @NonNull RadioButton rbPreview, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.group = group;
    this.ivLivingLeft = ivLivingLeft;
    this.ivSuffix = ivSuffix;
    this.rbLiving = rbLiving;
    this.rbPreview = rbPreview;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramCardAllBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attach, so the root gets no layout params from a parent
    // and the caller must add it to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramCardAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. The add is manual, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_program_card_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramCardAllBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups go group, iv_living_left, iv_suffix, rb_living, rb_preview, vp2, and the first null
    // breaks out. With iv_suffix and vp2 both absent, the message names iv_suffix alone.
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

      id = R.id.rb_living;
      RadioButton rbLiving = ViewBindings.findChildViewById(rootView, id);
      if (rbLiving == null) {
        break missingId;
      }

      id = R.id.rb_preview;
      RadioButton rbPreview = ViewBindings.findChildViewById(rootView, id);
      if (rbPreview == null) {
        break missingId;
      }

      id = R.id.vp2;
      // The target type is inferred from the variable, so a view with id vp2 that is not a
      // ViewPager2 throws ClassCastException on assignment instead of breaking out.
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // This cast is checked only after all six lookups succeed, so a root of the wrong type is
      // reported as ClassCastException, not as a missing view.
      return new ProgramCardAllBinding((LinearLayout) rootView, group, ivLivingLeft, ivSuffix,
          rbLiving, rbPreview, vp2);
    }
    // Reached only by a break. id still holds the failed lookup, and getResourceName turns it into
    // the full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
