/*
 * Binds a row layout with a type image, a signup area and a title, exposing them as final fields
 * next to the LinearLayout root. Both inflate overloads end in bind, which looks up the three
 * children in a fixed order and constructs the binding only after all of them were found. If any
 * one is missing, bind throws a NullPointerException carrying that child's resource name instead
 * of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ItemEventDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final RelativeLayout signupLayout;

  @NonNull
  public final TextView titleText;

  private ItemEventDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView typeImage,
      @NonNull RelativeLayout signupLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.typeImage = typeImage;
    this.signupLayout = signupLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater never adds the root to the parent. Any attachment
    // happens only through the explicit addView, so a caller asking for attachment with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.item_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. The id variable
    // holds the last id tried, which is always the one that came back null.
    missingId: {
      id = R.id.im_type;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.rl_signup;
      RelativeLayout signupLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout runs only after all lookups pass. A root of another
      // type would end in a ClassCastException rather than the missing-view error.
      return new ItemEventDetailBinding((LinearLayout) rootView, typeImage, signupLayout,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
