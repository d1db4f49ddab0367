/*
 * Binds the base_loading2_layout layout, whose FrameLayout root holds a loading ImageView and a
 * TextView. The inflate overloads pass the inflated root to bind, which finds both children and
 * constructs the binding. The root frame is stored twice: as the private root and as the public
 * container field.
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

public final class BaseLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root frame itself, exposed as the loading container.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final TextView textView;

  private BaseLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView loadingImage,
      @NonNull TextView textView) {
    this.rootView = rootView;
    // container and rootView are the same object, so changes made through either field affect the
    // one frame.
    this.container = rootView;
    this.loadingImage = loadingImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; the parent, when given, only shapes layout parameters.
    // Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.base_loading2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked before the text, so when both are missing the error names
      // iv_base_loading.
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, R.id.iv_base_loading);
      if (loadingImage == null) {
        id = R.id.iv_base_loading;
        break missingId;
      }

      TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
      if (textView == null) {
        id = R.id.text_view;
        break missingId;
      }

      return new BaseLoadingBinding((FrameLayout) rootView, loadingImage, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
