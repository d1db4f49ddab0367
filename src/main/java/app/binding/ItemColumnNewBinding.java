/*
 * Wraps one inflated row layout so callers reach its root and six child views through final fields
 * instead of repeated id lookups. Either inflate overload inflates the layout and hands the root
 * to bind, and bind can also be called directly on an existing view. bind resolves every child
 * before the constructor runs, so an instance exists only once all six were found. The first child
 * that is absent stops the lookup and raises a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.CircleImageView;

import net.milazo.app.R;

public final class ItemColumnNewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout subscriptionLayout;

  @NonNull
  public final CircleImageView columnImage;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private ItemColumnNewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout subscriptionLayout,
      @NonNull CircleImageView columnImage, @NonNull TextView authorText,
      @NonNull TextView tagText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.subscriptionLayout = subscriptionLayout;
    this.columnImage = columnImage;
    this.authorText = authorText;
    this.tagText = tagText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColumnNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it, and the inflater never
    // attaches. Attaching is left to the addView below, so when attachToParent is true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_column_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding exactly the child
    // that was missing. Lookups run in a fixed order and only the first failure is reported.
    missingId: {
      id = R.id.fl_subscription;
      FrameLayout subscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLayout == null) {
        break missingId;
      }

      id = R.id.iv_column;
      CircleImageView columnImage = ViewBindings.findChildViewById(rootView, id);
      if (columnImage == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemColumnNewBinding((LinearLayout) rootView, subscriptionLayout, columnImage,
          authorText, tagText, timeText, titleText);
    }
    // getResourceName turns the numeric id into its readable name for the message, e.g. a missing
    // tv_tag is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
