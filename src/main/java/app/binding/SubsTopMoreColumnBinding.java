/*
 * Gives typed access to the circular icon and the text of the item_rcy_subsfrag_top_more_column
 * layout, whose root is a LinearLayout. inflate builds the tree and calls bind. bind finds both
 * children under the root and returns them together, or throws naming the first one that is
 * absent.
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

import com.zalralio.h_doctor.view.CircleImageIconView;

import net.milazo.app.R;

public final class SubsTopMoreColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageIconView icon;

  @NonNull
  public final TextView text;

  private SubsTopMoreColumnBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageIconView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsTopMoreColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsTopMoreColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent without attaching it, then added only when
    // attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.item_rcy_subsfrag_top_more_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsTopMoreColumnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The short ids iv and tv are searched only beneath this root. The same id used in other
      // layouts cannot match here.
      id = R.id.iv;
      CircleImageIconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new SubsTopMoreColumnBinding((LinearLayout) rootView, icon, text);
    }
    // Reached only when the icon or the text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
