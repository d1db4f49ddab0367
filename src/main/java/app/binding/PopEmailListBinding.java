/*
 * Binds item_pop_email_list, a LinearLayout row with a single required TextView, tv_email. With
 * only one child to find, bind checks it directly and throws at once rather than breaking out of a
 * labeled block, then casts the root.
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

public final class PopEmailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmail;

  private PopEmailListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEmailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEmailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pop_email_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEmailListBinding bind(@NonNull View rootView) {
    // Searches below the root for tv_email; a null result means the layout lacks it.
    TextView tvEmail = ViewBindings.findChildViewById(rootView, R.id.tv_email);
    if (tvEmail == null) {
      // tv_email is named directly, since it is the only id that can be missing here.
      String missingId = rootView.getResources().getResourceName(R.id.tv_email);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The LinearLayout cast runs only after the lookup succeeds, so a wrong root type fails here
    // with ClassCastException.
    return new PopEmailListBinding((LinearLayout) rootView, tvEmail);
  }
}
