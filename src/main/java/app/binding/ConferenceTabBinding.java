/*
 * Wraps the conference tab layout, a sliding tab strip over a ViewPager, in typed references:
 * inflate loads the layout and passes its root to bind, which finds tl_navi then vp_conference and
 * throws naming the first one absent.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.OldSlidingTabLayout;

import net.milazo.app.R;

public final class ConferenceTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OldSlidingTabLayout tlNavi;

  @NonNull
  public final ViewPager vpConference;

  private ConferenceTabBinding(@NonNull LinearLayout rootView,
      @NonNull OldSlidingTabLayout tlNavi, @NonNull ViewPager vpConference) {
    this.rootView = rootView;
    this.tlNavi = tlNavi;
    this.vpConference = vpConference;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConferenceTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent's layout params apply; attachToParent true needs a
   * non-null parent for addView.
   */
  @NonNull
  public static ConferenceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_conference_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConferenceTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Order matters for the message: if both views are absent, only tl_navi is reported.
    missingId: {
      id = R.id.tl_navi;
      OldSlidingTabLayout tlNavi = ViewBindings.findChildViewById(rootView, id);
      if (tlNavi == null) {
        break missingId;
      }

      id = R.id.vp_conference;
      ViewPager vpConference = ViewBindings.findChildViewById(rootView, id);
      if (vpConference == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ConferenceTabBinding((LinearLayout) rootView, tlNavi, vpConference);
    }
    // Turns the failing id into its full resource name, such as package:id/vp_conference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
