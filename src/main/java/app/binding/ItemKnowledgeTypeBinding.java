/*
 * Binds a LinearLayout-rooted item with a type image, a type label and a type-status label.
 * inflate creates the tree and passes it to bind, which resolves im_type, tv_type and
 * tv_type_status in that order. The binding is constructed only when all three exist. Fields are
 * final, so the binding keeps pointing at the views of the tree it was built from.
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

public final class ItemKnowledgeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imType;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeStatus;

  private ItemKnowledgeTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imType,
      @NonNull TextView tvType, @NonNull TextView tvTypeStatus) {
    this.rootView = rootView;
    this.imType = imType;
    this.tvType = tvType;
    this.tvTypeStatus = tvTypeStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left without generated LayoutParams until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here; parent only shapes LayoutParams, and the branch below does the adding.
    View root = inflater.inflate(R.layout.item_knowledge_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeTypeBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by its resource name.
    int id;
    // id is reset before each lookup, so the message after the block names the one that failed.
    missingId: {
      id = R.id.im_type;
      ImageView imType = ViewBindings.findChildViewById(rootView, id);
      if (imType == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_status;
      TextView tvTypeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeStatus == null) {
        break missingId;
      }

      return new ItemKnowledgeTypeBinding((LinearLayout) rootView, imType, tvType, tvTypeStatus);
    }
    // E.g. im_type found, tv_type missing: the break leaves id at R.id.tv_type and tv_type_status
    // is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
