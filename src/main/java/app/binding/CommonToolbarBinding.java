/*
 * Binds the commen_toolbar layout, whose one required child is a toolbar under a LinearLayout
 * root. The inflate overloads build the view tree and defer to bind, which either returns a
 * complete binding or throws, naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class CommonToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Toolbar toolbar;

  private CommonToolbarBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar) {
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // the parent instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.commen_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CommonToolbarBinding((LinearLayout) rootView, toolbar);
    }
    // This is reached only through the break, after the toolbar lookup returned null; the message
    // carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
