/*
 * Binds an inflated screen layout to typed view references: a LinearLayout root, a seven-day grid
 * of CheckBox and FrameLayout pairs (morning, afternoon and night per day), two ImageViews and
 * four TextViews. Both inflate overloads lead into bind, which looks up each child by its resource
 * id in a fixed order and passes all of them to the private constructor. A binding object
 * therefore exists only when all 48 children were found. Callers read the public final fields and
 * getRoot(); nothing here changes a view after the lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so getRoot() can serve as the layout root; instances come only from
 * inflate or bind, because the constructor is private.
 */
public final class ActivityEditOutpatientBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot(); it is the same view object that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The 21 CheckBox fields cover seven days times three slots, and their names follow the ids with
   * the cb_ prefix; for example, cbMonMorning is bound from R.id.cb_mon_morning.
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
   * There are also 21 FrameLayout fields, one per day and slot, named the same way as the
   * CheckBoxes; for example, flWedNight is bound from R.id.fl_wed_night.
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
   * These two are bound from iv_select_department and iv_select_hospital, so the field names do
   * not match the ids; search by the id when tracing one of these views in the layout.
   */
  @NonNull
  public final ImageView iconSelectDepartment;

  @NonNull
  public final ImageView iconSelectHospital;

  /**
   * The four TextViews come from tv_delete, tv_department, tv_hosipital and tv_save; textHospital
   * is the one bound from tv_hosipital.
   */
  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textDepartment;

  @NonNull
  public final TextView textHospital;

  @NonNull
  public final TextView textSave;

  /**
   * Arguments are positional and many share a type, so reordering them here or in the call at the
   * end of bind still compiles but binds the wrong view to a field; keep the parameter list and
   * that call in the same order as the assignments below.
   */
  private ActivityEditOutpatientBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbFriAfternoon, @NonNull CheckBox cbFriMorning, @NonNull CheckBox cbFriNight,
      @NonNull CheckBox cbMonAfternoon, @NonNull CheckBox cbMonMorning, @NonNull CheckBox cbMonNight,
      @NonNull CheckBox cbSatAfternoon, @NonNull CheckBox cbSatMorning, @NonNull CheckBox cbSatNight,
      @NonNull CheckBox cbSunAfternoon, @NonNull CheckBox cbSunMorning, @NonNull CheckBox cbSunNight,
      @NonNull CheckBox cbThurAfternoon, @NonNull CheckBox cbThurMorning,
      @NonNull CheckBox cbThurNight, @NonNull CheckBox cbTuesAfternoon,
      @NonNull CheckBox cbTuesMorning, @NonNull CheckBox cbTuesNight,
      @NonNull CheckBox cbWedAfternoon, @NonNull CheckBox cbWedMorning,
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
      @NonNull FrameLayout flWedMorning, @NonNull FrameLayout flWedNight,
      @NonNull ImageView iconSelectDepartment, @NonNull ImageView iconSelectHospital,
      @NonNull TextView textDelete, @NonNull TextView textDepartment,
      @NonNull TextView textHospital, @NonNull TextView textSave) {
    // Each field is assigned once here, so the references stay fixed for the lifetime of the
    // binding even if the view tree is later changed.
    this.rootView = rootView;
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
    this.iconSelectDepartment = iconSelectDepartment;
    this.iconSelectHospital = iconSelectHospital;
    this.textDelete = textDelete;
    this.textDepartment = textDepartment;
    this.textHospital = textHospital;
    this.textSave = textSave;
  }

  /**
   * Returns the root that bind received without any lookup; after inflate, this is the freshly
   * inflated layout, whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * use the three-argument overload when a parent is known.
   */
  @NonNull
  public static ActivityEditOutpatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, because the attach step calls
   * addView on parent.
   */
  @NonNull
  public static ActivityEditOutpatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can resolve the layout's root attributes against it, but with
    // attachToRoot false so that the returned View is the layout root itself rather than the
    // parent; bind needs that root.
    View root = inflater.inflate(net.milazo.app.R.layout.activity_edit_outpatient, parent, false);
    // Attaching is done by hand after inflation, so in both cases bind runs on the inflated layout
    // and not on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a LinearLayout containing all 48
   * ids; otherwise it throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityEditOutpatientBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing leaves the block and is reported below.
    int id;
    // The labeled block lets each failed lookup jump to the shared error path with one break,
    // while the success path returns from inside the block and never reaches the code after it.
    missingId: {
      // id is updated before each lookup, so at a break it holds exactly the id that was not
      // found. For example, if cb_fri_afternoon is present and cb_fri_morning is absent, the block
      // exits at the second check with id set to cb_fri_morning, and the message names that
      // resource.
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

      // Lookup order is all 21 CheckBoxes, then the 21 FrameLayouts, then the image and text
      // views. When several are absent, only the earliest in this order is reported, so fixing one
      // can surface the next.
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

      id = net.milazo.app.R.id.iv_select_department;
      ImageView iconSelectDepartment = ViewBindings.findChildViewById(rootView, id);
      if (iconSelectDepartment == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.iv_select_hospital;
      ImageView iconSelectHospital = ViewBindings.findChildViewById(rootView, id);
      if (iconSelectHospital == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.tv_delete;
      TextView textDelete = ViewBindings.findChildViewById(rootView, id);
      if (textDelete == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.tv_department;
      TextView textDepartment = ViewBindings.findChildViewById(rootView, id);
      if (textDepartment == null) {
        break missingId;
      }

      // tv_hosipital is the id as spelled in the layout resources; renaming it in only one place
      // would make this line fail to compile.
      id = net.milazo.app.R.id.tv_hosipital;
      TextView textHospital = ViewBindings.findChildViewById(rootView, id);
      if (textHospital == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.tv_save;
      TextView textSave = ViewBindings.findChildViewById(rootView, id);
      if (textSave == null) {
        break missingId;
      }

      // Reached only when all 48 lookups returned non-null. The cast is checked only at runtime,
      // so a root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error below.
      return new ActivityEditOutpatientBinding((LinearLayout) rootView, cbFriAfternoon, cbFriMorning,
          cbFriNight, cbMonAfternoon, cbMonMorning, cbMonNight, cbSatAfternoon, cbSatMorning,
          cbSatNight, cbSunAfternoon, cbSunMorning, cbSunNight, cbThurAfternoon, cbThurMorning,
          cbThurNight, cbTuesAfternoon, cbTuesMorning, cbTuesNight, cbWedAfternoon, cbWedMorning,
          cbWedNight, flFriAfternoon, flFriMorning, flFriNight, flMonAfternoon, flMonMorning,
          flMonNight, flSatAfternoon, flSatMorning, flSatNight, flSunAfternoon, flSunMorning,
          flSunNight, flThurAfternoon, flThurMorning, flThurNight, flTuesAfternoon, flTuesMorning,
          flTuesNight, flWedAfternoon, flWedMorning, flWedNight, iconSelectDepartment,
          iconSelectHospital, textDelete, textDepartment, textHospital, textSave);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which layout child is absent instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, matching the @NonNull return; in the case traced above,
    // the message ends with id/cb_fri_morning.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
