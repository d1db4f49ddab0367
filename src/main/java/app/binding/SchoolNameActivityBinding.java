/*
 * Binds the school_name_activity layout to an object exposing eight views under a LinearLayout
 * root: a Button, two EditTexts, an ImageView and four TextViews. Either inflate overload creates
 * the tree from the layout and passes it to bind. bind looks up each view by id in field order and
 * throws a NullPointerException naming the first id it cannot find. The constructor is private, so
 * every instance comes through bind and every field it sets is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class SchoolNameActivityBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot; the other eight fields are views found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confrimButton;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final EditText professionalName;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCutOff;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSaveUnit;

  private SchoolNameActivityBinding(@NonNull LinearLayout rootView, @NonNull Button confrimButton,
      @NonNull EditText etName, @NonNull ImageView imBack, @NonNull EditText professionalName,
      @NonNull TextView tvAccount, @NonNull TextView tvCutOff, @NonNull TextView tvName,
      @NonNull TextView tvSaveUnit) {
    this.rootView = rootView;
    this.confrimButton = confrimButton;
    this.etName = etName;
    this.imBack = imBack;
    this.professionalName = professionalName;
    this.tvAccount = tvAccount;
    this.tvCutOff = tvCutOff;
    this.tvName = tvName;
    this.tvSaveUnit = tvSaveUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only borrows the parent's layout parameters. Attaching is a
    // separate addView below, done only when attachToParent is true, and it then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.school_name_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolNameActivityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // This order fixes which id an error names. With both tv_account and tv_name missing, the
      // message names tv_account, because tv_name's lookup is never reached.
      id = R.id.confrim_button;
      Button confrimButton = ViewBindings.findChildViewById(rootView, id);
      if (confrimButton == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      // The lookup result is cast to the variable's type on assignment, so a view of another class
      // under professional_name throws ClassCastException rather than taking the missing-id path.
      id = R.id.professional_name;
      EditText professionalName = ViewBindings.findChildViewById(rootView, id);
      if (professionalName == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_cut_off;
      TextView tvCutOff = ViewBindings.findChildViewById(rootView, id);
      if (tvCutOff == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_save_unit;
      TextView tvSaveUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveUnit == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast then throws
      // ClassCastException if the tree's top view is not a LinearLayout.
      return new SchoolNameActivityBinding((LinearLayout) rootView, confrimButton, etName, imBack,
          professionalName, tvAccount, tvCutOff, tvName, tvSaveUnit);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the name carried by the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
