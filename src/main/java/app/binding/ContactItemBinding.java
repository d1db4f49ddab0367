/*
 * Binds the item_contact layout. inflate builds the view tree without attaching it, optionally
 * adds it to a parent, and passes the root to bind. bind looks up five required children and
 * throws a NullPointerException naming the first missing ID. Otherwise it passes all five to the
 * private constructor, so every public field of a returned instance is non-null.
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

public final class ContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catalog;

  @NonNull
  public final ImageView imPortrait;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvInvite;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ContactItemBinding(@NonNull LinearLayout rootView, @NonNull TextView catalog,
      @NonNull ImageView imPortrait, @NonNull TextView number, @NonNull TextView title,
      @NonNull TextView tvInvite) {
    this.rootView = rootView;
    this.catalog = catalog;
    this.imPortrait = imPortrait;
    this.number = number;
    this.title = title;
    this.tvInvite = tvInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The returned view is therefore
    // the layout root, and a non-null parent only contributes layout params until addView runs.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.catalog;
      TextView catalog = ViewBindings.findChildViewById(rootView, id);
      if (catalog == null) {
        break missingId;
      }

      id = R.id.im_portrait;
      ImageView imPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imPortrait == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // This lookup uses the title ID from butterknife's R class rather than the app's own, so the
      // layout's title view must carry that ID for binding to succeed.
      id = butterknife.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      // Casting fails with a ClassCastException if the root is not a LinearLayout; this check
      // comes after all the child lookups.
      return new ContactItemBinding((LinearLayout) rootView, catalog, imPortrait, number, title,
          tvInvite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
