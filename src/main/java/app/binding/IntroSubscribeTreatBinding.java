/*
 * Binds the subscribe-treat intro section by inflating it into a caller-supplied parent and
 * binding against that parent. Unlike the detached inflate pattern, it has no parent-less inflate,
 * and the binding's root is the parent itself. bind finds the point container, the more-link text,
 * the section name text and the ViewPager by ID, throwing on the first absent one.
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

public final class IntroSubscribeTreatBinding implements ViewBinding {
  /**
   * Typed as View because it holds whatever view bind received, which after inflate is the parent
   * passed in.
   */
  @NonNull
  private final View root;

  @NonNull
  public final LinearLayout llTreatPointContainer;

  @NonNull
  public final TextView tvMoreTreat;

  @NonNull
  public final TextView tvTreatSectionName;

  @NonNull
  public final ViewPager vpTreat;

  private IntroSubscribeTreatBinding(@NonNull View root,
      @NonNull LinearLayout llTreatPointContainer, @NonNull TextView tvMoreTreat,
      @NonNull TextView tvTreatSectionName, @NonNull ViewPager vpTreat) {
    this.root = root;
    this.llTreatPointContainer = llTreatPointContainer;
    this.tvMoreTreat = tvMoreTreat;
    this.tvTreatSectionName = tvTreatSectionName;
    this.vpTreat = vpTreat;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static IntroSubscribeTreatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated into it. A null parent throws
    // NullPointerException with message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent adds the inflated content to parent. bind
    // then searches parent, so the lookups cover everything under parent, including views it
    // already held.
    inflater.inflate(R.layout.intro_subscribe_treat, parent);
    return bind(parent);
  }

  @NonNull
  public static IntroSubscribeTreatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.ll_treat_point_container;
      LinearLayout llTreatPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTreatPointContainer == null) {
        break missingId;
      }

      id = R.id.tv_more_treat;
      TextView tvMoreTreat = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTreat == null) {
        break missingId;
      }

      id = R.id.tv_treat_section_name;
      TextView tvTreatSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatSectionName == null) {
        break missingId;
      }

      id = R.id.vp_treat;
      ViewPager vpTreat = ViewBindings.findChildViewById(rootView, id);
      if (vpTreat == null) {
        break missingId;
      }

      // rootView is stored uncast, so no root-type check can fail here.
      return new IntroSubscribeTreatBinding(rootView, llTreatPointContainer, tvMoreTreat,
          tvTreatSectionName, vpTreat);
    }
    // Example: if vp_treat is absent, id still holds R.id.vp_treat and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
