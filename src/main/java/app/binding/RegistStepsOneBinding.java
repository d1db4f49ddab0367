/*
 * Binds the view tree inflated from R.layout.activity_regist_steps_one: a LinearLayout root, three
 * EditTexts, a CheckBox, a Button, a FrameLayout, an ImageView and five TextViews. bind resolves
 * them in field order. The exception is llContent, which is the root itself and needs no lookup.
 * The first id that cannot be found ends the search and is reported by name in a
 * NullPointerException. Both inflate overloads route through bind, so an instance exists only once
 * all twelve id lookups have succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class RegistStepsOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final FrameLayout flInviteCodeSec;

  @NonNull
  public final ImageView imBack;

  /**
   * Holds the same object as rootView, so changes made through llContent act on the root.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final Button next;

  @NonNull
  public final EditText registPhoneNumber;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final EditText verificationCode;

  @NonNull
  public final TextView verifyCode;

  /**
   * Private, so bind is the only place an instance is made, after every view has been checked
   * against null.
   */
  private RegistStepsOneBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbProtocol,
      @NonNull EditText etInviteCode, @NonNull FrameLayout flInviteCodeSec,
      @NonNull ImageView imBack, @NonNull LinearLayout llContent, @NonNull Button next,
      @NonNull EditText registPhoneNumber, @NonNull TextView tvOne, @NonNull TextView tvPrivacy,
      @NonNull TextView tvService, @NonNull TextView tvTwo, @NonNull EditText verificationCode,
      @NonNull TextView verifyCode) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.etInviteCode = etInviteCode;
    this.flInviteCodeSec = flInviteCodeSec;
    this.imBack = imBack;
    this.llContent = llContent;
    this.next = next;
    this.registPhoneNumber = registPhoneNumber;
    this.tvOne = tvOne;
    this.tvPrivacy = tvPrivacy;
    this.tvService = tvService;
    this.tvTwo = tvTwo;
    this.verificationCode = verificationCode;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistStepsOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistStepsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater uses parent only for layout parameters.
    View root = inflater.inflate(R.layout.activity_regist_steps_one, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the one-argument inflate passes null with
      // false and skips this.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistStepsOneBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Lookups run in field order. If cb_protocol, et_invite_code and fl_invite_code_sec resolve
    // but im_back does not, id is R.id.im_back at the break, and next through verify_code are
    // never searched.
    missingId: {
      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.et_invite_code;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.fl_invite_code_sec;
      FrameLayout flInviteCodeSec = ViewBindings.findChildViewById(rootView, id);
      if (flInviteCodeSec == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      // Assigned from the root, not found by id, so it sits between im_back and next without
      // changing id. A root that is not a LinearLayout throws ClassCastException here, after the
      // first four lookups have run.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.regist_phone_number;
      EditText registPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (registPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // verification_code must be an EditText and verify_code a TextView. A view under either id
      // that is not of the declared type fails with ClassCastException rather than the
      // missing-view message.
      id = R.id.verification_code;
      EditText verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      id = R.id.verify_code;
      TextView verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, because several parameters
      // share a type and a swap would still compile.
      return new RegistStepsOneBinding((LinearLayout) rootView, cbProtocol, etInviteCode,
          flInviteCodeSec, imBack, llContent, next, registPhoneNumber, tvOne, tvPrivacy, tvService,
          tvTwo, verificationCode, verifyCode);
    }
    // Reached only through a break; getResourceName turns the failing id into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
