/*
 * Binds the header layout, a LinearLayout with a title text and a more text, to typed fields.
 * inflate creates the tree and passes its root to bind. bind resolves both children by id or
 * throws with the name of the missing one.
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

/**
 * A view binding class for the view {@code header.xml}. The identifier name is translated from
 * "header" to "HeaderBinding".
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, with both children already checked as non-null.
   */
  private HeaderBinding(@NonNull LinearLayout root, @NonNull TextView more,
      @NonNull TextView title) {
    this.root = root;
    this.more = more;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    // tv_more is looked up before tv_title, so when both are absent the message names tv_more.
    missingId: {
      id = R.id.tv_more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HeaderBinding((LinearLayout) rootView, more, title);
    }
    // id holds the failing lookup; getResourceName turns it into a readable name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
