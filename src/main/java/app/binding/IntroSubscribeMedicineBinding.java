/*
 * Binds the children of the intro_subscribe_medicine layout, which is inflated directly into a
 * caller-supplied parent. That parent then serves as the binding's root. Because the layout has no
 * root of its own here, inflate requires a parent and bind searches that parent for the
 * LinearLayout, two TextViews and ViewPager.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import net.milazo.app.R;

public final class IntroSubscribeMedicineBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent or view was passed to bind, with no cast
   * applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llMedicinePointContainer;

  @NonNull
  public final TextView tvMedicineSectionName;

  @NonNull
  public final TextView tvMoreMedicine;

  @NonNull
  public final ViewPager vpMedicine;

  private IntroSubscribeMedicineBinding(@NonNull View rootView,
      @NonNull LinearLayout llMedicinePointContainer, @NonNull TextView tvMedicineSectionName,
      @NonNull TextView tvMoreMedicine, @NonNull ViewPager vpMedicine) {
    this.rootView = rootView;
    this.llMedicinePointContainer = llMedicinePointContainer;
    this.tvMedicineSectionName = tvMedicineSectionName;
    this.tvMoreMedicine = tvMoreMedicine;
    this.vpMedicine = vpMedicine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload; a parent is mandatory because the inflated views go straight into
   * it.
   */
  @NonNull
  public static IntroSubscribeMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so an explicit check makes a null parent fail
    // here with the message "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated content to a non-null root, so
    // no separate addView is needed.
    inflater.inflate(R.layout.intro_subscribe_medicine, parent);
    // Binds the parent rather than the inflated result, so getRoot returns the caller's own
    // container.
    return bind(parent);
  }

  @NonNull
  public static IntroSubscribeMedicineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_medicine_point_container;
      LinearLayout llMedicinePointContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMedicinePointContainer == null) {
        break missingId;
      }

      id = R.id.tv_medicine_section_name;
      TextView tvMedicineSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineSectionName == null) {
        break missingId;
      }

      id = R.id.tv_more_medicine;
      TextView tvMoreMedicine = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreMedicine == null) {
        break missingId;
      }

      id = R.id.vp_medicine;
      ViewPager vpMedicine = ViewBindings.findChildViewById(rootView, id);
      if (vpMedicine == null) {
        break missingId;
      }

      // No cast is applied, so any View that contains the four ids can serve as the root.
      return new IntroSubscribeMedicineBinding(rootView, llMedicinePointContainer,
          tvMedicineSectionName, tvMoreMedicine, vpMedicine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
