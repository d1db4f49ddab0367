/*
 * Binds the item_chatpatient_audio_send layout to typed fields: a LinearLayout root holding two
 * ImageViews, a LinearLayout and a TextView. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up each required child and builds the holder through the
 * private constructor. Callers then reach the views through the public final fields and the root
 * through getRoot.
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

public final class AudioSendItemBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioImage;

  @NonNull
  public final ImageView portraitImage;

  @NonNull
  public final LinearLayout audioContentLayout;

  @NonNull
  public final TextView contentView;

  private AudioSendItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView audioImage,
      @NonNull ImageView portraitImage, @NonNull LinearLayout audioContentLayout,
      @NonNull TextView contentView) {
    this.rootView = rootView;
    this.audioImage = audioImage;
    this.portraitImage = portraitImage;
    this.audioContentLayout = audioContentLayout;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioSendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the parent only supplies layout parameters, then
   * adds the view itself when asked; attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static AudioSendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chatpatient_audio_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four children in declaration order and returns a binding only if all exist; the
   * cast of rootView throws ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  public static AudioSendItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left at the first missing view, so if both iv_portrait and tv_content
    // are absent, only iv_portrait is reported.
    missingId: {
      ImageView audioImage = ViewBindings.findChildViewById(rootView, R.id.iv_audio);
      if (audioImage == null) {
        id = R.id.iv_audio;
        break missingId;
      }

      ImageView portraitImage = ViewBindings.findChildViewById(rootView, R.id.iv_portrait);
      if (portraitImage == null) {
        id = R.id.iv_portrait;
        break missingId;
      }

      LinearLayout audioContentLayout = ViewBindings.findChildViewById(rootView, R.id.ll_audio_content);
      if (audioContentLayout == null) {
        id = R.id.ll_audio_content;
        break missingId;
      }

      TextView contentView = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (contentView == null) {
        id = R.id.tv_content;
        break missingId;
      }

      return new AudioSendItemBinding((LinearLayout) rootView, audioImage, portraitImage,
          audioContentLayout, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
