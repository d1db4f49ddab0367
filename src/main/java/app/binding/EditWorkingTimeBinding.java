/*
 * Binds the views of the activity_edit_workingtime layout to typed fields so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which hand the new root to bind, or passes an already inflated root straight to bind.
 * bind looks up each required child ID in a fixed order. Only when every one is found does it pass
 * them all to the private constructor; the first absent ID stops the walk and raises an exception
 * naming it. The resulting object holds nothing beyond these final view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds 21 CheckBox fields and 21 FrameLayout fields, one of each for every pairing of seven day
 * names with three periods (Morning, Afternoon, Night), plus the toolbar and the save text view.
 */
public final class EditWorkingTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its LinearLayout type follows from the cast in
   * bind, so a layout whose root is another view type cannot be bound.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * The non-null annotations hold because bind returns an instance only after every lookup
   * succeeded; the fields are final, so the same views stay tied to this object for its whole
   * life.
   */
  @NonNull
  public final CheckBox cbFriAfternoon;

  @NonNull
  public final CheckBox cbFriMorning;

  @NonNull
  public final CheckBox cbFriNight;

  @NonNull
  public final CheckBox cbMonAfternoon;

  @NonNull
  public final CheckBox cbMonMorning;

  @NonNull
  public final CheckBox cbMonNight;

  @NonNull
  public final CheckBox cbSatAfternoon;

  @NonNull
  public final CheckBox cbSatMorning;

  @NonNull
  public final CheckBox cbSatNight;

  @NonNull
  public final CheckBox cbSunAfternoon;

  @NonNull
  public final CheckBox cbSunMorning;

  @NonNull
  public final CheckBox cbSunNight;

  @NonNull
  public final CheckBox cbThurAfternoon;

  @NonNull
  public final CheckBox cbThurMorning;

  @NonNull
  public final CheckBox cbThurNight;

  @NonNull
  public final CheckBox cbTuesAfternoon;

  @NonNull
  public final CheckBox cbTuesMorning;

  @NonNull
  public final CheckBox cbTuesNight;

  @NonNull
  public final CheckBox cbWedAfternoon;

  @NonNull
  public final CheckBox cbWedMorning;

  @NonNull
  public final CheckBox cbWedNight;

  /**
   * The FrameLayout fields mirror the CheckBox fields one for one by day and period, each found
   * under its own fl_ ID rather than derived from the matching checkbox.
   */
  @NonNull
  public final FrameLayout flFriAfternoon;

  @NonNull
  public final FrameLayout flFriMorning;

  @NonNull
  public final FrameLayout flFriNight;

  @NonNull
  public final FrameLayout flMonAfternoon;

  @NonNull
  public final FrameLayout flMonMorning;

  @NonNull
  public final FrameLayout flMonNight;

  @NonNull
  public final FrameLayout flSatAfternoon;

  @NonNull
  public final FrameLayout flSatMorning;

  @NonNull
  public final FrameLayout flSatNight;

  @NonNull
  public final FrameLayout flSunAfternoon;

  @NonNull
  public final FrameLayout flSunMorning;

  @NonNull
  public final FrameLayout flSunNight;

  @NonNull
  public final FrameLayout flThurAfternoon;

  @NonNull
  public final FrameLayout flThurMorning;

  @NonNull
  public final FrameLayout flThurNight;

  @NonNull
  public final FrameLayout flTuesAfternoon;

  @NonNull
  public final FrameLayout flTuesMorning;

  @NonNull
  public final FrameLayout flTuesNight;

  @NonNull
  public final FrameLayout flWedAfternoon;

  @NonNull
  public final FrameLayout flWedMorning;

  @NonNull
  public final FrameLayout flWedNight;

  /**
   * bind looks this up after all 42 day-and-period views, so a missing toolbar is reported only
   * when none of those is absent.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSave;

  /**
   * Private so an instance can only come from bind; many parameters share a type, so a reordering
   * that does not match the call in bind would still compile but mix up days or periods.
   */
  private EditWorkingTimeBinding(@NonNull LinearLayout root, @NonNull CheckBox cbFriAfternoon,
      @NonNull CheckBox cbFriMorning, @NonNull CheckBox cbFriNight, @NonNull CheckBox cbMonAfternoon,
      @NonNull CheckBox cbMonMorning, @NonNull CheckBox cbMonNight, @NonNull CheckBox cbSatAfternoon,
      @NonNull CheckBox cbSatMorning, @NonNull CheckBox cbSatNight, @NonNull CheckBox cbSunAfternoon,
      @NonNull CheckBox cbSunMorning, @NonNull CheckBox cbSunNight, @NonNull CheckBox cbThurAfternoon,
      @NonNull CheckBox cbThurMorning, @NonNull CheckBox cbThurNight,
      @NonNull CheckBox cbTuesAfternoon, @NonNull CheckBox cbTuesMorning,
      @NonNull CheckBox cbTuesNight, @NonNull CheckBox cbWedAfternoon, @NonNull CheckBox cbWedMorning,
      @NonNull CheckBox cbWedNight, @NonNull FrameLayout flFriAfternoon,
      @NonNull FrameLayout flFriMorning, @NonNull FrameLayout flFriNight,
      @NonNull FrameLayout flMonAfternoon, @NonNull FrameLayout flMonMorning,
      @NonNull FrameLayout flMonNight, @NonNull FrameLayout flSatAfternoon,
      @NonNull FrameLayout flSatMorning, @NonNull FrameLayout flSatNight,
      @NonNull FrameLayout flSunAfternoon, @NonNull FrameLayout flSunMorning,
      @NonNull FrameLayout flSunNight, @NonNull FrameLayout flThurAfternoon,
      @NonNull FrameLayout flThurMorning, @NonNull FrameLayout flThurNight,
      @NonNull FrameLayout flTuesAfternoon, @NonNull FrameLayout flTuesMorning,
      @NonNull FrameLayout flTuesNight, @NonNull FrameLayout flWedAfternoon,
      @NonNull FrameLayout flWedMorning, @NonNull FrameLayout flWedNight, @NonNull Toolbar toolbar,
      @NonNull TextView tvSave) {
    // Plain reference copies with no validation here, relying on bind for the non-null guarantee.
    this.root = root;
    this.cbFriAfternoon = cbFriAfternoon;
    this.cbFriMorning = cbFriMorning;
    this.cbFriNight = cbFriNight;
    this.cbMonAfternoon = cbMonAfternoon;
    this.cbMonMorning = cbMonMorning;
    this.cbMonNight = cbMonNight;
    this.cbSatAfternoon = cbSatAfternoon;
    this.cbSatMorning = cbSatMorning;
    this.cbSatNight = cbSatNight;
    this.cbSunAfternoon = cbSunAfternoon;
    this.cbSunMorning = cbSunMorning;
    this.cbSunNight = cbSunNight;
    this.cbThurAfternoon = cbThurAfternoon;
    this.cbThurMorning = cbThurMorning;
    this.cbThurNight = cbThurNight;
    this.cbTuesAfternoon = cbTuesAfternoon;
    this.cbTuesMorning = cbTuesMorning;
    this.cbTuesNight = cbTuesNight;
    this.cbWedAfternoon = cbWedAfternoon;
    this.cbWedMorning = cbWedMorning;
    this.cbWedNight = cbWedNight;
    this.flFriAfternoon = flFriAfternoon;
    this.flFriMorning = flFriMorning;
    this.flFriNight = flFriNight;
    this.flMonAfternoon = flMonAfternoon;
    this.flMonMorning = flMonMorning;
    this.flMonNight = flMonNight;
    this.flSatAfternoon = flSatAfternoon;
    this.flSatMorning = flSatMorning;
    this.flSatNight = flSatNight;
    this.flSunAfternoon = flSunAfternoon;
    this.flSunMorning = flSunMorning;
    this.flSunNight = flSunNight;
    this.flThurAfternoon = flThurAfternoon;
    this.flThurMorning = flThurMorning;
    this.flThurNight = flThurNight;
    this.flTuesAfternoon = flTuesAfternoon;
    this.flTuesMorning = flTuesMorning;
    this.flTuesNight = flTuesNight;
    this.flWedAfternoon = flWedAfternoon;
    this.flWedMorning = flWedMorning;
    this.flWedNight = flWedNight;
    this.toolbar = toolbar;
    this.tvSave = tvSave;
  }

  /**
   * Satisfies ViewBinding with a narrower LinearLayout return, so callers get that type without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent the layout is inflated detached and without parent-generated layout params, and
   * the caller decides where to add getRoot.
   */
  @NonNull
  public static EditWorkingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static EditWorkingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent
    // instead of the inflated view and bind would get the wrong root; parent is still passed so
    // the root gets layout params generated by it.
    View root = inflater.inflate(net.milazo.app.R.layout.activity_edit_workingtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout lacking any required ID fails with the same
    // exception as a direct bind call.
    return bind(root);
  }

  /**
   * Walks 44 required IDs in a fixed order: the 21 cb_ checkboxes, then the 21 fl_ frames, then
   * toolbar and tv_save. Works on any already inflated root, not only one produced by inflate.
   */
  @NonNull
  public static EditWorkingTimeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failing ID survives the break and can be named in
    // the error below.
    int id;
    // Labeled block acting as a single failure exit: each null check breaks out, skipping the
    // return and falling through to the exception, so the error code is written once rather than
    // 44 times.
    missingId: {
      // The lookup returns null when no view with this ID is found under rootView, and the test
      // that follows turns that into a break.
      id = net.milazo.app.R.id.cb_fri_afternoon;
      CheckBox cbFriAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (cbFriAfternoon == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.cb_fri_morning;
      CheckBox cbFriMorning = ViewBindings.findChildViewById(rootView, id);
      if (cbFriMorning == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.cb_fri_night;
      CheckBox cbFriNight = ViewBindings.findChildViewById(rootView, id);
      if (cbFriNight == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.cb_mon_afternoon;
      CheckBox cbMonAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (cbMonAfternoon == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.cb_mon_morning;
      CheckBox cbMonMorning = ViewBindings.findChildViewById(rootView, id);
      if (cbMonMorning == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.cb_mon_night;
      CheckBox cbMonNight = ViewBindings.findChildViewById(rootView, id);
      if (cbMonNight == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.cb_sat_afternoon;
      CheckBox cbSatAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (cbSatAfternoon == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.cb_sat_morning;
      CheckBox cbSatMorning = ViewBindings.findChildViewById(rootView, id);
      if (cbSatMorning == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.cb_sat_night;
      CheckBox cbSatNight = ViewBindings.findChildViewById(rootView, id);
      if (cbSatNight == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.cb_sun_afternoon;
      CheckBox cbSunAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (cbSunAfternoon == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.cb_sun_morning;
      CheckBox cbSunMorning = ViewBindings.findChildViewById(rootView, id);
      if (cbSunMorning == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.cb_sun_night;
      CheckBox cbSunNight = ViewBindings.findChildViewById(rootView, id);
      if (cbSunNight == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.cb_thur_afternoon;
      CheckBox cbThurAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (cbThurAfternoon == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.cb_thur_morning;
      CheckBox cbThurMorning = ViewBindings.findChildViewById(rootView, id);
      if (cbThurMorning == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.cb_thur_night;
      CheckBox cbThurNight = ViewBindings.findChildViewById(rootView, id);
      if (cbThurNight == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.cb_tues_afternoon;
      CheckBox cbTuesAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (cbTuesAfternoon == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.cb_tues_morning;
      CheckBox cbTuesMorning = ViewBindings.findChildViewById(rootView, id);
      if (cbTuesMorning == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.cb_tues_night;
      CheckBox cbTuesNight = ViewBindings.findChildViewById(rootView, id);
      if (cbTuesNight == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.cb_wed_afternoon;
      CheckBox cbWedAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (cbWedAfternoon == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.cb_wed_morning;
      CheckBox cbWedMorning = ViewBindings.findChildViewById(rootView, id);
      if (cbWedMorning == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.cb_wed_night;
      CheckBox cbWedNight = ViewBindings.findChildViewById(rootView, id);
      if (cbWedNight == null) {
        break missingId;
      }

      // Checkbox lookups end here and the frame lookups repeat the same day order, Fri, Mon, Sat,
      // Sun, Thur, Tues, Wed, with afternoon, morning, night inside each day; so if both
      // cb_mon_night and fl_fri_morning are missing, the error names cb_mon_night.
      id = net.milazo.app.R.id.fl_fri_afternoon;
      FrameLayout flFriAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (flFriAfternoon == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.fl_fri_morning;
      FrameLayout flFriMorning = ViewBindings.findChildViewById(rootView, id);
      if (flFriMorning == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.fl_fri_night;
      FrameLayout flFriNight = ViewBindings.findChildViewById(rootView, id);
      if (flFriNight == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.fl_mon_afternoon;
      FrameLayout flMonAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (flMonAfternoon == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.fl_mon_morning;
      FrameLayout flMonMorning = ViewBindings.findChildViewById(rootView, id);
      if (flMonMorning == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.fl_mon_night;
      FrameLayout flMonNight = ViewBindings.findChildViewById(rootView, id);
      if (flMonNight == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.fl_sat_afternoon;
      FrameLayout flSatAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (flSatAfternoon == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.fl_sat_morning;
      FrameLayout flSatMorning = ViewBindings.findChildViewById(rootView, id);
      if (flSatMorning == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.fl_sat_night;
      FrameLayout flSatNight = ViewBindings.findChildViewById(rootView, id);
      if (flSatNight == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.fl_sun_afternoon;
      FrameLayout flSunAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (flSunAfternoon == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.fl_sun_morning;
      FrameLayout flSunMorning = ViewBindings.findChildViewById(rootView, id);
      if (flSunMorning == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.fl_sun_night;
      FrameLayout flSunNight = ViewBindings.findChildViewById(rootView, id);
      if (flSunNight == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.fl_thur_afternoon;
      FrameLayout flThurAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (flThurAfternoon == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.fl_thur_morning;
      FrameLayout flThurMorning = ViewBindings.findChildViewById(rootView, id);
      if (flThurMorning == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.fl_thur_night;
      FrameLayout flThurNight = ViewBindings.findChildViewById(rootView, id);
      if (flThurNight == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.fl_tues_afternoon;
      FrameLayout flTuesAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (flTuesAfternoon == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.fl_tues_morning;
      FrameLayout flTuesMorning = ViewBindings.findChildViewById(rootView, id);
      if (flTuesMorning == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.fl_tues_night;
      FrameLayout flTuesNight = ViewBindings.findChildViewById(rootView, id);
      if (flTuesNight == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.fl_wed_afternoon;
      FrameLayout flWedAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (flWedAfternoon == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.fl_wed_morning;
      FrameLayout flWedMorning = ViewBindings.findChildViewById(rootView, id);
      if (flWedMorning == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.fl_wed_night;
      FrameLayout flWedNight = ViewBindings.findChildViewById(rootView, id);
      if (flWedNight == null) {
        break missingId;
      }

      // The generic lookup is assigned to the androidx appcompat Toolbar, so a view of another
      // class under this ID throws ClassCastException at this assignment instead of reaching the
      // null check.
      id = net.milazo.app.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, before the
      // constructor runs.
      return new EditWorkingTimeBinding((LinearLayout) rootView, cbFriAfternoon, cbFriMorning,
          cbFriNight, cbMonAfternoon, cbMonMorning, cbMonNight, cbSatAfternoon, cbSatMorning,
          cbSatNight, cbSunAfternoon, cbSunMorning, cbSunNight, cbThurAfternoon, cbThurMorning,
          cbThurNight, cbTuesAfternoon, cbTuesMorning, cbTuesNight, cbWedAfternoon, cbWedMorning,
          cbWedNight, flFriAfternoon, flFriMorning, flFriNight, flMonAfternoon, flMonMorning,
          flMonNight, flSatAfternoon, flSatMorning, flSatNight, flSunAfternoon, flSunMorning,
          flSunNight, flThurAfternoon, flThurMorning, flThurNight, flTuesAfternoon, flTuesMorning,
          flTuesNight, flWedAfternoon, flWedMorning, flWedNight, toolbar, tvSave);
    }
    // Reached only through a break; id still holds the first ID that failed, and getResourceName
    // renders it as a readable name of the form package:id/cb_fri_night instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported even when several are absent, because the walk stops
    // at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
