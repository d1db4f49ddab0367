/*
 * Binds the fragment_conference layout, rooted in a CoordinatorLayout. It holds icon, container
 * and text views for site, time and tumor, an all-order container, a slider, a conference
 * RecyclerView and an included loading view. bind looks up thirteen ids one after another. The
 * loading view is found as a plain View and wrapped by LoadingViewBinding.bind, so its field holds
 * a nested binding rather than the view. The first null lookup breaks out of the labeled block and
 * the method throws with that id's resource name. The root is cast only when the binding is
 * finally built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.slider.library.SliderLayout;

import net.milazo.app.R;

public final class FragmentConferenceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView siteOrderIcon;

  @NonNull
  public final ImageView timeOrderIcon;

  @NonNull
  public final ImageView tumorOrderIcon;

  @NonNull
  public final LinearLayout allOrderConference;

  @NonNull
  public final LinearLayout siteConference;

  @NonNull
  public final LinearLayout timeConference;

  @NonNull
  public final LinearLayout tumorConference;

  /**
   * Not a raw view: this is the nested binding built from the view at R.id.loadingview, so its
   * inner views are reached through it.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final RecyclerView conferenceList;

  @NonNull
  public final SliderLayout slider;

  @NonNull
  public final TextView siteOrderText;

  @NonNull
  public final TextView timeOrderText;

  @NonNull
  public final TextView tumorOrderText;

  /**
   * Several parameters share a type (three ImageViews, four LinearLayouts, three TextViews), so
   * only the argument order in bind keeps each view on its matching field. A swap would still
   * compile.
   */
  private FragmentConferenceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView siteOrderIcon, @NonNull ImageView timeOrderIcon,
      @NonNull ImageView tumorOrderIcon, @NonNull LinearLayout allOrderConference,
      @NonNull LinearLayout siteConference, @NonNull LinearLayout timeConference,
      @NonNull LinearLayout tumorConference, @NonNull LoadingViewBinding loadingView,
      @NonNull RecyclerView conferenceList, @NonNull SliderLayout slider,
      @NonNull TextView siteOrderText, @NonNull TextView timeOrderText,
      @NonNull TextView tumorOrderText) {
    this.rootView = rootView;
    this.siteOrderIcon = siteOrderIcon;
    this.timeOrderIcon = timeOrderIcon;
    this.tumorOrderIcon = tumorOrderIcon;
    this.allOrderConference = allOrderConference;
    this.siteConference = siteConference;
    this.timeConference = timeConference;
    this.tumorConference = tumorConference;
    this.loadingView = loadingView;
    this.conferenceList = conferenceList;
    this.slider = slider;
    this.siteOrderText = siteOrderText;
    this.timeOrderText = timeOrderText;
    this.tumorOrderText = tumorOrderText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root: with no parent, the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_conference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConferenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_site_order;
      ImageView siteOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (siteOrderIcon == null) {
        break missingId;
      }

      id = R.id.iv_time_order;
      ImageView timeOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeOrderIcon == null) {
        break missingId;
      }

      id = R.id.iv_tumor_order;
      ImageView tumorOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (tumorOrderIcon == null) {
        break missingId;
      }

      id = R.id.ll_allorder_conference;
      LinearLayout allOrderConference = ViewBindings.findChildViewById(rootView, id);
      if (allOrderConference == null) {
        break missingId;
      }

      id = R.id.ll_site_conference;
      LinearLayout siteConference = ViewBindings.findChildViewById(rootView, id);
      if (siteConference == null) {
        break missingId;
      }

      id = R.id.ll_time_conference;
      LinearLayout timeConference = ViewBindings.findChildViewById(rootView, id);
      if (timeConference == null) {
        break missingId;
      }

      id = R.id.ll_tumor_conference;
      LinearLayout tumorConference = ViewBindings.findChildViewById(rootView, id);
      if (tumorConference == null) {
        break missingId;
      }

      id = R.id.loadingview;
      // Typed only as View, because this step needs just the included layout's root to hand on to
      // the nested binding.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Runs before the remaining lookups of this method, so if it throws, rcy_conference and the
      // later ids are never checked.
      LoadingViewBinding loadingViewBinding = LoadingViewBinding.bind(loadingView);

      // id is reassigned here, so a failure from this point on reports rcy_conference or a later
      // id, never loadingview.
      id = R.id.rcy_conference;
      RecyclerView conferenceList = ViewBindings.findChildViewById(rootView, id);
      if (conferenceList == null) {
        break missingId;
      }

      id = R.id.slider;
      SliderLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv_site_order;
      TextView siteOrderText = ViewBindings.findChildViewById(rootView, id);
      if (siteOrderText == null) {
        break missingId;
      }

      id = R.id.tv_time_order;
      TextView timeOrderText = ViewBindings.findChildViewById(rootView, id);
      if (timeOrderText == null) {
        break missingId;
      }

      id = R.id.tv_tumor_order;
      TextView tumorOrderText = ViewBindings.findChildViewById(rootView, id);
      if (tumorOrderText == null) {
        break missingId;
      }

      // The root is cast only here, after all thirteen lookups. A root that is not a
      // CoordinatorLayout surfaces as a ClassCastException rather than as the missing-view
      // message.
      return new FragmentConferenceBinding((CoordinatorLayout) rootView, siteOrderIcon,
          timeOrderIcon, tumorOrderIcon, allOrderConference, siteConference, timeConference,
          tumorConference, loadingViewBinding, conferenceList, slider, siteOrderText, timeOrderText,
          tumorOrderText);
    }
    // For example, if slider is absent, the nine lookups before it succeed, including the nested
    // binding. id stays R.id.slider, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
