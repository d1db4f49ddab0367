/*
 * Gives typed access to the views of the layout_disc layout. Both inflate methods build the view
 * tree and pass it to bind. bind finds the five required child views by id and only then calls the
 * private constructor. An already inflated tree can be passed to bind directly. The object keeps
 * fixed references and no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.CircleImageIconView;

import net.milazo.app.R;

/**
 * 唱片界面。
 */
public final class DiscLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageIconView avatarView;

  @NonNull
  public final FrameLayout discLayout;

  @NonNull
  public final ImageView discImage;

  @NonNull
  public final TextView personInfoText;

  @NonNull
  public final TextView musicTitleText;

  private DiscLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageIconView avatarView, @NonNull FrameLayout discLayout,
      @NonNull ImageView discImage, @NonNull TextView personInfoText,
      @NonNull TextView musicTitleText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.discLayout = discLayout;
    this.discImage = discImage;
    this.personInfoText = personInfoText;
    this.musicTitleText = musicTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root.
    // Attaching is then done by addView, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_disc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the failed
    // lookup.
    int id;
    missingId: {
      // Lookups stop at the first missing view. If civ is found but fl_disc is not, id is left at
      // R.id.fl_disc and only that name is reported.
      id = R.id.civ;
      CircleImageIconView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.fl_disc;
      FrameLayout discLayout = ViewBindings.findChildViewById(rootView, id);
      if (discLayout == null) {
        break missingId;
      }

      id = R.id.ivDisc;
      ImageView discImage = ViewBindings.findChildViewById(rootView, id);
      if (discImage == null) {
        break missingId;
      }

      id = R.id.tv_music_person_info;
      TextView personInfoText = ViewBindings.findChildViewById(rootView, id);
      if (personInfoText == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      TextView musicTitleText = ViewBindings.findChildViewById(rootView, id);
      if (musicTitleText == null) {
        break missingId;
      }

      return new DiscLayoutBinding((LinearLayout) rootView, avatarView, discLayout, discImage,
          personInfoText, musicTitleText);
    }
    // Reached only by a break; getResourceName turns the numeric id into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
