/*
 * Wraps the item_reg_verify_science layout, a LinearLayout root holding three EditText inputs and
 * three FrameLayouts, in a typed holder. The inflate overloads create the tree and pass it to
 * bind. bind finds all six views by id and builds the instance. It uses the same et_science_* and
 * fl_science_* ids as VerifyScienceBinding, but reads them from a different layout, so each class
 * binds only trees of its own layout or ones with the same ids and root type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class RegVerifyScienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText companyInput;

  @NonNull
  public final EditText deptInput;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final FrameLayout companyLayout;

  @NonNull
  public final FrameLayout deptLayout;

  @NonNull
  public final FrameLayout titleLayout;

  private RegVerifyScienceBinding(@NonNull LinearLayout rootView, @NonNull EditText companyInput,
      @NonNull EditText deptInput, @NonNull EditText titleInput,
      @NonNull FrameLayout companyLayout, @NonNull FrameLayout deptLayout,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.companyInput = companyInput;
    this.deptInput = deptInput;
    this.titleInput = titleInput;
    this.companyLayout = companyLayout;
    this.deptLayout = deptLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegVerifyScienceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from the inflater and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegVerifyScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; attachToParent true needs a non-null parent
    // because the add is done by hand.
    View root = inflater.inflate(R.layout.item_reg_verify_science, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegVerifyScienceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The three inputs are looked up before the three frames. If et_science_dept and
    // fl_science_dept are both missing, only et_science_dept is reported, because the first null
    // ends the block.
    missingId: {
      id = R.id.et_science_company;
      EditText companyInput = ViewBindings.findChildViewById(rootView, id);
      if (companyInput == null) {
        break missingId;
      }

      id = R.id.et_science_dept;
      EditText deptInput = ViewBindings.findChildViewById(rootView, id);
      if (deptInput == null) {
        break missingId;
      }

      id = R.id.et_science_title;
      EditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.fl_science_company;
      // The FrameLayout type is inferred from the variable, so a view with this id that is not a
      // FrameLayout throws ClassCastException here rather than being reported as missing.
      FrameLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.fl_science_dept;
      FrameLayout deptLayout = ViewBindings.findChildViewById(rootView, id);
      if (deptLayout == null) {
        break missingId;
      }

      id = R.id.fl_science_title;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type surfaces only after all six children are
      // found.
      return new RegVerifyScienceBinding((LinearLayout) rootView, companyInput, deptInput,
          titleInput, companyLayout, deptLayout, titleLayout);
    }
    // id names whichever lookup broke out, and getResourceName expands it to the full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
