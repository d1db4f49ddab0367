/*
 * Binds the fragment_worktab_enterprise layout to typed references for its app bar, coordinator,
 * lists, pager, placeholder rows and text views. inflate builds the view tree and hands it to
 * bind. bind looks up each child by id in a fixed order and either throws with the first missing
 * id or builds the binding. The root is a LessHorizonInterceptSwipeLayout and serves twice, as the
 * private root and as the public swipeLayout field, so both refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalralio.h_doctor.util.LessHorizonInterceptSwipeLayout;
import com.google.android.material.appbar.AppBarLayout;

import net.milazo.app.R;

public final class FragmentWorktabEnterpriseBinding implements ViewBinding {
  @NonNull
  private final LessHorizonInterceptSwipeLayout root;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinateLayout;

  @NonNull
  public final LinearLayout llAppbarTop;

  @NonNull
  public final LinearLayout llNoCompany;

  @NonNull
  public final LinearLayout llNoProduct;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlTophead;

  @NonNull
  public final RelativeLayout rlVerify;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvUnsolved;

  /**
   * Same object as root. It comes from casting rootView, not from an id lookup, so no swipe_layout
   * id is ever searched for.
   */
  @NonNull
  public final LessHorizonInterceptSwipeLayout swipeLayout;

  @NonNull
  public final TextView tvAddDoctor;

  @NonNull
  public final TextView tvChooseCompany;

  @NonNull
  public final TextView tvNoProduct;

  @NonNull
  public final TextView tvProductLoadstate;

  @NonNull
  public final TextView tvUnsolvedLoadstate;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final TextView tvWorkplace;

  @NonNull
  public final ViewPager viewPager;

  /**
   * bind passes the same reference for root and swipeLayout, so the two fields are always
   * identical.
   */
  private FragmentWorktabEnterpriseBinding(@NonNull LessHorizonInterceptSwipeLayout root,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinateLayout,
      @NonNull LinearLayout llAppbarTop, @NonNull LinearLayout llNoCompany,
      @NonNull LinearLayout llNoProduct, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlTophead, @NonNull RelativeLayout rlVerify,
      @NonNull RecyclerView rvProduct, @NonNull RecyclerView rvUnsolved,
      @NonNull LessHorizonInterceptSwipeLayout swipeLayout, @NonNull TextView tvAddDoctor,
      @NonNull TextView tvChooseCompany, @NonNull TextView tvNoProduct,
      @NonNull TextView tvProductLoadstate, @NonNull TextView tvUnsolvedLoadstate,
      @NonNull TextView tvVerify, @NonNull TextView tvWorkplace, @NonNull ViewPager viewPager) {
    this.root = root;
    this.appbar = appbar;
    this.coordinateLayout = coordinateLayout;
    this.llAppbarTop = llAppbarTop;
    this.llNoCompany = llNoCompany;
    this.llNoProduct = llNoProduct;
    this.rlContainer = rlContainer;
    this.rlTophead = rlTophead;
    this.rlVerify = rlVerify;
    this.rvProduct = rvProduct;
    this.rvUnsolved = rvUnsolved;
    this.swipeLayout = swipeLayout;
    this.tvAddDoctor = tvAddDoctor;
    this.tvChooseCompany = tvChooseCompany;
    this.tvNoProduct = tvNoProduct;
    this.tvProductLoadstate = tvProductLoadstate;
    this.tvUnsolvedLoadstate = tvUnsolvedLoadstate;
    this.tvVerify = tvVerify;
    this.tvWorkplace = tvWorkplace;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LessHorizonInterceptSwipeLayout getRoot() {
    // Covariant override of the View-returning interface method, so callers can use the swipe
    // layout's own methods without a cast.
    return root;
  }

  @NonNull
  public static FragmentWorktabEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorktabEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout's own root, which bind casts, rather
    // than parent.
    View root = inflater.inflate(R.layout.fragment_worktab_enterprise, parent, false);
    // Only reached with attachToParent true, which requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorktabEnterpriseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, and the first null stops the search. If both
      // appbar and rv_product are missing, only appbar is reported.
      id = R.id.appbar;
      // findChildViewById returns null when nothing below rootView has this id.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.coordinate_layout;
      CoordinatorLayout coordinateLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinateLayout == null) {
        break missingId;
      }

      id = R.id.ll_appbar_top;
      LinearLayout llAppbarTop = ViewBindings.findChildViewById(rootView, id);
      if (llAppbarTop == null) {
        break missingId;
      }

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

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_tophead;
      RelativeLayout rlTophead = ViewBindings.findChildViewById(rootView, id);
      if (rlTophead == null) {
        break missingId;
      }

      id = R.id.rl_verify;
      RelativeLayout rlVerify = ViewBindings.findChildViewById(rootView, id);
      if (rlVerify == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.rv_unsolved;
      RecyclerView rvUnsolved = ViewBindings.findChildViewById(rootView, id);
      if (rvUnsolved == null) {
        break missingId;
      }

      // The root itself is the swipe layout, so it is cast rather than looked up. A root of
      // another type throws ClassCastException here, but only after the ten lookups above have all
      // succeeded.
      LessHorizonInterceptSwipeLayout swipeLayout = (LessHorizonInterceptSwipeLayout) rootView;

      id = R.id.tv_add_doctor;
      TextView tvAddDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDoctor == null) {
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

      id = R.id.tv_product_loadstate;
      TextView tvProductLoadstate = ViewBindings.findChildViewById(rootView, id);
      if (tvProductLoadstate == null) {
        break missingId;
      }

      id = R.id.tv_unsolved_loadstate;
      TextView tvUnsolvedLoadstate = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsolvedLoadstate == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.tv_workplace;
      TextView tvWorkplace = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkplace == null) {
        break missingId;
      }

      id = R.id.vp;
      // The id is vp, not a name matching viewPager; the layout must keep vp.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the same cast already succeeded for
      // swipeLayout.
      return new FragmentWorktabEnterpriseBinding((LessHorizonInterceptSwipeLayout) rootView,
          appbar, coordinateLayout, llAppbarTop, llNoCompany, llNoProduct, rlContainer, rlTophead,
          rlVerify, rvProduct, rvUnsolved, swipeLayout, tvAddDoctor, tvChooseCompany, tvNoProduct,
          tvProductLoadstate, tvUnsolvedLoadstate, tvVerify, tvWorkplace, viewPager);
    }
    // The message carries the full resource name, such as "net.milazo.app:id/rv_product".
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this line, so id is always the one assigned just before a null lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
