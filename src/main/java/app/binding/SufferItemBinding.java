/*
 * Binds the item_suffer layout, a FrameLayout root with one ImageView and three TextViews, to
 * final fields. inflate builds the view tree and hands it to bind, attaching it to parent only on
 * request. bind resolves im_suffer, tv_info, tv_name and tv_note in that order and throws a
 * NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class SufferItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imSuffer;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  private SufferItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imSuffer,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.imSuffer = imSuffer;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SufferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SufferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off so that the layout root, not parent, comes back for bind. parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_suffer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SufferItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    // A break jumps past the constructor with id still set to the failed lookup. A missing
    // tv_name, for example, is reported while tv_note is never searched.
    missingId: {
      id = R.id.im_suffer;
      ImageView imSuffer = ViewBindings.findChildViewById(rootView, id);
      if (imSuffer == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new SufferItemBinding((FrameLayout) rootView, imSuffer, tvInfo, tvName, tvNote);
    }
    // The message shows the full resource name, not the number, of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
