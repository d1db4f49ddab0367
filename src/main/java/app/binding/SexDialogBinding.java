/*
 * Binds the sex_dialog layout: a LinearLayout root with two text views, tv_man and tv_women.
 * inflate builds the tree, and bind finds both views by ID. The holder is returned only when both
 * are present and the root is a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class SexDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvWomen;

  /**
   * Private, and bind is the only caller, so both text fields are always set and non-null.
   */
  private SexDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMan,
      @NonNull TextView tvWomen) {
    this.rootView = rootView;
    this.tvMan = tvMan;
    this.tvWomen = tvWomen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SexDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SexDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView so the return value is the layout root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.sex_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SexDialogBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // tv_man is checked before tv_women, so when both are missing the error names tv_man.
      id = R.id.tv_man;
      TextView tvMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tv_women;
      TextView tvWomen = ViewBindings.findChildViewById(rootView, id);
      if (tvWomen == null) {
        break missingId;
      }

      return new SexDialogBinding((LinearLayout) rootView, tvMan, tvWomen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
