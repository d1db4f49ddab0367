/*
 * Binds the activity_recommend_suffer layout: a LinearLayout root holding a toolbar, four icon
 * images, four row layouts and four text views for the doctor and suffer name and phone entries.
 * inflate creates the tree and passes its root to bind, which resolves all thirteen children by id
 * in a fixed sequence. The first id not found ends the sequence and is reported in a
 * NullPointerException. Otherwise one binding object is built holding every view as a public final
 * field, and getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendSufferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView doctorImage;

  @NonNull
  public final ImageView doctorPhoneImage;

  @NonNull
  public final ImageView emailImage;

  @NonNull
  public final ImageView nameImage;

  @NonNull
  public final RelativeLayout doctorNameLayout;

  @NonNull
  public final RelativeLayout doctorPhoneLayout;

  @NonNull
  public final RelativeLayout sufferNameLayout;

  @NonNull
  public final RelativeLayout sufferPhoneLayout;

  /**
   * This is the androidx appcompat Toolbar type. The view under the toolbar id must be of that
   * class, not the platform android.widget.Toolbar, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView doctorNameText;

  @NonNull
  public final TextView doctorPhoneText;

  @NonNull
  public final TextView sufferNameText;

  @NonNull
  public final TextView sufferPhoneText;

  private RecommendSufferBinding(@NonNull LinearLayout rootView, @NonNull ImageView doctorImage,
      @NonNull ImageView doctorPhoneImage, @NonNull ImageView emailImage,
      @NonNull ImageView nameImage, @NonNull RelativeLayout doctorNameLayout,
      @NonNull RelativeLayout doctorPhoneLayout, @NonNull RelativeLayout sufferNameLayout,
      @NonNull RelativeLayout sufferPhoneLayout, @NonNull Toolbar toolbar,
      @NonNull TextView doctorNameText, @NonNull TextView doctorPhoneText,
      @NonNull TextView sufferNameText, @NonNull TextView sufferPhoneText) {
    this.rootView = rootView;
    this.doctorImage = doctorImage;
    this.doctorPhoneImage = doctorPhoneImage;
    this.emailImage = emailImage;
    this.nameImage = nameImage;
    this.doctorNameLayout = doctorNameLayout;
    this.doctorPhoneLayout = doctorPhoneLayout;
    this.sufferNameLayout = sufferNameLayout;
    this.sufferPhoneLayout = sufferPhoneLayout;
    this.toolbar = toolbar;
    this.doctorNameText = doctorNameText;
    this.doctorPhoneText = doctorPhoneText;
    this.sufferNameText = sufferNameText;
    this.sufferPhoneText = sufferPhoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendSufferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendSufferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent but not attached, so the call returns the layout root. parent only
    // lends layout params, and addView below attaches the root when attachToParent is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_recommend_suffer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendSufferBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // id is set before every lookup so that, on a break, it holds the id that failed. The thirteen
    // checks run in the order listed. With iv_doctor present and iv_doctor_phone absent, the
    // message names iv_doctor_phone and no later view is searched.
    missingId: {
      id = R.id.iv_doctor;
      ImageView doctorImage = ViewBindings.findChildViewById(rootView, id);
      if (doctorImage == null) {
        break missingId;
      }

      id = R.id.iv_doctor_phone;
      ImageView doctorPhoneImage = ViewBindings.findChildViewById(rootView, id);
      if (doctorPhoneImage == null) {
        break missingId;
      }

      id = R.id.iv_email;
      ImageView emailImage = ViewBindings.findChildViewById(rootView, id);
      if (emailImage == null) {
        break missingId;
      }

      id = R.id.iv_name;
      ImageView nameImage = ViewBindings.findChildViewById(rootView, id);
      if (nameImage == null) {
        break missingId;
      }

      id = R.id.rl_doctor_name;
      RelativeLayout doctorNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (doctorNameLayout == null) {
        break missingId;
      }

      id = R.id.rl_doctor_phone;
      RelativeLayout doctorPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (doctorPhoneLayout == null) {
        break missingId;
      }

      id = R.id.rl_suffer_name;
      RelativeLayout sufferNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (sufferNameLayout == null) {
        break missingId;
      }

      id = R.id.rl_suffer_phone;
      RelativeLayout sufferPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (sufferPhoneLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView doctorNameText = ViewBindings.findChildViewById(rootView, id);
      if (doctorNameText == null) {
        break missingId;
      }

      id = R.id.tv_doctor_phone;
      TextView doctorPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (doctorPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_suffer_name;
      TextView sufferNameText = ViewBindings.findChildViewById(rootView, id);
      if (sufferNameText == null) {
        break missingId;
      }

      id = R.id.tv_suffer_phone;
      TextView sufferPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (sufferPhoneText == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null, which backs the @NonNull
      // annotations. The root cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new RecommendSufferBinding((LinearLayout) rootView, doctorImage, doctorPhoneImage,
          emailImage, nameImage, doctorNameLayout, doctorPhoneLayout, sufferNameLayout,
          sufferPhoneLayout, toolbar, doctorNameText, doctorPhoneText, sufferNameText,
          sufferPhoneText);
    }
    // getResourceName converts the integer id into package:id/name form. A failure on
    // rl_suffer_phone reads "Missing required view with ID:" followed by a name ending in
    // id/rl_suffer_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
