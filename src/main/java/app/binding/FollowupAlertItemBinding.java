/*
 * Wraps the views of one follow-up alert list item: a LinearLayout root and six text views.
 * inflate builds the item layout and delegates to bind; bind can also be called on a root inflated
 * elsewhere. All lookups run before the constructor, so an instance exists only when every view
 * was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor leaves bind as the only way to build an instance, and bind always passes
 * non-null views.
 */
public final class FollowupAlertItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private FollowupAlertItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAction,
      @NonNull TextView tvDate, @NonNull TextView tvInfo, @NonNull TextView tvKey,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
    this.tvKey = tvKey;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowupAlertItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowupAlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the item root; attaching,
    // when requested, is done by hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_followup_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowupAlertItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Views are searched in field order; the first one missing ends the search and is the only one
    // reported, even if later ones are also absent.
    missingId: {
      id = R.id.tv_action;
      TextView tvAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout causes a ClassCastException here rather than a
      // missing-view error.
      return new FollowupAlertItemBinding((LinearLayout) rootView, tvAction, tvDate, tvInfo, tvKey,
          tvStatus, tvTitle);
    }
    // Turns the failing numeric id into its resource name, such as package:id/tv_key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
