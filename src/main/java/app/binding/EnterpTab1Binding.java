/*
 * Gives typed, null-checked access to the views of the fragment_enterp_tab1 layout. Both inflate
 * overloads inflate that layout and pass the root to bind, which can also be called on a view
 * inflated elsewhere. bind finds six child views by ID in a fixed order and stores them with the
 * root in a new instance. The instance keeps no other state, and every field is set once.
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

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import net.milazo.app.R;

public final class EnterpTab1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoCompany;

  @NonNull
  public final LinearLayout llNoProduct;

  @NonNull
  public final SuperRecyclerView superRecycler;

  @NonNull
  public final TextView tvChooseCompany;

  @NonNull
  public final TextView tvNoProduct;

  @NonNull
  public final View viewSelectDivide;

  /**
   * Private, so instances come only from bind, which passes non-null views in the same order as
   * the fields.
   */
  private EnterpTab1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoCompany,
      @NonNull LinearLayout llNoProduct, @NonNull SuperRecyclerView superRecycler,
      @NonNull TextView tvChooseCompany, @NonNull TextView tvNoProduct,
      @NonNull View viewSelectDivide) {
    this.rootView = rootView;
    this.llNoCompany = llNoCompany;
    this.llNoProduct = llNoProduct;
    this.superRecycler = superRecycler;
    this.tvChooseCompany = tvChooseCompany;
    this.tvNoProduct = tvNoProduct;
    this.viewSelectDivide = viewSelectDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterpTab1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterpTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always handed to the inflater, and the parent only supplies layout params.
    // Attaching is done below so that bind receives the inflated root, not the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_enterp_tab1, parent, false);
    if (attachToParent) {
      // Asking to attach with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterpTab1Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.ll_no_company;
      LinearLayout llNoCompany = ViewBindings.findChildViewById(rootView, id);
      if (llNoCompany == null) {
        break missingId;
      }

      id = R.id.ll_no_product;
      LinearLayout llNoProduct = ViewBindings.findChildViewById(rootView, id);
      if (llNoProduct == null) {
        break missingId;
      }

      id = R.id.suprecycler;
      SuperRecyclerView superRecycler = ViewBindings.findChildViewById(rootView, id);
      if (superRecycler == null) {
        break missingId;
      }

      id = R.id.tv_choose_company;
      TextView tvChooseCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCompany == null) {
        break missingId;
      }

      id = R.id.tv_no_product;
      TextView tvNoProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvNoProduct == null) {
        break missingId;
      }

      id = R.id.view_selct_divide;
      View viewSelectDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectDivide == null) {
        break missingId;
      }

      // The cast runs only after all six lookups pass, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new EnterpTab1Binding((LinearLayout) rootView, llNoCompany, llNoProduct, superRecycler,
          tvChooseCompany, tvNoProduct, viewSelectDivide);
    }
    // Only the first missing ID is reported. If ll_no_product and tv_no_product were both absent,
    // the block stops at ll_no_product and tv_no_product is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
