/*
 * Wraps the header_suffer_info layout: a FrameLayout root with a patient image and eight text
 * views. inflate creates the view tree and calls bind. bind takes the root as frameRoot directly,
 * then finds each child by ID in a fixed order, throwing a NullPointerException that names the
 * first ID not found. rootView and frameRoot end up referring to the same FrameLayout: one is
 * returned by getRoot and the other is public.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SufferInfoHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the one
   * root view.
   */
  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final ImageView imPatientIcon;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvConsultHistory;

  @NonNull
  public final TextView tvDiseaseType;

  @NonNull
  public final TextView tvGendar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSufferHistory;

  @NonNull
  public final TextView tvSufferInfo;

  private SufferInfoHeaderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameRoot,
      @NonNull ImageView imPatientIcon, @NonNull TextView tvAge,
      @NonNull TextView tvConsultHistory, @NonNull TextView tvDiseaseType,
      @NonNull TextView tvGendar, @NonNull TextView tvName, @NonNull TextView tvNote,
      @NonNull TextView tvSufferHistory, @NonNull TextView tvSufferInfo) {
    this.rootView = rootView;
    this.frameRoot = frameRoot;
    this.imPatientIcon = imPatientIcon;
    this.tvAge = tvAge;
    this.tvConsultHistory = tvConsultHistory;
    this.tvDiseaseType = tvDiseaseType;
    this.tvGendar = tvGendar;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvSufferHistory = tvSufferHistory;
    this.tvSufferInfo = tvSufferInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SufferInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SufferInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and added by hand only when asked, so bind always sees the same
    // tree. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.header_suffer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SufferInfoHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken without a lookup because findChildViewById checks only the root's descendants and
      // would not find the root by its own ID. The cast fails with ClassCastException if the root
      // is not a FrameLayout.
      FrameLayout frameRoot = (FrameLayout) rootView;

      // Lookups run in this order. The first one that returns null ends the block, with id still
      // holding its value.
      id = R.id.im_patient_icon;
      ImageView imPatientIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imPatientIcon == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_consult_history;
      TextView tvConsultHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConsultHistory == null) {
        break missingId;
      }

      id = R.id.tv_disease_type;
      TextView tvDiseaseType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseType == null) {
        break missingId;
      }

      id = R.id.tv_gendar;
      TextView tvGendar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGendar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_suffer_history;
      TextView tvSufferHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSufferHistory == null) {
        break missingId;
      }

      id = R.id.tv_suffer_info;
      TextView tvSufferInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSufferInfo == null) {
        break missingId;
      }

      // The same root view is passed twice: once as the private root and once as frameRoot.
      return new SufferInfoHeaderBinding((FrameLayout) rootView, frameRoot, imPatientIcon, tvAge,
          tvConsultHistory, tvDiseaseType, tvGendar, tvName, tvNote, tvSufferHistory,
          tvSufferInfo);
    }
    // The message joins a fixed prefix with the resource name of the missing ID, for example a
    // name ending in id/tv_note when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
