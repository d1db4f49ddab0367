/*
 * Binds an item_multivideo_imchatlist_mysend tree: a ConstraintLayout holding one ImageView and
 * three TextViews exposed as avatar, content, name and time. inflate builds the tree and hands it
 * to bind. bind resolves the four children in that order and throws NullPointerException naming
 * the first one absent, so a binding exists only when all four were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class MultiVideoSendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Resolved from R.id.iv_avator; the field spelling differs from the id, so searching the layout
   * for avatar will not find it.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  /**
   * Called only from bind, once every lookup has succeeded.
   */
  private MultiVideoSendItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatar,
      @NonNull TextView content, @NonNull TextView name, @NonNull TextView time) {
    this.root = root;
    this.avatar = avatar;
    this.content = content;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MultiVideoSendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiVideoSendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params and bind receives
    // the ConstraintLayout root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_multivideo_imchatlist_mysend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiVideoSendItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Lookups run avatar, content, name, time. If both tv_name and tv_time are missing, only
    // tv_name is reported, because the first null breaks out before tv_time is tried.
    missingId: {
      id = R.id.iv_avator;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a ConstraintLayout.
      return new MultiVideoSendItemBinding((ConstraintLayout) rootView, avatar, content, name,
          time);
    }
    // The message uses the full resource name of the id stored just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
