/*
 * Binds the item_list_user_idea layout: a LinearLayout root with an ImageView
 * (user_idea_item_icon) and a TextView (user_idea_item_title), exposed as iconImage and titleText.
 * inflate creates the layout and passes its root to bind. bind looks up the icon, then the title,
 * and throws a NullPointerException naming the first absent ID.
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

public final class ItemListUserIdeaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Filled from R.id.user_idea_item_icon.
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * Filled from R.id.user_idea_item_title.
   */
  @NonNull
  public final TextView titleText;

  private ItemListUserIdeaBinding(@NonNull LinearLayout root, @NonNull ImageView userIdeaItemIcon,
      @NonNull TextView userIdeaItemTitle) {
    this.root = root;
    this.iconImage = userIdeaItemIcon;
    this.titleText = userIdeaItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemListUserIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListUserIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; attaching, if requested, happens
    // next.
    View root = inflater.inflate(R.layout.item_list_user_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListUserIdeaBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error names the missing view.
    int id;
    // A view with a matching ID but another class fails with ClassCastException at the assignment,
    // not through this break.
    missingId: {
      id = R.id.user_idea_item_icon;
      ImageView userIdeaItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIdeaItemIcon == null) {
        break missingId;
      }

      id = R.id.user_idea_item_title;
      TextView userIdeaItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (userIdeaItemTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemListUserIdeaBinding((LinearLayout) rootView, userIdeaItemIcon,
          userIdeaItemTitle);
    }
    // The ID is named through the root view's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
