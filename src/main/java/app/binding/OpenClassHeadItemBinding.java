/*
 * Binds an item_openclasslist_head tree: a LinearLayout with a TextView at R.id.tv_title and a
 * plain View at R.id.view_head_gap. Both inflate overloads end in bind, which checks the two ids
 * in that order. It returns a binding only if both exist, otherwise it throws NullPointerException
 * naming the missing one.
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

public final class OpenClassHeadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView title;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View headGap;

  private OpenClassHeadItemBinding(@NonNull LinearLayout root, @NonNull TextView title,
      @NonNull View headGap) {
    this.root = root;
    this.title = title;
    this.headGap = headGap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OpenClassHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand so bind sees the LinearLayout root, not the parent;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_openclasslist_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassHeadItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // If both children are missing, tv_title is reported, since it is checked first and the break
    // skips the second lookup.
    missingId: {
      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_head_gap;
      View headGap = ViewBindings.findChildViewById(rootView, id);
      if (headGap == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a LinearLayout.
      return new OpenClassHeadItemBinding((LinearLayout) rootView, title, headGap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
