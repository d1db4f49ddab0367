/*
 * Binds a discussion fragment layout: a FrameLayout root holding a RelativeLayout, a
 * CircleImageView and a ListView. bind checks the ids empty_discussion, im_create and slv_new in
 * that order and stops at the first missing one. inflate only builds the layout first and then
 * calls bind, so a returned instance always has all three views set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.CircleImageView;

import net.milazo.app.R;

public final class FragmentVideoDiscussionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Required like the other children: bind fails when the layout lacks this id, whatever the
   * view's visibility.
   */
  @NonNull
  public final RelativeLayout emptyDiscussion;

  @NonNull
  public final CircleImageView createImage;

  @NonNull
  public final ListView newList;

  private FragmentVideoDiscussionBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout emptyDiscussion, @NonNull CircleImageView createImage,
      @NonNull ListView newList) {
    this.rootView = rootView;
    this.emptyDiscussion = emptyDiscussion;
    this.createImage = createImage;
    this.newList = newList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the new root instead of parent while still giving it parent's layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDiscussionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom; a layout with empty_discussion and slv_new but no im_create
      // throws naming im_create.
      id = R.id.empty_discussion;
      RelativeLayout emptyDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (emptyDiscussion == null) {
        break missingId;
      }

      id = R.id.im_create;
      CircleImageView createImage = ViewBindings.findChildViewById(rootView, id);
      if (createImage == null) {
        break missingId;
      }

      id = R.id.slv_new;
      ListView newList = ViewBindings.findChildViewById(rootView, id);
      if (newList == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a FrameLayout for the cast.
      return new FragmentVideoDiscussionBinding((FrameLayout) rootView, emptyDiscussion,
          createImage, newList);
    }
    // id still holds the id of the failed lookup, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
