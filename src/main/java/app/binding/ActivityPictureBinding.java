/*
 * Binds the activity_picture layout, gathering its six required child views, among them a pager,
 * its indicator and a progress bar, under a FrameLayout root. The inflate overloads inflate
 * without attaching, add the root to parent only on request, and hand it to bind, which resolves
 * the ids one after another and builds the binding only when all are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.zalralio.h_doctor.view.FixMultiViewPager;

import net.milazo.app.R;

public final class ActivityPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final PagerIndicator indicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final FixMultiViewPager viewPager;

  /**
   * Private so every instance comes from bind, which has already found all six views; each final
   * field is set once here.
   */
  private ActivityPictureBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull PagerIndicator indicator, @NonNull ProgressBar progressBar,
      @NonNull TextView tvPosition, @NonNull TextView tvSize,
      @NonNull FixMultiViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.indicator = indicator;
    this.progressBar = progressBar;
    this.tvPosition = tvPosition;
    this.tvSize = tvSize;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use parent for layout params while still
    // returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureBinding bind(@NonNull View rootView) {
    // On a missing child, break out with id set to that child's id.
    int id;
    // Checks follow the order back, indicator, progress_bar, tv_position, tv_size, view_pager, and
    // the message names the first one missing; with both tv_size and view_pager absent it reports
    // tv_size.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.view_pager;
      FixMultiViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout and throws ClassCastException
      // otherwise.
      return new ActivityPictureBinding((FrameLayout) rootView, back, indicator, progressBar,
          tvPosition, tvSize, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
