/*
 * Binds activity_user_idea: a LinearLayout root with an ImageView, a TextView and a ListView found
 * under im_back, tv_send and user_idea_list. bind checks those three ids in that order and throws
 * for the first absent one, naming it by resource. Both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * {@link ViewBinding}
 */
public final class ActivityUserIdeaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.im_back.
   */
  @NonNull
  public final ImageView backImage;

  /**
   * Found under R.id.tv_send.
   */
  @NonNull
  public final TextView sendText;

  /**
   * Found under R.id.user_idea_list.
   */
  @NonNull
  public final ListView ideaList;

  private ActivityUserIdeaBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull TextView sendText, @NonNull ListView ideaList) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.sendText = sendText;
    this.ideaList = ideaList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment is manual, so the inflated root is
    // what gets bound. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserIdeaBinding bind(@NonNull View rootView) {
    int id;
    // Example: with im_back and tv_send present but user_idea_list absent, id ends as
    // R.id.user_idea_list, and that resource name goes into the message.
    missingId: {
      id = R.id.im_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.user_idea_list;
      ListView ideaList = ViewBindings.findChildViewById(rootView, id);
      if (ideaList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityUserIdeaBinding((LinearLayout) rootView, backImage, sendText, ideaList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
