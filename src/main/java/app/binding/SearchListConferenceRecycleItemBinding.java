/*
 * Provides typed references to the nine child views of the search_list_conference_recycle_item
 * layout, whose root is a ConstraintLayout. The inflate overloads create that root and pass it to
 * bind. bind resolves the children one by one in a fixed order and builds the binding only once
 * all nine are present. Any absent child ends bind with a NullPointerException naming its id, so
 * no field of a returned binding is null. The class keeps no state beyond these references, and
 * getRoot hands back the root for the caller to attach or display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class SearchListConferenceRecycleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHasvideo;

  /**
   * The lookup is cast to ImageFilterView, so a plain ImageView carrying id iv_img fails in bind
   * with ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivImg;

  @NonNull
  public final ImageView ivNovideo;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * A nested ConstraintLayout child, distinct from rootView; bind finds it by the id view_novideo,
   * not by its position in the tree.
   */
  @NonNull
  public final ConstraintLayout viewNovideo;

  /**
   * Private so that bind's checks cannot be bypassed. The ten parameters must stay in the order
   * bind passes them.
   */
  private SearchListConferenceRecycleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHasvideo, @NonNull ImageFilterView ivImg,
      @NonNull ImageView ivNovideo, @NonNull ImageView ivPlaying, @NonNull TextView tvLabel,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View vDivider,
      @NonNull ConstraintLayout viewNovideo) {
    this.rootView = rootView;
    this.ivHasvideo = ivHasvideo;
    this.ivImg = ivImg;
    this.ivNovideo = ivNovideo;
    this.ivPlaying = ivPlaying;
    this.tvLabel = tvLabel;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.viewNovideo = viewNovideo;
  }

  @NonNull
  public static SearchListConferenceRecycleItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The nine checks run in field order. If, say, iv_playing and tv_time are both absent, the
    // first three checks pass and the message names only iv_playing.
    missingId: {
      id = R.id.iv_hasvideo;
      ImageView ivHasvideo = ViewBindings.findChildViewById(rootView, id);
      if (ivHasvideo == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageFilterView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_novideo;
      ImageView ivNovideo = ViewBindings.findChildViewById(rootView, id);
      if (ivNovideo == null) {
        break missingId;
      }

      id = R.id.iv_playing;
      ImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // v_divider is typed View, so any widget with that id passes this check.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.view_novideo;
      ConstraintLayout viewNovideo = ViewBindings.findChildViewById(rootView, id);
      if (viewNovideo == null) {
        break missingId;
      }

      // Several arguments share a type (three ImageViews and three TextViews), so reordering them
      // here would compile while binding fields to the wrong views.
      return new SearchListConferenceRecycleItemBinding((ConstraintLayout) rootView, ivHasvideo,
          ivImg, ivNovideo, ivPlaying, tvLabel, tvTime, tvTitle, vDivider, viewNovideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchListConferenceRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListConferenceRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created against parent but not attached, so inflate returns the ConstraintLayout
    // itself, which bind then casts.
    View root = inflater.inflate(R.layout.search_list_conference_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
