/*
 * Binds the dialog_suffer_gender layout: a LinearLayout root with female and male RadioButtons and
 * a RelativeLayout for each. inflate produces the root, and bind checks the four children in
 * order, building the binding only once all are found. The radio buttons and their layouts are
 * separate fields; nothing here links a layout to its button.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class GenderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final RelativeLayout femaleLayout;

  @NonNull
  public final RelativeLayout maleLayout;

  private GenderDialogBinding(@NonNull LinearLayout rootView, @NonNull RadioButton femaleRadio,
      @NonNull RadioButton maleRadio, @NonNull RelativeLayout femaleLayout,
      @NonNull RelativeLayout maleLayout) {
    this.rootView = rootView;
    this.femaleRadio = femaleRadio;
    this.maleRadio = maleRadio;
    this.femaleLayout = femaleLayout;
    this.maleLayout = maleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The single-argument inflate passes null and false, which this method accepts; passing true
   * needs a real parent for addView.
   */
  @NonNull
  public static GenderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_suffer_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run rb_female, rb_male, rl_female, rl_male, and the first absent one sets id and ends
   * the block. For example, a root missing only rl_male passes three checks and then throws naming
   * rl_male.
   */
  @NonNull
  public static GenderDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RadioButton femaleRadio = ViewBindings.findChildViewById(rootView, R.id.rb_female);
      if (femaleRadio == null) {
        id = R.id.rb_female;
        break missingId;
      }

      RadioButton maleRadio = ViewBindings.findChildViewById(rootView, R.id.rb_male);
      if (maleRadio == null) {
        id = R.id.rb_male;
        break missingId;
      }

      RelativeLayout femaleLayout = ViewBindings.findChildViewById(rootView, R.id.rl_female);
      if (femaleLayout == null) {
        id = R.id.rl_female;
        break missingId;
      }

      RelativeLayout maleLayout = ViewBindings.findChildViewById(rootView, R.id.rl_male);
      if (maleLayout == null) {
        id = R.id.rl_male;
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new GenderDialogBinding((LinearLayout) rootView, femaleRadio, maleRadio, femaleLayout, maleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
