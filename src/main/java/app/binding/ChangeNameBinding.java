/*
 * Inflates the change_name layout, or wraps an already inflated one, and holds typed references to
 * its LinearLayout root and five child views: one EditText, one ImageView and three TextViews.
 * Both inflate overloads end in bind. bind looks up each child by ID and builds the holder only
 * after every lookup succeeds, so every public field is non-null once an instance exists. If a
 * lookup fails, bind throws instead of returning a partly filled holder.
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

public final class ChangeNameBinding implements ViewBinding {
  /**
   * The view handed to bind, which getRoot returns so a caller can set it as screen content or add
   * it to another container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCutOff;

  @NonNull
  public final TextView tvSaveName;

  private ChangeNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
      @NonNull ImageView imBack, @NonNull TextView tvAccount, @NonNull TextView tvCutOff,
      @NonNull TextView tvSaveName) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.imBack = imBack;
    this.tvAccount = tvAccount;
    this.tvCutOff = tvCutOff;
    this.tvSaveName = tvSaveName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so that a non-null parent still supplies layout parameters.
   * The view is then added by hand only when attachToParent is true, so a caller passing true must
   * also pass a parent.
   */
  @NonNull
  public static ChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeNameBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A break therefore leaves id holding the
    // first view, in this order, that was not found.
    missingId: {
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_cut_off;
      TextView tvCutOff = ViewBindings.findChildViewById(rootView, id);
      if (tvCutOff == null) {
        break missingId;
      }

      id = R.id.tv_save_name;
      TextView tvSaveName = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type ends in
      // ClassCastException here.
      return new ChangeNameBinding((LinearLayout) rootView, etEmail, imBack, tvAccount, tvCutOff,
          tvSaveName);
    }
    // getResourceName turns the numeric ID into its full name, such as "<package>:id/tv_cut_off",
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
