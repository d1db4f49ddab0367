/*
 * Binds the title layout, a FrameLayout root holding nine child views: back and share images, a
 * circular avatar image, a frame layout, two linear layouts, a MediumTextView title, and left and
 * right text views. bind searches the root for each id in turn and throws a NullPointerException
 * naming the first one not found. Otherwise it passes all nine views, plus the root, to the
 * private constructor. Two of the ids come from other packages' R classes rather than from the
 * app's own.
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

import com.zalralio.h_doctor.view.CircleImageView;
import com.zalralio.h_doctor.view.MediumTextView;

import net.milazo.app.R;

/**
 * A view binding for title.xml.
 *
 * @see ViewBinding
 */
public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView backImage;

  /**
   * A child FrameLayout with id frame_layout, separate from the root FrameLayout that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Typed as CircleImageView, so the view with this id must be of that type or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final MediumTextView titleText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  private TitleBarBinding(@NonNull FrameLayout root, @NonNull ImageView backImage,
      @NonNull FrameLayout frameLayout, @NonNull CircleImageView avatarImage,
      @NonNull ImageView shareImage, @NonNull LinearLayout backLayout,
      @NonNull LinearLayout backgroundLayout, @NonNull MediumTextView titleText,
      @NonNull TextView leftText, @NonNull TextView rightText) {
    this.root = root;
    this.backImage = backImage;
    this.frameLayout = frameLayout;
    this.avatarImage = avatarImage;
    this.shareImage = shareImage;
    this.backLayout = backLayout;
    this.backgroundLayout = backgroundLayout;
    this.titleText = titleText;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the title bar detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // Checked first, so a layout missing every view reports back.
      id = R.id.back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // This id constant is read from another library's R class. The avatar view in the layout
      // must carry that same id value for the lookup to succeed.
      id = com.yalantis.ucrop.R.id.image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.lay_back;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.ll_backgroud;
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      // Like the avatar id, the title id is read from another library's R class rather than the
      // app's.
      id = butterknife.R.id.title;
      MediumTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_left;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.title_right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // The root cast comes last. A layout whose root is not a FrameLayout fails with
      // ClassCastException only after all nine lookups pass.
      return new TitleBarBinding((FrameLayout) rootView, backImage, frameLayout, avatarImage,
          shareImage, backLayout, backgroundLayout, titleText, leftText, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
