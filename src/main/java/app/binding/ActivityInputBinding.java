/*
 * Binds the inflated input screen to typed view references: a LinearLayout root, one EditText, one
 * ImageView and four TextViews. Both inflate overloads lead into bind, which looks up the six
 * children by id and builds the binding only when all are found; otherwise it throws with the
 * missing resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ActivityInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView cutOffText;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView saveNameText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order (EditText, ImageView, then four TextViews) differs from field order but
   * matches the call in bind; the four TextView arguments can be swapped without a compile error,
   * so keep this list and that call in step.
   */
  private ActivityInputBinding(@NonNull LinearLayout rootView, @NonNull EditText inputText,
      @NonNull ImageView backIcon, @NonNull TextView accountText, @NonNull TextView cutOffText,
      @NonNull TextView saveNameText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.backIcon = backIcon;
    this.cutOffText = cutOffText;
    this.inputText = inputText;
    this.saveNameText = saveNameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R here is the imported app R class; parent only supplies layout context, and the root is
    // added to it by hand below when requested.
    View root = inflater.inflate(R.layout.activity_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing leaves the block and is reported below.
    int id;
    missingId: {
      // Lookups run in the order et_input, im_back, tv_account, tv_cut_off, tv_save_name,
      // tv_title; id keeps the current one, so a break reports the first absent view in that
      // order.
      id = R.id.et_input;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.tv_cut_off;
      TextView cutOffText = ViewBindings.findChildViewById(rootView, id);
      if (cutOffText == null) {
        break missingId;
      }

      id = R.id.tv_save_name;
      TextView saveNameText = ViewBindings.findChildViewById(rootView, id);
      if (saveNameText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityInputBinding((LinearLayout) rootView, inputText, backIcon, accountText,
          cutOffText, saveNameText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
