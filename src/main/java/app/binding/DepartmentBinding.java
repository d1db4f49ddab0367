/*
 * Holds typed references to the eight required children of the activity_department layout and to
 * its LinearLayout root. Both inflate overloads expand the layout and hand the result to bind.
 * bind resolves each child by id and throws if one is absent, so a returned instance never carries
 * a null view. The fields are final and set once in the private constructor; callers read children
 * through the public fields and the root through getRoot.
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

/**
 * A view binding class for the layout R.layout.activity_department providing direct access to child
 * views.
 *
 */
public final class DepartmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout because
   * bind casts the root it receives to that type.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * The accountText view of this layout.
   */
  @NonNull
  public final TextView accountText;

  /**
   * The backIcon view of this layout.
   */
  @NonNull
  public final ImageView backIcon;

  /**
   * The confirmButton view of this layout.
   */
  @NonNull
  public final Button confirmButton;

  /**
   * The cutOffText view of this layout.
   */
  @NonNull
  public final TextView cutOffText;

  /**
   * The nameEdit view of this layout.
   */
  @NonNull
  public final EditText nameEdit;

  /**
   * The saveDepartmentText view of this layout.
   */
  @NonNull
  public final TextView saveDepartmentText;

  /**
   * The titleText view of this layout.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The typeText view of this layout.
   */
  @NonNull
  public final TextView typeText;

  /**
   * Parameter order follows the lookup order in bind, not the field order. Since bind passes the
   * views by position, reordering one list without the other would swap two views of the same
   * type, such as two TextViews, without any compile error.
   */
  private DepartmentBinding(@NonNull LinearLayout root, @NonNull Button confirmButton,
      @NonNull EditText nameEdit, @NonNull ImageView backIcon, @NonNull TextView accountText,
      @NonNull TextView cutOffText, @NonNull TextView saveDepartmentText,
      @NonNull TextView titleText, @NonNull TextView typeText) {
    this.root = root;
    this.accountText = accountText;
    this.backIcon = backIcon;
    this.confirmButton = confirmButton;
    this.cutOffText = cutOffText;
    this.nameEdit = nameEdit;
    this.saveDepartmentText = saveDepartmentText;
    this.titleText = titleText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is left to the next step, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names when several are absent: if
      // both et_name and tv_type are gone, the message names et_name.
      id = R.id.department_confrim_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.tv_cut_off;
      TextView cutOffText = ViewBindings.findChildViewById(rootView, id);
      if (cutOffText == null) {
        break missingId;
      }

      id = R.id.tv_save_department;
      TextView saveDepartmentText = ViewBindings.findChildViewById(rootView, id);
      if (saveDepartmentText == null) {
        break missingId;
      }

      id = R.id.tv_tilte;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type ends in a
      // ClassCastException here rather than in the missing-view error.
      return new DepartmentBinding((LinearLayout) rootView, confirmButton, nameEdit, backIcon,
          accountText, cutOffText, saveDepartmentText, titleText, typeText);
    }
    // getResourceName gives the id's full package:type/entry name, so the message identifies the
    // resource rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
