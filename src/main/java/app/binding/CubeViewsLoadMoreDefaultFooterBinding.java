/*
 * Binds the cube_views_load_more_default_footer layout, exposing its single text view alongside
 * the top RelativeLayout. inflate builds the view tree, and bind resolves the child by id,
 * throwing if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class CubeViewsLoadMoreDefaultFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Text child with id cube_views_load_more_default_footer_text_view; non-null on any holder bind
   * returns, since bind throws otherwise.
   */
  @NonNull
  public final TextView footerText;

  private CubeViewsLoadMoreDefaultFooterBinding(@NonNull RelativeLayout root,
      @NonNull TextView footerText) {
    this.root = root;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CubeViewsLoadMoreDefaultFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CubeViewsLoadMoreDefaultFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to parent only when asked, so the returned
    // holder's root is the new view whether or not it was attached.
    View root = inflater.inflate(R.layout.cube_views_load_more_default_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CubeViewsLoadMoreDefaultFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cube_views_load_more_default_footer_text_view;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new CubeViewsLoadMoreDefaultFooterBinding((RelativeLayout) rootView, footerText);
    }
    // Turns the numeric id into its resource name for the message; reached only after the break,
    // when the lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
