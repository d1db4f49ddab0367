/*
 * Binds a collections list item laid out in a ConstraintLayout: a Group, three image views, five
 * text views and two plain views. inflate creates the layout and calls bind; bind can also wrap an
 * existing root. bind runs eleven lookups in field order and constructs the binding only after all
 * succeed, so none of the public fields is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyCollectionsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper whose visibility is applied to the views it references,
   * so changing it can affect several of the other fields' views at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivMyCollectionLogo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvMyCollectionStateLiving;

  @NonNull
  public final TextView tvMyCollectionStateNotice;

  @NonNull
  public final TextView tvMyCollectionStatePlayback;

  @NonNull
  public final TextView tvMyCollectionTitle;

  @NonNull
  public final TextView tvMyCollectionTopicName;

  /**
   * Kept as a plain View because bind applies no narrower cast; the same holds for vEdit.
   */
  @NonNull
  public final View vClickItem;

  @NonNull
  public final View vEdit;

  /**
   * Takes twelve arguments in the same order as the fields; bind passes them by position, so
   * reordering parameters means updating the call in bind to match.
   */
  private MyCollectionsItemBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull ImageView ivMyCollectionLogo, @NonNull ImageView ivPlay, @NonNull ImageView ivSelect,
      @NonNull TextView tvMyCollectionStateLiving, @NonNull TextView tvMyCollectionStateNotice,
      @NonNull TextView tvMyCollectionStatePlayback, @NonNull TextView tvMyCollectionTitle,
      @NonNull TextView tvMyCollectionTopicName, @NonNull View vClickItem, @NonNull View vEdit) {
    this.rootView = rootView;
    this.group = group;
    this.ivMyCollectionLogo = ivMyCollectionLogo;
    this.ivPlay = ivPlay;
    this.ivSelect = ivSelect;
    this.tvMyCollectionStateLiving = tvMyCollectionStateLiving;
    this.tvMyCollectionStateNotice = tvMyCollectionStateNotice;
    this.tvMyCollectionStatePlayback = tvMyCollectionStatePlayback;
    this.tvMyCollectionTitle = tvMyCollectionTitle;
    this.tvMyCollectionTopicName = tvMyCollectionTopicName;
    this.vClickItem = vClickItem;
    this.vEdit = vEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCollectionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCollectionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, not the parent.
    View root = inflater.inflate(R.layout.item_my_collections, parent, false);
    // Adding by hand here requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCollectionsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block ends either in the return or in a break; with eleven lookups, a missing v_edit is
    // detected only after the ten earlier ones succeed, and id then holds R.id.v_edit.
    missingId: {
      id = R.id.group;
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_my_collection_logo;
      ImageView ivMyCollectionLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyCollectionLogo == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_my_collection_state_living;
      TextView tvMyCollectionStateLiving = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyCollectionStateLiving == null) {
        break missingId;
      }

      id = R.id.tv_my_collection_state_notice;
      TextView tvMyCollectionStateNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyCollectionStateNotice == null) {
        break missingId;
      }

      id = R.id.tv_my_collection_state_playback;
      TextView tvMyCollectionStatePlayback = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyCollectionStatePlayback == null) {
        break missingId;
      }

      id = R.id.tv_my_collection_title;
      TextView tvMyCollectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyCollectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_collection_topic_name;
      TextView tvMyCollectionTopicName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyCollectionTopicName == null) {
        break missingId;
      }

      id = R.id.v_click_item;
      // No cast is made for this view or for v_edit, so any view type carrying these ids is
      // accepted.
      View vClickItem = ViewBindings.findChildViewById(rootView, id);
      if (vClickItem == null) {
        break missingId;
      }

      id = R.id.v_edit;
      View vEdit = ViewBindings.findChildViewById(rootView, id);
      if (vEdit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the item root is another layout type.
      return new MyCollectionsItemBinding((ConstraintLayout) rootView, group, ivMyCollectionLogo,
          ivPlay, ivSelect, tvMyCollectionStateLiving, tvMyCollectionStateNotice,
          tvMyCollectionStatePlayback, tvMyCollectionTitle, tvMyCollectionTopicName, vClickItem,
          vEdit);
    }
    // Builds the message from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
