/*
 * Binds a circle detail-page section header: a LinearLayout root holding the title text and a
 * divider view. inflate produces the tree and bind finds both children by ID, throwing with the
 * missing ID's resource name if either is absent.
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

public final class CircleSectionHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvSecTitle;

  @NonNull
  public final View viewDivide;

  /**
   * Private and called only from bind, so a binding never exists with a null title or divider.
   */
  private CircleSectionHeadBinding(@NonNull LinearLayout root, @NonNull TextView tvSecTitle,
      @NonNull View viewDivide) {
    this.root = root;
    this.tvSecTitle = tvSecTitle;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CircleSectionHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleSectionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent used for layout params. With attachToParent true, a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.circle_listitem_detailpage_sechead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleSectionHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.tv_sec_title;
      TextView tvSecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecTitle == null) {
        break missingId;
      }

      id = R.id.view_divide;
      // The divider is typed as plain View, so any view class with this ID is accepted and no
      // class cast can fail.
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      return new CircleSectionHeadBinding((LinearLayout) rootView, tvSecTitle, viewDivide);
    }
    // Example: if tv_sec_title is present but view_divide is missing, id holds R.id.view_divide
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
