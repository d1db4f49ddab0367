/*
 * Binds the layout_surgery_header resource, a LinearLayout holding a radio group, a filter radio
 * button, and image and text views for hot news, learning and meeting tracking. inflate creates
 * the tree, and bind looks up all eight children by ID in a fixed order. It builds the holder only
 * when none is missing. Each lookup is made on its own against the root, so bind does not check
 * how the radio button and the group are nested.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class SurgeryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final ImageView ivHotNews;

  @NonNull
  public final ImageView ivLearning;

  @NonNull
  public final ImageView ivMeetingTracking;

  @NonNull
  public final RadioButton rbFilter;

  @NonNull
  public final TextView tvHotNews;

  @NonNull
  public final TextView tvLearning;

  @NonNull
  public final TextView tvMeetingTracking;

  /**
   * Same-typed parameters sit next to each other (three ImageViews, then three TextViews). The
   * call at the end of bind must therefore keep this exact order.
   */
  private SurgeryHeaderBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup group,
      @NonNull ImageView ivHotNews, @NonNull ImageView ivLearning,
      @NonNull ImageView ivMeetingTracking, @NonNull RadioButton rbFilter,
      @NonNull TextView tvHotNews, @NonNull TextView tvLearning,
      @NonNull TextView tvMeetingTracking) {
    this.rootView = rootView;
    this.group = group;
    this.ivHotNews = ivHotNews;
    this.ivLearning = ivLearning;
    this.ivMeetingTracking = ivMeetingTracking;
    this.rbFilter = rbFilter;
    this.tvHotNews = tvHotNews;
    this.tvLearning = tvLearning;
    this.tvMeetingTracking = tvMeetingTracking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurgeryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so no parent-derived layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurgeryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the header root. A true attachToParent then calls
    // addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.layout_surgery_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurgeryHeaderBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The radio group is checked first, then the three images, the filter button and the three
      // texts. For example, if iv_learning is missing and everything after it is present, the
      // error names iv_learning.
      id = R.id.group;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_hot_news;
      ImageView ivHotNews = ViewBindings.findChildViewById(rootView, id);
      if (ivHotNews == null) {
        break missingId;
      }

      id = R.id.iv_learning;
      ImageView ivLearning = ViewBindings.findChildViewById(rootView, id);
      if (ivLearning == null) {
        break missingId;
      }

      id = R.id.iv_meeting_tracking;
      ImageView ivMeetingTracking = ViewBindings.findChildViewById(rootView, id);
      if (ivMeetingTracking == null) {
        break missingId;
      }

      id = R.id.rb_filter;
      // The generic lookup result is cast to RadioButton on assignment. A view of another type
      // under rb_filter therefore throws ClassCastException rather than the missing-view error.
      RadioButton rbFilter = ViewBindings.findChildViewById(rootView, id);
      if (rbFilter == null) {
        break missingId;
      }

      id = R.id.tv_hot_news;
      TextView tvHotNews = ViewBindings.findChildViewById(rootView, id);
      if (tvHotNews == null) {
        break missingId;
      }

      id = R.id.tv_learning;
      TextView tvLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvLearning == null) {
        break missingId;
      }

      id = R.id.tv_meeting_tracking;
      TextView tvMeetingTracking = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTracking == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all eight children have been found.
      return new SurgeryHeaderBinding((LinearLayout) rootView, group, ivHotNews, ivLearning,
          ivMeetingTracking, rbFilter, tvHotNews, tvLearning, tvMeetingTracking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
