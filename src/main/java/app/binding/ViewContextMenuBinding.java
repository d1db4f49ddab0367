/*
 * Wraps the view_context_menu layout, a LinearLayout root holding four Buttons, in a typed holder.
 * Both inflate overloads build the tree and then call bind. bind finds the buttons by id in a
 * fixed order and creates the instance only when all four exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ViewContextMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComment;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnReqport;

  @NonNull
  public final Button btnStar;

  private ViewContextMenuBinding(@NonNull LinearLayout rootView, @NonNull Button btnComment,
      @NonNull Button btnCopy, @NonNull Button btnReqport, @NonNull Button btnStar) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnCopy = btnCopy;
    this.btnReqport = btnReqport;
    this.btnStar = btnStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContextMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no layout params from a parent and must be added by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContextMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the add is done by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_context_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContextMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The order is btn_comment, btn_copy, btn_reqport, btn_star. With btn_copy and btn_star both
    // absent, the message names btn_copy only.
    missingId: {
      id = R.id.btn_comment;
      // Because the target type is inferred, a view with this id that is not a Button throws
      // ClassCastException on assignment.
      Button btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_reqport;
      Button btnReqport = ViewBindings.findChildViewById(rootView, id);
      if (btnReqport == null) {
        break missingId;
      }

      id = R.id.btn_star;
      Button btnStar = ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here, after all four lookups have succeeded.
      return new ViewContextMenuBinding((LinearLayout) rootView, btnComment, btnCopy, btnReqport,
          btnStar);
    }
    // Reached only through a break; getResourceName turns id into the full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
