/*
 * Holds the cancel ImageView, the RecyclerView and the confirm TextView of the dialog_choose_tag
 * layout, which has a LinearLayout root. Both inflate methods inflate the layout without attaching
 * it, add it to parent when asked, then delegate to bind. bind finds the three views in order and
 * throws naming the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ChooseTagDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which is typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imCancel;

  @NonNull
  public final RecyclerView rvTypes;

  @NonNull
  public final TextView tvConfirm;

  private ChooseTagDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imCancel,
      @NonNull RecyclerView rvTypes, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.imCancel = imCancel;
    this.rvTypes = rvTypes;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseTagDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseTagDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching happens in the next step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseTagDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error names the missing one.
    int id;
    // If imCancel and tvConfirm are both absent, only im_cancel is reported, because it is looked
    // up first.
    missingId: {
      id = R.id.im_cancel;
      ImageView imCancel = ViewBindings.findChildViewById(rootView, id);
      if (imCancel == null) {
        break missingId;
      }

      id = R.id.rv_types;
      // The RecyclerView is only located here; bind sets no adapter or layout manager on it.
      RecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // A root of another type fails with ClassCastException rather than with the missing-view
      // message.
      return new ChooseTagDialogBinding((LinearLayout) rootView, imCancel, rvTypes, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
