/*
 * Binds a header layout made of a LinearLayout root and one TextView with id tv_total. inflate
 * builds the layout, and bind resolves that view or throws a NullPointerException carrying its
 * resource name.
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

public final class HeaderIntegrationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView totalText;

  private HeaderIntegrationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView totalText) {
    this.rootView = rootView;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderIntegrationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderIntegrationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root rather than parent, and the addView below attaches it only
    // on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.header_integration_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderIntegrationDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.tv_total;
      // The search runs through the root's children, so the root itself is not matched even if it
      // carried this id.
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new HeaderIntegrationDetailBinding((LinearLayout) rootView, totalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
