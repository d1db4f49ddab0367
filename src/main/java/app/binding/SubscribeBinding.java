/*
 * Wraps the subscribe screen layout, a sliding tab strip over a ViewPagerFixed, in typed
 * references; inflate loads the layout and bind finds tl_subscribe then vp_container, throwing
 * with the name of the first id absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.ViewPagerFixed;
import com.flyco.tablayout.OldSlidingTabLayout;

import net.milazo.app.R;

public final class SubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OldSlidingTabLayout tlSubscribe;

  /**
   * Typed as ViewPagerFixed, so the view at vp_container must be that class or the assignment from
   * the lookup throws ClassCastException.
   */
  @NonNull
  public final ViewPagerFixed vpContainer;

  private SubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull OldSlidingTabLayout tlSubscribe, @NonNull ViewPagerFixed vpContainer) {
    this.rootView = rootView;
    this.tlSubscribe = tlSubscribe;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching so its layout params apply; attachToParent true
   * requires a non-null parent for addView.
   */
  @NonNull
  public static SubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // If both views are absent only tl_subscribe is reported, since the first break leaves the
    // block.
    missingId: {
      id = R.id.tl_subscribe;
      OldSlidingTabLayout tlSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tlSubscribe == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPagerFixed vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SubscribeBinding((LinearLayout) rootView, tlSubscribe, vpContainer);
    }
    // getResourceName gives the full name, such as package:id/vp_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
