/*
 * Inflates or wraps the dialog_select_entry_school layout. It keeps the LinearLayout root, as
 * rootView and as rootContainer, plus a required close ImageView (iv_close) and a RecyclerView
 * (rv_list). bind checks iv_close, then casts the root, then checks rv_list. Whichever of these
 * fails first decides the exception: NullPointerException for a missing view, ClassCastException
 * for a wrong root type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class DialogSelectEntrySchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Same LinearLayout object as the private rootView, exposed publicly.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RecyclerView list;

  private DialogSelectEntrySchoolBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon, @NonNull LinearLayout rootContainer,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.rootContainer = rootContainer;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectEntrySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectEntrySchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so root is always the layout root handed to bind.
    View root = inflater.inflate(R.layout.dialog_select_entry_school, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectEntrySchoolBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // iv_close is checked before the root cast, so when the close icon is missing the
    // NullPointerException is thrown and the cast is never reached.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // Cast placed between the two lookups; with a wrong root type and iv_close present, rv_list
      // is never searched.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.rv_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new DialogSelectEntrySchoolBinding((LinearLayout) rootView, closeIcon, rootContainer,
          list);
    }
    // Example: with iv_close present and rv_list absent, id is R.id.rv_list, and that resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
