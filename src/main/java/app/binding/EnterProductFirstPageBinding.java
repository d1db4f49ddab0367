/*
 * Gives typed access to the activity_enterproduct_firstpage layout: a RecyclerView and four text
 * views, all found by id under a LinearLayout top view. inflate produces the view tree, and bind
 * checks each child in turn. It returns the holder only when all five exist and otherwise throws
 * with the name of the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class EnterProductFirstPageBinding implements ViewBinding {
  /**
   * Top view, cast from rootView at the constructor call in bind; a top view that is not a
   * LinearLayout fails there with ClassCastException, after all lookups succeed.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView enterpName;

  @NonNull
  public final TextView enterpPhone;

  @NonNull
  public final TextView medicine;

  @NonNull
  public final TextView product;

  private EnterProductFirstPageBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView productList, @NonNull TextView enterpName,
      @NonNull TextView enterpPhone, @NonNull TextView medicine, @NonNull TextView product) {
    this.root = root;
    this.productList = productList;
    this.enterpName = enterpName;
    this.enterpPhone = enterpPhone;
    this.medicine = medicine;
    this.product = product;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EnterProductFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterProductFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachment happens in the branch below, which requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_enterproduct_firstpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterProductFirstPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups sets which id is reported: with rcy_product present but both
      // tv_enterp_name and tv_product missing, the message names tv_enterp_name.
      id = R.id.rcy_product;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.tv_enterp_name;
      TextView enterpName = ViewBindings.findChildViewById(rootView, id);
      if (enterpName == null) {
        break missingId;
      }

      id = R.id.tv_enterp_phone;
      TextView enterpPhone = ViewBindings.findChildViewById(rootView, id);
      if (enterpPhone == null) {
        break missingId;
      }

      id = R.id.tv_medicine;
      TextView medicine = ViewBindings.findChildViewById(rootView, id);
      if (medicine == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each public field of the holder
      // is non-null.
      return new EnterProductFirstPageBinding((LinearLayout) rootView, productList, enterpName,
          enterpPhone, medicine, product);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
