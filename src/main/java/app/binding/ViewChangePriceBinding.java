/*
 * Wraps the view_change_price layout, a LinearLayout root holding a Button, an EditText and a
 * TextView, in an object with one final field per view. inflate creates the tree from the layout
 * and passes it to bind, which checks the three ids in order and builds the binding only if all
 * are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ViewChangePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final TextView tvCancel;

  private ViewChangePriceBinding(@NonNull LinearLayout rootView, @NonNull Button btConfirm,
      @NonNull EditText etPrice, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.etPrice = etPrice;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. addView below attaches the
    // tree when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_change_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangePriceBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // Checked as bt_confirm, et_price, tv_cancel. A tree lacking both et_price and tv_cancel
      // reports et_price only.
      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // passed.
      return new ViewChangePriceBinding((LinearLayout) rootView, btConfirm, etPrice, tvCancel);
    }
    // id holds the first missing id; getResourceName turns it into the name shown in the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
