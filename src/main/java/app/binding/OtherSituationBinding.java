/*
 * Binds an item whose root is a FrameLayout holding an edit text, an image view and a title.
 * inflate creates the layout and hands it to bind. Unlike the other views, container is not
 * searched for: it is the root view itself, so getRoot and container return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OtherSituationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etOthers;

  /**
   * Same object as rootView; bind assigns it from the root, not by id.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imStatus;

  @NonNull
  public final TextView tvTitle;

  private OtherSituationBinding(@NonNull FrameLayout rootView, @NonNull EditText etOthers,
      @NonNull FrameLayout container, @NonNull ImageView imStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etOthers = etOthers;
    this.container = container;
    this.imStatus = imStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherSituationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_other_situation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherSituationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_others;
      // findChildViewById skips the view it starts from, so a lookup could never return the root;
      // that is why container below is taken from the cast root instead.
      EditText etOthers = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etOthers == null) {
        break missingId;
      }

      // No id is recorded because nothing can be missing here; the cast throws ClassCastException
      // if the root is not a FrameLayout, before im_status is searched.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.im_status;
      ImageView imStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as container.
      return new OtherSituationBinding((FrameLayout) rootView, etOthers, container, imStatus,
          tvTitle);
    }
    // Reached only when et_others, im_status or tv_title was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
