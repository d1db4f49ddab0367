/*
 * Binds the header_recheck layout: a LinearLayout root with a check LinearLayout and four
 * TextViews. inflate builds the tree, bind finds the five children in order, and the private
 * constructor stores them. Every binding returned therefore carries all five views.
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

import net.milazo.app.R;

public final class RecheckHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView hospitalCheckView;

  @NonNull
  public final TextView noRecheckView;

  @NonNull
  public final TextView outpatientCheckView;

  private RecheckHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout checkLayout,
      @NonNull TextView descView, @NonNull TextView hospitalCheckView,
      @NonNull TextView noRecheckView, @NonNull TextView outpatientCheckView) {
    this.rootView = rootView;
    this.checkLayout = checkLayout;
    this.descView = descView;
    this.hospitalCheckView = hospitalCheckView;
    this.noRecheckView = noRecheckView;
    this.outpatientCheckView = outpatientCheckView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecheckHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call; attaching is done by addView only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static RecheckHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_recheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any missing child ends construction with a NullPointerException naming it; nothing partial is
   * returned.
   */
  @NonNull
  public static RecheckHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, R.id.ll_check);
      if (checkLayout == null) {
        id = R.id.ll_check;
        break missingId;
      }

      TextView descView = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (descView == null) {
        id = R.id.tv_desc;
        break missingId;
      }

      TextView hospitalCheckView = ViewBindings.findChildViewById(rootView, R.id.tv_hospital_check);
      if (hospitalCheckView == null) {
        id = R.id.tv_hospital_check;
        break missingId;
      }

      // With tv_no_recheck and tv_outpatient_check both absent, the message names tv_no_recheck,
      // since it is checked fourth and the other fifth.
      TextView noRecheckView = ViewBindings.findChildViewById(rootView, R.id.tv_no_recheck);
      if (noRecheckView == null) {
        id = R.id.tv_no_recheck;
        break missingId;
      }

      TextView outpatientCheckView = ViewBindings.findChildViewById(rootView, R.id.tv_outpatient_check);
      if (outpatientCheckView == null) {
        id = R.id.tv_outpatient_check;
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException
      // before a binding exists.
      return new RecheckHeaderBinding((LinearLayout) rootView, checkLayout, descView,
          hospitalCheckView, noRecheckView, outpatientCheckView);
    }
    // getResourceName maps the numeric id back to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
