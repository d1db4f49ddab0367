/*
 * Binds the activity_suffer_addpatient layout, a LinearLayout root, to fields for a manual group
 * and a qrd group, each made of an icon ImageView, an arrow ImageView and a RelativeLayout.
 * inflate creates the tree and passes its root to bind, which resolves the four images and then
 * the two layouts by id. It stops with a NullPointerException at the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class SufferAddPatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivManual;

  @NonNull
  public final ImageView ivManualArrow;

  @NonNull
  public final ImageView ivQrd;

  @NonNull
  public final ImageView ivQrdArrow;

  @NonNull
  public final RelativeLayout rlManual;

  @NonNull
  public final RelativeLayout rlQrd;

  /**
   * Takes the views in the same order that bind looks them up; the constructor is private, so
   * instances come only through bind.
   */
  private SufferAddPatientBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivManual,
      @NonNull ImageView ivManualArrow, @NonNull ImageView ivQrd, @NonNull ImageView ivQrdArrow,
      @NonNull RelativeLayout rlManual, @NonNull RelativeLayout rlQrd) {
    this.rootView = rootView;
    this.ivManual = ivManual;
    this.ivManualArrow = ivManualArrow;
    this.ivQrd = ivQrd;
    this.ivQrdArrow = ivQrdArrow;
    this.rlManual = rlManual;
    this.rlQrd = rlQrd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SufferAddPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SufferAddPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's own root rather than parent, so bind can cast it;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_suffer_addpatient, parent, false);
    // attachToParent true requires a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SufferAddPatientBinding bind(@NonNull View rootView) {
    int id;
    // Images are looked up before the layouts, so a layout missing both iv_qrd and rl_qrd reports
    // only iv_qrd.
    missingId: {
      id = R.id.iv_manual;
      ImageView ivManual = ViewBindings.findChildViewById(rootView, id);
      if (ivManual == null) {
        break missingId;
      }

      id = R.id.iv_manual_arrow;
      ImageView ivManualArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivManualArrow == null) {
        break missingId;
      }

      id = R.id.iv_qrd;
      ImageView ivQrd = ViewBindings.findChildViewById(rootView, id);
      if (ivQrd == null) {
        break missingId;
      }

      id = R.id.iv_qrd_arrow;
      ImageView ivQrdArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivQrdArrow == null) {
        break missingId;
      }

      id = R.id.rl_manual;
      RelativeLayout rlManual = ViewBindings.findChildViewById(rootView, id);
      if (rlManual == null) {
        break missingId;
      }

      id = R.id.rl_qrd;
      RelativeLayout rlQrd = ViewBindings.findChildViewById(rootView, id);
      if (rlQrd == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new SufferAddPatientBinding((LinearLayout) rootView, ivManual, ivManualArrow, ivQrd,
          ivQrdArrow, rlManual, rlQrd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
