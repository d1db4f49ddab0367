/*
 * Inflates two_textview_layout, a LinearLayout holding a title text view and a type text view, and
 * binds them into one holder. The three-argument inflate delegates to bind. bind takes the root as
 * testListChild, then looks up test_list_child_title and test_list_child_type. It calls the
 * private constructor only when both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class TwoTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, not a separate child, so it equals getRoot.
   */
  @NonNull
  public final LinearLayout testListChild;

  @NonNull
  public final TextView testListChildTitle;

  @NonNull
  public final TextView testListChildType;

  private TwoTextViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout testListChild,
      @NonNull TextView testListChildTitle, @NonNull TextView testListChildType) {
    this.rootView = rootView;
    this.testListChild = testListChild;
    this.testListChildTitle = testListChildTitle;
    this.testListChildType = testListChildType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, provides layout params only. The root joins it through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.two_textview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast before the lookups: a root of another type raises ClassCastException before any
      // missing child could be reported.
      LinearLayout testListChild = (LinearLayout) rootView;

      id = R.id.test_list_child_title;
      TextView testListChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (testListChildTitle == null) {
        break missingId;
      }

      id = R.id.test_list_child_type;
      TextView testListChildType = ViewBindings.findChildViewById(rootView, id);
      if (testListChildType == null) {
        break missingId;
      }

      return new TwoTextViewBinding((LinearLayout) rootView, testListChild, testListChildTitle,
          testListChildType);
    }
    // id holds the id of the lookup that returned null, checked title first and then type;
    // getResourceName expands it into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
