/*
 * Holds the three TextViews and the plain View found in R.layout.dialog_common, together with its
 * LinearLayout root. Either inflate overload feeds bind. bind resolves leftTV, rightTV, tipsTV and
 * view_line in that order and throws on the first one that is absent.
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

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftTV;

  @NonNull
  public final TextView rightTV;

  @NonNull
  public final TextView tipsTV;

  @NonNull
  public final View viewLine;

  private DialogCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView leftTV,
      @NonNull TextView rightTV, @NonNull TextView tipsTV, @NonNull View viewLine) {
    this.rootView = rootView;
    this.leftTV = leftTV;
    this.rightTV = rightTV;
    this.tipsTV = tipsTV;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters, because attachToParent is never passed to the
    // inflater. Attachment is handled separately below.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // If leftTV and rightTV resolve but tipsTV does not, id is R.id.tipsTV at the break and the
    // message names tipsTV; view_line is then never searched.
    missingId: {
      id = R.id.leftTV;
      TextView leftTV = ViewBindings.findChildViewById(rootView, id);
      if (leftTV == null) {
        break missingId;
      }

      id = R.id.rightTV;
      TextView rightTV = ViewBindings.findChildViewById(rootView, id);
      if (rightTV == null) {
        break missingId;
      }

      id = R.id.tipsTV;
      TextView tipsTV = ViewBindings.findChildViewById(rootView, id);
      if (tipsTV == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Looked up as a bare View, so any widget type carrying the view_line id passes this check.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise the cast throws ClassCastException instead of
      // the missing-view error.
      return new DialogCommonBinding((LinearLayout) rootView, leftTV, rightTV, tipsTV, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
