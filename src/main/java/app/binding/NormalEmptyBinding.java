/*
 * Binds the normal_empty layout, an image and a hint text inside a LinearLayout root that is also
 * exposed as normalEmpty. Instances come only from bind, reached directly or through the inflate
 * overloads, and bind throws if either child id is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class NormalEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imPic;

  /**
   * Holds the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout normalEmpty;

  @NonNull
  public final TextView tvHint;

  private NormalEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imPic,
      @NonNull LinearLayout normalEmpty, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.imPic = imPic;
    this.normalEmpty = normalEmpty;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.normal_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalEmptyBinding bind(@NonNull View rootView) {
    // On a missing child, break out with id set to that child's id.
    int id;
    missingId: {
      id = R.id.im_pic;
      ImageView imPic = ViewBindings.findChildViewById(rootView, id);
      if (imPic == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this step cannot go missing and leaves id
      // unchanged; a ClassCastException follows if the root is not a LinearLayout.
      LinearLayout normalEmpty = (LinearLayout) rootView;

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new NormalEmptyBinding((LinearLayout) rootView, imPic, normalEmpty, tvHint);
    }
    // Only reached via a break, so id names im_pic or tv_hint, whichever was checked first and
    // found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
