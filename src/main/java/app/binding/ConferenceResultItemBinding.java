/*
 * Holds typed references to the views of one conference result list item: a LinearLayout root with
 * a RelativeLayout tip area and five text views. Callers either inflate the item layout through
 * inflate, which hands the new root to bind, or pass an already inflated root straight to bind.
 * bind finds every child by id, fails with a named error if any is absent, and only then builds
 * the instance, so every public field is non-null after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor leaves bind as the only way to create an instance, and the final fields
 * stay fixed for its life.
 */
public final class ConferenceResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlBottomRightTip;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvTimeAddress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopTip;

  private ConferenceResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlBottomRightTip, @NonNull TextView tvLive,
      @NonNull TextView tvReplay, @NonNull TextView tvTimeAddress, @NonNull TextView tvTitle,
      @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.rlBottomRightTip = rlBottomRightTip;
    this.tvLive = tvLive;
    this.tvReplay = tvReplay;
    this.tvTimeAddress = tvTimeAddress;
    this.tvTitle = tvTitle;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConferenceResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no parent supplies layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConferenceResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the item root itself rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.item_conference_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConferenceResultItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the constructor and falls through to the throw with id still holding the
    // failed lookup; if tv_replay is absent, for example, the two earlier lookups succeed and the
    // three later ones are never tried.
    missingId: {
      id = R.id.rl_bottom_right_tip;
      RelativeLayout rlBottomRightTip = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBottomRightTip == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView tvReplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.tv_time_address;
      TextView tvTimeAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ConferenceResultItemBinding((LinearLayout) rootView, rlBottomRightTip, tvLive,
          tvReplay, tvTimeAddress, tvTitle, tvTopTip);
    }
    // getResourceName gives the full name in the form package:id/tv_replay, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
