/*
 * Gives typed access to the image and hint text of the knowledge_empty layout, whose root is a
 * FrameLayout. inflate builds the tree and calls bind. bind looks up the image first, then the
 * hint, and returns both with the root. If either is absent, bind throws.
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

public final class KnowledgeEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView hintText;

  private KnowledgeEmptyBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.image = image;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.knowledge_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked first. If both views are absent, the exception names im_pic, because
    // the break leaves id at that value.
    missingId: {
      id = R.id.im_pic;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a FrameLayout fails here with a
      // ClassCastException.
      return new KnowledgeEmptyBinding((FrameLayout) rootView, image, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the resource name of the
    // failing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
