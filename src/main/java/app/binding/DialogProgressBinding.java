/*
 * Binds the dialog_progress layout: a LinearLayout root and one TextView with ID contentView. bind
 * looks up the text view and reuses the root itself as container. It throws a NullPointerException
 * naming contentView if that child is absent.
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

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView contentView;

  /**
   * Same object as root; bind assigns the root view rather than searching for a child.
   */
  @NonNull
  public final LinearLayout container;

  private DialogProgressBinding(@NonNull LinearLayout root, @NonNull TextView contentView,
      @NonNull LinearLayout container) {
    this.root = root;
    this.contentView = contentView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here so bind receives the layout root instead of parent.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error names the missing view.
    int id;
    missingId: {
      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, so this step can fail only with
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new DialogProgressBinding((LinearLayout) rootView, contentView, container);
    }
    // id can only be R.id.contentView here, since that is the one lookup that breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
