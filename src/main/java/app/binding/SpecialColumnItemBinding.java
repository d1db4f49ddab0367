/*
 * Binds the specail_column_item layout, a FrameLayout root holding a FrameLayout, two ImageViews
 * and three TextViews. inflate builds the tree and passes it to bind, which looks up fl_explain,
 * iv_explain, iv_video, tv_count, tv_time and tv_title in turn and creates the binding only when
 * each exists. On the first missing id it throws a NullPointerException naming that id.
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

public final class SpecialColumnItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flExplain;

  @NonNull
  public final ImageView ivExplain;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private SpecialColumnItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flExplain,
      @NonNull ImageView ivExplain, @NonNull ImageView ivVideo, @NonNull TextView tvCount,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flExplain = flExplain;
    this.ivExplain = ivExplain;
    this.ivVideo = ivVideo;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialColumnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters. Attaching happens below and only when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.specail_column_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialColumnItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump straight to the throw. id always holds the
    // most recent id tried, which is the missing one.
    missingId: {
      id = R.id.fl_explain;
      FrameLayout flExplain = ViewBindings.findChildViewById(rootView, id);
      if (flExplain == null) {
        break missingId;
      }

      id = R.id.iv_explain;
      ImageView ivExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivExplain == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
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

      // A root that is not a FrameLayout fails this cast with ClassCastException even when all six
      // children were found.
      return new SpecialColumnItemBinding((FrameLayout) rootView, flExplain, ivExplain, ivVideo,
          tvCount, tvTime, tvTitle);
    }
    // For example, with tv_count missing, id is R.id.tv_count here and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
