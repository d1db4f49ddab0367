/*
 * Gives typed access to the single image view of the item_vp layout, whose root is a FrameLayout.
 * The inflate methods build the tree and pass it to bind, which looks up the image by id and calls
 * the private constructor only if it is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * 引导页中 ViewPager 条目的绑定类。
 */
public final class NavigationPageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView navigationPageImage;

  private NavigationPageItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView navigationPageImage) {
    this.rootView = rootView;
    this.navigationPageImage = navigationPageImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, then attaches by addView only when asked; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationPageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_navigation_page;
      ImageView navigationPageImage = ViewBindings.findChildViewById(rootView, id);
      if (navigationPageImage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws ClassCastException for any other root type.
      return new NavigationPageItemBinding((FrameLayout) rootView, navigationPageImage);
    }
    // Reached only when img_navigation_page is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
