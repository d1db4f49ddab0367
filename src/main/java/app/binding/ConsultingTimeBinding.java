/*
 * Holds typed references to the root LinearLayout of activity_consulting_time and 21 CheckBox
 * children. The field names pair seven day prefixes with morning, afternoon and night. Both
 * inflate overloads create the view tree and pass it to bind, which looks up every box in a fixed
 * order and calls the private constructor only once all are found. The first box that cannot be
 * found ends binding with an exception naming its resource, so a returned binding never holds a
 * null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ConsultingTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The boxes are declared in alphabetical order by field name, Fri through Wed, with afternoon,
   * morning and night inside each day. The constructor, the lookups in bind and the final
   * constructor call all keep this same order.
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
   * All 21 box parameters share the CheckBox type, so two swapped arguments still compile.
   * Position alone decides which field each argument fills, which is why the call in bind must
   * list them in exactly this order.
   */
  private ConsultingTimeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbFriAfternoon, @NonNull CheckBox cbFriMorning,
      @NonNull CheckBox cbFriNight, @NonNull CheckBox cbMonAfternoon,
      @NonNull CheckBox cbMonMorning, @NonNull CheckBox cbMonNight,
      @NonNull CheckBox cbSatAfternoon, @NonNull CheckBox cbSatMorning,
      @NonNull CheckBox cbSatNight, @NonNull CheckBox cbSunAfternoon,
      @NonNull CheckBox cbSunMorning, @NonNull CheckBox cbSunNight,
      @NonNull CheckBox cbThurAfternoon, @NonNull CheckBox cbThurMorning,
      @NonNull CheckBox cbThurNight, @NonNull CheckBox cbTuesAfternoon,
      @NonNull CheckBox cbTuesMorning, @NonNull CheckBox cbTuesNight,
      @NonNull CheckBox cbWedAfternoon, @NonNull CheckBox cbWedMorning,
      @NonNull CheckBox cbWedNight) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the root's layout
    // parameters are then not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here. Attaching happens in the
    // next step, and attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_consulting_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultingTimeBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    // Lookups follow field order rather than weekday order. A tree lacking both cb_mon_morning and
    // cb_fri_night therefore reports cb_fri_night, the earlier of the two in that order, and never
    // reaches the Monday lookup.
    missingId: {
      id = R.id.cb_fri_afternoon;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id. Its result is cast to CheckBox on assignment, so a view of another type under that id
      // throws ClassCastException instead of breaking out of the block.
      CheckBox cbFriAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (cbFriAfternoon == null) {
        break missingId;
      }

      id = R.id.cb_fri_morning;
      CheckBox cbFriMorning = ViewBindings.findChildViewById(rootView, id);
      if (cbFriMorning == null) {
        break missingId;
      }

      id = R.id.cb_fri_night;
      CheckBox cbFriNight = ViewBindings.findChildViewById(rootView, id);
      if (cbFriNight == null) {
        break missingId;
      }

      id = R.id.cb_mon_afternoon;
      CheckBox cbMonAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (cbMonAfternoon == null) {
        break missingId;
      }

      id = R.id.cb_mon_morning;
      CheckBox cbMonMorning = ViewBindings.findChildViewById(rootView, id);
      if (cbMonMorning == null) {
        break missingId;
      }

      id = R.id.cb_mon_night;
      CheckBox cbMonNight = ViewBindings.findChildViewById(rootView, id);
      if (cbMonNight == null) {
        break missingId;
      }

      // Saturday and Sunday come right after Monday because the order is alphabetical, not the
      // calendar.
      id = R.id.cb_sat_afternoon;
      CheckBox cbSatAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (cbSatAfternoon == null) {
        break missingId;
      }

      id = R.id.cb_sat_morning;
      CheckBox cbSatMorning = ViewBindings.findChildViewById(rootView, id);
      if (cbSatMorning == null) {
        break missingId;
      }

      id = R.id.cb_sat_night;
      CheckBox cbSatNight = ViewBindings.findChildViewById(rootView, id);
      if (cbSatNight == null) {
        break missingId;
      }

      id = R.id.cb_sun_afternoon;
      CheckBox cbSunAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (cbSunAfternoon == null) {
        break missingId;
      }

      id = R.id.cb_sun_morning;
      CheckBox cbSunMorning = ViewBindings.findChildViewById(rootView, id);
      if (cbSunMorning == null) {
        break missingId;
      }

      id = R.id.cb_sun_night;
      CheckBox cbSunNight = ViewBindings.findChildViewById(rootView, id);
      if (cbSunNight == null) {
        break missingId;
      }

      // Thursday precedes Tuesday and Wednesday for the same alphabetical reason.
      id = R.id.cb_thur_afternoon;
      CheckBox cbThurAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (cbThurAfternoon == null) {
        break missingId;
      }

      id = R.id.cb_thur_morning;
      CheckBox cbThurMorning = ViewBindings.findChildViewById(rootView, id);
      if (cbThurMorning == null) {
        break missingId;
      }

      id = R.id.cb_thur_night;
      CheckBox cbThurNight = ViewBindings.findChildViewById(rootView, id);
      if (cbThurNight == null) {
        break missingId;
      }

      id = R.id.cb_tues_afternoon;
      CheckBox cbTuesAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (cbTuesAfternoon == null) {
        break missingId;
      }

      id = R.id.cb_tues_morning;
      CheckBox cbTuesMorning = ViewBindings.findChildViewById(rootView, id);
      if (cbTuesMorning == null) {
        break missingId;
      }

      id = R.id.cb_tues_night;
      CheckBox cbTuesNight = ViewBindings.findChildViewById(rootView, id);
      if (cbTuesNight == null) {
        break missingId;
      }

      id = R.id.cb_wed_afternoon;
      CheckBox cbWedAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (cbWedAfternoon == null) {
        break missingId;
      }

      id = R.id.cb_wed_morning;
      CheckBox cbWedMorning = ViewBindings.findChildViewById(rootView, id);
      if (cbWedMorning == null) {
        break missingId;
      }

      id = R.id.cb_wed_night;
      CheckBox cbWedNight = ViewBindings.findChildViewById(rootView, id);
      if (cbWedNight == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed. The cast requires the root to be a
      // LinearLayout, and the argument list must match the constructor's order one to one.
      return new ConsultingTimeBinding((LinearLayout) rootView, cbFriAfternoon, cbFriMorning,
          cbFriNight, cbMonAfternoon, cbMonMorning, cbMonNight, cbSatAfternoon, cbSatMorning,
          cbSatNight, cbSunAfternoon, cbSunMorning, cbSunNight, cbThurAfternoon, cbThurMorning,
          cbThurNight, cbTuesAfternoon, cbTuesMorning, cbTuesNight, cbWedAfternoon, cbWedMorning,
          cbWedNight);
    }
    // The numeric id left by the failed lookup becomes its full resource name, so the message
    // points at the exact box missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
