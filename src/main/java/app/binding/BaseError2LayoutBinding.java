/*
 * Inflates or wraps the base_error2_layout layout, whose FrameLayout root must hold a TextView
 * with id base_text_view. bind is the only way to get an instance. It throws when that view is
 * absent and otherwise returns a binding with one non-null child field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class BaseError2LayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView baseTextView;

  private BaseError2LayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView baseTextView) {
    this.rootView = rootView;
    this.baseTextView = baseTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseError2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseError2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so root is the layout root rather than the parent; attaching
    // happens below.
    View root = inflater.inflate(R.layout.base_error2_layout, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseError2LayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Storing the id first lets the error path name it; with a single lookup, the message can
      // only ever name base_text_view.
      id = R.id.base_text_view;
      TextView baseTextView = ViewBindings.findChildViewById(rootView, id);
      if (baseTextView == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a wrong root type appears as ClassCastException.
      return new BaseError2LayoutBinding((FrameLayout) rootView, baseTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
