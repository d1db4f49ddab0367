/*
 * Binds the intro_subscribe_disease layout into a caller-supplied container. inflate adds the
 * layout's views into parent, and parent itself becomes the binding's root. bind then requires
 * four children: a point container, a section-name text, a "more" text and a ViewPager. It checks
 * them in order and throws for the first one absent. The root is kept as a plain View, so no root
 * cast can fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class IntroSubscribeDiseaseBinding implements ViewBinding {
  /**
   * Typed as View: it holds whatever container was passed to inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout diseasePointContainer;

  @NonNull
  public final TextView diseaseSectionName;

  @NonNull
  public final TextView moreDiseaseText;

  @NonNull
  public final ViewPager diseasePager;

  private IntroSubscribeDiseaseBinding(@NonNull View rootView,
      @NonNull LinearLayout diseasePointContainer, @NonNull TextView diseaseSectionName,
      @NonNull TextView moreDiseaseText, @NonNull ViewPager diseasePager) {
    this.rootView = rootView;
    this.diseasePointContainer = diseasePointContainer;
    this.diseaseSectionName = diseaseSectionName;
    this.moreDiseaseText = moreDiseaseText;
    this.diseasePager = diseasePager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form exists. There is no parentless inflate and no attach flag, since
   * the inflated views always go into parent.
   */
  @NonNull
  public static IntroSubscribeDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before any inflation, with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // This two-argument inflate attaches the views to parent. Its return value is ignored, and
    // parent itself is bound next.
    inflater.inflate(R.layout.intro_subscribe_disease, parent);
    return bind(parent);
  }

  @NonNull
  public static IntroSubscribeDiseaseBinding bind(@NonNull View rootView) {
    // Each lookup throws directly with its own id rather than recording it for one shared throw.
    // When several views are absent, this order decides which id is reported.
    LinearLayout diseasePointContainer = ViewBindings.findChildViewById(rootView, R.id.ll_disease_point_container);
    if (diseasePointContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_disease_point_container)));
    }

    TextView diseaseSectionName = ViewBindings.findChildViewById(rootView, R.id.tv_disease_section_name);
    if (diseaseSectionName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_disease_section_name)));
    }

    TextView moreDiseaseText = ViewBindings.findChildViewById(rootView, R.id.tv_more_disease);
    if (moreDiseaseText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_more_disease)));
    }

    ViewPager diseasePager = ViewBindings.findChildViewById(rootView, R.id.vp_disease);
    if (diseasePager == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vp_disease)));
    }

    // rootView is stored uncast, so getRoot returns exactly the view that bind received.
    return new IntroSubscribeDiseaseBinding(rootView, diseasePointContainer, diseaseSectionName, moreDiseaseText, diseasePager);
  }
}
