/*
 * Wraps the item_reg_verify_student layout in a typed holder so callers reach its views through
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and pass it to
 * bind, and bind can also be called alone on a tree inflated elsewhere. bind looks up eight
 * required children in a fixed order and builds the holder only when it finds all of them. So
 * every public field is non-null once an instance exists; if any child is absent, bind throws a
 * NullPointerException that names the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ItemRegVerifyStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flStudentDegree;

  @NonNull
  public final FrameLayout flStudentEntry;

  @NonNull
  public final FrameLayout flStudentMajor;

  @NonNull
  public final FrameLayout flStudentSchool;

  @NonNull
  public final TextView tvStudenDegree;

  @NonNull
  public final TextView tvStudenEntry;

  @NonNull
  public final TextView tvStudentMajor;

  @NonNull
  public final TextView tvStudentSchool;

  private ItemRegVerifyStudentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flStudentDegree, @NonNull FrameLayout flStudentEntry,
      @NonNull FrameLayout flStudentMajor, @NonNull FrameLayout flStudentSchool,
      @NonNull TextView tvStudenDegree, @NonNull TextView tvStudenEntry,
      @NonNull TextView tvStudentMajor, @NonNull TextView tvStudentSchool) {
    this.rootView = rootView;
    this.flStudentDegree = flStudentDegree;
    this.flStudentEntry = flStudentEntry;
    this.flStudentMajor = flStudentMajor;
    this.flStudentSchool = flStudentSchool;
    this.tvStudenDegree = tvStudenDegree;
    this.tvStudenEntry = tvStudenEntry;
    this.tvStudentMajor = tvStudentMajor;
    this.tvStudentSchool = tvStudentSchool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegVerifyStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the new tree is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegVerifyStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout's own root rather than the parent.
    // The parent still supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.item_reg_verify_student, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegVerifyStudentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the view that
    // was not found. For example, if fl_student_degree is found but fl_student_entry is not, the
    // block exits at the second check and the remaining six are never searched.
    missingId: {
      id = R.id.fl_student_degree;
      FrameLayout flStudentDegree = ViewBindings.findChildViewById(rootView, id);
      if (flStudentDegree == null) {
        break missingId;
      }

      id = R.id.fl_student_entry;
      FrameLayout flStudentEntry = ViewBindings.findChildViewById(rootView, id);
      if (flStudentEntry == null) {
        break missingId;
      }

      id = R.id.fl_student_major;
      FrameLayout flStudentMajor = ViewBindings.findChildViewById(rootView, id);
      if (flStudentMajor == null) {
        break missingId;
      }

      id = R.id.fl_student_school;
      FrameLayout flStudentSchool = ViewBindings.findChildViewById(rootView, id);
      if (flStudentSchool == null) {
        break missingId;
      }

      id = R.id.tv_studen_degree;
      TextView tvStudenDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvStudenDegree == null) {
        break missingId;
      }

      id = R.id.tv_studen_entry;
      TextView tvStudenEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvStudenEntry == null) {
        break missingId;
      }

      id = R.id.tv_student_major;
      TextView tvStudentMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentMajor == null) {
        break missingId;
      }

      id = R.id.tv_student_school;
      TextView tvStudentSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentSchool == null) {
        break missingId;
      }

      // This line runs only when all eight lookups returned a view. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemRegVerifyStudentBinding((LinearLayout) rootView, flStudentDegree,
          flStudentEntry, flStudentMajor, flStudentSchool, tvStudenDegree, tvStudenEntry,
          tvStudentMajor, tvStudentSchool);
    }
    // Turns the numeric id into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
