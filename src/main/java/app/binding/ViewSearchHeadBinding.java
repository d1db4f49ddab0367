/*
 * Binds an already inflated search bar by looking up four required views in order: close icon,
 * input field, clear icon and search text. The first one not found stops the lookups, and bind
 * throws with its resource name. Otherwise the views and the root, which must be a LinearLayout,
 * go into final fields through the private constructor. Callers attach their listeners to the
 * public fields after bind.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * Holds the views of R.layout.view_search_head, the search bar that activity_newssearch includes
 * as view_search_head: close, input, clear and search views.
 */
public final class ViewSearchHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final TextView tvDoSearch;

  /**
   * Only bind calls this, after every view has been checked to be non-null.
   */
  private ViewSearchHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull EditText etSearch, @NonNull ImageView ivClearText, @NonNull TextView tvDoSearch) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.etSearch = etSearch;
    this.ivClearText = ivClearText;
    this.tvDoSearch = tvDoSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchHeadBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id whose view was not found, which the error message uses.
    int id;
    // Every lookup that returns null jumps past the return at the end of this block to the
    // throwing code below.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.et_search;
      // The lookup has to find an EditText; the generic call casts the found view to the declared
      // type.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.tv_do_search;
      TextView tvDoSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvDoSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ViewSearchHeadBinding((LinearLayout) rootView, ivClose, etSearch, ivClearText,
          tvDoSearch);
    }
    // For example, if tv_do_search is absent, the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
