/*
 * Binds the item_chatnetpatient_state_quit layout: a RelativeLayout root and one TextView found by
 * R.id.tv_reason and exposed as reasonText. inflate creates the layout and passes the root to
 * bind. bind throws a NullPointerException naming tv_reason if that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ItemChatnetpatientStateQuitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView reasonText;

  private ItemChatnetpatientStateQuitBinding(@NonNull RelativeLayout root,
      @NonNull TextView tvReason) {
    this.root = root;
    this.reasonText = tvReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChatnetpatientStateQuitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout parameters on the root are dropped; the three-argument overload keeps
    // them when a container is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatnetpatientStateQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below instead of by the inflater, so the return value stays the layout
    // root.
    View root = inflater.inflate(R.layout.item_chatnetpatient_state_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatnetpatientStateQuitBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error names the missing view.
    int id;
    // One lookup, so a break always leaves id equal to R.id.tv_reason.
    missingId: {
      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ItemChatnetpatientStateQuitBinding((RelativeLayout) rootView, tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
