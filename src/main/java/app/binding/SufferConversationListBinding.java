/*
 * Binds the suffer conversation-list layout: a LinearLayout root holding one required FrameLayout,
 * fl_container. inflate builds the tree and passes it to bind, which looks up that single child
 * and throws if it is absent. getRoot returns the root for setContentView or adding to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class SufferConversationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private SufferConversationListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SufferConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SufferConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns this layout's root; when
    // attachToParent is true the root is added manually, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_suffer_tab_conversationlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SufferConversationListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child, so any failed bind names fl_container.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The LinearLayout cast on the root runs after the child lookup, so a root of another type
      // throws ClassCastException rather than the missing-id exception.
      return new SufferConversationListBinding((LinearLayout) rootView, flContainer);
    }
    // getResourceName gives the id's package:type/entry form, here ending in id/fl_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
