/*
 * Binds the dialog_notify_service layout, exposing its confirm, content and deny TextViews under a
 * LinearLayout root. Callers inflate through either overload or bind a tree they already hold.
 * bind resolves the three TextViews in the order confirm, content, deny and builds the binding
 * only when all are found. The root field is named root here, and getRoot returns it unchanged.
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

public final class DialogNotifyServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView deny;

  private DialogNotifyServiceBinding(@NonNull LinearLayout root, @NonNull TextView confirm,
      @NonNull TextView content, @NonNull TextView deny) {
    this.root = root;
    this.confirm = confirm;
    this.content = content;
    this.deny = deny;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogNotifyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the dialog root while still letting a
    // non-null parent supply layout parameters.
    View root = inflater.inflate(R.layout.dialog_notify_service, parent, false);
    // Attaching by hand requires parent to be non-null whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyServiceBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its resource name.
    int id;
    missingId: {
      // If tv_confirm is missing, the exception names it and the other two ids are never looked
      // up.
      id = R.id.tv_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_deny;
      TextView deny = ViewBindings.findChildViewById(rootView, id);
      if (deny == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded; the unchecked cast still demands a
      // LinearLayout root.
      return new DialogNotifyServiceBinding((LinearLayout) rootView, confirm, content, deny);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
