/*
 * Inflates the activity_clinical_trial_volunteers layout and holds typed references to its app
 * bar, toolbar, spinner, list, type icon and type label, so callers skip repeated id lookups. Both
 * inflate overloads funnel into bind, and only bind calls the private constructor. An instance
 * therefore exists only when every required child was found. The root must be a CoordinatorLayout,
 * and mainContent and getRoot both refer to that same root object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import net.milazo.app.R;

public final class ClinicalTrialVolunteersBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind fills it by casting the incoming view to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imType;

  /**
   * Not found by a child lookup: bind sets this to the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final SuperRecyclerView rvClinicalTrial;

  @NonNull
  public final AppCompatSpinner spClinicalTrial;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvType;

  private ClinicalTrialVolunteersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imType,
      @NonNull CoordinatorLayout mainContent, @NonNull SuperRecyclerView rvClinicalTrial,
      @NonNull AppCompatSpinner spClinicalTrial, @NonNull Toolbar toolbar,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imType = imType;
    this.mainContent = mainContent;
    this.rvClinicalTrial = rvClinicalTrial;
    this.spClinicalTrial = spClinicalTrial;
    this.toolbar = toolbar;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached hierarchy by passing a null parent and false, so the caller must add getRoot
   * to a container itself.
   */
  @NonNull
  public static ClinicalTrialVolunteersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClinicalTrialVolunteersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply the root's layout
    // params. Attaching is done explicitly below, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_clinical_trial_volunteers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicalTrialVolunteersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup records its id in id before searching and breaks out of this labelled block on a
    // null result, so the code after the block knows which view was absent. Lookups run in the
    // written order and only the first missing one is reported. For example, with app_bar_layout
    // found but im_type absent, id still holds R.id.im_type and the message names it.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.im_type;
      ImageView imType = ViewBindings.findChildViewById(rootView, id);
      if (imType == null) {
        break missingId;
      }

      // This cast runs only after the first two lookups succeed. It throws ClassCastException, not
      // the missing-view error, if the root is not a CoordinatorLayout.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.rv_clinical_trial;
      SuperRecyclerView rvClinicalTrial = ViewBindings.findChildViewById(rootView, id);
      if (rvClinicalTrial == null) {
        break missingId;
      }

      id = R.id.sp_clinical_trial;
      AppCompatSpinner spClinicalTrial = ViewBindings.findChildViewById(rootView, id);
      if (spClinicalTrial == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ClinicalTrialVolunteersBinding((CoordinatorLayout) rootView, appBarLayout, imType,
          mainContent, rvClinicalTrial, spClinicalTrial, toolbar, tvType);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
